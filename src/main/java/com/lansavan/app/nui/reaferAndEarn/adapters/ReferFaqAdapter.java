/*
 * Shows referral FAQ entries in a RecyclerView, one row per entry, each inflated from the FAQ
 * layout through data binding. The list given to the constructor is kept and read on every bind
 * and count, so changes to it appear only after the owner notifies the adapter.
 */
package com.lansavan.app.nui.reaferAndEarn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.databinding.LabeledValueBinding;
import com.lansavan.app.nui.reaferAndEarn.pojos.ReferFAQPojo;

import java.util.ArrayList;

public class ReferFaqAdapter extends RecyclerView.Adapter<ReferFaqAdapter.FaqViewHolder> {


    private Context context;
    private ArrayList<ReferFAQPojo> faqs;

    public ReferFaqAdapter(ArrayList<ReferFAQPojo> data) {
        this.faqs = data;
    }


    /**
     * Holds the generated binding, so each bind writes straight into the row's two text views
     * without looking them up again.
     */
    public class FaqViewHolder extends RecyclerView.ViewHolder {

        LabeledValueBinding binding;

        public FaqViewHolder(@NonNull LabeledValueBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReferFaqAdapter.FaqViewHolder holder, int position) {
        ReferFAQPojo faq = faqs.get(position);
        // The title goes into the value view with a bullet and a space in front, so a title "How
        // it works" shows as "• How it works"; the answer goes into the label view.
        holder.binding.valueText.setText("\u2022 "+faq.getTitle());
        holder.binding.labelText.setText(faq.getAnswer());
    }

    @NonNull
    @Override
    public ReferFaqAdapter.FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LabeledValueBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_for_refer_faq, parent, false);
        return new FaqViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

}
