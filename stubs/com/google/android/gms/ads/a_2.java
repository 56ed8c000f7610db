package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener. The network never fills, so no callback is made.
 */
public abstract class a_2 {
    public void c() {
    }
}
