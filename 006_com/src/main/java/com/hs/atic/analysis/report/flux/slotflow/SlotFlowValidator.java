/*
 * Checks the slot flow report's conditions before the report runs. validate walks the keys present
 * in the condition map. For each of six known keys it calls the matching
 * ReportConditionValidateUtils check on the whole map.
 */
package com.hs.atic.analysis.report.flux.slotflow;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * 文件SlotFlowValidator.java的功能描述：SlotFlowValidator.
 * 
 */
public class SlotFlowValidator extends AbstractValidator
{
    /**
     * Returns false at the first failing check. Absent keys are never checked, unknown keys are
     * ignored and an empty map passes. Each check receives the whole map and reads the value for
     * its own key from it.
     */
    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon)
    {
        String checkKey = null;

        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet())
        {
            checkKey = entry.getKey();
            if ("netDevice_combobox".equals(checkKey))
            {
                if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon))
                {
                    return false;
                }
            }
            if ("direction_combobox".equals(checkKey))
            {
                if (!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon))
                {
                    return false;
                }
            }
            if ("protocol_combobox".equals(checkKey))
            {
                if (!ReportConditionValidateUtils.isValidateProtocolCombobox(reportCon))
                {
                    return false;
                }
            }
            if ("dateRange".equals(checkKey))
            {
                if (!ReportConditionValidateUtils.isValidateDateRange(reportCon))
                {
                    return false;
                }
            }
            if ("unit".equals(checkKey))
            {
                if (!ReportConditionValidateUtils.isValidateUnit(reportCon))
                {
                    return false;
                }
            }
            if ("switchOption".equals(checkKey))
            {
                if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
