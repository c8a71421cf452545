package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker library's StickerView, which no registry here serves. Stickers are
 * drawn over the view's children, so a capture of the view holds them. A touched sticker is
 * selected and drags with the finger; the icons at its corners delete, zoom and flip it; a second
 * tap within the double-tap time is a double tap. While locked nothing moves and no icon shows.
 * A touch on no sticker is left to the views below.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private boolean locked;
    private boolean constrained;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private float downX, downY;
    private boolean moved;
    private Sticker lastTappedSticker;
    private long lastTapTime;

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Adds the sticker in the middle, its longer side a third of the view's shorter side, and
     * selects it. Before the view has a size, the add waits for the layout.
     */
    public void addSticker(final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        float scale = Math.min(getWidth(), getHeight()) / 3f / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight()));
        Matrix matrix = sticker.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        stickers.remove(sticker);
        handlingSticker = null;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
    }

    /**
     * Scales the selected sticker about its centre by how much farther the finger now is from
     * that centre than where it went down.
     */
    void zoomCurrentSticker(MotionEvent event) {
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        PointF center = handlingSticker.getMappedCenter();
        float downDistance = (float) Math.hypot(downX - center.x, downY - center.y);
        if (downDistance > 0) {
            // Only the change in distance from the centre is used, so the sticker scales but never
            // turns, whereas the library's zoom icon rotates the sticker by the change in angle as
            // well as scaling it.
            float ratio = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y) / downDistance;
            matrix.postScale(ratio, ratio, center.x, center.y);
        }
        invalidate();
    }

    void zoomFinished() {
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    void flipCurrentSticker() {
        handlingSticker.getMatrix().preScale(-1, 1, handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(handlingSticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !locked) {
            float[] c = handlingSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, handlingSticker);
            }
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.contains(handlingSticker, x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // Only the first pointer is followed here: a second finger neither pinches nor rotates the
        // sticker, whereas the library's view zooms and rotates a sticker with two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    handlingSticker = findSticker(x, y);
                }
                invalidate();
                if (handlingSticker == null) {
                    return false;
                }
                downMatrix.set(handlingSticker.getMatrix());
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionDown(this, event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (handlingSticker != null) {
                    moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(x - downX, y - downY);
                    if (constrained) {
                        keepInside(handlingSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                    currentIcon = null;
                } else if (handlingSticker != null && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(handlingSticker);
                        tapped(handlingSticker, event.getEventTime());
                    }
                }
                return true;
        }
        return true;
    }

    private void tapped(Sticker sticker, long time) {
        if (sticker == lastTappedSticker && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastTappedSticker = null;
            onStickerOperationListener.onStickerDoubleTapped(sticker);
        } else {
            lastTappedSticker = sticker;
            lastTapTime = time;
        }
    }

    /**
     * Moves the sticker back so that its centre stays inside the view.
     */
    private void keepInside(Sticker sticker) {
        PointF center = sticker.getMappedCenter();
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }
}
