/*
 * Binds FilterItems to RecyclerView rows that are built in code as centred TextViews. Each row
 * shows the thumbnail as its top compound drawable and the name as its text, and a click reports
 * the row's position to the context.
 */
package app.melmelio.ui.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each filter's thumbnail above its name; a tap hands its position to the context, which
 * must be a FilterListener.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FilterListener {
        void onFilterSelected(int position);
    }

    public final Context context;
    public final List<FilterItem> items;

    public FilterAdapter(Context context, List<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView view = (TextView) holder.itemView;
        // Only the top slot gets a drawable; passing 0 leaves the other three empty.
        view.setCompoundDrawablesWithIntrinsicBounds(0, items.get(position).thumbnail, 0, 0);
        view.setText(items.get(position).name);
        // The click listener is replaced on every bind, so a recycled row reports the position it
        // was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FilterListener) context).onFilterSelected(position);
            }
        });
    }
}
