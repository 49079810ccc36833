/*
 * Checks a report condition map whose reportId must be "attackLogDetailAnalysis", running for each
 * entry the ReportConditionValidateUtils check that matches its key. Any failing check returns
 * false at once. Keys with no check pass, and a map lacking reportId is not rejected for that
 * reason alone. validate handles reportId, direction, switchOption, the numeric attackLogPkid and
 * collectorIp, then every key also goes through checkF (reportSessionId, device, zone_ip, zone and
 * bis_combobox) and checkS (start and end time, unit, drill title, IREPORT_WOS_CODE).
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class AttackLogDetailAnalysisValidator extends AbstractValidator {

	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		Iterator<Entry<String,JsonValueObj>> iter = reportCon.entrySet().iterator();
		while(iter.hasNext()){	
			Entry<String, JsonValueObj> entry = iter.next();
			String checkKey=entry.getKey();
			
			if("reportId".equals(entry.getKey())){
				
				// A null value fails the check, and only the first item of the value list is
				// compared with the expected report name, so that list needs at least one item.
				JsonValueObj jsonValueObj = reportCon.get("reportId");
				if(null == jsonValueObj){
					return false;
				}
				List<JsonValueItem> list = jsonValueObj.getValueList();
				if(!list.get(0).getValue().equals("attackLogDetailAnalysis")){
					return false;
				}
			}else{
				if("direction_combobox".equals(checkKey)){
					if (!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon)) {
						return false;
					}
				} else if("switchOption".equals(checkKey)){
					if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)){
						return false;
					}
				} else if("attackLogPkid".equals(checkKey)){
					// checkIsNum is given the key name to look up, so the same helper also serves
					// reportSessionId in checkF.
					if(!ReportConditionValidateUtils.checkIsNum("attackLogPkid", reportCon)){
						return false;
					}
				}else if("collectorIp".equals(checkKey)){
					if(!ReportConditionValidateUtils.checkIsCollectorIp(reportCon)){
						return false;
					}
				}
			}
			
			// Both helpers run for every key, reportId included. Their keys do not overlap the
			// chain above or each other, so each entry meets at most one check.
			if(!checkF(checkKey,reportCon)){
				return false;
			}
			if(!checkS(checkKey,reportCon)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns true for any key outside its five conditions, so a missing or unknown key never
	 * fails here.
	 */
	private boolean checkF(String checkKey, Map<String, JsonValueObj> reportCon) {
		if("reportSessionId".equals(checkKey)){
			if(!ReportConditionValidateUtils.checkIsNum("reportSessionId",reportCon)){
				return false;
			}
		}
		if("netDevice_combobox".equals(checkKey)){
			if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
				return false;
			}
		}
		if("zone_ip".equals(checkKey)){
			if (!ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
				return false;
			}
		}
		if("zone_combobox".equals(checkKey)){
			if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
				return false;
			}
		}
		if("bis_combobox".equals(checkKey)){
			if(!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Like checkF, fails only when checkKey names one of its five conditions and that check
	 * rejects the map.
	 */
	private boolean checkS(String checkKey, Map<String, JsonValueObj> reportCon) {
		if("startTime".equals(checkKey)){
			if(!ReportConditionValidateUtils.isValidateStartTime(reportCon)){
				return false;
			}
		}
		
		if("endTime".equals(checkKey)){
			if(!ReportConditionValidateUtils.isValidateEndTime(reportCon)){
				return false;
			}
		}
		
		if("unit".equals(checkKey)){
			if (!ReportConditionValidateUtils.isValidateUnit(reportCon)) {
				return false;
			}
		}
		
		if("dataDrillTitle".equals(checkKey)){
			if (!ReportConditionValidateUtils.checkDataDrillTitle(reportCon)) {
				return false;
			}
		}
		
		if("IREPORT_WOS_CODE".equals(checkKey)){
			if(!ReportConditionValidateUtils.checkIreportWosCode(reportCon)){
				return false;
			}
		}
		
		return true;
	}

}
