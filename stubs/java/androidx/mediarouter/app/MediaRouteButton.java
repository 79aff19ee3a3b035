// Stand-in for androidx.mediarouter's androidx.mediarouter.app.MediaRouteButton: the cast button.
// It draws its remote indicator drawable (nothing until one is set); with no routes there is
// nothing to choose, so a click does nothing.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteButton extends View {

    private MediaRouteSelector selector = MediaRouteSelector.EMPTY;
    private Drawable remoteIndicator;

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRouteSelector getRouteSelector() {
        return selector;
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector != null ? selector : MediaRouteSelector.EMPTY;
    }

    public void setRemoteIndicatorDrawable(Drawable drawable) {
        remoteIndicator = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remoteIndicator != null) {
            int w = remoteIndicator.getIntrinsicWidth() > 0 ? Math.min(remoteIndicator.getIntrinsicWidth(), getWidth()) : getWidth();
            int h = remoteIndicator.getIntrinsicHeight() > 0 ? Math.min(remoteIndicator.getIntrinsicHeight(), getHeight()) : getHeight();
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            remoteIndicator.setBounds(left, top, left + w, top + h);
            remoteIndicator.draw(canvas);
        }
    }
}
