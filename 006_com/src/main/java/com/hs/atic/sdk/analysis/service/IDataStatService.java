/*
 * Declares statistics queries for monitoring, protection analysis, DNS, report configuration and
 * dashboard views, and holds no code of its own. Most methods take a DataStatConditionForm filter
 * plus a dataType string. They return either a flat list of form objects or a map from String keys
 * to such lists, and the interface does not say what the keys mean. A few methods take their own
 * condition forms, ids or sort arguments instead, and three methods read, save and delete a report
 * configuration held as a String-to-String map. The signatures impose no call order.
 */
package com.hs.atic.sdk.analysis.service;

import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;
import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackFlowPeakTopNForm;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.BisAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.BisAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceAttackDataForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.form.RequestTrendForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.homepage.model.FlowTopNForm;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.List;
import java.util.Map;

/**
 * Four method names are overloaded. getIPFlux, getBisFlux and getZoneFlux each have a second form
 * with a trailing list parameter, and getSingleAttackExactFlow takes either a String id or a
 * DataStatConditionForm. A call such as getSingleAttackExactFlow(null, type) does not compile,
 * because a bare null fits both first parameters and neither is more specific; cast the null to
 * pick one.
 */
public interface IDataStatService
{

    /**
     * Takes a FlowCompareConditionForm instead of the DataStatConditionForm most methods share,
     * with the same trailing dataType string.
     */
    List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForm , String dataType);

    /**
     * Follows the same pattern as queryFlowCompare, with its own AnalyzeSuccessRateConditionForm
     * and a dataType, and returns a flat list rather than a map.
     */
    List<AnalyzeSuccessRateForm> queryAnalyzeSuccessRate(AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm , String dataType) ;

    /**
     * 监控 - 丢包流量入口、出口、正常流量图
     * @param conditionForm
     * @return
     */
    Map<String,List<IpTopNForm>> getIPFlux(DataStatConditionForm conditionForm,String dataType);

    /**
     * Overload of the two-argument getIPFlux that also receives a List of IpTopNForm. The
     * signature does not fix how that list is used, including what passing null or an empty list
     * does.
     */
    Map<String,List<IpTopNForm>> getIPFlux(DataStatConditionForm conditionForm,String dataType, List<IpTopNForm> ipTopNForm);
    /**
     * 监控 - 流量入口出口图
     * @param conditionForm
     * @return
     */
    Map<String,List<BisTopNForm>> getBisFlux(DataStatConditionForm conditionForm,String dataType);

    /**
     * Same shape as the getIPFlux overload, with BisTopNForm elements both in the extra list
     * argument and in the returned map's lists.
     */
    Map<String,List<BisTopNForm>> getBisFlux(DataStatConditionForm conditionForm,String dataType, List<BisTopNForm> bisTopNForm);
    /**
     * 流量分布
     * @param conditionForm
     * @return
     */
    List<FlowDistributeForm> getFlowDis(DataStatConditionForm conditionForm,String dataType);

    /**
     * Returns a String-keyed map of FlowDistributeForm lists, whereas getFlowDis, called with the
     * same arguments, returns a single flat list.
     */
    Map<String,List<FlowDistributeForm>> getAllDetectFlowDis(DataStatConditionForm conditionForm,String dataType);
    /**
     * 获取Dns解析排行
     * @param conditionForm
     * @return
     */
    Map<String, List<DnsTopNForm>> getDnsTopN(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - 按照接入设备统计流量大区
     * @param conditionForm
     * @return
     */
    Map<String,List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - 按照接入设备统计流量大区
     * @param
     * @return
     */
    Map<String,List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm conditionForm,String dataType, List<ZoneTopNForm> ipTopNForm);

    /**
     * 监控 - Top10 攻击大区按攻击次数排名
     * @param
     * @return
     */
    Map<String, List<ZoneAttackCountTopNForm>> getZoneAttackCountTopN(DataStatConditionForm conditionForm,String dataType);

    /*
     * 监控 - Top10 攻击大区按异常时长排名
     * @param
     * @return
     */
    Map<String, List<ZoneAttackTimeTopNForm>> getZoneAttackTimeTopN(DataStatConditionForm conditionForm,String dataType);

    /*
     * 监控 - Top10 业务按攻击次数排名
     * @param
     * @return
     */
    Map<String, List<BisAttackCountTopNForm>> getBisAttackCountTopN(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - Top10 业务按异常时长排名
     * @param
     * @return
     */
    Map<String, List<BisAttackTimeTopNForm>> getBisAttackTimeTopN(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - Top10 防护IP按攻击次数排名
     * @param
     * @return
     */
    Map<String, List<IpAttackCountTopNForm>> getIpAttackCountTopN(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - Top10 防护IP按异常时长排名
     * @param
     * @return
     */
    Map<String, List<IpAttackTimeTopNForm>> getIpAttackTimeTopN(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - 攻击统计,请求趋势
     * @param
     * @return
     */
    Map<String,List<RequestTrendForm>> getRequestTrend(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - 攻击统计,丢包趋势
     * @param
     * @return
     */
    Map<String,List<DropTrendForm>> getDropTrend(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - 攻击统计,攻击趋势
     * @param
     * @return
     */
    Map<String,List<AttackTrendForm>> getAttackTrend(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - DNS图
     * @param conditionForm
     * @return
     */
    Map<String,List<DnsGraphForm>> getDnsGraph(DataStatConditionForm conditionForm, DnsTopNForm dnsTopNForm,String dataType);



    /**
     * 监控 - DNS缓存表格
     * @param conditionForm
     * @return
     */
    Map<String, List<DnsCacheForm>> getDnsCache(DataStatConditionForm conditionForm,String dataType);

    /**
     * 防护安全分析 - 攻击日志表格
     * @param conditionForm
     * @param isSummary
     * @param duration
     * @return
     */
    List<AttackLogForm> getAttackLog(DataStatConditionForm conditionForm, String dataType, String isSummary, String duration);

    /**
     * Shares getAttackLog's exact parameter list, including isSummary and duration, which are
     * passed as Strings rather than as boolean or numeric types. Callers have to supply them in
     * whatever text form the implementation parses.
     */
    List<AttackLogForm> getAttackLogTotal(DataStatConditionForm conditionForm, String dataType, String isSummary, String duration);
    
    /**
     * A third method with the same four parameters and return type as getAttackLog and
     * getAttackLogTotal. Java overloads only on parameter types, so these three are told apart by
     * name alone.
     */
    List<AttackLogForm> getAttackLogTopN(DataStatConditionForm conditionForm, String dataType, String isSummary, String duration);

    /**
     * 防护安全分析 - 设备攻防日志表格
     * @param conditionForm
     * @return
     */
    List<DeviceAttackDataForm> getDeviceAttackData(DataStatConditionForm conditionForm, String dataType);

    /**
     * 防护安全分析 - 设备攻防日志表格
     * @param conditionForm
     * @return
     */
    Integer getAttackLogNum(DataStatConditionForm conditionForm, String dataType);

    /**
     * 防护安全分析 - 攻击日志详情触发时间趋势图
     *
     * @param attackLogId
     * @return
     */
    List<AttackExactLogForm> getAttackExactLog(Long attackLogId, String dataType, String sourceIp, int totalNum);

    /**
     * 事件分析 - 攻击日志详情TCP流/UDP流/ICMP流/未知流/TCP异常
     *
     * @param conditionForm conditionForm
     * @return List<AttackExactLogForm> List<AttackExactLogForm>
     */
    List<AttackExactLogForm> getAttackExactLog4AttackEvent(DataStatConditionForm conditionForm, String dataType, String isSummary);

    /**
     * 监控 - 攻击包数分布
     * @param conditionForm
     * @return
     */
    Map<String, List<AttackTypeDistributeForm>> getAttackPacketsDis(DataStatConditionForm conditionForm, String dataType);
    /**
     * 监控 - 攻击类型次数分布饼图
     * @param conditionForm
     * @return
     */
    Map<String,List<AttackTypeDistributeForm>> getAttackCountsDis(DataStatConditionForm conditionForm,String dataType);

    /**
     * 监控 - 攻击时长和流量峰值次数分布
     * @param conditionForm
     * @return
     */
    List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDis(DataStatConditionForm conditionForm, String dataType);

    /**
     * 监控 - 攻击流量峰值次数分布
     */
    List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDisTrafficPeak(DataStatConditionForm conditionForm, String dataType);

    /**
     * 监控 - 攻击时长次数分布
     */
    List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDisTimeDestribution(DataStatConditionForm conditionForm, String dataType);

    /**
     * 监控 - 攻击时长和流量峰值次数分布
     */
    List<AttackTypeDistributeForm> getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(DataStatConditionForm conditionForm, String dataType);

    /**
     * 监控 - 攻击向量被拦截次数
     * @param conditionForm
     * @return
     */
    List<AttackTypeDistributeForm> getAttackVectorCountsDis(DataStatConditionForm conditionForm, String dataType);

    /**
     * 监控 - 正常与异常连接数图表
     * @param conditionForm
     * @return
     */
    Map<String, List<ConnCompareForm>> getConnCompare(DataStatConditionForm conditionForm, String dataType);

    /**
     * 满足查询条件的正常与异常数量
     *
     * @param normalAbnormalConditionForm
     * @return
     */
    List<NormalAbnormalForm> queryNormalAndException(NormalAbnormalConditionForm normalAbnormalConditionForm, String dataType);

    /**
     * 获取设备停机时刻列表
     *
     * @param stopTimeQueryForm
     * @return
     */
    Map<String, List<DeviceStopTimeForm>> getDeviceStopTimeList(StopTimeQueryForm stopTimeQueryForm, String dataType);

    /**
     * 根据告警ID获取该告警ID中攻击类型和数量
     * @param
     * @return List<AttackTopnForm>
     */
    List<AttackTopnForm> getAttackTopn(DataStatConditionForm conditionForm, String dataType);

    /**
     * 攻击单个详情
     *
     * @param attackId
     * @return List<AttackExactFlowForm>
     */
    List<AttackExactFlowForm> getSingleAttackExactFlow(String attackId, String dataType);

    /**
     * 总攻击详情
     *
     * @param conditionForm
     * @return List<AttackExactFlowForm>
     */
    List<AttackExactFlowForm> getSingleAttackExactFlow(DataStatConditionForm conditionForm, String dataType);

    /**
     * 获取槽位流量
     *
     * @param conditionForm
     * @return List<SlotFlowForm>
     */
    List<SlotFlowForm> getSlotFlow(DataStatConditionForm conditionForm, String dataType);

    /**
     * Adds sortName and sortType as free-form Strings. Nothing in the signature restricts their
     * values, so the valid column names and directions are set by the implementation.
     */
    List<DnsDefendLogForm> getDnsDefendLog(DataStatConditionForm conditionForm,String dataType,
                                           String sortName,String sortType);

    /**
     * Takes the same filter and dataType as getDnsDefendLog but no sort arguments, since ordering
     * does not change a count. The result is a boxed Integer, so assigning it to an int throws
     * NullPointerException if an implementation returns null.
     */
    Integer getDnsDefendLogNum(DataStatConditionForm conditionForm,String dataType);

    /**
     * Returns DnsDefendTopNForm lists grouped under String keys, following the map-of-lists shape
     * of the other TopN queries such as getDnsTopN.
     */
    Map<String,List<DnsDefendTopNForm>> getDnsDefendTopN(DataStatConditionForm conditionForm,String dataType);
    /**
     * 防护总览 - 攻击情况统计趋势图
     * @param conditionForm
     * @return
     */
    Map<String,List<AttackCountTrendForm>> getAttackCountTrend(DataStatConditionForm conditionForm,String dataType);

    /**
     * 防护总览 - 攻击学习统计
     * @param conditionForm
     * @return
     */
    Map<String,List<AttackIpCountTrendForm>> getAttackIpCountTrend(DataStatConditionForm conditionForm,String dataType);


    /**
     * 防护总览 - 攻击统计比较
     * @param conditionForm
     * @return
     */
    Map<String,List<AttackCountCompareForm>> getAttackCountCompare(DataStatConditionForm conditionForm,String dataType);

    /**
     * 攻击总览 - 防护总览 - 概览图
     * @param conditionForm
     * @return
     */
    Map<String, Map<String,Integer>> getTotalCount(DataStatConditionForm conditionForm,String dataType);

    /**
     * 攻击总览 - 防护总览 - 应用流量图
     * @param conditionForm
     * @return
     */
    Map<String,List<AppFlowForm>> getAppFlowDis(DataStatConditionForm conditionForm,String dataType);




    /**
     * 安全报表配置
     * @return
     */
    Map<String,String> getReportConfig();
    /**
     * 安全报表配置保存
     */
    void saveReportConfig(Map<String,String> configForm);
    /**
     * 安全报表配置删除
     */
    void deleteReportConfig();

    /**
     * 流量大盘
     * @return
     */
    List<ZoneCompareTrafficObj> queryDashboardData(List<ZoneCompareObj> zoneList);


    /**
     * 监控 - IP地理位置统计
     * @param conditionForm
     * @return
     */
    Map<String,List<IpLocationTopNForm>>  getIpLocationGraph(DataStatConditionForm conditionForm, IpLocationTopNForm ipLocationTopNForm, String dataType);

    /**
     * 防护总览 - 防护概览 - IP地理位置统计
     * @param conditionForm
     * @return
     */
    Map<String,List<IpLocationTopNForm>>  getIpLocationTopNGraph(DataStatConditionForm conditionForm, IpLocationTopNForm ipLocationTopNForm, String dataType);
    /**
     * 防护总览 - 防护概览 - IP地理位置统计
     * @param conditionForm
     * @return
     */
    Map<String,List<IpLocationTopNForm>>  getIpLocationTopNTable(DataStatConditionForm conditionForm,String dataType);


    /**
     * 流量大盘开关封装接口
     * @param flowTopNForm
     * @return
     */
    List<FlowTopNForm> queryDashboardTopNData(FlowTopNForm flowTopNForm, boolean showIPBisTopN,List<Long> zones);

    /**
     * 获取当前攻击IP的8切片Log
     *
     * @param ips
     * @param datatype
     * @return
     */
    List<AttackLogForm> getCur10AttackIpLog(List<String> ips, List<Long> zones,String datatype,int limit);

    /**
     * 是源流量还是目的流量判断
     *
     * @param
     * @return
     */
    AttackExactLogForm getAttackSrcFlow(Long attackId, String dataType);
    
    /**
     * 流量大盘 
     */
    List<SecReportTrafficObject> queryDashboardData4SecReport(List<ZoneCompareObj> zoneList);

	/**
	 * Takes the same filter and dataType as the other TopN queries. getZoneAttackFlowPeakTopN
	 * below has an identical signature and element type, so the compiler cannot catch one being
	 * called in place of the other.
	 */
	Map<String, List<AttackFlowPeakTopNForm>> getIpAttackFlowPeakTopN(DataStatConditionForm conditionForm, String dataType);
	
	/**
	 * Shares the AttackFlowPeakTopNForm element type with getIpAttackFlowPeakTopN. The attack
	 * count and attack time rankings, by contrast, use separate Zone and Ip form classes.
	 */
	Map<String, List<AttackFlowPeakTopNForm>> getZoneAttackFlowPeakTopN(DataStatConditionForm conditionForm, String dataType);
	
	/**
	 * Returns the same AttackTrendForm element type as getAttackTrend, but as one flat list
	 * instead of a String-keyed map of lists.
	 */
	List<AttackTrendForm> getAttackTypeAnalysis(DataStatConditionForm conditionForm, String dataType);
	
	/**
	 * Returns AttackExactLogForm rows, the element type also used by getAttackExactLog and
	 * getAttackTypeLog, so all three results share the same accessors.
	 */
	List<AttackExactLogForm> getAbnormalOrAttackCount(DataStatConditionForm conditionForm, String dataType);

	/**
	 * Like getDnsDefendLog, takes sortName and sortType as plain Strings after the filter and
	 * dataType. getAttackTypeLogNum is its sort-free counterpart and returns a boxed Integer.
	 */
	List<AttackExactLogForm> getAttackTypeLog(DataStatConditionForm conditionForm, String dataType, String sortName, String sortType);
	
	/**
	 * Takes the same filter and dataType as getAttackTypeLog without the sort arguments. As with
	 * getDnsDefendLogNum, unboxing a null result throws NullPointerException.
	 */
	Integer getAttackTypeLogNum(DataStatConditionForm conditionForm, String dataType);


    /**
     * Returns a String-keyed map of AttackTypeDistributeForm lists, whereas
     * getAttackDurationAndTrafficPeakCountsDis and its three sibling methods return flat lists of
     * the same element type.
     */
    Map<String,List<AttackTypeDistributeForm>> restfulGetAttackDurationCountsDis(DataStatConditionForm conditionForm, String dataType);
    /**
     * Same signature as restfulGetAttackDurationCountsDis, so only the method name distinguishes
     * the two and a swapped call still compiles.
     */
    Map<String,List<AttackTypeDistributeForm>> restfulGetAttackBandwidthCountsDis(DataStatConditionForm conditionForm, String dataType);
    /**
     * Unlike most queries here, takes no dataType argument. Its attackId is a String, as in
     * getSingleAttackExactFlow, while getAttackExactLog and getAttackSrcFlow take a Long id.
     */
    List<AttackLogForm> ipAattackEvent(String attackId, DataStatConditionForm conditionForm);


    /**
     * Has the same parameters and the same String-keyed map of AttackTypeDistributeForm lists as
     * getAttackCountsDis, so results from either fit the same structure.
     */
    Map<String,List<AttackTypeDistributeForm>>  restfulGetAttackCountsDis(DataStatConditionForm conditionForm, String dataType);
}
