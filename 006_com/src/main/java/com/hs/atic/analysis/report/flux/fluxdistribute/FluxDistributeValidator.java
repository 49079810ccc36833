/*
 * Checks report query conditions for the flow-distribution report. validate walks every key in the
 * condition map. For each recognised key (network device, direction, zone, zone IP, date range,
 * unit, switch option) it calls the matching check in ReportConditionValidateUtils, passing the
 * whole map. The first failed check returns false. Unrecognised keys are ignored, so a map without
 * any recognised key passes.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class FluxDistributeValidator extends AbstractValidator {
    
    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        // Entries are visited in the map's iteration order, so which failing check ends the loop
        // first depends on that order.
        for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
            String checkKey = entry.getKey();
            if ("netDevice_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
                    return false;
                }
                // Each key matches at most one test, so continue skips the remaining string
                // comparisons.
                continue;
            }
            if ("direction_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon)) {
                    return false;
                }
                continue;
            }
            if ("zone_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
                    return false;
                }
                continue;
            }
            if ("zone_ip".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
                    return false;
                }
                continue;
            }
            if ("dateRange".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
                    return false;
                }
                continue;
            }
            if ("unit".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateUnit(reportCon)) {
                    return false;
                }
                continue;
            }
            if ("switchOption".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
                    return false;
                }
                continue;
            }
        }
        // Reached only when every recognised key passed its check, or none was present.
        return true;
    }
}
