package app.melmelio.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** An image sticker that can be dragged and shows a border while selected. */
public class ComponentView extends ImageView {
    public TouchListener listener;
    private final Paint borderPaint = new Paint();
    private boolean borderVisible;
    private float lastX, lastY;

    public interface TouchListener {
        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    public ComponentView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setComponentInfo(ComponentInfo info) {
        setImageResource(info.resId);
        setScaleType(ScaleType.FIT_CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(info.width, info.height));
        setX(info.x);
        setY(info.y);
        setRotation(info.rotation);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            float half = borderPaint.getStrokeWidth() / 2;
            float left = getScrollX() + half, top = getScrollY() + half;
            canvas.drawRect(left, top, left + getWidth() - 2 * half, top + getHeight() - 2 * half, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The listener may hide every border first, so this view's border is shown after it.
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                setBorderVisibility(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
