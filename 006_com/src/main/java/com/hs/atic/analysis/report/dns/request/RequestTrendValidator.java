/*
 * Checks report conditions by key. For each key in the map that names one of six known fields, the
 * matching ReportConditionValidateUtils check runs on the whole map, and the first failure returns
 * false. Keys outside that set are ignored, so an empty map passes.
 */
package com.hs.atic.analysis.report.dns.request;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class RequestTrendValidator extends AbstractValidator {
    
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
	    if ("netDevice_combobox".equals(entry.getKey())) {
		if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)){
		    return false;
		}
	    }
	    if ("zone_combobox".equals(entry.getKey())) {
		if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)){
		    return false;
		}
	    }
	    if ("bis_combobox".equals(entry.getKey())) {
		if(!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)){
		    return false;
		}    
	    }
	    if ("zone_ip".equals(entry.getKey())) {
		if(!ReportConditionValidateUtils.isValidateZoneIp(reportCon)){
		    return false;
		}    
	    }
	    if ("dateRange".equals(entry.getKey())) {
		if(!ReportConditionValidateUtils.isValidateDateRange(reportCon)){
		    return false;
		}    
	    }
	    if ("selectType".equals(entry.getKey())) {
		if(!ReportConditionValidateUtils.isValidateSelectType(reportCon)){
		    return false;
		}    
	    }
            
        }
        // Reached only when every known key present has passed its check.
        return true;
    }
}
