/*
 * Serves real-time attack data held by collector nodes that are reached over RMI. A query's device
 * IPs are resolved through the device, collector-device and collector services to an ordered list
 * of distinct collector IPs. Each collector is asked for its match count, and one global page is
 * then cut across the collectors in list order, fetched, and turned into display forms. The other
 * methods pass modify requests to one collector, or fold the defend state and attack status that
 * collectors report into one value, returning a fixed code on errors. The four service references
 * must be set through the setters before any call.
 */
package com.hs.atic.bis.service;

import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.AttackDataForm;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 实时攻击信息管理
 */
public class AttackDataServiceImpl implements IAttackDataService
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**zone客户端rmi代理*/
    private ZoneCollectorRMIProxy collectorRMIProxy;
    
    /** 设备接口*/
    private IAticDeviceService aticDeviceService;
    
    /** 采集器接口*/
    private ICollectorService collectorService;
    
    /** 采集器和设备ID接口*/
    private ICollectorDeviceService collectorDeviceService;
    
    public ICollectorService getCollectorService()
	{
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService)
	{
		this.collectorService = collectorService;
	}

	public ICollectorDeviceService getCollectorDeviceService()
	{
		return collectorDeviceService;
	}

	public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
	{
		this.collectorDeviceService = collectorDeviceService;
	}

	public ZoneCollectorRMIProxy getCollectorRMIProxy()
    {
        return collectorRMIProxy;
    }

    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy)
    {
    	this.collectorRMIProxy = collectorRMIProxy;
    }
    
    /**
     * 获取分页数据
     * @param collectorIpList
     * @param collectorDataNum
     * @param queryMap
     * @return List<AttackData>
     */
    private List<AttackData> getPageData4AttackEvent(List<String> collectorIpList,
        List<Integer> collectorDataNum, Map<String, Object> queryMap)
    {
        // Treats the collectors' rows as one sequence, concatenated in list order, and fetches the
        // global window [start, start+pageSize). collectorDataNum must match collectorIpList index
        // for index, as getAttackData builds them.
        List<AttackData> pageData = new ArrayList<AttackData>();
        if (null == collectorIpList || collectorIpList.isEmpty())
        {
            return pageData;
        }
        // Both values are parsed once, before any fetch, because getCollectorAttackData overwrites
        // "start" and "pageSize" in the same map. String.valueOf accepts either a String or a
        // number here.
        int start = Integer.parseInt(String.valueOf(queryMap.get("start")));
        int pageSize = Integer.parseInt(String.valueOf(queryMap.get("pageSize")));
        // Fast path for when the window ends strictly inside the first collector, so that
        // collector's offsets are already the global ones. A window that ends exactly at its count
        // falls through to the general case.
        if ((start + pageSize) < collectorDataNum.get(0))
        {
            int startIndex = start;
            int pageSizeNew = pageSize;
            logger.info(collectorIpList.get(0) + ", totalNum:"
                + collectorDataNum.get(0) + ", limit(" + startIndex + "," + pageSizeNew + ")");
            List<AttackData> data = this.getCollectorAttackData(startIndex, pageSizeNew, collectorIpList.get(0), queryMap);
            pageData.addAll(data);
        }
        else
        {
            int allCollectorTotalNum = 0;
            for (int i = 0; i < collectorDataNum.size(); i++)
            {
                allCollectorTotalNum = allCollectorTotalNum + collectorDataNum.get(i);
            }
            // A first page large enough to hold everything fetches each collector in full, with
            // its own count as the page size.
            if ((0 == start) && ((start + pageSize) >= allCollectorTotalNum))
            {
                for (int i = 0; i < collectorIpList.size(); i++)
                {
                    int startIndex = 0;
                    int pageSizeNew = collectorDataNum.get(i);
                    logger.info("collectorIp: " + collectorIpList.get(i) + ", totalNum: "
                        + collectorDataNum.get(i) + ", limit(" + startIndex + "," + pageSizeNew + ")");
                    List<AttackData> data = this.getCollectorAttackData(startIndex, pageSizeNew, collectorIpList.get(i), queryMap);
                    pageData.addAll(data);
                }
            }
            else
            { // 分页跨越多个采集器的情况
                // Walks the running total of counts. For example, counts [5,10] with start 3 and
                // pageSize 6: collector 0 gives offset 3 and 2 rows, then start becomes 5 and
                // pageSize 4. Collector 1 gives offset 5-(15-10)=0 and 4 rows, and the loop stops.
                int currentNum = 0;
                for (int i = 0; i < collectorDataNum.size(); i++)
                {
                    currentNum = currentNum + collectorDataNum.get(i);
                    if (start < currentNum)
                    {
                        if ((start + pageSize) < currentNum)
                        {
                            // Turns the global start into an offset inside collector i by
                            // subtracting the rows of all earlier collectors.
                            int startIndex =
                                start - (currentNum - collectorDataNum.get(i));
                            int pageSizeNew = pageSize;
                            logger.info("collectorIp: " + collectorIpList.get(i) + ", totalNum: "
                                + collectorDataNum.get(i) + ", limit(" + startIndex + "," + pageSizeNew + ")");
                            List<AttackData> data = this.getCollectorAttackData(startIndex, pageSizeNew, collectorIpList.get(i), queryMap);
                            pageData.addAll(data);
                            break;
                        }
                        else
                        {
                            int startIndex =
                                start - (currentNum - collectorDataNum.get(i));
                            // The window runs past this collector, so only its remaining rows are
                            // taken. start and pageSize then advance so the next collector
                            // continues from its first row. If the window ends exactly at a
                            // boundary, pageSize becomes 0 and the next collector is asked for
                            // zero rows before the loop breaks.
                            int pageSizeNew = currentNum - start;
                            logger.info(collectorIpList.get(i) + ": totalNum:"
                                + collectorDataNum.get(i) + ": limit(" + startIndex + ","
                                + pageSizeNew + ")");
                            List<AttackData> data = this.getCollectorAttackData(startIndex, pageSizeNew, collectorIpList.get(i), queryMap);
                            pageData.addAll(data);
                            start = currentNum;
                            pageSize = pageSize - pageSizeNew;
                        }
                    }
                }
            }
        }
        return pageData;
    }
    
    /**
     * 获取采集器的攻击事件数据
     * @param startIndex
     * @param pagetSizeNew
     * @param collectorIp
     * @param queryMap
     * @return List<AttackData>
     */
    private List<AttackData> getCollectorAttackData(int startIndex, int pagetSizeNew, String collectorIp, Map<String, Object> queryMap)
    {
        // Writes this collector's own window into the caller's map, as strings. After paging, the
        // map keeps the last collector's values and no longer holds the original request.
        queryMap.put("start", startIndex+"");
        queryMap.put("pageSize", pagetSizeNew+"");
        AttackDataRmiService service = 
        		this.collectorRMIProxy.getAttackDataService(collectorIp);
        List<AttackData> data = null;
		try {
			data = service.getAttackData(queryMap);
		} catch (RemoteException e) {
			// A remote failure aborts the whole page with error code 570504. No partial data is
			// returned.
			throw new LegoCheckedException(570504L, e);
		}
        return data;
    }
    
    @Override
    public Paging getAttackData(Map<String, Object> queryMap)
    {
        // The list order fixes the order in which collectors' rows are concatenated for paging.
        List<String> collectorIpList = getCollectorIp(queryMap);
        Integer totalSize = 0;
        List<Integer> collectorDataNum = new ArrayList<Integer>();
        int thisCollectorNum = 0;
        for(String collectorIp : collectorIpList){
        	AttackDataRmiService service = collectorRMIProxy.getAttackDataService(collectorIp);
        	try {
				// Counts are taken with the map still holding the caller's start and pageSize,
				// before getPageData4AttackEvent rewrites them.
				thisCollectorNum = service.getQueryAllCount(queryMap);
				collectorDataNum.add(thisCollectorNum);
        		totalSize = totalSize+thisCollectorNum;
			} catch (RemoteException e) {
				throw new LegoCheckedException(570504L, e);
			}
		}

        // With no device IPs, both lists are empty, so the page is empty and its count is 0.
        List<AttackData> pageData = this.getPageData4AttackEvent(collectorIpList, collectorDataNum, queryMap);
        Paging page = new Paging();
        List<AttackDataForm> forms = new ArrayList<AttackDataForm>();
        // Groups thousands without decimals; for example, 1234567 becomes "1,234,567" before the
        // unit text is appended.
        DecimalFormat df = new DecimalFormat("###,###");
        // 转换显示值和时间格式
        for (AttackData each : pageData)
        {
            AttackDataForm form = new AttackDataForm();
            String unit = AticConstants.attackLogThresholdTrans(each.getPpsOrKbps());
            // A value of 0 is shown as "-" rather than "0" plus a unit.
            String limitValue = each.getLimitValue() == 0 ? "-"
                : df.format(each.getLimitValue()) + unit;
            String currentValue = each.getCurrentValue() == 0 ? "-"
                : df.format(each.getCurrentValue()) + unit;
            // Rows with a second measurement show both values as "first/second". The second value
            // uses its own unit, which is why unit is reassigned.
            if (each.isIsMultiCurrent())
            {
                unit = AticConstants.attackLogThresholdTrans(each.getPpsOrKbps1());
                String limitValue1 = each.getLimitValue1() == 0 ? "-"
                    : df.format(each.getLimitValue1()) + unit;
                limitValue += "/" + limitValue1;
                String currentValue1 = each.getCurrentValue1() == 0 ? "-"
                    : df.format(each.getCurrentValue1()) + unit;
                currentValue += "/" + currentValue1;
            }
            form.setLimitDisplay(limitValue);
            form.setCurrentDisplay(currentValue);
            // Copies the remaining matching properties only after the two display strings are set;
            // the time fields read below come from this copy.
            AticUtil.copyProperties(each, form);
            if (null != form.getStartTimeAlert())
            {
                form.setStartTimeAlertStr(
                    AticUtil.formateTime(form.getStartTimeAlert()));
            }
            if (null != form.getEarlyAlertTime())
            {
                form.setEarlyAlertTimeStr(AticUtil.formateTime(form.getEarlyAlertTime()));
            }
          // Falls back to the attack data's own key when the copy left pkId empty.
          if(null==form.getPkId()){
        	  form.setPkId(each.getAttackDataPkId());
          }
            forms.add(form);
        }
        page.setData(forms);
        // The count is the sum over all collectors, not the size of this page, so the caller can
        // page further.
        page.setCount(totalSize);
        return page;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void modifyAttackDatas(String inputStr, String collectorIP)
    {
    	// Sends the raw input string unchanged to the one named collector; a remote failure is
    	// rethrown with code 570504.
    	AttackDataRmiService service = collectorRMIProxy.getAttackDataService(collectorIP);
    	try {
			service.modifyAttackDatas(inputStr);
		} catch (RemoteException e) {
			throw new LegoCheckedException(570504L, e);
		}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String , Boolean> modifyAttackDatasForResult(String inputStr, String collectorIP)
    {
    	AttackDataRmiService service = collectorRMIProxy.getAttackDataService(collectorIP);
    	try {
			return service.modifyAttackDatasForResult(inputStr);
		} catch (RemoteException e) {
			throw new LegoCheckedException(570504L, e);
		}
    }
    
    /**
     * 获取采集器IP
     * @param queryMap
     * @return List<String>
     */
    private List<String> getCollectorIp(Map<String, Object> queryMap)
    {
        // Keeps first-seen order while dropping repeated collectors, so several devices on one
        // collector produce one entry.
        List<String> collectorIpList = new ArrayList<String>();
        String deviceIp = (String)queryMap.get("deviceIp");
        List<String> deviceIps = new ArrayList<String>();
        if(null!=deviceIp&&!deviceIp.isEmpty()){
        	// 去掉首尾的括号后按逗号拆分
        	String ips = deviceIp.substring(1,deviceIp.length()-1);
        	String [] deviceIpsArray = ips.split(",");
        	deviceIps = Arrays.asList(deviceIpsArray);
        }
        for (String devIp : deviceIps)
        {
            Long deviceId = aticDeviceService.getMoidByIP(devIp);
            Long collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
            if (null == collectorId)
            {
                // A device with no collector aborts the whole query with code 570508 instead of
                // being skipped.
                throw new LegoCheckedException(570508L);
            }
            String collectorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
            if (collectorIpList.contains(collectorIp))
            {
                continue;
            }
            collectorIpList.add(collectorIp);
        }
        return collectorIpList;
    }
    
    @Override
    public int getZoneDefendState(long zoneId, List<Long> devIdList)
    { 
        try
        {
    		 // 采集器列表
            List<CollectorInfo> allCollector = getCcoListByDevIds(devIdList);
            // No devices, or no device mapped to a collector, yields state 0. A null devIdList
            // throws inside the try and also yields 0.
            if (null == allCollector || allCollector.isEmpty())
            {
                return 0;
            }
            Set<Integer> stateCache = new HashSet<Integer>();
            Set<String> coIpCollections = new HashSet<String>();
            for (CollectorInfo each : allCollector)
            {
                String collectorIp = each.getIpAddress();
                // Devices that share a collector produce repeated entries, so each collector IP is
                // asked only once.
                if (coIpCollections.contains(collectorIp))
                {
                    continue;
                }
                coIpCollections.add(collectorIp);
                AttackDataRmiService service = collectorRMIProxy.getAttackDataService(collectorIp);
                int eachState = service.getZoneDefendState(zoneId);
                // State 1 from any collector decides the result at once, and the remaining
                // collectors are not queried.
                if (eachState == 1)
                {
                    // 只要有一个采集器是防御中 则防御中
                    return 1;
                }
                stateCache.add(eachState);
            }
            // If every collector reported the same value, 0 or 2 is returned as is, and any other
            // shared value becomes 0.
            if (stateCache.size() == 1)
            {
                // 放入了一个值 则是单个值
                if (stateCache.contains(0))
                {
                    return 0;
                }
                else if (stateCache.contains(2))
                {
                    return 2;
                }
                else
                {
                    return 0;
                }
            }
            // Mixed values, for example 0 from one collector and 2 from another, are reported as
            // state 1.
            return 1;
        }
        catch (Exception e)
        {
            logger.error("getZoneDefendState error."+e.getMessage());
            // Any failure, remote or local, is logged and reported as state 0.
            return 0;
        }
    }
    
    @Override
    public int getDefendState(long zoneId, Long devId, String deviceIp)
    { 
        try
        {
    		 // 采集器列表
    		List<Long> devIdList=new ArrayList<Long>();
    		devIdList.add(devId);
            List<CollectorInfo> allCollector = getCcoListByDevIds(devIdList);
            if (null == allCollector || allCollector.isEmpty())
            {
                // Code 4 is returned both when the device has no collector and when any exception
                // occurs.
                return 4;
            }
            // Asks the collector of the single given device for the state of that device IP in the
            // zone.
            String collectorIp = allCollector.get(0).getIpAddress();
            AttackDataRmiService service = collectorRMIProxy.getAttackDataService(collectorIp);
            int eachState = service.getDefendState(zoneId,deviceIp);
            return eachState;
        }
        catch (Exception e)
        {
            logger.error("getZoneDefendState error."+e.getMessage());
            return 4;
        }
    }
    
    /**
     * 获取采集器列表
     * 
     * @param devIdList
     * @return
     */
    private List<CollectorInfo> getCcoListByDevIds(List<Long> devIdList)
    {
        // 采集器列表
        List<CollectorInfo> allCollector = null;
        // Returns null for an empty input list; otherwise it returns a list, possibly empty.
        // Callers check for both.
        if (!devIdList.isEmpty())
        {
            allCollector = new ArrayList<CollectorInfo>();
            for (Long devId : devIdList)
            {
                try
                {
                    Long collectorId =
                        collectorDeviceService.getCollectorIdByDevId(devId);
                    // Devices without a collector are skipped, and repeated collectors are kept,
                    // one entry per device.
                    if (collectorId != null)
                    {
                        CollectorInfo info =
                            collectorService.getCollectorInfo(collectorId);
                        allCollector.add(info);
                    }
                }
                catch (RuntimeException e)
                {
                    // A runtime failure for one device is logged and skipped, so the other devices
                    // are still resolved.
                    logger.error("getCcoListByDevIds error ,devId is : " + devId);
                }
            }
        }
        return allCollector;
    }


	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}
	

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
	
	@Override
	public boolean getAttackStatus(String collectorIp, long zoneId, String zoneIp, String deviceIp){
		// Stays false when the remote call fails, so a failure and "no attack" look the same to
		// the caller.
		boolean status=false;
        try
        {
            AttackDataRmiService service = collectorRMIProxy.getAttackDataService(collectorIp);
            status=service.getAttackStatus(zoneId,zoneIp,deviceIp);
	     }
	     catch (Exception e) {
	            logger.error("getAttackStatusByIp error."+e.getMessage());
	     }
		return status;
	}
	
}
