package app.melmelio.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrelin.melmelio.Edit_Square_Activity;
import com.valrelin.melmelio.R;

/**
 * Class that will hold our component for each row
 */
public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    //UI component that will be set for each row
    public ImageView photo;

    public Context  context;

    public CardViewHolder(View itemView) {
        super(itemView);

        //Set the listener on each row
        itemView.setOnClickListener(this);
        // Each holder starts the editor from the context of its own row.
        context = itemView.getContext();

        //Initialise the components
        photo = (ImageView) itemView.findViewById(R.id.country_photo);

    }

    @Override
    public void onClick(View view) {
        int pos = getAdapterPosition();
        // Store the position of the clicked item
        if (pos != RecyclerView.NO_POSITION) {
            // The position is passed on through the static AppConstants.selectedPosition, not as
            // an Intent extra; the layout position is used when the adapter position is NO_POSITION.
            AppConstants.selectedPosition = pos;
        } else {
            AppConstants.selectedPosition = getLayoutPosition();
        }
        Intent editIntent = new Intent(context, Edit_Square_Activity.class);
        // If Edit_Square_Activity is already in the task, the activities above it are cleared.
        editIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(editIntent);
    }
}
