/*
 * Exchanges a short result buffer with native code through JNA: retLen followed by a 20-byte
 * retStr. The ByReference and ByValue subclasses let the same layout be passed as a pointer or
 * copied by value.
 */
package com.hs.atic.bis.model;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceResult extends Structure {
    public static final int MAX_BUFFER_LEN = 20;

    public ResourceResult() {
        super();
    }

    public static class ByReference extends ResourceResult implements Structure.ByReference {
        public ByReference() {
        }
    }

    public static class ByValue extends ResourceResult implements Structure.ByValue {
        public ByValue() {
        }
    }

    /**
     * Starts at 20, equal to MAX_BUFFER_LEN, the initial length of retStr.
     */
    public int retLen = 20;
    public byte[] retStr = new byte[MAX_BUFFER_LEN];

    public int getRetLen() {
        return retLen;
    }

    public void setRetLen(int retLen) {
        this.retLen = retLen;
    }

    /**
     * This getter has no null branch: after setRetStr(null) this call throws NullPointerException.
     */
    public byte[] getRetStr() {
        return this.retStr.clone();
    }

    public void setRetStr(byte[] retStr) {
        if (null != retStr) {
            this.retStr = retStr.clone();
        } else {
            this.retStr = null;
        }
    }

    /**
     * retLen comes before retStr in native memory, and this order must match the native structure.
     */
    @Override
    protected List<String> getFieldOrder() {
        List<String> list =  new ArrayList<String>();

        list.add("retLen");
        list.add("retStr");
        return list;
    }

    @Override
    public String toString() {
        return "ResourceResult [retLen=" + retLen + ", retStr=" + Arrays.toString(retStr) + "]";
    }
}
