/*
 * Binds each AppInfo in the list it is given to a row showing its label and icon, and passes row
 * taps to an OnItemClickListener along with the row position. The list is stored by reference, so
 * it is the caller's own list.
 */
package com.paytm.intentupi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.paytm.intentupi.LayoutIds;
import com.paytm.intentupi.ViewIds;
import com.paytm.intentupi.callbacks.OnItemClickListener;
import com.paytm.intentupi.models.AppInfo;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    private ArrayList<AppInfo> apps;
    private OnItemClickListener listener;

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public ImageView appIcon;

        public AppViewHolder(View view) {
            super(view);
            this.appName = (TextView) view.findViewById(ViewIds.txtAppName);
            this.appIcon = (ImageView) view.findViewById(ViewIds.imgAppIcon);
        }
    }

    public AppAdapter(ArrayList<AppInfo> apps, OnItemClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int position) {
        final AppInfo app = this.apps.get(position);
        holder.appName.setText(app.getLabel());
        holder.appIcon.setImageDrawable(app.getIcon());
        // A new listener is set on every bind, replacing the one on a recycled row. It keeps the
        // position that was current when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's root view, which is the view the listener is attached to.
                AppAdapter.this.listener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.single_app_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }
}
