/*
 * Pairs a capability name with its DevParasBean parameter set in a serializable bean. toString
 * writes the name and then the nested bean's text, and a null devParasBean prints as the word null
 * because it is concatenated rather than dereferenced.
 */
package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

/**
 * 通用能力Bean
 */
public class CommonCapaBean implements Serializable {

    private static final long serialVersionUID = 8398586782622729380L;

    private String name = "";

    private DevParasBean devParasBean = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        sbuf.append("name : " + name + "\n");
        sbuf.append("\t devParasBean : \n");
        sbuf.append("" + devParasBean + "\n");
        return sbuf.toString();
    }

}
