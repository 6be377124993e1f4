package com.facebook;

/** Sign-in stand-in for the Facebook SDK: the outcome of a login. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
