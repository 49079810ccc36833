/*
 * Checks the query conditions of a flow comparison report key by key. validate walks every key in
 * the map, and for each key it recognizes it calls the matching ReportConditionValidateUtils
 * check, which receives the whole map. checkF handles a second group of keys, and every key also
 * passes through it. The first failing check ends validation with false, while unrecognized keys
 * pass, so a map with none of the known keys is valid.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FlowCompareValidator extends AbstractValidator {

    @Override
    public boolean validate(Map<String, JsonValueObj> reportCon) {
        // Keys come in the map's iteration order, so with several bad conditions the one found
        // first depends on that order; the result is false either way.
        Iterator<Entry<String, JsonValueObj>> it = reportCon.entrySet()
                .iterator();
        while (it.hasNext()) {
            // Only the key is read; each check looks up the values it needs in reportCon itself.
            String checkKey = it.next().getKey();
            //Netdev Type
            if ("netDevice_type".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateNetDeviceType(reportCon)) {
                    return false;
                }
            }
            //Direction
            if ("direction_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateDirectionCombobox(reportCon)) {
                    return false;
                }
            }
            //Device
            if ("device_v1".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateDeviceV1(reportCon)) {
                    return false;
                }
            }
            //NetdevList
            if ("netDevice_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)) {
                    return false;
                }
            }

            //zone
            if ("zone_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
                    return false;
                }
            }
            //Bis
            if ("bis_combobox".equals(checkKey)) {
                if (!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)) {
                    return false;
                }
            }
            // Reached only when any check above passed for this key; checkF returns true for keys
            // it does not recognize, including those handled above.
            if (!checkF(checkKey, reportCon)) return false;
        }
        return true;
    }

    /**
     * Each branch compares the key with a different literal, so at most one check runs per call.
     */
    private boolean checkF(String key, Map<String, JsonValueObj> reportCon) {
        //ZoneIP
        if ("zone_ip".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
                return false;
            }
        }
        //Protocol
        if ("protocol_combobox".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateProtocolCombobox(reportCon)) {
                return false;
            }
        }

        //Date
        if ("dateRange".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
                return false;
            }
        }

        //Type
        if ("type_combobox".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)) {
                return false;
            }
        }


        if ("unit".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateUnit(reportCon)) {
                return false;
            }
        }
        if ("switchOption".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
                return false;
            }
        }
        // True when the key matched no branch or its check passed.
        return true;
    }
}
