/*
 * Grid adapter that shows one decoded image per file path in paths. Tapping an image opens
 * View_Share_Images_Activity with that path as the "ImagePath" extra, then shows
 * My_Creation_Grid_Activity's interstitial ad if one has loaded.
 */
package app.melmelio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valrelin.melmelio.My_Creation_Grid_Activity;
import com.valrelin.melmelio.R;
import com.valrelin.melmelio.View_Share_Images_Activity;

public class CreationGridAdapter extends BaseAdapter
{
    public Activity context;
    /**
     * The field is static, so each new adapter replaces the inflater that all instances use.
     */
    public static LayoutInflater inflater = null;
    public String[] paths;

    public CreationGridAdapter(Activity ontext, String[] images)
    {
        context = ontext;
        paths = images;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int arg0) {
        // The position itself stands in for the item, so callers get an Integer index, not the
        // path.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is, and only a missing row is inflated.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.gridview_item, null);

        ImageView image=((ImageView) convertView.findViewById(R.id.cvTextureItem));
        // The file is decoded again on every bind; if it cannot be decoded, decodeFile returns
        // null and the cell shows no image.
        image.setImageBitmap(BitmapFactory.decodeFile(paths[position]));
        // A new listener is set on every bind and captures this position, so a recycled cell
        // always opens the path it currently shows.
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(context,  View_Share_Images_Activity.class);
                shareIntent.putExtra("ImagePath", paths[position]);
                context.startActivity(shareIntent);

                // Show the interstitial ad if one is loaded
                if(My_Creation_Grid_Activity.interstitialAd != null && My_Creation_Grid_Activity.interstitialAd.isLoaded()) {
                    My_Creation_Grid_Activity.interstitialAd.show();
                }
            }
        });

        return convertView;
    }

}
