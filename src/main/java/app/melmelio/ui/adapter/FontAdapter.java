/*
 * Lists font asset paths for an AdapterView and draws each row as a 20sp "Abc" sample in that
 * font. The item is the path itself, and the item id is its position.
 */
package app.melmelio.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows a sample of each font, given by its asset path.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final String[] paths;

    public FontAdapter(Context context, String[] paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int position) {
        return paths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused by casting it to TextView, which holds because getView only
        // ever returns TextViews.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        view.setText("Abc");
        view.setTextSize(20);
        // A typeface is created from the asset on every bind; none are cached here.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), paths[position]));
        return view;
    }
}
