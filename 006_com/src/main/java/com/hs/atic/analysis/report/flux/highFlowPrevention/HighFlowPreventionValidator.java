/*
 * Checks report conditions before a run: a zone_ip key triggers the zone IP check and a dateRange
 * key the date range check, each over the whole map.
 */
package com.hs.atic.analysis.report.flux.highFlowPrevention;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class HighFlowPreventionValidator extends AbstractValidator{

    @Override
    public boolean validate(Map<String, JsonValueObj> reportCond) {
        Entry<String, JsonValueObj> entry;
        String checkKey;
        // The first failing check returns false; other keys are ignored, so an empty map, or one
        // with neither key, passes.
        for (Iterator<Entry<String, JsonValueObj>> iterator = reportCond.entrySet().iterator(); iterator.hasNext();) {
            entry = iterator.next();
            checkKey = entry.getKey();
            if ("zone_ip".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateZoneIp(reportCond)) {
                    return false;
                }
            }
            if ("dateRange".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateDateRange(reportCond)) {
                    return false;
                }
            }

        }

        return true;
    }

}
