/*
 * Serializable description of one device type: its name, a SupportsBean of feature flags and a
 * DevParasBean of parameters. PackageBean indexes instances by devTypeName. toString prints the
 * name and then each nested bean's own text, and a nested bean left null is written as the word
 * null.
 */
package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

/**
 * 安全设备类型bean
 */
public class DevTypeBean implements Serializable {

    private static final long serialVersionUID = 8808523516579513618L;

    private String devTypeName = "";

    private SupportsBean supportsBean = null;

    private DevParasBean devParasBean = null;

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public SupportsBean getSupportsBean() {
        return supportsBean;
    }

    public void setSupportsBean(SupportsBean supportsBean) {
        this.supportsBean = supportsBean;
    }

    public DevParasBean getDevParasBean() {
        return devParasBean;
    }

    public void setDevParasBean(DevParasBean devParasBean) {
        this.devParasBean = devParasBean;
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("devTypeName : " + devTypeName + "\n");
        sbuf.append("\t supportsBean : \n");
        sbuf.append(supportsBean + "\n");
        sbuf.append("\t devParasBean : \n");
        sbuf.append("" + devParasBean + "\n");
        return sbuf.toString();
    }

}
