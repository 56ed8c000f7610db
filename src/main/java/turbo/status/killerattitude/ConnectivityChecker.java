/*
 * Reports whether the device has an active network that is both available and connected, through
 * one shared instance. getInstance stores the given Context in a static field, but isOnline uses
 * only its own argument. On any exception isOnline logs it and returns the last value of
 * connected, which starts as false.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {

	static Context context;
	ConnectivityManager connectivityManager;
	boolean connected = false;
	private static ConnectivityChecker instance = new ConnectivityChecker();

	public static ConnectivityChecker getInstance(Context c) {

		context = c;
		return instance;
	}

	public boolean isOnline(Context con) {

		try {
			connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// A null NetworkInfo means no active network, which short-circuits to false.
			connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
			return connected;
		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
		return connected;
	}
}
