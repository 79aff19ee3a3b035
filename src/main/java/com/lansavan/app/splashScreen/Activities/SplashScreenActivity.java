/*
 * Shows the splash layout for one second, then picks the next screen from stored preferences. A
 * delayed Runnable drives the move: onStop cancels it while the activity is hidden, and onRestart
 * posts it again unless it has already run. Launches where the first-time flag is not saved as
 * "false" go to language selection. Other launches fill in a default language code if none is
 * saved, then open the lock screen or the home screen.
 */
package com.lansavan.app.splashScreen.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.nui.AppLockScreen.AppLockActivity;
import com.lansavan.app.nui.appLanguageSelectionScreen.AppLanguageSelectionActivity;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;

public class SplashScreenActivity extends AppCompatActivity {

    private final Handler handler = new Handler();
    /**
     * This flag is set just before navigating, so a later restart does not post the Runnable a
     * second time.
     */
    private boolean navigationStarted = false;
    private final Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            navigationStarted = true;
            navigateToNextScreen();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        handler.postDelayed(navigateRunnable, 1000);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!navigationStarted) {
            handler.postDelayed(navigateRunnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(navigateRunnable);
    }

    private void navigateToNextScreen() {
        String isAppFirstTime = AppUtils.getPreference("IS_App_Lunch_First_Time","",SplashScreenActivity.this);
        // The empty default also counts as a first launch; only a case-insensitive "false" skips
        // language selection.
        if (!isAppFirstTime.equalsIgnoreCase("false")){
            startActivity(new Intent(this,AppLanguageSelectionActivity.class));
            finish();
        }
        else {
            // A code is filled in only when none is saved, so a stored code is never overwritten.
            if (AppUtils.getPreference("currentLanguageCode","",SplashScreenActivity.this).equalsIgnoreCase("") && ContextUtils.getDefaultLanguageCode(SplashScreenActivity.this)!= null){
                AppUtils.savePreference("currentLanguageCode",ContextUtils.getDefaultLanguageCode(SplashScreenActivity.this),SplashScreenActivity.this);
            }
            if (AppUtils.getPreference("IS_APP_LOCK_ENABLE","",SplashScreenActivity.this).equalsIgnoreCase("true")) {
                // The lock screen reports back through onActivityResult
                Intent intent = new Intent(SplashScreenActivity.this, AppLockActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 234);
            } else {
                startActivity(new Intent(SplashScreenActivity.this, HomeScreenNewActivity.class));
                finish();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 234 closes the splash. Only RESULT_OK also opens the home screen,
        // so a failed unlock closes the splash without showing home.
        if (requestCode==234){
            if (resultCode == RESULT_OK){
                startActivity(new Intent(this, HomeScreenNewActivity.class));

            }
            finish();
        }
    }
}
