package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's BitmapStickerIcon: a drawable shown at one corner of the
 * selected sticker (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom) whose touches go to
 * its icon event.
 */
public class BitmapStickerIcon {
    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    private float radius() {
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    /**
     * Where the icon stands: its corner of the sticker, in view coordinates.
     */
    private float[] centre(Sticker sticker) {
        float[] corners = sticker.getMappedCorners();
        return new float[]{corners[position * 2], corners[position * 2 + 1]};
    }

    void draw(Canvas canvas, Sticker sticker) {
        float[] c = centre(sticker);
        float r = radius();
        drawable.setBounds((int) (c[0] - r), (int) (c[1] - r), (int) (c[0] + r), (int) (c[1] + r));
        drawable.draw(canvas);
    }

    boolean contains(Sticker sticker, float x, float y) {
        float[] c = centre(sticker);
        float dx = x - c[0], dy = y - c[1];
        return dx * dx + dy * dy <= radius() * radius();
    }
}
