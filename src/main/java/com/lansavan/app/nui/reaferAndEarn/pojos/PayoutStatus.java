/*
 * Seven named payout states, with no fields or methods attached.
 */
package com.lansavan.app.nui.reaferAndEarn.pojos;

public enum PayoutStatus {
    CREATED,ATTEMPTED,PAID,VERIFIED,ADMIN_GENERATED,PENDING_VERIFICATION,CANCELED;
}
