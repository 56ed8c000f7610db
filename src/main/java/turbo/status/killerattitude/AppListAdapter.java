/*
 * Supplies one grid cell per element of a StatusItem list, each cell showing that app's name in
 * its app_name TextView.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import turbo.status.killerattitudestatus.R;

/**
 * One grid cell per app from the server, showing its name.
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as the caller's list, not a copy, so the count and cells always follow that list's
     * current contents.
     */
    private final List<StatusItem> apps;

    public AppListAdapter(Context context, List<StatusItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a place in the list, not a particular
        // app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell the grid hands back for reuse only gets its text reset; a new one is inflated
        // with attachToRoot false, since the grid adds it to the parent itself.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
        ((TextView) cell.findViewById(R.id.app_name)).setText(apps.get(position).getAppName());
        return cell;
    }
}
