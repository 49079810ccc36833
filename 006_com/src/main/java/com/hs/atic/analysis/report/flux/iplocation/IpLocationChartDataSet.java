/*
 * Builds the rows of an IP-location flow trend report from statistics held on collector servers.
 * prepareData reads the query conditions and picks the locations to chart: either the single
 * selected location or the session's TopN list, which it takes out of IpLocationTopNStaticData. It
 * then checks device and zone authority and queries getIpLocationGraph once per location per
 * collector. The merged results are deduplicated by location and timestamp, padded with zero
 * entries for missing time points and appended to dataList. fetchData and getAllCount only read
 * that list and the fields prepareData sets (statisticalDimension, isIpLocFlow, ipLocationId), so
 * prepareData must run first on the same instance.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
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
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * IpLocation流量趋势报表DataSet
 * 
 */

public class IpLocationChartDataSet extends IJavaDataSource
{

    //日志记录对象
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    //查询返回数据列表
    private List<IpLocationTopN> dataList = new ArrayList<IpLocationTopN>();

    /**
     * Stays "-1" until prepareData reads the first value of statisticalDimension_combobox;
     * fetchData shortens location names only when this equals "1".
     */
    private String statisticalDimension = "-1";
    
    /**
     * Assigned from ReportAnalysisUtil.getDataStatService() just before each batch of
     * getIpLocationGraph calls, in both the single-device and multi-collector paths.
     */
    private IDataStatService dataStatService;
    /**
     * 是否选择单个IP国家/地区
     */
    private boolean isIpLocFlow = false;
    
    /**
     * 选中的IP国家/地区id
     */
    private int ipLocationId = -1;
    
    /**
     * 页面展示的国家/地区个数
     */
    private int showCountryNum = 10;

    /**
     * 排序方法
     * @param beSortedList 排序列表
     * @param sortField 排序域
     * @param sortType 排序类型，DESC表示倒序，其他值表示正序
     * @return
     */
    public List<IpLocationTopN> sortListByField(List<IpLocationTopN> beSortedList, String sortField, String sortType)
    {

        // BeanComparator compares the elements' bean property named by sortField, so the field
        // name must match a readable property of IpLocationTopN.
        Comparator<IpLocationTopN> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses the order; "desc" or any other value sorts
        // ascending, and sortType must not be null because equals is called on it.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place, so when fetchData passes dataList the stored rows
        // themselves are reordered and the same list object is returned.
        Collections.sort(beSortedList, comparator);
        return beSortedList;

    }

    /**
     * 展示
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        //排序
        List<IpLocationTopN> orderedList = null;
        // With no order information the rows keep the order in which processFinalData appended
        // them.
        if (null != sortList)
        {
            // OrderInfo here is a single order, not a list, so only one field and direction apply.
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            // Same list object as dataList, so the name edits below change the stored rows too.
            orderedList = dataList;
        }
        
        //去掉region字符串左边的/
        List<IpLocationTopN> result = new ArrayList<IpLocationTopN>();
        if (null != orderedList)
        {
            // The loop edits each row in place and copies the reference into result; null rows are
            // dropped, so result can be shorter than dataList.
            for (IpLocationTopN ipLocationTopN : orderedList)
            {
                if (null == ipLocationTopN)
                {
                    continue;
                }
                // Removes one leading slash only when it is the first character, e.g. "/A/B"
                // becomes "A/B" while "A/B" is left as it is; a null short name passes through
                // unchanged.
                ipLocationTopN.setIpLocationShortName(null != ipLocationTopN.getIpLocationShortName()
                                && ipLocationTopN.getIpLocationShortName().indexOf("/") == 0
                                                                                             ? ipLocationTopN.getIpLocationShortName().replaceFirst("/",
                                                                                                                                                    "")
                                                                                             : ipLocationTopN.getIpLocationShortName());
                // Same single leading-slash removal for the full name, which must run before the
                // dimension check so a name like "/A/B" is already "A/B" when its last slash is
                // located.
                ipLocationTopN.setIpLocationName(null != ipLocationTopN.getIpLocationName()
                                && ipLocationTopN.getIpLocationName().indexOf("/") == 0
                                                                                        ? ipLocationTopN.getIpLocationName().replaceFirst("/",
                                                                                                                                          "")
                                                                                        : ipLocationTopN.getIpLocationName());
                
                //如果是按照省级维度，则去掉Name中带有的'/'及"/"之前的字符串
                if (statisticalDimension.equals("1") && ipLocationTopN.getIpLocationName().lastIndexOf("/") > 0)
                {
                    // Keeps only the text after the last slash, e.g. "A/B/C" becomes "C";
                    // lastIndexOf greater than 0 requires a slash that is not the first character,
                    // and the first character can no longer be a slash after the step above.
                    ipLocationTopN.setIpLocationName(ipLocationTopN.getIpLocationName().substring(ipLocationTopN.getIpLocationName().lastIndexOf("/") + 1, ipLocationTopN.getIpLocationName().length()));
                }
                
                // Because the edits are made on the stored rows, calling fetchData again finds
                // nothing left to strip and returns the same names.
                result.add(ipLocationTopN);
            }
            orderedList = result;
        }

        //不进行分页操作
        if (0 == pageIndex && 0 == pageSize)
        {
            // Both arguments zero means "no paging": the whole cleaned list is returned.
            return orderedList;
        }
        //分页
        List<IpLocationTopN> list = new ArrayList<IpLocationTopN>();
        if (null != orderedList)
        {
            // pageIndex is 1-based: page 2 of size 10 starts at index 10. A page before the first
            // or past the end is clamped to the last element, e.g. page 4 of size 10 over 25 rows
            // gives startIndex 24.
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            if (startIndex < 0 || startIndex >= orderedList.size())
            {
                // On an empty list this sets startIndex to -1, which is why the empty check below
                // must come before subList.
                startIndex = orderedList.size() - 1;
            }
            // Example with 25 rows and size 10: page 2 gives endIndex 20 (rows 10 to 19), and page
            // 3 gives 30, which is clamped to 25 (rows 20 to 24).
            int endIndex = (int) (pageIndex * pageSize);
            if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
            {
                // Reset to the list size when the computed end is not past the start, so a clamped
                // start still yields one row instead of an empty range.
                endIndex = orderedList.size();
            }

            // Returns an empty page before subList would be called with startIndex -1.
            if (orderedList.isEmpty())
            {
                return list;
            }

            // Copies the view into a new list so the caller does not hold a subList backed by the
            // sorted rows.
            list.addAll(orderedList.subList(startIndex, endIndex));
        }

        return list;

    }

    /**
     * 计算总数
     */
    public long getAllCount(String reportId, long sessionId)
    {
        // Counts every prepared row rather than one page, which the report engine can use to work
        // out the page count; it is 0 until prepareData has added rows.
        return dataList.size();
    }

    /**
     * 获取单值
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
                                                        long sessionId)
    {

        // Delegates entirely to ReportAnalysisUtil; this data set adds no parameters of its own.
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);

    }

    /**
     * 报表数据采集
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        // 获取维度
        if (null != queryCond.get("statisticalDimension_combobox"))
        {
            // The combobox value is cast to JsonValueObj and only its first item is used as the
            // dimension code.
            JsonValueObj temp = (JsonValueObj) queryCond.get("statisticalDimension_combobox");
            if (null != temp && null != temp.getValueList() && temp.getValueList().size() > 0)
            {
                List<JsonValueItem> list = temp.getValueList();
                // Only reached when the value list has at least one item, so the first item's
                // value is what gets stored.
                statisticalDimension = (null != list && 0 != list.size()) ? (list.get(0).getValue()) : ("0");
            }
        }
        // Filled by getConditionForm and then read by the authority checks and by both device
        // query paths.
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        // Replaced below by either a one-element list or the list taken from the session holder.
        List<IpLocationTopNForm> dnsTopNFormList = new ArrayList<IpLocationTopNForm>();
        try
        {
            //获取页面查询条件
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            
            //如果选择了单个地区，
            if (isIpLocFlow)
            {
                // Single-location mode: one form with the chosen id and the name that
                // ReportAnalysisUtil looks up for it becomes the only query target.
                IpLocationTopNForm ipLocationTopNForm = new IpLocationTopNForm();
                ipLocationTopNForm.setIpLocationId(ipLocationId);
                ipLocationTopNForm.setIpLocationName(ReportAnalysisUtil.getIpLocationName(ipLocationId));
                dnsTopNFormList.add(ipLocationTopNForm);
            }
            else
            {
                //从单例类中获取国家/地区TopN数据
                dnsTopNFormList = IpLocationTopNStaticData.getInstance().getDataList(sessionId);
                //从单例类中移除相应数据
                IpLocationTopNStaticData.getInstance().removeData(sessionId);
                
                //如果数据条数大于展示个数，则只保留前showCountryNum条
                if(null != dnsTopNFormList && dnsTopNFormList.size() > showCountryNum){
                    // Keeps the first showCountryNum (10) entries as a subList view; e.g. 15
                    // stored locations leave 10 query targets.
                    dnsTopNFormList = dnsTopNFormList.subList(0, showCountryNum);
                }
            }
            
            //权限校验
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                // A failed device authority check ends preparation with no rows appended.
                return 0;
            }

            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                // Same early exit, for zone authority.
                return 0;
            }

            // A request carrying a session id but with no permitted zones in the list returns
            // before any collector is queried.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }

            //符合条件的数据（key:采集机IP,value当前采集机对应的国家/地区数据）
            Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = null;
            // A positive device id selects one firewall; otherwise all permitted detect or clean
            // devices are queried through their collectors.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                //有指定设备，获取单台设备的数据
                allCollectorIpLocationTopNForm = this.getSingleDeviceData(datastatConditionForm, dnsTopNFormList);
            }
            else
            {
                //没有指定设备，获取多台防火墙设备的数据
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                // The multi-device path filters devices by the logged-in user's id, which is read
                // from the query conditions.
                allCollectorIpLocationTopNForm = this.getMultiDeviceData(currentLogUserId,
                                                                         datastatConditionForm,
                                                                         dnsTopNFormList);
            }

            //返回到客户端的数据
            List<IpLocationTopNForm> dnsGraphFormList = null;

            //对各采集机的数据进行去重
            if (-2 == datastatConditionForm.getDeviceId())
            {
                //获得所有隔离组对应的数据
                dnsGraphFormList = this.getAllDetectTopNForm(allCollectorIpLocationTopNForm);
            }
            else
            {
                // Any device id other than -2 merges all collectors' lists and sums duplicates
                // (detect mode 1); -2 instead groups results by defend group.
                dnsGraphFormList = this.getTopNForm(allCollectorIpLocationTopNForm);
            }
            //如果是选中单个国家/地区的情况，需要将数据放到单例
            if (isIpLocFlow)
            {
                // Stores the single location's merged graph under this session in the same holder
                // that the TopN branch reads and then removes.
                IpLocationTopNStaticData.getInstance().addDataList(dnsGraphFormList, sessionId);
            }

            //生成时间段数据
            dnsGraphFormList = getallTimeData(dnsGraphFormList,
                                              datastatConditionForm.getStartTime(),
                                              datastatConditionForm.getEndTime());

            //获得最终报表所需的数据
            this.processFinalData(dnsGraphFormList);

        }
        catch (LegoCheckedException legoException)
        {
            // Clears the rows before rethrowing, so a failed query does not leave rows from a
            // partial run.
            dataList.clear();
            throw legoException;

        }
        catch (Exception e)
        {
            // Any other exception is logged and swallowed; dataList is left empty and the method
            // still returns 0.
            dataList.clear();
            logger.error("IpLocationTopNDataSet prepareData() unknow exception!" + e.getMessage());

            //未知异常。
        }

        // The return value is 0 on every path; callers learn the result size from getAllCount.
        return 0;
    }

    /**
     * 处理并获取报表最终需要的数据
     * 
     * @param ipLocFormList 已过滤的时间段、已去重的所有Form
     */
    private void processFinalData(List<IpLocationTopNForm> ipLocFormList)
    {
        // Converts each merged and padded form into a report row; the list must not be null here.
        for (IpLocationTopNForm form : ipLocFormList)
        {

            IpLocationTopN ipLocationTopN = new IpLocationTopN();
            // The form's time is multiplied by 1000 as a long, e.g. 3600 becomes 3600000.
            ipLocationTopN.setDateTime(form.getDateTime() * 1000L);
            ipLocationTopN.setFlowValue(form.getFlowValue());
            ipLocationTopN.setInFlow(form.getInFlow());
            ipLocationTopN.setAttackFlow(form.getAttackFlow());
            ipLocationTopN.setIpLocationName(form.getIpLocationName());
            // Rows are appended to whatever dataList already holds; this method never clears it.
            dataList.add(ipLocationTopN);
        }
    }

    /**
     * 获得页面查询条件
     * 
     * @param queryCond 页面参数集合
     * @param datastatConditionForm 数据统计查询对象
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        //查询条件
        List<JsonValueItem> jsonValueItem = null;

        //获取查询的设备ID，及设备对应的IP
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");

        // Each combobox read below uses get(0), so every one of these condition lists must be
        // non-empty.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // 处理一级/二级设备属性
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        //获取隔离域ID
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");

        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // A non-numeric zone value throws NumberFormatException, which prepareData catches as an
        // unknown exception.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        //当选择所有隔离域时，需要从会话中获取隔离域Id列表
        if (0 == datastatConditionForm.getZoneId())
        {
            //将隔离域权限信息加入到查询条件中
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        //获取时间段
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        //获取国家/地区条件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "ipLocation_combobox");
        // String.valueOf turns a null value into the text "null"; AticUtil.isNull decides whether
        // that counts as empty.
        String ipLocId = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(ipLocId))
        {
            // Setting a location switches this instance into single-location mode; the flag is
            // never reset to false afterwards.
            this.ipLocationId = Integer.parseInt(ipLocId);
            this.isIpLocFlow = true;
        }
        
        //获取统计类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(type))
        {
            // The statistics type value is stored as the attack type of the query form.
            datastatConditionForm.setAttackType(Integer.parseInt(type));
        }

        //获取TopN
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(topn))
        {
            // The TopN count is carried to the collectors inside the query form.
            datastatConditionForm.setTopn(Integer.parseInt(topn));
        }
        
        //获取流量单位
        String unit = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        if (!AticUtil.isNull(unit))
        {
            // The unit is parsed as an integer code and passed through unchanged.
            datastatConditionForm.setUnit(Integer.parseInt(unit));
        }

    }

    /**
     * 查询一台设备的报表数据
     * 
     * @param datastatConditionForm 查询参数对象
     * @param dnsTopNFormList 需要查询的国家/地区列表
     * @return 查询到的国家/地区数据
     */
    private Map<String, List<IpLocationTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm, List<IpLocationTopNForm> dnsTopNFormList)
    {
        // 存放采集机返回的国家/地区数据
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String, List<IpLocationTopNForm>>();

        // 获得防火墙
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // Looks up the firewall by its managed-object id taken from the device combobox.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

        if (null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            // A missing device, or one without an IP, aborts the report with a checked exception
            // that prepareData rethrows.
            throw new LegoCheckedException(570502L);
        }

        // 原防火墙IP
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();

        // The firewall's collector is resolved from its id; without one there is no server to
        // query.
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
        // The collector's IP is the address passed to getIpLocationGraph for every location.
        String serverIp = collectorInfo.getIpAddress();
        dataStatService = ReportAnalysisUtil.getDataStatService();

        //目前并没有对应选择多个国家/地区
        if (dnsTopNFormList != null)
        {
            for (int i = 0; i < dnsTopNFormList.size(); i++)
            {
                Map<String, List<IpLocationTopNForm>> tempMap = new HashMap<String, List<IpLocationTopNForm>>();
                try
                {
                    // One remote query per location form; a failure only skips that location, so
                    // the result may cover fewer locations than requested.
                    tempMap = dataStatService.getIpLocationGraph(datastatConditionForm, dnsTopNFormList.get(i), serverIp);
                }
                catch (Exception e)
                {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId
                                 + ". " + e.getMessage());
                    continue;
                }
                // 把多次循环获得的数据存储到一个大的map中
                for (Map.Entry<String, List<IpLocationTopNForm>> entryTemp : tempMap.entrySet())
                {
                    // Lists for a key already present are appended to the first list that was
                    // stored for it, which is the list returned by an earlier query.
                    if (allCollectorIpLocationTopNForm.containsKey(entryTemp.getKey()))
                    {
                        allCollectorIpLocationTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                    }
                    else
                    {
                        // A new key stores the returned list itself rather than a copy.
                        allCollectorIpLocationTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
                    }
                }
            }

        }
        // Keys are whatever the statistics service uses; the defend-group path later matches them
        // against formatted device IPs.
        return allCollectorIpLocationTopNForm;
    }

    /**
     * 查询多台设备的报表数据
     * 
     * @param currentLogUserId 当前登录用户ID
     * @param datastatConditionForm 查询参数对象
     * @param dnsTopNFormList 需要查询的国家/地区列表
     * @return 查询到的国家/地区数据
     */
    private Map<String, List<IpLocationTopNForm>> getMultiDeviceData(Long currentLogUserId, DataStatConditionForm datastatConditionForm, List<IpLocationTopNForm> dnsTopNFormList)
    {
        // 获得有日志分析权限的 安全检测设备或安全清洗设备
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,
                                                                                                   currentLogUserId);

        // 根据采集机id分组防火墙
        Map<Long, List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);

        // 保存采集机及对应的连接信息
        Map<String, List<AticDevice>> colDevMap = new HashMap<String, List<AticDevice>>();
        // One pass per collector id; getCollectDevMap has already grouped the permitted firewalls
        // by collector.
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet())
        {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());

            if (null == collector)
            {
                // Collectors that cannot be resolved are skipped, so their firewalls are left out
                // of the report.
                continue;
            }
            String collectorIp = collector.getIpAddress();
            // Re-keys the group by collector IP, the address the query call needs.
            colDevMap.put(collectorIp, entry.getValue());

            // 原防火墙IP列表
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            // Fills the form's device IP list for this collector;
            // processAllCollectorIpLocationTopNFormData rebuilds it before every query, so this
            // value only lasts until then.
            for (AticDevice firewall : entry.getValue())
            {
                // Kept in case the setter above leaves the list null.
                if (null == datastatConditionForm.getDeviceIpList())
                {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
        }

        // Shared with other collector queries; it receives the collector-IP-to-firewalls map built
        // above.
        return this.processAllCollectorIpLocationTopNFormData(datastatConditionForm,
                                                              dnsTopNFormList,
                                                              colDevMap);
    }

    /**
     * 因为查询采集机有两处需要使用到，这个地方进行抽象
     * 
     * @param datastatConditionForm 查询条件
     * @param dnsTopNFormList top5返回的源数据
     * @param colDevMap key 采集机IP，value 防火墙列表
     */
    private Map<String, List<IpLocationTopNForm>> processAllCollectorIpLocationTopNFormData(DataStatConditionForm datastatConditionForm,
                                                                                            List<IpLocationTopNForm> dnsTopNFormList,
                                                                                            Map<String, List<AticDevice>> colDevMap)
    {

        // Gathers all collectors' lists under the keys the service returns; keys seen before are
        // extended, not replaced.
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String, List<IpLocationTopNForm>>();
        dataStatService = ReportAnalysisUtil.getDataStatService();

        //目前并没有对应选择多个国家/地区
        if (dnsTopNFormList != null)
        {
            // Queries number locations times collectors, e.g. 10 locations over 3 collectors make
            // 30 remote calls.
            for (int i = 0; i < dnsTopNFormList.size(); i++)
            {
                // 多次循环查询各采集机数据
                for (Map.Entry<String, List<AticDevice>> entry : colDevMap.entrySet())
                {
                    // 一个采集机对应的防火墙列表
                    List<AticDevice> listFirewall = colDevMap.get(entry.getKey());
                    // Reset for each collector so the query covers only the firewalls attached to
                    // that collector.
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    for (AticDevice firewall : listFirewall)
                    {
                        datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                    }

                    Map<String, List<IpLocationTopNForm>> tempMap = new HashMap<String, List<IpLocationTopNForm>>();
                    try
                    {
                        // The collector's IP, the map key, is the server address for this query.
                        tempMap = dataStatService.getIpLocationGraph(datastatConditionForm,
                                                                     dnsTopNFormList.get(i),
                                                                     entry.getKey());
                    }
                    catch (Exception e)
                    {
                        logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                                     + entry.getKey() + ". " + e.getMessage());
                        // A failing collector is logged and skipped; the other collectors' data
                        // still reaches the report.
                        continue;
                    }
                    // 把多次循环获得的数据存储到一个大的map中
                    for (Map.Entry<String, List<IpLocationTopNForm>> entryTemp : tempMap.entrySet())
                    {
                        // Same append-or-put merge as the single-device path.
                        if (allCollectorIpLocationTopNForm.containsKey(entryTemp.getKey()))
                        {
                            allCollectorIpLocationTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
                        }
                        else
                        {
                            allCollectorIpLocationTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
                        }
                    }
                }
            }
        }
        return allCollectorIpLocationTopNForm;
    }

    /**
     * 去掉重复的国家/地区Form并返回，并将这些Form放置到一个List集合中 针对的是所有隔离组
     * 
     * @param inputMap IP及对应的数据
     * @return 去重后的国家/地区数据列表
     */
    private List<IpLocationTopNForm> getAllDetectTopNForm(Map<String, List<IpLocationTopNForm>> inputMap)
    {
        // Merges data first within each defend group by that group's detect mode, then across
        // everything by summing.
        List<IpLocationTopNForm> distinctForm = new ArrayList<IpLocationTopNForm>();
        // 获取隔离组信息
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();

        // 获得防火墙
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

        // The defend groups are read fresh from the defend-group service on each call.
        for (DefendGroupForm dgForm : listDefendGroupForm)
        {
            List<IpLocationTopNForm> listForm = new ArrayList<IpLocationTopNForm>(); // 用户存放隔离组中的数据
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices()))
            {
                // Devices are a comma-separated list of numeric ids; a non-numeric id throws
                // NumberFormatException, which prepareData catches.
                String devIds[] = dgForm.getDevices().split(",");
                for (String devId : devIds)
                {
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall)
                    {
                        String devIp = firewall.getIpAddress();
                        // The device IP is formatted with AticUtil.formatIpAddress before lookup
                        // so it can match the keys of inputMap.
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp))
                        {
                            listForm.addAll(inputMap.get(devIp));
                            // Removing the key means a device listed in two groups is counted only
                            // in the first, and the loop below sees only devices in no group.
                            inputMap.remove(devIp);
                        }
                    }
                }
            }

            // 对每个隔离组中的数据根据隔离组检测模式分别求和或求最大值
            if (!listForm.isEmpty())
            {
                // Example: group A in mode 0 with values 5 and 8 for one location and time keeps
                // 8; group B in mode 1 with 3 and 4 gives 7.
                distinctForm.addAll(this.getDistinctForm(listForm, dgForm.getDetectMode()));
            }
        }

        // Data from devices that belong to no defend group is added unmerged.
        for (Map.Entry<String, List<IpLocationTopNForm>> entry : inputMap.entrySet())
        {
            distinctForm.addAll(entry.getValue());
        }

        // The final sum across groups: continuing the example, 8 + 7 gives 15 for that location
        // and time.
        distinctForm = this.getDistinctForm(distinctForm, 1);

        return distinctForm;

    }

    /**
     * 去掉重复的国家/地区Form，并将这些Form放置到一个List集合中 分别针对隔离组和非隔离组，detectMode用来区分取最大值还是求和
     * 
     * @param allForm 传入的所有国家/地区数据
     * @param detectMode 检测模式，0为取最大值，1为求和
     * @return 去重后的国家/地区数据列表
     */
    private List<IpLocationTopNForm> getDistinctForm(List<IpLocationTopNForm> allForm, int detectMode)
    {
        // Pairwise scan that folds every later duplicate into position i; j runs downward so
        // removing j only shifts entries that have already been compared.
        for (int i = 0; i < allForm.size(); i++)
        {
            // Duplicates are forms with the same location id and an equal timestamp (compared with
            // equals).
            for (int j = allForm.size() - 1; j > i; j--)
            {
                // IpLocation名称与时间戳都相同，细粒度已经在前面逻辑中的sessionId实现
                if (allForm.get(i).getIpLocationId() == allForm.get(j).getIpLocationId()
                    && allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime()))
                {
                    // 根据检测模式合并重复数据
                    this.dealWithSame(allForm, detectMode, i, j);
                }
            }

        }
        // Returns the same list it was given, now shortened in place.
        return allForm;
    }

    /**
     * 根据检测模式来处理新旧值 -- 此处为总流量修改处
     * 
     * @param allForm
     * @param detectMode
     * @param i
     * @param j
     */
    private void dealWithSame(List<IpLocationTopNForm> allForm, int detectMode, int i, int j)
    {
        // Mode 0 keeps the pair with the larger flow; on a tie the later form's values win, e.g. 5
        // against 5 copies j's inFlow and attackFlow.
        if (detectMode == 0)
        {
            if (allForm.get(i).getFlowValue() > allForm.get(j).getFlowValue())
            {
                // 保留前面较大的数据
                allForm.get(i).setFlowValue(allForm.get(i).getFlowValue());
                allForm.get(i).setInFlow(allForm.get(i).getInFlow());
                allForm.get(i).setAttackFlow(allForm.get(i).getAttackFlow());
            }
            else
            {
                // 用后面较大的数据替换前面的数据
                allForm.get(i).setFlowValue(allForm.get(j).getFlowValue());
                allForm.get(i).setInFlow(allForm.get(j).getInFlow());
                allForm.get(i).setAttackFlow(allForm.get(j).getAttackFlow());
            }
            // Removing j right after merging keeps each location and timestamp pair only once.
            allForm.remove(j);
        }
        else if (detectMode == 1)
        {
            // 将前面对应的数据增加
            allForm.get(i).setFlowValue(allForm.get(i).getFlowValue() + allForm.get(j).getFlowValue());
            // Mode 1 sums all three measures, e.g. flows 2, 3 and 4 for one key collapse to 9 at
            // position i.
            allForm.get(i).setInFlow(allForm.get(i).getInFlow() + allForm.get(j).getInFlow());
            allForm.get(i).setAttackFlow(allForm.get(i).getAttackFlow() + allForm.get(j).getAttackFlow());
            // Any detect mode other than 0 or 1 merges nothing and removes nothing, so both forms
            // stay in the list.
            allForm.remove(j);
        }
    }

    /**
     * 去除重复的国家/地区Form，并将这些Form放置到一个List集合中 取出传过来的Map数据中的value域 针对的是非隔离组
     * 
     * @param inputMap 传过来的数据
     * @return 去重后的国家/地区数据列表
     */
    // 将Map对应的数据进行处理，去掉重复项
    private List<IpLocationTopNForm> getTopNForm(Map<String, List<IpLocationTopNForm>> inputMap)
    {
        // Flattens every key's list into one new list, then sums duplicates across all keys.
        List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();
        for (Map.Entry<String, List<IpLocationTopNForm>> entry : inputMap.entrySet())
        {
            formList.addAll(entry.getValue());
        }
        formList = this.getDistinctForm(formList, 1);
        return formList;
    }

    /**
     * 获取整个时间段数据
     * 
     * @param dnsGraphFormList 时间段内所有数据
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return
     */
    private List<IpLocationTopNForm> getallTimeData(List<IpLocationTopNForm> dnsGraphFormList, long startTime,
                                                    long endTime)
    {

        // 获取查询的开始时间
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);

        // 获取查询的时间点
        long timeSlot = this.getTimeSlot(startTime, endTime);

        // 国家/地区名称数据
        List<String> dnsNameList = new ArrayList<String>();
        // 数据中的最小时间及最大时间
        Long minTime = 0l;
        // Both bounds stay 0 for an empty list, so the time map then holds a single key 0 with no
        // forms.
        Long maxTime = 0l;
        // One pass finds the earliest and latest timestamps and collects each distinct location
        // name.
        for (int i = 0; i < dnsGraphFormList.size(); i++)
        {
            IpLocationTopNForm form = dnsGraphFormList.get(i);
            if (i == 0)
            {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }
            else
            {
                if (form.getDateTime() < minTime)
                {
                    minTime = form.getDateTime();
                }

                if (form.getDateTime() > maxTime)
                {
                    maxTime = form.getDateTime();
                }
            }

            // 获取国家/地区名称
            this.getNameOrIpList(form, dnsNameList);
        }

        // 根据minTime，maxTime和timeSlot取得各时间点的map数据
        Map<Long, List<IpLocationTopNForm>> map = null;
        // Built before any padding, so each time point's list holds only real data.
        map = this.getMapData4LogTime(minTime, maxTime, timeSlot, dnsGraphFormList);

        // 根据国家/地区名称向所有时间段添加Form信息====注意调用的顺序
        for (Map.Entry<Long, List<IpLocationTopNForm>> entry : map.entrySet())
        {
            // Padding must follow the map build: new zero forms go into dnsGraphFormList, not the
            // per-time lists, so the check stays on real data. E.g. times 0, 3600 and 7200 with
            // names A and B, where B lacks 3600, add one zero form B@3600.
            this.getGraphByDnsName(dnsNameList, entry, dnsGraphFormList);
        }

        // Same list object as the input, now with padded entries appended at the end.
        return dnsGraphFormList;
    }

    /**
     * 将各IpLocationTopNForm的时间统一到各时间段
     * 
     * @param minTime 最小的时间域
     * @param maxTime 最大的时间域
     * @param timeSlot 两个点时间跨度
     * @param dnsGraphFormList 所有的输入数据
     * @return
     */
    private Map<Long, List<IpLocationTopNForm>> getMapData4LogTime(Long minTime, Long maxTime, long timeSlot,
                                                                   List<IpLocationTopNForm> dnsGraphFormList)
    {
        Map<Long, List<IpLocationTopNForm>> map = new HashMap<Long, List<IpLocationTopNForm>>();
        // Inclusive steps from the earliest time by timeSlot; a form whose time is not minTime
        // plus a whole number of slots is in no bucket and is never padded around.
        while (minTime <= maxTime)
        {
            List<IpLocationTopNForm> tmpList = new ArrayList<IpLocationTopNForm>();
            for (IpLocationTopNForm form : dnsGraphFormList)
            {
                // Exact equality of timestamps; values in between do not count as matches.
                if (form.getDateTime().equals(minTime))
                {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            // The loop ends because getTimeSlot returns the product of a positive-named constant
            // on every branch.
            minTime = minTime + timeSlot;
        }

        return map;
    }

    /**
     * 获取查询的时间点
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return
     */
    private long getTimeSlot(long startTime, long endTime)
    {
        // 获取查询的时间段
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);

        // 根据时间段来得到每一个时间点
        long timeSlot = 0;
        // Spans under seven days use PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED per point, longer
        // ones 24 times that, and any other span type uses NUM_THREE_HUNDRED.
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS)
        {
            timeSlot = PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        }
        else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS)
        {
            timeSlot = 24L * PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        }
        else
        {
            timeSlot = PolicyUtil.NUM_THREE_HUNDRED;
        }

        return timeSlot;
    }

    /**
     * 将不重复的国家/地区名称加入到名称列表中
     * 
     * @param form 当前数据
     * @param dnsNameList 名称list数据
     */
    private void getNameOrIpList(IpLocationTopNForm form, List<String> dnsNameList)
    {
        // 取得国家/地区名称数据
        boolean hasData = false;
        // Linear search, so names keep the order they first appear in; each form's name must not
        // be null.
        for (int j = 0; j < dnsNameList.size(); j++)
        {
            if (form.getIpLocationName().equals(dnsNameList.get(j)))
            {
                hasData = true;
                break;
            }
        }
        if (!hasData)
        {
            // Only unseen names are added, so the list has no duplicates.
            dnsNameList.add(form.getIpLocationName());
        }

    }

    /**
     * 根据名称集合向数据结果集合中添加所有时间段对应的数据
     * 
     * @param dnsNameList 最终的国家/地区名称List集合
     * @param entry 最基本时间段数据
     * @param dnsGraphFormList 最终添加的数据集合
     */
    private void getGraphByDnsName(List<String> dnsNameList, Map.Entry<Long, List<IpLocationTopNForm>> entry,
                                   List<IpLocationTopNForm> dnsGraphFormList)
    {

        // 遍历所有的名称分别处理
        for (int i = 0; i < dnsNameList.size(); i++)
        {

            // 用作标记
            boolean hasData = false;

            // 遍历时间段对应的数据，如果存在
            for (IpLocationTopNForm form : entry.getValue())
            {
                // Matching is by name, not by location id.
                if (form.getIpLocationName().equals(dnsNameList.get(i)))
                {
                    hasData = true;
                    break;
                }
            }

            // 如果不存在
            if (!hasData)
            {
                // The zero form is given a time, name and three zero measures; its location id is
                // left unset.
                IpLocationTopNForm form = new IpLocationTopNForm();
                form.setDateTime(entry.getKey());
                form.setFlowValue(0L);
                form.setInFlow(0L);
                form.setAttackFlow(0L);
                form.setIpLocationName(dnsNameList.get(i));
                dnsGraphFormList.add(form);
            }

        }

    }

    /**
     * Returns the live list, so callers share the rows that fetchData sorts and edits in place.
     */
    public List<IpLocationTopN> getDataList()
    {
        return dataList;
    }

    /**
     * Replaces the list that prepareData appends to and that fetchData and getAllCount read.
     */
    public void setDataList(List<IpLocationTopN> dataList)
    {
        this.dataList = dataList;
    }

}
