package app.token.error;

import d.d.b.i;

/**
 * Carries only a message; adds no state beyond the superclass.
 */
public class TokenException extends i {

    public TokenException(String message) {
        super(message);
    }
}
