/*
 * Checks the report conditions before the single-attack exact-flow report runs. validate walks
 * every condition key and rejects the request at the first key whose value fails its rule, while
 * keys it does not recognise pass. The reportId and deviceIp rules sit in validate itself. checkF
 * and checkS hold the remaining rules and run for every key, each acting only on the keys it
 * names.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.report.ReportConditionValidateUtils;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.validator.AbstractValidator;

import java.util.List;
import java.util.Map;

public class SingleAttackExactFlowValidator extends AbstractValidator {
	@Override
	public boolean validate(Map<String, JsonValueObj> reportCon) {
		for (Map.Entry<String, JsonValueObj> entry : reportCon.entrySet()) {
			String checkKey = entry.getKey();
			// The first value of reportId must be exactly "singleAttackExactFlow"; a key that is
			// present with a null value also fails.
			if ("reportId".equals(entry.getKey())) {
				JsonValueObj jsonValueObj = reportCon.get("reportId");
				if (null == jsonValueObj) {
					return false;
				}
				List<JsonValueItem> list = jsonValueObj.getValueList();
				if (!list.get(0).getValue().equals("singleAttackExactFlow")) {
					return false;
				}
			} else {
				if ("switchOption".equals(checkKey)) {
					if (!ReportConditionValidateUtils.isValidateSwitchOption(reportCon)) {
						return false;
					}
				}
				if ("deviceIp".equals(checkKey)) {
					JsonValueObj jsonValueObj = reportCon.get("deviceIp");
					if (null == jsonValueObj) {
						return false;
					}
					List<JsonValueItem> list = jsonValueObj.getValueList();
					// The device IP is trimmed first. A blank value is accepted, and any other
					// value must be an IPv4 address.
					String deviceIp = list.get(0).getValue().trim();
					if (!AticUtil.isNull(deviceIp)) {
						if (!IPUtil.isIpv4(deviceIp)) {
							return false;
						}
					}
				}
			}
			// Both helpers run for every key, including reportId, so a key must pass every check
			// that names it.
			if (!checkF(checkKey, reportCon)) {
				return false;
			}
			if (!checkS(checkKey, reportCon)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 校验设备类型、安全域、业务系统、区域地址及起止时间条件
	 */
	private boolean checkF(String checkKey, Map<String, JsonValueObj> reportCon) {
		// Device type must be exactly one of the digits 0, 1 or 2; for example, "1" passes and
		// "01" fails.
		if ("deviceType".equals(checkKey)) {
			JsonValueObj jsonValueObj = reportCon.get("deviceType");
			if (null == jsonValueObj) {
				return false;
			}
			List<JsonValueItem> list = jsonValueObj.getValueList();
			String regex = "^(0|1|2)$";
			if (!list.get(0).getValue().matches(regex)) {
				return false;
			}
		} else {
			// Zone, business system, zone address and time checks are handed to
			// ReportConditionValidateUtils, which reads the values from reportCon by itself.
			if ("zone_combobox".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateZoneCombobox(reportCon)) {
					return false;
				}
			}
			if ("bis_combobox".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateBisCombobox(reportCon)) {
					return false;
				}
			}
			if ("zone_ip".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateZoneIp(reportCon)) {
					return false;
				}
			}
			if ("startTime".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateStartTime(reportCon)) {
					return false;
				}
			}
			if ("endTime".equals(checkKey)) {
				if (!ReportConditionValidateUtils.isValidateEndTime(reportCon)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 校验采集器IP、攻击类型、协议、端口、会话ID、钻取标题及WOS码条件
	 */
	private boolean checkS(String checkKey, Map<String, JsonValueObj> reportCon) {
		if ("collectorIp".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsCollectorIp(reportCon)) {
				return false;
			}
		}
		// Attack type, protocol, port and session id are each passed to checkIsNum under their own
		// key.
		if ("attackType".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsNum("attackType", reportCon)) {
				return false;
			}
		}
		if ("protocol".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsNum("protocol", reportCon)) {
				return false;
			}
		}
		if ("port".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsNum("port", reportCon)) {
				return false;
			}
		}
		if ("reportSessionId".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIsNum("reportSessionId", reportCon)) {
				return false;
			}
		}
		if ("dataDrillTitle".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkDataDrillTitle(reportCon)) {
				return false;
			}
		}
		if ("IREPORT_WOS_CODE".equals(checkKey)) {
			if (!ReportConditionValidateUtils.checkIreportWosCode(reportCon)) {
				return false;
			}
		}
		// Keys not named here return true, so unrecognised conditions are not rejected.
		return true;
	}
}
