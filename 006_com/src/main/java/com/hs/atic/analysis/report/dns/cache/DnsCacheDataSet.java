/*
 * Builds the rows of the DNS cache report for the report engine. prepareData must run first: it
 * reads the query conditions and fetches DNS cache records from one collector or from several. It
 * then merges duplicate records, pads missing time slots with zero-rate records and stores the
 * rows in dataList. fetchData and getAllCount then serve sorted pages and the row count from that
 * same dataList, so they reflect whatever the last prepareData call left there. A top-N copy of
 * the rows also goes to TransmitData under the session id, and the isDNSType flag decides whether
 * records are keyed by DNS name alone or by name plus request type.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.comparators.ReverseComparator;

public class DnsCacheDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows built by the last prepareData call; fetchData sorts this list in place before paging
	 * it, and getAllCount reports its size.
	 */
	private List<DnsCache> dataList;
	/**
	 * Returned by prepareData on its normal path and on several early exits; it stays at the 0 set
	 * in the constructor.
	 */
	private int success;

	// 五分钟的秒数
	private static final long FIVE_MINUTES_SECONDS = 5 * 60;
	/**
	 * Slot length for spans reported as under seven days; 24 times this gives the daily slot used
	 * for longer spans.
	 */
	private static final long ONE_HOUR_SECONDS = 60 * 60;
	
	/**
	 * Set to true by getConditionForm when at least one dnsType value is given; then records are
	 * keyed as name-requestType, merged only when their types match, and shown with the type
	 * appended.
	 */
	private Boolean isDNSType;
	/**
	 * Fetched again from ReportAnalysisUtil before each collector query.
	 */
	private IDataStatService dataStatService;

	public DnsCacheDataSet() {
		dataList = new ArrayList<DnsCache>();
		success = 0;
		isDNSType = false;
	}
	
	/**
	 * Sorts the given list in place with BeanComparator on the bean property named by sortField
	 * and returns that same list; exactly "DESC" reverses the order, and any other sortType leaves
	 * it ascending.
	 */
	public List<DnsCache> sortListByField(List<DnsCache> beSortedList,String sortField,String sortType) {
		

		Comparator<DnsCache> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Serves one page of the rows prepareData built; when an order is given, dataList itself is
	 * re-sorted, so later calls see that order too.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

		
        List<DnsCache> orderedList = null;
		if (null != sortList) {
			orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
		} else {
			orderedList = dataList;
		}
        // Both values zero means no paging: the whole ordered list, which is dataList itself, is
        // returned.
        if(pageIndex==0 && pageSize==0)
        	return orderedList;
		
		List<DnsCache> list = new ArrayList<DnsCache>();
		
		// Pages are 1-based, so page 2 with size 10 starts at 10; a negative or overshooting start
		// falls back to the last row, e.g. page 4 of size 10 over 25 rows gives start 24, end 25
		// and returns that single row.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        // With 25 rows and size 10, page 2 ends at 20, while page 3's end of 30 is clamped to 25,
        // giving rows 20 to 24.
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // The empty case must be caught here because the fallback start of size - 1 would be -1
        // for an empty list.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));

            return list;
        } else {
            return list;
        }
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public List<IFlexTableData> getFlexTableHeader() {
		return null;
	}

	/**
	 * Delegates parameter preparation entirely to ReportAnalysisUtil.
	 */
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}

	/**
	 * Rebuilds dataList for the given conditions; returns 0 when a permission check fails and the
	 * success field otherwise.
	 */
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		Map<String, List<DnsCacheForm>> allDnsCacheForm = null;
		try {
		    // Reset first so that an early return or a failure leaves no rows from a previous
		    // call.
		    dataList = new ArrayList<DnsCache>();
		    //Organize query conditions
            getConditionForm(queryCond,datastatConditionForm,sessionId);
            
            //Check device permission
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm)) {
                return 0;
            }
            //Checking zone permission
            if(!ReportAnalysisUtil.checkZoneAuthority(queryCond,datastatConditionForm)) {
                return 0;
            }
            // With a session id set, an empty zone list ends the report with no rows.
            if(null != datastatConditionForm.getSessionId()) {
                if(datastatConditionForm.getZoneIdList().isEmpty()) {
                    return this.success;
                }
            }
    
            //Get qualifying data
            if (datastatConditionForm.getDeviceId() > 0) {
            	allDnsCacheForm = getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                allDnsCacheForm = getMultiDeviceData(currentLogUserId,datastatConditionForm );
            }
            
			// The collector paths return an empty map rather than null when a remote call fails,
			// so that case continues and simply yields no records.
			if (allDnsCacheForm == null) {
				logger.info("Map is empty, no data !");
				return this.success;
			}
			//Extract data
			List<DnsCacheForm> dnsCacheFormList = null;
			// -2 selects merging per defend group; any other id merges all devices by summing.
			if(-2L==datastatConditionForm.getDeviceId()) {
			    dnsCacheFormList = getAllDetectCacheForm(allDnsCacheForm);
			}else {
			    dnsCacheFormList = getCacheForm(allDnsCacheForm);
			}
			// Pads missing slots before rows are built, so every key has a record in each grid
			// slot between the earliest and latest timestamp.
			dnsCacheFormList = getAllTimeData(dnsCacheFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
		    processFinalData(dnsCacheFormList, datastatConditionForm, sessionId);
			
			
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("DnsCacheDataSet prepareData happened exception !" + e.getMessage());
		}
		return this.success;
	}

	/**
	 * Turns merged records into display rows: timestamps go from seconds to milliseconds and names
	 * are HTML-encoded. The rows land in dataList, then a copied list, cut to the top N when TOPN
	 * is set, goes to TransmitData for this session.
	 */
	private void processFinalData(List<DnsCacheForm> dnsCacheFormList,DataStatConditionForm datastatConditionForm,long sessionId) {
	    for (DnsCacheForm form : dnsCacheFormList) {
            DnsCache dnsCache = new DnsCache();
            dnsCache.setDateTime(form.getDateTime()*1000);
            dnsCache.setPps(form.getPps());
            // With request types on, the type is appended to the name so each name-type pair shows
            // as its own entry.
            if(isDNSType) {
                dnsCache.setDnsName(AticUtil.htmlEncodeCore(form.getDnsName()) +"-"+ AticUtil.htmlEncodeCore(form.getRequestType()));
                dnsCache.setRequestType(AticUtil.htmlEncodeCore(form.getRequestType()));
            }else {
                dnsCache.setDnsName(AticUtil.htmlEncodeCore(form.getDnsName()));
                dnsCache.setRequestType("-");
            }
            dataList.add(dnsCache);
        }
	    
        // Each bean is copied so the top-N sort below leaves dataList's order untouched; a bean
        // that fails to copy is logged and left out of the copy only.
        List<DnsCache> list = new ArrayList<>();
        for (DnsCache ds : dataList) {
            DnsCache tmp = new DnsCache();
            try {
                BeanUtils.copyProperties(tmp, ds);
                list.add(tmp);
            } catch (IllegalAccessException e) {
                logger.error("IllegalAccessException:" + e.getMessage());
            } catch (InvocationTargetException e) {
                logger.error("InvocationTargetException:" + e.getMessage());
            } catch (Exception e) {
                logger.error("unknow exception:" + e.getMessage());
            }
        }
        List<DnsCache> resultForTable;
        // Without TOPN all copied rows go out; with TOPN 5, 12 rows are sorted with
        // DnsCacheComparator and the first 5 kept, while 3 rows stay 3.
        if (null == datastatConditionForm.getTopn()) {
            resultForTable = list;
        } else {
            int length = list.size();
            if (length > datastatConditionForm.getTopn()) {
                length = datastatConditionForm.getTopn();
            }
            Collections.sort(list, new DnsCacheComparator());
            // subList returns a view over the sorted copy rather than a new list.
            resultForTable = list.subList(0, length);
        }
        TransmitData.getInstance().addDataList(resultForTable, sessionId);
	}
	
	
	/**
     * Organize query conditions
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // parseLong throws on a non-numeric zone value; prepareData then logs it and returns no
        // rows.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        if (0L == datastatConditionForm.getZoneId()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,"bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm,bisId);
        
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        //DNS Request type
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "dnsType");
        List<String> requestTrendType = new ArrayList<String>();
        for (JsonValueItem item : jsonValueItem) {
			if(!AticUtil.isNull(item.getValue())) {
				requestTrendType.add(item.getValue());
			}
		}
        if(!requestTrendType.isEmpty()) {
        		datastatConditionForm.setRequestTrendType(requestTrendType);
        		this.isDNSType = true;
        }
        
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,"TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // When AticUtil.isNull accepts the value, topn stays unset and processFinalData keeps all
        // rows.
        if(!AticUtil.isNull(topn)) {
        	datastatConditionForm.setTopn(Integer.parseInt(topn));
        }
    }

    /**
     * Queries the collector serving one device. A missing device or IP raises 570502, a missing
     * collector id or collector info raises 570512, and collector status 2 raises 570504; these
     * errors reach the caller of prepareData. A failed remote call is only logged and yields an
     * empty map.
     */
    private Map<String, List<DnsCacheForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsCacheForm>> allDnsCacheForm = new HashMap<String, List<DnsCacheForm>>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null ==firewall ||null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP goes into the condition form that the collector query receives.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
        if (null == collectorId) {
            logger.error("no collector exist,fwId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // status 2: collector is offline
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        dataStatService= ReportAnalysisUtil.getDataStatService();
        try {
            allDnsCacheForm = dataStatService.getDnsCache(datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
	        logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
		}
        return allDnsCacheForm;
    }

	/**
	 * Replaces CR and LF with underscores so the value cannot split a log entry across lines; null
	 * becomes an empty string.
	 */
	private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Groups the devices by collector id and queries each collector once, merging the result maps;
     * a collector whose info is missing is skipped, and a key returned by two collectors keeps the
     * later value.
     */
    private Map<String, List<DnsCacheForm>> getMultiDeviceData(Long currentLogUserId,DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsCacheForm>> allDnsCacheForm = new HashMap<String, List<DnsCacheForm>>();
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
        Map<Long,List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);
        for (Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet()) {
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            CollectorInfo collector = collectorService.getCollectorInfo(entry.getKey());
            if (null == collector) {
                continue;
            }
            allDnsCacheForm.putAll(processOneQuery(collector.getIpAddress(),entry,datastatConditionForm));
        }
        return allDnsCacheForm;
    }

    /**
     * Runs one collector query with the form's device IP list replaced by this collector's
     * devices, so IPs from an earlier collector are not sent again. The shared form is changed in
     * place, and any failure is logged and returns an empty map.
     */
    private Map<String, List<DnsCacheForm>> processOneQuery(String collectorIp, Entry<Long, List<AticDevice>> entry,DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsCacheForm>> tempMap = new HashMap<String, List<DnsCacheForm>>();
        try {
         	datastatConditionForm.setDeviceIpList(new ArrayList<>());
        	for (AticDevice firewall : entry.getValue()) {
        		 if(null == datastatConditionForm.getDeviceIpList()) {
        			 datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                 }
                 datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}
        	dataStatService = ReportAnalysisUtil.getDataStatService();
            tempMap =  dataStatService.getDnsCache(datastatConditionForm, collectorIp);
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". " + e.getMessage());
        }
        return tempMap;
    }

    /**
     * Get all groups of data
     * @param inputMap
     * @return
     */
    private List<DnsCacheForm> getAllDetectCacheForm(Map<String, List<DnsCacheForm>> inputMap) {
        List<DnsCacheForm> distinctForm = new ArrayList<>();
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
        	List<DnsCacheForm> listForm = new ArrayList<DnsCacheForm>();
        	// Groups without a device list are skipped.
        	if(null==dgForm.getDevices()||"".equals(dgForm.getDevices())) {
        		continue;
        	}
        	String[] devIds = dgForm.getDevices().split(",");
        	for(String devId : devIds){
        		// A non-numeric id in the comma list throws, which ends prepareData with no rows.
        		AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
        		if (null ==firewall) {
        			continue;
        		}
        		String devIp = firewall.getIpAddress();
        		devIp = AticUtil.formatIpAddress(devIp);
        		// The entry is removed once used, so a device listed in two groups counts only in
        		// the first, and it does not reappear among the ungrouped data.
        		if (inputMap.containsKey(devIp)) {
        			listForm.addAll(inputMap.get(devIp));
        			inputMap.remove(devIp);
        		}
        	}
        	if(!listForm.isEmpty()) {
        		distinctForm.addAll( getDistinctForm(listForm,dgForm.getDetectMode()));
        	}
        	
        }
        //Data of devices not in any defend group
        for (Entry<String, List<DnsCacheForm>> entry : inputMap.entrySet()) {
        	distinctForm.addAll(entry.getValue());
        }
        
        // Duplicates across groups are summed: the same name, type and time at 40 and 60 pps
        // become one record of 100.
        distinctForm = getDistinctForm(distinctForm, 1);
        
        return distinctForm;
    }

	/**
	 * Merges, in place, records equal in DNS name, request type and timestamp, and returns the
	 * same list; since isDNSType is part of the test, nothing is merged when request types are
	 * off.
	 */
	private List<DnsCacheForm> getDistinctForm(List<DnsCacheForm> allForm, int netMode) {
        for (int i = 0; i < allForm.size(); i++) {
            // j runs from the end down to i + 1, so removing index j never shifts an index still
            // to be visited.
            for (int j = allForm.size() - 1; j > i; j--) {
                if(allForm.get(i).getDnsName().equals(allForm.get(j).getDnsName()) 
                		&& isDNSType 
                			&& allForm.get(i).getRequestType().equals(allForm.get(j).getRequestType())
                				&& allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())) {
                	dealWithSame(allForm,netMode,i,j);
                }
            }
        }
        return allForm;
    }

	/**
	 * netMode 0 keeps the larger rate, so 30 and 50 give 50, while netMode 1 sums them to 80; both
	 * modes then remove j, and any other mode leaves both records.
	 */
	private void dealWithSame(List<DnsCacheForm> allForm, int netMode, int i, int j) {
		if (netMode == 0) {
			if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
				allForm.get(i).setPps(allForm.get(i).getPps());
            } else {
            	allForm.get(i).setPps(allForm.get(j).getPps());
            }
            allForm.remove(j);
        }else if(netMode == 1) {
        	allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.remove(j);
        }
	}

	/**
	 * Flattens all device lists into one and sums duplicates.
	 */
	private List<DnsCacheForm> getCacheForm(Map<String, List<DnsCacheForm>> inputMap) {
		List<DnsCacheForm> formList = new ArrayList<>();
        for (Entry<String, List<DnsCacheForm>> entry : inputMap.entrySet()) {
        	formList.addAll(entry.getValue());
        }
        formList = getDistinctForm(formList, 1);
        return formList;
    }

	/**
	 * When data is missing, add data
	 * @param dnsCacheFormList
	 * @param startTime
	 * @param endTime
	 */
	private List<DnsCacheForm> getAllTimeData(List<DnsCacheForm> dnsCacheFormList, long startTime, long endTime) {

		// Padding records are appended to the passed list, which is also returned; the slot length
		// comes from the adjusted start time and the end time.
		startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
		// Judge the time granularity according to time interval
		long timeSlot = getTimeSlot(startTime, endTime);

		List<String> dnsNameList = new ArrayList<String>();
		// For an empty list both stay 0, giving one empty bucket and no keys, so nothing is added.
		Long minTime = 0L;
		Long maxTime = 0L;

		for (int i = 0; i < dnsCacheFormList.size(); i++) {
			DnsCacheForm form = dnsCacheFormList.get(i);
            if (0==i) {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            } else {
                if (form.getDateTime() < minTime) {
                    minTime = form.getDateTime();
                }
                if (form.getDateTime() > maxTime) {
                    maxTime = form.getDateTime();
                }
            }
            getDnsNameList(form,dnsNameList);
		}
		
//		Slice the data by timestamp
		Map<Long, List<DnsCacheForm>> map = new HashMap<Long, List<DnsCacheForm>>();
		// Buckets start at the earliest record rather than the requested start: min 1000, max 8200
		// and slot 3600 give keys 1000, 4600 and 8200. A record whose time is off that grid stays
		// in the list but falls in no bucket.
		while (minTime <= maxTime) {
			List<DnsCacheForm> tmpList = new ArrayList<DnsCacheForm>();
			for (DnsCacheForm form : dnsCacheFormList) {
				if(form.getDateTime().equals(minTime)) {
					tmpList.add(form);
				}
            }
			map.put(minTime, tmpList);
			minTime = minTime + timeSlot;
        }
		
		/**
         * Detect if there is data for this time
         */
        for (Entry<Long, List<DnsCacheForm>> entry : map.entrySet()) {
            
            // Padding goes into dnsCacheFormList, not into the bucket lists being iterated.
            getDnsCacheFormListData(entry,dnsNameList,dnsCacheFormList);
            
        }
        return dnsCacheFormList;
	}
	
	/**
     * Judge the time granularity according to time interval
     * @param startTime
     * @param endTime
     * @return
     */
    private long getTimeSlot(long startTime, long endTime) {
        // Spans under seven days use hourly slots, longer spans daily slots, and any other span
        // type five-minute slots.
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            return ONE_HOUR_SECONDS;
        } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            return ONE_HOUR_SECONDS*24;
        } else {
            return FIVE_MINUTES_SECONDS;
        }
    }
    
    
    /**
     * Adds the record's key to dnsNameList unless it is already there; the key is name-requestType
     * when isDNSType is set and the bare name otherwise.
     */
    private void getDnsNameList(DnsCacheForm form, List<String> dnsNameList) {
    	
    	boolean hasData = false;
    	for (int j = 0; j < dnsNameList.size(); j++) {
    		if(isDNSType) {
    			if((form.getDnsName() + "-" + form.getRequestType()).equals(dnsNameList.get(j))) {
    				hasData = true;
                    break;	
    			}
    		}else {
    			if(form.getDnsName().equals(dnsNameList.get(j))) {
    				hasData = true;
                    break;
    			}
    		}
			
        }
    	if(!hasData) {
    		if(isDNSType) {
    			dnsNameList.add(AticUtil.htmlEncodeCore(form.getDnsName())+"-"+ AticUtil.htmlEncodeCore(form.getRequestType()));
    		}else {
            	dnsNameList.add(AticUtil.htmlEncodeCore(form.getDnsName()));
            }
    	}
	}
    
    /**
     * When data is missing, add data
     * @param entry
     * @param dnsNameList
     * @param dnsCacheFormList
     */
    private void getDnsCacheFormListData(Entry<Long, List<DnsCacheForm>> entry,List<String> dnsNameList,List<DnsCacheForm> dnsCacheFormList) {
    	// For each known key absent from this bucket, adds a record at the bucket's time with pps
    	// 0, so the key has a value in every slot.
    	for (int i = 0; i < dnsNameList.size(); i++) {
    		boolean hasData = false;
    		for (DnsCacheForm form : entry.getValue()) {
    			if(isDNSType) {
    				if((form.getDnsName() + "-" + form.getRequestType()).equals(dnsNameList.get(i))){
    					hasData = true;
    					break;
    				}
    			}else {
    				if(form.getDnsName().equals(dnsNameList.get(i))){
    					hasData = true;
    					break;
    				}
    			}
            }

            if (!hasData) {
            	DnsCacheForm form = new DnsCacheForm();
            	form.setDateTime(entry.getKey());
            	if(isDNSType) {
            		// the request type follows the last "-", the DNS name itself may contain "-"
            		String dnsKey = dnsNameList.get(i);
            		// For example, the key a-b.com-A gives the name a-b.com and the type A.
            		int separator = dnsKey.lastIndexOf("-");
            		form.setDnsName(dnsKey.substring(0, separator));
            		form.setRequestType(dnsKey.substring(separator + 1));
            	}else {
            		form.setDnsName(dnsNameList.get(i));
            	}
            	form.setPps(0l);
            	dnsCacheFormList.add(form);
                }
    		}
	}
}
