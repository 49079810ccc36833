/*
 * Supplies the rows and row count for an attack-log report table from one device's collector.
 * prepareData turns the report's query condition map into a DataStatConditionForm, keeps the raw
 * map for authority checks, and fails early when the device has no collector or its collector is
 * offline. fetchData relies on that form: it checks device and zone authority, sets paging,
 * queries the collector through the data stat service, and turns each raw log form into a display
 * row with formatted text and drill-down conditions. getAllCount returns the total recorded by the
 * last successful count query, so it is meaningful only after fetchData.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.analysis.util.ReportCommonUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 攻击日志
 */
public class AttackTypeLogDataSet extends IJavaDataSource {
    private Log        logger               = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Row count written by getSingleDeviceData and returned by getAllCount; it keeps its previous
     * value (0 at first) when a fetch is refused or the collector query fails.
     */
    private Integer    total                = 0;

    /**
     * Read from the query conditions in prepareData and exposed only through the accessor pair at
     * the end of the class.
     */
    private Long       currentLogUserId;
    
    /**
     * Address of the collector used by the last fetch; set before querying so every row's
     * drill-down condition carries it, and empty until a collector has been found.
     */
    private String     collectorIp          = "";
    
    /**
     * Separator placed between the two lines of combined cells; fetchData picks it per call from
     * the page size.
     */
    private String     nextLineStr = "<br>";

    /**
     * Rows of the current fetch; replaced on each fetchData call and emptied when the fetch fails.
     */
    private List<AttackExactLog> dataList = new ArrayList<AttackExactLog>();

    /**
     * Looked up again in getSingleDeviceData before each query rather than injected.
     */
    private IDataStatService  dataStatService;

    /**
     * 统计查询条件
     */
    private DataStatConditionForm datastatConditionForm;

    /**
     * 权限校验用的查询条件
     */
    private Map<?, ?> queryCond4Security;

    /**
     * 
     * Description: 按指定字段对列表排序
     *
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return 排序后的列表
     */
    public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList, String sortField,
            String sortType) {
        // BeanComparator compares rows by the bean property named in sortField, read through its
        // getter. Only the exact string "DESC" reverses the order; any other sortType sorts
        // ascending. The list is sorted in place and the same list is returned.
        Comparator<AttackExactLog> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 
     * Description: <br>
     * 获取表格要显示的数据
     * 
     * @param pageIndex
     * @param pageSize
     * @param sortList
     * @param dataSourceId
     * @param sessionId
     * @return
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {

        logger.info("fetch----DeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
        // Page sizes above 100, including the fetch-all case below, get plain newlines in cell
        // text; normal pages get HTML line breaks.
        if (pageSize > 100) {
            nextLineStr = "\n";
        } else {
            nextLineStr = "<br>";
        }
        List<AttackExactLogForm> attackLogFormList = null;
        // Failing either authority check returns an empty list without querying anything, leaving
        // total unchanged.
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
            return new ArrayList();
        }

        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return new ArrayList();
        }

        // pageIndex和pageSize均为0时查询全部数据
        if (0 == pageIndex && 0 == pageSize) {
            // Both zero means fetch everything, e.g. (0, 0) becomes pageIndex 1 and pageSize
            // Integer.MAX_VALUE, so startRow is 0 and the limit is Integer.MAX_VALUE.
            pageSize = Integer.MAX_VALUE;
        }
        // Pages are 1-based; zero or negative indexes are treated as the first page.
        if (pageIndex < 1) {
            pageIndex = 1;
        }

        // Example: pageIndex 3 and pageSize 20 give startRow (3 - 1) * 20 = 40 and limit 20.
        datastatConditionForm.setStartRow((int) ((pageIndex - 1) * pageSize));
        datastatConditionForm.setLimit((int) pageSize);

        // A new list per call keeps rows of an earlier page from piling up in the result.
        dataList = new ArrayList<AttackExactLog>();
        try {
            attackLogFormList = getSingleDeviceData(datastatConditionForm, sortList);

            logger.info("getSingleDeviceData :"
                    + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
            processAttackLogList(attackLogFormList, sessionId);

            logger.info("pocessAttDeviceData :"
                    + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
        } catch (LegoCheckedException e) {
            // The device, collector and offline errors thrown by getSingleDeviceData end here, so
            // the caller gets an empty list rather than an exception.
            dataList.clear();
            logger.error("AttackTypeLogDataSet fetchData() LegoCheckedException:" + e.getErrorCode());
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackTypeLogDataSet fetchData() unknow exception!" + e.getMessage());
        }

        logger.info("getSingleDeviceData :"
                + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()) + ".data size:"
                + dataList.size());

        return dataList;
    }

    /**
     * 
     * Description: <br>
     * 处理单个防火墙获取到的数据
     * 
     * @param attackLogFormList
     * @param sessionId
     */
    private void processAttackLogList(List<AttackExactLogForm> attackLogFormList, long sessionId) {
        // No query result means no rows are added and dataList stays empty.
        if (null == attackLogFormList) {
            return;
        }
        for (AttackExactLogForm form : attackLogFormList) {
            AttackExactLog log = new AttackExactLog();
            // Copying first lets the steps below read the copied values through the row's getters.
            AticUtil.copyProperties(form, log);

            // 显示Zone和IP地址信息
            processZoneName(form, log);
            // 攻击日志统计快照：明细IP地址:xx.xx.xx.xx<br>
            // 所属Zone:DDDD
            String attackLogInfo = "";
            // Cell text is the IP label and address, the separator, then the zone label and
            // description; both values are HTML-encoded before being joined.
            attackLogInfo += ReportAticUtil.getText("atic.analysis.common.ip.address")
                    + AticUtil.htmlEncodeCore(log.getDisZoneIp()) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.common.zone")
                    + AticUtil.htmlEncodeCore(log.getZoneDesc());
            log.setAttackLogInfo(attackLogInfo);

            // Drops the first five characters of the end time, e.g. "yyyy-MM-dd HH:mm" becomes
            // "MM-dd HH:mm"; values of five characters or fewer are kept whole. The start time
            // below is cut the same way without a length check.
            String endTime = log.getDisEndTime().length() > 5 ? log.getDisEndTime()
                    .substring(5) : log.getDisEndTime();
            // 攻击日志---攻击时间---起始时间:xx-xx 22:23<br>
            // 结束时间:xx-xx 22:24
            log.setAttackLogTimes(ReportAticUtil.getText("atic.analysis.report.time.start")
                    + log.getDisStartTimeAlert().substring(5) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.report.time.end") + endTime);

            // 攻击日志---攻击时长
            log.setDisplayDuration(ReportAnalysisUtil.longTimeToHMS(form.getDuration()));

            // 攻击日志---攻击报文(字节/包)
            double avgPackLength = 0;
            // 平均包长：平均报文数据大小，用丢包流量大小除以报文数

            if (form.getDropBytes() > 0 && form.getDropPackets() > 0) {
                // Average length is dropBytes * 1024 / (dropPackets * 8). Example: 10 and 8 give
                // 10240 / 64 = 160, then 160 - 24 = 136; 3 and 32 give 3072 / 256 = 12, which is
                // at most 24 and so becomes 0. The guard reads the form's values, the formula the
                // copied row's values.
                avgPackLength = MathUtil.getDoubleValue((double) (log.getDropBytes() * 1024L) / (log.getDropPackets() * 8L));
                // 平均包长不大于24时按0处理，否则减去24
                avgPackLength = avgPackLength <= 24 ? 0 : (avgPackLength - 24);
            }
            
            // The numeric value is stored even when the text below shows "-".
            log.setPackageLength(avgPackLength);
            
            // 攻击开始时间无效或平均包长为0时显示“-”
            if (log.getStartTimeAttack() <= 0 || avgPackLength <= 0) {
                log.setAvgPackLength("-");
            } else {
                log.setAvgPackLength(CommonUtil.transformNumber(String.valueOf(avgPackLength), ""));
            }

            // 攻击日志---入流量--最大流量(pps/kbps)
            String unit = form.getPpsOrKbps() == 2 ? "qps" : "pps";
            // Cell text is "peak rate/peak kbps"; the rate unit is "qps" when the form's ppsOrKbps
            // is 2 and "pps" for any other value.
            log.setInFlowFeak(CommonUtil.transformNumber(String.valueOf(form.getIpInPeakPps()), unit) + "/"
                    + CommonUtil.transformNumber(String.valueOf(form.getIpInPeakKbps()), "kbps"));

            // 攻击日志---攻击流量--最大流量 (pps/kbps)
            log.setAttackFlowFeak(CommonUtil.transformNumber(
                    String.valueOf(form.getMaxAttackPeakPps()), unit)
                    + "/"
                    + CommonUtil.transformNumber(String.valueOf(form.getMaxAttackPeakbps()), "kbps"));
            // 下钻条件
            Map<String, JsonValueObj> reportQueryCond = processSingleAttackSnap(form, log);
            // Each row carries its own condition map, used to open a detail report for that log
            // entry.
            log.setQueryCondtion(reportQueryCond);
            dataList.add(log);
        }
    }

    /**
     * 
     * Description: <br>
     * 下钻条件
     * 
     * @param form
     * @param log
     * @return
     */
    private Map<String, JsonValueObj> processSingleAttackSnap(AttackExactLogForm form,
            AttackExactLog log) {
        // Keys deviceIp through switchOption mirror report condition names such as zone_combobox,
        // bis_combobox and zone_ip that prepareData reads. Most entries repeat one string in all
        // three JsonValueObj arguments; zone, business, attack type, protocol and port are
        // converted with toString, so they must be non-null.
        Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();

        // 防火墙IP地址
        JsonValueObj deviceIpObj = new JsonValueObj(form.getDeviceIp(), form.getDeviceIp(),
                form.getDeviceIp());
        reportQueryCond.put("deviceIp", deviceIpObj);

        // 设备类型
        int deviceType = 0;
        // A start time of exactly 0 marks the row with deviceType 1; any other start time gives 0.
        if (0 == log.getStartTimeAttack()) {
            deviceType = 1;
        }
        JsonValueObj deviceTypeObj = new JsonValueObj(String.valueOf(deviceType), String.valueOf(deviceType),
                String.valueOf(deviceType));
        reportQueryCond.put("deviceType", deviceTypeObj);

        // Zone domain
        JsonValueObj zoneComboboxObj = new JsonValueObj(form.getZoneId().toString(), form.getZoneId()
                .toString(), form.getZoneId().toString());
        reportQueryCond.put("zone_combobox", zoneComboboxObj);

        // Biz domain
        JsonValueObj bisObj = new JsonValueObj(form.getBizId().toString(), form.getBizId().toString(),
                form.getBizId().toString());
        reportQueryCond.put("bis_combobox", bisObj);

        // IP地址 网段
        JsonValueObj zoneIpObj = new JsonValueObj(form.getZoneIp(), form.getZoneIp(), form.getZoneIp());
        reportQueryCond.put("zone_ip", zoneIpObj);
        // 攻击类型
        JsonValueObj attackTypeObj = new JsonValueObj(form.getAttackTypeValue().toString(), form.getAttackTypeValue()
                .toString(), form.getAttackTypeValue().toString());
        reportQueryCond.put("attackType", attackTypeObj);
        // 协议
        JsonValueObj protocolObj = new JsonValueObj(form.getProtocol().toString(), form.getProtocol().toString(), form
                .getProtocol().toString());
        reportQueryCond.put("protocol", protocolObj);
        // 端口
        JsonValueObj portObj = new JsonValueObj(form.getPort().toString(), form.getPort().toString(), form.getPort()
                .toString());
        reportQueryCond.put("port", portObj);

        // 采集器Ip
        JsonValueObj collectorIpObj = new JsonValueObj(this.collectorIp, this.collectorIp, this.collectorIp);
        reportQueryCond.put("collectorIp", collectorIpObj);

        // Times pass the raw long as the first two arguments and AticUtil's converted form as the
        // third.
        JsonValueObj startTimeObj = new JsonValueObj(log.getStartTimeAttack().toString(), log.getStartTimeAttack()
                .toString(), AticUtil.convertTimeLong(log.getStartTimeAttack()));
        JsonValueObj endTimeObj = new JsonValueObj(log.getEndTime().toString(), log.getEndTime().toString(), AticUtil
                .convertTimeLong(log.getEndTime()));
        // 开始时间、结束时间
        reportQueryCond.put("startTime", startTimeObj);
        reportQueryCond.put("endTime", endTimeObj);

        //单位 （pps、qps）
        String switchOpttionVaule = "2";
        // The report's unit 0 maps to switch option "1"; every other unit maps to "2".
        if (datastatConditionForm.getUnit() == 0) {
            switchOpttionVaule = "1";
        }
        JsonValueObj switchOptionObj = new JsonValueObj(switchOpttionVaule, switchOpttionVaule, switchOpttionVaule);
        reportQueryCond.put("switchOption", switchOptionObj);
        

        return reportQueryCond;
    }

    /**
     * 
     * Description: <br>
     * 显示Zone和IP地址信息
     * 
     * @param form
     * @param log
     */
    private void processZoneName(AttackExactLogForm form, AttackExactLog log) {
        // A zone IP of "0" is shown as "-"; any other address is shown in compressed form.
        if (form.getZoneIp().equals("0")) {
            log.setDisZoneIp("-");
        } else {
            log.setDisZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
        }

        // A zone missing from the zone service is still shown, as the unknown-zone label followed
        // by its id.
        ZoneInfoForm zoneForm = (ReportBisUtil.getZoneService().getById(form.getZoneId()));
        if (null != zoneForm) {
            log.setZoneDesc(zoneForm.getZoneDesc());
        } else {
            logger.info("the zone not exist,zoneId = " + form.getZoneId());
            log.setZoneDesc(ReportAticUtil.getText("atic.analysis.common.unknownZone")
                    + form.getZoneId());
        }
    }

    /**
     * 
     * Description: <br>
     * 获取单个设备的攻击日志数据
     * 
     * @param datastatConditionForms
     * @param sortList
     * @return
     */
    private List<AttackExactLogForm> getSingleDeviceData(
            DataStatConditionForm datastatConditionForms, OrderInfo sortList) {

        List<AttackExactLogForm> attackLogFormList = new ArrayList<AttackExactLogForm>();

        // The device is resolved from the id set by prepareData; a missing device or one without
        // an IP address ends in error 570502.
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForms.getDeviceId());

        if (null != firewall && null != firewall.getIpAddress()) {
            // The device IP is written into the shared condition form that the queries below
            // receive.
            datastatConditionForms.setDeviceIp(firewall.getIpAddress());

            ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService",
                    ICollectorService.class);
            // No collector bound to the device, or no info for it, gives error 570512; a collector
            // with status 2 is offline and gives 570504.
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForms.getDeviceId());

            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
    		
    		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
    		if (null == collectorInfo) {
    			logger.error("no collector exist,collectorId = " + collectorId);
    			throw new LegoCheckedException(570512L);
    		} else if (2 == collectorInfo.getStatus()) {
    		    // 采集器离线
    		    logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
    		            + getcleanedMessage(collectorInfo.getIpAddress()));
    		    throw new LegoCheckedException(570504L);
    		}
    		
    		dataStatService = ReportAnalysisUtil.getDataStatService();
    		
			// 查询攻击日志
			try {
				// Set before the queries so rows built afterwards use this fetch's collector even
				// if a query fails.
				collectorIp = collectorInfo.getIpAddress();
				// Without sort information the service is called with null order field and type.
				if (null != sortList) {
					attackLogFormList = dataStatService.getAttackTypeLog(datastatConditionForms, collectorIp,
							sortList.getOrderField(), sortList.getOrderType());
				} else {
					attackLogFormList = dataStatService.getAttackTypeLog(datastatConditionForms, collectorIp, null,
							null);
				}

				// The count is a separate query on the same conditions, so it ignores the startRow
				// and limit paging.
				total = dataStatService.getAttackTypeLogNum(datastatConditionForms,
						collectorInfo.getIpAddress());
			} catch (Exception e) {
				// Service failures are logged and swallowed; the list returned is still empty if
				// the log query failed, and total is left as before.
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId
						+ ". " + e.getMessage());
			}
    		
            return attackLogFormList;
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForms.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }

    /**
     * 
     * Description: 将字符串中的'\n'和'\r'替换为'_'
     *
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {
        // Replaces CR and LF with '_', e.g. "a\r\nb" becomes "a__b"; null gives an empty string.
        if (message == null) {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }

    /**
     * 
     * Description: <br>
     * 获取表格数据条数
     * 
     * @param reportId
     * @param sessionId
     * @return
     */
    @Override
    public long getAllCount(String reportId, long sessionId) {

        // Integer total widens to long; it is 0 before any fetch has counted rows.
        return total;
    }

    /**
     * 
     * Description: <br>
     * 准备查询数据，包括预处理报表JSON文件中的查询条件值等功能
     * 
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @param sessionId
     * @return
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        // Every condition below is read from the first JsonValueItem under its key; order matters
        // because validateDevice and the collector checks use the device id set by
        // processDeviceInfo.
        try {
            // Kept so fetchData can check device and zone authority against the same map.
            this.queryCond4Security = queryCond;
            List<JsonValueItem> jsonValueItem = null;
            datastatConditionForm = new DataStatConditionForm();

            // 方向 下拉框
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
            String direction = String.valueOf(jsonValueItem.get(0).getValue());
            // Only digit-only direction values are parsed; anything else falls back to direction
            // 1.
            if (direction.matches("^[\\d]*$")) {
                datastatConditionForm.setDirection(Integer.parseInt(direction));
            } else {
                datastatConditionForm.setDirection(1);
            }
            ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

            // 设备
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
            String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
            ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

            // Zone domain
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
            String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
            // A zone id of 0 selects every zone.
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));

            // Zone permissions are added only for zone id 0, and only unless the report type is
            // "ips" and the IPS-report flag is also set.
            if (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                    || !AnalysisConstants.getInstance().getReportTypeIpsReport()) {
                // zoneId为0代表是全部zone,这时才添加zone过滤权限域
                if (0 == datastatConditionForm.getZoneId()) {
                    // 将当前用户的zone权限设置到查询条件中。
                    ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
                }
            }

            // Biz domain
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
            String bisId = String.valueOf(jsonValueItem.get(0).getValue());
            ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

            // IP地址 网段
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
            String zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setZoneIp(zoneIp);

            // 处理日期
            ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

            // 日志类型
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
            String logType = String.valueOf(jsonValueItem.get(0).getValue());
            // Log type is parsed as given; it also decides below whether the attack-peak condition
            // is shown.
            datastatConditionForm.setAbnormalType(Integer.parseInt(logType));

            currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);

            // 攻击类型
            String attackType = null;
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackType_combobox");
            attackType = String.valueOf(jsonValueItem.get(0).getValue());
            // The attack type filter is set only when AticUtil.isNull rejects the value; otherwise
            // the form keeps its default.
            if (!AticUtil.isNull(attackType)) {
                datastatConditionForm.setAttackType(Integer.parseInt(attackType));
            }

            //攻击类型名
            String attackTypeName = null;
            // Reuses the attack type item fetched above, taking its display text rather than its
            // value.
            attackTypeName = String.valueOf(jsonValueItem.get(0).getText());
            if (!AticUtil.isNull(attackTypeName)) {
                datastatConditionForm.setAttackTypeName(attackTypeName);
            }

            // 是否显示丢包流量

            datastatConditionForm.setShowDropPacket(validateDevice());

            // 最小入流量
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minInFlow");
            String minInFlow = String.valueOf(jsonValueItem.get(0).getValue());
            if (!AticUtil.isNull(minInFlow)) {
                // Minimum inbound flow defaults to 0 when no value is given.
                datastatConditionForm.setMinInFlow(Long.parseLong(minInFlow));
            } else {
                datastatConditionForm.setMinInFlow(0L);
            }

            // 最小攻击流量高峰

            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minAttackFlowPeak");
            String minAttackFlowPeak = String.valueOf(jsonValueItem.get(0).getValue());
            if (!AticUtil.isNull(minAttackFlowPeak)) {
                // Minimum attack peak defaults to 0 when no value is given.
                datastatConditionForm.setMinAttackFlowPeak(Long.parseLong(minAttackFlowPeak));
            } else {
                datastatConditionForm.setMinAttackFlowPeak(0L);
            }

            // Unit 下拉框
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
            String unit = String.valueOf(jsonValueItem.get(0).getValue());
            // This unit is read again in processSingleAttackSnap to build each row's switchOption.
            datastatConditionForm.setUnit(Integer.parseInt(unit));

            // 处理查询条件
            processQueryCondition(queryCond, logType, attackType);
            
            
    		// Repeats the collector checks of getSingleDeviceData so a missing or offline
    		// collector fails the report at preparation time with the same error codes.
    		ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService",
    				ICollectorService.class);
    		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
    		if (null == collectorId) {
			    logger.error("no collector exist,firewallId = " + datastatConditionForm.getDeviceId());
			    throw new LegoCheckedException(570512L);
    		}
    		
    		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
    		if (null == collectorInfo) {
    			logger.error("no collector exist,collectorId = " + collectorId);
    			throw new LegoCheckedException(570512L);
    		} else if (2 == collectorInfo.getStatus()) {
    		    // 采集器离线
    		    logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                        + collectorInfo.getIpAddress());
    		    throw new LegoCheckedException(570504L);
    		}
    		
        } catch (LegoCheckedException e) {
            // Only LegoCheckedException is logged and rethrown here; other exceptions, such as
            // number parse failures, pass through without this log entry.
            logger.error("AttackTypeLogDataSet prepareData happened unknow exception :" + e.getErrorCode() + ". "
            		+ e.getMessage());
            throw e;
        } 
        
        // Always 0 when no exception is thrown.
        return 0;
    }
    
    
    /**
     * Device type 5 never shows dropped-packet flow. For any other device, or none found, the
     * result is ReportCommonUtil.includesV1R1 on a list holding that device or an empty list.
     */
    private boolean validateDevice() {
        List<AticDevice> deviceList;
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        deviceList = new ArrayList<AticDevice>();
        if (null != firewall) {
            // 设备类型为5时不显示丢包流量
            if (5 == firewall.getDeviceType()) {
                return false;
            }
            deviceList.add(firewall);
        }

        return ReportCommonUtil.includesV1R1(deviceList);
    }

    /**
     * 
     * Description: <br>
     * 处理查询条件值
     * 
     * @param queryCond
     * @param logType
     * @param attackType
     */
    private void processQueryCondition(Map<?, ?> queryCond, String logType, String attackType) {
        // Both values are cast to JsonValueObj; a missing key leaves its condition untouched.
        JsonValueObj objUnit = (JsonValueObj) queryCond.get("unit");
        JsonValueObj objMinAttackFlowPeak = (JsonValueObj) queryCond.get("minAttackFlowPeak");

        // 日志类型为1时隐藏最小攻击流量高峰
        if (null != objMinAttackFlowPeak && "1".equals(logType)) {
            // Log type "1" hides the minimum attack peak condition in the report.
            objMinAttackFlowPeak.setShowInfo("false");
        }

        // 攻击类型为27时隐藏单位
        if (null != objUnit && "27".equals(attackType)) {
            // Attack type "27" hides the unit selector.
            objUnit.setShowInfo("false");
        }
    }

    /**
     * 
     * Description: <br>
     * 获取查询条件值，具体的查询条件定义查看报表模板文件
     * 
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @param sessionId
     * @return
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // Condition parameters come wholly from the shared report helper; reportId, dataSourceId
        // and sessionId are not used.
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    public Long getCurrentLogUserId() {
        return currentLogUserId;
    }

    public void setCurrentLogUserId(Long currentLogUserId) {
        this.currentLogUserId = currentLogUserId;
    }

}
