/*
 * Builds DNS request trend rows. prepareData turns the report's query conditions into a
 * DataStatConditionForm, wraps the resolved topn type and request context in a
 * TopNPara4ReportPrepareObj, and lets ReportAnalysisUtil fetch the rows into dataList. The inbound
 * and source-IP datasets create an instance, set isIn, reportType and isSrcIp, call prepareData,
 * then copy getDataList. fetchData and getAllCount read the same dataList, and fetchData may sort
 * it in place.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.TopNPara4ReportPrepareObj;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * DNS 请求趋势图数据集
 */
public class DnsRequestOutGraphDataSet extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

    /** 是否入方向 */
    private Boolean isIn = false;

    /** 报表类型 */
    private int reportType = 1;

    /** 是否按源 IP 统计 */
    private Boolean isSrcIp = false;

    /** 交互式报告下使用的 topn 维度类型 */
    private String topnType4InteReport = "";

    /** 是否指定了 DNS 类型 */
    private Boolean isDNSType = false;

    /**
     * @description: 排序并返回
     * 
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return List<DnsGraph>
     */
    @SuppressWarnings("unchecked")
    public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList, String sortField, String sortType) {
        // Only an exact "DESC" reverses the order; other values sort ascending by the named bean
        // property.
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<DnsGraph> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // When both are zero, dataList itself is returned, unpaged and uncopied.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<DnsGraph> list = new ArrayList<DnsGraph>();

        // Pages are 1-based. With 25 rows and pageSize 10, page 2 gives rows 10 to 19. Page 4
        // gives start 30, moved to 24, and end 25, so only the last row is returned.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // Empty data leaves startIndex at -1, so subList is skipped.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {

        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // This value is never changed below, so every normal return is 0.
        int success = 0;
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

        try {
            // 参数绑定
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // getConditionForm must run first because the topn type read next comes from the form
            // it fills. Its parse errors fall into the generic catch, leaving an empty list.
            TopNPara4ReportPrepareObj topNPara4ReportPrepareObj = new TopNPara4ReportPrepareObj();
            topNPara4ReportPrepareObj.setTopnType(datastatConditionForm.getTopnType());
            topNPara4ReportPrepareObj.setReportId(reportId);
            topNPara4ReportPrepareObj.setDataSourceId(dataSourceId);
            topNPara4ReportPrepareObj.setQueryCond(queryCond);
            topNPara4ReportPrepareObj.setSessionId(sessionId);
            // isSrcIp is carried both into the form's attack type and into this request object.
            topNPara4ReportPrepareObj.setSrcIp(isSrcIp);

            // Replaces the list reference rather than filling it, so a list obtained earlier from
            // getDataList is not updated.
            dataList = ReportAnalysisUtil.getDataFromStaticData(topNPara4ReportPrepareObj);

        } catch (LegoCheckedException legoException) {
            // Clears whatever list dataList holds at this point; checked errors then propagate,
            // while other exceptions are logged and 0 is returned.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("DnsGraphDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return success;
    }

    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // 设备名称
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Only the first value of each single-valued condition is used. An empty item list makes
        // get(0) throw into prepareData's generic catch.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 安全域，为 0 时加入安全域查询条件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        if (0L == datastatConditionForm.getZoneId()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // 时间范围 startTime endTime
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 类型设置
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        // The selected type is stored first and then overwritten with 1 for source-IP statistics,
        // so type is still parsed and must be numeric.
        datastatConditionForm.setAttackType(Integer.parseInt(type));
        if (this.isSrcIp) {
            datastatConditionForm.setAttackType(1);
        }

        // DNS 类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "dnsType");
        List<String> requestTrendType = new ArrayList<String>();
        // Blank entries are skipped, and a request trend type list is set only when at least one
        // value remains.
        for (JsonValueItem item : jsonValueItem) {
            if (!AticUtil.isNull(item.getValue())) {
                requestTrendType.add(item.getValue());
            }
        }
        if (!requestTrendType.isEmpty()) {
            datastatConditionForm.setRequestTrendType(requestTrendType);
            // isDNSType is only ever set to true here, so once a query names a DNS type the flag
            // stays true for this instance unless setIsDNSType resets it.
            isDNSType = true;
        }
        

        // 统计类型，交互式报告时固定为 1
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String statType = String.valueOf(jsonValueItem.get(0).getValue());
        String isInteReport = String.valueOf(ReportAnalysisUtil
                .getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // The same isInteReport value also gates the topnType override below.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            statType = "1";
        }
        datastatConditionForm.setAppType(Integer.parseInt(statType));
        // TOPN 组件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        // topn 维度类型 TOPNTYPE，交互式报告时可被 topnType4InteReport 覆盖
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "topnType");
        String topnType = String.valueOf(jsonValueItem.get(0).getValue());
        // The override needs both an interactive report and a non-null topnType4InteReport;
        // otherwise the topnType condition is used.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")
                && !AticUtil.isNull(this.topnType4InteReport)) {
            topnType = topnType4InteReport;
        }
        // 处理单位 unit
        String unit = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0)
                .getValue();
        // Unit is optional: a value that AticUtil.isNull treats as null leaves the form's unit
        // untouched.
        if (!AticUtil.isNull(unit)) {
            datastatConditionForm.setUnit(Integer.parseInt(unit));
        }

        // Called last, with the resolved topnType, reportType and isIn, after every other form
        // field is set.
        ReportAnalysisUtil.processTopnType(datastatConditionForm, topnType, reportType, isIn);

    }

    public List<DnsGraph> getDataList() {
        // Returns the field itself, not a copy; callers copy it with addAll before the next
        // prepare replaces it.
        return dataList;
    }


    public Boolean getIsIn() {
        return isIn;
    }


    public void setIsIn(Boolean isIn) {
        this.isIn = isIn;
    }


    public Boolean getIsSrcIp() {
        return isSrcIp;
    }


    public void setIsSrcIp(Boolean isSrcIp) {
        this.isSrcIp = isSrcIp;
    }

    public String getTopnType4InteReport() {
        return topnType4InteReport;
    }

    public void setTopnType4InteReport(String topnType4InteReport) {
        this.topnType4InteReport = topnType4InteReport;
    }

    /**
     * Replaces the list reference that fetchData, getAllCount and getDataList use.
     */
    public void setDataList(List<DnsGraph> dataList) {
        this.dataList = dataList;
    }

    public int getReportType() {
        return reportType;
    }

    /**
     * Passed unchanged to processTopnType; the inbound datasets set 1, which matches the default.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public Boolean getIsDNSType() {
        return isDNSType;
    }

    public void setIsDNSType(Boolean isDNSType) {
        this.isDNSType = isDNSType;
    }
}
