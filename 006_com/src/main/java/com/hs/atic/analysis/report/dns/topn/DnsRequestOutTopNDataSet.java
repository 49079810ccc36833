/*
 * Builds the rows and trend-graph points for a DNS TopN report. prepareData turns the report query
 * map into a DataStatConditionForm, checks device and zone authority, and asks one or more
 * collectors through IDataStatService for TopN candidates. It merges and dedupes those candidates,
 * then queries one trend graph per candidate and pads missing time slots with zero rows. From the
 * graph points it derives the table rows kept in dataList, cut to topn, and saves only the graph
 * points that match those rows. fetchData and getAllCount read dataList afterwards, so they only
 * show data once prepareData has run. getConditionForm sets isDNSType and isCurrentTopn, and the
 * later steps read both to decide the row keys and how rows are aggregated.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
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
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * A report data source whose instance state carries over from prepareData to the later fetchData
 * and getAllCount calls, so one instance holds the result of the last prepareData run.
 */
public class DnsRequestOutTopNDataSet extends IJavaDataSource {

    /**
     * 日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Table rows for the report. prepareData and processFinalData replace this list, the error
     * paths clear it, and fetchData, getAllCount and processTopnData4Graph read it.
     */
    private List<DnsTopN> dataList = new ArrayList<>();

    /**
     * Nothing in this class assigns this field, so prepareData returns 0 on every path that does
     * not throw.
     */
    private int success = 0;

    /**
     * When true, DNS rows are keyed by name plus request type instead of name alone.
     * getConditionForm sets it to true when at least one non-empty dnsType value is selected.
     */
    private boolean isDNSType = false;

    // 是否In方向
    private boolean isIn = false;

    // 报表类型
    private int reportType = 1;

    // 是否源IP
    private Boolean isSrcIp = false;

    /**
     * Replaces the query's topnType in getConditionForm when isInteReport is "true" and this value
     * is not null according to AticUtil.isNull.
     */
    private String topnType4InteReport = "9";

    /**
     * Set from ReportAnalysisUtil.getDataStatService() right before each batch of remote queries,
     * then used for getDnsTopN and getDnsGraph.
     */
    private IDataStatService dataStatService;

    /**
     * Chosen in getConditionForm from the type_combobox value (or forced by isInteReport). When
     * true, processFinalData averages each key's points; otherwise it keeps the newest point.
     */
    private boolean isCurrentTopn;

    /**
     * Sorts the given list in place by the named bean property and returns that same list, not a
     * copy. sortType must be non-null; any value other than "DESC" gives ascending order.
     */
    public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList, String sortField, String sortType) {
        Comparator<DnsTopN> comparator = new BeanComparator(sortField);
        // The reversed comparator flips the property's natural order, so "DESC" puts the largest
        // value first.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Returns the rows for one page of dataList. When sortList is given, dataList itself is
     * reordered, so that order remains for later calls. Pages are 1-based: 23 rows with pageIndex
     * 3 and pageSize 10 gives start 20 and end 30, and end is clamped to 23, so rows 20 to 22 come
     * back.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<DnsTopN> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            // Sorting works on dataList itself, so orderedList and dataList are the same object
            // here.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        // Both values zero means no paging, and the whole list is returned as is, not copied.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<DnsTopN> list = new ArrayList<DnsTopN>();
        // The start index is derived from the 1-based page: for pageIndex 2 and pageSize 10, start
        // is (2-1)*10 = 10.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // An out-of-range start falls back to the last row. With 23 rows, pageIndex 5 and pageSize
        // 10 give start 40, which becomes 22, so only the last row is returned. A pageIndex of 0
        // gives a negative start and the same fallback.
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        // The end index is exclusive, so page 2 of size 10 ends at 20.
        int endIndex = (int) (pageIndex * pageSize);
        // The end is clamped to the list size when it overflows, goes negative or does not lie
        // past start. This keeps subList within bounds after the start fallback above.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // For an empty list the start fallback gives -1, which subList would reject, so an empty
        // list returns an empty page here.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        } else {
            return list;
        }
    }

    /**
     * Reports the number of rows the last prepareData produced. It is 0 before any run and after a
     * failed run, because the error paths clear dataList.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Runs the full pipeline: TopN candidates, dedupe by key, a trend graph per candidate,
     * per-group merging, zero-fill of time slots, conversion to DnsGraph, table rows, graph
     * filtering and save. LegoCheckedException is rethrown after the state is cleared; any other
     * exception is logged and swallowed, and in every non-throwing case the method returns 0.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        Map<String, List<DnsTopNForm>> allCollectorDnsTopNForm = null;
        try {
            // A fresh list means rows from an earlier run never show if this run stops early.
            dataList = new ArrayList<DnsTopN>();

            // This call must come first. It fills the form and sets isDNSType and isCurrentTopn,
            // which every later step reads.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 查看设备权限
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                // A failed permission or zone check returns early with dataList empty and saved
                // data untouched.
                return success;
            }

            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return success;
            }

            // A session is present but no zone is allowed, so there is nothing to query and
            // dataList stays empty.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return success;
            }

            // A positive device id targets one device and its collector. Any other id, including
            // -2, goes through the multi-device lookup.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorDnsTopNForm = getSingleDeviceData(datastatConditionForm);
            } else {
                // The logged-in user id is passed along so the device lookup is limited to that
                // user.
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                allCollectorDnsTopNForm = getMultiDeviceData(currentLogUserId, datastatConditionForm);
            }
            // Only the single-device path can yield null, namely when getDnsTopN itself returns
            // null. The multi-device path always returns a map, possibly empty.
            if (allCollectorDnsTopNForm == null) {
                logger.info("Map is null, no data !");
                return success;
            }
            List<DnsTopNForm> dnsTopNFormList = null;
            // A device id of -2 merges data by defend group; all other ids flatten every
            // collector's results together.
            if (-2 == datastatConditionForm.getDeviceId()) {
                dnsTopNFormList = getAllDetectTopNForm(allCollectorDnsTopNForm, datastatConditionForm.getTopn(),
                        datastatConditionForm.getAttackType());
            } else {
                // Both this branch and the defend-group branch sort candidates by pps in
                // descending order and keep at most 2 × topn of them.
                dnsTopNFormList = getTopNForm(allCollectorDnsTopNForm, datastatConditionForm.getTopn(),
                        datastatConditionForm.getAttackType());
            }

            // Keeps only the first candidate for each key. Because the list is already sorted by
            // pps in descending order, that first one is the busiest, and each key then triggers
            // only one graph query.
            dnsTopNFormList = processSameDnsName(dnsTopNFormList, datastatConditionForm.getAttackType());

            // 根据topN再去查一次走势图
            Map<String, List<DnsGraphForm>> allCollectorDnsGraphForm = null;
            // One graph query is made per remaining candidate, so the number of remote calls grows
            // with the candidate count, which is at most 2 × topn.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorDnsGraphForm = getSingleDeviceData(datastatConditionForm, dnsTopNFormList);
            } else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                allCollectorDnsGraphForm = getMultiDeviceData(currentLogUserId, datastatConditionForm, dnsTopNFormList);
            }

            // 合并防护组报文
            List<DnsGraphForm> dnsGraphFormList = null;
            // Graph points get the same grouping as the TopN step. After this the list is padded
            // with zero points, converted to DnsGraph, turned into table rows, filtered to those
            // rows, and saved under the form's topnType and isSrcIp.
            if (-2 == datastatConditionForm.getDeviceId()) {
                dnsGraphFormList = getAllDetectTopNForm4Graph(allCollectorDnsGraphForm, datastatConditionForm.getAttackType());
            } else {
                // In the plain case, points with the same key and time from different collectors
                // are summed.
                dnsGraphFormList = getTopNForm(allCollectorDnsGraphForm, datastatConditionForm.getAttackType());
            }

            // 补全所有的时间
            dnsGraphFormList = getallTimeData(dnsGraphFormList, datastatConditionForm.getStartTime(),
                    datastatConditionForm.getEndTime(), datastatConditionForm.getAttackType());

            // 最后的走势图数据
            List<DnsGraph> returnDataList = processFinalData4Grahp(dnsGraphFormList, datastatConditionForm);

            // 最后的TopN表列表数据
            processFinalData(returnDataList, datastatConditionForm);

            // 处理TopN数据,使得走势图展示的数据和Topn数据一致
            List<DnsGraph> topnGraphDataList = processTopnData4Graph(returnDataList, datastatConditionForm.getAttackType());

            // 保存查询结果数据
            ReportAnalysisUtil.processSaveDataToStaticData(topnGraphDataList, sessionId, datastatConditionForm.getTopnType(),
                    isSrcIp);

        } catch (LegoCheckedException legoException) {
            // Clearing dataList and deleting the saved result mean a failed run leaves no partial
            // rows or stale graph data behind. The exception then reaches the caller.
            dataList.clear();
            ReportAnalysisUtil.processDeleteDataToStaticData(sessionId, datastatConditionForm.getTopnType(), isSrcIp);
            throw legoException;
        } catch (Exception e) {
            // Any other failure, including a NumberFormatException from parsing the query, is only
            // logged. The method then returns 0 with dataList empty.
            dataList.clear();
            ReportAnalysisUtil.processDeleteDataToStaticData(sessionId, datastatConditionForm.getTopnType(), isSrcIp);
            logger.error("DnsTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return success;
    }

    /**
     * 只保留与TopN列表对应的走势图数据，使Graph和Table展示的数据一致
     */
    private List<DnsGraph> processTopnData4Graph(List<DnsGraph> returnDataList, int statType) {
        // Walks dataList in order and, for each table row, appends every graph point with the same
        // key. The output is therefore grouped by table row in pps order, and points whose key
        // matches no table row are dropped. Each comparison scans the whole graph list, so the
        // cost is rows × points.
        List<DnsGraph> dnsGraphList = new ArrayList<DnsGraph>();
        for (DnsTopN dnsTopN : dataList) {
            String dnsOrRequestType = "";
            // statType 0 means DNS-name statistics, and any other value means source-IP
            // statistics. The same switch is used throughout this class.
            if (0 == statType) {
                if (!isDNSType) {
                    dnsOrRequestType = dnsTopN.getBeforeEncodeDnsName();
                } else {
                    dnsOrRequestType = dnsTopN.getBeforeEncodeDnsName() + dnsTopN.getRequestType();
                }
            } else {
                // Table source IPs and graph display IPs have both passed through
                // IPUtil4Atic.compressIP, so they are compared in compressed form.
                dnsOrRequestType = dnsTopN.getSrcIp();
            }
            // 将走势图数据与列表一一对应
            for (DnsGraph temp : returnDataList) {
                String dnsOrRequestTypeGraph = "";
                if (0 == statType) {
                    if (!isDNSType) {
                        dnsOrRequestTypeGraph = temp.getDnsName();
                    } else {
                        dnsOrRequestTypeGraph = temp.getDnsName() + temp.getRequestType();
                    }
                } else {
                    dnsOrRequestTypeGraph = temp.getDisSrcIp();
                }
                // Only exact string equality counts. The graph key is built from the same fields
                // as the table key, so the two lists line up.
                if (dnsOrRequestTypeGraph.equals(dnsOrRequestType)) {
                    dnsGraphList.add(temp);
                }
            }
        }
        return dnsGraphList;
    }

    /**
     * 处理相同的数据
     */
    private List<DnsTopNForm> processSameDnsName(List<DnsTopNForm> tempDnsTopNFormList, int statType) {
        // Removes later entries whose key was already seen and keeps the order of first
        // appearance. For keys A, B, A, C the result is A, B, C, keeping the first A. With
        // isDNSType the key is name and request type joined without a separator, and List.contains
        // makes the check linear per entry.
        List<DnsTopNForm> dnsTopNFormList = new ArrayList<DnsTopNForm>();
        List<String> checkDnsName = new ArrayList<String>();
        for (DnsTopNForm tempDnsTopNForm : tempDnsTopNFormList) {
            String dnsOrRequestType = "";
            if (0 == statType) {
                if (!isDNSType) {
                    dnsOrRequestType = tempDnsTopNForm.getDnsName();
                } else {
                    // The name and request type are joined with no separator in this key, unlike
                    // the "-" used in the graph helpers.
                    dnsOrRequestType = tempDnsTopNForm.getDnsName() + tempDnsTopNForm.getRequestType();
                }
            } else {
                dnsOrRequestType = tempDnsTopNForm.getSrcIp();
            }

            // A repeated key is skipped, so only the first and highest-pps entry for it is queried
            // later.
            if (checkDnsName.contains(dnsOrRequestType)) {
                continue;
            } else {
                checkDnsName.add(dnsOrRequestType);
                dnsTopNFormList.add(tempDnsTopNForm);
            }
        }
        return dnsTopNFormList;
    }

    /**
     * 单设备图形走势数据获取
     */
    private Map<String, List<DnsGraphForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm,
            List<DnsTopNForm> dnsTopNFormList) {
        // Graph overload for one device. It resolves the device and its collector the same way the
        // TopN overload does, but it does not check whether the collector is offline. It then
        // calls getDnsGraph once per candidate and merges the results by map key. Error code
        // 570502 means a missing device or device IP, and 570512 means a missing collector.
        Map<String, List<DnsGraphForm>> allCollectorDnsGraphForm = new HashMap<String, List<DnsGraphForm>>();
        // 设备Moid
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        } else {
            // 设备IP地址
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            // 根据deviceId找到collectorId
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // The collector is found through the device's mo id, not through the id in the form.
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewallId = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            } else {
                CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
                if (null == collectorInfo) {
                    logger.error("no collector exist,collectorId = " + collectorId);
                    throw new LegoCheckedException(570512L);
                }
                // The shared service reference is refreshed before the per-candidate loop.
                dataStatService = ReportAnalysisUtil.getDataStatService();
                for (int i = 0; i < dnsTopNFormList.size(); i++) {
                    Map<String, List<DnsGraphForm>> tempMap = new HashMap<String, List<DnsGraphForm>>();
                    try {
                        // Each call asks for one candidate's trend only. A failed call is logged
                        // and leaves tempMap empty, so that candidate simply has no points.
                        tempMap = dataStatService.getDnsGraph(datastatConditionForm, dnsTopNFormList.get(i),
                                collectorInfo.getIpAddress());
                    } catch (Exception e) {
                        logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                                + e.getMessage());
                    }
                    // 将每次查找结果tempMap合并起来，形成最终的结果，唯一的不同是每次的查找只查找一个DNS name的信息
                    for (Map.Entry<String, List<DnsGraphForm>> entryTemp : tempMap.entrySet()) {
                        // When a key is already present, this result's points are appended to the
                        // stored list. The first list for a key is stored as returned and grows as
                        // later results are added.
                        if (allCollectorDnsGraphForm.containsKey(entryTemp.getKey())) {
                            allCollectorDnsGraphForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                            continue;
                        }
                        allCollectorDnsGraphForm.put(entryTemp.getKey(), entryTemp.getValue());
                    }
                }
                return allCollectorDnsGraphForm;
            }
        }
    }

    /**
     * 组网TopN图形走势
     */
    private Map<String, List<DnsGraphForm>> getMultiDeviceData(Long currentLogUserId, DataStatConditionForm datastatConditionForm,
            List<DnsTopNForm> dnsTopNFormList) {
        // Graph overload for several devices. It maps each resolvable collector's IP to its
        // devices, then hands the querying to processAllCollectorDnsGraphFormData. Collectors that
        // getCollectorInfo cannot find are left out.
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,
                currentLogUserId);
        // Groups the permitted devices by collector id, so each collector is queried once for its
        // own devices.
        Map<Long, List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);

        // 用于区分不同采集器对应的不同设备
        Map<String, List<AticDevice>> colDevMap = new HashMap<String, List<AticDevice>>();
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null != collector) {
                String collectorIp = collector.getIpAddress();
                // The collector IP is the map key here, and it is also the address passed to
                // getDnsGraph later.
                colDevMap.put(collectorIp, entry.getValue());
                // The device IP list filled in this loop is rebuilt per collector in
                // processAllCollectorDnsGraphFormData before each query.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    // 设备IP地址列表
                    if (null == datastatConditionForm.getDeviceIpList()) {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
            }
        }
        // The form, the candidates and the collector-to-device map are passed on. All remote calls
        // happen in processAllCollectorDnsGraphFormData.
        return processAllCollectorDnsGraphFormData(datastatConditionForm, dnsTopNFormList, colDevMap);
    }

    /**
     * 合并所有采集器上查询出来的数据
     */
    private Map<String, List<DnsGraphForm>> processAllCollectorDnsGraphFormData(DataStatConditionForm datastatConditionForm,
            List<DnsTopNForm> dnsTopNFormList, Map<String, List<AticDevice>> colDevMap) {
        // Queries every pair of candidate and collector. For example, 3 candidates and 2
        // collectors make 6 getDnsGraph calls. The points are merged under the keys the service
        // returns, which the defend-group step later looks up by formatted device IP.
        Map<String, List<DnsGraphForm>> allCollectorDnsGraphForm = new HashMap<String, List<DnsGraphForm>>();
        // The service reference is shared with the TopN queries and is fetched again here.
        dataStatService = ReportAnalysisUtil.getDataStatService();
        for (int i = 0; i < dnsTopNFormList.size(); i++) {
            for (Map.Entry<String, List<AticDevice>> entry : colDevMap.entrySet()) {
                List<AticDevice> listFirewall = colDevMap.get(entry.getKey());
                // The form is shared by all calls, so its device IP list must be rebuilt for each
                // collector. Otherwise one collector would be asked about another collector's
                // devices.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : listFirewall) {
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
                Map<String, List<DnsGraphForm>> tempMap = new HashMap<String, List<DnsGraphForm>>();
                try {
                    // A failed call is logged and leaves tempMap empty, so only that
                    // candidate-and-collector pair is missing from the graph.
                    tempMap = dataStatService.getDnsGraph(datastatConditionForm, dnsTopNFormList.get(i), entry.getKey());
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". "
                            + e.getMessage());
                }
                // 将每次查找结果tempMap合并起来，形成最终的结果，唯一的不同是每次的查找只查找一个DNS name的信息
                for (Map.Entry<String, List<DnsGraphForm>> entryTemp : tempMap.entrySet()) {
                    // Points from several calls under the same key are appended into one list.
                    if (allCollectorDnsGraphForm.containsKey(entryTemp.getKey())) {
                        allCollectorDnsGraphForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                        continue;
                    }
                    allCollectorDnsGraphForm.put(entryTemp.getKey(), entryTemp.getValue());
                }
            }
        }
        return allCollectorDnsGraphForm;
    }

    /**
     * 将检测组防护设备合并，TopN走势图
     */
    private List<DnsGraphForm> getAllDetectTopNForm4Graph(Map<String, List<DnsGraphForm>> inputMap, int type) {
        // Graph version of the defend-group merge. Each group's member devices are found by
        // formatted IP in inputMap, merged under the group's detect mode, then all groups and the
        // ungrouped devices are combined. inputMap is modified: every claimed entry is removed
        // from it.
        List<DnsGraphForm> distinctForm = new ArrayList<DnsGraphForm>();
        // 从数据库中获取防护组
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        // 分组的防护设备列表
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<DnsGraphForm> listForm = new ArrayList<DnsGraphForm>();
            // A group with a null or empty device string contributes nothing. Its devices, if
            // present in inputMap, are later treated as ungrouped.
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                String[] devIds = dgForm.getDevices().split(",");
                // 遍历防护组内的每个设备，收集设备的数据
                for (String devId : devIds) {
                    // Each comma-separated entry is parsed as a device mo id, and ids that do not
                    // resolve to a device are skipped.
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall) {
                        String devIp = firewall.getIpAddress();
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp)) {
                            listForm.addAll(inputMap.get(devIp));
                            // Removing the entry makes each device count once. A device listed in
                            // two groups goes to the first group, and it is not added again as
                            // ungrouped.
                            inputMap.remove(devIp);
                        }
                    }
                }
                // 处理防护组方案的TOPN数据
                if (!listForm.isEmpty()) {
                    // Points inside the group are merged by its detect mode: 0 keeps the higher
                    // pps of matching points, 1 sums them.
                    distinctForm.addAll(getDistinctForm4Graph(listForm, dgForm.getDetectMode(), type));
                }
            }
        }
        // 加入不属于任何防护组的设备数据
        for (Map.Entry<String, List<DnsGraphForm>> entry : inputMap.entrySet()) {
            // Ungrouped devices are added as they are. Afterwards the whole list is merged once
            // more in sum mode, so points sharing a key and time across groups are added together.
            distinctForm.addAll(entry.getValue());
        }
        // 防护组替换的时候，要过滤掉重复的数据
        distinctForm = getDistinctForm4Graph(distinctForm, 1, type);
        // The returned list has at most one point per key and time, unless a group's detect mode
        // was neither 0 nor 1.
        return distinctForm;
    }

    /**
     * 合并走势图中的重复数据
     */
    private List<DnsGraphForm> getDistinctForm4Graph(List<DnsGraphForm> allForm, int detectMode, int type) {
        // Merges points in place that share a key and a time. With type 0 the key is the DNS name,
        // plus the request type when isDNSType is set; otherwise it is the source IP. For example,
        // in sum mode, rows A@t 10 pps, B@t 4 and A@t 5 become A@t 15 and B@t 4. The quadratic
        // scan suits the short candidate lists.
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                // The inner loop walks down from the end of the list. Removing index j therefore
                // never shifts an index the loop has yet to visit, and row i stays in place.
                if (0 == type) {
                    // 域名查询
                    if (allForm.get(i).getDnsName().equals(allForm.get(j).getDnsName())) {
                        // With request types selected, the same name with different types stays as
                        // separate series.
                        if (isDNSType) {
                            if (allForm.get(i).getRequestType().equals(allForm.get(j).getRequestType())) {
                                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())) {
                                    dealWithSame4Graph(allForm, detectMode, i, j);
                                }
                            }
                        } else {
                            if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())) {
                                dealWithSame4Graph(allForm, detectMode, i, j);
                            }
                        }
                        
                    }
                } else {
                    // 源IP查询
                    if (allForm.get(i).getSrcIp().equals(allForm.get(j).getSrcIp())) {
                        if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())) {
                            dealWithSame4Graph(allForm, detectMode, i, j);
                        }
                        
                    }
                }

            }
        }
        return allForm;
    }

    /**
     * 处理相同的组网合并方式：0取较大值，1累加
     */
    private void dealWithSame4Graph(List<DnsGraphForm> allForm, int detectMode, int i, int j) {
        // Merges row j into row i and removes j. Mode 0 keeps the pps and kbps of the row with the
        // higher pps, and on a tie row j's values are used; kbps follows that choice and is not
        // compared on its own. Mode 1 sums both values. Any other mode leaves both rows in place.
        if (detectMode == 0) {
            if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
                allForm.get(i).setPps(allForm.get(i).getPps());
                allForm.get(i).setKbps(allForm.get(i).getKbps());
            } else {
                allForm.get(i).setPps(allForm.get(j).getPps());
                allForm.get(i).setKbps(allForm.get(j).getKbps());
            }
            // Removing j after the merge is what the calling loop expects when it steps j
            // downward.
            allForm.remove(j);
        } else if (detectMode == 1) {
            // In sum mode, pps 10 and 5 give 15, and kbps is added the same way.
            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
            allForm.remove(j);
        }
    }

    /**
     * 普通方案合并TopN走势图
     */
    private List<DnsGraphForm> getTopNForm(Map<String, List<DnsGraphForm>> inputMap, int type) {
        // Plain graph merge: all collectors' points are flattened, then points with the same key
        // and time are summed.
        List<DnsGraphForm> formList = new ArrayList<DnsGraphForm>();
        for (Map.Entry<String, List<DnsGraphForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }
        // 过滤掉重复的数据
        formList = getDistinctForm4Graph(formList, 1, type);
        // The same list object that getDistinctForm4Graph changed in place is returned.
        return formList;
    }

    /**
     * 填补走势图中缺失的时间点
     */
    private List<DnsGraphForm> getallTimeData(List<DnsGraphForm> dnsGraphFormList, long startTime, long endTime, int statType) {
        // The adjusted start time is used only to choose the slot width. The slots themselves run
        // from the earliest to the latest point in the data.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        // The slot width is in the same unit as the points' dateTime values, which are later
        // multiplied by 1000 for the graph.
        long timeSlot = getTimeSlot(startTime, endTime);

        List<String> dnsNameList = new ArrayList<String>();
        List<String> srcIpList = new ArrayList<String>();
        // These stay 0 for an empty list. That gives a single slot at 0 with no keys, so nothing
        // is added.
        Long minTime = 0l;
        Long maxTime = 0l;
        for (int i = 0; i < dnsGraphFormList.size(); i++) {
            DnsGraphForm form = dnsGraphFormList.get(i);
            // The first point sets both bounds, and later points only widen them.
            if (i == 0) {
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

            // 获取所有不同的DNS name
            getNameOrIpList(form, statType, dnsNameList, srcIpList);
        }
        // 获取所有不同的时间
        Map<Long, List<DnsGraphForm>> map = getMapData4LogTime(minTime, maxTime, timeSlot, dnsGraphFormList);
        // The slot map is fully built before any zero point is appended, so the appended points
        // never show up in a slot's lookup list. Iteration order over the HashMap is unspecified,
        // so the appended points come in no fixed time order.
        for (Map.Entry<Long, List<DnsGraphForm>> entry : map.entrySet()) {
            if (statType == 0) {
                // For example, with slots 1000, 1300 and 1600 and key X having a point only at
                // 1000, zero points for X are added at 1300 and 1600.
                getGraphByDnsName(dnsNameList, entry, dnsGraphFormList);
            } else {
                getGraphBySrcIp(srcIpList, entry, dnsGraphFormList);
            }
        }

        // The input list is returned with the zero points appended after the original points.
        return dnsGraphFormList;
    }

    /**
     * Adds the point's source IP, or its DNS key, to the matching distinct-key list if it is not
     * already there. The check is linear.
     */
    private void getNameOrIpList(DnsGraphForm form, int statType, List<String> dnsNameList, List<String> srcIpList) {
        boolean hasData;
        // Any statType other than 0 collects source IPs; DNS names are handled by processDnsName.
        if (statType != 0) {
            hasData = false;
            for (int j = 0; j < srcIpList.size(); j++) {
                if (form.getSrcIp().equals(srcIpList.get(j))) {
                    hasData = true;
                    break;
                }
            }
            if (!hasData) {
                srcIpList.add(form.getSrcIp());
            }
        } else {
            processDnsName(form, dnsNameList);
        }
    }

    /**
     * Adds the point's DNS key to the list if it is new. With isDNSType the key is "name-type"
     * joined by a hyphen, so getGraphByDnsName can split it back later.
     */
    private void processDnsName(DnsGraphForm form, List<String> dnsNameList) {
        boolean hasData;
        hasData = false;
        for (int j = 0; j < dnsNameList.size(); j++) {
            if (isDNSType) {
                // The key must be built exactly as getGraphByDnsName builds it, or every slot
                // would get duplicate zero points.
                if ((form.getDnsName() + "-" + form.getRequestType()).equals(dnsNameList.get(j))) {
                    hasData = true;
                    break;
                }
            } else {
                if (form.getDnsName().equals(dnsNameList.get(j))) {
                    hasData = true;
                    break;
                }
            }
        }
        if (!hasData) {
            if (isDNSType) {
                dnsNameList.add(form.getDnsName() + "-" + form.getRequestType());
            } else {
                dnsNameList.add(form.getDnsName());
            }
        }
    }

    /**
     * For one time slot, adds a point with 0 pps and 0 kbps for each DNS key that has no point in
     * that slot. Points are matched on the full key, so existing values are never changed.
     */
    private void getGraphByDnsName(List<String> dnsNameList, Map.Entry<Long, List<DnsGraphForm>> entry,
            List<DnsGraphForm> dnsGraphFormList) {
        for (int i = 0; i < dnsNameList.size(); i++) {
            boolean hasData = false;
            for (DnsGraphForm form : entry.getValue()) {
                if (isDNSType) {
                    if ((form.getDnsName() + "-" + form.getRequestType()).equals(dnsNameList.get(i))) {
                        hasData = true;
                        break;
                    }
                } else {
                    if (form.getDnsName().equals(dnsNameList.get(i))) {
                        hasData = true;
                        break;
                    }
                }
            }
            // A new zero point gets the slot's time, so the series for this key has no gap at that
            // time.
            if (!hasData) {
                DnsGraphForm form = new DnsGraphForm();
                form.setDateTime(entry.getKey());
                if (isDNSType) {
                    // 域名本身可能含有"-"，按最后一个"-"拆分域名和请求类型
                    String nameAndType = dnsNameList.get(i);
                    // The split uses the last hyphen. For example, "a-b.com-AAAA" gives name
                    // "a-b.com" and type "AAAA".
                    int separatorIndex = nameAndType.lastIndexOf("-");
                    form.setDnsName(nameAndType.substring(0, separatorIndex));
                    form.setRequestType(nameAndType.substring(separatorIndex + 1));
                } else {
                    form.setDnsName(dnsNameList.get(i));
                }
                form.setPps(0L);
                form.setKbps(0L);
                dnsGraphFormList.add(form);
            }
        }
    }

    /**
     * Source-IP version of the slot padding. Each IP with no point at this slot's time gets a
     * point with 0 pps and 0 kbps.
     */
    private void getGraphBySrcIp(List<String> srcIpList, Map.Entry<Long, List<DnsGraphForm>> entry, List<DnsGraphForm> dnsGraphFormList) {
        for (int i = 0; i < srcIpList.size(); i++) {
            boolean hasData = false;
            for (DnsGraphForm form : entry.getValue()) {
                if (form.getSrcIp().equals(srcIpList.get(i))) {
                    hasData = true;
                    break;
                }
            }
            // Only missing IPs get a new point; IPs that already have a point in the slot are left
            // as they are.
            if (!hasData) {
                DnsGraphForm form = new DnsGraphForm();
                form.setDateTime(entry.getKey());
                form.setSrcIp(srcIpList.get(i));
                form.setPps(0L);
                form.setKbps(0L);
                dnsGraphFormList.add(form);
            }
        }
    }

    /**
     * 获取查询时间单位
     */
    private long getTimeSlot(long startTime, long endTime) {
        // Picks the slot width from the span type. Below seven days it uses the constant named
        // NUM_THREE_THOUSAND_SIX_HUNDRED, above seven days 24 times that constant, and otherwise
        // NUM_THREE_HUNDRED. Note that the end time is passed before the start time.
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        // The span type comes from ReportAnalysisUtil and decides how coarse the graph's time axis
        // is.
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            return PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            return 24L * PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        } else {
            return PolicyUtil.NUM_THREE_HUNDRED;
        }
    }

    /**
     * 补全走势图的时间
     */
    private Map<Long, List<DnsGraphForm>> getMapData4LogTime(Long minTime, Long maxTime, long timeSlot,
            List<DnsGraphForm> dnsGraphFormList) {

        // Builds one entry per slot from minTime to maxTime, stepping by timeSlot. Each entry
        // holds the points whose dateTime equals that slot's time exactly. Points between slot
        // times appear in no entry, and the work is slots × points.
        Map<Long, List<DnsGraphForm>> map = new HashMap<Long, List<DnsGraphForm>>();
        // The boxed minTime parameter is advanced in place. The loop includes maxTime when it
        // falls exactly on a slot.
        for (; minTime <= maxTime; minTime = minTime + timeSlot) {
            List<DnsGraphForm> tmpList = new ArrayList<DnsGraphForm>();
            for (DnsGraphForm form : dnsGraphFormList) {
                // Long.equals compares the values, so boxed times from different sources still
                // match.
                if (form.getDateTime().equals(minTime)) {
                    tmpList.add(form);
                }
            }
            // Slots without any points are still put in the map with an empty list, so every key
            // gets a zero point there.
            map.put(minTime, tmpList);
        }
        return map;
    }

    /**
     * 构造最后返回的数据
     */
    private void processFinalData(List<DnsGraph> dnsTopNFormList, DataStatConditionForm datastatConditionForm) {
        // 将数据根据domainName 分类
        Map<String, List<DnsTopN>> dnsOrSrcIpMap = new HashMap<String, List<DnsTopN>>();
        // Turns graph points into table rows, groups them by key, reduces each group to one row,
        // and keeps the top rows by pps. For example, with averaging, a key with points of 10, 0
        // and 5 pps becomes 15/3 = 5, and zero-filled points count toward the average. The kept
        // rows replace dataList.
        DnsTopN data;
        for (int i = 0; i < dnsTopNFormList.size(); i++) {
            data = new DnsTopN();
            // Graph times were multiplied by 1000 in processFinalData4Grahp, and dividing by 1000
            // here brings them back to the original scale.
            data.setLogTime(dnsTopNFormList.get(i).getDateTime() / 1000);
            // The display string is formatted from the same value stored in logTime.
            data.setLogtimeString(AticUtil.convertTimeLong(data.getLogTime()));
            data.setPps(dnsTopNFormList.get(i).getPps());
            data.setKbps(dnsTopNFormList.get(i).getKbps());
            String mapKey = "";
            // 如果是DNS名称
            if (datastatConditionForm.getAttackType() == 0) {
                if (isDNSType) {
                    data.setDnsName(dnsTopNFormList.get(i).getDnsName() + "-" + dnsTopNFormList.get(i).getRequestType());
                    data.setRequestType(dnsTopNFormList.get(i).getRequestType());
                } else {
                    data.setDnsName(dnsTopNFormList.get(i).getDnsName());
                    // Rows without a selected request type use "-" as their request type. That
                    // value also becomes part of the grouping key below.
                    data.setRequestType("-");
                }
                // The key joins the name from getBeforeEncodeDnsName with the request type,
                // without a separator. processTopnData4Graph builds its table key from the same
                // getter.
                mapKey = data.getBeforeEncodeDnsName() + data.getRequestType();
            }
            // 如果是源IP
            else {
                // The graph's display IP is compressed again before it is stored as the row's
                // source IP and display IP.
                data.setSrcIp(IPUtil4Atic.compressIP(dnsTopNFormList.get(i).getDisSrcIp()));
                data.setDisplaySrcIp(IPUtil4Atic.compressIP(dnsTopNFormList.get(i).getDisSrcIp()));
                mapKey = data.getSrcIp();
            }

            // Rows are appended to their key's list, or a new list is started for a new key, so
            // each list has at least one row.
            if (dnsOrSrcIpMap.containsKey(mapKey)) {
                dnsOrSrcIpMap.get(mapKey).add(data);
            } else {
                List<DnsTopN> tempList = new ArrayList<DnsTopN>();
                tempList.add(data);
                dnsOrSrcIpMap.put(mapKey, tempList);
            }
        }
        // 每一类数据取平均值（瞬时TOPN）或最新的一条
        List<DnsTopN> finalDataList = new ArrayList<>();
        // 瞬时TOPN
        if (isCurrentTopn) {
            // The running totals are reset for each key inside the loop. Declaring them here only
            // lets them be reused.
            long totalPps = 0L;
            long tatalKbps = 0L;
            for (Map.Entry<String, List<DnsTopN>> entry : dnsOrSrcIpMap.entrySet()) {
                totalPps = 0L;
                tatalKbps = 0L;
                for (DnsTopN dnsTopN : entry.getValue()) {
                    totalPps = totalPps + dnsTopN.getPps();
                    tatalKbps = tatalKbps + dnsTopN.getKbps();
                }
                // Integer division truncates the result, so 7 pps over 2 points gives 3. The list
                // is never empty, so the division cannot be by zero.
                totalPps = totalPps / entry.getValue().size();
                tatalKbps = tatalKbps / entry.getValue().size();
                // The first row of the group is reused for the average, so it keeps that row's
                // time and name.
                DnsTopN temp = entry.getValue().get(0);
                temp.setPps(totalPps);
                temp.setKbps(tatalKbps);
                finalDataList.add(temp);
            }
        } else {
            List<DnsTopN> tempDataList;
            for (Map.Entry<String, List<DnsTopN>> entry : dnsOrSrcIpMap.entrySet()) {
                tempDataList = entry.getValue();
                // Sorting the group by logTime in descending order puts the newest point first,
                // and that point becomes the row.
                tempDataList = sortListByField(tempDataList, "logTime", "DESC");
                DnsTopN temp = tempDataList.get(0);
                finalDataList.add(temp);
            }
        }

        // 按pps降序 and 只显示前N行项目
        dataList = sortListByField(finalDataList, "pps", "DESC");
        // Everything past topn is removed from the end. With 7 rows and topn 5, indexes 6 and 5
        // go, leaving the 5 highest-pps rows.
        if (dataList.size() > datastatConditionForm.getTopn()) {
            for (int i = dataList.size() - 1; i >= datastatConditionForm.getTopn(); i--) {
                dataList.remove(i);
            }
        }
    }

    /**
     * 构造走势图返回的数据
     */
    private List<DnsGraph> processFinalData4Grahp(List<DnsGraphForm> dnsGraphFormList, DataStatConditionForm datastatConditionForm) {
        // Converts each merged graph point into a DnsGraph in the same order. DNS points get
        // "name-type" names when isDNSType is set, and source-IP points get a compressed display
        // IP.
        List<DnsGraph> returnDataList = new ArrayList<>();
        for (DnsGraphForm form : dnsGraphFormList) {
            DnsGraph dnsGraph = new DnsGraph();
            // The point's dateTime is multiplied by 1000 for the chart, while the display string
            // below is formatted from the value before that step.
            dnsGraph.setDateTime(form.getDateTime() * 1000L);
            // The display time is formatted from the raw value, the same way processFinalData
            // formats it after dividing by 1000.
            dnsGraph.setDisDateTime(AticUtil.convertTimeLong(form.getDateTime()));
            // 如果是DNS名称
            if (datastatConditionForm.getAttackType() == 0) {
                if (isDNSType) {
                    dnsGraph.setDnsName(form.getDnsName() + "-" + form.getRequestType());
                    dnsGraph.setRequestType(form.getRequestType());
                } else {
                    dnsGraph.setDnsName(form.getDnsName());
                    // Graph points without a selected request type use "--", while table rows use
                    // "-". The two values are never compared with each other.
                    dnsGraph.setRequestType("--");
                }
            }
            // 如果是源IP
            else {
                // Only source-IP points get a display IP; DNS points leave it unset.
                dnsGraph.setDisSrcIp(IPUtil4Atic.compressIP(form.getSrcIp()));
            }
            dnsGraph.setPps(form.getPps());
            dnsGraph.setKbps(form.getKbps());
            returnDataList.add(dnsGraph);
        }
        return returnDataList;
    }

    /**
     * 抽离查询条件
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        // Reads each query control into the form and sets isDNSType and isCurrentTopn. Each
        // control is read through get(0), so at least one value must be present. Values that
        // cannot be parsed as numbers throw, and prepareData catches that as a general failure.
        // processTopnType and processTopnValue4Inte run last because they use values set earlier.
        List<JsonValueItem> jsonValueItem = null;

        // 设备信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // The device value stays a string here. ReportAnalysisUtil.processDeviceInfo sets the
        // device fields, including the id that prepareData compares with 0 and -2.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 安全域信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone id 0 means no single zone was chosen, so zone-based security conditions are added
        // to the query instead.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // 组装安全域查询
        if (0L == datastatConditionForm.getZoneId()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
        // 时间信息
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 统计类型：DNS名称或源IP
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        // The raw type value becomes the attack type: 0 for DNS names and 1 for source IPs.
        datastatConditionForm.setAttackType(Integer.parseInt(type));
        // 如果是SrcIP则强制为源IP
        if (isSrcIp) {
            // A data set configured with isSrcIp always reports by source IP, whatever the query
            // asks for. isSrcIp must not be null because it is unboxed here.
            datastatConditionForm.setAttackType(1);
        }

        // 如果是DNS名称则还需要设置请求类型，什么都不选则不设置
        if ("0".equals(type)) {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "dnsType");
            List<String> requestTrendType = new ArrayList<>();
            for (JsonValueItem item : jsonValueItem) {
                // Empty selections are dropped, so selecting nothing leaves requestTrendType unset
                // and isDNSType unchanged.
                if (!AticUtil.isNull(item.getValue())) {
                    requestTrendType.add(item.getValue());
                }
            }
            // isDNSType is switched on only when at least one real request type remains after the
            // filter.
            if (!requestTrendType.isEmpty()) {
                datastatConditionForm.setRequestTrendType(requestTrendType);
                isDNSType = true;
            }
        }

        // 协议/类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        // "1" selects averaged (current) TopN, and any other value selects the newest point per
        // key.
        String statType = String.valueOf(jsonValueItem.get(0).getValue());

        // 综合报表使用瞬时TOPN
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // Integrated reports always use the averaged mode, whatever type_combobox says.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            statType = "1";
        }

        // The averaging flag is recomputed on every run, which overrides any value set earlier
        // through setCurrentTopn.
        if ("1".equals(statType)) {
            isCurrentTopn = true;
        } else {
            isCurrentTopn = false;
        }
        // The same value, after a possible override, is also stored as the form's app type.
        datastatConditionForm.setAppType(Integer.parseInt(statType));

        // Top N
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        // This topn cuts candidates to 2 × topn and table rows to topn.
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        // Top N 类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "topnType");
        String topnType = String.valueOf(jsonValueItem.get(0).getValue());

        // In integrated reports the configured topnType4InteReport takes the place of the query's
        // topnType, as long as it is not null.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true") && !AticUtil.isNull(topnType4InteReport)) {
            topnType = topnType4InteReport;
        }

        // 速率单位
        String unit = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        // The rate unit is set only when a non-empty value was supplied; otherwise the form keeps
        // its default.
        if (!AticUtil.isNull(unit)) {
            datastatConditionForm.setUnit(Integer.parseInt(unit));
        }

        // Sets the form's topnType from the raw type, reportType and isIn. That topnType is also
        // the key used when prepareData saves or deletes results.
        ReportAnalysisUtil.processTopnType(datastatConditionForm, topnType, reportType, isIn);

        // Runs after processTopnType because it reads the topnType that call just set.
        ReportAnalysisUtil.processTopnValue4Inte(datastatConditionForm, datastatConditionForm.getTopnType(), queryCond);
    }

    /**
     * TopN query for one device. It resolves the device, its collector id and its collector info,
     * and fails with 570502 (no device or IP), 570512 (no collector) or 570504 (collector offline,
     * status 2). A failed remote call is logged and an empty map is returned. A null result from
     * getDnsTopN is passed on, and prepareData then stops.
     */
    private Map<String, List<DnsTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsTopNForm>> allCollectorDnsTopNForm = new HashMap<String, List<DnsTopNForm>>();
        // 设备Moid
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        } else {
            // 设备IP地址
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            // 根据deviceId找到collectorId
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewallId = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            } else {
                CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
                if (null == collectorInfo) {
                    logger.error("no collector exist,collectorId = " + collectorId);
                    throw new LegoCheckedException(570512L);
                }
                // 采集器离线
                if (2 == collectorInfo.getStatus()) {
                    // The collector IP goes through getcleanedMessage so that line breaks cannot
                    // split the log entry.
                    logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                            + getcleanedMessage(collectorInfo.getIpAddress()));
                    throw new LegoCheckedException(570504L);
                }
                dataStatService = ReportAnalysisUtil.getDataStatService();
                try {
                    // One call returns this collector's TopN data for the device IP set on the
                    // form.
                    allCollectorDnsTopNForm = dataStatService.getDnsTopN(datastatConditionForm, collectorInfo.getIpAddress());
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                            + e.getMessage());
                }
                // Either the service result or, when the call failed, the initial empty map is
                // returned.
                return allCollectorDnsTopNForm;
            }
        }
    }

    /**
     * 替换换行符，防止日志注入
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string. Every line feed and carriage return becomes "_", so "a\nb"
        // is logged as "a_b".
        if (message == null) {
            return "";
        }
        // Each character is replaced separately, so "\r\n" becomes "__".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * TopN query over all devices the user may see. For each resolvable collector it sets the
     * form's device IPs to that collector's devices, queries it, and merges the results by map
     * key. Offline collectors are not checked here; their failed calls are only logged.
     */
    private Map<String, List<DnsTopNForm>> getMultiDeviceData(Long currentLogUserId, DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsTopNForm>> allCollectorDnsTopNForm = new HashMap<String, List<DnsTopNForm>>();
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,
                currentLogUserId);

        // A null device list gives an empty map rather than null, so prepareData continues and
        // ends with no rows.
        if (null == firewallList) {
            logger.error("firewallList is null! devId:" + datastatConditionForm.getDeviceId());
            return allCollectorDnsTopNForm;
        }

        // Devices are grouped by collector id, so each collector is asked only about its own
        // devices.
        Map<Long, List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);

        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null != collector) {
                String collectorIp = collector.getIpAddress();
                // The shared form gets a new device IP list per collector, so one query never
                // includes another collector's devices.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
                // The service reference is refreshed on each collector iteration.
                dataStatService = ReportAnalysisUtil.getDataStatService();
                Map<String, List<DnsTopNForm>> tempMap = new HashMap<String, List<DnsTopNForm>>();
                try {
                    // A failed query leaves tempMap empty, so the other collectors' data is still
                    // used.
                    tempMap = dataStatService.getDnsTopN(datastatConditionForm, collectorIp);
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". "
                            + e.getMessage());
                }
                // 将查询结果tempMap合并起来，形成最终的结果
                for (Map.Entry<String, List<DnsTopNForm>> entryTemp : tempMap.entrySet()) {
                    // When the same key comes from several collectors, their candidate lists are
                    // appended into one.
                    if (allCollectorDnsTopNForm.containsKey(entryTemp.getKey())) {
                        allCollectorDnsTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                        continue;
                    }
                    allCollectorDnsTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
                }
            }
        }
        return allCollectorDnsTopNForm;
    }

    /**
     * 将检测组防护设备合并
     */
    private List<DnsTopNForm> getAllDetectTopNForm(Map<String, List<DnsTopNForm>> inputMap, int topn, int type) {
        // TopN version of the defend-group merge. Member devices' candidates are merged within
        // each group by its detect mode, ungrouped devices are added, and everything is merged
        // again in sum mode. The result is sorted by pps in descending order and cut to 2 × topn.
        // inputMap loses every entry a group claims.
        List<DnsTopNForm> distinctForm = new ArrayList<DnsTopNForm>();
        // 从数据库中获取防护组
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        // 分组的防护设备列表
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<DnsTopNForm> listForm = new ArrayList<DnsTopNForm>();
            // A null or empty device string means the group claims nothing.
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                String[] devIds = dgForm.getDevices().split(",");
                // 遍历防护组内的每个设备，收集设备的数据
                for (String devId : devIds) {
                    // Device ids that do not resolve are skipped; their data, if any, stays in
                    // inputMap as ungrouped.
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall) {
                        String devIp = firewall.getIpAddress();
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp)) {
                            listForm.addAll(inputMap.get(devIp));
                            // Removing the device's entry means the first group that claims it
                            // counts it, and it is not counted again later.
                            inputMap.remove(devIp);
                        }
                    }
                }
                // 处理防护组方案的TOPN数据
                if (!listForm.isEmpty()) {
                    // Within a group, detect mode 0 keeps the larger pps of candidates with the
                    // same key, and mode 1 sums them.
                    distinctForm.addAll(getDistinctForm(listForm, dgForm.getDetectMode(), type));
                }
            }
        }
        // 加入不属于任何防护组的设备数据
        for (Map.Entry<String, List<DnsTopNForm>> entry : inputMap.entrySet()) {
            // Devices not claimed by any group are added without any merge at this point.
            distinctForm.addAll(entry.getValue());
        }
        // 防护组替换的时候，要过滤掉重复的数据
        distinctForm = getDistinctForm(distinctForm, 1, type);

        // 按pps降序，保留前2N条
        distinctForm = sortListByField4Form(distinctForm, "pps", "DESC");
        // Twice topn candidates are kept, for example 10 for topn 5. The table is cut to topn only
        // in processFinalData.
        if (distinctForm.size() > 2 * topn) {
            for (int i = distinctForm.size() - 1; i >= 2 * topn; i--) {
                distinctForm.remove(i);
            }
        }
        return distinctForm;
    }

    /**
     * 合并组网结果
     */
    private List<DnsTopNForm> getDistinctForm(List<DnsTopNForm> allForm, int netMode, int attackType) {
        // Merges TopN candidates in place. With attackType 0 they are matched by DNS name only,
        // even when request types are selected; otherwise they are matched by source IP. Time
        // plays no part here, unlike in the graph merge. The backward inner loop keeps indexes
        // valid as rows are removed.
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                // attackType follows the same rule as statType elsewhere: 0 for DNS names and any
                // other value for source IPs.
                if (attackType == 0) {
                    // 域名查询
                    if (allForm.get(i).getDnsName().equals(allForm.get(j).getDnsName())) {
                        dealWithSame(allForm, netMode, i, j);
                    }
                } else {// 源IP查询
                    if (allForm.get(i).getSrcIp().equals(allForm.get(j).getSrcIp())) {
                        dealWithSame(allForm, netMode, i, j);
                    }
                }

            }
        }
        return allForm;
    }

    /**
     * 处理相同的组网合并方式：0取较大值，1累加
     */
    private void dealWithSame(List<DnsTopNForm> allForm, int netMode, int i, int j) {
        // Merges candidate j into candidate i and removes j. Mode 0 takes pps and kbps from the
        // higher-pps candidate, with ties going to j; mode 1 adds both values. Any other mode
        // changes nothing.
        if (netMode == 0) {
            if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
                allForm.get(i).setPps(allForm.get(i).getPps());
                allForm.get(i).setKbps(allForm.get(i).getKbps());
            } else {
                allForm.get(i).setPps(allForm.get(j).getPps());
                allForm.get(i).setKbps(allForm.get(j).getKbps());
            }
            // j is removed only after its values have been used, and the caller's downward loop
            // then moves on to j-1.
            allForm.remove(j);
        } else if (netMode == 1) {
            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
            allForm.remove(j);
        }
    }

    /**
     * 普通方案合并TopN列表
     */
    private List<DnsTopNForm> getTopNForm(Map<String, List<DnsTopNForm>> inputMap, int topn, int type) {
        // Plain TopN merge. All collectors' candidates are flattened without any merging, so
        // repeated keys remain until processSameDnsName keeps the highest one.
        List<DnsTopNForm> formList = new ArrayList<DnsTopNForm>();
        for (Map.Entry<String, List<DnsTopNForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }

        // 按pps降序，保留前2N条
        formList = sortListByField4Form(formList, "pps", "DESC");
        // For example, 30 candidates with topn 5 keep the 10 with the highest pps.
        if (formList.size() > 2 * topn) {
            for (int i = formList.size() - 1; i >= 2 * topn; i--) {
                formList.remove(i);
            }
        }
        return formList;
    }

    /**
     * Same in-place bean-property sort as sortListByField, for the collector-side forms.
     */
    public List<DnsTopNForm> sortListByField4Form(List<DnsTopNForm> beSortedList, String sortField, String sortType) {
        Comparator<DnsTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Returns the live list, so callers see the sorting that fetchData applies and the contents
     * that prepareData sets.
     */
    public List<DnsTopN> getDataList() {
        return dataList;
    }

    public Boolean getIsIn() {
        return isIn;
    }

    /**
     * Unboxing into the primitive field throws on null. isIn is passed to processTopnType.
     */
    public void setIsIn(Boolean isIn) {
        this.isIn = isIn;
    }

    public Boolean getIsSrcIp() {
        return isSrcIp;
    }

    /**
     * Must not be null, because getConditionForm unboxes it. True forces source-IP statistics and
     * also selects which saved data prepareData writes or deletes.
     */
    public void setIsSrcIp(Boolean isSrcIp) {
        this.isSrcIp = isSrcIp;
    }

    public String getTopnType4InteReport() {
        return topnType4InteReport;
    }

    /**
     * Used only when the query marks an integrated report, and ignored when the value is null
     * according to AticUtil.isNull.
     */
    public void setTopnType4InteReport(String topnType4InteReport) {
        this.topnType4InteReport = topnType4InteReport;
    }

    /**
     * Replaces the table rows directly. The next prepareData run replaces them again.
     */
    public void setDataList(List<DnsTopN> dataList) {
        this.dataList = dataList;
    }

    public Boolean getIsDNSType() {
        return isDNSType;
    }

    /**
     * Unboxed into the primitive field, so null throws. getConditionForm sets the flag to true
     * when request types are chosen, and nothing in prepareData sets it back to false.
     */
    public void setIsDNSType(Boolean isDNSType) {
        this.isDNSType = isDNSType;
    }

    public int getReportType() {
        return reportType;
    }

    /**
     * Passed to ReportAnalysisUtil.processTopnType when the form's topnType is derived.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public boolean isCurrentTopn() {
        return isCurrentTopn;
    }

    /**
     * Any value set here is overwritten by getConditionForm at the start of the next prepareData
     * run.
     */
    public void setCurrentTopn(boolean checkIsCurrentTopn) {
        this.isCurrentTopn = checkIsCurrentTopn;
    }

}
