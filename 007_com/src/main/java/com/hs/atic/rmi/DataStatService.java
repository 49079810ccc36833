/*
 * Declares the remote statistics and log queries a client runs over Java RMI: attack, traffic,
 * DNS, zone, business and IP reports, dashboard data and per-attack detail. Most methods take a
 * DataStatCondition and return lists, maps keyed by String, or an RmiTuple pairing a list with an
 * Integer. Every method declares RemoteException, as RMI requires of a remote interface, so
 * network or server failures reach the caller as that checked exception. Non-remote arguments and
 * results are serialized, so the caller works on copies: changing a returned list has no effect on
 * the server side.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceAttackData;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Extending Remote lets these methods be called through an RMI stub; an implementation must be
 * exported before a stub can reach it.
 */
public interface DataStatService extends Remote{

	/**
	 * Returns a plain list of AttackExactLog, unlike getAttackExactLog, which wraps its list in an
	 * RmiTuple with an Integer.
	 */
	List<AttackExactLog> getAttackExactLogToPcap(DataStatCondition condition)
			throws RemoteException;

	Map<String, List<ConnCompare>> getConnCompare(
			DataStatCondition condition) throws RemoteException;

	/**
	 * Overloaded with a version that also takes a list of ZoneTopN; RMI identifies each remote
	 * method by name and parameter types, so the two are separate calls and the argument types
	 * fixed at compile time choose between them.
	 */
	Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition condition) throws RemoteException;

	/**
	 * The extra list has the same element type as the returned lists, so a list obtained from an
	 * earlier call can be passed back in.
	 */
	Map<String,List<ZoneTopN>> getZoneFlux(DataStatCondition condition,List<ZoneTopN> queryConditionTopnList) throws RemoteException;

	Map<String, List<ZoneAttackCountTopN>> getZoneAttackCountTopN(
			DataStatCondition condition) throws RemoteException;

	Map<String, List<ZoneAttackTimeTopN>> getZoneAttackTimeTopN(
			DataStatCondition condition) throws RemoteException;

	Map<String, List<BisAttackCountTopN>> getBisAttackCountTopN(
			DataStatCondition condition) throws RemoteException;

	Map<String, List<BisAttackTimeTopN>> getBisAttackTimeTopN(
			DataStatCondition condition) throws RemoteException;

	Map<String, List<IpAttackCountTopN>> getIpAttackCountTopN(
			DataStatCondition condition) throws RemoteException;

	Map<String, List<IpAttackTimeTopN>> getIpAttackTimeTopN(
			DataStatCondition condition) throws RemoteException;

	Map<String, List<RequestTrend>> getRequestTrend(DataStatCondition condition) throws RemoteException;


	Map<String, List<DropTrend>> getDropTrend(DataStatCondition condition)throws RemoteException;
	

	Map<String, List<AttackTrend>> getAttackTrend(DataStatCondition condition)  throws RemoteException;  
	
	Map<String, List<IpTopN>> getIPFlux(DataStatCondition condition) throws RemoteException;

	/**
	 * Same pairing as getZoneFlux: a plain version and one that also receives a list of the
	 * element type it returns.
	 */
	Map<String, List<IpTopN>> getIPFlux(DataStatCondition condition,List<IpTopN> queryConditionTopnList) throws RemoteException;

	Map<String, List<BisTopN>> getBisFlux(DataStatCondition condition)throws RemoteException;

	/**
	 * Follows the getZoneFlux and getIPFlux pattern, here with BisTopN lists as both input and
	 * result elements.
	 */
	Map<String, List<BisTopN>> getBisFlux(DataStatCondition condition, List<BisTopN> queryConditionTopnList)throws RemoteException;

	Map<String, List<DnsTopN>> getDnsTopN(DataStatCondition condition) throws RemoteException;

	/**
	 * Takes a single DnsTopN alongside the condition, the same element type getDnsTopN returns in
	 * its lists.
	 */
	Map<String, List<DnsGraph>> getDnsGraph(DataStatCondition condition,
			DnsTopN dnsTopN) throws RemoteException;

	Map<String, List<DnsCache>> getDnsCache(DataStatCondition condition) throws RemoteException;

	List<FlowDistributing> getFlowDis(DataStatCondition condition) throws RemoteException;

	Map<String, List<FlowDistributing>> getAllDetectFlowDis(DataStatCondition condition)  throws RemoteException;




	Map<String,List<AttackTypeDistributing>> getAttackCountsDis(DataStatCondition condition)  throws RemoteException;

	List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDis(DataStatCondition condition)  throws RemoteException;

	List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTrafficPeak(DataStatCondition condition) throws RemoteException;

	List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTimeDestribution(DataStatCondition condition)  throws RemoteException;

	List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(DataStatCondition condition)  throws RemoteException;

	List<AttackTypeDistributing> getAttackVectorCountsDis(DataStatCondition condition) throws RemoteException;

	Map<String, List<AttackTypeDistributing>> getAttackPacketsDis(DataStatCondition condition)throws RemoteException;
	
	/**
	 * Three attack-log variants share this signature: a condition plus two strings, desc and
	 * column, returning an RmiTuple that holds a list of AttackLog with an Integer.
	 */
	RmiTuple<List<AttackLog>, Integer> getAttackLog(DataStatCondition condition,String desc, String column) throws RemoteException;

	RmiTuple<List<AttackLog>, Integer> getAttackLogTopN(
			DataStatCondition condition, String desc, String column)throws RemoteException;

	RmiTuple<List<AttackLog>, Integer> getAttackLogTotal(
			DataStatCondition condition, String desc, String column) throws RemoteException;

	/**
	 * Returns a boxed Integer, which the declared type allows to be null, so callers that unbox it
	 * should allow for that.
	 */
	Integer getAttackLogNum(DataStatCondition condition) throws RemoteException;

	/**
	 * Unlike most queries here, this one is keyed by a Long pkId and an int pageNo instead of a
	 * DataStatCondition.
	 */
	RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog(Long pkId,
			int pageNo) throws RemoteException;

	RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4AttackEvent(
			DataStatCondition condition) throws RemoteException;

	/**
	 * Takes its own DeviceStopTimeQueryForm instead of the DataStatCondition used almost
	 * everywhere else.
	 */
	Map<String, List<DeviceStopTime>> getDeviceStopTimeList(DeviceStopTimeQueryForm deviceStopTimeQueryForm) throws RemoteException;

	List<AttackTopn> getAttackEventTopn(DataStatCondition condition)
			throws RemoteException;

	/**
	 * Overloaded by parameter type: one version takes a String id, the other a full
	 * DataStatCondition, and both return AttackExactFlow lists.
	 */
	List<AttackExactFlow> getSingleAttackExactFlow(String id)throws RemoteException;

	List<AttackExactFlow> getSingleAttackExactFlow(DataStatCondition condition)throws RemoteException;

	List<SlotFlow> getSlotFlow(DataStatCondition condition)  throws RemoteException;

	/**
	 * Same shape as getAttackLog, except the first string parameter is named order here.
	 */
	RmiTuple<List<DnsDefendLog>, Integer> getDnsDefendLog(DataStatCondition condition, String order, String column)
			throws RemoteException;

	Integer getDnsDefendLogNum(DataStatCondition condition) throws RemoteException;

	Map<String, List<DnsDefendTopN>> getDnsDefendTopN(DataStatCondition condition)
			throws RemoteException;

	Map<String, List<AttackCountTrend>> getAttackCountTrend(DataStatCondition condition)
			throws RemoteException;
	
	Map<String, List<AttackIpCountTrend>> getAttackIpCountTrend(DataStatCondition condition)
			throws RemoteException;
    
	Map<String, List<AttackCountCompare>> getAttackCountCompare(DataStatCondition condition)throws RemoteException;

	/**
	 * Nested map: each String key maps to a further map from String to Integer, and the whole
	 * structure is serialized back to the caller as one value.
	 */
	Map<String, Map<String, Integer>> getTotalCount(DataStatCondition condition)throws RemoteException;

	Map<String, List<AppFlow>> getAppFlowDis(DataStatCondition condition)
			throws RemoteException;
	/**
	 * 查询dashboard数据，传入参数为人工输入的查询条件，返回的数据为查询到的实时流量信息
	 * @param dashboardQueryBeans 需要查询的信息及响应的条件
	 * @return 查询到的实时信息数据
	 */
	List<DashboardQueryBean> queryDashboardData(List<DashboardQueryBean> dashboardQueryBeans) throws RemoteException;

	RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4Portal(
			DataStatCondition condition,String desc,String column)
					throws RemoteException;

	/**
	 * Both graph queries take an IpLocationTopN in addition to the condition, while
	 * getIpLocationTopNTable takes the condition alone.
	 */
	Map<String, List<IpLocationTopN>> getIpLocationGraph(
			DataStatCondition condition, IpLocationTopN ipLocationTopN)throws RemoteException;

	Map<String, List<IpLocationTopN>> getIpLocationTopNGraph(
			DataStatCondition condition, IpLocationTopN ipLocationTopN) throws RemoteException;

	Map<String, List<IpLocationTopN>> getIpLocationTopNTable(
			DataStatCondition condition)throws RemoteException;

	/**
	 * 获取dashboard的topn信息
	 * @param flowTopNObj 请求的topn的schema
	 * @return 查询到的topn信息
	 */

	List<FlowTopNObj> queryDashBoardTopnData(FlowTopNObj flowTopNObj,
			boolean authFlag, List<Long> bizIds) throws RemoteException;

	/**
	 * 查询当前的攻击日志
	 * @param bdips 根据业务ip筛选或为null
	 * @param zoneIds 根据网络区域id筛选或为null
	 * @return 查询到的攻击日志
	 */

	List<AttackLog> getCur10AttackIpLog(List<String> bdips, List<Long> zoneIds, int i) throws RemoteException;

	/**
	 * 查询当前攻击的攻击源信息
	 * @return 当前攻击的攻击源信息
	 */
	AttackExactLog getAttackSrcFlow(Long asId) throws RemoteException ;




	/**
	 * Any remote failure reaches the caller as a RemoteException.
	 */
	List<DashboardQueryBean> querySecondFlowEvents(List<DashboardQueryBean> dashboardQueryBeans) throws RemoteException;


	Map<String, List<AttackFlowPeakTopN>> getIpAttackFlowPeakTopN(DataStatCondition condition) throws RemoteException;

	Map<String, List<AttackFlowPeakTopN>> getZoneAttackFlowPeakTopN(DataStatCondition condition) throws RemoteException;

	List<AttackTrend> getAttackTypeAnalysis(DataStatCondition condition) throws RemoteException;

	List<AttackExactLog> getAbnormalOrAttackCount(DataStatCondition queryCondition) throws RemoteException;
	
	/**
	 * Takes the order and column strings like getDnsDefendLog but returns a bare list rather than
	 * an RmiTuple; getAttackTypeLogNum is declared separately with a boxed Integer result.
	 */
	List<AttackExactLog> getAttackTypeLog(DataStatCondition condition, String order, String column)throws RemoteException;

	Integer getAttackTypeLogNum(DataStatCondition queryCondition) throws RemoteException;

	/**
	 * The restful-prefixed methods and getAttackCountsDis all return Map<String,
	 * List<AttackTypeDistributing>>, while the getAttackDurationAndTrafficPeakCountsDis family
	 * returns plain lists.
	 */
	Map<String, List<AttackTypeDistributing>> restfulGetAttackDurationCountsDis(DataStatCondition condition) throws RemoteException;

	Map<String, List<AttackTypeDistributing>> restfulGetAttackBandwidthCountsDis(DataStatCondition condition) throws RemoteException;

	List<AttackLog> ipAattackEvent(DataStatCondition condition)throws RemoteException;

	List<DeviceAttackData> getDeviceAttackData(DataStatCondition condition) throws RemoteException;

	Map<String,List<AttackTypeDistributing>> restfulGetAttackCountsDis(DataStatCondition condition) throws RemoteException;

	/**
	 * The only method here that takes plain scalars: two strings, an int statDirection and a long
	 * interval; it returns a boxed Long that the declared type allows to be null.
	 */
	Long get70secIpInboundInFLow(String src,String dst, int statDirection, long interval) throws RemoteException;

}
