/*
 * Builds the rows of a report that lists the detailed records of attack logs, one row per record,
 * as HTML text. prepareData reads the report's query conditions and fetches the records from the
 * data stat service. processExactLogItem turns each record into an AttackExactLog holding display
 * text, drill-down links and the query conditions for a single-attack snapshot, and adds it to
 * dataList. fetchData then fills in the multi-line summary columns, sorts, and returns one page.
 * getAllCount reports the size of the same list, so prepareData must run before the other two.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.SystemUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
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
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackExactLogDataSet extends IJavaDataSource {
    /**
     * Logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * report data list
     */
    private List<AttackExactLog> dataList = new ArrayList<AttackExactLog>();

    /**
     * data stat service
     */
    private IDataStatService dataStatService;

    // use to display next line string
    private String nextLineStr = "<br>";

    /**
     * sort the report data list
     * 
     * @param beSortedList : the report data list which will be sorted
     * @param sortField : sort field
     * @param sortType : sort type
     * @return sorted report data list
     */
    @SuppressWarnings("unchecked")
    public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList, String sortField, String sortType) {
        // BeanComparator compares the values of the bean property named by sortField, so sortField
        // must name a readable property of AttackExactLog.
        Comparator<AttackExactLog> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses the order; any other value, including "desc",
        // sorts ascending, and a null sortType throws NullPointerException.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // The passed list is sorted in place and the same object is returned, so sorting from
        // fetchData reorders dataList itself.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * fetch which page data will be displayed in a single page
     * 
     * @param pageIndex : page index
     * @param pageSize : page size
     * @param sortList : sort rule list
     * @param dataSourceId : data source id
     * @param sessionId : session id
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Chooses the separator between the lines inside one cell: a page size of 200 joins lines
        // with "\n", while 100 or less, or the 0 that means all rows, uses "<br>". The field is
        // overwritten on every call.
        if (pageSize > 100) {
            nextLineStr = "\n";
        } else {
            nextLineStr = "<br>";
        }
        String attackLogInfo;
        String endTime;
        String avgPackLengthStr;
        double avgPackLength;
        // Every row in dataList is decorated on each call, not just the requested page, and the
        // composed columns are rebuilt from the row's fields each time.
        for (AttackExactLog log : dataList) {
            attackLogInfo = "";
            // Each text value is HTML-encoded before it is joined with the label texts, because
            // the column is shown as HTML. The protocol number is turned into a name instead.
            attackLogInfo =
                    attackLogInfo
                            + ReportAticUtil.getText("atic.analysis.common.ip.address")
                            + AticUtil.htmlEncodeCore(log.getDisZoneIp())
                            + nextLineStr
                            + ReportAticUtil.getText("atic.analysis.common.ip.protocol")
                            + AticUtil.transformProtocol(log.getProtocol().intValue()) + nextLineStr
                            + ReportAticUtil.getText("atic.analysis.common.ip.port")
                            + AticUtil.htmlEncodeCore(log.getDestinationPort()) + nextLineStr
                            + ReportAticUtil.getText("atic.analysis.common.zone")
                            + AticUtil.htmlEncodeCore(log.getZoneDesc());
            log.setAttackLogInfo(attackLogInfo);

            // Removes the first five characters of the end time for display. The "-" that
            // processExactLogItem sets for attacks not yet ended is five characters or fewer, so
            // it is shown unchanged. The start time is cut the same way without this length check.
            endTime = log.getDisEndTime().length() > 5 ? log.getDisEndTime().substring(5) : log.getDisEndTime();
            log.setAttackLogTimes(ReportAticUtil.getText("atic.analysis.report.time.start")
                    + log.getDisStartTimeAlert().substring(5) + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.report.time.end") + endTime);
            // Joins the attack type text built by processAttackType with the count of dropped
            // packets.
            log.setAttackTypeAndPacket(ReportAticUtil.getText("atic.analysis.common.type") + log.getAttackType()
                    + nextLineStr
                    + ReportAticUtil.getText("atic.analysis.report.attack.dropPacket") + log.getDropPackets());

            // Shown as "-" unless both drop counters are positive and the result is above 24. The
            // positive check also keeps the division from dividing by zero.
            avgPackLengthStr = "-";
            if (log.getDropBytes() > 0 && log.getDropPackets() > 0) {
                // With 80 dropped bytes and 10 dropped packets: 80 * 1024 / (10 * 8) = 1024, and
                // 1024 - 24 = 1000 is then formatted by CommonUtil.transformNumber.
                avgPackLength = MathUtil.getDoubleValue((double) (log.getDropBytes() * 1024L)
                        / (log.getDropPackets() * 8L));
                if (avgPackLength > 24) {
                    avgPackLengthStr =
                            CommonUtil.transformNumber(String.valueOf((Double.valueOf(avgPackLength - 24))), "");
                }
            }

            String curAndLimit2Str = "";
            // Rows whose device type is not 1 and that have an attack start time get the full
            // block: dropped kbits (drop bytes / 8), average packet length, the attack flow when
            // applicable, the peak, and the limit. Other rows get a shorter block.
            if (1 != log.getDeviceType() && log.getStartTimeAttack() > 0) {
                curAndLimit2Str = curAndLimit2Str
                        + ReportAticUtil.getText("atic.analysis.report.attack.dropKbits")
                        + CommonUtil.transformNumber(String.valueOf((log.getDropBytes() / 8)), "")
                        + nextLineStr
                        + ReportAticUtil.getText("atic.analysis.report.average.pack.length")
                        + avgPackLengthStr + nextLineStr;
                // A pps-or-kbps value of 3 leaves out the current attack flow line. In the full
                // block the peak line is always added after it.
                if (3 != log.getPpsOrKbps()) {
                    curAndLimit2Str = curAndLimit2Str + ReportAticUtil.getText("atic.analysis.report.attack.attackFlow")
                            + log.getCurrentDis() + nextLineStr;
                }
                curAndLimit2Str = curAndLimit2Str + ReportAnalysisUtil.getMaxPeakStr(log) + nextLineStr
                        + ReportAticUtil.getText("atic.report.integration.limitValue") + log.getLimitDis();
            } else {
                // In the short block the peak line is shown only in place of the attack flow line,
                // so exactly one of the two appears before the limit.
                if (3 != log.getPpsOrKbps()) {
                    curAndLimit2Str = curAndLimit2Str + ReportAticUtil.getText("atic.analysis.report.attack.attackFlow")
                            + log.getCurrentDis() + nextLineStr;
                } else {
                    curAndLimit2Str = curAndLimit2Str + ReportAnalysisUtil.getMaxPeakStr(log) + nextLineStr;
                }
                curAndLimit2Str = curAndLimit2Str + ReportAticUtil.getText("atic.report.integration.limitValue")
                        + log.getLimitDis();
            }
            log.setAttackCurAndLimit(curAndLimit2Str);
        }
        List<AttackExactLog> orderedList = null;
        if (sortList != null) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        // A page index and page size of 0 together ask for every row; the list returned is
        // dataList itself, not a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<AttackExactLog> list = new ArrayList<AttackExactLog>();
        // Page index counts from 1. For 25 rows and a page size of 10, page 2 gives start 10 and
        // end 20 (rows 10 to 19), and page 3 gives start 20 with end clamped to 25.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // A start index that is negative or past the end is moved to the last row. For example,
        // page 4 of 25 rows with size 10 gives start 30, which becomes 24, so only the last row is
        // returned. Page 0 with size 10 gives -10 and the same result.
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end index that is negative, not past the start, or beyond the list is clamped to the
        // list size, which keeps subList within bounds.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // With no rows the indexes above would be -1 and 0, so subList is skipped and the empty
        // list is returned. Rows are copied so that the result is not a view backed by dataList.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        } else {
            return list;
        }
    }

    /**
     * Counts every row prepared by prepareData, regardless of paging, for the engine to work out
     * the number of pages.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Reads four query conditions, fetches the detailed records for one attack log, and converts
     * each record into a row. It returns 0 on every path that completes.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // prepare report data
        List<JsonValueItem> jsonValueItem = null;
        // get attack log pkId
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackLogPkid");
        // Only the first value of each condition is used. A missing or non-numeric attack log id
        // or direction throws here, before the try block, and leaves dataList untouched.
        Long attackLogPkid = Long.parseLong(jsonValueItem.get(0).getValue());
        // get collector IP
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
        String collectorIp = String.valueOf(jsonValueItem.get(0).getValue());
        // get unit
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // The unit and direction conditions are hidden from the report's condition display after
        // their values are read.
        JsonValueObj objUnit = (JsonValueObj) queryCond.get("unit");
        if (null != objUnit) {
            objUnit.setShowInfo("false");
        }
        // get direction
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        int direction = Integer.parseInt(jsonValueItem.get(0).getValue());
        JsonValueObj objDirection = (JsonValueObj) queryCond.get("direction_combobox");
        if (null != objDirection) {
            objDirection.setShowInfo("false");
        }
        List<AttackExactLogForm> attackExactLogFormList = null;
        try {
            dataStatService = ReportAnalysisUtil.getDataStatService();
            // The user's language is passed to the service along with the log id, collector and
            // direction.
            Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
            String language = locale.getLanguage();
            attackExactLogFormList =
                    dataStatService.getAttackExactLog(attackLogPkid, collectorIp, language, direction);

            // A null result adds no rows; an empty list also returns 0 without adding any.
            if (null == attackExactLogFormList) {
                logger.info("AttackExactLogFormList is null !");
                return 0;
            }

            for (AttackExactLogForm form : attackExactLogFormList) {
                processExactLogItem(form, collectorIp, sessionId, direction, unit);
            }
        } catch (LegoCheckedException legoException) {
            this.dataList.clear(); // if occur except, dataList must be clear,otherwise the dataList will display
            // LegoCheckedException is passed on to the caller after the rows are cleared. Any
            // other exception is only logged, and prepareData then returns 0 with an empty list.
            throw legoException;
        } catch (Exception e) {
            this.dataList.clear(); // if occur except, dataList must be clear,otherwise the dataList will display
            // anyway;
            logger.error("AttackExactLogDataSet prepareData happened exception !" + e.getMessage());
        }
        return 0;
    }

    /**
     * Builds one row from a record and appends it to dataList. The steps read fields that earlier
     * steps copied or filled in, so the copy must come first.
     */
    private void processExactLogItem(AttackExactLogForm form, String collectorIp, long sessionId, int direction,
            String unit) {
        AttackExactLog log = new AttackExactLog();
        // Copies the matching properties from the record into the row. Later steps, and later
        // fetchData, read them from the row.
        AticUtil.copyProperties(form, log);

        // process source ip and zone ip
        processSrcIpAndZoneIp(form, log, sessionId, collectorIp);

        // process zone name
        processZoneName(form, log);
        // process displayed duration time
        log.setDisplayDuration(ReportAnalysisUtil.longTimeToHMS(log.getDuration()));
        // process displayed end time
        if (0 != form.getAttackStatus()) {
            // A non-zero attack status shows "-" as the end time; status 0 keeps the copied end
            // time.
            log.setDisEndTime("-");
        }
        // process attack type
        processAttackType(form, log);
        // process current and limit value unit display
        processUnit(form, log);
        // process the pcap file
        String contextPath = SystemUtil.getContextPath();
        // The pcap and flow-graph cells are HTML fragments: a link with an active icon, or a
        // greyed icon when the drill-down does not apply.
        String checkPcapFile = processPcapFile(contextPath, form, collectorIp, log);
        log.setCheckPcapFile(checkPcapFile);
        // process the flow graph
        String checkFlowGraph = processFlowGraph(contextPath, collectorIp, form, sessionId, direction, unit);
        log.setCheckFlowGraph(checkFlowGraph);
        // process single attack snap
        Map<String, JsonValueObj> reportQueryCond = processSingleAttackSnap(form, collectorIp, log, unit);
        // process the display source ip
        log.setSrcIp(AticUtil.htmlEncodeCore(log.getSrcIp()));
        // Until this point the source IP keeps its compressed, unencoded form. HTML-encoding
        // happens only here, after the snapshot conditions are built.
        log.setQueryCondtion(reportQueryCond);
        this.dataList.add(log);
    }

    /**
     * The status text is looked up by the status number as a string, so an unknown status gives
     * whatever the lookup map returns for a missing key.
     */
    private void processAttackType(AttackExactLogForm form, AttackExactLog log) {
        log.setAttackStatuStr(ReportAnalysisUtil.getExactLogAttackStatus().get(
                String.valueOf(form.getAttackStatus())));
        // Attack type values of 10 and above map to a built-in display name. Lower values are
        // turned into text by ReportAnalysisUtil from the zone, device IP, protocol and port.
        if (log.getAttackTypeValue() >= 10) {
            log.setAttackType(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(log.getAttackTypeValue())));
        } else {
            log.setAttackType(ReportAnalysisUtil.getCustomAttackTypeStr(form.getZoneId(), form.getDeviceIp(),
                    form.getProtocol(), form.getPort()));
        }
    }

    /**
     * Shows the zone description from the zone service, HTML-encoded. When no zone has that id, it
     * shows the unknown-zone text followed by the id.
     */
    private void processZoneName(AttackExactLogForm form, AttackExactLog log) {
        ZoneInfoForm zoneForm = ReportBisUtil.getZoneService().getById(form.getZoneId());
        if (null != zoneForm) {
            log.setZoneDesc(AticUtil.htmlEncodeCore(zoneForm.getZoneDesc()));
        } else {
            logger.info("the zone not exist,zoneId = " + form.getZoneId());
            log.setZoneDesc(ReportAticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
        }
    }

    /**
     * Rewrites the source IP list and zone IP into display form, and chooses between the top-N
     * source drill-down link and its greyed icon.
     */
    private void processSrcIpAndZoneIp(AttackExactLogForm form, AttackExactLog log, long sessionId, String collectorIp) {
        String contextPath = SystemUtil.getContextPath();
        // Greyed icon by default. It is replaced by a link only when source IPs and source flow
        // data are both present.
        String checkAttackSrcTopn =
                "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        if (!AticUtil.isNull(log.getSrcIp())) {
            // Turns a comma-separated list such as "a,b" into "A;B", where each part is compressed
            // by IPUtil4Atic. The last character is cut off, which removes the trailing ';'.
            String[] srcIpStr = log.getSrcIp().split(",");
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < srcIpStr.length; i++) {
                buf.append(IPUtil4Atic.compressIP(srcIpStr[i]));
                buf.append(';');
            }
            String srcIpCompress = buf.toString();
            srcIpCompress = srcIpCompress.substring(0, srcIpCompress.length() - 1);
            log.setSrcIp(srcIpCompress);
            // The link opens the attackSrcTopN report for this row's id and the current report
            // session. The collector IP is encoded for use inside the javascript: link.
            if (!AticUtil.isNull(log.getAttackSrcIpFlow())) {
                checkAttackSrcTopn =
                        "<a style='cursor:pointer' title=\""
                                + ReportAticUtil.getText("atic.analysis.exact.log.attackSrc.flowTopn")
                                + "\" href=\"javascript:window.open('"
                                + contextPath
                                + "/atic/ireport/dataDrill.do?reportId=attackSrcTopN&attackExactLogPkid="
                                + log.getId() + "&reportSessionId=" + sessionId + "&collectorIp="
                                + encodeLinkParam(collectorIp)
                                + "&dataDrillTitle=" + "&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\""
                                + contextPath
                                + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";
            }
        } else {
            log.setSrcIp("-");
        }
        log.setCheckAttackSrcTopn(checkAttackSrcTopn);

        // A zone IP of "0" together with business id 0 is shown as "-"; any other zone IP is shown
        // in compressed form.
        if (form.getZoneIp().equals("0") && 0 == form.getBizId()) {
            log.setDisZoneIp("-");
        } else {
            log.setDisZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
        }
    }

    /**
     * Stores display strings for the current and limit values, built by ReportAnalysisUtil from
     * the record.
     */
    private void processUnit(AttackExactLogForm form, AttackExactLog log) {
        String currentDis = ReportAnalysisUtil.getCurrentDis(form);
        String limitDis = ReportAnalysisUtil.getLimitDis(form);
        log.setCurrentDis(currentDis);
        log.setLimitDis(limitDis);
    }

    /**
     * Builds the query conditions that a single-attack snapshot report would use for this row,
     * keyed by condition name. Most entries repeat the same string three times in the JsonValueObj
     * constructor.
     */
    private Map<String, JsonValueObj> processSingleAttackSnap(AttackExactLogForm form,
            String collectorIp, AttackExactLog log, String unit) {
        // process single attack snap
        // deviceIp
        Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
        JsonValueObj deviceIpObj = new JsonValueObj(form.getDeviceIp(), form.getDeviceIp(), form.getDeviceIp());
        reportQueryCond.put("deviceIp", deviceIpObj);
        // deviceType
        int deviceType = 0;
        // A start time of 0 marks a session-clean record and gives device type 1; otherwise device
        // type is 0.
        if (0 == log.getStartTimeAttack()) {
            deviceType = 1; // session clean
        }
        JsonValueObj deviceTypeObj =
                new JsonValueObj(String.valueOf(deviceType), String.valueOf(deviceType), String.valueOf(deviceType));
        reportQueryCond.put("deviceType", deviceTypeObj);
        // zone_combobox
        JsonValueObj zoneComboboxObj =
                new JsonValueObj(form.getZoneId().toString(), form.getZoneId().toString(), form.getZoneId().toString());
        reportQueryCond.put("zone_combobox", zoneComboboxObj);
        // bis_combobox
        JsonValueObj bisObj =
                new JsonValueObj(form.getBizId().toString(), form.getBizId().toString(), form.getBizId().toString());
        reportQueryCond.put("bis_combobox", bisObj);
        // zone_ip
        JsonValueObj zoneIpObj =
                new JsonValueObj(form.getZoneIp(), form.getZoneIp(), form.getZoneIp());
        reportQueryCond.put("zone_ip", zoneIpObj);
        // attackType
        JsonValueObj attackTypeObj =
                new JsonValueObj(form.getAttackTypeValue().toString(), form.getAttackTypeValue().toString(),
                        form.getAttackTypeValue().toString());
        reportQueryCond.put("attackType", attackTypeObj);
        // protocol
        JsonValueObj protocolObj =
                new JsonValueObj(form.getProtocol().toString(), form.getProtocol().toString(), form.getProtocol()
                        .toString());
        reportQueryCond.put("protocol", protocolObj);
        // port
        JsonValueObj portObj =
                new JsonValueObj(form.getPort().toString(), form.getPort().toString(), form.getPort().toString());
        reportQueryCond.put("port", portObj);
        // collectorIp
        JsonValueObj collectorIpObj = new JsonValueObj(collectorIp, collectorIp, collectorIp);
        reportQueryCond.put("collectorIp", collectorIpObj);
        // startTime
        JsonValueObj startTimeObj =
                new JsonValueObj(log.getStartTimeAttack().toString(), log.getStartTimeAttack().toString(),
                        AticUtil.convertTimeLong(log.getStartTimeAttack()));
        // endTime
        JsonValueObj endTimeObj =
                new JsonValueObj(log.getEndTime().toString(), log.getEndTime().toString(),
                        AticUtil.convertTimeLong(log.getEndTime()));
        // For the two time conditions the third constructor argument is a converted time string
        // instead of the raw number.
        reportQueryCond.put("startTime", startTimeObj);
        reportQueryCond.put("endTime", endTimeObj);
        // switchOption
        String switchOpttionVaule = "1";
        // Unit "1" maps to switch option "2", and any other unit maps to "1"; processFlowGraph
        // uses the same mapping.
        if (unit.equals("1")) {
            switchOpttionVaule = "2";
        }
        JsonValueObj switchOptionObj =
                new JsonValueObj(switchOpttionVaule, switchOpttionVaule, switchOpttionVaule);
        reportQueryCond.put("switchOption", switchOptionObj);
        return reportQueryCond;
    }

    /**
     * Returns the pcap cell: a link to the pcap file list, or a greyed icon when the device is
     * unknown or the attack type is in the discard-related set.
     */
    private String processPcapFile(String contextPath, AttackExactLogForm form, String collectorIp, AttackExactLog log) {
        String checkPcapFile = "";
        AticDevice ne =
                ServiceContext.getInstance().getService("aticDeviceService",
                        IAticDeviceService.class).getDeviceByIp(form.getDeviceIp());
        // The instanceof test also sends a null lookup result, meaning no device with that IP, to
        // the greyed-icon branch.
        if (ne instanceof AticDevice) {
            if (AnalysisConstants.getAllDiscardRelateAttackType().contains(log.getAttackTypeValue())) {
                checkPcapFile =
                        "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
            } else {
                AticDevice firewall = ne;
                Long devId = firewall.getMoId();
                String zoneIpTemp = log.getZoneIp();
                // An IPv6 zone IP is expanded to its full form before it is put into the link.
                // IPv4 addresses are passed on as they are.
                if (IPUtil.isIpv6(zoneIpTemp)) {
                    zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
                }
                // The link carries the alert start time, end time, device id, attack type, device
                // type, zone, protocol, zone IP and port. Only the collector IP goes through
                // encodeLinkParam.
                checkPcapFile =
                        "<a style='cursor:pointer' title=\""
                                + ReportAticUtil.getText("atic.analysis.exact.log.pcapfile")
                                + "\" href=\"javascript:window.open('" + contextPath
                                + "/atic/business/listPcapFileFromReport.do?startTime="
                                + log.getStartTimeAlert()
                                + "&collectorIp="
                                + encodeLinkParam(collectorIp)
                                + "&endTime="
                                + log.getEndTime()
                                + "&deviceId="
                                + devId
                                + "&attackType="
                                + log.getAttackTypeValue()
                                + "&deviceType="
                                + log.getDeviceType()
                                + "&zoneId="
                                + log.getZoneId()
                                + "&protocolValue="
                                + log.getProtocol() + "&zoneIp4Report=" + zoneIpTemp + "&portValue=" + log.getPort()
                                + "&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\"" + contextPath
                                + "/vsm/atic/resource/skins/images/pcapfile.gif\" /> </a>";
            }
        } else { // the device which the attack exists is not existed
            checkPcapFile = "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
        }
        return checkPcapFile;
    }

    /**
     * Returns the flow-graph cell. The parameter named log is the record, not the row, so every
     * value in the link comes from the record as fetched.
     */
    private String processFlowGraph(String contextPath, String collectorIp, AttackExactLogForm log,
            long sessionId, int direction, String unit) {
        String checkFlowGraph = "";
        // The IPS variant of the drill-down report is used only when the report type is "ips" (in
        // any case) and the IPS report flag is set.
        String reportIdURL = "singleAttackExactFlow";
        // report access type is ips report
        if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())
                && AnalysisConstants.getInstance().getReportTypeIpsReport()) {
            reportIdURL = "singleAttackExactFlowIpsReport";
        }

        // not session clean
        if (null != log.getStartTimeAttack() && log.getStartTimeAttack() > 0) {
            // Records with a null or non-positive attack start time get the greyed icon instead of
            // a link.
            String zoneIpTemp = log.getZoneIp();
            if (IPUtil.isIpv6(zoneIpTemp)) {
                zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
            }
            int switchOption = 1;
            if (unit.equals("1")) {
                switchOption = 2;
            }
            // The link passes the same values the snapshot conditions hold, plus the direction and
            // the report session id.
            checkFlowGraph =
                    "<a style='cursor:pointer' title=\""
                            + ReportAticUtil.getText("atic.analysis.exact.log.attack.detail")
                            + "\" href=\"javascript:window.open('" + contextPath
                            + "/atic/ireport/dataDrill.do?reportId=" + reportIdURL + "&switchOption="
                            + switchOption + "&deviceIp=" + log.getDeviceIp() + "&deviceType="
                            + log.getDeviceType() + "&zone_combobox=" + log.getZoneId() + "&bis_combobox="
                            + log.getBizId() + "&zone_ip=" + zoneIpTemp + "&startTime="
                            + log.getStartTimeAttack() + "&endTime=" + log.getEndTime()
                            + "&collectorIp=" + encodeLinkParam(collectorIp) + "&attackType=" + log.getAttackTypeValue()
                            + "&protocol=" + log.getProtocol() + "&direction_combobox=" + direction
                            + "&port=" + log.getPort() + "&reportSessionId=" + sessionId + "&dataDrillTitle="
                            + "&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\"" + contextPath
                            + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";
        } else {
            // session clean
            checkFlowGraph =
                    "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        }
        return checkFlowGraph;
    }

    /**
     * encode a query parameter value for a link whose target is a javascript: URL; the browser
     * percent-decodes such a URL once before running it, so the value is encoded twice
     * 
     * @param value : parameter value
     * @return encoded parameter value
     */
    private String encodeLinkParam(String value) {
        // A null value gives an empty parameter instead of the text "null".
        if (null == value) {
            return "";
        }
        try {
            // Encoding twice turns a space into "+" and then "%2B", and a ':' into "%3A" and then
            // "%253A". After the browser's one decoding pass, the link receives the value encoded
            // once.
            return URLEncoder.encode(URLEncoder.encode(value, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is not supported, the error is logged and an empty parameter is returned
            // instead of throwing.
            logger.error("AttackExactLogDataSet encode link parameter failed !" + e.getMessage());
            return "";
        }
    }

}
