/*
 * Each test builds its activity with Robolectric and runs the main looper until the first
 * RecyclerView row exists. It then compares the visible texts in layout order and the drawable
 * resource ids. The team test clicks a row, takes the Intent that starts after the rewarded ad
 * answers, and builds the players screen from that same Intent.
 */
package com.belnebex.wpl2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The screens that show the bundled schedule, teams and players, the venue screen, and the ad
 * helpers they go through.
 */
@RunWith(RobolectricTestRunner.class)
public class BundledScreensTest {

    /**
     * Rows are laid out after the adapter gets its data, so the wait runs the looper until a child
     * exists. getChildCount counts laid-out rows, while getItemCount counts all items.
     */
    private static RecyclerView shownList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static int imageOf(View row, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the check
        // does not depend on bitmap contents.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scheduleListsEveryMatchWithDateTimeVenueTeamsAndImages() {
        Activity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = shownList(activity);
        // Uses getItemCount rather than getChildCount, because only the rows that fit on screen
        // are laid out.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals(List.of("4 March 3:30 PM", "Royal Challengers Bangalore", "Gujarat Giants", "DY Patil Stadium, Navi Mumbai"), AppTestSupport.texts(first));
        assertEquals(R.drawable.team4, imageOf(first, R.id.imgHomeTeam));
        assertEquals(R.drawable.team2, imageOf(first, R.id.imgAwayTeam));
    }

    @Test
    public void aTeamOpensItsPlayersThroughTheRewardedAd() {
        Activity teams = Robolectric.buildActivity(TeamsActivity.class).setup().get();
        RecyclerView list = shownList(teams);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(List.of("Delhi Capitals"), AppTestSupport.texts(list.getChildAt(0)));
        assertEquals(R.drawable.team1, imageOf(list.getChildAt(0), R.id.imgTeam));

        // Row 2, the third team, is the one whose players the rest of this test checks.
        list.getChildAt(2).performClick();
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(PlayerListActivity.class.getName(), intent.getComponent().getClassName());
        Activity players = Robolectric.buildActivity(PlayerListActivity.class, intent).setup().get();
        assertEquals("Mumbai Indians", ((android.widget.TextView) players.findViewById(R.id.tvTeamName)).getText().toString());
        assertEquals(R.drawable.team3, shadowOf(((ImageView) players.findViewById(R.id.imgTeam)).getDrawable()).getCreatedFromResId());
        RecyclerView playerList = shownList(players);
        assertEquals(12, playerList.getAdapter().getItemCount());
        // Each player row shows exactly one non-empty text.
        assertEquals(1, AppTestSupport.texts(playerList.getChildAt(0)).size());
        assertEquals(R.drawable.mi1, imageOf(playerList.getChildAt(0), R.id.imgTeam));
    }

    @Test
    public void venueHoldsTheMediumRectangleAndBannerAds() {
        Activity activity = Robolectric.buildActivity(VenueActivity.class).setup().get();
        // Only the type of the first child is checked, not whether an ad loaded into it.
        assertTrue(((LinearLayout) activity.findViewById(R.id.linerNative)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) activity.findViewById(R.id.linerBanner)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void rewardAdsWithADialogShowsTheDialog() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        // Passing a Dialog asks rewardAds to show it. The wait runs the looper until the ad answer
        // arrives and the dialog is up.
        AdmobAds.rewardAds(activity, dialog);
        AppTestSupport.waitUntil(dialog::isShowing);
    }
}
