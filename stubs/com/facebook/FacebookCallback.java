// Stand-in for the Facebook SDK's FacebookCallback: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
