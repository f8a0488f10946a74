// Stand-in for the Facebook SDK's CallbackManager: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() { return new CallbackManagerImpl(); }
    }
}
