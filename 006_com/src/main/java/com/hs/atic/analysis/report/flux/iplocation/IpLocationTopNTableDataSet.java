/*
 * Builds the rows of an IP-location top-N traffic table for the report engine. prepareData turns
 * the query conditions into a DataStatConditionForm and fetches per-device location flow lists,
 * either from the collector of one device or from each collector of the devices ReportAnalysisUtil
 * picks for the current user. It then merges those lists by location id, keeps the top N by flow,
 * and turns them into IpLocationTopN rows with percentages, numbered duplicate names and a flag
 * image tag. getAllCount and fetchData only read the dataList field that prepareData fills, so
 * prepareData has to run first for any rows to exist. The final forms are also stored per session
 * in IpLocationTopNStaticData, and that copy is removed again when preparation fails.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.SystemUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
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

public class IpLocationTopNTableDataSet extends IJavaDataSource
{

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Display rows built by processFinalData. prepareData appends to this list, fetchData sorts
     * and rewrites its entries in place, and getAllCount reports its size.
     */
    private List<IpLocationTopN> dataList = new ArrayList<IpLocationTopN>();

    /**
     * Read from statisticalDimension_combobox in prepareData; it is reset to "0" when the combobox
     * gives no value.
     */
    private String statisticalDimension = "0";

    /**
     * Looked up again from ReportAnalysisUtil before each collector query, so it holds the last
     * service used.
     */
    private IDataStatService dataStatService;

    /**
     * Sorts the given list in place by the bean property named sortField, read through
     * BeanComparator, and returns that same list. Only the exact string "DESC" reverses the order;
     * any other sortType sorts ascending.
     */
    public List<IpLocationTopN> sortListByField(List<IpLocationTopN> beSortedList, String sortField, String sortType)
    {
        Comparator<IpLocationTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Does the same in-place property sort as sortListByField, but for the raw forms. The top-N
     * steps call it with flowValue and "DESC" so the largest flows come first.
     */
    public List<IpLocationTopNForm> sortListByFieldByFlowValue(List<IpLocationTopNForm> beSortedList, String sortField,
            String sortType)
    {
        Comparator<IpLocationTopNForm> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Returns one page of dataList. pageIndex is 1-based, and pageIndex 0 together with pageSize 0
     * returns every row unpaged.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        // For pages larger than 100 rows the flag image markup is dropped: the short name, which
        // processFinalData set to the plain numbered display name, replaces the full name. This
        // rewrites the shared rows, so later calls also see the plain name.
        if (pageSize > 100)
        {
            for (IpLocationTopN ipLocationTopN : dataList)
            {
                ipLocationTopN.setIpLocationName(ipLocationTopN.getIpLocationShortName());
            }
        }
        List<IpLocationTopN> orderedList = null;
        // sortListByField reorders dataList itself, not a copy, so the stored row order changes
        // too.
        if (null != sortList)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }
        List<IpLocationTopN> result = new ArrayList<IpLocationTopN>();
        if (null != orderedList)
        {
            for (IpLocationTopN ipLocationTopN : orderedList)
            {
                if (null == ipLocationTopN)
                {
                    continue;
                }
                // A short name that starts with '/' loses that first slash.
                ipLocationTopN.setIpLocationShortName(null != ipLocationTopN.getIpLocationShortName()
                        && ipLocationTopN.getIpLocationShortName().indexOf("/") == 0 ? ipLocationTopN
                        .getIpLocationShortName().replaceFirst("/", "") : ipLocationTopN.getIpLocationShortName());
                // Unless the name starts with "/> ", this keeps everything up to and including the
                // first "/> " (the img tag added by processFinalData). Of the text after it, only
                // the segment after its last '/' is kept. Example: "<img src=\"a/cn.gif\" />
                // Asia/China" keeps the tag plus "China". A name without the marker has flagEnd 0,
                // so "Asia/China" becomes "China". A null name is left as it is.
                String temp = null != ipLocationTopN.getIpLocationName()
                        && ipLocationTopN.getIpLocationName().indexOf("/> ") != 0 ? ipLocationTopN.getIpLocationName()
                        .substring(0, flagEnd(ipLocationTopN.getIpLocationName()))
                        + ipLocationTopN.getIpLocationName()
                                .substring(
                                        flagEnd(ipLocationTopN.getIpLocationName()),
                                        ipLocationTopN.getIpLocationName().length())
                                .substring(
                                        ipLocationTopN
                                                .getIpLocationName()
                                                .substring(
                                                        flagEnd(ipLocationTopN.getIpLocationName()),
                                                        ipLocationTopN.getIpLocationName().length()).lastIndexOf("/") + 1,
                                        ipLocationTopN
                                                .getIpLocationName()
                                                .substring(
                                                        flagEnd(ipLocationTopN.getIpLocationName()),
                                                        ipLocationTopN.getIpLocationName().length()).length())
                        : ipLocationTopN.getIpLocationName();
                ipLocationTopN.setIpLocationName(temp);
                result.add(ipLocationTopN);
            }
            orderedList = result;
        }
        // pageIndex 0 with pageSize 0 means no paging was requested.
        if (pageIndex == 0 && pageSize == 0)
        {
            return orderedList;
        }
        List<IpLocationTopN> list = new ArrayList<IpLocationTopN>();
        if (null != orderedList)
        {
            // Example with 25 rows and pageSize 10: page 2 gives start 10 and end 20. Page 3 gives
            // start 20 and end 30, which is clamped to 25, so 5 rows are returned. Page 4 gives
            // start 30, which is out of range and becomes 24, so only the last row is returned.
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            if (startIndex < 0 || startIndex >= orderedList.size())
            {
                startIndex = orderedList.size() - 1;
            }

            int endIndex = (int) (pageIndex * pageSize);
            // An end that is negative, not after the start, or at or past the list end is clamped
            // to the list size.
            if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
            {
                endIndex = orderedList.size();
            }

            // This check must come before subList: on an empty list the clamping above yields
            // start -1, which subList would reject.
            if (orderedList.isEmpty())
            {
                return list;
            }

            list.addAll(orderedList.subList(startIndex, endIndex));
        }

        return list;
    }

    /**
     * Returns the index just after the first "/> " in name, or 0 when the marker is absent, so
     * callers can split the flag tag from the text that follows it.
     */
    private int flagEnd(String name)
    {
        int index = name.indexOf("/> ");
        return index < 0 ? 0 : index + "/> ".length();
    }

    /**
     * Counts every row currently in dataList, regardless of paging.
     */
    public long getAllCount(String dataSourceId, long sessionId)
    {
        return dataList.size();
    }

    /**
     * Passes only the query conditions on to ReportAnalysisUtil.
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId)
    {

        return ReportAnalysisUtil.getPrepareParasMap(queryCond);

    }

    /**
     * Fills dataList from the query, and every normal exit returns 0. It returns early with
     * dataList unchanged when an authority check fails, or when the form carries a session id but
     * no zone ids.
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        JsonValueObj temp = (JsonValueObj) queryCond.get("statisticalDimension_combobox");
        if (null != temp && null != temp.getValueList() && temp.getValueList().size() > 0)
        {
            statisticalDimension = temp.getValueList().get(0).getValue();
        }
        else
        {
            statisticalDimension = "0";
        }
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setStatisticalDimension(statisticalDimension);
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = null;
        try
        {
            // Fills the form from queryCond before the checks and queries below read it.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {

                return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {

                return 0;
            }
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }

            // A positive device id queries only that device's collector. Zero or negative ids,
            // including -2, query all devices picked for the current user.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                allCollectorIpLocationTopNForm = getSingleDeviceData(datastatConditionForm);
            }
            else
            {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                allCollectorIpLocationTopNForm = getMultiDeviceData(currentLogUserId, datastatConditionForm);
            }
            List<IpLocationTopNForm> dnsTopNFormList = null;
            // Device id -2 merges rows by defend group first; any other id simply sums flows per
            // location.
            if (-2 == datastatConditionForm.getDeviceId())
            {
                dnsTopNFormList = getAllDetectTopNForm(allCollectorIpLocationTopNForm, datastatConditionForm.getTopn());
            }
            else
            {
                dnsTopNFormList = getTopNForm(allCollectorIpLocationTopNForm, datastatConditionForm.getTopn());
            }
            // processFinalData also renames the forms, so the session copy stored next holds the
            // numbered names.
            processFinalData(dnsTopNFormList);
            IpLocationTopNStaticData.getInstance().addDataList(dnsTopNFormList, sessionId);
        }
        catch (LegoCheckedException legoException)
        {
            // Business errors clear the rows and the session copy, then propagate to the caller.
            // Other exceptions get the same cleanup but are only logged.
            dataList.clear();
            IpLocationTopNStaticData.getInstance().removeData(sessionId);
            throw legoException;
        }
        catch (Exception e)
        {
            dataList.clear();
            IpLocationTopNStaticData.getInstance().removeData(sessionId);
            logger.error("IpLocationTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }

        return 0;

    }

    /**
     * Converts the top-N forms into display rows appended to dataList. Percent is each flow
     * divided by the total of all flows: a flow of 1234 out of 5000 gives 0.2468, which becomes
     * 24.7 and percentStr "24.7%".
     */
    private void processFinalData(List<IpLocationTopNForm> dnsTopNFormList)
    {
        double base = 1d;
        long tempLength = 0l;
        for (IpLocationTopNForm ipLocationTopNForm : dnsTopNFormList)
        {
            tempLength = tempLength + ipLocationTopNForm.getFlowValue();
        }
        // Counts how many rows share each location name. After this loop only names seen more than
        // once remain, and each count is then used as a countdown suffix.
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();
        for (IpLocationTopNForm ipLocationTopNForm : dnsTopNFormList)
        {
            String locationName = ReportAnalysisUtil.getIpLocationName(ipLocationTopNForm.getIpLocationId());
            ipLocationTopNForm.setIpLocationName(locationName);
            ipLocationTopNForm.setIpLocationShortName(ReportAnalysisUtil
                    .getIpLocationShortName(ipLocationTopNForm.getIpLocationId()));
            ipLocationTopNForm.setPercent(formatPercent(ipLocationTopNForm.getFlowValue() * base / tempLength));
            ipLocationTopNForm.setPercentStr(ipLocationTopNForm.getPercent() + "%");
            if (sameIpNameNum.containsKey(locationName))
            {
                int newNum = sameIpNameNum.get(locationName) + 1;
                sameIpNameNum.put(locationName, newNum);
            }
            else
            {
                sameIpNameNum.put(locationName, 1);
            }
        }
        Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
        Iterator<Map.Entry<String, Integer>> iter = set.iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            if (num <= 1)
            {
                iter.remove();
            }
        }
        String contextPath = SystemUtil.getContextPath();
        for (IpLocationTopNForm ipLocationTopNForm : dnsTopNFormList)
        {

            IpLocationTopN data = new IpLocationTopN();
            data.setFlowValue(ipLocationTopNForm.getFlowValue());
            data.setIpLocationId(ipLocationTopNForm.getIpLocationId());
            data.setIpLocationShortName(ipLocationTopNForm.getIpLocationShortName());
            data.setPercent(ipLocationTopNForm.getPercent());
            data.setPercentStr(ipLocationTopNForm.getPercentStr());
            String key = ipLocationTopNForm.getIpLocationName();
            // Duplicated names are numbered from the count downward, so three rows named X become
            // X(3), X(2) and X(1) in list order.
            if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0)
            {
                int tempNum = sameIpNameNum.get(key);
                data.setIpLocationName(key + "(" + tempNum + ")");
                sameIpNameNum.put(key, tempNum - 1);
            }
            else
            {
                data.setIpLocationName(key);
            }
            ipLocationTopNForm.setIpLocationName(data.getIpLocationName());// table可用内容存于form,并与bean同步；
            // The row's short name holds the plain numbered name without markup, which fetchData
            // swaps in for large pages.
            data.setIpLocationShortName(data.getIpLocationName());
            // The form's short name, lowercased, picks the flag image file. When AticUtil.isNull
            // reports it empty, location.gif is used instead.
            String shortName = ipLocationTopNForm.getIpLocationShortName().toLowerCase(Locale.getDefault());
            if (AticUtil.isNull(shortName))
            {
                shortName = "location";
            }
            String flag = "<img src=\"" + contextPath + "/vsm/atic/resource/skins/images/nationalFlag/"
                    + AticUtil.htmlEncodeCore(shortName) + ".gif\" />";
            // The "/> " ending of this tag is the marker that flagEnd looks for in fetchData.
            data.setIpLocationName(flag + " " + data.getIpLocationName());
            dataList.add(data);
        }

    }

    /**
     * Turns a fraction into a percentage with one decimal: 0.2468 * 1000 rounds to 247, and 247 /
     * 10 gives 24.7. When every flow is zero, 0.0/0 is NaN, Math.round(NaN) is 0 and the result is
     * 0.0.
     */
    private double formatPercent(double percent)
    {
        long tmp = Math.round(percent * 1000);
        double base = 10D;
        return tmp / base;
    }

    /**
     * Copies the report conditions into the form. Each read takes the first item of its key's
     * value list, so every key read here needs at least one value.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        List<JsonValueItem> jsonValueItem = null;

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");

        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        // For zone id 0, ReportAnalysisUtil adds zone security data for the session to the form.
        if (0L == datastatConditionForm.getZoneId())
        {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAttackType(Integer.parseInt(type));
        // set topN
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        // 如果是综合报表，则去综合报表参与数据
        String isInteReport = String
                .valueOf((ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue()));
        // When isInteReport is "true" in any letter case, IpLocationTopNTOPN overrides the TOPN
        // value read above.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true"))
        {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "IpLocationTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }
        String unit = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        // The unit is only set on the form when a value is present.
        if (!AticUtil.isNull(unit))
        {
            datastatConditionForm.setUnit(Integer.parseInt(unit));
        }
    }

    /**
     * Queries the collector that serves the chosen device. A missing device or device IP throws
     * error 570502, and a missing collector id or collector info throws 570512. An offline
     * collector throws 570504, while a failed remote call is only logged and yields an empty map.
     */
    private Map<String, List<IpLocationTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
    {
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String, List<IpLocationTopNForm>>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if ((null == firewall) || (firewall.getIpAddress() == null))
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502);
        }

        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId)
        {
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(570512);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

        if (null == collectorInfo)
        {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512);
        }

        // status 2 means the collector is offline
        if (2 == collectorInfo.getStatus())
        {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504);
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        try
        {
            allCollectorIpLocationTopNForm = dataStatService.getIpLocationTopNTable(datastatConditionForm,
                    collectorInfo.getIpAddress());
        }
        catch (Exception e)
        {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                    + e.getMessage());
        }

        return allCollectorIpLocationTopNForm;
    }

    /**
     * Replaces CR and LF with '_' so a collector address cannot split a log entry; null becomes an
     * empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * Groups the user's devices by collector and queries each collector once with the IPs of its
     * own devices. The shared form's deviceIpList is replaced on every iteration, so afterwards it
     * holds only the last collector's IPs. Collectors without info are skipped, and a failed call
     * contributes nothing.
     */
    private Map<String, List<IpLocationTopNForm>> getMultiDeviceData(Long currentLogUserId,
            DataStatConditionForm datastatConditionForm)
    {
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String, List<IpLocationTopNForm>>();

        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,
                currentLogUserId);

        Map<Long, List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);

        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet())
        {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collector)
            {
                continue;
            }

            String collectorIp = collector.getIpAddress();
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue())
            {

                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }

            dataStatService = ReportAnalysisUtil.getDataStatService();
            Map<String, List<IpLocationTopNForm>> tempMap = new HashMap<String, List<IpLocationTopNForm>>();
            try
            {
                tempMap = dataStatService.getIpLocationTopNTable(datastatConditionForm, collectorIp);
            }
            catch (Exception e)
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey()
                        + ". " + e.getMessage());
            }
            // Results are merged by key: when several collectors return the same key, their lists
            // are appended into the first list received.
            for (Map.Entry<String, List<IpLocationTopNForm>> entryTemp : tempMap.entrySet())
            {

                if (allCollectorIpLocationTopNForm.containsKey(entryTemp.getKey()))
                {
                    allCollectorIpLocationTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                }
                else
                {
                    allCollectorIpLocationTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
                }

            }

        }

        return allCollectorIpLocationTopNForm;
    }

    /**
     * Used for device id -2. Rows from each defend group's devices are merged by the group's
     * detect mode, then rows of devices outside every group are added. All rows are then summed
     * per location, sorted by flow descending and cut to topn. Example: a mode-0 group whose
     * devices report 100 and 70 for one location keeps 100, and an ungrouped device reporting 30
     * there brings the total to 130.
     */
    private List<IpLocationTopNForm> getAllDetectTopNForm(Map<String, List<IpLocationTopNForm>> inputMap, int topn)
    {
        List<IpLocationTopNForm> distinctForm = new ArrayList<IpLocationTopNForm>();
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

        for (DefendGroupForm dgForm : listDefendGroupForm)
        {
            List<IpLocationTopNForm> listForm = new ArrayList<IpLocationTopNForm>();
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices()))
            {
                String[] devIds = dgForm.getDevices().split(",");
                for (String devId : devIds)
                {
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall)
                    {
                        String devIp = firewall.getIpAddress();
                        // The map is looked up by the IP after AticUtil.formatIpAddress.
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp))
                        {
                            listForm.addAll(inputMap.get(devIp));
                            // Removing the entry stops this device's rows from being counted again
                            // by a later group or by the ungrouped pass below.
                            inputMap.remove(devIp);
                        }
                    }
                }
                if (!listForm.isEmpty())
                {
                    distinctForm.addAll(getDistinctForm(listForm, dgForm.getDetectMode()));
                }
            }

        }
        for (Map.Entry<String, List<IpLocationTopNForm>> entry : inputMap.entrySet())
        {
            distinctForm.addAll(entry.getValue());
        }
        distinctForm = getDistinctForm(distinctForm, 1);
        distinctForm = sortListByFieldByFlowValue(distinctForm, "flowValue", "DESC");
        if (distinctForm.size() > topn)
        {
            // Removes from the end so earlier indices stay valid. With 15 rows and topn 10,
            // indices 14 down to 10 are removed.
            for (int i = distinctForm.size() - 1; i >= topn; i--)
            {
                distinctForm.remove(i);
            }
        }

        return distinctForm;
    }

    /**
     * Collapses rows whose getIpLocationId values compare equal with == into the earlier row,
     * changing and returning the same list. j runs from the end down to i + 1, so removing entry j
     * never shifts an index that is still to be visited.
     */
    private List<IpLocationTopNForm> getDistinctForm(List<IpLocationTopNForm> allForm, int netMode)
    {
        for (int i = 0; i < allForm.size(); i++)
        {
            for (int j = allForm.size() - 1; j > i; j--)
            {
                if (allForm.get(i).getIpLocationId() == allForm.get(j).getIpLocationId())
                {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }
        return allForm;
    }

    /**
     * Merges the entry at j into the entry at i: mode 0 keeps the larger flow value, mode 1 adds both.
     */
    private void dealWithSame(List<IpLocationTopNForm> allForm, int netMode, int i, int j)
    {

        // A netMode other than 0 or 1 leaves both entries in place, so getDistinctForm keeps such
        // duplicates.
        if (netMode == 0)
        {

            if (allForm.get(i).getFlowValue() > allForm.get(j).getFlowValue())
            {
                allForm.get(i).setFlowValue(allForm.get(i).getFlowValue());
            }
            else
            {
                allForm.get(i).setFlowValue(allForm.get(j).getFlowValue());
            }
            allForm.remove(j);
        }

        else if (netMode == 1)
        {
            allForm.get(i).setFlowValue(allForm.get(i).getFlowValue() + allForm.get(j).getFlowValue());
            allForm.remove(j);

        }

    }

    /**
     * Used for every device id except -2. It flattens the per-device lists, sums flows per
     * location, sorts by flow descending and keeps the first topn rows.
     */
    private List<IpLocationTopNForm> getTopNForm(Map<String, List<IpLocationTopNForm>> inputMap, int topn)
    {
        List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();
        for (Map.Entry<String, List<IpLocationTopNForm>> entry : inputMap.entrySet())
        {
            formList.addAll(entry.getValue());
        }

        formList = getDistinctForm(formList, 1);
        formList = sortListByFieldByFlowValue(formList, "flowValue", "DESC");
        if (formList.size() > topn)
        {
            for (int i = formList.size() - 1; i >= topn; i--)
            {
                formList.remove(i);
            }
        }

        return formList;

    }

    public List<IpLocationTopN> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<IpLocationTopN> dataList)
    {
        this.dataList = dataList;
    }

}
