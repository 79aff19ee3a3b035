package com.lansavan.app.commonUtils.imageUtils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for profile pictures, loaded from a URL or a Uri: logs a failed load with what it
 * tried to load. It returns false in both cases, so Glide still shows the image, or the
 * placeholder when the load failed.
 */
public class ImageLoadListener implements RequestListener<Object, GlideDrawable> {

    private Context context;

    public ImageLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
        Log.e("ImageLoadListener", (context != null ? context.getClass().getSimpleName() : "") + " could not load " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
