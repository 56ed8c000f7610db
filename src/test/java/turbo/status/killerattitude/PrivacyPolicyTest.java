/*
 * Checks which page PrivacyPolicyActivity loads into its WebView: the online policy URL when a
 * network is active, or the bundled asset plus a toast when there is none. It also checks that the
 * back arrow finishes the activity and that the bundled page holds the policy heading.
 */
package turbo.status.killerattitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import turbo.status.killerattitudestatus.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    private static String loadedUrl(PrivacyPolicyActivity activity) {
        // The shadow records the last URL passed to the WebView, so the choice can be checked
        // without any page being fetched.
        return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    @Test
    public void onlineLoadsWebPageAndBackArrowCloses() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("http://policy.example/privacy-policy.html", loadedUrl(activity));
        activity.findViewById(R.id.fback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineLoadsBundledPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline; it is set before the activity is
        // built because the activity picks its page while it is created.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/Privacypolicy.html", loadedUrl(activity));
        // The toast text includes a trailing space, and the comparison is exact.
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        try (InputStream page = context.getAssets().open("Privacypolicy.html")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<h1>Privacy Policy</h1>"));
        }
    }
}
