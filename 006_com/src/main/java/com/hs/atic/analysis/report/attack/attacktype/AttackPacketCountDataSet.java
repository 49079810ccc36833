/*
 * Builds a report data set of attack packet counts grouped by attack type, with each type's share
 * of the total. getPrepareParasMap does the work: it parses the report's query conditions into a
 * DataStatConditionForm, checks device and zone authority, queries one device or every reachable
 * device through its collector, then merges, ranks and formats the rows into dataList. fetchData
 * and getAllCount only read dataList, so they return data only after getPrepareParasMap has run;
 * prepareData loads nothing. dataList, firewallList and dataStatService are instance state shared
 * across these calls.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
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
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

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
 * AttackPacketCountDataSet <br>
 * 按攻击类型统计攻击报文数的数据集
 * 
 */
public class AttackPacketCountDataSet extends IJavaDataSource
{
    /**
     * Step factor for scaling large counts into K, M or G units in processRangeAxisLabel.
     */
    private static final Long NUM_ONE_THOUSAND = 1000L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows served to the report engine; getPrepareParasMap replaces it on success and clears it on
     * failure. It starts empty, so paging before preparation returns no rows.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();

    /**
     * Devices involved in the last query: the single-device path appends to it and creates it if
     * needed, while the multi-device path replaces it.
     */
    private List<AticDevice> firewallList;

    private IDataStatService dataStatService;

    /**
     * Supplies no flex table header; the engine receives null.
     */
    @SuppressWarnings("static-access")
    public List<IFlexTableData> getFlexTableHeader()
    {
        return null;
    }

    /**
     * Sorts the given list in place by the bean property named in sortField and returns that same
     * list, so sorting dataList reorders the stored rows. Only the exact string "DESC" reverses
     * the order; any other value sorts ascending.
     */
    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList, String sortField,
        String sortType)
    {
        Comparator<AtackTypeDistribute> comparator = null;
        comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long,
     * com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        // With an OrderInfo, dataList is sorted in place first; without one, the stored order from
        // getAttackTypeDisList is kept.
        List<AtackTypeDistribute> orderedList = null;
        if (null != sortList)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }

        // Page index and size both zero means no paging: the whole list object is returned, not a
        // copy.
        if (pageIndex == 0L && pageSize == 0L)
        {
            return orderedList;
        }
        else
        {
            List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();
            // Pages are 1-based, so page 2 of size 10 covers indexes 10 to 19. With 15 rows, end
            // 20 is clamped to 15 and 5 rows come back; a start past the end is moved to the last
            // row.
            int startIndex = (int)((pageIndex - 1) * pageSize);
            if (startIndex < 0 || startIndex >= orderedList.size())
            {
                startIndex = orderedList.size() - 1;
            }
            int endIndex = (int)(pageIndex * pageSize);
            if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
            {
                endIndex = orderedList.size();
            }
            // For an empty list startIndex is -1, and subList would throw, so an empty result is
            // returned instead.
            if(!orderedList.isEmpty())
            {
                list.addAll(orderedList.subList(startIndex, endIndex));
                return list;
            }
            return list;
        }
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts the prepared rows and ignores both arguments.
        return dataList.size();
    }

    /**
     * Loads nothing and reports 0; the data is loaded by getPrepareParasMap.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {

        return 0;
    }

    /**
     * 方法描述: 合并攻击类请求查询条件 技术描述: 修改描述:
     * 
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        // Fills the condition form from the report's combobox values, each read as the first item
        // of its list, and finishes by setting unit 1 and the date range.
        List<JsonValueItem> jsonValueItemList = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

        // 设备ID
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 检测方向
        String direction = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox")
            .get(0).getValue();
        // Only "1" or "2" is accepted as direction; anything else, null included, falls back to 1.
        if (!AticUtil.isNull(direction) && direction.matches("^(1|2)$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        // Zone ID,默认为0
        String zoneId = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty())
        {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            // Zone "0" means all zones, so the form's zone id stays null and the zone-security
            // branch below applies.
            if (!"0".equals(zoneId))
            {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }
        //将安全域相关ID放在查询条件中
        if(null == datastatConditionForm.getZoneId())
        {
            // With no zone chosen, zone security ids are added to the conditions, except when the
            // report type is "ips" and the IPS-report flag is set.
            if (!(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase(
                "ips") && AnalysisConstants.getInstance().getReportTypeIpsReport()))
            {
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }

        // 业务Id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // Zone IP
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        // The zone IP is set only when AticUtil.isNull rejects it as empty.
        if (!AticUtil.isNull(zoneIp))
        {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        datastatConditionForm.setUnit(1);

        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    }

    /**
     * 方法描述: 单Firewall
     * 
     * @param datastatConditionForm
     * @return 按攻击类型的报文分布数据
     */
    private Map<String, List<AttackTypeDistributeForm>> getSingleDevicePacketsDis(
        DataStatConditionForm datastatConditionForm)
    {
        // Queries one device through the collector that manages it. A missing device or device IP
        // gives an empty map, a missing collector throws 570512, an offline collector throws
        // 570504, and a failed remote query is logged and also gives an empty map.
        Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // 此处为接口定义中的moID
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewallList)
        {
            firewallList = new ArrayList<AticDevice>();
        }
        // The device is appended even when the lookup returned null.
        firewallList.add(firewall);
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

            // The id was found but the collector record was not; the same error code as a missing
            // id is used.
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if(null == collectorInfo)
            {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            // 采集器离线
            if (2 == collectorInfo.getStatus())
            {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L);
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            try
            {
                // The collector's IP is passed to the statistics service to reach the collector
                // holding this device's data.
                formMap = dataStatService.getAttackPacketsDis(datastatConditionForm, collectorInfo.getIpAddress());
            }
            catch (Exception e)
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                    + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
            }
            return formMap;
        }
        else
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            return formMap;
        }
    }

    /*
     * 类描述：日志信息过滤
     */
    private String getcleanedMessage(String message)
    {
        // Replaces CR and LF with underscores so a value logged from a collector stays on one log
        // line; null becomes an empty string.
        if (message == null)
        {
            return "";
        } 
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    /**
     * 方法描述: 多Firewall
     * 
     * @param currentLogUserId
     * @param datastatConditionForm
     * @return 按攻击类型的报文分布数据
     */
    private Map<String, List<AttackTypeDistributeForm>> getMultiDevicePacketsDis(Long currentLogUserId,
        DataStatConditionForm datastatConditionForm)
    {
        // Collects data for every configured device the user may see that the collector service
        // also reports as reachable, grouped by collector id and queried once per collector.
        // Results are merged into one map; a key returned by a later collector replaces the same
        // key from an earlier one.
        Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        Map<String, List<AttackTypeDistributeForm>> tempMap = null;
        // 获取报表配置的设备列表
        firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        // 获取可以连接的设备列表
        List<Long> accessDevIds = ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
        // 过滤不能连接的设备
        processAccessFireWall4Security(firewallList, accessDevIds);

        // 组装数据
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
        {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if(null == collector)
            {
                // Collectors with no record are skipped without logging.
                continue;
            }
            String collectorIp = collector.getIpAddress();
            // 设置查询的设备Ip集合
            List<String> deviceIpList = new ArrayList<String>();
            for (AticDevice firewall : entry.getValue())
            {
                deviceIpList.add(firewall.getIpAddress());
                // The shared form holds this collector's growing IP list, so each query is limited
                // to the devices of the current collector.
                datastatConditionForm.setDeviceIpList(deviceIpList);
            }
            tempMap = null;
            try
            {
                tempMap = dataStatService.getAttackPacketsDis(datastatConditionForm, collectorIp);
            }
            catch (Exception e)
            {
                // A failed collector is logged and skipped, so the other collectors' data still
                // reaches the report.
                logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + collectorIp
                    + ". " + e.getMessage());
            }
            if (null != tempMap && !tempMap.isEmpty())
            {
                formMap.putAll(tempMap);
            }
        }
        return formMap;
    }

    /**
     * 方法描述: 将Map中的数据取出并放到List中，防止Map的数据结构复杂
     * 
     * @param attackTypeDisFormMap
     * @return 技术描述: 修改描述:
     * @see
     */
    private List<AttackTypeDistributeForm> getAttackTypeDisFormList(
        Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap)
    {
        // Flattens every value list of the map into one list; a null map gives an empty list.
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
        if (null != attackTypeDisFormMap)
        {
            for (Map.Entry<String, List<AttackTypeDistributeForm>> map : attackTypeDisFormMap.entrySet())
            {
                formList.addAll(map.getValue());
            }
        }
        return formList;
    }

    /**
     * 方法描述: 由从Web Service返回的AttackTypeDistributeForm生成数据集需要的AtackTypeDistribute
     * 
     * @param attackTypeDisFormList
     * @return 技术描述: 修改描述:
     * @see
     */
    private List<AtackTypeDistribute> getAttackTypeDisList(List<AttackTypeDistributeForm> attackTypeDisFormList)
    {
        // Turns the raw forms into report rows. Types below 10 are custom attacks kept for
        // grouping in getCustomAtackTypeList; other types are merged by type id into the first
        // form seen, e.g. two type-12 forms with counts 5 and 7 become one count 12. totalCount
        // adds up every form's count, custom ones included, and is the denominator for every row's
        // percent.
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        if (null == attackTypeDisFormList)
        {
            return attackTypeDisList;
        }
        List<AttackTypeDistributeForm> customAttackList = new ArrayList<AttackTypeDistributeForm>();
        Map<Long, AttackTypeDistributeForm> attackTypeDisMap = new HashMap<Long, AttackTypeDistributeForm>();
        float totalCount = 0;
        for (AttackTypeDistributeForm attackForm : attackTypeDisFormList)
        {
            attackForm.setCount(attackForm.getCount());
            Long attackType = attackForm.getAttackType();
            totalCount += attackForm.getCount();
            AttackTypeDistributeForm tempForm = null;
            // 类型ID小于10的为自定义攻击
            if (attackType < 10L)
            {
                customAttackList.add(attackForm);
            }
            else if (attackTypeDisMap.containsKey(attackType))
            {
                tempForm = attackTypeDisMap.get(attackType);

                long count = tempForm.getCount() + attackForm.getCount();
                tempForm.setCount(count);

                attackTypeDisMap.put(attackType, tempForm);
            }
            else
            {
                attackTypeDisMap.put(attackType, attackForm);
            }

        }
        // A zero total returns no rows, so the percent divisions below never divide by zero.
        if (totalCount == 0)
        {
            return attackTypeDisList;
        }
        // 自定义攻击
        attackTypeDisList.addAll(getCustomAtackTypeList(customAttackList, totalCount));
        // 除自定义攻击之外的攻击类型
        attackTypeDisList.addAll(getCommonAtackTypeList(attackTypeDisMap, totalCount));

        // 按攻击类型ID排序
        Collections.sort(attackTypeDisList, new AttackTypeComparator());
        // 处理百分比
        attackTypeDisList = processPercent(attackTypeDisList);
        return attackTypeDisList;
    }

    /**
     * 方法描述: 生成自定义类型的攻击列表
     * 
     * @param customAttackList
     * @param totalCount
     * @return 技术描述: 修改描述:
     * @see
     */
    private List<AtackTypeDistribute> getCustomAtackTypeList(List<AttackTypeDistributeForm> customAttackList,
        float totalCount)
    {
        // Groups custom-attack forms by an AttackFormType key built from each form, adding counts
        // into the first form of each group. Percent here is a fraction, not yet a percentage: 25
        // packets of 200 gives 0.125. The display name comes from the form's zone id, device IP,
        // protocol and port.
        List<AtackTypeDistribute> attackTypeList = new ArrayList<AtackTypeDistribute>();
        Map<AttackFormType, AttackTypeDistributeForm> map = new HashMap<AttackFormType, AttackTypeDistributeForm>();
        for (AttackTypeDistributeForm form : customAttackList)
        {
            AttackFormType attackFormType = new AttackFormType(form);
            if (map.containsKey(attackFormType))
            {
                long count = map.get(attackFormType).getCount();
                map.get(attackFormType).setCount(count + form.getCount());
            }
            else
            {
                map.put(attackFormType, form);
            }
        }
        for (Map.Entry<AttackFormType, AttackTypeDistributeForm> set : map.entrySet())
        {
            AtackTypeDistribute attack = new AtackTypeDistribute();
            attack.setAttackType(set.getValue().getAttackType());
            attack.setCount(set.getValue().getCount());
            attack.setAttackTypeName(ReportAnalysisUtil.getCustomAttackTypeStr(set.getValue().getZoneId(), set
                .getValue().getDeviceIp(), set.getValue().getProtocol(), set.getValue().getPort()));

            attack.setPercent(set.getValue().getCount() / totalCount);
            attack.setCountStr(formatCount(set.getValue().getCount()));
            attackTypeList.add(attack);
        }
        return attackTypeList;
    }

    /**
     * 方法描述: 获取除开自定义攻击之外的其他攻击类型列表
     * 
     * @param attackTypeDisMap
     * @param totalCount
     * @return 技术描述: 修改描述:
     * @see
     */
    private List<AtackTypeDistribute> getCommonAtackTypeList(
        Map<Long, AttackTypeDistributeForm> attackTypeDisMap, float totalCount)
    {
        // Builds one row per merged type id with its percent as a fraction of totalCount, e.g. 50
        // of 200 gives 0.25, and a grouped count string.
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();

        if (null != attackTypeDisMap)
        {
            for (Map.Entry<Long, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet())
            {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                long counts = attackTypeSet.getValue().getCount();

                float percent = counts / totalCount;
                distribute.setAttackType(attackTypeSet.getKey());
                distribute.setCount(counts);

                distribute.setCountStr(formatCount(counts));
                distribute.setPercent(percent);
                // 显示值
                if (distribute.getAttackType() >= 10L)
                {
                    distribute.setAttackTypeName(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(attackTypeSet
                        .getKey())));
                }
                else
                {
                    distribute.setAttackTypeName(ReportAnalysisUtil.getCustomAttackTypeStr(attackTypeSet.getValue()
                        .getZoneId(), attackTypeSet.getValue().getDeviceIp(), attackTypeSet.getValue().getProtocol(),
                        attackTypeSet.getValue().getPort()));
                }

                attackTypeDisList.add(distribute);
            }

        }
        return attackTypeDisList;
    }

    /**
     * 方法描述: 处理百分比，以及处理个别情况下百分比相加不等于100%的情况，即处理算法不够精确的情况 技术描述: 比如：6个百分比，有5个是16.7%， 另外一个是16.5%，
     * 使用四舍五入时就会出现总和不等于100%的情况，最后一个值设置为v6=100-v1-v2-v3-v5，即v6为16.6%
     * 修改描述:
     * 
     * @param attackTypeDisList
     * @return 技术描述: 修改描述:
     * @see
     */
    private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList)
    {
        // Converts each fraction into a percentage with one decimal, then corrects the last row so
        // the rounded values add up to 100. Example: three rows of 33.3 total 99.9, so the last
        // becomes (33.3 + 100 - 99.9) / 100 = 0.334, formatted as 33.4.
        float totalPercent = 0;
        if (null != attackTypeDisList && !attackTypeDisList.isEmpty())
        {

            for (AtackTypeDistribute attackTypeDis : attackTypeDisList)
            {
                float percent = formatPercent(attackTypeDis.getPercent());
                // 保留一位小数，并取百分比显示,最后一个数通过最终的总数计算
                totalPercent += percent;
                attackTypeDis.setPercent(percent);
                attackTypeDis.setPercentStr(percent + "%");
            }
            AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
            // A last row rounded to 0 is left at 0 rather than taking the remainder.
            if (tempAttackType.getPercent() > 0.0f)
            {
                float lastPercent = formatPercent((tempAttackType.getPercent() + 100 - totalPercent) / 100);
                tempAttackType.setPercent(lastPercent);
                tempAttackType.setPercentStr(lastPercent + "%");
            }
        }
        return attackTypeDisList;
    }

    /**
     * 方法描述: 将浮点数百分比四舍五入，并保留小数点后一位
     * 
     * @param percent
     * @return 技术描述: 修改描述:
     * @see
     */
    private float formatPercent(float percent)
    {
        // Turns a fraction into a percentage rounded to one decimal: 0.12345 times 1000 rounds to
        // 123, and 123 / 10 gives 12.3.
        int tmp = Math.round(percent * 1000);
        float base = 10.0f;
        return tmp / base;
    }

    /**
     * 方法描述: 将攻击数格式化为带分位的数,返回格式如：1,234,567,890
     * 
     * @param count
     * @return 技术描述: 修改描述:
     * @see
     */
    private String formatCount(long count)
    {
        // Groups digits in threes from the right. For 1234567, length 7 gives 2 commas and a
        // leading group of 1 digit, producing "1,", "234,", "567,", and the trailing comma is then
        // cut, giving "1,234,567". For 123456 the count is 6 / 3 - 1 = 1 comma, giving "123,456".
        int comma = 0;
        String countStr = null;
        try
        {
            countStr = String.valueOf(count);
        }
        catch (Exception e)
        {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int length = countStr.length();
        if (length % 3 == 0)
        {
            comma = length / 3 - 1;
        }
        else
        {
            comma = length / 3;
        }
        int len = length - comma * 3;
        for (int i = 0; i <= comma; i++)
        {
            if (i == 0)
            {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            }
            else
            {
                buffer.append(countStr.substring(len + (i - 1) * 3, len + i * 3));
                buffer.append(',');
            }
        }
        countStr = buffer.substring(0, buffer.length() - 1);

        return countStr;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.security.ireport.engine.dataset.IJavaDataSource#getPrepareParasMap(java.lang.String, java.lang.String,
     * java.util.Map, long)
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId)
    {
        // Runs the full preparation and returns extra report parameters. Each early return after a
        // failed check hands back the empty map without the company name and logo entries.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        try
        {
            // 互联网接入评估
            boolean needQuery4InteReport = ReportAnalysisUtil
                .checkNeedQuery4InteReport(queryCond, "AttackDisPacket");
            if (!needQuery4InteReport)
            {
                return map;
            }
            // 对报表的查询条件的解析
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            boolean deviceAuthResult = ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm);
            if (!deviceAuthResult)
            {
                return map;
            }

            boolean zoneAuthResult = ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm);
            if (!zoneAuthResult)
            {
                return map;
            }

            // 安全域拓扑未配置
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return map;
            }

            Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap = null;
            // A positive device id selects the single-device query; zero or below queries every
            // reachable device of the current user.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                // 单个设备
                attackTypeDisFormMap = getSingleDevicePacketsDis(datastatConditionForm);
            }
            else
            {
                // 多设备
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                attackTypeDisFormMap = getMultiDevicePacketsDis(currentLogUserId, datastatConditionForm);
            }

            // 转化为数据集需要的数据形式，Map转list
            List<AttackTypeDistributeForm> attackTypeDisFormList = getAttackTypeDisFormList(attackTypeDisFormMap);
            // 给数据集赋值
            dataList = getAttackTypeDisList(attackTypeDisFormList);

            // 互联网接入评估报表中按数量级处理图表标题单位
            String isInteReport = String.valueOf(ReportAnalysisUtil
                .getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
            // Only when isInteReport is "true", in any case, are counts scaled and a chart title
            // with the unit returned.
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true"))
            {
                map = processRangeAxisLabel(dataList, queryCond);
            }

        }
        catch (LegoCheckedException legoException)
        {
            // Collector errors such as 570504 clear the rows and propagate to the caller. Any
            // other exception is only logged, and the company name and logo are still added below.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            dataList.clear();
            logger.error("AttackPacketTopnDataSet prepareData happened exception !" + e.getMessage());
        }
        // add logo & companyName to AReport
        List<String> companyName = new ArrayList<String>();
        companyName.add(ReportAnalysisUtil.getCompanyName());
        // Each parameter is a one-element list under the key the report template reads.
        map.put("companyName", companyName);
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(ReportAnalysisUtil.getCompaneLog());
        map.put("logImageUrl", logUrl);
        return map;
    }
    
    /**
     * Chooses K, M or G from the first row whose count has more than 11, 14 or 17 digits and
     * divides that row and all later rows by 1000, 1000000 or 1000000000. Once a label is set, no
     * later row is checked again, and rows before it stay unscaled. Example: 123456789012 has 12
     * digits, so K is chosen and the stored count becomes 123456789, since long division drops the
     * remainder.
     */
    private Map<String, List<String>> processRangeAxisLabel(List<AtackTypeDistribute> dataLists, Map<?, ?> queryCond)
    {
        String rangeAxisLabel = "";
        Long unit = 1L;

        for (AtackTypeDistribute atackTypeDistribute : dataLists)
        {
            if (AticUtil.isNull(rangeAxisLabel)
                && String.valueOf(atackTypeDistribute.getCount()).length() > 17)
            {
                unit = 1000000L * NUM_ONE_THOUSAND;
                rangeAxisLabel = "G";
            }
            if (AticUtil.isNull(rangeAxisLabel)
                && String.valueOf(atackTypeDistribute.getCount()).length() > 14)
            {
                unit = NUM_ONE_THOUSAND * NUM_ONE_THOUSAND;
                rangeAxisLabel = "M";
            }
            if (AticUtil.isNull(rangeAxisLabel)
                && String.valueOf((atackTypeDistribute).getCount()).length() > 11)
            {
                unit = NUM_ONE_THOUSAND;
                rangeAxisLabel = "K";
            }

            atackTypeDistribute.setCount(atackTypeDistribute.getCount() / unit);
        }
        
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> chartTitle = new ArrayList<String>();
        // The chart title gets a "(K)", "(M)" or "(G)" suffix only when scaling happened.
        if (AticUtil.isNull(rangeAxisLabel))
        {
            chartTitle.add(AticUtil.getText("atic.analysis.attackDis.packet.chart.title", locale));
        }
        else
        {
            chartTitle.add(AticUtil.getText("atic.analysis.attackDis.packet.chart.title", locale) + "(" + rangeAxisLabel + ")");
        }
        map.put("attackDis.packet.chart.title", chartTitle);
        
        return map;
    }

    /**
     * 方法描述: 过滤可以连接设备的防火墙
     * 
     * @param lstFireWall
     * @param accessDevIds 技术描述: 修改描述:
     * @see
     */
    private static void processAccessFireWall4Security(List<AticDevice> lstFireWall, List<Long> accessDevIds)
    {
        // Removes, in place, every device whose moId is not in accessDevIds. Walking from the end
        // keeps indexes that are not yet visited valid after each remove.
        for (int i = lstFireWall.size() - 1; i >= 0; i--)
        {
            AticDevice securityNE = lstFireWall.get(i);
            boolean isContain = false;
            for (Long devId : accessDevIds)
            {
                if (devId.equals(securityNE.getMoId()))
                {
                    isContain = true;
                    break;
                }
            }
            if (!isContain)
            {
                lstFireWall.remove(i);
            }
        }
    }
}
