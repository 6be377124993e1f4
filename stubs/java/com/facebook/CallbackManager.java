package com.facebook;

import android.content.Intent;

/**
 * Sign-in stand-in for the Facebook SDK: in the SDK, login results come back through the
 * activity's results; the stand-in login opens no activity and answers its callback itself, so
 * there is no result here to take.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
