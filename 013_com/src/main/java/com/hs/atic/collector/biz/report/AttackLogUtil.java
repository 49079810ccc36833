/*
 * Builds MySQL query text for reading attack records from the ATIC_IP_ATTACK_LOG,
 * atic_ip_attack_exact_log and atic_attack_log tables, and from flow tables whose names callers
 * pass in. Each method returns the SQL string and fills a caller-supplied map from 1-based
 * placeholder position to bound value. Filters come from a DataStatCondition. The paged list,
 * count and grouped-count builders share the private attackLogWhereSql, which fills the map from
 * key 1, so the outer method appends only literal ORDER BY and LIMIT text after it. Sort columns
 * are taken from fixed names or the CollectorConstants attack-log map and must pass a character
 * pattern, because they are concatenated rather than bound.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class AttackLogUtil {
	/**
	 * Shared report logger; only getAttackExactLogSqlForPcap writes to it, and only at debug
	 * level.
	 */
	protected static final Logger LOG = LogManager.getInstance().getReportLogger();

	/**
	 * Attack type codes compared against DataStatCondition.getAttackType() in
	 * getAttackExactLogSqlForPcap. Both connection codes are rewritten to the stored flood code,
	 * which is a String because it is appended to the SQL text directly rather than bound.
	 */
	private static final int PCAP_ATTACK_TYPE_CURRENT_CONNECTION            = 14;
	private static final int PCAP_ATTACK_TYPE_NEW_CONNECTION                = 15;
	private static final String PCAP_ATTACK_TYPE_CONNECTION_FLOOD = "40";
	private static final int PCAP_ATTACK_TYPE_NGE                      = 65;


	/**
	 * Returns one page of ATIC_IP_ATTACK_LOG rows. The condition map is filled only through
	 * attackLogWhereSql, since the ORDER BY and LIMIT parts bind nothing. getAttackLogNumSql uses
	 * the same WHERE clause, so the two together give a page and its total.
	 */
	public String getAttackLogSql(DataStatCondition cds, String sortField,
								  String sortType, Map<Integer, Object> condition){
		int startRow = cds.getStartRow();
		int limit = cds.getLimit();
		String tableName = "ATIC_IP_ATTACK_LOG";
		StringBuffer sql = new StringBuffer();
		sql.append("select PKID,DEVICE_IP,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_TIMES,ATTACK_STATUS,DROP_BYTES,DROP_PACKETS"
				+ ",ALERT_TYPES,ATTACK_TYPES,EXACT_LOG_ID,MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN from "
				+ tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));

		// Sorting is applied only when both field and direction are given; otherwise rows come
		// newest alert first.
		if(!CommonUtil.isNull(sortField)&&!CommonUtil.isNull(sortType)){
			String dataBaseColumn = "";
			// The two peak fields depend on the display unit: unit 1 selects the PPS column and
			// any other value the KBPS column. Every other field name is resolved through the
			// CollectorConstants attack-log map; a null or empty result falls back to
			// START_TIME_ALERT DESC.
			if("ipInFlowPeak".equals(sortField)){
				if(cds.getUnit() == 1){
					dataBaseColumn = "IP_MAX_IN_PPS";
				}else{
					dataBaseColumn = "IP_MAX_IN_KBPS";
				}
			}else if("ipAttackFlowPeak".equals(sortField)){
				if(cds.getUnit() == 1){
					dataBaseColumn = "IP_MAX_DROP_PPS";
				}else{
					dataBaseColumn = "IP_MAX_DROP_KBPS";
				}
			}else{
				dataBaseColumn = CollectorConstants.getAttackLog().get(sortField);
			}

			if(null != dataBaseColumn && !"".equals(dataBaseColumn)){
				// The column name is concatenated, not bound, so it may contain only letters,
				// digits, '_' or '|'; a name failing this check leaves the query with no ORDER BY
				// at all. Only "DESC" in any letter case sorts descending; any other sortType
				// sorts ascending.
				String regular = "^[A-Za-z0-9|_]+$";
				if(Pattern.matches(regular, dataBaseColumn)){
					sql.append(" order by ").append(dataBaseColumn).append("DESC".equalsIgnoreCase(sortType)? " desc" : "");
				}
			}else{
				sql.append(" order by START_TIME_ALERT DESC ");
			}
		}else{
			sql.append(" order by START_TIME_ALERT DESC ");
		}
		// MySQL LIMIT offset,count: startRow 20 and limit 10 return the 21st to 30th matching
		// rows.
		sql.append(" LIMIT ").append(startRow).append(',').append(limit);
		return sql.toString();
	}

	/**
	 * Produces the same statement text and bindings as getAttackLogSql for the same inputs.
	 */
	public String getAttackLogSqlTopN(DataStatCondition cds, String sortField,
			  String sortType, Map<Integer, Object> condition){
		int startRow = cds.getStartRow();
		int limit = cds.getLimit();
		String tableName = "ATIC_IP_ATTACK_LOG";
		StringBuffer sql = new StringBuffer();
		sql.append("select PKID,DEVICE_IP,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_TIMES,ATTACK_STATUS,DROP_BYTES,DROP_PACKETS"
				+ ",ALERT_TYPES,ATTACK_TYPES,EXACT_LOG_ID,MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN from "
				+ tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));

		if(!CommonUtil.isNull(sortField)&&!CommonUtil.isNull(sortType)){
			String dataBaseColumn = "";
			if("ipInFlowPeak".equals(sortField)){
				if(cds.getUnit() == 1){
					dataBaseColumn = "IP_MAX_IN_PPS";
				}else{
					dataBaseColumn = "IP_MAX_IN_KBPS";
				}
			}else if("ipAttackFlowPeak".equals(sortField)){
				if(cds.getUnit() == 1){
					dataBaseColumn = "IP_MAX_DROP_PPS";
				}else{
					dataBaseColumn = "IP_MAX_DROP_KBPS";
				}
			}else{
				dataBaseColumn = CollectorConstants.getAttackLog().get(sortField);
			}

			if(null != dataBaseColumn && !"".equals(dataBaseColumn)){
				String regular = "^[A-Za-z0-9|_]+$";
				if(Pattern.matches(regular, dataBaseColumn)){
					sql.append(" order by ").append(dataBaseColumn).append("DESC".equalsIgnoreCase(sortType)? " desc" : "");
				}
			}else{
				sql.append(" order by START_TIME_ALERT DESC ");
			}
		}else{
			sql.append(" order by START_TIME_ALERT DESC ");
		}
		sql.append(" LIMIT ").append(startRow).append(',').append(limit);
		return sql.toString();
	}
	
	/**
	 * Same as getAttackLogSql except that the DROP_BYTES column is replaced by
	 * SUM(CONVERT(DROP_BYTES / 8, SIGNED)) under the same alias. The filter, sort and paging steps
	 * are unchanged.
	 */
	public String getAttackLogSqlTotal(DataStatCondition cds, String sortField,
			  String sortType, Map<Integer, Object> condition){
		int startRow = cds.getStartRow();
		int limit = cds.getLimit();
		String tableName = "ATIC_IP_ATTACK_LOG";
		StringBuffer sql = new StringBuffer();
		sql.append("select PKID,DEVICE_IP,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_TIMES,ATTACK_STATUS,SUM(CONVERT(DROP_BYTES / 8, SIGNED)) as DROP_BYTES,DROP_PACKETS"
				+ ",ALERT_TYPES,ATTACK_TYPES,EXACT_LOG_ID,MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN from "
				+ tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));

		if(!CommonUtil.isNull(sortField)&&!CommonUtil.isNull(sortType)){
			String dataBaseColumn = "";
			if("ipInFlowPeak".equals(sortField)){
				if(cds.getUnit() == 1){
					dataBaseColumn = "IP_MAX_IN_PPS";
				}else{
					dataBaseColumn = "IP_MAX_IN_KBPS";
				}
			}else if("ipAttackFlowPeak".equals(sortField)){
				if(cds.getUnit() == 1){
					dataBaseColumn = "IP_MAX_DROP_PPS";
				}else{
					dataBaseColumn = "IP_MAX_DROP_KBPS";
				}
			}else{
				dataBaseColumn = CollectorConstants.getAttackLog().get(sortField);
			}

			if(null != dataBaseColumn && !"".equals(dataBaseColumn)){
				String regular = "^[A-Za-z0-9|_]+$";
				if(Pattern.matches(regular, dataBaseColumn)){
					sql.append(" order by ").append(dataBaseColumn).append("DESC".equalsIgnoreCase(sortType)? " desc" : "");
				}
			}else{
				sql.append(" order by START_TIME_ALERT DESC ");
			}
		}else{
			sql.append(" order by START_TIME_ALERT DESC ");
		}
		sql.append(" LIMIT ").append(startRow).append(',').append(limit);
		return sql.toString();
	}

	/**
	 * Counts the rows matched by the same WHERE clause as the list builders, so the condition map
	 * receives the same values at the same keys.
	 */
	public String getAttackLogNumSql(DataStatCondition cds, Map<Integer, Object> condition){
		String tableName = "ATIC_IP_ATTACK_LOG";
		StringBuffer sql = new StringBuffer();
		sql.append("select count(0) count from " + tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));
		return sql.toString();
	}

	/**
	 * Returns WHERE text starting with " where " and stores each bound value under consecutive
	 * keys from 1. Keys are overwritten, not cleared, so a reused map keeps any higher keys left
	 * by an earlier, longer filter. The time window keeps records that overlap [start, end]: those
	 * that ended at or after start and alerted at or before end.
	 */
	private String attackLogWhereSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition){
		int indexTemp = 1;
		int abnormalType = cds.getAbnormalType();
		Long deviceId = cds.getDeviceId();
		Long zoneId = cds.getZoneIdForCollector();
		String ip = cds.getZoneIp();
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		Long minInFlow = cds.getMinInFlow();
		Long minAttackFlowPeak = cds.getMinAttackFlowPeak();
		int unit = cds.getUnit();

		StringBuffer sql = new StringBuffer();
		sql.append(" where END_TIME >= ?").append(" and START_TIME_ALERT <= ? ");
		condition.put(indexTemp++, start);
		condition.put(indexTemp++, end);
		// A positive device id filters on the condition's single device IP. Otherwise the device
		// IP list becomes one parenthesised OR group: for example, three IPs give " and (DEVICE_IP
		// = ? or DEVICE_IP = ? or DEVICE_IP = ? ) ", bound at the next three keys. An empty list
		// adds no device filter.
		if( 0L < deviceId){
			String deviceIp = cds.getDeviceIp();
			sql.append(" and DEVICE_IP = ? ");
			condition.put(indexTemp++, deviceIp);
		}else{
			int index = 0;
			for(String devIp : cds.getDeviceIpList()){
				// A one-element list opens and closes the group in one step; otherwise the first
				// entry opens it and the last closes it.
				if(0 == index && cds.getDeviceIpList().size() == 1){
					sql.append(" and (DEVICE_IP = ? )");
					condition.put(indexTemp++, devIp);
				}else if(0 == index){
					sql.append(" and (DEVICE_IP = ? ");
					condition.put(indexTemp++, devIp);
				}else if(index == cds.getDeviceIpList().size()-1){
					sql.append(" or DEVICE_IP = ? ) ");
					condition.put(indexTemp++, devIp);
				}else{
					sql.append(" or DEVICE_IP = ? ");
					condition.put(indexTemp++, devIp);
				}
				index ++;
			}
		}

		if(cds.getDevSerType() != null){
			sql.append(" and DEVICE_TYPE = ? ");
			condition.put(indexTemp++, cds.getDevSerType());
		}

		// Direction is always bound, unlike device type, which is added only when set.
		sql.append(" AND DIRECTION = ?");
		condition.put(indexTemp++, cds.getDirection());
		// An explicit non-zero zone id wins. Without one, a session id together with a non-empty
		// zone list limits rows to the zones listed in atic_zone_security for that session. If
		// neither applies, there is no zone filter.
		if(null != zoneId && 0L != zoneId){
			sql.append(" and ZONE_ID = ? ");
			condition.put(indexTemp++, zoneId);
		}else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(indexTemp++, cds.getSessionId());
		}

		// The helper receives the table name and the buffer built so far. The values it returns
		// are bound next, in list order, before the ZONE_IP value, so moving this call changes the
		// keys of every later value.
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, sql);
		for(Object object : list){
			condition.put(indexTemp++, object);
		}

		// An IP of "0" is treated the same as no IP.
		if(!CommonUtil.isNull(ip) && !"0".equals(ip)){
			sql.append(" and ZONE_IP = ? ");
			condition.put(indexTemp++, ip);
		}

		// abnormalType 1 keeps rows whose START_TIME_ATTACK is 0, 2 keeps rows where it is
		// non-zero, and any other value adds no such filter. These conditions are literal text, so
		// they take no key.
		if (1 == abnormalType) {
			sql.append(" and START_TIME_ATTACK = 0");
		}else if(2 == abnormalType){
			sql.append(" and START_TIME_ATTACK <> 0");
		}

		Long dropPacket = cds.getDropPacket();
		Long dropByte = cds.getDropByte();
		boolean showDropPacket = cds.isShowDropPacket();
		// Drop thresholds are skipped when abnormalType is 1. showDropPacket picks whether the
		// packet or the byte threshold is used; the other is never consulted, and a null or
		// non-positive threshold adds nothing.
		if(1 != abnormalType){
			if(showDropPacket && null != dropPacket && dropPacket > 0L){
				sql.append(" and DROP_PACKETS >= ? ");
				condition.put(indexTemp++, dropPacket);
			}else if (!showDropPacket && null != dropByte && dropByte > 0L){
				sql.append(" and DROP_BYTES >= ? ");
				condition.put(indexTemp++, dropByte);
			}
		}

		Integer attackType = cds.getAttackType();
		if(null != attackType && attackType > 0){
			sql.append(" and ATTACK_TYPE = ? ");
			condition.put(indexTemp++, attackType);
		}

		// In this clause unit 0 selects the KBPS columns and any other unit the PPS columns, the
		// reverse test of the sort mapping. The same bound value serves as the minimum in either
		// case.
		if(null != minInFlow && minInFlow > 0L){
			if(unit == 0){
				sql.append(" and IP_MAX_IN_KBPS >= ? ");
			}else{
				sql.append(" and IP_MAX_IN_PPS >= ? ");
			}
			condition.put(indexTemp++, minInFlow);
		}

		if(null != minAttackFlowPeak && minAttackFlowPeak > 0L){
			if(unit == 0){
				sql.append(" and IP_MAX_DROP_KBPS >= ? ");
			}else{
				sql.append(" and IP_MAX_DROP_PPS >= ? ");
			}
			condition.put(indexTemp++, minAttackFlowPeak);
		}

		return sql.toString();
	}
	
	/**
	 * partSql is followed directly by tmpName and then the generated WHERE and ORDER BY. The
	 * caller therefore supplies the select prefix, the table name and any spacing between them.
	 * Keys start at 1.
	 */
	public String getAttackExactLogSqlForPcap(DataStatCondition cds, String partSql, String tmpName, Map<Integer, Object> condition) {
		int index = 1;

		String deviceIp = cds.getDeviceIp();
		Integer devSerType = cds.getDevSerType();
		Long zoneId = cds.getZoneId();
		String zoneIp = cds.getZoneIp();
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		Integer attackType = cds.getAttackType();
		Integer protocol = cds.getProtocol();
		Integer port = cds.getPort();

		// A zero-length window is widened by 5 so the overlap test can still match: start 100 and
		// end 100 become 100 to 105.
		if(start.equals(end)){
			end = end + 5;
		}

		StringBuffer iSql = new StringBuffer();
		// The end value takes key 1 because start_time_alert <= ? comes first in the text.
		iSql.append(" WHERE start_time_alert <= ? "); condition.put(index++, end);
		iSql.append(" AND end_time >= ? "); condition.put(index++, start);

		// Zone 1, or the default zone, matches rows from this device or rows carrying that zone
		// id. Other zones need the device IP and the zone id together, and a null zone id filters
		// on the device IP only.
		if(null != zoneId && (1L == zoneId || cds.isDefaultZone())){
			iSql.append(" AND ( device_ip= ? OR zone_id= ? )"); condition.put(index++, deviceIp);
			condition.put(index++, zoneId);
		}else{
			iSql.append(" AND device_ip= ? "); condition.put(index++, deviceIp);
			if(null != zoneId){
				iSql.append(" AND zone_id= ? "); condition.put(index++, zoneId);
			}
		}

		if(null != devSerType){
			iSql.append(" and device_type= ? ");
			condition.put(index++, devSerType);
		}

		if(!CommonUtil.isNull(zoneIp)){
			iSql.append(" AND "); iSql.append("zone_ip= ? "); condition.put(index++, zoneIp);
		}
		if(null != attackType){
			// Any code below 10 matches every stored type below 10 as literal text with no key,
			// and only in that case are the protocol and port filters added. Both connection codes
			// match the flood code, the NGE code matches stored types 1008 to 1011, and any other
			// code is bound for an exact match.
			if(attackType < 10){
				iSql.append(" AND "); iSql.append("attack_type < "); iSql.append(10);
				if(null != protocol){
					iSql.append(" AND "); iSql.append("protocol= ? "); condition.put(index++, protocol);
				}
				if(null != port){
					iSql.append(" AND "); iSql.append("port= ? "); condition.put(index++, port);
				}
			}else if (PCAP_ATTACK_TYPE_CURRENT_CONNECTION == attackType 
					|| PCAP_ATTACK_TYPE_NEW_CONNECTION == attackType) {
				iSql.append(" AND "); iSql.append("attack_type="); iSql.append(PCAP_ATTACK_TYPE_CONNECTION_FLOOD); 
			} else if(PCAP_ATTACK_TYPE_NGE == attackType) {
				iSql.append(" AND ");
				iSql.append("attack_type >= 1008 AND attack_type <= 1011");
			} else {
				iSql.append(" AND "); iSql.append("attack_type= ? "); condition.put(index++, attackType);
			}
		}
		if(LOG.isDebugEnabled()){
			LOG.debug("splice sql,deviceIp is " + deviceIp + ",zoneId is " + zoneId);
		}
		StringBuffer querySql = new StringBuffer(partSql);
		querySql.append(tmpName);
		querySql.append(iSql);
		querySql.append(" ORDER BY ");
		querySql.append("start_time_alert");
		// zone_id becomes a second sort key only when a zone id was given. DESC is written once at
		// the end, so in SQL it applies to the last listed key only.
		if(null != zoneId){
			querySql.append(",zone_id");
		}
		querySql.append(" DESC");
		if(LOG.isDebugEnabled()){
			LOG.debug("------attack log query SQL------");
			LOG.debug("ORDER BY start_time_alert" + ",zone_id" + " DESC");
		}
		return querySql.toString();
	}

	/**
	 * Uses fixed keys 1 and 2, so no other entries are written.
	 */
	public String getExactLogIdSql(Long attackLogPkid, int direction, Map<Integer, Object> condition) {
		StringBuffer querySql = new StringBuffer();
		querySql.append("select EXACT_LOG_ID from atic_ip_attack_log where PKID = ? ");
		condition.put(1, attackLogPkid);
		querySql.append(" AND DIRECTION = ?");
		condition.put(2, direction);
		return querySql.toString();
	}

	/**
	 * exactLogId is a comma-separated list, and each piece gets its own placeholder bound as a
	 * String. For example, "7,9,12" gives PKID in (?,?,?) with keys 1 to 3, and a positive
	 * direction is then bound at key 4. A direction of 0 or less adds no direction filter.
	 */
	public String getAttackExactLogSql(String exactLogId, int direction, Map<Integer, Object> condition) {
		StringBuffer sql = new StringBuffer();
		sql.append("select "
				+ "PKID, DEVICE_IP, DEVICE_TYPE ,ZONE_ID, BIZ_ID, ZONE_IP, START_TIME_ALERT, START_TIME_ATTACK,"
				+ "END_TIME, DURATION, ATTACK_TYPE, PROTOCOL, PORT," + "ATTACK_STATUS,DROP_KBITS,DROP_PACKETS,SRC_IP,SRC_IP_FLOW,"
				+ "INTERACTIVE, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS,"
				+ "CURRENT_VALUE_1, LIMIT_VALUE_1, PPS_OR_KBPS_1,"
				+ "MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,"
				+ "PORTS DESTINATION_PORT from atic_ip_attack_exact_log where PKID in (");
		String[] ids = exactLogId.split(",");
		for (int i = 0; i < ids.length; i++) {
			condition.put(i+1, ids[i]);
			if (0 == i) {
				sql.append("?");
			} else {
				sql.append(",?");
			}
		}
		sql.append(")");
		if(direction>0){
			sql.append(" AND DIRECTION = ? ");
			condition.put(ids.length + 1, direction);
		}
		return sql.toString();
	}

	/**
	 * Returns the top rows of one device type and direction, ranked by the measure that appType
	 * selects. The MySQL IGNORE INDEX hint keeps the optimizer from choosing the two named indexes
	 * for this query.
	 */
	public String getAttackTopnSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition){
		int index = 1;
		StringBuffer sql = new StringBuffer();
		sql.append("select device_ip,zone_id,biz_id,zone_ip,start_time_alert,start_time_attack,end_time,duration,"
				+ "attack_type,attack_status,DROP_KBITS,drop_packets,protocol,port,LIMIT_VALUE,PPS_OR_KBPS,"
				+ "LIMIT_VALUE_1, PPS_OR_KBPS_1 ,MAX_DROP_PPS,MAX_DROP_KBPS"
				+ " from ");
		sql.append(tableName + " IGNORE  INDEX (DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME)");
		sql.append(" where ");

		StringBuffer deviceCondition = new StringBuffer();
		// Device ids -1 and -2 switch to the device IP list. Its entries are passed through
		// IpTransformer.formatIpAddress before binding and joined into an IN list, so two IPs give
		// " device_ip in (?,?)". Any other id binds the single device IP.
		if( -1 != cds.getDeviceId() && -2 != cds.getDeviceId()){
			deviceCondition.append(" device_ip = ? ");
			condition.put(index++, cds.getDeviceIp());
		}else{
			if(null != cds.getDeviceIpList()){
				deviceCondition.append(" device_ip in (");
				for(int i = 0;i < cds.getDeviceIpList().size();i ++){
					String deviceIpStr = IpTransformer
							.formatIpAddress(cds.getDeviceIpList().get(i));
					deviceCondition.append('?');
					condition.put(index++, deviceIpStr);
					if(i != cds.getDeviceIpList().size()-1){
						deviceCondition.append(',');
					}
				}
				deviceCondition.append(')');
			}
		}

		deviceCondition.append(" and device_type = ? ");
		condition.put(index++, cds.getDevSerType());

		deviceCondition.append(" and direction = ? ");
		condition.put(index++, cds.getDirection());

		 sql.append(deviceCondition);
		 
		 if (null != cds.getZoneId()) {
			 sql.append(" and zone_id = ? ");
			 condition.put(index++, cds.getZoneId());
		 } else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
				sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
				condition.put(index++, cds.getSessionId());
		 }
		 
		 // Values returned by the helper are bound after the zone value and before the two time
		 // values.
		 CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		 List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, sql);
		 for(Object object : list){
		    condition.put(index++, object);
		 }
		 
		StringBuffer timeCondition = new StringBuffer();
		// Device type 0 tests the window against start_time_attack, and other types against
		// START_TIME_ALERT. Both require that start column to be non-zero and bind end before
		// start to follow the text order.
		if(0 == cds.getDevSerType()){
			timeCondition.append(" and ( start_time_attack <> 0");
			timeCondition.append(" and start_time_attack <= ? ");
			timeCondition.append(" and end_time >= ? ");
			timeCondition.append(" )");
			condition.put(index++, cds.getEndTime());
			condition.put(index++, cds.getStartTime());
		}else{
			timeCondition.append(" and ( START_TIME_ALERT <> 0");
			timeCondition.append(" and START_TIME_ALERT <= ? ");
			timeCondition.append(" and end_time >= ? ");
			timeCondition.append(" )");
			condition.put(index++, cds.getEndTime());
			condition.put(index++, cds.getStartTime());
		}

		sql.append(timeCondition);

		// appType 0 to 4 picks the descending sort column; any other value adds no ORDER BY.
		if(0 == cds.getAppType()){
			sql.append(" order by MAX_DROP_KBPS desc ");
		}else if(1 == cds.getAppType()){
			sql.append(" order by duration desc ");
		}else if(2 == cds.getAppType()){
			sql.append(" order by DROP_KBITS desc ");
		}else if(3 == cds.getAppType()){
			sql.append(" order by drop_packets desc ");
		}else if(4 == cds.getAppType()){
			sql.append(" order by MAX_DROP_PPS desc ");
		}

		// The row cap is bound, so it always takes the last key; without topn, every matching row
		// is returned.
		if(null != cds.getTopn()){
			sql.append(" limit 0, ? ");
			condition.put(index++, cds.getTopn());
		}

		return sql.toString();
	}

	/**
	 * Returns the flow points of one exact log in time order, with the id at key 1.
	 */
	public String getAttackExactFlowSql(String exactLogId, String tableName, Map<Integer, Object> condition){
		StringBuffer sql = new StringBuffer();
		sql.append("select LOG_TIME, DEVICE_IP, ZONE_ID, BIZ_ID, ZONE_IP, ATTACK_TYPE, PROTOCOL, PORT, DROP_PPS from ")
		.append(tableName)
		.append(" where EXACT_LOG_ID = ? ")
		.append(" order by LOG_TIME");
		condition.put(1, exactLogId);
		return sql.toString();
	}

	/**
	 * Seven values are always bound at keys 1 to 7 in text order. When the table has DIRECTION,
	 * that value takes key 8 and moves port, start and end from keys 8 to 10 up to keys 9 to 11.
	 * BETWEEN includes both ends.
	 */
	public String getAttackExactFlowSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition){
		int index = 1;
		StringBuffer sql = new StringBuffer();
		sql.append("select LOG_TIME, DEVICE_IP, ZONE_ID, BIZ_ID, ZONE_IP, ATTACK_TYPE, PROTOCOL, PORT, DROP_KBPS, DROP_PPS from ")
		.append(tableName)
		.append(" where DEVICE_IP= ? AND DEVICE_TYPE= ? ")
		.append(" and ZONE_ID= ? ")
		.append(" and BIZ_ID= ? ")
		.append(" and ZONE_IP= ? ")
		.append(" and ATTACK_TYPE= ? ")
		.append(" and PROTOCOL= ? ");

		condition.put(index++, cds.getDeviceIp());
		condition.put(index++, cds.getDevSerType());
		condition.put(index++, cds.getZoneId());
		condition.put(index++, cds.getBisId());
		condition.put(index++, cds.getZoneIp());
		condition.put(index++, cds.getAttackType());
		condition.put(index++, cds.getProtocol());

		// filter by DIRECTION only when the table has that column
		boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName);
		if(columnExist){
			sql.append(" and DIRECTION= ? ");
			condition.put(index++, cds.getDirection());
		}

		sql.append(" and PORT= ? ");
		sql.append(" and LOG_TIME between ? and ? ");
		sql.append(" order by LOG_TIME");
		condition.put(index++, cds.getPort());
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());

		return sql.toString();
	}
	
	/**
	 * Returns exact-log rows for one device and device type that overlap the time window. "where
	 * 1=1" lets every later filter start with "and". Direction, zone id and zone IP are each added
	 * only when set, so the keys of the time bounds shift with them; end is always bound before
	 * start.
	 */
	public String getAttackExactLogSql4AttackEvent(DataStatCondition cds, Map<Integer, Object> condition) {
		int index = 1;
		StringBuffer sql = new StringBuffer();
		sql.append("select "
				+ "PKID, DEVICE_IP, DEVICE_TYPE ,ZONE_ID, BIZ_ID, ZONE_IP, START_TIME_ALERT, START_TIME_ATTACK,"
				+ "END_TIME, DURATION, ATTACK_TYPE, PROTOCOL, PORT," + "ATTACK_STATUS,DROP_KBITS,DROP_PACKETS,SRC_IP,SRC_IP_FLOW,"
				+ "INTERACTIVE, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS,"
				+ "CURRENT_VALUE_1, LIMIT_VALUE_1, PPS_OR_KBPS_1,"
				+ "MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,"
				+ "PORTS DESTINATION_PORT from atic_ip_attack_exact_log where 1=1 ");
		sql.append(" and device_ip = ? ");
		condition.put(index++, cds.getDeviceIp());
		sql.append(" and device_type = ? ");
		condition.put(index++, cds.getDevSerType());
		if(cds.getDirection()>0){
			sql.append(" and direction = ? ");
			condition.put(index++, cds.getDirection());
		}
		if (null != cds.getZoneId()) {
			sql.append(" and zone_id = ? ");
			condition.put(index++, cds.getZoneId());
		}
		if (!CommonUtil.isNull(cds.getZoneIp())){
			sql.append(" and zone_ip= ? ");
			condition.put(index++, cds.getZoneIp());
		}

		sql.append(" and start_time_alert <= ? ");
		condition.put(index++, cds.getEndTime());
		sql.append(" and end_time >= ? ");
		condition.put(index++, cds.getStartTime());

		return sql.toString();
	}

	/**
	 * Returns exact-log rows for one device in the window, with DIRECTION fixed at 1 and bound at
	 * key 1, followed by start, end and the device IP.
	 */
	public String getAttackLogSql4Portal(DataStatCondition cds, Map<Integer, Object> condition) {
		int index = 1;

		String deviceIp = cds.getDeviceIp();
		Long zoneId = cds.getZoneIdForCollector();
		String ip = cds.getZoneIp();
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();

		StringBuffer sql = new StringBuffer();
		sql.append("select " + "PKID, DEVICE_IP, DEVICE_TYPE ,ZONE_ID, BIZ_ID, ZONE_IP, START_TIME_ALERT, START_TIME_ATTACK,"
				+ "END_TIME, DURATION, ATTACK_TYPE, PROTOCOL, PORT," + "ATTACK_STATUS,DROP_KBITS,DROP_PACKETS,SRC_IP,SRC_IP_FLOW, "
				+ "INTERACTIVE, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS,"
				+ "CURRENT_VALUE_1, LIMIT_VALUE_1, PPS_OR_KBPS_1,"
				+ "MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,"
				+ "PORTS DESTINATION_PORT from atic_ip_attack_exact_log where 1=1 ");

		sql.append(" AND DIRECTION=? and END_TIME >= ? and START_TIME_ALERT <= ? ").append(" and DEVICE_IP = ? ");

		condition.put(index++, 1);// DIRECTION=1
		condition.put(index++, start);
		condition.put(index++, end);
		condition.put(index++, deviceIp);
		// Device type 2 is treated like a missing device type, so no type filter is added.
		if(cds.getDevSerType()!=null&&cds.getDevSerType()!=2){
			sql.append(" and DEVICE_TYPE = ? ");
			condition.put(index++, cds.getDevSerType());
		}

		// A zone id of 0 means no zone filter, as in attackLogWhereSql.
		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		}
		if (!CommonUtil.isNull(ip)) {
			sql.append(" and ZONE_IP = ? ");
			condition.put(index++, ip);
		}

		return sql.toString();
	}

	/**
	 * Returns the newest grouped rows of atic_attack_log: one row per direction, zone, zone IP,
	 * device IP and device type. Each row carries the earliest alert and attack start, the highest
	 * status, and the distinct attack types joined by GROUP_CONCAT. tempNum is bound as the
	 * session id of the zone subquery, while topn is appended as text.
	 */
	public String getCur10AttackLogSql(List<String> deviceIpList, List<Long> zoneIdList,
			Long tempNum, int topn, Map<Integer, Object> map) {
		int index = 1;
		StringBuffer sql = new StringBuffer();
		sql.append("select DIRECTION, DEVICE_IP, DEVICE_TYPE ,"
				+ "ZONE_ID, ZONE_IP, MIN(START_TIME_ALERT) START_TIME_ALERT,"
				+ " MIN(START_TIME_ATTACK) START_TIME_ATTACK, MAX(ATTACK_STATUS) ATTACK_STATUS,"
				+ " GROUP_CONCAT(distinct ATTACK_TYPE) ATTACK_TYPE,"
				+ " MAX_DROP_PPS, MAX_DROP_KBPS, DURATION,"
				+ "PORTS DESTINATION_PORT" + " from atic_attack_log where 1=1 ");

		// A list of 10000 or more IPs, like a null or empty list, adds no device filter.
		if(null != deviceIpList && !deviceIpList.isEmpty() && deviceIpList.size() < 10000){
			int devIndex = 0;
			for(String devIp : deviceIpList){
				// Only IPs passing checkIpInvaild are added, but the first/last checks use the
				// full list size and position among kept IPs; if the group is left open, it is
				// closed after the loop.
				if(IpTransformer.checkIpInvaild(devIp)){
					if(0==devIndex && deviceIpList.size()==1){
						sql.append(" and (DEVICE_IP =  ? )");
						map.put(index++, devIp);
					}else if(0 == devIndex){
						sql.append(" and (DEVICE_IP = ? ");
						map.put(index++,devIp);
					}else if(devIndex == deviceIpList.size()-1){
						sql.append(" or DEVICE_IP = ? )");
						map.put(index++, devIp);
					}else{
						sql.append(" or DEVICE_IP = ? ");
						map.put(index++,devIp);
					}
					devIndex++;
				}
			}
			// For example, with three IPs where the last fails the check, the first two give " and
			// (DEVICE_IP = ? or DEVICE_IP = ? " and this step appends the closing " )".
			if(devIndex > 0 && sql.charAt(sql.length() - 1) != ')'){
				sql.append(" )");
			}
		}

		if(null != zoneIdList && !zoneIdList.isEmpty()){
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? ) ");
			map.put(index++,tempNum);
		}

		sql.append(" group by DIRECTION, ZONE_ID, ZONE_IP,DEVICE_IP, DEVICE_TYPE")
		.append(" order by start_time_alert DESC limit 0,")
		.append(topn);

		return sql.toString();
	}

	/**
	 * Counts records per distinct start time using the shared WHERE clause on the exact-log table.
	 * abnormalType 2 groups and sorts by START_TIME_ATTACK; any other value uses START_TIME_ALERT,
	 * newest first. COUNT of a column skips rows where that column is NULL.
	 */
	public String getAbnormalOrAttackCountSql(DataStatCondition cds,
			Map<Integer, Object> condition) {
		int abnormalType = cds.getAbnormalType();
		String tableName = "atic_ip_attack_exact_log";
        String startTime = "START_TIME_ALERT";
		if(2 == abnormalType){
			startTime = "START_TIME_ATTACK";
		}
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DEVICE_IP,START_TIME_ALERT,START_TIME_ATTACK,count(" + startTime + ") AS COUNT"
				+ " from " + tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));
		sql.append(" GROUP BY ").append(startTime);
		sql.append(" ORDER BY ").append(startTime).append(" DESC ");

		return sql.toString();
	}
	
	/**
	 * Returns paged exact-log rows filtered by attackLogWhereSql; paging and the sort fallback
	 * work as in getAttackLogSql.
	 */
	public String getAttackTypeLogSql(DataStatCondition cds, String sortField,
			  String sortType, Map<Integer, Object> condition){
		int startRow = cds.getStartRow();
		int limit = cds.getLimit();
		String tableName = "atic_ip_attack_exact_log";
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT PKID,DEVICE_IP,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_STATUS,ATTACK_TYPE,"
				+ "DROP_KBITS,DROP_PACKETS,SRC_IP,SRC_IP_FLOW,INTERACTIVE,CURRENT_VALUE,LIMIT_VALUE,PPS_OR_KBPS,CURRENT_VALUE_1,"
				+ "PROTOCOL,PORT,LIMIT_VALUE_1,PPS_OR_KBPS_1,MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,"
				+ "IP_MAX_IN_KBPS,DEVICE_TYPE,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,PORTS DESTINATION_PORT from " + tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));

		if(!CommonUtil.isNull(sortField)&&!CommonUtil.isNull(sortType)){
			String dataBaseColumn = "";
			// Three display fields map to fixed PPS or duration columns regardless of unit. Other
			// names go through the CollectorConstants attack-log map, subject to the same pattern
			// check and START_TIME_ALERT fallback.
			switch(sortField){
				case "displayDuration":
					dataBaseColumn = "DURATION";
					break;
				case "inFlowFeak":
					dataBaseColumn = "IP_MAX_IN_PPS";
					break;
				case "attackFlowFeak":
					dataBaseColumn = "MAX_DROP_PPS";
					break;
				default:
					dataBaseColumn = CollectorConstants.getAttackLog().get(sortField);
			}

			if(null != dataBaseColumn && !"".equals(dataBaseColumn)){
				String regular = "^[A-Za-z0-9|_]+$";
				if(Pattern.matches(regular, dataBaseColumn)){
					sql.append(" order by ").append(dataBaseColumn).append("DESC".equalsIgnoreCase(sortType)? " desc" : "");
				}
			}else{
				sql.append(" order by START_TIME_ALERT DESC ");
			}
		}else{
			sql.append(" order by START_TIME_ALERT DESC ");
		}
		sql.append(" LIMIT ").append(startRow).append(',').append(limit);

		return sql.toString();
	}
	
	/**
	 * Counts the rows behind getAttackTypeLogSql's pages, using the same WHERE clause and keys.
	 */
	public String getAttackTypeLogNumSql(DataStatCondition cds, Map<Integer, Object> condition){
		String tableName = "atic_ip_attack_exact_log";
		StringBuffer sql = new StringBuffer();
		sql.append("select count(0) count from " + tableName);
		sql.append(attackLogWhereSql(cds, tableName, condition));
		return sql.toString();
	}
}
