/*
 * Checks the condition map of the attack log analysis report by walking every entry and passing
 * the whole map to the ReportConditionValidateUtils check that matches the entry's key. The first
 * failing check ends the walk with false. Keys with no matching check pass untouched, and an empty
 * map yields true. validate handles the combobox, zone IP, date range and log type keys itself,
 * and every key also goes through checkF for the drop, unit, protocol, type and switch keys.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class AttackLogAnalysisValidator extends AbstractValidator{

	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		
		// The walk follows the map's entry-set order, so when several keys are bad, which check
		// fails first depends on the map type, although the result is false in every case.
		Iterator<Entry<String,JsonValueObj>> iter=reportCon.entrySet().iterator();
		while(iter.hasNext()){	
			Entry<String, JsonValueObj> entry = iter.next();
			String checkKey=entry.getKey();
			
			if("netDevice_combobox".equals(entry.getKey())){
				if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
					return false;
				}
			}
			if("direction_combobox".equals(entry.getKey())){
				if (!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon)) {
					return false;
				}
			}
			if("zone_combobox".equals(entry.getKey())){
				if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
					return false;
				}
			}
			if("bis_combobox".equals(entry.getKey())){
				if(!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)){
					return false;
				}
			}
			if("zone_ip".equals(entry.getKey())){
				if (!ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
					return false;
				}
			}
			if("dateRange".equals(entry.getKey())){
				if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
					return false;
				}
			}
			if("logType".equals(entry.getKey())){
				if (!ReportConditionValidateUtils.isValidateLogType(reportCon)) {
					return false;
				}
			}
			// Runs for every key, including those already matched above. No key appears in both
			// methods, so each entry meets at most one check.
			if(!checkF(checkKey,reportCon)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns false only when key names one of its six conditions and that condition's check
	 * fails; any other key returns true.
	 */
	private boolean checkF(String key,Map<String, JsonValueObj> reportCon){
		if("dropPacket".equals(key)){
			if (!ReportConditionValidateUtils.isValidateDropPacket(reportCon)) {
				return false;
			}
		}
		if("dropByte".equals(key)){
			if (!ReportConditionValidateUtils.isValidateDropByte(reportCon)) {
				return false;
			}
		}
		if("unit".equals(key)){
			if (!ReportConditionValidateUtils.isValidateUnit(reportCon)) {
				return false;
			}
		}
		if("protocol_combobox".equals(key)){
			if (!ReportConditionValidateUtils.isValidateProtocolCombobox(reportCon)) {
				return false;
			}
		}
		if("type_combobox".equals(key)){
			if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)) {
				return false;
			}
		}
		if("switchOption".equals(key)){
			if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
				return false;
			}
		}
		return true;
	}

}
