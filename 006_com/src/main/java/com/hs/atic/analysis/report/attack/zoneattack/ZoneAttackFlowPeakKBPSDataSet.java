/*
 * Supplies a report table with per-zone attack flow peak TopN rows, queried from the collector
 * that serves one selected device. prepareData builds a DataStatConditionForm from the report's
 * query conditions and checks device and zone permission. It then asks the collector's data stat
 * service for TopN forms and turns each form into a ZoneAttackFlowPeakTopN row with a display zone
 * name. The rows are kept in dataList, which fetchData sorts and pages and getAllCount counts, so
 * prepareData must run first for the current query. Calling setZoneId beforehand limits the query
 * to that one zone. The flow unit written to the condition form is 2 here and 1 in
 * ZoneAttackFlowPeakPPSDataSet; otherwise the two classes run the same code.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 区域攻击流量峰值统计TopN表数据源（KBPS）
 * 
 */
public class ZoneAttackFlowPeakKBPSDataSet extends IJavaDataSource
{

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Filled by prepareData and read by fetchData and getAllCount; prepareData replaces or clears
     * it on every pass.
     */
    private List<ZoneAttackFlowPeakTopN> dataList = new ArrayList<ZoneAttackFlowPeakTopN>();

    /**
     * Assigned in getSingleDeviceData just before the collector query and read nowhere else in
     * this class.
     */
    private IDataStatService dataStatService;

    /**
     * When above zero, getConditionForm limits the query to this one zone instead of adding the
     * zone security conditions; it defaults to 0.
     */
    private long zoneId;

    /**
     * 排序比较
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<ZoneAttackFlowPeakTopN> sortListByField(List<ZoneAttackFlowPeakTopN> beSortedList, String sortField,
            String sortType)
    {
        // BeanComparator compares the named bean property of each row through its getter, so
        // sortField must name a readable property of ZoneAttackFlowPeakTopN.
        Comparator<ZoneAttackFlowPeakTopN> comparator = new BeanComparator(sortField);
        // The match is case-sensitive: only "DESC" reverses the order, "desc" or any other value
        // sorts ascending, and a null sortType throws NullPointerException.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place and returns the same instance, so when fetchData passes
        // dataList the stored rows keep the new order for later calls.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 排序比较
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<AttackFlowPeakTopNForm> sortAttackFlowPeakTopNFormListByField(List<AttackFlowPeakTopNForm> beSortedList,
            String sortField, String sortType)
    {
        // Same comparison rules as sortListByField, applied to raw AttackFlowPeakTopNForm lists,
        // which are also reordered in place.
        Comparator<AttackFlowPeakTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        List<ZoneAttackFlowPeakTopN> orderedList = null;
        // Without order info the rows stay in the order prepareData built them.
        if (sortList != null)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }

        // 不分页
        if (pageIndex == 0 && pageSize == 0)
        {
            // A page index and size of 0 ask for every row; the list returned here is dataList
            // itself, not a copy.
            return orderedList;
        }

        List<ZoneAttackFlowPeakTopN> list = new ArrayList<ZoneAttackFlowPeakTopN>();
        // Pages are 1-based: pageIndex 2 with pageSize 10 over 25 rows gives startIndex 10 and
        // endIndex 20, so rows 10 to 19 are returned.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            // A start outside the list is moved to the last element; with 25 rows, pageIndex 4 and
            // pageSize 10 give startIndex 30, which becomes 24.
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end past the list, or not after the start, is cut to the list size; pageIndex 3 with
        // pageSize 10 over 25 rows gives 30, cut to 25, so the page holds the last 5 rows.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }
        // An empty list skips subList, where startIndex would be -1, and an empty page is
        // returned.
        if (!orderedList.isEmpty())
        {
            // subList is only a view of the stored rows, so its elements are copied into a new
            // list before returning.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts every row from the last prepareData regardless of paging; it is 0 before
        // prepareData and after a denied or failed pass.
        return dataList.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId)
    {
        // Builds the header parameters from the query conditions alone and never touches dataList,
        // so it does not depend on prepareData.
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getLogoAndNameMap(queryCond);
        ReportAnalysisUtil.getZoneAttackTitleAndColumnName(queryCond, prepareParasMap);

        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        logger.info("start ZoneAttackTimeTopNDataSet prepareData");
        try
        {
            // A fresh list is assigned before any check, so the early permission returns never
            // leave rows from an earlier query behind.
            dataList = new ArrayList<ZoneAttackFlowPeakTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Fills the condition form from the query; a non-numeric TopN value throws
            // NumberFormatException here, which the generic catch below turns into an empty table.
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // 检查是否有该设备权限
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                // Without device or zone permission, or with a session but no visible zones, the
                // method returns early and leaves dataList empty.
                return 0;
            }
            // 检查是否有该区域权限
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }

            // 存在sessionId，并且区域ID列表为空
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }

            // 从收集汇总器获取数据
            List<AttackFlowPeakTopNForm> formDataList = new ArrayList<AttackFlowPeakTopNForm>();
            // A device id of 0 or less skips the collector query, so the result is an empty table
            // rather than an error.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                // Missing device or collector records and an offline collector surface as
                // LegoCheckedException and reach the first catch below.
                formDataList = getSingleDeviceData(datastatConditionForm);
            }

            // 填充返回的数据
            dataList = getZoneAttackFlowPeakFormDate(formDataList, queryCond);

        }
        catch (LegoCheckedException legoException)
        {
            // Checked report errors are rethrown to the caller after clearing, unlike other
            // exceptions.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            // Any other failure is logged and swallowed, leaving an empty table and the normal
            // return value.
            dataList.clear();
            logger.error("ZoneAttackTimeTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end ZoneAttackTimeTopNDataSet prepareData");

        // Every return in this method gives 0; the outcome is read through dataList and
        // getAllCount.
        return 0;
    }

    /**
     * 从 AttackFlowPeakTopNForm 转换
     */
    private List<ZoneAttackFlowPeakTopN> getZoneAttackFlowPeakFormDate(
            List<AttackFlowPeakTopNForm> zoneTopNFormList, Map<?, ?> queryCond)
    {
        List<ZoneAttackFlowPeakTopN> returnDataList = new ArrayList<ZoneAttackFlowPeakTopN>();

        IZoneService zoneService = ReportBisUtil.getZoneService();

        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);

        // One row is produced per form, in input order, with one zone lookup per row.
        for (int i = 0; i < zoneTopNFormList.size(); i++)
        {
            ZoneAttackFlowPeakTopN data = new ZoneAttackFlowPeakTopN();
            // 区域名称
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            // A zone that exists and has a description other than the empty string shows that
            // description as its name.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
            {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            else
            {
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                // Otherwise the name is the localized unknown-zone text followed by the id, so
                // zone 7 with no record shows that text ending in 7.
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)
                        + zoneTopNFormList.get(i).getZoneId());
            }

            data.setZoneId(zoneTopNFormList.get(i).getZoneId());

            // The peak value is copied as received; no unit conversion happens in this method.
            data.setAttackFlowPeak(zoneTopNFormList.get(i).getAttackFlowPeak());

            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * 从收集汇总器中单设备场景取TopN数据
     */
    private List<AttackFlowPeakTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
    {

        List<AttackFlowPeakTopNForm> returnData = new ArrayList<AttackFlowPeakTopNForm>();
        // 获取设备及对应的收集汇总器
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A missing device, or one without an IP address, aborts the whole report with error
        // 570502.
        if (null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP is written into the condition form so the data stat service receives it
        // with the other query conditions.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // The collector is found from the device's id, then its details are loaded; either lookup
        // coming back null raises the same 570512 error.
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId)
        {
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo)
        {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // 收集汇总器不在线，抛异常
        if (2 == collectorInfo.getStatus())
        {
            // Only the logged copy of the collector IP is cleaned; a status of 2 raises 570504
            // before any query is sent.
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + this.getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }

        // Fetched again on each call and kept in the field.
        dataStatService = ReportAnalysisUtil.getDataStatService();
        // 区域攻击流量峰值统计
        try
        {
            // All lists in the returned map are merged in the map's iteration order, with no
            // re-sorting or trimming to TopN here.
            Map<String, List<AttackFlowPeakTopNForm>> allCollectorForm = dataStatService.getZoneAttackFlowPeakTopN(
                    datastatConditionForm, collectorInfo.getIpAddress());
            // 解析结果集
            for (Map.Entry<String, List<AttackFlowPeakTopNForm>> entry : allCollectorForm.entrySet())
            {
                returnData.addAll(entry.getValue());
            }
        }
        catch (Exception e)
        {
            // Query failures are logged, not rethrown, so this method returns the rows merged so
            // far, none if the call itself failed, and the report shows an empty table.
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                    + e.getMessage());
        }

        return returnData;
    }

    /**
     * 替换\n和\r，防止日志注入
     */
    private String getcleanedMessage(String message)
    {
        // Null becomes an empty string so the log line never prints null.
        if (message == null)
        {
            return "";
        }
        // Each CR or LF becomes an underscore, so "a\nb" is logged as "a_b".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 获取参数并构造查询条件
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        List<JsonValueItem> jsonValueItem = null;

        // 获取下拉框的值
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");

        // Only the first selected item is read here and for each later query key.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

        // 处理设备参数
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // A value made of digits is parsed as the direction; one containing any other character
        // falls back to direction 1.
        if (direction.matches("^[\\d]*$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }

        // 处理方向参数
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 获取时间参数
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // The time span type is derived from the start and end time that setDateRange just stored,
        // so this call must follow it.
        datastatConditionForm.setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(),
                datastatConditionForm.getStartTime()));

        // 获取TopN参数
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // The TopN value is parsed as an int; a non-numeric value throws and prepareData ends with
        // an empty table.
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        // 综合报表时使用综合报表的TopN参数
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0)
                .getValue());
        // Only a value equal to "true" ignoring case switches to the combined-report TopN, which
        // overwrites the value set just above.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true"))
        {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }

        // A positive zoneId narrows the query to that zone and skips
        // addZoneSecurityToQueryCondition entirely.
        if (this.zoneId > 0)
        {
            //单区域内穿透
            datastatConditionForm.setZoneId(zoneId);
        }
        else
        {
            // 获取区域安全配置信息并添加至检索条件参数
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // 设置流量单位
        datastatConditionForm.setUnit(2);
    }

    /**
     * Returns the live row list, not a copy; changes made through it are what fetchData and
     * getAllCount see.
     */
    public List<ZoneAttackFlowPeakTopN> getDataList()
    {
        return dataList;
    }

    /**
     * Replaces the rows directly; the next prepareData overwrites them again.
     */
    public void setDataList(List<ZoneAttackFlowPeakTopN> dataList)
    {
        this.dataList = dataList;
    }

    public long getZoneId()
    {
        return zoneId;
    }

    /**
     * Takes effect only if called before prepareData, since zoneId is read only while the
     * condition form is built.
     */
    public void setZoneId(long zoneId)
    {
        this.zoneId = zoneId;
    }

}
