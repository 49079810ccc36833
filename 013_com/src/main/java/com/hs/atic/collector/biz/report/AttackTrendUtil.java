/*
 * Builds SQL for attack trend reports over attack flow statistics tables. getTableName chooses the
 * zone or IP table and an hourly or daily suffix by span; the two query builders wrap it and take
 * their WHERE clause from getWherecondSqlNoAttackType. That method fills the caller's map with
 * 1-based positional parameters in the order of its ? markers, probes the table with
 * DBStat.checkColumnExist to include optional filters, and delegates the device-IP and business-ID
 * parts to CommonUtil and CommomSqlUtil.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IPUtil;

import java.util.List;
import java.util.Map;

public class AttackTrendUtil {
	public String getTableName(DataStatCondition cds){
		Long time = cds.getEndTime() - cds.getStartTime();
		StringBuffer tableName = new StringBuffer();
		// The IP table is used only when a zone IP is given; a zone id alone keeps the zone table.
		if((null == cds.getZoneId()) && CommonUtil.isNull(cds.getZoneIp())){
			tableName.append("atic_zone_attack_flow");
		}else if(CommonUtil.isNull(cds.getZoneIp())){
			tableName.append("atic_zone_attack_flow");
		}else{
			tableName.append("atic_ip_attack_flow");
		}
		if (isMoreThanDay(time, 1) && !isMoreThanDay(time, 7)) {
			tableName.append("_H");
		} else if (isMoreThanDay(time, 7)) {
			tableName.append("_D");
		}
		return tableName.toString();
	}
	
	/**
	 * 时间段是否不少于指定天数
	 * @param span
	 * 			时间段
	 * @param nums 
	 * 			天数
	 * @return true or false
	 */
	private boolean isMoreThanDay(long span, int nums) {
		return span >= nums * CollectorConstants.ONE_DAY;
	}
	public String getAttackTrendUtilNoAttackType(DataStatCondition cds, Map<Integer, Object> condition){
		String tableName = getTableName(cds) + cds.getTablePostfix();
		// Only DROP_PPS is probed; if it is missing both drop columns become the literal 0.
		boolean columnExist = DBStat.checkColumnExist("DROP_PPS", tableName);
		String dropPps =  columnExist?"DROP_PPS":"0";
		String dropKbps =  columnExist?"DROP_KBPS":"0";
		// Attack types below 10 are folded into 0, so types 3 and 7 share one group per device and
		// time while 12 stays separate.
		StringBuffer sql = new StringBuffer("SELECT DEVICE_IP,DEVICE_TYPE,LOG_TIME, DROP_PPS, DROP_KBPS,IF(attackType<10,0,attackType) attackType ");
		sql.append(" FROM (select DEVICE_IP,DEVICE_TYPE,LOG_TIME,MAX(").append(dropPps).append(") DROP_PPS,MAX(").append(dropKbps).append(") DROP_KBPS,");
		sql.append(" attack_type attackType from ").append(tableName);
		sql.append(getWherecondSqlNoAttackType(cds, tableName, condition));
		sql.append(" group by DEVICE_IP,LOG_TIME,IF(attackType<10,0,attackType)) a ");
		return sql.toString();
	}
	private String getWherecondSqlNoAttackType(DataStatCondition cds, String tableName, Map<Integer, Object> condition){
		int index = 1;
		String zoneIp = cds.getZoneIp();
		StringBuffer condSql = new StringBuffer();
		// The trailing "and" expects CommonUtil.getDeviceIpSql to append the device condition,
		// whose values are bound next in the order it returns them.
		condSql.append(" where LOG_TIME between ? and ? and ");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object:temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE =  ? ");
		condition.put(index++, cds.getDevSerType());
		
		// The direction filter is added only when the table has a DIRECTION column.
		boolean columnexist = DBStat.checkColumnExist("DIRECTION",tableName);
		if(columnexist){
			condSql.append(" AND DIRECTION = ? ");
			condition.put(index++, cds.getDirection());
		}
		if(null != cds.getZoneId()){
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, cds.getZoneId());
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			// 区域过滤
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if(!CommonUtil.isNull(zoneIp)){
			condSql.append(" AND ZONE_IP= ? ");
			if(IPUtil.isIpv6(zoneIp)){
				// An IPv6 zone IP is passed through two IPUtil conversions before binding; IPv4
				// values are bound as given.
				zoneIp = IPUtil.convert2CompleteIpV6AllZero(IPUtil.convert2CompleteIpV6(zoneIp));
			}
			condition.put(index++, zoneIp);
		}
		if(null != cds.getAttackType()){
			condSql.append(" AND ATTACK_TYPE= ? ");
			condition.put(index++, cds.getAttackType());
		}
		// Both minimum-flow filters depend only on IP_MAX_IN_KBPS existing, and each applies only
		// for positive values; unit 0 picks the KBPS columns, otherwise PPS.
		columnexist = DBStat.checkColumnExist("IP_MAX_IN_KBPS", tableName);
		if(columnexist){
			if(null != cds.getMinInFlow() && cds.getMinInFlow() > 0){
				if(cds.getUnit() ==0){
					condSql.append(" AND IP_MAX_IN_KBPS >= ? ");
				}else{
					condSql.append(" AND IP_MAX_IN_PPS >= ? ");
				}
				condition.put(index++, cds.getMinInFlow());
			}
			if(null != cds.getMinAttackFlowPeak() && cds.getMinAttackFlowPeak() > 0){
				if(cds.getUnit() ==0){
					condSql.append(" AND IP_MAX_DROP_KBPS >= ? ");
				}else{
					condSql.append(" AND IP_MAX_DROP_PPS >= ? ");
				}
				condition.put(index++, cds.getMinAttackFlowPeak());
			}
		}
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		// Business ids come last, so their values take the highest parameter positions.
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
		for(Object object:list){
			condition.put(index++, object);
		}
		return condSql.toString();
	}
	public String getAttackTypeAnalysis(DataStatCondition cds, Map<Integer, Object> condition){
		StringBuffer sql = new StringBuffer("SELECT DEVICE_IP,DEVICE_TYPE,LOG_TIME, MAX(DROP_PPS) DROP_PPS, MAX(DROP_KBPS) DROP_KBPS FROM ");
		// Unlike getAttackTrendUtilNoAttackType, the table postfix is not appended here;
		// getTableName is called twice but returns the same name both times.
		sql.append(getTableName(cds)).append(getWherecondSqlNoAttackType(cds, getTableName(cds), condition));
		sql.append(" GROUP BY LOG_TIME ");
		sql.append(" ORDER BY LOG_TIME DESC ");
		return sql.toString();
	}
	
}
