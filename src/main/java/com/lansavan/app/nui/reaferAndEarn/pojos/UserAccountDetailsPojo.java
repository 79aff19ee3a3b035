/*
 * Describes one user's payout account and is mapped to and from JSON by Gson. Each field carries
 * @Expose and a @SerializedName equal to its own name, so the JSON keys match the field names
 * exactly. The fields are public and also have getters and setters, so callers can use either
 * path.
 */
package com.lansavan.app.nui.reaferAndEarn.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccountDetailsPojo {

    @Expose
    @SerializedName("accountName")
    public String accountName;
    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;
    @Expose
    @SerializedName("createdAt")
    public String createdAt;
    /**
     * Starts as false, so an object built by the no-arg constructor, or parsed from JSON that
     * omits the key, counts as not deleted.
     */
    @Expose
    @SerializedName("deleted")
    public Boolean deleted = false;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("ifscCode")
    public String ifscCode;
    /**
     * Gson matches the JSON string against the enum constant names, so only UPI, BANK_ACCOUNT or
     * WALLET fill this field; any other text leaves it null.
     */
    @Expose
    @SerializedName("transferMode")
    public TransferMode transferMode;
    @Expose
    @SerializedName("upiId")
    public String upiId;
    @Expose
    @SerializedName("username")
    public String username;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public TransferMode getTransferMode() {
        return transferMode;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setTransferMode(TransferMode transferMode) {
        this.transferMode = transferMode;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
