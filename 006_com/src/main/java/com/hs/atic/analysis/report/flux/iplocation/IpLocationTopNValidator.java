/*
 * Checks report conditions before the report runs. Each key present in the map is routed to its
 * ReportConditionValidateUtils check, and the first failing check makes validate return false.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class IpLocationTopNValidator extends AbstractValidator{

    /**
     * Keys with no matching check pass. Each check receives the whole map rather than just its own
     * entry.
     */
    public boolean validate(Map<String, JsonValueObj> reportCon){
        
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet())
        {
            String checkKey = entry.getKey();
            
            if("netDevice_combobox".equals(checkKey))
            {
                if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon))
                    return false;
            }
            else if ("zone_combobox".equals(checkKey))
            {
                if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon))
                    return false;
            }
            else if ("dateRange".equals(checkKey))
            {
                if(!ReportConditionValidateUtils.isValidateDateRange(reportCon))
                    return false;
            }            
            else if ("type".equals(checkKey))
            {
                if(!ReportConditionValidateUtils.isValidateType(reportCon))
                    return false;
            }
            // Runs for every key, covering unit, TOPN and switchOption, which checkF handles
            // separately.
            if(!checkF(checkKey, reportCon))
            {
                return false;
            }           
        }
        return true;
    }
    
    /**
     * Returns false only when the check for unit, TOPN or switchOption fails; any other key
     * returns true.
     */
    private boolean checkF(String key, Map<String, JsonValueObj> reportCon)
    {
        if("unit".equals(key))
        {
            if(!ReportConditionValidateUtils.isValidateUnit(reportCon))
                return false;
        }
        else if ("TOPN".equals(key))
        {
            if(!ReportConditionValidateUtils.isValidateTopNf(reportCon))
                return false;
        }        
        else if ("switchOption".equals(key))
        {
            if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon))
                return false;
        }
        return true;
    }
}
