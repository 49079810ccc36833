/*
 * Builds the rows of a report chart that compares attack counts in the current period with those
 * of the previous one. prepareData first turns the report query into a DataStatConditionForm and
 * checks device and zone authority. It then fetches per-device attack-count lists, from the one
 * collector of a chosen device or from every collector, and merges entries that share a timestamp.
 * It sorts the series ascending, pads gaps with zero-count entries, and turns each entry into a
 * labelled row in dataList, which fetchData and getAllCount hand back. getConditionForm must run
 * before getAttackTrendFormData, because it sets the schedule and startTime4schedule fields that
 * the labelling reads.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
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
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackCountCompareChartDataSet extends IJavaDataSource
{
    /**
     * Keys 0 to 11 follow Calendar.MONTH, which counts January as 0; used for row labels in the
     * year schedule.
     */
    private static final Map<Integer, String> MONTH_OF_YEAR = new HashMap<Integer,String>();
    /**
     * Keys 1 to 7 follow Calendar.DAY_OF_WEEK, where Sunday is 1; used for row labels in the week
     * schedule.
     */
    private static final Map<Integer, String> DAY_OF_WEEK = new HashMap<Integer,String>();
    static {
        DAY_OF_WEEK.put(1, "Sun");
        DAY_OF_WEEK.put(2, "Mon");
        DAY_OF_WEEK.put(3, "Tue");
        DAY_OF_WEEK.put(4, "Wed");
        DAY_OF_WEEK.put(5, "Thu");
        DAY_OF_WEEK.put(6, "Fri");
        DAY_OF_WEEK.put(7, "Sat");
        
        MONTH_OF_YEAR.put(0, "Jan");
        MONTH_OF_YEAR.put(1, "Feb");
        MONTH_OF_YEAR.put(2, "Mar");
        MONTH_OF_YEAR.put(3, "Apr");
        MONTH_OF_YEAR.put(4, "May");
        MONTH_OF_YEAR.put(5, "Jun");
        MONTH_OF_YEAR.put(6, "Jul");
        MONTH_OF_YEAR.put(7, "Aug");
        MONTH_OF_YEAR.put(8, "Sep");
        MONTH_OF_YEAR.put(9, "Oct");
        MONTH_OF_YEAR.put(10, "Nov");
        MONTH_OF_YEAR.put(11, "Dec");
    }
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Rows served to the report engine; replaced at the start of each prepareData and rebuilt by
     * processYearSchedule.
     */
    private List<AttackCountCompare> dataList = new ArrayList<AttackCountCompare>();
    /**
     * Fetched from ReportAnalysisUtil just before each collector query rather than held from
     * construction.
     */
    private IDataStatService dataStatService;
    /**
     * Start of the queried range in seconds, copied from the condition form; entries at or after
     * it belong to the current period, earlier ones to the previous period.
     */
    private long startTime4schedule;
    /**
     * Schedule text read from the query (day, week, month or year); it selects both the period
     * labels and the per-row display label.
     */
    private String schedule;
    /**
     * sort the form list by the given bean property
     *
     * @param beSortedList
     * @param sortField
     * @param sortType "DESC" for descending, otherwise ascending
     */
    public List<AttackCountCompareForm> sortListByField(List<AttackCountCompareForm> beSortedList, String sortField, String sortType) {
        // BeanComparator reads the named property by reflection, so the property must exist on the
        // form and hold Comparable values; the sort is in place and the same list is returned.
        Comparator<AttackCountCompareForm> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses the order; any other value, including lowercase
        // "desc", sorts ascending, and a null sortType throws here.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Paging, ordering and ids are ignored; the whole list built by prepareData is returned as is.
     */
    public List<?> fetchData(
            long pageIndex,
            long pageSize,
            OrderInfo sortList,
            String dataSourceId,
            long sessionId) {
        return dataList;
    }
    
    /**
     * Counts the rows built by the last prepareData, so it is zero before any preparation or after
     * a failed one.
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    public Map<String, List<String>> getPrepareParasMap(String reportId,
            String dataSourceId,
            Map<?, ?> queryCond,
            long sessionId) {
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * Always returns 0; the outcome is only visible through dataList, which each early return or
     * caught error leaves empty.
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start AttackCountCompareChartDataSet prepareData()");
        List<AttackCountCompareForm> attackTrendFormList = null;
        Map<String,List<AttackCountCompareForm>> allCollectorAttackTypeForm = null;
        try {
            // Reset first so rows from an earlier call never survive a call that returns early.
            dataList = new ArrayList<AttackCountCompare>();
            //skip when this data set is not needed by the report
            boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond,"AttackCountCompare");
            if (!needQuery4InteReport) {
            	return 0;
            }
            //get form condition,and set the startTime and endTime to queryCond
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond,datastatConditionForm,sessionId);
            // With no schedule the period labels cannot be built, so nothing is prepared.
            if(AticUtil.isNull(datastatConditionForm.getSchedule())){
                return 0;
            }
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
            	return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A request with a session id but an empty permitted zone list yields no data.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            // A positive device id queries only that device's collector; any other id goes through
            // every collector that serves the selected firewalls.
            if(datastatConditionForm.getDeviceId() > 0){//promoted only one single device,all through one collector
                // get collector
                allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
            }else {//promoted is all firewall,send data to all collector
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
                Map<Long,List<AticDevice>> collectDevMap = null;
                collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
                allCollectorAttackTypeForm = getAllCollectorIpTopNForm(collectDevMap,datastatConditionForm);
            }
            
            // Collapses the per-device lists into one series with a single entry per timestamp.
            attackTrendFormList = processData4Collect(allCollectorAttackTypeForm,datastatConditionForm);
            // Ascending order is required by fillContinuousTime, which only fills positive gaps
            // between neighbours.
            attackTrendFormList = sortListByField(attackTrendFormList,"dateTime","ASC");
            // getGapTime gives milliseconds and the form times are in seconds, hence the division:
            // 3600000 becomes a 3600 s step for spans under a day, otherwise 86400 s.
            fillContinuousTime(attackTrendFormList,0,1,
                    getGapTime(ReportAnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(),
                            datastatConditionForm.getStartTime()))/1000);
            
            getAttackTrendFormData(attackTrendFormList);
        }
            catch (LegoCheckedException legoException) {
                dataList.clear();
                logger.error("AttackCountCompareChartDataSet prepareData() exception"
                        + legoException.getErrorCode()
                        + ". "
                        + legoException.getMessage());
                throw legoException;
            }
            catch (Exception e) {
                dataList.clear();
                logger.error("AttackCountCompareChartDataSet prepareData() unknow exception."
                        + e.getMessage());
            }
            logger.info("end AttackCountCompareChartDataSet prepareData()");
            return 0;
    }
    
    /**
     * Device id -2 merges data per defend group first, using each group's detect mode; any other
     * id flattens all lists and sums counts that share a timestamp.
     */
    private List<AttackCountCompareForm> processData4Collect(
            Map<String,List<AttackCountCompareForm>> allCollectorAttackTypeForm,
            DataStatConditionForm datastatConditionForm) {
        List<AttackCountCompareForm> attackTrendFormList = null;
        if(-2L == datastatConditionForm.getDeviceId()){
            attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
        }else{
            List<AttackCountCompareForm> allForm = new ArrayList<AttackCountCompareForm>();
            for(Map.Entry<String,List<AttackCountCompareForm>> entry : allCollectorAttackTypeForm.entrySet()) {
                allForm.addAll(entry.getValue());
            }
            attackTrendFormList = getTopNForm(allForm,1);
        }
        return attackTrendFormList;
    }
    
    /**
     * Takes seconds and returns the two-digit month in the default time zone; a time of zero or
     * less gives an empty string.
     */
    private String convertTime2MonthString(long time){
        if(time <= 0){
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat ("MM");
        return formate.format(new Date(time * 1000L));
    }
    
    /**
     * Takes seconds and returns the four-digit year in the default time zone; a time of zero or
     * less gives an empty string.
     */
    private String convertTime2YearString(long time){
        if(time <= 0){
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat ("yyyy");
        return formate.format(new Date(time * 1000L));
    }
    /**
     * Works out the label text for the current and the previous period from startTime4schedule,
     * then builds the rows; an unrecognised schedule leaves both labels empty.
     */
    private void getAttackTrendFormData(List<AttackCountCompareForm> attackTrendFormList) {
        if (AticUtil.isNull(schedule)) {
            return;
        }
        String lastDataType = "";
        String thisDataType = "";
        if (schedule.equalsIgnoreCase("day")) {
            thisDataType = AticUtil.convertTime2DayString(startTime4schedule);
            //last schedule
            String temp = thisDataType + " 00:00:00";
            // 1 * 1 * 24 * 60 * 60 is 86400 seconds, so the previous label is the day before the
            // start day's midnight.
            long tempTime = AticUtil.convertTimeString(temp) - 1 * 1 * 24 * 60 * 60;
            lastDataType = AticUtil.convertTime2DayString(tempTime);
        } else if (schedule.equalsIgnoreCase("week")) {
            //this week
            String startStr = AticUtil.convertTime2DayString(startTime4schedule);
            //this schedule
            String temp = startStr + " 00:00:00";
            //last schedule
            long tempTime = AticUtil.convertTimeString(temp) - 1 * 1 * 24 * 60 * 60;
            // The previous week ends one day before this week's start day.
            String lastScheduleEndStr = AticUtil.convertTime2DayString(tempTime);
            // The previous week starts seven days before this week's start day, giving a seven-day
            // span.
            tempTime = AticUtil.convertTimeString(temp) - 7 * 1 * 24 * 60 * 60;
            String lastScheduleStartStr = AticUtil.convertTime2DayString(tempTime);
            // Six days after the start day closes the current seven-day label.
            tempTime = AticUtil.convertTimeString(temp) + 6 *1 * 24 * 60 * 60;
            String endStr = AticUtil.convertTime2DayString(tempTime);
            //this piece data type
            thisDataType = startStr + "-" + endStr;
            lastDataType = lastScheduleStartStr + "-"
                    + lastScheduleEndStr;
        } else if (schedule.equalsIgnoreCase("month")) {
            //this month
            String yearStr = convertTime2YearString(startTime4schedule);
            String monthStr = convertTime2MonthString(startTime4schedule);
            // "03" parses to 3, so the previous-month label is year-2 without zero padding, while
            // the current label keeps "03".
            int monthInt = Integer.parseInt(monthStr);
            int yearInt = Integer.parseInt(yearStr);
            
            //last schedule
            String returnStr = "";
            // January (month 1) has no earlier month in the same year, so the label rolls back to
            // December of the previous year.
            if (monthInt - 1 > 0) {
                returnStr = yearStr + "-" + (monthInt - 1);
            } else {
                returnStr = (yearInt - 1) + "-12";
            }
            thisDataType = yearStr + "-" + monthStr;
            lastDataType = returnStr;
        } else if (schedule.equalsIgnoreCase("year")) {
            thisDataType = convertTime2YearString(startTime4schedule);
            // For example, a current label of year Y gives Y-1 as the previous label.
            lastDataType = (Integer.parseInt(thisDataType) - 1) + "";
        }
        // Row building must come before processYearSchedule, which merges the rows it adds.
        processDataItem(attackTrendFormList,thisDataType,lastDataType);
        processYearSchedule();
    }
    
    /**
     * Converts each form into a row with millisecond time, a period label chosen by comparison
     * with startTime4schedule, and a display label chosen by the schedule.
     */
    private void processDataItem(List<AttackCountCompareForm> attackTrendFormList,
            String thisDataType,
            String lastDataType) {
        for (AttackCountCompareForm form : attackTrendFormList) {
            AttackCountCompare data = new AttackCountCompare();
            // Form times are seconds; rows carry milliseconds, as Calendar and Date expect.
            data.setDateTime(form.getDateTime() * 1000L);
            data.setAttackCount(form.getAttackCount());
            // The comparison is in seconds on both sides, so an entry exactly at the start time
            // counts as current.
            if (form.getDateTime() >= startTime4schedule) {
                data.setDataType(thisDataType);
            } else {
                data.setDataType(lastDataType);
            }
            // Calendar uses the default time zone, so hour, weekday and day labels follow the
            // server's zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(form.getDateTime() * 1000L);
            String dayTime = "";
            if (schedule.equalsIgnoreCase("day")) {
                //get hour
                dayTime = calendar.get(Calendar.HOUR_OF_DAY) + ":00";
                data.setDisDateTime(dayTime);
            } else if (schedule.equalsIgnoreCase("week")) {
                //get day of the week
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                data.setDisDateTime(DAY_OF_WEEK.get(dayOfWeek));
            } else if (schedule.equalsIgnoreCase("month")) {
                //get day of the month
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                data.setDisDateTime(dayOfMonth + "");
            } else if (schedule.equalsIgnoreCase("year")) {
                //get month of the year
                int monthOfYear = calendar.get(Calendar.MONTH);
                data.setDisDateTime(MONTH_OF_YEAR.get(monthOfYear));
            }
            dataList.add(data);
        }
    }
    /**
     * In the year schedule the daily series yields many rows per month; rows with the same period
     * label and month label are summed into the first of them, whose time is kept.
     */
    private void processYearSchedule() {
        if (schedule.equalsIgnoreCase("year")) {
            List<AttackCountCompare> temp = new ArrayList<AttackCountCompare>(dataList);
            dataList.clear();
            for (int i = 0; i < temp.size(); i++) {
                // Walking j downward means removing temp[j] never shifts an index still to be
                // visited.
                for (int j = temp.size() - 1; j > i; j--) {
                    if (temp.get(i).getDataType().equals(temp.get(j).getDataType())
                            && temp.get(i)
                                    .getDisDateTime()
                                    .equals(temp.get(j).getDisDateTime())) {
                        temp.get(i).setAttackCount(
                                temp.get(i).getAttackCount() + temp.get(j).getAttackCount());
                        temp.remove(j);
                    }
                }
            }
            dataList = temp;
        }
    }
    
    /**
     * Resolves the chosen device's IP and collector, then queries that collector; a missing device
     * or collector, or collector status 2, which is logged as offline, throws with the matching
     * error code.
     */
    private Map<String,List<AttackCountCompareForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP is written into the form so the collector query is narrowed to this
        // device.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if(null == collectorId){
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId
                    + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<String,List<AttackCountCompareForm>> allCollectorAttackTypeForm = new HashMap<String,List<AttackCountCompareForm>>();
        // A failed remote call is logged and an empty map is returned, so the chart is empty
        // rather than the report failing.
        try{
            allCollectorAttackTypeForm = dataStatService.getAttackCountCompare(datastatConditionForm, collectorInfo.getIpAddress());
        }catch(Exception e){
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId +". " + e.getMessage());
        }
        return allCollectorAttackTypeForm;
    }

    /**
     * Replaces CR and LF with underscores so the value cannot split a log entry; null becomes an
     * empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');//NOSONAR
        return message;
    }

    /**
     * Reads each query field from the first item of its value list, so every listed field must
     * have at least one item; the results go into the form and into queryCond.
     */
    private void getConditionForm(Map<?, ?> queryCond,DataStatConditionForm datastatConditionForm, Long sessionId){
        List<JsonValueItem> jsonValueItem = null;
        //get the netDevice_combobox ,is deviceId
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
        //get the direction_combobox ,is direction
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        //if direction error,then default is 1
        if((!AticUtil.isNull(direction)) && direction.matches("^(0|1|2)$")){
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }else{
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        
        //get the zone_combobox ,is zoneId
        String zoneId = null;
        jsonValueItem =  ReportAnalysisUtil.getJsonValueItemList(queryCond,"zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone "0" means no single zone; zone security is then added unless the report type is
        // "ips" and the IPS report flag is also set.
        if(!"0".equals(zoneId)){
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }else if(!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") 
                 || !AnalysisConstants.getInstance().getReportTypeIpsReport()){
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
        
        //get the bis_combobox ,is bid
        String bisId = null;
        jsonValueItem =  ReportAnalysisUtil.getJsonValueItemList(queryCond,"bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty service id is treated as "0" before the service condition is applied.
        if(AticUtil.isNull(bisId)){
            bisId = "0";
        }
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        
        //get the zone_ip ,is zoneIp
        String zoneIp = null;
        jsonValueItem =  ReportAnalysisUtil.getJsonValueItemList(queryCond,"zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if(!AticUtil.isNull(zoneIp)){
            datastatConditionForm.setZoneIp(zoneIp);
        }
        //get the start time and end time 
        jsonValueItem =  ReportAnalysisUtil.getJsonValueItemList(queryCond,"startTime");
        String startTimeStr = (jsonValueItem.get(0).getText());
        // The times come from the item text, not its value; a null text leaves the time null and
        // the date range untouched.
        Long startTime = startTimeStr == null ? null : Long.valueOf(Long.parseLong(startTimeStr));
        
        jsonValueItem =  ReportAnalysisUtil.getJsonValueItemList(queryCond,"endTime");
        String endTimeStr = (jsonValueItem.get(0).getText());
        Long endTime = endTimeStr == null ? null : Long.valueOf(Long.parseLong(endTimeStr));
        
        if(null != startTime && null != endTime)
        {
            // When both times are given they overwrite both ends of dateRange, so setDateRange
            // below copies them into the form.
            if (queryCond.containsKey("dateRange"))
            {
                //set the start time and end time to date range
                JsonValueObj dateObj = (JsonValueObj)queryCond.get("dateRange");
                dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
                dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
                dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
                dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
            }
           
        }
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // Read only after setDateRange, so it reflects the final start time used by the query.
        startTime4schedule = datastatConditionForm.getStartTime();
        //day,week,month,year
        jsonValueItem =  ReportAnalysisUtil.getJsonValueItemList(queryCond,"schedule");
        // Stored both in the field, for labelling, and in the form, which prepareData checks for
        // emptiness.
        schedule = jsonValueItem.get(0).getText();
        datastatConditionForm.setSchedule(schedule);
    }

    /**
     * Groups device lists by defend group and merges each group with its detect mode, then adds
     * devices that belong to no group and sums all entries per timestamp.
     */
    private List<AttackCountCompareForm> getAllDetectTopNForm(Map<String, List<AttackCountCompareForm>> inputMap) {
        List<AttackCountCompareForm> distinctForm = new ArrayList<AttackCountCompareForm>();
        //merge the data of the devices in each defend group by the group's detect mode
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        for(DefendGroupForm dgForm : listDefendGroupForm){
            List<AttackCountCompareForm> listForm = new ArrayList<AttackCountCompareForm>();
            // A group with no device list contributes nothing.
            if(null == dgForm.getDevices() || "".equals(dgForm.getDevices())){
                continue;
            }
            // Device ids are comma-separated numbers; a non-numeric id makes Long.parseLong throw.
            String[] devIds = dgForm.getDevices().split(",");
            for(String devId : devIds){
                AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                if(null != firewall){
                    String devIp = firewall.getIpAddress();
                    // Keys in the input map are compared with the formatted IP, so the format must
                    // match the one the collector uses.
                    devIp = AticUtil.formatIpAddress(devIp);
                    if(inputMap.containsKey(devIp)){
                        listForm.addAll(inputMap.get(devIp));
                        // Removing the entry keeps a device from being counted again with the
                        // ungrouped devices below; this changes the caller's map.
                        inputMap.remove(devIp);
                    }
                }
            }
            if(!listForm.isEmpty()){
                // Detect mode 0 keeps the larger count per timestamp, 1 sums them, and any other
                // value leaves duplicate timestamps in the group's list.
                distinctForm.addAll(getTopNForm(listForm,dgForm.getDetectMode()));
            }
        }
        //add detect left firewall data to List
        for(Map.Entry<String,List<AttackCountCompareForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        // Entries from different groups or ungrouped devices at the same time are summed.
        distinctForm = getTopNForm(distinctForm,1);
        return distinctForm;
    }
    
    /**
     * Inserts zero-count entries between neighbours that are more than timeSpan seconds apart, so
     * the chart has one point per step; the list is changed in place.
     */
    protected void fillContinuousTime(List<AttackCountCompareForm> flowCompareFormList, int first,
            int next, int timeSpan) {
        // Loops over adjacent pairs, so a long series uses no extra stack.
        while (next < flowCompareFormList.size()) {
            AttackCountCompareForm firstForm = flowCompareFormList.get(first);
            AttackCountCompareForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getDateTime() - firstForm.getDateTime();
            if (timeGap > timeSpan) {
                List<AttackCountCompareForm> flowCompareFormListGap = new ArrayList<AttackCountCompareForm>();
                // The number of fillers is timeGap / timeSpan - 1 with integer division: a 10800 s
                // gap at 3600 s gives two fillers, at +3600 and +7200, and a 9000 s gap gives one.
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    AttackCountCompareForm flowCompareFormGap = new AttackCountCompareForm();
                    // Each filler is one step after the previous filler, since firstForm is moved
                    // forward on each pass.
                    flowCompareFormGap.setDateTime(firstForm.getDateTime() + timeSpan);
                    flowCompareFormGap.setAttackCount(0L);
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                // The filler goes in at index next. The loop then resumes from the last filler
                // and the original next form, which now sits at first + number of fillers. The
                // list must already be sorted ascending by dateTime, or gaps come out negative and
                // nothing is filled.
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                first++;
                next = first + flowCompareFormListGap.size();
                first = next;
                next = next + 1;
            } else {
                first++;
                next++;
            }
        }
    }
    
    /**
     * Returns milliseconds: one hour for spans shorter than a day, one day for anything else.
     */
    public static int getGapTime(int spanTimeType) {
        if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY) {
            return 3600000;
        }
        return 86400000;
    }
    
    /*
     * query each collector for the attack count data of its devices
     */
    private Map<String,List<AttackCountCompareForm>> getAllCollectorIpTopNForm(
            Map<Long,List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm) {
        // For each collector, sends one query that lists only that collector's device IPs and
        // merges the maps it returns; when two collectors return the same key, the later one
        // replaces the earlier.
        Map<String,List<AttackCountCompareForm>> allCollectorRequestTrendForm = new HashMap<String,List<AttackCountCompareForm>>();
        for(Map.Entry<Long,List<AticDevice>> entry : collectDevMap.entrySet()) {
            String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
            // A fresh list per collector keeps one collector's devices out of the next collector's
            // query.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for(AticDevice firewall : entry.getValue()){
                if(null == datastatConditionForm.getDeviceIpList()){
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            Map<String,List<AttackCountCompareForm>> tempMap = new HashMap<String,List<AttackCountCompareForm>>();
            // A failed collector is logged and contributes nothing, so the other collectors' data
            // is still shown.
            try{
                tempMap= dataStatService.getAttackCountCompare(
                        datastatConditionForm, collectorIp);
            }catch(Exception e){
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". " + e.getMessage());
            }
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }

    /*
     * merge the forms that have the same time
     */
    private List<AttackCountCompareForm> getTopNForm(List<AttackCountCompareForm> allForm,int netMode) {
        for (int i = 0; i < allForm.size(); i++) {
            // j runs downward so removing the later duplicate never skips an entry; for each i
            // every match is merged, so times end up unique when netMode is 0 or 1.
            for (int j = allForm.size() - 1; j > i; j--) {
                // equals compares the two time values, so entries match only when their times are
                // exactly equal.
                if (allForm.get(i).getDateTime()
                        .equals(allForm.get(j).getDateTime())) {
                    dealWithSame(allForm,netMode,i,j);
                }
            }
        }
        
        return allForm;
    }

    /**
     * For counts 5 at i and 7 at j, mode 0 leaves 7 and mode 1 leaves 12, and j is removed in both
     * cases; other modes change nothing.
     */
    private void dealWithSame(List<AttackCountCompareForm> allForm, int netMode, int i, int j) {
        if (netMode == 0)// keep the larger count
        {
            if (allForm.get(i).getAttackCount() > allForm.get(j).getAttackCount()) {
                allForm.get(i).setAttackCount(allForm.get(i).getAttackCount());
            } else {
                allForm.get(i).setAttackCount(allForm.get(j).getAttackCount());
            }
            allForm.remove(j);
        } else if (netMode == 1)// sum the counts
        {
            allForm.get(i).setAttackCount(allForm.get(i).getAttackCount() + allForm.get(j).getAttackCount());
            allForm.remove(j);
        }
        
    }
}
