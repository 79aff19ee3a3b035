/*
 * Lists referred users in one of two row styles: a referral row with a payout-status marker, or a
 * cashback row with the earned amount and a transaction reference. The flag given at construction
 * picks the style for every row. getItemViewType turns it into type 1 (cashback) or 2 (referral),
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back and
 * fills it. Both styles send button taps to one listener, with a flag telling which kind of row
 * sent it.
 */
package com.lansavan.app.nui.reaferAndEarn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.databinding.PaymentDetailsBinding;
import com.lansavan.app.databinding.SubscriptionDetailsBinding;
import com.lansavan.app.nui.reaferAndEarn.pojos.PayoutStatus;
import com.lansavan.app.nui.reaferAndEarn.pojos.ReferredUserList;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReferralTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder; bindCashback reads string resources through it,
     * which works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private ArrayList<ReferredUserList> users;
    private TransactionActionListener listener;
    private boolean showCashback = false;

    /**
     * isHelpDeskClicked is true for the help button on a cashback row and false for the action
     * button on a referral row.
     */
    public interface TransactionActionListener{
        public void onActionClick(boolean isHelpDeskClicked,ReferredUserList userDetails);
    }

    public ReferralTransactionAdapter(ArrayList<ReferredUserList> data, boolean showCashback, TransactionActionListener listener) {
        this.users = data;
        this.listener = listener;
        this.showCashback = showCashback;
    }

    public static class ReferredUserViewHolder extends RecyclerView.ViewHolder {

        SubscriptionDetailsBinding binding;

        public ReferredUserViewHolder(@NonNull SubscriptionDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class CashbackViewHolder extends RecyclerView.ViewHolder {

        PaymentDetailsBinding binding;

        public CashbackViewHolder(@NonNull PaymentDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Binding errors are caught and printed, so a row with bad data is left partly filled instead
     * of crashing the list. A null payout status matches no status and hides all three views.
     */
    private void bindReferredUser(SubscriptionDetailsBinding binding, int position){
        try {
            ReferredUserList userDetails = users.get(position);

            binding.footerView.setText(userDetails.getReferredTo());
            binding.durationView.setText(AppUtils.formatDateTime(userDetails.getReferredTime(), "dd MMM yyyy"));

            // Status strings are compared to the enum names ignoring case, so "paid" and "PAID"
            // both show only the paid view.
            if (PayoutStatus.CREATED.name().equalsIgnoreCase(userDetails.getPayoutStatus()))
            {
                binding.priceView.setVisibility(View.VISIBLE);
                binding.descriptionView.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.GONE);
            }

            else if(PayoutStatus.PENDING_VERIFICATION.name().equalsIgnoreCase(userDetails.getPayoutStatus()))
            {
                binding.priceView.setVisibility(View.GONE);
                binding.descriptionView.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
            }

            else if(PayoutStatus.PAID.name().equalsIgnoreCase(userDetails.getPayoutStatus()))
            {
                binding.priceView.setVisibility(View.GONE);
                binding.descriptionView.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
            }

            else
            {
                binding.priceView.setVisibility(View.GONE);
                binding.descriptionView.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.GONE);
            }

            // The listener runs on tap, outside this try block, so it must be non-null when the
            // button is pressed.
            binding.actionButton.setOnClickListener(view -> { listener.onActionClick(false,userDetails); });

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindCashback(PaymentDetailsBinding binding, int position){
        try {
            ReferredUserList userDetails = users.get(position);

            binding.tvUserName.setText(userDetails.getReferredTo());
            // Reads "<title> ( <rupee string> <listed price> ) ", with the rupee text taken from
            // resources through the context field.
            binding.tvSubscriptionTitleAndPrice.setText(
                    userDetails.getSubscriptionPackageTitle() + " ( "+context.getString(R.string.rupee)+" " + userDetails.getSubscriptionPackageListedPrice() + " ) "
            );
            // The "##.##" pattern keeps at most two decimals and drops trailing zeros: 12.5 shows
            // as 12.5, 100.0 as 100 and 3.456 as 3.46; the integer part is not limited, so 1234.5
            // stays 1234.5.
            binding.tvEarnAmount.setText(context.getString(R.string.rupee) + " " + new DecimalFormat("##.##").format(userDetails.getCashbackAmount()));

            // A null or empty id means there is no payout reference yet, so the pending text shows
            // and the id view is hidden; otherwise the id passes through AppUtils.maskAllButLast4
            // before it is shown.
            if(userDetails.getTransactionId() != null && !userDetails.getTransactionId().equalsIgnoreCase(""))
            {
                binding.tvPendingText.setVisibility(View.GONE);
                binding.tvTransactionId.setVisibility(View.VISIBLE);
                binding.tvTransactionId.setText("Transaction ID : " + AppUtils.maskAllButLast4(userDetails.getTransactionId()));
            }
            else
            {
                binding.tvTransactionId.setText("Transaction ID : n/a");

                binding.tvPendingText.setVisibility(View.VISIBLE);
                binding.tvTransactionId.setVisibility(View.GONE);
            }

            binding.btnHelp.setOnClickListener(view -> { listener.onActionClick(true,userDetails); });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets the same type, so one adapter never mixes row styles; a different
        // style needs a new adapter built with the other flag.
        if(showCashback)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is read from the holder, which was fixed when onCreateViewHolder built it, so
        // each cast matches the binding that was inflated for it.
        if(holder.getItemViewType() == 2)
            bindReferredUser(((ReferredUserViewHolder)holder).binding, position);

        else if(holder.getItemViewType() == 1)
            bindCashback(((CashbackViewHolder)holder).binding, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();

        // Any type other than 2 gets the cashback layout, which covers type 1.
        if(viewType == 2){
            SubscriptionDetailsBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.layout_for_refer_transaction, parent, false);
            return new ReferredUserViewHolder(binding);
        }

        else {
            PaymentDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.layout_for_cashback_transaction, parent, false);
            return new CashbackViewHolder(binding);
        }
    }
}
