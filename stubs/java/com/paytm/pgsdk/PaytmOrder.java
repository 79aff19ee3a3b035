// Stand-in for the Paytm PG SDK's com.paytm.pgsdk.PaytmOrder: the order parameters the merchant's
// server prepared.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap != null ? new HashMap<>(requestParamMap) : new HashMap<>();
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
