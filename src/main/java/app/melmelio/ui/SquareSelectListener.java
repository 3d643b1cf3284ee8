/*
 * Frame-list click handler for Edit_Square_Activity that puts the tapped item's drawable into
 * frameImage.
 */
package app.melmelio.ui;

import android.view.View;

import com.valrelin.melmelio.Edit_Square_Activity;

public class SquareSelectListener implements View.OnClickListener {
    public final Edit_Square_Activity.FrameAdapter holder;
    public final int pos;

    public SquareSelectListener(Edit_Square_Activity.FrameAdapter frameAdapter, int position) {
        holder=frameAdapter;
        pos=position;
    }

    /**
     * The item's drawable becomes the frame, and the item becomes selectedSticker.
     */
    @Override
    public void onClick(View v) {
        // The write to selectedSticker replaces any sticker chosen through
        // EditSquareItemClickListener.
        holder.activity.selectedSticker = holder.items.get(pos);
        holder.activity.frameImage.setImageResource(holder.activity.selectedSticker.resId);
    }
}
