// Stand-in for the Facebook SDK's FacebookException: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {}

    public FacebookException(String message) { super(message); }
}
