/*
 * Builds the data for a report that ranks attacked IPs by total attack duration. prepareData turns
 * the report query into a DataStatConditionForm. It asks one or more collectors through
 * IDataStatService for rows, keyed by device IP. It merges rows that share a zone IP and zone id,
 * sorts them by duration, keeps the top N and turns them into display rows held in dataList.
 * fetchData and getAllCount then serve that list, so prepareData must run first. The query range
 * is also stored in fields by getConditionForm, which later steps use to clip merged intervals and
 * to restore the shared condition form.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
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

/**
 * Holds state for a single query in its fields: the display list, the query range and an optional
 * zone IP filter. Each prepareData call overwrites that state.
 */
public class IpAttackTimeTopNDataSet extends IJavaDataSource
{
    /**
     * logger
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 报表展示列表
     */
    private List<IpAttackTimeTopN> dataList = new ArrayList<IpAttackTimeTopN>();

    /**
     * queryStartData
     */
    private Long queryStartData;

    /**
     * queryEndData
     */
    private Long queryEndData;

    /**
     * dataStatService
     */
    private IDataStatService dataStatService;

    /**
     * IP地址
     */
    private String zoneIp;

    /**
     * Sorts the given list in place by a bean property and returns that same list. "DESC"
     * (case-sensitive) reverses the order, and any other sortType sorts ascending. sortField must
     * not be null.
     */
    public List<IpAttackTimeTopN> sortListByField(List<IpAttackTimeTopN> beSortedList, String sortField,
        String sortType)
    {
        // The display disIp holds a compressed address with an optional "(n)" suffix, so a request
        // to sort by disIp sorts by the raw zoneIp property.
        if (sortField.equalsIgnoreCase("disIp"))
        {
            sortField = "zoneIp";
        }

        Comparator<IpAttackTimeTopN> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * Same in-place bean-property sort as sortListByField, but for collector forms and without
     * field remapping; called with "startDate"/ASC for interval merging and with "totalDate"/DESC
     * for the ranking.
     */
    public List<IpAttackTimeTopNForm> sortZoneAttackTimeTopNFormListByField(List<IpAttackTimeTopNForm> beSortedList, String sortField,
        String sortType)
    {
        Comparator<IpAttackTimeTopNForm> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Supplies the logo and name parameters for the report by passing the query conditions to
     * ReportAnalysisUtil.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId)
    {
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Returns one page of dataList, optionally sorted first; pageIndex counts from 1. Since
     * sorting works in place, the sorted order remains in dataList.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        List<IpAttackTimeTopN> orderedList = null;

        if (sortList != null)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }
        // 直接返回全部数据
        if (pageIndex == 0 && pageSize == 0)
        {
            return orderedList;
        }

        List<IpAttackTimeTopN> list = new ArrayList<IpAttackTimeTopN>();

        // With 25 rows and pageSize 10: page 2 gives start 10 and end 20, so rows 10-19. Page 3
        // gives start 20, and its end of 30 is cut to 25, so rows 20-24.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            // A start past the end falls back to the last row: page 4 of 25 rows gives start 30,
            // which becomes 24, so only the last row is returned.
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end that overflows, runs past the list, or is not above the start is set to the list
        // size, so subList never reads past the end.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }

        // On an empty list the start falls back to -1, so this guard is what keeps subList(-1, 0)
        // from being called.
        if (!orderedList.isEmpty())
        {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * Counts the rows left after the top-N cut, not the raw collector rows.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        return dataList.size();
    }

    /**
     * Runs the query and fills dataList, and always returns 0. The list is reset first, so each
     * early return on failed device or zone authority leaves an empty report.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        logger.info("start IpAttackTimeTopNDataSet prepareData");
        List<IpAttackTimeTopNForm> ipTopNFormList = null;
        Map<String, List<IpAttackTimeTopNForm>> allCollectorForm = null;
        try
        {
            dataList = new ArrayList<IpAttackTimeTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 检验设备权限 ,如果选择的设备找不到，直接返回空
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }
            // 检验域权限，如果用户选择的域列表，有效域id为空，直接返回空
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }
            // A session-bound query whose allowed zone list came back empty has no zone to report
            // on.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }
            List<IpAttackTimeTopNForm> formDataList = null;
            // 单设备操作， 第一步，获取数据
            if (datastatConditionForm.getDeviceId() > 0)
            {
                // 单设备数据
                formDataList = getSingleDeviceData(datastatConditionForm);
            }
            else
            {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                    currentLogUserId);
                // 得到应用域下所有设备指定时间
                if (-2 == datastatConditionForm.getDeviceId())
                {
                    allCollectorForm = getAllDetectDeviceDate(firewallList, datastatConditionForm);
                }
                else
                {
                    allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
                }
                // Both multi-device paths return rows keyed by device IP; processMultZoneNE
                // collapses them into one row per zone IP and zone id.
                formDataList = processMultZoneNE(allCollectorForm);
            }
            // 排序，取topn
            ipTopNFormList = getTopNForm(formDataList, datastatConditionForm.getTopn());

            // 传递展示的数据
            dataList = getAttackTimeFormDate(ipTopNFormList, queryCond);
        }
        catch (LegoCheckedException legoException)
        {
            // Checked errors from the device and collector lookups reach the caller with the list
            // emptied; other exceptions are only logged, and the report shows no rows.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            dataList.clear();
            logger.error("IpAttackTimeTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }

        logger.info("end IpAttackTimeTopNDataSet prepareData");
        return 0;
    }

    /**
     * getAttackTimeFormDate
     * 
     * @param ipTopNFormList
     * @param queryCond
     * @return List<IpAttackTimeTopN>
     */
    private List<IpAttackTimeTopN> getAttackTimeFormDate(List<IpAttackTimeTopNForm> ipTopNFormList,
        Map<?, ?> queryCond)
    {
        // Counts how many top-N rows share each disIp, so that processFinalData can number the
        // repeats.
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();

        for (IpAttackTimeTopNForm form : ipTopNFormList)
        {
            if (sameIpNameNum.containsKey(form.getDisIp()))
            {

                int newNum = sameIpNameNum.get(form.getDisIp()) + 1;
                sameIpNameNum.put(form.getDisIp(), newNum);
            }
            else
            {
                sameIpNameNum.put(form.getDisIp(), 1);
            }
        }

        // Iterator.remove drops the entries seen only once while the set is being walked. Only
        // repeated IPs keep an entry and get a "(n)" suffix.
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

        List<IpAttackTimeTopN> returnDataList = processFinalData(queryCond, ipTopNFormList, sameIpNameNum);

        return returnDataList;
    }

    /**
     * processFinalData
     * 
     * @param queryCond
     * @param ipTopNFormList
     * @param sameIpNameNum
     * @return List<IpAttackTimeTopN>
     */
    private List<IpAttackTimeTopN> processFinalData(Map<?, ?> queryCond, List<IpAttackTimeTopNForm> ipTopNFormList,
        Map<String, Integer> sameIpNameNum)
    {
        List<IpAttackTimeTopN> returnDataList = new ArrayList<IpAttackTimeTopN>();
        IZoneService zoneService = ReportBisUtil.getZoneService();
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        for (int i = 0; i < ipTopNFormList.size(); i++)
        {
            IpAttackTimeTopN data = new IpAttackTimeTopN();
            data.setTotalDate(ipTopNFormList.get(i).getTotalDate());
            data.setDisTotalDate(ReportAnalysisUtil.longTimeToTotalHMS(ipTopNFormList.get(i).getTotalDate(), locale));
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            // When the zone service finds no zone or the description is empty, the name becomes
            // the unknown-zone text followed by the zone id.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
            {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            else
            {
                logger.info("the zone not exist,zoneId = " + ipTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone")
                    + ipTopNFormList.get(i).getZoneId());
            }
            String key = ipTopNFormList.get(i).getDisIp();
            // The count goes down on each use. If IP X sits in rows 0 and 3 with count 2, row 0
            // shows "X(2)" and row 3 shows "X(1)". This changes the map the caller passed in.
            if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0)
            {
                int tempNum = sameIpNameNum.get(key);
                data.setDisIp(IPUtil4Atic.compressIP(key) + "(" + tempNum + ")");
                sameIpNameNum.put(key, tempNum - 1);
            }
            else
            {
                data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getDisIp()));
            }
            // The raw zone IP is kept next to the display text so that sorting by disIp can use
            // it.
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * Produces one row per zoneIp-zoneId group. With data from a single device, durations are
     * summed. With data from several devices, their time intervals are merged so that overlaps are
     * counted once.
     */
    private List<IpAttackTimeTopNForm> processMultZoneNE(Map<String, List<IpAttackTimeTopNForm>> allCollectorForm)
    {
        List<IpAttackTimeTopNForm> returnData = new ArrayList<IpAttackTimeTopNForm>();

        Map<String, Map<String, List<IpAttackTimeTopNForm>>> ipDeviceData = processMultNEIpData(allCollectorForm);

        for (Map.Entry<String, Map<String, List<IpAttackTimeTopNForm>>> entry : ipDeviceData.entrySet())
        {
            // IP存在于同组直接进行合并
            if (1 == entry.getValue().size())
            {
                // The zone and IP fields of the merged row come from the last form visited; every
                // form in the group shares the zone IP and zone id that form the key.
                Long totalDate = 0L;
                Long zoneId = 0L;
                String zoneIP = "";
                String disIp = "";
                for (Map.Entry<String, List<IpAttackTimeTopNForm>> bizData : entry.getValue().entrySet())
                {
                    for (IpAttackTimeTopNForm form : bizData.getValue())
                    {
                        totalDate += form.getTotalDate();
                        zoneId = form.getZoneId();
                        zoneIP = form.getZoneIp();
                        disIp = form.getDisIp();
                    }
                }
                IpAttackTimeTopNForm temp = new IpAttackTimeTopNForm();
                temp.setZoneIp(zoneIP);
                temp.setZoneId(zoneId);
                temp.setDisIp(disIp);
                temp.setTotalDate(totalDate);
                returnData.add(temp);
            }
            else
            {
                // 选择了多台同IP地址设备，并且跨业务流
                List<IpAttackTimeTopNForm> bizData = new ArrayList<IpAttackTimeTopNForm>();
                for (Map.Entry<String, List<IpAttackTimeTopNForm>> data : entry.getValue().entrySet())
                {
                    bizData.addAll(data.getValue());
                }
                IpAttackTimeTopNForm temp = processBizTotalData(bizData);
                if (null != temp)
                {
                    returnData.add(temp);
                }
            }
        }
        return returnData;
    }

    /**
     * Builds a two-level map: an outer key of zoneIp + "-" + zoneId, and an inner key of device
     * IP, each holding the forms from that device. The outer map's key count decides which merge
     * processMultZoneNE uses.
     */
    private Map<String, Map<String, List<IpAttackTimeTopNForm>>> processMultNEIpData(
        Map<String, List<IpAttackTimeTopNForm>> allCollectorForm)
    {
        Map<String, Map<String, List<IpAttackTimeTopNForm>>> ipDeviceData = new HashMap<String, Map<String, List<IpAttackTimeTopNForm>>>();

        for (Map.Entry<String, List<IpAttackTimeTopNForm>> entry : allCollectorForm.entrySet())
        {
            for (IpAttackTimeTopNForm ipData : entry.getValue())
            {
                // 同zoneIP，同zoneID，源IP一样的分配在同一组
                String mapKey = ipData.getZoneIp() + "-" + ipData.getZoneId();
                Map<String, List<IpAttackTimeTopNForm>> deviceData;
                List<IpAttackTimeTopNForm> list;
                if (ipDeviceData.containsKey(mapKey))
                {
                    deviceData = ipDeviceData.get(mapKey);
                    if (deviceData.containsKey(ipData.getDeviceIp()))
                    {
                        list = deviceData.get(ipData.getDeviceIp());
                    }
                    else
                    {
                        list = new ArrayList<IpAttackTimeTopNForm>();
                    }
                }
                else
                {
                    deviceData = new HashMap<String, List<IpAttackTimeTopNForm>>();
                    list = new ArrayList<IpAttackTimeTopNForm>();
                }
                list.add(ipData);
                // Putting the list and map back on every pass stores newly created containers. For
                // containers that already exist it writes back the same object.
                deviceData.put(ipData.getDeviceIp(), list);
                ipDeviceData.put(mapKey, deviceData);
            }
        }

        return ipDeviceData;
    }

    /**
     * 每组设备的源IP始终在一个业务流中，这里进行合并
     * 
     * @param zoneDataList
     * @return
     */
    private IpAttackTimeTopNForm processBizTotalData(List<IpAttackTimeTopNForm> zoneDataList)
    {
        // 判断Ip和设备和业务域是不是同一个 ，如果不是同一个，不会在一起合并
        if (null != zoneDataList && !zoneDataList.isEmpty())
        {
            // 时间合并规则
            List<IpAttackTimeTopNForm> orderForm = sortZoneAttackTimeTopNFormListByField(zoneDataList, "startDate", "ASC");
            // unionList holds references to the input forms, so extending an interval changes its
            // end date inside the caller's data as well.
            List<IpAttackTimeTopNForm> unionList = new ArrayList<IpAttackTimeTopNForm>();
            unionList.add(orderForm.get(0));
            for (int i = 1; i < orderForm.size(); i++)
            {
                // Sorted input [0,10],[5,20],[8,15],[25,30]: [5,20] extends [0,10] to [0,20];
                // [8,15] lies inside and is skipped; [25,30] starts after 20, so it opens a new
                // interval.
                IpAttackTimeTopNForm check = unionList.get(unionList.size() - 1);
                // i 的终止时间 大于 check的终止时间 才能比较
                if (orderForm.get(i).getEndData() > check.getEndData())
                {
                    // i 的起始时间 大于 check的终止时间 
                    if (orderForm.get(i).getStartDate() > check.getEndData())
                    {
                        // 时间不发生合并
                        unionList.add(orderForm.get(i));
                    }
                    // i 的起始时间 小于等于 check的终止时间 
                    else if (orderForm.get(i).getStartDate() <= check.getEndData())
                    {
                        // 在check的基础上更改结束时间
                        unionList.get(unionList.size() - 1).setEndData(orderForm.get(i).getEndData());
                    }
                }
                // i 的终止时间 小于等于 check的终止时间
                else
                {
                    // 开始时间和结束时间都包含在check的范围内，不进行比较
                    continue;
                }
            }
            // 时间合并完成，处理时间范围，判断时间区间是否合法
            Long startTime = unionList.get(0).getStartDate();
            Long endTime = unionList.get(unionList.size() - 1).getEndData();
            if (queryStartData > startTime)
            {
                unionList.get(0).setStartDate(queryStartData);
            }
            if (queryEndData < endTime)
            {
                unionList.get(unionList.size() - 1).setEndData(queryEndData);
            }
            // 时间段处理完毕，计算时间差
            Long totalDate = 0L;
            for (IpAttackTimeTopNForm form : unionList)
            {
                totalDate += (form.getEndData() - form.getStartDate());
            }

            IpAttackTimeTopNForm returnData = new IpAttackTimeTopNForm();
            returnData.setTotalDate(totalDate);
            returnData.setZoneId(unionList.get(0).getZoneId());
            returnData.setZoneIp(unionList.get(0).getZoneIp());
            returnData.setDisIp(unionList.get(0).getDisIp());

            return returnData;
        }
        else
        {
            // 包容异常情况
            return null;
        }
    }

    /**
     * getAllDetectDeviceDate
     * 
     * @param firewallList 传递的设备列表
     * @param datastatConditionForm
     * @return Map<String, List<IpAttackTimeTopNForm>>
     */
    private Map<String, List<IpAttackTimeTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList,
        DataStatConditionForm datastatConditionForm)
    {
        Map<String, List<IpAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackTimeTopNForm>>();

        dataStatService = ReportAnalysisUtil.getDataStatService();

        Map<Long, List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);

        for (Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet())
        {
            List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm, redun);

            for (DeviceWorkTimeForm form : workTimeList)
            {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                // The shared condition form is changed for each work-time window: the device list
                // and time range are replaced before every collector call. The query range is
                // restored after each redundant group.
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());

                Map<String, List<IpAttackTimeTopNForm>> tempFormMap = new HashMap<String, List<IpAttackTimeTopNForm>>();

                try
                {
                    // On a failed collector call the empty map stays in place, so that window adds
                    // nothing while the other windows still run.
                    tempFormMap = dataStatService.getIpAttackTimeTopN(datastatConditionForm, form.getCollectorIp());
                }
                catch (Exception e)
                {
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                        + form.getCollectorIp() + ". " + e.getMessage());
                }

                if (null != tempFormMap && !tempFormMap.isEmpty())
                {
                    // Rows for one device IP build up across its windows. The first window's map
                    // is copied in whole, and later windows add to that device's list.
                    if (allCollectorForm.containsKey(form.getDeviceIp()))
                    {
                        allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                    }
                    else
                    {
                        allCollectorForm.putAll(tempFormMap);
                    }
                }
            }
            datastatConditionForm.setStartTime(queryStartData);
            datastatConditionForm.setEndTime(queryEndData);
        }
        // 移除冗余设备列表
        List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
        if (!redunFirewallList.isEmpty())
        {
            // This removes items from the caller's firewall list, so only non-redundant devices
            // remain for the collector-grouped query.
            firewallList.removeAll(redunFirewallList);
        }
        // 进行非冗余设备处理
        if (!firewallList.isEmpty())
        {
            // putAll replaces any entry with the same device IP that the redundant loop already
            // filled.
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        return allCollectorForm;
    }

    /**
     * Queries the single selected device on its own collector and flattens every returned list
     * into one list. A missing device, a missing collector, or a collector with status 2 (logged
     * as offline) each throw a LegoCheckedException, while a failed collector call is logged and
     * returns an empty list.
     */
    private List<IpAttackTimeTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
    {
        List<IpAttackTimeTopNForm> returnData = new ArrayList<IpAttackTimeTopNForm>();

        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress())
        {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            ICollectorService collectorService = ResActionUtil.getCollectorService();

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

            if (2 == collectorInfo.getStatus())
            {
                logger.error("collector Status is offLine" + ", collectorId: " + collectorId + ",collectorIp: "
                    + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L);
            }

            dataStatService = ReportAnalysisUtil.getDataStatService();
            try
            {
                Map<String, List<IpAttackTimeTopNForm>> allCollectorForm = dataStatService
                    .getIpAttackTimeTopN(datastatConditionForm, collectorInfo.getIpAddress());
                for (Map.Entry<String, List<IpAttackTimeTopNForm>> entry : allCollectorForm.entrySet())
                {
                    returnData.addAll(entry.getValue());
                }
            }
            catch (Exception e)
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId
                    + ". " + e.getMessage());
            }
            return returnData;
        }
        else
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }

    /**
     * Returns "" for null and replaces CR and LF with underscores, so a collector address cannot
     * break the log entry across lines.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
            return "";

        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * getConditionForm
     * 
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        // 获取方向信息
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // Only all-digit text is parsed as the direction; any other text falls back to direction
        // 1.
        if (direction.matches("^[\\d]*$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 获取设备信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 获取域信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        // 处理域权限
        if (datastatConditionForm.getZoneId() == 0 && (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") || !AnalysisConstants.getInstance().getReportTypeIpsReport()))
        {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // 获取业务信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        if (!AticUtil.isNull(zoneIp))
        {
            datastatConditionForm.setZoneIp(AticUtil.htmlEncodeCore(zoneIp));
        }

        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // These values are taken after setDateRange, so they keep the user's range even after
        // getAllDetectDeviceDate overwrites the form's times for each window.
        queryStartData = datastatConditionForm.getStartTime();
        queryEndData = datastatConditionForm.getEndTime();

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        // 综合报表获取TOPN数据
        String isInteReport = String
            .valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // An integrated report takes its top-N count from a separate key and overrides the TOPN
        // value read above.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true"))
        {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }

    }

    /**
     * 得到所有清洗防火墙回来的数据
     * 
     * @param firewallList
     * @param datastatConditionForm
     * @return Map<String, List<IpAttackTimeTopNForm>>
     */
    private Map<String, List<IpAttackTimeTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
        DataStatConditionForm datastatConditionForm)
    {
        // k: 设备IP v: 设备列表统计数据(注意:设备列表可能包含同名设备)
        Map<String, List<IpAttackTimeTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpAttackTimeTopNForm>>();

        if (!firewallList.isEmpty())
        {
            // 整合多个coll采集器，组织成Map，k：collId， V：Coll下的所有防火墙列表
            Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

            for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
            {
                String collectorIp = ResActionUtil.getCollectorService()
                    .getCollectorInfo(entry.getKey())
                    .getIpAddress();

                // The IP list is rebuilt for each collector, so devices from an earlier collector,
                // or from the redundant loop, are not sent again.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue())
                {
                    if (null == datastatConditionForm.getDeviceIpList())
                    {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }

                dataStatService = ReportAnalysisUtil.getDataStatService();
                try
                {
                    // When device IP keys from different collectors match, the later collector's
                    // list replaces the earlier one; a failed call is logged and that collector is
                    // skipped.
                    allCollectorIpTopNForm
                        .putAll(dataStatService.getIpAttackTimeTopN(datastatConditionForm, collectorIp));
                }
                catch (Exception e)
                {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey()
                        + ". " + e.getMessage());
                }
            }
        }

        return allCollectorIpTopNForm;
    }

    /**
     * 获取TOPN数据
     * 
     * @param allCollectorForm
     * @param topn
     * @return List<IpAttackTimeTopNForm>
     */
    private List<IpAttackTimeTopNForm> getTopNForm(List<IpAttackTimeTopNForm> allCollectorForm, int topn)
    {
        List<IpAttackTimeTopNForm> allForm = sortZoneAttackTimeTopNFormListByField(allCollectorForm, "totalDate", "DESC");
        // 处理多个
        processData4Order(allForm);

        if (allForm.size() > topn)
        {
            // Removing from the end avoids shifting: 12 rows with topn 10 removes index 11, then
            // index 10.
            for (int i = allForm.size() - 1; i >= topn; i--)
            {
                allForm.remove(i);
            }
        }
        return allForm;
    }

    /**
     * After the descending sort, rows with equal durations lie next to each other. Comparing every
     * pair and swapping puts each tie group in order by zone IP, then by zone id.
     */
    private void processData4Order(List<IpAttackTimeTopNForm> orderformList)
    {
        for (int i = 0; i < orderformList.size(); i++)
        {
            for (int j = i + 1; j < orderformList.size(); j++)
            {
                if (orderformList.get(i).getTotalDate().equals(orderformList.get(j).getTotalDate()))
                {
                    processItemOrder(orderformList, i, j);
                }
            }
        }
    }

    private void processItemOrder(List<IpAttackTimeTopNForm> orderformList, int i, int j)
    {
        if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0)
        {
            IpAttackTimeTopNForm temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        }
        else if (orderformList.get(i).getZoneIp().equals(orderformList.get(j).getZoneIp())
            && orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId())
        {
            IpAttackTimeTopNForm temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        }
    }

    public String getZoneIp()
    {
        return zoneIp;
    }

    /**
     * Must be called before prepareData to take effect, since the value is copied into the
     * condition form there.
     */
    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }

    /**
     * Returns the live list, so a later prepareData or a sorted fetchData changes what the caller
     * sees.
     */
    public List<IpAttackTimeTopN> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<IpAttackTimeTopN> dataList)
    {
        this.dataList = dataList;
    }

}
