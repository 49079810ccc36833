package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZoneServiceAction extends BaseAction {
	
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            return ((DeviceAndGroup)dev1).getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };
	
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	private ZoneServiceForm zoneTemplateForm;

	private ZoneInfoForm zoneInfoForm;
	
	private Long serviceId;
	
	private boolean defaultZone;
	
	private List<LangPair> deviceInfoList;
	
	private String[] selDevIps;
	
	private Long devId;
	
	private transient List<DeviceAndGroup> devicesAndGroups;
	
	private Integer portListLimit;
	
	private Integer ipListLimit;

	private Long zoneId;
	
	private Boolean isNfa;
	
	private Boolean isSupportService;

	private void initDeviceInfoList(ZonePolicyApplyForm zonePolicyApplyForm) {
		if (null == zonePolicyApplyForm) {
			return;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm.getZoneDeviceForms()) {
				ZoneInfoForm zoneInfo = new ZoneInfoForm();
				if (null != zonePolicyApplyForm.getZoneId()) 
				{
					zoneInfo = ZoneReferUtil.getZoneInfoFrom(zonePolicyApplyForm.getZoneId());
				}
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE = mgr.getDeviceByMoid(zoneDevice.getDeviceId());
				//跳过类型为8或9的设备以及不属于当前用户的设备
				if (null != securityNE && (securityNE.getDeviceType() == 8 || securityNE.getDeviceType() == 9)|| !blongsToCuurentuser(zoneDevice.getDeviceId())) {
					continue;
				}
				if (null != securityNE && !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
					deviceInfoList.add(new LangPair(String.valueOf(zoneDevice.getDeviceId()), securityNE.getName()));
				}				
			}
		}
	}
	/**
	 * 端口服务的设备列表
	 * @param zonePolicyApplyForm
	 */
	private void initDeviceInfoList4PortService(
			ZonePolicyApplyForm zonePolicyApplyForm) {
		if (null == zonePolicyApplyForm) {
			return;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm
					.getZoneDeviceForms()) {
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE = mgr.getDeviceByMoid(zoneDevice
						.getDeviceId());
				if(null != securityNE && securityNE.getDeviceType() == 1 && blongsToCuurentuser(zoneDevice.getDeviceId())){//仅类型为1的设备
					deviceInfoList
					.add(new LangPair(String.valueOf(zoneDevice
							.getDeviceId()), securityNE.getName()));
				}
			}
		}
	}
	private Boolean blongsToCuurentuser(Long moid){
		User user=(User)getSession().getAttribute("currentUser");
		Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
		Set<Long> deviceSet=new HashSet<Long>();
		for(AticDevice item:deviceList){
			deviceSet.add(item.getMoId());
		}
		return deviceSet.contains(moid);
	}
	public void copyDefaultService(){
		if(null!=selDevIps){
           try{
    	       IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
	           rmiService.copyZoneSerivce(zoneId,devId,selDevIps);
	           responseResult("success");
           }catch(Exception e){
        	   responseResult(e);
           }
		}
	}
	/**
	 * 查看复制默认策略框
	 */
	public String viewCopyDefaultService() {
		this.initDevicesAndGroups();
		return "success";
	}
	private void initDevicesAndGroups() {
		IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
		List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
		List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
		DeviceAndGroup device = null;
		IAticDeviceService mgr = ZoneReferUtil.getFirewallService();		
		IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
		
		List<Long> zoneIds2Check = new ArrayList<Long>();
		zoneIds2Check.add(zoneId);
		ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIds2Check);
		List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryByZoneIdExpDevId(zoneId,devId);
		if (!zoneDeviceFormsList.isEmpty()) {
			for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
				
				AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
				if (null != ne) {
					List<DefendGroupForm> defendGroupFormList  = defendGroupService.getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
					device = new DeviceAndGroup();
					device.setId(ne.getMoId());
					device.setDeviceName(ne.getName());
					device.setIpAddress(ne.getIpAddress());
					device.setDeviceState(String.valueOf(mgr.getStatusByMoid(ne.getMoId())));
					device.setDeviceVpn(zoneDeviceForm.getVpnName());
					device.setDeviceStateVal(this.getDeviceStateVal(mgr.getStatusByMoid(ne.getMoId())));
					if(ne.getDeviceType() != 8 && ne.getDeviceType() != 9)//排除类型为8或9的设备
					{					
						device.setDevType(ne.getDdosType());
						if(defendGroupFormList.isEmpty()){
							device.setDefGroupName("");
							devicesSimple.add(device);						
							continue;
						}
						device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
						devicesInGroup.add(device);
					}
				}
			}
			Collections.sort(devicesInGroup,comparator);
		}
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		devicesAndGroups.addAll(devicesInGroup);
		devicesAndGroups.addAll(devicesSimple);
	}
	
	/**
	 * 根据不同的设备状态返回不同的设备状态值
	 * 
	 * @param deviceState
	 *            在线状态:0,1;离线状态:-1;unSupportdVersion:-2
	 */
	private String getDeviceStateVal(int deviceState) {
		if (deviceState == 0) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
		} else if (deviceState == -1) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
		} else if (deviceState == 1) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
		} else if (deviceState == -2) {
			return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
		}
		return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
	}
	public String editZoneService() {
		logger.info("editZoneService is execute");
		IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
		zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
		
		if (null != zoneTemplateForm
				&& (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm
						.getServiceName().contains("AntiDDoS1820-N"))) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByServiceId(serviceId);
			zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		if (null == zoneTemplateForm) {
			throw new LegoCheckedException(630110L);
		}
		//初始化服务的协议
		this.initServiceProtocol();
		zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}

		Long moId = ZoneBisUtil.getMoidByZoneid(zoneTemplateForm.getZoneId());
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			initDeviceInfoList(zonePolicyApplyForm);
			setSelectDeviceName(zoneTemplateForm.getDeviceName());
			DevCapUtil devCapUtil =DevCapUtil.getInstance();
		    if (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm.getServiceName().contains("AntiDDoS1820-N")) {
		    	if(zoneTemplateForm.getProtocol().equals("DEFAULT")){
		            devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"DEFAULT");
		            isNfa = true;
		        }else{
		            devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");	
		            isNfa = false;
		        }
			} else {
				devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");
				isNfa = false;
			}
		}
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getDeviceId(),zoneTemplateForm.getProtocol());
		this.initSynFloodDefendModeList();
		this.initApointRequestDomainModeList();
		this.initAppointResponseDomainModeList();
		this.initRequestMessageTTLModeList();
		this.initReplyMessageTTLModeList();
		this.initAckFloodDefendModeList();
		this.initTcpFragFloodDefendModeList();
		this.initProtocolTypsList();
		this.initTcpTypeServiceList();
		this.initTcpTypeList();
		this.initTcpRatioLimitModeList();
		this.initslowConnectionDetectDefendModeList();
		this.initOtherLearnModeList();
		this.initPortList();
		this.initDnsRequestFloodDefendModeList();
		this.initDnsRequestServerFloodDefendModeList();
		this.initDnsFloodSrcipOtherReqModeList();
		this.initDnsFloodSrcipOtherRespModeList();
		this.initSipSrcOtherLimitModeList();
		this.initHttpRequestFloodDefendModeList();
        this.initHttpURIModeList();
        this.initHttpSrcModeList();
        this.initHttpAfterAuthSynActionList();
		this.initHttpAfterAuthAckActionList();
		this.initSampleRateList();
		this.initHttpHostSample();
		this.initHttpUriSample();
		this.initHttphostSample();
		this.initDnsQueDomainSample();
		this.initDnsQueIpSample();
		this.initDnsReqIpSample();
		this.initHttpsSample();
		this.initHttpsSrcModeList();
		this.initSipIpSample();
		this.initSipCallerSample();
		this.initSipCalleeSample();
		this.initTcpNewConnSample();
		this.initIsNewVersion();
		if (null != zoneTemplateForm.getDeviceId()) {
			setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
			setSelectDeviceName(ZoneReferUtil.getDevice(
					zoneTemplateForm.getDeviceId()).getName());
		}
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm
				.getZoneId());
		if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
			defaultZone = true;
		} else {
			defaultZone = false;
		}
		
		this.initModeListValue();
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
		this.initTabDisplay();
		this.initDefencePanel();
		this.initHttpHostTypeList();
		this.initRequestMessageRangeTTLList();
		this.initReplyMessageRangeTTLList();
		this.initDnsStatisticItem();
		this.isSupportService= this.isEnable("withServiceViewCustomService");
		setIsScrollTab(true);
		//将HTTP URI字段解码
		if(zoneTemplateForm.getHttpDefendPolicyForm() != null && zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null)
		{
			List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
			int j=tempList.size();
			for(int i=0;i<j;i++)
			{
				tempList.get(i).setListNo(i);//设置编号
				tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
			}
		}
		return "success";
	}
	
public String editZonePortService() {
	logger.info("editZonePortService is execute");
	IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
	zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
	if (null == zoneTemplateForm) {
		throw new LegoCheckedException(630110L);
	}
	
	zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
	if (null == zoneInfoForm) {
		throw new LegoCheckedException(630010L);
	}
	ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
	if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
		this.initDeviceInfoList4PortService(zonePolicyApplyForm);
		setSelectDeviceName(zoneTemplateForm.getDeviceName());
		DevCapUtil devCapUtil =DevCapUtil.getInstance();
	   devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");
	}
	this.initPortList();
	this.initPortTypsList();
	if (null != zoneTemplateForm.getDeviceId()) {
		setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
		setSelectDeviceName(ZoneReferUtil.getDevice(
				zoneTemplateForm.getDeviceId()).getName());
	}
	ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm
			.getZoneId());
	zoneTemplateForm.setServiceType(1);
	if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
		defaultZone = true;
	} else {
		defaultZone = false;
	}
	portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
	return "success";
}
		
	/** 
	 * unicode 转换成 String
	 *
	 * @param unicode 以\\u分隔的16进制值字符串
	 * @return string 转换后的字符串
	 */
	private String unicodeToString(String unicode) {
		StringBuffer string = new StringBuffer();
		String[] hex =unicode.split("\\\\u");
		try{
			for (int i = 1; i < hex.length; i++) 
			{
				// 转换出每一个代码点
				int data = Integer.parseInt(hex[i], 16);
				// 追加成string
				string.append((char) data);
			}
		    if(0==string.length())
		    {
		    	return unicode;
		    }else{
		    	return string.toString();
		    }
		}catch (NumberFormatException e) {
			logger.error("NumberFormat error." + e.getMessage());
			return unicode;
		}
	}
		
		public String editOutboundZoneService() {
			logger.info("editOutboundZoneService is execute");
			IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
			try {
				zoneTemplateForm = (ZoneServiceForm) rmi.query(serviceId);
			} catch (Exception e) {
				logger.error("get editOutboundZoneService error." + e.getMessage());
			}
			if (null != zoneTemplateForm
					&& (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm
							.getServiceName().contains("AntiDDoS1820-N"))) {
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryOutboundNfaPolicy(serviceId,2);
                zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
                fetchRequest().setAttribute("nfaOutbound", "0");
                fetchRequest().setAttribute("ddosOutbound", "0");
			}else if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("AntiDDoS1820-N")) {
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryOutboundNfaPolicy(serviceId,2);
                zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
                fetchRequest().setAttribute("nfaOutbound", "0");
                fetchRequest().setAttribute("ddosOutbound", "0");
			}else{
				fetchRequest().setAttribute("ddosOutbound", "1");
				fetchRequest().setAttribute("nfaOutbound", "1");
			}
			if (null == zoneTemplateForm) {
				throw new LegoCheckedException(630110L);
			}
			List<Long> moIDList = new ArrayList<Long>();
			moIDList.add(ZoneBisUtil.getMoidByZoneid(zoneTemplateForm.getZoneId()));
			BisUtil.checkUserSecurity(moIDList);

			zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
			if (null == zoneInfoForm) {
				throw new LegoCheckedException(630010L);
			}

			ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService()
					.queryByZoneId(zoneTemplateForm.getZoneId());
			if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
				initDeviceInfoList(zonePolicyApplyForm);
				setSelectDeviceName(zoneTemplateForm.getDeviceName());				
				DevCapUtil devCapUtil =DevCapUtil.getInstance();
				if (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm.getServiceName().contains("AntiDDoS1820-N")) {
					if(zoneTemplateForm.getProtocol().equals("DEFAULT")){
						devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"DEFAULT");
						isNfa = true;
					}else{
						devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");	
						isNfa = false;
					}
				} else {
					devCapUtil.initContext(zoneTemplateForm.getDeviceId(),"TCP");
					isNfa = false;
				}
			}
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(zoneTemplateForm.getDeviceId(),zoneTemplateForm.getProtocol());
			if (null != zoneTemplateForm.getDeviceId()) {
				setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
				setSelectDeviceName(ZoneReferUtil.getDevice(
						zoneTemplateForm.getDeviceId()).getName());
			}
		
			setIsScrollTab(true);
			return "success";
		}

}
