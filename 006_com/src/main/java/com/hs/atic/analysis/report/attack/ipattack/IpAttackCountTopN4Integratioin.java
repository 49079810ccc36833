/*
 * Serves a ranking of attacked IPs to the report engine. prepareData must run first. It loads
 * per-IP counts from IpAttackCountTopNDataSet and turns each count into a ZoneOrIpTopNView, whose
 * total date comes from IpAttackTimeTopNDataSet. The views are stored in dataList, which fetchData
 * sorts in place and pages and getAllCount counts.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class IpAttackCountTopN4Integratioin extends IJavaDataSource {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	private List<ZoneOrIpTopNView> dataList = new ArrayList<ZoneOrIpTopNView>();
	
	private String reportId;
	
	private String dataSourceId;
	
	/**
	 * 通过反射，根据属性排序
	 * 
	 * @param beSortedList
	 *            需要排序的列表
	 * @param sortField
	 *            字段名称
	 * @param sortType
	 *            排序类型
	 * @return
	 */
	public List<ZoneOrIpTopNView> sortListByField(
					List<ZoneOrIpTopNView> beSortedList,
					String sortField, String sortType) 
	{
		// BeanComparator compares the named bean property of two views. "DESC" reverses it, and
		// any other sort type stays ascending. The passed list itself is sorted, so the order
		// persists.
		Comparator<ZoneOrIpTopNView> comparator = new BeanComparator(sortField);
		
		if (sortType.equals("DESC")) 
		{
			comparator = new ReverseComparator(comparator);
		}
		
		Collections.sort(beSortedList, comparator);

		return beSortedList;
	}
	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize,
			OrderInfo sortList, String dataSourceIds, long sessionId) 
	{
		List<ZoneOrIpTopNView> orderedList = null;
		if (sortList != null) 
		{
			OrderInfo order = sortList;
			
			orderedList = sortListByField(
					dataList, order.getOrderField(),
					order.getOrderType());

		} else 
		{
			orderedList = dataList;
		}
		
		// 确保page参数有意义
		if (pageIndex == 0 && pageSize == 0) 
		{
			return orderedList;
		}
		
		List<ZoneOrIpTopNView> list = new ArrayList<ZoneOrIpTopNView>();
		
		// Pages count from 1. For 25 rows, pageIndex 2 with pageSize 10 gives start 10 and end 20,
		// which is rows 10 to 19. With 15 rows, the end is cut to 15.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) 
		{
			// A start past the end moves to the last row. For 15 rows, pageIndex 3 with pageSize
			// 10 gives start 14 and end 15, so one row is returned.
			startIndex = orderedList.size() -1;
		}
		
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) 
		{
			endIndex = orderedList.size();
		}
		
		if(!orderedList.isEmpty())
		{
			list.addAll(orderedList.subList(startIndex, endIndex));
		
			return list;
		}
		
		return list;
	}

	@Override
	public long getAllCount(String dataSourceID, long sessionId)
	{
		return dataList.size();
	}

	@Override
	public int prepareData(String reportID, String dataSourceIds,
			Map<?, ?> queryCond, long sessionId) 
	{
		// Saved so getAttackTotalDate can re-run the time data set with the same report and data
		// source.
		this.reportId = reportID;
		
		this.dataSourceId = dataSourceIds;
		
		IpAttackCountTopNDataSet zoneAttackCountTopNDataSet = new IpAttackCountTopNDataSet();
		
		//处理原始数据
		try {
			// Reset so rows from an earlier call never mix in. Both catch blocks clear it too,
			// leaving fetchData an empty list on failure.
			dataList = new ArrayList<ZoneOrIpTopNView>();
			zoneAttackCountTopNDataSet.prepareData(reportID, dataSourceId, queryCond, sessionId);
			
			List<IpAttackCountTopN> tempZoneAttackTopnData = zoneAttackCountTopNDataSet.getDataList();
			
			processFinalData(tempZoneAttackTopnData,queryCond,sessionId);
			
			// Reads the first isNeedTransmitChartData value from queryCond. Only a
			// case-insensitive "true" hands a copy of the views to TransmitZoneOrIpTopNViewData
			// for this session.
			String isNeedTransmitChartData=String.valueOf(ReportAnalysisUtil.getJsonValueItemList(
					queryCond, "isNeedTransmitChartData").get(0).getValue());
			if(!AticUtil.isNull(isNeedTransmitChartData)&&isNeedTransmitChartData.equalsIgnoreCase("true")){
				TransmitZoneOrIpTopNViewData.getInstance().addDataList(new ArrayList<ZoneOrIpTopNView>(dataList), sessionId);
			}
		}catch(LegoCheckedException legoException){
			dataList.clear();
			throw legoException;
		}catch (Exception e) {
			dataList.clear();
			logger.error("ZoneAttackCountTopN4Integratioin prepareData() unknow exception!" + e.getMessage());
		}
		

		logger.info("end ZoneAttackCountTopN4Integratioin prepareData");
		
		return 0;
	}

	private void processFinalData(List<IpAttackCountTopN> tempZoneAttackTopnData,
			Map<?, ?> queryCond, long sessionId) 
	{
		if(null == tempZoneAttackTopnData ||tempZoneAttackTopnData.isEmpty() )
		{
			dataList = new ArrayList<ZoneOrIpTopNView>();
			
			return;
		}
		
		IpAttackTimeTopNDataSet zoneAttackTimeTopNDataSet = new IpAttackTimeTopNDataSet();
		for(IpAttackCountTopN temp : tempZoneAttackTopnData)
		{
			ZoneOrIpTopNView zoneOrIpTopNView = new ZoneOrIpTopNView();
			// The display name uses the compressed IP form, while the total-date lookup below gets
			// the IP as stored.
			zoneOrIpTopNView.setName(IPUtil4Atic.compressIP(temp.getDisIp()));
			
			String zoneIp = temp.getDisIp();
			
			zoneOrIpTopNView.setAttackTimes(temp.getAttackTimes());
			
			
			zoneOrIpTopNView.setDisTotalDate(getAttackTotalDate(zoneAttackTimeTopNDataSet ,zoneIp,queryCond,sessionId));
			
			dataList.add(zoneOrIpTopNView);
		}
	}

	private String getAttackTotalDate(
			IpAttackTimeTopNDataSet zoneAttackTimeTopNDataSet,
			String zoneIp,Map<?, ?> queryCond, long sessionId) 
	{
		// Scopes the shared time data set to one IP and reloads it. The first row whose compressed
		// zone IP equals the given string supplies the date, and no match yields an empty string.
		zoneAttackTimeTopNDataSet.setZoneIp(zoneIp);
		
		zoneAttackTimeTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
		
		List<IpAttackTimeTopN> tempZoneAttackTopnData = zoneAttackTimeTopNDataSet.getDataList();
		
		for(IpAttackTimeTopN zoneAttackTimeTopN : tempZoneAttackTopnData)
		{
			if(IPUtil4Atic.compressIP(zoneAttackTimeTopN.getZoneIp()).equals(zoneIp))
			{
				return zoneAttackTimeTopN.getDisTotalDate();
			}
		}
		
		return "";
	}
	
	
	
}
