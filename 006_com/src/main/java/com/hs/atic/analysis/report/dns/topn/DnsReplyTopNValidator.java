/*
 * Checks top-N report conditions by key. For each key in the map, validate runs the
 * ReportConditionValidateUtils check for four known keys and passes the key to checkF for four
 * more. It returns false at the first failed check. Unknown keys are ignored, and an empty map
 * passes. Each check is given the whole map, not just the entry's value.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class DnsReplyTopNValidator extends AbstractValidator {
    
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();
            if ("switchOption".equals(checkKey)) {                
                if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)){
                    return false;
                }    
            }
            if ("type".equals(checkKey)) {                
                if(!ReportConditionValidateUtils.isValidateType(reportCon)){
                    return false;
                }              
            }
            if ("topnType".equals(checkKey)) {                
                if(!ReportConditionValidateUtils.isValidateTopnType(reportCon)){
                    return false;
                }               
            }
            if ("netDevice_combobox".equals(checkKey)) {                
                if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)){
                    return false;
                }               
            }
            // Runs for every key, including keys already checked above. checkF returns true for
            // any key it does not know, so this fails only on its own four keys.
            if (!this.checkF(checkKey, reportCon)) {                
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns false only when key is one of its four names and the matching whole-map check fails;
     * otherwise returns true.
     */
    private boolean checkF(String key,Map<String, JsonValueObj> reportCon) {        
        if ("zone_combobox".equals(key)) {            
            if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)){
                return false;
            }              
        }
        if ("dateRange".equals(key)) {            
            if(!ReportConditionValidateUtils.isValidateDateRange(reportCon)){
                return false;
            }               
        }
        if ("type_combobox".equals(key)) {    
            if(!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)){
                return false;
            }               
        }
        if ("TOPN".equals(key)) {        
            if(!ReportConditionValidateUtils.isValidateTopNt(reportCon)){
                return false;
            }           
        }
        return true;
    }
}
