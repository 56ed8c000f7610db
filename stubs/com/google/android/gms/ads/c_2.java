package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request, built by its builder {@link c_2.a}.
 */
public class c_2 {
    public static class a {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
