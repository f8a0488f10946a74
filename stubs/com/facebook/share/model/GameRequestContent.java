// Stand-in for the Facebook SDK's GameRequestContent: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook.share.model;

public final class GameRequestContent {
    private final String message;

    private GameRequestContent(String message) { this.message = message; }

    public String getMessage() { return message; }

    public static class Builder {
        private String message;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public GameRequestContent build() { return new GameRequestContent(message); }
    }
}
