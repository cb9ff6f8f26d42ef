/*
 * Builds the live scores screen: a toolbar whose navigation icon acts as back, and a ViewPager of
 * three list fragments that TabLayout labels with their titles.
 */
package com.belnebex.wpl2023;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.wpl2023.Adapter.ViewPagerAdapter;
import com.belnebex.wpl2023.Fragments.LiveScoreFragment;
import com.belnebex.wpl2023.Fragments.RecentMatchFragment;
import com.belnebex.wpl2023.Fragments.UpcomingMatchFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The live, recent and upcoming match lists as tabs.
 */
public class LiveScoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes the page positions: 0 is live, 1 is recent and
        // 2 is upcoming. The tests open tabs by these indexes, so reordering the calls changes
        // what they open.
        adapter.addFragment(new LiveScoreFragment(), "Live");
        adapter.addFragment(new RecentMatchFragment(), "Recent");
        adapter.addFragment(new UpcomingMatchFragment(), "Upcoming");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
