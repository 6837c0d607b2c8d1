/*
 * Stand-in for Firebase Auth (firebase-auth is not served here; it is a sign-in service). It
 * answers as a service that cannot be reached: every sign-in fails, unless a test's own call has
 * set the account that the provider's sign-in screen would return.
 */
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    /**
     * A plain singleton: unlike Firebase, getInstance needs no initialized FirebaseApp.
     */
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser account;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: the account the next provider sign-in returns; null makes it fail again.
     */
    public void setAccountForTest(FirebaseUser account) {
        this.account = account;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        if (account == null)
            return Tasks.forException(new FirebaseException("The sign-in service cannot be reached."));
        return Tasks.forResult(new AuthResult(new AuthCredential(provider.providerId, account)));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.user == null)
            return Tasks.forException(new FirebaseException("The credential is not valid."));
        return Tasks.forResult(new AuthResult(credential));
    }
}
