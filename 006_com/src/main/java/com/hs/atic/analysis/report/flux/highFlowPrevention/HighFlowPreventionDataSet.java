/*
 * Report data source that loads flow records for one zone IP from the defense REST interface and
 * serves them sorted and paged. The loading happens in getPrepareParasMap. It turns the query into
 * a DataStatConditionForm and looks up the IP's defense config for the session user. It then calls
 * the flow-bps endpoint and appends the parsed records to dataList. fetchData and getAllCount read
 * that shared list, so they return records only after getPrepareParasMap has run on the same
 * instance.
 */
package com.hs.atic.analysis.report.flux.highFlowPrevention;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.highdefense.util.RestInvoker;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.torvirio.util.JSONUtil;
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
import org.apache.struts2.ServletActionContext;

public class HighFlowPreventionDataSet extends IJavaDataSource{
    /**
     * Shared by every method here; records are only appended, never cleared, so repeated loads on
     * one instance accumulate.
     */
    private List<HighFlowPreventionDistribute> dataList = new ArrayList<HighFlowPreventionDistribute>();
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Loads nothing and always returns 0; the fetch is done in getPrepareParasMap instead.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return 0;
    }

    /**
     * Uses only the first zone_ip item's value, copied into the form when AticUtil.isNull reports
     * it as not empty; ReportAnalysisUtil then fills the date range.
     */
    public void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, long sessionId) {
        List<JsonValueItem> jsonValueItemList = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    }

    /**
     * Only the first matching defense config is used; its bandwidth and IP id shape the REST call.
     * With no config, or when the call or parsing throws, dataList stays as it was.
     */
    public void getResultFromDefense(DataStatConditionForm condition){

        IDefenseConfigService defenseConfigService = ReportBisUtil.getDefenseConfigService();
        Map<String, String> conditionMap = new HashMap<String, String>();
        // The user comes from the current servlet session, so this needs a live Struts request;
        // the user id and admin flag scope the config lookup.
        User user=(User)ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        conditionMap.put("userId", String.valueOf(user.getUserID()));
        conditionMap.put("isAdmin", user.getIsAdmin());
        conditionMap.put("ips", condition.getZoneIp());
        List<DefenseConfigForm> defenseConfig = defenseConfigService.queryDefenseConfigsByIp(conditionMap);
        if (null == defenseConfig || defenseConfig.isEmpty()) {
            return;
        } else {
            int bandwidth = defenseConfig.get(0).getDefenseBindwidth();
            // fetch the flow bps data of the defense IP node
            try {
                Map<String, Object> mapForDefense = new HashMap<String, Object>();

                // Form times are scaled by 1000 before sending, e.g. 60 becomes 60000.
                mapForDefense.put("start_time", condition.getStartTime()*1000l);
                mapForDefense.put("end_time", condition.getEndTime()*1000l);
                mapForDefense.put("limit", 500);
                mapForDefense.put("offset", 5);
                logger.info("--------start calling interface(defense switching history)-----");

                String result = "";
                // The bandwidth is passed to RestInvoker only for a non-independent account;
                // otherwise the overload without it is called.
                if(!defenseConfigService.isDefenseIndependentAccount()) {
                    result = RestInvoker.get("/v1/{domain_id}/dpp/ipnodes/" + defenseConfig.get(0).getIpId()
                            + "/flow-bps", bandwidth, mapForDefense, 3);
                }else {
                    result = RestInvoker.get("/v1/{domain_id}/dpp/ipnodes/" + defenseConfig.get(0).getIpId()
                            + "/flow-bps", mapForDefense, 3);
                }
                logger.info("----call interface end,result = " + result);
                DefenseReportResult dataFromJSON = JSONUtil.getInstance()
                        .fromJSON(result, DefenseReportResult.class);
                // Appends rather than replaces; a reply without flowList leaves reportData null,
                // so addAll throws and the catch below logs it.
                dataList.addAll(dataFromJSON.getReportData());
            } catch (Exception e) {
                logger.error("defense restfull.defense json Conversion failed ," + e.getMessage());
            }

        }

    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<HighFlowPreventionDistribute> orderedList = null;
        // With a sort given, dataList itself is reordered in place, so later calls without a sort
        // keep that order.
        if (null != sortList) {
            OrderInfo order = sortList;
            // 按字段和顺序排列
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Page 0 with size 0 means no paging: the whole list is returned.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<HighFlowPreventionDistribute> list = new ArrayList<HighFlowPreventionDistribute>();
        // Pages are 1-based: with 12 records, page 2 of size 5 gives indices 5 to 10, i.e. records
        // 5 to 9; page 3 gives 10 to 15, and toIndex is then clamped to 12.
        int fromIndex = (int) ((pageIndex - 1) * pageSize);
        // A start at or past the end moves to the last record, so with 12 records page 4 of size 5
        // returns only record 11.
        if (fromIndex < 0 || fromIndex >= orderedList.size()) {
            fromIndex = orderedList.size() - 1;
        }
        int toIndex = (int) (pageIndex * pageSize);
        if (toIndex < 0 || toIndex >= orderedList.size()) {
            toIndex = orderedList.size();
        }

        // For an empty list fromIndex is -1, so subList is skipped and an empty page is returned.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(fromIndex, toIndex));
        }
        return list;
    }

    public List<HighFlowPreventionDistribute> sortListByField(List<HighFlowPreventionDistribute> highFlowPreventionData,
                                                            String sortField, String sortType) {

        // BeanComparator compares the getter named by sortField, e.g. "utime" compares getUtime
        // values.
        Comparator<HighFlowPreventionDistribute> comparator = new BeanComparator(sortField);
        // Only an exact, case-sensitive "DESC" reverses the order; any other value sorts
        // ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(highFlowPreventionData, comparator);
        return highFlowPreventionData;
    }

    /**
     * The total for paging is the size of the whole loaded list, not of one page.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
                                                           long sessionId) {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        getConditionForm(queryCond, datastatConditionForm, sessionId);
        // Returns an empty map and skips the fetch when the form has a session id but no zone ids.
        if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
            return map;
        }
        getResultFromDefense(datastatConditionForm);
        logger.info("get defense data: dataList = "+dataList);
        // Besides loading data, supplies the company name and logo URL report parameters, each as
        // a one-item list.
        List<String> companyName = new ArrayList<String>();
        companyName.add(ReportAnalysisUtil.getCompanyName());
        map.put("companyName", companyName);
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(ReportAnalysisUtil.getCompaneLog());
        map.put("logImageUrl", logUrl);
        return map;
    }
}
