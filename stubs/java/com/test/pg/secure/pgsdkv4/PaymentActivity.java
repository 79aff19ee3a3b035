// Stand-in for the AggrePay PG SDK's payment screen. There is no gateway here: it finishes at once
// with RESULT_OK and a failed response (status "failed", payment not made), unless a test set the
// response JSON with setNextResponse (its payment_response gets the request's order_id, as the
// gateway answers, when the test's has none).
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {

    static final String EXTRA_PAYMENT_PARAMS = "payment_params";

    private static String nextResponse;

    /** Test hook: the JSON response of the next payment (null: the user cancels). */
    public static synchronized void setNextResponse(String responseJson) {
        nextResponse = responseJson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String response;
        synchronized (PaymentActivity.class) {
            response = nextResponse;
            nextResponse = null;
        }
        PaymentParams request = (PaymentParams) getIntent().getSerializableExtra(EXTRA_PAYMENT_PARAMS);
        if (response != null && request != null) {
            try {
                JSONObject answer = new JSONObject(response);
                JSONObject payment = answer.has("payment_response") ? new JSONObject(answer.getString("payment_response")) : null;
                if (payment != null && !payment.has("order_id")) {
                    payment.put("order_id", request.getParams().get("order_id"));
                    answer.put("payment_response", payment.toString());
                    response = answer.toString();
                }
            } catch (JSONException ignored) {
                // not JSON: handed back as the test set it
            }
        }
        if (response == null) {
            JSONObject failed = new JSONObject();
            try {
                failed.put("status", "failed");
                failed.put("error_desc", "Transaction cancelled by user");
            } catch (JSONException ignored) {
                // constant keys
            }
            response = failed.toString();
        }
        setResult(RESULT_OK, new Intent().putExtra(PGConstants.PAYMENT_RESPONSE, response));
        finish();
    }
}
