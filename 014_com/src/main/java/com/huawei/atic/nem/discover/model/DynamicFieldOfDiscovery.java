/*
 * Describes one input field of a discovery form: its input type code, whether it is mandatory, and
 * its display text. It is a plain serializable holder with no checks.
 */
package com.huawei.atic.nem.discover.model;

import java.io.Serializable;

/**
 * 类名：DynamicFieldOfDiscovery.<br/>
 * 功能：发现的动态数据类.<br/>
 */
public class DynamicFieldOfDiscovery implements Serializable {

    private static final long serialVersionUID = -774129164084715315L;

    private int inputType;
    private boolean isMandatory;
    private String staticTextI18n;
    
    public String getStaticTextI18n() {
		return staticTextI18n;
	}
	public void setStaticTextI18n(String staticTextI18n) {
		this.staticTextI18n = staticTextI18n;
	}
	/**
	 * The getter is named isIsMandatory and the setter setMandatory; both use the same isMandatory
	 * field.
	 */
	public boolean isIsMandatory() {
		return isMandatory;
	}
	public void setMandatory(boolean isMandatoryParam) {
		this.isMandatory = isMandatoryParam;
	}
	public int getInputType() {
		return inputType;
	}
	public void setInputType(int inputType) {
		this.inputType = inputType;
	}


	public String toString() {
        return "DynamicFieldOfDiscovery [inputType=" + inputType 
        		+ ", isMandatory=" + isMandatory 
        		+ ", staticTextI18n=" + staticTextI18n + "]";
    }
	
}
