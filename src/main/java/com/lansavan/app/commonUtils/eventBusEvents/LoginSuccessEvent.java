package com.lansavan.app.commonUtils.eventBusEvents;

import com.lansavan.app.commonUtils.oauthUtils.Token;

/**
 * Posted once a login has obtained and saved its token. The subscribers only need the signal.
 */
public class LoginSuccessEvent {

    private String message;
    private Token token;

    public LoginSuccessEvent(String message, Token token) {
        this.message = message;
        this.token = token;
    }
}
