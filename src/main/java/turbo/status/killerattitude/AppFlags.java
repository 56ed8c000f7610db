/*
 * Process-wide static flags shared by the activities; MainActivity reads adsEnabled.
 */
package turbo.status.killerattitude;

public class AppFlags {
	public static int counter = 0;
	public static boolean adsEnabled = true;
}
