package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"CPD-START"})
public class ZoneManageAction extends BaseAction
{
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	private static String portalPass;
	
	private Long zoneId;
	
	private ZoneInfoForm zoneInfoForm;
	
	private List<ZonePortMapForm> zonePortMapFormList;
	
	private Boolean zoneAttackPcapEnable;

    private transient IZoneService zoneService;
	    
    private List<ZoneIpForm> zifList;
    
    private List<ZoneListIpForm> zoneListIpFormList;
    
    private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
    
    private List<Long> deleteZoneIpIdList = new ArrayList<Long>();
    
    private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
    
    private List<Long> needDeletePortMapList = new ArrayList<Long>();
	
	private long templateId;
	
	private int bandWidth;
    
	private boolean zoneLimitEnable;
	
	private boolean isDeviceCollectorOnline()
	{
		List<Long> deviceIdList01 = splitDeviceIds();
		Iterator<Long> it = deviceIdList01.iterator();
		while (it.hasNext())
		{
			Long deviceId01 = it.next();
			Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId01);
			if (null == collectorId)
			{
				logger.error("collectorId is null");
				return false;
			}
			CollectorInfo collector = ZoneReferUtil.getICollectorService().getCollectorInfo(collectorId);
			// 采集器状态 1 表示在线
			if (collector.getStatus() != 1)
			{
				return false;
			}
		}
		return true;
	}
	
	/**
     * @return the zoneAttackPcapEnable
     */
    private boolean isZoneAttackPcapEnable()
    {
        // This throws NullPointerException if zoneAttackPcapEnable was never set.
        return zoneAttackPcapEnable.booleanValue();
    }
    
    /**
	 * 是否选择了引流
	 */
    @SuppressWarnings("unchecked")
    private boolean isDiversionSelected()
    {
    	List<DivertTacticsForm> divertFormList = (List<DivertTacticsForm>) getSessionZoneDivertIp();
    	if ((divertFormList == null) || divertFormList.isEmpty())
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }
    
    @SuppressWarnings("unchecked")
    private Long saveZoneInfoAndIp()
    {
    	// A null zoneId means a new zone. Once saveZone returns, zoneId holds the saved zone's id.
    	boolean isAdd = (null == zoneId) ? true : false;
    	validateZoneInfo();
    	zoneListIpFormList = (List<ZoneListIpForm>)getSessionZoneIp();
		deleteZoneListIpFormList = (List<ZoneListIpForm>) getSession()
				.getAttribute("deleteListIp");
		deleteZoneIpIdList = (List<Long>) getSession().getAttribute(
				"deleteIpIdList");
		// 校验区域是否包含现有的引流地址
		if (!isAdd && !validateDivertsZoneIp())
		{
			return zoneId;
		}
		zonePortMapFormList = (List<ZonePortMapForm>)getSessionZonePortMap();
    	{
    		zifList = ZoneUtil.getZoneIpFormList(zoneListIpFormList);
    		// 校验区域的IP地址
    		if(!validateIpAddress(zoneId, isAdd))
    		{
    			return zoneId;
    		}
    		zoneInfoForm.setZoneIpFormList(zifList);
			deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession()
					.getAttribute("deleteMappingFormList");
    		// Deleted entries are appended after zifList was built from the list. So they reach
    		// saveZone through setZoneListIpFormList but are not part of the zone's IP form list.
    		if(null != zoneListIpFormList && null != deleteZoneListIpFormList && !deleteZoneListIpFormList.isEmpty())
    		{
    			zoneListIpFormList.addAll(deleteZoneListIpFormList);
    		}
    		List<ZonePortMapForm> deleForm = zoneInfoForm.getZoneUndoPortMapFormList();
    		if(null != deleForm && !deleForm.isEmpty())
    		{
    			// This adds to the list held in the session, so repeated saves in one session keep
    			// appending the same undo and delete entries. zonePortMapFormList must be non-null
    			// here, or this throws.
    			zonePortMapFormList.addAll(deleForm);
    		}
    		if (null != deleteZonePortMappingFormList && !deleteZonePortMappingFormList.isEmpty()) {
				zonePortMapFormList.addAll(deleteZonePortMappingFormList);
			}
    		zoneInfoForm.setDeleteIpList(deleteZoneIpIdList);
    	}
		zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
    	{
    		zoneInfoForm.setZonePortMapFormList(zonePortMapFormList);
			needDeletePortMapList = (List<Long>) getSession().getAttribute(
					"needDeletePortMapList");
    		zoneInfoForm.setDeletePortMapFromDBList(needDeletePortMapList);
    	}
    	zoneInfoForm.setPassword(portalPass);
		
		// save Zone info and IP list
		zoneId = zoneService.saveZone(zoneInfoForm, getUserId(), isAdd);

		// The delete lists are cleared only after a successful saveZone. If the save throws, they
		// stay in the session for the next attempt.
		getSession().setAttribute("deleteListIp", null);
		getSession().setAttribute("deleteIpIdList", null);
		getSession().setAttribute("deleteMappingFormList", null);
		logger.info((isAdd ? "add zone : " : "modify zone : ") + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));
		return zoneId;
    }
    
    @SuppressWarnings("unchecked")
	private boolean validateDivertsZoneIp() {
		IDivertForPolicy divertTacticsService = ZoneReferUtil
				.getDivertForPolicyService();
		List<DivertTacticsForm> zoneDiverts = divertTacticsService
				.getDivertTacticsByZoneId(zoneId);
		if (zoneDiverts.isEmpty()) {
			return true;
		}

		List<ZoneListIpForm> zList = new ArrayList<ZoneListIpForm>();
		// This call also fills zList with the zone entries whose ipType is 1. It returns the ids
		// of diverts whose whole subnet lies inside some submitted zone range. Those diverts are
		// then skipped by the containment check.
		List<Long> zoneDivertsPkidList = zoneDivertsPkidListByZoneIpList(zList,
				zoneDiverts);

		// 编辑域时，页面提交的zonelist是最后状态，但是已删除的ip地址没有相匹配的引流地址，也放入到zList
		zList.addAll(deleteZoneListIpFormList);
		return isZoneIpListContainDivertForm(zList, zoneDiverts,
				zoneDivertsPkidList);
	}
	
    private List<Long> zoneDivertsPkidListByZoneIpList(
			List<ZoneListIpForm> zList, List<DivertTacticsForm> zoneDiverts) {
		List<Long> zoneDivertsPkidList = new ArrayList<Long>();
		for (ZoneListIpForm zForm : zoneListIpFormList) {
			if (zForm.getIpType() == 1) {
				zList.add(zForm);
			}
			String[] ipRange = getIpRangeByZoneIpForm(zForm);

			zoneDivertsPkidByZoneIpList(zoneDiverts, ipRange,
					zoneDivertsPkidList);
		}
		return zoneDivertsPkidList;
	}
	
	private String[] getIpRangeByZoneIpForm(ZoneListIpForm zForm) {
		String[] ipRange = new String[] { zForm.getStartIp(),
				zForm.getEndIp() };
		if (zForm.getMaskType() != 1) {
			ipRange = IPUtil.getSubnetRange(zForm.getZoneIp(),
					zForm.getIntMask());
		}
		return ipRange;
	}
	
	private void zoneDivertsPkidByZoneIpList(
			List<DivertTacticsForm> zoneDiverts, String[] ipRange,
			List<Long> zoneDivertsPkidList) {
		for (DivertTacticsForm dForm : zoneDiverts) {
			String[] ipDivertRange = IPUtil.getSubnetRange(
					dForm.getDivertIp(), dForm.getMask());
			try {
				// A divert counts as covered only when both its first and last addresses fall
				// inside the zone range. A divert with a malformed address is logged and left
				// uncovered.
				if (IPUtil.isInIpRange(ipRange, ipDivertRange[0])
						&& IPUtil.isInIpRange(ipRange, ipDivertRange[1])) {
					zoneDivertsPkidList.add(dForm.getId());
				}
			} catch (IllegalArgumentException e) {
				logger.error("zoneDivertsPkidByzoneIpList IllegalArgumentException, has error : "
						+ e.getMessage());
			}
		}
	}
    
    private boolean isZoneIpListContainDivertForm(List<ZoneListIpForm> zList,
			List<DivertTacticsForm> zoneDiverts, List<Long> zoneDivertsPkidList) {
		for (ZoneListIpForm zForm : zList) {
			for (DivertTacticsForm dForm : zoneDiverts) {
				if (zoneDivertsPkidList.contains(dForm.getId())) {
					continue;
				}
				String[] ipDivertRange = IPUtil.getSubnetRange(
						dForm.getDivertIp(), dForm.getMask());

				// Only the first divert not already matched is checked for each entry of zList.
				// The method returns on that check, so later diverts and later zone entries are
				// never examined.
				return isDeleteZoneIpListContainDivertForm(ipDivertRange, zForm);
			}
		}
		return true;
	}

	private boolean isDeleteZoneIpListContainDivertForm(String[] ipDivertRange,
			ZoneListIpForm zForm) {

		try {
			// This returns false when either end of the zone entry falls inside the divert subnet.
			// An IllegalArgumentException from the IP parsing is treated as no overlap.
			if (IPUtil.isInIpRange(ipDivertRange, zForm.getEndIp())
					|| IPUtil.isInIpRange(ipDivertRange, zForm.getStartIp())) {
				String responseResultStr = getResponseResultStr(zForm);
				responseResult(responseResultStr
						+ getText("atic.user.ip.mask.is.addToDivert"));
				return false;
			}
		} catch (IllegalArgumentException e) {
			logger.error("IllegalArgumentException, has error : "
					+ e.getMessage());
			return true;
		}
		return true;
	}
    
    @SuppressWarnings("unchecked")
	private List<ZoneListIpForm> getSessionZoneIp()
	{
		// Keys include the session id, so each session's lists are kept under distinct attribute
		// names.
		String sessionId = getSession().getId(); 
		return (List<ZoneListIpForm>)getSession().getAttribute("zoneIpList" + sessionId);
	}
    
    private void setSessionZoneIp(List<ZoneListIpForm> list)
	{
		String sessionId = getSession().getId();
		getSession().setAttribute("zoneIpList" + sessionId, list);
	}
    
    @SuppressWarnings("unchecked")
	private List<ZonePortMapForm> getSessionZonePortMap()
	{
		String sessionId = getSession().getId(); 
		return (List<ZonePortMapForm>)getSession().getAttribute("zoneIpPortMap" + sessionId);
	}
    
    private void setSessionZonePortMap(List<ZonePortMapForm> list)
	{
		String sessionId = getSession().getId();
		getSession().setAttribute("zoneIpPortMap" + sessionId, list);
	}
    
    @SuppressWarnings("unchecked")
	private List<DivertTacticsForm> getSessionZoneDivertIp()
	{
		String sessionId = getSession().getId(); 
		return (List<DivertTacticsForm>)getSession().getAttribute("zoneDivertIpList" + sessionId);
	}
    
    private void setSessionZoneDivertIp(List<DivertTacticsForm> list)
	{
		String sessionId = getSession().getId();
		getSession().setAttribute("zoneDivertIpList" + sessionId, list);
	}
    
    /**
     * 保存策略
     * 
     * @param zoneId01, long, 区域Id
     */
    private void saveZonePolicy(long zoneId01)
    {
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryForDeploy(zoneId01);
        if (null == zonePolicyApplyForm)
        {
            logger.error("not exist zonePolicyApplyForm by zoneId : " + zoneId01);
            throw new LegoCheckedException(630010L);
        }
        zonePolicyApplyForm.setZoneLimitRate(bandWidth);
		zonePolicyApplyForm.setZoneLimitEnable(zoneLimitEnable);
        constructDeviceInfos(zonePolicyApplyForm);
        zonePolicyApplyService.savePolicy(zonePolicyApplyForm, false);
    }

	/**
     * 保存服务
     * 
     * @param zoneId01, long, 区域Id
     */
    private void saveZoneService(long zoneId01)
    {
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        List<Long> deviceIdList01 = splitDeviceIds();
        // 创建服务时把选中的设备中不支持当前模板所定义的设备过滤出来。
        Set<Long> set = new HashSet<Long>(deviceIdList01);
        ZoneTemplateForm zoneTemplateForm01 = zoneTemplateService.queryTemplateById(templateId);
        String tempDevType = zoneTemplateForm01.getDeviceType();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice device = null;
        // Devices whose model string does not contain the template's device type are dropped from
        // the set. The set also removes duplicate ids.
        for (int i = 0; i < deviceIdList01.size(); i++)
        {
            device = aticDeviceService.getDeviceByMoid(deviceIdList01.get(i));
            if (!device.getDeviceModel().contains(tempDevType))
            {
                set.remove(deviceIdList01.get(i));
            }
        }
        zoneTemplateService.importDefServiceByTemplate(zoneId01, set, templateId);
    }

    /**
     * 下发策略
     * 
     * @param zoneId01, long, 区域Id
     */
    private void deploy(long zoneId01)
    {
        List<Long> zoneIdList01 = new ArrayList<Long>();
        zoneIdList01.add(zoneId01);
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId01);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        User currentUser = (User)getSession().getAttribute("currentUser");
    	Map<String, String> requestUserMap = new HashMap<String, String>();
    	requestUserMap.put("requestUserName", currentUser.getUserName());
    	requestUserMap.put("requestTerminalIp", this.fetchRequest().getRemoteAddr());
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        zonePolicyMgrService.setRequestUserMap(requestUserMap);
        // The deploy time is in epoch seconds. The user security check above throws before
        // anything is deployed if it fails.
        zonePolicyMgrService.deploy(zoneIdList01, System.currentTimeMillis() / 1000);
    }
    
    /**
   	 * 保存zone攻击分析抓包任务
   	 * 
   	 * @param zoneId01, long, 区域Id
   	 */
	private void savePcapTask(long zoneId01) {
		IPacketTaskService packetTaskService = ZoneReferUtil
				.getPacketTaskService();
		IAticDeviceService aticDeviceService = ZoneReferUtil
				.getFirewallService();
		List<Long> deviceIdList01 = splitDeviceIds();
		for (Long deviceId01 : deviceIdList01) {
			AticDevice device = aticDeviceService
					.getDeviceByMoid(deviceId01);
			// DDoS类型为 1 或 3 的设备不创建抓包任务
			if (null != device
					&& (1 == device.getDdosType() || 3 == device.getDdosType()))
			{
				continue;
			}

			PacketTaskForm packetTaskForm = new PacketTaskForm();
			packetTaskForm.setPcapTaskState(0);
			packetTaskForm.setPcapDeviceId(deviceId01);
			// Each task is created stopped, with state 0, capture type 2, 1000 packets and 10
			// percent sampling.
			packetTaskForm.setPcapNumber(1000);
			if (null != device) {
				packetTaskForm.setPcapTaskName("ZoneAttack_"
						+ device.getName()
						+ "_"
						+ System.currentTimeMillis()
						/ 1000);
			}
			packetTaskForm
					.setPcapType(2);
			packetTaskForm.setSamplingPercent(10);
			packetTaskForm.setZoneId(zoneId01);
			packetTaskService.deployPacketTask(packetTaskForm, null);
			logger.info("create pcap task success. task name: "
					+ AticUtil.getcleanedMessage(packetTaskForm
							.getPcapTaskName()));
		}
	}
	
	private void startPcapTask(long zoneId01)
    {
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        List<PacketTaskForm> taskList = packetTaskService.getAllByZoneId(zoneId01);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (PacketTaskForm form : taskList)
        {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getId());
            Long deviceId01 = form.getPcapDeviceId();
			// This throws if the device lookup returns null. A device with no collector gets a
			// null opt detail.
			String deviceName = ZoneReferUtil.getDevice(deviceId01).getName();
			bo.setTargetName(deviceName);
			Long collectorId = ZoneReferUtil.getICollectorDeviceService()
					.getCollectorIdByDevId(deviceId01);
			bo.setOptDetail(collectorId == null ? null
					: ZoneReferUtil.getICollectorService()
							.getCollectorInfo(collectorId).getIpAddress());
            batchOpList.add(bo);
        }
        this.batchOperationResult = packetTaskService.batchStartPacketTask(batchOpList);
        if (this.batchOperationResult != null && this.batchOperationResult.getFailCount() > 0)
        {
            logger.warn("start pcap task failed.");
            // Only the first result's error code is raised, even when several operations failed.
            throw new LegoCheckedException(((BatchOperation) this.batchOperationResult.getResult().get(0)).getErrorCode());
        }
        logger.info("start all pcap task success.");
    }

	/**
     * 保存zone引流配置信息
     * 
     * @param zoneId01, long, 区域Id
     */
    private void saveDivertTask(long zoneId01)
    {
        List<DivertTacticsForm> divertFormList = (List<DivertTacticsForm>)getSessionZoneDivertIp();
    	IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
    	IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
    	List<ZoneDeviceForm> zoneDeviceList = zoneDeviceService.getByZoneId(zoneId01);
    	ZoneDeviceForm form = null;
    	Long deviceId01 = null;
        // getCleanDevice removes entries from zoneDeviceList itself and returns that same list.
        List<ZoneDeviceForm> cleanDeviceList = getCleanDevice(zoneDeviceList);
    	for (int i = 0; i < cleanDeviceList.size(); i++)
    	{
            form = cleanDeviceList.get(i);
    		deviceId01 = form.getDeviceId();
    		// One divert is created per clean device and per session divert entry. For example, 2
    		// devices and 3 entries give 6 diverts. A null session list throws here.
    		for (int j = 0; j < divertFormList.size(); j++)
			{
			    String divertIp = divertFormList.get(j).getDivertIp();
			    int mask01 = divertFormList.get(j).getMask();
			    String startIp =  ZoneReferUtil.getMaskStartIp(divertIp, mask01);
				String endIp = ZoneReferUtil.getMaskEndIp(divertIp, mask01);
				{
				    DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
				    // 保存时要使用掩码对应的IP段的开头
				    divertTacticsForm.setDivertIp(startIp);
				    divertTacticsForm.setMask(mask01);
				    divertTacticsForm.setStartIp(startIp);
					divertTacticsForm.setEndIp(endIp);
					divertTacticsForm.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
					divertTacticsForm.setDivertMode(2);
				    divertTacticsForm.setDeviceId(deviceId01);
				    divertTacticsForm.setZoneId(zoneId01);
				    User currentUser = (User)this.getSession().getAttribute("currentUser");
				    divertTacticsForm.setOperator(currentUser.getUserName());
				    divertTacticsForm.setClientIp(currentUser.getIpAdr());
				    diverTacticsService.createDivertTactics(divertTacticsForm);
				    logger.info("create divert success: " + divertIp + "/" + mask01);
				}
			}
    	}
    }
    
    // 从列表中移除 DDoS类型为 1 或 3 的类型 1 设备以及类型 8 的设备
    private List<ZoneDeviceForm> getCleanDevice(List<ZoneDeviceForm> zoneDeviceList) 
        {
        	ZoneDeviceForm form = null;
        	Long deviceId01 = null;
            AticDevice ne = null;
    		Iterator<ZoneDeviceForm> it = zoneDeviceList.iterator();
    		while(it.hasNext()){
    			form = it.next();
    			deviceId01 = form.getDeviceId();
                ne = ZoneReferUtil.getDevice(deviceId01);
    			// Type 1 devices are removed only when their DDoS type is 1 or 3. Type 8 devices
    			// are always removed.
    			if (ne.getDeviceType() == 1) {
    				if (1 == ne.getDdosType()
    						|| 3 == ne.getDdosType()) {
                        it.remove();
    				}
    			} else if (ne.getDeviceType() == 8) {
                    it.remove();
    			}
    		}
    		
    		return zoneDeviceList;
    	}
    
    private void startDivertTask(long zoneId01)
    {
    	IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
    	List<DivertTacticsForm> list = diverTacticsService.getDivertTacticsByZoneId(zoneId01);
    	List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    	for (DivertTacticsForm form : list)
    	{
    	    BatchOperation bo = new BatchOperation();
    	    bo.setTargetId(form.getId());
    	    bo.setTargetName(form.getDivertIp() + "/" + form.getMask());
    	    batchOpList.add(bo);
    	}
        User currentUser = (User)this.getSession().getAttribute("currentUser");
    	// All diverts of the zone are started, including any created earlier. A failure raises the
    	// first result's error code.
    	this.batchOperationResult = diverTacticsService.startDivertTactics(batchOpList, currentUser.getUserName(), currentUser.getIpAdr());
    	if (this.batchOperationResult != null && this.batchOperationResult.getFailCount() > 0)
        {
            logger.warn("start divert failed.");
            throw new LegoCheckedException(((BatchOperation) this.batchOperationResult.getResult().get(0)).getErrorCode());
        }
    	logger.info("start all divert success.");
    }
}
