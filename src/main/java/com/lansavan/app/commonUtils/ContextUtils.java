package com.lansavan.app.commonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language stored under the preference "currentLanguageCode" to a context. An
 * empty preference falls back to the device language.
 */
public class ContextUtils {

    /**
     * Used in attachBaseContext: returns a context whose resources use the stored language, so the
     * screen's strings come from that language's values.
     */
    public static Context wrapContext(Context context) {
        Locale locale = new Locale(getLanguage(context));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * The device language, read from the system configuration, so a language chosen in the app
     * does not change it. For example "en" or "hi".
     */
    public static String getDefaultLanguageCode(Context context) {
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    /**
     * The stored app language, or the device language while none is stored.
     */
    public static String getLanguage(Context context) {
        String code = AppUtils.getPreference("currentLanguageCode", "", context);
        if (code.length() == 0) {
            return getDefaultLanguageCode(context);
        }
        return code;
    }

    /**
     * Switches the running activity's resources to the language now; screens started later pick
     * it up through wrapContext once the code is stored.
     */
    public static void setLocale(Activity activity, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
