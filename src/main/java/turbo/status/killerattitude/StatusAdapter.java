/*
 * Supplies one ListView row per Quote, each row showing that status's text in its status_txt
 * TextView.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import turbo.status.killerattitudestatus.R;

/**
 * One ListView row per status, showing its text.
 */
public class StatusAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as the caller's list, not a copy; getCount and rows always read it as it is now.
     */
    private final ArrayList<Quote> statuses;

    public StatusAdapter(Context context, ArrayList<Quote> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which is why a list click reports the same number for
        // both.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row only gets its text reset; a new one is inflated with attachToRoot false
        // because the ListView attaches rows itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.status_item, parent, false);
        ((TextView) row.findViewById(R.id.status_txt)).setText(statuses.get(position).getText());
        return row;
    }
}
