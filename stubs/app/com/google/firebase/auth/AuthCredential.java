/*
 * Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served here): the credential
 * a provider sign-in hands back.
 */
package com.google.firebase.auth;

/**
 * Unlike Firebase's abstract class, this carries the user.
 */
public class AuthCredential {
    public final String provider;
    public final FirebaseUser user;

    public AuthCredential(String provider, FirebaseUser user) {
        this.provider = provider;
        this.user = user;
    }
}
