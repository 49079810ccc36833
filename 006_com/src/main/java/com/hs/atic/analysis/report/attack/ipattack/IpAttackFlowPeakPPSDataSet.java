/*
 * Builds the rows of a report that lists per-IP attack flow peaks for one device, fetched from the
 * collector that serves that device. The report engine calls prepareData first. It turns the query
 * conditions into a DataStatConditionForm, checks device and zone authority, and asks the
 * collector for the top-N rows. It then numbers repeated IPs and resolves zone names into
 * IpAttackFlowPeakTopN rows held in dataList. fetchData and getAllCount only read, sort and page
 * that list, so they return nothing useful until prepareData has run.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class IpAttackFlowPeakPPSDataSet extends IJavaDataSource{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows built by the last prepareData call; shared by fetchData and getAllCount, and replaced
	 * with a new list at the start of each prepareData.
	 */
	private List<IpAttackFlowPeakTopN> dataList = new ArrayList<IpAttackFlowPeakTopN>();
	/**
	 * Set inside getSingleDeviceData just before the collector query, so it stays null until a
	 * device has been queried.
	 */
	private IDataStatService dataStatService;
	/**
	 * Optional IP filter set from outside through setZoneIp; when it is non-empty,
	 * getConditionForm copies it, HTML-encoded, into the query form.
	 */
	private String zoneIp;
	
	/**
     * 按指定字段排序，sortType为DESC时降序
     * @param beSortedList
     * @return
     */
    @SuppressWarnings("unchecked")
	public List<IpAttackFlowPeakTopN> sortListByField(
    		List<IpAttackFlowPeakTopN> beSortedList,String sortField,String sortType){

        // The display column disIp may carry a "(n)" suffix for repeated IPs, so sorting on it is
        // redirected to the raw zoneIp property instead.
        if(sortField.equalsIgnoreCase("disIp")){
            sortField="zoneIp";
        }

        Comparator<IpAttackFlowPeakTopN> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses the order; any other value, including "desc",
        // sorts ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the passed list in place, so when called from fetchData the stored dataList keeps
        // the new order for later calls.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
	
    /**
     * Same property sort as sortListByField, applied to raw AttackFlowPeakTopNForm rows and
     * without the disIp redirection.
     */
    @SuppressWarnings("unchecked")
	public List<AttackFlowPeakTopNForm> sortZoneAttackTimeTopNFormListByField(
    		List<AttackFlowPeakTopNForm> beSortedList,String sortField,String sortType){
    	
    	Comparator<AttackFlowPeakTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
	/* (non-Javadoc)
	 * @see com.security.ireport.engine.dataset.IJavaDataSource#getPrepareParasMap(java.lang.String, java.lang.String, java.util.Map, long)
	 */
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// Starts from the logo and name entries taken from the query, then adds the IP attack
		// title and column names to the same map.
		Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getLogoAndNameMap(queryCond);
        ReportAnalysisUtil.getIpAttackTitleAndColumnName(queryCond, prepareParasMap);
        logger.info("prepareParasMap is "+prepareParasMap.size());
        return prepareParasMap;
	}

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long, com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {	
		List<IpAttackFlowPeakTopN> orderedList = null;
        // With an order given, dataList itself is sorted and used; otherwise rows keep the order
        // produced by prepareData.
        if(null != sortList){
            OrderInfo order = sortList ;
            orderedList = this.sortListByField(dataList,order.getOrderField(), order.getOrderType());
        }else{
            orderedList = dataList ;
        }
        
        //全量分页
	        if((0==pageIndex) && (0 == pageSize)){
	            // The caller gets dataList itself, so changes to the returned list change the
	            // stored rows.
	            return orderedList ;
	        }
	        
	        List<IpAttackFlowPeakTopN> list = new ArrayList<IpAttackFlowPeakTopN>();
	        
	        // Pages are 1-based: pageIndex 2 with pageSize 10 gives rows 10 to 19. A start below
	        // zero or past the end is moved to the last row, so with 25 rows page 4 returns only
	        // row 24.
	        int startIndex = (int) ((pageIndex-1)* pageSize);
	        if (startIndex < 0 || startIndex >= orderedList.size()){
	            startIndex = orderedList.size()-1;
	        }
	        
	        int endIndex = (int) (pageIndex * pageSize);
	        // The end is clamped to the list size, so page 3 of 10 with 25 rows gives rows 20 to
	        // 24; an end not after the start also becomes the size.
	        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()){
	            endIndex = orderedList.size();
	        }
	        
	        // On an empty list startIndex is -1 and subList would throw, so this check returns an
	        // empty list instead.
	        if(!orderedList.isEmpty()){
	            // The rows are copied into a new list, so the page does not stay a view of
	            // dataList.
	            list.addAll(orderedList.subList(startIndex, endIndex));
	            return list;
	        }else{
	            return list;
	        }
	}

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.dataset.IJavaDataSource#getAllCount(java.lang.String, long)
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts the rows from the last prepareData, before paging, so the engine can work out the
		// number of pages.
		return dataList.size();
	}

	/* (non-Javadoc)
	 * @see com.security.ireport.engine.dataset.IJavaDataSource#prepareData(java.lang.String, java.lang.String, java.util.Map, long)
	 */
	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
        logger.info("start IpAttackFlowPeakTopNDataSet prepareData");
		
		try{
			// Reset first so a failed or rejected run leaves no rows from an earlier run.
			dataList = new ArrayList<IpAttackFlowPeakTopN>();
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			// Fills the form from the query, including direction, device, zone, date range and
			// top-N.
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			// Each failed authority check ends the run with an empty dataList; the return value is
			// 0 on every path.
			if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}
			if (!ReportAnalysisUtil.checkZoneAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}
			// A form that has a session id but an empty zone list has nothing to query, so the run
			// stops here.
			if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
				return 0;
			}
			List<AttackFlowPeakTopNForm> formDataList = new ArrayList<AttackFlowPeakTopNForm>();
			// Only a positive device id is queried; otherwise formDataList stays empty and the
			// report has no rows.
			if (datastatConditionForm.getDeviceId() > 0) {	
				formDataList = getSingleDeviceData(datastatConditionForm);
			}
			
			dataList = getAttackTimeFormDate(formDataList, queryCond);
		}catch(LegoCheckedException legoException){
		 	// Checked errors clear the rows and are passed on to the engine; any other exception
		 	// is only logged, so the report shows empty instead of failing.
		 	dataList.clear();
		 	throw legoException;
		}catch (Exception e) {
            dataList.clear();
			logger.error("IpAttackFlowPeakTopNDataSet prepareData() unknow exception!" + e.getMessage());
		}

		logger.info("end IpAttackFlowPeakTopNDataSet prepareData");
		return 0;
	}

	/** 
	 * 对获取到的数据进行处理
	 * @param ipTopNFormList
	 * @param queryCond
	 * @return
	 */
	private List<IpAttackFlowPeakTopN> getAttackTimeFormDate(List <AttackFlowPeakTopNForm> ipTopNFormList,Map<?, ?> queryCond){
		
		//找出存在相同名字的ip
		Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();
		// Counts how often each zoneIp occurs, e.g. A, B, A gives A=2, B=1.
		for (AttackFlowPeakTopNForm form : ipTopNFormList) {
			if (sameIpNameNum.containsKey(form.getZoneIp())) {
				int newNum = sameIpNameNum.get(form.getZoneIp())
						.intValue() + 1;
				sameIpNameNum.put(form.getZoneIp(), newNum);
			} else {
				sameIpNameNum.put(form.getZoneIp(), 1);
			}
		}
		
		// 删除map中单个的重复值
		Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
		Iterator<Map.Entry<String, Integer>> iter = set.iterator();
		// With A, B, A only A=2 remains, so the map ends up holding just the repeated IPs and
		// their counts.
		while (iter.hasNext()) {
			Map.Entry<String, Integer> entry = iter.next();
			Integer num = entry.getValue();

			if (num.intValue() <= 1) {
				iter.remove();
			}
		}
		
		// processFinalData consumes these counts, decrementing them as it labels rows.
		return this.processFinalData(queryCond, ipTopNFormList, sameIpNameNum);
	}
	
	/**
	 * 生成最终的报表数据，相同IP在显示时附加序号
	 * @param queryCond
	 * @param ipTopNFormList
	 * @return
	 */
	private List<IpAttackFlowPeakTopN> processFinalData(Map<?, ?> queryCond, 
			List <AttackFlowPeakTopNForm> ipTopNFormList, Map<String, Integer> sameIpNameNum){
		List <IpAttackFlowPeakTopN> returnDataList = new ArrayList<IpAttackFlowPeakTopN>();
		IZoneService zoneService = ReportBisUtil.getZoneService();
		ZoneInfoForm zoneForm;
		// The locale is used only for the unknown-zone label.
		Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
		String disIp;
		for(int i=0;i<ipTopNFormList.size();i++){
			IpAttackFlowPeakTopN data = new IpAttackFlowPeakTopN();
			// One zone lookup per row; a missing zone or one with an empty description gets the
			// localized unknown-zone text followed by the zone id.
			zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
			if(null!=zoneForm && !"".equals(zoneForm.getZoneDesc())){
			    data.setZoneName(zoneForm.getZoneDesc());
            }else{
            	logger.info("the zone not exist,zoneId = "+ ipTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale) + ipTopNFormList.get(i).getZoneId());
            }
			String key = ipTopNFormList.get(i).getZoneIp();
			// 判断是否存在相同IP
			if (sameIpNameNum.containsKey(key)
					&& sameIpNameNum.get(key).intValue() > 0) {
				int tempNum = sameIpNameNum.get(key).intValue();
				disIp = IPUtil4Atic.compressIP(key) + "(" + tempNum + ")";
				data.setDisIp(disIp);
				sameIpNameNum.put(key, (tempNum - 1));
			}else{
				data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getZoneIp()));
			}
			// The raw IP is kept beside the display form so that sorting on disIp can use it.
			data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
			data.setAttackFlowPeak(ipTopNFormList.get(i).getAttackFlowPeak());
			returnDataList.add(data);
		}
		return returnDataList;
	}
	
	/**
     * 返回单个设备的数据 
     * @return List<AttackFlowPeakTopNForm>
     */
    private List<AttackFlowPeakTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm){
    	List<AttackFlowPeakTopNForm> returnData = new ArrayList<AttackFlowPeakTopNForm>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // The device is looked up by its id; a missing device or one without an IP address ends in
        // the LegoCheckedException of the else branch.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

        if(null != firewall && null != firewall.getIpAddress()){
            // The device IP is written into the condition form for the collector query.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // Finds the collector assigned to the device; having none, an unknown collector or an
            // offline one each raises a LegoCheckedException, which prepareData rethrows.
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (collectorId == null) {
                logger.error("no collector exist,firewall.getMoId() = "+firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo){
                logger.error("no collector exist,collectorId = "+collectorId);
                throw new LegoCheckedException(570512L);
            }
            // 状态2表示采集器离线
            if(2 == collectorInfo.getStatus()){
				logger.error("collector Status is offLine, collectorId: "+collectorId+",collectorIp: "+getcleanedMessage(collectorInfo.getIpAddress()));
				throw new LegoCheckedException(570504L);
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            try {
				// The collector answers with lists grouped by key; all are merged into one list in
				// the map's iteration order, and the keys are dropped.
				Map<String, List<AttackFlowPeakTopNForm>> allCollectorForm = 
						dataStatService.getIpAttackFlowPeakTopN(datastatConditionForm, collectorInfo.getIpAddress());
            	for (Map.Entry<String, List<AttackFlowPeakTopNForm>> entry : allCollectorForm.entrySet()) {
				    returnData.addAll(entry.getValue());
				}
			} catch (Exception e) {
				// A failure of the remote call is only logged, so the device yields an empty list
				// rather than an error.
				logger.error("rmi service error, Failed to connect to the collector,collectorId = "+collectorId
						+". " + e.getMessage());
			}
            return returnData;
        }
        else{
            logger.error("no device exist,deviceId = "+datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }
    
    /**
     * 处理安全字符串
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {
        // A null value becomes an empty string.
        if (message == null) {
            return "";
        }
        // Line breaks are replaced so that a collector address cannot split the log entry into
        // several lines.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
	/**
     * 获取查询条件
     * @param queryCond 查询条件
     * @param datastatConditionForm 表单
     * @param sessionId 会话id
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        
        // Each condition is read from the first item of its named query entry. A direction made
        // only of digits is parsed; any other value falls back to 1.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		String direction = String.valueOf(jsonValueItem.get(0).getValue());
		if(direction.matches("^[\\d]*$")){
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		}else{
			datastatConditionForm.setDirection(1);
		}
		ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
		
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // The device id string is handed over as read; processDeviceInfo fills the device fields
        // of the form from it.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // The zone id must be numeric: parseLong throws otherwise, and prepareData logs the error
        // and returns no rows.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // 当区域是所有区域且不是IPS报表时，需要额外判断
        if ((0L == datastatConditionForm.getZoneId())
                && !(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") && AnalysisConstants.getInstance().getReportTypeIpsReport())) {
            // 添加域安全过滤
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
        
        // The zoneIp filter is applied only when the field holds a value.
        if(!AticUtil.isNull(this.zoneIp)){
        	datastatConditionForm.setZoneIp(AticUtil.htmlEncodeCore(this.zoneIp));
        }
        
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        jsonValueItem=ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn=String.valueOf(jsonValueItem.get(0).getValue());
        // TOPN sets the row limit; for an integrated report (isInteReport "true", in any case) it
        // is replaced below by AbnormalOrAttackTopNTOPN.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        
        
        // 判断是否为综合报表
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
			//处理topn
			jsonValueItem=ReportAnalysisUtil.getJsonValueItemList(queryCond,
					"AbnormalOrAttackTopNTOPN");
			String topn4Inte=String.valueOf(jsonValueItem.get(0).getValue());
			Integer topn4InteValue = Integer.parseInt(topn4Inte);
			datastatConditionForm.setTopn(topn4InteValue);
        }
        
        datastatConditionForm.setUnit(1);
 
    }

	public String getZoneIp() {
		return zoneIp;
	}

	/**
	 * Must be called before prepareData for the filter to reach the query.
	 */
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public List<IpAttackFlowPeakTopN> getDataList() {
		return dataList;
	}

	/**
	 * Replaces the rows seen by fetchData and getAllCount until the next prepareData resets them.
	 */
	public void setDataList(List<IpAttackFlowPeakTopN> dataList) {
		this.dataList = dataList;
	}

}
