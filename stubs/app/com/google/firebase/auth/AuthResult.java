/*
 * Stand-in for Firebase Auth's AuthResult (firebase-auth is not served here).
 */
package com.google.firebase.auth;

/**
 * Firebase's AuthResult is an interface.
 */
public class AuthResult {
    public final AuthCredential credential;

    public AuthResult(AuthCredential credential) {
        this.credential = credential;
    }

    public AuthCredential getCredential() {
        return credential;
    }

    public FirebaseUser getUser() {
        return credential.user;
    }
}
