/*
 * Checks the query conditions of the attack source top-N report, key by key, and rejects them as
 * soon as one check fails. reportId must carry "attackSrcTopN" as its first value. switchOption
 * and attackExactLogPkid are sent to the shared validators, and every key is also passed to
 * checkSecondaryCond. Keys that no check recognises pass.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.List;
import java.util.Map;

/**
 * TOPN攻击源IP统计.
 * 
 */
public class AttackSrcTopNDataSetValidator extends AbstractValidator{
	
	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
			String checkKey = entry.getKey();
			if ("reportId".equals(entry.getKey())) {
				// Null values are rejected, and only the first value in the list is compared.
				JsonValueObj jsonValueObj = reportCon.get("reportId");
				if (null == jsonValueObj) {
					return false;
				}
				List<JsonValueItem> list = jsonValueObj.getValueList();
				if (!"attackSrcTopN".equals(list.get(0).getValue())) {
					return false;
				}
			} else if ("switchOption".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
					return false;
				}
			} else if ("attackExactLogPkid".equals(checkKey)) {
				if (!ReportConditionValidateUtils.checkIsNum("attackExactLogPkid", reportCon)) {
					return false;
				}
			}
			
			// Runs for every key; its key names differ from those above, so each key gets at most
			// one check.
			if (!checkSecondaryCond(checkKey, reportCon)) {
				return false;
			}
		}

		// Also reached for an empty map, which therefore validates.
		return true;
	}
	
	/**
	 * Returns false only when a recognised key fails its shared check; every other key returns
	 * true.
	 */
	private boolean checkSecondaryCond(String checkKey, Map<String, JsonValueObj> reportCon) {
		if ("collectorIp".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsCollectorIp(reportCon)) {
				return false;
			}
		} else if ("reportSessionId".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsNum("reportSessionId", reportCon)) {
				return false;
			}
		} else if ("dataDrillTitle".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkDataDrillTitle(reportCon)) {
				return false;
			}
		} else if ("IREPORT_WOS_CODE".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIreportWosCode(reportCon)) {
				return false;
			}
		}
		
		return true;
	}

}
