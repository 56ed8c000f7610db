/*
 * Tests MainActivity's list of bundled statuses and App_readsttus, which shows one status at a
 * time in a ViewPager: stepping with Next and Previous, swiping, copying, sharing through a
 * chooser or straight to WhatsApp or Messenger, and the Rate and Share menu items on both screens.
 * Every test builds a fresh MainActivity first, and the reader tests take their expected text from
 * the static MainActivity.statuses.
 */
package turbo.status.killerattitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import turbo.status.killerattitudestatus.R;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {
    private static final String FIRST = "I am not arrogant, I just know my worth.";
    private static final String LAST = "हमारी खामोशी को कमज़ोरी मत समझना।";
    /**
     * The Rate intent and the shared texts all use exactly this store page URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=turbo.status.killerattitudestatus";
    private MainActivity list;

    @Before
    public void openList() {
        // The reader tests depend on this having run, because they read expected text from
        // MainActivity.statuses.
        list = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static App_readsttus reader(int position) {
        // The extra's key has to match the key the reader reads, letter for letter.
        return Robolectric.buildActivity(App_readsttus.class,
                new Intent().putExtra("postion", position)).setup().get();
    }

    private static String shown(App_readsttus reader) {
        // The status_txt view is looked up inside the pager, and the pager used here keeps only
        // its current page, so this reads the page now shown.
        return ((TextView) reader.findViewById(R.id.Pager_status).findViewById(R.id.status_txt)).getText().toString();
    }

    @Test
    public void listShowsBundledStatusesAndTapOpensReader() {
        ListView listView = list.findViewById(R.id.List_status);
        // Twelve statuses are bundled; the first and last are checked by their text to confirm the
        // order.
        assertEquals(12, listView.getAdapter().getCount());
        assertEquals(FIRST, ((Quote) listView.getAdapter().getItem(0)).getText());
        assertEquals(LAST, ((Quote) listView.getAdapter().getItem(11)).getText());
        // A null convertView makes the adapter inflate a fresh row, so this checks its binding of
        // text directly.
        View row = listView.getAdapter().getView(11, null, listView);
        assertEquals(LAST, ((TextView) row.findViewById(R.id.status_txt)).getText().toString());

        // Position and id are both 7 because StatusAdapter uses the position as the id; the reader
        // receives that position as its extra.
        listView.performItemClick(row, 7, 7);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(App_readsttus.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("postion", -1));
        // By this point the list's ad manager must hold an interstitial ad.
        assertNotNull(list.adManager.interstitialAd);

        // A second start finds the copied database and lists it again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(12, ((ListView) again.findViewById(R.id.List_status)).getAdapter().getCount());
    }

    @Test
    public void nextAndPreviousStepAndStopAtTheEnds() {
        App_readsttus reader = reader(1);
        assertEquals(MainActivity.statuses.get(1).getText(), shown(reader));
        // Starting at 1, the first Previous shows index 0; the second finds no earlier status, so
        // it only toasts and leaves the position at 0.
        reader.findViewById(R.id.Previous).performClick();
        assertEquals(FIRST, shown(reader));
        reader.findViewById(R.id.Previous).performClick();
        assertEquals("You Reached Start of the Content", ShadowToast.getTextOfLatestToast());
        assertEquals(0, reader.position);

        // From index 0, eleven clicks reach index 11, the last of twelve; one more click toasts
        // and leaves the position at 11.
        for (int i = 0; i < 11; i++) {
            reader.findViewById(R.id.Next).performClick();
        }
        assertEquals(LAST, shown(reader));
        reader.findViewById(R.id.Next).performClick();
        assertEquals("You Reached End of the Content", ShadowToast.getTextOfLatestToast());
        assertEquals(11, reader.position);
    }

    @Test
    public void flingPagesAndCopyTakesThatStatus() {
        App_readsttus reader = reader(0);
        ViewPager pager = reader.findViewById(R.id.Pager_status);
        long t = SystemClock.uptimeMillis();
        // A move left from x 300 to 100 over 20 ms gives a negative x velocity with no y change,
        // which the pager takes as a fling to the next page, 0 to 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(1, reader.position);
        assertEquals(MainActivity.statuses.get(1).getText(), shown(reader));

        reader.findViewById(R.id.Copy).performClick();
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService("clipboard");
        assertEquals(MainActivity.statuses.get(1).getText(), clipboard.getText().toString());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStatusThroughAChooser() {
        App_readsttus reader = reader(2);
        reader.findViewById(R.id.Share).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MainActivity.statuses.get(2).getText(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppAndMessengerShareOnlyWhenInstalled() {
        App_readsttus reader = reader(3);
        String text = MainActivity.statuses.get(3).getText();
        int[] buttons = {R.id.whatsapp, R.id.messenger};
        String[] packages = {"com.whatsapp", "com.facebook.orca"};
        for (int i = 0; i < 2; i++) {
            reader.findViewById(buttons[i]).performClick();
            // With no launcher registered for the package, the reader finds the app missing and
            // only shows a toast.
            assertEquals("App not installed.", ShadowToast.getTextOfLatestToast());

            // Registering a launcher activity for the package makes the reader see the app as
            // installed, so the second click sends the status.
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = packages[i];
            launcher.activityInfo.name = packages[i] + ".Main";
            shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packages[i]), launcher);
            reader.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(reader).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            // The direct share puts the store URL straight after the status, with nothing in
            // between.
            assertEquals(text + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void menusRateAndShareTheApp() {
        // The same menu is checked on the list and on a reader, so both activities must handle the
        // same two items.
        for (Activity activity : new Activity[] {list, reader(0)}) {
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            assertEquals("Rate", menu.findItem(R.id.action_rate).getTitle().toString());
            assertEquals("Share", menu.findItem(R.id.action_share).getTitle().toString());

            // Rate must report the item as handled and open the store page with ACTION_VIEW.
            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_rate)));
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(STORE, rate.getDataString());

            activity.onOptionsItemSelected(menu.findItem(R.id.action_share));
            // Share wraps its send intent in a chooser, so the text is read from EXTRA_INTENT.
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
