/*
 * Wires each of the four launcher entries to start its own screen with an explicit Intent that
 * carries no extras.
 */
package com.belnebex.wpl2023;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: one entry each for live scores, the schedule, the teams and the venues.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The view ids come from activity_main. If one of them is missing from the layout,
        // findViewById returns null and start-up fails here with a NullPointerException.
        findViewById(R.id.linerLiveScore).setOnClickListener(v -> startActivity(new Intent(this, LiveScoreActivity.class)));
        findViewById(R.id.linerSchedule).setOnClickListener(v -> startActivity(new Intent(this, ScheduleActivity.class)));
        findViewById(R.id.linerTeams).setOnClickListener(v -> startActivity(new Intent(this, TeamsActivity.class)));
        findViewById(R.id.linerVenues).setOnClickListener(v -> startActivity(new Intent(this, VenueActivity.class)));
    }
}
