package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * One blackhole setting, kept as a name/value pair; paramName is the key.
 */
public class BlackholeConf implements Serializable {
    private static final long serialVersionUID = 1L;

    private String paramName;    // 参数名
    /**
     * Held as text whatever the setting's type; nothing here parses or checks it.
     */
    private String paramValue;    // 参数值

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
