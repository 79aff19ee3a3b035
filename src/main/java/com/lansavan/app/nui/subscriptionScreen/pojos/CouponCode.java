/*
 * Describes one coupon code: its batch, who consumed it and when, and a status kept as a free-form
 * string. Both getId and getGeneratedCode return the id field.
 */
package com.lansavan.app.nui.subscriptionScreen.pojos;

public class CouponCode {

    private CouponCardBatch couponCardBatch;
    private String consumedAt;
    private String consumedByUserId;
    private String id;
    private String scratchCodeStatus;

    public CouponCardBatch getCouponCardBatch() {
        return couponCardBatch;
    }

    public String getConsumedAt() {
        return consumedAt;
    }

    public String getConsumedByUserId() {
        return consumedByUserId;
    }

    public String getId() {
        return  id;
    }

    /**
     * Returns the id, so the id and the "generated code" are always the same value; setId changes
     * both.
     */
    public String getGeneratedCode() {
        return id;
    }

    public String getScratchCodeStatus() {
        return scratchCodeStatus;
    }

    public void setCouponCardBatch(CouponCardBatch couponCardBatch) {
        this.couponCardBatch = couponCardBatch;
    }

    public void setConsumedAt(String consumedAt) {
        this.consumedAt = consumedAt;
    }

    public void setConsumedByUserId(String consumedByUserId) {
        this.consumedByUserId = consumedByUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScratchCodeStatus(String scratchCodeStatus) {
        this.scratchCodeStatus = scratchCodeStatus;
    }

}
