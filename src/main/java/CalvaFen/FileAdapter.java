/*
 * Feeds a ListView from a caller-owned list of FileItem objects; the list is read on every call,
 * so its owner changes it and calls notifyDataSetChanged to redraw. getView reuses a recycled row
 * when one is given and fills its four views from the item at that position.
 */
package CalvaFen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.glory.manager.ManagerApplication;
import com.file.glory.manager.R;

import java.util.ArrayList;

/**
 * Rows of FileItems in the layout layouts[0]: icon, name, date and size. An APK row shows the
 * archive's own icon.
 */
public final class FileAdapter extends BaseAdapter {
    public final Context context;
    public final Activity activity;
    public final ArrayList items;
    public final int[] layouts;

    public FileAdapter(Context context, Activity activity, ArrayList items, int[] layouts, int mode) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.layouts = layouts;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items move.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A row is inflated only when there is none to recycle; recycled rows always come from the
        // same layouts[0].
        if (view == null) {
            view = activity.getLayoutInflater().inflate(layouts[0], parent, false);
        }
        FileItem item = (FileItem) items.get(position);
        ((TextView) view.findViewById(R.id.name)).setText(item.name);
        ((TextView) view.findViewById(R.id.date)).setText(item.date);
        ((TextView) view.findViewById(R.id.size)).setText(item.size);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(
                item.name.endsWith(".apk") ? ManagerApplication.getApkIcon(context, item.path) : null);
        return view;
    }
}
