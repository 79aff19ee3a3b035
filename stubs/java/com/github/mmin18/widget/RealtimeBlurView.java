// Stand-in for RealtimeBlurView's com.github.mmin18.widget.RealtimeBlurView: a view meant to blur
// what lies behind it. The stand-in blurs nothing: it hands drawBlurredBitmap a plain transparent
// bitmap and the overlay colour (the realtimeOverlayColor attribute, #AAFFFFFF by default).
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    private final Paint paint = new Paint();
    private final Rect dst = new Rect();
    private int overlayColor = 0xAAFFFFFF;
    private Bitmap blurredBitmap;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("realtimeOverlayColor", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            try {
                overlayColor = a.getColor(0, overlayColor);
            } finally {
                a.recycle();
            }
        }
    }

    public void setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredBitmap == null) {
            blurredBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            blurredBitmap.eraseColor(Color.TRANSPARENT);
        }
        drawBlurredBitmap(canvas, blurredBitmap, overlayColor);
    }

    /** Draws the (here unblurred, transparent) bitmap over the view, then the overlay colour. */
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            dst.right = getWidth();
            dst.bottom = getHeight();
            canvas.drawBitmap(blurredBitmap, null, dst, null);
        }
        paint.setColor(overlayColor);
        canvas.drawRect(dst, paint);
    }
}
