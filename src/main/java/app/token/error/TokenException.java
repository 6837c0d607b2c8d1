/*
 * A FirebaseException subtype that only passes its message to the parent.
 */
package app.token.error;

import com.google.firebase.FirebaseException;

public class TokenException extends FirebaseException {

    public TokenException(String message) {
        super(message);
    }
}
