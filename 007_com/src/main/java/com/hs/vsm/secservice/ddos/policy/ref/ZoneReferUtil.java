/*
 * A static helper that fetches named services from the ServiceContext singleton and returns them,
 * plus a few calls that fetch a service and pass their arguments straight to it. Most getters call
 * ServiceContext.getInstance() and ask for a bean by a string key and an interface type. Some
 * return null when the context is missing, two throw LegoCheckedException when the service is
 * missing, and the rest use the context without a check. Third-party divert, blackhole and packet
 * services take two steps: first the ThirdServiceFactory comes from the context, then the service
 * is fetched from it by name. Small pure helpers turn a protocol code into text, work out subnet
 * start and end addresses, and join names with commas.
 */
package com.hs.vsm.secservice.ddos.policy.ref;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.bis.service.IBlackListService;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.bis.service.IServiceLearningService;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.IFWDefenceAbnormalParentService;
import com.huawei.atic.policy.third.service.IDelBlackholeScheduler;
import com.huawei.atic.policy.third.service.IDelDivertScheduler;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields, so nothing is cached between calls; every lookup asks
 * ServiceContext.getInstance() again and returns whatever is registered under its key at that
 * moment.
 */
public final class ZoneReferUtil {
	
	/**
	 * The private constructor stops the class from being instantiated; every member is static and
	 * is called as ZoneReferUtil.method().
	 */
	private ZoneReferUtil(){}

	/**
	 * 获取安全域采集器RMI代理服务对象
	 * 
	 * @return
	 */
	public static IZoneCollectorRmiProxyService getZoneCollectorRmiProxyService() {
		// This getter guards most fully: a null context and a null lookup result both leave
		// service at null, so callers must check the return value rather than expect an exception.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneCollectorRmiProxyService service = null;
		if (serviceContext != null) {
			// The lookup result is held as Object and is cast only after the null check passes.
			Object obj = serviceContext.getService("zoneCollectorRmiProxyService",
					IZoneCollectorRmiProxyService.class);
			if (obj != null) {
				service = (IZoneCollectorRmiProxyService) obj;
			}
		}
		return service;
	}

	/**
	 * 获取VPN设备服务对象
	 * 
	 * @return
	 */
	public static IVpnDeviceService getVpnDeviceService(){
		// The context is used without a null check, so a missing context raises a
		// NullPointerException here instead of giving a null return; most of the plain getters
		// below follow the same pattern.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IVpnDeviceService service = serviceContext.getService(
						"vpnDeviceService",IVpnDeviceService.class);
		return service;
	}
	/**
	 * 获取DDoS设备能力服务对象
	 * 
	 * @return
	 */
	public static IDdosDevCapabilityService getDdosDevCapabilityService(){
		ServiceContext serviceContext = ServiceContext.getInstance();
		IDdosDevCapabilityService service = serviceContext.getService(
						"ddosDevCapabilityService",IDdosDevCapabilityService.class);
		return service;
	}

	/**
	 * 查询所有的设备
	 * 
	 * @param user
	 * @return
	 */
	public static List<AticDevice> getAllDevice(User user) {
		// Gets the device service through getFirewallService, whose bean key is aticDeviceService,
		// and asks only for the devices linked to the given user's ID.
		IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
		// user must be non-null, since getUserID() is called on it directly; the service's list is
		// returned as received.
		List<AticDevice> deviceList = mgr.getAntiDDoSDevice(user.getUserID());
		return deviceList;
	}
	
	/**
	 * 获取 基线服务对象
	 * 
	 * @return
	 */
	public static IBaseLineService getBaselineService(){
		// Paired with getBaselineDataService below; the two differ only in bean key and returned
		// type.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IBaseLineService baselineService = serviceContext.getService(
						"baselineService",IBaseLineService.class);
		return baselineService;
	}
	
	/**
	 * 获取 基线数据服务对象
	 * 
	 * @return
	 */
	public static IBaselineDataService getBaselineDataService(){
		ServiceContext serviceContext = ServiceContext.getInstance();
		IBaselineDataService baselineDataService = serviceContext.getService(
						"baselineDataService",IBaselineDataService.class);
		return baselineDataService;
	}
	
	/**
	 * 获取安全域策略下发服务对象
	 * 
	 * @return
	 */
	public static IZonePolicyApplyService getZonePolicyService(){
		// The method is named getZonePolicyService, but the bean key and returned type are
		// zonePolicyApplyService and IZonePolicyApplyService; lookups depend on the key string.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZonePolicyApplyService zonePolicyApplyService = serviceContext.getService(
						"zonePolicyApplyService",IZonePolicyApplyService.class);
		return zonePolicyApplyService;
	}

	/**
	 * 获取VPN同步
	 * 
	 * @return
	 */
	public static IVpnService getVpnSynchronizeService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		// The bean key is vpnServiceImpl rather than a name built from the method, so renaming the
		// registered bean means editing this string.
		IVpnService vpnSynchronizeService = serviceContext.getService("vpnServiceImpl",
				IVpnService.class);
		return vpnSynchronizeService;
	}
	
	/**
	 * 获取攻击数据服务对象
	 * 
	 * @return
	 */
	public static IAttackDataService getAttackDataService(){
		// getAttackDataList and modifyAttackDatas both get their service through this getter
		// instead of doing their own lookup.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IAttackDataService attackDataService = serviceContext.getService(
						"attackDataService",IAttackDataService.class);
		return attackDataService;
	}
	/**
	 * 获取安全域下的设备对象
	 * 
	 * @return
	 */
	public static IZoneDeviceService getZoneDeviceService(){
		// getZoneDeviceNamesByZoneId also uses this getter to list the devices attached to a zone.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneDeviceService zoneDeviceService = serviceContext.getService(
						"zoneDeviceService",IZoneDeviceService.class);
		return zoneDeviceService;
	}
	
	
	/**
	 * 获取安全域下的设备下发信息
	 * 
	 * @return
	 */
	public static IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService(){
		// Returns the per-device deploy-status service for zones, looked up under
		// zoneDeviceDeployStatusService with no context guard.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = serviceContext.getService(
						"zoneDeviceDeployStatusService",IZoneDeviceDeployStatusService.class);
		return zoneDeviceDeployStatusService;
	}
	
	/**
	 * 获取特征库安全域推送状态接口
	 * 
	 * @return
	 */
	public static IZoneFeatureStatusService getZoneFeatureStatusService(){
		// Looked up under zoneFeatureStatusService; returns the interface that reports push status
		// per zone.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneFeatureStatusService zoneFeatureStatusService = serviceContext.getService(
						"zoneFeatureStatusService",IZoneFeatureStatusService.class);
		return zoneFeatureStatusService;
	}
	
	/**
	 * 根据设备ID查询设备
	 * 
	 * @param id
	 * @return
	 */
	public static AticDevice getDevice(Long id) {
		// The id is passed to getDeviceByMoid, and getZoneDeviceNamesByZoneId calls this once for
		// each device in a zone.
		IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
		AticDevice device = mgr.getDeviceByMoid(id);
		return device;
	}
	/**
	 * 根据设备IP查询设备
	 * 
	 * @param ip
	 * @return
	 */
	public static AticDevice getDeviceByIp(String ip) {
		IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
		// The address string goes to the device service without any validation or normalisation
		// here.
		AticDevice device = mgr.getDeviceByIp(ip);
		return device;
	}
	
	/**
	 * 获取攻击记录列表
	 * 
	 * @param queryMap
	 * @return
	 */
	public static Paging getAttackDataList(Map<String,Object> queryMap) {
		IAttackDataService attackDataService = ZoneReferUtil.getAttackDataService();
		Paging page = null;
		// queryMap is passed on as is; the attack data service, not this method, reads its paging
		// and filter keys.
		page = attackDataService.getAttackData(queryMap);
		return page;
	}
	
	/**
	 * 获取黑名单列表
	 * 
	 * @param queryMap
	 * @return
	 */
	public static Paging getBlackList(Map<String,String> queryMap) {
		// Unlike the other blacklist helpers below, this one does not check the context for null
		// before using it.
		ServiceContext context = ServiceContext.getInstance();
		IBlackListService blackListService = context.getService(
			    "blackListService",IBlackListService.class);
		Paging page = blackListService.getBlackListData(queryMap);
		return page;
	}
	
	/**
	 * 启动黑名单
	 * 
	 * @param inputStr
	 * @param deviceIp
	 */
	public static void  startBlackListService(String inputStr, String deviceIp) {
		ServiceContext context = ServiceContext.getInstance();
		IBlackListService blackListService = null;
		// When no context exists the call does nothing and returns normally, so the caller gets no
		// sign that the blacklist was not started.
		if(context != null ){
			blackListService = context.getService(
				    "blackListService",IBlackListService.class);
			blackListService.startupService(inputStr, deviceIp);
		}
	}
	
	/**
	 * 停止黑名单
	 * 
	 * @param inputStr
	 * @param deviceIp
	 */
	public static void  stopBlackListService(List<BlackListForm> inputStr, String deviceIp) {
		ServiceContext context = ServiceContext.getInstance();
		IBlackListService blackListService = null;
		// Same silent no-op as startBlackListService when the context is missing; the list of
		// forms and the device IP go to the service untouched.
		if(context != null ){
			blackListService = context.getService(
				    "blackListService",IBlackListService.class);
			blackListService.stopService(inputStr, deviceIp);
		}
	}
	
	/**
	 * 全部停止黑名单
	 * 
	 * @param zoneId
	 * @param deviceIps
	 */
	public static Map<String, Exception> stopAllBlackListService(String zoneId, String deviceIps) {
		ServiceContext context = ServiceContext.getInstance();
		IBlackListService blackListService = null;
	    // Starts as an empty map so that a missing context gives an empty result instead of null;
	    // when the context exists, the service's map replaces it.
	    Map<String, Exception> stopAllService = new HashMap<String, Exception>();
		if(context != null ){
			blackListService = context.getService(
				    "blackListService",IBlackListService.class);
			stopAllService = blackListService.stopAllService(zoneId, deviceIps);
		}
		return stopAllService;
	}
	
	/**
	 * 查询所有黑名单
	 * 
	 * @param queryMap
	 * @return
	 */
	public static List<BlackListForm> getAllBlackList(Map<String,String> queryMap){
		ServiceContext context = ServiceContext.getInstance();
		IBlackListService blackListService = null;
		// Stays null when no context exists, so, unlike stopAllBlackListService, callers of this
		// method must handle a null list.
		List<BlackListForm> allBlackList = null;
		if(context != null){
			blackListService = context
					.getService("blackListService", IBlackListService.class);
			allBlackList = blackListService.getAllBlackList(queryMap);
		}
		return allBlackList;
	}
	
	/**
	 * 获取服务学习服务对象
	 * 
	 * @return
	 */
	public static IServiceLearningService getServiceLearingService(){
		ServiceContext context = ServiceContext.getInstance();
		IServiceLearningService service = null;
		// Returns null when the context is missing, unlike the unguarded getters that would throw
		// instead.
		if(context != null ){
			service = context.getService(
				    "serviceLearningService",IServiceLearningService.class);
		}
		return service;
	}
	
	/**
	 * 获取ATICCommon服务对象
	 * 
	 * @return
	 */
	public static IAticCommonUtilService getAticCommonUtilService(){
		ServiceContext context = ServiceContext.getInstance();
		IAticCommonUtilService service = null;
		if(context != null ){
			service = context.getService(
				    "aticCommonUtilService",IAticCommonUtilService.class);
		}
		return service;
	}
	
	/**
	 * 对攻击数据进行操作
	 * 
	 * @param inputStr
	 * @param collectorIP
	 */
	public static void modifyAttackDatas(String inputStr, String collectorIP) {
		// Looks up the attack data service on each call and passes both strings to it unchanged.
		IAttackDataService attackDataService = ZoneReferUtil.getAttackDataService();
		attackDataService.modifyAttackDatas(inputStr, collectorIP);
	}
	/**
	 * 根据安全域ID查询安全域下各个设备的策略下发状态
	 * 
	 * @param id
	 * @return
	 */
	public static List<ZoneDeviceDeployStatusForm> getDeviceDeployStatus(Long id) {
		// Calls queryDeployResultByZoneId; getDeviceDeployAllStatus below differs only in calling
		// queryDeployAllResultByZoneId for the same zone ID.
		IZonePolicyMgrService mgr = ZoneReferUtil.getZonePolicyMgrService();
		List<ZoneDeviceDeployStatusForm> zoneDeviceDeployStatus = mgr
				.queryDeployResultByZoneId(id);
		return zoneDeviceDeployStatus;
	}
	/**
	 * 根据安全域ID查询安全域下各个设备的全部策略下发状态
	 * 
	 * @param id
	 * @return
	 */
	public static List<ZoneDeviceDeployStatusForm> getDeviceDeployAllStatus(
			Long id) {
		IZonePolicyMgrService mgr = ZoneReferUtil.getZonePolicyMgrService();
		List<ZoneDeviceDeployStatusForm> zoneDeviceDeployStatus = mgr
				.queryDeployAllResultByZoneId(id);
		return zoneDeviceDeployStatus;
	}

	/**
	 * 查询安全域详细信息
	 * 
	 * @param zoneId
	 * @return
	 */
	public static ZoneInfoForm getZoneInfoFrom(Long zoneId) {

		// The zone ID is first turned into its moid, because the security check below takes moids,
		// not zone IDs.
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		// checkUserSecurity takes a list, so the single moid is wrapped in a one-element list.
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		// The check runs before the zone is read, so moving getById above it would load zone data
		// before access is checked; this overload passes no user, while the two-argument one
		// passes the logged-in user explicitly.
		BisUtil.checkUserSecurity(moIdList);
		
		ZoneInfoForm form = null;
		IZoneService userService = getZoneService();
		form = userService.getById(zoneId);
		return form;
	}

	/**
	 * 查询安全域详细信息
	 * 
	 * @param zoneId
	 * @param currentUser
	 *            登陆用户信息
	 * @return
	 */
	public static ZoneInfoForm getZoneInfoFrom(Long zoneId, User currentUser) {

		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		// Same order as the one-argument overload, but the given currentUser is handed to the
		// check, for callers that already hold the logged-in user.
		BisUtil.checkUserSecurity(moIdList, currentUser);
		
		ZoneInfoForm form = null;
		IZoneService userService = getZoneService();
		form = userService.getById(zoneId);
		return form;
	}

	/**
	 * 根据ID查询安全域信息
	 * 
	 * @param id
	 * @return
	 */
	public static ZoneInfoForm getById(Long id) {
		ZoneInfoForm form = null;
		ServiceContext context = ServiceContext.getInstance();
		// Unlike getZoneInfoFrom, this method makes no user security check; it returns null when
		// no context exists, and getZoneService then does its own unguarded lookup.
		if (context != null) {
			IZoneService userService = getZoneService();
			form = userService.getById(id);
		}
		return form;
	}
	
	/**
	 * 获取导入导出服务对象
	 * 
	 * @return
	 */
	public static IImportAndExportService getImportAndExportService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		// Returns the general import/export service; getZoneImportAndExportService below returns
		// the separate XML-based zone variant under another key.
		IImportAndExportService importAndExportService = serviceContext.
						getService("importAndExportService",
								IImportAndExportService.class);
		return importAndExportService;
	}
	
	/**
	 * 获取导入导出服务对象
	 * 
	 * @return
	 */
	public static IZoneImportAndExportXmlService getZoneImportAndExportService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneImportAndExportXmlService zoneImportAndExportXmlService = serviceContext.
						getService("zoneImportAndExportXmlService", 
								IZoneImportAndExportXmlService.class);
		return zoneImportAndExportXmlService;
	}

	/**
	 * 获取安全域服务对象
	 * 
	 * @return
	 */
	public static IZoneServiceService getZoneServiceService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneServiceService zoneServiceService = serviceContext.getService("zoneServiceService",
				IZoneServiceService.class);
		return zoneServiceService;
	}

	/**
	 * 获取安全域策略管理服务对象
	 * 
	 * @return
	 */
	public static IZonePolicyMgrService getZonePolicyMgrService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZonePolicyMgrService zonePolicyMgrService = serviceContext.getService("zonePolicyMgrService",
				IZonePolicyMgrService.class);
		return zonePolicyMgrService;
	}

	/**
	 * Looks up the foundDefaultIdService bean in one chained expression, using the instance from
	 * getInstance directly.
	 */
	public static IFoundDefaultIdService getFoundDefaultIdService() {
		IFoundDefaultIdService foundDefaultIdService = ServiceContext
				.getInstance().getService("foundDefaultIdService",
						IFoundDefaultIdService.class);
		return foundDefaultIdService;
	}
	/**
	 * Returns the FaultSeverityRuleService registered as faultSeverityRuleService; the context is
	 * used without a null guard.
	 */
	public static FaultSeverityRuleService getFaultSeverityRuleService() {
		ServiceContext context = ServiceContext.getInstance();
		FaultSeverityRuleService service = context.getService(
			    "faultSeverityRuleService",FaultSeverityRuleService.class);
		return service;
	}

	/**
	 * 获取公共工具服务对象
	 * 
	 * @return
	 */
	public static ICommonUtilService getCommonUtilService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		// getDdosVersion goes through this getter to reach the DDoS version query.
		return serviceContext.getService("commonUtilService", ICommonUtilService.class);
	}

	/**
	 * 获取IP地址段地址端服务对象
	 * 
	 * @return
	 */
	public static IIpDomainService getIpDomainService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("ipDomainService", IIpDomainService.class);
	}
	
	/**
	 * 获取过滤设备下规则服务对象
	 * 
	 * @return
	 */
	public static IFilterService getFilterService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("filterService", IFilterService.class);
	}
	
	/**
	 * 获取过滤设备下NP规则服务对象
	 * 
	 * @return
	 */
	public static INpFilterService getNPFilterService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("npFilterService", INpFilterService.class);
	}
	
	/**
	 * 获取过滤设备下HTTP规则服务对象
	 * 
	 * @return
	 */
	public static IHttpFilterService getHttpFilterService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("httpFilterService", IHttpFilterService.class);
	}
	
	/**
	 * 获取地理位置IP地址服务对象，服务不存在时抛出异常
	 * 
	 * @return
	 */
	public static ILocationIpService getLocationIpService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		ILocationIpService locationIpService = serviceContext
				.getService("locationIpService", ILocationIpService.class);
		// A missing location IP service is turned into a LegoCheckedException carrying code
		// 570506L, so callers never get null from this getter.
		if (null == locationIpService){
			// The method declares no throws clause, so by Java's rules this exception type must be
			// unchecked for the code to compile; callers are not forced to catch it.
			throw new LegoCheckedException(570506L);
		}
		return locationIpService;
	}
	
	/**
	 * 获取自定义地理位置服务对象，服务不存在时抛出异常
	 * 
	 * @return
	 */
	public static ILocationCustomService getLocationCustomService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		ILocationCustomService locationCustomService =
				serviceContext.getService("locationCustomService",
						ILocationCustomService.class);
		// Uses the same code 570506L as getLocationIpService, so both missing-service cases report
		// the same error to callers.
		if (null == locationCustomService) {
			throw new LegoCheckedException(570506L);
		}
		return locationCustomService;
	}
	
	/**
	 * 获取下发黑白名单服务对象
	 * 
	 * @return
	 */
	public static IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("filterDeviceZoneInfoService", IFilterDeviceZoneInfoService.class);
	}

	/**
	 * 获取下发地址位置服务对象
	 * 
	 * @return
	 */
	public static IZoneIpLocationService getZoneIpLocationService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("zoneIpLocationService",IZoneIpLocationService.class);
	}

	/**
	 * 获取安全域特征库文件服务对象
	 * 
	 * @return
	 */
	public static ILibraryFileService getLibraryFileService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("libraryFileService", ILibraryFileService.class);
	}

	/**
	 * 获取安全域下发黑白名单接口状态服务对象
	 * 
	 * @return
	 */
	public static IFilterDeviceZoneStatusService getFilterDeviceZoneStatusService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("filterDeviceZoneStatusService",
						IFilterDeviceZoneStatusService.class);
	}

	/**
	 * 获取安全域服务学习配置服务对象
	 * 
	 * @return
	 */
	public static IServiceLearningParamService getServiceLearningParamService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		return serviceContext.getService("serviceLearningParamService",
						IServiceLearningParamService.class);
	}

	/**
	 * 拼接批量操作结果中的操作对象名称
	 * @param batchOperationResult  批量操作的结果
	 * @return 所有操作对象名称，每个名称后跟逗号，形如：a,b,c,d,
	 */
	public static String appendOperNameFromBatchOper(
			BatchOperationResult batchOperationResult) {
		// Each target name is followed by a comma, including the last one; no trailing comma is
		// removed, unlike getZoneDeviceNamesByZoneId.
		StringBuffer names = new StringBuffer();
		// batchOperationResult and its getResult() list must be non-null; an empty list returns
		// the empty string.
		for (BatchOperation bo : batchOperationResult.getResult()) {
			// Example: targets named a and b build "a,b,"; a null target name is appended as the
			// text null, as StringBuffer does.
			names.append(bo.getTargetName()).append(',');
		}
		return names.toString();
	}
	/**
	 * 获取防御组服务对象
	 * @return
	 */
	public static IDefendGroupService getDefendGroupService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IDefendGroupService service = serviceContext
				.getService("defendGroupService", IDefendGroupService.class);
		return service;
	}
	/**
	 * 获取设备服务对象
	 * @return
	 */
	public static IAticDeviceService getFirewallService(){
		// Returns the IAticDeviceService registered as aticDeviceService; getAllDevice, getDevice
		// and getDeviceByIp all reach the device service through here.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IAticDeviceService service = serviceContext
				.getService("aticDeviceService", IAticDeviceService.class);
		return service;
	}
	/**
	 * 获取安全域服务
	 * @return
	 */
	public static IZoneService getZoneService(){
		// getZoneInfoFrom and getById both get the zone service through this getter.
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneService service = serviceContext
				.getService("zoneService", IZoneService.class);
		return service;
	}
	/**
	 * 获取安全域北向服务
	 * @return
	 */
	public static IZoneMgrNorthSerice getZoneMgrNorthSerice(){
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneMgrNorthSerice service = serviceContext
				.getService("zoneMgrNorthSerice", IZoneMgrNorthSerice.class);
		return service;
	}
	/**
	 * 获取日志服务
	 * @return
	 */
	public static ISysOptLog getSysOptLog(){
		ServiceContext context = ServiceContext.getInstance();
		// The bean key is sysLogService while the returned type is ISysOptLog.
		ISysOptLog sysOptLog = context.getService("sysLogService",
				ISysOptLog.class);
		return sysOptLog;
	}
	
	/**
	 * 获取集群服务
	 * @return
	 */
	public static IClusterService getClusterService(){
		ServiceContext context = ServiceContext.getInstance();
		IClusterService clusterService = context.getService("clusterService",
				IClusterService.class);
		return clusterService;
	}
	
	/**
	 * 获取版本信息
	 * @param deviceIp
	 * @return
	 */
	public static String getDdosVersion(String deviceIp) {
		// Each call looks up the common util service and passes deviceIp to it; the version string
		// is returned as received.
		ICommonUtilService mgr = ZoneReferUtil.getCommonUtilService();
		String version = mgr.getDDoSVersion(deviceIp);
		return version;
	}
	
	/**
	 * 由协议值获取协议字符串：1为TCP，2为UDP，3为HTTP，其他返回空串
	 * @param protocol
	 * @return
	 */
	public static String getProtocolString(int protocol) {
		// Starts as the empty string, so any code other than 1, 2 or 3 (for example 0 or 6)
		// returns "" rather than null.
		String protocolString = "";
		// Example: protocol 2 fails this test, matches the next one and returns "UDP".
		if (1 == protocol) {
			protocolString = "TCP";
		} else if (2 == protocol) {
			protocolString = "UDP";
		}  else if (3 == protocol) {
			protocolString ="HTTP";
		}
		return protocolString;
	}
	
	/**
	 * 获取采集器服务对象
	 * @return
	 */
	public static ICollectorService getICollectorService() {
		ServiceContext context = ServiceContext.getInstance();
		ICollectorService collectorService = context.getService("collectorService",
				ICollectorService.class);
		return collectorService;
	}
	
	/**
	 * 获取采集器设备服务对象
	 * @return
	 */
	public static ICollectorDeviceService getICollectorDeviceService() {
		ServiceContext context = ServiceContext.getInstance();
		ICollectorDeviceService service = context.getService("collectorDeviceService",
				ICollectorDeviceService.class);
		return service;
	}
	
	
	/**
	 * 查询第三方接口服务工厂
	 * @return
	 */
	public static ThirdServiceFactory getThirdServiceFactory() {
		ThirdServiceFactory thirdServiceFactory = null;
		ServiceContext context = ServiceContext.getInstance();
		// Returns null when the context is missing; the third-party getters below call
		// getThirdServiceByName on this result directly, so in that case they throw
		// NullPointerException.
		if (context != null) {
			thirdServiceFactory = context.getService(
				    "thirdServiceFactory",ThirdServiceFactory.class);
		}
		return thirdServiceFactory;
	}
	
	/**
	 * 获取牵引策略接口
	 * @return
	 */
	public static IDivertForPolicy getDivertForPolicyService(){
		IDivertForPolicy divertTacticsService = null;
		// Two steps: the factory comes from the context, then the service is fetched by the name
		// DivertForPolicy and cast; an object of another type under that name raises
		// ClassCastException.
		divertTacticsService = (IDivertForPolicy) ZoneReferUtil
				.getThirdServiceFactory().getThirdServiceByName(
				"DivertForPolicy");
		return divertTacticsService;
	}
	
	/**
	 * 获取牵引同步接口方法
	 * @return
	 */
	public static ISynchronizDivertService getSynchronizDivertService(){
		ISynchronizDivertService synchronizDivertService = null;
		// Same two-step lookup and cast, under the name SynchronizDivertService.
		synchronizDivertService = (ISynchronizDivertService) ZoneReferUtil
							.getThirdServiceFactory().getThirdServiceByName(
									"SynchronizDivertService");
		return synchronizDivertService;
	}
	/**
	 * 获取出方向牵引策略接口
	 * @return
	 */
	public static IOutboundDivertForPolicy getOutboundDivertForPolicyService(){
		IOutboundDivertForPolicy outboundDivertForPolicy = null;
		// Same pattern for the outbound direction, under the name OutboundDivertForPolicy.
		outboundDivertForPolicy = (IOutboundDivertForPolicy) ZoneReferUtil
							.getThirdServiceFactory().getThirdServiceByName(
									"OutboundDivertForPolicy");
		return outboundDivertForPolicy;
	}
	/**
	 * 获取离线抓包接口
	 * @return
	 */
	public static IPacketTaskService getPacketTaskService(){
		IPacketTaskService packetTaskForPolicyService = null;
		// Same factory lookup and cast, under the name PacketTaskService.
		packetTaskForPolicyService = (IPacketTaskService) ZoneReferUtil
				.getThirdServiceFactory().getThirdServiceByName("PacketTaskService");
		return packetTaskForPolicyService;
	}
	/**
	 * 获取取消牵引接口
	 * @return
	 */
	public static IDelDivertScheduler getDelDivertScheduler(){
	    IDelDivertScheduler delDivertScheduler =null;
		// Same factory lookup and cast, under the name DelDivertScheduler.
		delDivertScheduler = (IDelDivertScheduler)ZoneReferUtil.
		    getThirdServiceFactory().getThirdServiceByName("DelDivertScheduler");
		return delDivertScheduler;		
	}

	/**
	 * 获取取消黑洞接口
	 * @return
	 */
	public static IDelBlackholeScheduler getDelBlackholeScheduler(){
		IDelBlackholeScheduler delBlackholeScheduler =null;
		// The factory key is the literal DelBlackHoleScheduler, whose capital H differs from the
		// IDelBlackholeScheduler type name; the lookup uses the literal as written.
		delBlackholeScheduler = (IDelBlackholeScheduler) ZoneReferUtil.
				getThirdServiceFactory().getThirdServiceByName("DelBlackHoleScheduler");
		return delBlackholeScheduler;		
	}

	
	/**
	 * 获取NFA策略编辑服务对象
	 * 
	 * @return
	 */
	public static INfaPolicyEditService getNfaPolicyEditService(){
		ServiceContext serviceContext = ServiceContext.getInstance();
		INfaPolicyEditService nfaPolicyEditService = serviceContext.getService(
						"nfaPolicyEditService",INfaPolicyEditService.class);
		return nfaPolicyEditService;
	}
	
	/**
	 * 获取安全域模板服务对象
	 * 
	 * @return
	 */
	public static IZoneTemplateService getZoneTemplateService(){
		ServiceContext serviceContext = ServiceContext.getInstance();
		IZoneTemplateService zoneTemplateService = serviceContext.getService(
						"zoneTemplateService",IZoneTemplateService.class);
		return zoneTemplateService;
	}
	
	/**
	 * 通过IP和掩码长度计算起始IP
	 */
	public static String getMaskStartIp(String ip, int mask) {
		String[] subnetRange=IPUtil.getSubnetRange(ip,mask);
		return subnetRange[0];
	}
	
	/**
	 * 通过IP和掩码长度计算结尾IP
	 */
	public static String getMaskEndIp(String ip, int mask) {
		String[] subnetRange=IPUtil.getSubnetRange(ip,mask);
		return subnetRange[1];
	}
	
	/**
	 * 获取流量监控规则服务管理对象
	 * @return
	 */
	public static StreamMonitorRuleManager getStreamMonitorRuleManager(){
	    ServiceContext serviceContext = ServiceContext.getInstance();
	    // Returns the concrete StreamMonitorRuleManager class rather than an interface, looked up
	    // under streamMonitorRuleManager.
	    StreamMonitorRuleManager manager = serviceContext.getService("streamMonitorRuleManager", StreamMonitorRuleManager.class);
	    return manager;
	}
	
	/**
	 * 获取黑白名单服务
	 */
	public static  IBlackWhiteListService getBlackWhiteListService(){
	    ServiceContext serviceContext = ServiceContext.getInstance();
	    // Looked up under blackWhiteListService; it has no context guard, unlike the blacklist
	    // helpers further up.
	    IBlackWhiteListService service = serviceContext.getService("blackWhiteListService", IBlackWhiteListService.class);
	    return service;
	}
	
	/**
	 * 获取数据表文件服务
	 * @return
	 */
	public static IDateTableFileService getDateTableFileService(){
		ServiceContext serviceContext = ServiceContext.getInstance();
		IDateTableFileService service = serviceContext.getService("dateTableFileService", IDateTableFileService.class);
		return service;
	}
	
	/**
	 * 获取用户管理对象
	 * @return
	 */
	public static IUserMgr getUserMgr() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		IUserMgr service = serviceContext.getService("userMgr",
				IUserMgr.class);
		return service;
	}
	/**
	 * 获取安全域下设备名称，以逗号分隔；无设备时返回"--"
	 * @param zoneId
	 * @return
	 */
	public static String getZoneDeviceNamesByZoneId(long zoneId) {
		// The primitive zoneId is boxed with Long.valueOf for the query, which returns one form
		// per device bound to the zone.
		List<ZoneDeviceForm> deviceForms = getZoneDeviceService()
				.queryZoneDeviceFormsByZoneID(Long.valueOf(zoneId));
		StringBuffer deviceNames = new StringBuffer();
		// A null or empty device list skips the loop and falls through to the "--" placeholder.
		if (null != deviceForms && !deviceForms.isEmpty()) {
			for (ZoneDeviceForm zoneDeviceForm : deviceForms) {
				// Each zone device is resolved through getDevice, one service lookup per device;
				// the result is used directly, so every device ID must resolve to a device.
				AticDevice device = getDevice(zoneDeviceForm.getDeviceId());
				deviceNames.append(device.getName());
				deviceNames.append(",");
			}
			// The list is non-empty here, so at least one trailing comma exists and dropping the
			// last character removes it; for example, devices named A and B build "A,B," and
			// return "A,B".
			String substring = deviceNames.substring(0, deviceNames.length() - 1);
			return substring;
		}
		// Reached only when the zone has no bound devices.
		deviceNames.append("--");
		return deviceNames.toString();
	}
	
	/**
	 * 获取防御异常服务对象
	 * 
	 * @return
	 */
	public static IFWDefenceAbnormalParentService getDefenceAbnormalParentService() {
		ServiceContext serviceContext = ServiceContext.getInstance();
		// The bean key begins with a lower-case i, as iFWDefenceAbnormalService, and is used
		// exactly as written.
		IFWDefenceAbnormalParentService defenceAbnormalParentService = 
				serviceContext.getService("iFWDefenceAbnormalService",
						IFWDefenceAbnormalParentService.class);
		return defenceAbnormalParentService;
	}
	
}
