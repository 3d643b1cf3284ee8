/*
 * Shared by the image and text sticker views: each owns one frame bound to itself and forwards
 * placement, border drawing and touches to it. place sets size, position and rotation. draw paints
 * a white stroke inside the view's bounds while the border flag is set. onTouchEvent moves the
 * view by raw screen deltas and reports down and up to the listener.
 */
package app.melmelio.ui.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** The border and the drag that the image and text stickers share. */
public class StickerFrame {
    private final View view;
    private final Paint borderPaint = new Paint();
    private boolean borderVisible;
    private float lastX, lastY;

    public StickerFrame(View view) {
        this.view = view;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The stroke width is 2dp converted to pixels, for example 4px at density 2.
        borderPaint.setStrokeWidth(2 * view.getResources().getDisplayMetrics().density);
    }

    /** Places the sticker; layout params it already has (from its parent) are kept and resized. */
    public void place(int x, int y, int width, int height, float rotation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // setLayoutParams is called even when the params were edited in place, so the view
        // requests a new layout with the new size.
        view.setLayoutParams(params);
        view.setX(x);
        view.setY(y);
        view.setRotation(rotation);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // Invalidating makes the next onDraw pick up the new flag.
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        if (borderVisible) {
            // A stroke is centred on the rectangle's edge, so the rectangle is inset by half the
            // stroke width to keep the whole line inside the view; at 4px it runs from 2 to width
            // minus 2.
            float half = borderPaint.getStrokeWidth() / 2;
            // The scroll offsets are added because the canvas is in scrolled content coordinates.
            float left = view.getScrollX() + half, top = view.getScrollY() + half;
            canvas.drawRect(left, top, left + view.getWidth() - 2 * half, top + view.getHeight() - 2 * half, borderPaint);
        }
    }

    public boolean onTouchEvent(MotionEvent event, ComponentView.TouchListener listener) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // and view-local coordinates would shift with it.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The listener may hide every border first, so this view's border is shown after it.
                if (listener != null) {
                    listener.onTouchDown(view);
                }
                setBorderVisibility(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds the raw delta since the last event; for example, going from raw x
                // 100 to 130 moves the view 30px right.
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(view);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, including those not handled above, so the view keeps receiving
        // the rest of the gesture.
        return true;
    }
}
