/*
 * Bean for one validator element: the Digester fills reportId and validator (a class name) from
 * its attributes, and the factory runs that class for the matching report.
 */
package com.security.ireport.validator;

import java.io.Serializable;

/**
 * 报表校验
 * 
 * 
 */
public class Validator implements Serializable {

	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 报表Id
	 */
	private String reportId;

	/**
	 * 校验类类名
	 */
	private String validator;

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getValidator() {
		return validator;
	}

	public void setValidator(String validator) {
		this.validator = validator;
	}

}
