/*
 * Checks the conditions of a flow total report with the same per-key dispatch as
 * FlowCompareValidator. Each known key triggers the matching ReportConditionValidateUtils check on
 * the whole map, the first failure returns false, and unknown keys pass. Its key set differs: it
 * also checks "type" and "TOPN" and has no direction condition.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FlowTotalDataValidator  extends AbstractValidator {
	@Override
    public boolean validate(Map<String, JsonValueObj> reportCon){
		Iterator<Entry<String, JsonValueObj>> it = reportCon.entrySet().iterator();
		// Each key goes through the checks here and then through checkF, and matches at most one
		// branch across both, since every branch compares against a different literal.
		while(it.hasNext()){
			String checkKey = it.next().getKey();
			//设备列表
			if("netDevice_combobox".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)){
					return false;
				}
			}
			
			//Date
			if("dateRange".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateDateRange(reportCon)){
					return false;
				}
			}
			//域
			if("zone_combobox".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)){
					return false;
				}
			}
			//BIS
			if("bis_combobox".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)){
					return false;
				}
			}
			//ZoneIP
			if("zone_ip".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateZoneIp(reportCon)){
					return false;
				}
			}
			//协议
			if("protocol_combobox".equals(checkKey)){
				if(!ReportConditionValidateUtils.isValidateProtocolCombobox(reportCon)){
					return false;
				}
			}
			
			if(!checkF(checkKey,reportCon)) return false;
		}
		return true;
	}
	/**
	 * Second group of keys; returns true when the key matches none of them or the matching check
	 * passes.
	 */
	private boolean checkF(String key,Map<String, JsonValueObj> reportCon){

		if("unit".equals(key)){
			if(!ReportConditionValidateUtils.isValidateUnit(reportCon)){
				return false;
			}
		}
		if("switchOption".equals(key)){
			if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)){
				return false;
			}
		}
		// "type" and "type_combobox" are distinct keys with separate checks.
		if("type".equals(key)){
			if(!ReportConditionValidateUtils.isValidateType(reportCon)){
				return false;
			}
		}

		//Type
		if ("type_combobox".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)) {
				return false;
			}
		}

		//Netdev Type
        if ("netDevice_type".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateNetDeviceType(reportCon)) {
                return false;
            }
        }

        //Device
        if ("device_v1".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateDeviceV1(reportCon)) {
                return false;
            }
        }
        //TOPN
        if ("TOPN".equals(key)) {
            if (!ReportConditionValidateUtils.isValidateTopNf(reportCon)) {
                return false;
            }
        }

		return true;
	}
}
