/*
 * Builds the rows of an attack-event detail report from attack log records. prepareData turns the
 * report's query conditions into a DataStatConditionForm and checks device and zone authority. It
 * then loads the log forms from the data statistics service and converts each one into an
 * AttackExactLog with display strings, HTML drill-down links and a per-row snapshot query.
 * fetchData fills the combined address, time, type and peak/limit columns, optionally sorts the
 * rows and returns one page, while getAllCount reports how many rows there are. Rows and the V1R1
 * flag are kept on the instance between calls, so prepareData has to run before fetchData or
 * getAllCount return meaningful results, and each prepareData call replaces the previous rows.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.analysis.util.ReportCommonUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.SystemUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Holds its rows between the prepare, count and fetch calls made on one instance; the public
 * methods are prepareData, fetchData, getAllCount and sortListByField, and every other method is a
 * private helper of prepareData.
 */
public class AttackExactLogDataSet4AttackEvent extends IJavaDataSource
{
    /**
     * Logs progress markers in prepareData and the messages for a missing collector, device or
     * zone.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    // 危险详单列表（排序前）
    private List<AttackExactLog> dataList = new ArrayList<AttackExactLog>();
    
    // 是否含防火墙V1R1
    private boolean isIncludeV1R1 = false;
    
    // 数据查询接口
    private IDataStatService dataStatService;

    /**
     * Separator placed between the lines inside each combined cell; fetchData overwrites it before
     * any use, so its starting value is never read.
     */
    private String nextLineStr = "<br>";
    
    /**
     * Sorts the given list in place with a commons-beanutils BeanComparator on the named bean
     * property and returns that same list object. Only the exact string "DESC" reverses the order;
     * any other sort type, including "desc", sorts ascending. Because fetchData passes dataList
     * itself, the stored rows keep the new order for later calls.
     */
    public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList, String sortField, String sortType)
    {
        Comparator<AttackExactLog> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Resolves the device behind each log form's device IP and asks ReportCommonUtil whether those
     * devices include a V1R1 firewall. IPs with no known device are skipped, and a device named by
     * several forms is added once per form. The result goes to isIncludeV1R1, which
     * processFlowGraph reads, so this must run before the forms are converted.
     */
    private void setIsIncludeV1R1(List<AttackExactLogForm> attackExactLogFormList)
    {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
        .getService("aticDeviceService", IAticDeviceService.class);
        
        AticDevice device = null;
        
        for (AttackExactLogForm logForm : attackExactLogFormList)
        {
            device = aticDeviceService.getDeviceByIp(logForm.getDeviceIp());
            if (null != device)
            {
                deviceList.add(device);
            }
        }
        
        isIncludeV1R1 = ReportCommonUtil.includesV1R1(deviceList);
    }
    
    /**
     * Rebuilds the four combined display columns on every stored row, then sorts and pages. The
     * columns are recomputed on each call from the row's own fields and the current separator, so
     * a later call with a different page size rewrites them with the other separator.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Pages larger than 100 rows get newline separators and smaller pages get HTML line
        // breaks; for example pageSize 0, the fetch-all case below, uses "<br>".
        if (pageSize > 100) {
            nextLineStr = "\n";
        } else {
            nextLineStr = "<br>";
        }
        
        for (AttackExactLog log : dataList) {
            //攻击详单地址列
            log.setAttackLogInfo(ReportAticUtil.getText("atic.analysis.common.ip.address")
                    + AticUtil.htmlEncodeCore(log.getDisZoneIp()) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.common.ip.protocol")
                    + AticUtil.transformProtocol(log.getProtocol().intValue()) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.common.ip.port") + AticUtil.htmlEncodeCore(log.getDestinationPort()) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.common.zone") + AticUtil.htmlEncodeCore(log.getZoneDesc()));

            // When the attack is still active, processExactLogItem has set the end time to "-",
            // whose length of 1 fails this check, so it is shown unchanged; a full timestamp loses
            // its first five characters.
            String endTime = log.getDisEndTime().length() > 5 ? log.getDisEndTime().substring(5) : log.getDisEndTime(); //MM-DD HH:mm:ss
            //攻击时间列
            log.setAttackLogTimes(ReportAticUtil.getText("atic.analysis.report.time.start") + log.getDisStartTimeAlert().substring(5) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.report.time.end") + endTime);
            
            //攻击类型列
            log.setAttackTypeAndPacket(ReportAticUtil.getText("atic.analysis.common.type") + log.getAttackType() + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.report.attack.dropPacket") + log.getDropPackets());
            
            // The average packet length defaults to "-" and is computed only when both dropped
            // bytes and dropped packets are positive, which also keeps the division away from
            // zero. Example: dropBytes 3 and dropPackets 8 give 3*1024/(8*8) = 48, which exceeds
            // 24 and is shown as 24 after subtracting 24; any result of 24 or less stays "-".
            String avgPackLengthStr = "-";
            if(log.getDropBytes() > 0 && log.getDropPackets() > 0){
                double avgPackLength = MathUtil.getDoubleValue((double)(log.getDropBytes()*1024)/(log.getDropPackets()*8));
                if (avgPackLength > 24) {
                    avgPackLengthStr = CommonUtil.transformNumber(String.valueOf(avgPackLength - 24), "");
                }
            }
            
            //攻击峰值及阈值列
            String curAndLimit = "";
            // Rows whose device type is not 1 and that have a positive attack start time get the
            // full cell: dropBytes divided by 8, the average packet length, the attack flow unless
            // ppsOrKbps is 3, the maximum peak and the limit. All other rows show either the
            // attack flow or, when ppsOrKbps is 3, the maximum peak, followed by the limit.
            if(1 != log.getDeviceType() && log.getStartTimeAttack() > 0){
                
                curAndLimit = curAndLimit + ReportAticUtil.getText("atic.analysis.report.attack.dropKbits")
                        + CommonUtil.transformNumber(String.valueOf(log.getDropBytes()/8), "") + nextLineStr
                        + ReportAticUtil.getText("atic.analysis.report.average.pack.length")
                        + avgPackLengthStr + nextLineStr;
                
                if(3 != log.getPpsOrKbps()){
                    curAndLimit = curAndLimit + ReportAticUtil.getText("atic.analysis.report.attack.attackFlow") + log.getCurrentDis()  
                    + nextLineStr;
                }
                
                curAndLimit = curAndLimit + ReportAnalysisUtil.getMaxPeakStr(log)
                        + nextLineStr
                        + ReportAticUtil.getText("atic.report.integration.limitValue")
                        + log.getLimitDis();
            }else{
                if(3 != log.getPpsOrKbps()){
                    curAndLimit = curAndLimit + ReportAticUtil.getText("atic.analysis.report.attack.attackFlow") + log.getCurrentDis()
                    + nextLineStr;
                }else{
                    curAndLimit = curAndLimit + ReportAnalysisUtil.getMaxPeakStr(log)
                            + nextLineStr;
                }
                
                curAndLimit = curAndLimit + ReportAticUtil.getText("atic.report.integration.limitValue") +
                        log.getLimitDis();
            }
            log.setAttackCurAndLimit(curAndLimit);
            
        }
        
        // 排序
        List<AttackExactLog> orderedList = null;
        // A null OrderInfo keeps the order the rows already have, which after an earlier sorted
        // call is that earlier order, since sorting works on dataList itself.
        if (sortList != null)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList,
                order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }
        
        // 生成分页
        if (pageIndex == 0 && pageSize == 0)
        {
            // When pageIndex and pageSize are both 0, the whole ordered list is returned, and that
            // list is dataList itself rather than a copy.
            return orderedList;
        }

        List<AttackExactLog> list = new ArrayList<AttackExactLog>(); 
        // Page indexes are 1-based, so page 3 of size 10 starts at row 20. An out-of-range start,
        // such as -10 from page 0 with size 10 or a start past the end, is moved to the last row.
        // Example with 25 rows: page 4 starts at 30, is moved to 24 and returns only the last row.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            startIndex = orderedList.size() - 1;
        }
        // The end index is clamped to the list size when it is negative, not beyond the start, or
        // at or past the end; with 25 rows, page 3 of size 10 has its end of 30 set to 25, which
        // gives 5 rows.
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }

        // For an empty list startIndex is -1, so subList is only called when rows exist. The page
        // is copied into a new ArrayList, so changing it does not change dataList, although the
        // row objects are shared.
        if (!orderedList.isEmpty())
        {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        else
        {
            return list;
        }
    }
    
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts the rows kept by the last prepareData, not the rows of one page; it is 0 before
        // prepareData has run and after a failure, a null result or denied authority.
        return dataList.size();
    }
    
    /**
     * Always returns 0; the work it does is refilling dataList. getConditionForm runs outside the
     * try block, so its LegoCheckedException for a missing device or collector and any
     * number-parsing error in the conditions reach the caller directly, leaving dataList as the
     * new empty list.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId)
    {
        // Each preparation starts from a new empty list, so rows of an earlier report never mix
        // with this one, even when a step below returns early.
        dataList = new ArrayList<AttackExactLog>();
        logger.info("start AttackExactLogDataSet4AttackEvent prepareData");
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm(); 
        String collectorIp = getConditionForm(queryCond,datastatConditionForm);
               
        // 1.检查设备与业务的关联权限
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
        {
            // When authority is denied, nothing is prepared and dataList is left empty.
            return 0;
        }
        // 2.检查业务与区域的归属关系权限
        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
        {
            return 0;
        }
        
        List<AttackExactLogForm> attackExactLogFormList = null;
        try
        {
            dataStatService = ReportAnalysisUtil.getDataStatService();
            
            Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
            String language = locale.getLanguage();
            attackExactLogFormList = dataStatService.getAttackExactLog4AttackEvent(datastatConditionForm, collectorIp, language);

            // A null result is logged and yields no rows; an empty list passes through the loop
            // below and also yields none.
            if (null == attackExactLogFormList)
            {
                logger.info("AttackExactLogFormList is null !");
                return 0;
            }

            //判断是否含有V1R1的防火墙
            setIsIncludeV1R1(attackExactLogFormList);
            
            // setIsIncludeV1R1 has to run before this loop because processFlowGraph, reached from
            // each processExactLogItem call, reads the flag.
            for (AttackExactLogForm form : attackExactLogFormList)
            {
                processExactLogItem(form,collectorIp,sessionId);
            }
        }
        catch (LegoCheckedException legoException)
        {
            // 出错时清空已准备的数据
            dataList.clear();
            throw legoException;// 把异常抛给最外层 然后由外面统一处理
        }
        catch (Exception e)
        {
            // 出错时清空已准备的数据
            dataList.clear();
            // Other exceptions are logged and swallowed, so a failure on any single row leaves the
            // report empty instead of failing it; rows converted before the failure are dropped by
            // the clear above.
            logger.error("AttackExactLogDataSet4AttackEvent prepareData happened exception !" + e.getMessage());
        }
        
        logger.info("end AttackExactLogDataSet4AttackEvent prepareData");
        return 0;
    }

    /**
     * Reads the combo-box and text conditions into datastatConditionForm and returns the IP
     * address of the collector bound to the selected firewall. Each condition is taken from the
     * first JsonValueItem of its key with get(0) and no size check, so each key must yield at
     * least one item. The firewall must exist and have an IP address, and it needs a collector id
     * with collector info, otherwise a LegoCheckedException is thrown. The zone, direction,
     * service, zone IP and time conditions are read only after those checks pass.
     */
    @SuppressWarnings("unchecked")
    private String getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm)
    {
        List<JsonValueItem> jsonValueItem = null;
        
        //1.设备下拉框
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,"netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // The device lookup below reads the device id back from the form, so it depends on what
        // processDeviceInfo stored there.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
        
        //校验防火墙是否存在，获取防火墙设备IP
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        
        if (null != firewall && null != firewall.getIpAddress())
        {
            //获取collectorIp并校验是否存在
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
            
            // The collector is found from the firewall's MO id; a missing id and missing collector
            // info both end the report with the same error code.
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId)
            {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo)
            {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            
            //2.collectorIP
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                 "collectorIp");
            String collectorIp = collectorInfo.getIpAddress();
            
            //3.zone
            String zoneId = null;
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "zone_combobox");
            zoneId = String.valueOf(jsonValueItem.get(0).getValue());
            // Zone "0" leaves the zone id on the form untouched; any other value must parse as a
            // long or parseLong throws.
            if(!"0".equals(zoneId)){
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
            
            //4.direction
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "direction_combobox");
            // The direction must be an integer string; a non-numeric value throws
            // NumberFormatException out of prepareData.
            int direction = Integer.parseInt(jsonValueItem.get(0).getValue());
            datastatConditionForm.setDirection(direction);
            
            //5.serviceId(业务)
            String bisId = null;
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "bis_combobox");
            bisId = String.valueOf(jsonValueItem.get(0).getValue());
            // A service id that AticUtil.isNull rejects is replaced by "0" before
            // processServiceCond handles it.
            if(AticUtil.isNull(bisId))
            {
                bisId = "0";
            }
            ReportAnalysisUtil.processServiceCond(datastatConditionForm,bisId);
            
            //6.zoneIp
            String zoneIp = null;
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "zone_ip");
            zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
            // 区域IP不为空时才作为查询条件
            if (!AticUtil.isNull(zoneIp))
            {
                datastatConditionForm.setZoneIp(zoneIp);
            }
            
            //7.startTime
            long startTime = Long.parseLong((jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, 
                    "startTime")).get(0).getText());
            // The start and end times come from the item text, not its value, and must parse as
            // longs.
            datastatConditionForm.setStartTime(startTime);
            //8.endTime
            long endTime =  Long.parseLong((jsonValueItem =ReportAnalysisUtil.getJsonValueItemList(queryCond, 
                    "endTime")).get(0).getText());
            datastatConditionForm.setEndTime(endTime);
            return collectorIp;
        }
        // Reached when the firewall is missing or has no IP address; its error code differs from
        // the collector errors above.
        logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
        throw new LegoCheckedException(570502L);
        
    }

    
    // 处理单条攻击详单
    private void processExactLogItem(AttackExactLogForm form, String collectorIp, long sessionId)
    {
        // Converts one log form into a row, and the order of steps matters. Properties are copied
        // first so later steps can read them from the row. The raw source IP is compressed before
        // it is HTML-encoded at the end. The row is added to dataList only after every step has
        // succeeded, so a failure leaves no partial row.
        AttackExactLog log = new AttackExactLog();
        
        //复制form中的部分属性
        AticUtil.copyProperties(form, log);
        
        processSrcIpAndZoneIp(form, log, sessionId, collectorIp);
        
        processZoneName(form, log);
        
        //处理时长
        log.setDisplayDuration(ReportAnalysisUtil.longTimeToHMS(log.getDuration()));
        // Any non-zero attack status replaces the display end time with "-", which fetchData then
        // shows as it is in the time column.
        if(0 != form.getAttackStatus()){
            log.setDisEndTime("-");
        }
        
        processAttackType(form, log);

        //处理单位
        processUnit(form,log);
        
        // The context path prefixes every icon and link built for the pcap and flow-graph cells.
        String contextPath = SystemUtil.getContextPath();
        //PCAP文件检查
        String checkPcapFile = processPcapFile(contextPath, form, collectorIp, log);
        log.setCheckPcapFile(checkPcapFile);
        
        //流量图检查
        String checkFlowGraph = processFlowGraph(contextPath, collectorIp, form, sessionId);
        log.setCheckFlowGraph(checkFlowGraph);
        
        //封装单个攻击快照条件 
        Map<String,JsonValueObj> reportQueryCond = processSingleAttackSnap(form,collectorIp,log);
        log.setQueryCondtion(reportQueryCond);
        
        // Encoding happens last because processSrcIpAndZoneIp has already replaced the IP list
        // with its compressed, semicolon-separated form.
        log.setSrcIp(AticUtil.htmlEncodeCore(log.getSrcIp()));
        
        this.dataList.add(log);
    }
    
    /**
     * Uses the zone service's description, HTML-encoded, when the zone exists; otherwise it falls
     * back to a localized unknown-zone label followed by the zone id, and that label is not
     * encoded.
     */
    private void processZoneName(AttackExactLogForm form, AttackExactLog log)
    {
        // 根据zoneId获取区域名，并封装
        ZoneInfoForm zoneForm = ReportBisUtil.getZoneService().getById(
                form.getZoneId());
        if (null != zoneForm)
        {
            log.setZoneDesc(AticUtil.htmlEncodeCore(zoneForm.getZoneDesc()));
        }
        else
        {
            logger.info("the zone not exist,zoneId = " + form.getZoneId());
            log.setZoneDesc(ReportAticUtil.getText("atic.analysis.common.unknownZone")
                    + form.getZoneId());
        }
    }

    @SuppressWarnings("unchecked")
    private void processAttackType(AttackExactLogForm form, AttackExactLog log)
    {
        //状态
        log.setAttackStatuStr(ReportAnalysisUtil.getExactLogAttackStatus().get(String.valueOf(form.getAttackStatus())));
        
        // Example: value 12 is looked up as the fixed type "12", while value 3 is resolved as a
        // custom type from the form's zone, device IP, protocol and port.
        if(log.getAttackTypeValue() >= 10){
            //攻击类型值不小于10，则为原来的固定类型
            log.setAttackType(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(log.getAttackTypeValue())));
        }
        else{
            log.setAttackType(ReportAnalysisUtil.getCustomAttackTypeStr(form.getZoneId(),form.getDeviceIp(),form.getProtocol(),form.getPort()));
        }
    }
    
    /**
     * Stores the current-flow and limit display strings that ReportAnalysisUtil builds from the
     * form; fetchData later places them in the peak and limit column.
     */
    private void processUnit(AttackExactLogForm form, AttackExactLog log){
        // 当前流量，阈值的单位可能因为PPS和KBPS而不同
        String currentDis = ReportAnalysisUtil.getCurrentDis(form);
        String limitDis = ReportAnalysisUtil.getLimitDis(form);
        log.setCurrentDis(currentDis);
        log.setLimitDis(limitDis);
    }
    
    /**
     * Builds the query conditions for this row's single-attack snapshot report, with one
     * JsonValueObj per key that uses the same string three times. The start and end times are the
     * exception: their third string is AticUtil.convertTimeLong of the value. Several keys reuse
     * the condition names that getConditionForm reads, such as zone_combobox, bis_combobox,
     * zone_ip, startTime, endTime and collectorIp.
     */
    private Map<String,JsonValueObj> processSingleAttackSnap(AttackExactLogForm form,String collectorIp,AttackExactLog log){
        // 封装单个攻击快照 必要条件
        Map<String,JsonValueObj> reportQueryCond = new HashMap<String,JsonValueObj>();
        JsonValueObj deviceIpObj = new JsonValueObj(form.getDeviceIp(),form.getDeviceIp(),form.getDeviceIp());
        reportQueryCond.put("deviceIp", deviceIpObj);
        
        int deviceType = 0;
        
        //攻击开始时间为0时，设备类型为1
        if (0L == log.getStartTimeAttack().longValue())
        {
            // An attack start time of 0 marks the snapshot with device type 1; any other start
            // time gives 0.
            deviceType = 1;
        }
        JsonValueObj deviceTypeObj = new JsonValueObj(String.valueOf(deviceType),String.valueOf(deviceType),String.valueOf(deviceType));
        reportQueryCond.put("deviceType", deviceTypeObj);
        
        //zoneId
        JsonValueObj zoneComboboxObj = new JsonValueObj(form.getZoneId().toString(),form.getZoneId().toString(),form.getZoneId().toString());
        reportQueryCond.put("zone_combobox",zoneComboboxObj);
        
        //bizId
        JsonValueObj bisObj = new JsonValueObj(form.getBizId().toString(),form.getBizId().toString(),form.getBizId().toString());
        reportQueryCond.put("bis_combobox",bisObj);
        
        //zoneIp
        JsonValueObj zoneIpObj = new JsonValueObj(form.getZoneIp(),form.getZoneIp(),form.getZoneIp());
        reportQueryCond.put("zone_ip",zoneIpObj);
        
       //attackType
        JsonValueObj attackTypeObj = new JsonValueObj(form.getAttackTypeValue().toString(),form.getAttackTypeValue().toString(),form.getAttackTypeValue().toString());
        reportQueryCond.put("attackType",attackTypeObj);
        
        //协议
        JsonValueObj protocolObj = new JsonValueObj(form.getProtocol().toString(),form.getProtocol().toString(),form.getProtocol().toString());
        reportQueryCond.put("protocol",protocolObj);
        
        //端口
        JsonValueObj portObj = new JsonValueObj(form.getPort().toString(),form.getPort().toString(),form.getPort().toString());
        reportQueryCond.put("port",portObj);

        //collectorIp
        JsonValueObj collectorIpObj = new JsonValueObj(collectorIp,collectorIp,collectorIp);
        reportQueryCond.put("collectorIp",collectorIpObj);
        
        //时间
        JsonValueObj startTimeObj = new JsonValueObj(log.getStartTimeAttack().toString(),log.getStartTimeAttack().toString(),AticUtil.convertTimeLong(log.getStartTimeAttack()));
        JsonValueObj endTimeObj = new JsonValueObj(log.getEndTime().toString(),log.getEndTime().toString(),AticUtil.convertTimeLong(log.getEndTime()));
        reportQueryCond.put("startTime",startTimeObj);
        reportQueryCond.put("endTime",endTimeObj);
         
        //单个快照的默认开关必须是1
        JsonValueObj switchOptionObj = new JsonValueObj("1","1","1");
        reportQueryCond.put("switchOption",switchOptionObj);

        return reportQueryCond;
    }
    
    // 源IP地址和区域的处理，并检查是否可以进行二级钻取
    private void processSrcIpAndZoneIp(AttackExactLogForm form, AttackExactLog log, long sessionId, String collectorIp)
    {
        String contextPath = SystemUtil.getContextPath(); // 项目名称的字符串
        // The disabled source-TopN icon is the default and stays in place when the source IP or
        // the source IP flow is empty.
        String checkAttackSrcTopn = "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        if (!AticUtil.isNull(log.getSrcIp())) // 如果源IP地址不为空
        {
            String[] srcIpStr = null;
            StringBuffer buf = null;
            String srcIpCompress = null;
            // Source IPs arrive comma-separated; each one is compressed and the results are joined
            // with ';'. Example: "a,b" becomes compressIP("a") + ";" + compressIP("b"), with the
            // trailing ';' cut off two steps later.
            srcIpStr = log.getSrcIp().split(",");
            buf = new StringBuffer();
            for(int i = 0; i < srcIpStr.length; i++) {
                buf.append(IPUtil4Atic.compressIP(srcIpStr[i]));
                buf.append(';');
            }
            srcIpCompress = buf.toString();
            srcIpCompress = srcIpCompress.substring(0, srcIpCompress.length() - 1);
            
            // 压缩后的源IP地址以分号分隔
            log.setSrcIp(srcIpCompress);
            if (!AticUtil.isNull(log.getAttackSrcIpFlow())) // 如果攻击源IP流量不空
            {
                // The drill-down link opens the attackSrcTopN report for this row's id, carrying
                // the report session id and the collector IP.
                checkAttackSrcTopn = "<a style='cursor:pointer' title=\""+ReportAticUtil.getText("atic.analysis.exact.log.attackSrc.flowTopn") +"\" "
                        + "href=\"javascript:" + 
                        "window.open('" + contextPath + "/atic/ireport/dataDrill.do?reportId=attackSrcTopN" + "&attackExactLogPkid=" + log.getId()
                        + "&reportSessionId=" + sessionId + "&collectorIp=" + collectorIp
                        + "&dataDrillTitle=&IREPORT_WOS_CODE=','_blank');" 
                        + "void(0);\" "
                        + "> <img src=\"" + contextPath + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";
                
            }
        }
        log.setCheckAttackSrcTopn(checkAttackSrcTopn);
        
        // 区域IP为0且业务ID为0时，显示的IP为"-"
        if ((form.getZoneIp()).equals("0") && (form.getBizId()).longValue() == 0L)
        {
            log.setDisZoneIp("-");
        }
        else // 否则显示正常区域/业务IP地址
        {
            log.setDisZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
        }
    }
    
    /** 
     * PCAP文件检查
     */
    private String processPcapFile(String contextPath, AttackExactLogForm form, String collectorIp, AttackExactLog log)
    {
        // Returns either a disabled pcap icon or a link to the pcap file list, filtered by this
        // row's times, device, attack type, device type, zone, protocol, zone IP and port.
        String checkPcapFile = "";
        
        // 校验防火墙是否存在
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        AticDevice ne = aticDeviceService.getDeviceByIp(form.getDeviceIp());
        // instanceof is false for a null lookup, so an unknown device IP also gets the disabled
        // icon.
        if (ne instanceof AticDevice)
        {
            // Attack types in the discard-related set never get a pcap link, even when the device
            // exists.
            if (AnalysisConstants.getAllDiscardRelateAttackType()
                .contains(log.getAttackTypeValue()))
            {
                checkPcapFile = "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
            }
            else
            {
                AticDevice firewall = ne;
                Long devId = firewall.getMoId();
                // 根据区域IP查询pcap文件时,支持ipv6的查询
                String zoneIpTemp = log.getZoneIp();
                // IPv6 zone IPs are expanded to their complete form before being put into the URL;
                // other addresses pass through unchanged.
                if (IPUtil.isIpv6(zoneIpTemp))
                {
                    zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
                }
                checkPcapFile = "<a style=\'cursor:pointer\' title=\""+ReportAticUtil.getText("atic.analysis.exact.log.pcapfile")+"\" "
                         + "href=\"javascript:"
                         + "window.open('" + contextPath + "/atic/business/listPcapFileFromReport.do?" 
                         + "startTime=" + log.getStartTimeAlert() + "&collectorIp=" + collectorIp
                         + "&endTime=" + log.getEndTime() + "&deviceId=" + devId + "&attackType=" + log.getAttackTypeValue()
                         + "&deviceType=" + log.getDeviceType() + "&zoneId=" + log.getZoneId()
                         + "&protocolValue=" + log.getProtocol() + "&zoneIp4Report=" + zoneIpTemp
                         + "&portValue=" + log.getPort()
                         + "&IREPORT_WOS_CODE=','_blank');" 
                         + "void(0);\" "
                         + "> <img src=\"" + contextPath + "/vsm/atic/resource/skins/images/pcapfile.gif\" /> </a>";
            }
        }
        else
        {
            checkPcapFile = "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
        }
        return checkPcapFile;
    }
    
    /**
     * Builds the flow-graph cell; the form parameter here is named log. Only rows with a positive
     * attack start time get the link, and a null or zero start time shows the disabled event icon.
     */
    private String processFlowGraph(String contextPath, String collectorIp, AttackExactLogForm log, long sessionId)
    {
        String checkFlowGraph = "";
        String reportIdURL = "singleAttackExactFlow";
        
        //如果是合入IPS后，且是IPS报表则使用不同的报表
        if("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())
                && AnalysisConstants.getInstance().getReportTypeIpsReport()){
            // The IPS variant is chosen only when the report type equals "ips", ignoring case, and
            // the IPS-report switch is on.
            reportIdURL = "singleAttackExactFlowIpsReport";
        }
        
        if (null != log.getStartTimeAttack() && log.getStartTimeAttack() > 0)
        {
            // 根据区域IP查询单个攻击流量图时,支持ipv6的查询
            String zoneIpTemp = log.getZoneIp();
            if (IPUtil.isIpv6(zoneIpTemp))
            {
                zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
            }
            // 含V1R1防火墙且使用普通报表时，开关选项为2
            int switchOption = 1;
            // Example: with a V1R1 firewall among the devices and the normal report, the link
            // carries switchOption=2, while the IPS report always carries 1.
            if (isIncludeV1R1 && "singleAttackExactFlow".equals(reportIdURL))
            {
                switchOption = 2;
            }
            checkFlowGraph = "<a style='cursor:pointer' title=\""+ReportAticUtil.getText("atic.analysis.exact.log.attack.detail") +"\" "
                    + "href=\"javascript:" +
                    "window.open('" + contextPath + "/atic/ireport/dataDrill.do?reportId=" + reportIdURL
                    + "&switchOption=" + switchOption
                    + "&deviceIp=" + log.getDeviceIp() +
                    "&deviceType="+ log.getDeviceType() + "&zone_combobox=" + log.getZoneId() +
                    "&bis_combobox=" + log.getBizId() +
                    "&zone_ip=" + zoneIpTemp + "&startTime=" + log.getStartTimeAttack() + // 使用攻击开始时间
                    "&endTime=" + log.getEndTime() + "&collectorIp=" + collectorIp + "&attackType=" + log.getAttackTypeValue() +
                    "&protocol=" + log.getProtocol() + "&port=" + log.getPort() + "&reportSessionId=" + sessionId + 
                    "&dataDrillTitle=&IREPORT_WOS_CODE=','_blank');"
                    + "void(0);\" "
                    + "> <img src=\"" + contextPath + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";    
        }
        else
        {
            checkFlowGraph = "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        }

        
        return checkFlowGraph;
    }

}
