/*
 * Holds a single process-wide LRU cache of ImageDetails keyed by string, created when this class
 * is first initialized.
 */
package com.payu.assetprovider.imagecache;

import android.util.LruCache;

import com.payu.assetprovider.model.ImageDetails;

public final class ImageCache {
    public static final LruCache<String, ImageDetails> cache;
    public static final ImageCache instance = new ImageCache();

    static {
        // sizeOf is not overridden, so LruCache counts each entry as one and this is an entry
        // limit: a 256 MB heap gives 33554432 entries.
        final int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 8;
        cache = new LruCache<String, ImageDetails>(maxMemory) {

        };
    }
}
