/*
 * Runs the app's launcher activity under Robolectric against a local AppsServer, then prints the
 * activity's title and the text of every visible TextView. The JVM's HTTP proxy properties point
 * at the server's port, so the app's plain-http requests reach it whatever host they name.
 */
package turbo.status.killerattitude;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import appsserver.AppsServer;

/**
 * Starts the app in its host, Robolectric, with the apps server stand-in running and the JVM
 * pointed at it: the launcher activity that the manifest names starts from the launcher intent,
 * and what it shows is printed. Not part of the tests; run it with: mvn -B -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Port 0 makes the JDK bind a free port, which port() then reports for the proxy setting.
        AppsServer server = new AppsServer(0, Paths.get(AppsServer.DATA));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent resolves the manifest's launcher activity, so the class started below
        // follows the manifest rather than being named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println(activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the view tree depth first in child order, so text prints in layout order.
     */
    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden text is skipped,
        // though the children of a group are still walked.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
