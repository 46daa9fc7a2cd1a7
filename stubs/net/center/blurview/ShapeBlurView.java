// Stand-in for ShapeBlurView (net.center.blurview), which can't be had here: draws what lies behind it in the
// window, scaled down and back up (a cheap blur growing with the radius), under its overlay colour.
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private float blurRadius = 10;
    private int overlayColor = 0x33000000;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ShapeBlurView(Context context) { this(context, null); }

    public ShapeBlurView(Context context, AttributeSet attrs) { super(context, attrs); }

    public static Builder build(Context context) { return new Builder(); }

    public void refreshView(Builder builder) {
        blurRadius = builder.blurRadius;
        overlayColor = builder.overlayColor;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int scale = Math.max(2, (int) blurRadius / 2), w = getWidth() / scale + 1, h = getHeight() / scale + 1;
        if (getWidth() > 0 && getHeight() > 0) {
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(small);
            int[] at = new int[2];
            getLocationInWindow(at);
            c.scale(1f / scale, 1f / scale);
            c.translate(-at[0], -at[1]);
            capturing = true;
            try { getRootView().draw(c); } finally { capturing = false; }
            canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            small.recycle();
        }
        canvas.drawColor(overlayColor);
    }

    public static class Builder {
        private int blurMode;
        private float blurRadius = 10;
        private int overlayColor = 0x33000000;

        private Builder() {}

        public Builder setBlurMode(int mode) { blurMode = mode; return this; }
        public Builder setBlurRadius(float radius) { blurRadius = radius; return this; }
        public Builder setOverlayColor(int color) { overlayColor = color; return this; }
    }
}
