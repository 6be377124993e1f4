package com.google.android.gms.auth.api.signin;

/** Sign-in stand-in for Google Sign-In: a signed-in account; the email is null unless asked for. */
public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String id, String displayName, String email) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
