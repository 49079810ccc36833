/*
 * Builds a per-key count map for an integrated threat-distribution report. processTotalData first
 * fills a DataStatConditionForm from the query conditions, then checks device and zone authority
 * on that form, then queries either the one collector bound to the chosen device or each collector
 * that a group of devices is bound to. The per-collector maps that come back are summed key by key
 * into the dataList field, which is also the returned object. Because dataList is an instance
 * field that is cleared only on an exception, each instance serves one report run; calling
 * processTotalData again adds onto the earlier totals.
 */
package com.hs.atic.analysis.report.integration;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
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
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 综合威胁分布
 */
public class TotalData4InteDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Result map handed back to the caller by reference, not copied; it holds the sums across all
     * collectors.
     */
    private Map<String, Integer> dataList = new HashMap<String, Integer>();

    /**
     * Reassigned from ReportAnalysisUtil before every remote query rather than cached once.
     */
    private IDataStatService dataStatService;

    /**
     * <pre>
     * 根据初始参数，计算报表表格数据
     * </pre>
     * 
     * @return
     */
    public Map<String, Integer> processTotalData(Map<?, ?> queryCond, long sessionId) {
        Map<String, Map<String, Integer>> allCollectorForm = null;
        try {
            // 构造查询条件
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Must run before the checks below, which read the device, zone and session values it
            // sets.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 校验待查设备权限
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return dataList;
            }

            // 校验分区权限
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return dataList;
            }

            // 无可查分区
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                // A session is present but the zone security step left no permitted zone, so
                // nothing may be queried and the empty result is returned.
                return dataList;
            }

            // A positive device id means the user picked one device; zero or below means all
            // devices the current user may see.
            if (datastatConditionForm.getDeviceId() > 0) {
                //如果选了某个设备
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            }
            else {
                //未选设备即全部设备
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                        currentLogUserId);
                allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
            }
            if (null != allCollectorForm) {
                processFinalTotalData(allCollectorForm);
            }
            else {
                logger.error("allCollectorForm is null");
            }
        }
        catch (LegoCheckedException legoException) {
            // Clears partial sums before rethrowing, so a caller that keeps the map never sees
            // half-merged data; other exceptions are only logged and an empty map is returned.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e) {
            dataList.clear();
            logger.error("processTotalData prepareData() unknow exception!" + e.getMessage());
        }

        logger.info("end processTotalData prepareData");
        return dataList;
    }

    /**
     * 如果有多个收集器，两两合并
     */
    private void processFinalTotalData(Map<String, Map<String, Integer>> allCollectorForm) {
        // Outer keys are dropped and inner counts are summed per key, e.g. {A:{x:3}, B:{x:2,y:1}}
        // gives {x:5, y:1}.
        for (Map.Entry<String, Map<String, Integer>> entry : allCollectorForm.entrySet()) {
            for (Map.Entry<String, Integer> entryTemp : entry.getValue().entrySet()) {
                if (dataList.containsKey(entryTemp.getKey())) {
                    int tempValue = dataList.get(entryTemp.getKey());
                    dataList.put(entryTemp.getKey(), tempValue + entryTemp.getValue());
                }
                else {
                    dataList.put(entryTemp.getKey(), entryTemp.getValue());
                }
            }
        }
    }

    /**
     * <pre>
     * 数据预加工
     * </pre>
     * 
     * @param queryCond
     * @param datastatConditionForm
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        //1、获取设备
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Only the first selected item is used, since the combo box offers a single device.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 设置防火墙出入方向
        String direction = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox").get(0).getValue();
        // Missing or out-of-range directions fall back to 1, and "0" is also mapped to 1, so the
        // form only ever holds 1 or 2: "2" gives 2, "0" gives 1, "abc" gives 1.
        if (AticUtil.isNull(direction) || !direction.matches("^(0|1|2)$")) {
            datastatConditionForm.setDirection(1);
        }
        else {
            if ("0".equals(direction)) {
                direction = "1";
            }

            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }

        // 日期范围
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 设置安全分区
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());        //由于只能单选, 所以只取一个值

        // A non-numeric zone id throws NumberFormatException, which processTotalData catches as a
        // generic exception and answers with an empty map.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        // Zone 0 stands for all zones, so the zones permitted for this session are added to the
        // form instead; the empty-zone-list check in processTotalData relies on this.
        if (0 == datastatConditionForm.getZoneId()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }

    /**
     * 单个设备的查询
     */
    private Map<String, Map<String, Integer>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        Map<String, Map<String, Integer>> allCollectorForm = new HashMap<String, Map<String, Integer>>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A device with no IP cannot be matched in collector data, so both cases raise the same
        // error, which propagates out of processTotalData.
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }

        // The device IP, not its id, is what the collector query filters on.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        /* 获取收集器信息 ,检测收集器状态*/
        //step 1 获取该设备的收集器
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // Collector binding is looked up by the device's moId; an unbound device is reported with
        // the same code as a collector that no longer exists.
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            //该设备没绑定收集器
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // Status 2 is treated as offline; a remote query is not attempted in that case.
        if (2 == collectorInfo.getStatus()) {
            //offline
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }

        //rmi查询
        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            // A remote failure is only logged, so the empty map created above is returned and the
            // report shows no data instead of an error.
            allCollectorForm = dataStatService.getTotalCount(datastatConditionForm, collectorInfo.getIpAddress());
        }
        catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                    + e.getMessage());
        }

        return allCollectorForm;
    }

    /**
     *删除换行与回车，防止日志注入
     *@param message 待清除的内容
     *@return 清除后内容
     */
    private String getcleanedMessage(String message) {
        if (message == null)
            return "";
        // Replacing CR and LF keeps a collector IP from splitting a log entry, e.g. "a\nb" becomes
        // "a_b".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 所有设备下的查询
     * 为多设备查询，设备按收集器分组后逐个收集器查询
     * 
     * @param firewallList
     * @param datastatConditionForm
     * @return
     */
    private Map<String, Map<String, Integer>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        Map<String, Map<String, Integer>> allCollectFormData = new HashMap<String, Map<String, Integer>>();
        // Returns an empty map rather than null, so processTotalData merges nothing instead of
        // logging the null case.
        if (null == firewallList || firewallList.isEmpty()) {
            return allCollectFormData;
        }

        //设备按收集器分组
        Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
        // The same condition form is reused for every collector group, with only its device IP
        // list changed per iteration.
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
            // A fresh list per collector ensures each query carries only that group's device IPs,
            // not those of earlier groups.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }

                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }

            //rmi查询
            dataStatService = ReportAnalysisUtil.getDataStatService();
            try {
                // putAll replaces an outer key already returned by an earlier collector rather
                // than summing it; a failure for one collector is logged and the loop goes on with
                // the rest.
                allCollectFormData.putAll(dataStatService.getTotalCount(datastatConditionForm, collectorIp));
            }
            catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey()
                        + ". " + e.getMessage());
            }
        }

        return allCollectFormData;
    }
}
