/*
 * Replaces RealtimeBlurView's drawing step so the blurred bitmap, and then the overlay colour, are
 * both painted into a rounded rectangle that fills the view, with 20-pixel corner radii. The paint
 * and rectangle are kept as fields and reused on every draw.
 */
package com.lansavan.app.commonUtils.blurGlassUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;

public class CustomShapeBlurView extends RealtimeBlurView {
    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * rect keeps left and top at 0, and right and bottom are reset to the view size on each draw.
     */
    Paint paint = new Paint();
    RectF rect = new RectF();

    @Override protected void drawBlurredBitmap(Canvas c, Bitmap bmp, int color) {
        // A null bitmap draws nothing at all, not even the overlay colour.
        if (bmp != null) {
            rect.right = getWidth();
            rect.bottom = getHeight();
            paint.reset();
            paint.setAntiAlias(true);
            BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // The shader is scaled to stretch the bitmap over the view. For example, a 100x50
            // bitmap in a 400x200 view gets a scale of 4 by 4.
            matrix.postScale(rect.width()/bmp.getWidth(), rect.height()/bmp.getHeight());
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            c.drawRoundRect(rect, 20f, 20f, paint);
            // The reset clears the shader, so the second pass fills the same rounded shape with
            // the flat overlay colour on top of the blur.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(color);
            c.drawRoundRect(rect, 20f, 20f, paint);
        }
    }
}
