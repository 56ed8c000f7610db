/*
 * Supplies one page per Quote for App_readsttus's ViewPager. a() returns the list size.
 * a(ViewGroup, int) inflates status_item, sets its text to the quote at that index, adds it to the
 * container and returns the view as the page's key. a(View, Object) matches a view to that key by
 * identity, and a(ViewGroup, int, Object) removes the view again.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.support.v4.view.p;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import turbo.status.killerattitudestatus.R;

public class StatusPagerAdapter extends p {
    private final Context context;
    private final ArrayList<Quote> statuses;

    @Override
    public int a() {
        return this.statuses.size();
    }

    public StatusPagerAdapter(Context context, ArrayList<Quote> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the view is added to the container explicitly
        // below.
        View viewLayout = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.status_item, container, false);
        TextView quoteTxt = viewLayout.findViewById(R.id.status_txt);
        quoteTxt.setText(this.statuses.get(position).getText());
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
