/*
 * Checks the query conditions of an attack type distribution report, keyed by condition name,
 * before the report runs. For each recognized key in the map it calls the matching
 * ReportConditionValidateUtils check, and the first failing check makes validate return false.
 * Each check receives the whole condition map, not just its own entry. Keys that are not
 * recognized are ignored, so an empty map, or one with no known keys, passes.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class AttackTypeDistributeValidator extends AbstractValidator{

	public boolean validate(Map<String, JsonValueObj> reportCon) {
		// Each key matches at most one branch, so each check runs at most once per map.
		for(Map.Entry<String,JsonValueObj> entry : reportCon.entrySet()){
			if("netDevice_combobox".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon))
					return false;
			}
			if("zone_combobox".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon))
					return false;
			}
			if("direction_combobox".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon))
					return false;
			}
			if("bis_combobox".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateBisCombobox(reportCon))
					return false;
			}
			if("zone_ip".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateZoneIp(reportCon))
					return false;
			}
			if("dateRange".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateDateRange(reportCon))
					return false;
			}
			if("switchOption".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon))
					return false;
			}
		}
		
		
		return true;
	}

}
