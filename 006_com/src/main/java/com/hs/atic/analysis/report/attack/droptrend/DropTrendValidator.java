/*
 * Checks a report's query conditions before the drop trend chart is built. Each known condition
 * key present in the map triggers its matching check in ReportConditionValidateUtils, and the
 * first check that fails rejects the whole condition set.
 */
package com.hs.atic.analysis.report.attack.droptrend;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * DropTrendValidator
 * 
 */
public class DropTrendValidator extends AbstractValidator {
    
    /**
     * validate 对表单查询条件中各个条件进行验证处理
     * @param reportCon 报表条件
     * @return boolean
     */
    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        // Each check receives the whole condition map, not only the current entry. Keys without a
        // matching check are ignored, and an empty map passes.
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            // 对设备、区域、服务条件校验
            if ("netDevice_combobox".equals(entry.getKey())) {
                if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
                    return false;
                }
            }
            
            if ("zone_combobox".equals(entry.getKey())) {
                if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
                    return false;
                }
            }
            
            if ("bis_combobox".equals(entry.getKey())) {
                if (!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)) {
                    return false;
                }
            }
            
            if ("zone_ip".equals(entry.getKey())) {
                if (!ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
                    return false;
                }
            }
            
            if ("dateRange".equals(entry.getKey())) {
                if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
                    return false;
                }
            }
            
            if ("lastElement".equals(entry.getKey())) {
                if (!ReportConditionValidateUtils.isValidateLastElement(reportCon)) {
                    return false;
                }
            }
        }

        // Reached only when every known key present in the map has passed its check.
        return true;
    }

}
