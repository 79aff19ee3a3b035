package com.lansavan.app;

/**
 * Attribute sets read with obtainStyledAttributes, laid out like the library styleables they
 * mirror: framework attributes first, then the app's, each set sorted by attribute id.
 */
public final class AppStyleables {

    /**
     * Mirrors the mediarouter MediaRouteButton styleable: index 2 is the cast icon drawable
     * (externalRouteEnabledDrawable) of the MediaRouter theme.
     */
    public static final int[] MediaRouteButton = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.externalRouteEnabledDrawable
    };
}
