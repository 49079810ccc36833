/*
 * Checks report query conditions by walking each entry of the condition map and, for each key it
 * recognises, calling the matching ReportConditionValidateUtils check on the whole map. The first
 * failing check ends validation with false. Keys it does not know pass, and an empty map returns
 * true.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * HTTPURL图表统计的条件参数校验类.
 */
public class HttpUrlTopNValidator extends AbstractValidator {
	
	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		// A key is matched by its exact, case-sensitive name, and each check receives the full map
		// rather than just the entry's value.
		for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
			String checkKey = entry.getKey();
			
			//switchOption
			if ("switchOption".equals(entry.getKey())) {
				if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
					return false;
				}
				
			}
			//type
			if ("type".equals(entry.getKey())) {
				if (!ReportConditionValidateUtils.isValidateType(reportCon)) {
					return false;
				}
				
			}
			//topnType
			if ("topnType".equals(entry.getKey())) {
				if (!ReportConditionValidateUtils.isValidateTopnType(reportCon)) {
					return false;
				}
				
			}
			// netDevice下拉框
			if ("netDevice_combobox".equals(entry.getKey())) {
				if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
					return false;
				}
				
			}
			// zone下拉框
			if ("zone_combobox".equals(entry.getKey())) {
				if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
					return false;
				}
			}
			// 检查其他参数
			if(!checkF(checkKey, reportCon)){
				return false;
			}
			
		}
		
		return true;
	}
	
	/**
	 * 检查其他参数
	 *
	 * @param key           检查的key
	 * @param reportCon 参数
	 * @return boolean     true满足
	 */
	private boolean checkF(String key, Map<String, JsonValueObj> reportCon){
		// dateRange
		if ("dateRange".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
				return false;
			}
		}
		// type_combobox
		if ("type_combobox".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)) {
				return false;
			}
		}
		// TOPN
		if ("TOPN".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateTopNt(reportCon)) {
				return false;
			}
		}
		
		// Keys other than dateRange, type_combobox and TOPN fall through to true.
		return true;
	}
}
