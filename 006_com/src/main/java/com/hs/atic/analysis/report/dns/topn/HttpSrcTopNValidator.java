/*
 * Checks a map of report conditions entry by entry, sending each recognised key to its
 * ReportConditionValidateUtils check, which receives the whole map. validate covers four keys and
 * checkF four more, among them "unit" in place of a top-N type key. The first failure ends the
 * walk with false, and unknown keys are ignored.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class HttpSrcTopNValidator extends AbstractValidator {
    /**
     * Returns true for an empty map and when every recognised key passes. Because each check sees
     * all entries, the result for one key may depend on other keys.
     */
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();
            if ("switchOption".equals(entry.getKey())
                    && !ReportConditionValidateUtils
                    .isValidateSwitchOption(reportCon))
                return false;
            if ("type".equals(entry.getKey())
                    && !ReportConditionValidateUtils.isValidateType(reportCon))
                return false;
            if ("netDevice_combobox".equals(entry.getKey())
                    && !ReportConditionValidateUtils
                    .isValidateNetDeviceCombobox(reportCon))
                return false;
            if ("zone_combobox".equals(entry.getKey())
                    && !ReportConditionValidateUtils
                    .isValidateZoneCombobox(reportCon))
                return false;

            if (!checkF(checkKey, reportCon))
                return false;
        }
        return true;
    }

    /**
     * Yields false only when key is one of its four names and that check fails; every other key
     * returns true.
     */
    private boolean checkF(String key, Map<String, JsonValueObj> reportCon) {
        if ("dateRange".equals(key)
                && !ReportConditionValidateUtils.isValidateDateRange(reportCon))
            return false;
        if ("type_combobox".equals(key)
                && !ReportConditionValidateUtils
                .isValidateTypeCombobox(reportCon))
            return false;
        if ("unit".equals(key)
                && !ReportConditionValidateUtils.isValidateUnit(reportCon))
            return false;
        if ("TOPN".equals(key)
                && !ReportConditionValidateUtils.isValidateTopNt(reportCon))
            return false;
        return true;
    }
}
