/*
 * Static helpers for an Android app, grouped around the app's default SharedPreferences, screen
 * and device queries, input checks, text and number formatting, and a latency report.
 * savePreference and getPreference underlie the referral code, the login check and the stored
 * state code. clearUserData blanks the profile and token keys that isLoggedIn reads, and logout
 * calls it before opening the home screen. A latency report runs in order: pingLatency, then a
 * geolocation fetch on a background thread, then a Volley POST on the main thread. That POST uses
 * the shared retry policy and the current OAuth token.
 */
package com.lansavan.app.commonUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.browser.customtabs.CustomTabsIntent;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lansavan.app.AppStyleables;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.commonPojos.LocationDetailsPojo;
import com.lansavan.app.commonUtils.commonPojos.StatePojo;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.oauthUtils.Token;
import com.lansavan.app.fcm.FcmTokenRegistrar;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Every member is static except reportLatency, so callers need an AppUtils instance only to start
 * a latency report.
 */
public class AppUtils {

    /**
     * Maps each magnitude threshold to its suffix, sorted by key, so formatCompactNumber can pick
     * the largest threshold not above a value with floorEntry.
     */
    private static final NavigableMap<Long, String> magnitudeSuffixes = new TreeMap<>();

    static {
        magnitudeSuffixes.put(1_000L, "k");
        magnitudeSuffixes.put(1_000_000L, "M");
        magnitudeSuffixes.put(1_000_000_000L, "G");
        magnitudeSuffixes.put(1_000_000_000_000L, "T");
        magnitudeSuffixes.put(1_000_000_000_000_000L, "P");
        magnitudeSuffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Styles the whole string with the bundled Nunito font and red text. An empty string makes
     * setSpan throw, because exclusive-exclusive spans cannot have zero length.
     */
    public static SpannableString makeStyledText(Context context, String inputText) {

        SpannableString spannableString = new SpannableString(inputText);

        spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/Nunito-Regular.ttf")), 0, inputText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, inputText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Counts a screen as tall when height is at least twice the width in pixels.
     */
    public static boolean isTallScreen(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        try {
            // This is integer division, so 2340 / 1080 gives 2 (tall) and 1920 / 1080 gives 1 (not
            // tall). A zero width throws ArithmeticException, which the catch turns into false.
            int ratio = screenHeight / screenWidth;
            if (ratio >= 2) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * On API 31 (S) and later, a PendingIntent must state its mutability, so FLAG_MUTABLE is ORed
     * in there. Older versions get the flags unchanged.
     */
    public static int withMutableFlag(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return flags | PendingIntent.FLAG_MUTABLE;
        }
        return flags;
    }

    public static void applyRetryPolicy(com.android.volley.Request<?> request) {
        // Uses a 40-second timeout, one retry and a backoff multiplier of 1.0, so the retry also
        // waits 40 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(40000, 1,
                1.0f));
    } // end applyRetryPolicy

    /**
     * Looks in the root of the assets for the first file whose name contains "referral". It stores
     * that file's first line under the key that getReferralCode reads. Without such a file,
     * nothing is saved.
     */
    public static void saveReferralCodeFromAssets(Context context) {

        if (context == null) {
            return;
        }

        String[] filesList = new String[0];
        String fileName = "";
        BufferedReader in = null;

        try {

            filesList = context.getAssets().list("");

            for (String list : filesList) {
                if (list.contains("referral")) {
                    fileName = list;
                    break;
                }
            }
            if (fileName.length() == 0) {
                return;
            }

            // The inner catch logs a read failure without ending the method, and the outer finally
            // still closes the reader if it was opened.
            try {
                in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8));
                String referralCode = in.readLine();
                savePreference("REFFERAL_CODE", referralCode, context);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the FCM token and the stored session before starting the home screen. The current
     * activity is not finished here.
     */
    public static void logout(Activity context) {
        if (context == null) {
            return;
        }
        FcmTokenRegistrar.clearFcmToken(context);
        clearUserData(context);
        context.startActivity(new Intent(context, HomeScreenNewActivity.class));
    }

    /**
     * Closes every activity of the app's task when the user confirms leaving it. Screens left
     * under the home screen, e.g. by a logout that started a new one, then go with it.
     */
    public static void onAppExit(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.finishAffinity();
    }

    /**
     * Run right after setContentView: keeps the screen on while the screen is shown, as playback
     * and long uploads need.
     */
    public static void setupActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Writes empty strings instead of removing the keys. isLoggedIn treats an empty profile string
     * as logged out.
     */
    public static void clearUserData(Activity mContext) {

        if (mContext == null) {
            return;
        }

        SharedPreferences sharedPreferenceObj = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferenceObj.edit();

        editor.putString(ApiUrls.tokenHeaderName, "");
        editor.putString(ApiUrls.userDetailsHeaderName, "");
        editor.putString("IS_Subscribe_Event", "");
        editor.putString("Is_any_download_in_progress", "");
        editor.putString("IS_User_Details_Event_Send", "");
        editor.putString("reminded_movies_array_list", "");
        editor.putString("referUrl", "");
        editor.putString("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION", "");
        editor.putString("IsShowTermsDialogReferAndEarn", "");
        // commit writes synchronously, so the cleared values are saved before logout starts the
        // next screen.
        editor.commit();

    }

    /**
     * Logged in means all of the following: a stored profile JSON, a parsed UserInfo with a
     * non-null id, and an OAuth token that has not expired. Malformed profile JSON makes Gson
     * throw, and nothing here catches it.
     */
    public static boolean isLoggedIn(Activity context) {
        String profileDataString = getPreference(ApiUrls.userDetailsHeaderName, "", context);
        if (profileDataString.length() == 0) {
            return false;
        }

        Gson gson = new Gson();
        UserInfo profileData = gson.fromJson(profileDataString, UserInfo.class);

        if (profileData == null || profileData.getId() == null) {
            return false;
        }

        Token token = OAuthUtils.getToken(context);
        if (token == null) {
            return false;
        } else return !token.isExpired();
    }

    /**
     * Shows the bottom-sheet notice only when no active network is connected or connecting. Any
     * exception, including a missing Retry button, is swallowed, so the call never throws.
     */
    public static void showNoConnectionDialog(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if (!isConnected) {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                View view = inflater.inflate(R.layout.row_layout_for_no_connection_dialog, null);

                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomSheetDialog);

                dialog.setContentView(view);
                dialog.show();

                Button btnRetry = dialog.findViewById(R.id.btnRetry);
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Retry only dismisses the sheet; it does not check the connection again.
                        dialog.dismiss();
                    }
                });

            }
        } catch (Exception ex) {

        }


    }

    /**
     * Accepts exactly ten digits with the first one 6, 7, 8 or 9, e.g. "9876543210". Spaces, a
     * leading "+" or a country code make it fail.
     */
    public static boolean isValidPhone(String phone) {
        String emailRegex = "^([6789]\\d{9})$";
        Pattern emailPattern = Pattern.compile(emailRegex);
        return emailPattern.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        String emailRegex = "^([a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,10})$";
        Pattern pattern = Pattern.compile(emailRegex);
        return pattern.matcher(email).matches();
    }

    /**
     * Compares the fully qualified class name against every running service the ActivityManager
     * reports.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        // Without a context, assume that the service is running.
        if (context == null) return true;

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the isNotPhone boolean resource, whose value depends on the resource set chosen for
     * the device.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isNotPhone);
    }

    /**
     * The keyboard is hidden through the focused view's window token. With no focused view,
     * nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * After trimming, the name must start with a letter. Each apostrophe, comma, period, space or
     * hyphen must be followed by a letter or a space. "O'Neil" and "Mary Ann" pass, "Ann--Marie"
     * fails, and a null name throws.
     */
    public static boolean isValidName(String name) {
        name = name.trim();
        String regex = "^[a-zA-Z](?:[a-zA-Z]|[',. -][a-zA-Z ])*$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(name).matches();
    }

    /**
     * Runs on the shared thread pool instead of the default serial executor, so it does not wait
     * behind other AsyncTasks. The empty string argument is not read by the task.
     */
    public void reportLatency(String host, String geoUrl, String pushUrl, String pingCount, Context context) {
        LatencyReportTask latencyReportTask = new LatencyReportTask(host, geoUrl, pushUrl, pingCount, context);
        latencyReportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public static void openCustomTab(Uri uri, Context context) {

        // If launching the custom tab throws, the URI goes to a plain ACTION_VIEW intent. A
        // failure there is not caught.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        try {
            customTabsIntent.launchUrl(context, uri);
        } catch (Exception ex) {
            ex.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        }

    }

    /**
     * Replaces every character that still has at least four characters after it. "1234567890"
     * becomes "XXXXXX7890", and strings of four or fewer characters come back unchanged.
     */
    public static String maskAllButLast4(String s) {
        return s.replaceAll(".(?=.{4})", "X");
    }

    /**
     * Uses the system display density, not a context's, and truncates. 10 dp at density 2.75 gives
     * 27.5, which becomes 27 px.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int px = (int) (dp * density);
        return px;
    }

    public static void savePreference(String key, String value, Context c) {
        if (c == null) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply writes in the background; the new value is visible to getPreference at once in the
        // same process.
        editor.apply();
    } // end method savePreference

    /**
     * Holds its inputs in fields because doInBackground uses host, pingCount and geoUrl, while
     * onPostExecute uses pushUrl and context.
     */
    private static class LatencyReportTask extends AsyncTask<String, String, String> {

        String host;
        String pingCount;
        String geoUrl;
        String pushUrl;
        Context context;

        public LatencyReportTask(String host, String geoUrl, String pushUrl, String pingCount, Context context) {
            this.host = host;
            this.pingCount = pingCount;
            this.context = context;
            this.geoUrl = geoUrl;
            this.pushUrl = pushUrl;
        }

        @Override
        protected String doInBackground(String... strings) {

            // Starts as an empty object, so any failure before the geolocation response is parsed
            // gives the result "{}".
            JSONObject jsonObject = new JSONObject();
            try {
                // Blocks this background thread until the ping command finishes.
                String latencyData = pingLatency(host, pingCount);

                if (geoUrl == null || geoUrl.isEmpty()) {
                    // A missing geolocation URL falls back to ipapi.co's JSON endpoint.
                    geoUrl = "https://ipapi.co/json";
                }

                Request request = new Request.Builder()
                        .url(geoUrl)
                        .build();

                // OkHttp's execute is synchronous, which is allowed here because doInBackground
                // runs off the main thread.
                String jsonString = new OkHttpClient().newCall(request).execute().body().string();
                jsonObject = new JSONObject(jsonString);
                // Adds the raw ping summary line to the geolocation JSON under "latencyData".
                jsonObject.put("latencyData", latencyData);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return jsonObject.toString();
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                StringRequest _request;
                _request = new StringRequest(com.android.volley.Request.Method.POST, pushUrl, new Response.Listener<String>() {

                    // The response and the error are both ignored, so a failed push is not
                    // reported to the user.
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {

                        Map<String, String> params = new HashMap<String, String>();

                        // The bearer header is added only when a token with a non-null access
                        // token is stored; otherwise the request goes without authorization.
                        if (OAuthUtils.getToken(context) != null && OAuthUtils.getToken(context).getAccessToken() != null) {
                            params.put("authorization", "bearer " + OAuthUtils.getToken(context).getAccessToken());
                        }
                        return params;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();

                        params.put("platform", "android");
                        // The JSON string is sent as a single form field, not as the request body.
                        params.put("latencyResult", result);

                        return params;
                    }
                };
                applyRetryPolicy(_request);

                // The request is queued under the tag "latency_push" on the app-wide Volley queue.
                VolleySingleton.getInstance(context).addToRequestQueue(_request, "latency_push");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } // end method onPostExecute
    } // end subclass LatencyReportTask

    /**
     * Uppercases only the first character and leaves the rest as is. Null or empty input becomes
     * "", so getDeviceInfo never stores null for a Build field.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Shortens a count to at most one decimal with a magnitude suffix. 999 stays "999", 1000 gives
     * "1k", 1234567 gives "1.2M", 15000 gives "15k", and -1500 gives "-1.5k".
     */
    public static String formatCompactNumber(long value) {
        // Long.MIN_VALUE cannot be negated, so step one up first
        if (value == Long.MIN_VALUE) {
            return formatCompactNumber(Long.MIN_VALUE + 1);
        }
        if (value < 0) {
            return "-" + formatCompactNumber(-value);
        }
        if (value < 1000) {
            return Long.toString(value);
        }

        // Values of 1000 or more always find an entry because 1000 is the smallest key.
        // Long.MAX_VALUE maps to "E".
        Map.Entry<Long, String> entry = magnitudeSuffixes.floorEntry(value);
        Long divideBy = entry.getKey();
        String suffix = entry.getValue();

        // value in tenths of the chosen unit
        long truncated = value / (divideBy / 10);
        // A decimal is shown only below 10 units and only when the tenths digit is non-zero. For
        // 1234567: 1234567 / 100000 = 12, and 1.2 != 1, so the result is "1.2M". For 15000,
        // truncated is 150, which is not below 100, so it prints 150 / 10 = 15.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Returns the whole-day gap between today's calendar date and that of endDate, written as e.g.
     * "3 Days". A past end date gives a negative count. endDate must match "yyyy-MM-dd hh:mm"; if
     * it cannot be parsed, its Date stays null, the later use throws, and "" is returned.
     */
    public static String daysUntil(String endDate) {
        try {
            Date now = new Date();

            String pattern = "yyyy-MM-dd hh:mm";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            String date = simpleDateFormat.format(now);

            Date currentDate = null, ActualEndDate = null, today = null;
            try {
                currentDate = simpleDateFormat.parse(date);

                ActualEndDate = simpleDateFormat.parse(endDate);
                today = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            int startMonth = 0, startDate = 0, startYear = 0;
            // currentDate and today both come from the current time after a round trip through the
            // same format, so this branch only picks whichever is later as the start day.
            if (currentDate.after(today)) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                startYear = calendar.get(Calendar.YEAR);
                startMonth = calendar.get(Calendar.MONTH);
                startDate = calendar.get(Calendar.DAY_OF_MONTH);
            } else {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);
                startYear = calendar.get(Calendar.YEAR);
                startMonth = calendar.get(Calendar.MONTH);
                startDate = calendar.get(Calendar.DAY_OF_MONTH);
            }


            int endDateMonth = 0, endDateDate = 0, endDateYear = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(ActualEndDate);
            endDateYear = calendar.get(Calendar.YEAR);
            endDateMonth = calendar.get(Calendar.MONTH);
            endDateDate = calendar.get(Calendar.DAY_OF_MONTH);

            //Set the dates to two calendar objects
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            // clear() removes the time fields, so both calendars sit at midnight and only year,
            // month and day count.
            startCal.clear();
            startCal.set(startYear, startMonth, startDate);
            endCal.clear();
            endCal.set(endDateYear, endDateMonth, endDateDate);
            //Get the difference in days
            float diff = endCal.getTimeInMillis() - startCal.getTimeInMillis();

            float totalDays = diff / (24 * 60 * 60 * 1000);
            // Rounding absorbs an hour gained or lost at a daylight-saving change. For example, 71
            // hours is 2.96 days, which rounds to 3.
            return Math.round(totalDays) + " Days";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Fills the map in order inside one try, so an exception part-way returns only the entries
     * already added. Build fields go through capitalize. The app version name and code are fixed
     * strings here, not read from the package.
     */
    public static HashMap<String, String> getDeviceInfo(Context context) {
        HashMap<String, String> deviceInfo = new HashMap<>();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;

            deviceInfo.put("MODEL", capitalize(Build.MODEL));
            deviceInfo.put("MANUFACTURER", capitalize(Build.MANUFACTURER));
            deviceInfo.put("BOARD", capitalize(Build.BOARD));
            deviceInfo.put("BOOTLOADER", capitalize(Build.BOOTLOADER));
            deviceInfo.put("BRAND", capitalize(Build.BRAND));
            deviceInfo.put("CPU_ABI", capitalize(Build.CPU_ABI));
            deviceInfo.put("CPU_ABI2", capitalize(Build.CPU_ABI2));
            deviceInfo.put("DEVICE", capitalize(Build.DEVICE));
            deviceInfo.put("DISPLAY", capitalize(Build.DISPLAY));
            deviceInfo.put("FINGERPRINT", capitalize(Build.FINGERPRINT));
            deviceInfo.put("HARDWARE", capitalize(Build.HARDWARE));
            deviceInfo.put("HOST", capitalize(Build.HOST));
            deviceInfo.put("ID", capitalize(Build.ID));
            deviceInfo.put("SERIAL", capitalize(Build.SERIAL));
            deviceInfo.put("PRODUCT", capitalize(Build.PRODUCT));
            deviceInfo.put("OS_VERSION", capitalize(Build.VERSION.RELEASE));
            deviceInfo.put("VERSION", Build.VERSION.SDK_INT + "");
            deviceInfo.put("AppV", "1.7.2");
            deviceInfo.put("VERSIONCode", "36");

            long stroageSize = getStorageSizeMb();

            // Total data-partition size in decimal megabytes, from getStorageSizeMb.
            deviceInfo.put("LansavanExt1", stroageSize + "");

            deviceInfo.put("Plat", "ANDROID");
            deviceInfo.put("SCREEN_SIZE", (getScreenWidth(context) + " x " + getScreenHeight(context)));
            deviceInfo.put("SCREEN_DPI", density + "");
            deviceInfo.put("RAM", getTotalRamMb(context) + "");
            deviceInfo.put("DEVICE_LANGUAGE", Locale.getDefault().getDisplayLanguage());
            deviceInfo.put("OPEN_GL_VERSION", getGlEsVersion(context) + "");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Reparses a 24-hour "yyyy-MM-dd HH:mm" string into outputFormat, using the default locale. If
     * parsing or formatting fails, the input string is returned unchanged.
     */
    public static String formatDateTime(String inputDate, String outputFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat);
        String outputDateStr = "";
        try {
            Date date = simpleDateFormat.parse(inputDate);
            outputDateStr = outputDateFormat.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            outputDateStr = inputDate;
        }
        return outputDateStr;
    }

    /**
     * Reads the whole file in 1 KB chunks. Any failure, such as a missing file, returns null
     * instead of throwing. try-with-resources closes the stream either way.
     */
    public static byte[] readFileBytes(File file) {

        byte[] finalByteArray = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int readNum; (readNum = fis.read(buf)) != -1; ) {
                bos.write(buf, 0, readNum);
            }
            finalByteArray = bos.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return finalByteArray;
    }

    /**
     * Runs the system ping binary and returns the first output line containing "avg", not a
     * number. If no such line appears, it returns null.
     */
    public static String pingLatency(String host, String count) {
        String command = "/system/bin/ping -c " + count + " " + host;
        String result = "";
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // read up to the summary line holding the average round-trip time
            result = reader.readLine();
            while (result != null) {
                if (result.length() > 0 && result.contains("avg")) {
                    break;
                }
                result = reader.readLine();
            }
            // Parses the average from a line such as "rtt min/avg/max/mdev = 10.1/20.2/30.3/1.0
            // ms". Cutting at "=" and then after the first '/' leaves "20.2/30.3/1.0 ms", and
            // cutting at the next '/' gives "20.2". A line that does not fit this shape throws,
            // which is only logged.
            int start = result.indexOf("=");
            int end = result.length();
            String stats = result.substring(start, end).trim();
            start = stats.indexOf('/') + 1;
            end = stats.length();
            stats = stats.substring(start, end).trim();
            start = 0;
            end = stats.indexOf('/');
            String x = stats.substring(start, end);
            double avg = Double.valueOf(x).doubleValue();
        } catch (Exception ex) {
            Log.v("LatencyTest", "getLatency: EXCEPTION");
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Destroying the process in finally ends the ping even when reading failed part-way.
            if (process != null) {
                process.destroy();
            }
        }

        return result;

    }

    public static Drawable getMediaRouteDrawable(Context context) {

        // Wraps the context in the MediaRouter theme so the mediaRouteButtonStyle attribute
        // resolves against that theme's values.
        Context myContext = new ContextThemeWrapper(context, R.style.Theme_MediaRouter);
        TypedArray typedArray = myContext.obtainStyledAttributes(
                null, AppStyleables.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);
        Drawable routeImg = typedArray.getDrawable(2);
        // TypedArray instances are pooled, so the array is recycled after the drawable is taken
        // out.
        typedArray.recycle();

        return routeImg;
    }

    /**
     * Total device RAM in binary megabytes, dividing by 1024 * 1024. For example, 4294967296 bytes
     * gives 4096. Any failure returns 0.
     */
    public static long getTotalRamMb(Context context) {
        try {
            ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            long totalMemory = memInfo.totalMem;
            if (totalMemory > 0) {
                totalMemory /= (1024 * 1024);
            }
            return totalMemory;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static String getNetworkType(final Context context) {

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Wi-Fi is checked first. A connected Wi-Fi network on a metered link reports "mwifi".
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info.isConnected()) {

                if (cm.isActiveNetworkMetered()) {
                    return "mwifi";
                }

                return "wifi";

            } else {

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = telephonyManager.getNetworkType();
                // Mobile types not listed here, including LTE-advanced and 5G NR codes, fall to
                // "na". A null NetworkInfo or a SecurityException from the telephony call reaches
                // the catch and gives "UNK".
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "3g";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4g";
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2g";
                    default:
                        return "na";
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return "UNK";
        }
    }

    public static String getReferralCode(Context context) {
        return getPreference("REFFERAL_CODE", "", context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the stored location JSON. It returns "NA" when nothing is stored or the state code is
     * null or "na" in any case. It returns null when the JSON decodes to null or parsing throws.
     */
    public static String getStateCode(Context appContext) {
        try {
            String locationDetailsString = AppUtils.getPreference("locationDetails", "", appContext);
            if (locationDetailsString.equalsIgnoreCase("")) {
                return "NA";
            }
            Gson gson = new Gson();

            LocationDetailsPojo locationDetailsPojo = gson.fromJson(locationDetailsString, LocationDetailsPojo.class);
            if (locationDetailsPojo == null) {
                return null;
            }
            if (locationDetailsPojo.getStateCode() == null || locationDetailsPojo.getStateCode().equalsIgnoreCase("na")) {
                return "NA";
            }
            return locationDetailsPojo.getStateCode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Matches the code case-insensitively against getIndianStates. An unknown or null code returns
     * null.
     */
    public static String getStateName(String code) {
        for (StatePojo statePojo : getIndianStates()) {
            if (statePojo.getCode().equalsIgnoreCase(code)) {
                return statePojo.getName();
            }
        }
        return null;
    }

    /**
     * Builds a new list of 28 name and code pairs on every call, so a caller can change its copy
     * without affecting others.
     */
    public static ArrayList<StatePojo> getIndianStates() {
        ArrayList<StatePojo> indianStateList = new ArrayList<>();

        StatePojo ad = new StatePojo("Andhra Pradesh", "AD");
        StatePojo ar = new StatePojo("Arunachal Pradesh", "AR");
        StatePojo as = new StatePojo("Assam", "AS");
        StatePojo br = new StatePojo("Bihar", "BR");
        StatePojo cg = new StatePojo("Chhattisgarh", "CG");
        StatePojo ga = new StatePojo("Goa", "GA");
        StatePojo gj = new StatePojo("Gujarat", "GJ");
        StatePojo hr = new StatePojo("Haryana", "HR");
        StatePojo hp = new StatePojo("Himachal Pradesh", "HP");
        StatePojo jh = new StatePojo("Jharkhand", "JH");
        StatePojo ka = new StatePojo("Karnataka", "KA");
        StatePojo kl = new StatePojo("Kerala", "KL");
        StatePojo mp = new StatePojo("Madhya Pradesh", "MP");
        StatePojo mh = new StatePojo("Maharashtra", "MH");
        StatePojo mn = new StatePojo("Manipur", "MN");
        StatePojo ml = new StatePojo("Meghalaya", "ML");
        StatePojo mz = new StatePojo("Mizoram", "MZ");
        StatePojo nl = new StatePojo("Nagaland", "NL");
        StatePojo or = new StatePojo("Odisha", "OR");
        StatePojo pb = new StatePojo("Punjab", "PB");
        StatePojo rj = new StatePojo("Rajasthan", "RJ");
        StatePojo sk = new StatePojo("Sikkim", "SK");
        StatePojo tn = new StatePojo("Tamil Nadu", "TN");
        StatePojo ts = new StatePojo("Telangana", "TS");
        StatePojo tr = new StatePojo("Tripura", "TR");
        StatePojo up = new StatePojo("Uttar Pradesh", "UP");
        StatePojo uk = new StatePojo("Uttarakhand", "UK");
        StatePojo wb = new StatePojo("West Bengal", "WB");

        indianStateList.add(ad);
        indianStateList.add(ar);
        indianStateList.add(as);
        indianStateList.add(br);
        indianStateList.add(cg);
        indianStateList.add(ga);
        indianStateList.add(gj);
        indianStateList.add(hr);
        indianStateList.add(hp);
        indianStateList.add(jh);
        indianStateList.add(ka);
        indianStateList.add(kl);
        indianStateList.add(mp);
        indianStateList.add(mh);
        indianStateList.add(mn);
        indianStateList.add(ml);
        indianStateList.add(mz);
        indianStateList.add(nl);
        indianStateList.add(or);
        indianStateList.add(pb);
        indianStateList.add(rj);
        indianStateList.add(sk);
        indianStateList.add(tn);
        indianStateList.add(ts);
        indianStateList.add(tr);
        indianStateList.add(up);
        indianStateList.add(uk);
        indianStateList.add(wb);

        return indianStateList;
    }

    /**
     * Returns defaultValue when the context is null or the key is absent from the default
     * SharedPreferences.
     */
    public static String getPreference(String key, String defaultValue, Context c) {
        if (c == null) {
            return defaultValue;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        String value = preferences.getString(key, defaultValue);
        return value;
    } // end method getPreference

    /**
     * Uses decimal megabytes. 4096-byte blocks times 15625000 blocks is 64000000000 bytes, which
     * gives 64000. The catch cannot trigger for this division by a non-zero constant.
     */
    public static long getStorageSizeMb() {
        // total size of the data partition
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The product is built in a long, so large partitions do not overflow int arithmetic.
        long totalMemory = stat.getBlockSize();
        totalMemory *= stat.getBlockCount();
        try {
            totalMemory /= 1000000L; // convert to MB
        } catch (Exception ex) {
            return 0;
        }
        return totalMemory;
    }

    /**
     * Among the system features, the OpenGL ES entry is the one with a null name, and its
     * reqGlEsVersion holds the supported version. The method returns that version's major number,
     * or 1 when the version is undefined or no such entry exists.
     */
    private static int getGlEsVersion(Context context) {
        FeatureInfo[] features = context.getPackageManager().
                getSystemAvailableFeatures();
        if (features != null && features.length > 0) {
            for (FeatureInfo feature : features) {
                if (feature.name == null) { // null means OpenGL ES
                    if (feature.reqGlEsVersion != FeatureInfo.GL_ES_VERSION_UNDEFINED)
                        return glMajorVersion(feature.reqGlEsVersion);
                    else return 1;
                }
            }
        }
        return 1;
    }

    private static int glMajorVersion(int reqGlEsVersion) {
        // The major version sits in the upper 16 bits, so 0x00030002 gives 3.
        return (reqGlEsVersion & 0xffff0000) >> 16;
    }
}
