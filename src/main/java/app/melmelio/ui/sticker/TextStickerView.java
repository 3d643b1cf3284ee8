/*
 * A TextView sticker styled from a TextInfo, with placement, border and dragging handed to a
 * StickerFrame as for the image sticker. setTextInfo sets the text, font, colours, shadow, and
 * either a colour or a named-drawable background, and then places the view.
 */
package app.melmelio.ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import app.melmelio.ui.component.ComponentView;
import app.melmelio.ui.component.StickerFrame;

/** A styled text sticker that can be dragged and shows a border while selected. */
public class TextStickerView extends TextView {
    public TouchListener touchListener;
    private final StickerFrame frame = new StickerFrame(this);

    /**
     * Extends the image sticker's listener, so one implementation can serve both kinds of sticker.
     */
    public interface TouchListener extends ComponentView.TouchListener {
    }

    public TextStickerView(Context context) {
        super(context);
    }

    public void setTextInfo(TextInfo info) {
        setText(info.text);
        if (info.fontName == null || info.fontName.isEmpty()) {
            setTypeface(Typeface.DEFAULT);
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), info.fontName));
        }
        // textAlpha is a percentage turned into the top alpha byte; for example, 50 gives
        // 50*255/100 = 127 (0x7F), so colour 0xFF0000 becomes 0x7FFF0000.
        setTextColor(((info.textAlpha * 255 / 100) << 24) | (info.textColor & 0x00FFFFFF));
        // shadowProgress is used directly as the blur radius, with no offset.
        setShadowLayer(info.shadowProgress, 0, 0, info.shadowColor);
        Drawable background;
        // The string "0" selects a plain colour background; any other value is looked up as a
        // drawable name in this package.
        if ("0".equals(info.bgDrawable)) {
            background = new ColorDrawable(info.bgColor);
        } else {
            int id = getResources().getIdentifier(info.bgDrawable, "drawable", getContext().getPackageName());
            // mutate() gives this view its own drawable state, so the alpha set below does not
            // change other users of the same resource.
            background = getContext().getDrawable(id).mutate();
        }
        // bgAlpha is applied on the 0 to 255 scale, unlike textAlpha, which is a percentage.
        background.setAlpha(info.bgAlpha);
        setBackground(background);
        setGravity(Gravity.CENTER);
        frame.place(info.x, info.y, info.width, info.height, info.rotation);
    }

    public void setBorderVisibility(boolean visible) {
        frame.setBorderVisibility(visible);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frame.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return frame.onTouchEvent(event, touchListener);
    }
}
