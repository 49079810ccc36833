/*
 * Stand-in for the outside crypt library (org.wcc.crypt), which no package registry serves: only the
 * members this project calls, written from its callers.
 */
package org.wcc.crypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Gives the {@link Crypter} of an algorithm. "AES_CBC": the cipher text is Base64 of a 16-byte IV
 * followed by AES/CBC/PKCS5Padding output; the AES-256 key is the SHA-256 digest of the key text.
 */
public final class CrypterFactory {

    private CrypterFactory() {
    }

    public static Crypter getCrypter(String algorithm) {
        if (!"AES_CBC".equals(algorithm)) {
            throw new IllegalArgumentException("unsupported algorithm: " + algorithm);
        }
        return (cipherText, key) -> {
            try {
                byte[] data = Base64.getDecoder().decode(cipherText);
                byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                        new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
                return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("decrypt failed", e);
            }
        };
    }
}
