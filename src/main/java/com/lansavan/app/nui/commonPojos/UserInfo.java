package com.lansavan.app.nui.commonPojos;

import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerSubscription;

/**
 * The user's profile as the current-user endpoint returns it; registration sends the same shape.
 * createdAt is "yyyy-MM-dd HH:mm". consumerSubscription is null for a user who never subscribed.
 */
public class UserInfo {

    private String id;
    private String username;
    private String fullName;
    private String email;
    private String contact;
    private String password;
    private String idToken;
    private String authServiceProvider;
    private String profileImageId;
    private String country;
    private String createdAt;
    private ConsumerSubscription consumerSubscription;

    public String getAuthServiceProvider() {
        return authServiceProvider;
    }

    public ConsumerSubscription getConsumerSubscription() {
        return consumerSubscription;
    }

    public String getContact() {
        return contact;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getProfileImageId() {
        return profileImageId;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthServiceProvider(String authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfileImageId(String profileImageId) {
        this.profileImageId = profileImageId;
    }
}
