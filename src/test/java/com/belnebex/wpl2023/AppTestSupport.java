package com.belnebex.wpl2023;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.wpl2023.Adapter.ViewPagerAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.api.ApiStandIn;

/**
 * Shared by the tests: one API stand-in on a free port of this machine, with APIClient pointed at
 * it, and waits that run the main looper while the app's requests come back.
 */
public class AppTestSupport {
    private static ApiStandIn standIn;

    public static void useStandIn() throws IOException {
        // Started once per JVM and then reused. Every call still repoints APIClient, because a
        // test may have pointed it elsewhere.
        if (standIn == null) {
            // Port 0 lets the system pick a free port.
            standIn = new ApiStandIn(0);
        }
        pointAt(standIn.getPort());
    }

    public static void pointAt(int port) {
        // APIClient reads this property on every getClient call, so the next request goes to the
        // new port.
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://localhost:" + port + "/");
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 s. Each pass runs the main looper so Retrofit callbacks posted there
        // are delivered, then sleeps 20 ms while the network thread works.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Starts a second stand-in on the API data with Match 2 (1002) given a third innings, a super
     * over batted by DC, and points the app at it.
     */
    public static ApiStandIn useThreeInningsStandIn() throws IOException {
        JsonObject data = ApiStandIn.defaultData();
        JsonObject third = new JsonObject();
        third.addProperty("battingTeamId", 1);
        JsonArray overs = new JsonArray();
        overs.add("1 4 0 1 0 4");
        third.add("overs", overs);
        for (String list : new String[]{"batsmen", "bowlers", "wickets"}) {
            third.add(list, new JsonArray());
        }
        // get(1) is the second fixture in ApiStandIn's data; its innings list gains the third
        // entry.
        data.getAsJsonArray("fixtures").get(1).getAsJsonObject().getAsJsonArray("innings").add(third);
        ApiStandIn standIn = new ApiStandIn(0, data);
        pointAt(standIn.getPort());
        return standIn;
    }

    /** A port of this machine that nothing listens on: the server is down. */
    public static int closedPort() throws IOException {
        // The socket closes when the try ends, so nothing listens on the returned port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Opens one tab of the live scores screen and waits for its list to load. */
    public static View openTab(int tab) {
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        return openPage(activity.findViewById(R.id.viewPager), tab);
    }

    /** Selects a page of a tabbed screen and waits until its progress bar is gone. */
    public static View openPage(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
        // A page with no mypb view counts as loaded at once.
        waitUntil(() -> page.findViewById(R.id.mypb) == null || page.findViewById(R.id.mypb).getVisibility() == View.GONE);
        // One more idle lets the views bind what the last callback set.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Pulls to refresh as a user does: the listener that the screen registered runs. */
    public static void refresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // setRefreshing(true) alone does not call the listener, so the private mListener field is
        // read and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The next activity the app started, once the ad stand-in has answered. */
    public static Intent nextStarted() {
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled.
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The texts of the shown TextViews below view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not VISIBLE are skipped along with everything under them, and empty
        // TextViews add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
