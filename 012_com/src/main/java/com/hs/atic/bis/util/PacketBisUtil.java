/*
 * Static accessors that fetch named services from the ServiceContext registry, plus helpers for
 * packet capture pages. The helpers cover a permission check of the session user against managed
 * object ids, dropdown option lists built from LangPair value and label pairs, labels for numeric
 * capture types and attack states, and a lookup from zone id to moid. Labels come from
 * AticUtil.getText on each call, so every list or label is localized when it is built.
 */
package com.hs.atic.bis.util;

import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.service.impl.ZoneServiceImpl;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts2.ServletActionContext;

/**
 * 包分析util类
 * 
 * 
 */
public final class PacketBisUtil
{
    private PacketBisUtil()
    {
    }

    /**
     * 返回ICollectorService
     * 
     * @return ICollectorService
     */
    public static ICollectorService getCollectorService()
    {
    	// Only this accessor checks for a missing context, throwing LegoCheckedException 570506.
    	// The others call getService on getInstance() directly and would throw
    	// NullPointerException if it returned null.
    	if(ServiceContext.getInstance() != null) {
    		return ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
    	} else {
    		throw new LegoCheckedException(570506L);
    	}
        
    }

    /**
     * 获取包任务服务对象
     * 
     * @return packetTaskService
     */
    public static IPacketTaskService getPacketTaskService()
    {
        return ServiceContext.getInstance().getService("packetTaskService", IPacketTaskService.class);
    }

    /**
     * 返回分区服务对象
     * 
     * @return IZoneService
     */
    public static IZoneService getZoneService()
    {
        // Looked up by the implementation class ZoneServiceImpl and cast to IZoneService;
        // getMoidByZoneid repeats this lookup inline.
        return (IZoneService) ServiceContext.getInstance().getService("zoneService", ZoneServiceImpl.class);
    }
    
    /**
     * 返回防火墙设备对象
     * 
     * @return IAticDeviceService
     */
    public static IAticDeviceService getIFirewallService()
    {
        return ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
    }    
    
    /**
     * 获取采集器对象
     * 
     * @return collectorService
     */
    public static ICollectorService getICollectorService()
    {
        // Same registry name as getCollectorService, but without the context check.
        return ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
    }
    
    /**
     * 获取采集器设备对象
     * 
     * @return collectorDeviceService
     */
    public static ICollectorDeviceService getICollectorDeviceService()
    {
        return ServiceContext.getInstance().getService("collectorDeviceService", ICollectorDeviceService.class);
    }
    
    /**
     * 获取包文件对象
     * 
     * @return packetFileService
     */
    public static IPacketFileService getPacketFileService()
    {
        return ServiceContext.getInstance().getService("packetFileService", IPacketFileService.class);
    }
    
    /**
     * Returns the same "filterService" that PacketAnalysisUtil fetches inline.
     */
    public static IFilterService getFilterService(){
    	return ServiceContext.getInstance().getService("filterService", IFilterService.class);
    }
    
    public static IZoneMgrNorthSerice getZoneMgrNorthSerice(){
    	// Registry names must match the registered names exactly as spelled here, including
    	// "zoneMgrNorthSerice".
    	return ServiceContext.getInstance().getService("zoneMgrNorthSerice", IZoneMgrNorthSerice.class);
    }
    
    public static IFWDefenceAbnormalService getIFWDefenceAbnormalService(){
    	return ServiceContext.getInstance().getService("iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);
    }
    
    
    /**
     * 检查用户权限
     * 
     * @param moIdList
     *            moid列表
     */
    public static void checkUserSecurity(List<Long> moIdList) {

        ICheckUserSecurity checkUserSecurity = ServiceContext.getInstance().getService(
            "checkUserSecurityService", ICheckUserSecurity.class);
        // A missing security service raises the same code 570506 as a missing context in
        // getCollectorService.
        if (null == checkUserSecurity) {
            throw new LegoCheckedException(570506L);
        }
        // Requires an active Struts request whose session holds a User under "currentUser". If the
        // attribute is absent, currentUser is null and the next statement throws
        // NullPointerException.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

        // Admin status is true only for the text "true" in any letter case; null or any other
        // value counts as non-admin.
        checkUserSecurity.checkUserSecurity(currentUser.getUserID(), "true".equalsIgnoreCase(currentUser
            .getIsAdmin()), moIdList);

    }

    /**
     * 获取下拉列表
     * 
     * @param hasAll
     *            是否包含"全部"选项
     * @return List<LangPair>
     */
    public static List<LangPair> getPcapTypeCombData(boolean hasAll)
    {
        List<LangPair> combData = new ArrayList<LangPair>();
        // With hasAll the list starts with an empty-value "all" entry and holds five options;
        // otherwise it holds four.
        if (hasAll) {
            LangPair all = new LangPair("", AticUtil.getText("atic.bis.packet.task.all"));
            combData.add(all);
        }
        LangPair acl = new LangPair(String.valueOf(1), AticUtil.getText("atic.bis.pcap.task.type.acl"));
        LangPair global = new LangPair(String.valueOf(0), AticUtil.getText("atic.bis.pcap.task.type.global"));
        
        LangPair attack = new LangPair(String.valueOf(2), AticUtil.getText("atic.bis.pcap.task.type.attack"));
        LangPair abnormal = new LangPair(String.valueOf(3), AticUtil.getText("atic.bis.pcap.task.type.abnormal"));
        // Options appear in the order 1, 0, 2, 3, so acl is listed before global; values are the
        // codes as strings.
        combData.add(acl);
        combData.add(global);
        combData.add(attack);
        combData.add(abnormal);

        return combData;
    }
    
    /**
     * 获取任务操作计划状态下拉列表
     * 
     * @return List<LangPair>
     */
    public static List<LangPair> getPacketTaskStateCombData()
    {
        List<LangPair> combData = new ArrayList<LangPair>();
        // Here the empty-value "all" entry is always first, unlike getPcapTypeCombData where it is
        // optional.
        LangPair data1 = new LangPair("", AticUtil.getText("atic.bis.packet.task.all")); //全部
        LangPair data2 = new LangPair(String.valueOf(1), AticUtil.getText("atic.bis.packet.task.state.start")); //启动
        LangPair data3 = new LangPair(String.valueOf(0), AticUtil.getText("atic.bis.packet.task.state.stop")); //停止        
        combData.add(data1);
        combData.add(data2);
        combData.add(data3);

        return combData;
    }

    /**
     * 获取包文件状态下拉列表
     * 
     * @return List<LangPair>
     */
    public static List<LangPair> getPacketFileStatusCombData()
    {
        List<LangPair> combData = new ArrayList<LangPair>();
        LangPair ld1 = new LangPair("", AticUtil.getText("atic.bis.packet.file.all"));
        LangPair ld2 = new LangPair(String.valueOf(0), AticUtil.getText("atic.bis.packet.file.status.learned"));
        // File status codes are 0 and 1; the list always has three entries, counting the leading
        // "all".
        LangPair ld3 = new LangPair(String.valueOf(1), AticUtil
            .getText("atic.bis.packet.file.status.writing"));
        combData.add(ld1);
        combData.add(ld2);
        combData.add(ld3);

        return combData;
    }

    public static String getPcapTypeString(int pcapType)
    {
        // Codes 0 to 3 use the same numbers as getPcapTypeCombData but different text keys; any
        // other value, e.g. 4 or -1, keeps "-".
        String pcapTypeName = "-";
        if (0 == pcapType)
        {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.discard");
        }
        else if (1 == pcapType)
        {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.acl");
        }
        else if (2 == pcapType)
        {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.attack");
        }
        else if (3 == pcapType)
        {
            pcapTypeName = AticUtil.getText("atic.bis.packet.file.pcaptype.exception");
        }
        return pcapTypeName;
    }

    public static String getDsipalyAttackStatus(int attackStatus)
    {
        // Any status other than 0, 1 or 2 returns "-".
        String attackStatusString = "-";
        if (0 == attackStatus)
        {
            attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.stop");
        }
        else if (1 == attackStatus)
        {
            attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.exception");
        }
        else if (2 == attackStatus)
        {
            attackStatusString = AticUtil.getText("atic.bis.packet.file.event.attack.status.attacking");
        }
        return attackStatusString;
    }

    public static ICommonUtilService getICommonUtilService()
    {
        return ServiceContext.getInstance().getService("commonUtilService", ICommonUtilService.class);
    }

    public static Long getMoidByZoneid(Long zoneId)
    {
        // Starts at 0, so when getById returns null the method returns 0 instead of null.
        Long moid = 0L;
        IZoneService zoneService = (IZoneService) ServiceContext.getInstance().getService("zoneService", ZoneServiceImpl.class);
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null != zoneInfoForm)
        {
            moid = zoneInfoForm.getMoId();
        }
        return moid;
    }

}
