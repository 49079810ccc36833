/*
 * Checks report conditions. For each key present in the map, the matching
 * ReportConditionValidateUtils check runs against the whole map, and the first failure returns
 * false. Keys that are absent or not among the five known ones are never checked, so an empty map
 * passes.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Dns Cache日志 参数校验
 */
public class DnsCacheValidator extends AbstractValidator {
	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {

		Set<Entry<String, JsonValueObj>> condKeys = reportCon.entrySet();
		String checkKey = null;

		for (Entry<String, JsonValueObj> entry : condKeys) {
			checkKey = entry.getKey();
			// Each check receives the full condition map, not just this entry's value.
			if ("netDevice_combobox".equals(checkKey) && !ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
				return false;
			}

			if ("zone_combobox".equals(checkKey) && !ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
				return false;
			}
			if ("bis_combobox".equals(checkKey) && !ReportConditionValidateUtils.isValidateBisCombobox(reportCon)) {
				return false;
			}

			if ("dateRange".equals(checkKey) && !ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
				return false;
			}

			if ("switchOption".equals(checkKey) && !ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
				return false;
			}
		}
		return true;
	}

}
