// Stand-in for the Facebook SDK's Profile: a sign-in service a test cannot reach, so nobody is signed in unless a test sets a token and nothing is fetched. Called members only.
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String firstName;
    private final String name;

    /**
     * Middle name, last name and link are dropped, unlike the SDK's Profile, which keeps them.
     */
    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
        this.id = id;
        this.firstName = firstName;
        this.name = name;
    }

    /** Null unless a test has set one. */
    public static Profile getCurrentProfile() { return current; }

    public static void setCurrentProfile(Profile profile) { current = profile; }

    public String getId() { return id; }

    public String getFirstName() { return firstName; }

    public String getName() { return name; }
}
