package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AdMob's banner view, on an ad network that never fills: it loads nothing and shows
 * nothing.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        // Ignores ad size and unit attributes, unlike AdMob's AdView.
        super(context, attrs);
    }

    /** Loads an ad for the request; none ever comes. */
    public void a(c_2 request) {
    }
}
