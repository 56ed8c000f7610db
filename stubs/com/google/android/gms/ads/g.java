package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial, on an ad network that never fills: it is never loaded, so
 * it never shows.
 */
public class g {
    /**
     * Ignores the context, which AdMob's InterstitialAd keeps for loading.
     */
    public g(Context context) {
    }

    /** Takes the ad unit id, which a network that never fills has no use for. */
    public void a(String adUnitId) {
    }

    /** Requests an ad; none ever comes. */
    public void a(c_2 request) {
    }

    /** Whether an ad has loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad, of which there is none. */
    public void b() {
    }

    /** Sets the listener for ad events, of which there are none. */
    public void a(a_2 listener) {
    }
}
