package com.talvonix.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.net.URLDecoder;

public class InstallReceiver extends BroadcastReceiver {
    private String tag = getClass().getName();
    InstallReferrerClient referrerClient;

    private InstallAttribution attribution;

    protected void processReferrer(Context context, Intent intent) {
        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            response.getInstallReferrer();
                            response.getReferrerClickTimestampSeconds();
                            response.getInstallBeginTimestampSeconds();

                            AppState.getInstance().referrerClickTime = response.getReferrerClickTimestampSeconds();
                            AppState.getInstance().referrerInstallTime = response.getInstallBeginTimestampSeconds();

                            AppLogger.verbose(tag, "onReceive - Referrer instal = " + response.getInstallReferrer());
                            AppLogger.verbose(tag, "onReceive - Referrer click time = " + response.getReferrerClickTimestampSeconds());
                            AppLogger.verbose(tag, "onReceive - Referrer install time = " + response.getInstallBeginTimestampSeconds());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    referrerClient.endConnection();
                }
            });
            String ref = intent.getStringExtra("referrer");
            if (ref != null) {
                ref = URLDecoder.decode(ref, "UTF-8");

                AppLogger.debug(tag, "INSTALL_REFERRER=" + ref);
                AppState.getInstance().referrer = ref;
                StateStore.getInstance().save(AppState.getInstance());
                BroadcastSender.create(context, 10).send();

                ReferrerParser parser = new ReferrerParser(ref);
                String source = parser.source;
                String medium = parser.medium;
                String campaign = parser.campaign;
                String term = parser.term;
                String content = parser.content;
                String adId = parser.adId;
                String raw = parser.raw;

                attribution = new InstallAttribution(context);
                attribution.setSource(source);
                attribution.setMedium(medium);
                attribution.setCampaign(campaign);
                attribution.setContent(content);
                attribution.setTerm(term);
                attribution.setAdId(adId);
                attribution.setRawReferrer(raw);
            }
        } catch (Exception e) {
            AppLogger.error(tag, "Failed to process INSTALL_REFERRER", e);
        }
        BroadcastSender.create(context, 10).send("com.pepper.android.ACTION_REGISTER_USER");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        processReferrer(context, intent);
    }
}
