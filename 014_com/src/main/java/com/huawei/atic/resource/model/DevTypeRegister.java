/*
 * Concrete subclass of BaseDevTypeRegister and the type that its equals accepts; all identity and
 * hashing behaviour is inherited.
 */
package com.huawei.atic.resource.model;

public class DevTypeRegister extends BaseDevTypeRegister {
    
    private static final long serialVersionUID = 1L;

    /**
     * Leaves the sysOid null, so the inherited equals returns false against any other instance.
     */
    public DevTypeRegister() {
       
    }
    
    public DevTypeRegister(String sysoid) {
        super(sysoid);
    }
}
