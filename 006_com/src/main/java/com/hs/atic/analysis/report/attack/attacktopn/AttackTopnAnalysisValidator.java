/*
 * Checks the condition map of an attack-traffic Top-N report before the report runs. validate
 * walks each entry and, by its key, hands the whole map to the matching
 * ReportConditionValidateUtils check. The first failing check returns false. The method returns
 * true only when no check fails, so an empty map or keys it does not know all pass.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * 攻击流量Topn
 */
public class AttackTopnAnalysisValidator extends AbstractValidator {
    public AttackTopnAnalysisValidator() {
    }

    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        // Entries are visited in the map's own order, so which failing check is hit first depends
        // on the Map implementation passed in.
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();
            if ("TOPN".equals(entry.getKey()) && !ReportConditionValidateUtils.isValidateTopNf(reportCon)) {
                return false;
            } else if ("type_combobox".equals(entry.getKey()) && !ReportConditionValidateUtils.isValidateTopNTypeCombobox(reportCon)) {
                return false;
            } else if ("direction_combobox".equals(entry.getKey()) && !ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon)) {
                return false;
            } else if ("switchOption".equals(entry.getKey()) && !ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
                return false;
            } else {
                // Also reached when a TOPN, type_combobox, direction_combobox or switchOption
                // check passes; checkF matches none of those keys and returns true, so such an
                // entry is not checked twice.
                if (!checkF(checkKey, reportCon)) {
                    return false;
                }
            }
        }
        return true;
    }
    //前置校验，校验设备选择框，安全域选择框，业务系统选择框，时间条件
    public boolean checkF(String key, Map<String, JsonValueObj> reportCon) {
        // Each helper receives the full map rather than only this key's value; a key other than
        // these four falls through to true.
        if ("netDevice_combobox".equals(key) && !ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
            return false;
        } else if ("zone_combobox".equals(key) && !ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
            return false;
        } else if ("bis_combobox".equals(key) && !ReportConditionValidateUtils.isValidateBisCombobox(reportCon)) {
            return false;
        } else if ("dateRange".equals(key) && !ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
            return false;
        }
        return true;
    }
}
