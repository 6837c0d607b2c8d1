package app.ui.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the login challenge: resp_data is base64 of a 16-byte IV followed by AES/CBC/PKCS5
 * ciphertext, under the first 16 bytes of SHA-256 of the device key (AppState.apiKey)
 * that the app sends as its api_key header.
 */
public class CryptoUtils {
    private static CryptoUtils instance;

    public static synchronized CryptoUtils getInstance() {
        if (instance == null) instance = new CryptoUtils();
        return instance;
    }

    /**
     * The challenge text, or "" when the data cannot be opened with this device key.
     */
    public String decrypt(String data) {
        // Any failure, including bad base64, a wrong key or bad padding, ends in the catch and
        // yields "".
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            // The 32-byte SHA-256 digest is cut to 16 bytes, so the cipher runs AES-128.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest(AppState.apiKey.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV; data shorter than that throws here and
            // returns "".
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(raw, 0, 16));
            // The rest is ciphertext; for example, 48 decoded bytes give a 16-byte IV and 32
            // bytes, or two blocks, of ciphertext.
            return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
