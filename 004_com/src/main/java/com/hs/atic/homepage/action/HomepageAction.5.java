package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class HomepageAction extends BaseAction
{
    /** Inner Logger */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
    
    private String sortField;
    
    private String sortType;
    
    /** AticDevice Service */
    private transient IAticDeviceService aticDeviceService;
    
    /** zoneService Service */
    private transient IZoneService zoneService;
    
    /**采集器采集服务*/
    private transient ICollectorService collectorService;
    
    /**采集器设备服务*/
    private transient ICollectorDeviceService collectorDeviceService;
    
    /**Divert Tactics Service */
    private transient IDivertTacticsService divertTacticsService;
    
    private transient IFilterService filterService;
    
    /**NpFilterService */
    private transient INpFilterService npFilterService;
    
    /**
     * 根据流量类型获取首页数据
     *
     * @param homePageEntity HomePageEntityForm
     * @return flowData
     */
    private String processHomePageData(HomePageEntityForm homePageEntity)
    {
        String flowData = "";
        if (1 == homePageEntity.getFlowType().intValue())
        {
            // 接口流量展示
            flowData = getReportFlowJson4Interface(homePageEntity);
        }
        else if (2 == homePageEntity.getFlowType().intValue())
        {
            // 安全域流量对比
            flowData = getReportFlowJson4ZoneCompare(homePageEntity);
        }
        else if (3 == homePageEntity.getFlowType().intValue())
        {
            // 告警事件
            flowData = getReportFlowJson4Alam(homePageEntity);
        }
        else if (4 == homePageEntity.getFlowType().intValue())
        {
            // 安全域流量分布
            flowData = getReportFlowJson4ZoneDis(homePageEntity);
        }
        else if (5 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4FlowTop(homePageEntity);
        }
        else if (6 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4Attack();
        }
        else if (7 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4Device(homePageEntity);
        }
        else if (8 == homePageEntity.getFlowType().intValue())
        {
            flowData = getReportFlowJson4IpFlowSecReport(homePageEntity);
        }
        
        return flowData;
    }
    
    private List<Long> getZoneIdList(long userId, boolean isAdmin)
    {
        List<Long> zoneIdList = new ArrayList<Long>();
        
        List<ZoneInfoForm> tempCleanZone = zoneService.getDeployZoneInfoByDeviceType(userId, isAdmin, 0);
        if(null != tempCleanZone && !tempCleanZone.isEmpty())
        {
            for (ZoneInfoForm zoneInfoForm : tempCleanZone)
            {
                zoneIdList.add(zoneInfoForm.getZoneId());
            }
        }
        
        List<ZoneInfoForm> tempDetectZone = zoneService.getDeployZoneInfoByDeviceType(userId, isAdmin, 1);
        if(null != tempDetectZone && !tempDetectZone.isEmpty())
        {
            for (ZoneInfoForm zoneInfoForm : tempDetectZone)
            {
                if(!zoneIdList.contains(zoneInfoForm.getZoneId()))
                {
                    zoneIdList.add(zoneInfoForm.getZoneId());
                }
            }
        }
        
        return zoneIdList;
    }
    
    /**
     * <p>函数的功能描述 : 攻击日志转为以分隔符拼接的字符串<p>
     *
     * @return 拼接后的攻击日志数据
     */
    private String getReportFlowJson4Attack(){
        String flowData = "";
        
        try
        {
            List<String> deviceIpList = new ArrayList<String>();
            List<Long> zoneIdList = new ArrayList<Long>();
            User currentUser = (User) getSession()
                    .getAttribute("currentUser");
            // currentUser is read from the session without a null check, so this action requires
            // an authenticated session.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
            List<AticDevice> antiDDosDevicesList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID());
            List<AticDevice> nfaDevicesList = aticDeviceService.getClusterAndNfa(currentUser.getUserID());
            List<AticDevice> devicesList = new ArrayList<AticDevice>();
            if (null != antiDDosDevicesList && !antiDDosDevicesList.isEmpty())
            {
                for (AticDevice device : antiDDosDevicesList)
                {
                    devicesList.add(device);
                }
            }
            if (null != nfaDevicesList && !nfaDevicesList.isEmpty())
            {
                for (AticDevice device : nfaDevicesList)
                {
                    devicesList.add(device);
                }
            }
            
            // 如果找不到对应安全服务模块，则返回空
            if (devicesList.isEmpty())
            {
                return "";
            }
            
            // 普通用户需要传递设备ip和安全域id
            if(!isAdmin)
            {
                for (AticDevice device : devicesList)
                {
                    deviceIpList.add(device.getIpAddress());
                }
                
                // Clean zones (device type 0) come first, then detect zones (type 1) not already
                // present, so each zone id appears once.
                zoneIdList = getZoneIdList(currentUser.getUserID(), isAdmin);
                
                if(zoneIdList.isEmpty())
                {
                    return "";
                }
            }
            
            List<String> collectorIps = new ArrayList<String>();
            for(AticDevice device : devicesList)
            {
                Long collectorId = collectorDeviceService.getCollectorIdByDevId( device.getMoId() );
                
                if(null != collectorId && null != collectorService.getCollectorInfo(collectorId))
                {
                    //获取采集器信息时，也能够获取到状态
                    String colletorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                    // A status of 2 is treated as offline, so no query is issued for that
                    // collector. The collector is looked up three times here, and each lookup may
                    // return a different result.
                    if(2 == collectorService.getCollectorInfo(collectorId.longValue()).getStatus()){
                        logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "+ colletorIp );
                        continue;
                    }
                    
                    // Several devices can share one collector, so its IP is added once and its log
                    // is queried once. Repeats would duplicate rows in the output.
                    if ( !collectorIps.contains(colletorIp) )
                    {
                        collectorIps.add(colletorIp);
                    }
                }
                else
                {
                    logger.warn("no collector found, device is : " + device.getName());
                    continue;
                }
            }
            
            IDataStatService dataStatService = ( IDataStatService ) ServiceContext.getInstance().getService(
                    "dataStatService", IDataStatService.class );
            
            AticDevice secNE = null;
            for(String collectorIp : collectorIps)
            {
                List<AttackLogForm> attackLogFormList = dataStatService.getCur10AttackIpLog( deviceIpList, zoneIdList, collectorIp, 10 );
                for( AttackLogForm form : attackLogFormList )
                {
                    long durationCompare = 0;
                    if(null != form.getDuration() && !"".equals(form.getDuration()))
                    {
                        // The duration arrives as a numeric string and is copied into
                        // durationCompare so that sorting by it compares numbers rather than text,
                        // where "9" would sort above "10". An empty or null duration becomes 0.
                        durationCompare = Long.parseLong( form.getDuration() );
                    }
                    
                    form.setDurationCompare( durationCompare );
                }
                // sortField and sortType are both dereferenced here, so a request that leaves
                // either unset throws NullPointerException. Sorting is applied to each collector's
                // list separately, so the order is not global across collectors.
                if(!sortField.isEmpty() && !sortType.isEmpty())
                {
                    attackLogFormList = sortAttackLogList(attackLogFormList);
                }
                for( AttackLogForm form : attackLogFormList )
                {
                    String zoneName = "";
                    //获取安全域名称
                    ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
                    // An empty description counts as missing, and the fallback label gets the zone
                    // id appended so that different unknown zones stay distinct.
                    if(null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
                    {
                        zoneName = zoneForm.getZoneDesc();
                    }
                    else
                    {
                        logger.info("the zone not exist,zoneId = " + form.getZoneId());
                        //安全域不存在时显示为未知区域
                        zoneName = getText("atic.analysis.common.unknownZone") + form.getZoneId();
                    }
                    String direction = "-";
                    if(1 == form.getDirection())
                    {
                        direction = getText("atic.homepage.common.directionType.inbound");
                    }
                    else if(2 == form.getDirection())
                    {
                        direction = getText("atic.homepage.common.directionType.outbound");
                    }
                    
                    secNE = aticDeviceService.getDeviceByIp(form.getDeviceIp());
                    String secName = "";
                    String deviceIdStr = "";
                    if (null != secNE)
                    {
                        // Device type 2 is folded into 1 for the drill-down combobox id, so a
                        // device with moId 7 and type 2 yields "7_1", the same as a detect row.
                        deviceIdStr = secNE.getMoId() + "_" + (form.getDeviceType() == 2 ? 1 : form.getDeviceType());
                        secName = secNE.getName();
                        if (0 == form.getDeviceType())
                        {
                            secName += getText("atic.analysis.common.clean");
                        }
                        
                        if (1 == form.getDeviceType())
                        {
                            secName += getText("atic.analysis.common.detect");
                        }
                        String switchOption = getSwitchOptionValue(form.getDeviceType(), secNE);
                        String reportUrl = "/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent&direction_combobox="
                                + form.getDirection() + "&switchOption=" + switchOption + "&netDevice_combobox=" + deviceIdStr
                                + "&zone_ip=" + form.getZoneIp() + "&zone_combobox=" + form.getZoneId() + "&startTime="
                                + form.getAbnormalTime() + "&endTime=" + System.currentTimeMillis() / 1000
                                + "&dataDrillTitle=&IREPORT_WOS_CODE=";
                        
                        // The status code must be a key in the attack-status map; an unmapped
                        // status passes null to getText.
                        String statusKey = getText((String) AnalysisUtil.getLogAttackStatus().get(form.getStatus()));
                        String divertStatus = getDivertStatus(secNE.getMoId(), form);
                        String divertUrl = "/atic/business/listDivertTactics.do?dashBoardZoneId=" + form.getZoneId()
                                + "&dashBoardDeviceId=" + secNE.getMoId() + "&dashBoardDivertIp=" + form.getZoneIp()
                                + "&showDivertType=";
                        
                        // Detect rows (device type 1) have no diversion, so both the status and
                        // the link show "--".
                        if (1 == form.getDeviceType())
                        {
                            divertStatus = "--";
                            divertUrl = "--";
                        }
                        
                        String pcapstatus = getPcapStatus(form.getZoneId());
                        String pcapUrl = "/atic/business/listPacketTask.do?dashBoardZoneId=" + form.getZoneId()
                                + "&dashBoardDeviceId=" + secNE.getMoId();
                        
                        // Device types 8 and 9 show no packet-capture status or link.
                        if (8 == secNE.getDeviceType() || 9 == secNE.getDeviceType())
                        {
                            pcapstatus = "--";
                            pcapUrl = "--";
                        }
                        logger.info("start attack flow flowData ");
                        
                        String dropFlowPps = "--";
                        String dropFlowKbps = "--";
                        // Drop rates apply only to clean rows, so detect rows show "--".
                        if (1 != form.getDeviceType())
                        {
                            dropFlowPps = getAttackTableInFlowShowValue4Pps(longFromLong(form.getIpAttackPeakPps()));
                            dropFlowKbps = getAttackTableInFlowShowValue(longFromLong(form.getIpAttackPeakKbps()));
                        }
                        
                        flowData += IPUtil4Atic.compressIP(form.getZoneIp()) + "\uffe5" + zoneName + "\uffe5" + secName + "\uffe5"
                                + statusKey + "\uffe5"
                                + getAttackTableInFlowShowValue(longFromLong(form.getIpInPeakKbps()))+"\uffe5"
                                + getAttackTableInFlowShowValue4Pps(longFromLong(form.getIpInPeakPps())) + "\uffe5" + divertStatus
                                + "\uffe5" + pcapstatus + "\uffe5" + reportUrl + "\uffe5" + divertUrl + "\uffe5" + pcapUrl+"\uffe5"+direction+"\uffe5"
                                +dropFlowKbps+"\uffe5"+dropFlowPps+"\uffe5"+longFromLong(form.getTcpNewConnNum())+"\uffe5"
                                +longFromLong(form.getTcpCurConnNum())+"\uffe5"+queryAttackTypes(form.getAttackType())+"\uffe5"
                                +new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(form.getAttackTime()*1000L))+"\uffe5"
                                +queryDuration(form.getDurationCompare())+"\uffe5\uffe5";
                        
                        logger.info("attack flow flowData:" + flowData);
                    }
                }
            }
        }
        catch (LegoCheckedException e)
        {
            logger.error("unknow excepton: " + e.getMessage());
        }
        
        return flowData;
    }
    
    private String queryDuration(Long duration){
        // Formats seconds as "Xh Ym Zs " and omits each zero part, so 3725 gives "1h 2m 5s " with
        // a trailing space. Zero gives an empty string, and a null argument throws on unboxing.
        String druations = (duration/3600 >0 ? duration/3600 +"h ":"") + (((duration%3600)/60) >0 ? ((duration%3600)/60)+"m ":"") + ((((duration%3600)%60)>0)? ((duration%3600)%60)+"s ":"");
        return druations;
    }
    
    private List<AttackLogForm> sortAttackLogList(List<AttackLogForm> attackLogFormList) {
        // BeanComparator reads the property named by sortField by reflection, so it must name a
        // readable AttackLogForm property with comparable values. Any case of "desc" other than
        // "DESC" or "desc" sorts ascending.
        Comparator<AttackLogForm> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")|| sortType.equals("desc")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(attackLogFormList,comparator);
        return attackLogFormList;
    }
    
    private String queryAttackTypes(String attackTypes){
        StringBuilder sb = new StringBuilder();
        if(attackTypes.isEmpty()){
            return "";
        }
        
        String[] str = attackTypes.split(",");
        for (int i = 0; i < str.length; i++) {
            //计算攻击类型
            int attackTypeValue = Integer.parseInt(str[i]);
            long filterId = 0L;
            String attackType = "";
            //先处理2000到80000之间（不含两端）的范围
            if (attackTypeValue > 2000 && attackTypeValue < 80000)
            {
                filterId = attackTypeValue - 2000;
                FilterForm filterTemp = filterService.queryFilterName(filterId);
                if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName()))
                {
                    attackType = filterTemp.getFilterName();
                }
                else
                {
                    // 查询不到过滤器时，显示"Unknown Filter {filterId}"
                    attackType = "Unknown Filter " + filterId;
                }
            }
            else if(attackTypeValue >= 80000)
            {
                // When the NP filter service is not injected, every NP-range code falls back to
                // the generic 80000 label instead of failing.
                if (npFilterService != null)
                {
                    filterId = attackTypeValue - 80000;
                    NPFilterForm npfilterTemp = npFilterService.queryNPFilterFormByfilterId(filterId);
                    
                    if (null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName()))
                    {
                        attackType = npfilterTemp.getFilterName();
                    }
                    else
                    {
                        attackType = getText( "com.hs.atic.alart.attack.attackType.80000" );
                    }
                    logger.info("npfilterTemp attackTypeValue : " + attackTypeValue +";attackType: "+ attackType);
                }
                else
                {
                    logger.error("npFilterService service is null!");
                    attackType = getText( "com.hs.atic.alart.attack.attackType.80000" );
                }
                
            }
            else
            {
                attackType = getText( "com.hs.atic.alart.attack.attackType."+attackTypeValue );
            }
            
            sb.append( attackType ).append( "," );
        }
        // This drops the trailing comma added after the last type. It is reached only with at
        // least one element, because the empty input returned early.
        return sb.substring( 0, sb.length()-1 );
    }
    
    private long longFromLong(Long attackFlow)
    {
        if (attackFlow == null)
        {
           return 0;
        }
        
        return attackFlow.longValue();
    }
    
    private String getSwitchOptionValue(int deviceType, AticDevice secNE )
    {
        String switchOption = "clean_less1day_pps";
        if(1 == deviceType){
            switchOption="detect_less1day_pps";
        }else{
            switchOption="clean_less1day_pps";
        }
        
        List<AticDevice> devList = new ArrayList<AticDevice>();
        devList.add(secNE);
        // Devices matched by includesV1R1 use the under-2-day report variants instead of the
        // under-1-day ones.
        if(CommonUtil.includesV1R1(devList)){
            if(1 == deviceType){
                switchOption="detect_less2day_pps";
            }else{
                switchOption="clean_less2day_pps";
            }
        }
        return switchOption;
    }
    
    /**
     * <p>
     * 函数的功能描述: 攻击日志中的速率默认单位是kbps，按数值大小换算单位
     * <p>
     * 
     * @param kbps
     * kbps的值
     * @return String 带单位的流量数据
     */
    private String getAttackTableInFlowShowValue(long kbps)
    {
        long changeValue = getChangeValue(kbps, 1);
        String unit = getUnit4Kbps(kbps);
        if (AticUtil.isNull(unit))
        {
            unit = "kbps";
        }
        // Integer division truncates the scaled value, so the figure shown is rounded down. Any
        // unit that getUnit4Kbps reports as null-like falls back to "kbps".
        String returnKbps = kbps / changeValue + unit;
        return returnKbps;
    }
    
    /**
     * <p>函数的功能描述: 攻击日志中的速率默认单位是pps，按数值大小换算单位<p>
     *
     * @param pps pps的值
     * @return String 带单位的包速率数据
     */
    private String getAttackTableInFlowShowValue4Pps(long pps)
    {
        long changeValue = getChangeValue(pps, 2);
        String unit = getAttackUnit4Pps(pps);
        if (AticUtil.isNull(unit))
        {
            unit = "pps";
        }
        String returnKbps = pps / changeValue + unit;
        return returnKbps;
    }
    
    /**
     * <p>函数的功能描述: 查询安全域的抓包任务状态<p>
     *
     * @param zoneID
     * @return String
     */
    private String getPcapStatus(long zoneID)
    {
        String pcapStatusStr = getText("atic.homepage.common.attack.table.noPcapTask");
        IPacketTaskService packetTaskService = (IPacketTaskService) ServiceContext.getInstance()
                .getService("packetTaskService", IPacketTaskService.class);
        // A capture status of 1 means started and 0 means stopped; any other value keeps the "no
        // capture task" text.
        int pcapStatus = packetTaskService.getZoneCaputreStauts(zoneID);
        if (1 == pcapStatus)
        {
            pcapStatusStr = getText("atic.bis.packet.task.state.start");
        }
        else if (0 == pcapStatus)
        {
            pcapStatusStr = getText("atic.bis.packet.task.state.stop");
        }
        return pcapStatusStr;
    }
    
    /**
     * <p>函数的功能描述: 查询攻击日志对应的引流状态<p>
     *
     * @param deviceID
     * @param form
     * @return String
     */
    private String getDivertStatus(Long deviceID,  AttackLogForm form)
    {
        String divertStatus = getText("atic.homepage.common.attack.table.noDivert");
        // Detect rows return "-" before any query, although the caller then overrides the value
        // with "--".
        if(1 == form.getDeviceType())
        {
            return "-";
        }
        DivertTacticsForm divertForm = divertTacticsService.getDivertTacticsByZoneIp(
                deviceID,form.getZoneId(),form.getZoneIp());
        
        if (null != divertForm)
        {
            // Only status values 1 and 0 are mapped. Any other value, or no matching tactic, shows
            // "no diversion".
            if (1 == divertForm.getDivertStatus())
            {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.start");
            }
            else if(0 == divertForm.getDivertStatus())
            {
                divertStatus = getText("atic.bis.divert.tactics.divert.status.stop");
            }
        }
        return divertStatus;
    }
    
}
