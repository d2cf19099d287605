/*
 * Encrypts request text and decrypts answers with AES in ECB mode and PKCS5 padding. The cipher
 * bytes travel as Base64 strings, and both directions build a fresh Cipher from the key's UTF-8
 * bytes.
 */
package app.reward.bonus.com.myapplication.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a 16-character key, carried as Base64 text: the request's data and d_info, and the
 * server's answers.
 */
public class Security {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text, String key) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Key and padding problems surface as an unchecked IllegalArgumentException that keeps
            // the cause, so callers need no checked handling.
            throw new IllegalArgumentException("Cannot encrypt with this key", e);
        }
    }

    public static String decrypt(String text, String key) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Cannot decrypt with this key", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes must be 16, 24 or 32 long. A 16-character ASCII key gives 16 bytes
        // and AES-128, and any other length makes init throw.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
