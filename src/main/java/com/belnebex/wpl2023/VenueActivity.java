/*
 * Shows a venue screen built from its layout alone, with no data loading. onCreate requests a
 * medium rectangle ad into linerNative and a banner into linerBanner. The toolbar's navigation
 * icon runs the superclass back handling.
 */
package com.belnebex.wpl2023;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class VenueActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        this.toolbar = findViewById(R.id.toolbar);
        AdmobAds.loadMediumRectBanner(this, findViewById(R.id.linerNative));
        AdmobAds.loadBanner(this, findViewById(R.id.linerBanner));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VenueActivity.this.onToolbarBack(view);
            }
        });
    }

    private void onToolbarBack(View v) {
        super.onBackPressed();
    }
}
