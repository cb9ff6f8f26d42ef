/*
 * Opens one match as five tabs, built from the Intent that opened the screen. onCreate reads the
 * list, the position and the match JSON and passes all three to each fragment class's static
 * getInstance. Only after that does it create the fragment objects with their empty constructors
 * and add them to a ViewPagerAdapter. Those objects carry no arguments of their own.
 */
package com.belnebex.wpl2023;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.wpl2023.Adapter.ViewPagerAdapter;
import com.belnebex.wpl2023.Fragments.HighlightsFragment;
import com.belnebex.wpl2023.Fragments.LiveInfoFragment;
import com.belnebex.wpl2023.Fragments.MatchInfoFragment;
import com.belnebex.wpl2023.Fragments.OverInfoFragment;
import com.belnebex.wpl2023.Fragments.ScorecardFragment;
import com.belnebex.wpl2023.Models.MatchesModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * One match as five tabs. MatchAdapter sends the list it shows (MATCHDETAILS), the row's position
 * (POSITION) and that match as JSON (MATCHDATA); every tab's getInstance receives all three
 * before its view is made.
 */
public class MatchDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // MatchesModel.Datas is Parcelable through its own JSON, so Gson rebuilds each element
        // here. The result is null if the sender left this extra out.
        ArrayList<MatchesModel.Datas> matchDetails = getIntent().getParcelableArrayListExtra("MATCHDETAILS");
        // If POSITION is missing, the screen falls back to row 0 of the list.
        int position = getIntent().getIntExtra("POSITION", 0);
        String matchData = getIntent().getStringExtra("MATCHDATA");
        // These calls run before any fragment is created or added, so the data is in place before
        // the pager builds a tab.
        MatchInfoFragment.getInstance(matchData, matchDetails, position);
        LiveInfoFragment.getInstance(matchData, matchDetails, position);
        ScorecardFragment.getInstance(matchData, matchDetails, position);
        OverInfoFragment.getInstance(matchData, matchDetails, position);
        HighlightsFragment.getInstance(matchData, matchDetails, position);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MatchInfoFragment(), "Info");
        adapter.addFragment(new LiveInfoFragment(), "Live");
        adapter.addFragment(new ScorecardFragment(), "Scorecard");
        adapter.addFragment(new OverInfoFragment(), "Overs");
        adapter.addFragment(new HighlightsFragment(), "Highlights");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
