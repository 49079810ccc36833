/*
 * Checks a report condition map whose reportId must be "attackLogDetailAnalysis4AttackEvent",
 * running for each entry the ReportConditionValidateUtils check that matches its key. The first
 * failure returns false and unmatched keys pass. A map without reportId is not rejected for that
 * reason alone, because reportId is checked only when present. validate handles reportId and
 * switchOption, and checkF covers the device, zone, time, drill title and IREPORT_WOS_CODE keys
 * for every entry.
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

public class AttackLogDetailAnalysis4AttackEventValidator extends AbstractValidator{

	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		
		Iterator<Entry<String,JsonValueObj>> iter=reportCon.entrySet().iterator();
		while(iter.hasNext()){	
			Entry<String, JsonValueObj> entry = iter.next();
			String checkKey=entry.getKey();
			
			if("reportId".equals(entry.getKey())){
				
				// The value is fetched again by key even though the entry is already in hand. A
				// null value is rejected, and only the first item of the value list is compared,
				// so that list needs at least one item.
				JsonValueObj jsonValueObj = reportCon.get("reportId");
				if(null == jsonValueObj){
					return false;
				}
				List<JsonValueItem> list = jsonValueObj.getValueList();
				if(!list.get(0).getValue().equals("attackLogDetailAnalysis4AttackEvent")){
					return false;
				}
			} else if("switchOption".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)){
					return false;
				}
			}
			// Called for every key. reportId and switchOption match none of its branches, so for
			// them it simply returns true.
			if(!checkF(checkKey,reportCon)){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Each branch hands the whole map to its check, so a check may look at keys besides checkKey.
	 */
	private boolean checkF(String checkKey,Map<String, JsonValueObj> reportCon){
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
		
		if("dataDrillTitle".equals(checkKey)){
			if(!ReportConditionValidateUtils.checkDataDrillTitle(reportCon)){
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
