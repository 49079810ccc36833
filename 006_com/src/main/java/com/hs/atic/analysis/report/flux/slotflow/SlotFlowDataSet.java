/*
 * Builds the rows of a per-slot traffic-over-time report for a single device. prepareData parses
 * the query conditions into a DataStatConditionForm and checks device and zone authority. It then
 * finds the device's collector, asks it remotely for slot flow records, and pads every time bucket
 * so that each slot has a row there. Finally it converts the records into SlotFlow rows in
 * dataList. fetchData and getAllCount serve that list, sorted and paged, until the next
 * prepareData replaces it, so prepareData must run before any fetch.
 */
package com.hs.atic.analysis.report.flux.slotflow;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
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
 * Slot流时间曲线报表
 */
public class SlotFlowDataSet extends IJavaDataSource
{
    /**
     * logger
     */
    private Log                     logger                         = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Holds the rows from the last prepareData. It is replaced with a new list at the start of
     * that call and cleared when the call fails, and fetchData sorts it in place.
     */
    private List<SlotFlow>          dataList                       = new ArrayList<SlotFlow>();

    /**
     * Collector query service, looked up again in getSingleDeviceSlotFlow before each remote call.
     */
    private IDataStatService        dataStatService;

    /**
     * sort field in list
     * 
     * @param beSortedList
     *            data list
     * @param sortField
     *            data field
     * @param sortType
     *            order type, default ascending order。DESC as descending order
     * @return list
     */
    public List<SlotFlow> sortListByField(List<SlotFlow> beSortedList, String sortField, String sortType)
    {
        // BeanComparator reads the named property through its getter, so sortField must name a
        // SlotFlow property such as "logTime" or "inFlow" whose values are Comparable.
        Comparator<SlotFlow> comparator = new BeanComparator(sortField);
        // Only the exact, case-sensitive string "DESC" reverses the order; any other value sorts
        // ascending, and a null sortType throws NullPointerException here.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the list it is given in place and returns that same list, so fetchData reorders
        // dataList itself.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        // With sort info the rows are reordered by its field; without it they keep the order
        // prepareData added them in.
        List<SlotFlow> orderedList = null;
        if (null != sortList)
        {
            orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }

        // A page index of 0 with a page size of 0 means no paging: the whole list is returned, and
        // it is the dataList instance itself.
        if (pageIndex == 0 && pageSize == 0)
        {
            return orderedList;
        }
        List<SlotFlow> list = new ArrayList<SlotFlow>();
        // Pages are 1-based, so pageIndex 2 with pageSize 10 starts at row 10. A start outside the
        // list moves to the last row, so with 5 rows that page returns only the last row.
        int startIndex = (int) ((pageIndex - 1) * (pageSize));
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            startIndex = orderedList.size() - 1;
        }
        // The end index is exclusive and is clipped to the list size: with 25 rows, page 3 of size
        // 10 gives 20 to 30, which is clipped to 25, so rows 20 to 24 are returned.
        int endIndex = (int) (pageIndex * (pageSize));
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }
        // On an empty list the start index would be -1, so subList is called only when there are
        // rows.
        if (!orderedList.isEmpty())
        {
            list.addAll(orderedList.subList(startIndex, endIndex));
        }
        else
        {
            return list;
        }
        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts all rows from the last prepareData, not the rows of one page.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        List<String> unit = new ArrayList<String>();

        List<JsonValueItem> jsonValueItemList = null;

        // 单位
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        // Only the first value of the "unit" condition counts: "0" labels the report kbit/s, and
        // any other value labels it pps.
        String unitStr = String.valueOf(jsonValueItemList.get(0).getValue());
        if (unitStr.equals("0"))
        {
            unit.add("kbit/s");
        }
        else
        {
            unit.add("pps");
        }

        // The unit label is added under the key "unit" to the common parameters that
        // ReportAnalysisUtil derives from the same conditions.
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
        prepareParasMap.put("unit", unit);
        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        try
        {
            // Starts a new list so that rows from an earlier query never mix with this one.
            dataList = new ArrayList<SlotFlow>();
            // The form must be filled before the checks below, because both authority checks read
            // it.
            getConditionForm(queryCond, datastatConditionForm);

            //设备权限检查
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                // A denied query leaves dataList empty and returns 0, the same value a successful
                // run returns.
                return 0;
            }

            //区域权限检查
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }

            List<SlotFlowForm> slotFlowFormList = null;
            // Only a positive device id is queried; otherwise the list stays null and
            // processSlotFlowDisplay just logs that nothing was found.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                //单设备
                slotFlowFormList = getSingleDeviceSlotFlow(datastatConditionForm);
            }
            else
            {
                logger.info("Slot flow only to single device !");
            }
            processSlotFlowDisplay(slotFlowFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
        }
        //并向上抛
        catch (LegoCheckedException legoException)
        {
            // LegoCheckedException, raised for a missing collector or a collector with status 2,
            // reaches the caller after the rows are cleared. Any other failure, such as a
            // non-numeric unit, is logged and swallowed, which leaves an empty report.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            dataList.clear();
            logger.error("SlotFlow prepareData() unknow exception!" + e.getMessage());
        }
        // Every path that returns gives 0, whatever the number of rows.
        return 0;
    }

    private void processSlotFlowDisplay(List<SlotFlowForm> slotFlowFormList, Long startTime, Long endTime)
    {
        // Pads the records with fillAllTimeData and turns each one into a SlotFlow appended to
        // dataList; a null or empty list adds no rows.
        if (null != slotFlowFormList && !slotFlowFormList.isEmpty())
        {
            slotFlowFormList = fillAllTimeData(slotFlowFormList, startTime, endTime);
            for (SlotFlowForm form : slotFlowFormList)
            {
                SlotFlow flow = new SlotFlow();
                AticUtil.copyProperties(form, flow);
                // Times are scaled by 1000, so a record at 60 becomes 60000 in the row.
                flow.setLogTime(form.getLogTime() * 1000L);
                // A missing attack value counts as 0, so the subtraction below never unboxes a
                // null attack value.
                if (null == (form.getAttackFlow()))
                {
                    flow.setAttackFlow((long) 0);
                }
                // Out flow is recomputed as inbound minus attack and overwrites any copied value;
                // for example, in 500 and attack 120 give 380.
                flow.setOutFlow(flow.getInFlow() - flow.getAttackFlow());
                // For example, slot 3 is shown as "slot_3".
                flow.setSlotName("slot_" + form.getSlotId());
                dataList.add(flow);
            }
        }
        else
        {
            logger.info("getSlotFlow list isEmpty !");
        }
    }

    private List<SlotFlowForm> getSingleDeviceSlotFlow(DataStatConditionForm datastatConditionForm)
    {
        // Returns the collector's records, or an empty list when the device is unknown, has no IP
        // or the remote call fails. It throws LegoCheckedException when no collector is bound to
        // the device, when the collector is unknown or when its status is 2.
        List<SlotFlowForm> slotFlowFormList = new ArrayList<SlotFlowForm>();
        AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress())
        {
            //单设备才有slot
            if (firewall instanceof AticDevice)
            {
                // The device IP is written into the form that is then sent to the collector, so
                // the query carries it.
                datastatConditionForm.setDeviceIp(firewall.getIpAddress());

                ICollectorService collectorService = ResActionUtil.getCollectorService();
                Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
                if (null == collectorId)
                {
                    logger.error("no collector exist,fwId = " + firewall.getMoId());
                    throw new LegoCheckedException(570512L);
                }
                CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
                if (null == collectorInfo)
                {
                    logger.error("no collector exist,collectorId = " + collectorId);
                    throw new LegoCheckedException(570512L);
                }
                // A status of 2 stops the query before any remote call is made.
                if (2 == collectorInfo.getStatus())
                {
                    // 采集器被禁用
                    logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                            + getcleanedMessage(collectorInfo.getIpAddress()));
                    throw new LegoCheckedException(570504L);
                }
                //使用rmi方式直接将查询下发给采集器。
                dataStatService = ReportAnalysisUtil.getDataStatService();
                try
                {
                    // An exception from the remote call is only logged; the list stays empty, so
                    // the report shows no rows instead of failing.
                    slotFlowFormList = dataStatService.getSlotFlow(datastatConditionForm, collectorInfo.getIpAddress());
                }
                catch (Exception e)
                {
                    // 请求采集器失败的情况
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                            + e.getMessage());
                }
            }
            else
            {
                logger.error("SIG device no slot flow. deviceId = " + datastatConditionForm.getDeviceId());
            }
        }
        else
        {
            logger.error("No device exist, deviceId = " + datastatConditionForm.getDeviceId());
        }
        return slotFlowFormList;
    }

    private String getcleanedMessage(String message)
    {
        // Turns null into "" and replaces CR and LF with '_', so a value written to the log stays
        // on one log line.
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm)
    {
        List<JsonValueItem> jsonValueItemList = null;
        // 后台切换
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

        // 设备moid
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Each condition is read by key, and only its first value is used.
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        // The device value goes to processDeviceInfo as text; prepareData later queries only when
        // the device id on the form is positive.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 流量方向
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItemList.get(0).getValue());
        // Digit-only values are parsed, and anything else falls back to direction 1.
        if (direction.matches("^[\\d]*$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }

        // 协议类型
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox");
        String protocol = String.valueOf(jsonValueItemList.get(0).getValue());
        // A protocol value that is not digits falls back to -1.
        if (protocol.matches("^[\\d]*$"))
        {
            datastatConditionForm.setProtocol(Integer.parseInt(protocol));
        }
        else
        {
            datastatConditionForm.setProtocol(-1);
        }

        // 时间数据
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 单位
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItemList.get(0).getValue());
        // The unit is parsed without a check; a non-numeric value throws NumberFormatException,
        // which the generic handler in prepareData logs.
        datastatConditionForm.setUnit(Integer.parseInt(unit));
    }

    /**
     * 补齐缺失数据
     * 
     * @param slotFlowFormList
     *            slotFlow表单集合
     * @param startTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @return List<SlotFlowForm>
     */
    private List<SlotFlowForm> fillAllTimeData(List<SlotFlowForm> slotFlowFormList, long startTime, long endTime)
    {
        // The start time is adjusted by getRealStartTime before the step is chosen, so the bucket
        // size follows the adjusted span.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        long timeSlot = getTimeSlot(startTime, endTime);
        List<Long> slotIdList = new ArrayList<Long>();
        Long minTime = (long) 0;
        Long maxTime = (long) 0;
        // A single pass finds the earliest and latest logTime and collects each distinct slot id
        // in the order it is first seen.
        for (int i = 0; i < slotFlowFormList.size(); i++)
        {
            SlotFlowForm form = slotFlowFormList.get(i);
            if (i == 0)
            {
                minTime = form.getLogTime();
                maxTime = form.getLogTime();
            }
            else
            {
                if (form.getLogTime() < minTime)
                {
                    minTime = form.getLogTime();
                }
                if (form.getLogTime() > maxTime)
                {
                    maxTime = form.getLogTime();
                }
            }
            getSlotIdList(form, slotIdList);
        }
        Map<Long, List<SlotFlowForm>> map = new HashMap<Long, List<SlotFlowForm>>();
        // Buckets run from the earliest time in fixed steps up to the latest one; a record joins a
        // bucket only when its time equals the bucket time exactly.
        while (minTime <= maxTime)
        {
            List<SlotFlowForm> tmpList = new ArrayList<SlotFlowForm>();
            for (SlotFlowForm form : slotFlowFormList)
            {
                if (form.getLogTime() == minTime.longValue())
                {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime += timeSlot;
        }
        // Example: slots 1 and 2, records at 0 for both and at 600 for slot 1, and a step of 300
        // give buckets 0, 300 and 600. Zero rows are added for both slots at 300 and for slot 2 at
        // 600.
        for (Map.Entry<Long, List<SlotFlowForm>> entry : map.entrySet())
        {
            getSlotFormListData(entry, slotIdList, slotFlowFormList);
        }
        // The input list itself is extended and the padding rows are appended after the original
        // records, so the result is not in time order.
        return slotFlowFormList;
    }

    private long getTimeSlot(long startTime, long endTime)
    {
        // The span type is computed with the end time first. A span of under seven days uses
        // NUM_THREE_THOUSAND_SIX_HUNDRED per bucket, a longer span uses 24 times that, and any
        // other type uses NUM_THREE_HUNDRED. The step is added to logTime, so it is in the same
        // unit.
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS.intValue())
        {
            return PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        }
        else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS.intValue())
        {
            return 24L * PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        }
        return PolicyUtil.NUM_THREE_HUNDRED;
    }

    private void getSlotIdList(SlotFlowForm form, List<Long> slotIdList)
    {
        // Adds the form's slot id unless it is already present; the linear scan keeps the ids in
        // the order they were first seen.
        boolean hasData = false;
        for (int j = 0; j < slotIdList.size(); j++)
        {
            if (form.getSlotId() == slotIdList.get(j).longValue())
            {
                hasData = true;
                break;
            }
        }
        if (!hasData)
        {
            slotIdList.add(Long.valueOf(form.getSlotId()));
        }
    }

    private void getSlotFormListData(Map.Entry<Long, List<SlotFlowForm>> entry, List<Long> slotIdList, List<SlotFlowForm> slotFlowFormList)
    {
        // For one bucket, appends a zero-flow form for each known slot that has no record at that
        // time, and leaves existing records untouched.
        for (int i = 0; i < slotIdList.size(); i++)
        {
            boolean hasData = false;
            for (SlotFlowForm form : entry.getValue())
            {
                if (form.getSlotId() == slotIdList.get(i).longValue())
                {
                    hasData = true;
                    break;
                }
            }
            if (!hasData)
            {
                SlotFlowForm form = new SlotFlowForm();
                form.setLogTime(entry.getKey().longValue());
                form.setSlotId(slotIdList.get(i).longValue());
                form.setInFlow((long) 0);
                form.setAttackFlow((long) 0);
                form.setOutFlow((long) 0);
                slotFlowFormList.add(form);
            }
        }
    }
}
