/*
 * An ImageView sticker that hands placement, border drawing and dragging to a StickerFrame bound
 * to itself. setComponentInfo loads the drawable and places the view from a ComponentInfo, and
 * touches are reported to the optional listener.
 */
package app.melmelio.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** An image sticker that can be dragged and shows a border while selected. */
public class ComponentView extends ImageView {
    /**
     * May stay null, because StickerFrame checks it before each call.
     */
    public TouchListener listener;
    private final StickerFrame frame = new StickerFrame(this);

    public interface TouchListener {
        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    public ComponentView(Context context) {
        super(context);
    }

    public void setComponentInfo(ComponentInfo info) {
        setImageResource(info.resId);
        setScaleType(ScaleType.FIT_CENTER);
        frame.place(info.x, info.y, info.width, info.height, info.rotation);
    }

    public void setBorderVisibility(boolean visible) {
        frame.setBorderVisibility(visible);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is drawn after the image so it sits on top of it.
        frame.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return frame.onTouchEvent(event, listener);
    }
}
