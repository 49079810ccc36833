/*
 * Serializable name and flag for one feature, defaulting to an empty name and false.
 * SupportsBean.addSupport copies both values into its map, so later setter calls on this bean do
 * not reach that map.
 */
package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

public class SupportBean implements Serializable {

    private static final long serialVersionUID = 8731864334980747641L;

    private String supportName = "";

    private boolean supported = false;

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getSupportName() {
        return supportName;
    }

    public void setSupportName(String supportName) {
        this.supportName = supportName;
    }

    @Override
    public String toString() {
        return "Supports [supported=" + supported + ", supportName=" + supportName + "]";
    }

}
