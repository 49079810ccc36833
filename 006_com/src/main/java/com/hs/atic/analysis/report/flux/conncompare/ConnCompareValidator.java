/*
 * Checks connection comparison report conditions key by key and stops at the first failure. For
 * each key in the map, validate tries its own key list first and then checkF. The matched check in
 * ReportConditionValidateUtils receives the whole condition map, not just that entry. Keys that
 * match neither list pass, and an empty map is valid.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class ConnCompareValidator extends AbstractValidator {

	/**
	 * 方法说明：具体的校验规则
	 * 
	 * @param reportCon
	 * @return true --> 规则合理 false --> 规则异常
	 */
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
			String checkKey = entry.getKey();
			if ("netDevice_combobox".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateNetDeviceCombobox(reportCon)) {
					return false;
				}
			} else if ("zone_combobox".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateZoneCombobox(reportCon)) {
					return false;
				}
			} else if ("ipType".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateIpType(reportCon)) {
					return false;
				}
			} else if ("bis_combobox".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateBisCombobox(reportCon)) {
					return false;
				}
			} else if ("zone_ip".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateZoneIp(reportCon)) {
					return false;
				}
			} 
			// checkF runs for every key, whether or not the chain above matched. Its keys do not
			// overlap that chain, so each key meets at most one check.
			if(!checkF(checkKey,reportCon)){
					return false;
			}
		}
		return true;
	}

	
	/**
	 * 方法说明：具体的检测规则
	 * 
	 * @param key
	 * @param reportCon
	 * @return true --> 规则合理 false --> 规则异常
	 */
	private boolean checkF(String key,Map<String, JsonValueObj> reportCon){
		if ("dateRange".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
				return false;
			}
		} else if ("type_combobox".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)) {
				return false;
			}
			
		}else if ("switchOption".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
				return false;
			}
		}
		
		return true;
	}
}
