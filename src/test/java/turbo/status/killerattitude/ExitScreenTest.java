/*
 * Tests the app_exit screen against a local AppsServer reached through the JVM's HTTP proxy: the
 * grid lists the served apps in three columns, a tap opens the app's Play Store page and records a
 * like, and with the server down the grid stays empty. It also checks that Yes goes to the home
 * screen and that No and Back return to App_startact. Each test gets a fresh server in @Before,
 * and @After stops it and clears the proxy.
 */
package turbo.status.killerattitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import appsserver.AppsServer;
import turbo.status.killerattitudestatus.R;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * A new one is started on a free port before every test.
     */
    private AppsServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppsServer(0, Paths.get(AppsServer.DATA));
        // These must be set before the activity starts, since its fetch runs during creation and
        // has to go through this proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing them keeps later tests in the same JVM from sending requests to a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The condition is tested before each round, so one that already holds returns at once;
        // otherwise each round runs the main looper's pending work, such as a background task's
        // result, then sleeps 20 ms so other threads can progress, and the assert fails the test
        // after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the exit screen and waits until its task has set the grid's adapter. */
    private static app_exit open() throws Exception {
        app_exit activity = Robolectric.buildActivity(app_exit.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycle_exit);
        // The adapter appears only once the screen's background fetch completes, so this wait
        // covers the network round trip.
        await(() -> grid.getAdapter() != null);
        return activity;
    }

    @Test
    public void gridShowsServerAppsAndTapOpensStoreAndLikes() throws Exception {
        app_exit activity = open();
        RecyclerView grid = activity.findViewById(R.id.recycle_exit);
        // The grid's column count is the span count of the GridLayoutManager that the screen sets.
        assertEquals(3, grid.getNumColumns());
        String[] names = {"Quotes Daily", "Shayari Book", "Motivation Hub", "Jokes World", "Festival Wishes"};
        assertEquals(names.length, grid.getAdapter().getCount());
        // Idling once more runs the pending layout, so getChildAt finds all five cells.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }

        // Index 4 is the fifth app; a down and an up at its centre 50 ms apart make a tap, which
        // the grid's touch listeners see first.
        View cell = grid.getChildAt(4);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.festivalwishes", store.getDataString());
        // The like request runs in the background after the store intent starts, so the test waits
        // for the server to record it under the tapped app's img_id, 5.
        await(() -> server.likes.containsKey("5"));
        assertEquals(1, (int) server.likes.get("5"));
    }

    @Test
    public void withoutServerGridStaysEmpty() throws Exception {
        // Stopping the server first makes the fetch fail; the grid still gets an adapter, but with
        // no items.
        server.stop();
        app_exit activity = open();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycle_exit)).getAdapter().getCount());
    }

    @Test
    public void yesGoesHome() throws Exception {
        app_exit activity = open();
        activity.findViewById(R.id.bt_yes).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Yes also finishes the exit screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAndBackReturnToStart() throws Exception {
        // Each activity keeps its own record of started intents, so both can be checked after the
        // second one opens.
        app_exit byNo = open();
        byNo.findViewById(R.id.bt_no).performClick();
        app_exit byBack = open();
        byBack.onBackPressed();
        for (app_exit activity : new app_exit[] {byNo, byBack}) {
            assertEquals(App_startact.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
