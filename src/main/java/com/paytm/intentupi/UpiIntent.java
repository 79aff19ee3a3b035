package com.paytm.intentupi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.paytm.intentupi.activities.UpiOptionsActivity;
import com.paytm.intentupi.callbacks.ErrorCode;
import com.paytm.intentupi.callbacks.PaymentCallback;

public class UpiIntent {

    private PaymentCallback listener;
    private String payeeVpa;
    private String payeeName;
    private String merchantCode;
    private String transactionRefId;
    private String transactionNote;
    private String amount;
    private String minAmount;
    private String currency;
    private String callbackUrl;
    private String deeplink;
    private Uri.Builder uriBuilder = new Uri.Builder();
    private String resultUri;

    // Amount must have exactly two decimal places
    private boolean isValidAmount(String amount) {
        // Example: "150.00" and "0.05" match, while "150", "150.5", ".50", "-1.00" and "1,50.00"
        // do not, because only digits, one dot and two trailing digits are allowed.
        String regex = "^\\d+\\.\\d{2}$";
        return amount.matches(regex);
    }

    private boolean isValidDeeplink(String deeplink) {
        if (!deeplink.startsWith("upi://pay?")) {
            listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid Deeplink");
            return false;
        }
        Uri uri = Uri.parse(deeplink);
        // Parameters are checked in the order pa, pn, mc, tr, am and only the first failure is
        // reported; tn, mam, cu and url inside a deeplink are never inspected.
        String payeeVpa = uri.getQueryParameter("pa");
        if(TextUtils.isEmpty(payeeVpa) || !isValidPayeeVpa(payeeVpa)) {
            listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid PayeeVpa");
            return false;
        }

        if(TextUtils.isEmpty(uri.getQueryParameter("pn"))) {
            listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid PayeeName");
            return false;
        }

        if(TextUtils.isEmpty(uri.getQueryParameter("mc"))) {
            listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid Merchant Code");
            return false;
        }

        if(TextUtils.isEmpty(uri.getQueryParameter("tr"))) {
            listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid TransactionRefId");
            return false;
        }

        String amount = uri.getQueryParameter("am");
        if(TextUtils.isEmpty(amount) || !isValidAmount(amount)) {
            listener.onFailure(ErrorCode.INVALID_PARAM,"Invalid Amount");
            return false;
        }
        return true;
    }

    // A VPA contains exactly one '@' and does not end with it
    private boolean isValidPayeeVpa(String payeeVpa) {
        // Traces: "shop@bank" counts one '@' and passes; "a@b@c" counts two and fails; "shop@" is
        // rejected here before counting; "@bank" passes because a leading '@' is not checked.
        if(TextUtils.isEmpty(payeeVpa) || payeeVpa.endsWith("@")) {
            return false;
        }
        int count = 0;
        for(int i = 0;i<payeeVpa.length();i++) {
            if(payeeVpa.charAt(i) =='@')
                count++;
        }
        if(count == 1)
            return true;
        return false;
    }

    private boolean buildUri() throws IllegalArgumentException {
        // A missing callback throws NullPointerException before any validation, because every
        // failure path below reports through listener.
        if (listener == null) {
            throw new NullPointerException("SetPaytmUpiSdkListener cannot be null");
        }
        // A non-empty deeplink takes precedence, and the separate fields, including payeeVpa and
        // amount, are then ignored when building the URI.
        if (!TextUtils.isEmpty(deeplink)) {
            if (isValidDeeplink(deeplink)) {
                this.resultUri = deeplink;
                return true;
            }
            return false;
        } else if (TextUtils.isEmpty(payeeVpa) || !isValidPayeeVpa(payeeVpa)) {
            listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid PayeeVpa");
            return false;
        } else {
            // Each required field is appended as soon as it passes, in the order pa, pn, mc, tr,
            // am, so a later failure returns with the earlier parameters already in uriBuilder.
            uriBuilder.appendQueryParameter("pa", payeeVpa);
            if (TextUtils.isEmpty(payeeName)) {
                listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid PayeeName");
                return false;
            } else {
                uriBuilder.appendQueryParameter("pn", payeeName);
            }

            if (TextUtils.isEmpty(merchantCode)) {
                listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid Merchant Code");
                return false;
            } else {
                uriBuilder.appendQueryParameter("mc", merchantCode);
            }

            if (TextUtils.isEmpty(transactionRefId)) {
                listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid TransactionRefId");
                return false;
            } else {
                uriBuilder.appendQueryParameter("tr", transactionRefId);
            }

            // Only null is tested here, but an empty string also fails the regex and takes this
            // branch.
            if (amount == null || !isValidAmount(amount)) {
                listener.onFailure(ErrorCode.INVALID_PARAM, "Invalid Amount. It should be upto 2 decimal places");
                return false;
            } else {
                uriBuilder.appendQueryParameter("am", amount);
            }

            // Optional parameters are added only when non-empty and get no format check, so
            // minAmount is passed on in whatever form it was given.
            if (!TextUtils.isEmpty(transactionNote))
                uriBuilder.appendQueryParameter("tn", transactionNote);

            if (!TextUtils.isEmpty(minAmount))
                uriBuilder.appendQueryParameter("mam", minAmount);

            if (!TextUtils.isEmpty(currency))
                uriBuilder.appendQueryParameter("cu", currency);
            if (!TextUtils.isEmpty(callbackUrl))
                uriBuilder.appendQueryParameter("url", callbackUrl);
            resultUri = uriBuilder.build().toString();
            return true;
        }
    }

    public void startPayment(Context context) throws IllegalArgumentException {
        // Resetting before buildUri stops parameters from an earlier call being appended a second
        // time when startPayment runs again on the same object.
        uriBuilder = new Uri.Builder().scheme("upi").authority("pay");
        if (buildUri()) {
            Intent turnToAppIntent = new Intent(context, UpiOptionsActivity.class);
            turnToAppIntent.putExtra("data", resultUri);
            // This is the amount given to the Builder, not the am inside a deeplink, so in
            // deeplink mode the two can differ and this one is never validated.
            turnToAppIntent.putExtra("amount", amount);
            context.startActivity(turnToAppIntent);
        }
    }

    private UpiIntent(Builder builder) {
        this.listener = builder.listener;
        this.payeeVpa = builder.payeeVpa;
        this.payeeName = builder.payeeName;
        this.merchantCode = builder.merchantCode;
        this.transactionRefId = builder.transactionRefId;
        String extraField = builder.extraField;
        this.transactionNote = builder.transactionNote;
        this.amount = builder.amount;
        this.minAmount = builder.minAmount;
        this.currency = builder.currency;
        this.callbackUrl = builder.callbackUrl;
        this.deeplink = builder.deeplink;

        // The callback is registered globally at construction, not at startPayment, so building a
        // second UpiIntent replaces the first one's listener in the holder.
        UpiSdkHolder.getInstance().setListener(listener);

    }

    public static class Builder {

        private PaymentCallback listener;
        private String payeeVpa;
        private String payeeName;
        private String merchantCode;
        private String transactionRefId;
        private String extraField;
        private String transactionNote;
        private String amount;
        private String minAmount;
        private String currency;
        private String callbackUrl;
        private String deeplink;

        /**
         * No checks run here; all validation waits for startPayment, and fields this constructor
         * does not set stay null, which buildUri treats as absent.
         */
        public Builder(String payeeVpa,
                       String payeeName,
                       String merchantCode,
                       String transactionRefId,
                       String amount,
                       PaymentCallback listener) {
            this.payeeVpa = payeeVpa;
            this.payeeName = payeeName;
            this.merchantCode = merchantCode;
            this.transactionRefId = transactionRefId;
            this.amount = amount;
            this.listener = listener;
        }

        public UpiIntent build() {

            return new UpiIntent(this);
        }
    }
}
