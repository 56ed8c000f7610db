package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the shrunk support library's AppCompatActivity: a plain framework Activity, whose
 * theme gives the action bar.
 */
public class c extends Activity {
}
