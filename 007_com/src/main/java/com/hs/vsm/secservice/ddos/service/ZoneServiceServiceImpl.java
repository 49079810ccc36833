/*
 * Keeps zone services (rows per zone and device, each with a protocol, ports and addresses)
 * together with the DDoS defence policy records tied to each row by service id, and updates the
 * zone's deployment state after edits. Create and edit run a chain of checks, write the row
 * through ZoneServiceDao, then write each policy kind through its own service. The kinds are
 * picked by the protocol-to-policy map, the direction and the device capabilities. Afterwards
 * ZonePolicyApplyInfo is recomputed from the pending modification details and the device
 * deploy-status row is flagged. Queries copy rows into forms and may reload policies; deletes
 * remove the row and its policies.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.service.data.ConfigDataTools;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneToDeployData;
import com.hs.vsm.secservice.ddos.util.DDosUtil;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IDnsDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpsDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IIcmpDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IOtherDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ISipDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITcpDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.ITopnStudyDefendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IUdpDefendPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceServiceImpl implements IZoneServiceService {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	private ZoneServiceDao zoneServiceDao;
	private ZonePolicyApplyDao zonePolicyApplyDao;//区域状态
	
	private ITcpDefendService tcpDefendService;//防护策略服务
	private IHttpDefendService  httpDefendService;
	private IHttpsDefendPolicyService httpsDefendPolicyService;
	private IOtherDefendPolicyService otherDefendService;
	private ISipDefendPolicyService sipDefendService;
	private IUdpDefendPolicyService udpDefendPolicyService;
	private IIcmpDefendPolicyService icmpDefendPolicyService;
	private ITopnStudyDefendService topnStudyDefendService;
	private IDnsDefendPolicyService dnsDefendPolicyService;
	private IZoneDeviceService zoneDeviceService ;
	/**
	 * Per-zone, per-device deploy status rows; notifyZoneDeviceDeployStatusChanged sets hasChange
	 * on the row whose deployType is 1.
	 */
	private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
	/**
	 * Status rows per deployed service, read by checkUnvalidDelService to find services whose
	 * records outlive their rows.
	 */
	private ZoneServiceStatusDao zoneServiceStatusDao;
	/**
	 * Per-feature deployment flags; any row with a false deploy state makes create report
	 * PART_SUCCESS instead of SUCCESS.
	 */
	private ZoneFeatureStatusDao zoneFeatureStatusDao;
	
	/**
	 * Zone lookup: getById supplies the zone description, zone type and address blocks used by the
	 * log and address checks.
	 */
	private IZoneService userService;
	
	/**
	 * Resolves devices by moId or by IP; the device's existence and type steer which policy
	 * records are written.
	 */
	private IAticDeviceService aticDeviceService;
	
	/**
	 * Called after custom services change; its failures are logged and never abort the caller.
	 */
	private IFoundDefaultIdService foundDefaultIdService;
	/**
	 * Builds the zone configuration snapshot from which getZoneModifyDetail derives the pending
	 * modifications.
	 */
	private ConfigDataTools configDataTools;
	
	/**
	 * Receives the operation-log entry written after a default service is copied.
	 */
	private ISysOptLog sysOptLog;
	private INfaPolicyEditService nfaPolicyEditService;
	
	/**
	 * Writes one info-level operation-log entry for a copy of a default service. The zone is named
	 * by its description, and the zone, source and target names go in as detail parameters. A
	 * RuntimeException from the zone lookup or the log writer is only logged, so a failed entry
	 * never undoes the copy that called it.
	 */
	private void addCopyOperateLog(long zoneId,String fromSerName ,String toSerNames ) {
		try {
			ZoneInfoForm zoneInfoForm = userService.getById(zoneId) ;
			String zoneName = zoneInfoForm.getZoneDesc();
			SysOptLog sysOptLogLego = new SysOptLog();
			sysOptLogLego.setDate(new Date());
			sysOptLogLego.setLevel(SysoplogLevel.info.getValue());//操作日志级别
			sysOptLogLego.setModule("lego.dic.module.ddosApp");
			sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.copy.defservice.success");//名称
			sysOptLogLego.setOperator("system");//操作者
			sysOptLogLego.setTarget(zoneName);
			sysOptLogLego.setResult(1);//操作结果
			sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.copy.defservice.success");
			String [] para ={zoneName,fromSerName,toSerNames} ;
			sysOptLogLego.setDetailPara(para) ;
			sysOptLogLego.setTerminalIp("127.0.0.1");
				

			sysOptLog.writeOptLog(sysOptLogLego);
		} catch (RuntimeException e) {
			logger.error("generate addCopyOperateLog error");
		}
	}
	/**
	 * 根据传入协议，构建需要查询的协议列表
	 * @param form
	 * @param protocolList
	 */
	private void buildProtocolList(ZoneServiceForm form,
			List<String> protocolList ) {
		// Fills protocolList with the protocols grouped with the form's protocol. DNS adds every
		// TCP-side and UDP-side name plus DNS; a UDP-side name adds UDP, SIP and DNS; a TCP-side
		// name adds TCP, HTTP, HTTPS and DNS; Other adds only Other. For example "SIP" yields
		// [UDP, SIP, DNS]. Any other value, DEFAULT included, leaves the list unchanged. Entries
		// are appended, so the caller should pass an empty list.
		List<String> tcpList = new ArrayList<String>();
		tcpList.add("TCP");
		tcpList.add("HTTP");
		tcpList.add("HTTPS");
		List<String> udpList = new ArrayList<String>();
		udpList.add("UDP");
		udpList.add("SIP");
		List<String> bothList = new ArrayList<String>();
		bothList.add("DNS");
		List<String> otherList = new ArrayList<String>();
		otherList.add("Other");

		String protocol = form.getProtocol();
		
		if(bothList.contains(protocol)){
			protocolList.addAll(tcpList);
			protocolList.addAll(udpList);
			protocolList.addAll(bothList);
		}else if (udpList.contains(protocol)){
			protocolList.addAll(udpList);
			protocolList.addAll(bothList);
		}else if (tcpList.contains(protocol)){
			protocolList.addAll(tcpList);
			protocolList.addAll(bothList);
		} else if (otherList.contains(protocol)){
			protocolList.addAll(otherList);
		}
	}
	
	/**
	 * Makes sure the device is bound to the zone before a service is written for it; a null lookup
	 * throws 630135. DEFAULT services skip the check.
	 */
	private void checkAssociatedDeviceExist(Long zoneID,Long deviceId,String protocol){
		if("DEFAULT".equals(protocol)){
			return;
		}
  		ZoneDeviceForm zoneDeviceForm =  zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneID,deviceId);
  		if(null == zoneDeviceForm){
  			throw new LegoCheckedException(630135L);
  		}
  		
	}
	/**
	 * Enforces the per-zone count in Constant.PORT_SERVICE_ZONE_MAXIMUM_DEVICE against the rows
	 * already found. With a DEFAULT row present the test is size greater than the limit, so that
	 * row is not counted. Without one, a new non-DEFAULT service is refused once size equals the
	 * limit. With a limit of 3, DEFAULT plus three custom rows (size 4) throws 630003. Three
	 * custom rows and no DEFAULT also throw for a new custom service. A new DEFAULT service is
	 * never refused when no DEFAULT row exists yet.
	 */
	private void checkCustomServiceUpperLimit(List<ZoneServiceInfo> zoneServInfos, String protocol, Long deviceId) {
		Boolean hasDefault = false;
    	Integer serviceperzoneupperlimit = Constant.PORT_SERVICE_ZONE_MAXIMUM_DEVICE;
    	for(int k = 0; k < zoneServInfos.size(); k++ ){
    		if(zoneServInfos.get(k).getProtocol().equals("DEFAULT")){
    			hasDefault = true;
    			
    		}
    	}
    	if(hasDefault){
    		if(zoneServInfos.size() > serviceperzoneupperlimit){
        		throw new LegoCheckedException(630003L);
        	}
    		
    	}else{
	    	
	    	if(!"DEFAULT".equals(protocol)){
	        	if(zoneServInfos.size() == serviceperzoneupperlimit){
	        		throw new LegoCheckedException(630003L);
	           	}
	        
	    	}
    	}
    	
	}
	
	/**
	 * Tells whether ipAddr falls inside any address block of the zone. A missing zone, or a zone
	 * with no blocks, gives false. Each block is an explicit start/end pair or, when either end is
	 * null, the range IPUtil derives from the zone IP and mask. The first block that contains the
	 * address returns true.
	 */
	@Override
	public Boolean checkIpAddrValid(String ipAddr, Long zoneId) {
		ZoneInfoForm zoneInfoForm = userService.getById(zoneId);
		if (null == zoneInfoForm) {
			return false;
		}
		List<ZoneIpForm> ipForms = zoneInfoForm.getZoneIpFormList();
		if (null == ipForms || ipForms.isEmpty()) {
			return false;
		}
		for (ZoneIpForm ipForm : ipForms) {
			String[] ipRange = new String[2];
			String startIp = ipForm.getStartIp();
			String endIp = ipForm.getEndIp();
			if (null == startIp || null == endIp) {
				ipRange = IPUtil.getSubnetRange(ipForm.getZoneIp(),
						ipForm.getMask());
			} else {
				ipRange[0] = startIp;
				ipRange[1] = endIp;
			}
			if (IPUtil4Atic.isInIpRange(ipRange, ipAddr)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Zone-type-aware variant. For a zone of type Constant.ZONE_TYPE_OF_DEFAULT, the address is
	 * valid unless it lies in a block of another zone bound to the same device; a device bound to
	 * no zone leaves it valid. For any other zone type, the address must lie in one of that zone's
	 * own blocks, checked by customZoneServiceIPCheck.
	 */
	@Override
	public Boolean checkIpAddrValid(String ipAddr, Long zoneId, Long deviceId) {
		Boolean flag = false;
		ZoneInfoForm zoneInfoForm = userService.getById(zoneId);
		if(Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())){
			flag = true;
			List<Long> zoneIds = zoneDeviceService.getZonesByDevId(deviceId);
			if(null == zoneIds || zoneIds.isEmpty()){
				return flag;
			}
			for(Long singleZoneId:zoneIds){
				// The zone being checked is skipped so that only other zones on the device can
				// claim the address.
				if(zoneId.equals(singleZoneId)){
					continue;
				}
				ZoneInfoForm infoForm = userService.getById(singleZoneId);
				if(customZoneServiceIPCheck(infoForm , ipAddr)){
					flag = false;
					break;
				}
			}
		}else{
			flag = customZoneServiceIPCheck(zoneInfoForm , ipAddr);
		}
		
		
		return flag;
	}

	
	/**
	 * Finds the first entry of ipArr that covers any address of the service. Each ipArr entry is
	 * "start,end", and the service's ipList is a ';'-separated list of single addresses. The hit
	 * is returned rebuilt as "start,end", and "" means no overlap. For example, {"a,b"} against
	 * ipList "x;y" returns "a,b" as soon as x or y lies between a and b. Each entry must contain a
	 * comma, or reading index 1 throws.
	 */
	private String checkIpInUse(String[] ipArr, ZoneServiceForm serviceForm) {
		for(String ipStr : ipArr){
			String startIpStr = ipStr.split(",")[0];
			String endIpStr = ipStr.split(",")[1];
			String[] serviceIps = serviceForm.getIpList().split(";");
			for(String serviceIp : serviceIps){
				String [] ipRange = { startIpStr,endIpStr };
				if(IPUtil4Atic.isInIpRange(ipRange, serviceIp)){
					return startIpStr+","+endIpStr;
				}
			}
			
		}
		return "";
	}
	
	/**
	 * Runs the port-overlap test of the new list against every stored row that has ports. An empty
	 * new list or an empty stored list is skipped, so services without ports never clash. Lists
	 * are ';'-separated, and the first overlap throws out of sameServiceCheck.
	 */
	private void checkSameServiceExist(List<ZoneServiceInfo> zoneServInfos,String portList){
		if(StringUtils.isEmpty(portList)){
			return;
		}
		for (int i = 0; i < zoneServInfos.size(); i++) {
    		ZoneServiceInfo info = zoneServInfos.get(i);
    		String portListInDB = info.getPortList();
    		String[] portArrayInDB = null;
    		
    		if(StringUtils.isEmpty(portListInDB)){
    			continue;
    		}
    		portArrayInDB = portListInDB.split(";") ; 
    		String[] portArray = portList.split(";"); 
    		
    		sameServiceCheck(portArrayInDB, portArray);
    		
		}
	}
	
	/**
	 * Validation run before a service is saved. Any row returned by getByMultiIdAndServiceName
	 * throws 630001 before the other checks. When getByMultiId returns rows and the device type
	 * lists isSupportPortService, the count limit and port overlap checks run; devices without it
	 * skip both. Last, the UDP first-packet values may be cleared, so this method also changes its
	 * argument.
	 */
	@Override
	public void checkServiceValid(ZoneServiceForm form) {
		String protocol = form.getProtocol();
		String portList = form.getPortList();
		List<ZoneServiceInfo> zoneServInfos = getZoneServiceDao()
				.getByMultiId(form);
		List<ZoneServiceInfo> servInfos = getZoneServiceDao()
				.getByMultiIdAndServiceName(form);

		if (!servInfos.isEmpty()) {

			throw new LegoCheckedException(630001L);

		}

		if (!zoneServInfos.isEmpty()) {
			IDdosDevCapabilityService svc = DdosDevCapabilityServiceImpl.getInstance();
			DeviceTypeInfo devTypeInfo = null;
			devTypeInfo = CmdUtil.getDevTypeInfo(form.getDeviceId());
			Set<String> supportAttrs = svc.getAllSupportedAttr(devTypeInfo);
			//业务可配置（端口+协议）是否支持
			Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
			if(isSupportPortService){
				checkCustomServiceUpperLimit(zoneServInfos, protocol, form.getDeviceId());
				checkSameServiceExist(zoneServInfos, portList);	
			}
			
		}
		initZoneUdpUpperLimit(form);
		
	}
	/**
	 * When DevCapUtil reports udpFirstPacketCheckEnable as enabled for this device and protocol
	 * and a UDP policy form is present, its first-packet switch and upper limit become null before
	 * the policy is saved. Without a UDP form nothing changes.
	 */
	private void initZoneUdpUpperLimit(ZoneServiceForm zoneServiceForm){
		if(isEnable("udpFirstPacketCheckEnable", zoneServiceForm)&&
				null!= zoneServiceForm.getUdpDefendPolicyForm()){
			zoneServiceForm.getUdpDefendPolicyForm().setUdpFirstPacketCheckEnable(null);
			zoneServiceForm.getUdpDefendPolicyForm().setUdpUpperLimit(null);
		}
	}
	private boolean isEnable(String id, ZoneServiceForm zoneServiceForm) {
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		Long moId = zoneServiceForm.getDeviceId();
         
		return devCapUtil.isEnable( id, moId, zoneServiceForm.getProtocol());
	}
	/**
	 * Import-time variant of checkServiceValid. The device is resolved by id, or by IP when no id
	 * is given, and its moId is written back so later steps see a device id even for IP-only
	 * input. A port type set on a device whose type is not 1 throws 733037. An unknown device
	 * leaves deviceId as given. Rows come from getByMultiServiceName, and there is neither the
	 * duplicate-name check nor the UDP field clearing here.
	 */
	@Override
	public void checkServiceValid4Import(ZoneServiceForm form) {
		AticDevice aticDevice = null;
		if(null!=form.getDeviceId()){
			aticDevice = this.aticDeviceService.getDeviceByMoid(form.getDeviceId());
		}else if(null!=form.getDeviceIp()){
			aticDevice = this.aticDeviceService.getDeviceByIp(form.getDeviceIp());
		}
		if(null!=aticDevice){
			if(null!=form.getPortType()&&1!=aticDevice.getDeviceType()){
				throw new LegoCheckedException(733037L);
			}
			form.setDeviceId(aticDevice.getMoId());
		}
		String protocol = form.getProtocol();
		String portList = form.getPortList();
		List<ZoneServiceInfo> zoneServInfos=null;
		zoneServInfos = getZoneServiceDao().getByMultiServiceName(form);
		if (!zoneServInfos.isEmpty()) {
			IDdosDevCapabilityService svc = DdosDevCapabilityServiceImpl.getInstance();
			DeviceTypeInfo devTypeInfo = null;
			devTypeInfo = CmdUtil.getDevTypeInfo(form.getDeviceId());
			Set<String> supportAttrs = svc.getAllSupportedAttr(devTypeInfo);
			//业务可配置（端口+协议）是否支持
			Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
			if(isSupportPortService){
				checkCustomServiceUpperLimit(zoneServInfos, protocol, form.getDeviceId());
				checkSameServiceExist(zoneServInfos, portList);
			}
			
		}
		
	}
	
	/**
	 * Refuses a service whose name belongs to a service that is gone from the database while its
	 * deployment records remain. The method collects three sets of ids: zone/device services with
	 * the form's direction, non-DEFAULT status rows and deployed ZoneServiceForm feature rows. A
	 * feature id with a status row but no live service counts as pending deletion. If a status row
	 * for such an id carries the form's name, 630156 is thrown. Example: status and feature rows
	 * for id 7, no service 7, status name "web": a new "web" fails.
	 */
	private void checkUnvalidDelService(ZoneServiceForm form) {
		
		Long zoneID = form.getZoneId();
		Long deviceId = form.getDeviceId();
		int direction = form.getDirection();
		List<ZoneServiceForm> zoneServiceForms =
		/* 根据Direction过滤流量和安全防护区域数据 */
		queryAllZoneService(String.valueOf(zoneID), String.valueOf(deviceId), direction);
		
		Map<Integer,Object> condition =new HashMap<Integer, Object>();
		condition.put(0, zoneID) ;
		condition.put(1, deviceId) ;
		List<ZoneServiceStatusInfo> serviceStatusInfos = zoneServiceStatusDao.queryByHql(" from ZoneServiceStatusInfo where zoneId = ?0 and deviceId = ?1 and protocol !='DEFAULT'",condition);
		
		// Key 2 is added after the first query has run, so the same map serves the second query,
		// which uses ?0 to ?2.
		condition.put(2, ZoneServiceForm.class.getSimpleName()) ;
		List<ZoneFeatureStatusInfo> zoneFeatureStatusInfos = zoneFeatureStatusDao.queryByHql(" from ZoneFeatureStatusInfo where zoneId = ?0 and deviceId = ?1 and featureType = ?2 and deployState = true", condition);
		
		//待删除业务ID列表
		List<Long> delServiceIds = new ArrayList<Long>();
		
		//业务ID列表
		List<Long> serviceIds = new ArrayList<Long>();
		
		for(ZoneServiceForm formInDB : zoneServiceForms){
			
			serviceIds.add(formInDB.getPkid());
			
		}
		
		
		//即将要下发到设备的配置列表
		List<Long> serviceIdsWithoutDefaultAndZoneServiceToUndeploy = new ArrayList<Long>();
		for(ZoneServiceStatusInfo zoneServiceStatInfo:serviceStatusInfos){
			serviceIdsWithoutDefaultAndZoneServiceToUndeploy.add(zoneServiceStatInfo.getServiceId());
		}
		
		
		//将业务ID不在操作的业务列表中
		if(zoneFeatureStatusInfos!=null){
			for(ZoneFeatureStatusInfo featureStatusInfo : zoneFeatureStatusInfos){
			
				if(!serviceIds.contains(featureStatusInfo.getFeatureId())&&serviceIdsWithoutDefaultAndZoneServiceToUndeploy.contains(featureStatusInfo.getFeatureId())){
					delServiceIds.add(featureStatusInfo.getFeatureId());
				}
				
			}
		}
		
		
		// The follow-up query runs only when there is an id to look up; an empty list leaves
		// zoneStatusInfos null, and then no name can match.
		List<ZoneServiceStatusInfo> zoneStatusInfos =null; 
			//已下发到设备的配置集合
		if(0==delServiceIds.size()){
			
		}else{
		Map<Integer,Object> condition1 =new HashMap<Integer, Object>();
		int index1 =0 ;
		StringBuffer hql = new StringBuffer();
		// Positional parameters are numbered as they are appended. index1 is 2 after the prefix,
		// hence the puts at index1-2 and index1-1. For two ids the text becomes "... zoneId = ?0
		// and deviceId = ?1 and serviceId in ( ?2,?3)", and condition1 holds keys 0 to 3.
		hql.append( "from ZoneServiceStatusInfo where zoneId = ?"+	index1++ +"  and deviceId = ?"+	index1++  +"  and serviceId in ( ");
		condition1.put(index1-2, zoneID) ;
		condition1.put(index1-1, deviceId) ;
		for (int i=0 ;i<delServiceIds.size();i++ ){
			if(0==i){
				hql.append("?"+index1);
			}else{
				hql.append(",?"+index1);
			}
			condition1.put(index1++, delServiceIds.get(i)) ;
		}
		hql.append(")") ;
		zoneStatusInfos = zoneServiceStatusDao.queryByHql(hql.toString(),condition1) ;
		}
		List<String> serviceNamesDel = new ArrayList<String>();
		if(null!=zoneStatusInfos&&!zoneStatusInfos.isEmpty()){
			for (ZoneServiceStatusInfo serviceStatusInfo : zoneStatusInfos) {
				 serviceNamesDel.add(serviceStatusInfo.getServiceName());
			}
		}
		
		if(serviceNamesDel.contains(form.getServiceName())){
			throw new LegoCheckedException(630156L);
		}
		
		
	}
	
	/*
	 * 复制防护策略保存接口
	 */
	@Override
	public void copyZoneSerivce(long zoneId, long fromDevId, String[] toDevIds) {
		// Copies the DEFAULT service of fromDevId onto the DEFAULT service of each device, given
		// by IP, in the same zone. Each target form is filled from the source first and then from
		// the target's own row, in that order. Each policy form then gets the target service id
		// and the id of the target's existing policy record before create() writes it. Because the
		// pkid is set, create takes its edit branch. A missing source returns before any write.
		ZoneServiceForm fromServ = queryByZonePairAndProtocol(zoneId, fromDevId,
				"DEFAULT");
		if (null == fromServ) {
			logger.error("fromServ is null");
			return;
		}
		StringBuffer targetSerName = new StringBuffer() ;
		
		for (String each : toDevIds) {
			AticDevice fw = aticDeviceService.getDeviceByIp(each) ;
			ZoneServiceForm eachService = queryByZonePairAndProtocol(zoneId, fw.getMoId(),
					"DEFAULT");
			// A target without a DEFAULT service stops the loop: targets handled earlier keep
			// their copies, and no log entry is written.
			if (null == eachService) {
				logger.error("eachService is null");
				return;
			}
			
			// Target names are joined with a trailing comma that the final substring removes, e.g.
			// "s1,s2," becomes "s1,s2".
			targetSerName.append(eachService.getServiceName()) ;
			
			targetSerName.append(',') ;
			
			ZoneServiceInfo oldInfo= new ZoneServiceInfo() ;
			VsmUtil.getInstance().copyProperties(eachService, oldInfo);
			
			ZoneServiceForm target =  new ZoneServiceForm()  ;
			VsmUtil.getInstance().copyProperties(fromServ, target);
			VsmUtil.getInstance().copyProperties(oldInfo, target);
			// The pkid comes from oldInfo, that is, from the target's own row. Pairing it with the
			// target's policy ids below keeps every written record bound to the target service.
			long targetServiceId = oldInfo.getPkid();
			
			
			
			
			//各类策略，将ServiceID赋值为新的
			target.getTcpDefendPolicyForm().setServiceId(targetServiceId) ;
			target.getTcpDefendPolicyForm().setId(eachService.getTcpDefendPolicyForm().getId());
			
			target.getUdpDefendPolicyForm().setServiceId(targetServiceId);
			target.getUdpDefendPolicyForm().setId(eachService.getUdpDefendPolicyForm().getId());
			
			
			target.getIcmpDefendPolicyForm().setServiceId(targetServiceId);
			target.getIcmpDefendPolicyForm().setId(eachService.getIcmpDefendPolicyForm().getId());
			
			target.getHttpDefendPolicyForm().setServiceId(targetServiceId) ;
			target.getHttpDefendPolicyForm().setId(eachService.getHttpDefendPolicyForm().getId());
			
			target.getHttpsDefendPolicyForm().setServiceId(targetServiceId) ;
			target.getHttpsDefendPolicyForm().setId(eachService.getHttpsDefendPolicyForm().getId());
			
			target.getSipDefendPolicyForm().setServiceId(targetServiceId) ;
			target.getSipDefendPolicyForm().setId(eachService.getSipDefendPolicyForm().getId());
			
			target.getDnsDefendPolicyForm().setServiceId(targetServiceId) ;
			target.getDnsDefendPolicyForm().setId(eachService.getDnsDefendPolicyForm().getId());
			
			target.getOtherDefendPolicyForm().setServiceId(targetServiceId) ;
			target.getOtherDefendPolicyForm().setId(eachService.getOtherDefendPolicyForm().getId());
			
			target.getTopNStudyForm().setServiceId(targetServiceId);
			target.getTopNStudyForm().setId(eachService.getTopNStudyForm().getId());
			
			
			this.create(target);
		
		}
		addCopyOperateLog(zoneId, fromServ.getServiceName(),
				targetSerName.substring(0, targetSerName.length()-1));
	}

	/**
	 * 日志注入整改：将换行符替换为下划线
	 *
	 * @param message
	 * @return
	 */
	private String getcleanedMessage(String message) {
		// Replaces CR and LF with '_' so a logged value stays on one line, e.g. "a\r\nb" becomes
		// "a__b"; null becomes "".
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	@Override
	public Long create(ZoneServiceForm form) {
		
		// Creates or edits one service and returns its pkid, or -1 for a null form. The order is
		// fixed: device binding, deleted-name clash, validity and limits, CRC, row write, policy
		// write, zone state, device flag, refresh. A pkid that is non-null and non-zero selects
		// the edit branch; null or 0 inserts a row and replaces the pkid with the generated one. A
		// LegoCheckedException is rethrown with the same code, and any other exception becomes
		// 630114.
		long startTime =  System.currentTimeMillis() ;
		logger.info("The create() start time is "+startTime);
		Boolean isLockZoneOK = false;
		List<Long> zoneIds = new ArrayList<Long>();
		try{
			Long pkid = -1L;	
			if (null == form) {
				return pkid;
			}
			zoneIds.add(form.getZoneId());
			// Only a brand-new DEFAULT service is written without the zone lock; editing any row
			// or adding a custom service locks the zone. isLockZoneOK records whether the lock was
			// taken, so the finally block releases only a lock actually held.
			if(!"DEFAULT".equals(form.getProtocol()) || form.getPkid() != null){
				isLockZoneOK = VsmUtil.getInstance().lockZones(zoneIds, "editPolicy");
			}
			logger.info("enter create service");
			Long zoneID = form.getZoneId(); 
			checkAssociatedDeviceExist(zoneID,form.getDeviceId(),form.getProtocol());
			
			List<String> protocolList = new ArrayList<String>();
			buildProtocolList(form, protocolList);
			checkUnvalidDelService(form);
			checkServiceValid(form);
			// 计算CRC值
			Long currentCrc = CrcUtil.getCrcValue(form.getCalcCrcString());
			logger.info("ZoneServiceForm getCrcString : " + getcleanedMessage(form.getCalcCrcString()));
			logger.info("currentcrc in createService : " + currentCrc);
			// The CRC of the form's CRC string becomes currentCrc. Zone state logic elsewhere
			// compares it with deployedCrc.
			form.setCurrentCrc(currentCrc);
			ZoneServiceInfo info = new ZoneServiceInfo();
			// setServiceType must run before the copy into info so that the default 0 or 1 is
			// persisted. creatZoneServiceNoRefreshClollector sets it only for a new row.
			setServiceType(form);
			VsmUtil.getInstance().copyProperties(form, info);
			if (form.getPkid() != null && form.getPkid() != 0)// 修改
			{
				pkid = form.getPkid();

				// Taking deployedCrc from the stored row means any value in the incoming form is
				// ignored, so an edit cannot overwrite what was last deployed.
				ZoneServiceInfo infoInDB = getZoneServiceDao().get(pkid);
				if (infoInDB != null) {
					// 保留已下发到设备的CRC
					info.setDeployedCrc(infoInDB.getDeployedCrc());
					form.setDeployedCrc(infoInDB.getDeployedCrc());
				}
				logger.info("The saveOrUpdate() start time is "+(System.currentTimeMillis()-startTime) + "ms");
				getZoneServiceDao().saveOrUpdate(info);
				logger.info("The saveOrUpdate() used times is "+(System.currentTimeMillis()-startTime) + "ms");
				
				saveServicePolicy(form);	
				logger.info("The saveServicePolicy() used times is "+(System.currentTimeMillis()-startTime) + "ms");
				
			}
			else {
				// save returns the generated key; the form must take it before
				// createServicePolicy, because every policy record is bound to form.getPkid().
				pkid = (Long) getZoneServiceDao().save(info);

				// 赋值PKID
				form.setPkid(pkid);

				// 保存防护策略配置
				createServicePolicy(form);
			}
			// 获取区域部署状态数据
			ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao.getByZoneId(zoneID);
			// 获取当前区域修改数据明细
			List<ZoneModifyDetailForm> modifyDetailForms =getZoneModifyDetail(zoneID);
			// With no pending modification details, the zone is SUCCESS when every feature status
			// row is deployed (or there are none) and PART_SUCCESS when any is not. With pending
			// details, it becomes INCREAMENT_UNDEPLOY unless it is UNDEPLOY, which is kept.
			if (null == modifyDetailForms || modifyDetailForms.isEmpty()) {
				List<ZoneFeatureStatusInfo> list = zoneFeatureStatusDao.queryByZoneId(zoneID);
				boolean featureStatus=true;
				if (list != null) {
					for(ZoneFeatureStatusInfo each : list) {
						if(!each.getDeployState()) {
							featureStatus=false;
						}
					}
				}
				if(featureStatus) {
					zonePolicyApplyInfo.setDeployState("SUCCESS");
				}
				else {
					zonePolicyApplyInfo.setDeployState("PART_SUCCESS");
				}
			} else {
				if (!("UNDEPLOY").equals(zonePolicyApplyInfo.getDeployState())) {
					// 不处于未全量下发状态,设置为增量下发状态
					zonePolicyApplyInfo.setDeployState("INCREAMENT_UNDEPLOY");
				}
			}
			zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);	
			logger.info("The saveOrUpdate() used times is "+(System.currentTimeMillis()-startTime) + "ms");
			// 通知设备下发状态修改
			if(null==modifyDetailForms||modifyDetailForms.isEmpty()){
				//没有变更就不用下发了
			}else{
				// The device deploy-status row is flagged only when there is something left to
				// deploy.
				notifyZoneDeviceDeployStatusChanged(form);
				logger.info("The notifyZoneDeviceDeployStatusChanged() used times is "+(System.currentTimeMillis()-startTime) + "ms");
			}
			
			
			// Only custom services trigger refreshUserDefBizData, and its failure is logged and
			// swallowed, so a saved service is still returned.
			try {
				if (!"DEFAULT".equals(form.getProtocol()))
					this.getFoundDefaultIdService().refreshUserDefBizData();
			} catch (Exception e) {
				logger.error("refreshUserDefBizData error");
			}
			logger.info("leave create service");
			return pkid;
		} catch (LegoCheckedException e){
			logger.error("create service is error: " + e.getErrorCode());
			throw new LegoCheckedException(e.getErrorCode());
		} catch (Exception e) {
			logger.error("create service is error: " + e.getMessage());
			throw new LegoCheckedException(630114L);
		}finally{
			// Runs on every exit, including thrown checks, so a failed validation never leaves the
			// zone locked.
			if(isLockZoneOK)
				VsmUtil.getInstance().unlockZones(zoneIds);
		}

	}


	/**
	 * Same flow as create, with these differences. setServiceType runs only for new rows, before
	 * the row is saved. The deploy state and device notification are updated only when the device
	 * type is 1. No refresh is done. Exceptions pass through unchanged.
	 */
	@Override
	public Long creatZoneServiceNoRefreshClollector(ZoneServiceForm form) {
		
		long startTime =  System.currentTimeMillis() ;
		Boolean isLockZoneOK = false;
		List<Long> zoneIds = new ArrayList<Long>();
		try {
			Long pkid = -1L;
			if (null == form) {
				return pkid;
			}
			zoneIds.add(form.getZoneId());
			if(!"DEFAULT".equals(form.getProtocol()) || form.getPkid() != null){
				isLockZoneOK = VsmUtil.getInstance().lockZones(zoneIds, "editPolicy");
			}
			logger.info("enter create service");
			Long zoneID = form.getZoneId();
			checkAssociatedDeviceExist(zoneID, form.getDeviceId(),
					form.getProtocol());

			List<String> protocolList = new ArrayList<String>();
			buildProtocolList(form, protocolList);
			checkUnvalidDelService(form);
			checkServiceValid(form);
			// 计算CRC值
			Long currentCrc = CrcUtil.getCrcValue(form.getCalcCrcString());
			logger.info("ZoneServiceForm getCrcString : " + getcleanedMessage(form.getCalcCrcString()));
			logger.info("currentcrc in createService : " + currentCrc);
			form.setCurrentCrc(currentCrc);
			ZoneServiceInfo info = new ZoneServiceInfo();
			// On the edit branch this is the only copy, so serviceType is whatever the form
			// already carries.
			VsmUtil.getInstance().copyProperties(form, info);
			if (form.getPkid() != null && form.getPkid() != 0)// 修改
			{
				pkid = form.getPkid();
				ZoneServiceInfo infoInDB = getZoneServiceDao().get(pkid);
				if (infoInDB != null) {
					// 保留已下发的CRC
					info.setDeployedCrc(infoInDB.getDeployedCrc());
					form.setDeployedCrc(infoInDB.getDeployedCrc());
				}
				getZoneServiceDao().saveOrUpdate(info);
				saveServicePolicy(form);
			} else {
				setServiceType(form);
				// setServiceType changes only the form; copying again moves the filled serviceType
				// into info before it is saved.
				VsmUtil.getInstance().copyProperties(form, info);
				pkid = (Long) getZoneServiceDao().save(info);
				// 赋值PKID
				form.setPkid(pkid);
				// 保存防护策略配置
				createServicePolicy(form);
			}
			// The device is read after the writes; its type decides whether the zone state and
			// device flag are touched at all.
			AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
			// 获取区域部署状态数据
			ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao
					.getByZoneId(zoneID);
			if(device.getDeviceType() == 1){
				// 获取当前区域修改数据明细
				List<ZoneModifyDetailForm> modifyDetailForms = getZoneModifyDetail(zoneID);
				if (null == modifyDetailForms || modifyDetailForms.isEmpty()) {
					List<ZoneFeatureStatusInfo> list = zoneFeatureStatusDao.queryByZoneId(zoneID);
					boolean featureStatus=true;
					if (list != null) {
						for(ZoneFeatureStatusInfo each : list) {
							if(!each.getDeployState()) {
								featureStatus=false;
							}
						}
					}
					if(featureStatus) {
						zonePolicyApplyInfo.setDeployState("SUCCESS");
					}
					else {
						zonePolicyApplyInfo.setDeployState("PART_SUCCESS");
					}
				} else {
					if (!("UNDEPLOY")
							.equals(zonePolicyApplyInfo.getDeployState())) {
						// 不处于未全量下发状态,设置为增量下发状态
						zonePolicyApplyInfo.setDeployState("INCREAMENT_UNDEPLOY");
					}	
				}
				zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
				
				// 通知设备下发状态修改
				if(null==modifyDetailForms||modifyDetailForms.isEmpty()){
					//没有变更，就不用下发
				}else{
					notifyZoneDeviceDeployStatusChanged(form);
				}
			}
			
			
			
			logger.info("leave create service");
			return pkid;
		} finally {
			// Elapsed time is logged on every exit, including when an exception passes through
			// unchanged.
			logger.info("The create() used times is "+(System.currentTimeMillis()-startTime) + "ms");
			if(isLockZoneOK)
				VsmUtil.getInstance().unlockZones(zoneIds);
		}
	}

	

	private void createDnsPolicy(ZoneServiceForm form, Long serviceId) {
		// Each create*Policy helper for DNS, HTTP, HTTPS, ICMP, Other, SIP, TOPNSTUDY and UDP
		// follows one rule. If the form carries that policy, it is bound to serviceId and created.
		// Otherwise an empty policy holding only serviceId is created, so the service always has a
		// record of that kind.
		if (null != form.getDnsDefendPolicyForm()) {

			form.getDnsDefendPolicyForm().setServiceId(serviceId);
			dnsDefendPolicyService.create(form.getDnsDefendPolicyForm());
		} else {
			DnsDefendPolicyForm dnsForm = new DnsDefendPolicyForm();
			dnsForm.setServiceId(serviceId);
			dnsDefendPolicyService.create(dnsForm);
		}
	}
	

	private void createHttpPolicy(ZoneServiceForm form, Long serviceId) {
		if (null != form.getHttpDefendPolicyForm()) {

			form.getHttpDefendPolicyForm().setServiceId(serviceId);
			httpDefendService.create(form.getHttpDefendPolicyForm());
		} else {
			HttpDefendPolicyForm httpForm = new HttpDefendPolicyForm();
			httpForm.setServiceId(serviceId);
			httpDefendService.create(httpForm);
		}
	}

	private void createHttpsPolicy(ZoneServiceForm form, Long serviceId) {
		if (null != form.getHttpsDefendPolicyForm()) {

			form.getHttpsDefendPolicyForm().setServiceId(serviceId);
			httpsDefendPolicyService.create(form.getHttpsDefendPolicyForm());
		} else {
			HttpsDefendPolicyForm httpsForm = new HttpsDefendPolicyForm();
			httpsForm.setServiceId(serviceId);
			httpsDefendPolicyService.create(httpsForm);
		}
	}
	
	private void createIcmpPolicy(ZoneServiceForm form, Long serviceId) {
		if (null != form.getIcmpDefendPolicyForm()) {

			form.getIcmpDefendPolicyForm().setServiceId(serviceId);
			icmpDefendPolicyService.create(form.getIcmpDefendPolicyForm());
			
		} else {
			IcmpDefendPolicyForm icmpForm = new IcmpDefendPolicyForm();
			icmpForm.setServiceId(serviceId);
			icmpDefendPolicyService.create(icmpForm);
		}
	}

	@Override
	public void createOrUpdate(ZoneServiceForm form) {
		// Delegates to save, so none of create's checks, locking, zone recalculation or refresh
		// runs here.
		this.save(form);

	}
	
	
	

	private void createOtherPolicy(ZoneServiceForm form, Long serviceId) {
		if (null != form.getOtherDefendPolicyForm()) {

			form.getOtherDefendPolicyForm().setServiceId(serviceId);
			otherDefendService.create(form.getOtherDefendPolicyForm());
		} else {
			OtherDefendPolicyForm otherForm = new OtherDefendPolicyForm();
			otherForm.setServiceId(serviceId);
			otherDefendService.create(otherForm);
		}
	}

	private void createServicePolicy(ZoneServiceForm form) {

		// Creates the policy records for a newly inserted row. The kinds come from the protocol's
		// entry in ZoneServiceForm.getService2policy(). TCP, UDP and ICMP follow that list alone,
		// while NFA also needs a device type other than 1. HTTP, HTTPS, DNS, SIP, Other and
		// TOPNSTUDY also need direction 1. A device that no longer exists is logged and the method
		// returns, leaving the inserted row without policy records.
		String serviceProtocol = form.getProtocol();

		Long serviceId = form.getPkid();

		int direction = form.getDirection();

		List<String> policys = ZoneServiceForm.getService2policy().get(
				serviceProtocol);
		AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
		if(device == null){
			logger.error("securityNE has been deleted!! " + form.getDeviceId());
			return ;
		}
		IDdosDevCapabilityService svc = DdosDevCapabilityServiceImpl.getInstance();
		 DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(form
     			.getDeviceId());
		Set<String> supportAttrs = svc.getAllSupportedAttr(devTypeInfo);
		//配置界面中“该对象端口限制”是否可配置 true  可配
		Boolean isSupportWithServiceViewCustomService = supportAttrs.contains("withServiceViewCustomService");
		if (policys.contains("NFA")) {
			if(device.getDeviceType() != 1 ){
				createNfaPolicy(form, serviceId);
			}
		}
		
		if (policys.contains("TCP")) {
			
				createTcpPolicy(form, serviceId, isSupportWithServiceViewCustomService);
				
			
			
		}
		
		if (policys.contains("UDP")) {
			
			createUdpPolicy(form, serviceId);
				
		}
		if (policys.contains("ICMP")) {
				
				
				createIcmpPolicy(form, serviceId);
			
		}
		
		
		if (policys.contains("HTTP")
				&& direction == 1) {

			createHttpPolicy(form, serviceId);
		}

		if (policys.contains("HTTPS")
				&& direction == 1) {

			createHttpsPolicy(form, serviceId);
		}

		if (policys.contains("DNS")
				&& direction == 1) {

			createDnsPolicy(form, serviceId);
		}

		if (policys.contains("SIP")
				&& direction == 1) {

			createSipPolicy(form, serviceId);
		}

		if (policys.contains("Other")
				&& direction == 1) {

			createOtherPolicy(form, serviceId);
		}

		if (policys.contains("TOPNSTUDY")
				&& direction == 1) {

			createTopnZonePolicy(form, serviceId);
		}

	}
	/**
	 * 创建nfa配置
	 * 
	 * @param form
	 * @param serviceId
	 */
	private void createNfaPolicy(ZoneServiceForm form, Long serviceId) {
		// A supplied NFA form also receives the zone id, while the empty fallback carries only the
		// service id; both go through createOrUpdate.
		if (form.getNfaPolicyEditForm() != null) {
			
			form.getNfaPolicyEditForm().setServiceId(serviceId);
			form.getNfaPolicyEditForm().setZoneId(form.getZoneId());
			nfaPolicyEditService.createOrUpdate(form.getNfaPolicyEditForm());
		}else{
			NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
			nfaPolicyEditForm.setServiceId(serviceId);
			nfaPolicyEditService.createOrUpdate(nfaPolicyEditForm);
		}
	}
	
	private void createSipPolicy(ZoneServiceForm form, Long serviceId) {
		if (null != form.getSipDefendPolicyForm()) {

			form.getSipDefendPolicyForm().setServiceId(serviceId);
			sipDefendService.create(form.getSipDefendPolicyForm());
		} else {
			SipDefendPolicyForm sipForm = new SipDefendPolicyForm();
			sipForm.setServiceId(serviceId);
			sipDefendService.create(sipForm);
		}
	}

	private void createTcpPolicy(ZoneServiceForm form, Long serviceId,Boolean isSupportWithServiceViewCustomService) {
		// A supplied TCP form is always created. Without one, an empty record is added unless the
		// service is HTTP and the device lacks withServiceViewCustomService; in that case the
		// service has no TCP record.
		if (form.getTcpDefendPolicyForm() != null) {
			form.getTcpDefendPolicyForm().setServiceId(serviceId);
			tcpDefendService.create(form.getTcpDefendPolicyForm());
		} else if (isNotHttpServiceR1(form,isSupportWithServiceViewCustomService)) {
			TcpDefendPolicyForm tcpForm = new TcpDefendPolicyForm();
			tcpForm.setServiceId(serviceId);
			tcpDefendService.create(tcpForm);
		}
	}
	
	private void createTopnZonePolicy(ZoneServiceForm form, Long serviceId) {
		
		if (form.getTopNStudyForm() != null) {

			form.getTopNStudyForm().setServiceId(serviceId);
			topnStudyDefendService.create(form.getTopNStudyForm());
		} else {
			TopNStudyForm topnStudyForm = new TopNStudyForm();
			topnStudyForm.setServiceId(serviceId);
			topnStudyDefendService.create(topnStudyForm);
		}
	}

	private void createUdpPolicy(ZoneServiceForm form, Long serviceId) {
		if (form.getUdpDefendPolicyForm() != null) {

			form.getUdpDefendPolicyForm().setServiceId(serviceId);
			udpDefendPolicyService.create(form.getUdpDefendPolicyForm());

		} else {
			UdpDefendPolicyForm udpForm = new UdpDefendPolicyForm();
			udpForm.setServiceId(serviceId);
			udpDefendPolicyService.create(udpForm);
		}
	}
	
	private Boolean customZoneServiceIPCheck(ZoneInfoForm zoneInfoForm, String ipAddr) {
		// Same block test as the two-argument checkIpAddrValid, applied to an already loaded zone:
		// false when the zone has no blocks, true on the first block containing the address.
		List<ZoneIpForm> ipForms = zoneInfoForm.getZoneIpFormList();
		if (null == ipForms || ipForms.isEmpty()) {
			return false;
		}
		for (ZoneIpForm ipForm : ipForms) {
			String startIp = ipForm.getStartIp();
			String endIp = ipForm.getEndIp();
			String[] ipRange = new String[2];
			if (null == startIp || null == endIp) {
				ipRange = IPUtil.getSubnetRange(ipForm.getZoneIp(),
						ipForm.getMask());
			} else {
				ipRange[0] = startIp;
				ipRange[1] = endIp;
			}
			
			if (IPUtil4Atic.isInIpRange(ipRange, ipAddr)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void delete(Long id) {

		// Deletes one service. The row goes first, then the TCP, UDP, ICMP, HTTP, HTTPS, SIP,
		// Other and DNS records bound to its id; only these eight kinds are removed here. An
		// unknown id returns without writing. The zone state is recomputed only when it is not
		// UNDEPLOY: SUCCESS with no pending details, INCREAMENT_UNDEPLOY otherwise, with no
		// PART_SUCCESS case.
		ZoneServiceForm form = queryByZoneServiceID(id);
		if(null==form){
			return;
		}
		
		getZoneServiceDao().delete(id);
		tcpDefendService.deleteByServiceId(id);
		udpDefendPolicyService.deleteByServiceId(id);
		icmpDefendPolicyService.deleteByServiceId(id);
		httpDefendService.deleteByServiceId(id);
		httpsDefendPolicyService.deleteByServiceId(id);
		sipDefendService.deleteByServiceId(id);
		otherDefendService.deleteByServiceId(id);
		dnsDefendPolicyService.deleteByServiceId(id);
		// 获取区域部署状态数据
		ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao
				.getByZoneId(form.getZoneId());

		// 区域不处于未下发状态
		if (!("UNDEPLOY").equals(zonePolicyApplyInfo
				.getDeployState())) {
			// 获取当前区域修改数据明细
			List<ZoneModifyDetailForm> modifyDetailForms = getZoneModifyDetail((form
					.getZoneId()));
			// 无修改明细
			if (null == modifyDetailForms || modifyDetailForms.isEmpty()) {
				// 设置为部署状态为成功下发
				zonePolicyApplyInfo
						.setDeployState("SUCCESS");
			} else {
				// 有修改明细，设置为部署状态为增量未下发
				zonePolicyApplyInfo
						.setDeployState("INCREAMENT_UNDEPLOY");
			}
		}
		zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
	}

	@Override
	public void delete(ZoneServiceForm form) {

		// Runs delete(Long), then forces INCREAMENT_UNDEPLOY unless the zone is UNDEPLOY, so a
		// SUCCESS set inside delete(Long) does not last. The refresh that follows only logs its
		// failures.
		delete(form.getPkid());
		ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao
				.getByZoneId(form.getZoneId());
		if (!("UNDEPLOY").equals(zonePolicyApplyInfo
				.getDeployState())) {
			zonePolicyApplyInfo
					.setDeployState("INCREAMENT_UNDEPLOY");
		}
		zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo); 

		try {
			// refresh

			this.getFoundDefaultIdService().refreshUserDefBizData();

		} catch (Exception e) {
			logger.error("refreshUserDefBizData error : " + e.getMessage());
		}

	}
	
	@Override
	public void deleteByDeviceId(long deviceId) {
		// Removes every service of the device together with nine policy kinds, NFA included. No
		// zone's deployment state changes.
		List<ZoneServiceForm> zoneServiceFormList = queryByDeviceId(deviceId);
		if(!zoneServiceFormList.isEmpty()){
			for(ZoneServiceForm zoneServiceForm:zoneServiceFormList){
				getZoneServiceDao().delete(zoneServiceForm.getPkid());
				tcpDefendService.deleteByServiceId(zoneServiceForm.getPkid());
				udpDefendPolicyService.deleteByServiceId(zoneServiceForm.getPkid());
				icmpDefendPolicyService.deleteByServiceId(zoneServiceForm.getPkid());
				httpDefendService.deleteByServiceId(zoneServiceForm.getPkid());
				httpsDefendPolicyService.deleteByServiceId(zoneServiceForm.getPkid());
				sipDefendService.deleteByServiceId(zoneServiceForm.getPkid());
				otherDefendService.deleteByServiceId(zoneServiceForm.getPkid());
				dnsDefendPolicyService.deleteByServiceId(zoneServiceForm.getPkid());
				nfaPolicyEditService.deleteByServiceId(zoneServiceForm.getPkid());
			}
			
		}
		
	}

	@Override
	public void deleteByDeviceIdAndZoneId(long deviceId,long zoneId) {
		// Same removal as deleteByDeviceId, limited to one zone; a null or empty result returns at
		// once.
		List<ZoneServiceInfo> zoneServiceInfoList = zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId,deviceId);
		if (null == zoneServiceInfoList || zoneServiceInfoList.isEmpty()) {
			return;
		}
		for(ZoneServiceInfo zoneServiceInfo : zoneServiceInfoList){
			getZoneServiceDao().delete(zoneServiceInfo.getPkid());
			tcpDefendService.deleteByServiceId(zoneServiceInfo.getPkid());
			udpDefendPolicyService.deleteByServiceId(zoneServiceInfo.getPkid());
			icmpDefendPolicyService.deleteByServiceId(zoneServiceInfo.getPkid());
			httpDefendService.deleteByServiceId(zoneServiceInfo.getPkid());
			httpsDefendPolicyService.deleteByServiceId(zoneServiceInfo.getPkid());
			sipDefendService.deleteByServiceId(zoneServiceInfo.getPkid());
			otherDefendService.deleteByServiceId(zoneServiceInfo.getPkid());
			dnsDefendPolicyService.deleteByServiceId(zoneServiceInfo.getPkid());
			nfaPolicyEditService.deleteByServiceId(zoneServiceInfo.getPkid());
		}
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		// Deletes each target on its own and reports per item. A missing service, or any
		// RuntimeException, marks the item 570632. A TCP-side service still referenced by UDP
		// policies marks it 570633. Items with detail parameters are checked against the UDP items
		// of the whole batch, including items not yet processed. So deleting a TCP service
		// together with every UDP service that uses it succeeds. succeedCount is total minus
		// failures.
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		for (BatchOperation bo : boList) {
			try {
				ZoneServiceForm zoneServiceForm = query(Long.valueOf(bo.getTargetId()));
				if(null == zoneServiceForm){
					bo.setErrorCode(570632L);
					fail ++;
					continue;
				}
				List<BatchOperation> udpBoList = new ArrayList<BatchOperation>();
				if(null != bo.getDetailParam()){
					for(BatchOperation boTemp : boList){
						if(StringUtils.equals("UDP", boTemp.getDetailParam()[2])){
							udpBoList.add(boTemp);
						}
					}
					if(isRelUpdService(bo,udpBoList)){
						bo.setErrorCode(570633L);
						fail ++;
						continue;
					}
				}
				delete(Long.valueOf(bo.getTargetId()));
			} catch (RuntimeException e) {
				bo.setErrorCode(570632L);
				fail++;
			}
		}
		result.setResult(boList);
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		return result;
	}

	/**
	 * 过滤掉UDP服务中已选择的TCP服务名数据也被删除
	 * 
	 * @param udpDefendPolicyFormList
	 * @param udpBoList
	 * @return
	 */
	private boolean excludeDeletedUdpService(List<UdpDefendPolicyForm> udpDefendPolicyFormList,
			List<BatchOperation> udpBoList) {
		// Removes from the list, in place, each UDP policy whose service id equals position 7 of
		// some UDP batch item, and returns true if any policy is left. Items whose position 7 is
		// not numeric, and policies without a service id, are ignored. Example: policies for
		// services 11 and 12 with a batch deleting 11 leave 12, so the result is true; deleting
		// both leaves none, so it is false.
		if (udpDefendPolicyFormList == null || udpDefendPolicyFormList.isEmpty()) {
			return false;
		}
		for (Iterator i = udpDefendPolicyFormList.iterator(); i.hasNext();) {
			UdpDefendPolicyForm udpDefendPolicyForm = (UdpDefendPolicyForm)i.next();
			for (BatchOperation boTemp : udpBoList) {
				if (udpDefendPolicyForm.getServiceId() == null || !DDosUtil.isPraseLong(boTemp.getDetailParam()[7])) {
					continue;
				}
				Long updServiceId = udpDefendPolicyForm.getServiceId().longValue();
				Long delServiceId = Long.valueOf(boTemp.getDetailParam()[7]).longValue();
				if (0 == updServiceId.compareTo(delServiceId)) {
					i.remove();
					break;
				}
			}
		}

		if (!udpDefendPolicyFormList.isEmpty()) {
			return true;
		}
		return false;
	}

	public ConfigDataTools getConfigDataTools() {
		return configDataTools;
	}

	public IDnsDefendPolicyService getDnsDefendPolicyService() {
		return dnsDefendPolicyService;
	}

	/**
	 * Private accessor used by create and delete(form) for the refresh call.
	 */
	private IFoundDefaultIdService getFoundDefaultIdService() {
		return foundDefaultIdService;
	}

	public void setFoundDefaultIdService(IFoundDefaultIdService foundDefaultIdService) {
		this.foundDefaultIdService = foundDefaultIdService;
	}

	public IHttpDefendService getHttpDefendService() {
		return httpDefendService;
	}

	public IHttpsDefendPolicyService getHttpsDefendPolicyService() {
		return httpsDefendPolicyService;
	}

	public IIcmpDefendPolicyService getIcmpDefendPolicyService() {
		return icmpDefendPolicyService;
	}

	public IOtherDefendPolicyService getOtherDefendService() {
		return otherDefendService;
	}

	public ISipDefendPolicyService getSipDefendService() {
		return sipDefendService;
	}

	public ISysOptLog getSysOptLog() {
		return sysOptLog;
	}

	public ITcpDefendService getTcpDefendService() {
		return tcpDefendService;
	}

	public ITopnStudyDefendService getTopnStudyDefendService() {
		return topnStudyDefendService;
	}

	public IUdpDefendPolicyService getUdpDefendPolicyService() {
		return udpDefendPolicyService;
	}

	public IZoneService getUserService() {
		return userService;
	}

	@Override
	public ZoneServiceForm getZoneAndDeviceDefaultService(Long zoneId,
			Long deviceId) {
		// Returns the first row the DAO gives as the zone/device default service, as a form
		// without policy records; null when there is none.
		List<ZoneServiceInfo> zoneServiceInfoList = zoneServiceDao.getZoneAndDeviceDefaultService(zoneId,deviceId);
		if(null == zoneServiceInfoList || zoneServiceInfoList.isEmpty()){
			return null;
		}
		ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
		VsmUtil.getInstance().copyProperties(zoneServiceInfoList.get(0), zoneServiceForm);
		return zoneServiceForm;
	}

	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
		return zoneDeviceDeployStatusDao;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}



	public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
		return zoneFeatureStatusDao;
	}
	
	private List<ZoneModifyDetailForm> getZoneModifyDetail(Long zoneId) {
		// Builds the zone's configuration snapshot and derives the pending modification list from
		// it. create and delete treat null or empty as nothing left to deploy.
		ZoneConfigData zoneConfigData = getConfigDataTools()
				.initZoneConfigData(zoneId);
		ZoneToDeployData zoneModifiedData = new ZoneToDeployData();
		List<ZoneModifyDetailForm> zoneModifyDetailForms = zoneModifiedData
				.initModifiedData(zoneConfigData, zoneId);
		return zoneModifyDetailForms;
	}


	public ZonePolicyApplyDao getZonePolicyApplyDao() {
		return zonePolicyApplyDao;
	}

	public ZoneServiceDao getZoneServiceDao() {
		return zoneServiceDao;
	}


	@Override
	public String getZoneServiceName(String serviceName,long zoneId) {
		// Returns a name not used by the rows the DAO finds for serviceName in the zone. It tries
		// serviceName, then serviceName_1, serviceName_2 and so on, comparing without case.
		// Example: rows "web" and "WEB_1" give "web_2". The loop ends because the fetched rows are
		// finite. Null is treated as "", and a RuntimeException yields "".
		if(serviceName == null)
			serviceName = "";
		try{
			List<ZoneServiceInfo> zoneServiceInfos = zoneServiceDao.getZoneServiceByServiceName(serviceName,zoneId);
			if(zoneServiceInfos.isEmpty())
				return serviceName;
			int i = 0 ;
			String result = serviceName;
			while(true) {
				if (i > 0) {
					result = new StringBuffer(serviceName).append("_").append(i).toString();
				}
				boolean isMatch = false;
				for(ZoneServiceInfo info : zoneServiceInfos){
					if(info.getServiceName().equalsIgnoreCase(result)){
						isMatch = true;
						break;
					}
				}
				if(isMatch){
					i = i + 1;
				}else{
					
					break;
				}
			}
			return result;
		}catch(RuntimeException e){
			return "";
		}
		
	}
	
	public ZoneServiceStatusDao getZoneServiceStatusDao() {
		return zoneServiceStatusDao;
	}

	/**
	 * 检查DNS策略配置是否存在
	 * 
	 * @param policys
	 * @param form
	 * @return
	 */
	private Boolean hasDnsPolicy(List<String> policys, ZoneServiceForm form) 
	{
		// True only when the protocol's policy list holds DNS and the form carries a DNS policy.
		// The HTTP, HTTPS and SIP variants below apply the same rule, and saveServicePolicy uses
		// them so an absent form is not saved.
		if (policys.contains("DNS")) 
		{
			if (null != form.getDnsDefendPolicyForm())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 检查HTTP策略配置是否存在
	 * 
	 * @param policys
	 * @param form
	 * @return
	 */
	private Boolean hasHttpPolicy(List<String> policys, ZoneServiceForm form) 
	{
		if (policys.contains("HTTP")) 
		{
			if (null != form.getHttpDefendPolicyForm())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 检查HTTPS策略配置是否存在
	 * 
	 * @param policys
	 * @param form
	 * @return
	 */
	private Boolean hasHttpsPolicy(List<String> policys, ZoneServiceForm form) 
	{
		if (policys.contains("HTTPS")) 
		{
			if (null != form.getHttpsDefendPolicyForm())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 检查SIP策略配置是否存在
	 * 
	 * @param policys
	 * @param form
	 * @return
	 */
	private Boolean hasSipPolicy(List<String> policys, ZoneServiceForm form) 
	{
		if (policys.contains("SIP")) 
		{
			if (null != form.getSipDefendPolicyForm())
			{
				return true;
			}
		}
		return false;
	}


	private Boolean isNotHttpServiceR1(ZoneServiceForm form,Boolean isSupportWithServiceViewCustomService){
		// False only for an HTTP service on a device without withServiceViewCustomService; every
		// other protocol gives true. The flag is unboxed, and callers pass the result of
		// Set.contains, which is never null.
		if (StringUtils.equals("HTTP", form.getProtocol())) {
			if (!isSupportWithServiceViewCustomService) {
				return false;
			}
		}
		return true;
	}
	
	private boolean isNull(String str){
		// Treats null and the empty string alike; used to reject the arguments of
		// queryByProtocolAndPort.
		if(str == null || StringUtils.equals("", str)){
			return true;
		}
		return false;
	}
	
	/**
	 *  检查待删除的TCP服务是否被UDP策略关联过
	 *  如果有被UDP对象引用，异常中止
	 * @param bo
	 * @param udpBoList
	 * @return
	 */
	private boolean isRelUpdService(BatchOperation bo,List<BatchOperation> udpBoList) {
		
		// Decides whether a TCP, HTTP or HTTPS batch item must be kept because UDP policies refer
		// to it. It needs at least eight detail parameters: [2] is the protocol, [3] the name
		// queried as the related service name, and [5] and [6] are the numeric device and zone
		// ids. Anything else returns false. UDP policies of that zone and device referring to [3]
		// are queried, and excludeDeletedUdpService drops those deleted in the same batch.
		if(bo.getDetailParam() == null || bo.getDetailParam().length < 8){
			return false;
		}
		if(!StringUtils.equals("TCP", bo.getDetailParam()[2]) && !StringUtils.equals("HTTP", bo.getDetailParam()[2]) && !StringUtils.equals("HTTPS", bo.getDetailParam()[2])){
			return false;
		}
		if (!DDosUtil.isPraseLong(bo.getDetailParam()[5]) || !DDosUtil.isPraseLong(bo.getDetailParam()[6])) {
			return false;
		}
		long deviceId = Long.parseLong(bo.getDetailParam()[5]);
		long zoneId = Long.parseLong(bo.getDetailParam()[6]);
		List<ZoneServiceInfo> zoneServiceInfoList = zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId, deviceId);
		List<Long> serviceIdList = new ArrayList<Long>();
		for(ZoneServiceInfo zoneServiceInfo : zoneServiceInfoList){
			serviceIdList.add(zoneServiceInfo.getPkid());
		}
		List<UdpDefendPolicyForm> udpDefendPolicyFormList = udpDefendPolicyService.queryBySerIdListAndRelSerName(serviceIdList, bo.getDetailParam()[3]);
		return excludeDeletedUdpService(udpDefendPolicyFormList, udpBoList);
	}


	
	private void notifyZoneDeviceDeployStatusChanged(
			ZoneServiceForm zoneServiceForm) {
		// Sets hasChange on the first deployType 1 status row of the zone and device; with no such
		// row nothing is written.
		Map<Integer,Object> condition =new HashMap<Integer, Object>();
		condition.put(0, zoneServiceForm.getZoneId()) ;
		condition.put(1, zoneServiceForm.getDeviceId()) ;
		List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfos = zoneDeviceDeployStatusDao.queryByHql(" from ZoneDeviceDeployStatusInfo where zoneId = ?0 and deviceId = ?1 and deployType = 1",condition);
		if (null == zoneDeviceDeployStatusInfos || zoneDeviceDeployStatusInfos.isEmpty()) {
			return;
		}
		ZoneDeviceDeployStatusInfo deviceStatusInfo = zoneDeviceDeployStatusInfos.get(0);
		deviceStatusInfo.setHasChange(true);
		zoneDeviceDeployStatusDao.update(deviceStatusInfo);
	}

	
	@Override
	public ZoneServiceForm query(Long id) {
		// Passing null features loads every policy kind the protocol allows.
		return query(id,null);
	}

	@Override
	public ZoneServiceForm query(Long id,List<String> features) {
		// Returns null for an unknown id; otherwise the row fields plus the policy records
		// selected by features, matched against Constant.Feature names.
		ZoneServiceForm form = new ZoneServiceForm();
		ZoneServiceInfo info = getZoneServiceDao().get(id);
		if (null == info) {
			return null;
		}
		VsmUtil.getInstance().copyProperties(info, form);
		queryPolicyData(form,features);
		return form;
	}

	@Override
	public List<ZoneServiceForm> queryAll() {
		List<ZoneServiceForm> formList = new ArrayList<ZoneServiceForm>();
		List<ZoneServiceInfo> infoList = zoneServiceDao.getAll();
		for (ZoneServiceInfo info : infoList) {
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			formList.add(form);
		}
		return formList;

	}
	
	@Override
	public List<ZoneServiceForm> queryAllZoneService(String zoneId,
			String deviceId) {
		List<ZoneServiceInfo> zoneServiceInfos = null;
		List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();
		zoneServiceInfos = getZoneServiceDao().getByZoneIdAndDeviceId(zoneId,
				deviceId);
		for (ZoneServiceInfo info : zoneServiceInfos) {
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			zoneServiceForms.add(form);
		}

		return zoneServiceForms;
	}
	

	@Override
	public List<ZoneServiceForm> queryByDeviceId(Long deviceId) {

		List<ZoneServiceInfo> zoneServiceInfos = null;
		zoneServiceInfos = getZoneServiceDao().getByDeviceId(deviceId);
		List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();

		for (ZoneServiceInfo info : zoneServiceInfos) {
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			zoneServiceForms.add(form);
		}
		return zoneServiceForms;
	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		Paging page = getZoneServiceDao().queryByPage(queryMap, start, pageSize);
		List<ZoneServiceInfo> infoList = page.getData();
		List<ZoneServiceForm> formList = new ArrayList<ZoneServiceForm>();
		for (ZoneServiceInfo info : infoList) {
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			formList.add(form);
		}
		page.setData(formList);
		return page;
	}
	
	@Override
	public List<ZoneServiceForm> queryByProtocolAndPort(Long zoneId,
			Long deviceId, String protocol, String port) {
		
		// Returns null, not an empty list, when protocol or port is null or empty. Each row's port
		// list is wrapped in ';', so a port must match a whole entry: row "80;443" becomes
		// ";80;443;", which contains ";443;" but not ";44;". A row without ports reads as ";0;"
		// and so matches port "0". Entries compare as text, so a range entry "80~90" matches only
		// the exact string "80~90".
		if(isNull(protocol) || isNull(port)){
			return null;
		}
		
		List<ZoneServiceInfo> zoneServiceInfos = null;
		List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();
		zoneServiceInfos = getZoneServiceDao().getByIdsAndProtocol(deviceId,zoneId,protocol);
		StringBuffer portList = new StringBuffer();
		String seprator = ";";
		for (ZoneServiceInfo info : zoneServiceInfos) {
			portList.setLength(0);
			portList.append(seprator).append(info.getPortList()!=null && !StringUtils.equals("", info.getPortList())?info.getPortList():"0").append(seprator);
			// portList is built once outside the loop and is reset for each row. This test
			// therefore looks at the text of the current row only.
			if(portList.toString().contains(seprator+port+seprator)){
				ZoneServiceForm form = new ZoneServiceForm();
				VsmUtil.getInstance().copyProperties(info, form);
				zoneServiceForms.add(form);
			}
		}
		
		return zoneServiceForms;
	}

	@Override
	public ZoneServiceForm queryByZonePairAndProtocol(Long zoneId,Long deviceId,String serviceType) {

		// A zero zone id or a null type returns null. Only the first row the DAO returns is used,
		// and its policy records are loaded.
		if (zoneId == 0 || serviceType == null)
			return null;
		
		ZoneServiceForm zoneServiceForm = new ZoneServiceForm();

		List<ZoneServiceInfo> zoneServiceInfoList = zoneServiceDao
				.getByIdsAndType(zoneId,deviceId,serviceType);
		
		ZoneServiceInfo zoneServiceInfo = null;
		if (!zoneServiceInfoList.isEmpty()) {
			zoneServiceInfo = zoneServiceInfoList.get(0);
		}

		if (zoneServiceInfo == null)
			return null;

		VsmUtil.getInstance().copyProperties(zoneServiceInfo, zoneServiceForm);
		queryPolicyData(zoneServiceForm ,null);
		return zoneServiceForm;
	}

	@Override
	public ZoneServiceForm queryByZoneServiceID(Long id) {
		// Unlike query, this returns the row fields only, without policy records; delete uses it
		// just for existence and the zone id.
		ZoneServiceForm form = new ZoneServiceForm();
		ZoneServiceInfo info = getZoneServiceDao().get(id);
		
		if (info != null) {
			VsmUtil.getInstance().copyProperties(info, form);
			return form;
		}
		return null;

	}


	private void queryPolicyData(ZoneServiceForm form,List<String> features) {
		// Loads each policy kind listed for the protocol; when features is non-null, only kinds
		// whose Constant.Feature name it contains. If the device type contains NFA or the second
		// marker tested, the list is emptied, and no protocol policy is loaded. Separately, the
		// NFA record is loaded when the service name, not the device type, contains either marker.
		String serviceProtocol = form.getProtocol();
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(form
     			.getDeviceId());
		Long serviceId = form.getPkid();

		List<String> policys = ZoneServiceForm.getService2policy().get(serviceProtocol);
		if(devTypeInfo.getDevType().contains("NFA") || devTypeInfo.getDevType().contains("AntiDDoS1820-N")){
			policys = new ArrayList<String>();
		}
		if (policys.contains("TCP") &&
			( null == features || 	features.contains(Constant.Feature.ServiceTcpDefendData.toString()	))	) {
			TcpDefendPolicyForm tcp = getTcpDefendService().queryByServiceId(
					form.getPkid());
			form.setTcpDefendPolicyForm(tcp);
		}

		if (policys.contains("UDP") &&
				( null == features || 	features.contains(Constant.Feature.ServiceUdpDefendData.toString()))) {
			UdpDefendPolicyForm udp = getUdpDefendPolicyService().queryByServiceId(
					serviceId );
			form.setUdpDefendPolicyForm(udp);
		}

		if (policys.contains("ICMP") &&
				( null == features || 	features.contains(Constant.Feature.ServiceIcmpDefendData.toString()	))) {
			IcmpDefendPolicyForm icmp = getIcmpDefendPolicyService()
					.queryByServiceId(serviceId );
			form.setIcmpDefendPolicyForm(icmp);
		}

		if (policys.contains("HTTP") &&
				( null == features || 	features.contains(Constant.Feature.ServiceHttpDefendData.toString()))) {
			HttpDefendPolicyForm http = getHttpDefendService().queryByServiceId(
					serviceId );
			form.setHttpDefendPolicyForm(http);
		}
		
		if (policys.contains("HTTPS")&&
				( null == features || 	features.contains(Constant.Feature.ServiceHttpsDefendData.toString()))) {
			HttpsDefendPolicyForm https = getHttpsDefendPolicyService()
					.queryByServiceId(serviceId);
			form.setHttpsDefendPolicyForm(https);
		}

		if (policys.contains("DNS")
				&&
				( null == features || 	features.contains(Constant.Feature.ServiceDnsDefendData.toString()))) {
			DnsDefendPolicyForm dns = getDnsDefendPolicyService()
					.queryByServiceId(serviceId );
			form.setDnsDefendPolicyForm(dns);
		}

		if (policys.contains("SIP") &&
				( null == features || 	features.contains(Constant.Feature.ServiceSipDefendData.toString()))) {
			SipDefendPolicyForm sip = getSipDefendService().queryByServiceId(
					serviceId );
			form.setSipDefendPolicyForm(sip);
		}

		if (policys.contains("Other") &&
				( null == features || 	features.contains(Constant.Feature.ServiceOtherDefendData.toString()))	) {
			OtherDefendPolicyForm other = getOtherDefendService()
					.queryByServiceId(serviceId );
			form.setOtherDefendPolicyForm(other);
		}

		if (policys.contains("TOPNSTUDY") &&
				( null == features || 	features.contains(Constant.Feature.TopnStudyDefendData.toString()))) {
			TopNStudyForm topn = getTopnStudyDefendService().queryByServiceId(serviceId );
			form.setTopNStudyForm(topn);
		}
		
		if(form.getServiceName().contains("NFA") || form.getServiceName().contains("AntiDDoS1820-N")){
			NfaPolicyEditForm nfaEditForm = nfaPolicyEditService.queryByServiceId(serviceId);
			form.setNfaPolicyEditForm(nfaEditForm);
		}
		
	}
	

	@Override
	public List<ZoneServiceForm> queryServiceName(Long deviceId, Long zoneID) {

		List<ZoneServiceInfo> zoneServiceInfos = null;
		List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();
		zoneServiceInfos = getZoneServiceDao().getByIdsAndprotocol(deviceId, zoneID);
		for (ZoneServiceInfo info : zoneServiceInfos) {
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			zoneServiceForms.add(form);
		}
		return zoneServiceForms;

	}

	@Override
	public int queryZoneDynFingerNum(Long zoneId,Long deviceId){
		
		return zoneServiceDao.queryDynFingerNum(zoneId,deviceId);
	}
	
	/**
	 * 同一个区域内服务的端口范围是否重叠
	 * 
	 * @param portArrayInDB
	 * @param portArray
	 */
	private void sameServiceCheck(String[] portArrayInDB, String[] portArray) {
		// Copies both arrays into lists and throws 631002 if any new range overlaps any stored
		// range.
		List<String > portList = new ArrayList<String>( Arrays.asList(portArray));
		List<String > portListInDB = new ArrayList<String>( Arrays.asList(portArrayInDB));
		if(isCrossOnPort(portListInDB, portList)){
			throw new LegoCheckedException(631002L);
		}
	}
	
	private boolean isCrossOnPort(List<String> portListInDB,
			List<String> portList) {
		// Each entry must be "start~end" with integer bounds; an entry without '~' throws when
		// index 1 is read.
		for (String singlePort : portList) {
			String[] portRange = singlePort.split("~");
			int portStart = Integer.parseInt(portRange[0]);
			int portEnd = Integer.parseInt(portRange[1]);
			for (String singlePortInDB : portListInDB) {
				String[] portRangeInDB = singlePortInDB.split("~");
				int portStartInDB = Integer.parseInt(portRangeInDB[0]);
				int portEndInDB = Integer.parseInt(portRangeInDB[1]);
				// The three tests cover the new start inside the stored range, the new end inside
				// it, and the new range enclosing it. Together they catch every overlap of
				// inclusive ranges. Example: new 80~90 against stored 85~100 hits on the end test,
				// while 1~5 against 6~9 matches none.
				if ((portStart>=portStartInDB && portStart<=portEndInDB) || (portEnd>=portStartInDB && portEnd<=portEndInDB)
						|| (portStart<=portStartInDB && portEnd>=portEndInDB)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Writes the row and policies first. The zone is then marked INCREAMENT_UNDEPLOY, unless it is
	 * UNDEPLOY, when the new CRC differs from the deployed one. A null deployed CRC counts as a
	 * difference.
	 */
	@Override
	public void save(ZoneServiceForm form){
		if (null != form) {
			ZoneServiceInfo info = new ZoneServiceInfo();
			VsmUtil.getInstance().copyProperties(form, info);
			// No validation or zone lock runs here; the row is written exactly as the form carries
			// it.
			getZoneServiceDao().saveOrUpdate(info);

			saveServicePolicy(form);
			
			// 计算CRC值
			Long currentCrc = CrcUtil.getCrcValue(form.getCalcCrcString());
			// The new CRC is set on the form after info was copied and written, so this method
			// does not put it on the stored row.
			form.setCurrentCrc(currentCrc);

			// The comparison uses the deployedCrc the form carries, not the stored row's value.
			if (!currentCrc.equals(form.getDeployedCrc())) {

				// 获取区域部署状态
				ZonePolicyApplyInfo zonePolicyApplyInfo = zonePolicyApplyDao
						.getByZoneId(form.getZoneId());
				
				if (!StringUtils.equals("UNDEPLOY",
						zonePolicyApplyInfo.getDeployState())) {
					// 不处于未全量下发状态,设置为增量下发状态
					zonePolicyApplyInfo
							.setDeployState("INCREAMENT_UNDEPLOY");
				}
				zonePolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);

			}

		}
	}
	
	private void saveServicePolicy(ZoneServiceForm form) {
		// Updates the policy records of an existing service. NFA is saved only when a form is
		// present and the device type is not 1, and TCP only when isNotHttpServiceR1 allows it.
		// UDP and ICMP are passed to their services even when the form is null. HTTP, HTTPS, DNS
		// and SIP need direction 1 and a form present; Other and TOPNSTUDY need only direction 1.
		// A deleted device is logged, and no policy is saved.
		String serviceProtocol = form.getProtocol();
		
		int direction = form.getDirection();
		List<String> policys = ZoneServiceForm.getService2policy().get(
				serviceProtocol);
		AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
		if(device == null){
			logger.error("securityNE has been deleted!! " + form.getDeviceId());
			return ;
		}
		IDdosDevCapabilityService svc = DdosDevCapabilityServiceImpl.getInstance();
		 DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(form
	     			.getDeviceId());
		Set<String> supportAttrs = svc.getAllSupportedAttr(devTypeInfo);
		//配置界面中“该对象端口限制”是否可配置 true  可配
		Boolean isSupportWithServiceViewCustomService = supportAttrs.contains("withServiceViewCustomService");
		
		if (policys.contains("NFA") &&		
				null!=form.getNfaPolicyEditForm()) {
			if(device.getDeviceType() !=  1 ){
				nfaPolicyEditService.save(form.getNfaPolicyEditForm());
			}
		}

		if (policys.contains("TCP")) {
			if(isNotHttpServiceR1(form,isSupportWithServiceViewCustomService)){
				TcpDefendPolicyForm tcp = form.getTcpDefendPolicyForm();
				
				if(null!=tcp){
					//当此参数为2时，如果其余参数值均为空值，则不发生变化
					if(2==tcp.getDirection()){
						//若synfloodEnable为空，则将abnormalAlert,ProRateLower,ProRateUpper,都设置成null,以避免对其原始值的改变。
						if(null==tcp.getSynfloodEnable()){
							tcp.setTcpAbnormalAlertRate(null);
							tcp.setFirstPacketCheckLowerLimit(null);
							tcp.setFirstPacketCheckUpperLimit(null);
						}
						//若tcpFragEnable为空，则将fragAlertRate设置成null,以避免对其原始值的改变。
						if(null==tcp.getTcpFragEnable()){
							tcp.setTcpFragAlertRate(null);
						}
					
					}
				}
				
				
				
				tcpDefendService.save(form.getTcpDefendPolicyForm());

			}

		}
		if (policys.contains("UDP")) {
			UdpDefendPolicyForm udp = form.getUdpDefendPolicyForm();
			if(null!=udp){
				//当此参数为2时，如果其余参数值均为空值，则不发生变化
				if(2==udp.getDirection()){
					//udpMaxSpeedEnable、udpFragMaxSpeedEnable为空时，将对应的udpMaxSpeed、udpFragMaxSpeed设置成null,以避免对其原始值的改变。
					if(null==udp.getUdpMaxSpeedEnable()){
						udp.setUdpMaxSpeed(null);
					}
					if(null==udp.getUdpFragMaxSpeedEnable()){
						udp.setUdpFragMaxSpeed(null);
					}
					
				}
				
			}
			
			udpDefendPolicyService.save(udp);
		}

		if (policys.contains("ICMP")) {
			
			IcmpDefendPolicyForm icmp = form.getIcmpDefendPolicyForm();
			if(null!=icmp){
				// For direction 2, a missing ICMP limit switch clears icmpMaxSpeed, matching the
				// TCP and UDP handling above.
				if(2==icmp.getDirection()&&null==icmp.getIcmpLimitSubEnable()){
					icmp.setIcmpMaxSpeed(null);
				}
				
			}
			
			icmpDefendPolicyService.save(icmp);
		}

		if (hasHttpPolicy(policys, form)&& direction == 1) {

			httpDefendService.save(form.getHttpDefendPolicyForm());
		}

		if (hasHttpsPolicy(policys, form) && direction == 1) {

			httpsDefendPolicyService.save(form.getHttpsDefendPolicyForm());
		}

		if (hasDnsPolicy(policys, form) && direction == 1) {

			dnsDefendPolicyService.save(form.getDnsDefendPolicyForm());
		}

		if (hasSipPolicy(policys, form) && direction == 1) {

			sipDefendService.save(form.getSipDefendPolicyForm());
		}

		if (policys.contains("Other") && direction == 1) {

			otherDefendService.save(form.getOtherDefendPolicyForm());
		}

		if (policys.contains("TOPNSTUDY") && direction == 1) {

			topnStudyDefendService.save(form.getTopNStudyForm());
		}
	}
	
	public void setConfigDataTools(ConfigDataTools configDataTools) {
		this.configDataTools = configDataTools;
	}

	public void setDnsDefendPolicyService(
			IDnsDefendPolicyService dnsDefendPolicyService) {
		this.dnsDefendPolicyService = dnsDefendPolicyService;
	}

	public void setHttpDefendService(IHttpDefendService httpDefendService) {
		this.httpDefendService = httpDefendService;
	}

	public void setHttpsDefendPolicyService(
			IHttpsDefendPolicyService httpsDefendPolicyService) {
		this.httpsDefendPolicyService = httpsDefendPolicyService;
	}

	

	public void setIcmpDefendPolicyService(
			IIcmpDefendPolicyService icmpDefendPolicyService) {
		this.icmpDefendPolicyService = icmpDefendPolicyService;
	}

	public void setOtherDefendService(IOtherDefendPolicyService otherDefendService) {
		this.otherDefendService = otherDefendService;
	}

	private void setServiceType(ZoneServiceForm form) {

		// An explicit serviceType from the caller is kept, and a null form is ignored.
		if (null != form && null == form.getServiceType()) {
			if (StringUtils.equals("DEFAULT", form.getProtocol())) {
				form.setServiceType(0);
			} else {
				form.setServiceType(1);
			}
		}
	}
	
	public void setSipDefendService(ISipDefendPolicyService sipDefendService) {
		this.sipDefendService = sipDefendService;
	}
	
	public void setSysOptLog(ISysOptLog sysOptLog) {
		this.sysOptLog = sysOptLog;
	}
	

	public void setTcpDefendService(ITcpDefendService tcpDefendService) {
		this.tcpDefendService = tcpDefendService;
	}

	public void setTopnStudyDefendService(
			ITopnStudyDefendService topnStudyDefendService) {
		this.topnStudyDefendService = topnStudyDefendService;
	}

	public void setUdpDefendPolicyService(
			IUdpDefendPolicyService udpDefendPolicyService) {
		this.udpDefendPolicyService = udpDefendPolicyService;
	}

	public void setUserService(IZoneService userService) {
		this.userService = userService;
	}
	
	public void setZoneDeviceDeployStatusDao(
			ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
		this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}

	
	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public void setZoneFeatureStatusDao(
			ZoneFeatureStatusDao zoneFeatureStatusDao) {
		this.zoneFeatureStatusDao = zoneFeatureStatusDao;
	}

	public void setZonePolicyApplyDao(ZonePolicyApplyDao zonePolicyApplyDao) {
		this.zonePolicyApplyDao = zonePolicyApplyDao;
	}

	public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
		this.zoneServiceDao = zoneServiceDao;
	}
	
	public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
		this.zoneServiceStatusDao = zoneServiceStatusDao;
	}

	@Override
	public void update(ZoneServiceForm form) {
		
		// Same as createOrUpdate: a plain save without create's checks, lock or refresh.
		this.save(form);
	
	}
	
	@Override
	public void updateServiceBasicInfo(ZoneServiceForm zoneserviceForm) {
		// Writes only the service row; policy records, CRC and zone state are left as they are.
		if (null == zoneserviceForm) {
			return;
		}
		ZoneServiceInfo info = new ZoneServiceInfo();
		VsmUtil.getInstance().copyProperties(zoneserviceForm, info);
		getZoneServiceDao().saveOrUpdate(info);

	}
	
	@Override
	public String validToDeleteIpAddr(String[] ipArr, Long zoneId) {
		// Returns the first "start,end" entry of ipArr still used by a service of the zone, or ""
		// when none is. Only devices whose type lists withServiceViewCustomService are checked,
		// and DEFAULT services are skipped. A null id or array, or a zone without apply info,
		// returns "".
		if (null == zoneId || null == ipArr) {
			return "";
		}
		
		ZonePolicyApplyInfo info = zonePolicyApplyDao.getByZoneId(zoneId);
		if (null == info) {
			return "";
		}
		Set<ZoneDeviceInfo> deviceInfos = info.getZoneDeviceInfos();
		for (ZoneDeviceInfo deviceInfo : deviceInfos) {
			Long deviceId = deviceInfo.getDeviceId();
			IDdosDevCapabilityService svc = DdosDevCapabilityServiceImpl
					.getInstance();
			DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
			Set<String> supportAttrs = svc.getAllSupportedAttr(devTypeInfo);
			// 配置界面中“该对象端口限制”是否可配置 true 可配
			Boolean withServiceViewCustomService = supportAttrs
					.contains("withServiceViewCustomService");
			if(withServiceViewCustomService) {
				List<ZoneServiceForm> serviceForms = queryAllZoneService(String.valueOf(zoneId), String.valueOf(deviceId)); 
				for(ZoneServiceForm serviceForm : serviceForms) {
					if(StringUtils.equals("DEFAULT", serviceForm.getProtocol())){
						continue;
					}
					String isUseIpString = checkIpInUse(ipArr, serviceForm);
					if(!StringUtils.equals("", isUseIpString)) {
						return isUseIpString;
					}
				}
			}
		}
		return "";
	}

	
	
	
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
	
	public INfaPolicyEditService getNfaPolicyEditService() {
		return nfaPolicyEditService;
	}

	public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService) {
		this.nfaPolicyEditService = nfaPolicyEditService;
	}
	
	@Override
	public List<ZoneServiceForm> queryZoneServicesByZoneId(Long zoneId,List<Long> deviceIds)
	{
		// Returns the zone's services for the given devices with every policy record loaded, one
		// set of policy queries per service.
		List<ZoneServiceInfo> infoList = zoneServiceDao.getByZoneId(zoneId,deviceIds);
		List<ZoneServiceForm> formList = new ArrayList<ZoneServiceForm>();
		for (ZoneServiceInfo info : infoList) 
		{
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			queryPolicyData(form, null);
			formList.add(form);
		}	
		return formList;
	}

	@Override
	public List<ZoneServiceForm> queryAllZoneService(String zoneId,
			String deviceId, int direction) {
		// Same as the two-argument queryAllZoneService but filtered by direction;
		// checkUnvalidDelService uses it so only services of the form's direction count as live.
		List<ZoneServiceInfo> zoneServiceInfos = null;
		List<ZoneServiceForm> zoneServiceForms = new ArrayList<ZoneServiceForm>();
		zoneServiceInfos = getZoneServiceDao().getByZoneIdAndDeviceIdAndDirection(zoneId,
				deviceId,direction);
		for (ZoneServiceInfo info : zoneServiceInfos) {
			ZoneServiceForm form = new ZoneServiceForm();
			VsmUtil.getInstance().copyProperties(info, form);
			zoneServiceForms.add(form);
		}

		return zoneServiceForms;
	}
}
