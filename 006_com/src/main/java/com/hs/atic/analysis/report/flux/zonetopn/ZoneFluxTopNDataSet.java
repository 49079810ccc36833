/*
 * Builds the rows of a zone traffic TopN report for the report engine. prepareData reads the query
 * conditions into a DataStatConditionForm and checks device and zone authority. When a single
 * device is chosen, it finds that device's collector and asks the stat service for per-zone flux.
 * The entries under all map keys are merged, sorted descending by kbps or pps with ties ordered by
 * ascending zoneId, cut to the TopN count, and turned into ZoneFluxTopN rows held in dataList.
 * fetchData and getAllCount then serve that shared list, so prepareData must run first; fetchData
 * can also re-sort it by a requested column.
 */
package com.hs.atic.analysis.report.flux.zonetopn;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 展示安全域网络流量TopN
 * 该类为数据集，用于填充报表数据使用
 */
public class ZoneFluxTopNDataSet extends IJavaDataSource
{
    /**
     * 集成IReport模块的日志对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Report rows shared by all methods; prepareData replaces it with a new list on each call, and
     * fetchData may reorder it in place when a sort is requested.
     */
    private List<ZoneFluxTopN> dataList = new ArrayList<>();
    
    /**
     * Assigned in getSingleDeviceData right before the zone flux call, so it stays null until a
     * single-device query has run.
     */
    private IDataStatService dataStatService;

    /**
     * 排序的方法,通过数据报表传递的param参数进行
     * 按照数据表的expression属性中的name进行排序 return 返回排序后的结果
     */
    public List<ZoneFluxTopN> sortListByField(List<ZoneFluxTopN> beSortedList, String sortField, String sortType)
    {
        // BeanComparator reads the named bean property from each row, so sortField must match a
        // property of ZoneFluxTopN such as zoneName, kbps or pps.
        Comparator<ZoneFluxTopN> comparator = new BeanComparator(sortField);
        // Only the exact string DESC reverses the order; any other value gives ascending order.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place, so when fetchData passes dataList the stored rows keep
        // the new order for later pages.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 填充数据的方法, 使用page方式分页填充数据源
     * @param pageIndex 当前页码
     * @param pageSize 当前数据量
     * @param sortList 排序规则
     * @param dataSourceId dataSourceId
     * @param sessionId sessionId
     * @return 返回排序后的数据集
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {

        List<ZoneFluxTopN> orderedList = null;
        // Without an OrderInfo the rows keep the order prepareData built: value descending, ties
        // by ascending zoneId.
        if (null != sortList)
        {
            orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }
        // A page index and page size of zero together mean no paging, and the list itself is
        // returned, not a copy.
        if (pageIndex == 0 && pageSize == 0)
        {
            return orderedList;
        }
        List<ZoneFluxTopN> list = new ArrayList<>();
        // Pages are 1-based: pageIndex 2 with pageSize 10 starts at 10. A start that is negative
        // or past the end moves to the last row, so with 25 rows pageIndex 4 gives start 24 and
        // returns only that row.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end that is negative, not after the start, or at or past the list size becomes the
        // size; with 25 rows, pageIndex 3 and size 10 give end 30, clamped to 25, so rows 20 to 24
        // are returned.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }
        // The empty check keeps subList from running with a start of -1, which is what the clamp
        // above yields for an empty list.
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

    /**
     * 返回准备数据的总条数
     * @param dataSourceId dataSourceId
     * @param sessionId sessionId
     * @return 准备数据的总条数
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts the rows from the last prepareData, regardless of paging or sorting.
        return dataList.size();
    }

    /**
     * 返回统计表单的头部可以显示的变量（一般情况是下拉框的子项的名称）
     * @param reportId 报表ID（这里是报表的名称）
     * @param dataSourceId 报表中数据源的唯一标识
     * @param queryCond 查询条件 是查询获取的JSON 数据字符串解析后的Map
     * @param sessionId session ID
     * @return 变量名与变量值列表的映射
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId)
    {
        // Delegates entirely to ReportAnalysisUtil, building the header variables from queryCond
        // without touching dataList.
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * 对报表数据源进行初始化和数据装载
     * @param reportId 报表ID（这里是报表的名称）
     * @param dataSourceId 报表中数据源的唯一标识
     * @param queryCond 查询条件 是查询获取的JSON 数据字符串解析后的Map
     * @param sessionId session ID
     * @return int
     */
    @SuppressWarnings("unchecked")
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId)
    {
        logger.info("start ZoneFluxTopNDataSet prepareData");
        
        List<ZoneTopNForm> zoneTopNFormList = null;
        Map<String, List<ZoneTopNForm>> allCollectorZoneTopNForm = new HashMap<>();
        try
        {
            // A new list per call, so rows from an earlier query never carry over into this one.
            dataList = new ArrayList<ZoneFluxTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            //将页面的queryCond数据获取到form中（根据查询条件）
            getConditionForm(queryCond, datastatConditionForm,sessionId);
            
            // Runs after getConditionForm, which fills the form these checks receive; a failed
            // check returns 0 with dataList left empty.
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }
            
            //如果用户没有域权限则返回，不生成表单
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }

            //当权限控制时，如果过滤后的域ID列表为空则也返回
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }
            
            //查询设备对应的Collector信息，按CollectorId来分类
            Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
            // Only a positive deviceId triggers a query; otherwise allCollectorZoneTopNForm stays
            // the empty map and the report has no rows.
            if (datastatConditionForm.getDeviceId() > 0)//单个设备流量查询
            {
                allCollectorZoneTopNForm = getSingleDeviceData(collectDevMap, datastatConditionForm);
            }

            //遍历map组织数据
            zoneTopNFormList = getTopNForm(allCollectorZoneTopNForm, datastatConditionForm.getTopn(),datastatConditionForm.getUnit());
            
            //根据TopN数据生成表单信息
            getZoneFluxTopNFormData(zoneTopNFormList);
            
        }
        catch (LegoCheckedException legoException)
        {
            // Checked errors, such as a missing device or collector from getSingleDeviceData,
            // clear the rows and are rethrown to the caller.
            dataList.clear();
            logger.error("ZoneFluxTopNDataSet prepareData() exception:" 
                    + legoException.getErrorCode() + ". " + legoException.getMessage());
            throw legoException;
        }
        catch (Exception e)
        {
            // Any other exception, including a NumberFormatException from parsing query fields in
            // getConditionForm, is logged and swallowed, leaving an empty report.
            dataList.clear();
            logger.error("ZoneFluxTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end ZoneFluxTopNDataSet prepareData");
        // The return value is 0 on every path; the prepared rows are reached through dataList.
        return 0;
    }
    
    /**
     * Turns each TopN entry, in list order, into a report row, looking up the zone name by zoneId
     * through the zone service.
     */
    private void getZoneFluxTopNFormData(List<ZoneTopNForm> zoneTopNFormList)
    {
        IZoneService zoneService = ReportBisUtil.getZoneService();
        for (int i = 0; i < zoneTopNFormList.size(); i ++ )
        {
            ZoneFluxTopN data = new ZoneFluxTopN();
            data.setKbps(zoneTopNFormList.get(i).getKbps());
            data.setPps(zoneTopNFormList.get(i).getPps());
            
            //根据zoneId获取name
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            // A missing zone or an empty description falls back to the localized unknown-zone text
            // followed by the zoneId, for example that text plus 12 for zoneId 12.
            if (null == zoneForm || "".equals(zoneForm.getZoneDesc()))
            {
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + zoneTopNFormList.get(i).getZoneId());
            }
            else
            {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            
            // Rows are appended to dataList, which prepareData empties first.
            dataList.add(data);
        }

    }
    
    /**
     * Resolves the chosen device and then its collector, failing with a LegoCheckedException at
     * each missing link, then queries that collector's address for per-zone flux; collectDevMap
     * receives the single collector-to-device entry.
     */
    private Map<String, List<ZoneTopNForm>> getSingleDeviceData(
            Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm)
    {
        //查询DeviceId对应的实体信息
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A device without an IP address is treated like a missing one, since its IP is copied
        // into the form that is passed to the stat query.
        if (null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService()
                .getCollectorIdByDevId(firewall.getMoId());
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
        else if (2 == collectorInfo.getStatus())
        {
            // A collector with status 2 is logged as offline, with its IP passed through
            // getcleanedMessage first, and the call aborts with code 570504.
            logger.error(
                    "collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        List<AticDevice> tempList = new ArrayList<AticDevice>();
        tempList.add(firewall);
        collectDevMap.put(collectorInfo.getId(), tempList);
        dataStatService = ReportAnalysisUtil.getDataStatService();
        /**
         * 返回值格式为 Map<String, List<ZoneTopNForm>>，
         * 调用失败时返回空Map
         */
        Map<String, List<ZoneTopNForm>> allCollectorZoneTopNForm = new HashMap<>();
        // Connection or service failures are only logged, so the result is the empty map and the
        // report shows no rows instead of an error.
        try
        {
        	allCollectorZoneTopNForm = dataStatService.
                    getZoneFlux(datastatConditionForm, collectorInfo.getIpAddress());
        }
        catch (Exception e)
        {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
        }
        return allCollectorZoneTopNForm;
    }
    
    /**
     * Replaces line feeds and carriage returns with underscores so a value cannot split a log
     * line; null becomes an empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = (message).replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 将页面的queryCond数据获取到form中（根据查询条件）
     * @param queryCond 查询条件对象
     * @param datastatConditionForm form对象
     * @param sessionId session ID
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,long sessionId)
    {
        // Each value is taken from the first JsonValueItem of its key, so every key read here must
        // be present with at least one item.
        List<JsonValueItem> jsonValueItem = null;
        
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        // Read before processDirectionQueryCondition is called on queryCond below, so the form
        // gets the direction as submitted.
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // Only the single digits 0, 1 or 2 are accepted; anything else, such as 3 or a blank, sets
        // the direction to 1.
        if (!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }
        
        //处理方向查询条件
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // Hands the raw device combobox value to ReportAnalysisUtil along with the form;
        // prepareData later branches on the form's deviceId.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        //日期范围设置
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        //获取攻击类型值
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        // These fields go through Integer.parseInt with no default, so a non-numeric value throws
        // and prepareData ends with no rows.
        datastatConditionForm.setAttackType(Integer.parseInt(type));

        //获取统计类型值
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String statType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAppType(Integer.parseInt(statType));

        //协议类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox");
        String protocol = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setProtocol(Integer.parseInt(protocol));

        //单位类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // Unit 0 later selects kbps as the ranking value; any other unit selects pps.
        datastatConditionForm.setUnit(Integer.parseInt(unit));
        
        //TOPN参数
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // Sets the TopN limit, which an integrated report may override just below.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        
        //集成报表下的分报表下载报表，将topN设置成 集成报表topN
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // Case-insensitive match, so TRUE or True also switch the limit to the FlowTopNTOPN value.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true"))
        {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "FlowTopNTOPN");
            String topn_4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn_4InteValue = Integer.parseInt(topn_4Inte);
            datastatConditionForm.setTopn(topn_4InteValue);
        }

        //设置域权限相关设置
        ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
    }
    
    /**
     * 根据传递参数获取最终的form进行表单填充
     * 1.获取全部数据，2.进行按照最大数据进行排序，3.截取TopN的数据
     * Function: 获取域的TopN的数据
     * @param inputMap
     * @param topn
     * @param unit
     * @return
     */
    private List<ZoneTopNForm> getTopNForm(Map<String, 
            List<ZoneTopNForm>> inputMap, int topn, int unit)
    {
        // Merges entries from every map key, so zones reported under different keys are ranked
        // together.
        List<ZoneTopNForm> formList = new ArrayList<ZoneTopNForm>();
        List<ZoneTopNForm> orderformList = null;

        //1.获取全部的设备数据
        for (Map.Entry<String, List<ZoneTopNForm>> entry : inputMap.entrySet())
        {
            formList.addAll(entry.getValue());
        }
        //2.按照单位进行排序
        orderformList = processDataSortByIp(formList, unit);
        //3.如果排序的结果大于topn，则截取后面的内容，不进行填充
        if (orderformList.size() > topn)
        {
            for (int i = orderformList.size() - 1; i >= topn; i--)
            {
                orderformList.remove(i);
            }
        }
        return orderformList;
    }
    
    /** 
    * Function: 对数据进行排序，按照kbps或pps降序排列，数值相等时按zoneId升序
    * @return ：List<ZoneTopNForm> 
    */
    private List<ZoneTopNForm> processDataSortByIp(List<ZoneTopNForm> formList, int unit)
    {
        
        //无数据时返回空列表
        List<ZoneTopNForm> orderformList = new ArrayList<ZoneTopNForm>();
        // Sorting works on the passed list itself; null or empty input returns a fresh empty list.
        if (null != formList && !formList.isEmpty())
        {
            //unit为0时按kbps排序，否则按pps排序
            orderformList  = formList;
            if (unit == 0)
            {
                orderformList = sortDataZoneTopNFormListByField(orderformList, "kbps", "DESC");
                // The bean sort orders by kbps alone, so ties are settled afterwards by
                // processData4Kbps.
                processData4Kbps(orderformList);
            }
            else
            {
                orderformList = sortDataZoneTopNFormListByField(orderformList, "pps", "DESC");
                processData4Pps(orderformList);
            }
        }
        return orderformList;
    }
    
    /**
     * Swaps only entries with equal kbps, so the kbps order from the prior sort is kept while tied
     * entries end up by ascending zoneId.
     */
    private void processData4Kbps(List<ZoneTopNForm> orderformList)
    {
        //第二个排序，进行排序的二次处理，如果产生的值相等的话，此时需要按zoneId进行二次排序
        for (int i = 0; i < orderformList.size(); i ++)
        {
            for (int j = i + 1; j < orderformList.size(); j ++)
            {
                //如果在数值相等的情况下，则按zoneId排序处理
                if (orderformList.get(i).getKbps().equals(orderformList.get(j).getKbps()))
                {
                    if (orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId())
                    {
                        ZoneTopNForm temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }
    
    /**
     * Same tie pass as processData4Kbps, comparing pps values instead.
     */
    private void processData4Pps(List<ZoneTopNForm> orderformList)
    {
        //第二个排序，进行排序的二次处理，如果产生的值相等的话，此时需要按zoneId进行二次排序
        for (int i = 0; i < orderformList.size(); i ++)
        {
            for (int j = i + 1; j < orderformList.size(); j ++)
            {
                //如果在数值相等的情况下，则按zoneId排序处理
                if (orderformList.get(i).getPps().equals(orderformList.get(j).getPps()))
                {
                    if (orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId())
                    {
                        ZoneTopNForm temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }
    
    /** 
    * Function: 按指定字段排序
    * @param sortField 排序字段名
    * @param sortType  排序方式
    */
    private List<ZoneTopNForm> sortDataZoneTopNFormListByField(List<ZoneTopNForm> orderformList, String sortField, String sortType)
    {
        // Same BeanComparator approach as sortListByField, applied to ZoneTopNForm properties;
        // Collections.sort is stable, so equal values keep their incoming order before the tie
        // pass.
        Comparator<ZoneTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(orderformList, comparator);
        return orderformList;
    }
   
    /**
     * Exposes the live row list, so changes made by the caller affect what fetchData and
     * getAllCount return.
     */
    public List<ZoneFluxTopN> getDataList()
    {
        return dataList;
    }
}
