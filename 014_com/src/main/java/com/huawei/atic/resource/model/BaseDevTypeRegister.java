/*
 * Abstract serializable base whose identity is its sysOid string. equals treats two objects as
 * equal only when the other is a DevTypeRegister and both sysOids are non-null and equal. hashCode
 * is computed lazily and cached in hashCod, with Integer.MIN_VALUE marking that no value is stored
 * yet. Each constructor and setBaseSysOid reset that marker, so the cache follows the current
 * sysOid.
 */
package com.huawei.atic.resource.model;

import java.io.Serializable;

public abstract class BaseDevTypeRegister implements Serializable {
    
    private static final long serialVersionUID = -4777360269108684919L;
    
    private String baseSysOid;
    
    /**
     * Cached hash code; Integer.MIN_VALUE means that nothing has been computed yet.
     */
    private int hashCod;

    private Long devTypeRegId;

    public BaseDevTypeRegister() {
        hashCod = Integer.MIN_VALUE;
    }
    
    public BaseDevTypeRegister(String sysoid) {
        this.baseSysOid = sysoid;
        this.hashCod = Integer.MIN_VALUE;
    }
    
    public String getBaseSysOid() {
        return baseSysOid;
    }

    /**
     * Resets the cache, because the old hash was derived from the old sysOid.
     */
    public void setBaseSysOid(String sysoid) {
        this.baseSysOid = sysoid;
        this.hashCod = Integer.MIN_VALUE;
    }
    
    public Long getDevTypeRegId() {
        return devTypeRegId;
    }

    public void setDevTypeRegId(Long devTypeRegId) {
        this.devTypeRegId = devTypeRegId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        
        // Only DevTypeRegister instances can be equal, and a null sysoid on either side makes two
        // distinct objects unequal.
        if(!(obj instanceof DevTypeRegister)) {
            return false;
        }
        
        DevTypeRegister devTypeRegister = (DevTypeRegister)obj;        
        if ((null == this.getBaseSysOid()) || (null == devTypeRegister.getBaseSysOid())) {
            return false;
        }

        // Compares sysOid strings exactly and case-sensitively; devTypeRegId plays no part.
        return (this.getBaseSysOid().equals(devTypeRegister.getBaseSysOid()));
    }

    @Override
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCod) {
            if (null == this.getBaseSysOid()) {
                // With no sysOid the identity hash is returned and nothing is cached, so the value
                // changes once a sysOid is set.
                return super.hashCode();
            }

            // Hashes "<class name>:<sysOid hash>". For example, sysOid ".1.3" becomes
            // "com.huawei.atic.resource.model.DevTypeRegister:" followed by ".1.3".hashCode(), and
            // then that whole string is hashed again.
            String hashStr = this.getClass().getName() + ":"
                    + this.getBaseSysOid().hashCode();
            this.hashCod = hashStr.hashCode();
        }

        return this.hashCod;
    }

    @Override
    public String toString() {
        return super.toString();
    }


}
