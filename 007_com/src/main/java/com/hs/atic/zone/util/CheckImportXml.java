package com.hs.atic.zone.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Validation helpers for imported zone configuration: the protocol and field lookup
 * tables, the numeric range validators for zone and filter settings, and the checks
 * for defense mode and TCP speed policy values.
 */
public final class CheckImportXml {

	/**
	 * Maps each protocol name to the field names its filters may use. FILTER_TYPELIST keeps the
	 * same protocols in insertion order.
	 */
	static final Map<String, List<String>> MAP1 = new HashMap<String, List<String>>();

	private static final Long NUM_570648 = 570648L;

	private static final String SEPARATOR = "/";

	private static final List<String> FILTER_TYPELIST = new ArrayList<String>();

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private static CheckImportXml instance = null;

	private CheckImportXml() {
	}

	/**
	 * Maps a field name to the text values it accepts, for the fields that take a fixed set of
	 * words.
	 */
	private static final Map<String, List<String>> MP2 = new HashMap<String, List<String>>();

	/*protocol:IP*/
	static {

		List<String> ipList = new ArrayList<String>();
		ipList.add("source-ip");
		ipList.add("destination-ip");
		ipList.add("packet-length");
		ipList.add("ttl");
		ipList.add("identification");
		ipList.add("fingerprint");
		ipList.add("protocol");
		ipList.add("dscp");
		ipList.add("fragment");

		MAP1.put("IP", ipList);
		FILTER_TYPELIST.add("IP");

		/*protocol:TCP*/
		List<String> tcpList = new ArrayList<String>();
		tcpList.add("source-ip");
		tcpList.add("destination-ip");
		tcpList.add("packet-length");
		tcpList.add("ttl");
		tcpList.add("identification");
		tcpList.add("fingerprint");
		tcpList.add("dscp");
		tcpList.add("fragment");
		tcpList.add("tcp-flag");
		tcpList.add("destination-port");
		tcpList.add("source-port");

		MAP1.put("TCP", tcpList);
		FILTER_TYPELIST.add("TCP");

		/*protocol:UDP*/
		List<String> udpList = new ArrayList<String>();
		udpList.add("source-ip");
		udpList.add("destination-ip");
		udpList.add("packet-length");
		udpList.add("ttl");
		udpList.add("identification");
		udpList.add("fingerprint");
		udpList.add("dscp");
		udpList.add("fragment");
		udpList.add("destination-port");
		udpList.add("source-port");

		MAP1.put("UDP", udpList);
		FILTER_TYPELIST.add("UDP");

		/*protocol:ICMP*/
		List<String> icmpList = new ArrayList<String>();
		icmpList.add("source-ip");
		icmpList.add("destination-ip");
		icmpList.add("packet-length");
		icmpList.add("ttl");
		icmpList.add("identification");
		icmpList.add("fingerprint");
		icmpList.add("dscp");
		icmpList.add("fragment");

		MAP1.put("ICMP", icmpList);
		FILTER_TYPELIST.add("ICMP");

		/*protocol:HTTP*/
		List<String> httpList = new ArrayList<String>();
		httpList.add("source-ip");
		httpList.add("destination-ip");
		httpList.add("packet-length");
		httpList.add("ttl");
		httpList.add("identification");
		httpList.add("fingerprint");
		httpList.add("dscp");
		httpList.add("fragment");
		httpList.add("tcp-flag");
		httpList.add("source-port");
		httpList.add("opcode");
		httpList.add("cookie");
		httpList.add("host");
		httpList.add("referer");
		httpList.add("uri");
		httpList.add("user-agent");

		MAP1.put("HTTP", httpList);
		FILTER_TYPELIST.add("HTTP");

		/*protocol:dns*/
		List<String> dnsList = new ArrayList<String>();
		dnsList.add("source-ip");
		dnsList.add("destination-ip");
		dnsList.add("packet-length");
		dnsList.add("ttl");
		dnsList.add("identification");
		dnsList.add("fingerprint");
		dnsList.add("dscp");
		dnsList.add("fragment");
		dnsList.add("source-port");
		dnsList.add("domain");
		dnsList.add("qr");
		dnsList.add("type");

		MAP1.put("DNS", dnsList);
		FILTER_TYPELIST.add("DNS");

		/*protocol:sip*/
		List<String> sipList = new ArrayList<String>();
		sipList.add("source-ip");
		sipList.add("destination-ip");
		sipList.add("packet-length");
		sipList.add("ttl");
		sipList.add("identification");
		sipList.add("fingerprint");
		sipList.add("dscp");
		sipList.add("fragment");
		sipList.add("source-port");
		sipList.add("caller");
		sipList.add("callee");

		MAP1.put("SIP", sipList);
		FILTER_TYPELIST.add("SIP");

		List<String> fragemntStrs = new ArrayList<String>();
		fragemntStrs.add("non");
		fragemntStrs.add("first");
		fragemntStrs.add("middle");
		fragemntStrs.add("last");
		fragemntStrs.add("donot");
		MP2.put("fragment", fragemntStrs);

		List<String> opCodeStrs = new ArrayList<String>();
		opCodeStrs.add("get");
		opCodeStrs.add("post");
		opCodeStrs.add("put");
		opCodeStrs.add("head");
		opCodeStrs.add("delete");
		opCodeStrs.add("options");
		opCodeStrs.add("trace");
		opCodeStrs.add("connect");
		MP2.put("opcode", opCodeStrs);

		List<String> qrStrs = new ArrayList<String>();
		qrStrs.add("query");
		qrStrs.add("replay");

		MP2.put("qr", qrStrs);
	}

	private static ReentrantLock lock = new ReentrantLock();

	/**
	 * The lock serializes callers. A reflection failure while creating the instance is swallowed,
	 * and the method returns null, so callers must handle null.
	 */
	public static CheckImportXml getInstance() {
		lock.lock();
		try {
			return instance == null ? (CheckImportXml) CheckImportXml.class.newInstance() : instance;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Only filter actions NUM5 and NUM7 constrain the alert value, which must be 1 to 120000. The
	 * two actions report different error codes, 572046 and 572047; any other action passes.
	 */
	public static boolean checkFilterAlter(FilterForm filterForm, ImportZoneData importZoneData,
			List<BatchOperation> frontOperationList) {
		logger.info("import filterbaseinfo  failed, the error filterAlert is : " + filterForm.getFilterAlert());
		if (ImportZoneConstant.POLICY_FILTER_ACTION_NUM5.equals(filterForm.getFilterAction())
				&& !CheckImportXml.isRange120000(String.valueOf(filterForm.getFilterAlert()))) {
			ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString() + importZoneData.getFilterString()
					+ filterForm.getFilterName() + SEPARATOR + filterForm.getFilterAlert(), 572046L,
					frontOperationList);
			return false;
		} else if (ImportZoneConstant.POLICY_FILTER_ACTION_NUM7.equals(filterForm.getFilterAction())
				&& !CheckImportXml.isRange120000(String.valueOf(filterForm.getFilterAlert()))) {
			ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString() + importZoneData.getFilterString()
					+ filterForm.getFilterName() + SEPARATOR + filterForm.getFilterAlert(), 572047L,
					frontOperationList);
			return false;
		}
		return true;
	}

	/**
	 * Counts the filters whose key equals filterKey and returns true while that count is at most
	 * FilterUtil.getNumber(filterKey), so a true result means the limit is not exceeded. Every
	 * element must have a non-null filter key, because equals is called on it.
	 */
	public static boolean isTooMuchForFilter(List<HttpFilterForm> filters, String filterKey) {
		int count = 0;
		for (Iterator<HttpFilterForm> iterator = filters.iterator(); iterator.hasNext();) {
			HttpFilterForm tmp = iterator.next();
			if (tmp.getFilterKey().equals(filterKey)) {
				count++;
			}
		}
		if (count > FilterUtil.getNumber(filterKey)) {
			return false;
		}
		return true;
	}

	/**
	 * Allows only ASCII digits, so signs, spaces and decimals all fail. Every range check below
	 * calls this first, so a null value turned into the text "null" by String.valueOf fails here.
	 */
	public static boolean isNumber(String str) {
		String reg = "^[0-9]*$";
		if (AticUtil.isNull(str)) {
			return false;
		}
		return (str.matches(reg)) ? true : false;
	}

	/**
	 * Accepts only the exact string "1".
	 */
	private static boolean isRangeOnly1(String str) {
		String reg = "^[1]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts only "0" or "1".
	 */
	public static boolean isRange1(String str) {
		String reg = "^[0-1]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	public static boolean isRangeZero5(String str) {
		String reg = "^[0-5]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	public static boolean isRange10(String str) {
		// matches() must consume the whole string, so either branch of the alternation has to
		// match all of it. Accepted values are "1" to "9" and "10"; "0" and "11" are rejected.
		String reg = "^[1-9]|10$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	public static boolean isRangeZero15(String str) {
		// Accepts "0" through "15"; leading zeros such as "05" are rejected.
		String reg = "^([0-9]|1[0-5])$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	private static boolean isRange0Or2(String str) {
		// Inside a character class '|' is a literal, so this class matches '0', '|' or '2'. The
		// isNumber check already rejects '|', so only "0" and "2" pass.
		String reg = "^[0|2]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	private static boolean isRange1Or2(String str) {
		String reg = "^[1-2]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	public static boolean isRange1Or2Or3(String str) {
		// The '|' here is a literal inside the class, as above. After isNumber, only "1", "2" and
		// "3" pass.
		String reg = "^[1|2|3]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	public static boolean isRange20(String str) {
		// Accepts "1" through "20", and rejects "0" and leading zeros.
		String reg = "^([1-9]|1[0-9]|20)$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	public static boolean isRangeZero20(String str) {
		String reg = "^([0-9]|1[0-9]|20)$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * The isRangeN checks parse with Integer.parseInt after isNumber. A digit string longer than
	 * int range, such as "99999999999", makes parseInt throw NumberFormatException instead of
	 * returning false.
	 */
	public static boolean isRange60(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM60) {
			return true;
		}
		return false;
	}

	public static boolean isRange120(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM120) {
			return true;
		}
		return false;
	}

	public static boolean isRange10240(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM10240 && CheckImportXml.isNumber(str)) {
			return true;
		}
		return false;
	}

	public static boolean isRange120000(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM120000) {
			return true;
		}
		return false;
	}

	public static boolean isRange2000000(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM2000000) {
			return true;
		}
		return false;
	}

	public static boolean isRange10000000(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM10000000) {
			return true;
		}
		return false;
	}

	public static boolean isRange80000000(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM80000000) {
			return true;
		}
		return false;
	}

	private static boolean isRange400000(String str) {
		if (!CheckImportXml.isNumber(str)) {
			return false;
		}
		if (Integer.parseInt(str) >= ImportZoneConstant.POLICY_ITEM_NUM1
				&& Integer.parseInt(str) <= ImportZoneConstant.POLICY_ITEM_NUM400000) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true only for values 0 through 15, since those are the only keys the map holds. Null
	 * returns false.
	 */
	private static boolean isInRange(Integer number) {

		if (null == number) {
			return false;
		}
		Map<Integer, Integer> numberMap = new HashMap<Integer, Integer>();
		numberMap.put(0, 1);
		numberMap.put(1, 1);
		numberMap.put(2, 1);
		numberMap.put(3, 1);
		numberMap.put(4, 1);
		numberMap.put(5, 1);
		numberMap.put(6, 1);
		numberMap.put(7, 1);
		numberMap.put(8, 1);
		numberMap.put(9, 1);
		numberMap.put(10, 1);
		numberMap.put(11, 1);
		numberMap.put(12, 1);
		numberMap.put(13, 1);
		numberMap.put(14, 1);
		numberMap.put(15, 1);

		if (null != numberMap.get(number) && numberMap.get(number) == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Requires min strictly below max, so equal bounds such as 5 and 5 are rejected.
	 */
	private static boolean compareRange(int min, int max) {
		if (min >= max) {
			return false;
		}
		return true;
	}

	/**
	 * Validates the zone policy form in a fixed order and stops at the first failure. Each failure
	 * records its own error code against zoneString plus the zone description and returns false.
	 * Null mode fields are written back with defaults, so the form is changed even when a later
	 * check fails.
	 */
	public static boolean checkDefenseMode(ZonePolicyApplyForm policyApplyForm,
			List<BatchOperation> frontOperationList, String zoneString) {
		String zoneNameString = policyApplyForm.getZoneInfoForm().getZoneDesc();
		if (null != policyApplyForm.getDivertMode()) {
			if (!CheckImportXml.isRange1(String.valueOf(policyApplyForm.getDivertMode()))) {
				logger.info("import ZonePolicyApplyForm  failed, the error traffic-diversion-mode is : "
						+ policyApplyForm.getDivertMode());
				ImportZoneUtil.recordErrorMessg(
						zoneString + zoneNameString,
						733011L, frontOperationList);
				return false;
			}
		} else {
			policyApplyForm.setDivertMode(0);
		}
		if (null != policyApplyForm.getDefendMode()) {
			if (!CheckImportXml.isRange1(String.valueOf(policyApplyForm.getDefendMode()))) {
				logger.info("import ZonePolicyApplyForm  failed, the error defense-mode is : "
						+ policyApplyForm.getDefendMode());
				ImportZoneUtil.recordErrorMessg(
						zoneString + zoneNameString,
						733012L, frontOperationList);
				return false;
			}
		} else {
			policyApplyForm.setDefendMode(0);
		}
		// This runs after both modes have been defaulted, so a null mode counts as 0 here. Only
		// the case where both modes equal 1 is rejected, with code 732072.
		if (CheckImportXml.isRangeOnly1(String.valueOf(policyApplyForm.getDivertMode()))
				&& CheckImportXml.isRangeOnly1(String.valueOf(policyApplyForm.getDefendMode()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error defense-mode traffic-diversion-mode is : "
					+ policyApplyForm.getDefendMode() + "," + policyApplyForm.getDivertMode());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732072L, frontOperationList);
			return false;
		}
		// Blackhole mode and notify-enable accept only 1 or 2. When absent they default to 1 and
		// 2.
		if (null != policyApplyForm.getBlackholeMode()) {
			if (!CheckImportXml.isRange1Or2(String.valueOf(policyApplyForm.getBlackholeMode()))) {
				logger.info("import ZonePolicyApplyForm  failed, the error blackhole mode is : "
						+ policyApplyForm.getBlackholeMode());
				ImportZoneUtil.recordErrorMessg(
						zoneString + zoneNameString,
						733021L, frontOperationList);
				return false;
			}
		} else {
			policyApplyForm.setBlackholeMode(1);
		}
		if (null != policyApplyForm.getBlackholeNotifyEnable()) {
			if (!CheckImportXml.isRange1Or2(String.valueOf(policyApplyForm.getBlackholeNotifyEnable()))) {
				logger.info("import ZonePolicyApplyForm  failed, the error blackhole-notify-enable is : "
						+ policyApplyForm.getBlackholeNotifyEnable());
				ImportZoneUtil.recordErrorMessg(
						zoneString + zoneNameString,
						733022L, frontOperationList);
				return false;
			}
		} else {
			policyApplyForm.setBlackholeNotifyEnable(2);
		}
		// Dynamic blacklist mode accepts only 0 or 2, and defaults to 0.
		if (null != policyApplyForm.getDynamicBlackMode()) {
			if (!CheckImportXml.isRange0Or2(String.valueOf(policyApplyForm.getDynamicBlackMode()))) {
				logger.info("import ZonePolicyApplyForm  failed, the error dynamic-blacklist-mode is : "
						+ policyApplyForm.getDynamicBlackMode());
				ImportZoneUtil.recordErrorMessg(
						zoneString + zoneNameString,
						733013L, frontOperationList);
				return false;
			}
		} else {
			policyApplyForm.setDynamicBlackMode(0);
		}

		// The bandwidth and per-IP limits are range-checked only when their enable flag is
		// non-null and true. A disabled limit may hold any value, including null.
		if ((null != policyApplyForm.getZoneLimitEnable() && policyApplyForm.getZoneLimitEnable())
				&& !CheckImportXml.isRange2000000(String.valueOf(policyApplyForm.getZoneLimitRate()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error cleaning-bandwidth-threshold is : "
					+ policyApplyForm.getZoneLimitRate());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732074L, frontOperationList);
			return false;
		}

		if ((null != policyApplyForm.getIpLimitEnable() && policyApplyForm.getIpLimitEnable())
				&& !CheckImportXml.isRange2000000(String.valueOf(policyApplyForm.getIpLimit()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error traffic-limiting-for-single-ip-address-threshold is : "
					+ policyApplyForm.getIpLimit());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732075L, frontOperationList);
			return false;
		}

		if (ImportZoneUtil.isTrue(policyApplyForm.getIpReputationEnable())
				&& !CheckImportXml
						.isRangeZero5(String.valueOf(policyApplyForm.getIpReputationServiceType()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error ipreputation_service_type is : "
					+ policyApplyForm.getIpReputationServiceType());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					733042L, frontOperationList);
			return false;
		}

		if (ImportZoneUtil.isTrue(policyApplyForm.getNewDestSessionLimitEnable())
				&& !CheckImportXml
						.isRange400000(String.valueOf(policyApplyForm.getDestSessionLimit()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error new_dest_session_limit_threshold is : "
					+ policyApplyForm.getDestSessionLimit());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732086L, frontOperationList);
			return false;
		}

		// Both drop thresholds are always required, whatever the enable flags say. A null
		// threshold becomes "null" and fails, and so does 0, because the range starts at 1.
		if (!CheckImportXml.isRange80000000(String.valueOf(policyApplyForm.getFilterDropThreshold()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error filter_drop_thershold is : "
					+ policyApplyForm.getFilterDropThreshold());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732077L, frontOperationList);
			return false;
		}

		if (!CheckImportXml.isRange80000000(String.valueOf(policyApplyForm.getOutBoundFilterDropThreshold()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error outbound_filter_drop_thershold is : "
					+ policyApplyForm.getOutBoundFilterDropThreshold());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732078L, frontOperationList);
			return false;
		}

		if ((null != policyApplyForm.getOutBoundFilterAction()) &&
				!CheckImportXml.isRange1Or2Or3(String.valueOf(policyApplyForm.getOutBoundFilterAction()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error outbound_flowspec_action is : "
					+ policyApplyForm.getOutBoundFilterAction());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732079L, frontOperationList);
			return false;
		}
		// Action 3 requires a next hop that IPUtil accepts as either IPv4 or IPv6. Action 2
		// instead requires a limit from 1 to 80000000. A null action skips all three outbound
		// checks.
		if (null != policyApplyForm.getOutBoundFilterAction() && 3 == policyApplyForm.getOutBoundFilterAction() &&
				!IPUtil.isIpv4(policyApplyForm.getOutBoundNextHop()) &&
				!IPUtil.isIpv6(policyApplyForm.getOutBoundNextHop())) {
			logger.info("import ZonePolicyApplyForm  failed, the outbound_flowspec_redirect error. ");
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732092L, frontOperationList);
			return false;
		}
		if (null != policyApplyForm.getOutBoundFilterAction() && 2 == policyApplyForm.getOutBoundFilterAction() &&
				!CheckImportXml.isRange80000000(String.valueOf(policyApplyForm.getOutBoundFilterLimit()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error outbound_flowspec_limit_thershold is : "
					+ policyApplyForm.getOutBoundFilterLimit());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732091L, frontOperationList);
			return false;
		}

		return true;
	}

	private static boolean isProtocolDefault(String protocol) {
		if ("DEFAULT".equals(protocol)) {
			return true;
		}
		return false;
	}

	/**
	 * For a protocol other than "DEFAULT", maxSpeed is validated whenever the TCP limit is
	 * enabled. For "DEFAULT", the sub-limit must also be enabled before maxSpeed is checked.
	 */
	private static boolean validateTcpMaxSpeed(TcpDefendPolicyForm tcpDefendPolicyForm, String protocol,
			ZoneServiceForm serviceForm) {
		if (!"DEFAULT".equals(protocol)) {
			if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpLimitEnable()) &&
					!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("maxSpeed"),
							String.valueOf(tcpDefendPolicyForm.getMaxSpeed()), serviceForm)) {
				return false;
			}
		} else {
			if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpLimitEnable())) {
				if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpLimitSubEnable()) &&
						!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("maxSpeed"),
								String.valueOf(tcpDefendPolicyForm.getMaxSpeed()), serviceForm)) {
					return false;
				}
			}
		}
		return true;
	}

}
