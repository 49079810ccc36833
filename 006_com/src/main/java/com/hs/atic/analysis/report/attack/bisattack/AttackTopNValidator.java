/*
 * Checks the query conditions of the top-N business attack chart before the report runs. validate
 * walks every key of the condition map. For each key it recognises, it calls the matching
 * ReportConditionValidateUtils check on the whole map, and checkF does the same for the business,
 * date range and TOPN keys. The first failing check ends validation with false. Keys that match no
 * branch pass unchecked, so an empty map is valid.
 */
package com.hs.atic.analysis.report.attack.bisattack;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;
import java.util.Map.Entry;

/**
 * 
 * 排名前N业务遭受攻击统计图表
 */
public class AttackTopNValidator extends AbstractValidator {
    
    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        // Each check reads the whole map and runs once per matching key, so the order of entries
        // decides only which failure is reached first, not the result.
        for(Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();
            
            //报表类型
            if("reportType".equals(checkKey)) {
                if(!ReportConditionValidateUtils.isValidateReportType(reportCon)) {
                    return false;
                }
            }
            
            //开关
            if("switchOption".equals(checkKey)) {
                if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
                    return false;
                }
            }
            
            //方向
            if("direction_combobox".equals(checkKey)) {
                if(!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon)) {
                    return false;
                }
            }

            //设备
            if("netDevice_combobox".equals(checkKey)) {
                if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
                    return false;
                }
            }
            
            //域
            if("zone_combobox".equals(checkKey)) {
                if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
                    return false;
                }
            }
            
            //check the value
            if(!checkF(checkKey, reportCon)) {
                return false;
            }
        }
        return true;
    }
    
    /*
     * 校验其余的条件项：业务、日期、TopN
     */
    private boolean checkF(String key, Map<String, JsonValueObj> reportCon) {
        //业务名称
        if("bis_combobox".equals(key)) {
            if(!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)) {
                return false;
            }
        }

        //日期
        if("dateRange".equals(key)) {
            if(!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
                return false;
            }
        }
        
        //TopN
        if("TOPN".equals(key)) {
            if(!ReportConditionValidateUtils.isValidateTopNf(reportCon)) {
                return false;
            }
        }
        return true;
    }
}
