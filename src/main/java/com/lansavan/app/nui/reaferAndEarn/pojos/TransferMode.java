/*
 * Names three transfer channels: UPI, bank account and wallet.
 */
package com.lansavan.app.nui.reaferAndEarn.pojos;

public enum TransferMode {

    UPI,
    BANK_ACCOUNT,
    WALLET;
}
