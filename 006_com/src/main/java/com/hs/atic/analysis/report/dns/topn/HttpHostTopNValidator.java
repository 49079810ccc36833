/*
 * Accepts or rejects a map of report conditions by walking its entries. For each recognised key it
 * runs the matching ReportConditionValidateUtils check against the whole map. validate covers four
 * keys, including "topnType", and hands every key on to checkF for four more. The first failed
 * check returns false at once, and keys neither method knows pass unchecked.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class HttpHostTopNValidator extends AbstractValidator {
    /**
     * An empty map passes, since the loop never runs. Each check is given the full map, not just
     * the entry's value, so a check may depend on other entries as well.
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
            if ("topnType".equals(entry.getKey())
                    && !ReportConditionValidateUtils.isValidateTopnType(reportCon))
                return false;
            if ("netDevice_combobox".equals(entry.getKey())
                    && !ReportConditionValidateUtils
                    .isValidateNetDeviceCombobox(reportCon))
                return false;
            if (!checkF(checkKey, reportCon))
                return false;
        }
        return true;
    }

    /**
     * Returns false only when key is one of its four names and that check fails; any other key
     * yields true.
     */
    private boolean checkF(String key, Map<String, JsonValueObj> reportCon) {
        if ("zone_combobox".equals(key)
                && !ReportConditionValidateUtils
                .isValidateZoneCombobox(reportCon))
            return false;
        if ("dateRange".equals(key)
                && !ReportConditionValidateUtils.isValidateDateRange(reportCon))
            return false;
        if ("type_combobox".equals(key)
                && !ReportConditionValidateUtils
                .isValidateTypeCombobox(reportCon))
            return false;
        if ("TOPN".equals(key)
                && !ReportConditionValidateUtils.isValidateTopNt(reportCon))
            return false;
        return true;
    }
}
