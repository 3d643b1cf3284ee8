package app.melmelio.ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A styled text sticker that can be dragged and shows a border while selected. */
public class TextStickerView extends TextView {
    public TouchListener touchListener;
    private final Paint borderPaint = new Paint();
    private boolean borderVisible;
    private float lastX, lastY;

    public interface TouchListener {
        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    public TextStickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTextInfo(TextInfo info) {
        setText(info.text);
        if (info.fontName == null || info.fontName.isEmpty()) {
            setTypeface(Typeface.DEFAULT);
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), info.fontName));
        }
        setTextColor(((info.textAlpha * 255 / 100) << 24) | (info.textColor & 0x00FFFFFF));
        setShadowLayer(info.shadowProgress, 0, 0, info.shadowColor);
        Drawable background;
        if ("0".equals(info.bgDrawable)) {
            background = new ColorDrawable(info.bgColor);
        } else {
            int id = getResources().getIdentifier(info.bgDrawable, "drawable", getContext().getPackageName());
            background = getContext().getDrawable(id).mutate();
        }
        background.setAlpha(info.bgAlpha);
        setBackground(background);
        setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(info.width, info.height);
        } else {
            params.width = info.width;
            params.height = info.height;
        }
        setLayoutParams(params);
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
                if (touchListener != null) {
                    touchListener.onTouchDown(this);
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
                if (touchListener != null) {
                    touchListener.onTouchUp(this);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
