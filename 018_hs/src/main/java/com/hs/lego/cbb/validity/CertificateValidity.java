package com.hs.lego.cbb.validity;

import java.io.Serializable;

/**
 * One keystore or certificate file whose validity is checked: its display name, its file path
 * and, for a keystore, its password.
 */
public class CertificateValidity implements Serializable {
    /**
     * Fixed so that serialized copies stay readable; change it only when old serialized forms
     * should stop loading.
     */
    private static final long serialVersionUID = -7714213598330182651L;

    private String name;

    private String path;

    private String keyStorePass;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKeyStorePass() {
        return keyStorePass;
    }

    public void setKeyStorePass(String keyStorePass) {
        this.keyStorePass = keyStorePass;
    }
}
