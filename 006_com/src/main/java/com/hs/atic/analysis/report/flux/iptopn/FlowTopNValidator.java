/*
 * Checks a flow top-N report's condition map key by key and returns false as soon as one check
 * fails. For each key, validate matches it against one group of names and checkF against a second
 * group. Each match hands the whole map to the matching ReportConditionValidateUtils check, not
 * just that entry's value. Keys in neither group pass unchecked.
 */
package com.hs.atic.analysis.report.flux.iptopn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class FlowTopNValidator extends AbstractValidator {

	/**
	 * An empty map yields true, since the loop never runs, and the checks run in the map's own
	 * iteration order.
	 */
	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
			String checkKey = entry.getKey();
			if ("reportType".equals(checkKey)) { // 報表類型是否合法
				if (!ReportConditionValidateUtils.isValidateReportType(reportCon))
					return false;
			} else if ("switchOption".equals(checkKey)) { // switchOption是否合法
				if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon))
					return false;
			} else if ("direction_combobox".equals(checkKey)) { // 方向名字是否合法
				if (!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon))
					return false;
			} else if ("netDevice_combobox".equals(checkKey)) { // 設備名字是否合法
				if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon))
					return false;
			} else if ("zone_combobox".equals(checkKey)) { // zone是否合法
				if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon))
					return false;
			} else if ("bis_combobox".equals(checkKey)) { // 業務系統是否合法
				if (!ReportConditionValidateUtils.isValidateBisCombobox(reportCon))
					return false;
			} else if ("protocol_combobox".equals(checkKey)) { // protocol是否合法
				if (!ReportConditionValidateUtils.isValidateProtocolCombobox(reportCon))
					return false;
			}
			// Runs for every key after the first group is tried, so a key named in neither group
			// falls through both and is accepted.
			if (!checkF(checkKey, reportCon))
				return false;
		}
		return true;
	}

	private boolean checkF(String checkKey, Map<String, JsonValueObj> reportCon) {
		if ("dateRange".equals(checkKey)) { // 時間範圍是否合法
			if (!ReportConditionValidateUtils.isValidateDateRange(reportCon))
				return false;
		} else if ("type".equals(checkKey)) { // 資料類型是否合法
			if (!ReportConditionValidateUtils.isValidateType(reportCon))
				return false;
		} else if ("type_combobox".equals(checkKey)) { // 資料類型是否合法
			if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon))
				return false;
		} else if ("unit".equals(checkKey)) { // 資料單位是否合法
			if (!ReportConditionValidateUtils.isValidateUnit(reportCon))
				return false;
		} else if ("TOPN".equals(checkKey)) {
			if (!ReportConditionValidateUtils.isValidateTopNf(reportCon))
				return false;
		}
		return true;
	}

}
