/*
 * Builds the time series of new and concurrent connections for a connection comparison report and
 * serves it to the report engine in pages. prepareData turns the query conditions into a
 * DataStatConditionForm and fetches per-device connection forms from one or more collectors
 * through the data stat service. It then merges those forms by log time, fills empty time slots
 * with zero rows and keeps the result, sorted by time, in dataList. fetchData and getAllCount read
 * that list, so prepareData must run first on the same instance. A table copy, optionally cut to
 * the top N by current connections, goes to TransmitConnCompareData for the session; when the
 * query marks an integrated report, only the presence of data is recorded instead.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * dataset processer for conn compare report
 */
public class ConnCompareDataSet extends IJavaDataSource{
	
	/**
	 * Scale factor for the slot widths in getTimeSlot; getConnCompareList multiplies log times by
	 * the same 1000, so rows and slots share one scale.
	 */
	private static final Long NUM_ONE_THOUSAND = 1000L;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);  
	
	/**
	 * Result of the last prepareData call, ordered by log time. It is replaced at the start of
	 * each call, cleared on failure and read by fetchData and getAllCount. A fetchData call with
	 * an order sorts it in place, so later reads see that order.
	 */
	private List<ConnCompare> dataList = new ArrayList<ConnCompare>();
	
	/**
	 * Fetched again before each collector call in getSingleDeviceConn and getMultiDeviceConn.
	 */
	private IDataStatService dataStatService;

	/**
	 * sort the list by the given bean field, descending if sortType is "DESC", otherwise ascending.
	 * @param beSortedList
	 * @param sortField
	 * @param sortType
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List<ConnCompare> sortListByField(List<ConnCompare> beSortedList, String sortField, String sortType){
		// BeanComparator compares the named property read through its getter, so sortField must
		// name a readable property of ConnCompare.
		Comparator<ConnCompare> comparator = new BeanComparator(sortField);
		// Only an exact, case-sensitive "DESC" reverses the order; any other value sorts
		// ascending, and a null sortType throws NullPointerException.
		if(sortType.equals("DESC")){
		    comparator = new ReverseComparator(comparator);
		}
		// Sorts the given list in place; the returned reference is that same list, not a copy.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}	
		
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		//modify the order of the list by the order we set
    	List<ConnCompare> orderedList = null;
    	// With an order the cached dataList itself is reordered, which also changes what later
    	// unordered calls return.
    	if(null != sortList){
    	    orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
    	}else{
    	    orderedList = dataList;
    	}
    	// Page index and page size both zero mean no paging: the whole, possibly reordered, list
    	// is returned.
    	if (pageIndex == 0 && pageSize == 0){
    		return orderedList;
    	}
    	//get data according to the paras
    	List<ConnCompare> list = new ArrayList<ConnCompare>();
    	// Page indexes start at 1. Example with 25 rows and page size 10: page 3 gives start 20
    	// and end 30, which is clamped to 25, so five rows come back. A start outside the list
    	// moves to the last row, so page 4 yields only row 24.
    	int startIndex = (int)((pageIndex-1)*pageSize);
    	if(startIndex < 0 || startIndex >= orderedList.size()){
    	    startIndex = orderedList.size()-1;
    	}
    	int endIndex = (int)(pageIndex*pageSize);
    	if(endIndex < 0 || endIndex >= orderedList.size()){
    	    endIndex = orderedList.size();
    	}
		// The guard keeps subList away from the start of -1 that an empty list produces. Either
		// way a fresh list is returned, so callers never hold a view of dataList.
		if(!orderedList.isEmpty()){
    		list.addAll(orderedList.subList(startIndex, endIndex));
    		
    		return list;
    	}
    	else{
    		return list;
    	}
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts every prepared row; the top N cut in prepareData affects only the table copy, not
		// this count.
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, final Map<?, ?> queryCond, long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}
	
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		try{
            // A fresh list is assigned first so that an early return after a failed authority
            // check leaves no rows from a previous query.
            dataList = new ArrayList<ConnCompare>();
            getConditionForm(queryCond,datastatConditionForm,sessionId);            
            //if the user have no authority to the device,return $no_data
            if(!ReportAnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm)){
            	return 0;
            }
	        //if the user have no authority to the zone,return $no_data
			if(!ReportAnalysisUtil.checkZoneAuthority(queryCond,datastatConditionForm)){
            	return 0;
            }
			// A request that carries a session id but has no permitted zones yields no data.
			if(null!=datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
			    //if ctool visit ,no zone selected
			    return 0;
			}
			Map<String, List<ConnCompareForm>> connCompareFormMap = null;
			// A positive device id queries that one device's collector. Zero or negative ids,
			// including the -2 handled in getConnCompareFormList, go through the multi-device path
			// for the current user.
			if(datastatConditionForm.getDeviceId()>0L){
				connCompareFormMap = getSingleDeviceConn(datastatConditionForm);
			}else{
				Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
				connCompareFormMap = getMultiDeviceConn(currentLogUserId, datastatConditionForm);
			}
            List<ConnCompareForm> connCompareFormList = getConnCompareFormList(connCompareFormMap,datastatConditionForm);
            dataList = getConnCompareList(connCompareFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
            // Only "true", in any letter case, for isInteReport skips the table copy. The first
            // item of the list is read, so the condition must be present.
            String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
            if ( AticUtil.isNull(isNeedTransmitChartData)
                    ||!isNeedTransmitChartData.equalsIgnoreCase( "true" )){
                List<ConnCompare> resultForTable;
                if(null==datastatConditionForm.getTopn()){
                	resultForTable=dataList;
                }else{
                	// The top N cut works on a copy so dataList keeps its time order for
                	// fetchData. Example: 30 rows and topn 10 sort the copy with ConnComparator on
                	// currentConn, DESC, and keep its first 10 rows.
                	List<ConnCompare> connList = new ArrayList<>(dataList);
            		int length = connList.size();
            		if(length>datastatConditionForm.getTopn()){
            			length=datastatConditionForm.getTopn();
            		}
            		Collections.sort(connList,new ConnComparator("currentConn", "DESC"));
            		resultForTable=connList.subList(0, length);
                }
            	// The table rows are copied before being stored for the session; with a top N they
            	// would otherwise be a view of connList.
            	TransmitConnCompareData.getInstance().addConnDataList( new ArrayList<ConnCompare>(resultForTable),sessionId );
            }
            else {
                if ( null!=dataList && !dataList.isEmpty()){
                	// Only a non-empty result is registered, under the key ConnCompare, for this
                	// session.
                	AllReportHaveDataCache.getInstance().addDataList("ConnCompare",sessionId);
                }
            }
		}catch (LegoCheckedException legoException){
			// Checked report errors, such as a missing or offline collector, reach the engine
			// after the rows are dropped. Any other failure, including number parsing errors from
			// the conditions, is only logged, and the report shows no data.
			dataList.clear();
			throw legoException;
		}catch(Exception e){
			dataList.clear();
			logger.error("ConnCompareDataSet prepareData happened exception !"+e.getMessage());
		}
		// Every path returns 0; the data itself is reached through getAllCount and fetchData.
		return 0;
	}
		
	/**
	 * Copies the query's combobox and text values into the form. The device, business, zone ip,
	 * type, TOPN and ipType entries are read through get(0), so each needs at least one item in
	 * queryCond. The zone id is set before the zone check, so zone security is added only when no
	 * specific zone was chosen.
	 */
	private void getConditionForm(final Map<?, ?> queryCond,
			DataStatConditionForm datastatConditionForm,Long sessionId) {
	    List<JsonValueItem> jsonValueItemList = null;
        //switch
        jsonValueItemList =ReportAnalysisUtil.getJsonValueItemList(queryCond,"switchOption");
        //device id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // Zone Id
        String zoneId = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            // A zone value of "0" leaves the zone id unset, which then pulls in the user's zone
            // restrictions below.
            if (!"0".equals(zoneId)) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }
        if(null == datastatConditionForm.getZoneId()){
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,sessionId);
        } 
        //business id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        //zone ip
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        if(!AticUtil.isNull(zoneIp)){
        	datastatConditionForm.setZoneIp(zoneIp);
        }
        //application type
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String type = String.valueOf(jsonValueItemList.get(0).getValue());
        // The type must be an integer string; otherwise Integer.parseInt throws and prepareData
        // ends with no data.
        datastatConditionForm.setAppType(Integer.parseInt(type));
        // date range
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        //the top n param
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItemList.get(0).getValue());
        // Without a TOPN value getTopn stays null, and prepareData passes the full list to the
        // table.
        if(!AticUtil.isNull(topn)){
        	datastatConditionForm.setTopn(Integer.parseInt(topn));
        }
        //ipType param, defaults to 0
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "ipType");
        String ipType = String.valueOf(jsonValueItemList.get(0).getValue());
        // ipType is stored as the attack type. A value of 0, which is also the default, makes
        // processDeviceData4ServiceGroup merge each device's entries that share a log time.
        if(AticUtil.isNull(ipType)){
        	ipType = "0";
        }
        datastatConditionForm.setAttackType(Integer.parseInt(ipType));
	}
	/**
	 * Maps a business id to its protocol string through the zone management service, and id 0
	 * gives an empty string. A null bizId throws NullPointerException when it is unboxed for the
	 * comparison.
	 */
	public String processBizParam(Long bizId) {
		String bizType;
		if(0L==bizId){
			bizType = "";
        }else{
        	IZoneMgrNorthSerice	zoneMgrNorthSerice = ReportAnalysisUtil.getZoneMgrNorthSerice();
			bizType = zoneMgrNorthSerice.getBizTypeById(bizId).getProtocol();
        }
		return bizType;
	}
	
	private List<ConnCompareForm> getConnCompareFormList(Map<String, List<ConnCompareForm>> connCompareFormMap,
			DataStatConditionForm datastatConditionForm){
		List<ConnCompareForm> connFormList = new ArrayList<>();
        // A null map gives an empty list.
        if(null==connCompareFormMap){
        	return connFormList;
        }
        // Device id -2 selects merging by detect group; every other id only concatenates the
        // per-device lists.
        if(-2L==datastatConditionForm.getDeviceId()){
        	connFormList = getAllDetectConnForm(connCompareFormMap);//connections of  all detects	
        }else{
        	connFormList = getConnForm(connCompareFormMap);
        }
		return connFormList;
	}
	
	/**
	 * Resolves the device, its collector and the collector's address, then asks that collector for
	 * the data. A missing device or device address returns an empty map. A missing collector id or
	 * collector throws 570512, and collector status 2, logged as offline, throws 570504; both
	 * reach prepareData's rethrow.
	 */
	private Map<String, List<ConnCompareForm>> getSingleDeviceConn(DataStatConditionForm datastatConditionForm){
		Map<String, List<ConnCompareForm>>  singleDeviceConnMap = new HashMap<>();
		AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(
				datastatConditionForm.getDeviceId());
		if(null==firewall || null== firewall.getIpAddress()){
			logger.error("no device exist,deviceId = "+datastatConditionForm.getDeviceId());
			return singleDeviceConnMap;
		}else{
			// The device address goes into the form that is sent to the collector below.
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
			if(null==collectorId){
				logger.error("no collector exist,firewall.getMoId() = "+firewall.getMoId());
	            throw new LegoCheckedException(570512L);
			}
	        //fail if the collector does not exist or is offline
	        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
	        if(null==collectorInfo){
	        	logger.error("no collector exist,collectorId = "+collectorId);
	            throw new LegoCheckedException(570512L);
	        }
	        if(2 == collectorInfo.getStatus()){
	        	// The collector address passes through getcleanedMessage before it is logged.
	        	logger.error("collector Status is offLine, collectorId: " + collectorId+",collectorIp: "+getcleanedMessage(collectorInfo.getIpAddress()));
            	throw new LegoCheckedException(570504L);
	        }
			dataStatService = ReportAnalysisUtil.getDataStatService();
			// Failures of the remote call are only logged and leave the map empty, so this case
			// yields no data rather than an error.
			try{
		    	//get data from rmi host
				singleDeviceConnMap = processDeviceData4ServiceGroup(datastatConditionForm,
						dataStatService.getConnCompare(datastatConditionForm, collectorInfo.getIpAddress()));
			}catch(Exception e){
		    	logger.error("rmi service error, Failed to connect to the collector,collectorId = "+
		    										collectorId+". "+e.getMessage());
			}
		}
		return singleDeviceConnMap;
	}

	//replace line breaks so the message cannot forge log lines
	private String getcleanedMessage(String message) {
		// A null message logs as an empty string.
		if(message == null){
			return "";
		}
		// Carriage returns and line feeds become underscores, so the value stays on one log line.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * For attack type 0, each device's list is merged by log time into a new map that holds the
	 * same, now modified, lists. For any other attack type the collector's map is returned
	 * unchanged.
	 */
	private Map<String, List<ConnCompareForm>> processDeviceData4ServiceGroup(
			DataStatConditionForm datastatConditionForm,
			Map<String, List<ConnCompareForm>> allDeviceConnMap) {
		Map<String, List<ConnCompareForm>> returnDeviceConnMap = new HashMap<>();
		if(0==datastatConditionForm.getAttackType()){
			for (Entry<String, List<ConnCompareForm>> temp:allDeviceConnMap.entrySet()){
				List<ConnCompareForm> tempList = getConnCompareList4ServiceGroup(temp.getValue());
				returnDeviceConnMap.put(temp.getKey(), tempList);
			}
			return returnDeviceConnMap;
		}
		return allDeviceConnMap;
	}

	/**
	 * Looks up the clean or detect devices visible to the user, groups them by collector, makes
	 * one remote call per collector and merges the returned maps.
	 */
	private Map<String, List<ConnCompareForm>> getMultiDeviceConn(Long currentLogUserId, DataStatConditionForm datastatConditionForm){
		Map<String, List<ConnCompareForm>>  multiDeviceConnMap = new HashMap<>();
		List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId); //clean or detect devices
		//get collector id and device
		Map<Long,List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
    	//get data from every collector by a client
		for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			// Collectors without information are skipped silently, whereas the single-device path
			// throws in that case.
			if (null==collector){
				continue;
			}
			String collectorIp = collector.getIpAddress();
			for (AticDevice firewall : entry.getValue()) {
				// The device IP list lives on the shared form and is not cleared inside this loop.
				// Each collector call therefore carries the addresses of every collector handled
				// so far, plus its own.
				if(null == datastatConditionForm.getDeviceIpList()){
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}
			dataStatService = ReportAnalysisUtil.getDataStatService();
			Map<String, List<ConnCompareForm>> tempMap = null;
			try{
				tempMap = processDeviceData4ServiceGroup(datastatConditionForm,
						dataStatService.getConnCompare(datastatConditionForm, collectorIp));
			}catch(Exception e){
				logger.error("rmi service error, Failed to connect to the collector,collectorId = "+
						entry.getKey()+". "+e.getMessage());
			}
			// A failed call leaves tempMap null, so that collector is skipped while the others
			// still contribute.
			if (null==tempMap || tempMap.isEmpty()){
				continue;
			}
			// putAll lets a later collector's list replace an earlier one's under the same key.
			multiDeviceConnMap.putAll(tempMap);
		}
		return multiDeviceConnMap;
	}
	//get all connections from connCompareFormMap to connCompareFormList
	private List<ConnCompareForm> getConnForm(Map<String, List<ConnCompareForm>> connCompareFormMap){
		// Lists from all keys are concatenated unchanged; getConnCompareList merges them by log
		// time later.
		if(null==connCompareFormMap){
			return new ArrayList<ConnCompareForm>();
		}
		List<ConnCompareForm> connCompareFormList = new ArrayList<>();
		for (Entry<String, List<ConnCompareForm>> entry:connCompareFormMap.entrySet()){
			connCompareFormList.addAll(entry.getValue());
		}
		return connCompareFormList;
	}
	//get all connections of detects from connCompareFormMap to connCompareFormList.
	//All  detects within the same detect-group are merged according to the detect mode of the group.
	//For all detects that don't belong to any detect-group, the sum equals the sum of the concurrencies of all detects.
	private List<ConnCompareForm> getAllDetectConnForm(Map<String, List<ConnCompareForm>> connCompareFormMap){
		List<ConnCompareForm> distinctFormList = new ArrayList<>();
		// Devices of each detect group are looked up in the map by their formatted IP address.
		List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		for(DefendGroupForm dgForm : listDefendGroupForm){
			List<ConnCompareForm> listForm = new ArrayList<ConnCompareForm>();
			// Groups with no device string are skipped.
			if(null==dgForm.getDevices() || "".equals(dgForm.getDevices()) ){
				continue;
		    }
			// The device string is a comma-separated list of numeric ids; a non-numeric id makes
			// Long.parseLong throw.
			String[] devIds = dgForm.getDevices().split(",");
			for(String devId : devIds){
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if(null==firewall){
					continue;
				}
				String devIp = firewall.getIpAddress();
				devIp=AticUtil.formatIpAddress(devIp);
				if(connCompareFormMap.containsKey(devIp)){
					listForm.addAll(connCompareFormMap.get(devIp));
					// Removing the device from the map means it counts only for the first group
					// that lists it and is not added again as ungrouped below. This changes the
					// caller's map.
					connCompareFormMap.remove(devIp);
				}
			}
			if(!listForm.isEmpty()){
				distinctFormList.addAll(getDistinctForm(listForm, dgForm.getDetectMode().intValue()));
		    }
		}
		// The remaining entries belong to no group and are added unmerged; getConnCompareList sums
		// them per log time later.
		for(Entry<String, List<ConnCompareForm>> entry:connCompareFormMap.entrySet()){
			distinctFormList.addAll(entry.getValue());
	    }
		return distinctFormList;
	}
	//if detectMode is redundancy,process data according to redundancy mode,else,process data according to balance mode
	private List<ConnCompareForm> getDistinctForm(List<ConnCompareForm> listForm, int detectMode) {
		// Mode 0 is redundancy and mode 1 is balance. Any other mode returns an empty list, so
		// that group's data is dropped.
		if(detectMode == 0){
			return processRedunData(listForm);
		}else if(detectMode == 1){
			return processBalanData(listForm);
		}	
		return new ArrayList<>();
	}
	
	/**
	 * Balance mode sums increase and current connections over all forms that share a log time.
	 * Sorting by log time makes equal times adjacent; startIndex and endIndex mark the current
	 * run. Example: times 10, 10, 20 give a summed form for 10, then the original form for 20 as
	 * the last single element.
	 */
	private List<ConnCompareForm> processBalanData(
			List<ConnCompareForm> listForm) {
		List<ConnCompareForm> result = new ArrayList<>();
		Collections.sort(listForm,new ConnFormComparator("logTime"));
		ListIterator<ConnCompareForm> iter = listForm.listIterator();
		int endIndex = 0;
		while (iter.hasNext()) {
			ConnCompareForm tempForm = new ConnCompareForm();
			ConnCompareForm first = iter.next();
			int startIndex = endIndex;
			// A last element alone in its run is added as the original form, not as a copy.
			if(!iter.hasNext()){
				result.add(first);
			}
			while(iter.hasNext()){
				boolean isEqual = iter.next().getLogTime().equals(first.getLogTime());
				if(isEqual){
					endIndex++;
					if(iter.hasNext()){
						continue;
					}
				}
				// endIndex is inclusive, hence the +1. A run also ends when the list runs out on
				// an equal time, so the final run is summed even though no different time follows
				// it.
				List<ConnCompareForm> subList = listForm.subList(startIndex, endIndex+1);
				long increaseConn = 0L;
				long currentConn = 0L;
				for(ConnCompareForm form:subList){
					increaseConn+=form.getIncreaseConn();
					currentConn+=form.getCurrentConn();
				}
				tempForm.setLogTime(subList.get(0).getLogTime());
				tempForm.setIncreaseConn(increaseConn);
				tempForm.setCurrentConn(currentConn);
				result.add(tempForm);
				if(!isEqual){
					endIndex++;
					// previousIndex is the index of the element just read, so the new iterator
					// returns it again as the first element of the next run.
					iter = listForm.listIterator(iter.previousIndex());
				}
				break;
			}
		}
		return result;
	}

	//process data according to redundancy mode
	private List<ConnCompareForm> processRedunData(
			List<ConnCompareForm> listForm) {
		// Redundancy mode finds runs of equal log time exactly as processBalanData does. Instead
		// of summing, each run takes the first increase value and the first current value after
		// the run is sorted by that field with ConnFormComparator.
		List<ConnCompareForm> result = new ArrayList<>();
		Collections.sort(listForm,new ConnFormComparator("logTime"));
		ListIterator<ConnCompareForm> iter = listForm.listIterator();
		int endIndex = 0;
		while (iter.hasNext()) {
			ConnCompareForm tempForm = new ConnCompareForm();
			ConnCompareForm first = iter.next();
			int startIndex = endIndex;
			if(!iter.hasNext()){
				result.add(first);
			}
			while(iter.hasNext()){
				boolean isEqual = iter.next().getLogTime().equals(first.getLogTime());
				if(isEqual){
					endIndex++;
					if(iter.hasNext()){
						continue;
					}
				}
				List<ConnCompareForm> subList = listForm.subList(startIndex, endIndex+1);
				tempForm.setLogTime(subList.get(0).getLogTime());
				// Sorting the subList reorders only this run inside listForm, so later elements
				// are unaffected. The two fields can therefore come from different forms.
				Collections.sort(subList, new ConnFormComparator("increaseConn"));
				tempForm.setIncreaseConn(subList.get(0).getIncreaseConn());
				Collections.sort(subList,new ConnFormComparator("currentConn"));
				tempForm.setCurrentConn(subList.get(0).getCurrentConn());
				result.add(tempForm);
				if(!isEqual){
					endIndex++;
					iter = listForm.listIterator(iter.previousIndex());
				}
				break;
			}
		}
		return result;
	}

	//if there are the same logTime in the same host, sum of all the data in the same logTime
	private List<ConnCompareForm> getConnCompareList4ServiceGroup(
			List<ConnCompareForm> connCompareFormList) {
		// Merges forms with the same log time into the earlier one, in place, and returns the same
		// list; null or empty input gives a new empty list. j runs downward so removing index j
		// does not shift elements still to be compared. Example: times 5, 7, 5, 5 leave two forms,
		// 5 holding the sum of three and 7.
		if(null!=connCompareFormList && !connCompareFormList.isEmpty()){
			for(int i = 0; i<connCompareFormList.size();i++){
				for(int j = connCompareFormList.size()-1;j>i;j--){
					if(connCompareFormList.get(i).getLogTime().equals(connCompareFormList.get(j).getLogTime())){
						long increaseConn = connCompareFormList.get(i).getIncreaseConn()+connCompareFormList.get(j).getIncreaseConn();
						long currentConn = connCompareFormList.get(i).getCurrentConn()+connCompareFormList.get(j).getCurrentConn();
						connCompareFormList.get(i).setIncreaseConn(increaseConn);
						connCompareFormList.get(i).setCurrentConn(currentConn);
						connCompareFormList.remove(j);
					}
				}
			}
		}else{
			connCompareFormList = new ArrayList<>();
		}
		return connCompareFormList;
	}
	
	/**
	 * Sums the forms per log time, turns them into report rows with comma-formatted counts, fills
	 * empty slots and sorts the rows by time ascending. The first form seen for each time is
	 * changed in place to hold the sum.
	 */
	private List<ConnCompare> getConnCompareList(List<ConnCompareForm> connCompareFormList, long startTime, long endTime){
		List<ConnCompare> connCompareList = new ArrayList<>();
		
		if(null == connCompareFormList|| connCompareFormList.isEmpty()){
			logger.info("No data, connCompareList is empty !");
			return connCompareList;
		}else{
			Map<Long,ConnCompareForm> connCompareMap = new HashMap<Long,ConnCompareForm>(); 
			for(ConnCompareForm connForm : connCompareFormList){
				Long logTime = connForm.getLogTime();
				if(connCompareMap.containsKey(logTime)){
					ConnCompareForm tempForm = connCompareMap.get(logTime);
					long increaseConn = tempForm.getIncreaseConn()+connForm.getIncreaseConn();
					long currentConn = tempForm.getCurrentConn()+connForm.getCurrentConn();
					tempForm.setIncreaseConn(increaseConn);
					tempForm.setCurrentConn(currentConn);
					connCompareMap.put(logTime, tempForm);
				}else{
					connCompareMap.put(logTime, connForm);
				}
			}
			
			for(Entry<Long,ConnCompareForm> connCompareEntry: connCompareMap.entrySet()){
				ConnCompare connCompare = new ConnCompare();
				Long logTime = connCompareEntry.getKey();
				long increaseConn = connCompareEntry.getValue().getIncreaseConn();
				long currentConn = connCompareEntry.getValue().getCurrentConn();
				// Log times are multiplied by 1000 so they share the scale of the slot widths from
				// getTimeSlot.
				connCompare.setLogTime(logTime*1000L);
				connCompare.setIncreaseConn(increaseConn);
				connCompare.setCurrentConn(currentConn);
				connCompare.setIncreaseConnStr(formatLongToStr(increaseConn));
        		connCompare.setCurrentConnStr(formatLongToStr(currentConn));
				connCompareList.add(connCompare);
			}
			List<ConnCompare> filledCompareList = fillAllTimeData(connCompareList, startTime, endTime);
			Collections.sort(filledCompareList, new ConnComparator("logTime","ASC"));
			return filledCompareList;
		}
	}
	
	//fill the missing data with all time.
	private List<ConnCompare> fillAllTimeData(List<ConnCompare> connCompareList, long startTime,
			long endTime) {
		// Works on a copy, so the min and max scan and the existence check below see only the real
		// rows.
		List<ConnCompare> listConnCompare = new ArrayList<>(connCompareList);
		// The adjusted start time only chooses the slot width. The filled range runs from the
		// earliest row to the latest, not across the whole query range.
		startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
		long timeSlot = getTimeSlot(startTime, endTime);	
		Long minTime = 0L;
		Long maxTime = 0L;
		for(int i = 0; i < connCompareList.size(); i++){
			ConnCompare form = connCompareList.get(i);
			if(i == 0){
				minTime = form.getLogTime();
				maxTime = form.getLogTime();
			}else{
				if(form.getLogTime() < minTime){
					minTime = form.getLogTime();
				}
				if(form.getLogTime()> maxTime){
					maxTime = form.getLogTime();
				}
			}
		}
		while(minTime <= maxTime){		
			boolean hasData = false;
			for(ConnCompare form : connCompareList){
				// A time counts as present only on an exact match, so rows off the slot grid stay
				// and the grid point beside them gets a zero row. Example: a slot of 3600000 with
				// rows at t and t+10800000 adds zero rows at t+3600000 and t+7200000.
				if(form.getLogTime() == minTime.longValue()){
					hasData = true;
					break;
				}
			}
			if(!hasData){
				ConnCompare tempForm = new ConnCompare();
				tempForm.setLogTime(minTime);
				tempForm.setIncreaseConn(0L);
				tempForm.setCurrentConn(0L);
				tempForm.setIncreaseConnStr(String.valueOf(0));
				tempForm.setCurrentConnStr(String.valueOf(0));
				listConnCompare.add(tempForm);
			}
			minTime += timeSlot;
		}
		return listConnCompare;
	}

	
	private long getTimeSlot(long startTime, long endTime) {
		// endTime is passed first here. The slot width is 3600 times 1000 below seven days, 86400
		// times 1000 above seven days, and 300 times 1000 for any other span type.
		int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
		if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS.intValue()){
			return 3600*NUM_ONE_THOUSAND;
		}else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS.intValue()){
			return 86400*NUM_ONE_THOUSAND;
		}else{
			return 300*NUM_ONE_THOUSAND;
		}
	}
	/**
	 * take 3 as a group , use comma to separate between groups
	 * @param conn
	 * @return
	 */
    private String formatLongToStr(long conn) {
    	int comma = 0;
    	String connStr = null;
    	try{
     		connStr = String.valueOf(conn);
     	}catch(Exception e){
     		return "";
     	}
        StringBuffer buffer = new StringBuffer();
        int length =  connStr.length();
        // comma counts the separators: length 7 gives 2, and length 6 gives 1 because a length
        // divisible by 3 needs one fewer. len is the size of the leading group: 1 for 1234567,
        // giving 1,234,567. 123456 gives 123,456, and 0 stays 0.
        if(length%3 == 0){
        	comma = length/3 -1;
        }else{
        	comma = length/3;
        }
        int len = length - comma*3;
        for(int i = 0; i <= comma; i++){
        	if(i == 0){
        		buffer.append(connStr.substring(0, len));
        		buffer.append(',');
        	}else{
        		buffer.append(connStr.substring(len+(i-1)*3, len+i*3));
        		buffer.append(',');
        	}	
        }
        // Every group is followed by a comma, so the trailing one is cut off.
        connStr  = buffer.substring(0, buffer.length()-1);
        return  connStr;	
    }
}
