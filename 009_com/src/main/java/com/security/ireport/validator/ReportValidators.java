/*
 * Holds validator entries keyed by report id; a repeated report id replaces the earlier entry, and
 * an unknown id finds null.
 */
package com.security.ireport.validator;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置文件集合
 * 
 */
public class ReportValidators {

	Map<String, Validator> validators = new HashMap<String, Validator>();

	public void addValidator(Validator val) {
		this.validators.put(val.getReportId(), val);
	}

	public Validator findValidator(String reportId) {
		return this.validators.get(reportId);
	}

}
