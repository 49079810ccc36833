/*
 * Builds a report table of attack flow peak rows per zone IP for one selected device, served to a
 * report engine through the IJavaDataSource callbacks. prepareData turns the report's combobox
 * values into a DataStatConditionForm and checks device and zone authority. It then resolves the
 * device's collector, asks the data statistics service for top-N rows through that collector's IP,
 * and converts them into display rows that carry zone names and numbered labels for repeated IPs.
 * The rows are held in dataList, so prepareData must run before fetchData and getAllCount, which
 * sort and page that shared list. An optional zoneIp set through the setter narrows the query.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.AnalysisConstants;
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

public class IpAttackFlowPeakKBPSDataSet extends IJavaDataSource {

    // logger
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Result of the latest prepareData, and the only data source for fetchData and getAllCount; it
     * is replaced on each prepare and cleared when preparation fails.
     */
    private List<IpAttackFlowPeakTopN> dataList = new ArrayList<IpAttackFlowPeakTopN>();
    
    /**
     * Assigned anew on every getSingleDeviceData call, just before the remote query.
     */
    private IDataStatService dataStatService;
    
    /**
     * Optional IP filter; when set, getConditionForm HTML-encodes it into the query condition.
     */
    private String zoneIp;

    /**
     * Sorts the given list in place by the bean property named sortField and returns the same
     * list; only an exact "DESC" reverses the order, and any other sortType sorts ascending.
     */
    public List<IpAttackFlowPeakTopN> sortListByField(List<IpAttackFlowPeakTopN> beSortedList, String sortField,
            String sortType) {

        // disIp 按原始 zoneIp 排序
        if (sortField.equalsIgnoreCase("disIp")) {
            sortField = "zoneIp";
        }

        Comparator<IpAttackFlowPeakTopN> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Same in-place property sort as sortListByField, but for the raw service forms, and with no
     * remapping of the field name.
     */
    public List<AttackFlowPeakTopNForm> sortZoneAttackTimeTopNFormListByField(
            List<AttackFlowPeakTopNForm> beSortedList, String sortField, String sortType) {

        Comparator<AttackFlowPeakTopNForm> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, final Map<?, ?> queryCond,
            long sessionId) {

        // Starts from the logo and name entries, and the IP attack title and column names are then
        // added into the same map.
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getLogoAndNameMap(queryCond);
        
        ReportAnalysisUtil.getIpAttackTitleAndColumnName(queryCond, prepareParasMap);
        
        logger.info("prepareParasMap is " + prepareParasMap.size());

        return prepareParasMap;
    }

    /**
     * 获取排序、分页后的攻击流量峰值数据
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // 排序
        List<IpAttackFlowPeakTopN> orderedList = null;

        if (sortList != null) {
            OrderInfo order = sortList;
            // Sorting works on dataList itself, so the chosen order persists and later unsorted
            // fetches see it.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = this.dataList;
        }

        // 分页，页码和页大小均为0时返回全部数据
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<IpAttackFlowPeakTopN> list = new ArrayList<IpAttackFlowPeakTopN>();
        // 要展示的页面开始记录和结束点
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if ((startIndex < 0) || (startIndex >= orderedList.size())) {
            startIndex = orderedList.size() - 1;
        }

        int endIndex = (int) (pageIndex * pageSize);
        if ((endIndex < 0) || (endIndex >= orderedList.size())) {
            endIndex = orderedList.size();
        }

        // With an empty list startIndex would be -1 and subList would throw, so this check returns
        // an empty page instead.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * Counts the rows kept by the last prepareData, before any paging.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }
    
    /**
     * 准备数据
     * @param reportId    报表id
     * @param dataSourceId    数据源名称
     * @param queryCond    查询条件
     * @param sessionId    session查询条件
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, final Map<?, ?> queryCond, long sessionId) {

        logger.info("start IpAttackFlowFeakTopNDataSet prepareData");

        try {
            // Reset first so that an early return leaves no rows from an earlier run.
            dataList = new ArrayList<IpAttackFlowPeakTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            // 检测是否选择范围，该设备下是否有通过授权验证的有权访问的安全域
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            // When a session is given but no accessible zone remains in the condition, there is
            // nothing the user may see.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            List<AttackFlowPeakTopNForm> formDataList = new ArrayList<AttackFlowPeakTopNForm>();

            // A device id of 0 or less skips the query, leaving an empty result.
            if (datastatConditionForm.getDeviceId() > 0) {
                formDataList = getSingleDeviceData(datastatConditionForm);
            }

            // 对重复出现的ip进行编号标记
            this.dataList = getAttackTimeFormDate(formDataList, queryCond);

        } catch (LegoCheckedException legoException) {
            // Checked errors clear partial data and reach the caller; any other exception is only
            // logged, and the report gets an empty table.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("IpAttackFlowFeakTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end IpAttackFlowFeakTopNDataSet prepareData");
        return 0;
    }

    /**
     * 统计重复出现的ip，并对其进行编号标记
     */
    private List<IpAttackFlowPeakTopN> getAttackTimeFormDate(List<AttackFlowPeakTopNForm> ipTopNFormList,
            Map<?, ?> queryCond) {

        // First pass counts how often each zone IP occurs in the service result.
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();// 有重复的ip
        for (AttackFlowPeakTopNForm form : ipTopNFormList) {
            if (sameIpNameNum.containsKey(form.getZoneIp())) {
                int newNum = sameIpNameNum.get(form.getZoneIp()).intValue() + 1;
                sameIpNameNum.put(form.getZoneIp(), newNum);
            } else {
                sameIpNameNum.put(form.getZoneIp(), 1);
            }
        }

        Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
        Iterator<Map.Entry<String, Integer>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            // Entries that occur once are dropped, so the map ends up holding only repeated IPs
            // with their counts.
            if (num <= 1) {// 只保留出现次数大于1的ip
                iter.remove();
            }
        }
        return processFinalData(queryCond, ipTopNFormList, sameIpNameNum);
    }

    /**
     * Builds one display row per form in input order; the counts in sameIpNameNum are decremented
     * as they are used, so the map is consumed.
     */
    private List<IpAttackFlowPeakTopN> processFinalData(Map<?, ?> queryCond,
            List<AttackFlowPeakTopNForm> ipTopNFormList, Map<String, Integer> sameIpNameNum) {
        List<IpAttackFlowPeakTopN> returnDataList = new ArrayList<IpAttackFlowPeakTopN>();
        IZoneService zoneService = ReportBisUtil.getZoneService();
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        for (int i = 0; i < ipTopNFormList.size(); i++) {
            IpAttackFlowPeakTopN data = new IpAttackFlowPeakTopN();
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            // A missing zone or an empty description gives a localized unknown-zone text followed
            // by the zone id.
            if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
                logger.info("the zone not exist,zoneId = " + ipTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)
                        + ipTopNFormList.get(i).getZoneId());
            } else {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            String key = ipTopNFormList.get(i).getZoneIp();
            // Repeated IPs are numbered downward: an IP seen 3 times is shown as "(3)", "(2)",
            // then "(1)" in input order.
            if ((sameIpNameNum.containsKey(key)) && (sameIpNameNum.get(key).intValue() > 0)) {
                int tempNum = sameIpNameNum.get(key).intValue();
                data.setDisIp(IPUtil4Atic.compressIP(key) + "(" + tempNum + ")");
                sameIpNameNum.put(key, tempNum - 1);
            } else {
                data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getZoneIp()));
            }
            // The uncompressed IP is kept alongside the display label for sorting on disIp.
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            data.setAttackFlowPeak(ipTopNFormList.get(i).getAttackFlowPeak());
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * Resolves device, collector and collector status before the remote query; each missing piece
     * or an offline collector raises a LegoCheckedException with its own code.
     */
    private List<AttackFlowPeakTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        List<AttackFlowPeakTopNForm> returnData = new ArrayList<AttackFlowPeakTopNForm>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }

        // 设置设备的IP地址
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        // 通过采集器id得到采集器信息
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // 状态2表示采集器离线
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            // Results come back grouped in a map; all groups are merged into one list in the map's
            // iteration order.
            Map<String, List<AttackFlowPeakTopNForm>> allCollectorForm = dataStatService.getIpAttackFlowPeakTopN(
                    datastatConditionForm, collectorInfo.getIpAddress());

            for (Map.Entry<String, List<AttackFlowPeakTopNForm>> entry : allCollectorForm.entrySet()) {
                returnData.addAll(entry.getValue());
            }

        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId
                    + ". " + e.getMessage());
        }

        return returnData;
    }
    
	/**
	 * Replaces CR and LF with underscores so that a logged value stays on one log line; null
	 * becomes an empty string.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}

		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
    /**
     * Fills the condition form from the report inputs; each lookup reads the first JsonValueItem,
     * so every combobox is expected to supply at least one value.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;

        // 设置方向
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");

        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // A direction made only of digits is parsed; a value containing any other character falls
        // back to direction 1.
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }

        // 处理方向查询条件
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 设置设备ID和安全区域id
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // The device text is handed to ReportAnalysisUtil, which fills the device fields that
        // prepareData checks later.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        // 未选择具体区域时加入安全区域条件
        if (0 == datastatConditionForm.getZoneId().longValue()) {
            if (!(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") && AnalysisConstants
                    .getInstance().getReportTypeIpsReport())) {
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }
        
        if(!AticUtil.isNull(zoneIp)){
        	 datastatConditionForm.setZoneIp(AticUtil.htmlEncodeCore(zoneIp));
        }

        // 设置日期
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 设置topn
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");

        // The TOPN value must be numeric, otherwise parseInt throws and prepareData logs the error
        // and leaves the table empty.
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        // 联动报表跳转
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond,
                "isInteReport").get(0).getValue());
        // Linked-report jumps override TOPN with the AbnormalOrAttackTopNTOPN value.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }

        // Unit is fixed at 2 for every query from this data set.
        datastatConditionForm.setUnit(2);
    }

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public List<IpAttackFlowPeakTopN> getDataList() {
		return dataList;
	}

	/**
	 * Replaces the rows that fetchData and getAllCount serve, without running prepareData.
	 */
	public void setDataList(List<IpAttackFlowPeakTopN> dataList) {
		this.dataList = dataList;
	}
}
