/*
 * Stand-in for the outside crypt library (org.wcc.crypt), which no package registry serves: only the
 * members this project calls, written from its callers.
 */
package org.wcc.crypt;

/**
 * Decrypts text that a peer encrypted with a shared key.
 */
public interface Crypter {

    /**
     * @param cipherText the encrypted text
     * @param key the shared key
     * @return the plain text
     */
    String decrypt(String cipherText, String key);
}
