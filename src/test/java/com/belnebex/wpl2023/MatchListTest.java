package com.belnebex.wpl2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.wpl2023.Models.MatchesModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiStandIn;

/**
 * The Live, Recent and Upcoming tabs of LiveScoreActivity, as the launcher's Live Scores entry
 * opens them, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListTest {

    @Before
    public void setUp() throws Exception {
        // Running before every test, this undoes any pointAt from the previous test, such as a
        // closed port or an emptied server.
        AppTestSupport.useStandIn();
    }

    @Test
    public void eachTabListsTheT20DomesticFixturesOfItsKindWithTheirScores() {
        // The expected rows show tab 0 holds in-progress, tab 1 completed and tab 2 upcoming
        // fixtures. A side with no innings shows no score text, so Match 3's row has one text
        // fewer than Match 2's.
        assertEquals(List.of(
                List.of("T20 Domestic", "Women's Premier League 2023 Match 2", "RCB", "134-3", "DC", "106-2", "DY Patil Stadium, Navi Mumbai", "Delhi Capitals need 29 runs from 45 balls"),
                List.of("T20 Domestic", "Women's Premier League 2023 Match 3", "GG", "53-4", "MI", "Brabourne Stadium, Mumbai", "Gujarat Giants chose to bat")),
                rows(AppTestSupport.openTab(0)));
        // The completed T20 International fixture is left out.
        assertEquals(List.of(
                List.of("T20 Domestic", "Women's Premier League 2023 Match 1", "MI", "131-4", "UPW", "134-6", "Brabourne Stadium, Mumbai", "UP Warriorz won by 4 wickets")),
                rows(AppTestSupport.openTab(1)));
        // Upcoming rows carry no score at all, only the two short names, the venue and the start
        // text.
        assertEquals(List.of(
                List.of("T20 Domestic", "Women's Premier League 2023 Match 4", "UPW", "RCB", "DY Patil Stadium, Navi Mumbai", "Match starts at 7:30 PM")),
                rows(AppTestSupport.openTab(2)));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnMatchsScores() {
        RecyclerView list = AppTestSupport.openTab(0).findViewById(R.id.rv_match);
        // Position 0 is Match 2; binding position 1 into that same holder stands in for recycling.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // As RecyclerView does when the row that showed Match 2 is reused for Match 3.
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, 1);
        // Match 3's away side has no innings, so the row must show no score for MI. Keeping Match
        // 2's "106-2" would add a text, and the list comparison would fail.
        assertEquals(List.of("T20 Domestic", "Women's Premier League 2023 Match 3", "GG", "53-4", "MI", "Brabourne Stadium, Mumbai", "Gujarat Giants chose to bat"),
                AppTestSupport.texts(holder.itemView));
    }

    @Test
    public void aThirdInningsFollowsThatTeamsFirstAndLeavesTheOtherTeamItsOwn() throws Exception {
        // The expected row shows that DC's score becomes both of its innings joined by " & ",
        // while RCB keeps only its own "134-3".
        ApiStandIn standIn = AppTestSupport.useThreeInningsStandIn();
        try {
            assertEquals(List.of("T20 Domestic", "Women's Premier League 2023 Match 2", "RCB", "134-3", "DC", "106-2 & 10-0", "DY Patil Stadium, Navi Mumbai", "Delhi Capitals need 29 runs from 45 balls"),
                    rows(AppTestSupport.openTab(0)).get(0));
        } finally {
            // Stopping in finally frees the server's port even when the assertion fails.
            standIn.stop();
        }
    }

    @Test
    public void leavingTheScreenStopsEachTabsPolling() {
        // setup() drives the activity through create, start and resume, so the pause, stop and
        // destroy below are the matching way out.
        ActivityController<LiveScoreActivity> controller = Robolectric.buildActivity(LiveScoreActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        List<View> progressBars = new ArrayList<>();
        for (int tab = 0; tab < 3; tab++) {
            // Every page is opened first, so all three tabs have begun polling before the screen
            // is left.
            progressBars.add(AppTestSupport.openPage(pager, tab).findViewById(R.id.mypb));
        }
        controller.pause().stop().destroy();
        // Each tab polls every 20 s, and a poll shows its progress bar as it asks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After a full polling interval has passed since destroy, a GONE bar on every tab shows
        // that no poll ran.
        for (View progressBar : progressBars) {
            assertEquals(View.GONE, progressBar.getVisibility());
        }
    }

    @Test
    public void anEmptyAnswerSwapsTheListForItsMessageUntilMatchesComeBack() throws Exception {
        JsonObject data = ApiStandIn.defaultData();
        data.add("fixtures", new JsonArray());
        // Port 0 lets the system choose a free port, which getPort reads back for pointAt.
        ApiStandIn empty = new ApiStandIn(0, data);
        try {
            // The default data gives tab 0 two fixtures and tab 2 one, which is the count checked
            // at the end of each pass.
            for (int tab : new int[]{0, 2}) {
                AppTestSupport.useStandIn();
                View page = AppTestSupport.openTab(tab);
                RecyclerView list = page.findViewById(R.id.rv_match);
                View message = page.findViewById(R.id.noLiveMatch);
                SwipeRefreshLayout swipe = page.findViewById(R.id.swipeToRefresh);

                // The page was first filled from the default data, so only the refreshed empty
                // answer can be what hides the list.
                AppTestSupport.pointAt(empty.getPort());
                AppTestSupport.refresh(swipe);
                AppTestSupport.waitUntil(() -> message.getVisibility() == View.VISIBLE);
                assertEquals(View.GONE, list.getVisibility());

                // Refreshing the same page again checks that the list comes back and the message
                // goes away, not just that a first load works.
                AppTestSupport.useStandIn();
                AppTestSupport.refresh(swipe);
                AppTestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE);
                assertEquals(View.GONE, message.getVisibility());
                assertEquals(tab == 0 ? 2 : 1, list.getAdapter().getItemCount());
            }
        } finally {
            empty.stop();
        }
    }

    @Test
    public void noFixtureOfItsKindShowsNoLiveMatch() throws Exception {
        // Only fixtures whose gameStatusId is not InProgress are kept, so the live tab's kind has
        // none while the other fixtures stay.
        JsonObject data = ApiStandIn.defaultData();
        JsonArray notInProgress = new JsonArray();
        for (JsonElement fixture : data.getAsJsonArray("fixtures")) {
            if (!fixture.getAsJsonObject().get("gameStatusId").getAsString().equals("InProgress")) {
                notInProgress.add(fixture);
            }
        }
        data.add("fixtures", notInProgress);
        ApiStandIn standIn = new ApiStandIn(0, data);
        try {
            AppTestSupport.pointAt(standIn.getPort());
            View page = AppTestSupport.openTab(0);
            assertEquals(View.VISIBLE, page.findViewById(R.id.noLiveMatch).getVisibility());
            // An empty answer leaves the list with no adapter at all, rather than with an empty
            // one.
            assertNull(((RecyclerView) page.findViewById(R.id.rv_match)).getAdapter());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aRowOpensMatchDetailsWithThatMatch() {
        View page = AppTestSupport.openTab(0);
        ((RecyclerView) page.findViewById(R.id.rv_match)).getChildAt(1).performClick();
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(MatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the clicked position, that match's JSON with its Id, and the whole
        // live list in display order (1002, then 1003).
        assertEquals(1, intent.getIntExtra("POSITION", -1));
        assertEquals(1003, JsonParser.parseString(intent.getStringExtra("MATCHDATA")).getAsJsonObject().get("Id").getAsInt());
        ArrayList<MatchesModel.Datas> matches = intent.getParcelableArrayListExtra("MATCHDETAILS");
        assertEquals(List.of(1002, 1003), List.of(matches.get(0).getId(), matches.get(1).getId()));
    }

    @Test
    public void withTheServerDownTheListIsHiddenUntilAPullToRefreshFindsItBack() throws Exception {
        // Nothing answers on this port, so the first load of the completed tab fails.
        AppTestSupport.pointAt(AppTestSupport.closedPort());
        View page = AppTestSupport.openTab(1);
        RecyclerView list = page.findViewById(R.id.rv_match);
        // A failed load hides the list instead of showing it empty.
        assertEquals(View.GONE, list.getVisibility());

        AppTestSupport.useStandIn();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeToRefresh);
        AppTestSupport.refresh(swipe);
        AppTestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // The completed T20 International is left out, so one fixture shows. isRefreshing being
        // false shows that the spinner was turned off once the answer came.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    /**
     * Only rows laid out as child views of the list count, in screen order, not every item the
     * adapter holds.
     */
    static List<List<String>> rows(View page) {
        RecyclerView list = page.findViewById(R.id.rv_match);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppTestSupport.texts(list.getChildAt(i)));
        }
        return rows;
    }
}
