package com.facebook;

/** Sign-in stand-in for the Facebook SDK: an error of a login or graph request. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
