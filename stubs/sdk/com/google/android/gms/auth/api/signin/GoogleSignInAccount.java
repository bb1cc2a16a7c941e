// Stand-in for Google Sign-In (GoogleSignInAccount), written for this project.
package com.google.android.gms.auth.api.signin;

/**
 * Unlike the Play services class, this has no getDisplayName, getPhotoUrl or getIdToken.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String givenName;
    private final String familyName;
    private final String email;

    GoogleSignInAccount(String id, String givenName, String familyName, String email) {
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }
}
