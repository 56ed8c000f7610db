package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the shrunk support library's ViewPager: shows the adapter's page for the current
 * item, and a horizontal fling moves one page; an item out of bounds is ignored.
 */
public class ViewPager extends FrameLayout {
    private p adapter;
    private int current = -1;
    private Object page;
    private OnPageChangeListener listener;
    private final GestureDetector detector;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                setCurrentItem(current + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(p adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        // An item below zero or past the last page is ignored here, while the library's ViewPager
        // clamps it to the first or last page.
        if (item == current || item < 0 || item >= adapter.a()) {
            return;
        }
        if (page != null) {
            adapter.a(this, current, page);
        }
        current = item;
        // Only this page exists here; by default the library also keeps one page on either side.
        page = adapter.a(this, item);
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
