/*
 * Checks application flow report conditions by walking every key of the condition map and
 * returning false at the first failure. For each key, the whole map goes to the matching
 * ReportConditionValidateUtils check. Each key is tested against three lists in turn: the chain in
 * validate, then checkF for flow-specific keys, then checkT for common ones. The lists share no
 * key, so a key triggers at most one check. Keys found in none of them pass, and an empty map is
 * valid.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.Map;

public class AppFlowValidator extends AbstractValidator {

	/**
	 * 方法说明：具体的校验规则
	 * 
	 * @param reportCon
	 * @return true --> 规则合理 false --> 规则异常
	 */
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
			String checkKey = entry.getKey();
			if ("reportType".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateReportType(reportCon)) {
					return false;
				}
			}else if ("netDevice_type".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateNetDeviceType(reportCon)) {
					return false;
				}
			}else if ("device_v1".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateDeviceV1(reportCon)) {
					return false;
				}
			} else if ("netDevice_combobox".equals(checkKey)) {
				if (!ReportConditionValidateUtils
						.isValidateNetDeviceCombobox(reportCon)) {
					return false;
				}
			}
			// checkF and checkT run for every key, even after the chain above matched. Since the
			// key sets do not overlap, those extra calls fall through to true.
			if(!checkF(checkKey,reportCon)){
					return false;
				}
			
			if(!checkT(checkKey,reportCon)){
					return false;	
			
			}
		}
		return true;
	}

	
	/**
	 * 应用流量特有的数据检测
	 * @param key
	 * @param reportCon
	 */
	private boolean checkF(String key,Map<String, JsonValueObj> reportCon){
		if ("unit".equals(key)) {//单位
			if (!ReportConditionValidateUtils.isValidateUnit(reportCon)) {
				return false;
			}
			
		}else if ("switchOption".equals(key)) {//同比环比
			if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
				return false;
			}
			
		} else if ("zone_combobox".equals(key)) {//区域
			if (!ReportConditionValidateUtils
					.isValidateZoneCombobox(reportCon)) {
				return false;
			}
		} else if ("bis_combobox".equals(key)) {//业务系统
			if (!ReportConditionValidateUtils
					.isValidateBisCombobox(reportCon)) {
				return false;
			}
		} else if ("zone_ip".equals(key)) {//ip
			if (!ReportConditionValidateUtils
					.isValidateZoneIp(reportCon)) {
				return false;
			}
		} 
		// A key outside this list is not an error here. It returns true so that checkT can still
		// be tried.
		return true;
	}
	
	/**
	 * 通用的数据检测
	 * @param key
	 * @param reportCon
	 */
	private boolean checkT(String key,Map<String, JsonValueObj> reportCon){
		if ("protocol_combobox".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateProtocolCombobox(reportCon)) {
				return false;
			}
			
		} else if ("dateRange".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateDateRange(reportCon)) {
				return false;
			}
		} else if ("type".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateType(reportCon)) {
				return false;
			}
			
		}
		else if ("type_combobox".equals(key)) {
			if (!ReportConditionValidateUtils.isValidateTypeCombobox(reportCon)) {
				return false;
			}
		}
		// Unlisted keys return true here as well, so they pass validation as a whole.
		return true;
	}
}
