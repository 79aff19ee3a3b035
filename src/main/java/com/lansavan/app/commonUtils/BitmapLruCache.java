/*
 * Gives Volley's ImageLoader an in-memory bitmap cache that evicts least recently used entries
 * once their total byte size passes a limit derived from the screen size.
 */
package com.lansavan.app.commonUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

class BitmapLruCache extends LruCache<String, Bitmap>
        implements ImageLoader.ImageCache {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
    public BitmapLruCache(Context ctx) {
        this(getCacheSize(ctx));
    }
    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Measures each entry in bytes, so maxSize is a byte budget; a 100-pixel-tall bitmap with
        // 4,096 row bytes counts as 409,600.
        return value.getRowBytes() * value.getHeight();
    }
    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }
    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
    // Returns a cache size equal to approximately three screens worth of images.
    public static int getCacheSize(Context ctx) {
        final DisplayMetrics displayMetrics = ctx.getResources().
                getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        // 4 bytes per pixel
        final int screenBytes = screenWidth * screenHeight * 4;
        // For a 1080 by 1920 screen: 1080 * 1920 * 4 = 8,294,400 bytes, times 3 gives a budget of
        // 24,883,200 bytes.
        return screenBytes * 3;
    }
}
