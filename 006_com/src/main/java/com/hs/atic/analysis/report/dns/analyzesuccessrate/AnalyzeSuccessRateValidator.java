/*
 * Validates report conditions key by key, using the shared checks for the device and zone
 * comboboxes, zone IP, date range and switch option. It returns false at the first failed check.
 * Keys that are absent are not checked, and other keys are ignored.
 */
package com.hs.atic.analysis.report.dns.analyzesuccessrate;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class AnalyzeSuccessRateValidator extends AbstractValidator {

    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String ckeckKey = entry.getKey();

            // Each check receives the whole condition map, not just this entry's value.
            if ("netDevice_combobox".equals(ckeckKey)
                && !ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
                return false;
            }

            if ("zone_combobox".equals(ckeckKey) && !ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
                return false;
            }

            if ("zone_ip".equals(ckeckKey) && !ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
                return false;
            }

            if ("dateRange".equals(ckeckKey) && !ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
                return false;
            }

            if ("switchOption".equals(ckeckKey) && !ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
                return false;
            }
        }
        return true;
    }

}
