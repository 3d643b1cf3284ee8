/*
 * Handles a tap on a sticker-list item in Edit_Square_Activity. The tap hides the borders of
 * existing stickers and stores the tapped item as selectedSticker. It then adds a new 140-unit
 * square ComponentView, built from that item's resource id, to stickerLayer at the centre of
 * photoLayout, with its listener set to the activity and its border hidden.
 */
package app.melmelio.ui;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

import com.valrelin.melmelio.Edit_Square_Activity;

import app.melmelio.ui.model.BitmapHolder;
import app.melmelio.ui.component.ComponentInfo;
import app.melmelio.ui.component.ComponentView;

public class EditSquareItemClickListener implements View.OnClickListener {
    public final Edit_Square_Activity.StickerAdapter owner;
    public final int position;

    public EditSquareItemClickListener(Edit_Square_Activity.StickerAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    /**
     * The clicked item's drawable becomes the sticker.
     */
    @Override
    public void onClick(View v) {
        owner.activity.hideBorders();
        // selectedSticker is the same field that SquareSelectListener writes, so whichever of the
        // two was tapped last decides its value.
        owner.activity.selectedSticker = owner.items.get(position);
        com.bumptech.glide.Glide.with(owner.activity).load(owner.activity.selectedSticker.resId);
        stickerTouch(owner.activity.selectedSticker.resId);
    }

    // Adds the sticker to the centre of the photo layout
    private void stickerTouch(int stc) {
        Edit_Square_Activity activity = owner.activity;
        try {
            activity.hideBorders();
            ComponentInfo componentInfo = new ComponentInfo();
            // Here x is half the layout width minus dpToPx(70). Example: a width of 1080 and
            // dpToPx(70) = 210 give x = 330; if dpToPx(140) is 420, the sticker spans 330 to 750,
            // which is centred on 540. y works the same way from the height.
            componentInfo.x = activity.photoLayout.getWidth()/2-(BitmapHolder.dpToPx(activity,70));
            componentInfo.y = activity.photoLayout.getHeight()/2-(BitmapHolder.dpToPx(activity, 70));
            componentInfo.width = BitmapHolder.dpToPx(activity, 140);
            componentInfo.height = BitmapHolder.dpToPx(activity, 140);
            componentInfo.rotation = 0.0f;
            componentInfo.resId = stc;
            // The "res" type marks that resId is a drawable resource.
            componentInfo.resType = "res";
            ComponentView componentView = new ComponentView(activity);
            componentView.setComponentInfo(componentInfo);
            // The view is attached before its listener is set and its border is hidden.
            activity.stickerLayer.addView(componentView);
            componentView.listener = activity;
            componentView.setBorderVisibility(false);
        }catch(OutOfMemoryError e){
            // Every caught throwable is only printed. If one is thrown before addView, the click
            // adds no sticker and shows no error.
            e.printStackTrace();
        }catch(ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }
        catch(Resources.NotFoundException e){
            e.printStackTrace();
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
        catch(StackOverflowError e){
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
}
