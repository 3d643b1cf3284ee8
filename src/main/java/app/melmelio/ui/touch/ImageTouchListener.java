/*
 * A touch listener that moves the touched view by changing its translation while one finger drags,
 * and scales it uniformly while two fingers pinch. A mode chosen on the down events decides how
 * each move is read. When any finger lifts, the mode returns to none, so dragging only starts
 * again after a new first-finger down.
 */
package app.melmelio.ui.touch;

import android.view.MotionEvent;
import android.view.View;

/** Drags the touched view with one finger and zooms it with two. */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private int mode = NONE;
    /**
     * The last raw touch position for dragging and the last finger spread for zooming; each is
     * refreshed after use, so every move applies only the change since the previous event.
     */
    private float lastX, lastY, lastDistance;

    public ImageTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(view, event);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                // Two pointers are still checked for in ZOOM mode, because distance reads the
                // second pointer.
                if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float current = distance(view, event);
                    // Zero spreads are skipped so the ratio never divides by zero or sets the
                    // scale to 0.
                    if (lastDistance > 0 && current > 0) {
                        // The scale is multiplied by the change in finger spread; for example, a
                        // spread going from 200 to 250 gives 1.25, so a scale of 2 becomes 2.5.
                        float ratio = current / lastDistance;
                        view.setScaleX(view.getScaleX() * ratio);
                        view.setScaleY(view.getScaleY() * ratio);
                    }
                    lastDistance = current;
                } else if (mode == DRAG) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            // Lifting any finger stops both dragging and zooming.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Every event is consumed so the view receives the rest of the gesture.
        return true;
    }

    // Pointer coordinates are local to the scaled view, so the scale is applied to keep distances comparable.
    private static float distance(View view, MotionEvent event) {
        return view.getScaleX() * (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
