package com.hs.atic.homepage.action;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class HomepageAction extends BaseAction
{
    // 态势页面故障请求告警条数
    private static int faultNum = 10;
    
    // ddos设备类型值
    private static int alarmDdosValue = 6;
    
    // 其它设备类型值
    private static int alarmOtherValue = -1;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    private transient IAticDeviceService aticDeviceService;

    private transient IZoneService zoneService;

    private transient ICollectorService collectorService;

    private transient ICollectorDeviceService collectorDeviceService;
    

    /**
     * TopN记录比较器：按所选模式、统计方式和单位对应的流量值降序排列。
     */
    private static class InnerClass<T> implements Comparator<FlowTopNForm>, Serializable
    {
        private static final long serialVersionUID = -1831473458738307038L;

        public int compare(FlowTopNForm o1, FlowTopNForm o2)
        {
            
            // 要比较的两个对象里的流量值
            long o1Flow = 0, o2Flow = 0;
            
            // ------流入模式
            if (o1.getInOrDrop() == 1)
            {
                // The mode, statistic type and unit are read from o1 only. This assumes every
                // record in the list carries the same settings, so both sides are read from the
                // same field.
                if (o1.getAvgOrPeak() == 1)
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getInKbps();
                        o2Flow = o2.getInKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getInPps();
                        o2Flow = o2.getInPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getCurrConn();
                        o2Flow = o2.getCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getNewConn();
                        o2Flow = o2.getNewConn();
                    }
                }
                else
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getMaxInKbps();
                        o2Flow = o2.getMaxInKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getMaxInPps();
                        o2Flow = o2.getMaxInPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getMaxCurrConn();
                        o2Flow = o2.getMaxCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getMaxNewConn();
                        o2Flow = o2.getMaxNewConn();
                    }
                }
                    
            }
            // ------流出模式
            else if (o1.getInOrDrop() == 3)
            {
                // Outflow mode (3) ignores avgOrPeak and always compares the peak fields. Any
                // inOrDrop value other than 1 or 3 falls through to the drop branch.
                if (o1.getUnit() == 1)// 带宽:kbps
                {
                    o1Flow = o1.getMaxForwardKbps();
                    o2Flow = o2.getMaxForwardKbps();
                }
                else if (o1.getUnit() == 2)// 包速率:pps
                {
                    o1Flow = o1.getMaxForwardPps();
                    o2Flow = o2.getMaxForwardPps();
                }
                else if (o1.getUnit() == 3)// 当前会话数
                {
                    o1Flow = o1.getMaxCurrConn();
                    o2Flow = o2.getMaxCurrConn();
                }
                else if (o1.getUnit() == 4)// 新建会话数
                {
                    o1Flow = o1.getMaxNewConn();
                    o2Flow = o2.getMaxNewConn();
                }
            }
            // ------丢弃模式
            else
            {
                if (o1.getAvgOrPeak() == 1)
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getDropKbps();
                        o2Flow = o2.getDropKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getDropPps();
                        o2Flow = o2.getDropPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getCurrConn();
                        o2Flow = o2.getCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getNewConn();
                        o2Flow = o2.getNewConn();
                    }
                }
                else
                {
                    if (o1.getUnit() == 1)// 带宽:kbps
                    {
                        o1Flow = o1.getMaxDropKbps();
                        o2Flow = o2.getMaxDropKbps();
                    }
                    else if (o1.getUnit() == 2)// 包速率:pps
                    {
                        o1Flow = o1.getMaxDropPps();
                        o2Flow = o2.getMaxDropPps();
                    }
                    else if (o1.getUnit() == 3)// 当前会话数
                    {
                        o1Flow = o1.getMaxCurrConn();
                        o2Flow = o2.getMaxCurrConn();
                    }
                    else if (o1.getUnit() == 4)// 新建会话数
                    {
                        o1Flow = o1.getMaxNewConn();
                        o2Flow = o2.getMaxNewConn();
                    }
                }
      
            }
            
            // Descending order: a larger traffic value sorts first. If the mode and unit match no
            // branch, both values stay 0 and every pair compares equal, so the list keeps its
            // order because Collections.sort is stable.
            return (o1Flow > o2Flow) ? -1 : ((o1Flow == o2Flow) ? 0 : 1);
        }
        
    }
    
    private void sortTopnDataList(List<FlowTopNForm> flowTopNList)
    {
    	// Sorts the caller's list in place; nothing is copied.
    	Collections.sort(flowTopNList, new InnerClass());
    }
    
    /**
     * 组装FlowTopNObj
     */
    private FlowTopNForm processFlowTopNObj( HomePageEntityForm homePageEntity) 
    {
        FlowTopNForm flowTopNObj = new FlowTopNForm();
        try
        {
	    	AticDevice firewall = aticDeviceService.getDeviceByIp(homePageEntity.getDeviceIp());
			
			// getCollectorIdByDevId may return null. Collector id 0 is then used, and a null
			// CollectorInfo ends the method at the check below.
			Long collId = collectorDeviceService.getCollectorIdByDevId(firewall.getMoId());
	    	
			long collectorId = 0L;
			if (null != collId)
			{
				collectorId = collId;
			}
			
			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if (null == collectorInfo){
				logger.error("processFlowTopNObj(), collectorInfo is null, collectorId = " + collectorId);
				// Returns a form with only defaults set, not null. Callers get the same kind of
				// half-filled form when any exception is caught below, for example when
				// getDeviceByIp returns null.
				return flowTopNObj;
			}
	    	
	        flowTopNObj.setCollectorIp(collectorInfo.getIpAddress());
	        flowTopNObj.setTopnType(homePageEntity.getTopnType());
	        flowTopNObj.setDeviceIp(homePageEntity.getDeviceIp());
	        flowTopNObj.setDevType(homePageEntity.getDeviceType());
	        
	        flowTopNObj.setZoneId(homePageEntity.getZoneId());
	        flowTopNObj.setInOrDrop(homePageEntity.getInOrDrop());
	        flowTopNObj.setDirection(homePageEntity.getDirection());
	        if(null != homePageEntity.getStatisticType())
	        {
	            flowTopNObj.setAvgOrPeak(homePageEntity.getStatisticType());
	        }
	        else
	        {
	            // A missing statistic type defaults to 1, the average branch of the comparator.
	            flowTopNObj.setAvgOrPeak(1);
	        }
	        flowTopNObj.setUnit(homePageEntity.getFlowUnit());
	        
        }catch(Exception e){
            logger.error("unknow excepton: " + e.getMessage());
        }
              
        return flowTopNObj;
    }
    
    private String getReportFlowJson4ZoneDis( HomePageEntityForm homePageEntity)
    {
    	String json = "";
        // TCP 流入
        String tcpInData = "";
        // TCP 丢弃
        String tcpDropData = "";
        // TCP 流出
        String tcpForwardData = "";

        // UDP 流入
        String udpInData = "";
        // UDP 丢弃
        String udpDropData = "";
        // UDP 流出
        String udpForwardData = "";

        // ICMP流入
        String icmpInData = "";
        // ICMP丢弃
        String icmpDropData = "";
        // ICMP流出
        String icmpForwardData = "";

        // OTHER流入
        String otherInData = "";
        // OTHER丢弃
        String otherDropData = "";
        // OTHER流出
        String otherForwardData = "";
        
		ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
		zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
		zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
		zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
		// setMax is true only when statisticType is exactly 2. Null and every other value read the
		// average data.
		zoneCompareMemoryDataKey.setMax(false);

		zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
		if(null != homePageEntity.getStatisticType()
				&& homePageEntity.getStatisticType() == 2)
		{
			zoneCompareMemoryDataKey.setMax(true);
		}
		if (!AticUtil.isNull(homePageEntity.getZoneIp()))
		{
			zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
		}

		// 获取原始数据
		List<ZoneCompareTrafficObj> reportData = this.sortListByField(this.getZoneCompareData(zoneCompareMemoryDataKey), "logTime", "ASC");
        
        int flowUnit = homePageEntity.getFlowUnit();
        int deviceType = homePageEntity.getDeviceType();

        for (int i = 0; i < reportData.size(); i++)
        {
            ZoneCompareTrafficObj tempObj = reportData.get(i);

            // logTime is multiplied by 1000, which turns seconds into milliseconds for the chart's
            // time axis. Every other flowUnit value than 1 selects the pps field, so 3 and 4 also
            // show packet rates here.
            tcpInData = tcpInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getTcpInFlowKbps() : tempObj.getTcpInFlowPps())
                    + "]";
            udpInData = udpInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getUdpInFlowKbps() : tempObj.getUdpInFlowPps())
                    + "]";
            icmpInData = icmpInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getIcmpInFlowKbps() : tempObj.getIcmpInFlowPps())
                    + "]";
            otherInData = otherInData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getOtherInFlowKbps() : tempObj.getOtherInFlowPps())
                    + "]";
            // A comma is added after every point except the last. For two samples this gives
            // "[t1,v1],[t2,v2]", and no records give an empty data array.
            if (i < (reportData.size() - 1))
            {
                tcpInData = tcpInData + ",";
                udpInData = udpInData + ",";
                icmpInData = icmpInData + ",";
                otherInData = otherInData + ",";
            }

            // The "Drop" series are filled from the getXxxOutFlow getters. The forward getters
            // feed the separate forward series.
            tcpDropData = tcpDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getTcpOutFlowKbps() : tempObj.getTcpOutFlowPps())
                    + "]";
            udpDropData = udpDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getUdpOutFlowKbps() : tempObj.getUdpOutFlowPps())
                    + "]";
            icmpDropData = icmpDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getIcmpOutFlowKbps() : tempObj.getIcmpOutFlowPps())
                    + "]";
            otherDropData = otherDropData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getOtherOutFlowKbps() : tempObj.getOtherOutFlowPps())
                    + "]";
            if (i < (reportData.size() - 1))
            {
                tcpDropData = tcpDropData + ",";
                udpDropData = udpDropData + ",";
                icmpDropData = icmpDropData + ",";
                otherDropData = otherDropData + ",";
            }

            tcpForwardData = tcpForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getTcpForwardFlowKbps() : tempObj.getTcpForwardFlowPps())
                    + "]";
            udpForwardData = udpForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getUdpForwardFlowKbps() : tempObj.getUdpForwardFlowPps())
                    + "]";
            icmpForwardData = icmpForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getIcmpForwardFlowKbps() : tempObj.getIcmpForwardFlowPps())
                    + "]";
            otherForwardData = otherForwardData + "[" + tempObj.getLogTime() * 1000L + "," + (flowUnit == 1 ? tempObj.getOtherForwardFlowKbps() : tempObj.getOtherForwardFlowPps())
                    + "]";
            if (i < (reportData.size() - 1))
            {
                tcpForwardData = tcpForwardData + ",";
                udpForwardData = udpForwardData + ",";
                icmpForwardData = icmpForwardData + ",";
                otherForwardData = otherForwardData + ",";
            }

        }
        
        // The unit label follows the same rule: only 1 is kbps, and anything else is shown as pps.
        String unit = (flowUnit == 1 ? "(kbps)" : "(pps)");
        
        // deviceType 1 always shows inflow, whatever inOrDrop is. deviceType 0 chooses inflow,
        // drop or forward. Any other deviceType returns an empty string.
        if (1 == deviceType)
        {
            // Each series object ends with U+FFE5, which serves as the record separator. Series
            // are not joined by commas, so the result is not a JSON array.
            json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpInData + "]}\uffe5";
            json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpInData + "]}\uffe5";
            json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpInData + "]}\uffe5";
            json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherInData + "]}\uffe5";
          
        }
        if (0 == deviceType)
        {
        	if(homePageEntity.getInOrDrop() == 1)
			{
				json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpInData + "]}\uffe5";
				json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpInData + "]}\uffe5";
				json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpInData + "]}\uffe5";
				json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherInData + "]}\uffe5";
			}
			else if (homePageEntity.getInOrDrop() == 2)
			{
				json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpDropData + "]}\uffe5";
				json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpDropData + "]}\uffe5";
				json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpDropData + "]}\uffe5";
				json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherDropData + "]}\uffe5";
			}
			else
			{
				json = json + "{label: 'TCP" + unit + "'" + ", color: 'rgb(77,130,249)', data: [" + tcpForwardData + "]}\uffe5";
				json = json + "{label: 'UDP" + unit + "'" + ", color: 'rgb(94,237,79)', data: [" + udpForwardData + "]}\uffe5";
				json = json + "{label: 'ICMP" + unit + "'" + ", color: 'rgb(236,116,97)', data: [" + icmpForwardData + "]}\uffe5";
				json = json + "{label: 'OTHER" + unit + "'" + ", color: 'rgb(204,153,255)', data: [" + otherForwardData + "]}\uffe5";
			}
        }
        
        return json;
    
    }
    
    /**
     * 通过等级进行排序
     * 
     * @param alertList 排序前原数据
     * @return 排序完毕返回的数据（降序）
     */
    private List<Fault> sortAlarmListByseverity(List<Fault> alertList)
    {
        // BeanComparator reads the severity property through reflection. ReverseComparator turns
        // the order into descending, so higher numeric severity values come first. The list passed
        // in is sorted in place and returned.
        Comparator<Fault> comparator = new BeanComparator("severity");
        comparator = new ReverseComparator(comparator);
        Collections.sort(alertList, comparator);
        return alertList;
    }
    private String getReportFlowJson4Alam( HomePageEntityForm homePageEntity)
    {
        String flowData = "";       
        if(null != homePageEntity){
	        
	        FaultService service;
	        try
	        {
	            service = (FaultService)ServiceContext.getInstance().getService("faultService", FaultService.class);
	            
	            Paging page = service.listFault(createCondition(homePageEntity));
	            // Assigns the total field declared on this class or a superclass, so the action
	            // keeps the full matching count even though only faultNum rows are fetched.
	            total = page.getCount();
	            List<Fault> faultList = sortAlarmListByseverity((List<Fault>)page.getData());
	            for (Fault fault : faultList)
	            {
	                String[] briefParams = fault.getBriefParams();
	                for (int i = 0; i < briefParams.length; i++)
	                {
	                	// Only parameters that contain a dot and no braces are taken as resource
	                	// keys and translated. Comma-separated lists are translated item by item
	                	// and joined again with commas. The array returned by the fault is changed
	                	// in place.
	                	if (briefParams[i].contains(".") && !briefParams[i].contains("{") && !briefParams[i].contains("}"))
	                	{
	                		if (briefParams[i].contains(","))
	                		{
	                			String[] attacktypes = briefParams[i].split(",");
	                			for(int j=0;j<attacktypes.length;j++)
	                			{
	                				if(0 == j)
	                				{
	                					briefParams[i] = getText(attacktypes[j]).trim();
	                				}
	                				else
	                				{
	                					briefParams[i] = briefParams[i] + "," +getText(attacktypes[j]).trim();
	                				}
	                				
	                			}
	                		}else{
	                			briefParams[i] = getText(briefParams[i]).trim();
	                		}
	                		
	                	}
	                }
	                
	                // The display text is built from the "<faultDefineId>.alarm.name" and
	                // ".alarm.brief" resources. The brief is formatted with the translated
	                // parameters.
	                String brief = getText(fault.getFaultDefineId() + ".alarm.name") + "; "
	                        + getText(fault.getFaultDefineId() + ".alarm.brief", briefParams);
	                
	                // Each fault adds five U+FFE5-terminated fields: the numeric severity, the
	                // severity text, the mod time as MM-dd HH:mm:ss, the brief, and an empty
	                // field. The client relies on this order and count.
	                flowData = flowData + fault.getSeverity() + "\uffe5";
	                flowData = flowData + getAlarmSeverity(fault.getSeverity().byteValue()) + "\uffe5";
	                // A new SimpleDateFormat is made for each fault, so no formatter instance is
	                // shared between threads.
	                flowData = flowData + (new SimpleDateFormat("MM-dd HH:mm:ss").format(fault.getModTime())) + "\uffe5";
	                flowData = flowData + brief + "\uffe5";
	                flowData = flowData + "\uffe5";
	            }
	        }
	        catch (LegoCheckedException e)
	        {
	        	
	            // Only LegoCheckedException is caught here. Faults already added stay in flowData,
	            // so a partial list can be returned.
	            logger.error("unknow excepton:" + e.getMessage());
	        }
        
        }
        return flowData;
    }
    private FaultQueryCondition createCondition( HomePageEntityForm homePageEntity)
    {
        //level 告警等级，分为紧急，重要，次要，提示
        int severityInt = homePageEntity.getFlowUnit();
        // The flowUnit parameter carries the minimum alarm level here, and deviceType carries the
        // alarm source type.
        int sourceType = homePageEntity.getDeviceType();
        FaultQueryCondition queryCond = new FaultQueryCondition();
        //ddos的页面是紧急，重要，次要，提示全部包括
        //第一个响应是，紧急，重要，次要
        //第二个响应是，紧急，重要
        //第三个响应是，紧急
        switch (severityInt)
        {
            // Levels 2 to 4 are queried. The higher the chosen value, the fewer levels are
            // included. Any value outside 2 to 4 includes all levels 1 to 4.
            case 2:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(2)),
                    Byte.parseByte(String.valueOf(3)), Byte.parseByte(String.valueOf(4))});
                break;
            case 3:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(3)),
                    Byte.parseByte(String.valueOf(4))});
                break;
            case 4:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(4))});
                break;
            default:
                queryCond.setSeverity(new Byte[] {Byte.parseByte(String.valueOf(1)),
                    Byte.parseByte(String.valueOf(2)), Byte.parseByte(String.valueOf(3)),
                    Byte.parseByte(String.valueOf(4))});
                break;
        }
        queryCond.setStart(0);
        // Only the first faultNum (10) newest uncleared faults are fetched, sorted by modTime
        // descending.
        queryCond.setPageSize(faultNum);
        queryCond.setSortField("modTime");
        queryCond.setSortType("desc");
        
        // Source type 1 filters on alarmDdosValue, and 2 on alarmOtherValue. Any other source type
        // leaves the source filter unset.
        if(1 == sourceType){
        	queryCond.setSourceType(Byte.parseByte(String.valueOf(alarmDdosValue)));
        } else if(2 == sourceType){
        	queryCond.setSourceType(Byte.parseByte(String.valueOf(alarmOtherValue)));
        }
        
        //从zoneService.getById中查询区域的moId
        if ((1 == sourceType) && (homePageEntity.getZoneId() > 0))
        {
        	
        	ZoneInfoForm zone = zoneService.getById(homePageEntity.getZoneId());
            if(null != zone){
            	queryCond.setZoneId(zone.getMoId());
            }else{
            	// An unknown zone id sets zone id -1 instead of leaving the filter off, so the
            	// query does not widen to all zones.
            	queryCond.setZoneId(-1l);
            }
		}
        
        // A current user must be in the session, because its id scopes the query to that user.
        User currentUser = (User)getSession().getAttribute("currentUser");
        queryCond.setUserID(currentUser.getUserID());
        queryCond.setClearStatus(Fault.FaultClearStatus.UNCLEARED.getValue());
        
        return queryCond;
    }
    
    public List<DevTrafficObj> sortListByField4If(List<DevTrafficObj> beSortedList, String sortFields,String sortTypes)
    {

        Comparator<DevTrafficObj> comparator = new BeanComparator(sortFields);
        // Only the exact string "DESC" reverses the order. Every other value, including "desc",
        // sorts ascending. A null sortTypes throws.
        if (sortTypes.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        } 
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }
    
    public List<ZoneCompareTrafficObj> sortListByField(List<ZoneCompareTrafficObj> beSortedList, String sortFields,String sortTypes)
    {

    	// A null input gives a new empty list, so callers can loop over the result without a null
    	// check. A non-null list is sorted in place and returned.
    	if(null == beSortedList)
    	{
    		return  new ArrayList<ZoneCompareTrafficObj>();
    	}

        Comparator<ZoneCompareTrafficObj> comparator = new BeanComparator(sortFields);
        if (sortTypes.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        } 
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }
}
