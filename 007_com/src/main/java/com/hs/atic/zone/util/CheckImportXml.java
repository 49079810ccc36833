/*
 * Validates zone, policy and filter settings read from an import. Each failed check appends a
 * BatchOperation, holding a target path and an error code, to the caller's frontOperationList and
 * then returns false. Tables built once at class load say which filter keys each filter protocol
 * accepts and which fixed words some keys may hold. checkPolicyItem runs the per-protocol policy
 * checks in a fixed order, and filterValidate runs the filter-entry checks in sequence; both stop
 * at the first failure. Several checks also write values back into the forms they inspect, either
 * filling defaults or switching on dependent flags, so a passing form may differ from the one
 * passed in.
 */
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
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import java.util.Collections;
import org.apache.commons.lang3.StringUtils;

/**
 * Validation helpers for imported zone configuration: the protocol and field lookup
 * tables, the numeric range validators for zone and filter settings, and the checks
 * for defense mode and TCP speed policy values.
 */
public final class CheckImportXml {

	/**
	 * Maps each filter protocol name (IP, TCP, UDP, ICMP, HTTP, DNS, SIP) to the filter keys
	 * allowed under it. checkFilterKeyProtocal rejects any key that is not in the list for the
	 * filter's type. The static block fills it once and the rest of the class only reads it.
	 */
	static final Map<String, List<String>> MAP1 = new HashMap<String, List<String>>();

	/**
	 * Error code that checkFilterSourceOrDestinationIp records when a source or destination IP
	 * entry conflicts with another entry of the same filter.
	 */
	private static final Long NUM_570648 = 570648L;

	/**
	 * Placed between the filter name and the alert value in the target path that checkFilterAlter
	 * records.
	 */
	private static final String SEPARATOR = "/";

	/**
	 * Protocol names in the order the static block registers them. Callers get it only through
	 * getFilterTypelist, which wraps it read-only.
	 */
	private static final List<String> FILTER_TYPELIST = new ArrayList<String>();

	/**
	 * Every validation failure in this class is written to this logger, at info level or, for IP
	 * location conflicts, at error level, before the matching BatchOperation is recorded.
	 */
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Read by getInstance. While it is null, each call creates a new instance reflectively.
	 */
	private static CheckImportXml instance = null;

	/**
	 * Private, so outside code cannot call new on this class. getInstance reaches the constructor
	 * through reflection from inside the class, where it is accessible.
	 */
	private CheckImportXml() {
	}

	/**
	 * Maps a filter key to the only contents it accepts; only fragment, opcode and qr have lists.
	 * Keys without an entry take any content in checkFilterContend. It is declared above the
	 * static block because static initialisers run in source order and the block fills this map.
	 */
	private static final Map<String, List<String>> MP2 = new HashMap<String, List<String>>();

	/*protocol:IP*/
	static {

		// The static initialiser runs once at class load, after MAP1, FILTER_TYPELIST and MP2
		// above have been created. Each protocol gets its own ArrayList, so adding a key to one
		// protocol's list leaves the others unchanged even where the entries repeat.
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

		// IP takes the generic header keys plus protocol. It is the only list with protocol, so a
		// protocol key under any other filter type fails checkFilterKeyProtocal.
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
		// TCP drops protocol from the IP set and adds tcp-flag and both ports.
		tcpList.add("tcp-flag");
		tcpList.add("destination-port");
		tcpList.add("source-port");

		// Registering the type in MAP1 and in FILTER_TYPELIST together keeps the two in step; a
		// new protocol needs both calls.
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

		// UDP has the same keys as TCP except tcp-flag, so a tcp-flag filter under UDP is
		// rejected.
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

		// ICMP has only the generic header keys: no ports and no flags.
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

		// HTTP keeps tcp-flag and source-port but has no destination-port, and adds the request
		// fields opcode, cookie, host, referer, uri and user-agent.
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

		// DNS adds source-port and the DNS fields domain, qr and type. Content under type is later
		// checked by FilterUtil.isCheckData2 in checkKeyWordNum, and content under qr by MP2.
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

		// SIP adds source-port plus caller and callee. Their content is passed to
		// ImportZoneUtil.checkCallAndDomain by filterValidate.
		MAP1.put("SIP", sipList);
		FILTER_TYPELIST.add("SIP");

		// Fixed-content lists for MP2 start here. Each list holds the exact strings that
		// checkFilterContend accepts for its key.
		List<String> fragemntStrs = new ArrayList<String>();
		fragemntStrs.add("non");
		fragemntStrs.add("first");
		fragemntStrs.add("middle");
		fragemntStrs.add("last");
		fragemntStrs.add("donot");
		// fragment content must be one of these five words exactly. List.contains is
		// case-sensitive, so "First" is rejected while "first" passes.
		MP2.put("fragment", fragemntStrs);

		// opcode content is one of the eight HTTP method names, in lower case only; "GET" fails.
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

		// qr content must be exactly one of the two words listed above.
		MP2.put("qr", qrStrs);
	}

	/**
	 * Shared by all getInstance calls, so only one thread at a time runs its null test and
	 * creation.
	 */
	private static ReentrantLock lock = new ReentrantLock();

	/**
	 * Returns the stored instance when one is set; otherwise it creates a new one with
	 * Class.newInstance while holding the lock. Either reflective exception makes it return null
	 * instead of throwing, so callers must allow for null. The finally block releases the lock on
	 * every path, including the early returns.
	 */
	public static CheckImportXml getInstance() {
		lock.lock();
		try {
			return instance == null ? CheckImportXml.class.newInstance() : instance;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Checks the alert value of a filter whose action equals POLICY_FILTER_ACTION_NUM5 or
	 * POLICY_FILTER_ACTION_NUM7: it must be a whole number from POLICY_ITEM_NUM1 to
	 * POLICY_ITEM_NUM120000. The two actions record different codes, 572046 and 572047. The target
	 * is zone path, filter path, filter name, '/' and the alert value. Any other action passes
	 * without its alert value being looked at.
	 */
	public static boolean checkFilterAlter(FilterForm filterForm, ImportZoneData importZoneData,
			List<BatchOperation> frontOperationList) {
		logger.info("import filterbaseinfo  failed, the error filterAlert is : " + filterForm.getFilterAlert());
		// String.valueOf turns a null alert into "null", which isRange120000 rejects, so a missing
		// alert fails for both actions checked here.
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
	 * Counts the entries in filters whose key equals filterKey and compares the count with
	 * FilterUtil.getNumber(filterKey). The result is true while the count is at or below that
	 * number and false once it is above. Example: a limit of 2 and three matching entries gives 3
	 * > 2, so false. Every entry's key must be non-null, since equals is called on it.
	 */
	public static boolean isTooMuchForFilter(List<HttpFilterForm> filters, String filterKey) {
		int count = 0;
		for (Iterator<HttpFilterForm> iterator = filters.iterator(); iterator.hasNext();) {
			HttpFilterForm tmp = iterator.next();
			if (tmp.getFilterKey().equals(filterKey)) {
				count++;
			}
		}
		// Strictly greater: a count equal to the limit still returns true.
		if (count > FilterUtil.getNumber(filterKey)) {
			return false;
		}
		return true;
	}

	/**
	 * True only when AticUtil.isNull does not flag the string and every character is an ASCII
	 * digit. Signs and decimal points are not digits, so "-1" and "1.5" fail. String.valueOf on a
	 * null Integer gives "null", which fails here; the range helpers below rely on this to reject
	 * unset fields before parsing.
	 */
	public static boolean isNumber(String str) {
		String reg = "^[0-9]*$";
		if (AticUtil.isNull(str)) {
			return false;
		}
		// The regex allows zero digits, so whether an empty string passes depends only on the
		// AticUtil.isNull guard above.
		return (str.matches(reg)) ? true : false;
	}

	/**
	 * Accepts only the exact string "1". checkDefenseMode uses it to detect divert mode and defend
	 * mode both being 1.
	 */
	private static boolean isRangeOnly1(String str) {
		String reg = "^[1]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts exactly "0" or "1". checkDefenseMode uses it for divert mode and defend mode.
	 */
	public static boolean isRange1(String str) {
		String reg = "^[0-1]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts one digit from 0 to 5. checkDefenseMode uses it for the IP reputation service type.
	 */
	public static boolean isRangeZero5(String str) {
		String reg = "^[0-5]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts 1 to 10. The unparenthesised pattern is the alternation of "^[1-9]" and "10$", but
	 * String.matches must cover the whole string, so only "1" to "9" and "10" match; "0", "11" and
	 * "010" fail.
	 */
	public static boolean isRange10(String str) {
		String reg = "^[1-9]|10$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts 0 to 15: one digit, or 1 followed by 0 to 5. Leading zeros such as "05" fail.
	 */
	public static boolean isRangeZero15(String str) {
		String reg = "^([0-9]|1[0-5])$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * The class [0|2] also contains '|', but the isNumber guard rejects that character first, so
	 * only "0" and "2" pass. checkDefenseMode uses it for the dynamic blacklist mode.
	 */
	private static boolean isRange0Or2(String str) {
		String reg = "^[0|2]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts "1" or "2". checkDefenseMode uses it for blackhole mode and for blackhole
	 * notification.
	 */
	private static boolean isRange1Or2(String str) {
		String reg = "^[1-2]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * As in isRange0Or2, the '|' inside the class is excluded by isNumber, leaving "1", "2" and
	 * "3". checkDefenseMode uses it for the outbound filter action.
	 */
	public static boolean isRange1Or2Or3(String str) {
		String reg = "^[1|2|3]$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts 1 to 20 with no leading zero. Used for the upper bound of first-packet check
	 * intervals, which may not be 0.
	 */
	public static boolean isRange20(String str) {
		String reg = "^([1-9]|1[0-9]|20)$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts 0 to 20 and is used for the lower bound of the same intervals. Together with
	 * isRange20 and compareRange, a lower bound of 0 with an upper bound of 1 is the smallest
	 * interval that passes.
	 */
	public static boolean isRangeZero20(String str) {
		String reg = "^([0-9]|1[0-9]|20)$";
		if (CheckImportXml.isNumber(str) && str.matches(reg)) {
			return true;
		}
		return false;
	}

	/**
	 * isNumber runs first, so parseInt only ever sees digit strings. The bounds POLICY_ITEM_NUM1
	 * and POLICY_ITEM_NUM60 are both inclusive.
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

	/**
	 * Same pattern: digits only, then inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM120.
	 */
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

	/**
	 * Inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM10240. checkPolicyItemHTTP uses it
	 * directly for the HTTP limit rate instead of going through HTTP_POLICY_MAP.
	 */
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

	/**
	 * Inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM120000. checkFilterAlter uses it for
	 * filter alert values.
	 */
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

	/**
	 * Inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM2000000. checkDefenseMode uses it for the
	 * zone limit rate and the per-IP limit.
	 */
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

	/**
	 * Inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM10000000, using the same digit guard as
	 * the helpers above.
	 */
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

	/**
	 * Inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM80000000. checkDefenseMode uses it for
	 * the inbound and outbound filter drop thresholds and for the outbound filter limit.
	 */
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

	/**
	 * Inclusive range POLICY_ITEM_NUM1 to POLICY_ITEM_NUM400000. checkDefenseMode uses it for the
	 * new destination session limit.
	 */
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
	 * Accepts an Integer from 0 to 15 and returns false for null. This is the same set
	 * isRangeZero15 accepts, but it takes an Integer rather than a string.
	 * checkPolicyItemTopNStudy uses it for every sampling ratio.
	 */
	private static boolean isInRange(Integer number) {

		if (null == number) {
			return false;
		}
		// The lookup map is rebuilt on every call and used only for membership.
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

		// Every stored value is 1, so any key in the map passes. A number outside 0 to 15 gets
		// null from the map and fails.
		if (null != numberMap.get(number) && numberMap.get(number) == 1) {
			return true;
		}
		return false;
	}

	/**
	 * True only when min is strictly below max. Example: (3, 10) passes, while (10, 10) and (12,
	 * 10) fail. Callers pass Integer getters, which are unboxed here, so they run it only after
	 * range checks have shown both values are non-null.
	 */
	private static boolean compareRange(int min, int max) {
		if (min >= max) {
			return false;
		}
		return true;
	}

	/**
	 * Validates the mode and threshold fields of a zone's policy apply form in a fixed order and
	 * stops at the first failure. Each failure is logged and recorded with its own code, with the
	 * zone path and the zone description as target. A missing mode field is not an error: it is
	 * filled with a default in the form itself (divert 0, defend 0, blackhole 1, blackhole notify
	 * 2, dynamic blacklist 0). After a true return all five mode fields are therefore non-null.
	 */
	public static boolean checkDefenseMode(ZonePolicyApplyForm policyApplyForm,
			List<BatchOperation> frontOperationList, String zoneString) {
		// Despite the variable name, the value is the zone description. Every target path recorded
		// by this method uses it.
		String zoneNameString = policyApplyForm.getZoneInfoForm().getZoneDesc();
		// Each mode field follows the same pattern: a present value must be in range, and an
		// absent one is set to its default.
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
			// Defaults are written before the combined divert and defend check further down. That
			// check therefore always sees a number rather than "null".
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
		// Divert mode 1 together with defend mode 1 is rejected with 732072. Every other pairing
		// of 0 and 1 passes; for example divert 1 with defend 0 is accepted, while both at 1 fail.
		if (CheckImportXml.isRangeOnly1(String.valueOf(policyApplyForm.getDivertMode()))
				&& CheckImportXml.isRangeOnly1(String.valueOf(policyApplyForm.getDefendMode()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error defense-mode traffic-diversion-mode is : "
					+ policyApplyForm.getDefendMode() + "," + policyApplyForm.getDivertMode());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732072L, frontOperationList);
			return false;
		}
		// Blackhole mode must be 1 or 2 when given; when absent it becomes 1.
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
			// The default is written into the form, so later readers of the form see 1 even though
			// the import had no value.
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
			// Blackhole notification defaults to 2.
			policyApplyForm.setBlackholeNotifyEnable(2);
		}
		// Dynamic blacklist mode accepts only 0 or 2 and defaults to 0.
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

		// A null enable flag counts as off. Only with the flag present and true must the zone
		// limit rate be within 1 to POLICY_ITEM_NUM2000000.
		if ((null != policyApplyForm.getZoneLimitEnable() && policyApplyForm.getZoneLimitEnable())
				&& !CheckImportXml.isRange2000000(String.valueOf(policyApplyForm.getZoneLimitRate()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error cleaning-bandwidth-threshold is : "
					+ policyApplyForm.getZoneLimitRate());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732074L, frontOperationList);
			return false;
		}

		// The same rule applies to the per-IP limit: checked only when its flag is present and
		// true.
		if ((null != policyApplyForm.getIpLimitEnable() && policyApplyForm.getIpLimitEnable())
				&& !CheckImportXml.isRange2000000(String.valueOf(policyApplyForm.getIpLimit()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error traffic-limiting-for-single-ip-address-threshold is : "
					+ policyApplyForm.getIpLimit());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732075L, frontOperationList);
			return false;
		}

		// With IP reputation switched on, as ImportZoneUtil.isTrue judges it, the service type
		// must be a single digit 0 to 5.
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

		// With the new destination session limit switched on, the limit must be within 1 to
		// POLICY_ITEM_NUM400000.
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

		// Unlike the checks above, the inbound filter drop threshold is required whatever flags
		// are set. A null value becomes "null" and fails with 732077.
		if (!CheckImportXml.isRange80000000(String.valueOf(policyApplyForm.getFilterDropThreshold()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error filter_drop_thershold is : "
					+ policyApplyForm.getFilterDropThreshold());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732077L, frontOperationList);
			return false;
		}

		// The outbound filter drop threshold is likewise always required and fails with 732078.
		if (!CheckImportXml.isRange80000000(String.valueOf(policyApplyForm.getOutBoundFilterDropThreshold()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error outbound_filter_drop_thershold is : "
					+ policyApplyForm.getOutBoundFilterDropThreshold());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732078L, frontOperationList);
			return false;
		}

		// The outbound filter action is optional. When present it must be 1, 2 or 3, and the next
		// two checks depend on its value.
		if ((null != policyApplyForm.getOutBoundFilterAction()) &&
				!CheckImportXml.isRange1Or2Or3(String.valueOf(policyApplyForm.getOutBoundFilterAction()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error outbound_flowspec_action is : "
					+ policyApplyForm.getOutBoundFilterAction());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732079L, frontOperationList);
			return false;
		}
		// Action 3 needs an outbound next hop that IPUtil accepts as either IPv4 or IPv6. Failure
		// records 732092.
		if (null != policyApplyForm.getOutBoundFilterAction() && 3 == policyApplyForm.getOutBoundFilterAction() &&
				!IPUtil.isIpv4(policyApplyForm.getOutBoundNextHop()) &&
				!IPUtil.isIpv6(policyApplyForm.getOutBoundNextHop())) {
			logger.info("import ZonePolicyApplyForm  failed, the outbound_flowspec_redirect error. ");
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732092L, frontOperationList);
			return false;
		}
		// Action 2 needs an outbound limit within 1 to POLICY_ITEM_NUM80000000. Action 1 needs no
		// further field.
		if (null != policyApplyForm.getOutBoundFilterAction() && 2 == policyApplyForm.getOutBoundFilterAction() &&
				!CheckImportXml.isRange80000000(String.valueOf(policyApplyForm.getOutBoundFilterLimit()))) {
			logger.info("import ZonePolicyApplyForm  failed, the error outbound_flowspec_limit_thershold is : "
					+ policyApplyForm.getOutBoundFilterLimit());
			ImportZoneUtil.recordErrorMessg(
					zoneString + zoneNameString,
					732091L, frontOperationList);
			return false;
		}

		// Reached only when every check passed. The default-filled mode fields stay in the form.
		return true;
	}

	/**
	 * Exact, case-sensitive comparison with "DEFAULT", with the literal on the left so a null
	 * protocol returns false. Every checkPolicyItem sub-check uses it to decide whether a DEFAULT
	 * service goes through its protocol's checks.
	 */
	private static boolean isProtocolDefault(String protocol) {
		if ("DEFAULT".equals(protocol)) {
			return true;
		}
		return false;
	}

	/**
	 * Decides whether the TCP max speed must be validated and validates it through
	 * ImportZoneUtil.validatePolicyItem with the maxSpeed key of TCP_POLICY_MAP. For any protocol
	 * other than DEFAULT, the TCP limit switch alone triggers the check; for DEFAULT, both the
	 * limit switch and its sub-switch must be on. It records nothing itself; the caller logs and
	 * records 731060.
	 */
	private static boolean validateTcpMaxSpeed(TcpDefendPolicyForm tcpDefendPolicyForm, String protocol,
			ZoneServiceForm serviceForm) {
		// A null protocol also takes this branch, since only the exact string "DEFAULT" is
		// excluded.
		if (!"DEFAULT".equals(protocol)) {
			if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpLimitEnable()) &&
					!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("maxSpeed"),
							String.valueOf(tcpDefendPolicyForm.getMaxSpeed()), serviceForm)) {
				return false;
			}
		} else {
			// For DEFAULT, a limit switched on with the sub-switch off leaves max speed unchecked
			// and returns true.
			if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpLimitEnable())) {
				if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpLimitSubEnable()) &&
						!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("maxSpeed"),
								String.valueOf(tcpDefendPolicyForm.getMaxSpeed()), serviceForm)) {
					return false;
				}
			}
		}
		// True also when the relevant switches are off, in which case the value is never looked
		// at.
		return true;
	}


    /**
     * Validates TCP defence values of a service. DEFAULT, HTTP and HTTPS services get the full TCP
     * policy check; TCP services with a port type get only the port-service subset. Each enabled
     * feature's values go through ImportZoneUtil.validatePolicyItem with a key from TCP_POLICY_MAP
     * or PORTSERVICE_POLICY_MAP. The first invalid value is logged and recorded under zoneString +
     * zoneName + "/" + policyString + service name with its own code, and false is returned. On
     * success an enabled ACK flood check also switches on the ACK session check in the form.
     */
    private static boolean checkPolicyItemTCP(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString,
                                              String zoneString) {
        // The protocol is read once and compared case-sensitively against "DEFAULT", "HTTP",
        // "HTTPS" and "TCP". Any other value, null included, falls through to the final return
        // true.
        String protocol = serviceForm.getProtocol();

        // 协议类型为default时校验TCP防护策略，否则校验TCP端口服务
        boolean protocolDefaultFlag = isProtocolDefault(protocol);
        // The default-protocol branch, also used for HTTP and HTTPS, validates the full TCP defence
        // policy. The else branch covers only TCP port services, and only the keys in
        // PORTSERVICE_POLICY_MAP.
        if (protocolDefaultFlag || "HTTP".equals(protocol) || "HTTPS".equals(protocol)) {

            // A DEFAULT, HTTP or HTTPS service without a TCP policy form has nothing to check here
            // and passes.
            TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
            if (null == tcpDefendPolicyForm) {
                return true;
            }

            // http协议、https不校验tcp阻断
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpBlock()) && !"HTTP".equals(protocol)
                    && !"HTTPS".equals(protocol)) {
                // For DEFAULT a blocked TCP policy skips every remaining check, since blocked
                // traffic needs no thresholds. HTTP and HTTPS ignore the block flag and carry on
                // with the checks.
                return true;
            }

            // 校验TCP流量带宽异常限制阈值
            if (!validateTcpMaxSpeed(tcpDefendPolicyForm, protocol, serviceForm)) {
                // validateTcpMaxSpeed decided whether max speed needed checking, so a false here
                // always means a value was checked and failed.
                logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-traffic-limiting-threshold is : " + tcpDefendPolicyForm.getMaxSpeed());
                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731060L, frontOperationList);
                return false;
            }

            // 校验TCP分片带宽异常限制阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpFragLimitEnable())) {
                // The fragment max speed is checked only with TCP fragment limiting switched on;
                // failure records 731061.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("fragMaxSpeed"),
                        String.valueOf(tcpDefendPolicyForm.getFragMaxSpeed()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-fragment-traffic-limiting-threshold is : " + tcpDefendPolicyForm.getFragMaxSpeed());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731061L, frontOperationList);
                    return false;
                }
            }

            // TCP-每个新目的会话限制阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpNewDestSessionLimitEnable())) {
                // Per-destination new-session limit, checked only when its switch is on; failure
                // records 732087.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewDestSessionLimit"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewDestSessionLimit()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-new-dest-session-limiting-threshold is : " + tcpDefendPolicyForm.getTcpNewDestSessionLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732087L, frontOperationList);
                    return false;
                }
            }

            // 校验乱序包异常攻击防护阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpAbnormalEnable())) {
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpAbnormalAlertRate"), String.valueOf(tcpDefendPolicyForm.getTcpAbnormalAlertRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-abnormal-defense-threshold is : " + tcpDefendPolicyForm.getTcpAbnormalAlertRate());
                    // Unlike most TCP errors, this target path also carries the rejected alert
                    // rate after a '/', so the value shows in the error list.
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getTcpAbnormalAlertRate(), 731062L, frontOperationList);
                    return false;
                }
            }

            // 校验syn-flood防护参数
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynfloodEnable())) {
                // syn-flood模式只能为0或1
                if (null != tcpDefendPolicyForm.getSynfloodMode() && 0 != tcpDefendPolicyForm.getSynfloodMode() && 1 != tcpDefendPolicyForm.getSynfloodMode()) {
                    // Reached only for a non-null syn-flood mode that is neither 0 nor 1. A
                    // missing mode passes.
                    logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-mode is : " + tcpDefendPolicyForm.getSynfloodMode());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572048L, frontOperationList);
                    return false;
                }
                // 当配置方向为inbound时，如果synfloodAlertRate有值，校验synflood-atack阈值
                if (1 == tcpDefendPolicyForm.getDirection()) {
                    // For direction 1 a missing syn-flood alert rate is allowed and only a present
                    // one is validated. For direction 2 further down the rate is always validated,
                    // so a null there fails.
                    if (null != tcpDefendPolicyForm.getSynfloodAlertRate()) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synfloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getSynfloodAlertRate()),
                                serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getSynfloodAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getSynfloodAlertRate(), 731063L,
                                    frontOperationList);
                            return false;
                        }
                    }
                }

                // First-packet interval rule: lower bound 0 to 20, upper bound 1 to 20, and lower
                // strictly below upper. Example: 0 and 20 pass, 5 and 5 fail on order, 0 and 0
                // fail on the upper range. All three failures here record 732051.
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynFirstPacketCheckEnable())) {
                    // (第一包检测区间syn-flood-attack-defense-first-packet-check-interval)下限值校验
                    if (!isRangeZero20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-first-packet-check-interval lowerLimit is : "
                                + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732051L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间syn-flood-attack-defense-first-packet-check-interval)上限值校验
                    if (!isRange20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-first-packet-check-interval upperLimit is : "
                                + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732051L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间syn-flood-attack-defense-first-packet-check-interval）上下限比较，否则报错
                    if (!compareRange(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(), tcpDefendPolicyForm.getFirstPacketCheckUpperLimit())) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-first-packet-check-interval lowerLimit is : "
                                + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() + ", upperLimit is :" + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732051L, frontOperationList);
                        return false;
                    }
                }

                // Direction 2 reuses the first-packet lower and upper fields as the outbound
                // interval, with codes 732093 and 732094. It checks them whether or not
                // first-packet checking is switched on, and its alert rate is required rather than
                // optional.
                if (2 == tcpDefendPolicyForm.getDirection()) {
                    // 当配置方向为outbound时
                    // 1、校验synFlood攻击异常阈值
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synfloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getSynfloodAlertRate()),
                            serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getSynfloodAlertRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getSynfloodAlertRate(), 731063L,
                                frontOperationList);
                        return false;
                    }
                    // 2、校验outbound检测区间
                    // (第一包检测区间outbound-interval-lower-limit）下限值校验
                    if (!isRangeZero20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error outbound syn-interval lowerLimit is : " + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732093L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间outbound-interval-upper-limit）上限值校验
                    if (!isRange20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error outbound syn-interval upperLimit is : " + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732093L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间)上下限比较，否则报错
                    if (!compareRange(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(), tcpDefendPolicyForm.getFirstPacketCheckUpperLimit())) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error outbound syn-interval lowerLimit is : " + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                                + ", upperLimit is :" + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732094L, frontOperationList);
                        return false;
                    }
                }
            }

            // 校验ack-flood-attack-defense-threshold
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getAckFloodEnable())) {
                // When the ACK flood rate passes, the else branch switches on the ACK session
                // check in the form. A successful validation therefore changes the form.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("ackFloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getAckFloodAlertRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error ack-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getAckFloodAlertRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731064L, frontOperationList);
                    return false;
                } else {
                    // 开启ack-flood防护时同时开启ACK会话检查
                    tcpDefendPolicyForm.setAckSessionCheckEnable(true);
                }
            }

            // tcp-framgent-attack-defense-threshold设置
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpFragEnable())) {
                // The key depends on direction: direction 2 uses tcpFragAlertRateOutbound and
                // every other direction uses tcpFragAlertRate. Both read the same
                // getTcpFragAlertRate value, so only the accepted range differs.
                String checkKey = ImportZoneConstant.TCP_POLICY_MAP.get("tcpFragAlertRate");
                if (2 == tcpDefendPolicyForm.getDirection()) {
                    checkKey = ImportZoneConstant.TCP_POLICY_MAP.get("tcpFragAlertRateOutbound");
                }
                // The failure target also carries the rejected rate after a '/'; code 731065.
                if (!ImportZoneUtil.validatePolicyItem(checkKey, String.valueOf(tcpDefendPolicyForm.getTcpFragAlertRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-fragment-attack-defense-threshold is : " + tcpDefendPolicyForm.getTcpFragAlertRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getTcpFragAlertRate(),
                            731065L, frontOperationList);
                    return false;
                }
            }

            // 校验fin-flood-attack-defense-threshold
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getFinRstFloodEnable())) {
                // FIN/RST flood rate, checked when its switch is on. The value is appended to the
                // target, with code 731066.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("finRstFloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getFinRstFloodAlertRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error fin-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getFinRstFloodAlertRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getFinRstFloodAlertRate(), 731066L,
                            frontOperationList);
                    return false;
                }
            }

            // TCP单向流检测(首包检测)
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpEnable())) {
                // (第一包检测区间first-packet-check-interval)下限值校验
                if (!isRangeZero20(String.valueOf(tcpDefendPolicyForm.getTcpLowerLimit()))) {
                    // Same interval rule as the syn-flood first-packet check, applied to the TCP
                    // lower and upper limit fields. Range failures record 732095 and an order
                    // failure records 732096.
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-first-packet-check-interval lowerLimit is : " + tcpDefendPolicyForm.getTcpLowerLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732095L, frontOperationList);
                    return false;
                }
                // (第一包检测区间first-packet-check-interval)上限值校验
                if (!isRange20(String.valueOf(tcpDefendPolicyForm.getTcpUpperLimit()))) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error  tcp-first-packet-check-interval upperLimit is : " + tcpDefendPolicyForm.getTcpUpperLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732095L, frontOperationList);
                    return false;
                }
                // (第一包检测区间first-packet-check-interval)上下限比较，否则报错
                if (!compareRange(tcpDefendPolicyForm.getTcpLowerLimit(), tcpDefendPolicyForm.getTcpUpperLimit())) {
                    // As with the syn-flood interval, both range checks have passed before the
                    // order comparison, so unboxing is safe.
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-first-packet-check-interval lowerLimit is : " + tcpDefendPolicyForm.getTcpLowerLimit() + ", upperLimit is :"
                            + tcpDefendPolicyForm.getTcpUpperLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732096L, frontOperationList);
                    return false;
                }
            }

            // 校验源IP连接建立速率TCP会话速率异常主动防护阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpratioEnable())) {
                // Note the pairing: the value comes from getTcpratioLimitRate but is validated
                // against the tcpratioActionLimit key of TCP_POLICY_MAP.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpratioActionLimit"), String.valueOf(tcpDefendPolicyForm.getTcpratioLimitRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getTcpratioLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
            }

            // 校验源IP TCP三次握手速率异常主动防护阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynratioEnable())) {
                // With SYN ratio limiting on, five values are validated in order: rate, packet
                // limit, duration, max packets and max-packets duration. The packet limit records
                // 733026 and the other four share 731067.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synratioLimitRate"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynratioLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synratioLimitPackets"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error syn-ratio-Limit-packets is : " + tcpDefendPolicyForm.getSynratioLimitPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733026L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synratioLimitDurationRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynratioDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synMaxPacketsRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynMaxPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synMaxPacketsDurationRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPacketsDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynMaxPacketsDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                // 校验TCP三次握手速率异常静态黑名单参数
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynBlackListEnable())) {
                    // The static blacklist values are only checked inside the SYN ratio block, and
                    // only with the blacklist switched on. Exception times record 733027 and total
                    // check times 733028.
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synExceptionTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynExceptionTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-exception-times is : " + tcpDefendPolicyForm.getSynExceptionTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733027L, frontOperationList);
                        return false;
                    }
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synTotalCheckTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynTotalCheckTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-total-check-times is : " + tcpDefendPolicyForm.getSynTotalCheckTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733028L, frontOperationList);
                        return false;
                    }
                }
            }

            // 开启SYN-ACK防护及非法会话检查时校验SYN-ACK防护参数
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynAckFloodEnable()) && ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynAckIllegalSessionEnable())) {
                // 校验SYN-ACK建立非法会话校验参数
                if (!ImportZoneUtil.synAckFloodIllegalSessionCheck(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    // Both SYN-ACK switches must be on. The two helpers receive the full error
                    // context; when either returns false, nothing more is recorded here before
                    // false is returned.
                    return false;
                }
                // 校验SYN-ACK建立非法会话连接数校验参数
                if (!ImportZoneUtil.synAckFloodIllegalConnNum(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    return false;
                }
            }

            // TCP连接速率异常主动防护
            if (!ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpConnEnable())) {
                // Early exit: with TCP connection protection off, the new-connection,
                // connection-number and illegal-session checks below are skipped and the service
                // passes. A check added after this line only ever runs for services with
                // connection protection on.
                return true;
            }
            // 校验源IP地址连接建立速率检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {
                // 前置校验目的IP连接数和速率参数
                if (!ImportZoneUtil.validateDestinationConNumAndRate(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    // validateDestinationConNumAndRate runs before each of the three connection
                    // blocks that is enabled, so it can run up to three times for one service. Its
                    // false is returned here without anything else being recorded.
                    return false;
                }

                // 校验源IP地址连接建立速率检测阈值
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewSrctipRate"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipRate()), serviceForm)) {
                    // New-connection rate records 731068, and its check interval below records
                    // 731069.
                    logger.info("import tcpDefendPolicyForm " + " failed, the error " + "new-connection-rate-check-by-source-ip-address-threshold is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731068L, frontOperationList);
                    return false;
                }
                // 校验源IP地址连接建立速率检测周期
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewSrctipInterval"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipInterval()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error new-connection-rate-check-by-source-ip-address-check-cycle is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipInterval());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731069L, frontOperationList);
                    return false;
                }
            }

            // 校验源IP地址连接数检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpSrctipEnable())) {

                // 前置校验目的IP连接数和速率参数
                if (!ImportZoneUtil.validateDestinationConNumAndRate(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    return false;
                }

                // The source-IP connection number records 572049, the same code the port-service
                // branch uses for this value.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpSrctipNum"), String.valueOf(tcpDefendPolicyForm.getTcpSrctipNum()), serviceForm)) {
                    logger.info("Source IP address connection number threshold error." + "The error tcpSrctipNum is  " + tcpDefendPolicyForm.getTcpSrctipNum());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572049L, frontOperationList);
                    return false;
                }

            }

            // 校验异常会话攻击防护
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getIllegalSessionEnable())) {
                // 前置校验目的IP连接数和速率参数
                if (!ImportZoneUtil.validateDestinationConNumAndRate(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    // The illegal-session block first repeats the destination pre-check, then
                    // checks each enabled sub-feature.
                    return false;
                }

                // 连接数检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {

                    // 前置校验异常连接数和检测周期
                    if (!ImportZoneUtil.validateAbnormalConAndCyle(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        // validateAbnormalConAndCyle runs before the connection-number,
                        // retransmission and window-size sub-checks when each is enabled, but not
                        // before session-rate detection.
                        return false;
                    }

                    // 最小连接数校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("illegalConnNum"), String.valueOf(tcpDefendPolicyForm.getIllegalConnNum()),
                            serviceForm)) {
                        // Minimum connection number and its check interval record 731072 and
                        // 731073.
                        logger.info("import tcpDefendPolicyForm " + " failed, the error null-connection-check-minimum-packets-per-connection is : " + tcpDefendPolicyForm.getIllegalConnNum());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731072L, frontOperationList);
                        return false;
                    }
                    // 检测周期校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("illegalConnNumInterval"),
                            String.valueOf(tcpDefendPolicyForm.getIllegalConnNumInterval()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error null-connection-check-check-cycle is : " + tcpDefendPolicyForm.getIllegalConnNumInterval());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731073L, frontOperationList);
                        return false;
                    }
                }

                // 重传检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSackCheckEnable())) {
                    // 前置校验异常连接数和检测周期
                    if (!ImportZoneUtil.validateAbnormalConAndCyle(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        // The retransmission packet limit is checked after the shared
                        // abnormal-connection pre-check; failure records 731076.
                        return false;
                    }

                    // 重传包个数上限校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("sackCheckMaxNumber"),
                            String.valueOf(tcpDefendPolicyForm.getSackCheckMaxNumber()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error retransmission-session-check-retransmission-packet-number-threshold : "
                                + tcpDefendPolicyForm.getSackCheckMaxNumber());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731076L, frontOperationList);
                        return false;
                    }
                }

                // 窗口检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getWindowSizeCheckEnable())) {

                    // 前置校验异常连接数和检测周期
                    if (!ImportZoneUtil.validateAbnormalConAndCyle(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // window-size校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("windowSize"), String.valueOf(tcpDefendPolicyForm.getWindowSize()),
                            serviceForm)) {
                        // The window size threshold records 731077.
                        logger.info("import tcpDefendPolicyForm " + " failed, the error sockstress-tcp-window-size-threshold is : " + tcpDefendPolicyForm.getWindowSize());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731077L, frontOperationList);
                        return false;
                    }
                }

                // 建立会话速率检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSessionCheckEnable())) {

                    // session-conn-rate
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("sessionConnRate"),
                            String.valueOf(tcpDefendPolicyForm.getSessionConnRate()), serviceForm)) {
                        // Session-rate detection checks connection rate (733020) and check
                        // duration (733021) without any shared pre-check.
                        logger.info("import tcpDefendPolicyForm " + " failed, the error session-conn-rate is : " + tcpDefendPolicyForm.getSessionConnRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733020L, frontOperationList);
                        return false;
                    }
                    // session-check-duration
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("sessionCheckDuration"),
                            String.valueOf(tcpDefendPolicyForm.getSessionCheckDuration()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error session-check-duration is : " + tcpDefendPolicyForm.getSessionCheckDuration());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733021L, frontOperationList);
                        return false;
                    }

                    // 建立会话速率检测——ack包检测(开启会话检测时才校验ack包参数)
                    if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getAckCheckEnable())) {

                        // ack-min-packets-num
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("ackMinPacketsNum"),
                                String.valueOf(tcpDefendPolicyForm.getAckMinPacketsNum()), serviceForm)) {
                            // ACK packet values are checked only with both session check and ACK
                            // check on. Minimum ACK packets and big-packet length share 733023,
                            // and big-packet ratio records 733024.
                            logger.info("import tcpDefendPolicyForm " + " failed, the error ack-min-packets-num is : " + tcpDefendPolicyForm.getAckMinPacketsNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733023L, frontOperationList);
                            return false;
                        }

                        // big-packet-length
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("bigPacketLength"),
                                String.valueOf(tcpDefendPolicyForm.getBigPacketLength()), serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error big-packet-length is : " + tcpDefendPolicyForm.getBigPacketLength());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733023L, frontOperationList);
                            return false;
                        }

                        // big-packet-ratio
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("bigPacketRatio"),
                                String.valueOf(tcpDefendPolicyForm.getBigPacketRatio()), serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error big-packet-ratio is : " + tcpDefendPolicyForm.getBigPacketRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733024L, frontOperationList);
                            return false;
                        }

                        // syn-packets-num
                        if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynCheckEnable())) {
                            // The SYN packet number needs session check, ACK check and SYN check
                            // all switched on; failure records 733025.
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synPacketsNum"),
                                    String.valueOf(tcpDefendPolicyForm.getSynPacketsNum()), serviceForm)) {
                                logger.info("import tcpDefendPolicyForm " + " failed, the error syn-packets-num is : " + tcpDefendPolicyForm.getSynPacketsNum());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733025L, frontOperationList);
                                return false;
                            }
                        }
                    }
                }
            }

        } else if ("TCP".equals(protocol) && (null != serviceForm.getPortType())) {

            // TCP端口服务的防护参数校验
            TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
            // A port service with no TCP policy form has nothing to validate, so it passes.
            if (null == tcpDefendPolicyForm) {
                return true;
            }

            // 源IP报文限制
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSourceLimitEnable())) {

                // 源IP限速
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSourceLimitBandwidthEnable())) {

                    // validateSourceLimitTimesAndInterval runs before the bandwidth limit and
                    // again before the packet limit, so with both on it runs twice. Its false is
                    // returned as is.
                    if (!ImportZoneUtil.validateSourceLimitTimesAndInterval(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // 源IP报文限制：source-ip-band-width-limiting-threshold
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitBandwidthRate"),
                            String.valueOf(tcpDefendPolicyForm.getSourceLimitBandwidthRate()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-band-width-limiting-threshold is : " + tcpDefendPolicyForm.getSourceLimitBandwidthRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733032L, frontOperationList);
                        return false;
                    }
                }

                // 源IP限包
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSourceLimitPacketsEnable())) {

                    // The packet limit repeats the shared times-and-interval pre-check before its
                    // own threshold; failure records 733033.
                    if (!ImportZoneUtil.validateSourceLimitTimesAndInterval(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // 源IP报文限制：source-ip-limiting-packet-threshold
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitPacketsRate"),
                            String.valueOf(tcpDefendPolicyForm.getSourceLimitPacketsRate()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, The error source-ip-limiting-packet-threshold is : " + tcpDefendPolicyForm.getSourceLimitPacketsRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733033L, frontOperationList);
                        return false;
                    }
                }
            }

            // 校验ip周期连接速率-主动防护-三次握手速率异常检测(SYN)
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynratioEnable())) {

                // Port services validate SYN ratio values with PORTSERVICE_POLICY_MAP keys and
                // record their own codes 733038, 733039, 733040 and 733041. Only the packet limit
                // shares 733026 with the default branch.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synratioLimit"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynratioLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733038L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synratioLimitPackets"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error syn-ratio-Limit-packets is : " + tcpDefendPolicyForm.getSynratioLimitPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733026L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synratioLimitDurationRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-syn-ratio-anomaly-limiting-cycle is : " + tcpDefendPolicyForm.getSynratioDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733039L, frontOperationList);
                    return false;
                }

                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synMaxPackets"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-syn-ratio-anomaly-limiting-packets-threshold is : " + tcpDefendPolicyForm.getSynMaxPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733040L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synMaxPacketsDuration"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPacketsDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-syn-ratio-anomaly-limiting-packets-cycle is : " + tcpDefendPolicyForm.getSynMaxPacketsDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733041L, frontOperationList);
                    return false;
                }
                // 校验TCP三次握手速率异常静态黑名单参数
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynBlackListEnable())) {
                    // The blacklist values use port-service keys but the same codes as the default
                    // branch, 733027 and 733028.
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synExceptionTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynExceptionTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-exception-times is : " + tcpDefendPolicyForm.getSynExceptionTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733027L, frontOperationList);
                        return false;
                    }
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synTotalCheckTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynTotalCheckTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-total-check-times is : " + tcpDefendPolicyForm.getSynTotalCheckTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733028L, frontOperationList);
                        return false;
                    }
                }
            }

            // 校验-TCP连接速率异常主动防护
            if (!ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpConnEnable())) {
                // Same early exit as in the default branch. Port services then check only the
                // new-connection rate and the connection number, with no destination pre-check.
                return true;
            }
            // 校验源IP地址连接建立速率检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {

                // 校验源IP地址连接建立速率检测阈值
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("tcpNewSrctipRate"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error " + "new-connection-rate-check-by-source-ip-address-threshold is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731068L, frontOperationList);
                    return false;
                }

                // 校验源IP地址连接建立速率检测周期
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("tcpNewSrctipInterval"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipInterval()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error new-connection-rate-check-by-source-ip-address-check-cycle is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipInterval());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731069L, frontOperationList);
                    return false;
                }

            }
            // 校验源IP地址连接数检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpSrctipEnable())) {

                // Connection number for port services, validated against the port-service key and
                // recorded as 572049.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("tcpSrctipNum"),
                        String.valueOf(tcpDefendPolicyForm.getTcpSrctipNum()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error connection-number-check-for-source-ip-address-threshold is : " + tcpDefendPolicyForm.getTcpSrctipNum());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572049L, frontOperationList);
                    return false;
                }
            }
        }
        // Reached when all enabled checks pass, or when the protocol is neither default, HTTP,
        // HTTPS nor TCP with a port type.
        return true;
    }

    /**
     * Validates UDP values for DEFAULT or UDP services whose UDP policy form is present and not
     * blocked; a null block flag counts as not blocked. Three groups are checked: rate limits when
     * the UDP limit is on, outbound thresholds when the direction is 2, and attack defence when
     * UDP defence is on. Passing fingerprint and fragment defence checks switch on content
     * checking and fingerprint learning in the form. Every other protocol passes untouched.
     */
    private static boolean checkPolicyItemUDP(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        // Protocol and DEFAULT flag are read once and decide whether any UDP check applies.
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        if (tag || "UDP".equals(protocol))
        {
            UdpDefendPolicyForm udpDefendPolicyForm = serviceForm.getUdpDefendPolicyForm();
            // A null form or a true block flag skips every check below, and the method returns
            // true.
            if (null != udpDefendPolicyForm
                && (null == udpDefendPolicyForm.getUdpBlock() || !udpDefendPolicyForm.getUdpBlock()))
            {
                // The rate-limit group runs only with the UDP limit switched on.
                if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpLimitEnable()))
                {
                    // For any service, max speed is checked when the max-speed switch is on;
                    // failure records 731078.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpMaxSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpMaxSpeed"),
                            String.valueOf(udpDefendPolicyForm.getUdpMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731078L, frontOperationList);
                            return false;
                        }
                    }
                    // For a UDP service the max speed is validated whenever the limit group runs,
                    // even with the max-speed switch off. With the switch on, a UDP service checks
                    // the same value twice against the same key.
                    if ("UDP".equals(protocol)) {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpMaxSpeed"),
                            String.valueOf(udpDefendPolicyForm.getUdpMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731078L, frontOperationList);
                            return false;
                        }
                    }

                    // The fragment max speed is checked under its own switch with code 731079,
                    // although the log text names the traffic limit.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpFragMaxSpeed"),
                            String.valueOf(udpDefendPolicyForm.getUdpFragMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpFragMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731079L, frontOperationList);
                            return false;
                        }
                    }
                    // The per-destination new-session limit records 732088.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpNewDestSessionLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpNewDestSessionLimit"),
                            String.valueOf(udpDefendPolicyForm.getUdpNewDestSessionLimit()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-new-dest-session-"
                                    + "limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpNewDestSessionLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732088L, frontOperationList);
                            return false;
                        }
                    }
                }
                // Outside the limit group: for direction 2 the max speed and fragment max speed
                // are checked against the outbound keys udpMaxSpeedOutbound and
                // udpFragMaxSpeedOutbound. If the limit group also ran, such a value must pass
                // both the inbound and the outbound key.
                if (2 == udpDefendPolicyForm.getDirection())
                {
                    // The outbound max speed is checked only with the max-speed switch on, and
                    // records 731078 like the inbound check.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpMaxSpeedEnable()))
                    {
                        String checkKey = ImportZoneConstant.UDP_POLICY_MAP.get(
                            "udpMaxSpeedOutbound");
                        if (!ImportZoneUtil.validatePolicyItem(checkKey,
                            String.valueOf(udpDefendPolicyForm.getUdpMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-"
                                    + "limiting-threshold is : " + udpDefendPolicyForm.getUdpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731078L, frontOperationList);
                            return false;
                        }
                    }

                    // The outbound fragment speed records 731079 like its inbound counterpart.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()))
                    {
                        String checkKey = ImportZoneConstant.UDP_POLICY_MAP.get(
                            "udpFragMaxSpeedOutbound");
                        if (!ImportZoneUtil.validatePolicyItem(checkKey,
                            String.valueOf(udpDefendPolicyForm.getUdpFragMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-"
                                    + "limiting-threshold is : " + udpDefendPolicyForm.getUdpFragMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731079L, frontOperationList);
                            return false;
                        }
                    }
                }

                // The defence group is independent of the limit switch and runs with UDP defence
                // on.
                if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpDefendEnable()))
                {
                    // Abnormal-traffic rate; the rejected value is appended to the target, with
                    // code 733023.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpAbnormalEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpAbnormalAlertRate"),
                            String.valueOf(udpDefendPolicyForm.getUdpAbnormalAlertRate()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-abnormal-defense-"
                                    + "threshold is : " + udpDefendPolicyForm.getUdpAbnormalAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName
                                + "/"
                                + policyString + serviceForm.getServiceName() + "/"
                                + udpDefendPolicyForm.getUdpAbnormalAlertRate(),
                                733023L, frontOperationList);
                            return false;
                        }
                    }
                    // Fingerprint defence bandwidth. Failure records 572050 with the rejected
                    // value appended.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getAlertSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("alertSpeed"),
                            String.valueOf(udpDefendPolicyForm.getAlertSpeed()), serviceForm))
                        {
                            logger.info("UDP fingerprint defense bandwidth threshold beyond the range. "
                                + "(1-10240) The error bandwidth is  "
                                + udpDefendPolicyForm.getAlertSpeed());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName
                                + "/"
                                + policyString + serviceForm.getServiceName() + "/"
                                + udpDefendPolicyForm.getAlertSpeed(),
                                572050L, frontOperationList);
                            return false;
                        }
                        // After a valid alert speed, content checking and fingerprint learning are
                        // switched on in the form, so they need not be set in the import.
                        udpDefendPolicyForm.setUdpContentCheckEnable(true);
                        udpDefendPolicyForm.setUdpFingerLearnEnable(true);
                    }
                    // Fragment defence follows the same pattern: validate with code 731081, then
                    // switch on the fragment content check and fragment fingerprint learning.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getFragAlertSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("fragAlertSpeed"),
                            String.valueOf(udpDefendPolicyForm.getFragAlertSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-fragment-attack-"
                                    + "defense-threshold is : " + udpDefendPolicyForm.getFragAlertSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731081L, frontOperationList);
                            return false;
                        }
                        udpDefendPolicyForm.setUdpFragContentCheckEnable(true);
                        udpDefendPolicyForm.setUdpFragFingerLearnEnable(true);
                    }
                    // Only the upper limit of the UDP first-packet check is validated, through the
                    // udpUpperLimit key; no lower bound or order check runs here. Failure records
                    // 732054.
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpFirstPacketCheckEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpUpperLimit"),
                            String.valueOf(udpDefendPolicyForm.getUdpUpperLimit()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-first-packet-"
                                    + "check-upper-limit is : " + udpDefendPolicyForm.getUdpUpperLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732054L, frontOperationList);
                            return false;
                        }
                    }
                }
            }

        }
        // Also returned when the protocol is neither DEFAULT nor UDP, or when the form is absent
        // or blocked.
        return true;
    }

    /**
     * Validates ICMP values for DEFAULT or ICMP services that have an ICMP policy form. Max speed
     * and the new-session limit sit under the max-speed switch, and an outbound max-speed check
     * follows for direction 2. All failures are logged and recorded under the service path.
     */
    private static boolean checkPolicyItemICMP(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);

        // Any other protocol, or a null form, returns true at the end without checks.
        if (tag || "ICMP".equals(protocol))
        {
            IcmpDefendPolicyForm icmpDefendPolicyForm = serviceForm.getIcmpDefendPolicyForm();
            if (null != icmpDefendPolicyForm)
            {
                // A blocked ICMP policy passes at once and skips every check below, including the
                // outbound one.
                if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpBlockEnable()))
                {
                    return true;
                }
                if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpMaxSpeedEnable()))
                {
                    // The inbound max speed needs both the max-speed switch and the sub-switch;
                    // failure records 731085.
                    if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpLimitSubEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.ICMP_POLICY_MAP.get("icmpMaxSpeed"),
                            String.valueOf(icmpDefendPolicyForm.getIcmpMaxSpeed()), serviceForm))
                        {
                            logger.info("import icmpDefendPolicyForm  failed, the error "
                                + "traffic-limiting-threshold is : "
                                + icmpDefendPolicyForm.getIcmpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731085L, frontOperationList);
                            return false;
                        }
                    }
                    // The new-session limit needs only the max-speed switch; failure records
                    // 732089.
                    if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.ICMP_POLICY_MAP.get("icmpNewDestSessionLimit"),
                            String.valueOf(icmpDefendPolicyForm.getIcmpNewDestSessionLimit()), serviceForm))
                        {
                            logger.info("import icmpDefendPolicyForm  failed, the error icmp"
                                + "-new-dest-session-limiting-threshold is : "
                                + icmpDefendPolicyForm.getIcmpNewDestSessionLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732089L, frontOperationList);
                            return false;
                        }
                    }
                }
                // The outbound check depends on direction 2 and the sub-switch only, not on the
                // max-speed switch. It validates the same max-speed value against
                // icmpMaxSpeedOutbound and records 731085 like the inbound check.
                if (2 == icmpDefendPolicyForm.getDirection()
                    && ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpLimitSubEnable()))
                {
                    String checkKey = ImportZoneConstant.ICMP_POLICY_MAP.get(
                        "icmpMaxSpeedOutbound");
                    if (!ImportZoneUtil.validatePolicyItem(checkKey,
                        String.valueOf(icmpDefendPolicyForm.getIcmpMaxSpeed()), serviceForm))
                    {
                        logger.info("import icmpDefendPolicyForm  failed, the error traffic-limiting-"
                            + "threshold is : " + icmpDefendPolicyForm.getIcmpMaxSpeed());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString + zoneName + "/" + policyString
                                + serviceForm.getServiceName(),
                            731085L, frontOperationList);
                        return false;
                    }
                }

            }
        }
        // True for other protocols, a null form, or when every applicable check passed.
        return true;
    }

    /**
     * Validates values of the policy for the remaining protocol class: limits under the defend
     * switch and fingerprint defence under the defense switch. Both are skipped when the form is
     * absent or blocked. A passing fingerprint check switches on fingerprint learning and sets
     * learn mode 0 in the form.
     */
    private static boolean checkPolicyItemOther(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // The literal here is mixed-case "Other" and the comparison is exact, so "OTHER" or
        // "other" do not enter this check.
        if (tag || "Other".equals(protocol))
        {
            OtherDefendPolicyForm otherDefendPolicyForm = serviceForm.getOtherDefendPolicyForm();
            // Blocked or missing forms pass without checks, as in the UDP method.
            if (null != otherDefendPolicyForm && !ImportZoneUtil
                .isTrue(otherDefendPolicyForm.getOtherBlock()))
            {
                if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherDefendEnable()))
                {
                    // The alert rate needs both the defend switch and the limit sub-switch;
                    // failure records 731087.
                    if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherLimitSubEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.OTHER_POLICY_MAP.get("otherAlertRate"),
                            String.valueOf(otherDefendPolicyForm.getOtherAlertRate()),
                            serviceForm))
                        {
                            logger.info("import otherDefendPolicyForm  failed, the error "
                                + "traffic-limiting-threshold is : "
                                + otherDefendPolicyForm.getOtherAlertRate());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731087L, frontOperationList);
                            return false;
                        }
                    }
                    // The new-session limit needs only the defend switch; failure records 732090.
                    if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherNewDestSessionLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.OTHER_POLICY_MAP.get("otherNewDestSessionLimit"),
                            String.valueOf(otherDefendPolicyForm.getOtherNewDestSessionLimit()),
                            serviceForm))
                        {
                            logger.info("import otherDefendPolicyForm  failed, the error other"
                                + "-new-dest-session-limiting-threshold is : "
                                + otherDefendPolicyForm.getOtherNewDestSessionLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732090L, frontOperationList);
                            return false;
                        }
                    }
                }
                // Fingerprint defence is checked under a separate switch from the defend group
                // above; failure records 731088.
                if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherDefenseEnable()))
                {
                    if (!ImportZoneUtil.validatePolicyItem(
                        ImportZoneConstant.OTHER_POLICY_MAP.get("fingerAlert"),
                        String.valueOf(otherDefendPolicyForm.getFingerAlert()), serviceForm))
                    {
                        logger.info("import otherDefendPolicyForm  failed, the error defense-threshold is : "
                            + otherDefendPolicyForm.getFingerAlert());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString + zoneName + "/" + policyString
                                + serviceForm.getServiceName(),
                            731088L, frontOperationList);
                        return false;
                    }
                    // A passing fingerprint alert also switches on fingerprint learning and sets
                    // the learn mode to 0 in the form.
                    otherDefendPolicyForm.setFingerLearnEnable(true);
                    otherDefendPolicyForm.setOtherLearnMode(0);
                }
            }
        }
        return true;
    }

    /**
     * Validates SIP values for DEFAULT or SIP services with a SIP form that is not blocked. The
     * rate limit is checked under its switch; the source detection and other-source limits are
     * checked under the SIP defend switch, each under its own sub-switch.
     */
    private static boolean checkPolicyItemSIP(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // Any other protocol passes untouched.
        if (tag || "SIP".equals(protocol))
        {
            SipDefendPolicyForm sipDefendPolicyForm = serviceForm.getSipDefendPolicyForm();
            if (null != sipDefendPolicyForm
                && !ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipBlock()))
            {
                // The limit rate records 733018, although the log text refers to the
                // other-protocol form.
                if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getLimitEnable()))
                {
                    if (!ImportZoneUtil.validatePolicyItem(
                        ImportZoneConstant.SIP_POLICY_MAP.get("limitRate"),
                        String.valueOf(sipDefendPolicyForm.getLimitRate()), serviceForm))
                    {
                        logger.info(
                            "import otherDefendPolicyForm  failed, the error defense-threshold is : "
                                + sipDefendPolicyForm.getLimitRate());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString + zoneName + "/" + policyString
                                + serviceForm.getServiceName(),
                            733018L, frontOperationList);
                        return false;
                    }

                }
                if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipDefendEnable()))
                {

                    // Source detection alert rate; failure records 731090.
                    if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipSrcDetectEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.SIP_POLICY_MAP.get("sipAlertRate"),
                            String.valueOf(sipDefendPolicyForm.getSipAlertRate()), serviceForm))
                        {
                            logger.info("import sipDefendPolicyForm  failed, the error "
                                + "detection-threshold is : " + sipDefendPolicyForm.getSipAlertRate());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731090L, frontOperationList);
                            return false;
                        }
                    }
                    // Rate limit for other source traffic; failure records 731091.
                    if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipSrcOtherLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.SIP_POLICY_MAP.get("sipSrcOtherAlertRate"),
                            String.valueOf(sipDefendPolicyForm.getSipSrcOtherAlertRate()), serviceForm))
                        {
                            logger.info("import sipDefendPolicyForm  failed, the error rate-"
                                + "limiting-of-source-ip-address-threshold is : "
                                + sipDefendPolicyForm.getSipSrcOtherAlertRate());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731091L, frontOperationList);
                            return false;
                        }

                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates the DNS policy items of an imported zone service.
     *
     * @param serviceForm serviceForm
     * @return boolean true if the items are valid
     */
    private static boolean checkPolicyItemDNSAndUDPDNS(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // The protocol string read here decides whether any DNS check applies.
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // Only DEFAULT and the exact string "DNS" enter; every other protocol returns true at the
        // end.
        if (tag || "DNS".equals(protocol)) {
            DnsDefendPolicyForm dnsDefendPolicyForm = serviceForm.getDnsDefendPolicyForm();
            // A null form or a blocked DNS policy skips every check.
            if (null != dnsDefendPolicyForm && (!ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsBlock()))) {
                //速率限制
                if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getLimitEnable())) {
                    //对源IP的访问包速率限制
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getSrcipReqLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("srcipReqAlertRate"), String.valueOf(dnsDefendPolicyForm.getSrcipReqAlertRate()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error rate-limiting-on-request-packets-of-source-ip-address-threshold is : " + dnsDefendPolicyForm.getSrcipReqAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731093L, frontOperationList);
                            return false;
                        }
                    }
                    //对源IP的应答包速率限制
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getSrcipRespLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("srcipRespAlertRate"), String.valueOf(dnsDefendPolicyForm.getSrcipRespAlertRate()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error rate-limiting-on-request-packets-of-source-ip-address-threshold is : " + dnsDefendPolicyForm.getSrcipRespAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731094L, frontOperationList);
                            return false;
                        }
                    }
                }

                //DNS相关防御
                if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsDefendEnable())) {
                    // Both role flags are read null-safely; a null flag counts as off.
                    boolean tag1 = null != dnsDefendPolicyForm.getDnsAuthServerEnable() && dnsDefendPolicyForm.getDnsAuthServerEnable();
                    boolean tag2 = null != dnsDefendPolicyForm.getDnsCacheServerEnable() && dnsDefendPolicyForm.getDnsCacheServerEnable();
                    // Authoritative and cache server roles are exclusive: both on records 731102
                    // and stops the check.
                    if (tag1 && tag2) {
                        logger.info("import dnsDefendPolicyForm  failed, the error rate-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getAlertRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731102L, frontOperationList);
                        return false;
                    }
                    // Authoritative role: when a defend mode is given it must be 2 or 3 (else
                    // 572053), and then the alert rate is validated with 731095. A null defend
                    // mode skips both checks.
                    if (tag1) {
                        if (null != dnsDefendPolicyForm.getDefendMode()) {
                            if (!(dnsDefendPolicyForm.getDefendMode() == 2 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                logger.info("DNS Request Flood DNS, a unique configuration item, is beyond the scope. (2:CNAME, 3: passive) The error defendMode is  " + dnsDefendPolicyForm.getDefendMode());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572053L, frontOperationList);
                                return false;
                            } else if (null != dnsDefendPolicyForm.getDefendMode() && (dnsDefendPolicyForm.getDefendMode() == 2 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                // Reached only with mode 2 or 3, since the branch above has
                                // already rejected every other non-null value.
                                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("alertRate"), String.valueOf(dnsDefendPolicyForm.getAlertRate()), serviceForm)) {
                                    logger.info("import dnsDefendPolicyForm  failed, the error rate-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getAlertRate());
                                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731095L, frontOperationList);
                                    return false;
                                }
                            }
                        }
                    }
                    // Cache role with DNS flood on: when a defend mode is given it must be 0 or 3
                    // (else 572052), and then the alert rate is validated. Both roles read the
                    // same defendMode field and the same alertRate key, and only the allowed modes
                    // differ.
                    if (tag2 && ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsFloodEnable())) {
                        if (null != dnsDefendPolicyForm.getDefendMode()) {
                            if (!(dnsDefendPolicyForm.getDefendMode() == 0 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                logger.info("DNS cache server specific configuration item Request Flood DNS defense mode beyond the range. (0:TCP certification, 3: passive) The error defendMode is  " + dnsDefendPolicyForm.getDefendMode());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572052L, frontOperationList);
                                return false;
                            } else if (null != dnsDefendPolicyForm.getDefendMode() && (dnsDefendPolicyForm.getDefendMode() == 0 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("alertRate"), String.valueOf(dnsDefendPolicyForm.getAlertRate()), serviceForm)) {
                                    logger.info("import dnsDefendPolicyForm  failed, the error rate-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getAlertRate());
                                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731095L, frontOperationList);
                                    return false;
                                }
                            }
                        }
                    }
                    // Reply flood rate, under its own switch; failure records 731096.
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getReplyFloodEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("replyFloodAlertRate"), String.valueOf(dnsDefendPolicyForm.getReplyFloodAlertRate()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error authorization-server-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getReplyFloodAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731096L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getNoSuchNameCheckEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("noSuchNameCheckAlertRatio"), String.valueOf(dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error proportion-taken-by-the-requests-for-nxdomain is : " + dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731097L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getFormatCheckEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("formatCheckRatio"), String.valueOf(dnsDefendPolicyForm.getFormatCheckRatio()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error packet-malformed-threshold is : " + dnsDefendPolicyForm.getFormatCheckRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731098L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("dnsRequestMessageLen"), String.valueOf(dnsDefendPolicyForm.getDnsRequestMessageLen()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-request-packet-length-limiting-threshold is : " + dnsDefendPolicyForm.getDnsRequestMessageLen());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731099L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("dnsResponseMessageLen"), String.valueOf(dnsDefendPolicyForm.getDnsResponseMessageLen()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-reply-packet-length-limiting-threshold is : " + dnsDefendPolicyForm.getDnsResponseMessageLen());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731100L, frontOperationList);
                            return false;
                        }
                    }
                    // First-packet interval with the same rule as TCP: lower 0 to 20, upper 1 to
                    // 20, lower below upper. Range failures record 732099 and the order failure
                    // records 732100.
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsEnable())) {
                        if (!isRangeZero20(String.valueOf(dnsDefendPolicyForm.getDnsLowerLimit()))) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-first-packet-check-interval lowerLimit is : " + dnsDefendPolicyForm.getDnsLowerLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732099L, frontOperationList);
                            return false;
                        }
                        if (!isRange20(String.valueOf(dnsDefendPolicyForm.getDnsUpperLimit()))) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-first-packet-check-interval upperLimit is : " + dnsDefendPolicyForm.getDnsUpperLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732099L, frontOperationList);
                            return false;
                        }
                        // Both range checks have passed, so the two limits are non-null when
                        // unboxed.
                        if (!compareRange(dnsDefendPolicyForm.getDnsLowerLimit(), dnsDefendPolicyForm.getDnsUpperLimit())) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-first-packet-check-interval lowerLimit is : " + dnsDefendPolicyForm.getDnsLowerLimit() + ", upperLimit is :" + dnsDefendPolicyForm.getDnsUpperLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732100L, frontOperationList);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates the Top N Study items of an imported zone service.
     *
     * @param serviceForm serviceForm
     * @return boolean true if the items are valid
     */
    private static boolean checkPolicyItemTopNStudy(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Validates the Top N sampling settings of DEFAULT services and of services whose protocol
        // is exactly "Top N Study". Each enabled ratio must be 0 to 15 through isInRange, so a
        // null ratio fails. Each ratio has its own code from 732000 to 732008.
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        if (tag || "Top N Study".equals(serviceForm.getProtocol())) {
            TopNStudyForm topNStudyForm = serviceForm.getTopNStudyForm();
            // A null Top N form passes without checks.
            if (null != topNStudyForm) {
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpHostEnable())) {
                    // HTTP host sampling ratio; failure records 732000.
                    if (!isInRange(topNStudyForm.getHttpHostSimple())) {
                        logger.info("import TopNStudyForm  failed, the error http-host-sampling-ratio is : " + topNStudyForm.getHttpHostSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732000L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpUriEnable())) {
                    if (!isInRange(topNStudyForm.getHttpUriSimple())) {
                        logger.info("import TopNStudyForm  failed, the error http-uri-sampling-ratio is : " + topNStudyForm.getHttpUriSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732001L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpSrcIpEnable())) {
                    if (!isInRange(topNStudyForm.getHttpSrcIpSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-http-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getHttpSrcIpSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732002L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getDnsQueryDomainEnable())) {
                    if (!isInRange(topNStudyForm.getDnsQueryDomainSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-requested-domain-names-sampling-ratio is : " + topNStudyForm.getDnsQueryDomainSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732003L, frontOperationList);
                        return false;
                    }

                    // The cache number is checked only when requested-domain sampling and the Top
                    // N cache are both on; both of its failures record 732004.
                    if (ImportZoneUtil.isTrue(topNStudyForm.getTopnCacheEnable())) {
                        // Null is tested first because the next statement unboxes the value into
                        // an int.
                        if (null == topNStudyForm.getTopnCacheNum()) {
                            logger.info("import TopNStudyForm  failed, the error top-n-requested-domain-names-sampling-ratio is : " + topNStudyForm.getTopnCacheNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732004L, frontOperationList);
                            return false;
                        }
                        int num = topNStudyForm.getTopnCacheNum();
                        // Example: 0 and 33 fail, while 1 and 32 pass.
                        if (num < 1 || num > 32) {
                            logger.info("import TopNStudyForm  failed, the error top-n-requested-domain-names-sampling-ratio is : " + topNStudyForm.getTopnCacheNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732004L, frontOperationList);
                            return false;
                        }
                    }
                }
                // DNS query source-IP sampling ratio; failure records 732005.
                if (ImportZoneUtil.isTrue(topNStudyForm.getDnsQuerySrcIpEnable())) {
                    if (!isInRange(topNStudyForm.getDnsQuerySrcIpSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-dns-request-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getDnsQuerySrcIpSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732005L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getDnsReqSrcIpEnable())) {
                    if (!isInRange(topNStudyForm.getDnsReqSrcIpSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-dns-request-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getDnsReqSrcIpSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732006L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpsEnable())) {
                    if (!isInRange(topNStudyForm.getHttpsSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-https-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getHttpsSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732007L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getTcpNewConnEnable())) {
                    if (!isInRange(topNStudyForm.getTcpNewConnSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-tcp-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getTcpNewConnSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732008L, frontOperationList);
                        return false;
                    }
                }
            }
        }
        // True for other protocols, a null form, or when every enabled ratio passed.
        return true;
    }

    /**
     * Validates the HTTPS policy items of an imported zone service.
     *
     * @param serviceForm serviceForm
     * @return boolean true if the items are valid
     */
    private static boolean checkPolicyItemHTTPS(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Validates HTTPS values for DEFAULT or HTTPS services, then, for HTTPS services only,
        // runs the TCP checks as well.
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // DEFAULT services get the HTTPS checks here but not the trailing TCP call.
        if (tag || "HTTPS".equals(protocol)) {
            HttpsDefendPolicyForm httpsDefendPoliyForm = serviceForm.getHttpsDefendPolicyForm();
            // A null or blocked HTTPS form skips the HTTPS checks, but an HTTPS service still
            // reaches the TCP call at the end.
            if (null != httpsDefendPoliyForm && (!ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsBlock()))) {
                //速率限制
                if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getLimitEnable())) {
                    // The limit rate records 733019, although the log text refers to the
                    // other-protocol form.
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("limitRate"), String.valueOf(httpsDefendPoliyForm.getLimitRate()), serviceForm)) {
                        logger.info("import otherDefendPolicyForm  failed, the error defense-threshold is : " + httpsDefendPoliyForm.getLimitRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733019L, frontOperationList);
                        return false;
                    }
                }
                //https相关防御
                if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsDefendEnable())) {
                    // Bundles the three context strings so the helper checks can rebuild the error
                    // target. The helpers read them back under these exact keys, so the names must
                    // stay in step.
                    Map<String, String> zoneInfoMap = new HashMap<>();
                    zoneInfoMap.put("zoneName", zoneName);
                    zoneInfoMap.put("policyString", policyString);
                    zoneInfoMap.put("zoneString", zoneString);
                    // The high-frequency, fixed-response and large-response checks run only inside
                    // source defence. The SSL check below is independent of source defence.
                    if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsSrcEnable())) {
                        //https-src类型防御
                        if (!checkHttpsSrc(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                            return false;
                        }

                        //https-src类型中HighFreq
                        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsHighFreqDetectEnable())) {
                            // High-frequency detection checks threshold and then interval.
                            if (!checkHttpsHighFreq(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                                return false;
                            }
                        }
                        //https-src类型中的FixRes
                        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsFixResEnable())) {
                            if (!checkHttpsFixRes(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                                return false;
                            }
                        }
                        //https-src类型中的LargeRes
                        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsLargeResDetectEnable())) {
                            if (!checkHttpsLargeRes(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                                return false;
                            }
                        }
                    }

                    //https-ssl类型
                    if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsSslEnable())) {
                        // SSL defence is checked whenever its own switch is on, whatever source
                        // defence is set to.
                        if (!checkHttpsSsl(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                            return false;
                        }
                    }

                }
            }
        }
        // For HTTPS services the TCP checks run after the HTTPS ones, also when the HTTPS form is
        // missing or blocked. checkPolicyItem has already run checkPolicyItemTCP for the same
        // service, so an HTTPS service goes through the TCP checks a second time here, and any
        // flag that check sets is set again to the same value.
        if ("HTTPS".equals(protocol)) {
            if (!checkPolicyItemTCP(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates HTTPS source-defence values: the destination alert rate always (732010), and the
     * source static rate when that switch is on (732015).
     */
    private static boolean checkHttpsSrc(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        // The keys must match those put by checkPolicyItemHTTPS; a missing key yields null, which
        // would then appear as "null" in the target path.
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 基于目的IP地址的每包数阈值检查
        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsAlertRate"),
                String.valueOf(httpsDefendPoliyForm.getHttpsAlertRate()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error statistics-based-on-destination-ip-address-packet"
                    + "-threshold is" + httpsDefendPoliyForm.getHttpsAlertRate());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732010L, frontOperationList);
            return false;
        }

        // 基于源IP地址的阈值检查
        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsSrcStaticEnable())) {
            // The source static rate is optional and is checked only with its switch on.
            if (!ImportZoneUtil.validatePolicyItem(
                    ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsSrcStaticRate"),
                    String.valueOf(httpsDefendPoliyForm.getHttpsSrcStaticRate()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error statistics-based-on-source-ip-address-t"
                        + "hreshold is" + httpsDefendPoliyForm.getHttpsSrcStaticRate());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732015L, frontOperationList);
                return false;
            }
        }

        // Reached only when the destination rate passed and the optional source rate either passed
        // or was switched off.
        return true;
    }

    /**
     * Validates the four large-response values in order: size, detect ratio, detect threshold,
     * detect interval. All four are required once the feature is on, with codes 732106 to 732109.
     * It stops at the first failure.
     */
    private static boolean checkHttpsLargeRes(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        // Context strings come from the map built by checkPolicyItemHTTPS.
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 大响应报文大小检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsLargeResSize"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsLargeResSize()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-size is"
                    + httpsDefendPoliyForm.getHttpsLargeResSize());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732106L, frontOperationList);
            return false;
        }

        // 大响应报文检测比例检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsLargeResDetectRatio"),
                String.valueOf(httpsDefendPoliyForm.getHttpsLargeResDetectRatio()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-detect-ratio is"
                    + httpsDefendPoliyForm.getHttpsLargeResDetectRatio());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732107L, frontOperationList);
            return false;
        }

        // 大响应报文检测阈值检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP
                        .get("httpsLargeResDetectThreshold"),
                String.valueOf(httpsDefendPoliyForm.getHttpsLargeResDetectThreshold()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-detect-threshold is"
                    + httpsDefendPoliyForm.getHttpsLargeResDetectThreshold());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732108L, frontOperationList);
            return false;
        }

        // 大响应报文检测间隔检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP
                        .get("httpsLargeResDetectInterval"),
                String.valueOf(httpsDefendPoliyForm.getHttpsLargeResDetectInterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-detect-interval is"
                    + httpsDefendPoliyForm.getHttpsLargeResDetectInterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732109L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Validates the fixed-response values in order: ratio, threshold, interval. All are required,
     * with codes 732103 to 732105.
     */
    private static boolean checkHttpsFixRes(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 相同响应报文检测比检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP
                                .get("httpsFixResRatioNumber"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsFixResRatioNumber()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-fix-res-ratio-number is"
                    + httpsDefendPoliyForm.getHttpsFixResRatioNumber());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732103L, frontOperationList);
            return false;
        }

        // 相同响应报文检测阈值检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsFixResThreshold"),
                String.valueOf(httpsDefendPoliyForm.getHttpsFixResThreshold()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-fix-res-threshold is"
                    + httpsDefendPoliyForm.getHttpsFixResThreshold());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732104L, frontOperationList);
            return false;
        }

        // 相同响应报文检测间隔检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsFixResInterval"),
                String.valueOf(httpsDefendPoliyForm.getHttpsFixResInterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-fix-res-interval is"
                    + httpsDefendPoliyForm.getHttpsFixResInterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732105L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Validates the high-frequency detection threshold (732101) and interval (732102). Both are
     * required once the feature is on.
     */
    private static boolean checkHttpsHighFreq(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 高频攻击检测阈值检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP
                                .get("httpsHighFreqDetectThreshold"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsHighFreqDetectThreshold()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-high-freq-detect-threshold is"
                    + httpsDefendPoliyForm.getHttpsHighFreqDetectThreshold());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732101L, frontOperationList);
            return false;
        }

        // 高频攻击检测间隔检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP
                                .get("httpsHighFreqDetectInterval"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsHighFreqDetectInterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-high-freq-detect-interval is"
                    + httpsDefendPoliyForm.getHttpsHighFreqDetectInterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732102L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Validates SSL defence values. The destination connection number is checked only with its
     * switch on (732110). The abnormal session maximum (732013) and check interval (732014) are
     * always required. Renegotiation count (732011) and interval (732012) are checked only with
     * renegotiation checking on.
     */
    private static boolean checkHttpsSsl(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");

        // ssl防御特定目的ip连接数开关为true时，连接数检查
        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsDestIpConnNumEnable())) {
            // Skipped when the destination connection switch is off; the two abnormal-session
            // values below are checked in every case.
            if (!ImportZoneUtil
                    .validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsDestIpConnNum"),
                            String.valueOf(httpsDefendPoliyForm.getHttpsDestIpConnNum()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error https-dest-ip-conn-num is"
                        + httpsDefendPoliyForm.getHttpsDestIpConnNum());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732110L, frontOperationList);
                return false;
            }
        }

        // ssl防御异常会话最大数检查
        if (!ImportZoneUtil
                .validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsIllegalNum"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsIllegalnum()), serviceForm)) {
            // Abnormal session maximum, required whenever SSL defence is on.
            logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-maximum-number-of-abnormal-session"
                    + "s is"
                    + httpsDefendPoliyForm.getHttpsIllegalnum());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732013L, frontOperationList);
            return false;
        }

        // ssl防御异常会话检验间隔检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsIllegalInterval"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsIllegalinterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-abnormal-session-check-interva "
                    + "is"
                    + httpsDefendPoliyForm.getHttpsIllegalinterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732014L, frontOperationList);
            return false;
        }

        // ssl防御重协商开关为true时,重协商参数检查
        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsNegoCheckEnable())) {
            // ssl防御最大重协商次数检查
            if (!ImportZoneUtil
                    .validatePolicyItem(
                            ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsNegoNum"),
                            String.valueOf(httpsDefendPoliyForm.getHttpsNegonum()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-maximum-renegotiation-times i"
                        + "s"
                        + httpsDefendPoliyForm.getHttpsNegonum());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732011L, frontOperationList);
                return false;
            }

            // ssl防御重协商间隔检查
            if (!ImportZoneUtil
                    .validatePolicyItem(
                            ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsNegoInterval"),
                            String.valueOf(httpsDefendPoliyForm.getHttpsNegointerval()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-renegotiation-interval is"
                        + httpsDefendPoliyForm.getHttpsNegointerval());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732012L, frontOperationList);
                return false;
            }
        }
        return true;
    }


    /**
     * Validates the HTTP defence policy items of a service form, records the first failing item
     * and returns false; for HTTP services the TCP checks are run afterwards.
     */
    private static boolean checkPolicyItemHTTP(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // The protocol is read once; the DEFAULT flag gates the HTTP checks and the exact "HTTP"
        // string gates the TCP call at the end.
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // DEFAULT and HTTP services enter; for DEFAULT the trailing TCP call does not run.
        if (tag || "HTTP".equals(protocol)) {
            // A null or blocked HTTP form skips all HTTP checks, but an HTTP service still reaches
            // the TCP call at the end.
            HttpDefendPolicyForm httpDefendPoliyForm = serviceForm.getHttpDefendPolicyForm();
            // 1、 http-proactive-defense
            if (null != httpDefendPoliyForm && !ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpBlock())) {
                // 2、 login-speed-limiting
                if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getLimitEnable())
                        && !isRange10240(String.valueOf(httpDefendPoliyForm.getLimitRate()))) {
                    // The HTTP limit rate is range-checked directly with isRange10240
                    // (POLICY_ITEM_NUM1 to POLICY_ITEM_NUM10240) rather than through
                    // HTTP_POLICY_MAP, and records 733017.
                    logger.info("import otherDefendPolicyForm  failed, the error defense-threshold is : " + httpDefendPoliyForm.getLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                            + policyString + serviceForm.getServiceName(), 733017L, frontOperationList);
                    return false;
                }
                // 主动防御总开关
                if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpDefendEnable())) {

                    // 3、 http-source-authentication-defense  authSwitch
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpSourceAuthEnable())) {
                        // 源认证防御前的统计阈值
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpDestQpsAlertRate"),
                                String.valueOf(httpDefendPoliyForm.getHttpDestQpsAlertRate()), serviceForm)) {
                            // Source authentication starts with the destination request-rate
                            // threshold. The fingerprint-learning block below checks the same key
                            // and records the same code, 732021.
                            logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-destination-ip-address-request-threshold is" + httpDefendPoliyForm.getHttpDestQpsAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732021L, frontOperationList);
                            return false;
                        }

                        //  http-source-based-statistics-and-defense
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpSrcStaticEnable())) {
                            // 基于源IP地址的统计阈值
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpSrcStaticRate"),
                                    String.valueOf(httpDefendPoliyForm.getHttpSrcStaticRate()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-source-ip-address-threshold is"
                                        + httpDefendPoliyForm.getHttpSrcStaticRate());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 732022L, frontOperationList);
                                return false;
                            }
                            // 基于源IP地址的请求阈值
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpSrcQpsRate"),
                                    String.valueOf(httpDefendPoliyForm.getHttpSrcQpsRate()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-source-ip-address-request-threshold is" + httpDefendPoliyForm.getHttpSrcQpsRate());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 732023L, frontOperationList);
                                return false;
                            }
                        }

                        //  defense-mode
                        if (!isNumber(String.valueOf(httpDefendPoliyForm.getDefendMode()))) {
                            // A null defend mode becomes "null" and fails here. This check must
                            // stay before the next one, which unboxes the value.
                            logger.info("HTTP source authentication defense mode beyond the scope. "
                                    + "(1: verification code, 2:302 redirection) The error defendmode is "
                                    + httpDefendPoliyForm.getDefendMode());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName() + "/" + httpDefendPoliyForm.getDefendMode(), 572054L, frontOperationList);
                            return false;
                        }

                        // Reached only with a non-null numeric mode, so unboxing is safe. Accepted
                        // modes are 1 to 4, and both mode failures share 572054 with the mode
                        // appended to the target.
                        if (httpDefendPoliyForm.getDefendMode() != 1 && httpDefendPoliyForm.getDefendMode() != 2 && httpDefendPoliyForm.getDefendMode() != 3 && httpDefendPoliyForm.getDefendMode() != 4) {
                            logger.info("HTTP source authentication defense mode beyond the scope. "
                                    + "(1: verification code, 2:302 redirection) The error defendmode is "
                                    + httpDefendPoliyForm.getDefendMode());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName() + "/" + httpDefendPoliyForm.getDefendMode(), 572054L, frontOperationList);
                            return false;
                        }

                        // verification-code
                        if (isNumber(String.valueOf(httpDefendPoliyForm.getDefendMode()))
                                && httpDefendPoliyForm.getDefendMode() == 2
                                && ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpWebDetectEnable())
                                && httpDefendPoliyForm.getWebTitle() == null) {
                            // Mode 2 with web detection on needs a web title. Only null is
                            // rejected; an empty title passes this check.
                            logger.info("import HttpDefendPolicyForm failed,"
                                    + " the error http-source-authentication-defense-verification-code-caption-settings is"
                                    + httpDefendPoliyForm.getWebTitle());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732024L, frontOperationList);
                            return false;
                        }

                        // httpproxyheader
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpProxyEnable())
                                && ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpProxyHeaderEnable())) {
                            // Proxy header: 1 to 64 characters, each a letter, digit, '-' or '_'.
                            // The possessive {1,64}+ behaves as {1,64} for a whole-string match.
                            // Example: "X-Real-IP" passes, while "X Real" and an empty header
                            // fail.
                            String reg = "^[a-zA-Z0-9\\-_]{1,64}+$";
                            // The header is read only with both the proxy switch and the header
                            // switch on; failure records 734003.
                            if (!httpDefendPoliyForm.getHttpProxyHeader().matches(reg)) {
                                logger.info("import HttpDefendPolicyForm failed,"
                                        + " the error http-source-authentication-defense-proxy-header is"
                                        + httpDefendPoliyForm.getHttpProxyHeader());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 734003L, frontOperationList);
                                return false;
                            }
                        }

                        // http-source-authentication-defense-abort
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getDetectUriEnable())) {
                            // maxTmes
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("maxTimes"),
                                    String.valueOf(httpDefendPoliyForm.getMaxTimes()), serviceForm)) {
                                // URI-based abort settings: max attempts (734001) and timeout
                                // (734002), both required once detection is on.
                                logger.info("import HttpDefendPolicyForm failed,"
                                        + " the error http-source-authentication-defense-termination-maxnum-attempt is"
                                        + httpDefendPoliyForm.getMaxTimes());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 734001L, frontOperationList);
                                return false;
                            }

                            // timeout
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("timeout"),
                                    String.valueOf(httpDefendPoliyForm.getTimeout()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed,"
                                        + " the error http-source-authentication-defense-termination-attempt-time is"
                                        + httpDefendPoliyForm.getTimeout());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 734002L, frontOperationList);
                                return false;
                            }
                        }

                        // synLimit
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpAfterAuthSynEnable())
                                && !ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("afterAuthSynRate"),
                                String.valueOf(httpDefendPoliyForm.getAfterAuthSynRate()), serviceForm)) {
                            // The post-authentication SYN rate limit records 732025, and the ACK
                            // rate limit below records 732026.
                            logger.info("import HttpDefendPolicyForm failed, the error "
                                    + "http-source-authentication-defense-syn-rate-limiting-threshold is"
                                    + httpDefendPoliyForm.getAfterAuthSynRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732025L, frontOperationList);
                            return false;
                        }

                        // ackLimit
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpAfterAuthAckEnable())
                                && !ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("afterAuthAckRate"),
                                String.valueOf(httpDefendPoliyForm.getAfterAuthAckRate()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, the error "
                                    + "http-source-authentication-defense-ack-rate-limiting-enable is"
                                    + httpDefendPoliyForm.getAfterAuthAckRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732026L, frontOperationList);
                            return false;
                        }
                    }

                    // 4、 http-first-data-packet-length-limiting-defense  first-packet-check-mode
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpFirstPacketEnable())) {
                        // Same interval rule as TCP for the HTTP first-packet check: range
                        // failures record 733021 and an order failure records 733022.
                        if (!isRangeZero20(String.valueOf(httpDefendPoliyForm.getHttpLowerLimit()))) {
                            logger.info("import httpDefendPoliyForm  failed, the error http-interval lowerLimit is : "
                                    + httpDefendPoliyForm.getHttpLowerLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 733021L, frontOperationList);
                            return false;
                        }

                        // The upper limit must be 1 to 20 with no leading zero.
                        if (!isRange20(String.valueOf(httpDefendPoliyForm.getHttpUpperLimit()))) {
                            logger.info("import httpDefendPoliyForm  failed, the error http-interval upperLimit is : "
                                    + httpDefendPoliyForm.getHttpUpperLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 733021L, frontOperationList);
                            return false;
                        }

                        // Both limits have passed their range checks, so they are non-null when
                        // unboxed.
                        if (!compareRange(httpDefendPoliyForm.getHttpLowerLimit(),
                                httpDefendPoliyForm.getHttpUpperLimit())) {
                            logger.info("import firstPacketCheckForm  failed, the error syn-interval is : "
                                    + httpDefendPoliyForm.getHttpLowerLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 733022L, frontOperationList);
                            return false;
                        }
                    }

                    // 5、 http-fingerprint-learning
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getFingerLearnEnable())) {
                        // http-source-authentication-defense-threshold
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpDestQpsAlertRate"),
                                String.valueOf(httpDefendPoliyForm.getHttpDestQpsAlertRate()), serviceForm)) {
                            // Fingerprint learning validates the destination request rate again
                            // with code 732021, then the learning cycle (732027) and the match
                            // count (732028).
                            logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-destination-ip-address-request-threshold is" + httpDefendPoliyForm.getHttpDestQpsAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732021L, frontOperationList);
                            return false;
                        }
                        // learnPeriod
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("learnPeriod"),
                                String.valueOf(httpDefendPoliyForm.getLearnPeriod()), serviceForm)) {
                            // Learning cycle; failure records 732027.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fingerprint-learning-cycle is" + httpDefendPoliyForm.getLearnPeriod());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732027L, frontOperationList);
                            return false;
                        }

                        // matchTimes
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("matchTimes"),
                                String.valueOf(httpDefendPoliyForm.getMatchTimes()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fingerprint-learning-matching-counts is" + httpDefendPoliyForm.getMatchTimes());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732028L, frontOperationList);
                            return false;
                        }
                    }

                    // 6、 litp-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpSlowAttackEnable())) {
                        // maxConns
                        if (!ImportZoneUtil.isTrue(httpDefendPoliyForm.getDestIpConnNumEnable())
                                && !ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowConnNum"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowConnNum()), serviceForm)) {
                            // The slow-attack concurrent connection number is skipped when
                            // destination connection limiting is on; in that case block 12
                            // validates destIpConnNum instead. The three remaining slow-attack
                            // values are always checked.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-concurrent-connection-number is"
                                    + httpDefendPoliyForm.getHttpSlowConnNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732029L, frontOperationList);
                            return false;
                        }

                        // minLength
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowContentLength"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowContentLength()), serviceForm)) {
                            // Total packet length (732030), then check packet number (732031) and
                            // payload length (732032).
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-total-packet-length is"
                                    + httpDefendPoliyForm.getHttpSlowContentLength());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732030L, frontOperationList);
                            return false;
                        }

                        // checkPkts
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowCheckPacketNum"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowCheckPacketNum()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-check-packet-number is"
                                    + httpDefendPoliyForm.getHttpSlowCheckPacketNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732031L, frontOperationList);
                            return false;
                        }

                        // minSize
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowPayloadLength"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowPayloadLength()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-payload-length is"
                                    + httpDefendPoliyForm.getHttpSlowPayloadLength());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732032L, frontOperationList);
                            return false;
                        }
                    }

                    // 7、 destination-ip-based-uri-behavior-monitoring-and-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpUriEnable())) {
                        // destination-ip-detect-period
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpDetectNumber"),
                                String.valueOf(httpDefendPoliyForm.getHttpDetectNumber()), serviceForm)) {
                            // URI behaviour monitoring: the detect number (732033) and the illegal
                            // ratio (732034) are both required once it is on.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error destination-ip-based-uri-behavior-monitoring-detection-threshold is"
                                    + httpDefendPoliyForm.getHttpDetectNumber());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732033L, frontOperationList);
                            return false;
                        }

                        // invalid-uri-ration
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("illegalRatioNumber"),
                                String.valueOf(httpDefendPoliyForm.getIllegalRatioNumber()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error source-ip-based-uri-behavior-monitoring-defense-threshold is"
                                    + httpDefendPoliyForm.getIllegalRatioNumber());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732034L, frontOperationList);
                            return false;
                        }

                        // uri or uri-keywords
                        if (null != httpDefendPoliyForm.getKeyDetectUriForms()
                                && !httpDefendPoliyForm.getKeyDetectUriForms().isEmpty()) {
                            // The keyword list is filtered in place, not rejected as a whole.
                            List<HttpKeyDetectUriForm> httpKeyDetectUriFormList
                                    = httpDefendPoliyForm.getKeyDetectUriForms();
                            // Collects invalid entries so they can be removed once iteration ends.
                            // Removing from the list inside the for-each would throw
                            // ConcurrentModificationException.
                            List<HttpKeyDetectUriForm> tList = new ArrayList<HttpKeyDetectUriForm>();
                            // Each entry either passes, records one error and is marked for
                            // removal, or is silently marked for removal.
                            for (HttpKeyDetectUriForm httpuri : httpKeyDetectUriFormList) {
                                // An entry is examined only if it has a defend id or a non-empty
                                // URI. An entry with neither is dropped without any error.
                                if (null != httpuri.getHttpDefendId()
                                        || !AticUtil.isNull(httpuri.getHttpUri())) {
                                    // 如果httpUri字段是中文
                                    if (FilterUtil.isChineseChar(httpuri.getHttpUri())) {
                                        // A URI that FilterUtil.isChineseChar flags records 732035
                                        // and is dropped. The continue skips the match-mode test,
                                        // so one entry records at most one error.
                                        logger.info("import HttpDefendPolicyForm failed");
                                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                                + policyString + serviceForm.getServiceName(), 732035L, frontOperationList);
                                        tList.add(httpuri);
                                        continue;
                                    }

                                    // 如果matchMode字段是0或1，成功通过
                                    Integer matchMode = httpuri.getMatchMode();
                                    // Match mode must be 0 or 1; anything else records 732043 and
                                    // the entry is dropped.
                                    if (1 != matchMode && 0 != matchMode) {
                                        logger.info("import HttpDefendPolicyForm failed");
                                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                                + policyString + serviceForm.getServiceName(), 732043L, frontOperationList);
                                        tList.add(httpuri);
                                    }
                                } else {
                                    tList.add(httpuri);
                                }
                            }
                            // Invalid entries are removed, but the method does not return false.
                            // The import goes on with the remaining entries, while the recorded
                            // errors stay in frontOperationList.
                            httpKeyDetectUriFormList.removeAll(tList);
                            // The trimmed list is written back to the policy form, and the form is
                            // set back on the service.
                            httpDefendPoliyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
                            serviceForm.setHttpDefendPolicyForm(httpDefendPoliyForm);
                        }
                    }

                    // 8、 http-high-freq-detect
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHighFreqDetectEnable())) {
                        // HIGH_FREQ_DETECT_THRESHOLD
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("highFreqDetectThreshold"),
                                String.valueOf(httpDefendPoliyForm.getHighFreqDetectThreshold()), serviceForm)) {
                            // High-frequency detection threshold (734004) and interval (734005),
                            // both required when on.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-high-freq-detect-threshold is"
                                    + httpDefendPoliyForm.getHighFreqDetectThreshold());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734004L, frontOperationList);
                            return false;
                        }
                        // HIGH_FREQ_DETECT_INTERVAL
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("highFreqDetectInterval"),
                                String.valueOf(httpDefendPoliyForm.getHighFreqDetectInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-high-freq-detect-interval is"
                                    + httpDefendPoliyForm.getHighFreqDetectInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734005L, frontOperationList);
                            return false;
                        }
                    }
                    // 9、 http-fix-uri-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpFixUriEnable())) {
                        // HTTP_FIX_URI_RATIO_NUMBER
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpFixUriRatioNumber"),
                                String.valueOf(httpDefendPoliyForm.getHttpFixUriRatioNumber()), serviceForm)) {
                            // Fixed-URI defence: ratio (734006), threshold (734007) and interval
                            // (734008), all required when on.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fix-uri-ratio-number is"
                                    + httpDefendPoliyForm.getHttpFixUriRatioNumber());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734006L, frontOperationList);
                            return false;
                        }
                        // HTTP_FIX_URI_THRESHOLD
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpFixUriThreshold"),
                                String.valueOf(httpDefendPoliyForm.getHttpFixUriThreshold()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fix-uri-threshold is"
                                    + httpDefendPoliyForm.getHttpFixUriThreshold());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734007L, frontOperationList);
                            return false;
                        }
                        // HTTP_FIX_URI_INTERVAL
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpFixUriInterval"),
                                String.valueOf(httpDefendPoliyForm.getHttpFixUriInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fix-uri-interval is"
                                    + httpDefendPoliyForm.getHttpFixUriInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734008L, frontOperationList);
                            return false;
                        }
                    }
                    // 10、 http-large-res-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getLargeResDetectEnable())) {
                        // LARGE_RES_SIZE
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResSize"),
                                String.valueOf(httpDefendPoliyForm.getLargeResSize()), serviceForm)) {
                            // Large-response defence: size, detect ratio, detect threshold and
                            // detect interval, with codes 734009 to 734012.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-large-res-size is"
                                    + httpDefendPoliyForm.getLargeResSize());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734009L, frontOperationList);
                            return false;
                        }
                        // LARGE_RES_DETECT_RATIO
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResDetectRatio"),
                                String.valueOf(httpDefendPoliyForm.getLargeResDetectRatio()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-large-res-detect-ratio is"
                                    + httpDefendPoliyForm.getLargeResDetectRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734010L, frontOperationList);
                            return false;
                        }
                        // LARGE_RES_DETECT_THRESHOLD
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResDetectThreshold"),
                                String.valueOf(httpDefendPoliyForm.getLargeResDetectThreshold()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-large-res-detect-threshold is"
                                    + httpDefendPoliyForm.getLargeResDetectThreshold());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734011L, frontOperationList);
                            return false;
                        }
                        // LARGE_RES_DETECT_INTERVAL
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResDetectInterval"),
                                String.valueOf(httpDefendPoliyForm.getLargeResDetectInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error  http-large-res-detect-interval is"
                                    + httpDefendPoliyForm.getLargeResDetectInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734012L, frontOperationList);
                            return false;
                        }
                    }
                    // 11、 http-illegal-session-fault-tolerance
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpIllegalSessionCheckEnable())) {
                        // value
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpIllegalSessionNum"),
                                String.valueOf(httpDefendPoliyForm.getHttpIllegalSessionNum()), serviceForm)) {
                            // Illegal-session tolerance: count (734013) and interval (734014).
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-illegal-session-num is"
                                    + httpDefendPoliyForm.getHttpIllegalSessionNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734013L, frontOperationList);
                            return false;
                        }
                        // interval
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpIllegalSessionInterval"),
                                String.valueOf(httpDefendPoliyForm.getHttpIllegalSessionInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-illegal-session-interval is"
                                    + httpDefendPoliyForm.getHttpIllegalSessionInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734014L, frontOperationList);
                            return false;
                        }
                    }

                    // 12、 http-target-access-limit
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getDestIpConnNumEnable())) {
                        // threshold
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("destIpConnNum"),
                                String.valueOf(httpDefendPoliyForm.getDestIpConnNum()), serviceForm)) {
                            // Destination connection limit (734015). When on, this replaces the
                            // slow-attack connection number check earlier in the method.
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error dest-ip-conn-num is"
                                    + httpDefendPoliyForm.getDestIpConnNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734015L, frontOperationList);
                            return false;
                        }
                    }
                }
            }
        }

        // HTTP services also get the TCP checks after the HTTP ones, even with a missing or
        // blocked HTTP form. checkPolicyItem has already run checkPolicyItemTCP for this service,
        // so the TCP checks run a second time here.
        if ("HTTP".equals(protocol)) {
            if (!checkPolicyItemTCP(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                return false;
            }
        }

        // True when every applicable HTTP check passed and, for HTTP services, the TCP checks
        // passed too.
        return true;
    }

	/**
	 * 检验策略项，错误返回false
	 * @param serviceForm
	 * @param list
	 * @param frontOperationList
	 * @param params zoneName, policyString, zoneString
	 * @return
	 */

	public static boolean checkPolicyItem(ZoneServiceForm serviceForm, List<ZoneServiceForm> list,
			List<BatchOperation> frontOperationList, String[] params) {
		// params must hold at least three entries. The nine sub-checks run in a fixed order and
		// the first failure ends the run, so at most one policy error is recorded per call. Each
		// sub-check acts only for its own protocol or for DEFAULT, so a DEFAULT service goes
		// through all of them.
		String zoneName = params[0];
		String policyString = params[1];
		String zoneString = params[2];

		/*TCP策略*/
		if (!checkPolicyItemTCP(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*UDP策略*/
		if (!checkPolicyItemUDP(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*ICMP策略*/
		if (!checkPolicyItemICMP(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
			return false;
		}

		/*Other策略*/
		if (!checkPolicyItemOther(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*SIP策略*/
		if (!checkPolicyItemSIP(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*DNS和DNSUDP策略*/
		if (!checkPolicyItemDNSAndUDPDNS(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*TopN学习*/
		if (!checkPolicyItemTopNStudy(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*HTTPS*/
		if (!checkPolicyItemHTTPS(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		/*HTTP 策略*/
		if (!checkPolicyItemHTTP(serviceForm, frontOperationList, zoneName, policyString, zoneString))

		{
			return false;
		}

		// Reached only when all nine protocol checks passed, including the extra TCP runs for HTTP
		// and HTTPS services.
		return true;
	}

	/**
	 * 验证Zone基本信息，不合法返回false
	 * 
	 * @param zoneInfoForm
	 * @return
	 */
	public static boolean checkZoneBasicInfo(ZoneInfoForm zoneInfoForm, List<BatchOperation> frontOperationList,
			String zoneString) {

		// Name and description are trimmed before every check below, so surrounding spaces count
		// toward neither the length limits nor the patterns. The contact is not trimmed.
		String zoneName = zoneInfoForm.getZoneName().trim();
		String zoneDesc = zoneInfoForm.getZoneDesc().trim();
		String zoneContact = zoneInfoForm.getContact();

		// An empty name is only logged. No BatchOperation is recorded, so the caller sees false
		// with no matching entry.
		if (AticUtil.isNull(zoneName)) {

			logger.info("import ZoneInfoForm failed, the zoneName is empty");
			return false;
		}

		if (AticUtil.isNull(zoneDesc)) {

			logger.info("import ZoneInfoForm failed, the zoneDesc is empty");
			// An empty description records 570505, and the target contains only zoneString plus
			// the empty description.
			ImportZoneUtil.recordErrorMessg(zoneString + zoneDesc, 570505L, frontOperationList);
			return false;
		}

		// Limits apply after trimming: the name may have up to 32 characters and the description
		// up to 64. Both length failures record 570656.
		if (zoneName.length() > 32) {
			logger.info("import ZoneInfoForm failed, the error zoneName's length is " + zoneName.length());
			ImportZoneUtil.recordErrorMessg(zoneString + zoneDesc + "/" + zoneName, 570656L, frontOperationList);
			return false;
		}

		if (zoneDesc.length() > 64) {
			logger.info("import ZoneInfoForm failed, the error zoneDesc's length is " + zoneDesc.length());
			ImportZoneUtil.recordErrorMessg(zoneString + zoneDesc, 570656L, frontOperationList);
			return false;
		}

		// The name must start with a letter and continue with word characters (letters, digits,
		// underscore). It may not be exactly "default" or "admin", nor "null" in any letter case.
		// Example: "zone_1" passes, "1zone" and "NULL" fail.
		String zoneNameRegex = "^(?!default$)(?!(?i)null$)(?!admin$)[a-zA-Z]{1}\\w*$";
		// The description may be empty, may not be "null" in any letter case, and may hold word
		// characters, CJK ideographs U+4E00 to U+9FA5 and the punctuation listed in the class. A
		// space is not in the class, so "my zone" fails.
		String zoneDescRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$";
		// One combined test: either pattern failing records 570657 with both name and description
		// in the target.
		if (!zoneDesc.matches(zoneDescRegex) || !zoneName.matches(zoneNameRegex)) {
			logger.info("import ZoneInfoForm failed, input wrong: The Zone name or account input invalid.");
			ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + zoneDesc, 570657L, frontOperationList);
			return false;
		}

		// A contact that AticUtil.isNullForVpn does not flag may have at most 30 characters; a
		// longer one records 732057.
		if (!AticUtil.isNullForVpn(zoneContact) && zoneContact.length() > 30) {

			logger.info("import ZoneInfoForm failed, the error zoneContact's length is out of range");
			ImportZoneUtil.recordErrorMessg(zoneString + zoneDesc + "/ " + zoneContact, 732057L, frontOperationList);
			return false;
		}

		// The remaining zone checks are delegated to ZoneUtil.validateZoneInfo, which gets the
		// logger and the error list. Its false is returned without another entry being added here.
		if (!com.hs.vsm.secservice.ddos.policy.util.ZoneUtil.validateZoneInfo(logger, zoneInfoForm,
				frontOperationList, zoneString)) {
			return false;
		}
		return true;
	}

	/**
	 * 验证白名单和黑名单，不合法返回false
	 * 
	 * @param ipAddr
	 * @param deviceId
	 * @return
	 */
	public static boolean isWhiteAndBlackList(String ipAddr, String deviceId, List<BatchOperation> frontOperationList,
			String targetName, String whiteLiOrBlackList) {

		// Only the address is checked: it must be IPv4 or IPv6 as FilterUtil judges it. Failure
		// records 572010 with the target name followed by the address.
		if (!FilterUtil.isIpv4(ipAddr) && !FilterUtil.isIpv6(ipAddr)) {

			// The logged address passes through AticUtil.getcleanedMessage, but the recorded
			// target uses the raw value.
			logger.info("import WhiteAndBlackList failed, formart wrong :" + AticUtil.getcleanedMessage(ipAddr));
			ImportZoneUtil.recordErrorMessg(targetName + ipAddr, 572010L, frontOperationList);
			return false;
		}

		return true;
	}

	/**
	 * 判断IP地址存在交叉、重叠的情况
	 * 
	 * @param locationForm
	 * @return
	 */

	public static boolean checkIpConflict(LocationCustomForm locationForm, List<BatchOperation> frontOperationList,
			String iplocationString) {

		// Rejects a location whose IP ranges overlap each other or overlap ranges already stored
		// for other locations. The first overlap records 571985 with the location name and the
		// entry's IP string, and false is returned.
		List<LocationIpForm> locationIpFormList = locationForm.getLocationIpList();

		// Outer loop over the submitted ranges; each is compared with the later submitted ranges
		// and then with the stored ones.
		for (LocationIpForm form : locationIpFormList) {

			// The index found by indexOf sets where the inner loop starts, so each pair of
			// submitted ranges is compared once. Example: with ranges A, B, C the pairs tried are
			// A-B, A-C and B-C.
			int index = locationIpFormList.indexOf(form);
			String startIp = "", endIp = "";
			String[] srcIpRange = new String[2];
			boolean isCross = false;

			srcIpRange[0] = form.getStartIp();
			srcIpRange[1] = form.getEndIp();

			// Only ranges after the current one; earlier pairs were already tried when the earlier
			// entry was the outer element.
			for (int j = index + 1; j < locationIpFormList.size(); j++) {

				startIp = locationIpFormList.get(j).getStartIp();
				endIp = locationIpFormList.get(j).getEndIp();
				String[] ipRange = new String[2];

				ipRange[0] = startIp;
				ipRange[1] = endIp;
				// IPUtil4Atic.isCrossIpRange receives the other range first and the current range
				// second.
				isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
				if (isCross) {
					logger.error("import iplocation  failed, the error ipAddress is : ," + startIp + "---" + endIp);
					ImportZoneUtil.recordErrorMessg(
							iplocationString + locationForm.getLocationName() + "/" + form.getIpString(), 571985L,
							frontOperationList);
					return false;

				}
			}
			// The services are fetched from ZoneReferUtil, and the stored range list and the
			// location's own ranges are read again on every pass of the outer loop.
			ILocationIpService locationIpService = ZoneReferUtil.getLocationIpService();
			ILocationCustomService locationCustomService = ZoneReferUtil.getLocationCustomService();
			LocationCustomForm locationCustomForm;
			List<LocationIpForm> formList = locationIpService.getAllLocationIp();
			// The location is looked up by name. Its pkId selects the stored ranges that belong to
			// it.
			locationCustomForm = locationCustomService.findByName(locationForm.getLocationName());
			// When the location has no stored id, no ranges of its own are excluded below.
			Long pkidLong = locationCustomForm.getPkId();

			List<LocationIpForm> locationIpSelfList = new ArrayList<>();
			if (null != pkidLong) {
				locationIpSelfList = locationIpService.getLocationIpByLocId(pkidLong);
			}

			if (null != formList) {
				// The location's own stored ranges are removed before comparing, so re-importing
				// an existing location does not conflict with itself. removeAll matches entries
				// with LocationIpForm.equals.
				formList.removeAll(locationIpSelfList);
				for (LocationIpForm locationIpForm : formList) {

					String[] ipRangeDb = new String[2];

					startIp = locationIpForm.getStartIp();
					endIp = locationIpForm.getEndIp();
					ipRangeDb[0] = startIp;
					ipRangeDb[1] = endIp;
					// Each remaining stored range is compared with the current submitted range.
					isCross = IPUtil4Atic.isCrossIpRange(ipRangeDb, srcIpRange);
					if (isCross) {
						logger.error("import iplocation  failed, the error ipAddress is : ," + startIp + "---" + endIp);
						ImportZoneUtil.recordErrorMessg(
								iplocationString + locationForm.getLocationName() + "/" + form.getIpString(), 571985L,
								frontOperationList);
						return false;

					}

				}
			}

		}

		// True only when no submitted range overlaps another submitted range or any stored range
		// of another location.
		return true;

	}

	/**
	 * 根据filterType检查filterKey是否合法，不合法返回false
	 * 
	 * @param form
	 * @param httpFilterForm
	 * @param filterType
	 * @param filterString
	 * @param frontOperationList
	 * @return
	 */

	private static boolean checkFilterKeyProtocal(FilterForm form, HttpFilterForm httpFilterForm, String filterType,
			String filterString, List<BatchOperation> frontOperationList) {

		// The allowed keys come from MAP1 for the filter type, which must be one of the seven
		// registered names. Example: type "ICMP" with key "tcp-flag" is not in the ICMP list, so
		// 670709 is recorded.
		List<String> list = MAP1.get(filterType);
		String filterKey = httpFilterForm.getFilterKey();
		// List.contains is case-sensitive, so "TTL" does not match "ttl".
		boolean isContainsKey = list.contains(filterKey);

		if (!isContainsKey) {

			logger.info("import filterkey  failed, the error filterType is : " + AticUtil.getcleanedMessage(filterType));
			long errorCode = 670709L;
			createImportFailedBO(
					filterString + form.getFilterName() + "/" + filterType + "/" + filterKey, errorCode,
					frontOperationList);
			return false;
		}

		return true;
	}

	/**
	 * filterKey的内容格式检验
	 * 
	 * @param form
	 * @param frontOperationList
	 * @param params filterType, filterString, filterContent, filterKey
	 * @return
	 */

	private static boolean checkFilterContend(FilterForm form, List<BatchOperation> frontOperationList,
			String[] params) {

		String filterType = params[0];
		String filterString = params[1];
		String filterContent = params[2];
		String filterKey = params[3];

		// Only fragment, opcode and qr have a fixed content list. Other keys get null here and
		// pass, leaving their content to the later checks.
		List<String> list2 = MP2.get(filterKey);
		if (list2 != null) {
			// Exact, case-sensitive match. For example, fragment content "middle" passes and
			// "Middle" records 670710.
			boolean isFilterContent = list2.contains(filterContent);
			if (!isFilterContent) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670710L;
				createImportFailedBO(
						filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
								+ filterContent,
						errorCode, frontOperationList);
				return false;

			}
		}

		return true;
	}

	/**
	 * Returns "" for null; otherwise it replaces each newline and carriage return with '_'. Filter
	 * content from the import is passed through it before logging, so the content cannot split one
	 * log entry across several lines.
	 */
	private static String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		// Both replacements use char overloads, so every occurrence is replaced, not only the
		// first.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 当筛选类型为关键字时筛选内容合法性检验
	 */
	private static boolean checkKeyWordNum(FilterForm form, List<BatchOperation> frontOperationList,
			String[] params) {

		// Validates the number-like content of three key groups, each through its own FilterUtil
		// checker and code. Keys outside these groups pass without checks here.
		boolean isContentRange;
		String errorContent;
		String filterType = params[0];
		String filterString = params[1];
		String filterContent = params[2];
		String filterKey = params[3];

		// TTL
		if ("ttl".equals(filterKey)) {

			// ttl content goes to FilterUtil.isCheckData1; failure records 670711 with key and
			// content in the target.
			isContentRange = FilterUtil.isCheckData1(filterContent);
			errorContent = filterContent;

			if (!isContentRange) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670711L;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
						+ errorContent, errorCode, frontOperationList);
				return false;

			}

		}

		// TOS/协议/类型
		if ("dscp".equals(filterKey) || "protocol".equals(filterKey) || "type".equals(filterKey)) {

			// dscp, protocol and type content share FilterUtil.isCheckData2 and code 670712.
			isContentRange = FilterUtil.isCheckData2(filterContent);
			errorContent = filterContent;

			if (!isContentRange) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670712L;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
						+ errorContent, errorCode, frontOperationList);
				return false;

			}

		}

		// tcp标志位
		if ("tcp-flag".equals(filterKey)) {

			// tcp-flag content goes to FilterUtil.isCheckData3; failure records 670718.
			isContentRange = FilterUtil.isCheckData3(filterContent);
			errorContent = filterContent;

			if (!isContentRange) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670718L;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
						+ errorContent, errorCode, frontOperationList);
				return false;

			}

		}

		// True when the key is outside the three groups or its content passed the matching
		// checker.
		return true;

	}

	/**
	 * 检验源和目的IP的冲突
	 */

	private static boolean checkFilterSourceOrDestinationIp(FilterForm form, HttpFilterForm httpFilterForm,
			List<BatchOperation> frontOperationList, List<HttpFilterForm> httpFilterFormList, String filterString) {

		// Applies only to source-ip and destination-ip entries. The content is first checked for
		// address and mask errors, then compared with the other entries of the list.
		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();

		// Every other key passes this check.
		if ("source-ip".equals(filterKey) || "destination-ip".equals(filterKey)) {

			// The address before the first '/' is what checkFilterIpConflict compares; a mask
			// after it is ignored there.
			String[] currContent = filterContent.split("/");
			String validateIp = currContent[0];

			// ImportZoneUtil.checkFilterContentIp is called again for each comparison below. Only
			// the results "ipAddrError" and "maskError" fail; any other non-empty result passes.
			if (!AticUtil.isNull(ImportZoneUtil.checkFilterContentIp(filterContent))) {

				// An address error records 572056.
				if ("ipAddrError".equals(ImportZoneUtil.checkFilterContentIp(filterContent))) {
					logger.info("import filterContent  failed, the error filterContent is : "
							+ getcleanedMessage(filterContent));
					ImportZoneUtil.recordErrorMessg(filterString + form.getFilterName() + "/" + filterType + "/"
							+ filterKey + " : " + filterContent, 572056L, frontOperationList);
					return false;
				} else if ("maskError".equals(ImportZoneUtil.checkFilterContentIp(filterContent))) {
					logger.info("import filterContent  failed, the error filterContent is : "
							+ getcleanedMessage(filterContent));
					ImportZoneUtil.recordErrorMessg(filterString + form.getFilterName() + "/" + filterType + "/"
							+ filterKey + " : " + filterContent, 572057L, frontOperationList);
					return false;

				}

			}

			// A conflict with another entry records NUM_570648 through createImportFailedBO.
			if (!ImportZoneUtil.checkFilterIpConflict(httpFilterForm, httpFilterFormList, validateIp)) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = NUM_570648;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
						+ filterContent, errorCode, frontOperationList);
				return false;
			}

		}
		return true;

	}

	/**
	 * 查找过滤器id为空时的最大和最小数据包长度
	 * @param httpFilterFormList
	 * @param httpFilterForm
	 */
	private static Map<String, Integer> getMaxAndMinFilterIdIs0(List<HttpFilterForm> httpFilterFormList,
			HttpFilterForm httpFilterForm) {
		// Scans the submitted entries for the packet-length range of another entry and returns it
		// as "min" and "max", both 0 when none is found.
		Map<String, Integer> maxMinMap = new HashMap<>();
		int min = 0, max = 0;
		// tag makes the skip below happen only once. The first entry whose content equals the
		// current entry's content is taken to be that entry itself and passed over.
		int tag = 1;
		for (HttpFilterForm form : httpFilterFormList) {
			// The match compares content only, not key, so the skipped entry can carry any key. A
			// second entry with the same content is treated as another entry.
			if (form.getFilterContent().equals(httpFilterForm.getFilterContent()) && tag == 1) {
				tag++;
				continue;
			}
			// Each later packet-length entry overwrites min and max, so the last one in the list
			// wins. Example: current "64~128", then "100", then "200~300": after the loop min =
			// 200 and max = 300.
			if ("packet-length".equals(form.getFilterKey())) {
				// "n" gives min = max = n and "a~b" gives min a, max b. Content with more parts
				// leaves the previous values.
				String[] contentBefor = form.getFilterContent().split("~");
				if (contentBefor.length == 1) {
					min = Integer.parseInt(contentBefor[0]);
					max = min;
				} else if (contentBefor.length == 2) {
					min = Integer.parseInt(contentBefor[0]);
					max = Integer.parseInt(contentBefor[1]);
				}
			}
		}
		maxMinMap.put("max", max);
		maxMinMap.put("min", min);
		return maxMinMap;
	}

	/**
	 * 查找过滤器id不为空时数据库中的最大和最小数据包长度
	 * @param httpFilterFormList
	 * @param filterId
	 */
	private static Map<String, Integer> getMaxAndMinFilterIdIsNot0(List<HttpFilterForm> httpFilterFormList,
			Integer filterId) {
		// Used for a filter that already has an id. It reads the stored packet-length contents for
		// that id, and uses them only when nothing was submitted in the list.
		Map<String, Integer> maxMinMap = new HashMap<>();
		int min = 0, max = 0;
		// The stored rows are queried by key "packet-length" and the filter id as a string.
		List<HttpFilterForm> dbList = ZoneReferUtil.getHttpFilterService().queryFilterContent("packet-length",
				String.valueOf(filterId));
		// With a non-empty submitted list, or no stored rows, the result stays 0 and 0. Otherwise
		// the last stored row's range wins, parsed the same way as in getMaxAndMinFilterIdIs0.
		if ((null == httpFilterFormList || httpFilterFormList.isEmpty()) && null != dbList && !dbList.isEmpty()) {
			for (HttpFilterForm form1 : dbList) {
				String[] contentExist = form1.getFilterContent().split("~");
				if (contentExist.length == 1) {
					min = Integer.parseInt(contentExist[0]);
					max = min;
				} else if (contentExist.length == 2) {
					min = Integer.parseInt(contentExist[0]);
					max = Integer.parseInt(contentExist[1]);
				}
			}
		}
		maxMinMap.put("max", max);
		maxMinMap.put("min", min);
		return maxMinMap;
	}

	/**
	 * Picks the range source: stored rows for a filter with an id, submitted entries for a new
	 * one.
	 */
	private static Map<String, Integer> getMaxAndMin(List<HttpFilterForm> httpFilterFormList, FilterForm form,
			HttpFilterForm httpFilterForm) {
		Map<String, Integer> maxMinMap = null;

		// A null filter id means the filter is new, so only the submitted entries are compared.
		Integer filterId = form.getFilterId();
		if (filterId != null) {
			maxMinMap = getMaxAndMinFilterIdIsNot0(httpFilterFormList, filterId);
		} else {
			maxMinMap = getMaxAndMinFilterIdIs0(httpFilterFormList, httpFilterForm);
		}
		return maxMinMap;
	}

	/**
	 * 数据包长度检验
	 */

	private static boolean checkFilterContentPacketLen(FilterForm form, HttpFilterForm httpFilterForm,
			List<BatchOperation> frontOperationList, List<HttpFilterForm> httpFilterFormList, String filterString) {

		// Validates packet-length entries: first the format through ImportZoneUtil.checkPacketLen,
		// then an overlap with the range found by getMaxAndMin. Other keys pass.
		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();
		// The content is split before the key test, so this runs for every key; the result is only
		// used for packet-length.
		String[] packetLength = filterContent.split("~");

		// Only packet-length entries are checked here.
		if ("packet-length".equals(filterKey)) {

			// checkPacketLen returns the error code to record, or null when the format is
			// accepted.
			Long errorCode = ImportZoneUtil.checkPacketLen(packetLength);
			if (null != errorCode) {
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
						+ filterContent, errorCode, frontOperationList);
				return false;

			}

			// 过滤数据库中的数据
			Map<String, Integer> maxMinMap = getMaxAndMin(httpFilterFormList, form, httpFilterForm);
			// A missing map value defaults to 0, although both helpers always put both keys.
			int min = null != maxMinMap.get("min") ? maxMinMap.get("min") : 0;
			int max = null != maxMinMap.get("max") ? maxMinMap.get("max") : 0;
			// A true result from FilterUtil.isRangeExist is treated as an overlap with the other
			// packet-length range and records 670722.
			if (FilterUtil.isRangeExist(filterContent, min, max)) {
				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				createImportFailedBO(

						filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
						670722L, frontOperationList);
				return false;
			}
		}
		return true;
	}

	/**
	 * 端口范围检验
	 */

	private static boolean checkPortLength(FilterForm form, HttpFilterForm httpFilterForm,
			List<BatchOperation> frontOperationList, String filterString) {

		// Validates port-style content, a single value "n" or a range "a~b", for the port and
		// identification keys.
		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();
		// The content is split on '~'. Example: "80" gives one part and "20~80" gives two.
		String[] portLength = filterContent.split("~");

		// ImportZoneUtil.checkPortFormat decides the format first; a rejected format records
		// 670716.
		if (!ImportZoneUtil.checkPortFormat(portLength)) {

			logger.info("import filterContent  failed, the error filterContent is : "
					+ getcleanedMessage(filterContent));
			long errorCode = 670716L;
			createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":"
					+ filterContent, errorCode, frontOperationList);
			return false;

		} else if (portLength.length == 2) {

			// A range whose start is above its end records 670720. Example: "80~20".
			if (Integer.parseInt(portLength[0]) > Integer.parseInt(portLength[1])) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670720L;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":"
						+ filterContent, errorCode, frontOperationList);
				return false;

			}

		} else if (portLength.length != 1) {

			// Reached only when checkPortFormat accepted a content with more than two parts;
			// records 572058.
			logger.info("import filterContent  failed, the error filterContent is : "
					+ getcleanedMessage(filterContent));
			long errorCode = 572058L;
			createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":"
					+ filterContent, errorCode, frontOperationList);
			return false;

		}
		return true;
	}

	/**
	 * source-port| destination-port | identification的检验
	 */

	private static boolean checkSourceOrDestinationSort(FilterForm form, HttpFilterForm httpFilterForm,
			List<BatchOperation> frontOperationList, List<HttpFilterForm> httpFilterFormList, String filterString) {

		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();

		// source-port, destination-port and identification share the port format and overlap
		// checks. Every other key passes.
		if ("source-port".equals(filterKey) || "destination-port".equals(filterKey)
				|| "identification".equals(filterKey)) {

			// The format check runs first, so checkPortConlict only parses contents that have one
			// or two numeric parts.
			if (!checkPortLength(form, httpFilterForm, frontOperationList, filterString)) {
				return false;
			}

			// 端口重叠时报错：需要过滤数据库中的数据
			if (!checkPortConlict(form, httpFilterForm, httpFilterFormList, filterContent)) {

				// An overlap with another entry of the same key records 670721.
				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670721L;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":"
						+ filterContent, errorCode, frontOperationList);
				return false;

			}
		}

		return true;

	}

	/**
	 * 校验端口重叠
	 * 
	 * @param form
	 * @param httpFilterForm
	 * @param httpFilterFormList
	 * @param filterContent
	 */
	private static boolean checkPortConlict(FilterForm form, HttpFilterForm httpFilterForm,
			List<HttpFilterForm> httpFilterFormList, String filterContent) {

		// Parses the current content into a start and end port, then reports false on the first
		// overlap with another range of the same key, stored or submitted.
		int startPort = 0;
		int endPort = 0;
		// "n" gives start = end = n and "a~b" gives start a, end b.
		final String[] portLength = filterContent.split("~");
		String filterKey = httpFilterForm.getFilterKey();
		String content = "";
		if (portLength.length == 1) {
			startPort = Integer.parseInt(portLength[0]);
			endPort = startPort;
		} else if (portLength.length == 2) {
			startPort = Integer.parseInt(portLength[0]);
			endPort = Integer.parseInt(portLength[1]);
		}

		// The filter id decides whether stored ranges are consulted before the submitted ones.
		Integer filterId = form.getFilterId();
		// An existing filter is first checked against its stored port ranges for the same key.
		// Stored identification ranges use "-" and are not compared.
		if (filterId != null && !"identification".equals(filterKey)) {
			// A stored overlap ends the check before any submitted entry is looked at.
			if (!checkPortRangeExistFilterIdNot0(httpFilterFormList, startPort, endPort, filterId, filterKey)) {
				return false;
			}

		}

		// Same self-skip as getMaxAndMinFilterIdIs0: the first entry with identical content is
		// passed over as the current entry.
		int tag = 1;
		for (HttpFilterForm form1 : httpFilterFormList) {
			// The content comparison ignores the key, so the skipped entry may belong to another
			// key.
			if (form1.getFilterContent().equals(httpFilterForm.getFilterContent()) && tag == 1) {
				tag++;
				continue;
			}
			// Entries with a different key are not compared. Example: source-port "80" does not
			// conflict with destination-port "80".
			if (filterKey.equals(form1.getFilterKey())) {
				content = form1.getFilterContent();
			} else {
				continue;
			}

			// Example: current "80~90" with another source-port entry "85" gives a true result
			// from FilterUtil.isRangeExist, so a conflict.
			if (FilterUtil.isRangeExist(content, startPort, endPort)) {
				return false;
			}
		}

		// True when no other entry of the same key overlaps.
		return true;

	}

    /**
     * Compares the port range with the stored rows of the same key for an existing filter. It only
     * does so when the submitted list is empty; otherwise it returns true and the submitted
     * entries are compared by the caller.
     */
    private static boolean checkPortRangeExistFilterIdNot0(final List<HttpFilterForm> httpFilterFormList, final int startPort,
                                                           final int endPort, final Integer filterId, final String filterKey) {
        // Holds the content of the stored row being compared.
        String content = "";
        // db数据
        List<HttpFilterForm> dbformList = ZoneReferUtil.getHttpFilterService().queryFilterContent(filterKey, String.valueOf(filterId));

        // 页面未提交任何portPacketLen且数据库中有数据时，与数据库中的端口范围比较
        if (httpFilterFormList.isEmpty() && !dbformList.isEmpty()) {
            // Each stored row of the same key is compared in turn; the first overlap returns
            // false.
            for (HttpFilterForm dbForm : dbformList) {
                // 提交表单的key和数据库的key是否一致，如果不一致，可以直接跳过
                if (!filterKey.equals(dbForm.getFilterKey())) {
                    continue;
                }
                content = dbForm.getFilterContent();
                // An overlap reported by FilterUtil.isRangeExist means the new range collides with
                // a stored one.
                if (FilterUtil.isRangeExist(content, startPort, endPort)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Validates fingerprint content; every other key passes at once. The content may hold several
     * fingerprints, and each must split into two or three space-separated parts that pass the
     * ImportZoneUtil length checks.
     */
    private static boolean checkFingerPrint(final FilterForm form, final HttpFilterForm httpFilterForm,
                                            final List<BatchOperation> frontOperationList, final String filterString) {
        // 从页面提交的http协议中取出每条指纹，进行校验
        String filterType = form.getFilterType();
        // The key decides whether this check applies at all.
        String filterKey = httpFilterForm.getFilterKey();
        String filterContent = httpFilterForm.getFilterContent();
        // A non-fingerprint key needs no fingerprint format check.
        if (!"fingerprint".equals(filterKey)) {
            return true;// 不是fingerprint，直接跳过
        } else {
            // Fingerprints are separated by the long run of spaces in the literal; single spaces
            // separate the parts inside one fingerprint.
            String[] fingers = filterContent.split("        ");
            for (int i = 0; i < fingers.length; i++) {
                String onePart = fingers[i];
                // Each fingerprint is split again on a single space into its parts.
                String[] fingerContentOne = onePart.split(" ");// 针对每条指纹进行校验

                // Only two or three parts are accepted. Example: "a b" and "a b c" pass the count,
                // while "a" and "a b c d" record 670717.
                if (fingerContentOne.length >= 4 || fingerContentOne.length <= 1) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    long errorCode = 670717L;
                    createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                            errorCode, frontOperationList);
                    return false;
                }

                // A non-null result is the error code to record for a two-part fingerprint; null
                // means it passed.
                Long errorCodeLenIs2 = ImportZoneUtil.validateContentLengthIs2(fingerContentOne);
                if (null != errorCodeLenIs2) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                            errorCodeLenIs2, frontOperationList);
                    return false;
                }

                // The same for three parts. The failure target is the whole content, not only the
                // failing fingerprint.
                Long errorCodeLenIs3 = ImportZoneUtil.validateContentLengthIs3(fingerContentOne);
                if (null != errorCodeLenIs3) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                            errorCodeLenIs3, frontOperationList);
                    return false;
                }
            }
        }

        // 校验成功
        return true;
    }

    /**
     * Runs the filter-entry checks in a fixed order: key allowed for the type, fixed content
     * words, numeric content, source or destination IP, packet length, ports and identification,
     * host and similar fields, call and domain fields, fingerprints. It returns false at the first
     * failure, and the failing check has recorded its entry.
     */
    public static boolean filterValidate(final FilterForm form, final HttpFilterForm httpFilterForm, final List<BatchOperation> frontOperationList,
                                         final List<HttpFilterForm> httpFilterFormList, final String filterString) {
        // 第一步：校验http协议
        String filterType = form.getFilterType();
        String filterKey = httpFilterForm.getFilterKey();
        String filterContent = httpFilterForm.getFilterContent();
        // The key must belong to the filter type before any content check, since later checks
        // assume a valid key.
        if (!checkFilterKeyProtocal(form, httpFilterForm, filterType, filterString, frontOperationList)) {
            return false;
        }

        // 第二步：校验过滤内容
        String[] params = new String[]{
                filterType, filterString, filterContent, filterKey
        };
        // Fixed content words from MP2 for fragment, opcode and qr.
        if (!checkFilterContend(form, frontOperationList, params)) {
            return false;
        }

        // A second array with the same four values is built for checkKeyWordNum, in the same
        // order: type, filter string, content, key.
        String[] parameters = new String[]{
                filterType, filterString, filterContent, filterKey
        };
        // Numeric content checks for ttl, dscp, protocol, type and tcp-flag.
        if (!checkKeyWordNum(form, frontOperationList, parameters)) {
            return false;
        }

        // Address format and conflicts for source-ip and destination-ip.
        if (!checkFilterSourceOrDestinationIp(form, httpFilterForm, frontOperationList, httpFilterFormList, filterString)) {
            return false;
        }

        // 校验Content-Length/Packet-Len报文长度
        if (!checkFilterContentPacketLen(form, httpFilterForm, frontOperationList, httpFilterFormList, filterString)) {
            return false;
        }

        // 校验是源还是目的
        if (!checkSourceOrDestinationSort(form, httpFilterForm, frontOperationList, httpFilterFormList, filterString)) {
            return false;
        }

        // ImportZoneUtil.checkHostAndSoOn judges the remaining text keys. Its failure, the call
        // and domain failure below and a bad fingerprint part count all record 670717.
        if (!ImportZoneUtil.checkHostAndSoOn(filterKey, filterContent)) {
            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
            long errorCode = 670717L;
            createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                    errorCode, frontOperationList);
            return false;
        }
        // Call and domain content, judged by ImportZoneUtil.checkCallAndDomain.
        if (!ImportZoneUtil.checkCallAndDomain(filterKey, filterContent)) {
            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
            long errorCode = 670717L;
            createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                    errorCode, frontOperationList);
            return false;
        }
        // Fingerprint content runs last; for any other key it passes at once.
        if (!checkFingerPrint(form, httpFilterForm, frontOperationList, filterString)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a BatchOperation holding only a target name and an error code and appends it to the
     * caller's list. It logs nothing, so callers log before calling it.
     */
    private static void createImportFailedBO(final String targetName, final long errorCode,
                                             final List<BatchOperation> frontOperationList) {
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);
        frontOperationList.add(batchOperation);
    }

    /**
     * Validates a port-service port list such as "80~90;100~200". An empty list passes. Otherwise
     * the list passes only if the entry count is within the limit, each entry is a valid range, no
     * two ranges overlap, and the zone service accepts the service for import. The first failure
     * is recorded and ends the check.
     */
    private static boolean validateServicePortList(final ZoneServiceForm serviceForm, final ZonePolicyApplyForm appForm,
                                                   final List<BatchOperation> frontOperationList, final String zoneString, final String policyString) {
        // Null or empty through StringUtils.isEmpty passes, since there are no ports to check.
        if (StringUtils.isEmpty(serviceForm.getPortList())) {
            return true;//空返回true
        }
        // Entries are separated by ';'.
        String[] ports = serviceForm.getPortList().split(";");
        // More entries than Constant.PORT_SERVICE_ZONE_MAXIMUM_PORT_NUM record 733035 with the
        // whole list in the target.
        if (ports.length > Constant.PORT_SERVICE_ZONE_MAXIMUM_PORT_NUM) {
            ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + serviceForm.getPortList(), 733035L, frontOperationList);
            return false;
        }

        // Every entry must be "start~end". A single port such as "80" has one part and records
        // 733014.
        for (String port : ports) {
            // Split on '~'; exactly two numeric parts are needed.
            String[] portStartAndEnd = port.split("~");
            // Both parts must pass AticUtil.isNum before they are parsed.
            if (2 == portStartAndEnd.length && AticUtil.isNum(portStartAndEnd[0]) && AticUtil.isNum(portStartAndEnd[1])) {
                String portStart = portStartAndEnd[0];
                String portEnd = portStartAndEnd[1];
                //端口小于1或者大于65535，或startport>endport，都认为端口号无效，返回端口号非法，
                // 并且将防护对象描述、端口等传递给批量导出，进行异常记录
                if (Integer.parseInt(portStart) < 1 || Integer.parseInt(portStart) > 65535 || Integer.parseInt(portEnd) < 1 || Integer.parseInt(portEnd) > 65535
                        || Integer.parseInt(portStart) > Integer.parseInt(portEnd)) {
                    // An out-of-range or reversed entry, such as "0~80", "80~70000" or "90~80",
                    // goes through writeBatchOperation as a port error with code 572023. The zone
                    // description is in the first slot and the IP slot is empty.
                    String[] params = new String[]{
                            appForm.getZoneInfoForm().getZoneDesc(), zoneString, port, "", policyString
                    };
                    writeBatchOperation(frontOperationList, serviceForm, true, params);
                    return false;
                }
            } else {
                // 端口范围错误，批量导出错误
                ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + port, 733014L, frontOperationList);
                // A malformed entry records 733014 with that entry as the last part of the target.
                return false;
            }
        }

        // Pairwise overlap test. Indexing [1] is safe here because the loop above has guaranteed
        // that every entry has two parts.
        for (int i = 0, len = ports.length; i < len; i++) {
            String port = ports[i];
            String[] portStartAndEnd = port.split("~");
            String portStart = portStartAndEnd[0];
            String portEnd = portStartAndEnd[1];

            // Each pair is compared once, j starting after i.
            for (int j = i + 1; j < len; j++) {
                String port1 = ports[j];
                String[] portStartAndEnd1 = port1.split("~");
                String portStart1 = portStartAndEnd1[0];
                String portEnd1 = portStartAndEnd1[1];
                // Two ranges overlap when the first ends at or after the second's start and starts
                // at or before the second's end. Example: "80~90" and "85~100" gives 90 ≥ 85 and
                // 80 ≤ 100, so 733036; "80~90" and "91~100" gives 90 ≥ 91 false, so no overlap.
                if (Integer.parseInt(portEnd) >= Integer.parseInt(portStart1) && Integer.parseInt(portStart) <= Integer.parseInt(portEnd1)) {
                    ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + port, 733036L, frontOperationList);
                    return false;
                }
            }
        }

        // Passed to the zone service last. It can refuse the service with LegoCheckedException.
        try {
            ZoneReferUtil.getZoneServiceService().checkServiceValid4Import(serviceForm);
        } catch (LegoCheckedException e) {
            // The exception's own error code is recorded, with the whole port list in the target.
            ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + serviceForm.getPortList(), e.getErrorCode(), frontOperationList);
            return false;
        }

        return true;
    }

    /*服务参数校验*/
    public static boolean checkServiceProtocalAndPort(final ZoneServiceForm serviceForm, final ZonePolicyApplyForm appForm,
                                                      final List<BatchOperation> frontOperationList, final String zoneString, final String policyString) {
        // A null service has nothing to check and passes.
        if (null == serviceForm) {
            return true; //空返回true
        }
        // Only the port list is validated here, through validateServicePortList.
        if (!validateServicePortList(serviceForm, appForm, frontOperationList, zoneString, policyString)) {
            return false;
        }
        return true;
    }

    /**
     * Checks a port list without recording anything. Each ';'-separated entry must be "start~end"
     * with both parts numeric and from 1 to 65535. Empty passes. The order of start and end is not
     * compared here.
     */
    public static boolean checkPort(final ZoneServiceForm serviceForm) {
        String portList = serviceForm.getPortList();
        // Null or empty counts as valid.
        if (StringUtils.isEmpty(portList)) {  // NOSONAR
            return true; //空返回true
        }
        // Entries are separated by ';'.
        String[] ports = portList.split(";");
        String[] portRange = null;
        String portStart = null, portEnd = null;
        // Each entry is checked in turn and the first bad one returns false.
        for (String port : ports) {
            if (null == port) {
                return false;
            } else {
                // The '~' must be present and not in first position. Example: "~80" gives indexOf
                // 0 and "80" gives -1, so both fail.
                if (port.indexOf("~") < 1) {
                    return false;
                } else {
                    portRange = port.split("~");
                }
            }
            // 缺少结束端口，如"80~"
            if (portRange.length < 2) {
                // Example: "80~" splits into ["80"] because trailing empty strings are dropped, so
                // it fails here.
                return false;
            }
            portStart = portRange[0];
            portEnd = portRange[1];
            // Both parts must pass AticUtil.isNum.
            if (!AticUtil.isNum(portStart) || !AticUtil.isNum(portEnd)) {
                return false;//其它字符返回 false
            }
            // Long parsing allows longer digit strings than int before the 1 to 65535 range test.
            if (Long.parseLong(portStart) < 1 || Long.parseLong(portStart) > 65535 || Long.parseLong(portEnd) < 1 || Long.parseLong(portEnd) > 65535) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param frontOperationList
     * @param serviceForm
     * @param isPortError
     * @param params 参数集合
     *               0 appForm.getZoneInfoForm().getZoneDesc()
     *               1 zoneString
     *               2 port
     *               3 ipAddr
     *               4 policyString
     */
    private static void writeBatchOperation(final List<BatchOperation> frontOperationList, final ZoneServiceForm serviceForm,
                                            final boolean isPortError, final String[] params) {

        // Slot 0 holds the zone description in the caller validateServicePortList, although the
        // variable is named zoneName.
        String zoneName = params[0];
        String zoneString = params[1];
        String port = params[2];
        String ipAddr = params[3];
        String policyString = params[4];

        BatchOperation batchOperation = new BatchOperation();
        // A port error records 572023 with the port in the target. Otherwise 572022 is recorded
        // with the IP address from slot 3.
        if (isPortError) {
            batchOperation.setTargetName(zoneString + zoneName + "/ " + policyString + serviceForm.getServiceName() + "/" + port);
            batchOperation.setErrorCode(572023L);
        } else {
            batchOperation.setTargetName(zoneString + zoneName + "/ " + policyString + serviceForm.getServiceName() + "/" + ipAddr);
            batchOperation.setErrorCode(572022L);
        }
        frontOperationList.add(batchOperation);
    }

    /**
     * Returns a read-only view of the seven protocol names in registration order: IP, TCP, UDP,
     * ICMP, HTTP, DNS, SIP. Callers cannot add or remove through it.
     */
    public static List<String> getFilterTypelist() {
        return Collections.unmodifiableList(FILTER_TYPELIST);
    }

    /**
     * Rejects 256 or more proxy IPs with code 570815; 255 is the largest accepted size.
     */
    public static boolean checkProxyIpNum(final int size, final List<BatchOperation> frontOperationList, final String proxyIpString) {
        // Inclusive test: a size of exactly 256 fails.
        if (size >= 256) {
            logger.info("import proxyIp failed, size wrong :" + size);
            ImportZoneUtil.recordErrorMessg(proxyIpString, 570815L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * True only for a digit string whose value is above POLICY_ITEM_NUM_ZERO. Null, "null" and
     * non-digit strings fail at isNumber before parsing.
     */
    public static boolean isGreaterThan0(final String number) {
        if (!isNumber(number)) {
            return false;
        } else {
            // A value equal to POLICY_ITEM_NUM_ZERO fails, so the comparison is strictly greater.
            if (Integer.parseInt(number) <= ImportZoneConstant.POLICY_ITEM_NUM_ZERO) {
                return false;
            }
        }
        return true;
    }
}
