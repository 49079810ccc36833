/*
 * Abstract base for building flow-comparison SQL. getInstance picks a concrete subclass by
 * reflection from the condition's query type, and that subclass supplies getFlowCompareSQL. The
 * shared helpers append WHERE filters together with their positional bind values, add join
 * equalities between two tables, classify the query type and resolve a table name with an optional
 * suffix. The class is Serializable, and the static logger is shared by all subclasses.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.biz.report.CommomSqlUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <br/>
 * Description: 设计模式 -- (抽象工厂模式)
 * <br/>
 */
public abstract class FlowCompareQueryType implements Serializable{
	private static final long serialVersionUID = 2014614172334865924L;
	/**
	 * Static, so it is not serialized with instances; getInstance logs its failures here.
	 */
	protected static final Logger LOG = LogManager.getInstance().getFlowLog();
	//根据不同的查询类型拼接调取的sql语句
	public abstract String getFlowCompareSQL(FlowCompareCondition flowCompareCondition, Map<Integer,Object> conditionParams);
	
	
	/**
	 * 是否是按照每天查询
	 * @param flowCompareCondition
	 * @return
	 */
	protected boolean timeTypeOne(FlowCompareCondition flowCompareCondition) {
		return flowCompareCondition.getTimeSpanType() == 0;
	}
	
	/**
	 * 是否是按照每分钟查询
	 * @param flowCompareCondition
	 * @return
	 */
	protected boolean timeTypeTwo(FlowCompareCondition flowCompareCondition) {
		return flowCompareCondition.getTimeSpanType() == 1;
	}
	
	/**
	 * Appends the WHERE clauses to sql and returns the bind values in the same order as the "?"
	 * placeholders, so every append must stay paired with its list.add. The result ends with GROUP
	 * BY and ORDER BY, so nothing may be appended after it except closing text. An empty device
	 * list yields "in (NULL)", which matches no row.
	 */
	protected List<Object> appendSqlWhere(FlowCompareCondition flowCompareCondition, StringBuffer sql, String tableName, boolean hasDirect){
		List<Object> list = new ArrayList<Object>();
		// The test is a case-sensitive substring search, so only a lowercase "where" anywhere in
		// the text switches the prefix to " and ".
		if (sql.indexOf("where") == -1) {
			sql.append(" where ");
		} else {
			sql.append(" and ");
		}
		
		/*	flowCompareCondition构成源表中的查询条件	*/
		//添加device的条件
		int num = 0;
		sql.append(tableName + ".DEVICE_IP in (");
		// The first IP gets " ? " and each later one ", ? ". For example, two IPs give "DEVICE_IP
		// in ( ? , ? )", with both IPs bound in that order.
		for(String deviceIp : flowCompareCondition.getDeviceIpList()){
			if(0 == num){
				sql.append(" ? ");
				list.add(deviceIp);
			}
			else{
				sql.append(", ? ");
				list.add(deviceIp);
			}
			
			num++;
		}
		if(0 == num){
			sql.append("NULL");
		}
		sql.append(')');
		//添加zoneId的条件
		Long zoneId = flowCompareCondition.getZoneId();
		//如果是根据ZONEID查询
		if(0 != zoneId){
			sql.append(" and " + tableName + ".ZONE_ID = ? ");
			list.add(zoneId);
		}else{
			//如果不是根据ZONEID查询 且 查询区域的权限不为空（与查询zoneIp的条件互斥）
			if(!CollectorConstants.QUERY_TYPE_ONLY_DEVICE.equals(flowCompareCondition.getQueryType()) && null != flowCompareCondition.getSessionId() && !flowCompareCondition.getZoneIdList().isEmpty()){
				// Limits zones through a subquery on atic_zone_security for the session. This
				// applies only when the query type is not device-only, a session ID is set and the
				// zone list is non-empty. The zone list values themselves are never bound.
				sql.append(" and " + tableName +".ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
				list.add(flowCompareCondition.getSessionId());
			}
		}
		//添加bizType的条件
		if(-1 != flowCompareCondition.getBizType()){	
		    // Business filtering is delegated. The business fields are copied into a
		    // DataStatCondition, with the numeric bizType turned into its string form through
		    // CollectorConstants. CommomSqlUtil then appends its own SQL and returns its bind
		    // values, which are added here so the placeholder order stays aligned.
		    DataStatCondition cds =new DataStatCondition();
		    cds.setBisId(flowCompareCondition.getBizId());
		    cds.setBisType(CollectorConstants.getBizIdToStr().get(flowCompareCondition.getBizType().toString()));
		    cds.setIsServiceGroup(flowCompareCondition.getIsServiceGroup());
		    cds.setServiceIds(flowCompareCondition.getServiceIds());
		    CommomSqlUtil commomSqlUtil=new CommomSqlUtil();
			List<Object> temlist = commomSqlUtil.processServiceSqlWithType(cds, tableName, sql);
			list.addAll(temlist);
		}
		//添加时间的条件
		Long startTime = flowCompareCondition.getStartTime();
		// Both ends of the time range are inclusive and are always bound, after any business
		// values.
		sql.append(" and " + tableName + ".LOG_TIME >= ? ");
		list.add(startTime);
		Long endTime = flowCompareCondition.getEndTime();
		sql.append(" and " + tableName + ".LOG_TIME <= ? ");
		list.add(endTime);
		//添加zoneIp的条件
		String zoneIp = flowCompareCondition.getZoneIp();
		if (!CommonUtil.isNull(zoneIp)) {
			// IPv6 zone IPs pass through both IPUtil conversions before binding; other addresses
			// are bound as given.
			if (IPUtil.isIpv6(zoneIp)) {
				zoneIp = IPUtil.convert2CompleteIpV6AllZero(IPUtil.convert2CompleteIpV6(zoneIp));
			}
			sql.append(" and " + tableName + ".ZONE_IP = ? ");
			list.add(zoneIp);
		}
		//添加deviceType的条件
		Integer deviceType = flowCompareCondition.getDeviceType();
		if (null != deviceType) {
			sql.append(" and " + tableName + ".DEVICE_TYPE = ? ");
			list.add(deviceType);
		}
		//添加direction的条件
		int direct = flowCompareCondition.getDirection();
		// Direction is filtered only when the caller allows it and the value is 1 or 2; any other
		// value, such as 0, keeps both directions.
		if (hasDirect && (1 == direct || 2 == direct)) {
			sql.append(" and " + tableName + ".DIRECTION = ? ");
			list.add(direct);
		}
		//添加group by
		sql.append(" GROUP BY DEVICE_IP,LOG_TIME ");
		//添加order by
		sql.append(" order by LOG_TIME asc");
		
		return list;
	}
	
	/**
	 * Appends join equalities between the two tables, with no bind values: ZONE_ID when a zone is
	 * selected, ZONE_IP when a zone IP is set (plus ZONE_ID if no zone was selected, so ZONE_ID is
	 * added at most once), and BIZ_ID when a business type is set.
	 */
	protected void appendLeftCondition(FlowCompareCondition condition, StringBuffer sql, String firstTableName, String secondTableName){
		if ((0 != condition.getZoneId())) {
			sql.append(" and " + firstTableName + ".ZONE_ID = " + secondTableName + ".ZONE_ID");
		}
		if (null != condition.getZoneIp()) {
			sql.append(" and " + firstTableName + ".ZONE_IP = " + secondTableName + ".ZONE_IP");
			if ((0 == condition.getZoneId())) {
				sql.append(" and " + firstTableName + ".ZONE_ID = " + secondTableName + ".ZONE_ID");
			}
		}
		if (-1 != condition.getBizType()) {
			sql.append(" and " + firstTableName + ".BIZ_ID = " + secondTableName + ".BIZ_ID");
		}
	}
	
	/**
	 * These three predicates read the query type constant to decide whether the zone-ID,
	 * business-ID or zone-IP table applies. One constant can satisfy two checks:
	 * device+zone+business counts for both zone-ID and business-ID.
	 */
	protected boolean isZoneIdTable(FlowCompareCondition condition){
		return CollectorConstants.QUERY_TYPE_DEVICE_AND_ZONEID.equals(condition.getQueryType()) 
				|| CollectorConstants.QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID.equals(condition.getQueryType());
	}
	
	protected boolean isBizIdTable(FlowCompareCondition condition){
		return CollectorConstants.QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP.equals(condition.getQueryType()) 
				|| CollectorConstants.QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID.equals(condition.getQueryType());
	}
	
	protected boolean isZoneIpTable(FlowCompareCondition condition){
		return CollectorConstants.QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP.equals(condition.getQueryType()) 
				|| CollectorConstants.QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP.equals(condition.getQueryType());
	}
	
	public static FlowCompareQueryType getInstance(FlowCompareCondition condition) {
		FlowCompareQueryType instance = null;
		try {
			// Maps the query type to a class name and creates an instance with the no-argument
			// constructor. An unmapped type or a failed construction is logged, and null is
			// returned, so callers must check the result.
			instance = (FlowCompareQueryType) Class.forName(
					CollectorConstants.queryTypeMethodMap().get(condition.getQueryType())).newInstance();
		} catch (Exception e) {
			LOG.error("get query type object occurs error : " + e.getMessage());
		}
		return instance;
	}
	
	protected String getTableName(String tableName, String tablesPostfixList) {
		// Returns the suffixed name only when DBStat reports that table exists. For example, "T"
		// with postfix "_X" gives "T_X" if present; otherwise the original, untrimmed name comes
		// back.
		if (DBStat.checkTableExist(tableName.trim() + tablesPostfixList)) {
			return tableName.trim() + tablesPostfixList;
		}
		return tableName;
	}
}
