/*
 * Lets the view's background show everywhere except a transparent rounded-rectangle window over
 * the child clSurfacePreview. onFinishInflate prepares the paints, the path and the child
 * reference. onLayout then copies the child's edges into rect, and onDraw turns rect into a path
 * with 10dp corners and clears it. Those fields are set only in onFinishInflate, so drawing relies
 * on the view being inflated from XML. onDraw also needs onLayout to have run first.
 */
package com.payu.cardscanner.customOverlayView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.payu.cardscanner.ViewIds;
import cardscanner.validation.DimensUtil;

import java.util.LinkedHashMap;

public final class CustomConstraintLayout extends ConstraintLayout {
    public Paint mBackgroundPaint;
    public Paint parentPaint;
    public Path path;
    public ConstraintLayout clSurfaceView;
    public RectF rect;
    public int bgcolor;

    public final void setMBackgroundPaint(Paint mBackgroundPaint) {
        this.mBackgroundPaint = mBackgroundPaint;
    }

    public final void setRect(RectF rect) {
        this.rect = rect;
    }

    public final void setPath(Path path) {
        this.path = path;
    }

    public final void setClSurfaceView(ConstraintLayout clSurfaceView) {
        this.clSurfaceView = clSurfaceView;
    }

    public final int getBgcolor() {
        return this.bgcolor;
    }

    public final void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public final void setParentPaint(Paint parentPaint) {
        this.parentPaint = parentPaint;
    }

    public CustomConstraintLayout(Context context) {
        super(context);
        new LinkedHashMap<>();
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap<>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Layer type 2 draws this view into an offscreen hardware layer. The CLEAR paint in onDraw
        // then erases pixels of that layer only, leaving them transparent instead of black.
        this.setLayerType(2, (Paint) null);
        this.setMBackgroundPaint(new Paint());
        this.setPath(new Path());
        Drawable background = this.getBackground();
        if (background instanceof ColorDrawable) {
            // Only a plain ColorDrawable background is read. Any other drawable leaves bgcolor at
            // 0.
            this.bgcolor = ((ColorDrawable) background).getColor();
        }

        this.setParentPaint(new Paint());
        this.getParentPaint().setColor(this.bgcolor);
        this.getParentPaint().setStyle(Paint.Style.FILL);
        this.getParentPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // Clearing mode punches the rounded preview window out of the background
        this.getMBackgroundPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The inflated layout must contain a ConstraintLayout with this id, because of the cast
        // here and because onLayout reads its edges.
        this.setClSurfaceView((ConstraintLayout) this.findViewById(ViewIds.clSurfacePreview));
        // ViewGroups skip onDraw by default. Without this line the window would never be cleared.
        this.setWillNotDraw(false);
        this.requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getLeft, getTop, getRight and getBottom are relative to the child's parent, so rect
        // matches this view's canvas when clSurfacePreview is a direct child. Rect is rebuilt on
        // every layout pass, so the window follows size changes.
        this.setRect(new RectF((float) this.getClSurfaceView().getLeft(), (float) this.getClSurfaceView().getTop(), (float) this.getClSurfaceView().getRight(), (float) this.getClSurfaceView().getBottom()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The eight entries are the x and y radius for each of the four corners. All of them equal
        // dpToPx(10), so every corner is circular rather than elliptical.
        float[] radii = new float[]{(float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10), (float) DimensUtil.INSTANCE.dpToPx(this.getContext(), 10)};
        // The path is reset before adding, so repeated draws replace the shape instead of stacking
        // another rounded rectangle onto it.
        this.getPath().reset();
        this.getPath().addRoundRect(this.getRect(), radii, Path.Direction.CW);
        if (canvas != null) {
            canvas.drawPath(this.getPath(), this.getMBackgroundPaint());
        }
    }

    public final RectF getRect() {
        return this.rect;
    }

    public final Paint getMBackgroundPaint() {
        return this.mBackgroundPaint;
    }

    public final Paint getParentPaint() {
        return this.parentPaint;
    }

    public final Path getPath() {
        return this.path;
    }

    public final ConstraintLayout getClSurfaceView() {
        return this.clSurfaceView;
    }
}
