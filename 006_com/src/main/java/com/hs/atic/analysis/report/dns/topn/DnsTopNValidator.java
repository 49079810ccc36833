/*
 * Validates report conditions for the DNS top-N reports. Each key present in the condition map
 * goes to its matching ReportConditionValidateUtils check, and the first failure makes the whole
 * result false.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class DnsTopNValidator extends AbstractValidator{

    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon){

        // Only keys present in the map are checked, so an empty map passes and unknown keys are
        // ignored. Each check receives the whole map.
        for(Map.Entry<String, JsonValueObj> entry :reportCon.entrySet()){
            String checkKey =  entry.getKey();
            if("switchOption".equals(checkKey) && !ReportConditionValidateUtils.isValidateSwitchOption(reportCon)){
                return false;
            }else if("netDevice_combobox".equals(checkKey) && !ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)){
                return false;
            }else if("zone_combobox".equals(checkKey) && !ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)){
                return false;
            }
            // Runs for every entry, including ones matched above, and passes any key it does not
            // know.
            if( !this.checkF(checkKey,reportCon) ){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false only when key is one of dateRange, type, dnsType, type_combobox or TOPN and
     * that condition's check fails.
     */
    private boolean checkF(String key , Map<String, JsonValueObj> reportCon ){

       if("dateRange".equals(key) && !ReportConditionValidateUtils.isValidateDateRange(reportCon)){
           return false;
       }
       else if( "type".equals(key) && !ReportConditionValidateUtils.isValidateType(reportCon)){
       	return false;
       }
       else if( "dnsType".equals(key) && !ReportConditionValidateUtils.checkIsDnsType(reportCon)){
	       return false;
       }
       else if( "type_combobox".equals(key) && !ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)){
           return false;
       }
       else if ("TOPN".equals(key) && !ReportConditionValidateUtils.isValidateTopNt(reportCon)){
           return false;
       }
	   return true;
    }
}
