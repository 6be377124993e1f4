package com.Ralneno.util;

import android.content.Context;
import android.util.Patterns;

/**
 * Checks of the e-mail address and mobile number that the sign-in and profile forms take.
 */
public class ValidationUtils {
    private final Context context;

    public ValidationUtils(Context context) {
        this.context = context;
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Ten digits, optionally after a country code such as +91. */
    public boolean isValidMobile(String mobile) {
        return mobile.trim().matches("(\\+\\d{1,3})?\\d{10}");
    }
}
