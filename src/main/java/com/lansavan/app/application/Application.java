/*
 * Sets up process-wide services when the app starts. onCreate creates the notification channel on
 * Android 8.0 and above and installs a Calligraphy interceptor into ViewPump so inflated text uses
 * a default font. It then builds the single ObjectBox store from ObjectBoxModel and keeps it in
 * boxStore for getBoxStore, and finally requests a security provider update on versions below API
 * 20.
 */
package com.lansavan.app.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.security.ProviderInstaller;
import com.lansavan.app.ObjectBoxModel;
import com.lansavan.app.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

public class Application extends MultiDexApplication {

    /**
     * Holds null until onCreate assigns it. getBoxStore returns this same instance.
     */
    public BoxStore boxStore;
    @Override
    public void onCreate() {
        super.onCreate();

        createServiceNotificationChannel();


        /**
         * Replacing the default font for the whole app
         */
        ViewPump.Builder viewPumpBuilder = ViewPump.builder();
        viewPumpBuilder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Nunito-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                        .build()));


        ViewPump.init(viewPumpBuilder.build());

        // androidContext must be set before build(), so the store is opened with the application's
        // context. The context comes from the Application itself, so it is not tied to any single
        // activity.
        BoxStoreBuilder boxStoreBuilder = ObjectBoxModel.createBoxStoreBuilder();
        boxStoreBuilder.androidContext(Application.this);
        boxStore = boxStoreBuilder.build();

        installSecurityProvider();

    }

    /**
     * Channels exist only from API 26. Notifications posted to this channel must use the same id
     * string, "exampleServiceChannel".
     */
    private void createServiceNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "exampleServiceChannel",
                    "Example Service Channel",
                    NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    private void installSecurityProvider() {
        // Runs only below API 20. Both listener callbacks are empty, so whether the install
        // succeeds or fails changes nothing here, and any exception is printed while startup
        // continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                ProviderInstaller.installIfNeededAsync(getApplicationContext(), new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public void onProviderInstalled() {

                    }

                    @Override
                    public void onProviderInstallFailed(int i, Intent intent) {

                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null if called before onCreate has built the store.
     */
    public BoxStore getBoxStore() {
        return this.boxStore;
    }
}
