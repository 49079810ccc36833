/*
 * Holds a text key, its value and a device name, and can be cloned into a separate object. All
 * three fields are immutable Strings, so the shallow copy from clone is fully independent: setting
 * a field on the copy never changes the original.
 */
package com.hs.atic.collect.Model;

import java.io.Serializable;

/**
 * The text key and value of one issued command, and the device it was issued to.
 */
public class LocaleKeyModel implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String deviceName;
    private String key;
    private String value;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public LocaleKeyModel clone() {
        try {
            // Object.clone copies each field; because the class implements Cloneable the catch
            // cannot be reached, and the exception is turned into an unchecked one only because
            // the checked type must be handled.
            return (LocaleKeyModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
