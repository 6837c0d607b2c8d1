/*
 * Plain holder pairing a token string with a token email; it has no serialization annotations and
 * does no checks.
 */
package com.evlanix.remotedesktop.android.model;

public class AuthTokens {
    private String token;
    private String tokenEmail;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenEmail() {
        return tokenEmail;
    }

    public void setTokenEmail(String tokenEmail) {
        this.tokenEmail = tokenEmail;
    }
}
