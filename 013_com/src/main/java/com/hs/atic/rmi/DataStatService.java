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
 * Description: 报表统计rmi服务接口
 */
public interface DataStatService extends Remote {
	/**
	 * 获得连接对比信息
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 连接对比统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<ConnCompare>> getConnCompare(DataStatCondition dataStatCondition) throws RemoteException;
	
	/**
	 * 获得区域上的流量统计数据
	 * @param st
	 * 			查询条件
	 * @return map map中以{状态d,成功；f,失败；h,头；ht,带行头的成功}为key
	 */
	public Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得区域上的流量统计数据（sql已经执行）
	 * @param st
	 * 			查询条件
	 * @return map map中以{状态d,成功；f,失败；h,头；ht,带行头的成功}为key
	 */
	public Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition st, List<ZoneTopN> zoneTopNs) throws RemoteException;
	
	/**
	 * 获得区域攻击次数TOPN
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<ZoneAttackCountTopN>> getZoneAttackCountTopN(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得区域攻击时长TOPN
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<ZoneAttackTimeTopN>> getZoneAttackTimeTopN(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得业务攻击次数TOPN
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<BisAttackCountTopN>> getBisAttackCountTopN(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得被攻击时长TOPN
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<BisAttackTimeTopN>> getBisAttackTimeTopN(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得IP攻击次数TOPN
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<IpAttackCountTopN>> getIpAttackCountTopN(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得IP被攻击时长TOPN
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<IpAttackTimeTopN>> getIpAttackTimeTopN(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得请求趋势信息
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 请求趋势统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<RequestTrend>> getRequestTrend(DataStatCondition dataStatCondition) throws RemoteException;
	
	/**
	 * 获得丢包趋势统计信息
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 丢包趋势统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<DropTrend>> getDropTrend(DataStatCondition dataStatCondition) throws RemoteException;
	
	/**
	 * 获入口流量统计信息
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<IpTopN>> getIPFlux(DataStatCondition dataStatCondition) throws RemoteException;
	
	/**
	 * 获入口流量统计信息（sql已经执行）
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<IpTopN>> getIPFlux(DataStatCondition dataStatCondition, List<IpTopN> ipTopNs) throws RemoteException;
	
	/**
	 * 获专线流量统计信息
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<BisTopN>> getBisFlux(DataStatCondition dataStatCondition) throws RemoteException;
	
	/**
	 * 获专线流量统计信息（sql已经执行）
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 统计信息
	 * @throws RemoteException
	 */
	public Map<String, List<BisTopN>> getBisFlux(DataStatCondition dataStatCondition, List<BisTopN> bisTopNs) throws RemoteException;
	
	/*
	 * 获攻击趋势统计信息
	 * 
	 * @param dataStatCondition
	 *            统计条件
	 * @return 统计信息
	 * 
	 * @throws RemoteException
	 */
	public Map<String, List<AttackTrend>> getAttackTrend(DataStatCondition dataStatCondition) throws RemoteException;
	
	/**
	 * DNS TopN数据排行
	 * 
	 * @param dsc
	 *            查询条件
	 * @return TopN排行信息
	 */
	public Map<String, List<DnsTopN>> getDnsTopN(DataStatCondition dsc) throws RemoteException;
	/**
	 * DNS图形数据统计
	 * 
	 * @param dsc
	 *            查询条件
	 * @param dnsTopN
	 *            过滤域名条件
	 * @return DNS图形信息
	 */
	public Map<String, List<DnsGraph>> getDnsGraph(DataStatCondition dsc, DnsTopN dnsTopN) throws RemoteException;
	
	/**
	 * DNS缓存条目统计
	 * 
	 * @param dsc
	 *            查询条件
	 * @return DNS缓存表信息
	 */
	public Map<String, List<DnsCache>> getDnsCache(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * 获得流量分布统计信息
	 * 
	 * @param st查询条件
	 * @return 流量分布信息
	 * @throws RemoteException
	 */
	public List<FlowDistributing> getFlowDis(DataStatCondition st) throws RemoteException;
	
	/**
	 * 防护中心检查列表-获得流量分布统计信息
	 * 
	 * @param st查询条件
	 * @return 流量分布信息
	 * @throws RemoteException
	 */
	public Map<String, List<FlowDistributing>> getAllDetectFlowDis(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得攻击类型次数分布的统计信息
	 * 
	 * @param st查询条件
	 * @return 攻击类型次数分布信息
	 * @throws RemoteException
	 */
	public Map<String, List<AttackTypeDistributing>> getAttackCountsDis(DataStatCondition st) throws RemoteException;
	
	/**
	 * 查询攻击持续时间和峰值流量分布 聚合版本
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public List<AttackTypeDistributing>  getAttackDurationAndTrafficPeakCountsDis(DataStatCondition st) throws RemoteException;

	/**
	 * Counterpart of getAttackDurationAndTrafficPeakCountsDis restricted to the traffic peak
	 * distribution; like every method here it is a remote call, so the condition and result travel
	 * by RMI serialization.
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTrafficPeak (DataStatCondition st) throws RemoteException;

	/**
	 * Same condition as the aggregated version, returning only the attack duration distribution.
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTimeDestribution(DataStatCondition st)throws RemoteException;

	/**
	 * Same condition as the aggregated version, returning count and percentage statistics per
	 * bucket.
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(DataStatCondition st)throws RemoteException;
	/**
	 * 获得攻击矢量信息的统计信息
	 * 
	 * @param st查询条件
	 * @return 攻击矢量信息信息
	 * @throws RemoteException
	 */
	public List<AttackTypeDistributing> getAttackVectorCountsDis(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得攻击包数分布的统计信息
	 * 
	 * @param st查询条件
	 * @return 攻击包数分布信息
	 * @throws RemoteException
	 */
	public Map<String, List<AttackTypeDistributing>> getAttackPacketsDis(DataStatCondition st) throws RemoteException;
		
	/**
	 * 攻击日志查询统计信息
	 * 
	 * @param dsc
	 *            查询条件
	 * @param sortField
	 *            排序字段
	 * @param order
	 *            排序规则
	 * @return 攻击日志统计信息
	 */
	public RmiTuple<List<AttackLog>, Integer> getAttackLog(DataStatCondition dsc,
			String sortField, String order) throws RemoteException;
	
	/**
	 * 攻击日志根据(srcIp , destIp)分组后，并根据攻击次数降序排序的前20条信息
	 * 
	 * @param dsc
	 * 查询条件
	 * @param sortField
	 * 排序字段
	 * @param order
	 * 排序规则
	 * @return 攻击日志统计信息
	 * 
	 * @throws RemoteException
	 */
	public RmiTuple<List<AttackLog>, Integer> getAttackLogTopN(DataStatCondition dsc, String sortField,
			String order) throws RemoteException;
	
	/**
	 * 攻击日志总和次数统计信息（统计后，但分页没有进行处理）
	 * 
	 * @param dsc
	 * 查询条件
	 * @param sortField
	 * 排序字段
	 * @param order
	 * 排序规则
	 * @return 攻击日志统计信息
	 * 
	 * @throws RemoteException
	 */
	public RmiTuple<List<AttackLog>, Integer> getAttackLogTotal(DataStatCondition dsc, String sortField,
			String order) throws RemoteException;
	
	/**
	 * 攻击日志总和次数统计信息
	 * 
	 * @param dsc
	 * 查询条件
	 * @return 攻击日志统计信息
	 * 
	 * @throws RemoteException
	 */
	public Integer getAttackLogNum(DataStatCondition dsc) throws RemoteException;

	/**
	 * 攻击精确日志统计信息
	 * 
	 * @param logId
	 *            日志包Id
	 * @param pageSize
	 *            每页条数
	 * @return 攻击精确日志统计信息
	 */
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog(Long logId, int pageSize) throws RemoteException;
	
	/**
	 * 在报表中，根据查找攻击事件
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4AttackEvent(DataStatCondition st) throws RemoteException;
	
	/**
	 * 设备停机时间列表统计
	 * 
	 * @return 设备停机时间列表
	 */
	public Map<String, List<DeviceStopTime>> getDeviceStopTimeList(DeviceStopTimeQueryForm form) throws RemoteException;
	
	
	/**
	 * 安全防护事件的攻击精确日志统计信息
	 * 
	 * @param dsc
	 *            查询条件
	 * @return 攻击精确日志统计信息
	 */
	public List<AttackTopn> getAttackEventTopn(DataStatCondition dsc) throws RemoteException;

	/**
	 * 攻击事件抓包下载.单攻击事件
	 * @param logId	
	 * @return List<AttackExactFlow>
	 * @throws RemoteException
	 */
	public List<AttackExactFlow> getSingleAttackExactFlow(String logId)
			throws RemoteException;
	
	/**
	 * 攻击事件抓包下载.多攻击集合事件
	 * @param formBean	
	 * @return List<AttackExactFlow>
	 * @throws RemoteException
	 */
	public List<AttackExactFlow> getSingleAttackExactFlow(DataStatCondition formBean)
			throws RemoteException;

	/**
	 * 查询每5分钟流量分布数据
	 * @param dsc
	 * @return
	 * @throws RemoteException
	 */
	public List<SlotFlow> getSlotFlow(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * DNS DDOS防护日志
	 * @param dsc
	 * 				查询条件
	 * @param sortField
	 * 				排序字段
	 * @param order
	 * 				排序规则
	 * @return	
	 * 				DNS DDOS防护日志
	 * @throws RemoteException
	 */
	public RmiTuple<List<DnsDefendLog>, Integer> getDnsDefendLog(DataStatCondition dsc,
			String sortField, String order) throws RemoteException;
	
	/**
	 * DNS DDOS防护日志
	 * @param dsc
	 * 				查询条件
	 * @return	
	 * 				DNS DDOS防护日志数目
	 * @throws RemoteException
	 */
	public Integer getDnsDefendLogNum(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * DNS DDOS防护日志TopN信息
	 * @param dsc
	 * 				查询条件
	 * @return
	 * 				DNS DDOS防护日志TopN信息
	 */
	public Map<String, List<DnsDefendTopN>> getDnsDefendTopN(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * 实时报表-攻击趋势统计
	 * @param st
	 * 			查询条件
	 * @return	map - {BPS、PPS}
	 * @throws RemoteException
	 */
	public Map<String, List<AttackCountTrend>> getAttackCountTrend(DataStatCondition st) throws RemoteException;
	
	/**
	 * 日报级别报表-攻击IP数趋势统计
	 * @param st
	 * 			查询条件
	 * @return	map - {BPS、PPS}
	 * @throws RemoteException
	 */
	public Map<String, List<AttackIpCountTrend>> getAttackIpCountTrend(DataStatCondition st) throws RemoteException;
	
	/**
	 * 实时报表-攻击峰值对比
	 * @param st
	 * 			查询条件
	 * @return	map - {BPS、PPS}
	 * @throws RemoteException
	 */
	public Map<String, List<AttackCountCompare>> getAttackCountCompare(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获得TotalCount相关的信息 目前是： 攻击IP数 、不同攻击类型的数据
	 * @param st
	 * 			查询条件
	 * @return Map<String, Map<String, Integer>>
	 * @throws RemoteException
	 */
	public Map<String, Map<String, Integer>> getTotalCount(DataStatCondition st) throws RemoteException;
	
	/**
	 * 根据查询条件获取应用流量分布饼图数据
	 * @param st
	 * @return  Map<String, List<AppFlow>> 
	 * 1、key为txtData，即百分比数据
	 * 2、key为resultData，即APP流量分布数据
	 * @throws RemoteException
	 */
	public Map<String, List<AppFlow>> getAppFlowDis(DataStatCondition st) throws RemoteException;
	
	/**
	 * 增加所有DataStatCondition集合的统一接口
	 * @param queryBeans
	 * 	sql,zoneName, detectType, detectName, ipDetectName, ipDetectType, bandAll, bandWidth, flux, detectZoneId, bandAll;
	 * @return
	 *  包括数据统计和防护检测用到的所有的无状态Bean
	 * @throws RemoteException
	 */
	public List<DashboardQueryBean> queryDashboardData(List<DashboardQueryBean> queryBeans) throws RemoteException;
	
	/**
	 * 根据攻击条件进行精确日志统计信息
	 * 
	 * @param dsc
	 *            查询条件
	 * @param sortField
	 *            排序字段
	 * @param order
	 *            排序规则
	 * @return 攻击精确日志统计信息
	 */
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4Portal(DataStatCondition dsc, String sortField, String order) throws RemoteException;
	
	/**
	 * 获取IP地图的数据
	 * @param dsc
	 * @param ipLocationTopN
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<IpLocationTopN>> getIpLocationGraph(DataStatCondition dsc,IpLocationTopN ipLocationTopN ) throws RemoteException;
	/**
	 * TopN variant of getIpLocationGraph; the second argument narrows the query the same way.
	 */
	public Map<String, List<IpLocationTopN>> getIpLocationTopNGraph(DataStatCondition dsc,IpLocationTopN ipLocationTopN ) throws RemoteException;
	/**
	 * Table form of the IP location TopN, taking only the query condition.
	 */
	public Map<String, List<IpLocationTopN>> getIpLocationTopNTable(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * 查询仪表盘展示的TopN信息,在最底部 和 单个设备的时候都会展示的TopN数据
	 * @param bean
	 * @param bandWidthAll
	 * @param zone
	 * @return
	 * @throws RemoteException
	 */
	public List<FlowTopNObj>  queryDashBoardTopnData(FlowTopNObj bean,
			boolean bandWidthAll, List<Long> zone)throws RemoteException;

	/**
	 * 获取对应攻击类型的前十条信息
	 * @param devID
	 * @param zones
	 * @param attackType
	 * @return  
	 * @throws RemoteException
	 */
	public List<AttackLog>getCur10AttackIpLog(List<String> devID, List<Long> zones,
			int attackType) throws RemoteException;
	
	/**
	 * 获取源的数据
	 * @param logId
	 * @return
	 * @throws RemoteException
	 */
	public AttackExactLog  getAttackSrcFlow(Long logId)
			throws RemoteException;
	
	/**
	 * 设备视角下监测区域"bps-总", "pps-总", "bps-无状态ict", "pps-无状态ict", "fiveTuple", "appId"
	 * 是一样的,不能换, 可封装到一起
	 * @param bean
	 * @return
	 * @throws RemoteException
	 */
	public List<DashboardQueryBean>querySecondFlowEvents(List<DashboardQueryBean>bean)  throws RemoteException;

	/**
	 * 获取IP的入口流量
	 * @param deviceId
	 * 			安全设备
	 * @param zoneId
	 * 			源
	 * @param direct
	 * 			出入流量方向
	 * @param tagTime
	 * 			入口时间
	 * @return
	 */
	public Long get70secIpInboundInFLow(String deviceId, String zoneId,
			int direct, long tagTime) throws RemoteException;

	
	/**
	 * 获取源内的包数最多的10个攻击流量峰值
	 * @param dsc
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<AttackFlowPeakTopN>> getIpAttackFlowPeakTopN(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * 获取区域内的包数最多的10个攻击流量峰值
	 * @param dsc
	 * @return
	 * @throws RemoteException
	 */
	public Map<String, List<AttackFlowPeakTopN>> getZoneAttackFlowPeakTopN(DataStatCondition dsc) throws RemoteException;
	
	/**
	 * 攻击类型分析
	 * 
	 * @param st
	 * 
	 * @return
	 * @throws RemoteException
	 */
	public List<AttackTrend> getAttackTypeAnalysis(DataStatCondition st)
			throws RemoteException;
	
	/**
	 * 获得攻击事件列表中的异常或攻击包数
	 * @return
	 * @throws RemoteException
	 */
	public List<AttackExactLog> getAbnormalOrAttackCount(DataStatCondition st)throws RemoteException;
	
	/*
	 * 获细分攻击类型日志
	 * 
	 * @param st
	 *            统计条件
	 * @param sortField
	 *            排序字段
	 * @param order
	 *            排序规则
	 * @return 统计信息
	 * 
	 * @throws RemoteException
	 */
	public List<AttackExactLog> getAttackTypeLog(DataStatCondition st, String sortField,
			String order) throws RemoteException;
	
	/**
	 * 分析报表中，根据攻击类型日志获取总数目
	 * @param st
	 * @return
	 * @throws RemoteException
	 */
	public Integer getAttackTypeLogNum(DataStatCondition st)throws RemoteException;
	
	/**
	
	 *<p>描述:流量分布统计(持续时间)</p>
	 */
	Map<String, List<AttackTypeDistributing>> restfulGetAttackDurationCountsDis(DataStatCondition para) throws RemoteException;
	
	/**
	
	 *<p>描述:流量分布统计(带宽区间)</p>
	 */
	Map<String, List<AttackTypeDistributing>> restfulGetAttackBandwidthCountsDis(DataStatCondition para) throws RemoteException;
	
	/**
	 * 获取Ip攻击事件数据
	 * @param st
	 * 
	 * @return
	 * @throws RemoteException
	 */
	List<AttackLog> ipAattackEvent(DataStatCondition st) throws RemoteException;
	
	/**
	 * 获取设备整个检测区域的流入、流出、入口总流量、出口总流量、丢包率、服务丢包率、LV4丢弃率的均值和峰值
	 * @param st
	 * 
	 * @return
	 * @throws RemoteException
	 */
	List<DeviceAttackData> getDeviceAttackData(DataStatCondition st) throws RemoteException;
	
	/**
	 * 统计攻击类型次数
	 * @param st
	 * 
	 * @return
	 * @throws RemoteException
	 */
	Map<String, List<AttackTypeDistributing>> restfulGetAttackCountsDis(DataStatCondition st)
			throws RemoteException;

	/*
	 * 获取用于抓包导出的攻击精确日志
	 * 
	 * @param st
	 * 
	 * @return
	 * 
	 * @throws RemoteException
	 */
	List<AttackExactLog> getAttackExactLogToPcap(DataStatCondition st) throws RemoteException;
}
