package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shrunk support library's RecyclerView: a framework GridView whose columns come
 * from the layout manager, and which shows each touch event to its touch listeners first.
 */
public class RecyclerView extends GridView {
    private final List<m> listeners = new ArrayList<>();

    /** The item touch listener (OnItemTouchListener). */
    public interface m {
        /** Sees each touch event first; true takes the event from the view. */
        boolean a(RecyclerView recyclerView, MotionEvent event);

        void b(RecyclerView recyclerView, MotionEvent event);

        void a(boolean disallowIntercept);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    /** Adds a touch listener. */
    public void a(m listener) {
        listeners.add(listener);
    }

    /** The child view under the point, or null. */
    public View a(float x, float y) {
        // Child bounds here ignore translation, which the library's findChildViewUnder adds to
        // each child's edges.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The adapter position of a child view. */
    public int f(View child) {
        return getPositionForView(child);
    }

    /**
     * Listeners' disallow-intercept callback is never called here, unlike the library, which
     * forwards requestDisallowInterceptTouchEvent to it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (m listener : listeners) {
            if (listener.a(this, event)) {
                listener.b(this, event);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
