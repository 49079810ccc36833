/*
 * Backs the pages that show a DDoS protection zone's policy and edit its alarm severity rules, for
 * one zone or for many zones at once. The view methods (viewServZonePolicy,
 * viewOutboundZonePolicy, editZoneAlarmRule, setAllZonesAlarm) load the zone's policy, devices,
 * filters and option lists into fields that the page reads through the getters. The save and check
 * methods (saveFaultSeverityRule, saveAllZoneAlarm, checkDivertTask) read fields filled through
 * the setters and reply with a short status string through responseResult. The zone view and alarm
 * methods run a user security check on the zone before reading its data. Alarm saves end by
 * writing an operation log entry through writeAlarmSyslog.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.model.DiversionActionPair;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.IFWDefenceAbnormalParentService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;

import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditZonePolicyAction extends BaseAction {

	private static final long serialVersionUID = 92614752574371671L;
	/**
	 * Critical diversion action code that needs a blackhole-capable device in the zone (see
	 * checkBoardBlackHoleSuppotDevice); both save paths test for it, and the three lower-severity
	 * validators accept any value when critical holds it.
	 */
	private static final int DIVERT_INTERFACE_BOARD = 6;
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	/**
	 * Treats null, text that is empty after trimming, and the literal word null in any letter case
	 * as empty; for example "  " and "NULL" give true, while " a " gives false.
	 */
	public static boolean isNull(String str){
	    return str==null||"".equals(str.trim())||"null".equalsIgnoreCase(str);
	}	
	
	/**
	 * Both view methods set this to zh_cn or en, based on the language of the current user's
	 * locale.
	 */
	public String getHelpLanguage() {
		return helpLanguage;
	}

	public void setHelpLanguage(String helpLanguage) {
		this.helpLanguage = helpLanguage;
	}

	/**
	 * 检查引流任务信息
	 */
	public void checkDivertTask()
	{
		// Replies with one of three strings, checked in this order: "inexistent" when a VPN name
		// was given and the device lacks it, otherwise "error" when the zone already has a started
		// divert task on the device, otherwise "success". The VPN check wins even when a divert
		// task is running.
		Long zoneId01 = getZoneId();
		Long deviceId01 = getDeviceId();
		// The divert task is queried before the VPN check runs, so the divert service is called
		// even when the reply turns out to be "inexistent".
		Boolean hasEnabledDivertTask = ZoneReferUtil.getDivertForPolicyService().isHaveStartDivertTask(zoneId01, deviceId01);
		
		IVpnService service = ZoneReferUtil.getVpnSynchronizeService();
		// A null name and the "-1" marker both skip the existence check, so they can only lead to
		// "error" or "success".
		if(neVpnName!=null && !"-1".equals(neVpnName) && !service.isVpnExist(deviceId01,neVpnName)){
			responseResult("inexistent");
		}else if(hasEnabledDivertTask)
		{
			responseResult("error");
		}else{
			responseResult("success");
		}
	}

	
	/**
	 * Looks up each bound device through ZoneReferUtil.getDevice and skips any form whose lookup
	 * returns null, so a device that cannot be resolved does not stop the page from loading.
	 */
	private void fillDeviceNames(ZonePolicyApplyForm zonePolicyApplyForm01)
	{
		StringBuffer deviceNameBuffer = new StringBuffer();
		StringBuffer deviceIdBuffer = new StringBuffer();
		StringBuffer devicePkIdsBuffer = new StringBuffer();
		for(ZoneDeviceForm zoneDevice : zonePolicyApplyForm01.getZoneDeviceForms())
		{
			if(null==ZoneReferUtil.getDevice(zoneDevice.getDeviceId()))
			{
				continue;
			}
			String deviceName  = ZoneReferUtil.getDevice(zoneDevice.getDeviceId()).getName();
			deviceNameBuffer.append(deviceName + ";");
			deviceIdBuffer.append(zoneDevice.getDeviceId() + ";");
			devicePkIdsBuffer.append(zoneDevice.getId() + ";");
		}
	}
	
	/**
	 * Replaces filterFormList with one FilterForm per filter id in the policy. Each form is
	 * fetched for the policy's direction and stamped with that direction. A null id list leaves
	 * the list empty, not null. The form's direction has to be set before this runs, and both view
	 * methods do so.
	 */
	private void fillFilter(ZonePolicyApplyForm zonePolicyApplyForm01)
	{
		filterFormList = new ArrayList<FilterForm>();
		if(null != zonePolicyApplyForm01.getFilterIdList())
		{
			for(Long filterId : zonePolicyApplyForm01.getFilterIdList())
			{
				int direc = zonePolicyApplyForm01.getDirection();
				// Each filter is queried with the same direction value that is then written back
				// onto the returned form.
				FilterForm filterForm =filterService.queryRelationFilter(filterId,direc) ;
				filterForm.setDirection(direc);
				filterFormList.add(filterForm);
			}
		}
	}
	
	/**
	 * Stores two lists in the HTTP session, each under a key that ends with the session id. One
	 * holds the zone's location forms and the other holds their display names, in the same order.
	 */
	private void fillIpLocation(ZonePolicyApplyForm zonePolicyApplyForm01)
	{
		IZoneIpLocationService service=ZoneReferUtil.getZoneIpLocationService();
		List<ZoneIpLocationForm> zoneIpLocationFormList=service.getByZoneId(zonePolicyApplyForm01.getZoneId());

		String sessionId=getSession().getId();
		getSession().setAttribute("zoneIpLocationList"+sessionId, zoneIpLocationFormList);
		List<String> zoneIpLocationNameFormListx=new ArrayList<String>();
		// A language of zh, in any letter case, selects the Chinese location names, and every
		// other language selects the English ones.
		String languageStr = LocaleUtil.getInstance().getCurrentUserLocale().getLanguage();

		String name;
		for(ZoneIpLocationForm zoneIpLocationForm:zoneIpLocationFormList){
			name="zh".equalsIgnoreCase(languageStr)?zoneIpLocationForm.getLocationNameZh():zoneIpLocationForm.getLocationNameEn();
			// Removes a single leading slash only: "/Region" becomes "Region", "//Region" becomes
			// "/Region", and "A/B" is left unchanged.
			zoneIpLocationNameFormListx.add(name.indexOf("/")==0?name.replaceFirst("/", ""):name);//去除地名开头的斜杠
		}
		getSession().setAttribute("zoneIpLocationNameList"+sessionId, zoneIpLocationNameFormListx);
	}
	
	/**
	 * Publishes the device ids and device row ids of the resolvable devices as
	 * semicolon-terminated strings, then sets three display flags from the policy and viewPage.
	 * For example, devices 7 and 9 with row ids 21 and 22 give deviceIds "7;9;" and devicePkIds
	 * "21;22;".
	 */
	private void fillInDescription(ZonePolicyApplyForm form) {
		List<ZoneDeviceForm> zoneDevices = form.getZoneDeviceForms();
		StringBuffer deviceNameBuffer = new StringBuffer();
		StringBuffer deviceIdBuffer = new StringBuffer();
		StringBuffer devicePkIdsBuffer = new StringBuffer();
		for(ZoneDeviceForm zoneDeviceForm : zoneDevices)
		{
			if(null==ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId()))
			{
				continue;
			}
			String deviceName  = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId()).getName();
			deviceNameBuffer.append(deviceName + ";");
			deviceIdBuffer.append(zoneDeviceForm.getDeviceId() + ";");
			devicePkIdsBuffer.append(zoneDeviceForm.getId() + ";");
		}
		
		deviceIds = deviceIdBuffer.toString();
		devicePkIds = devicePkIdsBuffer.toString();
		
		// The flag is false only when the dynamic blacklist mode equals 1 and the page is not
		// view-only. A null mode, any other mode, or a view page sets it to true.
		if(null != form.getDynamicBlackMode() && 1 == form.getDynamicBlackMode() && !isViewPage())
		{
			setViewDynamicBlackTimeout(false);
		}
		else
		{
			setViewDynamicBlackTimeout(true);
		}
		
		// Follows the same rule for the IP limit: false only when the limit is enabled and the
		// page is editable, and true for null, false or view-only.
		if(null != form.getIpLimitEnable() && form.getIpLimitEnable() && !isViewPage())
		{
			setViewIpLimitValue(false);
		}
		else
		{
			setViewIpLimitValue(true);
		}
		// View pages get the CSS style string display:none. On editable pages strViewPage keeps
		// whatever value it already held.
		if(isViewPage())
		{
			setStrViewPage("display:none");
		}
		
	}
	
	/**
	 * Builds devicesAndGroups for the zone. Devices that belong to a defend group come first,
	 * sorted by group name, followed by ungrouped devices in query order. Each entry holds the
	 * name, the IP, the raw status, the localized status text, the HTML-encoded VPN name and the
	 * MO id.
	 */
	private void fillUserDevices(Long zoneId01)
	{
		//校验用户是否拥有通道对象域操作权限
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
		
		List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
		List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
		
		DeviceAndGroup device = null;
		IAticDeviceService service=ZoneReferUtil.getFirewallService();
		
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
		List<ZoneDeviceForm> zoneDeviceFormsList=zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId01);
		// An empty device list skips both the loop and the sort, which leaves devicesAndGroups as
		// an empty list rather than null.
		if(!zoneDeviceFormsList.isEmpty())
		{
			for(ZoneDeviceForm zoneDeviceForm:zoneDeviceFormsList)
			{
				AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
				if(null == ne)
					continue;
				List<DefendGroupForm> defendGroupFormList=defendGroupService.getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
				
				device=new DeviceAndGroup();
				
				device.setDeviceName(ne.getName());
				device.setIpAddress(ne.getIpAddress());
				device.setDeviceState(String.valueOf(service.getStatusByMoid(ne.getMoId())));
				device.setDeviceVpn(htmlEncodeCore(zoneDeviceForm.getVpnName()));
				// The status code is queried a second time here, and getDeviceStateVal turns it
				// into localized text.
				device.setDeviceStateVal(getDeviceStateVal(service.getStatusByMoid(ne.getMoId())));
				device.setId(ne.getMoId());
				
				if(defendGroupFormList.isEmpty())
				{
					device.setDefGroupName("");
					devicesSimple.add(device);
				}
				else
				{
					// Only the first defend group in the returned list names the device's group;
					// any further groups are ignored.
					device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
					devicesInGroup.add(device);
				}
					
			}
			// Only the grouped devices are sorted. Collections.sort is stable, so devices with the
			// same group name keep their query order.
			Collections.sort(devicesInGroup, comparator);
		}
		// Grouped devices are added ahead of ungrouped ones. For example, grouped [B-dev, A-dev]
		// and ungrouped [X] give [A-dev, B-dev, X].
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		devicesAndGroups.addAll(devicesInGroup);
		devicesAndGroups.addAll(devicesSimple);
	}
	

	/**
	 * Orders devices by defend group name using String.compareTo, which is case-sensitive, so
	 * "Zeta" sorts before "alpha". Only grouped devices, whose names come from their first defend
	 * group, are passed to it.
	 */
	static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
		  @Override
		  public int compare(DeviceAndGroup dev1,  DeviceAndGroup dev2) {
		   return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		  }};

	
	public List<RadioGroupVO> getAckFloodDefendModeList() {
		return ackFloodDefendModeList;
	}

	public String getBlacklistProtocolType() {
		return blacklistProtocolType;
	}

	public List<LangPair> getBlacklistProtocolTypeList() {
		return blacklistProtocolTypeList;
	}
	
	public String getBlacklistProtocolTypeValue() {
		return blacklistProtocolTypeValue;
	}
	
	public String getBypassProtocolType() {
		return bypassProtocolType;
	}

	public List<LangPair> getBypassProtocolTypeList() {
		return bypassProtocolTypeList;
	}
	
	public String getBypassProtocolTypeValue() {
		return bypassProtocolTypeValue;
	}
	
	public String getCombTypeDisplay() {
		return combTypeDisplay;
	}
	
	public List<RadioGroupVO> getDefendModeList() {
		return defendModeList;
	}
	
	public List<ZoneDeviceForm> getDelZoneDeviceForms() {
		return delZoneDeviceForms;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public String getDeviceIds() {
		return deviceIds;
	}
	
	/**
	 * 获取setSelected只ID
	 */
	public List<Integer> getDeviceListIds() {
		return deviceListIds;
	}

	public String getDevicePkIds() {
		return devicePkIds;
	}

	public List<DeviceAndGroup> getDevicesAndGroups() {
		return devicesAndGroups;
	}
	
	public String getDevicesAndGroupsData() {
		return devicesAndGroupsData;
	}

	/**
	 * Maps a device status code to localized text. Both 0 and 1 read as online, -1 as offline, -2
	 * as unsupported, and any other code as unknown.
	 */
	private String getDeviceStateVal(int deviceState) {
    	if(deviceState==0) {
    		return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
    	} else if(deviceState==-1) {
    		return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
    	} else if(deviceState==1) {
    		return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
    	} else if(deviceState==-2) {
    		return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
    	} else {
    		return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
    	}
	}
	
	public String getDeviceTypeList() {
		return deviceTypeList;
	}
	
	public String getDeviceVpn() {
		return deviceVpn;
	}
	
	public String getDevOrGroupType() {
		return devOrGroupType;
	}

	public List<LangPair> getDevOrGroupTypeList() {
		return devOrGroupTypeList;
	}
	
	public List<RadioGroupVO> getDivertModeList() {
		return divertModeList;
	}
	
	public List<RadioGroupVO> getDynamicBlackModeList() {
		return dynamicBlackModeList;
	}

	public List<FilterForm> getFilterFormList() {
		return filterFormList;
	}
	
	public IFilterService getFilterService() {
		return filterService;
	}
	
	public Boolean getIsNip() {
		return isNip;
	}

	public Boolean getIsSelect() {
		return isSelect;
	}
	
	public List<LangPair> getListstate() {
		return liststate;
	}
	
	public String getNeName() {
		return neName;
	}
	
	public String getNeType() {
		return neType;
	}
	
	public String getNeVpnName() {
		return neVpnName;
	}
	public List<Long> getPolicyDeviceIds() {
		return policyDeviceIds;
	}
	
	public String getStrViewPage() {
		return strViewPage;
	}

	public List<VpnForm> getVpnForms() {
		return vpnForms;
	}
	
	public Long getZoneId() {
		return zoneId;
	}

	public ZoneInfoForm getZoneInfoForm() {
		return zoneInfoForm;
	}

	public List<ZoneListIpForm> getZoneListIpFromList() {
		return zoneListIpFromList;
	}

	public ZonePolicyApplyForm getZonePolicyApplyForm() {
		return zonePolicyApplyForm;
	}
	
	private IZonePolicyApplyService getZonePolicyService() {
		return ZoneReferUtil.getZonePolicyService();
	}
	
	/**
	 * Rebuilds the defend mode radio list from scratch on each call, with automatic first and
	 * manual second, and labels taken from the resource bundle.
	 */
	private void initDefendList(){
		defendModeList = new ArrayList<RadioGroupVO>();
		
		RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(Constant.DEFENDMODE_DEFEND_AUTO);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.defend.auto"));
        
        RadioGroupVO manual = new RadioGroupVO();
        manual.setKey(Constant.DEFENDMODE_DEFEND_MANUAL);
        manual.setLabel(getText("com.hs.vsm.secservice.ddos.policy.defend.manual"));
       
        defendModeList.add(auto);
        defendModeList.add(manual);
        
        return;
	}
	
	/**
	 * Rebuilds the divert mode radio list from scratch in the same way, with automatic first and
	 * manual second.
	 */
	private void initDivertList(){
		divertModeList = new ArrayList<RadioGroupVO>();
		
		RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(Constant.DIVERTMODE_DIVERT_AUTO);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.divert.auto"));
        
        RadioGroupVO manual = new RadioGroupVO();
        manual.setKey(Constant.DIVERTMODE_DIVERT_MANUAL);
        manual.setLabel(getText("com.hs.vsm.secservice.ddos.policy.divert.manual"));
        
        divertModeList.add(auto);
        divertModeList.add(manual);
        
        return;
	}
	
	private void initDynamicBlackModeList(){
		dynamicBlackModeList = new ArrayList<RadioGroupVO>();
		// Eight non-breaking-space HTML entities are appended to each label; they show up as
		// spacing only where the page renders labels without escaping them.
		String kongge="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		
		RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.dynamicblacklist.auto")+kongge);
        
        RadioGroupVO unDefend = new RadioGroupVO();
        unDefend.setKey(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE);
        unDefend.setLabel(getText("com.hs.vsm.secservice.ddos.policy.dynamicblacklist.close")+kongge);
       
        dynamicBlackModeList.add(auto);
        dynamicBlackModeList.add(unDefend);
        
        return;
	}
	
	/**
	 * Builds the blackhole notification options, with key 1 for turn on and key 2 for turn off,
	 * padded the same way as the dynamic blacklist labels.
	 */
	private void initBlackholeNotifyList() {

		blackholeNotifyList = new ArrayList<RadioGroupVO>();
		String kongge = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

		RadioGroupVO on = new RadioGroupVO();
		on.setKey(1);
		on.setLabel(getText("com.hs.vsm.secservice.ddos.policy.turnon") + kongge);

		RadioGroupVO off = new RadioGroupVO();
		off.setKey(2);
		off.setLabel(getText("com.hs.vsm.secservice.ddos.policy.turnoff") + kongge);

		blackholeNotifyList.add(on);
		blackholeNotifyList.add(off);

	}

	/**
	 * Builds the blackhole mode options, with key 1 for automatic and key 2 for manual; the
	 * variable named third holds the manual option.
	 */
	private void initBlackholeModeList() {

		blackholeModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(1);
		auto
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.auto"));

		RadioGroupVO third = new RadioGroupVO();
		third.setKey(2);
		third
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.manual"));

		blackholeModeList.add(auto);
		blackholeModeList.add(third);

	}
	
	/**
	 * Also returns false for null, because Integer.parseInt throws NumberFormatException on null.
	 * A value outside the int range, such as "2147483648", returns false as well.
	 */
	boolean isInt(String num) {

		try {
			Integer.parseInt(num);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Same rule with the long range: null and "9223372036854775808" both return false.
	 */
	boolean isLong(String num) 
	{
		try {
			Long.parseLong(num);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	public boolean isViewDynamicBlackTimeout() {
		return viewDynamicBlackTimeout;
	}
		
	public boolean isViewIpLimitValue() {
		return viewIpLimitValue;
	}

	public boolean isViewPage() {
		return viewPage;
	}

	/**
	 * When a zone id is set, reloads the zone's policy into zonePolicyApplyForm and pushes each
	 * bound device's stored VPN name to the divert service. A null zone id does nothing. Note that
	 * this overwrites any form the page had bound to zonePolicyApplyForm.
	 */
	public void modifyDivertTask()
	{
		if(null!=zoneId)
		{
			zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId);
			if(null!=zonePolicyApplyForm.getZoneDeviceForms())
			{
				for(ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms())
				{
					ZoneReferUtil.getDivertForPolicyService().modifyDivertVPN(zoneId, zoneDeviceForm.getDeviceId(), zoneDeviceForm.getVpnName());
				}
			}
		}
	}
	 
	/**
	 * Fetches the VPNs of deviceId from the start offset, passing the trimmed neVpnName (or an
	 * empty string) as the name argument. It asks for Integer.MAX_VALUE rows so that one page
	 * holds every match, then marks as selected the VPN whose name matches deviceVpn.
	 */
	public String selectDeviceVpn(){
		vpnForms = new ArrayList<VpnForm>();
		IVpnService vpnSynchronizeService = ZoneReferUtil.getVpnSynchronizeService();
		String vpnName="";
		if(null !=neVpnName && !neVpnName.isEmpty()){
			vpnName = neVpnName.trim();
		}
		String selectedVpnName="";
		if(null != deviceVpn){
			selectedVpnName=deviceVpn.trim();
		}
		// The paging call returns untyped data, which is cast to a list of VpnForm on the next
		// line.
		Paging paging = vpnSynchronizeService.queryPagingVpnByMoId(getDeviceId(), vpnName,start,Integer.MAX_VALUE);
		vpnForms = (List<VpnForm>) paging.getData();
		// When the data list is null, the method logs it and still returns success, which leaves
		// vpnForms null and total unchanged.
		if(null == vpnForms){
			logger.error("no vpns in this device,vpnForms is null!!");
			return "success";
		}
		Iterator<VpnForm> itera = vpnForms.iterator();
		//选中当前保护对象配置时选中的VPN
		while(itera.hasNext()){
			VpnForm vpnForm = itera.next();
			// Both names are trimmed and compared without regard to case, so a stored " Vpn1 "
			// matches a chosen "vpn1". When deviceVpn is null, the empty string matches only a VPN
			// whose trimmed name is empty.
			if(null != vpnForm.getVname() && selectedVpnName.equalsIgnoreCase(vpnForm.getVname().trim())){
				vpnForm.setIsSelect(true);
			}
		}
		// total counts every row returned, because the page size requested above is unlimited.
		total = vpnForms.size();
		return "success";
	}
	
	public void setAckFloodDefendModeList(
			List<RadioGroupVO> ackFloodDefendModeList) {
		this.ackFloodDefendModeList = ackFloodDefendModeList;
	}

	public void setBlacklistProtocolType(String blacklistProtocolType) {
		this.blacklistProtocolType = blacklistProtocolType;
	}
	public void setBlacklistProtocolTypeList(
			List<LangPair> blacklistProtocolTypeList) {
		this.blacklistProtocolTypeList = blacklistProtocolTypeList;
	}
	
	public void setBlacklistProtocolTypeValue(String blacklistProtocolTypeValue) {
		this.blacklistProtocolTypeValue = blacklistProtocolTypeValue;
	}
	
	public void setBypassProtocolType(String bypassProtocolType) {
		this.bypassProtocolType = bypassProtocolType;
	}

	public void setBypassProtocolTypeList(List<LangPair> bypassProtocolTypeList) {
		this.bypassProtocolTypeList = bypassProtocolTypeList;
	}
	
	public void setBypassProtocolTypeValue(String bypassProtocolTypeValue) {
		this.bypassProtocolTypeValue = bypassProtocolTypeValue;
	}
	
	public void setCombTypeDisplay(String combTypeDisplay) {
		
	    // Trims only values that isNull treats as present. For example, " a " is stored as "a",
	    // while "  " and "null" are stored as given.
	    this.combTypeDisplay=!isNull(combTypeDisplay)?combTypeDisplay.trim():combTypeDisplay;
	}
	
	public void setDefendModeList(List<RadioGroupVO> defendModeList) {
		this.defendModeList = defendModeList;
	}
	
	public void setDelZoneDeviceForms(List<ZoneDeviceForm> delZoneDeviceForms) {
		this.delZoneDeviceForms = delZoneDeviceForms;
	}
	
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	
	public void setDeviceIds(String deviceIds) {
		this.deviceIds = deviceIds;
	}
	
	/**
	 * 设置setSelected只ID
	 */
	public void setDeviceListIds(List<Integer> deviceListIds) {
		this.deviceListIds = deviceListIds;
	}
	
	public void setDevicePkIds(String devicePkIds) {
		this.devicePkIds = devicePkIds;
	}
	
	public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
		this.devicesAndGroups = devicesAndGroups;
	}
	
	public void setDevicesAndGroupsData(String devicesAndGroupsData) {
		this.devicesAndGroupsData = devicesAndGroupsData;
	}
	
	public void setDeviceTypeList(String deviceTypeList) {
		this.deviceTypeList = deviceTypeList;
	}
	
	public void setDeviceVpn(String deviceVpn) {
		this.deviceVpn = deviceVpn;
	}
	
	public void setDevOrGroupType(String devOrGroupType) {
		this.devOrGroupType = devOrGroupType;
	}
	
	public void setDevOrGroupTypeList(List<LangPair> devOrGroupTypeList) {
		this.devOrGroupTypeList = devOrGroupTypeList;
	}
	
	public void setDivertModeList(List<RadioGroupVO> divertModeList) {
		this.divertModeList = divertModeList;
	}
	
	public void setDynamicBlackModeList(List<RadioGroupVO> dynamicBlackModeList) {
		this.dynamicBlackModeList = dynamicBlackModeList;
	}

	public void setFilterFormList(List<FilterForm> filterFormList) {
		this.filterFormList = filterFormList;
	}
	
	public void setFilterService(IFilterService filterService) {
		this.filterService = filterService;
	}
	
	public void setIsNip(Boolean isNip) {
		this.isNip = isNip;
	}

	public void setIsSelect(Boolean isSelect) {
		this.isSelect = isSelect;
	}
	
	public void setListstate(List<LangPair> liststate) {
		this.liststate = liststate;
	}
	
	public void setNeName(String neName) {
		this.neName = neName;
	}
	
	public void setNeType(String neType) {
		this.neType = neType;
	}
	
	public void setNeVpnName(String neVpnName) {
		this.neVpnName = neVpnName;
	}
	
	public void setPolicyDeviceIds(List<Long> policyDeviceIds) {
		this.policyDeviceIds = policyDeviceIds;
	}
	
	public void setStrViewPage(String strViewPage) {
		this.strViewPage = strViewPage;
	}
	
	public void setViewDynamicBlackTimeout(boolean viewDynamicBlackTimeout) {
		this.viewDynamicBlackTimeout = viewDynamicBlackTimeout;
	}
	
	public void setViewIpLimitValue(boolean viewIpLimitValue) {
		this.viewIpLimitValue = viewIpLimitValue;
	}
	
	public void setViewPage(boolean viewPage) {
		this.viewPage = viewPage;
	}
	
	public void setVpnForms(List<VpnForm> vpnForms) {
		this.vpnForms = vpnForms;
	}
	
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	
	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
		this.zoneInfoForm = zoneInfoForm;
	}
	
	public void setZoneListIpFromList(List<ZoneListIpForm> zoneListIpFromList) {
		this.zoneListIpFromList = zoneListIpFromList;
	}
	
	public void setZonePolicyApplyForm(ZonePolicyApplyForm zonePolicyApplyForm) {
		this.zonePolicyApplyForm = zonePolicyApplyForm;
	}
	

	/**
	 * Semicolon-terminated ids of the zone's resolvable devices, filled by fillInDescription.
	 */
	private String deviceIds;
	private String deviceTypeList; 
	private Long deviceId;
	private List<Integer> deviceListIds;
	/**
	 * Semicolon-terminated zone-device row ids, in the same order as deviceIds.
	 */
	private String devicePkIds;
	private Boolean isSelect;
	private String deviceVpn;
	/**
	 * When true, fillInDescription forces both view flags to true and sets strViewPage to
	 * display:none.
	 */
	private boolean viewPage;
	private String strViewPage;
	private boolean viewDynamicBlackTimeout;
	private boolean viewIpLimitValue;
	private List<RadioGroupVO> defendModeList;
	private List<RadioGroupVO> divertModeList;
	private List<RadioGroupVO> dynamicBlackModeList;
	private List<LangPair> blacklistProtocolTypeList;
	private List<LangPair> bypassProtocolTypeList;
	private List<RadioGroupVO> ipReputationServiceTypeList;
	private String ipReputationServiceType;
	private boolean globalIpRepuationEnable;
	private String blacklistProtocolType;
	private String blacklistProtocolTypeValue;
	private String bypassProtocolType;
	private String bypassProtocolTypeValue;
	private ZonePolicyApplyForm zonePolicyApplyForm;
	private List<LangPair> liststate;
	private List<Long> policyDeviceIds;
	private String neName;
	private String neType;
	private ZoneInfoForm zoneInfoForm;
	private String combTypeDisplay;

	private List<ZoneListIpForm> zoneListIpFromList;
	/**
	 * transient, so this list is left out of the action's Java serialization, as are the service
	 * references below.
	 */
	private transient List<DeviceAndGroup> devicesAndGroups;
	private String devicesAndGroupsData;

	private List<LangPair> devOrGroupTypeList;
	private String devOrGroupType;
	private Boolean isNip;
	private List<VpnForm> vpnForms;
	private String neVpnName;
	
	private List<ZoneDeviceForm> delZoneDeviceForms; //需要删除的设备
	
	private   List<FilterForm> filterFormList;
	private transient IFilterService filterService;
	private transient IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
	private transient ILicenseOutboundService licenseOutboundService;

	private FaultSeverityRuleForm faultSeverityRuleForm;
	/**
	 * Four comma-separated diversion action codes in critical, major, minor, warning order, parsed
	 * by saveFaultSeverityRule.
	 */
	private String diversionAction;
	/**
	 * Twenty comma-separated switch values, five for each severity in the same order as
	 * diversionAction.
	 */
	private String ruleCheckStatus;
	
	/**
	 * The four thresholds and the four actions below are copied into the rule map by
	 * saveAllZoneAlarm.
	 */
	private int critical;
	private int major;
	private int minor;
	private int warning;
	private int criticalAction;
	private int majorAction;
	private int minorAction;
	private int warningAction;
	/**
	 * Comma-separated zone ids; validateZoneIdselected accepts at most 100 of them, each a long of
	 * at least 1.
	 */
	private String zoneIdselected;
	/**
	 * Defaults to 1000 and is only read and written through its getter and setter.
	 */
	private int bandwidth = 1000;
	private List<RadioGroupVO> ackFloodDefendModeList;
	private String helpLanguage = "";
	
	private Long zoneId;
	private List<RadioGroupVO> blackholeModeList;
	private List<RadioGroupVO> blackholeNotifyList;
	
	private List<LangPair> outBoundFilterActionList;
	private String outBoundFilterActionLabel;
	private String outBoundFilterActionValue;
	/**
	 * Direction passed to the severity rule queries and saved into the batch rule map. It is an
	 * Integer, so it stays null unless set.
	 */
	private Integer direction;
	/**
	 * A fresh random hex token, regenerated on each inbound view.
	 */
	private String zoneBlackWhitePageId;
	
	private String minorDiversionActionName;
	private String majorDiversionActionName;
	private String warningDiversionActionName;
	private String criticalDiversionActionName;
	/**
	 * Created non-null and refilled in place by initOutboundCombData.
	 */
	private List<DiversionActionPair> diversionActionList = new ArrayList<DiversionActionPair>();
	
	public Integer getDirection() {
		return direction;
	}
	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public String getZoneBlackWhitePageId() {
		return zoneBlackWhitePageId;
	}
	public void setZoneBlackWhitePageId(String zoneBlackWhitePageId) {
		this.zoneBlackWhitePageId = zoneBlackWhitePageId;
	}

	/**
	 * 显示入方向保护对象的页面
	 * @return 一直返回（说明成功success）
	 */
	public String viewServZonePolicy() {
	    
		//国际化帮助
		String language = LocaleUtil.getInstance().getCurrentUserLocale().getLanguage();
		// The help language comes from the current user's locale: zh gives zh_cn, and any other
		// language gives en.
		if("zh".equalsIgnoreCase(language)) {
			setHelpLanguage("zh_cn");
		}else {
			setHelpLanguage("en");
		}
		
		//初始化防御模式专用
		initDefendList();
		//初始化引流模式专用
		initDivertList();
		//初始化动态黑名单模式专用
		initDynamicBlackModeList();
		//初始化黑洞模式专用
		initBlackholeModeList();
		//初始化黑洞通知专用
		initBlackholeNotifyList();
		//初始化IP信誉服务专用
		initIpRepuationList();
		
		//校验用户是否拥有通道对象域操作权限,不允许跨域操作
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		// The MO id of the zone is wrapped in a one-item list because checkUserSecurity takes a
		// list.
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);


		
		// This view queries with 1 and viewOutboundZonePolicy queries with 2, which matches the
		// direction each view later sets on the form.
		zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId,1);
		
		//获取保护对象名称
		ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId);
		
		// A missing policy stops the page with error code 630111 before any form field is written.
		// Missing zone info only leaves the zone name unset.
		if(null==zonePolicyApplyForm)
			throw new LegoCheckedException(630111L);
		if(null!=zoneInfoForm01)
			zonePolicyApplyForm.setZoneName(zoneInfoForm01.getZoneDesc());
		
		
		
		
		// The direction is set before fillFilter, which reads it to query the filters.
		zonePolicyApplyForm.setDirection(1);
		
		fillInDescription(zonePolicyApplyForm);
		
		fillDeviceNames(zonePolicyApplyForm);
		
		fillUserDevices(zoneId);
		
		fillFilter(zonePolicyApplyForm);
		
		fillIpLocation(zonePolicyApplyForm);
		
		//IP信誉服务类型
		if(!getText("ip.repuation.type."+zonePolicyApplyForm.getIpReputationServiceType()).equals("ip.repuation.type."+zonePolicyApplyForm.getIpReputationServiceType()))
			setIpReputationServiceType(getText("ip.repuation.type."+zonePolicyApplyForm.getIpReputationServiceType()));
		else
			setIpReputationServiceType("");
		
		// Stores whether every device in the zone reports global IP reputation as enabled.
		globalIpRepuationEnable = queryGlobalIpRepuationEnable(zoneId);
		
		// The zone permission check runs again right before zoneInfoForm is loaded by id.
		IZoneService userService = ZoneReferUtil.getZoneService();
		Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIDList = new ArrayList<Long>();
		moIDList.add(moID);
		BisUtil.checkUserSecurity(moIDList);
		zoneInfoForm=userService.getById(zoneId);
		// Each inbound view gets a new random page id, which is logged together with the method
		// name.
		setZoneBlackWhitePageId(genUuid());
		logger.info("viewServZonePolicy === zoneBlackWhitePageId = "+getZoneBlackWhitePageId());
		return "success";
	}
	
	/**
	 * Returns true when the zone has no devices or when every device reports global IP reputation
	 * enabled. The first device that reports false ends the loop with false.
	 */
	private boolean queryGlobalIpRepuationEnable(Long id) {
		boolean ipRepuationEnable = true;
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
		List<Long> deviceIds = zoneDeviceService.getDeviceIdsByZoneId(id);
		if(deviceIds.size() > 0) {
			IFWDefenceAbnormalParentService defenceAbnormalParentService = ZoneReferUtil.getDefenceAbnormalParentService();
    		for (Long deviceid : deviceIds) {
    			if(!defenceAbnormalParentService.queryGlobalIpRepuationEnableByDeviceId(deviceid)) {
    				ipRepuationEnable = false;
    				break;
    			}
			}
		}
		return ipRepuationEnable;
	}
	
	/**
	 * Offers keys 0 to 5. Key 0 is always added with an empty label, because the condition stops
	 * at i<=0 before calling getText and label still holds "". Keys 1 to 5 are added only when the
	 * bundle has a translation for them, and that translation becomes the label.
	 */
	private void initIpRepuationList(){
		ipReputationServiceTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO radioGroupVO = null;
		String label = "";
		for (int i=0;i<=5;i++) {
			radioGroupVO = new RadioGroupVO();
			radioGroupVO.setKey(i);
			if(i<=0 || !(label=getText("ip.repuation.type."+i)).equals("ip.repuation.type."+i)) {
				radioGroupVO.setLabel(label);
				ipReputationServiceTypeList.add(radioGroupVO);
			}
		}

	}
	
	 /**
	  * Hex-encodes 37 bytes from a SecureRandom instance using AESUtil.parseByte2HexStr; a new
	  * SecureRandom is created on each call.
	  */
	 private String genUuid() {
	        byte[] bytes = new byte[37];
	        SecureRandom generater = new SecureRandom();
	        generater.nextBytes(bytes);
	        return AESUtil.parseByte2HexStr(bytes);
	    }
	
	 /**
     * 显示出方向保护对象的页面
     * @return 一直返回（说明成功success）
     */
    public String viewOutboundZonePolicy() {
        
        //国际化帮助
        String language = LocaleUtil.getInstance().getCurrentUserLocale().getLanguage();
        // The same locale rule as the inbound view picks zh_cn or en help.
        if("zh".equalsIgnoreCase(language)) {
            setHelpLanguage("zh_cn");
        }else {
            setHelpLanguage("en");
        }
        
		//校验用户是否拥有通道对象域操作权限,不允许跨域操作
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
        // The outbound counterpart of the inbound query: 2 here, 1 in viewServZonePolicy.
        zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId,2);
        
        //获取保护对象名称
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId);
        
        // The same guard as the inbound view: a missing policy throws 630111, and missing zone
        // info only leaves the name unset.
        if(null==zonePolicyApplyForm)
            throw new LegoCheckedException(630111L);
        if(null!=zoneInfoForm01)
            zonePolicyApplyForm.setZoneName(zoneInfoForm01.getZoneDesc());
        
        fillInDescription(zonePolicyApplyForm);
        
        fillDeviceNames(zonePolicyApplyForm);
        
        fillUserDevices(zoneId);
        
        // Direction 2 is set after fillInDescription, fillDeviceNames and fillUserDevices, none of
        // which read it, but before fillFilter, which does.
        zonePolicyApplyForm.setDirection(2);
        fillFilter(zonePolicyApplyForm);
        
        // This needs the policy loaded above, because it reads the stored outbound filter action
        // to choose the preselected option.
        initFilterActionList();
        
        // The permission check runs again before zoneInfoForm is loaded, just as in the inbound
        // view.
        IZoneService userService = ZoneReferUtil.getZoneService();
        Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIDList = new ArrayList<Long>();
        moIDList.add(moID);
        BisUtil.checkUserSecurity(moIDList);
        zoneInfoForm=userService.getById(zoneId);
        return "success";
    }
	
    /**
     * Lists the three outbound filter actions, with block as 1, limit as 2 and redirect as 3, and
     * preselects the policy's stored action. When the policy has no stored action, it defaults to
     * 3.
     */
    private void initFilterActionList(){
        this.outBoundFilterActionList=new ArrayList<LangPair>();
        outBoundFilterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.block"),String.valueOf(1)));
        outBoundFilterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit"),String.valueOf(2)));
        outBoundFilterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect"),String.valueOf(3)));
        this.setOutboundFilterLabelAndValue(this.zonePolicyApplyForm.getOutBoundFilterAction()==null?Integer.valueOf(3):this.zonePolicyApplyForm.getOutBoundFilterAction());
    }
    
    /**
     * Values other than 1, 2 and 3 match no case and leave the label and value fields as they
     * were.
     */
    private void setOutboundFilterLabelAndValue(Integer value){
        switch (value) {
            case 1:
                setOutBoundFilterActionLabel(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.block"));
                setOutBoundFilterActionValue(String.valueOf(1));
                break;
            case 2:
                setOutBoundFilterActionLabel(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit"));
                setOutBoundFilterActionValue(String.valueOf(2));
                break;
            case 3:
                setOutBoundFilterActionLabel(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect"));
                setOutBoundFilterActionValue(String.valueOf(3));
                break;
            default:
                break;
        }
    }
    
	/**
	 * 选择多个保护对象，设置保护对象告警
	 * @return 一直返回（说明成功success）
	 */
	public String setAllZonesAlarm(){
		
		//校验用户是否拥有通道对象域操作权限,不允许跨域操作
		List<Long> moIdList = new ArrayList<Long>();
		// Every id in the comma-separated list is turned into its MO id, and all of them are
		// checked in one call. A non-numeric id throws NumberFormatException from Long.valueOf.
		String[] idStrings = zoneIdselected.split(",");
		for (int i=0; i<idStrings.length; i++)
		{
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(idStrings[i]));
			moIdList.add(moId);
		}
		
		BisUtil.checkUserSecurity(moIdList);
		// Fills the diversion action options that the batch alarm page offers.
		initOutboundCombData();
		return "success";
	}
	/**
	 * Saves the four thresholds, the four actions and the direction to every selected zone with
	 * one batchSaveZonesRule call. It replies success, partSuccess, failed or notHasSupport and
	 * logs the same outcome. When criticalAction is 6, only zones with a blackhole-capable device
	 * are sent. If that leaves out some zones, a successful save becomes partSuccess; if it leaves
	 * out every zone, nothing is saved.
	 */
	public void saveAllZoneAlarm(){
		String result= "success";
		FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
		// The map keys are the field names, and the batch service receives them unchanged.
		Map<String,Integer> ruleMap = new HashMap<String,Integer>();
		ruleMap.put("critical", Integer.valueOf(critical));
		ruleMap.put("major", Integer.valueOf(major));
		ruleMap.put("minor", Integer.valueOf(minor));
		ruleMap.put("warning", Integer.valueOf(warning));
		ruleMap.put("criticalAction", criticalAction);
		ruleMap.put("majorAction", majorAction);
		ruleMap.put("minorAction", minorAction);
		ruleMap.put("warningAction", warningAction);
		ruleMap.put("direction", direction);
		
		// Collects zone descriptions, each followed by a comma, to use as the log target.
		StringBuffer object = new StringBuffer();
		IZoneService zoneService = ZoneReferUtil.getZoneService();
		if (null != zoneService)
		{
			//校验用户是否拥有通道对象域操作权限
			String[] idStrings = zoneIdselected.split(",");
			List<Long> zoneIds2Check = new ArrayList<Long>();
			for (int i=0; i<idStrings.length; i++)
			{
				Long zoneId = Long.valueOf(idStrings[i]);
				zoneIds2Check.add(zoneId);
			}
			// Checks permission on the zone ids themselves under the ZoneInfo type, unlike the
			// MO-id check used by the single-zone methods.
			ZoneBisUtil.checkUserSecurity("ZoneInfo",zoneIds2Check);
			
			//根据ZONEID_S查询,得到相关的ZoneID的形式集合
			List<ZoneInfoForm> zoneInfoForms = zoneService.getZoneListByZoneIdS(zoneIdselected);
			if(null != zoneInfoForms && !zoneInfoForms.isEmpty())
			{
				for(ZoneInfoForm zoneInfoForm : zoneInfoForms)
				{
					object.append(zoneInfoForm.getZoneDesc()+",");
				}
			}
		}
		String zoneIdselecteds = null;
		// Example: zoneIdselected "3,8,12", where only zone 8 has a capable device, builds "8,"
		// and then sends "8" once the trailing comma is removed.
		if(!AticUtil.isNull(this.zoneIdselected) && DIVERT_INTERFACE_BOARD == criticalAction)
		{
			StringBuffer stringBuffer = new StringBuffer();
			String[] zoneIdList = this.zoneIdselected.split(",");
			for(int i = 0 ; i < zoneIdList.length ; i++)
			{
				if(checkBoardBlackHoleSuppotDevice(Long.parseLong(zoneIdList[i])))
				{
					stringBuffer.append(zoneIdList[i]+",");
				}
			}
			zoneIdselecteds = stringBuffer.toString();
			if("".equals(zoneIdselecteds))
			{
				// Removes the trailing comma and caps the target: a description list longer than
				// 255 characters keeps its first 250 characters plus "...", for 253 in total.
				String target = object.toString().substring(0,object.toString().length()-1);
				if(target.length() > 255)
					target = target.substring(0,250) + "...";
				responseResult("notHasSupport");
				writeAlarmSyslog("notHasSupport",target);
				return ;
			}
			else
			{
				// Removes the single trailing comma that the loop left behind.
				zoneIdselecteds = zoneIdselecteds.substring(0,zoneIdselecteds.length()-1);
			}
		}
		else
		{
			// Without the board action, or when no ids were given, the ids are sent exactly as
			// selected.
			zoneIdselecteds = this.zoneIdselected;
		}
		
		// Any exception from the batch save becomes failed and is logged by its message instead of
		// being passed on.
		try {
			boolean tmpResult = service.batchSaveZonesRule(ruleMap, zoneIdselecteds);
			result = tmpResult ? "success" :"failed";
		} catch (LegoCheckedException e) {
			result = "failed";
			log.error("save All zones severity rule failed."+e.getMessage());
		} catch (RemoteException e) {
			result = "failed";
			log.error("save All zones severity rule failed."+e.getMessage());
		} catch (Exception e) {
			result = "failed";
			log.error("save All zones severity rule failed."+e.getMessage());
		}
		
		// The same trimming and 255-character cap as in the notHasSupport branch above.
		String target = object.toString().substring(0,object.toString().length()-1);
		if(target.length() > 255)
			target = target.substring(0,250) + "...";
		// Success becomes partSuccess whenever the id string that was sent differs from
		// zoneIdselected, which happens when the capability filter left out a zone.
		if("success".equals(result) && !zoneIdselecteds.equals(zoneIdselected))
		{
			result = "partSuccess";
		}
		writeAlarmSyslog(result,target);
		responseResult(String.valueOf(result));
	}
	/**
	 * 根据保护对象ID，进入保护对象的设置页面
	 * 
	 * @return 一直返回（说明成功success）
	 */
	
	public String editZoneAlarmRule(){
		//校验用户是否拥有通道对象域操作权限,不允许跨域操作
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		// Loads the zone's rule for the current direction. If there is none, it falls back to the
		// rule stored for zone id 0, and then to a blank form. A fallback form is marked new, has
		// its four rule ids cleared, and has each rule stamped with the direction.
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		// This uses the one-argument policy query, unlike the direction-specific calls in the two
		// view methods.
		zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId);
		zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneId);
		FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
		// When the service lookup returns null, faultSeverityRuleForm keeps whatever value it
		// already held.
		if(null != service)
		{
			faultSeverityRuleForm = service.getZoneSeverityRuleByZoneId(zoneId,direction);
			if(null == faultSeverityRuleForm)
			{
				faultSeverityRuleForm = service.getZoneSeverityRuleByZoneId(0L,direction);
				if(null == faultSeverityRuleForm)
				{
					faultSeverityRuleForm = new FaultSeverityRuleForm();
				}
				faultSeverityRuleForm.getCriticalRule().setId(null);
				faultSeverityRuleForm.getMajorRule().setId(null);
				faultSeverityRuleForm.getMinorRule().setId(null);
				faultSeverityRuleForm.getWarningRule().setId(null);
				faultSeverityRuleForm.setNewRule(true);
				faultSeverityRuleForm.getCriticalRule().setDirection(direction);
				faultSeverityRuleForm.getMajorRule().setDirection(direction);
				faultSeverityRuleForm.getMinorRule().setDirection(direction);
				faultSeverityRuleForm.getWarningRule().setDirection(direction);
			}
		}
		// Each severity's stored diversion code is turned into a label: 5 gives the outbound start
		// text, and every other code gives disabled.
		initOutboundCombData();
		minorDiversionActionName = transCombDadaValue(faultSeverityRuleForm.getMinorRule().getDiversionAction());
		majorDiversionActionName = transCombDadaValue(faultSeverityRuleForm.getMajorRule().getDiversionAction());
		warningDiversionActionName = transCombDadaValue(faultSeverityRuleForm.getWarningRule().getDiversionAction());
		criticalDiversionActionName = transCombDadaValue(faultSeverityRuleForm.getCriticalRule().getDiversionAction());
		return "success";
	}
	
	public void saveFaultSeverityRule() throws RemoteException
	{
		// The session user is used here only to decide whether the begin and end lines are logged.
		User currentUser = (User) getSession().getAttribute("currentUser");	
		if(null != currentUser){
			logger.info(" begin to save a zone alarm.");
		}
		
		List<Long> zoneIds2Check = new ArrayList<Long>();
		zoneIds2Check.add(zoneId);
		ZoneBisUtil.checkUserSecurity("ZoneInfo",zoneIds2Check);
		// When no form is bound, a new one is built with the direction set on all four rules, and
		// the strings parsed below then fill it.
		if(null == this.faultSeverityRuleForm)
		{
			this.faultSeverityRuleForm = new FaultSeverityRuleForm();
			this.faultSeverityRuleForm.getCriticalRule().setDirection(direction);
			this.faultSeverityRuleForm.getMajorRule().setDirection(direction);
			this.faultSeverityRuleForm.getMinorRule().setDirection(direction);
			this.faultSeverityRuleForm.getWarningRule().setDirection(direction);
		}
		// Parses four codes in critical, major, minor, warning order; for example, "5,0,0,0" sets
		// critical to 5 and the other three to 0. Any other count is logged, and the method
		// returns without replying or saving. A non-numeric code throws NumberFormatException.
		if(null != diversionAction && !"".equals(diversionAction))
		{
			String[] actions = diversionAction.split(",");
			if(actions.length != 4)
			{
				log.error("the diversion action params value error. diversionAction is :"+this.diversionAction);
				return ;
			}
			this.faultSeverityRuleForm.getCriticalRule().setDiversionAction(Integer.parseInt(actions[0]));
			this.faultSeverityRuleForm.getMajorRule().setDiversionAction(Integer.parseInt(actions[1]));
			this.faultSeverityRuleForm.getMinorRule().setDiversionAction(Integer.parseInt(actions[2]));
			this.faultSeverityRuleForm.getWarningRule().setDiversionAction(Integer.parseInt(actions[3]));
			// Whether the critical rule has an id decides newRule for the whole form.
			if(null == this.faultSeverityRuleForm.getCriticalRule().getId())
			{	
				this.faultSeverityRuleForm.setNewRule(true);
			}
			else
			{
				this.faultSeverityRuleForm.setNewRule(false);
			}
		}
		// Twenty switch values, five for each severity in critical, major, minor, warning order:
		// inbound Mbps, inbound pps, current connections, new connections and duration.
		if(null != ruleCheckStatus && !"".equals(ruleCheckStatus))
		{
			String[] status = this.ruleCheckStatus.split(",");
			if(status.length != 20)
			{
				log.error("the check status action params value error. ruleCheckStatus is :"+this.ruleCheckStatus);
				return ;
			}
			
			// The four groups together cover indexes 0 to 19, so error 632001 is thrown only when
			// all twenty switches are "0". Any other value lets the save continue.
			boolean bool1 = "0".equals(status[0]) && "0".equals(status[1]) && "0".equals(status[2]) && "0".equals(status[3])
							&& "0".equals(status[4]) && "0".equals(status[5]) ;
			boolean bool2 = "0".equals(status[6]) && "0".equals(status[7]) && "0".equals(status[8]) && "0".equals(status[9])
							&& "0".equals(status[10]);
			boolean bool3 = "0".equals(status[10]) && "0".equals(status[11]) && "0".equals(status[12]) && "0".equals(status[13])
							&& "0".equals(status[14]);
			boolean bool4 = "0".equals(status[15]) && "0".equals(status[16]) && "0".equals(status[17]) && "0".equals(status[18])
							&& "0".equals(status[19]);
			if(bool1 && bool2 && bool3 && bool4)
			{//生效的告警规则验证（规则开关都是关闭状态，不能保存）
				throw new LegoCheckedException(632001L);
			}
			
			// Each severity's five switches are parsed and stamped with this zone id, in the same
			// index order as described above.
			this.faultSeverityRuleForm.getCriticalRule().setInTrafficMbpsStatus(Integer.parseInt(status[0]));
			this.faultSeverityRuleForm.getCriticalRule().setInTrafficppsStatus(Integer.parseInt(status[1]));
			this.faultSeverityRuleForm.getCriticalRule().setCurrentConnStatus(Integer.parseInt(status[2]));
			this.faultSeverityRuleForm.getCriticalRule().setNewConnStatus(Integer.parseInt(status[3]));
			this.faultSeverityRuleForm.getCriticalRule().setDurationStatus(Integer.parseInt(status[4]));
			this.faultSeverityRuleForm.getCriticalRule().setZoneId(zoneId);

			this.faultSeverityRuleForm.getMajorRule().setInTrafficMbpsStatus(Integer.parseInt(status[5]));
			this.faultSeverityRuleForm.getMajorRule().setInTrafficppsStatus(Integer.parseInt(status[6]));
			this.faultSeverityRuleForm.getMajorRule().setCurrentConnStatus(Integer.parseInt(status[7]));
			this.faultSeverityRuleForm.getMajorRule().setNewConnStatus(Integer.parseInt(status[8]));
			this.faultSeverityRuleForm.getMajorRule().setDurationStatus(Integer.parseInt(status[9]));
			this.faultSeverityRuleForm.getMajorRule().setZoneId(zoneId);

			this.faultSeverityRuleForm.getMinorRule().setInTrafficMbpsStatus(Integer.parseInt(status[10]));
			this.faultSeverityRuleForm.getMinorRule().setInTrafficppsStatus(Integer.parseInt(status[11]));
			this.faultSeverityRuleForm.getMinorRule().setCurrentConnStatus(Integer.parseInt(status[12]));
			this.faultSeverityRuleForm.getMinorRule().setNewConnStatus(Integer.parseInt(status[13]));
			this.faultSeverityRuleForm.getMinorRule().setDurationStatus(Integer.parseInt(status[14]));
			this.faultSeverityRuleForm.getMinorRule().setZoneId(zoneId);
			
			this.faultSeverityRuleForm.getWarningRule().setInTrafficMbpsStatus(Integer.parseInt(status[15]));
			this.faultSeverityRuleForm.getWarningRule().setInTrafficppsStatus(Integer.parseInt(status[16]));
			this.faultSeverityRuleForm.getWarningRule().setCurrentConnStatus(Integer.parseInt(status[17]));
			this.faultSeverityRuleForm.getWarningRule().setNewConnStatus(Integer.parseInt(status[18]));
			this.faultSeverityRuleForm.getWarningRule().setDurationStatus(Integer.parseInt(status[19]));
			this.faultSeverityRuleForm.getWarningRule().setZoneId(zoneId);
			// Hands the filled form to ZoneUtil for further parameter checks before it is saved.
			ZoneUtil.checkFaultSeverityRuleParameter(this.faultSeverityRuleForm);
		}
		FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
		
		//校验用户是否拥有通道对象域操作权限
		List<Long> moIdList = new ArrayList<Long>();
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		// The zone is loaded here so that its description can serve as the log target at the end.
		ZoneInfoForm zoneInfo = ZoneReferUtil.getById(zoneId);
		
		//当前保护对象下是否存在能支持黑洞的设备
		if(DIVERT_INTERFACE_BOARD == this.faultSeverityRuleForm.getCriticalRule().getDiversionAction())
		{
			if(!this.checkBoardBlackHoleSuppotDevice(this.zoneId))
			{
				responseResult("notHasSupport");
				return ;
			}
		}
		String result = "success";
		// When the service lookup returns null, nothing is saved and result stays success. Any
		// exception becomes failed and is logged by its message.
		try {
			if(null != service)
			{
				boolean tmpResult = service.saveRule(this.faultSeverityRuleForm);
				result = tmpResult ? "success" :"failed";
			}
		} catch (LegoCheckedException e) {
			result = "failed";
			log.error("save fault severity rule failed."+e.getMessage());
		} catch (RemoteException e) {
			result = "failed";
			log.error("save fault severity rule failed."+e.getMessage());
		} catch (Exception e) {
			result = "failed";
			log.error("save fault severity rule failed."+e.getMessage());
		}
		if(null != currentUser){
			logger.info(" end to save a zone alarm.");
		}
		writeAlarmSyslog(result,zoneInfo.getZoneDesc());
		responseResult(String.valueOf(result));
	}
	/**
	 * 校验当前保护对象下是否存在能支持黑洞的设备
	 */
	private boolean checkBoardBlackHoleSuppotDevice(long zoneid){
		// A device qualifies when its DDoS type is 0 and its model string does not contain the
		// excluded model substring. The first match returns true, and an empty device list returns
		// false.
		boolean hasSupportDevice = false;
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		List<AticDevice> devices = aticDeviceService.getDeviceByZoneId(zoneid);
		for(int i = 0;i<devices.size();i++)
		{
			AticDevice aticDevice = devices.get(i);
			/* DDoS类型为0且型号不是AntiDDoS16的设备支持黑洞 */
			if(0 == aticDevice.getDdosType() 
			&& !aticDevice.getDeviceModel().contains("AntiDDoS16")
			)
			{
				hasSupportDevice = true;
				break;
			}
		}
		return hasSupportDevice;
	}
	/**
	 * 写入日志
	 */
	private void writeAlarmSyslog(String result,String target)
	{
		// Turns the outcome string into a log result flag and a detail key. success and
		// partSuccess give result 1, while notHasSupport and any other string give 0; each outcome
		// has its own detail key and no parameters. The operator comes from the session's
		// currentUser, and the terminal IP from the request's remote address.
		SysOptLog sysOptLog = new SysOptLog();
		sysOptLog.setOperation("lego.fault.severity.rule.configuration");
		sysOptLog.setModule("lego.dic.module.fault");
		sysOptLog.setLevel(SysoplogLevel.normal.getValue());
		sysOptLog.setTarget(target);
		if("success".equals(result))
		{
			sysOptLog.setResult(1);
			sysOptLog.setDetail("lego.fault.severity.rule.configure.success");
			sysOptLog.setDetailPara(new String[]{});
		}
		else if("partSuccess".equals(result))
		{
			sysOptLog.setResult(1);
			sysOptLog.setDetail("lego.fault.severity.rule.configure.part.success");
			sysOptLog.setDetailPara(new String[]{});
		}
		else if("notHasSupport".equals(result))
		{
			sysOptLog.setResult(0);
			sysOptLog.setDetail("lego.fault.severity.rule.configure.failed.not.support");
			sysOptLog.setDetailPara(new String[]{});
		}
		else
		{
			sysOptLog.setResult(0);
			sysOptLog.setDetail("lego.fault.severity.rule.configure.failed");
			sysOptLog.setDetailPara(new String[]{});
		}
		User user = (User) getSession().getAttribute("currentUser");
		sysOptLog.setOperator(user.getUserName());
		sysOptLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
		sysOptLog.setDate(new Date());
		ISysOptLog service = ZoneReferUtil.getSysOptLog();
		service.writeOptLog(sysOptLog);
	}
	public String transCombDadaValue(int actionId)
	{
		// Only code 5 has its own label; 0 and every other code, including 6, read as disabled.
		String actionName = "";
		switch(actionId)
		{
			case 5:
				actionName = getText("lego.fault.severity.rule.outbound.start");
				break;
			default:
				actionName = getText("lego.fault.severity.rule.diversion.disable");
				break;
		}
		return actionName;
	}
	public void initOutboundCombData()
	{
		// The shared list is cleared and refilled, so repeated calls do not add duplicates. An
		// install OS value of 1 offers disabled (0) and outbound start (5); any other value offers
		// only disabled.
		this.diversionActionList.clear();
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		if(1 == version)
		{
			this.diversionActionList.add(new DiversionActionPair(0,getText("lego.fault.severity.rule.diversion.disable")));
			this.diversionActionList.add(new DiversionActionPair(5,getText("lego.fault.severity.rule.outbound.start")));
		}
		else
		{
			this.diversionActionList.add(new DiversionActionPair(0,getText("lego.fault.severity.rule.diversion.disable")));
		}
	}
	public FaultSeverityRuleForm getFaultSeverityRuleForm()
	{
		return faultSeverityRuleForm;
	}

	public void setFaultSeverityRuleForm(FaultSeverityRuleForm faultSeverityRuleForm)
	{
		this.faultSeverityRuleForm = faultSeverityRuleForm;
	}

	public int getCritical()
	{
		return critical;
	}

	public void setCritical(int critical)
	{
		this.critical = critical;
	}

	public int getMajor()
	{
		return major;
	}

	public void setMajor(int major)
	{
		this.major = major;
	}

	public int getMinor()
	{
		return minor;
	}

	public void setMinor(int minor)
	{
		this.minor = minor;
	}

	public int getWarning()
	{
		return warning;
	}

	public void setWarning(int warning)
	{
		this.warning = warning;
	}

	public String getDiversionAction()
	{
		return diversionAction;
	}

	public void setDiversionAction(String diversionAction)
	{
		this.diversionAction = diversionAction;
	}

	public String getRuleCheckStatus()
	{
		return ruleCheckStatus;
	}

	public void setRuleCheckStatus(String ruleCheckStatus)
	{
		this.ruleCheckStatus = ruleCheckStatus;
	}

	public int getBandwidth()
	{
		return bandwidth;
	}

	public void setBandwidth(int bandwidth)
	{
		this.bandwidth = bandwidth;
	}

	public int getCriticalAction()
	{
		return criticalAction;
	}
	public void setCriticalAction(int criticalAction)
	{
		this.criticalAction = criticalAction;
	}
	public int getMajorAction()
	{
		return majorAction;
	}
	public void setMajorAction(int majorAction)
	{
		this.majorAction = majorAction;
	}
	public int getMinorAction()
	{
		return minorAction;
	}
	public void setMinorAction(int minorAction)
	{
		this.minorAction = minorAction;
	}
	public int getWarningAction()
	{
		return warningAction;
	}
	public void setWarningAction(int warningAction)
	{
		this.warningAction = warningAction;
	}
	public String getZoneIdselected() {
		return zoneIdselected;
	}
	public void setZoneIdselected(String zoneIdselected) {
		this.zoneIdselected = zoneIdselected;
	}
	public boolean validateZoneIdselected()
	{
		// Accepts 1 to 100 comma-separated ids, each a long of at least 1. For example, "4,17" and
		// "4,17," pass, because split drops trailing empty items. "4,,17" and "" fail, because an
		// empty item does not parse, and "0" fails the range check.
		if(null == this.zoneIdselected)
		{
			return false;
		}
		String[] ids = this.zoneIdselected.split(",");
		if(ids.length > 100)
		{//最多选择100个保护对象
			return false;
		}
		long id = 0;
		for (int i = 0 ; i<ids.length ; i++)
		{
			try{
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException e)
			{
				return false;
			}
			if(id < 1)
			{
				return false;
			}
		}
		return true;
	}
	public boolean validateActionCriticalAction()
	{
		// Accepts the codes 0 to 7 and 9; 8 and any other value are rejected.
		if(this.criticalAction == 0 
				|| this.criticalAction ==1
				|| this.criticalAction ==2
				|| this.criticalAction ==3
				|| this.criticalAction ==4
				|| this.criticalAction ==5
				|| this.criticalAction == DIVERT_INTERFACE_BOARD 
				|| this.criticalAction ==7
				|| this.criticalAction ==9)
		{
			return true;
		}
		return false;
	}
	public boolean validateMajorAction()
	{
		// On its own, major accepts 0, 1, 2 or 5. When critical is 5, 6 or 7, any major value
		// passes; for example, major 3 is valid with critical 6 but not with critical 0.
		if(this.majorAction ==0 
				|| this.majorAction ==1
				|| this.majorAction ==2
				|| this.majorAction ==5
			)
		{
			return true;
		}
		if(this.criticalAction ==5 
				|| this.criticalAction == DIVERT_INTERFACE_BOARD  
				|| this.criticalAction ==7
		)
		{
			return true;
		}
		return false;
	}
	public boolean validateMinorAction()
	{
		// Minor accepts 0, 1 or 5 on its own, and any value when critical is 5, 6 or 7.
		if(this.minorAction ==0 
				|| this.minorAction ==1
				|| this.minorAction ==5
			)
		{
			return true;
		}
		if(this.criticalAction ==5 
				|| this.criticalAction == DIVERT_INTERFACE_BOARD  
				|| this.criticalAction ==7
		)
		{
			return true;
		}
		return false;
	}
	public boolean validateWarningAction()
	{
		// Warning uses the same rule as minor: 0, 1 or 5 on its own, and any value when critical
		// is 5, 6 or 7.
		if(this.warningAction ==0 
				|| this.warningAction ==1
				|| this.warningAction ==5
			)
		{
			return true;
		}
		if(this.criticalAction ==5 
				|| this.criticalAction == DIVERT_INTERFACE_BOARD  
				|| this.criticalAction ==7
		)
		{
			return true;
		}
		return false;
	}

	public List<RadioGroupVO> getBlackholeModeList() {
		return blackholeModeList;
	}

	public void setBlackholeModeList(List<RadioGroupVO> blackholeModeList) {
		this.blackholeModeList = blackholeModeList;
	}

    public List<LangPair> getOutBoundFilterActionList() {
        return outBoundFilterActionList;
    }

    public void setOutBoundFilterActionList(
            List<LangPair> outBoundFilterActionList) {
        this.outBoundFilterActionList = outBoundFilterActionList;
    }

    public String getOutBoundFilterActionLabel() {
        return outBoundFilterActionLabel;
    }

    public void setOutBoundFilterActionLabel(String outBoundFilterActionLabel) {
        this.outBoundFilterActionLabel = outBoundFilterActionLabel;
    }

    public String getOutBoundFilterActionValue() {
        return outBoundFilterActionValue;
    }

    public void setOutBoundFilterActionValue(String outBoundFilterActionValue) {
        this.outBoundFilterActionValue = outBoundFilterActionValue;
    }

    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    public void setLicenseOutboundService(
            ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }

	public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
		return filterDeviceZoneInfoService;
	}

	public void setFilterDeviceZoneInfoService(
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
		this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
	}
	
	
	public List<RadioGroupVO> getBlackholeNotifyList() {
		return blackholeNotifyList;
	}

	public void setBlackholeNotifyList(List<RadioGroupVO> blackholeNotifyList) {
		this.blackholeNotifyList = blackholeNotifyList;
	}

	public String getMinorDiversionActionName()
	{
		return minorDiversionActionName;
	}
	public void setMinorDiversionActionName(String minorDiversionActionName)
	{
		this.minorDiversionActionName = minorDiversionActionName;
	}
	public String getMajorDiversionActionName()
	{
		return majorDiversionActionName;
	}
	public void setMajorDiversionActionName(String majorDiversionActionName)
	{
		this.majorDiversionActionName = majorDiversionActionName;
	}
	public String getWarningDiversionActionName()
	{
		return warningDiversionActionName;
	}
	public void setWarningDiversionActionName(String warningDiversionActionName)
	{
		this.warningDiversionActionName = warningDiversionActionName;
	}
	public String getCriticalDiversionActionName()
	{
		return criticalDiversionActionName;
	}
	public void setCriticalDiversionActionName(String criticalDiversionActionName)
	{
		this.criticalDiversionActionName = criticalDiversionActionName;
	}

	public List<DiversionActionPair> getDiversionActionList()
	{
		return diversionActionList;
	}
	public void setDiversionActionList(List<DiversionActionPair> diversionActionList)
	{
		this.diversionActionList = diversionActionList;
	}

	/**
	 * Filled by initIpRepuationList; key 0 is always present, and keys 1 to 5 only when they have
	 * a translation.
	 */
	public List<RadioGroupVO> getIpReputationServiceTypeList() {
		return ipReputationServiceTypeList;
	}

	public void setIpReputationServiceTypeList(
			List<RadioGroupVO> ipReputationServiceTypeList) {
		this.ipReputationServiceTypeList = ipReputationServiceTypeList;
	}

	public String getIpReputationServiceType() {
		return ipReputationServiceType;
	}

	public void setIpReputationServiceType(String ipReputationServiceType) {
		this.ipReputationServiceType = ipReputationServiceType;
	}

	/**
	 * Set by viewServZonePolicy from queryGlobalIpRepuationEnable.
	 */
	public boolean isGlobalIpRepuationEnable() {
		return globalIpRepuationEnable;
	}

	public void setGlobalIpRepuationEnable(boolean globalIpRepuationEnable) {
		this.globalIpRepuationEnable = globalIpRepuationEnable;
	}
	
}
