/*
 * Drives MatchDetailsActivity as a user would. Each test opens a list tab of LiveScoreActivity,
 * clicks a match row, takes the Intent started after the rewarded ad answers, and builds the
 * details screen from it, so the extras are the ones MatchAdapter really sends. Tabs are opened by
 * index, and each open waits until that page's progress bar is gone. Assertions read the
 * fragments' static loadedOvers lists and the visible texts. Some tests point the base URL at
 * another ApiStandIn or at a closed port to make requests fail.
 */
package com.belnebex.wpl2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.wpl2023.Adapter.ViewPagerAdapter;
import com.belnebex.wpl2023.Fragments.HighlightsFragment;
import com.belnebex.wpl2023.Fragments.LiveInfoFragment;
import com.belnebex.wpl2023.Fragments.OverInfoFragment;
import com.belnebex.wpl2023.Models.CommentaryModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiStandIn;

/**
 * MatchDetailsActivity's tabs and the player screen, for matches opened from the lists as a user
 * opens them, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {
    /**
     * Tab positions, in the order MatchDetailsActivity adds the fragments.
     */
    private static final int INFO = 0, LIVE = 1, SCORECARD = 2, OVERS = 3, HIGHLIGHTS = 4;

    /**
     * Set by open and read by tab, so each test opens a match before it uses any tab.
     */
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        // Runs before each test because several tests point APIClient elsewhere. useStandIn reuses
        // the one shared server and only resets the property.
        AppTestSupport.useStandIn();
    }

    /** Opens the match in a row of a list tab through MatchAdapter and the rewarded-ad stand-in. */
    private void openMatch(int listTab, int row) {
        open(matchIntent(listTab, row));
    }

    private static Intent matchIntent(int listTab, int row) {
        // Each call builds a new LiveScoreActivity. listTab 0, 1 and 2 are the live, recent and
        // upcoming lists.
        View list = AppTestSupport.openTab(listTab);
        ((RecyclerView) list.findViewById(R.id.rv_match)).getChildAt(row).performClick();
        // The click goes through the rewarded ad first, so the Intent appears only once the ad
        // answer is in. nextStarted polls until it does.
        return AppTestSupport.nextStarted();
    }

    private void open(Intent intent) {
        // Keeps only the pager, since every page is reached through its adapter.
        pager = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get().findViewById(R.id.viewpager);
    }

    private View tab(int position) {
        // Selects the page and waits for its load in one step, so a test never reads a page while
        // its request is still running.
        return AppTestSupport.openPage(pager, position);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<Integer> overNumbers(List<CommentaryModel.Innings.Overs> overs) {
        // Collects the over numbers in list order, newest first, so a whole paging state can be
        // compared as one list.
        List<Integer> numbers = new ArrayList<>();
        for (CommentaryModel.Innings.Overs over : overs) {
            numbers.add(over.getOverNumber());
        }
        return numbers;
    }

    /** Scrolls a list to its end and lets a load-more request and its 2 s delay run. */
    private static void scrollToEnd(RecyclerView list) {
        // A distance far beyond any list's height lands on the last row and sets off the
        // load-more.
        list.scrollBy(0, 1000000);
        AppTestSupport.waitUntil(() -> {
            // Each pass moves the clock on by 2 s so the delayed load-more runs. The loop ends
            // once the progress bar is hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            // The page's own progress bar, beside the list's SwipeRefreshLayout.
            return !((View) list.getParent().getParent()).findViewById(R.id.mypb).isShown();
        });
    }

    @Test
    public void infoShowsSeriesDatesVenueAndToss() {
        openMatch(0, 0);
        View info = tab(INFO);
        assertEquals(List.of("Match 2", "Women's Premier League 2023", "Sat, Mar 4 - Sun, Mar 26", "Navi Mumbai", "DY Patil Stadium, Navi Mumbai",
                "Delhi Capitals won the toss and chose to bowl"), AppTestSupport.texts(info));
    }

    @Test
    public void liveShowsBothInningsAndLoadsOlderOversOnScroll() {
        openMatch(0, 0);
        View live = tab(LIVE);
        // Each innings line is the short team name, then runs-wickets, then the overs as sent.
        assertEquals("RCB   134-3(20)", text(live, R.id.tv_inning1));
        assertEquals("DC   106-2(12.3)", text(live, R.id.tv_inning2));
        // The score line names over 13, the one being bowled, while the innings line keeps 12.3.
        assertEquals("106-2 (13)", text(live, R.id.tv_score));
        // The first page holds five overs, newest first. Each scroll to the end adds the next five
        // older overs.
        assertEquals(List.of(13, 12, 11, 10, 9), overNumbers(LiveInfoFragment.loadedOvers));
        RecyclerView overs = live.findViewById(R.id.rv_commentry);
        View newest = overs.getChildAt(0);
        assertEquals("13 OVERS    1 Runs", text(newest, R.id.tv_overs_runs));
        assertEquals("106 - 2", text(newest, R.id.tv_total_run));

        scrollToEnd(overs);
        assertEquals(List.of(13, 12, 11, 10, 9, 8, 7, 6, 5, 4), overNumbers(LiveInfoFragment.loadedOvers));
        scrollToEnd(overs);
        // The last page has only three overs, 3 to 1, because nothing is older than over 1.
        assertEquals(List.of(13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), overNumbers(LiveInfoFragment.loadedOvers));
    }

    @Test
    public void aMatchInItsFirstInningsListsThatInningsOversInLiveAndOvers() {
        openMatch(0, 1);
        View live = tab(LIVE);
        // For a match still in its first innings, the second line is left empty.
        assertEquals("GG   53-4(8.2)", text(live, R.id.tv_inning1));
        assertEquals("", text(live, R.id.tv_inning2));
        assertEquals(List.of(9, 8, 7, 6, 5), overNumbers(LiveInfoFragment.loadedOvers));
        tab(OVERS);
        // Overs loads ten at first, so this nine-over innings fits in one page.
        assertEquals(List.of(9, 8, 7, 6, 5, 4, 3, 2, 1), overNumbers(OverInfoFragment.loadedOvers));
    }

    @Test
    public void liveMarksFoursSixesAndWickets() {
        openMatch(0, 0);
        RecyclerView overs = tab(LIVE).findViewById(R.id.rv_commentry);
        overs.scrollToPosition(2);
        // A condition that is always true makes waitUntil run the looper once, so the scrolled
        // rows get laid out.
        AppTestSupport.waitUntil(() -> true);
        // Over 11 of the chase: 0 1 4 4 1 0, and over 9 holds a six.
        List<String> over11 = new ArrayList<>();
        RecyclerView balls = null;
        for (int i = 0; i < overs.getChildCount(); i++) {
            if (text(overs.getChildAt(i), R.id.tv_overs_runs).startsWith("11 OVERS")) {
                balls = overs.getChildAt(i).findViewById(R.id.rv_commentry);
                over11 = AppTestSupport.texts(balls);
            }
        }
        assertEquals(List.of("10.1", "Dot ball. Defended back to the bowler.", "10.2", "1 run. Pushed into the gap.",
                "10.3", "4", "FOUR! Driven through the covers.", "10.4", "4", "FOUR! Driven through the covers."), over11.subList(0, 10));
        // The row of the four at 10.3, reused for the dot ball at 10.1, keeps no marker.
        RecyclerView.ViewHolder four = balls.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) balls.getAdapter()).bindViewHolder(four, 0);
        assertEquals(List.of("10.1", "Dot ball. Defended back to the bowler."), AppTestSupport.texts(four.itemView));
        assertNull(four.itemView.findViewById(R.id.tv_extra).getBackground());
    }

    @Test
    public void oversShowBallLabelsByCommentTypeLoadMoreOnScrollAndRefresh() throws Exception {
        openMatch(0, 0);
        View overs = tab(OVERS);
        RecyclerView list = overs.findViewById(R.id.rv_commentry);
        assertEquals(List.of(13, 12, 11, 10, 9, 8, 7, 6, 5, 4), overNumbers(OverInfoFragment.loadedOvers));
        // Each over row starts with a label holding the over number and the runs on separate
        // lines, followed by the texts for its balls.
        assertEquals(List.of("Ov 13\n\n1 runs", "0", "1", "0", "Dot ball"), AppTestSupport.texts(list.getChildAt(0)));
        assertEquals(List.of("Ov 10\n\n10 runs", "4", "0", "1", "1", "4", "0", "FOUR! Driven through the covers"), AppTestSupport.texts(list.getChildAt(3)));
        assertEquals(List.of("Ov 9\n\n7 runs", "0", "0", "0", "6", "0", "LB", "Dot ball"), AppTestSupport.texts(list.getChildAt(4)));

        scrollToEnd(list);
        assertEquals(List.of(13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), overNumbers(OverInfoFragment.loadedOvers));

        SwipeRefreshLayout swipe = overs.findViewById(R.id.swipeToRefresh);
        // A refresh drops the loaded pages, reloads only the first ten overs, and then ends the
        // refreshing state.
        AppTestSupport.refresh(swipe);
        AppTestSupport.waitUntil(() -> OverInfoFragment.loadedOvers.size() == 10);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void scorecardShowsEachInningsWithNamesAndCollapses() {
        openMatch(0, 0);
        RecyclerView innings = tab(SCORECARD).findViewById(R.id.rv_team_details);
        View first = innings.getChildAt(0);
        assertEquals("Royal Challengers Bangalore", text(first, R.id.tv_country));
        // The scorecard shows overs in brackets after a space, unlike the Live tab's format.
        assertEquals("134-3 (20)", text(first, R.id.tv_score));
        assertEquals(List.of("Veda Joshi", "c Riya Patel b Lata Sen", "50"),
                AppTestSupport.texts(((RecyclerView) first.findViewById(R.id.rv_players_scores)).getChildAt(0)).subList(0, 3));
        assertEquals(List.of("Riya Patel", "4", "0", "39", "0", "9.75"), AppTestSupport.texts(((RecyclerView) first.findViewById(R.id.rv_bowlers)).getChildAt(0)));
        assertEquals(List.of("Gita Roy", "36-1", "2.6"), AppTestSupport.texts(((RecyclerView) first.findViewById(R.id.rv_fall_wicket)).getChildAt(0)));

        // Collapsing the first innings hides its details and swaps the arrow icon. The freed space
        // lets the second innings row be laid out.
        first.findViewById(R.id.rl_country_score).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.country_cl).getVisibility());
        assertEquals(R.drawable.ic_up_collapse, shadowOf(((ImageView) first.findViewById(R.id.iv_updown)).getDrawable()).getCreatedFromResId());
        AppTestSupport.waitUntil(() -> innings.getChildCount() == 2);
        View second = innings.getChildAt(1);
        assertEquals("Delhi Capitals", text(second, R.id.tv_country));
        assertEquals("106-2 (12.3)", text(second, R.id.tv_score));
        // 106 runs in 12 overs and 3 balls: 636 / 75.
        assertEquals("CRR 8.48", text(second, R.id.tv_crr));
    }

    @Test
    public void aPrematchFixtureSaysItHasNotStartedAndLoadsNothing() {
        // List tab 2 is the upcoming list, so its first row is a match that has not started.
        openMatch(2, 0);
        assertEquals("Match has not started yet", text(tab(SCORECARD), R.id.tv_no_records));
        for (int position : new int[]{LIVE, OVERS}) {
            // Neither Live nor Overs shows a progress bar for this match.
            assertFalse(tab(position).findViewById(R.id.mypb).isShown());
        }
    }

    @Test
    public void highlightsAskForTheChosenTypeAndSayWhenThereIsNone() throws Exception {
        openMatch(0, 0);
        View highlights = tab(HIGHLIGHTS);
        // By default the tab lists the overs that hold a four, newest first, five per page.
        assertEquals(List.of(20, 18, 13, 12, 11), overNumbers(HighlightsFragment.loadedOvers));
        RecyclerView list = highlights.findViewById(R.id.rv_commentry);
        assertEquals(List.of("19.5", "4", "FOUR! Driven through the covers."), AppTestSupport.texts(list.getChildAt(0)));
        ((Spinner) highlights.findViewById(R.id.spinner_highlights)).setSelection(1);
        AppTestSupport.waitUntil(() -> overNumbers(HighlightsFragment.loadedOvers).equals(List.of(20, 17, 11, 2, 1)));
        // An error answer, for a fixture the API no longer has, comes with no body.
        HighlightsFragment fragment = (HighlightsFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(HIGHLIGHTS);
        // Waits out any delayed load-more, so the refresh below starts with no request in flight.
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            return !fragment.isFetching && !fragment.isLoading;
        });
        // Uses a copy of the default data with every fixture removed.
        JsonObject data = ApiStandIn.defaultData();
        data.add("fixtures", new JsonArray());
        ApiStandIn noFixtures = new ApiStandIn(0, data);
        try {
            AppTestSupport.pointAt(noFixtures.getPort());
            AppTestSupport.refresh(highlights.findViewById(R.id.swipeToRefresh));
            View shown = highlights;
            AppTestSupport.waitUntil(() -> shown.findViewById(R.id.tv_no_records).isShown() && text(shown, R.id.tv_no_records).equals("No data available"));
            assertEquals(View.GONE, highlights.findViewById(R.id.rv_commentry).getVisibility());
        } finally {
            // The finally block restores the shared server even if an assertion fails, so later
            // tests keep a working base URL.
            noFixtures.stop();
            AppTestSupport.useStandIn();
        }

        // Row 1 of the live list has no over with a six, so the same message appears without any
        // error.
        openMatch(0, 1);
        highlights = tab(HIGHLIGHTS);
        ((Spinner) highlights.findViewById(R.id.spinner_highlights)).setSelection(1);
        View page = highlights;
        AppTestSupport.waitUntil(() -> text(page, R.id.tv_no_records).equals("No data available"));
        assertEquals(View.GONE, highlights.findViewById(R.id.rv_commentry).getVisibility());
    }

    @Test
    public void highlightsLoadMoreAppendsOnlyTheChosenType() {
        // Opens the first match of the recent list.
        openMatch(1, 0);
        View highlights = tab(HIGHLIGHTS);
        HighlightsFragment fragment = (HighlightsFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(HIGHLIGHTS);
        // All five overs of fours fit, so the next page of fours is asked for at once.
        AppTestSupport.waitUntil(() -> fragment.isLoading);
        ((Spinner) highlights.findViewById(R.id.spinner_highlights)).setSelection(1);
        // The sixes come back while that page of fours is still on its way.
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // If the late page of fours were appended, more overs than 14 would be listed.
            return !fragment.isFetching && overNumbers(HighlightsFragment.loadedOvers).equals(List.of(14));
        });
        ((RecyclerView) highlights.findViewById(R.id.rv_commentry)).scrollBy(0, 1000000);
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            return !fragment.isLoading;
        });
        for (CommentaryModel.Innings.Overs over : HighlightsFragment.loadedOvers) {
            // Every over kept starts with a ball of 6 runs, which shows that no fours page slipped
            // in.
            assertEquals(6, over.getBalls().get(0).getRuns());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h300dp")
    public void highlightsPageOnScrollWithoutRepeatsAndAgainAfterAFailedPage() throws Exception {
        openMatch(1, 0);
        View highlights = tab(HIGHLIGHTS);
        RecyclerView list = highlights.findViewById(R.id.rv_commentry);
        assertEquals(List.of(18, 17, 15, 14, 13), overNumbers(HighlightsFragment.loadedOvers));
        // Twelve overs with a four at five per page make three pages, and the last page has two.
        List<Integer> allFours = List.of(18, 17, 15, 14, 13, 11, 10, 8, 7, 5, 3, 2);
        scrollToEnd(list);
        assertEquals(allFours, overNumbers(HighlightsFragment.loadedOvers));
        scrollToEnd(list);
        // Once every page is in, scrolling past the end adds nothing and no over repeats.
        assertEquals(allFours, overNumbers(HighlightsFragment.loadedOvers));

        // A page that fails leaves paging working once the list is back.
        AppTestSupport.refresh(highlights.findViewById(R.id.swipeToRefresh));
        AppTestSupport.waitUntil(() -> HighlightsFragment.loadedOvers.size() == 5);
        // The refresh above brought back the first page. The next page request now goes to a port
        // with no listener.
        AppTestSupport.pointAt(AppTestSupport.closedPort());
        scrollToEnd(list);
        assertEquals("No internet connection", text(highlights, R.id.tv_no_records));
        AppTestSupport.useStandIn();
        AppTestSupport.refresh(highlights.findViewById(R.id.swipeToRefresh));
        // Waits until the list is visible again after the error message hid it.
        AppTestSupport.waitUntil(() -> list.isShown() && HighlightsFragment.loadedOvers.size() == 5);
        scrollToEnd(list);
        assertEquals(allFours, overNumbers(HighlightsFragment.loadedOvers));
    }

    @Test
    public void highlightsPollAgainWhenTheirTabComesBack() throws Exception {
        openMatch(0, 0);
        View highlights = tab(HIGHLIGHTS);
        HighlightsFragment fragment = (HighlightsFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(HIGHLIGHTS);
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            return !fragment.isLoading;
        });
        // The tab is left and reopened; polling must start again for the failure below to appear.
        tab(OVERS);
        tab(HIGHLIGHTS);
        // The next poll, 20 s on, finds the server down.
        AppTestSupport.pointAt(AppTestSupport.closedPort());
        // One idle step covers the full interval, so the poll fires against the closed port.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        AppTestSupport.waitUntil(() -> text(highlights, R.id.tv_no_records).equals("No internet connection"));
    }

    @Test
    public void aSuperOverMatchsHighlightsShowTheInningsTheirSpinnerNames() throws Exception {
        ApiStandIn standIn = AppTestSupport.useThreeInningsStandIn();
        try {
            openMatch(0, 0);
            View highlights = tab(HIGHLIGHTS);
            // The spinner's selected label and the loaded overs have to agree on which innings is
            // shown.
            assertEquals("Inning 2", ((Spinner) highlights.findViewById(R.id.spinner_country)).getSelectedItem());
            assertEquals(List.of(11, 10, 8, 7, 5), overNumbers(HighlightsFragment.loadedOvers).subList(0, 5));
        } finally {
            // Stops the extra server; setUp points the next test back at the shared one.
            standIn.stop();
        }
    }

    @Test
    public void batsmanAndFallOfWicketRowsOpenThatPlayer() {
        openMatch(0, 0);
        View first = ((RecyclerView) tab(SCORECARD).findViewById(R.id.rv_team_details)).getChildAt(0);
        ((RecyclerView) first.findViewById(R.id.rv_players_scores)).getChildAt(0).performClick();
        Intent intent = AppTestSupport.nextStarted();
        // getRootView reaches the whole window from one known view, so any text can be read by its
        // id.
        View player = Robolectric.buildActivity(PlayerDetailsActivity.class, intent).setup().get().findViewById(R.id.profile_image).getRootView();
        assertEquals("Veda Joshi", text(player, R.id.player_name));
        assertEquals("Batter", text(player, R.id.tv_role));
        assertEquals("Batter plays for Royal Challengers Bangalore.", text(player, R.id.tv_bio));

        ((RecyclerView) first.findViewById(R.id.rv_fall_wicket)).getChildAt(0).performClick();
        intent = AppTestSupport.nextStarted();
        // A fall-of-wicket row passes its player's id under PLAYER_ID.
        assertEquals(402, intent.getIntExtra("PLAYER_ID", 0));
        player = Robolectric.buildActivity(PlayerDetailsActivity.class, intent).setup().get().findViewById(R.id.profile_image).getRootView();
        assertEquals("Gita Roy", text(player, R.id.player_name));
    }

    @Test
    public void withTheServerDownTheTabsSaySo() throws Exception {
        // The Intent is taken while the server is up. Every tab of the details screen then loads
        // against a closed port.
        Intent intent = matchIntent(0, 0);
        AppTestSupport.pointAt(AppTestSupport.closedPort());
        open(intent);
        for (int position : new int[]{LIVE, SCORECARD, OVERS, HIGHLIGHTS}) {
            View page = tab(position);
            assertEquals("No internet connection", text(page, R.id.tv_no_records));
            // The scorecard list has its own id; the other tabs share rv_commentry.
            assertEquals(View.GONE, page.findViewById(position == SCORECARD ? R.id.rv_team_details : R.id.rv_commentry).getVisibility());
        }
    }
}
