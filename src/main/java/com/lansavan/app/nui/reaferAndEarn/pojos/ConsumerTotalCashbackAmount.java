/*
 * Holds a cashback summary for one referrer: the referrer's identifier, the summed cashback amount
 * and the number of cashbacks, each with a plain getter and setter that do no checks.
 */
package com.lansavan.app.nui.reaferAndEarn.pojos;

public class ConsumerTotalCashbackAmount {

    private String referredBy;
    /**
     * Both counters are boxed types, so they stay null until a setter assigns them.
     */
    private Double totalCashbackAmount;
    private Integer totalCashbacks;

    public String getReferredBy() {
        return referredBy;
    }

    public Double getTotalCashbackAmount() {
        return totalCashbackAmount;
    }

    public Integer getTotalCashbacks() {
        return totalCashbacks;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public void setTotalCashbackAmount(Double totalCashbackAmount) {
        this.totalCashbackAmount = totalCashbackAmount;
    }

    public void setTotalCashbacks(Integer totalCashbacks) {
        this.totalCashbacks = totalCashbacks;
    }
}
