// Stand-in for the Facebook SDK's AccessToken: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /** Null unless a test has set one. */
    public static AccessToken getCurrentAccessToken() { return current; }

    public static void setCurrentAccessToken(AccessToken token) { current = token; }

    /**
     * Always false here; the SDK's token reports true once its expiry time has passed.
     */
    public boolean isExpired() { return false; }

    public String getToken() { return token; }

    public String getUserId() { return userId; }
}
