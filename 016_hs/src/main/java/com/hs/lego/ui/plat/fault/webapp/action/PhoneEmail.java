/*
 * Pairs a phone or email value with its remark and an operation string. The constructor sets the
 * value and the remark, and operation stays null until setOperation is called.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

public class PhoneEmail {

	private String optionName;
	private String optionNameRemark;
	private String operation;
	public PhoneEmail(String optionName, String optionNameRemark) {
		this.optionNameRemark = optionNameRemark;
		this.optionName = optionName;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getOptionNameRemark() {
		return optionNameRemark;
	}
	public void setOptionNameRemark(String optionNameRemark) {
		this.optionNameRemark = optionNameRemark;
	}
	public String getOptionName() {
		return optionName;
	}
	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}
}
