package com.payu.base.models;

/** Billing stand-in for the PayU checkout (not served here): an error the checkout reports. */
public class ErrorResponse {
    private final String errorMessage;

    public ErrorResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
