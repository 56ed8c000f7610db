/*
 * Checks that App_startact shows its Start and Privacy Policy buttons, that each opens its screen,
 * and that Back opens app_exit and finishes the start screen.
 */
package turbo.status.killerattitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import turbo.status.killerattitudestatus.R;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startOpensListPolicyAndBackOpensExit() {
        App_startact activity = Robolectric.buildActivity(App_startact.class).setup().get();
        Button start = activity.findViewById(R.id.bt_start);
        Button privacy = activity.findViewById(R.id.bt_privacy);
        // isShown needs the activity to be visible, which setup() gives.
        assertTrue(start.isShown() && privacy.isShown());
        assertEquals("Start", start.getText().toString());
        assertEquals("Privacy Policy", privacy.getText().toString());

        start.performClick();
        // getNextStartedActivity takes the oldest recorded intent off the queue, so each check
        // sees the intent started by the click just before it.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        privacy.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(app_exit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back must also finish the start screen, not just open the exit screen.
        assertTrue(activity.isFinishing());
    }
}
