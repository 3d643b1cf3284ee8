/*
 * Layers bitmap stickers as full-size child views, each drawing its bitmap through its own Matrix
 * and, while selected, a white frame with remove, rotate and zoom icons at three corners. A touch
 * on a sticker picks a mode on ACTION_DOWN, and each later ACTION_MOVE posts a translate, scale or
 * rotate onto that matrix around the sticker's current centre. At most one sticker is selected at
 * a time: adding or touching one selects it, and getPreview clears the selection. The three icons
 * have to be set through the set*Res methods before a selected sticker draws or is touched.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** Holds bitmap stickers that can be moved, zoomed, rotated and removed through corner handles. */
public class StickerLayout extends FrameLayout {
    /**
     * The handle icons are drawn centred on the corners, and their sizes also set each handle's
     * touch area.
     */
    private Bitmap zoomIcon, removeIcon, rotateIcon;

    public StickerLayout(Context context) {
        super(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomRes(int resId) {
        zoomIcon = loadBitmap(resId);
    }

    public void setRemoveRes(int resId) {
        removeIcon = loadBitmap(resId);
    }

    public void setRotateRes(int resId) {
        rotateIcon = loadBitmap(resId);
    }

    /**
     * A null bitmap, which decodeResource gives for a resource it cannot decode, is ignored. The
     * new sticker fills the layout and becomes the only selected one.
     */
    public void addBitmapSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        StickerView sticker = new StickerView(getContext(), bitmap);
        addView(sticker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        select(sticker);
    }

    public void addDrawableSticker(int resId) {
        addBitmapSticker(loadBitmap(resId));
    }

    /**
     * Deselects every sticker, so the next draw shows only the bitmaps, without frames or handles.
     */
    public void getPreview() {
        select(null);
    }

    /**
     * Passing null deselects every sticker, and children that are not stickers are skipped. Each
     * sticker is invalidated so that its frame appears or disappears.
     */
    private void select(StickerView target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).selected = child == target;
                child.invalidate();
            }
        }
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * Because it matches the parent's size, it receives touches anywhere in the layout; a down
     * that hits neither its bitmap nor a handle returns false, so the touch can go on to stickers
     * beneath.
     */
    private class StickerView extends View {
        /**
         * The drag mode is chosen on ACTION_DOWN and used by every following ACTION_MOVE until up
         * or cancel.
         */
        private static final int NONE = 0, MOVE = 1, ZOOM = 2, ROTATE = 3;
        private final Bitmap bitmap;
        private final Matrix matrix = new Matrix();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * placed makes the first fit happen only once, so later size changes do not undo the
         * user's transforms.
         */
        private boolean selected, placed;
        private int mode = NONE;
        /**
         * Holds the previous touch position; each move applies only the change since the last
         * event.
         */
        private float lastX, lastY;

        StickerView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        }

        // Corners clockwise from top-left, then the centre, in view coordinates.
        private float[] points() {
            // Example: a 100 x 60 bitmap under an identity matrix gives corners (0,0), (100,0),
            // (100,60), (0,60) and centre (50,30).
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
            matrix.mapPoints(p);
            return p;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (!placed && w > 0 && h > 0) {
                // Fits the bitmap inside the view without enlarging it, then centres it. Example:
                // a 1000 x 500 bitmap in a 400 x 800 view gets scale min(1, 0.4, 1.6) = 0.4, so it
                // is drawn 400 x 200 at offset (0, 300).
                float scale = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
                matrix.setScale(scale, scale);
                matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
                placed = true;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            if (!selected) {
                return;
            }
            float[] p = points();
            // Joins corner i to the next corner, wrapping from the bottom-left back to the
            // top-left through modulo 8, so the frame follows rotation.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            // Remove sits at the top-left, rotate at the top-right and zoom at the bottom-right;
            // onTouchEvent tests the same points.
            drawHandle(canvas, removeIcon, p[0], p[1]);
            drawHandle(canvas, rotateIcon, p[2], p[3]);
            drawHandle(canvas, zoomIcon, p[4], p[5]);
        }

        private void drawHandle(Canvas canvas, Bitmap icon, float x, float y) {
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
        }

        private boolean onHandle(Bitmap icon, float x, float y, float hx, float hy) {
            // The hit area is an axis-aligned box of the icon's size centred on the corner. It
            // never matches while the sticker is unselected, so an unselected sticker can only be
            // grabbed by its bitmap.
            return selected && Math.abs(x - hx) <= icon.getWidth() / 2f && Math.abs(y - hy) <= icon.getHeight() / 2f;
        }

        private boolean onBitmap(float x, float y) {
            // Maps the touch back into bitmap coordinates, so the test follows rotation and scale;
            // a matrix that cannot be inverted counts as a miss.
            Matrix inverse = new Matrix();
            float[] p = {x, y};
            if (!matrix.invert(inverse)) {
                return false;
            }
            inverse.mapPoints(p);
            return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            float[] p = points();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (onHandle(removeIcon, x, y, p[0], p[1])) {
                        // removeView here is the enclosing layout's method. The sticker goes at
                        // once and the touch is consumed, so no move follows.
                        removeView(this);
                        return true;
                    }
                    // Handles are checked before the bitmap, so a handle overlapping the bitmap
                    // wins. A down on nothing returns false before lastX and lastY are updated.
                    if (onHandle(rotateIcon, x, y, p[2], p[3])) {
                        mode = ROTATE;
                    } else if (onHandle(zoomIcon, x, y, p[4], p[5])) {
                        mode = ZOOM;
                    } else if (onBitmap(x, y)) {
                        mode = MOVE;
                    } else {
                        return false;
                    }
                    select(this);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Rotation and zoom pivot on the centre as it stood before this event, as
                    // returned by points().
                    float cx = p[8], cy = p[9];
                    if (mode == MOVE) {
                        matrix.postTranslate(x - lastX, y - lastY);
                    } else if (mode == ZOOM) {
                        // Scales by the ratio of the distances from the centre. Example: the last
                        // touch 50 px from the centre and the current one 75 px away give a factor
                        // of 1.5. The positive check avoids dividing by zero, or scaling to zero,
                        // when a touch sits on the centre.
                        float before = (float) Math.hypot(lastX - cx, lastY - cy), now = (float) Math.hypot(x - cx, y - cy);
                        if (before > 0 && now > 0) {
                            matrix.postScale(now / before, now / before, cx, cy);
                        }
                    } else if (mode == ROTATE) {
                        // This is the angle swept around the centre between the last touch and the
                        // current one; atan2 gives radians, which are converted to degrees for
                        // postRotate.
                        double turn = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
                        matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mode = NONE;
                    break;
                default:
                    break;
            }
            // Stored after every handled event, including the down, so the first move measures
            // from the down point.
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
