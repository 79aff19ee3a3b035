/*
 * Opens the card scanner screen with a theme color and stores the caller's ScanResultListener in a
 * static field, so the opened screen can fetch it through getCallback() after launch returns.
 */
package com.payu.cardscanner;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.res.ResourcesCompat;

import com.payu.cardscanner.callbacks.ScanResultListener;

public final class CardScannerLauncher {
    public static final CardScannerLauncher INSTANCE = new CardScannerLauncher();

    // Theme color passed to the scanner screen; resolved once on first launch
    public static int themeColor = -1;
    public static ScanResultListener callback = null;

    public final ScanResultListener getCallback(){
        return callback;
    }

    public final void launch(Context context, ScanResultListener callback){

        // -1 marks the color as unresolved, so if the color resource itself resolved to -1 (opaque
        // white as an ARGB int), it would be looked up again on every launch.
        if(themeColor == -1){
            themeColor = ResourcesCompat.getColor(context.getResources(), R.color.payu_color_25272c, context.getTheme());
        }
        Intent intent = new Intent(context, CardScannerActivity.class);
        intent.putExtra("color", themeColor);
        // A second launch before a result arrives replaces the earlier caller's listener.
        CardScannerLauncher.callback = callback;
        context.startActivity(intent);
    }
}
