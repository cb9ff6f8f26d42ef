/*
 * Starts the app the way a launcher does. It creates the lifecycle-process provider so
 * ProcessLifecycleOwner exists, resolves the MAIN/LAUNCHER activity from the manifest and builds
 * it. One test checks the four entry texts and that AppOpenAdManager logged a failed load. The
 * other clicks each entry and checks which activity it started.
 */
package com.belnebex.wpl2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The app as a user starts it: the launcher activity that the manifest names. Run alone, it prints
 * what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the base URL property points at ApiStandIn before any screen
        // builds its client.
        AppTestSupport.useStandIn();
    }

    private Activity startLauncher() throws Exception {
        // Android creates the manifest's providers as the process starts; Robolectric waits until
        // one is asked for, so the start does it as Android would.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.belnebex.wpl2023.lifecycle-process");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first match. If the manifest declares no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        Class<? extends Activity> activity = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheFourEntriesAndAsksForAnAppOpenAd() throws Exception {
        Activity activity = startLauncher();
        // Idling lets ON_START reach AppOpenAdManager and its load callback run before the logs
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = AppTestSupport.texts(activity.getWindow().getDecorView());
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "): " + shown);
        assertEquals(List.of("Live Scores", "Schedule", "Teams", "Venues"), shown);
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(log -> log.msg.contains("No fill")));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Activity activity = startLauncher();
        int[] entries = {R.id.linerLiveScore, R.id.linerSchedule, R.id.linerTeams, R.id.linerVenues};
        Class<?>[] screens = {LiveScoreActivity.class, ScheduleActivity.class, TeamsActivity.class, VenueActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the oldest started Intent that has not yet been read,
            // so the four clicks are checked in order.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
