package com.hs.atic.zone.util;

import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static validators for imported zone, location and filter data. Each check returns false on the
 * first invalid value, after recording the error code and the offending path text in
 * frontOperationList.
 */
public final class CheckImportXml {
	// 每种filterType允许的filterKey
	static final Map<String, List<String>> MAP1 = new HashMap<>();

	private static final Long NUM_570648 = 570648L;

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	// 每种filterKey允许的filterContent
	private static final Map<String, List<String>> MP2 = new HashMap<>();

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
		// params must hold at least three entries, in the order zoneName, policyString,
		// zoneString.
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

		// Both trim calls run before any empty check, so zoneName and zoneDesc must not be null
		// here.
		String zoneName = zoneInfoForm.getZoneName().trim();
		String zoneDesc = zoneInfoForm.getZoneDesc().trim();
		String zoneContact = zoneInfoForm.getContact();

		// An empty name is only logged; unlike the other failures, it records no error entry.
		if (AticUtil.isNull(zoneName)) {

			logger.info("import ZoneInfoForm failed, the zoneName is empty");
			return false;
		}

		if (AticUtil.isNull(zoneDesc)) {

			logger.info("import ZoneInfoForm failed, the zoneDesc is empty");
			ImportZoneUtil.recordErrorMessg(zoneString + zoneDesc, 570505L, frontOperationList);
			return false;
		}

		// Lengths are checked on the trimmed values and before the regex, so an overlong value is
		// reported as 570656 rather than 570657.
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

		// The name must start with a letter and continue with word characters. It may not be
		// exactly "default" or "admin", or "null" in any letter case. For example, "Zone_1" passes
		// and "1zone" fails.
		String zoneNameRegex = "^(?!default$)(?!(?i)null$)(?!admin$)[a-zA-Z]{1}\\w*$";
		String zoneDescRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$";
		if (!zoneDesc.matches(zoneDescRegex) || !zoneName.matches(zoneNameRegex)) {
			logger.info("import ZoneInfoForm failed, input wrong: The Zone name or account input invalid.");
			ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + zoneDesc, 570657L, frontOperationList);
			return false;
		}

		// The contact is not trimmed and is only limited to 30 characters when present.
		if (!AticUtil.isNullForVpn(zoneContact) && zoneContact.length() > 30) {

			logger.info("import ZoneInfoForm failed, the error zoneContact's length is out of range");
			ImportZoneUtil.recordErrorMessg(zoneString + zoneDesc + "/ " + zoneContact, 732057L, frontOperationList);
			return false;
		}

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

		// Either an IPv4 or an IPv6 literal is accepted.
		if (!FilterUtil.isIpv4(ipAddr) && !FilterUtil.isIpv6(ipAddr)) {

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

		// Two checks run for each range of the location: against the later ranges of the same
		// import, then against ranges already stored for other locations.
		List<LocationIpForm> locationIpFormList = locationForm.getLocationIpList();

		for (LocationIpForm form : locationIpFormList) {

			// indexOf returns the first equal element. Starting j after it compares each pair of
			// ranges once.
			int index = locationIpFormList.indexOf(form);
			String startIp = "", endIp = "";
			String[] srcIpRange = new String[2];
			boolean isCross = false;

			srcIpRange[0] = form.getStartIp();
			srcIpRange[1] = form.getEndIp();

			for (int j = index + 1; j < locationIpFormList.size(); j++) {

				startIp = locationIpFormList.get(j).getStartIp();
				endIp = locationIpFormList.get(j).getEndIp();
				String[] ipRange = new String[2];

				ipRange[0] = startIp;
				ipRange[1] = endIp;
				isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
				if (isCross) {
					logger.error("import iplocation  failed, the error ipAddress is : ," + startIp + "---" + endIp);
					ImportZoneUtil.recordErrorMessg(
							iplocationString + locationForm.getLocationName() + "/" + form.getIpString(), 571985L,
							frontOperationList);
					return false;

				}
			}
			ILocationIpService locationIpService = ZoneReferUtil.getLocationIpService();
			ILocationCustomService locationCustomService = ZoneReferUtil.getLocationCustomService();
			LocationCustomForm locationCustomForm;
			List<LocationIpForm> formList = locationIpService.getAllLocationIp();
			// The location is looked up by name, and its stored ranges are removed from formList.
			// Re-importing an existing location therefore does not conflict with its own current
			// ranges.
			locationCustomForm = locationCustomService.findByName(locationForm.getLocationName());
			Long pkidLong = locationCustomForm.getPkId();

			List<LocationIpForm> locationIpSelfList = new ArrayList<>();
			if (null != pkidLong) {
				locationIpSelfList = locationIpService.getLocationIpByLocId(pkidLong);
			}

			if (null != formList) {
				// removeAll relies on LocationIpForm equality to match the stored ranges.
				formList.removeAll(locationIpSelfList);
				for (LocationIpForm locationIpForm : formList) {

					String[] ipRangeDb = new String[2];

					startIp = locationIpForm.getStartIp();
					endIp = locationIpForm.getEndIp();
					ipRangeDb[0] = startIp;
					ipRangeDb[1] = endIp;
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

		// Rejects a filterKey that is not allowed for the filter's filterType, with code 670709.
		List<String> list = MAP1.get(filterType);
		String filterKey = httpFilterForm.getFilterKey();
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

		// params must hold filterType, filterString, filterContent and filterKey, in that order.
		String filterType = params[0];
		String filterString = params[1];
		String filterContent = params[2];
		String filterKey = params[3];

		// Content is only restricted for keys that have an allowed-value list.
		List<String> list2 = MP2.get(filterKey);
		if (list2 != null) {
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
	 * Replaces CR and LF with "_" so imported text cannot split or forge log lines. Null becomes
	 * "".
	 */
	private static String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		// A value such as "a\nb" is logged as "a_b".
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 当筛选类型为关键字时筛选内容合法性检验
	 */
	private static boolean checkKeyWordNum(FilterForm form, List<BatchOperation> frontOperationList,
			String[] params) {

		boolean isContentRange;
		String errorContent;
		String filterType = params[0];
		String filterString = params[1];
		String filterContent = params[2];
		String filterKey = params[3];

		// TTL
		if ("ttl".equals(filterKey)) {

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

		return true;

	}

	/**
	 * 检验源和目的IP的冲突
	 */

	private static boolean checkFilterSourceOrDestinationIp(FilterForm form, HttpFilterForm httpFilterForm,
			List<BatchOperation> frontOperationList, List<HttpFilterForm> httpFilterFormList, String filterString) {

		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();

		if ("source-ip".equals(filterKey) || "destination-ip".equals(filterKey)) {

			String[] currContent = filterContent.split("/");
			String validateIp = currContent[0];

			// A non-empty result other than "ipAddrError" or "maskError" does not reject the
			// content here.
			if (!AticUtil.isNull(ImportZoneUtil.checkFilterContentIp(filterContent))) {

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
		Map<String, Integer> maxMinMap = new HashMap<>();
		int min = 0, max = 0;
		// The tag skips only the first entry whose content equals the current one, treating it as
		// the current filter itself. Later identical entries are still compared.
		int tag = 1;
		for (HttpFilterForm form : httpFilterFormList) {
			if (form.getFilterContent().equals(httpFilterForm.getFilterContent()) && tag == 1) {
				tag++;
				continue;
			}
			// min and max come from the last packet-length entry seen, not from all entries. For
			// example, "64~128" gives min 64 and max 128, and "100" gives 100 for both. With no
			// entry, both stay 0.
			if ("packet-length".equals(form.getFilterKey())) {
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
		Map<String, Integer> maxMinMap = new HashMap<>();
		int min = 0, max = 0;
		List<HttpFilterForm> dbList = ZoneReferUtil.getHttpFilterService().queryFilterContent("packet-length",
				String.valueOf(filterId));
		// Stored rows for filterId are used only when the imported list is null or empty;
		// otherwise the result is 0 and 0.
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
	 * An existing filter (filterId set) is compared against stored packet lengths, and a new
	 * filter is compared against the other imported entries.
	 */
	private static Map<String, Integer> getMaxAndMin(List<HttpFilterForm> httpFilterFormList, FilterForm form,
			HttpFilterForm httpFilterForm) {
		Map<String, Integer> maxMinMap = null;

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

		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();
		String[] packetLength = filterContent.split("~");

		if ("packet-length".equals(filterKey)) {

			// The format check runs first, so the range comparison below only sees content that
			// passed checkPacketLen.
			Long errorCode = ImportZoneUtil.checkPacketLen(packetLength);
			if (null != errorCode) {
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + " : "
						+ filterContent, errorCode, frontOperationList);
				return false;

			}

			// 过滤数据库中的数据
			Map<String, Integer> maxMinMap = getMaxAndMin(httpFilterFormList, form, httpFilterForm);
			// Missing values default to 0, the same as when no other packet-length entry was
			// found.
			int min = null != maxMinMap.get("min") ? maxMinMap.get("min") : 0;
			int max = null != maxMinMap.get("max") ? maxMinMap.get("max") : 0;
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

		String filterType = form.getFilterType();
		String filterKey = httpFilterForm.getFilterKey();
		String filterContent = httpFilterForm.getFilterContent();
		String[] portLength = filterContent.split("~");

		// Format is validated before parseInt, so the comparison below only parses checked
		// numbers.
		if (!ImportZoneUtil.checkPortFormat(portLength)) {

			logger.info("import filterContent  failed, the error filterContent is : "
					+ getcleanedMessage(filterContent));
			long errorCode = 670716L;
			createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":"
					+ filterContent, errorCode, frontOperationList);
			return false;

		} else if (portLength.length == 2) {

			// A range must be ascending. For example, "20~10" fails with 670720, while "10~20" and
			// "80" pass.
			if (Integer.parseInt(portLength[0]) > Integer.parseInt(portLength[1])) {

				logger.info("import filterContent  failed, the error filterContent is : "
						+ getcleanedMessage(filterContent));
				long errorCode = 670720L;
				createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":"
						+ filterContent, errorCode, frontOperationList);
				return false;

			}

		} else if (portLength.length != 1) {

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

		if ("source-port".equals(filterKey) || "destination-port".equals(filterKey)
				|| "identification".equals(filterKey)) {

			// The format and order are checked before the overlap check, because checkPortConlict
			// parses the numbers without validating them.
			if (!checkPortLength(form, httpFilterForm, frontOperationList, filterString)) {
				return false;
			}

			// 端口重叠时报错：需要过滤数据库中的数据
			if (!checkPortConlict(form, httpFilterForm, httpFilterFormList, filterContent)) {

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

		int startPort = 0;
		int endPort = 0;
		final String[] portLength = filterContent.split("~");
		String filterKey = httpFilterForm.getFilterKey();
		String content = "";
		// A single value stands for a one-value range. For example, "80" gives startPort 80 and
		// endPort 80.
		if (portLength.length == 1) {
			startPort = Integer.parseInt(portLength[0]);
			endPort = startPort;
		} else if (portLength.length == 2) {
			startPort = Integer.parseInt(portLength[0]);
			endPort = Integer.parseInt(portLength[1]);
		}

		Integer filterId = form.getFilterId();
		// An existing filter is first checked against its stored ranges for the same key.
		if (filterId != null) {
			if (!checkPortRangeExistFilterIdNot0(httpFilterFormList, startPort, endPort, filterId, filterKey)) {
				return false;
			}

		}

		int tag = 1;
		// The current entry is skipped once by matching content; only entries with the same
		// filterKey are compared for overlap.
		for (HttpFilterForm form1 : httpFilterFormList) {
			if (form1.getFilterContent().equals(httpFilterForm.getFilterContent()) && tag == 1) {
				tag++;
				continue;
			}
			if (filterKey.equals(form1.getFilterKey())) {
				content = form1.getFilterContent();
			} else {
				continue;
			}

			if (FilterUtil.isRangeExist(content, startPort, endPort)) {
				return false;
			}
		}

		return true;

	}

}
