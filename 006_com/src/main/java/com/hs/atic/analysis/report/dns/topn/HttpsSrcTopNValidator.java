/*
 * Checks the report conditions entered for this report. Each key present in the map selects a
 * matching check in ReportConditionValidateUtils, and the first failing check makes validate
 * return false. Keys without a check are accepted, and an empty map is valid.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

/**
 * @Description dns质量分析统计条件
 */
public class HttpsSrcTopNValidator extends AbstractValidator{

	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		// Each helper is passed the whole condition map, not just this entry's value.
		for(Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()){
			String checkKey = entry.getKey();
			
			if("switchOption".equals(checkKey)){
				//验证切换选项
				if(!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)){
					return false;
				}
			}
			
			if("type".equals(checkKey)) {
				//验证预制查询的"总览","流量趋势"
				if(!ReportConditionValidateUtils.isValidateType(reportCon)){
					return false;
				}
			}
			
			if("netDevice_combobox".equals(checkKey)) {
				//验证网络设备
				if(!ReportConditionValidateUtils.isValidateNetDeviceCombobox(reportCon)){
					return false;
				}
			}
			
			if("zone_combobox".equals(checkKey)) {
				//验证区域
				if(!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)){
					return false;
				}
			}
			
		    // checkF covers the remaining keys. Every key runs through both sets of checks, so
		    // splitting them across two methods does not change the result.
		    if (!checkF(checkKey, reportCon)) {
                return false;
            }
			
		}
		
		return true;
	}
	
	/**
	 * Returns true for any key other than dateRange, type_combobox and TOPN. For those three keys
	 * it returns true only when their check passes.
	 */
	private boolean checkF(String key, Map<String, JsonValueObj> reportCon) {
        if("dateRange".equals(key)) {
            //验证日期范围
            if(!ReportConditionValidateUtils.isValidateDateRange(reportCon)){
                return false;
            }
        }
        
        if("type_combobox".equals(key)) {
            //验证类型
            if(!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)){
                return false;
            }
        }
        
        if("TOPN".equals(key)) {
            if(!ReportConditionValidateUtils.isValidateTopNt(reportCon)){
                return false;
            }
        }
        
        return true;
    }

}
