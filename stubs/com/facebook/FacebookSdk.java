// Stand-in for the Facebook SDK's FacebookSdk: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static String applicationId;
    private static Context context;

    private FacebookSdk() {}

    public static void setApplicationId(String id) { applicationId = id; }

    public static String getApplicationId() { return applicationId; }

    /** Records the context only. */
    public static void sdkInitialize(Context c) { context = c; }
}
