/*
 * Acts as a report data source for the attack TopN report. prepareData first turns the query map
 * into a DataStatConditionForm and checks device and zone authority. It then asks one collector
 * (one device chosen) or every collector owning a visible device for attack TopN forms. It merges
 * the forms, sorts them by the chosen statistic and keeps the first topn as AttackTopn rows in
 * dataList. fetchData and getAllCount only read that shared list, so prepareData must run first.
 * fetchData adds the display text, optionally re-sorts the list in place and pages it.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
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
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 攻击TopN报表数据集
 */
public class AttackPacketTopnDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows built by prepareData, which replaces the list on each run; fetchData sorts and
     * decorates these same objects in place, so later fetches see the earlier order.
     */
    private List<AttackTopn> dataList = new ArrayList<AttackTopn>();

    /**
     * Looked up again right before each collector call and used only there.
     */
    private IDataStatService dataStatService;
    /**
     * Line break placed inside the display cells; it starts as an HTML break and switches to a
     * newline once any fetch asks for more than 100 rows per page, and nothing switches it back
     * for this instance.
     */
    private String nextLineStr = "<br>";
    /**
     * Statistic type parsed from type_combobox in getConditionForm and later unboxed in
     * getAttackTopnList to choose the sort field, so getConditionForm must run first.
     */
    private Integer typeValue;

    /**
     * Sorts the given list in place by the named bean property and returns that same list; any
     * sortType other than exactly "DESC" gives the comparator's plain order, and a null sortType
     * throws NullPointerException.
     */
    public List<AttackTopn> sortListByField(List<AttackTopn> beSortedList, String sortField, String sortType) {
        Comparator<AttackTopn> comparator = new BeanComparator(sortField);
        //降序时要加逆序比较器
        if (sortType.equals("DESC")) {
            // Wraps the property comparator so every comparison result is inverted, giving
            // descending order.
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long startRow, long countPerPage,
                             OrderInfo sortList, String dataSourceId,
                             long curUserId) {
        // More than 100 rows per page is treated as a Word export, where a newline is used instead
        // of an HTML break.
        if (countPerPage > 100) {
            nextLineStr = "\n"; //Word报表换行字符
        }

        //拼接设备名称、区域、IP及起止时间的显示信息
        Map<String, String> ipAndDeviceName = ReportAnalysisUtil.getAllIpAndDeviceName();
        // The display strings are rebuilt on every fetch from the current dataList. The zone IP,
        // device name and zone name are HTML-encoded.
        for (AttackTopn log : dataList) {
            // The device name comes from an IP-to-name map, and String.valueOf turns a missing
            // entry into the text "null" before it is HTML-encoded.
            log.setAttackLogInfo(AticUtil.getText("atic.report.integration.deviceName")
                    + AticUtil.htmlEncodeCore(String.valueOf(ipAndDeviceName.get(log.getDeviceIpStr()))) + nextLineStr
                    + AticUtil.getText("atic.analysis.common.zone")
                    + AticUtil.htmlEncodeCore(String.valueOf(log.getZoneName())) + nextLineStr
                    + AticUtil.getText("atic.bis.datastat.flowcompare.label.user.ip")
                    + AticUtil.getText("atic.public.punctuation.colon")
                    + AticUtil.htmlEncodeCore(log.getZoneIpStr()));

            //获取时分秒的时间
            String endTime = log.getEndTimeStr().length() > 5 ? log.getEndTimeStr().substring(5) : log.getEndTimeStr();
            // The start time always loses its first five characters, while the end time keeps its
            // full text when it is five characters or shorter, such as the "-" set for attacks
            // with a non-zero status.
            log.setAttackLogTimes(AticUtil.getText("atic.analysis.report.time.start")
                    + log.getStartTimeAlertStr().substring(5)
                    + nextLineStr
                    + AticUtil.getText("atic.analysis.report.time.end")
                    + endTime);
        }

        List<AttackTopn> orderedList = null;
        //如果传过来的排序结构不为空，则对dataList进行排序，否则直接赋值为dataList
        if (null != sortList) {
            OrderInfo order = sortList;
            // The sort works on dataList itself, so the chosen order stays for later calls and for
            // getDataList.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        //页码和每页条数均为0时返回全部记录，否则返回当前页的记录
        if (startRow == 0 && countPerPage == 0) {
            // startRow 0 with countPerPage 0 is the request for every row, in the current order.
            return orderedList;
        } else {
            List<AttackTopn> list = new ArrayList<AttackTopn>();
            // startRow is a 1-based page number; for example, page 2 with 10 rows per page and 15
            // rows gives fromIndex 10 and toIndex 20, clamped to 15, so rows 10 to 14 are
            // returned.
            int fromIndex = (int) ((startRow - 1) * countPerPage);
            if (fromIndex < 0 || fromIndex >= orderedList.size()) {
                // A page past the end falls back to the last row; page 3 of 10 over 15 rows gives
                // fromIndex 14 and toIndex 15, so it returns a single row.
                fromIndex = orderedList.size() - 1;
            }
            int toIndex = (int) (startRow * countPerPage);
            if ((toIndex < 0) || (toIndex >= orderedList.size())) {
                toIndex = orderedList.size();
            }
            // On an empty list fromIndex would be -1, so this check returns the empty page before
            // subList could throw.
            if (!orderedList.isEmpty()) {
                list.addAll(orderedList.subList(fromIndex, toIndex));
            } else {
                return list;
            }
            return list;
        }
    }

    @Override
    public long getAllCount(String dataSourceId, long curUserId) {
        // Counts every prepared row, ignoring paging.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
                                                        String dataSourceId, Map<?, ?> queryCond,
                                                        long currentUserId) {
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId,
                           Map<?, ?> queryCond, long currentUserId) {

        // Filled step by step by getConditionForm and then passed to the authority checks and the
        // collector queries.
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

        try {
            // Reset first so that any failure below leaves no rows from an earlier run.
            dataList = new ArrayList<AttackTopn>();
            //组装获取数据的条件
            Integer topn = getConditionForm(queryCond, datastatConditionForm, currentUserId);

            //校验用户设备权限
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) return 0;
            //校验zone权限
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) return 0;
            // A form that carries a session id but an empty zone list ends the preparation with no
            // rows.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            //当前操作用户
            Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);

            List<AttackTopnForm> attackTopnFormList = null; //以表单形式返回的Topn攻击列表
            Long deviceId = datastatConditionForm.getDeviceId();
            // A positive device id means one chosen device, queried through its own collector;
            // otherwise every device the user may see is queried, grouped by collector.
            if (deviceId > 0) {
                attackTopnFormList = getSingleCleanDeviceData(datastatConditionForm);
            } else {
                attackTopnFormList = getMultiCleanDeviceData(currentLogUserId, datastatConditionForm);
            }

            //按Topn对attackLogFormList进行排序
            dataList = getAttackTopnList(attackTopnFormList, topn, queryCond);
        } catch (LegoCheckedException legoException) {
            // Checked errors, such as the missing or offline collector codes thrown for a single
            // device, still reach the caller, but only after the rows are cleared.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            // Any other failure is only logged, so the report shows no rows instead of an error.
            logger.error("AttackCountDataSet prepareData happened exception !" + e.getMessage());
        }

        // Returns 0 whether rows were found or not; callers get the count from getAllCount.
        return 0;
    }

    // 按Topn对attackLogFormList进行排序
    private List<AttackTopn> getAttackTopnList(List<AttackTopnForm> attackTopnFormList, Integer topn, Map<?, ?> queryCond) {
        // Stays empty when either the form list or topn is null.
        List<AttackTopn> topnList = new ArrayList<AttackTopn>();
        if (null != attackTopnFormList && null != topn) {
            IZoneService zoneService = ReportBisUtil.getZoneService();
            // Type 0 sorts by peak drop kbps, 4 by peak drop pps, 1 by duration and 2 by dropped
            // kbits; any other type keeps the merged collector order.
            if (0 == typeValue) {
                Collections.sort(attackTopnFormList, new AttackTopnComparator("maxDropKbps"));
            } else if (4 == typeValue) {
                Collections.sort(attackTopnFormList, new AttackTopnComparator("maxDropPps"));
            } else if (1 == typeValue) {
                Collections.sort(attackTopnFormList, new AttackTopnComparator("duration"));
            } else if (2 == typeValue) {
                Collections.sort(attackTopnFormList, new AttackTopnComparator("dropKbits"));
            }
            // Caps topn at the number of forms; for example, topn 10 with 4 forms yields 4 rows.
            if (topn > attackTopnFormList.size()) {
                topn = attackTopnFormList.size();
            }
            Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
            for (int i = 0; i < topn; i++) {
                AttackTopnForm form = attackTopnFormList.get(i);
                AttackTopn attackTopn = new AttackTopn();
                attackTopn.setDeviceIpStr(form.getDeviceIp());
                ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
                if (null == zoneForm) {
                    // A zone id that the zone service can't find is shown as the localized
                    // unknown-zone text followed by the raw id.
                    attackTopn.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale) + form.getZoneId());
                } else {
                    attackTopn.setZoneName(zoneForm.getZoneDesc());
                }
                // A zone IP of "0" together with business id 0 is shown as "-"; every other IP
                // goes through compressIP.
                if (form.getZoneIp().equals("0") && form.getBizId() == 0) {
                    attackTopn.setZoneIpStr("-");
                } else {
                    attackTopn.setZoneIpStr(IPUtil4Atic.compressIP(form.getZoneIp()));
                }
                attackTopn.setStartTimeAlertStr(ReportAnalysisUtil.formateTime(form.getStartTimeAlert()));
                attackTopn.setStartTimeAttackStr(ReportAnalysisUtil.formateTime(form.getStartTimeAttack()));
                attackTopn.setEndTimeStr(ReportAnalysisUtil.formateTime(form.getEndTime()));
                attackTopn.setDurationStr(ReportAnalysisUtil.longTimeToHMS(form.getDuration()));
                // Types 10 and above map to a display name by code; lower types get a name built
                // from the zone, device IP, protocol and port.
                if (form.getAttackType() >= 10) {
                    attackTopn.setAttackTypeName(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
                } else {
                    attackTopn.setAttackTypeName(ReportAnalysisUtil.getCustomAttackTypeStr(
                            form.getZoneId(), form.getDeviceIp(), form.getProtocol(), form.getPort()));
                }
                // A non-zero attack status replaces the formatted end time with "-".
                if (0 != form.getAttackStatus()) {
                    attackTopn.setEndTimeStr("-");
                }
                attackTopn.setAttackStatus(form.getAttackStatus());
                attackTopn.setAttackStatusName(ReportAnalysisUtil.getExactLogAttackStatus().get(String.valueOf(form.getAttackStatus())));
                attackTopn.setMaxDropKbps(form.getMaxDropKbps());
                attackTopn.setMaxDropPps(form.getMaxDropPps());
                attackTopn.setMaxDropKbpsStr(CommonUtil.transformNumber(String.valueOf(form.getMaxDropKbps()), null));
                attackTopn.setMaxDropPpsStr(CommonUtil.transformNumber(String.valueOf(form.getMaxDropPps()), null));
                // The stored value and its text are both the collector value divided by 8, for
                // example 8000 becomes 1000, so a later fetchData sort on dropKbits uses the
                // divided number.
                attackTopn.setDropKbits(form.getDropKbits() / 8);
                attackTopn.setDropKbitsStr(CommonUtil.transformNumber(String.valueOf(form.getDropKbits() / 8), null));

                // The limit text is derived from the whole form by the utility.
                String limitDis = ReportAnalysisUtil.getLimitDis(form);
                attackTopn.setLimitDis(limitDis);

                topnList.add(attackTopn);
            }
        } else {
            logger.info("getAttackTopnFormList is empty !");
        }

        return topnList;
    }

    /**
     * 组装获取仿真数据库数据的条件
     * <p>
     * @return topn数量
     */
    private Integer getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        //获取传递过来的设备名称
        List<JsonValueItem> jsonValueItemList = null;

        // 方向
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        // Only the first combobox item is read; a value with non-digit characters falls back to
        // direction 1.
        String direction = String.valueOf(jsonValueItemList.get(0).getValue());
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else { //默认值为1
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        //设备
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // The first item of the device combobox is read, and the utility fills the device fields
        // of the form from it.
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // Zone区域封装
        String zoneId = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            // Zone "0" means no zone filter, so zoneId stays null on the form.
            if (!"0".equals(zoneId)) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }

        // 组装的zone信息为空 && 非从新综合报表使用 需要添加安全组权限
        if (null == datastatConditionForm.getZoneId() && (!AnalysisConstants.getInstance().getReportType()
                .equalsIgnoreCase("ips") || !AnalysisConstants.getInstance().getReportTypeIpsReport())) {
            // With no zone chosen, zone security conditions are added unless the report type is
            // "ips" and the IPS-report flag is also set.
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        //业务节点
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        // The business node id from bis_combobox is handed to the utility to set service
        // conditions.
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        //时间段
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        //统计类型（转化为Integer）
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String countTypeId = String.valueOf(jsonValueItemList.get(0).getValue());
        // Stored in the field as well as on the form, because getAttackTopnList later reads it to
        // pick the sort field.
        typeValue = Integer.parseInt(countTypeId);
        datastatConditionForm.setAppType(typeValue);

        //TOPN
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItemList.get(0).getValue());
        Integer topnValue = Integer.parseInt(topn);
        // The topn is sent to the collectors and also returned, so the merged result is cut again
        // on this side.
        datastatConditionForm.setTopn(topnValue);

        // 综合报表时使用AttackEventTopNTOPN作为topn
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // In an integrated report the AttackEventTopNTOPN value replaces TOPN, both on the form
        // and as the returned limit.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AttackEventTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItemList.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
            return topn4InteValue;
        }

        return topnValue;
    }

    /**
     * 根据查询条件功能 获取相应设备的攻击topn
     * @param datastatConditionForm 查询条件框
     * @return 攻击topn
     */
    private List<AttackTopnForm> getSingleCleanDeviceData(DataStatConditionForm datastatConditionForm) {
        List<AttackTopnForm> formList = new ArrayList<AttackTopnForm>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // The device is looked up by its managed-object id taken from the form.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

        if (null != firewall && null != firewall.getIpAddress()) {
            // The device IP is put on the form so the collector query is limited to this device.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            ICollectorService collectorService = ResActionUtil.getCollectorService();
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                // A device without a collector, or a collector id with no collector info, fails
                // with code 570512, which prepareData passes on.
                throw new LegoCheckedException(570512L); //no collector exist
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L); //no collector exist
            }
            //状态2表示采集器离线
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L); //collector status is offLine
            }

            dataStatService = ReportAnalysisUtil.getDataStatService();
            //获取表单形式的topn数据
            try {
                formList = dataStatService.getAttackTopn(datastatConditionForm, collectorInfo.getIpAddress());
            } catch (Exception e) {
                // A failed remote call is logged and the empty list is returned, so the report
                // shows no rows.
                logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
            }
        } else {
            // An unknown device, or one without an IP, is only logged and yields an empty list.
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
        }

        return formList;
    }

    /**
     * 清除日志消息中的回车
     * @param message 待清洗信息
     * @return 清洗了的消息
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string so the log message still builds.
        if (message == null) {
            return "";
        }
        // 清洗掉回显的\r和\n
        message = message.replace('\n', '_').replace('\r', '_');

        // Carriage returns and line feeds become underscores, so the collector IP can't split a
        // log entry.
        return message;
    }

    /**
     * 根据查询条件功能 获取多设备的攻击topn
     * @param currentLogUserId 用户ID
     * @param datastatConditionForm 查询条件框
     * @return 攻击topn
     */
    private List<AttackTopnForm> getMultiCleanDeviceData(Long currentLogUserId, DataStatConditionForm datastatConditionForm) {
        List<AttackTopnForm> allFormList = new ArrayList<AttackTopnForm>();
        //封装设备
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);

        //{"collectorId" : {}}
        Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

        //获取设备的ip {"collectorId" : {"deviceIp1", "deviceIp2"}}
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            //{"collectorIp": {}}
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collector) {
                // Collectors with no info are skipped, and their devices give no rows.
                continue;
            }
            String collectorIp = collector.getIpAddress();
            List<String> deviceIpList = new ArrayList<String>();
            for (AticDevice securityNE : entry.getValue()) {
                deviceIpList.add(securityNE.getIpAddress());
            }

            // The shared form gets each group's IP list in turn, so after the loop it holds only
            // the last group's list.
            datastatConditionForm.setDeviceIpList(deviceIpList);
            dataStatService = ReportAnalysisUtil.getDataStatService();
            List<AttackTopnForm> formList = null;
            try {
                //每个采集器上需要获取的数据
                formList = dataStatService.getAttackTopn(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                // A failing collector is logged and skipped, so the result may hold rows from only
                // some collectors.
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". " + e.getMessage());
            }

            if (null != formList && !formList.isEmpty()) {
                allFormList.addAll(formList);
            }

        }

        // The merged forms are not yet sorted or cut; getAttackTopnList applies one topn across
        // all collectors.
        return allFormList;
    }

    public List<AttackTopn> getDataList() {
        // Returns the live list, including any in-place sorting done by fetchData.
        return dataList;
    }

    public void setDataList(List<AttackTopn> dataList) {
        // Replaces the rows that fetchData and getAllCount read, until prepareData runs again.
        this.dataList = dataList;
    }


}
