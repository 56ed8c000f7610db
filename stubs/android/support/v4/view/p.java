package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk support library's PagerAdapter: the pages that ViewPager shows.
 */
public abstract class p {
    /** The number of pages. */
    public abstract int a();

    /** Whether the page view belongs to the key object that instantiation returned. */
    public abstract boolean a(View view, Object object);

    /** Creates the page at position inside the container and returns its key object. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page with the given key object from the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}
