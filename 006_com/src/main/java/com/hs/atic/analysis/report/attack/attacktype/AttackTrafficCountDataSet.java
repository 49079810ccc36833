/*
 * Builds the table of attack packet counts per attack type for a report engine data source.
 * getPrepareParasMap reads the query widgets into a DataStatConditionForm and runs the device and
 * zone permission checks. It then queries one collector when a device id is given, or each
 * collector found for the accessed firewalls, for attack distribution forms. Those forms are
 * flattened, divided by 8, merged by attack type, given percentages and sorted, and the result
 * replaces the dataList field. fetchData and getAllCount only read dataList, so getPrepareParasMap
 * must run first on the same instance; prepareData loads nothing.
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
 * 攻击类型分布 攻击报文个数
 */
public class AttackTrafficCountDataSet extends IJavaDataSource {
    /**
     * Multiplied by 1000 or 1000000 in processRangeAxisLabel to get the K, M and G divisors (1000,
     * 1000000 and 1000000000).
     */
    private static final Long NUM_ONE_THOUSAND = 1000L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Shared result of the last getPrepareParasMap call. It is replaced on success and cleared on
     * any exception. fetchData may sort it in place.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();

    /**
     * 防火墙列表
     */
    private List<AticDevice> firewallList;

    /**
     * 接口类，用与调用Collector中的方法
     */
    private IDataStatService dataStatService;

    @Override
    public List<IFlexTableData> getFlexTableHeader() {
        return null;
    }

    /**
     * 根据字段名，排序方式，对BeanList排序
     * 
     * @param beSortedList 要排序的beanList
     * @param sortField 排序的 字段
     * @param sortType 升序or降序
     * @return
     */
    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList,
            String sortField, String sortType) {
        // BeanComparator reads the property named by sortField through its getter on each
        // AtackTypeDistribute. Only the exact string "DESC" reverses the order; any other sortType
        // sorts ascending.
        Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place, so when fetchData passes dataList the stored order
        // changes for later calls too.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId) {
        List<AtackTypeDistribute> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else {
            orderedList = dataList;
        }

        // Both values zero means no paging: the whole ordered list is returned, and it is the
        // dataList object itself rather than a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();
        // pageIndex is 1-based. With 25 rows and pageSize 10, page 2 gives start 10 and end 20,
        // and page 3 gives start 20 with end clamped to 25, which is 5 rows. A start past the end,
        // such as page 4 giving 30, is clamped to 24, so only the final row comes back.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // End is clamped to the list size when it overflows, is not after the start, or runs past
        // the last row, so subList never reads beyond the list.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // Needed because on an empty list startIndex becomes -1, which subList would reject.
        if (!orderedList.isEmpty()) {
            // The page is copied into a new list so the caller's result stays separate from
            // dataList.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;

    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reports the unpaged row count from the last preparation, which is 0 before the first
        // successful getPrepareParasMap call.
        return dataList.size();
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        // Intentionally returns 0 without loading anything; the data is loaded in
        // getPrepareParasMap.
        return 0;
    }

    /**
     * Fills the condition form from the first value of each query widget. The netDevice,
     * direction, bis and zone_ip widgets are read with get(0), so each must have at least one
     * item.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId) {

        List<JsonValueItem> jsonValueItemList = null;

        // 设备类型
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

        // 设备Id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf((jsonValueItemList.get(0)).getValue());
        // 添加方向参数
        String direction =
                ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox").get(0).getValue();
        // Only "0", "1" or "2" are accepted. "0" becomes 1 because firewall upload data uses
        // direction 1, and any other value, such as "abc" or an empty one, also becomes 1. So "2"
        // yields 2, and both "0" and "abc" yield 1.
        if (!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$")) {
            // 防火墙的上传流量数据方向都是1
            if ("0".equals(direction)) { // 上传
                direction = "1";
            }

            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else {
            datastatConditionForm.setDirection(1);
        }

        // 方向查询条件处理
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 设备信息处理
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // A zone value of "0" means no zone was chosen, so the form's zoneId stays null and the
        // zone security filter below may apply.
        String zoneId = null;

        // 区域Id,
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf((jsonValueItemList.get(0)).getValue());
            if (!"0".equals(zoneId)) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }

        // 用户通过界面设置安全域的值以后,查询进行安全域权限的过滤
        if (null == datastatConditionForm.getZoneId() && !(AnalysisConstants.getInstance().getReportType()
                .equalsIgnoreCase("ips") && AnalysisConstants.getInstance().getReportTypeIpsReport())) {
            // Adds the zone security filter only when no zone was picked. It is skipped when the
            // report type is "ips" (case ignored) and the ips report flag is also set.
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,
                    sessionId);
        }

        // 业务Id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf((jsonValueItemList.get(0)).getValue());
        // 业务信息处理
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // 受害IP
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf((jsonValueItemList.get(0)).getValue());
        // The victim IP is set only when AticUtil.isNull rejects the value.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // 单位
        datastatConditionForm.setUnit(0);

        // 日期范围
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    }

    /**
     * 单设备 获取报文类型分布
     * 
     * @param datastatConditionForm
     * @return
     */
    private Map<String, List<AttackTypeDistributeForm>> getSingleDevicePacketsDis(
            DataStatConditionForm datastatConditionForm) {
        // Starts empty and is returned as is when the device is unknown or the collector call
        // fails, giving an empty table.
        Map<String, List<AttackTypeDistributeForm>> formMap =
                new HashMap<String, List<AttackTypeDistributeForm>>();

        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // The looked-up device is appended even when it is null; firewallList is created lazily
        // because the multi-device path assigns it instead.
        if (null == firewallList) {
            firewallList = new ArrayList<AticDevice>();
        }
        firewallList.add(firewall);

        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            // 需要获得采集器Ip
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // A device without a collector, or whose collector has no info, throws
            // LegoCheckedException 570512. A collector with status 2 throws 570504.
            // getPrepareParasMap clears dataList and rethrows these.
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            else {
                CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
                if (null == collectorInfo) {
                    logger.error("no collector exist,collectorId = " + collectorId);
                    throw new LegoCheckedException(570512L);
                }
                else if (2 == collectorInfo.getStatus()) {
                    logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                            + getcleanedMessage(collectorInfo.getIpAddress()));
                    throw new LegoCheckedException(570504L);
                }

                dataStatService = ReportAnalysisUtil.getDataStatService();
                // Remote failures are logged and swallowed, so the report shows no rows rather
                // than an error.
                try {
                    formMap = dataStatService.getAttackPacketsDis(datastatConditionForm,
                            collectorInfo.getIpAddress());
                }
                catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                            + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
                }
                return formMap;
            }
        }
        else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            return formMap;
        }
    }

    /**
     * Returns "" for null and replaces each CR and LF with '_', so a logged collector IP cannot
     * split the log line.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        // 过滤掉换行回车符
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 多设备 获取报文类型分布
     * 
     * @param currentLogUserId
     * @param datastatConditionForm
     * @return
     */
    private Map<String, List<AttackTypeDistributeForm>> getMultiDevicePacketsDis(Long currentLogUserId,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackTypeDistributeForm>> formMap =
                new HashMap<String, List<AttackTypeDistributeForm>>();

        // Replaces firewallList with the firewalls chosen for the current user and form. The next
        // call then filters this same list in place down to accessed devices.
        firewallList =
                ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);

        // 处理接入的防火墙
        List<Long> accessDevIds =
                ReportBisUtil.getICollectorDeviceService().getAllDeviceAccess();
        processAccessFireWall4Security(firewallList, accessDevIds);

        dataStatService = ReportAnalysisUtil.getDataStatService();
        // 需要获取采集器列表
        Map<Long, List<AticDevice>> collectDevMap =
                ReportAnalysisUtil.getCollectDevMap(firewallList);
        // One remote query per collector. Results are merged with putAll, so a key returned by a
        // later collector overwrites the lists from an earlier one.
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {

            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            // Collectors with no info are skipped silently, unlike the single-device path, which
            // throws.
            if (null == collector) {
                continue;
            }
            String collectorIp = collector.getIpAddress();
            List<String> deviceIpList = new ArrayList<String>();
            for (AticDevice firewall : entry.getValue()) {
                deviceIpList.add(firewall.getIpAddress());
                // The shared form gets this collector's device IP list, and the list grows as the
                // loop runs. After the loop the form holds every firewall IP served by this
                // collector before the query is sent.
                datastatConditionForm.setDeviceIpList(deviceIpList);
            }

            Map<String, List<AttackTypeDistributeForm>> tempMap = null;
            try {
                tempMap = dataStatService.getAttackPacketsDis(datastatConditionForm, collectorIp);
            }
            catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                        + collectorIp + ". " + e.getMessage());
            }
            if (null != tempMap && !tempMap.isEmpty()) {
                formMap.putAll(tempMap);
            }
        }

        return formMap;

    }

    /**
     * Map keys are dropped; every list is concatenated into one list, and a null map yields an
     * empty list.
     */
    private List<AttackTypeDistributeForm> getAttackTypeDisFormList(
            Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap) {
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
        if (null != attackTypeDisFormMap) {
            for (Map.Entry<String, List<AttackTypeDistributeForm>> map : attackTypeDisFormMap
                    .entrySet()) {
                formList.addAll(map.getValue());
            }
        }

        return formList;
    }

    /**
     * Mutates the incoming forms: each count is divided by 8, and forms of a repeated built-in
     * type are folded into the first form seen. Example: type 12 with 800 and 1600 and type 3 with
     * 80 become 100, 200 and 10. That gives a map entry 12→300, a custom list [10] and a total of
     * 310.
     */
    private List<AtackTypeDistribute> getAttackTypeDisList(
            List<AttackTypeDistributeForm> attackTypeDisFormList) {
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        if (null == attackTypeDisFormList) {
            return attackTypeDisList;
        }

        List<AttackTypeDistributeForm> customAttackList =
                new ArrayList<AttackTypeDistributeForm>();
        Map<Long, AttackTypeDistributeForm> attackTypeDisMap =
                new HashMap<Long, AttackTypeDistributeForm>();
        float totalCount = 0;
        for (AttackTypeDistributeForm attackForm : attackTypeDisFormList) {
            // 真实数据取到的是bit总数，这里需要除以8转换成byte
            attackForm.setCount(attackForm.getCount() / 8L);

            // type小于10是区域自定义规则导致的攻击
            Long attackType = attackForm.getAttackType();
            // 攻击报文总数
            totalCount += attackForm.getCount();
            AttackTypeDistributeForm tempForm = null;
            // Types below 10 go to the custom list, which groups them by AttackFormType. Types 10
            // and above are merged here by their numeric type.
            if (attackType < 10) {
                customAttackList.add(attackForm);
            }
            else {
                if (attackTypeDisMap.containsKey(attackType)) {
                    tempForm = attackTypeDisMap.get(attackType);
                    long count = tempForm.getCount() + attackForm.getCount();
                    tempForm.setCount(count);
                    attackTypeDisMap.put(attackType, tempForm);
                }
                else {
                    attackTypeDisMap.put(attackType, attackForm);
                }
            }
        }

        // 报文总数为0，直接返回
        if (totalCount == 0) {
            return attackTypeDisList;
        }

        // 获取自定义攻击列表
        attackTypeDisList.addAll(getCustomAtackTypeList(customAttackList, totalCount));
        // 获取内置攻击列表
        attackTypeDisList.addAll(getCommonAtackTypeList(attackTypeDisMap, totalCount));
        // 排序
        Collections.sort(attackTypeDisList, new AttackTypeComparator());
        // 进行百分比的最大余数处理
        attackTypeDisList = processPercent(attackTypeDisList);

        return attackTypeDisList;
    }

    /**
     * 获取自定义攻击的列表
     * 
     * @param customAttackList
     * @param totalCount
     * @return
     */
    private List<AtackTypeDistribute> getCustomAtackTypeList(
            List<AttackTypeDistributeForm> customAttackList, float totalCount) {
        // Percent is stored here as a fraction of totalCount (0 to 1); processPercent later turns
        // it into a one-decimal percentage.
        List<AtackTypeDistribute> attackTypeList = new ArrayList<AtackTypeDistribute>();

        Map<AttackFormType, AttackTypeDistributeForm> map =
                new HashMap<AttackFormType, AttackTypeDistributeForm>();
        // 按攻击类型信息去重并累加个数
        for (AttackTypeDistributeForm form : customAttackList) {
            // Forms are grouped by AttackFormType equality; the first form seen for each key is
            // kept and its count is increased in place.
            AttackFormType attackFormType = new AttackFormType(form);

            if (map.containsKey(attackFormType)) {
                long count = map.get(attackFormType).getCount();
                map.get(attackFormType).setCount(count + form.getCount());
            }
            else {
                map.put(attackFormType, form);
            }
        }

        for (Map.Entry<AttackFormType, AttackTypeDistributeForm> set : map.entrySet()) {
            AtackTypeDistribute attack = new AtackTypeDistribute();
            attack.setAttackType(set.getValue().getAttackType());
            attack.setCount(set.getValue().getCount());
            // Custom attacks are named from the form's zone id, device IP, protocol and port.
            attack.setAttackTypeName(
                    ReportAnalysisUtil.getCustomAttackTypeStr(set.getValue().getZoneId(),
                            set.getValue().getDeviceIp(), set.getValue().getProtocol(), set.getValue().getPort()));
            attack.setPercent(set.getValue().getCount() / totalCount);
            attack.setCountStr(this.formatCount(set.getValue().getCount()));

            attackTypeList.add(attack);
        }

        return attackTypeList;
    }

    /**
     * 获取内置攻击类型列表
     * 
     * @param attackTypeDisMap
     * @param totalCount
     * @return
     */
    private List<AtackTypeDistribute> getCommonAtackTypeList(
            Map<Long, AttackTypeDistributeForm> attackTypeDisMap, float totalCount) {
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();

        if (null != attackTypeDisMap) {
            for (Map.Entry<Long, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap
                    .entrySet()) {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                long counts = attackTypeSet.getValue().getCount();
                // long divided by float gives a float fraction such as 300/310 ≈ 0.968.
                float percent = counts / totalCount;

                distribute.setAttackType(attackTypeSet.getKey());
                distribute.setCount(counts);
                distribute.setCountStr(this.formatCount(counts));
                distribute.setPercent(percent);
                // Types 10 and above get a display name from their numeric type; lower types get
                // the same zone, IP, protocol and port name as custom attacks.
                if (distribute.getAttackType() >= 10L) {
                    distribute.setAttackTypeName(
                            ReportAnalysisUtil.getDisplayAttackType(String.valueOf(attackTypeSet.getKey())));
                }
                else {
                    distribute.setAttackTypeName(
                            ReportAnalysisUtil.getCustomAttackTypeStr(
                                    attackTypeSet.getValue().getZoneId(), attackTypeSet.getValue()
                                            .getDeviceIp(),
                                    attackTypeSet.getValue().getProtocol(), attackTypeSet.getValue()
                                            .getPort()));
                }
                attackTypeDisList.add(distribute);
            }
        }

        return attackTypeDisList;
    }

    /**
     * 百分比计算中最大余数处理
     * 
     * @param attackTypeDisList
     * @return
     */
    private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList) {
        // Implements largest-remainder style rounding: every entry is rounded to one decimal, and
        // the last entry takes whatever is needed to make the sum 100.
        float totalPercent = 0;

        if (null != attackTypeDisList && !attackTypeDisList.isEmpty()) {
            // 最后一个数字加上剩余的总百分比（一位小数）
            for (AtackTypeDistribute attackTypeDis : attackTypeDisList) {
                float percent = formatPercent(attackTypeDis.getPercent());
                totalPercent += percent;
                // 只保留一位小数的百分比
                attackTypeDis.setPercent(percent);
                attackTypeDis.setPercentStr(percent + "%");
            }

            // The last entry is the smallest after the count-descending sort, so the adjustment
            // lands on the least significant row.
            AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
            if (tempAttackType.getPercent() > 0) {
                // The value is divided by 100 because formatPercent multiplies by 100 and keeps
                // one decimal. Example: three entries of 33.3 total 99.9, so the last becomes
                // (33.3+0.1)/100=0.334, which formats as 33.4.
                float lastPercent =
                        formatPercent((tempAttackType.getPercent() + 100 - totalPercent) / 100);
                tempAttackType.setPercent(lastPercent);
                tempAttackType.setPercentStr(lastPercent + "%");
            }
        }

        return attackTypeDisList;
    }

    /**
     * 百分比格式化，只保留一位小数
     * 
     * @param percent
     * @return
     */
    private float formatPercent(float percent) {
        // Turns a fraction into a percentage with one decimal: 0.12345 gives round(123.45)=123,
        // and 123/10 gives 12.3.
        int tmp = Math.round(percent * 1000);
        float base = 10;
        return tmp / base;
    }

    /**
     * 报文个数三位加一个逗号，如1,523,123
     * 
     * @param count
     * @return
     */
    private String formatCount(long count) {
        // The comma count is length/3, minus one when the length divides evenly, and len is the
        // size of the leading group. Example: 1523123 has 7 digits, so comma=2 and len=1, giving
        // "1,", "523,", "123," and then "1,523,123".
        int comma = 0;
        String countStr = null;
        try {
            countStr = String.valueOf(count);
        }
        catch (Exception e) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        int length = countStr.length();
        // 逗号个数
        if (length % 3 == 0) {
            comma = (length / 3) - 1;
        }
        else {
            comma = length / 3;
        }

        int len = length - (comma * 3);
        for (int i = 0; i <= comma; i++) {
            if (i == 0) {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            }
            else {
                buffer.append(countStr.substring(len + ((i - 1) * 3), len + (i * 3)));
                buffer.append(',');
            }
        }

        // The loop always runs at least once and every pass appends a trailing comma, so removing
        // the last character is always possible. For 0 it turns "0," into "0".
        countStr = buffer.substring(0, buffer.length() - 1);
        return countStr;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // The form collects every query condition and is passed through each later step; map
        // becomes the report's parameter map.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

        try {
            boolean needQuery4InteReport =
                    ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "AttackDisPacket");
            // Early returns here and below skip the companyName and logImageUrl entries and leave
            // dataList unchanged from any earlier call.
            if (!needQuery4InteReport) {
                return map;
            }
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 设备权限检查
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return map;
            }
            // 区域权限检查
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return map;
            }
            // A session-bound query with no visible zones has nothing to show, so no query is
            // sent.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return map;
            }

            Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap = null;
            // 指定设备时按单设备查询，否则按多设备查询
            if (datastatConditionForm.getDeviceId() > 0) {
                attackTypeDisFormMap = this.getSingleDevicePacketsDis(datastatConditionForm);
            }
            else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                attackTypeDisFormMap = this.getMultiDevicePacketsDis(currentLogUserId, datastatConditionForm);
            }

            dataList = this.getAttackTypeDisList(this.getAttackTypeDisFormList(attackTypeDisFormMap));

            String isInteReport = String
                    .valueOf((ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0)).getValue());
            // Counts are rescaled and the chart title is produced only for an integrated report
            // ("true", case ignored); otherwise the map carries just the company entries.
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
                map = processRangeAxisLabel(dataList, queryCond);
            }

        }
        catch (LegoCheckedException legoException) {
            // Collector errors reach the caller with an emptied table; any other exception is
            // logged and the method still returns the company entries.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e) {
            dataList.clear();
            logger.error("AttackPacketTopnDataSet prepareData happened exception !" + e.getMessage());
        }
        List<String> companyName = new ArrayList<String>();
        companyName.add(ReportAnalysisUtil.getCompanyName());
        map.put("companyName", companyName);
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(ReportAnalysisUtil.getCompaneLog());
        map.put("logImageUrl", logUrl);
        return map;
    }

    /**
     * Rescales counts for the chart axis after countStr and percent were already set, so only
     * count changes. dataList is sorted count-descending, so the first entry decides the unit.
     * Example: 123456789012 has 12 digits, which is above 11, so it is labelled K and becomes
     * 123456789.
     */
    private Map<String, List<String>> processRangeAxisLabel(List<AtackTypeDistribute> dataLists, Map<?, ?> queryCond) {
        String rangeAxisLabel = "";
        Long unit = 1L;

        // The G, M and K tests run from the largest threshold down, so a count above 17 digits
        // picks G before the smaller thresholds are tried.
        for (AtackTypeDistribute atackTypeDistribute : dataLists) {
            if (AticUtil.isNull(rangeAxisLabel) && (String.valueOf(atackTypeDistribute.getCount()).length() > 17)) {
                unit = 1000000L * NUM_ONE_THOUSAND;
                rangeAxisLabel = "G";
            }
            if (AticUtil.isNull(rangeAxisLabel) && (String.valueOf(atackTypeDistribute.getCount()).length() > 14)) {
                unit = 1000L * NUM_ONE_THOUSAND;
                rangeAxisLabel = "M";
            }
            if (AticUtil.isNull(rangeAxisLabel) && (String.valueOf(atackTypeDistribute.getCount()).length() > 11)) {
                unit = NUM_ONE_THOUSAND;
                rangeAxisLabel = "K";
            }
            atackTypeDistribute.setCount(atackTypeDistribute.getCount() / unit);
        }

        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        Map<String, List<String>> map = new HashMap<String, List<String>>();

        List<String> chartTitle = new ArrayList<String>();
        // The title gets the unit in parentheses, such as "(K)", only when counts were scaled.
        if (AticUtil.isNull(rangeAxisLabel)) {
            chartTitle.add(AticUtil.getText("atic.analysis.attackDis.packet.chart.title", locale));
        }
        else {
            chartTitle
                    .add(AticUtil.getText("atic.analysis.attackDis.packet.chart.title", locale) + "(" + rangeAxisLabel + ")");
        }
        map.put("attackDis.packet.chart.title", chartTitle);

        return map;
    }

    /**
     * 处理接入防火墙，仅保留已接入的防火墙
     * 
     * @param lstFireWall 防火墙列表
     * @param accessDevIds 接入防火墙列表
     */
    private static void processAccessFireWall4Security(List<AticDevice> lstFireWall, List<Long> accessDevIds) {
        // Iterates backwards so removing index i does not shift the elements still to be checked.
        // Devices whose MoId is not in accessDevIds are removed from the caller's list.
        for (int i = lstFireWall.size() - 1; i >= 0; i--) {
            AticDevice securityNE = lstFireWall.get(i);
            boolean isContain = false;
            for (Long devId : accessDevIds) {
                if (devId.equals(securityNE.getMoId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                lstFireWall.remove(i);
            }
        }
    }
}
