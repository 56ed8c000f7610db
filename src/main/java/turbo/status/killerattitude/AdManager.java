/*
 * Wraps ad handling behind three methods. loadInterstitial builds an object with the R.string.full
 * string and a fresh request and keeps it in interstitialAd. showInterstitial later acts on that
 * stored object only when it is set and its a() check passes. loadBanner hands a fresh request to
 * the given AdView. Each method catches and drops every exception.
 */
package turbo.status.killerattitude;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

import turbo.status.killerattitudestatus.R;

public  class AdManager {

	com.google.android.gms.ads.g interstitialAd = null;
	public void showInterstitial() {

		try {
			// Stays null until loadInterstitial succeeds, so calling this first does nothing.
			if(interstitialAd != null){

				if(interstitialAd.a()){
					interstitialAd.b();
					interstitialAd.a(new a_2() {

						@Override
						public void c() {

							super.c();
						}
					});
				}
			}
		} catch (Exception e) {

		}
	}

	public void loadInterstitial(Context act) {

		try {
			interstitialAd =new com.google.android.gms.ads.g(act);
			interstitialAd.a(act.getString(R.string.full));
			c_2 adRequest =new c_2.a().a();
			interstitialAd.a(adRequest);

		} catch (Exception e) {

		}
	}

	public void loadBanner(final AdView adView) {

		try {
			final c_2 adRequest = new c_2.a().a();
			adView.a(adRequest);

		} catch (Exception e) {

		}
	}
}
