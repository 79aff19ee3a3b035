package com.talvonix.android;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.text.TextUtils;

public class AppJobService extends JobService {

    private String tag = AppJobService.class.getName();

    @Override
    public boolean onStartJob(final JobParameters parameters) {
        try {
            AppLogger.debug(tag, "onStartJob Called");
            StateStore.getInstance().load(AppState.getInstance());
            if (ApiClient.hasEndpoint(AppState.getInstance().endpoint)) {
                if (TextUtils.isEmpty(AppState.getInstance().userId)) {
                    AppLogger.debug(tag, "userid is Empty");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BroadcastSender.create(getApplicationContext(), 20).send("com.pepper.android.ACTION_REGISTER_USER");
                        }
                    }).start();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BroadcastSender.create(getApplicationContext(), 60).send("com.pepper.android.ACTION_UPLOAD_LOG");
                        }
                    }).start();
                } else {
                    AppLogger.debug(tag, "Userid is Not Empty");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BroadcastSender.create(getApplicationContext(), 10).send("com.pepper.android.ACTION_UPLOAD_LOG");
                        }
                    }).start();
                }
            }
        } catch (Exception ex) {
            AppLogger.error(tag, "Exception = ", ex);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
