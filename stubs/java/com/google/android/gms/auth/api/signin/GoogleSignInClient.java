package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Sign-in stand-in for Google Sign-In: its sign-in intent stands for the account chooser with the
 * device's test account picked, and carries that account; handed back as the sign-in's result
 * data, it is what GoogleSignIn.getSignedInAccountFromIntent reads.
 */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String TEST_USER_ID = "100000000000000000001";
    static final String TEST_USER_NAME = "Test User";
    static final String TEST_USER_EMAIL = "test.user@example.com";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra("id", TEST_USER_ID);
        intent.putExtra("displayName", TEST_USER_NAME);
        if (options.emailRequested) {
            intent.putExtra("email", TEST_USER_EMAIL);
        }
        return intent;
    }

    /** The stand-in keeps no session, so there is nothing to end: the task is complete at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
