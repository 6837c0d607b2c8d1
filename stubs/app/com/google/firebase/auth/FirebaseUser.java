/*
 * Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here): the signed-in
 * account's id and email.
 */
package com.google.firebase.auth;

/**
 * Firebase's FirebaseUser is abstract.
 */
public class FirebaseUser {
    public final String uid;
    public final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
