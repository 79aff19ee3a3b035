/*
 * Shows the installed activities that can open the payment URI from the "data" extra, and hands
 * that URI to whichever one the user taps. onCreate reads the extras and calls loadApps, which
 * fills the shared apps list and gives it to AppAdapter. The adapter's click callback starts the
 * chosen activity, sets appLaunched and finishes. onDestroy then reports to the listener held by
 * UpiSdkHolder: onSuccess if an app was launched, onFailure if the activity is finishing without
 * one.
 */
package com.paytm.intentupi.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.paytm.intentupi.LayoutIds;
import com.paytm.intentupi.StringIds;
import com.paytm.intentupi.UpiSdkHolder;
import com.paytm.intentupi.ViewIds;
import com.paytm.intentupi.adapter.AppAdapter;
import com.paytm.intentupi.callbacks.ErrorCode;
import com.paytm.intentupi.callbacks.OnItemClickListener;
import com.paytm.intentupi.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class UpiOptionsActivity extends AppCompatActivity {
    /**
     * Shared with AppAdapter by reference, so a row position is also an index into this list.
     */
    private ArrayList<AppInfo> apps = new ArrayList<>();
    private String paymentUri;
    private RecyclerView recyclerView;
    /**
     * Set only by the click handler, and read in onDestroy to choose which callback to send.
     */
    private boolean appLaunched = false;

    /**
     * Requires paymentUri and recyclerView to be set first, as onCreate does. Labels and icons are
     * loaded once here, so binding a row needs no package manager calls.
     */
    private void loadApps() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(this.paymentUri));
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(i, 0);
        // With no matching activities the list stays empty and the screen shows no rows, so the
        // user can only leave, which reports onFailure.
        for (ResolveInfo resolveInfo : list) {
            // The Paytm app is always listed first
            if ("net.one97.paytm".equalsIgnoreCase(resolveInfo.activityInfo.packageName)) {
                // add(0) moves the match ahead of the query order: a result of [A, P, B] becomes
                // [P, A, B]. Several matches end up in reverse order at the front.
                this.apps.add(0, new AppInfo(resolveInfo, resolveInfo.loadLabel(getPackageManager()).toString(), resolveInfo.loadIcon(getPackageManager())));
            } else {
                this.apps.add(new AppInfo(resolveInfo, resolveInfo.loadLabel(getPackageManager()).toString(), resolveInfo.loadIcon(getPackageManager())));
            }
        }
        this.recyclerView.setAdapter(new AppAdapter(this.apps, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter built on this same list, so it selects the
                // tapped entry.
                ActivityInfo ai = ((AppInfo) UpiOptionsActivity.this.apps.get(position)).getResolveInfo().activityInfo;
                // Naming the exact package and activity sends the intent straight to that
                // activity, with no chooser shown.
                ComponentName componentName = new ComponentName(ai.applicationInfo.packageName, ai.name);
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(UpiOptionsActivity.this.paymentUri));
                i.addCategory("android.intent.category.LAUNCHER");
                i.setComponent(componentName);
                UpiOptionsActivity.this.startActivity(i);
                // This must be set before finish(), so that onDestroy reports onSuccess rather
                // than onFailure.
                UpiOptionsActivity.this.appLaunched = true;
                UpiOptionsActivity.this.finish();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_upi_options);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.rv_apps);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(StringIds.paytm_intent_payment_options));
        // This must be read before loadApps() runs at the end of onCreate, because the intent is
        // built from it.
        this.paymentUri = getIntent().getStringExtra("data");
        ((TextView) findViewById(ViewIds.txtAmount)).setText(getResources().getString(StringIds.paytm_intent_amount, new Object[]{getIntent().getStringExtra("amount")}));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onSuccess is reported once an app was picked; leaving without one reports onFailure. A
        // destroy for a rotation reports nothing, as the list opens again.
        if (this.appLaunched) {
            UpiSdkHolder.getInstance().getListener().onSuccess();
        } else if (isFinishing()) {
            UpiSdkHolder.getInstance().getListener().onFailure(ErrorCode.UNKNOWN_ERROR, "Payment cancelled");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Leaving this way also reaches onDestroy, which reports onFailure since no app was picked.
        finish();
        return true;
    }
}
