package app.melmelio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrelin.melmelio.R;

import java.util.List;

/**
 * Here is our adapter.
 * It contains a list of items {@link SizeHolder} that will be displayed
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List of items that will be displayed
     */
    public List<SizeHolder> items;

    public CardAdapter(Context context, List<SizeHolder> items) {

        this.items = items;
    }

    /**
     * Each time the RecyclerView will need a new row to display
     * it will call this method to create it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so layout_* attributes on the row's root are ignored.
        View rowLayout = layoutInflater.inflate(R.layout.card_view_list, null);
        RecyclerView.ViewHolder viewHolder = new CardViewHolder(rowLayout);
        return viewHolder;
    }

    /**
     * This method will be called each time the RecyclerView needs a new row
     * so in this method we set the value that will be displayed
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((CardViewHolder) viewHolder).photo.setImageResource(items.get(i).resId);
    }

    /**
     * @return the number of item that must be displayed
     */
    @Override
    public int getItemCount() {
        // One row per item; the list is read live, so changes show once the adapter is notified.
        return items.size();
    }

}
