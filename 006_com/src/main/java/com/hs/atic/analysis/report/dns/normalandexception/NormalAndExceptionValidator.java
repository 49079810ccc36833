/*
 * Checks the report conditions for the normal-versus-abnormal traffic comparison report. validate
 * walks every key in the condition map, and for the six keys it knows it runs the matching
 * ReportConditionValidateUtils check. It returns false at the first check that fails. Keys it does
 * not know are ignored, so an empty map or a map with only unknown keys passes.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * 正常流量与异常流量对比校验 类 NormalAndExceptionValidator
 *
 */
public class NormalAndExceptionValidator extends AbstractValidator {

    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();
            // Each check is given the whole condition map, not just this entry's value.
            if ("netDevice_combobox".equals(checkKey) && !ReportConditionValidateUtils
                .isValidateNetDeviceCombobox(reportCon)) {
                return false;
            }
            if ("zone_combobox".equals(checkKey) && !ReportConditionValidateUtils
                .isValidateZoneCombobox(reportCon)) {
                return false;
            }
            if ("bis_combobox".equals(checkKey) && !ReportConditionValidateUtils
                .isValidateBisCombobox(reportCon)) {
                return false;
            }
            if ("zone_ip".equals(checkKey) && !ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
                return false;
            }
            if ("dateRange".equals(checkKey) && !ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
                return false;
            }
            if ("switchOption".equals(checkKey) && !ReportConditionValidateUtils
                .isValidateSwitchOption(reportCon)) {
                return false;
            }
        }
        return true;
    }

}
