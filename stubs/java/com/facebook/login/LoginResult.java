package com.facebook.login;

import com.facebook.AccessToken;

/** Sign-in stand-in for the Facebook SDK: a successful login. */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
