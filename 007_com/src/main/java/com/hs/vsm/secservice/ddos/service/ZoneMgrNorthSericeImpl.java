/*
 * Exposes northbound DDoS zone operations of three kinds: read-only lookups of zone services,
 * devices and DNS statistic items; operations that send CLI commands to one device; and operations
 * that build a filter and store it. Each device-facing method builds an ordered CmdParam list that
 * starts with a system step and a zone step. It then locks the device, translates the list through
 * the device's dynamic_defend template, executes the lines, checks the output and releases the
 * lock in finally. Each filter-building method first refuses a zone that already holds too many
 * filters (isTooMuchFilter), then rejects duplicates (isFilterExist), then hands the FilterForm to
 * filterService. Collaborators are injected through setters and must be set before any method that
 * uses them is called.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.service.function.undeploy.FilterUnDeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.AttackTypeInfoForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.DynamicBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IAttackTypeInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IDnsDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeployService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Apart from logger and filterId, each field is a collaborator that is only assigned through its
 * setter; none is created here.
 */
public class ZoneMgrNorthSericeImpl implements IZoneMgrNorthSerice {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private ICommonUtilService commonUtilService;

	private IZonePolicyApplyServiceSimple zonePolicyService;

	private IZoneServiceService zoneService;

	private IAttackTypeInfoService attackTypeInfoService;

	private IDnsDefendPolicyService dnsDefendPolicyService;

	private IAticDeviceService aticDeviceService;

	private IFilterDeviceZoneStatusService filterDeviceZoneStatusService;

	private IFilterDeployService filterDeployService;

	private FilterUnDeployCtrl filterUnDeployCtrl;

	private IFilterService filterService;

	private IZonePolicyMgrService zonePolicyMgrService;

	private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

	private HttpFilterDao httpFilterDao;

	private FilterDao filterDao;

	/**
	 * Written only by the four-argument addZoneFingerItem, with the id that filterService.create
	 * returns; it lives on the instance, so every caller of this object sees the last value
	 * written.
	 */
	private Long filterId;

	private ZonePolicyApplyDao userPolicyApplyDao;

	private IZoneDeviceService zoneDeviceService;

	private ZoneFeatureStatusDao zoneFeatureStatusDao;

	private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

	private ZoneServiceStatusDao zoneServiceStatusDao;

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public FilterDao getFilterDao() {
		return filterDao;
	}

	public void setFilterDao(FilterDao filterDao) {
		this.filterDao = filterDao;
	}

	public HttpFilterDao getHttpFilterDao() {
		return httpFilterDao;
	}

	public ZonePolicyApplyDao getUserPolicyApplyDao() {
		return userPolicyApplyDao;
	}

	public void setUserPolicyApplyDao(ZonePolicyApplyDao userPolicyApplyDao) {
		this.userPolicyApplyDao = userPolicyApplyDao;
	}

	public void setHttpFilterDao(HttpFilterDao httpFilterDao) {
		this.httpFilterDao = httpFilterDao;
	}

	public IFilterDeviceZoneStatusService getFilterDeviceZoneStatusService() {
		return filterDeviceZoneStatusService;
	}

	public void setFilterDeviceZoneStatusService(IFilterDeviceZoneStatusService filterDeviceZoneStatusService) {
		this.filterDeviceZoneStatusService = filterDeviceZoneStatusService;
	}

	public IFilterDeployService getFilterDeployService() {
		return filterDeployService;
	}

	public void setFilterDeployService(IFilterDeployService filterDeployService) {
		this.filterDeployService = filterDeployService;
	}

	/**
	 * DnsDefend Service
	 */
	public IDnsDefendPolicyService getDnsDefendPolicyService() {
		return dnsDefendPolicyService;
	}

	public void setDnsDefendPolicyService(IDnsDefendPolicyService dnsDefendPolicyService) {
		this.dnsDefendPolicyService = dnsDefendPolicyService;
	}

	public IZonePolicyMgrService getZonePolicyMgrService() {
		return zonePolicyMgrService;
	}

	public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService) {
		this.zonePolicyMgrService = zonePolicyMgrService;
	}

	@Override
	public List<ZoneServiceForm> getBizByZoneId(Long zoneId) {
		// Requests page 0 with size Integer.MAX_VALUE so that every matching service comes back in
		// one page; a null zoneId becomes the string "null" through String.valueOf.
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put("zoneId", String.valueOf(zoneId));
		Paging page = zoneService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
		List<ZoneServiceForm> list = page.getData();
		return list;
	}

	@Override
	public List<ZoneServiceForm> getBizByZoneId(Long zoneId, Long deviceId) {
		// Same single-page query as above, narrowed by deviceId as well as zoneId.
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put("zoneId", String.valueOf(zoneId));
		queryMap.put("deviceId", String.valueOf(deviceId));
		Paging page = zoneService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
		List<ZoneServiceForm> list = page.getData();
		return list;
	}

	@Override
	public List<ZoneServiceForm> getBizByZoneId(Long zoneId, String ddosType) {
		// Same single-page query, narrowed by ddosType, which is put into the map exactly as
		// given.
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put("zoneId", String.valueOf(zoneId));
		queryMap.put("ddosType", ddosType);
		Paging page = zoneService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
		List<ZoneServiceForm> list = page.getData();
		return list;
	}

	@Override
	public ZoneServiceForm getBizTypeById(Long serviceId) {
		return zoneService.queryByZoneServiceID(serviceId);
	}

	@Override
	public ZonePolicyApplyForm getDivertMode(Long zoneId) {
		return zonePolicyService.query(zoneId);
	}

	@Override
	public ZoneServiceForm getDnsName(Long serviceId) {
		return zoneService.query(serviceId);
	}

	@Override
	public List<Long> getZoneByDev(Long deviceId) {
		// Collapses the device's feature-status rows into distinct zone ids in first-seen order;
		// rows for zones 5, 7, 5 give [5, 7]. List.contains makes this quadratic in the number of
		// rows.
		List<Long> result = new ArrayList<>();
		List<ZoneFeatureStatusInfo> list =zoneFeatureStatusDao.queryByDeviceId(deviceId);
		for (ZoneFeatureStatusInfo info : list)
		{
			if (!result.contains(info.getZoneId()))
			{
				result.add(info.getZoneId());
			}
		}
		return result;
	}

	@Override
	public List<Long> getDevByZone4Secutity(List<Long> zoneIds, Boolean isAdmin, Long userId) {
		// The visibility filtering by isAdmin and userId is left to the DAO query; this loop only
		// removes repeated device ids, keeping first-seen order.
		List<Long> result = new ArrayList<>();
		List<ZoneFeatureStatusInfo> list =zoneFeatureStatusDao.queryByZoneId4Secutity(zoneIds, isAdmin, userId);
		for (ZoneFeatureStatusInfo info : list)
		{
			if (!result.contains(info.getDeviceId()))
			{
				result.add(info.getDeviceId());
			}
		}
		return result;
	}

	@Override
	public List<Long> getDevByZone(Long zoneId) {
		// Same de-duplication as getZoneByDev, but over the zone's rows and collecting device ids.
		List<Long> result = new ArrayList<>();
		List<ZoneFeatureStatusInfo> list =zoneFeatureStatusDao.queryByZoneId(zoneId);
		for (ZoneFeatureStatusInfo info : list)
		{
			if (!result.contains(info.getDeviceId()))
			{
				result.add(info.getDeviceId());
			}
		}
		return result;
	}


	public IAttackTypeInfoService getAttackTypeInfoService() {
		return attackTypeInfoService;
	}

	public void setAttackTypeInfoService(
			IAttackTypeInfoService attackTypeInfoService) {
		this.attackTypeInfoService = attackTypeInfoService;
	}

	public IZonePolicyApplyServiceSimple getZonePolicyService() {
		return zonePolicyService;
	}

	public void setZonePolicyService(
			IZonePolicyApplyServiceSimple zonePolicyService) {
		this.zonePolicyService = zonePolicyService;
	}

	public IZoneServiceService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneServiceService zoneService) {
		this.zoneService = zoneService;
	}

	public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
		return zoneFeatureStatusDao;
	}

	public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
		this.zoneFeatureStatusDao = zoneFeatureStatusDao;
	}

	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
		return zoneDeviceDeployStatusDao;
	}

	public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
		this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}

	public ZoneServiceStatusDao getZoneServiceStatusDao() {
		return zoneServiceStatusDao;
	}

	public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
		this.zoneServiceStatusDao = zoneServiceStatusDao;
	}

	@Override
	public void deployDynamicBlacklist(DynamicBlacklistForm form) {
		// A null form is ignored: no command is sent and no exception is raised.
		if (null == form) {

			return;
		}

		List<String> cmds = null;
		List<CmdParam> cmdParams = new ArrayList<>();

		CmdParam sys = new CmdParam();
		sys.setCmdID("system");
		cmdParams.add(sys);

		// getZoneInfo throws 630010 when the zone is not found, which happens before the device is
		// locked. A default-type zone is addressed by the fixed default parameter, and any other
		// zone by the name stored in zoneInfo.
		ZoneInfoForm zoneInfo = getZoneInfo(form.getZoneId());
		if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
			CmdParam zone = new CmdParam();
			zone.setCmdID("zone");
			zone.getParams().put("default", "default");
			cmdParams.add(zone);
		}else{
			CmdParam zone = new CmdParam();
			zone.setCmdID("zone");
			zone.getParams().put("zoneName", zoneInfo.getZoneName());
			cmdParams.add(zone);
		}

		CmdParam blacklist = new CmdParam();
		// Only the address family of form.getIp() selects the command id; the other parameters are
		// the same for IPv4 and IPv6.
		if (IPUtil.isIpv6(form.getIp())) {
			blacklist.setCmdID("add_blacklist_ipv6");
		} else {
			blacklist.setCmdID("add_blacklist");
		}

		blacklist.getParams().put("protocol", String.valueOf(form.getProtocol()));
		blacklist.getParams().put("ip", form.getIp());
		// A port of zero or less leaves the port parameter out of the command entirely.
		if (form.getPort() > 0) {
			blacklist.getParams().put("port", String.valueOf(form.getPort()));
		}
		// Unlike the delete path, the add command always carries a timeout.
		blacklist.getParams().put("timeout", String.valueOf(form.getTimeout()));
		cmdParams.add(blacklist);

		// The lock is taken only after every parameter has been built, so lookups and parameter
		// errors above never hold the device.
		Boolean isLockOK = VsmUtil.getInstance().lock(form.getDeviceId());
		try {
			if (!isLockOK) {
				logger.error("failed to lock device :"+ form.getDeviceId());
				throw new LegoCheckedException(630007L);
			} else {
				CommandAPI tool = new CommandAPI();
				String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(form.getDeviceId());
				// The CmdParam list goes to doTranslate in the order it was built (system, zone,
				// blacklist), together with the template directory resolved for this device.
				cmds = tool.doTranslate(cmdFileDir, "dynamic_defend", cmdParams);
				List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId(), cmds);
				Boolean isDeployOK = VsmUtil.getInstance().checkCmdResult(cmdResult);

				if (!isDeployOK) {
					logger.info("deploy failed ");
					throw new LegoCheckedException(630006L);
				} else {
					logger.info("deploy succeed ");
				}
			}
		} catch (LegoCheckedException legoException) {
			// A LegoCheckedException is rethrown unchanged, so callers still receive 630007 or
			// 630006; any other exception is wrapped as 630006 with its cause.
			logger.error(legoException.getMessage());
			throw legoException;
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(630006L, e);
		} finally {
			// The unlock runs only when lock returned true, so a failed lock attempt never
			// releases the device.
			if (isLockOK) {
				Locker.getInstance().unlock(form.getDeviceId(), 1);
			}

		}
	}

	private String getcleanedMessage(String message) {
		// Returns "" for null; otherwise it returns a copy in which each newline and carriage
		// return becomes '_', e.g. "a\r\nb" gives "a__b". Text taken from forms and device output
		// passes through here before it is logged.
		if (message == null)
			return "";
		// replace new line and carriage return characters to prevent log
		// forging, so an attacker cannot mimic normal log entries.

		char[] cm = message.toCharArray();
		for (int p_Pos = 0; p_Pos < cm.length; p_Pos++) {
			if (cm[p_Pos] == '\n')
				cm[p_Pos] = '_';
			if (cm[p_Pos] == '\r')
				cm[p_Pos] = '_';
		}
		return new String(cm);
	}

	@Override
	public boolean manualDefend(ManualDefendForm form) {
		// Returns true for a null form and after a successful deploy. It returns false only when
		// an exception other than LegoCheckedException is caught, because lock and deploy failures
		// are thrown as 630007 and 630006.
		boolean defendResult = true;
		if (null == form) {

			return defendResult;
		}

		List<String> cmds = null;
		List<CmdParam> cmdParams = new ArrayList<>();

		CmdParam sys = new CmdParam();
		sys.setCmdID("system");
		cmdParams.add(sys);

		ZoneInfoForm zoneInfo = getZoneInfo(form.getZoneId());
		if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
			CmdParam zone = new CmdParam();
			zone.setCmdID("zone");
			zone.getParams().put("default", "default");
			cmdParams.add(zone);
		}else{
			CmdParam zone = new CmdParam();
			zone.setCmdID("zone");
			// Unlike the blacklist methods, a named zone here uses the name carried on the form,
			// not the name stored in zoneInfo.
			zone.getParams().put("zoneName", form.getZoneName());
			cmdParams.add(zone);
		}

		// The device's supported-attribute set decides whether commands may enter a service view;
		// without withServiceViewCustomService, the last branch below sends confirm_attack
		// directly.
		IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(form.getDeviceId());
		Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);

		Boolean withServiceViewCustomService = supportAttrs.contains("withServiceViewCustomService");

		// The zone counts as VPN-bound when a zone-device record exists and its vpnName is
		// non-empty; that vpnName is later sent as the vpnname parameter.
		ZoneDeviceForm zoneDeviceForm = zoneDeviceService.getByZoneIdAndDeviceid(form.getZoneId(), form.getDeviceId());
		boolean isVpn = false;
		if (null != zoneDeviceForm && !AticUtil.isNull(zoneDeviceForm.getVpnName())) {
			isVpn = true;
		}

		// Three paths follow. With the capability, a non-DEFAULT service enters its service view
		// and uses serviceAttackConfirm*. A DEFAULT service, or a device without the capability,
		// uses confirm_attack* without entering a view. In each path the suffix adds _ipv6 for an
		// IPv6 address and _vpn for a VPN-bound zone, so an IPv4 address in a VPN-bound zone gives
		// confirm_attack_vpn.
		if (withServiceViewCustomService) {
			ZoneServiceForm serviceForm = null;
			// When the device supports service views, a service id that is missing or unknown
			// fails with 630110 before the device is locked.
			if (null == form.getServiceId()) {
				throw new LegoCheckedException(630110L);
			} else {
				serviceForm = zoneService.queryByZoneServiceID(form.getServiceId());
				if (null == serviceForm) {
					throw new LegoCheckedException(630110L);
				}
				logger.info("serviceForm : "+this.getcleanedMessage(serviceForm.toString()));
				//业务为DEFAULT时,不需要进入子业务,但阻断方式由用户定,业务DEFAULT阻断方式也需要用户指定
				if (!"DEFAULT".equals(serviceForm.getProtocol())) {
					// enterServiceView repeats the capability and DEFAULT checks, so on this path
					// it always appends the service step, which must come before the confirm step.
					enterServiceView(withServiceViewCustomService, cmdParams, serviceForm);
					String attackMode = getAttackTypeMode(form);
					logger.info("attackMode : "+this.getcleanedMessage(attackMode));
					// getAttackTypeMode may return null when no attack type info exists, and that
					// null is still put as attackTypeMode. attackTypeStr is added on this path
					// only when the mode, trimmed, is exactly attack-type.
					CmdParam confirmAttack = new CmdParam();
					if (IPUtil.isIpv6(form.getIp())) {
						if (isVpn) {
							confirmAttack.setCmdID("serviceAttackConfirm_ipv6_vpn");
						} else {
							confirmAttack.setCmdID("serviceAttackConfirm_ipv6");
						}
					} else {
						if (isVpn) {
							confirmAttack.setCmdID("serviceAttackConfirm_vpn");
						} else {
							confirmAttack.setCmdID("serviceAttackConfirm");
						}
					}
					//如果是自定义阻断方式,则把VSM的阻断方式发给设备侧
					//是DEFAULT的情况下，是不需要设置攻击类型的
					if (null != attackMode && attackMode.trim().equals("attack-type")) {
						logger.info("attackMode : "+this.getcleanedMessage(attackMode));
						confirmAttack.getParams().put("attackTypeStr", getAttackTypeStr(form));
					}

					confirmAttack.getParams().put("attackTypeMode", attackMode);
					confirmAttack.getParams().put("ip", form.getIp());
					// The port is sent only when it is non-null and non-zero; the DEFAULT and
					// no-capability paths never send a port.
					if (null != form.getPort() && form.getPort() != 0) {
						confirmAttack.getParams().put("port", String.valueOf(form.getPort()));
					}
					if (isVpn) {
						confirmAttack.getParams().put("vpnname", zoneDeviceForm.getVpnName());
					}
					cmdParams.add(confirmAttack);
				} else {
					//业务为default,直接阻断,并不进入业务视图
					CmdParam confirmAttack = new CmdParam();
					if (IPUtil.isIpv6(form.getIp())) {
						if (isVpn) {
							confirmAttack.setCmdID("confirm_attack_ipv6_vpn");
						} else {
							confirmAttack.setCmdID("confirm_attack_ipv6");
						}

					} else {
						if (isVpn) {
							confirmAttack.setCmdID("confirm_attack_vpn");
						} else {
							confirmAttack.setCmdID("confirm_attack");
						}
					}
					// On this path attackTypeStr is always added, even when it is null. Each of
					// the two getters queries attackTypeInfoService separately.
					confirmAttack.getParams().put("attackTypeStr", getAttackTypeStr(form));
					confirmAttack.getParams().put("attackTypeMode", getAttackTypeMode(form));
					confirmAttack.getParams().put("ip", form.getIp());
					if (isVpn) {
						confirmAttack.getParams().put("vpnname", zoneDeviceForm.getVpnName());
					}
					cmdParams.add(confirmAttack);
				}
			}
		}else {
			CmdParam confirmAttack = new CmdParam();
			if (IPUtil.isIpv6(form.getIp())) {
				if (isVpn) {
					confirmAttack.setCmdID("confirm_attack_ipv6_vpn");
				} else {
					confirmAttack.setCmdID("confirm_attack_ipv6");
				}
			} else {
				if (isVpn) {
					confirmAttack.setCmdID("confirm_attack_vpn");
				} else {
					confirmAttack.setCmdID("confirm_attack");
				}
			}
			confirmAttack.getParams().put("attackTypeStr", getAttackTypeStr(form));
			confirmAttack.getParams().put("attackTypeMode", getAttackTypeMode(form));
			confirmAttack.getParams().put("ip", form.getIp());
			if (isVpn) {
				confirmAttack.getParams().put("vpnname", zoneDeviceForm.getVpnName());
			}
			cmdParams.add(confirmAttack);
		}
		// As in the blacklist methods, the device is locked only after the whole command list has
		// been assembled.
		Boolean isLockOK = VsmUtil.getInstance().lock(form.getDeviceId());
		try {
			if (!isLockOK) {
				defendResult = false;
				logger.error("failed to lock device :"+ form.getDeviceId());
				throw new LegoCheckedException(630007L);
			} else {
				CommandAPI tool = new CommandAPI();
				String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(form.getDeviceId());
				cmds = tool.doTranslate(cmdFileDir, "dynamic_defend", cmdParams);
				logger.info("cmds to manualDefend : "+ this.getcleanedMessage(cmds.toString()));
				List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId(), cmds);
				Boolean isDeployOK = VsmUtil.getInstance().checkCmdResult(cmdResult);
				// defendResult takes the deploy result first. dealDeployResult then throws 630006
				// when it is false, and the handler below rethrows that, so a failed deploy never
				// returns normally.
				defendResult = isDeployOK;
				dealDeployResult(isDeployOK);
			}
		} catch (LegoCheckedException legoException) {
			defendResult = false;
			logger.error(legoException.getMessage());
			throw legoException;

		} catch (Exception e) {
			// Any other exception is logged and swallowed, so the method returns false instead of
			// throwing.
			defendResult = false;
			logger.error(e.getMessage());
		} finally {
			if (isLockOK) {
				Locker.getInstance().unlock(form.getDeviceId(), 1);
			}
		}
		return defendResult;
	}

	/**
	 * Resolves the bean named zoneService from ServiceContext on every call. A missing context or
	 * an unknown zone both end in 630010, so callers never receive null.
	 */
	private ZoneInfoForm getZoneInfo(Long zoneId) {
		ZoneInfoForm form = null;
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
			IZoneService zoneInfoService = context.getService("zoneService", IZoneService.class);
			form = zoneInfoService.getById(zoneId);
		}
		if (null == form) {
			throw new LegoCheckedException(630010L);
		}
		return form;
	}

	/**
	 * Throws 630006 on a false result so that manualDefend reports a failed deploy the same way
	 * the blacklist methods do.
	 */
	private void dealDeployResult(Boolean isDeployOK) {
		if (isDeployOK) {
			logger.info("deploy succeed ");
		} else {
			logger.info("deploy failed ");
			throw new LegoCheckedException(630006L);
		}
	}

	/**
	 * Appends the service step only when both conditions hold; otherwise it leaves cmdParams
	 * unchanged.
	 */
	private void enterServiceView(Boolean withServiceViewCustomService, List<CmdParam> cmdParams, ZoneServiceForm form) {
		//只有支持业务视图才进入业务视图
		if (withServiceViewCustomService) {
			//业务为DEFAULT时,不需要进入子业务
			if (!"DEFAULT".equals(form.getProtocol())) {
				CmdParam serviceView = new CmdParam();
				serviceView.setCmdID("service");
				serviceView.getParams().put("serviceName", form.getServiceName());
				cmdParams.add(serviceView);
			}
		}
	}

	private String getAttackTypeMode(ManualDefendForm form) {
		// Returns null when attackTypeInfoService has no entry for the form, and callers pass that
		// null on into command parameters.
		AttackTypeInfoForm info = attackTypeInfoService.getAttackTypeInfo(form);
		if (null == info) {
			return null;
		}
		return info.getMode();
	}

	private String getAttackTypeStr(ManualDefendForm form) {
		// Performs its own lookup, independent of getAttackTypeMode, and also yields null when
		// there is no entry.
		AttackTypeInfoForm info = attackTypeInfoService.getAttackTypeInfo(form);
		if (null == info) {
			return null;
		}
		return info.getAttackTypeStr();
	}




	@Override
	public void undeployDynamicBlacklist(DynamicBlacklistForm form) {
		// Mirrors deployDynamicBlacklist: the same null-form return, zone addressing, locking and
		// error codes, but it uses the del_blacklist command ids.
		if (null == form) {

			return;
		}

		List<String> cmds = null;
		List<CmdParam> cmdParams = new ArrayList<>();

		CmdParam sys = new CmdParam();
		sys.setCmdID("system");
		cmdParams.add(sys);

		ZoneInfoForm zoneInfo = getZoneInfo(form.getZoneId());
		if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
			CmdParam zone = new CmdParam();
			zone.setCmdID("zone");
			zone.getParams().put("default", "default");
			cmdParams.add(zone);
		}else{
			CmdParam zone = new CmdParam();
			zone.setCmdID("zone");
			zone.getParams().put("zoneName", zoneInfo.getZoneName());
			cmdParams.add(zone);
		}

		CmdParam blacklist = new CmdParam();
		if (IPUtil.isIpv6(form.getIp())) {
			blacklist.setCmdID("del_blacklist_ipv6");
		} else {
			blacklist.setCmdID("del_blacklist");
		}

		// Uses the same protocol, ip and positive-only port parameters as the add path, but sends
		// no timeout.
		blacklist.getParams().put("protocol", String.valueOf(form.getProtocol()));
		blacklist.getParams().put("ip", form.getIp());
		if (form.getPort() > 0) {
			blacklist.getParams().put("port", String.valueOf(form.getPort()));
		}
		cmdParams.add(blacklist);

		Boolean isLockOK = VsmUtil.getInstance().lock(form.getDeviceId());
		try {
			if (!isLockOK) {
				logger.error("failed to lock device :"+ form.getDeviceId());
				throw new LegoCheckedException(630007L);
			} else {
				CommandAPI tool = new CommandAPI();
				String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(form.getDeviceId());
				cmds = tool.doTranslate(cmdFileDir, "dynamic_defend", cmdParams);
				List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId(), cmds);
				Boolean isDeployOK = VsmUtil.getInstance().checkCmdResult(cmdResult);
				if (!isDeployOK) {
					// On failure the device output is logged after newlines are replaced, then
					// 630006 is thrown.
					logger.info("deploy failed " + this.getcleanedMessage(cmdResult.toString()));
					throw new LegoCheckedException(630006L);
				} else {
					logger.info("deploy succeed ");
				}
			}
		} catch (LegoCheckedException legoException) {
			logger.error(legoException.getMessage());
			throw legoException;

		} catch (Exception e) {
			// As in the add path, any other exception is wrapped in a LegoCheckedException and
			// rethrown, so the caller always sees the failure.
			logger.error(e.getMessage());
			throw new LegoCheckedException(630006L, e);
		} finally {
			if (isLockOK) {
				Locker.getInstance().unlock(form.getDeviceId(), 1);
			}
		}
	}

	@Override
	public void addFingerPrint2Zone(Long zoneId, Long deviceId) {

	}

	@Override
	public ZoneServiceForm getZoneServiceFormByProtocolAndPort(Long zoneId, String deviceIp, Integer protocol, Integer port) {
		Map<String, String> queryMap = new HashMap<>();
		Long deviceId = this.aticDeviceService.getMoidByIP(deviceIp);
		queryMap.put("zoneId", String.valueOf(zoneId));
		queryMap.put("deviceId", String.valueOf(deviceId));

		String protocolStr = "";
		switch (protocol)
		{
			case 1 :
				protocolStr = "TCP";
				break;
			case 2 :
				protocolStr = "UDP";
				break;
			case 3 :
				protocolStr = "HTTP";
				break;
			default:
				break;
		}

		queryMap.put("protocol", protocolStr);
		ZoneServiceForm result = null;
		try
		{
			Paging page = zoneService.queryByPage(queryMap, 0, Integer.MAX_VALUE);

			List<ZoneServiceForm> form = page.getData();
			// portList is split on ';' and the loop does not stop at a match, so the last matching
			// service wins; for port 443, a service with "80;443" matches. A non-numeric entry or
			// a null port throws into the catch, which logs it and returns whatever match was
			// found so far, or null.
			for (ZoneServiceForm each : form) {

				for (String eachPortStr : each.getPortList().split(";")) {
					if (Integer.parseInt(eachPortStr) == port) {
						result = each;
					}
				}
			}
		}
		catch (Exception e)
		{
			logger.error(e.getMessage());
		}
		return result;
	}





	@Override
	public Map<Long, String> getUserDefDnsTypeCode(Long deviceId, Long zoneId, Long bizId) {
		Long all = 0L;
		logger.info("bizId is: " + bizId);
		Map<Long, String> result = new HashMap<Long, String>();
		if (bizId.equals(all))
		{
			Map<Long, String> defDnsType = getDefBizDnsType(deviceId, zoneId);
			Map<Long, String> dnsDnsType = getDnsBizDnsType(deviceId, zoneId);

			result.putAll(defDnsType);
			result.putAll(dnsDnsType);

		}
		else
		{
			// For a specific service only that service's DNS policy is used; when there is none,
			// the map stays empty.
			DnsDefendPolicyForm dnsForm = dnsDefendPolicyService.queryByServiceId(bizId);
			if (dnsForm != null) {
				List<DnsStatisticItem> items = dnsForm.getDnsStatisticItems();
				for (DnsStatisticItem item : items) {
					result.put((long)item.getStasticTypeCode(), item.getDnsItemName());
				}
			}
		}

		return result;
	}

	/**
	 * The query has no protocol filter, so it takes the DNS policy of whichever service
	 * queryByPage returns first for this zone and device. It relies on getCount() > 0 meaning the
	 * data list is not empty.
	 */
	private Map<Long, String> getDnsBizDnsType(Long deviceId, Long zoneId) {
		Map<Long, String> result = new HashMap<Long, String>();
		Map<String, String> dnsQueryMap = new HashMap<>();
		dnsQueryMap.put("zoneId", zoneId.toString());
		dnsQueryMap.put("deviceId", deviceId.toString());


		Paging dnsPage = zoneService.queryByPage(dnsQueryMap, 0, Integer.MAX_VALUE);
		List<ZoneServiceForm> servicesResult = dnsPage.getData();

		if (dnsPage.getCount()>0)
		{
			DnsDefendPolicyForm dnsForm = dnsDefendPolicyService.queryByServiceId(servicesResult.get(0).getPkid());
			if (dnsForm != null) {
				result = new HashMap<Long, String>();
				List<DnsStatisticItem> items = dnsForm.getDnsStatisticItems();
				for (DnsStatisticItem item : items) {
					result.put((long)item.getStasticTypeCode(), item.getDnsItemName());
				}
			}

		}
		return result;
	}

	/**
	 * Like getDnsBizDnsType, but limited to services whose protocol is DEFAULT. It returns an
	 * empty map when there is no such service or no DNS policy for it.
	 */
	private Map<Long, String> getDefBizDnsType(Long deviceId, Long zoneId) {
		Map<Long, String> result = new HashMap<Long, String>();
		//获取dns的默认业务
		Map<String, String> defQueryMap = new HashMap<>();
		defQueryMap.put("zoneId", zoneId.toString());
		defQueryMap.put("deviceId", deviceId.toString());
		defQueryMap.put("protocol", "DEFAULT");
		Paging defPage = zoneService.queryByPage(defQueryMap, 0, Integer.MAX_VALUE);
		List<ZoneServiceForm> servicesResult = defPage.getData();


		if (defPage.getCount()>0)
		{
			DnsDefendPolicyForm dnsForm = dnsDefendPolicyService.queryByServiceId(servicesResult.get(0).getPkid());
			if (dnsForm != null) {
				result = new HashMap<Long, String>();
				List<DnsStatisticItem> items = dnsForm.getDnsStatisticItems();
				for (DnsStatisticItem item : items) {
					result.put((long)item.getStasticTypeCode(), item.getDnsItemName());
				}
			}
		}
		return result;
	}


	public FilterUnDeployCtrl getFilterUnDeployCtrl() {
		return filterUnDeployCtrl;
	}

	public void setFilterUnDeployCtrl(FilterUnDeployCtrl filterUnDeployCtrl) {
		this.filterUnDeployCtrl = filterUnDeployCtrl;
	}


	public IFilterService getFilterService() {
		return filterService;
	}

	public void setFilterService(IFilterService filterService) {
		this.filterService = filterService;
	}


	public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
		return filterDeviceZoneInfoDao;
	}

	public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
		this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
	}

    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    @Override
	public List<FilterDeviceZoneStatusForm> getByFilterId(Long filterIds) {
		return filterDeviceZoneStatusService.getByFilterId(filterIds);
	}


	@Override
	public Map<Long, Set<Long>> doDeployWithFilter(Long filterIds, Long progressBarId, ProgressBar progressBar, Long adminId, List<Long> deleteDeviceIds, Boolean isGlobalApplyFilter) {
		return filterDeployService.doDeployWithFilter(filterIds, progressBarId, progressBar, adminId, deleteDeviceIds, isGlobalApplyFilter);
	}

	@Override
	public void doDeployWithZone(List<Long> zoneIdList, Long progressBarId, ProgressBar progressBar, Long adminId) {
		filterDeployService.doDeployWithZone(zoneIdList, progressBarId, progressBar, adminId);
	}

	@Override
	public void doUnDeployWithFilter(List<Long> filterIdList, Long progressBarId, ProgressBar progressBar, Long adminUserId) {
		filterUnDeployCtrl.doUnDeployWithFilter(filterIdList, progressBarId, progressBar, adminUserId);
	}

	/**
	 * Builds a 17-digit timestamp used to make filter names unique. hh is the hour on a 12-hour
	 * clock (01 to 12) with no AM/PM marker. A new SimpleDateFormat is created per call because
	 * that class is not thread-safe.
	 */
	private String getCurrentTimeString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		return sdf.format(new Date());
	}

	@Override
	public void addBlackListItems(List<ZoneBlacklistForm> blacklistForms) {
		// The zone id and the protocol are both read from the first form and applied to every
		// entry, so the list must not be empty.
		Long zoneId = blacklistForms.get(0).getZoneId();
		// Fails with 631035 when the zone already holds 30 or more distinct filters.
		if (isTooMuchFilter(zoneId))
		{
			logger.error("zone filter (blacklist from pcap) number cannot be more than 20. zoneId= " + zoneId);
			throw new LegoCheckedException(631035L);
		}

		FilterForm filterForm = new FilterForm();
		filterForm.setFilterId(filterService.calculationFilterId());
		filterForm.setFilterName("Blacklist" + getCurrentTimeString());
		filterForm.setDeviceType("AntiDDoS");
		filterForm.setFilterAction(4);
		filterForm.setFilterMode(1);
		List<Long> zoneIdList = new ArrayList<Long>();
		zoneIdList.add(zoneId);
		filterForm.setZoneIdList(zoneIdList);
		// The protocol is lower-cased and "all" maps to filter type "ip", so "TCP" gives "tcp" and
		// "ALL" gives "ip".
		String protocol = blacklistForms.get(0).getProtocol().toLowerCase(Locale.ENGLISH);
		filterForm.setFilterType(protocol.equals("all") ? "ip" : protocol);

		filterForm.setDirection(1);


        List<HttpFilterForm> filterFormList = new ArrayList<HttpFilterForm>();
        // Each form adds a source-ip entry. It also adds a destination-port entry unless the
        // protocol is all, icmp or icmpv6. contains relies on HttpFilterForm.equals to drop
        // repeats, such as two entries that share port 80.
        for (ZoneBlacklistForm form:blacklistForms) {
            HttpFilterForm sourceIp = new HttpFilterForm();
            sourceIp.setFilterKey("source-ip");
            sourceIp.setFilterContent(form.getIpAndMask());
            if (!filterFormList.contains(sourceIp))
            {
                filterFormList.add(sourceIp);
            }
            if (!protocol.equals("all") && !protocol.equals("icmp") && !protocol.equals("icmpv6"))
            {
                HttpFilterForm port = new HttpFilterForm();
                port.setFilterKey("destination-port");
                // For port-bearing protocols, each form must have a non-null port, because
                // toString is called on it.
                port.setFilterContent(form.getPort().toString());
                if (!filterFormList.contains(port))
                {
                    filterFormList.add(port);
                }
            }
        }
        filterForm.setHttpFilterFormList(filterFormList);

		// Throws 631041 when isFilterExist finds a matching filter of the same type in the zone.
		if (isFilterExist(zoneId, filterForm))
		{
			logger.error("filter (blacklist from pcap) already exist. zoneId= " + zoneId);
			throw new LegoCheckedException(631041L);
		}

		// The zone's policy-apply record is handed to create together with the form.
		ZonePolicyApplyInfo info = userPolicyApplyDao.getByZoneId(zoneId);
		filterService.create(filterForm, info);
	}

	private String toHexString(String s)
    {
        String str = "\\x";
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        for (int i=0; i+2<=s.length(); i+=2)
        {
            sb.append(s.charAt(i)).append(s.charAt(i+1));
            sb = sb.append("\\x");
        }
        str = sb.toString();
        str = str.substring(0, str.lastIndexOf("\\x"));
        return str;
    }

	private boolean isSupportedFingerContentSupportVersion(Long deviceId) {
		// Evaluated once per fingerprint entry inside the loops below; true means content is sent
		// as given rather than converted by toHexString.
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
		Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
		return supportAttr.contains("isFingerContentSupportVersion");
	}


    @Override
	public Integer addZoneFingerItem(Long zoneId, Long deviceId, ZoneFingerPrintForm form, String fingerName) {
		if (isTooMuchFilter(zoneId))
		{
			logger.error("zone filter (fingerprint from pcap) number cannot be more than 20. zoneId= " + zoneId);
			return 630134;
		}

		FilterForm filterForm = new FilterForm();
		filterForm.setFilterId(filterService.calculationFilterId());
		// A null or empty fingerName is replaced with "fingerprint" plus the current timestamp.
		if(AticUtil.isNull(fingerName)){
			fingerName = "fingerprint" + getCurrentTimeString();
		}
		filterForm.setFilterName(fingerName);
		filterForm.setFilterAction(3);
		filterForm.setDeviceType("AntiDDoS");
		filterForm.setFilterMode(1);
		List<Long> zoneIdList = new ArrayList<Long>();
		zoneIdList.add(zoneId);
		filterForm.setZoneIdList(zoneIdList);
		// This overload upper-cases the protocol and maps IPV4 to IP, so "tcp" becomes "TCP"; the
		// three-argument overload lower-cases instead.
		String protocol = form.getProtocol().toUpperCase(Locale.ENGLISH);
		filterForm.setFilterType(protocol.equals("IPV4") ? "IP" : protocol);
		StringBuffer sb = new StringBuffer();
		// offset and content are parallel ';'-separated lists, and content needs at least as many
		// entries as offset or indexing fails.
		String[] offset = form.getOffset().split(";");
		String[] content = form.getContent().split(";");
		// Each entry becomes offset, content, length and eight spaces. On a device without the
		// capability, offset "0;4" with content "1a2b;ff" gives "0 \x1a\x2b 2        4 \xff 1
		// ".
		for (int i = 0; i < offset.length; i ++)
		{
			sb.append(offset[i]);
			sb.append(' ');
			if (this.isSupportedFingerContentSupportVersion(deviceId)) {
				sb.append(content[i]);
			} else {
				sb.append(toHexString(content[i]));
			}
			sb.append(' ');
			// The length is content.length() / 2, the count of hex pairs, so "1a2b" yields 2.
			sb.append(content[i].length() / 2);
			sb.append("        ");
		}
		List<HttpFilterForm> filterFormList = new ArrayList<HttpFilterForm>();
		HttpFilterForm fingerprint = new HttpFilterForm();
		fingerprint.setFilterKey("fingerprint");
		fingerprint.setFilterContent(sb.toString());
		filterFormList.add(fingerprint);
		filterForm.setHttpFilterFormList(filterFormList);

		filterForm.setDirection(1);

		if (isFilterExist(zoneId, filterForm))
		{
			logger.error("filter (fingerprint from pcap) already exist. zoneId= " + zoneId);
			return 630133;
		}

		ZonePolicyApplyInfo info = userPolicyApplyDao.getByZoneId(zoneId);
		// The new id is stored in the filterId field instead of being deployed here.
		filterId = filterService.create(filterForm, info);
		return 0;
	}


	@Override
	public Integer addZoneFingerItem(Long zoneId, Long deviceId, ZoneFingerPrintForm form) {
		if (isTooMuchFilter(zoneId))
		{
			logger.error("zone filter (fingerprint from pcap) number cannot be more than 20. zoneId= " + zoneId);
			return 630134;
		}

		FilterForm filterForm = new FilterForm();
		filterForm.setFilterId(filterService.calculationFilterId());
		filterForm.setFilterName("fingerprint" + getCurrentTimeString());
		filterForm.setFilterAction(3);
		filterForm.setDeviceType("AntiDDoS");
		List<Long> zoneIdList = new ArrayList<Long>();
		zoneIdList.add(zoneId);
		filterForm.setZoneIdList(zoneIdList);
		String protocol = form.getProtocol().toLowerCase(Locale.ENGLISH);
		filterForm.setFilterType(protocol.equals("ipv4") ? "ip" : protocol);
		StringBuffer sb = new StringBuffer();
		String[] offset = form.getOffset().split(";");
		String[] content = form.getContent().split(";");
		for (int i = 0; i < offset.length; i ++)
		{
			sb.append(offset[i]);
			sb.append(' ');
			if (this.isSupportedFingerContentSupportVersion(deviceId))
			{
				sb.append(content[i]);
			}
			else
			{
				sb.append(toHexString(content[i]));
			}
			sb.append(' ');
			// The length is the full character count, so "1a2b" yields 4 here, not 2.
			sb.append(content[i].length());
			sb.append("        ");
		}
		List<HttpFilterForm> filterFormList = new ArrayList<HttpFilterForm>();
		HttpFilterForm fingerprint = new HttpFilterForm();
		fingerprint.setFilterKey("fingerprint");
		fingerprint.setFilterContent(sb.toString());
		filterFormList.add(fingerprint);
		filterForm.setHttpFilterFormList(filterFormList);

		filterForm.setDirection(1);

		if (isFilterExist(zoneId, filterForm))
		{
			logger.error("filter (fingerprint from pcap) already exist. zoneId= " + zoneId);
			return 630133;
		}

		// filterId is a local here, so concurrent calls on this object keep their own value.
		Long filterId = filterService.create(filterForm);
		// Deploys only this filter, with no progress bar or admin id and isGlobalApplyFilter
		// false.
		Map<Long, Set<Long>> resultMap = doDeployWithFilter(filterId, null, null, null, null, false);
		// The deploy state checked is zone-wide, not limited to this filter. The first failed
		// entry's errorMsgKey, with "lego.err." removed, becomes the return code, e.g.
		// "lego.err.630006" gives 630006. A key that is not numeric after stripping throws
		// NumberFormatException.
		if (resultMap != null && !resultMap.isEmpty()){
			List<ZoneDeviceDeployStatusForm>  zoneDeviceDeployStatusFormList = zonePolicyMgrService.queryDeployResultByZoneId(zoneId);
			if (zoneDeviceDeployStatusFormList != null && !zoneDeviceDeployStatusFormList.isEmpty()){
				int j = zoneDeviceDeployStatusFormList.size();
				for (int i = 0; i < j; i++){
					ZoneDeviceDeployStatusForm zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusFormList.get(i);
					if (zoneDeviceDeployStatusInfo.getDeployState() == false){
						String errorMsg = zoneDeviceDeployStatusFormList.get(i).getErrorMsgKey();
						errorMsg = errorMsg.replaceAll("lego.err.", "");
						logger.error("deploy zone filter (fingerprint from pcap) failed. zoneId= " + zoneId);
						return Integer.valueOf(errorMsg);
					}
				}
			}
		}
		// Returns 0 when the deploy map is null or empty, or when every device of the zone reports
		// success.
		return 0;
	}

	private boolean isTooMuchFilter(Long zoneId) {
		// Counts distinct filter ids, so a filter bound to several devices counts once. 30 rows
		// covering 29 ids gives false, and a 30th distinct id gives true.
		List<FilterDeviceZoneInfo> list = filterDeviceZoneInfoDao.queryByZoneId(zoneId);
		Set<Long> filterIdSet = new HashSet<Long>();
		if (list != null && !list.isEmpty()) {
			for (FilterDeviceZoneInfo info : list) {
				filterIdSet.add(info.getFilterId());
			}
		}
		if (filterIdSet.size() >= 30) {
			return true;
		}
		return false;
	}

	/**
	 * check duplicate FilterExist
	 * @param zoneId
	 * @param filterForm
	 * @return false: is not exist; true: is exist
	 */
	private boolean isFilterExist(Long zoneId, FilterForm filterForm) {
		// Collects, without repeats, the ids of the zone's filters whose stored type equals the
		// new form's type; filters of other types are never compared.
		List<Long> filterIdList = new ArrayList<Long>();
		List<FilterDeviceZoneInfo> fdzInfoList = filterDeviceZoneInfoDao.getByZoneId(zoneId);
		if (fdzInfoList != null && !fdzInfoList.isEmpty())
		{
			for (FilterDeviceZoneInfo info : fdzInfoList)
			{
				String type = getFilterType(info.getFilterId());
				if (filterForm.getFilterType().equals(type) && !filterIdList.contains(info.getFilterId()))
				{
					filterIdList.add(info.getFilterId());
				}
			}
		}

		// Loads every key/content row of those filters into one list, so later matches may come
		// from different filters.
		List<HttpFilterInfo> filterInfoList = new ArrayList<HttpFilterInfo>();
		for (Long filterIds : filterIdList)
		{
			List<HttpFilterInfo> tempList = httpFilterDao.queryByFilterId(filterIds);
			filterInfoList.addAll(tempList);
		}
		boolean isDestinationPortExist = false;
		boolean isSourceIpExist = false;
		boolean isFingerprintExist = false;

		// Each new entry is compared to the pooled rows by key and exact content text; a match
		// only sets a flag and does not stop the outer loop.
		for (HttpFilterForm form : filterForm.getHttpFilterFormList())
		{
			if (form.getFilterKey().equals("destination-port"))
			{
				for (HttpFilterInfo info : filterInfoList)
				{
					if (form.getFilterKey().equals(info.getFilterKey())
							&& form.getFilterContent().equals(info.getFilterContent()))
					{
						isDestinationPortExist = true;
						break;
					}
				}
			}
			if (form.getFilterKey().equals("source-ip"))
			{
				for (HttpFilterInfo info : filterInfoList)
				{
					if (form.getFilterKey().equals(info.getFilterKey())
							&& form.getFilterContent().equals(info.getFilterContent()))
					{
						isSourceIpExist = true;
						break;
					}
				}
			}
			if (form.getFilterKey().equals("fingerprint"))
			{
				for (HttpFilterInfo info : filterInfoList)
				{
					if (form.getFilterKey().equals(info.getFilterKey())
							&& form.getFilterContent().equals(info.getFilterContent()))
					{
						isFingerprintExist = true;
						break;
					}
				}
			}
		}

		// A duplicate means a source-ip match plus a destination-port match, which may come from
		// two separate filters, or any fingerprint match. A blacklist form with no
		// destination-port entry (all, icmp, icmpv6) can never match here.
		if (isDestinationPortExist && isSourceIpExist)
		{
			logger.info("destinationPort & sourceIp already exist.");
			return true;
		}
		if (isFingerprintExist)
		{
			logger.info("fingerprint already exist.");
			return true;
		}
		return false;
	}

	private String getFilterType(Long filterIds) {
		// A missing filter record yields "", which equals the form's type only when that type is
		// also empty.
		FilterInfo filterInfo = filterDao.get(filterIds);
		if (null != filterInfo) {
			return filterInfo.getFilterType();
		}
		return "";
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return this.aticDeviceService;
	}

	// clears all dynamic defend entries of the zone on the device
	@Override
	public void undeployAllDynamicBlacklist(Long zoneId, Long deviceId){
		// Builds the sequence system, diagnose, clear and runs it under the same lock, translation
		// and error handling as the per-entry methods, with no form to validate.
		List<String> cmds = null;
		List<CmdParam> cmdParams = new ArrayList<>();

		CmdParam sys = new CmdParam();
		sys.setCmdID("system");
		cmdParams.add(sys);
		
		CmdParam diagnose = new CmdParam();
		diagnose.setCmdID("diagnose");
		cmdParams.add(diagnose);

		ZoneInfoForm zoneInfo = getZoneInfo(zoneId);
		// The clear step addresses the zone by the same rule as the zone step elsewhere: the
		// default parameter for a default-type zone, otherwise the stored zone name.
		if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
			CmdParam zone = new CmdParam();
			zone.setCmdID("clear");
			zone.getParams().put("default", "default");
			cmdParams.add(zone);
		}else{
			CmdParam zone = new CmdParam();
			zone.setCmdID("clear");
			zone.getParams().put("zoneName", zoneInfo.getZoneName());
			cmdParams.add(zone);
		}

		Boolean isLockOK = VsmUtil.getInstance().lock(deviceId);
		try {
			if (!isLockOK) {
				// Unlike the other methods, it throws 630007 without logging first; the catch
				// below logs the exception message.
				throw new LegoCheckedException(630007L);
			} else {
				CommandAPI tool = new CommandAPI();
				String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
				cmds = tool.doTranslate(cmdFileDir, "dynamic_defend", cmdParams);
				List<String> cmdResult = CmdUtil.execCmds(deviceId, cmds);
				Boolean isDeployOK = VsmUtil.getInstance().checkCmdResult(cmdResult);
				if (!isDeployOK) {
					logger.info("deploy failed " + this.getcleanedMessage(cmdResult.toString()));
					throw new LegoCheckedException(630006L);
				} else {
					logger.info("deploy succeed ");
				}
			}
		} catch (LegoCheckedException legoException) {
			logger.error(legoException.getMessage());
			throw legoException;
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new LegoCheckedException(630006L, e);
		} finally {
			if (isLockOK) {
				Locker.getInstance().unlock(deviceId, 1);
			}
		}
	}

}
