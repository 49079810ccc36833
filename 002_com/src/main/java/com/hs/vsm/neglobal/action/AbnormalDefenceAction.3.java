package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.vo.LevelVO;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.RadioBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("serial")
public class AbnormalDefenceAction extends BaseAction {
	/**
	 * 攻击类型与其显示文本国际化键的映射
	 */
	static final Map<String, String> PROTOCOL_LABELKEY = new HashMap<String, String>();

	

	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	

	/**
	 * 页面返回值——抓包模式
	 */
	private int captureModeValue = 1;

	/**
	 * 页面返回值 ——黑洞模式
	 */
	private int blackholeModeDefValue = 1;

	/**
	 * 页面返回值——当pcapMode为3时,自定义拦截包长
	 */
	private int pcapLength = 0;

	private String deviceId;

	private Long id;

	/**
	 * 设备名
	 */
	private String deviceName;

	private FWDefenceAbnormalForm abnormalMsg;

	// 排序关键字
	private String sortType;

	// 排序字段
	private String sortField;

	// 添加黑名单信息
	private GloBlackListForm addBlackListForm;

	private String blacklistIp;

	private String ipAddress;

	private Long[] ids;

	private String[] blacklistIps;

	private GloWhiteListForm addWhiteListForm;

	private String whitelistIp;

	private Long[] dwids;

	private String[] domainWhites;

	private Long[] wids;

	private String[] whitelistIps;

	private transient IAticDeviceService aticDeviceService;

	private List<GloCdnIpListForm> cdnIpListForms;

	/**
	 * 抓包模式选项
	 */
	private transient List<RadioBean> captureLengthCombData;

	/**
	 * 黑洞模式选项
	 */
	private transient List<RadioBean> blackholeModeDefCombData;

	/**
	 * CDN IP表相关Service注入
	 */
	private transient IGloCdnIpListService gloCdnIpListService;

	/**
	 * 异常包相关Service注入
	 */
	private transient IFWDefenceAbnormalService iFWDefenceAbnormalService;

	/**
	 * 
	 * <br>
	 * Description: 初始化黑洞模式选项
	 * 
	 * @param defenceAbnormalForm
	 */
	private void initBlackholeModeDefComb(FWDefenceAbnormalForm defenceAbnormalForm) {
		blackholeModeDefCombData = new ArrayList<RadioBean>();
		RadioBean rb = new RadioBean();
		rb.setKey(1);
		rb.setLabel(getText("com.hs.vsm.secservice.ddos.neglobal.blackhole.auto"));
		blackholeModeDefCombData.add(rb);

		RadioBean rb2 = new RadioBean();
		rb2.setKey(0);
		rb2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.third"));
		blackholeModeDefCombData.add(rb2);

		// A form with no blackhole mode shows key 1, the automatic option.
		setBlackholeModeDefValue((null == defenceAbnormalForm.getBlackholeMode()) ? 1 : defenceAbnormalForm
				.getBlackholeMode());
	}

	/**
	 * Description: 将参数字符串转换为级别VO列表<br>
	 * 
	 * @param alistStr
	 */
	private List<LevelVO> convToVo(String alistStr) {
		logger.info("enter convToVo");
		List<LevelVO> myList = new ArrayList<LevelVO>();
		// Each entry of alistStr has the form KEY:check:param:prmslab:min:max, so six
		// colon-separated fields are read by position. For example,
		// "LARGE_ICMP:0:4000:Bytes:28:65535" gives key LARGE_ICMP, unchecked, param 4000, label
		// Bytes, min 28 and max 65535.
		String[] alist = alistStr.split(",");
		String[] arrList = null;
		for (int i = 0; i < alist.length; i++) {
			// Empty entries come from doubled or trailing commas and are skipped rather than
			// parsed.
			if ((null == alist[i]) || alist[i].isEmpty()) {
				continue;
			}
			arrList = alist[i].split(":");
			String key = arrList[0];
			String label = convLabel(key);
			String check = arrList[1];
			String param = arrList[2];
			String prmslab = arrList[3];
			String min = arrList[4];
			String max = arrList[5];
			// An entry whose param is empty or "-" has no tunable value. Its param and label
			// become null and both bounds become -1, so the Integer.parseInt calls below never see
			// "-".
			if (StringUtils.isEmpty(param) || param.equals("-")) {
				param = null;
				prmslab = null;
				min = "-1";
				max = min;
			}
			LevelVO levelVo = new LevelVO();
			levelVo.setKey(key);
			levelVo.setLabel(label);
			levelVo.setParams(param);
			levelVo.setPrmslab(prmslab);
			levelVo.setMin(Integer.parseInt(min));
			levelVo.setMax(Integer.parseInt(max));
			// Only the exact text "1" marks an entry as checked; any other value leaves it
			// unchecked.
			levelVo.setChecked((check.equals("1")) ? true : false);
			// IP_SPOOFING entries are still parsed but are never returned in the list.
			if (!"IP_SPOOFING".equalsIgnoreCase(key)) {
				myList.add(levelVo);
			}
		}
		logger.info("leave convToVo");
		return myList;
	}

	/**
	 * Returns the translated text when the trimmed key is in PROTOCOL_LABELKEY, otherwise the key
	 * itself. Every loop pass looks up the same key, so the result matches a single lookup, and an
	 * empty map returns rec unchanged.
	 */
	private String convLabel(String rec) {
		logger.info("enter convLabel");
		String result = rec;
		for (int i = 0; i < PROTOCOL_LABELKEY.size(); i++) {
			String value = PROTOCOL_LABELKEY.get(rec.trim());
			if (value != null) {
				result = getText(value);
			}
		}
		logger.info("leave convLabel");
		return result;
	}

	/**
	 * 
	 * <br>
	 * Description: 初始化抓包模式选项及其字符串
	 * 
	 * @param defenceAbnormalForm
	 */
	private void initcaptureComb(FWDefenceAbnormalForm defenceAbnormalForm) {
		captureLengthCombData = new ArrayList<RadioBean>();
		RadioBean rb = new RadioBean();
		rb.setKey(1);
		rb.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
		captureLengthCombData.add(rb);

		RadioBean rb2 = new RadioBean();
		rb2.setKey(2);
		rb2.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
		captureLengthCombData.add(rb2);

		RadioBean rb3 = new RadioBean();
		rb3.setKey(3);
		rb3.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.user"));
		captureLengthCombData.add(rb3);

		// The selected radio key mirrors the stored pcap mode. A stored custom length is only
		// copied when present, so pcapLength otherwise keeps its default of 0.
		setCaptureModeValue(defenceAbnormalForm.getPcapMode());

		if (null != defenceAbnormalForm.getPcapLength()) {
			setPcapLength(defenceAbnormalForm.getPcapLength());
		}

		if ((1 == defenceAbnormalForm.getPcapMode())) {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
		} else if ((2 == defenceAbnormalForm.getPcapMode())) {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
		} else if ((3 == defenceAbnormalForm.getPcapMode())) {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.userdefine"));
		} else {
			defenceAbnormalForm.setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
		}
	}

	

	

	/**
	 * 
	 * <br>
	 * Description: 展示CDN信誉表
	 * 
	 * @return
	 * @see
	 */
	public String showCdnIpList() {
		// 多个设备ID时只取第一个
		List<Long> moIDList = new ArrayList<Long>();
		// Only the first of several comma-separated device IDs is used. The field itself is
		// overwritten, so createCdnQueryMap below sees the single ID.
		if (deviceId.contains(",")) {
			String[] deviceIdTemp = deviceId.split(",");
			deviceId = deviceIdTemp[0];
			moIDList.add(Long.parseLong(deviceId.trim()));
		} else if (StringUtils.isNotBlank(deviceId)) {
			moIDList.add(Long.parseLong(deviceId.trim()));
		}
		// 添加安全校验
		BisUtil.checkUserSecurity(moIDList);
		Paging page = gloCdnIpListService.queryByPage(createCdnQueryMap(), getStart(), getPageSize());
		cdnIpListForms = (List<GloCdnIpListForm>) page.getData();
		// Paging values are kept in the session alongside the returned page.
		getSession().setAttribute("pageSize", getPageSize());
		getSession().setAttribute("start", getStart());

		setTotal(page.getCount());
		return "success";
	}


	/**
	 * 
	 * <br>
	 * Description: 校验设备ID的合法性.
	 * 
	 * @return
	 */
	public boolean validateDeviceId() {
		if (AticUtil.isNull(deviceId)) {
			return false;
		}

		long parseDeviceId = 0;
		try {

			// Only the first comma-separated ID is parsed, so text after the first comma is not
			// validated here. Zero is accepted; only negative values fail.
			if (deviceId.contains(",")) {
				String[] deviceIdTemp = deviceId.split(",");
				parseDeviceId = Long.parseLong(deviceIdTemp[0]);
			} else if (StringUtils.isNotBlank(deviceId)) {
				parseDeviceId = Long.parseLong(deviceId);
			}
		} catch (NumberFormatException e) {
			logger.error("Integer format is error");
			return false;
		}
		if (parseDeviceId < 0) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验黑名单IP.
	 * 
	 * @return
	 */
	public boolean validateFormBlacklistIp() {
		if (null == addBlackListForm) {
			return false;
		}
		if (!IPUtil.isIpv4(addBlackListForm.getBlacklistIp()) && !IPUtil.isIpv6(addBlackListForm.getBlacklistIp())) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验白名单IP.
	 * 
	 * @return
	 */
	public boolean validateFormWhitelistIp() {
		if (null == addWhiteListForm) {
			return false;
		}
		if (!IPUtil.isIpv4(addWhiteListForm.getWhitelistIp()) && !IPUtil.isIpv6(addWhiteListForm.getWhitelistIp())) {
			return false;
		}
		return true;
	}

	private Map<String, String> createCdnQueryMap() {
		Map<String, String> queryMap = new HashMap<String, String>();
		if (null != ipAddress && !ipAddress.trim().equals("")) { // IP地址
			queryMap.put("ipAddress", ipAddress.trim());
		}
		if (deviceId.contains(",")) {
			String[] getDeviceId = deviceId.split(",");
			deviceId = getDeviceId[0];
		}
		if (null != deviceId) {
			queryMap.put("deviceId", deviceId);
		}
		// The sort field is sent under the key "sortName" and may be null.
		queryMap.put("sortName", sortField);
		queryMap.put("sortType", sortType);
		return queryMap;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验黑名单IP.
	 * 
	 * @return
	 */
	public boolean validateBlacklistIp() {
		if (StringUtils.isBlank(blacklistIp)) {
			return false;
		}

		if (!AticUtil.validateIpv4(blacklistIp) && !IPUtil.isIpv6(blacklistIp)) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验白名单IP.
	 * 
	 * @return
	 */
	public boolean validateWhitelistIp() {
		if (StringUtils.isBlank(whitelistIp)) {
			return false;
		}

		if (!AticUtil.validateIpv4(whitelistIp) && !IPUtil.isIpv6(whitelistIp)) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个黑名单ID.
	 * 
	 * @return
	 */
	public boolean validateIds() {
		// At most 100 IDs are accepted, and a null element or a negative ID rejects the whole
		// array.
		if (null == ids) {
			return false;
		}

		if (ids.length > 100) {
			return false;
		}

		for (Long testId : ids) {
			if (null == testId || testId < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个白名单ID.
	 * 
	 * @return
	 */
	public boolean validateWids() {
		// Unlike ids and dwids, this array has no length cap.
		if (null == wids) {
			return false;
		}

		for (Long testId : wids) {
			if (null == testId || testId < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个域名白名单ID.
	 * 
	 * @return
	 */
	public boolean validateDwids() {
		if (null == dwids) {
			return false;
		}

		if (dwids.length > 100) {
			return false;
		}

		for (Long testId : dwids) {
			if (null == testId || testId < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个黑名单IP.
	 * 
	 * @return
	 */
	public boolean validateBlackListIps() {
		// At most 100 addresses, and each must be non-blank and IPv4 or IPv6.
		if (null == blacklistIps) {
			return false;
		}
		if (blacklistIps.length > 100) {
			return false;
		}
		for (String testIp : blacklistIps) {
			if (StringUtils.isBlank(testIp)) {
				return false;
			}

			if (!IPUtil.isIpv4(testIp) && !IPUtil.isIpv6(testIp)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个白名单IP.
	 * 
	 * @return
	 */
	public boolean validateWhiteListIps() {
		// This array has no length cap; each address must be non-blank and IPv4 or IPv6.
		if (null == whitelistIps) {
			return false;
		}

		for (String testIp : whitelistIps) {
			if (StringUtils.isBlank(testIp)) {
				return false;
			}
			if (!IPUtil.isIpv4(testIp) && !IPUtil.isIpv6(testIp)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * <br>
	 * Description: 校验多个域名白名单.
	 * 
	 * @return
	 */
	public boolean validateDomainWhites() {
		if (null == domainWhites) {
			return false;
		}

		if (domainWhites.length > 100) {
			return false;
		}

		for (String domainStr : domainWhites) {
			if (!BaseCommonUtil.isDomain(domainStr)){
				return false;
			}
		}

		return true;
	}
	
	/**
	 * <br>
	 * * 域名校验 规则；  1-63个小写字母、数字、'-'或'.'
	 * @param whiteDomain
	 * @return
	 */
	public boolean validateDomain(String whiteDomain) {
        // When AticUtil.isNullForVpn reports the value as empty, the domain is accepted. Otherwise
        // only 1 to 63 lowercase letters, digits, '-' or '.' pass, so upper case fails.
        if (!AticUtil.isNullForVpn(whiteDomain)) {
            if (whiteDomain.length() > 63) {
                return false;
            }

            final String nameRegex = "^[-a-z0-9\\.]{1,63}$";
            if (!whiteDomain.matches(nameRegex)) {
                return false;
            }
        }
        return true;
    }

	

	/**
	 * 
	 * @Title: saveAbnormalDefence
	 * @Description: 保存开启关闭配置，抓包模式，黑洞模式
	 * @param
	 * @return void
	 * @throws
	 */
	public void saveAbnormalDefence() {
		try {
			logger.info("enter saveAbnormalDefence");

			// The stored record is loaded first. Only the page fields validated below are copied
			// onto it, and everything else is saved as stored.
			FWDefenceAbnormalForm aMsg = (FWDefenceAbnormalForm) iFWDefenceAbnormalService.query(id);
			if (aMsg == null) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed",
						"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						SysoplogLevel.info.getValue(), false, null);
				responseResult("error");
				return;
			}

			// 获取设备名称用于操作日志
			String deviceName = aticDeviceService.getDeviceByMoid(aMsg.getDeviceId()).getName();
			// The device name is used as the log target. A missing name falls back to the
			// operation name key.
			if (AticUtil.isNull(deviceName)) {
				deviceName = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg";
			}
			// 添加bean的安全控制
			List<Long> deviceList = new ArrayList<Long>();
			deviceList.add(aMsg.getDeviceId());
			BisUtil.checkUserSecurity(deviceList);

			String alistStr = aMsg.getParams();
			// A record without params gets the default list with every attack type unchecked. Only
			// LARGE_ICMP carries a value: 4000 Bytes, in the range 28 to 65535.
			if (StringUtils.isEmpty(alistStr)) {
				alistStr = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,"
						+ "PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
						+ "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,"
						+ "TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
			}
			aMsg.setParams(convParams(alistStr));

			/**
			 * 抓包模式设值校验
			 */
			if (captureModeValue != 1 && captureModeValue != 2 && captureModeValue != 3) {
				responseResult("validateError");
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed", deviceName,
						SysoplogLevel.info.getValue(), false, null);
				return;
			} else {
				aMsg.setPcapMode(captureModeValue);
			}

			/**
			 * 保存自定义拦截包长
			 */
			if ((captureModeValue == 3) && (pcapLength != 0) && (pcapLength < 1 || pcapLength > 1400)) {
				responseResult("validateError");
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed", deviceName,
						SysoplogLevel.info.getValue(), false, null);
				return;
			} else {
				// In the other modes, the page length is cleared here and the stored length is not
				// touched.
				if (captureModeValue != 3) {
					pcapLength = 0;
				}
			}
			if ((captureModeValue == 3) && (pcapLength != 0)) {
				aMsg.setPcapLength(pcapLength);
			}

			/**
			 * 黑洞解封模式设值校验
			 */
			if (blackholeModeDefValue != 0 && blackholeModeDefValue != 1) {
				responseResult("validateError");

				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed", deviceName,
						SysoplogLevel.info.getValue(), false, null);
				return;
			} else {
				aMsg.setBlackholeMode(blackholeModeDefValue);
			}
			// These fields are only updated when the page sent them. When reputation is enabled,
			// the gray threshold must be strictly below the black threshold.
			if (null != abnormalMsg) {
				if (abnormalMsg.getIpRepuationEnable().intValue() == 1
						&& (abnormalMsg.getGrayThreshold().intValue() >= abnormalMsg.getBlackThreshold().intValue())) {
					responseResult("ipRepuationError");
					systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
							"lego.dic.module.neGlobalApp", true, new String[] { },
							"com.hs.vsm.secservice.neglobal.ipReputation.threshold.error", deviceName,
							SysoplogLevel.info.getValue(), false, null);
					return;
				}
				aMsg.setIpRepuationEnable(abnormalMsg.getIpRepuationEnable());
				aMsg.setGrayThreshold(abnormalMsg.getGrayThreshold());
				aMsg.setBlackThreshold(abnormalMsg.getBlackThreshold());
				aMsg.setStatisticsFeedback(abnormalMsg.getStatisticsFeedback());
				aMsg.setSampleRate(abnormalMsg.getSampleRate());
			}

			iFWDefenceAbnormalService.save(aMsg);

			// Exactly one of the three log entries below is written, depending on which of the two
			// summaries is non-empty. When both are empty, no success entry is logged.
			String enableDefend = getConfigDetailEnable(aMsg);
			String unenableDefend = getConfigDetailUnenable(aMsg);
			String nameTemp = null;
			// The device is looked up again after the save for the log entry, without the fallback
			// name used above.
			nameTemp = aticDeviceService.getDeviceByMoid(aMsg.getDeviceId()).getName();
			if (!"".equals(enableDefend) && !"".equals(unenableDefend)) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true, new String[] { enableDefend, unenableDefend },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.startandstop", nameTemp,
						SysoplogLevel.info.getValue(), true, null);
			}
			if (!"".equals(enableDefend) && "".equals(unenableDefend)) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true,new String[] { enableDefend },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.start",					
						nameTemp, SysoplogLevel.info.getValue(), true, null);
			}
			if (!"".equals(unenableDefend) && "".equals(enableDefend)) {
				systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
						"lego.dic.module.neGlobalApp", true,new String[] { unenableDefend },
						"com.hs.vsm.secservice.ddos.policy.operation.detail.config.stop",
						nameTemp, SysoplogLevel.info.getValue(),
						true, null);
			}
			logger.info("leave saveAbnormalDefence");
			responseResult("success");
			return;
		} catch (LegoCheckedException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					"lego.dic.module.neGlobalApp", true, new String[] { },
					"com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed",
					"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					SysoplogLevel.info.getValue(), false, e);
			responseResult("exception");
			// A checked exception is rethrown with its own error code after logging. Any other
			// exception is logged and replaced by error 102.
			throw new LegoCheckedException(e.getErrorCode(), e);
		} catch (RuntimeException e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					"lego.dic.module.neGlobalApp", true, new String[] { }, "lego.err.102",
					"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					SysoplogLevel.info.getValue(), false, e);
			responseResult("exception");
			throw new LegoCheckedException(102L);
		} catch (Exception e) {
			systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					"lego.dic.module.neGlobalApp", true, new String[] { }, "lego.err.102",
					"com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
					SysoplogLevel.info.getValue(), false, e);
			responseResult("exception");
			throw new LegoCheckedException(102L);
		}

	}

}
