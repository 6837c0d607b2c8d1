/*
 * Value wrapper for an access token string. Equality and hashing depend only on that string, so
 * two tokens with the same text, or both null, are equal.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public class AccessToken {
    public String value;


    public AccessToken(String access_token) {
        value = access_token;
    }

    public String toString() {
        // The printed form includes the raw token value.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", value);
        return helper.toString();
    }

    public boolean equals(Object other) {
        if (!(other instanceof AccessToken)) return false;
        return Objects.equal(value, ((AccessToken) other).value);
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + value.hashCode(), or 31 when value
        // is null.
        return Arrays.hashCode(new Object[]{value});
    }
}
