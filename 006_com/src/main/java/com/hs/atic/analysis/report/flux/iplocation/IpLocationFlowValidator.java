/*
 * Checks a report query's conditions before the report runs. validate walks every entry of the
 * condition map and, for recognised keys, calls the matching ReportConditionValidateUtils check,
 * each of which receives the whole map, while checkF covers type, unit and switchOption. The first
 * failing check ends the loop and makes the result false, and unrecognised keys are accepted.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * 
 * 目的地区流量趋势分析报表-查询条件校验类
 * 
 *
 */
public class IpLocationFlowValidator extends AbstractValidator{
    
    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon){
        // Starts true so that an empty condition map is accepted.
        boolean isVal = true;
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();   
            if ("netDevice_combobox".equals(checkKey)) {
                // 设备选择
                isVal = ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon);
                if(!isVal){
                    break;
                }
            }
            if ("zone_combobox".equals(checkKey)) {
                // 区域选择
                isVal = ReportConditionValidateUtils.isValidateZoneCombobox(reportCon);
                if(!isVal){
                    break;
                }
            }
            if ("ipLocation_combobox".equals(checkKey)) {
                // IP位置选择
                isVal = ReportConditionValidateUtils.isValidateIpLocationCombobox(reportCon);
                if(!isVal){
                    break;
                }
            }
            if ("dateRange".equals(checkKey)) {
                // 时间范围
                isVal = ReportConditionValidateUtils.isValidateDateRange(reportCon);
                if(!isVal){
                    break;
                }
            }
            // checkF runs for every key, including the ones handled above, and returns true for
            // keys it does not know.
            isVal = checkF(checkKey,reportCon);
            if(!isVal){
                break;
            }

        }
        return isVal;
    }
    
    /**
     * Returns false only when key is type, unit or switchOption and the matching check fails;
     * every other key passes.
     */
    private boolean checkF(String key,Map<String, JsonValueObj> reportCon){
        if ("type".equals(key)) {
            // 排名类型
            if (!ReportConditionValidateUtils
                    .isValidateType(reportCon)) {
                return false;
            }
        }
        
        if ("unit".equals(key)) {
            // 单位
            if (!ReportConditionValidateUtils
                    .isValidateUnit(reportCon)) {
                return false;
            }
        }
        
        if ("switchOption".equals(key)) {
            // 开关选择
            if (!ReportConditionValidateUtils
                    .isValidateSwitchOption(reportCon)) {
                return false;
            }
        }
        return true;
    }
    
}
