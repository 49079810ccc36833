/*
 * Report query helpers for the collector database. Most public finders follow one pattern: borrow
 * a connection from DBConnPool, prepare the caller's SQL, bind the condition map as positional
 * parameters, copy each row into a report entity, and release everything in freeDbResource.
 * Results come back as flat lists, as maps grouped by DEVICE_IP, or as single counts. When no
 * connection is available, or a SQLException occurs, the caller gets an empty or partially filled
 * result rather than an exception. A group of static helpers at the end reads the version upgrade
 * table and information_schema to decide which postfixed history tables a time range must query.
 * The class holds no instance state, so one instance can serve concurrent callers; the only shared
 * object is the static logger.
 */
package com.hs.atic.collector.db.report;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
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
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.BotLog;
import com.hs.atic.collector.entity.log.BotRequestTimeTopN;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DeviceAttackData;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.VersionUpgrade;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.LogUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DBStat implements Serializable {

	/** log */
	protected static final Logger LOG = LogManager.getInstance().getDBLog();

	/** serialVersionUID */
	private static final long serialVersionUID = 1305890177944553341L;

	/**
	 * 增量连接数, 当前连接数
	 */
	public List<ConnCompare> findConnCompare(String sql, Map<Integer, Object> condition) {
		// Builds one ConnCompare per row from LOG_TIME, INCREASE_CON and CUR_CON. If the pool
		// yields no connection, the empty list is returned. If a SQLException occurs mid-scan, the
		// rows already read are returned.
		List<ConnCompare> ccs = new ArrayList<ConnCompare>();
		// A null connection skips the whole query, so callers cannot tell "no connection" apart
		// from "no matching rows"; both produce an empty list.
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				// The buffer copy leaves the SQL text as the caller passed it. The statement must
				// therefore contain exactly the "?" markers that the condition map fills.
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				// Map keys are 1-based JDBC parameter indexes, so the map's iteration order does
				// not matter. For example, {2: end, 1: start} still binds start to the first "?"
				// and end to the second.
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				// A column label missing from the SQL makes getLong throw SQLException. That ends
				// the loop, and the list returns only the rows added before the failure.
				while (rs.next()) {
					ConnCompare cc = new ConnCompare();
					cc.setLogTime(rs.getLong("LOG_TIME"));
					cc.setIncreaseConn(rs.getLong("INCREASE_CON"));
					cc.setCurrentConn(rs.getLong("CUR_CON"));
					ccs.add(cc);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				// Runs on success, on SQL failure and on runtime exceptions alike, so the borrowed
				// connection is handed back exactly once per call.
				freeDbResource(conn, stmt, rs);
			}
		}
		return ccs;
	}

	/**
	 * 增量连接数, 当前连接数
	 */
	public List<ConnCompare> findSrcTcpConn(String sql, Map<Integer, Object> condition) {
		// Fills the same ConnCompare shape as findConnCompare so that callers can reuse it. Here
		// the single REQUEST_PPS series goes into the increaseConn slot.
		List<ConnCompare> ccs = new ArrayList<ConnCompare>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					ConnCompare cc = new ConnCompare();
					cc.setLogTime(rs.getLong("LOG_TIME"));
					// REQUEST_PPS goes into the increase field; the query does not need to return
					// an INCREASE_CON column.
					cc.setIncreaseConn(rs.getLong("REQUEST_PPS"));
					// currentConn is pinned to 0, so a consumer that plots both ConnCompare series
					// sees a flat second line for this query.
					cc.setCurrentConn(0L);
					ccs.add(cc);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return ccs;
	}

	/**
	 * Reads per-IP top-N rows and converts the TOTAL_KBPS and TOTAL_PPS sums into per-unit
	 * averages by dividing them by gra. The isMax flag decides whether LOG_TIME is part of the
	 * result set.
	 */
	public List<IpTopN> findIps(String sql, int gra, boolean isMax,Map<Integer, Object> condition) {
		List<IpTopN> ips = new ArrayList<IpTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpTopN ipn = new IpTopN();
					// ZONE_IP fills both the display IP and the zone IP, so the two fields always
					// hold the same string for rows from this query.
					String disIp = rs.getString("ZONE_IP");
					ipn.setDisIp(disIp);
					// LOG_TIME is read only when isMax is set. Otherwise the IpTopN keeps its
					// default log time, and the SQL may omit that column without triggering a
					// SQLException.
					if(isMax) 
						ipn.setLogTime(rs.getLong("LOG_TIME"));
					ipn.setZoneId(rs.getLong("ZONE_ID"));
					ipn.setZoneIp(disIp);
					// divide(divisor, 2) is the legacy rounding-mode overload: mode 2 is
					// ROUND_CEILING, and the scale stays 0. So 125 / 60 ≈ 2.08 becomes 3, 120 / 60
					// stays 2, and -125 / 60 becomes -2. A gra of 0 throws ArithmeticException,
					// which is not caught here.
					ipn.setKbps(BigDecimal.valueOf(
							rs.getLong("TOTAL_KBPS")).divide(BigDecimal.valueOf(gra), 2).longValue());
					ipn.setPps(BigDecimal.valueOf(
							rs.getLong("TOTAL_PPS")).divide(BigDecimal.valueOf(gra), 2).longValue());
					ips.add(ipn);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		// The dump is built only when debug logging is on, so the string concatenation costs
		// nothing in normal operation.
		if (LOG.isDebugEnabled()) {
			LOG.debug("---ip top n data----");
			for (IpTopN z : ips) {
				LOG.debug(z.getDisIp() + " | " + z.getZoneId() + " | " 
						+ z.getKbps() + " | " + z.getPps());
			}
		}
		return ips;
	}
	
	
	/**
	 * Peak variant of findIps. TOTAL_KBPS and TOTAL_PPS are copied exactly as stored, with no
	 * granularity division, and DEVICE_IP and LOG_TIME are always read, so the SQL must return
	 * both.
	 */
	public List<IpTopN> findMaxIps(String sql, Map<Integer, Object> condition) {
		List<IpTopN> ips = new ArrayList<IpTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpTopN ipn = new IpTopN();
					String disIp = rs.getString("ZONE_IP");
					ipn.setDisIp(disIp);
					ipn.setZoneId(rs.getLong("ZONE_ID"));
					ipn.setZoneIp(disIp);
					ipn.setKbps(rs.getLong("TOTAL_KBPS"));
					ipn.setPps(rs.getLong("TOTAL_PPS"));
					ipn.setDeviceIp(rs.getString("DEVICE_IP"));
					ipn.setLogTime(rs.getLong("LOG_TIME"));
					ips.add(ipn);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---ip top n data----");
			for (IpTopN z : ips) {
				LOG.debug(z.getDisIp() + " | " + z.getZoneId() + " | " 
						+ z.getKbps() + " | " + z.getPps());
			}
		}
		return ips;
	}
	
	/**
	 * Peak rows per business. The values are copied unchanged, with BIZ_ID mapped into bisId and
	 * DEVICE_IP and LOG_TIME required in the result set.
	 */
	public List<BisTopN> findMaxBis(String sql, Map<Integer, Object> condition){
		List<BisTopN> bises = new ArrayList<BisTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					BisTopN bistopn = new BisTopN();
					bistopn.setZoneId(rs.getLong("ZONE_ID"));
					bistopn.setBisId(rs.getLong("BIZ_ID"));
					bistopn.setKbps(rs.getLong("TOTAL_KBPS"));
					bistopn.setPps(rs.getLong("TOTAL_PPS"));
					bistopn.setDeviceIp(rs.getString("DEVICE_IP"));
					bistopn.setLogTime(rs.getLong("LOG_TIME"));
					bises.add(bistopn);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---bis top n data----");
			for (BisTopN z : bises) {
				LOG.debug(z.getBisId() + " | " + z.getZoneId() + " | " 
						+ z.getKbps() + " | " + z.getPps());
			}
		}
		return bises;
	}
	
	/**
	 * Groups DNS top-N rows by DEVICE_IP. The requestType argument chooses the column shape: 0
	 * reads DNS_NAME and REQUEST_TYPE, and any other value reads SRC_IP only.
	 */
	public Map<String, List<DnsTopN>> findDnsTopN(String sql, int requestType, Map<Integer, Object> condition) {
		Map<String, List<DnsTopN>> map = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DnsTopN ipn = new DnsTopN();
					ipn.setLogTime(rs.getLong("LOG_TIME"));
					// Only the branch that matches requestType touches its columns, so the SQL
					// needs to supply just that branch's labels.
					if (requestType == 0) {
						ipn.setDnsName(rs.getString("DNS_NAME"));
						ipn.setRequestType(rs.getString("REQUEST_TYPE"));
					} else {
						ipn.setSrcIp(rs.getString("SRC_IP"));
					}
					ipn.setPps(rs.getLong("REQUEST_PPS"));
					ipn.setKbps(rs.getLong("REQUEST_KBPS"));
					String deviceIp = rs.getString("DEVICE_IP");
					// The first row for a device creates its list and later rows append to it.
					// Within one device, the row order from the SQL is kept. Across devices the
					// HashMap imposes no order, and a NULL DEVICE_IP becomes the null key.
					if (map.containsKey(deviceIp)) {
						map.get(deviceIp).add(ipn);
					}else{
						List<DnsTopN> dnsTopNList = new ArrayList<>();
						dnsTopNList.add(ipn);
						map.put(deviceIp, dnsTopNList);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return map;
	}

	/**
	 * Same requestType switch and DEVICE_IP grouping as findDnsTopN. In addition, each DnsGraph
	 * carries its own device IP, and LOG_TIME is stored as dateTime.
	 */
	public Map<String, List<DnsGraph>> findDnsGraph(String sql, int requestType, Map<Integer, Object> condition) {
		Map<String, List<DnsGraph>> map = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DnsGraph ipn = new DnsGraph();
					if (requestType == 0) {
						ipn.setDnsName(rs.getString("DNS_NAME"));
						ipn.setRequestType(rs.getString("REQUEST_TYPE"));
					} else {
						ipn.setSrcIp(rs.getString("SRC_IP"));
					}
					String deviceIp = rs.getString("DEVICE_IP");
					ipn.setDeviceIp(deviceIp);
					ipn.setDateTime(rs.getLong("LOG_TIME"));
					ipn.setPps(rs.getLong("REQUEST_PPS"));
					ipn.setKbps(rs.getLong("REQUEST_KBPS"));
					if (map.containsKey(deviceIp)) {
						map.get(deviceIp).add(ipn);
					}else{
						List<DnsGraph> dnsGraphList = new ArrayList<>();
						dnsGraphList.add(ipn);
						map.put(deviceIp, dnsGraphList);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return map;
	}

	/**
	 * Flat list of DNS cache rows. Each row needs DNS_ID, DNS_NAME, REQUEST_TYPE, BIZ_ID, ZONE_ID,
	 * LOG_TIME and REQUEST_PPS; a missing label stops the scan at that row.
	 */
	public List<DnsCache> findDnsCache(String sql, Map<Integer, Object> condition) {
		List<DnsCache> dnsCacheList = new ArrayList<DnsCache>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DnsCache dc = new DnsCache();
					dc.setDnsId(rs.getLong("DNS_ID"));
					dc.setDnsName(rs.getString("DNS_NAME"));
					dc.setRequestType(rs.getString("REQUEST_TYPE"));
					dc.setBisId(rs.getLong("BIZ_ID"));
					dc.setZoneId(rs.getLong("ZONE_ID"));
					dc.setDateTime(rs.getLong("LOG_TIME"));
					dc.setPps(rs.getLong("REQUEST_PPS"));
					dnsCacheList.add(dc);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---dns cache n data----");
			for (DnsCache z : dnsCacheList) {
				LOG.debug(z.getDateTime() + " | " + z.getDnsId() + " |  | " + z.getPps());
			}
		}
		return dnsCacheList;
	}

	/**
	 * Business variant of findIps. It uses the same ceiling division by gra and the same isMax
	 * switch for LOG_TIME; for example, a TOTAL_PPS of 601 with gra 300 yields 3.
	 */
	public List<BisTopN> findBisTopN(String sql, int gra, boolean isMax, Map<Integer, Object> condition) {
		List<BisTopN> bisTopNList = new ArrayList<BisTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					BisTopN bisTopN = new BisTopN();
					bisTopN.setBisId(rs.getLong("BIZ_ID"));
					if(isMax) 
						bisTopN.setLogTime(rs.getLong("LOG_TIME"));
					bisTopN.setZoneId(rs.getLong("ZONE_ID"));
					bisTopN.setKbps(BigDecimal.valueOf(
							rs.getLong("TOTAL_KBPS")).divide(BigDecimal.valueOf(gra), 2).longValue());
					bisTopN.setPps(BigDecimal.valueOf(
							rs.getLong("TOTAL_PPS")).divide(BigDecimal.valueOf(gra), 2).longValue());
					bisTopNList.add(bisTopN);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---bis top n data----");
			for (BisTopN z : bisTopNList) {
				LOG.debug(z.getBisId() + " | " + z.getKbps() + " | " + z.getPps());
			}
		}
		return bisTopNList;
	}

	/**
	 * Zone averages divided by gra with the same ceiling rounding as findIps. Unlike findIps,
	 * LOG_TIME is always read here, so the SQL must include it.
	 */
	public List<ZoneTopN> findZones(String sql, int gra, Map<Integer, Object> condition) {
		List<ZoneTopN> zones = new ArrayList<ZoneTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					ZoneTopN zone = new ZoneTopN();
					long zoneId = rs.getLong("ZONE_ID");
					zone.setZoneId(zoneId);
					zone.setLogTime(rs.getLong("LOG_TIME"));
					zone.setKbps(BigDecimal.valueOf(
							rs.getLong("TOTAL_KBPS")).divide(BigDecimal.valueOf(gra), 2).longValue());
					zone.setPps(BigDecimal.valueOf(
							rs.getLong("TOTAL_PPS")).divide(BigDecimal.valueOf(gra), 2).longValue());
					zones.add(zone);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---ip top n data----");
			for (ZoneTopN z : zones) {
				LOG.debug(z.getZoneId() + " | " + z.getKbps() + " | " + z.getPps());
			}
		}
		return zones;
	}

	/**
	 * Zone peak rows with raw TOTAL_KBPS and TOTAL_PPS, plus LOG_TIME and DEVICE_IP; no division
	 * is applied, so gra plays no part.
	 */
	public List<ZoneTopN> findMaxZones(String sql, Map<Integer, Object> condition) {
		List<ZoneTopN> zones = new ArrayList<ZoneTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					ZoneTopN zone = new ZoneTopN();
					zone.setZoneId(rs.getLong("ZONE_ID"));
					zone.setKbps(rs.getLong("TOTAL_KBPS"));
					zone.setPps(rs.getLong("TOTAL_PPS"));
					zone.setLogTime(rs.getLong("LOG_TIME"));
					zone.setDeviceIp(rs.getString("DEVICE_IP"));
					zones.add(zone);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---zone top n data----");
			for (ZoneTopN z : zones) {
				LOG.debug(z.getZoneId() + " | " + z.getKbps() + " | " + z.getPps() + " | " + z.getLogTime());
			}
		}
		return zones;
	}

	/**
	 * Fans each result row out into four FlowDistributing entries, with protocol codes 1, 2, 3 and
	 * 4 for the TCP, UDP, ICMP and OTHER columns, always in that order. The returned list is
	 * therefore four times the row count.
	 */
	public List<FlowDistributing> getFlowDis(String sql,
			int gra, Map<Integer, Object> condition) {
		List<FlowDistributing> fds = new ArrayList<FlowDistributing>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Multiplying by base 1.0 turns the division into floating point: TCP 300 with gra 60
		// gives 5.0, not an integer. A gra of 0 gives Infinity, or NaN for a zero count, instead
		// of throwing.
		double base = 1.0;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					FlowDistributing tcp = new FlowDistributing();
					FlowDistributing udp = new FlowDistributing();
					FlowDistributing icmp = new FlowDistributing();
					FlowDistributing other = new FlowDistributing();

					double tcpFlow = 
							rs.getLong("TCP") * base / gra;
					double udpFlow = 
							rs.getLong("UDP") * base / gra;
					double icmpFlow = 
							rs.getLong("ICMP") * base / gra;
					double otherFlow = 
							rs.getLong("OTHER") * base / gra;
					// The time is read from the LOGTIME label, without an underscore, and stored
					// unchanged, unlike the scaled time in getFlowDisMax.
					Long logTime = rs.getLong("LOGTIME");
					tcp.setProtocol(1);
					tcp.setFlow(tcpFlow);
					tcp.setLogTime(logTime);
					fds.add(tcp);

					udp.setProtocol(2);
					udp.setFlow(udpFlow);
					udp.setLogTime(logTime);
					fds.add(udp);

					icmp.setProtocol(3);
					icmp.setFlow(icmpFlow);
					icmp.setLogTime(logTime);
					fds.add(icmp);

					other.setProtocol(4);
					other.setFlow(otherFlow);
					other.setLogTime(logTime);
					fds.add(other);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---flow dis(no zoneId,no zoneIp) data----");
			for (FlowDistributing fd : fds) {
				LOG.debug(fd.getProtocol() + " : " + fd.getFlow());
			}
		}
		return fds;
	}
	
	/**
	 * Peak form of getFlowDis. It has the same four-entry fan-out per row, but the protocol values
	 * are copied without dividing by any granularity.
	 */
	public List<FlowDistributing> getFlowDisMax(String sql, Map<Integer, Object> condition) {
		List<FlowDistributing> fds = new ArrayList<FlowDistributing>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		double base = 1.0;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					FlowDistributing tcp = new FlowDistributing();
					FlowDistributing udp = new FlowDistributing();
					FlowDistributing icmp = new FlowDistributing();
					FlowDistributing other = new FlowDistributing();

					double tcpFlow = 
							rs.getLong("TCP") * base;
					double udpFlow = 
							rs.getLong("UDP") * base;
					double icmpFlow = 
							rs.getLong("ICMP") * base;
					double otherFlow = 
							rs.getLong("OTHER") * base;
					// LOGTIME is multiplied by 1000, so a stored 1700 becomes 1700000. This
					// differs from getFlowDis, which keeps the raw value, so consumers must know
					// which method produced the list.
					Long logTime = rs.getLong("LOGTIME") * 1000L;
					tcp.setProtocol(1);
					tcp.setFlow(tcpFlow);
					tcp.setLogTime(logTime);
					fds.add(tcp);

					udp.setProtocol(2);
					udp.setFlow(udpFlow);
					udp.setLogTime(logTime);
					fds.add(udp);

					icmp.setProtocol(3);
					icmp.setFlow(icmpFlow);
					icmp.setLogTime(logTime);
					fds.add(icmp);

					other.setProtocol(4);
					other.setFlow(otherFlow);
					other.setLogTime(logTime);
					fds.add(other);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---flow dis(no zoneId,no zoneIp) data----");
			for (FlowDistributing fd : fds) {
				LOG.debug(fd.getProtocol() + " : " + fd.getFlow());
			}
		}
		return fds;
	}

	/**
	 * One FlowDistributing per row, with all four protocol totals held in separate fields, instead
	 * of the one-entry-per-protocol fan-out used by getFlowDis.
	 */
	public List<FlowDistributing> getAllDetectFlowDis(String sql, Map<Integer, Object> condition) {
		List<FlowDistributing> fds = new ArrayList<FlowDistributing>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					FlowDistributing flow = new FlowDistributing();
					flow.setLogTime(rs.getLong("LOG_TIME"));
					flow.setDeviceIp(rs.getString("DEVICE_IP"));
					flow.setTcpFlow(rs.getLong("TCP"));
					flow.setUdpFlow(rs.getLong("UDP"));
					flow.setIcmpFlow(rs.getLong("ICMP"));
					flow.setOtherFlow(rs.getLong("OTHER"));				
					fds.add(flow);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---flow dis(no zoneId,no zoneIp) data----");
			for (FlowDistributing fd : fds) {
				LOG.debug("logTime:"+fd.getLogTime() +" deviceIp:"+ fd.getDeviceIp() +" tcpFlow:" + fd.getTcpFlow() 
				+" udpFlow:"+fd.getUdpFlow()+" icmpFlow:"+ fd.getIcmpFlow()+" otherFlow:"+fd.getOtherFlow());
			}
		}
		return fds;
	}
	
	/**
	 * Maps attack event rows into AttackLog. Each row gets its timestamps formatted for display,
	 * and every row is stamped with the collector's own host name.
	 */
	public List<AttackLog> findAttackLog(String sql,
			Map<Integer, Object> condition) {
		List<AttackLog> als = new ArrayList<AttackLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				// Read once per call before the row loop. It is the JVM's java.rmi.server.hostname
				// property, which is null when that property is not set.
				String collectorIp = System.getProperty("java.rmi.server.hostname");
				while (rs.next()) {
					AttackLog al = new AttackLog();
					al.setPkid(rs.getLong("PKID"));
					al.setZoneIp(rs.getString("zone_ip"));
					al.setZoneId(rs.getLong("zone_id"));
					al.setBizId(rs.getLong("biz_id"));
					al.setDeviceIp(rs.getString("device_ip"));
					// first start time
					Long startAlert = rs.getLong("start_time_alert");
					al.setAbnormalTime(startAlert);
					// peak start time
					Long startAttack = rs.getLong("start_time_attack");
					al.setAttackTime(startAttack);

					// A start_time_attack of 0, which is also what getLong returns for SQL NULL,
					// or any negative value, is shown as "-" instead of a formatted time.
					if(null != startAttack && startAttack > 0){
						al.setAttackStartTime(LogUtil.formateTime(startAttack));
					}else{
						al.setAttackStartTime("-");
					}
					
					// The alert start is formatted with no zero check, unlike the attack start.
					// What LogUtil.formateTime produces for 0 is decided by that helper.
					al.setAbnormalStartTime(LogUtil.formateTime(startAlert));

					Long end = rs.getLong("end_time");
					al.setEndTimeLong(end);
					String disEndTime = LogUtil.formateTime(end);
					al.setEndTime(disEndTime);

					// duration and attack_times are stored as decimal strings of the long values,
					// so a NULL column appears as "0".
					al.setDuration(String.valueOf(rs.getLong("duration")));
					al.setAttackTimes(String.valueOf(rs.getLong("attack_times")));
					al.setAttackType(rs.getString("attack_types"));
					al.setDropBytes(rs.getLong("DROP_BYTES"));
					al.setDropPackets(rs.getLong("drop_packets"));
					al.setAbnormalType(rs.getString("alert_types"));
					// attack_status is read as an int and kept as its string form, for example 2
					// becomes "2".
					al.setStatus(String.valueOf(rs.getInt("attack_status")));
					al.setExactLogId(rs.getString("EXACT_LOG_ID"));
					// The same collector host value is written into every row returned by this
					// call.
					al.setCollectorIp(collectorIp);
					al.setIpInPeakPps(rs.getLong("IP_MAX_IN_PPS"));
					al.setIpInPeakKbps(rs.getLong("IP_MAX_IN_KBPS"));
					al.setIpAttackPeakKbps(rs.getLong("IP_MAX_DROP_KBPS"));
					al.setIpAttackPeakPps(rs.getLong("IP_MAX_DROP_PPS"));
					al.setTcpNewConnNum(rs.getLong("IP_TCP_NEW_CONN"));
					al.setTcpCurConnNum(rs.getLong("IP_TCP_CONCUR_CONN"));
					al.setDropKbps(rs.getLong("MAX_DROP_KBPS"));
					al.setDropPps(rs.getLong("MAX_DROP_PPS"));
					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---attack log data----");
			for (AttackLog al : als) {
				LOG.debug(al.getZoneIp() + " |  | "
						+ al.getAbnormalStartTime() + " | "
						+ al.getEndTime() + " | " + al.getAttackType()
						+ " | " + al.getDuration() + " |  | " 
						+ al.getDropPackets());
			}
		}
		return als;
	}
	
	
	/**
	 * Returns the "count" column of the last row read. No rows, no connection and a SQL failure
	 * all yield 0, so a 0 result does not prove the table is empty.
	 */
	public Integer findAttackLogNum(String sql,
			Map<Integer, Object> condition) {
		Integer number = 0;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					number = rs.getInt("count");
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---attack log data "+" total number is----"+number);
		}
		return number;
	}

	/**
	 * Only the first row is read. The result is "" when there is no row, no connection or a
	 * failure, and null when EXACT_LOG_ID is NULL, because getString returns null for SQL NULL.
	 */
	public String getAttackExactLogId(String sql,
			Map<Integer, Object> condition) {
		String exactLogId = "";
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				if(rs.next()) {
					exactLogId = rs.getString("EXACT_LOG_ID");
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if(LOG.isDebugEnabled()) {
			LOG.debug("getAttackExactLogId :"+exactLogId);
		}
		return exactLogId;
	}

	/**
	 * Builds detailed AttackExactLog rows. Zero times become "-", the attack type is parsed to an
	 * int, connection-flood types are flagged, and the destination port list is shortened for
	 * display.
	 */
	public List<AttackExactLog> findAttackExactLog(String sql,
			Map<Integer, Object> condition) {
		List<AttackExactLog> als = new ArrayList<AttackExactLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackExactLog al = new AttackExactLog();
					al.setId(rs.getLong("pkid"));
					al.setDeviceIp(rs.getString("device_ip"));
					al.setZoneIp(rs.getString("zone_ip"));
					al.setZoneId(rs.getLong("zone_id"));
					al.setBizId(rs.getLong("biz_id"));

					long startAlert = rs.getLong("start_time_alert");
					long startAttack = rs.getLong("start_time_attack");
					// A zero alert start shows "-"; this is the same placeholder used for the
					// attack start and the end time in this method.
					String disStartAlert = startAlert == 0L ? "-"
							:LogUtil.formateTime(startAlert);
					al.setDisStartTimeAlert(disStartAlert);
					al.setStartTimeAlert(startAlert);

					String disStartAttack = startAttack == 0L ? "-"
							: LogUtil.formateTime(startAttack);
					al.setDisStartTimeAttack(disStartAttack);
					al.setStartTimeAttack(startAttack);

					long end = rs.getLong("end_time");
					String disEndTime = end == 0L ? "-" : LogUtil
							.formateTime(end);
					al.setDisEndTime(disEndTime);
					al.setEndTime(end);

					al.setDuration(rs.getLong("duration"));
					String attackTypeStr = rs.getString("attack_type");
					al.setAttackType(attackTypeStr);
					// parseInt runs on the text column. A NULL or non-numeric attack_type throws
					// NumberFormatException, which is not a SQLException, so it leaves the method
					// after the finally block has released the resources.
					al.setAttackTypeValue(Integer.parseInt(attackTypeStr));

					al.setDropKbits(rs.getLong("DROP_KBITS"));
					al.setDropPackets(rs.getLong("drop_packets"));

					al.setAttackStatus(rs.getInt("attack_status"));
					al.setSrcIp(rs.getString("src_ip"));
					al.setAttackSrcIpFlow(rs.getString("SRC_IP_FLOW"));
					
					al.setCurrent(rs.getLong("current_value"));
					al.setLimit(rs.getLong("limit_value"));
					al.setPpsOrKbps(rs.getInt("pps_or_kbps"));
					al.setDeviceType(rs.getInt("device_type"));
					al.setProtocol(rs.getInt("PROTOCOL"));
					al.setPort(rs.getInt("PORT"));
					
					al.setLimit1(rs.getLong("limit_value_1"));
					al.setCurrent1(rs.getLong("current_value_1"));
					al.setPpsOrKbps1(rs.getInt("pps_or_kbps_1"));
					// The flag comes from AttackTypeFactory classifying the (type, protocol, port)
					// triple. Because of that, it must be computed after attackTypeValue, protocol
					// and port have been set.
					al.setMultiCurrent(AttackTypeFactory.getInstance().
							isConnectionFlood(new AttackType(al.getAttackTypeValue(),
									al.getProtocol(), al.getPort())));
					
					al.setMaxAttackPeakbps(rs.getLong("MAX_DROP_KBPS"));
					al.setMaxAttackPeakPps(rs.getLong("MAX_DROP_PPS"));
					al.setIpAttackPeakKbps(rs.getLong("IP_MAX_DROP_KBPS"));
					al.setIpAttackPeakPps(rs.getLong("IP_MAX_DROP_PPS"));
					al.setIpInPeakKbps(rs.getLong("IP_MAX_IN_KBPS"));
					al.setIpInPeakPps(rs.getLong("IP_MAX_IN_PPS"));
					al.setTcpCurConnNum(rs.getLong("IP_TCP_CONCUR_CONN"));
					al.setTcpNewConnNum(rs.getLong("IP_TCP_NEW_CONN"));
					// The raw DESTINATION_PORT text is shortened by queryDestinationPort to at
					// most five entries, or replaced by a dash when it is empty or "0".
					String destinationPort = rs.getString("DESTINATION_PORT");
					destinationPort = queryDestinationPort(destinationPort);
					al.setDestinationPort(destinationPort);
					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("attack log detail are :" + als);
		}
		return als;
	}

	/**
	 * Turns a stored port list into a short display string. CommonUtil turns the text into a set,
	 * at most the first five entries in the set's iteration order are kept, and they are joined
	 * with commas.
	 */
	private String queryDestinationPort(String destinationPort) {
		// A value that CommonUtil.isNull rejects, or the literal "0", skips the list handling and
		// returns the dash placeholder.
		if(!CommonUtil.isNull(destinationPort)&&!"0".equals(destinationPort)) {
			Set<String> portSet = CommonUtil.transString2Set(destinationPort);
			String[] ports = new String[portSet.size()];
			portSet.toArray(ports);
			// Caps the output at five ports: a set of seven yields five comma-joined entries,
			// while a set of three yields all three.
			int len = ports.length>=5?5:ports.length;
			StringBuilder sb = new StringBuilder();
			for(int i=0;i<len;i++) {
				sb.append(ports[i]).append(",");
			}
			// Cuts the single trailing comma left by the loop, so "80,443," becomes "80,443".
			return sb.substring(0,sb.length()-1);
		}
		// The fallback is an em dash, not the ASCII "-" or "--" used for missing times in the
		// other finders.
		return "—";
	}

	/**
	 * Variant for cleaning devices. Zero timestamps show "--", and attack_type is read with
	 * getInt, so a NULL becomes "0" instead of raising a parse error.
	 */
	public List<AttackExactLog> findAttackExactLogOfClean(String sql,
			Map<Integer, Object> condition) {
		List<AttackExactLog> als = new ArrayList<AttackExactLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackExactLog al = new AttackExactLog();
					al.setDeviceIp(rs.getString("device_ip"));
					al.setZoneIp(rs.getString("zone_ip"));

					al.setZoneId(rs.getLong("zone_id"));
					al.setBizId(rs.getLong("biz_id"));

					long startAlert = rs.getLong("start_time_alert");
					long startAttack = rs.getLong("start_time_attack");
					String disStartAlert = startAlert == 0L ? "--"
							:LogUtil.formateTime(startAlert);
					al.setDisStartTimeAlert(disStartAlert);
					al.setStartTimeAlert(startAlert);

					String disStartAttack = startAttack == 0L ? "--"
							: LogUtil.formateTime(startAttack);
					al.setDisStartTimeAttack(disStartAttack);
					al.setStartTimeAttack(startAttack);

					long end = rs.getLong("end_time");
					String disEndTime = end == 0L ? "--" : LogUtil
							.formateTime(end);
					al.setDisEndTime(disEndTime);
					al.setEndTime(end);

					al.setDuration(rs.getLong("duration"));
					// getInt maps SQL NULL to 0, so the string and numeric attack type fields both
					// hold 0 for such rows.
					Integer attackType = rs.getInt("attack_type");
					al.setAttackType(String.valueOf(attackType));
					al.setAttackTypeValue(attackType);

					al.setDropKbits(rs.getLong("DROP_KBITS"));
					al.setDropPackets(rs.getLong("drop_packets"));

					al.setAttackStatus(rs.getInt("attack_status"));
					al.setSrcIp(rs.getString("src_ip"));

					al.setCurrent(rs.getLong("current_value"));
					al.setLimit(rs.getLong("limit_value"));
					al.setDeviceType(rs.getInt("device_type"));
					al.setProtocol(rs.getInt("PROTOCOL"));
					al.setPort(rs.getInt("PORT"));

					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("attack log detail are :" + als);
		}
		return als;
	}

	/**
	 * Variant for detection devices. It does not read start_time_attack, the source IP is fixed to
	 * "-", and the dropped packet count is forced to 0, so the SQL needs no columns for them.
	 */
	public List<AttackExactLog> findAttackExactLogOfDetect(String sql,
			Map<Integer, Object> condition) {
		List<AttackExactLog> als = new ArrayList<AttackExactLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackExactLog al = new AttackExactLog();
					al.setDeviceIp(rs.getString("device_ip"));
					al.setZoneIp(rs.getString("zone_ip"));

					al.setZoneId(rs.getLong("zone_id"));
					al.setBizId(rs.getLong("biz_id"));

					long startAlert = rs.getLong("start_time_alert");
					String disStartAlert = startAlert == 0L ? "--"
							:LogUtil.formateTime(startAlert);
					al.setDisStartTimeAlert(disStartAlert);
					al.setStartTimeAlert(startAlert);

					long end = rs.getLong("end_time");
					String disEndTime = end == 0L ? "--" : LogUtil
							.formateTime(end);
					al.setDisEndTime(disEndTime);
					al.setEndTime(end);

					al.setDuration(rs.getLong("duration"));
					Integer attackType = rs.getInt("attack_type");
					al.setAttackType(String.valueOf(attackType));
					al.setAttackTypeValue(attackType);

					al.setAttackStatus(rs.getInt("attack_status"));
					// The source IP placeholder is set directly, with no SQL column behind it.
					al.setSrcIp("-");

					al.setProtocol(rs.getInt("protocol"));
					al.setPort(rs.getInt("port"));

					al.setCurrent(rs.getLong("current_value"));
					al.setLimit(rs.getLong("limit_value"));

					// Dropped packets are pinned to 0, so display code gets a number rather than
					// an unset field.
					al.setDropPackets(0L);

					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return als;
	}

	/**
	 * 防护对象攻击次数topn，按设备ip分组
	 * 
	 * @return
	 */
	public Map<String, List<ZoneAttackCountTopN>> findZoneAttackCountTopN(String sql,
			Map<Integer, Object> condition) {
		// Each row gives a zone id and its ATT_NUM attack count. Rows are grouped into per-device
		// lists keyed by DEVICE_IP, and each list keeps the order of the SQL.
		Map<String, List<ZoneAttackCountTopN>> zoneAttackCountMap = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					ZoneAttackCountTopN zoneAttackCountTopN = new ZoneAttackCountTopN();
					long zoneId = rs.getLong("ZONE_ID");
					zoneAttackCountTopN.setZoneId(zoneId);
					zoneAttackCountTopN.setAttackTimes(rs.getLong("ATT_NUM"));
					String deviceIp = rs.getString("DEVICE_IP");
					// The first row for a device creates its list; later rows for the same device
					// append to it.
					if(zoneAttackCountMap.containsKey(deviceIp)){
						zoneAttackCountMap.get(deviceIp).add(zoneAttackCountTopN);
					}else{
						List<ZoneAttackCountTopN> zoneAttackCountTopNs = new ArrayList<>();
						zoneAttackCountTopNs.add(zoneAttackCountTopN);
						zoneAttackCountMap.put(deviceIp, zoneAttackCountTopNs);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return zoneAttackCountMap;
	}

	/**
	 * 防护对象最长攻击持续时间topn，按设备ip分组
	 * 
	 * @return
	 */
	public Map<String, List<ZoneAttackTimeTopN>> findZoneAttackTimeTopN(String sql, Map<Integer, Object> condition) {
		// Keeps each zone's longest-attack row with its attackTime total, START_TIME and END_TIME,
		// grouped by DEVICE_IP in the same first-create-then-append way.
		Map<String, List<ZoneAttackTimeTopN>> zoneAttackTimeMap = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					ZoneAttackTimeTopN zoneAttackTimeTopN = new ZoneAttackTimeTopN();
					Long zoneId = rs.getLong("ZONE_ID");
					// The total comes from the "attackTime" alias, so the SQL must name the
					// computed column exactly that way.
					Long totalDate = rs.getLong("attackTime");
					Long startDate = rs.getLong("START_TIME");
					Long endDate = rs.getLong("END_TIME");
					String deviceIp = rs.getString("DEVICE_IP");
					zoneAttackTimeTopN.setZoneId(zoneId);
					zoneAttackTimeTopN.setTotalDate(totalDate);
					zoneAttackTimeTopN.setStartDate(startDate);
					zoneAttackTimeTopN.setEndData(endDate);
					zoneAttackTimeTopN.setDeviceIp(deviceIp);
					if(zoneAttackTimeMap.containsKey(deviceIp)){
						zoneAttackTimeMap.get(deviceIp).add(zoneAttackTimeTopN);
					}else{
						List<ZoneAttackTimeTopN> zoneAttackTimeTopNs = new ArrayList<>();
						zoneAttackTimeTopNs.add(zoneAttackTimeTopN);
						zoneAttackTimeMap.put(deviceIp, zoneAttackTimeTopNs);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		
		return zoneAttackTimeMap;
	}

	/**
	 * 业务攻击次数topn
	 * 
	 * @return
	 */
	public List<BisAttackCountTopN> findBisAttackCountTopN(String sql, Map<Integer, Object> condition) {
		// Flat list, not grouped by device: each row yields a zone id, a business id and the
		// ATT_NUM count.
		List<BisAttackCountTopN> bisAttackCountTopNs = new ArrayList<BisAttackCountTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					BisAttackCountTopN bisAttackCountTopN = new BisAttackCountTopN();
					Long zoneId = rs.getLong("ZONE_ID");
					Long bisId = rs.getLong("BIZ_ID");
					bisAttackCountTopN.setZoneId(zoneId);
					bisAttackCountTopN.setBisId(bisId);
					bisAttackCountTopN.setAttackTimes(rs.getLong("ATT_NUM"));
					bisAttackCountTopNs.add(bisAttackCountTopN);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---zone attack top n data----");
			for (BisAttackCountTopN z : bisAttackCountTopNs) {
				LOG.debug(z.getBisId() + " | " + z.getAttackTimes());
			}
		}
		return bisAttackCountTopNs;
	}

	/**
	 * 业务最长攻击持续时间topn
	 * 
	 * @return
	 */
	public List<BisAttackTimeTopN> findBisAttackTimeTopN(String sql,
			Map<Integer, Object> condition) {
		// Flat list of business longest-attack rows with zone, business, total time, start, end
		// and device IP.
		List<BisAttackTimeTopN> bisAttackTimeTopNs = new ArrayList<BisAttackTimeTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					BisAttackTimeTopN bisAttackTimeTopN = new BisAttackTimeTopN();
					Long zoneId = rs.getLong("ZONE_ID");
					Long bisId = rs.getLong("BIZ_ID");
					Long totalData = rs.getLong("attackTime");
					Long startDate = rs.getLong("START_TIME");
					Long endData = rs.getLong("END_TIME");
					String deviceIp = rs.getString("DEVICE_IP");
					bisAttackTimeTopN.setZoneId(zoneId);
					bisAttackTimeTopN.setBisId(bisId);
					bisAttackTimeTopN.setTotalDate(totalData);
					bisAttackTimeTopN.setStartDate(startDate);
					bisAttackTimeTopN.setEndData(endData);
					bisAttackTimeTopN.setDeviceIp(deviceIp);
					bisAttackTimeTopNs.add(bisAttackTimeTopN);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---ZoneAttackTimeTopN data----");
			for (BisAttackTimeTopN z : bisAttackTimeTopNs) {
				LOG.debug(z.getBisId() + " | " + z.getTotalDate());
			}
		}
		return bisAttackTimeTopNs;
	}

	/**
	 * IP攻击次数topn，按设备ip分组
	 * 
	 * @return
	 */
	public Map<String, List<IpAttackCountTopN>> findIpAttackCountTopN(String sql, Map<Integer, Object> condition) {
		// Per-IP attack counts grouped by DEVICE_IP. ZONE_IP fills both the display IP and the
		// zone IP.
		Map<String, List<IpAttackCountTopN>> ipAttackMap = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpAttackCountTopN ipAttackCountTopN = new IpAttackCountTopN();
					String zoneIp = rs.getString("ZONE_IP");
					Long zoneId = rs.getLong("ZONE_ID");
					ipAttackCountTopN.setDisIp(zoneIp);
					ipAttackCountTopN.setZoneId(zoneId);
					ipAttackCountTopN.setZoneIp(zoneIp);
					ipAttackCountTopN.setAttackTimes(rs.getLong("ATT_NUM"));
					String deviceIp = rs.getString("DEVICE_IP");
					if(ipAttackMap.containsKey(deviceIp)){
						ipAttackMap.get(deviceIp).add(ipAttackCountTopN);
					}else{
						List<IpAttackCountTopN> ipAttackCountTopNs = new ArrayList<>();
						ipAttackCountTopNs.add(ipAttackCountTopN);
						ipAttackMap.put(deviceIp, ipAttackCountTopNs);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return  ipAttackMap;
	}

	/**
	 * IP最长攻击持续时间topn，按设备ip分组
	 * 
	 * @return
	 */
	public Map<String, List<IpAttackTimeTopN>> findIpAttackTimeTopN(String sql, Map<Integer, Object> condition) {
		// Per-IP longest-attack rows grouped by DEVICE_IP, with the total taken from the
		// "attackTime" alias and the start and end times carried along.
		Map<String, List<IpAttackTimeTopN>> ipAttackMap = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpAttackTimeTopN ipAttackTimeTopN = new IpAttackTimeTopN();
					String zoneIp = rs.getString("ZONE_IP");
					Long zoneId = rs.getLong("ZONE_ID");
					Long startDate = rs.getLong("START_TIME");
					Long endData = rs.getLong("END_TIME");
					String deviceIp = rs.getString("DEVICE_IP");
					Long attackTime = rs.getLong("attackTime");
					ipAttackTimeTopN.setDisIp(zoneIp);;
					ipAttackTimeTopN.setZoneId(zoneId);
					ipAttackTimeTopN.setZoneIp(zoneIp);;
					ipAttackTimeTopN.setStartDate(startDate);
					ipAttackTimeTopN.setEndData(endData);
					ipAttackTimeTopN.setDeviceIp(deviceIp);
					ipAttackTimeTopN.setTotalDate(attackTime);
					if(ipAttackMap.containsKey(deviceIp)){
						ipAttackMap.get(deviceIp).add(ipAttackTimeTopN);
					}else{
						List<IpAttackTimeTopN> ipAttackTimeTopNs = new ArrayList<>();
						ipAttackTimeTopNs.add(ipAttackTimeTopN);
						ipAttackMap.put(deviceIp, ipAttackTimeTopNs);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return ipAttackMap;
	}

	/**
	 * 丢包趋势,
	 * 丢包包个数
	 * @return
	 */
	public List<DropTrend> findDropTrend(String sql,
			Map<Integer, Object> condition) {
		// One DropTrend per row with LOG_TIME, DROP_PPS and the integer ATTACK_TYPE.
		List<DropTrend> dropTrends = new ArrayList<DropTrend>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DropTrend dropTrend = new DropTrend();
					dropTrend.setDateTime(rs.getLong("LOG_TIME"));
					dropTrend.setDropPackagePps(rs.getLong("DROP_PPS"));
					dropTrend.setAttackType(rs.getInt("ATTACK_TYPE"));
					dropTrends.add(dropTrend);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("---ip top n data----");
			for (DropTrend z : dropTrends) {
				LOG.debug(z.getDateTime() + " | " + z.getAttackType() + " | "
						+ z.getDropPackagePps());
			}
		}
		return dropTrends;
	}

	/**
	 * 某种请求包趋势
	 * 
	 * @param sql
	 * @param requestType
	 * @param condition
	 * @return
	 */
	public List<RequestTrend> findRequestTrend(String sql, String requestType,
			Map<Integer, Object> condition) {
		// The requestType string does double duty. It becomes the trend's package name, and it is
		// the column label the value is read from, so it must match a label in the caller's SQL or
		// the first row fails.
		List<RequestTrend> requestTrends = new ArrayList<RequestTrend>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					RequestTrend requestTrend = new RequestTrend();
					long dateTime = rs.getLong("LOG_TIME");
					requestTrend.setDateTime(dateTime);
					requestTrend.setRequestPackageName(requestType);
					// A requestType that names no column throws SQLException here, and the method
					// returns an empty list.
					requestTrend.setRequestPackagePps(rs.getLong(requestType));
					requestTrends.add(requestTrend);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---ip top n data----");
			for (RequestTrend z : requestTrends) {
				LOG.debug(z.getDateTime() + " | " + z.getRequestPackageName()
						+ " | " + z.getRequestPackagePps());
			}
		}
		return requestTrends;
	}

	/**
	 * 某攻击类型丢包个数趋势
	 * 
	 * @param sql
	 * @param attackTypeKey
	 * @param attackTypeValue
	 * @param condition
	 * @return
	 */
	public List<AttackTrend> findAttackTrend(String sql, String attackTypeKey, String attackTypeValue,
			Map<Integer, Object> condition) {
		// Every row is labelled with the same caller-supplied type key and name; only LOG_TIME and
		// DROP_PPS come from the database.
		List<AttackTrend> attackTrends = new ArrayList<AttackTrend>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackTrend attackTrend = new AttackTrend();
					long dateTime = rs.getLong("LOG_TIME");
					attackTrend.setDateTime(dateTime);
					attackTrend.setAttackTypePackagePps(rs.getLong("DROP_PPS"));
					attackTrend.setAttackTypeName(attackTypeValue);
					// attackTypeKey is parsed on each row. A non-numeric key throws
					// NumberFormatException, but only once at least one row exists, so an empty
					// result hides a bad key.
					attackTrend.setAttackType(Long.parseLong(attackTypeKey));
					attackTrends.add(attackTrend);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---ip top n data----");
			for (AttackTrend z : attackTrends) {
				LOG.debug(z.getDateTime() + " | " + z.getAttackTypeName()
						+ " | " + z.getAttackTypePackagePps());
			}
		}
		return attackTrends;
	}

	/**
	 * 各攻击类型丢包流量趋势，按设备ip分组
	 * 
	 * @param sql
	 * @param attackTypeKeyNameMap
	 * @param condition
	 * @return
	 */
	public Map<String, List<AttackTrend>> findAttackTrend(String sql, Map<String, String> attackTypeKeyNameMap,
			Map<Integer, Object> condition) {
		// Per-device trends across attack types. A row is kept when its type is named in
		// attackTypeKeyNameMap, or when its type number exceeds 2000; all other rows are dropped.
		Map<String, List<AttackTrend>> attacktTrendMap = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackTrend attackTrend = new AttackTrend();
					String deviceIp = rs.getString("DEVICE_IP");
					long dateTime = rs.getLong("LOG_TIME");
					attackTrend.setDateTime(dateTime);
					attackTrend.setAttackTypePackagePps(rs.getLong("DROP_PPS"));
					attackTrend.setAttackTypePackageKbps(rs.getLong("DROP_KBPS"));
					attackTrend.setAttackType(rs.getLong("attackType"));
					// The map is keyed by the decimal string of the type. For example, with "5" in
					// the map, type 5 is kept with its name; type 2500 is kept without a name;
					// type 100 is dropped.
					if (attackTypeKeyNameMap.containsKey(String.valueOf(attackTrend.getAttackType()))) {
						attackTrend.setAttackTypeName(attackTypeKeyNameMap.get(String.valueOf(attackTrend.getAttackType())));
						if (attacktTrendMap.containsKey(deviceIp)) {
							attacktTrendMap.get(deviceIp).add(attackTrend);
						}else{
							List<AttackTrend> attackTrends = new ArrayList<>();
							attackTrends.add(attackTrend);
							attacktTrendMap.put(deviceIp, attackTrends);
						}
					}else if(attackTrend.getAttackType()>2000L){
						if (attacktTrendMap.containsKey(deviceIp)) {
							attacktTrendMap.get(deviceIp).add(attackTrend);
						}else {
							List<AttackTrend> attackTrends = new ArrayList<>();
							attackTrends.add(attackTrend);
							attacktTrendMap.put(deviceIp, attackTrends);
						}
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attacktTrendMap;
	}
	
	
	/** 查询设备停止业务时间
	 * @param sql
	 * @param condition
	 * @return List<DeviceStopTime>
	 */
	public List<DeviceStopTime> getDeviceStopTimeList(String sql, Map<Integer, Object> condition) {
		// One DeviceStopTime per row. The have flag is set to 1 on each entry, marking it as
		// loaded from the database.
		List<DeviceStopTime> stopTimeList = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DeviceStopTime stopTime = new DeviceStopTime();
					stopTime.setDeviceIp(rs.getString("device_ip"));
					stopTime.setDeviceType(rs.getInt("device_type"));
					stopTime.setStopTime(rs.getLong("stop_time"));
					stopTime.setStartTime(rs.getLong("start_time"));
					stopTime.setHave(1);
					stopTimeList.add(stopTime);
				}
			} catch (SQLException e) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return stopTimeList;
	}

	/**
	 * 攻击事件topn
	 * 
	 * @param sql
	 * @param condition
	 * @return
	 */
	public List<AttackTopn> getAttackTopn(String sql, Map<Integer, Object> condition) {
		// Top attack events mapped into AttackTopn, including the second limit pair (limit_value_1
		// and pps_or_kbps_1) and the connection-flood flag.
		List<AttackTopn> attackTopnList = new ArrayList<AttackTopn>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackTopn attackTopn = new AttackTopn();
					attackTopn.setDeviceIp(rs.getString("device_ip"));
					attackTopn.setZoneId(rs.getLong("zone_id"));
					attackTopn.setZoneIp(rs.getString("zone_ip"));
					attackTopn.setBizId(rs.getLong("biz_id"));
					attackTopn.setStartTimeAlert(rs.getLong("start_time_alert"));
					attackTopn.setStartTimeAttack(rs.getLong("start_time_attack"));
					attackTopn.setEndTime(rs.getLong("end_time"));
					attackTopn.setDuration(rs.getLong("duration"));
					attackTopn.setDropKbits(rs.getLong("DROP_KBITS"));
					attackTopn.setDropPackets(rs.getLong("drop_packets"));
					attackTopn.setAttackType(rs.getInt("attack_type"));
					attackTopn.setAttackStatus(rs.getInt("attack_status"));
					attackTopn.setProtocol(rs.getInt("protocol"));
					attackTopn.setPort(rs.getInt("port"));
					
					attackTopn.setLimit(rs.getLong("LIMIT_VALUE"));
					attackTopn.setPpsOrKbps(rs.getInt("PPS_OR_KBPS"));
					attackTopn.setMaxDropKbps(rs.getLong("MAX_DROP_KBPS"));
					attackTopn.setMaxDropPps(rs.getLong("MAX_DROP_PPS"));
					
					attackTopn.setLimit1(rs.getLong("limit_value_1"));
					attackTopn.setPpsOrKbps1(rs.getInt("pps_or_kbps_1"));
					// Uses the same AttackTypeFactory classification as findAttackExactLog, and
					// must run after attack type, protocol and port have been set on the entity.
					attackTopn.setMultiCurrent(AttackTypeFactory.getInstance().
							isConnectionFlood(new AttackType(attackTopn.getAttackType(),
									attackTopn.getProtocol(),attackTopn.getPort())));
					attackTopnList.add(attackTopn);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---AttackTopn data----");
			for (AttackTopn attack : attackTopnList) {
				LOG.debug(attack.getZoneIp() + " | " + attack.getDuration() + " | " + attack.getDropPackets());
			}
		}
		return attackTopnList;
	}

	/** 获取攻击流量
	 * <p>
	 * 攻击流量
	 * 
	 * @param sql
	 * @param condition
	 * @return
	 */
	public List<AttackExactFlow> getAttackExactFlow(String sql, Map<Integer, Object> condition) {
		// One AttackExactFlow per row: drop kbps and pps for each zone, business, attack type,
		// protocol and port at each log time.
		List<AttackExactFlow> attackExactFlowList = new ArrayList<AttackExactFlow>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackExactFlow attackExactFlow = new AttackExactFlow();
					attackExactFlow.setLogTime(rs.getLong("log_time"));
					attackExactFlow.setDeviceIp(rs.getString("device_ip"));
					attackExactFlow.setZoneId(rs.getLong("zone_id"));
					attackExactFlow.setBizId(rs.getLong("biz_id"));
					attackExactFlow.setZoneIp(rs.getString("zone_ip"));
					attackExactFlow.setAttackType(rs.getLong("attack_type"));
					attackExactFlow.setProtocol(rs.getInt("protocol"));
					attackExactFlow.setPort(rs.getInt("port"));
					
					attackExactFlow.setDropKbps(rs.getLong("DROP_KBPS"));
					attackExactFlow.setDropPps(rs.getLong("drop_pps"));
					attackExactFlowList.add(attackExactFlow);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---AttackExactFlow data----");
			for (AttackExactFlow attack : attackExactFlowList) {
				LOG.debug(attack.getLogTime() + " | " + attack.getDeviceIp() + " | " + attack.getZoneIp() + " | "
						+ attack.getDropPps());
			}
		}
		return attackExactFlowList;
	}

	/**
	 * Slot flow rows for cleaning devices. DROP_FLOW is stored as the attack flow next to the
	 * inbound flow.
	 */
	public List<SlotFlow> findCleanSlotFlow(String sql, Map<Integer, Object> condition) {
		List<SlotFlow> slotFlowList = new ArrayList<SlotFlow>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					SlotFlow slotFlow = new SlotFlow();
					slotFlow.setLogTime(rs.getLong("LOG_TIME"));
					slotFlow.setSlotId(rs.getLong("SLOT_ID"));
					slotFlow.setInFlow(rs.getLong("IN_FLOW"));
					slotFlow.setAttackFlow(rs.getLong("DROP_FLOW"));
					slotFlowList.add(slotFlow);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---slotFlow data----");
			for (SlotFlow flow : slotFlowList) {
				LOG.debug(flow.getLogTime() + " | " + flow.getSlotId() + " | " + flow.getInFlow() + " | "
						+ flow.getAttackFlow());
			}
		}
		return slotFlowList;
	}

	/**
	 * Detection slot rows only read the inbound flow. The attack flow stays at the SlotFlow
	 * default, so the SQL does not need a DROP_FLOW column.
	 */
	public List<SlotFlow> findDetectSlotFlow(String sql, Map<Integer, Object> condition) {
		List<SlotFlow> slotFlowList = new ArrayList<SlotFlow>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					SlotFlow slotFlow = new SlotFlow();
					slotFlow.setLogTime(rs.getLong("LOG_TIME"));
					slotFlow.setSlotId(rs.getLong("SLOT_ID"));
					slotFlow.setInFlow(rs.getLong("IN_FLOW"));
					slotFlowList.add(slotFlow);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---slotFlow data----");
			for (SlotFlow flow : slotFlowList) {
				LOG.debug(flow.getLogTime() + " | " + flow.getSlotId() + " | " + flow.getInFlow());
			}
		}
		return slotFlowList;
	}

	/**
	 * One BotLog per row. LOG_TIME becomes accessTime, and DEST_IP is stored through setDescIp.
	 */
	public List<BotLog> findBotLog(String sql, Map<Integer, Object> condition) {
		List<BotLog> als = new ArrayList<BotLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					BotLog al = new BotLog();
					al.setAccessTime(rs.getLong("LOG_TIME"));
					al.setDeviceIp(rs.getString("DEVICE_IP"));
					al.setType(rs.getInt("BOT_TYPE"));
					al.setBotId(rs.getInt("BOT_ID"));
					al.setSourceIp(rs.getString("SRC_IP"));
					al.setDescIp(rs.getString("DEST_IP"));
					al.setFilterPackets(rs.getLong("FILTER_PACKETS"));
					al.setPassPackets(rs.getLong("PASS_PACKETS"));
					al.setZoneId(rs.getLong("ZONE_ID"));
					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return als;
	}
	
	/**
	 * Same last-row count rule as findAttackLogNum: 0 on no rows, no connection or a SQL failure.
	 */
	public Integer findBotLogNum(String sql, Map<Integer, Object> condition) {
		Integer number = 0;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					number = rs.getInt("count");
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---Bot log data " + " total number is----" + number);
		}
		return number;
	}
	
	/**
	 * One DnsDefendLog per row. DNS_NAME is stored as the domain, and SRC_IP is kept as a plain
	 * string.
	 */
	public List<DnsDefendLog> findDnsDefendLog(String sql, Map<Integer, Object> condition) {
		List<DnsDefendLog> als = new ArrayList<DnsDefendLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DnsDefendLog al = new DnsDefendLog();
					al.setLogTime(rs.getLong("LOG_TIME"));
					al.setDeviceIp(rs.getString("DEVICE_IP"));
					al.setDomain(rs.getString("DNS_NAME"));
					al.setSourceIpStr(rs.getString("SRC_IP"));
					al.setRequestTime(rs.getInt("REQUEST_TIME"));
					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return als;
	}
	
	/**
	 * Last-row "count" value, 0 when there is nothing to read or the query fails.
	 */
	public Integer findDnsDefendLogNum(String sql, Map<Integer, Object> condition) {
		Integer number = 0;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					number = rs.getInt("count");
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---DnsDefend log data " + " total number is----" + number);
		}
		return number;
	}
	
	/**
	 * Domain top-N rows with LOG_TIME, DNS_NAME and the REQUEST_TIME count.
	 */
	public List<DnsDefendTopN> findDnsDefendTopN(String sql, Map<Integer, Object> condition) {
		List<DnsDefendTopN> als = new ArrayList<DnsDefendTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DnsDefendTopN al = new DnsDefendTopN();
					al.setDateTime(rs.getLong("LOG_TIME"));
					al.setDomain(rs.getString("DNS_NAME"));
					al.setRequestTime(rs.getInt("REQUEST_TIME"));
					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return als;
	}

	/**
	 * Bot top-N rows where colName chooses which column becomes the display name. REQUEST_TIME is
	 * always stored as the access count.
	 */
	public List<BotRequestTimeTopN> findBotTopN(String sql, String colName, Map<Integer, Object> condition) {
		List<BotRequestTimeTopN> als = new ArrayList<BotRequestTimeTopN>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					BotRequestTimeTopN al = new BotRequestTimeTopN();
					al.setDateTime(rs.getLong("LOG_TIME"));
					// "1" reads SRC_IP and "2" reads DEST_IP. Any other value, including null,
					// reads BOT_ID and stores it both as the name text and as the numeric bot id.
					if ("1".equals(colName)) {
						al.setName(rs.getString("SRC_IP"));
					} else if ("2".equals(colName)) {
						al.setName(rs.getString("DEST_IP"));
					} else {
						al.setName(rs.getInt("BOT_ID") + "");
						al.setBotId(rs.getInt("BOT_ID"));
					}
					al.setAccessTime(rs.getInt("REQUEST_TIME"));
					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return als;
	}

	/**
	 * 各攻击类型攻击次数趋势
	 * @param sql
	 * @param attackTypeKeyNameMap
	 * @param condition
	 * @return
	 */
	public Map<String, List<AttackCountTrend>> findAttackCountTrend(String sql, Map<String, String> attackTypeKeyNameMap, Map<Integer, Object> condition) {
		// Per-device attack count trend. It uses the same keep rule as the map form of
		// findAttackTrend: a type named in attackTypeKeyNameMap is kept with its name, a type
		// above 2000 is kept unnamed, and the rest are dropped.
		Map<String, List<AttackCountTrend>> attackTrends = new HashMap<>();;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackCountTrend attackTrend = new AttackCountTrend();
					String deviceIp = rs.getString("DEVICE_IP");
					long dateTime = rs.getLong("LOG_TIME");
					attackTrend.setDateTime(dateTime);
					// The count comes from the "attackCount" alias and the type from "attackType",
					// so the SQL must alias its aggregates exactly this way.
					attackTrend.setAttackTypeCount(rs.getLong("attackCount"));
					attackTrend.setAttackType(rs.getLong("attackType"));
					if (attackTypeKeyNameMap.containsKey(String.valueOf(attackTrend.getAttackType()))) {
						attackTrend.setAttackTypeName(attackTypeKeyNameMap.get(String.valueOf(attackTrend.getAttackType())));
						if (attackTrends.containsKey(deviceIp)) {
							attackTrends.get(deviceIp).add(attackTrend);
						}else {
							List<AttackCountTrend> attackTrendsTemp = new ArrayList<>();
							attackTrendsTemp.add(attackTrend);
							attackTrends.put(deviceIp, attackTrendsTemp);
						}
					}else if(attackTrend.getAttackType()>2000L){
						if (attackTrends.containsKey(deviceIp)) {
							attackTrends.get(deviceIp).add(attackTrend);
						}else {
							List<AttackCountTrend> attackTrendsTemp = new ArrayList<>();
							attackTrendsTemp.add(attackTrend);
							attackTrends.put(deviceIp, attackTrendsTemp);
						}
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attackTrends;
	}
	
	/**
	 * 攻击ip数趋势
	 * @param sql
	 * @param condition
	 * @return
	 */
	public Map<String, List<AttackIpCountTrend>> findAttackIpCountTrend(String sql, Map<Integer, Object> condition) {
		// Per-device count of attacking IPs over time, taken from the "ipCount" alias. The rows
		// are not filtered.
		Map<String, List<AttackIpCountTrend>> attacktTrend = new HashMap<>();;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while(rs.next()) {
					AttackIpCountTrend attackTrend = new AttackIpCountTrend();
					String deviceIp = rs.getString("DEVICE_IP");
					long dateTime = rs.getLong("LOG_TIME");
					attackTrend.setDateTime(dateTime);
					attackTrend.setAttackNum(rs.getLong("ipCount"));
					if (attacktTrend.containsKey(deviceIp)) {
						attacktTrend.get(deviceIp).add(attackTrend);
					}else {
						List<AttackIpCountTrend> attackTrends = new ArrayList<>();
						attackTrends.add(attackTrend);
						attacktTrend.put(deviceIp, attackTrends);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attacktTrend;
	}

	/**
	 * 释放数据库资源
	 * 
	 * @param conn
	 * @param stmt
	 * @param rs
	 */
	public static void freeDbResource(Connection conn, Statement stmt,
			ResultSet rs) {
		// Closes the result set, then the statement, then the connection. Each close has its own
		// try, so a failure on one still lets the later ones run.
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException ex) {
			LOG.error("when close rs error");
		}
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException ex) {
			LOG.error("when close stmt error");
		}
		try {
			// conn is not null-checked here. Every finder in this class calls this only inside its
			// conn != null branch, and other callers must do the same.
			conn.close();
		} catch (SQLException ex) {
			LOG.error("when close conn error");
		}
	}

	/**
	 * 攻击次数对比，按设备ip分组
	 * @param sql
	 * @param condition
	 * @return Map<String, List<AttackCountCompare>>
	 */
	public Map<String, List<AttackCountCompare>> findAttackCountCompare(String sql, Map<Integer, Object> condition) {
		// Per-device attack counts over time from the "attackCount" alias, grouped by DEVICE_IP
		// the same way as the trend finders.
		Map<String, List<AttackCountCompare>> attacktTrend = new HashMap<>();;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while(rs.next()) {
					AttackCountCompare attackTrend = new AttackCountCompare();
					long dateTime = rs.getLong("LOG_TIME");
					attackTrend.setDateTime(dateTime);
					attackTrend.setAttackCount(rs.getLong("attackCount"));
					String deviceIp = rs.getString("DEVICE_IP");
					if (attacktTrend.containsKey(deviceIp)) {
						attacktTrend.get(deviceIp).add(attackTrend);
					}else {
						List<AttackCountCompare> attackTrends = new ArrayList<>();
						attackTrends.add(attackTrend);
						attacktTrend.put(deviceIp, attackTrends);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attacktTrend;
	}
	
	/**
	 * Returns ATT_NUM from the last row read as an int. No connection, no rows or a failure give
	 * 0.
	 */
	public Integer findTotalCount(String sql, Map<Integer, Object> condition) {
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		int attNum = 0;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while(rs.next()){
					attNum = rs.getInt("ATT_NUM");
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attNum;
	}

	/**
	 * One AppFlow per row. Every entry gets the same bizType name, and only LOG_TIME and the "pps"
	 * column come from the database, so bizType must not be null when rows exist.
	 */
	public List<AppFlow> findAppFlowDis(String sql, BizTypePoJo bizType, Map<Integer, Object> condition) {
		List<AppFlow> appFlowList = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AppFlow appFlow = new AppFlow();
					long dateTime = rs.getLong("LOG_TIME");
					appFlow.setDateTime(dateTime);
					appFlow.setAppName(bizType.getBizName());
					appFlow.setAppValue(rs.getLong("pps"));
					appFlowList.add(appFlow);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return appFlowList;
	}

	/**
	 * Reads flow comparison rows by column position rather than by label. The number of columns in
	 * the result decides which FlowCompare fields are filled.
	 */
	public List<FlowCompare> getFlowCompare(String sql, Map<Integer, Object> condition) {
		List<FlowCompare> flowCompareList = new ArrayList<FlowCompare>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					// The metadata is requested on every row. Its column count is the only signal
					// of which of the 4, 6, 7 or 8 column layouts the caller's SQL used.
					ResultSetMetaData metaData = rs.getMetaData();
					FlowCompare flowCompare = new FlowCompare();
					// Column 1 is the time scaled by 1000 (1700 becomes 1700000), column 2 is the
					// device IP, and column 3 is the inbound flow. getLong reads SQL NULL as 0.
					Long time = rs.getLong(1);
					if(null != time){
						flowCompare.setLogTime(time*1000L);
					}
					String deviceIp = rs.getString(2);
					// The device IP is only set when CommonUtil.isNull accepts it, so a rejected
					// value leaves the entity's default in place.
					if(!CommonUtil.isNull(deviceIp)){
						flowCompare.setDeviceIp(deviceIp);;
					}
					Long inFlow = rs.getLong(3);
					if(null !=inFlow){
						flowCompare.setInFlow(inFlow);;
					}
					// With four columns, column 4 is the attack flow. With any count other than 4,
					// 6, 7 or 8, only the first three columns are used.
					if(metaData.getColumnCount() == 4) {
						Long attackFlow = rs.getLong(4);
						if(null !=attackFlow){
							flowCompare.setAttackFlow(attackFlow);;
						}
					}else if (metaData.getColumnCount() == 6) {
						Long attackFlow = rs.getLong(4);
						if(null !=attackFlow){
							flowCompare.setMaxInFlow(attackFlow);;
						}
						Long dropFlow = rs.getLong(5);
						if(null !=dropFlow){
							flowCompare.setAttackFlow(dropFlow);;
						}
						Long maxDropFlow = rs.getLong(6);
						if(null !=maxDropFlow){
							flowCompare.setMaxAttackFlow(maxDropFlow);;
						}
					}else if (metaData.getColumnCount() == 7) {
						Long attackFlow = rs.getLong(4);
						if(null !=attackFlow){
							flowCompare.setMaxInFlow(attackFlow);;
						}
						Long dropFlow = rs.getLong(5);
						if(null !=dropFlow){
							flowCompare.setAttackFlow(dropFlow);;
						}
						Long maxDropFlow = rs.getLong(6);
						if(null !=maxDropFlow){
							flowCompare.setMaxAttackFlow(maxDropFlow);;
						}
						Long maxOutFlow = rs.getLong(7);
						if(null !=maxOutFlow){
							flowCompare.setMaxOutFlow(maxOutFlow);;
						}
					}else if(metaData.getColumnCount() == 8) {
						Long attackFlow = rs.getLong(4);
						if(null !=attackFlow){
							flowCompare.setMaxInFlow(attackFlow);;
						}
						Long dropFlow = rs.getLong(5);
						if(null !=dropFlow){
							flowCompare.setAttackFlow(dropFlow);;
						}
						Long maxDropFlow = rs.getLong(6);
						if(null !=maxDropFlow){
							flowCompare.setMaxAttackFlow(maxDropFlow);;
						}
						Long reboundFlow = rs.getLong(7);
						flowCompare.setReboundFlow(reboundFlow);
						Long maxOutFlow = rs.getLong(8);
						if(null !=maxOutFlow){
							flowCompare.setMaxOutFlow(maxOutFlow);;
						}
					}
					flowCompareList.add(flowCompare);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return flowCompareList;
	}

	/**
	 * One AnalyzeSuccessRate per row, with LOG_TIME scaled by 1000 and the request and
	 * server-reply pps stored side by side for a ratio.
	 */
	public List<AnalyzeSuccessRate> getAnalyzeSuccessRate(String sql, Map<Integer, Object> condition) {
		List<AnalyzeSuccessRate> analyzeSuccessRateList = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AnalyzeSuccessRate analyzeSuccessRate = new AnalyzeSuccessRate();
					analyzeSuccessRate.setLogTime(rs.getLong("LOG_TIME")*1000L);
					analyzeSuccessRate.setRequestPps(rs.getLong("REQUEST_PPS"));
					analyzeSuccessRate.setReplyPps(rs.getLong("SERVER_REPLY_PPS"));
					analyzeSuccessRate.setDeviceIp(rs.getString("DEVICE_IP"));
					analyzeSuccessRateList.add(analyzeSuccessRate);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return analyzeSuccessRateList;
	}

	/**
	 * Unlike the other finders, this binds map.get(1) through map.get(size) in index order. The
	 * keys must therefore be exactly 1..n: keys {1,2} bind both values, while keys {2,3} bind null
	 * to index 1 and leave index 3 unset. A null or empty map binds nothing.
	 */
	public List<NormalAndExceptObject> queryNormalAndException(String sql, Map<Integer, Object> map) {
		List<NormalAndExceptObject> normalAndExceptionList = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer sql1 = new StringBuffer(sql);
				sql1.append("");
				stmt = conn.prepareStatement(sql1.toString());
				if (null != map && !map.isEmpty()) {
					for (int i = 0; i < map.size(); i++) {
						stmt.setObject(i+1, map.get(i+1));
					}
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					NormalAndExceptObject normalAndException = new NormalAndExceptObject();
					// LOG_TIME is scaled by 1000, and the five pps counters (large, illegal, TTL
					// denied, normal, total) are copied unchanged.
					normalAndException.setLogTime(rs.getLong("LOG_TIME")*1000L);
					normalAndException.setLarge(rs.getLong("LARGE_PPS"));
					normalAndException.setIlegal(rs.getLong("ILEGAL_PPS"));
					normalAndException.setTtlDenied(rs.getLong("TTL_DENIED_PPS"));
					normalAndException.setNormal(rs.getLong("NORMAL_PPS"));
					normalAndException.setTotal(rs.getLong("TOTAL_PPS"));
					normalAndException.setDeviceIp(rs.getString("DEVICE_IP"));
					normalAndExceptionList.add(normalAndException);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return normalAndExceptionList;
	}

	/**
	 * Exact log rows including pkid. All three timestamps are formatted without the zero
	 * placeholder used by the other exact-log finders, and attack_type stays text with no parsing.
	 */
	public List<AttackExactLog> findAttackExactLogAndPKID(String sql, Map<Integer, Object> condition) {
		List<AttackExactLog> als = new ArrayList<AttackExactLog>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackExactLog al = new AttackExactLog();
					al.setId(rs.getLong("pkid"));
					al.setZoneIp(rs.getString("zone_ip"));
					al.setZoneId(rs.getLong("zone_id"));
					
					long startAlert = rs.getLong("start_time_alert");
					long startAttack = rs.getLong("start_time_attack");
					// There is no zero check here, so a 0 start or end time is handed to
					// LogUtil.formateTime as is.
					String disStartAlert = LogUtil.formateTime(startAlert);
					al.setDisStartTimeAlert(disStartAlert);
					al.setStartTimeAlert(startAlert);

					String disStartAttack = LogUtil
							.formateTime(startAttack);
					al.setDisStartTimeAttack(disStartAttack);
					al.setStartTimeAttack(startAttack);

					long end = rs.getLong("end_time");
					String disEndTime = LogUtil.formateTime(end);
					al.setDisEndTime(disEndTime);
					al.setEndTime(end);

					al.setDuration(rs.getLong("duration"));
					al.setAttackType(rs.getString("attack_type"));

					al.setDropKbits(rs.getLong("drop_kbits"));
					al.setDropPackets(rs.getLong("drop_packets"));

					al.setAttackStatus(rs.getInt("attack_status"));
					al.setSrcIp(rs.getString("src_ip"));

					al.setProtocol(rs.getInt("protocol"));
					al.setPort(rs.getInt("port"));

					als.add(al);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("---attack exact log data----");
			for (AttackExactLog al : als) {
				LOG.debug(al.getZoneIp() + " | " + al.getZoneId() + " | "
						+ al.getDisStartTimeAlert() + " | " + al.getDisEndTime() + " | "
						+ al.getAttackType() + " | " + al.getSrcIp() + " | " 
						+ al.getDuration()+ " | " + al.getAttackStatus()
						+ " | " + al.getDropKbits() + " | " + al.getDropPackets());
			}
		}
		return als;
	}

	/**
	 * Location top-N values grouped by DEVICE_IP, with LOCATION_ID as an int and the "flowValue"
	 * alias as the value; LOG_TIME is not read.
	 */
	public Map<String, List<IpLocationTopN>> findIpLocationTopNTable(String sql, Map<Integer, Object> condition) {
		Map<String, List<IpLocationTopN>> map = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpLocationTopN ipn = new IpLocationTopN();
					ipn.setIpLocationId(rs.getInt("LOCATION_ID"));
					ipn.setFlowValue(rs.getLong("flowValue"));
					String deviceIp = rs.getString("DEVICE_IP");
					if (map.containsKey(deviceIp)) {
						map.get(deviceIp).add(ipn);
					}
					else {
						List<IpLocationTopN> dnsTopNList = new ArrayList<>();
						dnsTopNList.add(ipn);
						map.put(deviceIp, dnsTopNList);
					}
				
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return map;
	}

	/**
	 * Per-device location series. Each entry carries LOG_TIME, the location id, and both the
	 * "inFlow" and "attackFlow" aliases.
	 */
	public Map<String, List<IpLocationTopN>> findIpLocationGraph(String sql, Map<Integer, Object> condition) {
		Map<String, List<IpLocationTopN>> map = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpLocationTopN ipn = new IpLocationTopN();
					ipn.setDateTime(rs.getLong("LOG_TIME"));
					ipn.setIpLocationId(rs.getInt("LOCATION_ID"));
					ipn.setInFlow(rs.getLong("inFlow"));
					ipn.setAttackFlow(rs.getLong("attackFlow"));
					String deviceIp = rs.getString("DEVICE_IP");
					if (map.containsKey(deviceIp)) {
						map.get(deviceIp).add(ipn);
					}
					else {
						List<IpLocationTopN> dnsTopNList = new ArrayList<>();
						dnsTopNList.add(ipn);
						map.put(deviceIp, dnsTopNList);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return map;
	}

	/**
	 * Same shape as findIpLocationTopNTable, but LOG_TIME is also read, so each entry can be
	 * placed on a time axis.
	 */
	public Map<String, List<IpLocationTopN>> findIpLocationTopNGraph(String sql, Map<Integer, Object> condition) {
		Map<String, List<IpLocationTopN>> map = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					IpLocationTopN ipn = new IpLocationTopN();
					ipn.setDateTime(rs.getLong("LOG_TIME"));
					ipn.setIpLocationId(rs.getInt("LOCATION_ID"));
					ipn.setFlowValue(rs.getLong("flowValue"));
					String deviceIp = rs.getString("DEVICE_IP");
					if (map.containsKey(deviceIp)) {
						map.get(deviceIp).add(ipn);
					}
					else {
						List<IpLocationTopN> dnsTopNList = new ArrayList<>();
						dnsTopNList.add(ipn);
						map.put(deviceIp, dnsTopNList);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return map;
	}

	/**
	 * Recent attack events enriched with live peak values from the alarm thread's in-memory map.
	 * The map's entries are matched to each row in setAttackLogFlowInfo.
	 */
	public List<AttackLog> findCur10AttackLog(String sql, Map<Integer, Object> map) {
		List<AttackLog> returnAttackLogs = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : map.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				// The alarm map is fetched once before the loop from the AlarmThread singleton, so
				// every row of this call is matched against the same map.
				Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = AlarmThread.getInstance().getIpAlarmMap();
				while (rs.next()) {
					AttackLog attackLog = new AttackLog();
					attackLog.setDirection(rs.getInt("DIRECTION"));
					attackLog.setDeviceIp(rs.getString("DEVICE_IP"));
					attackLog.setDeviceType(rs.getInt("DEVICE_TYPE"));
					attackLog.setZoneId(rs.getLong("ZONE_ID"));
					attackLog.setZoneIp(rs.getString("ZONE_IP"));
					attackLog.setAbnormalTime(rs.getLong("START_TIME_ALERT"));

					long startTimeAttack = rs.getLong("START_TIME_ATTACK");
					// A start_time_attack of 0 or less falls back to START_TIME_ALERT. For
					// example, attack 0 with alert 1500 uses 1500 for both the attack time and its
					// display text.
					if (startTimeAttack <= 0) {
						startTimeAttack = rs.getLong("START_TIME_ALERT");
					}

					attackLog.setAttackTime(startTimeAttack);
					attackLog.setAttackStartTime(LogUtil.formateTime(startTimeAttack));
					attackLog.setStatus(String.valueOf(rs.getInt("ATTACK_STATUS")));
					attackLog.setAttackType(rs.getString("ATTACK_TYPE"));
					// The query's MAX_DROP values are stored first because setAttackLogFlowInfo
					// compares each matching alarm entry against them.
					attackLog.setIpAttackPeakPps(rs.getLong("MAX_DROP_PPS"));
					attackLog.setIpAttackPeakKbps(rs.getLong("MAX_DROP_KBPS"));
					String duration = String.valueOf(rs.getLong("DURATION"));
					attackLog.setDuration(duration);
					// The port text is shortened by queryDestinationPort, so it holds at most five
					// comma-joined ports or the dash placeholder.
					attackLog.setPort(queryDestinationPort(rs.getString("DESTINATION_PORT")));
					// Must follow the setters for device type, zone id, zone IP, direction and
					// device IP, since those fields are the match key and are unboxed or
					// dereferenced there.
					setAttackLogFlowInfo(attackLog, ipAlarmMap);
					returnAttackLogs.add(attackLog);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return returnAttackLogs;
	}

	/**
	 * Scans every alarm entry and keeps those whose device type, zone id, zone IP, direction and
	 * device IP all equal the log's. The six peak and connection fields are then rewritten from
	 * those matches.
	 */
	private void setAttackLogFlowInfo(AttackLog attackLog, Map<IpInfoKey, IpAlarmEntity> ipAlarmMap) {
		long ipInPeakPps = 0;
		long ipInPeakKbps = 0;
		long ipAttackPeakKbps = 0;
		long ipAttackPeakPps = 0;
		long tcpNewConnNum = 0;
		long tcpCurConnNum = 0;
		// A null or empty map skips the scan, so all six fields below are written as 0.
		if (null != ipAlarmMap && !ipAlarmMap.isEmpty()) {
			for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
				IpInfoKey ipInfoKey = entry.getKey();
				IpAlarmEntity ipAlarmEntity = entry.getValue();
				if (attackLog.getDeviceType().equals(ipInfoKey.getDeviceType())
						&& attackLog.getZoneId().longValue() == ipInfoKey.getZoneId()
						&& attackLog.getZoneIp().equals(ipInfoKey.getZoneIp())
						&& attackLog.getDirection().intValue() == ipInfoKey.getDirection()
						&& attackLog.getDeviceIp().equals(ipInfoKey.getDeviceIp())) {
					// Inbound peaks and connection counts keep a running maximum over the matches.
					// For example, matches with in-pps 40 and 90 leave 90.
					ipInPeakPps = ipInPeakPps >= ipAlarmEntity.getMaxInPps()?ipInPeakPps:ipAlarmEntity.getMaxInPps();
					ipInPeakKbps = ipInPeakKbps >= ipAlarmEntity.getMaxInKbps()?ipInPeakKbps:ipAlarmEntity.getMaxInKbps();
					// The drop peaks compare each match with the value read from the query, not
					// with the running result. So the value from the last matching entry, or the
					// query value if that is larger, is what remains.
					ipAttackPeakKbps = attackLog.getIpAttackPeakKbps() >= ipAlarmEntity.getMaxDropKbps()?attackLog.getIpAttackPeakKbps():ipAlarmEntity.getMaxDropKbps();
					ipAttackPeakPps = attackLog.getIpAttackPeakPps() >= ipAlarmEntity.getMaxDropPps()?attackLog.getIpAttackPeakPps():ipAlarmEntity.getMaxDropPps();
					tcpCurConnNum = tcpCurConnNum >= ipAlarmEntity.getCurrConn()?tcpCurConnNum:ipAlarmEntity.getCurrConn();
					tcpNewConnNum = tcpNewConnNum >= ipAlarmEntity.getNewConn()?tcpNewConnNum:ipAlarmEntity.getNewConn();
				}
			}
		}
		// All six fields are overwritten here. With no matching entry, they end as 0, including
		// the two drop peaks that the query had filled.
		attackLog.setIpInPeakPps(ipInPeakPps);
		attackLog.setIpInPeakKbps(ipInPeakKbps);
		attackLog.setIpAttackPeakKbps(ipAttackPeakKbps);
		attackLog.setIpAttackPeakPps(ipAttackPeakPps);
		attackLog.setTcpNewConnNum(tcpNewConnNum);
		attackLog.setTcpCurConnNum(tcpCurConnNum);
	}

	/** 攻击ip丢包峰值*/
	public List<AttackFlowPeakTopN> findIpAttackFlowPeakTopN(String sql, Map<Integer, Object> condition) {
		// Flat list of per-IP drop peaks, taken from DROP_FLOW_PEAK together with the attack's
		// start and end times.
		List<AttackFlowPeakTopN> ipAttacks = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackFlowPeakTopN ipAttackFlowPeakTopN= new AttackFlowPeakTopN();
					String zoneIp = rs.getString("ZONE_IP");
					Long zoneId = rs.getLong("ZONE_ID");
					String deviceIp = rs.getString("DEVICE_IP");
					Long startDate = rs.getLong("START_TIME");
					Long endData = rs.getLong("END_TIME");
					ipAttackFlowPeakTopN.setDisIp(zoneIp);;
					ipAttackFlowPeakTopN.setZoneId(zoneId);
					ipAttackFlowPeakTopN.setZoneIp(zoneIp);;
					ipAttackFlowPeakTopN.setDeviceIp(deviceIp);
					ipAttackFlowPeakTopN.setAttackFlowPeak(rs.getLong("DROP_FLOW_PEAK"));
					ipAttackFlowPeakTopN.setStartDate(startDate);
					ipAttackFlowPeakTopN.setEndData(endData);
					ipAttacks.add(ipAttackFlowPeakTopN);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return ipAttacks;
	}
	

	/** 防护对象丢包峰值*/
	public Map<String, List<AttackFlowPeakTopN>> findZoneAttackFlowPeakTopN(String sql, Map<Integer, Object> condition) {
		// Zone drop peaks from the DROP_PEAK column, grouped by DEVICE_IP in the same
		// first-create-then-append way.
		Map<String, List<AttackFlowPeakTopN>> zoneAttackFlowPeakMap = new HashMap<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackFlowPeakTopN zoneAttackFlowPeakTopN = new AttackFlowPeakTopN();
					Long zoneId = rs.getLong("ZONE_ID");
					String deviceIp = rs.getString("DEVICE_IP");
					zoneAttackFlowPeakTopN.setZoneId(zoneId);
					zoneAttackFlowPeakTopN.setDeviceIp(deviceIp);
					zoneAttackFlowPeakTopN.setAttackFlowPeak(rs.getLong("DROP_PEAK"));
					if(zoneAttackFlowPeakMap.containsKey(deviceIp)){
						zoneAttackFlowPeakMap.get(deviceIp).add(zoneAttackFlowPeakTopN);
					}else{
						List<AttackFlowPeakTopN> zoneAttackFlowPeakTopNs = new ArrayList<>();
						zoneAttackFlowPeakTopNs.add(zoneAttackFlowPeakTopN);
						zoneAttackFlowPeakMap.put(deviceIp, zoneAttackFlowPeakTopNs);
					}
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return zoneAttackFlowPeakMap;
	}

	/**
	 * Time series of drop pps and kbps with no attack type or name set. Each AttackTrend holds
	 * only the time and the two values.
	 */
	public List<AttackTrend> findAttackTypeAnalysis(String sql, Map<Integer, Object> condition) {
		List<AttackTrend> attackTrends = new ArrayList<AttackTrend>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackTrend attackTrend = new AttackTrend();
					long dateTime = rs.getLong("LOG_TIME");
					attackTrend.setDateTime(dateTime);
					attackTrend.setAttackTypePackagePps(rs.getLong("DROP_PPS"));
					attackTrend.setAttackTypePackageKbps(rs.getLong("DROP_KBPS"));
					attackTrends.add(attackTrend);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attackTrends;
	}

	/**
	 * One AttackExactLog per row holding the device IP, the two start times with "-" for 0, and
	 * the COUNT column as the attack count.
	 */
	public List<AttackExactLog> getAbnormalOrAttackCount(String sql, Map<Integer, Object> condition) {
		List<AttackExactLog> attacktLogs = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackExactLog attackLog = new AttackExactLog();
					attackLog.setDeviceIp(rs.getString("DEVICE_IP"));
					long startAlert = rs.getLong("start_time_alert");
					long startAttack = rs.getLong("start_time_attack");
					String disStartAlert = startAlert == 0L ? "-"
							:LogUtil.formateTime(startAlert);
					attackLog.setDisStartTimeAlert(disStartAlert);
					attackLog.setStartTimeAlert(startAlert);

					String disStartAttack = startAttack == 0L ? "-"
							: LogUtil.formateTime(startAttack);
					attackLog.setDisStartTimeAttack(disStartAttack);
					attackLog.setStartTimeAttack(startAttack);
					
					attackLog.setAttackCount(rs.getInt("COUNT"));
					attacktLogs.add(attackLog);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return attacktLogs;
	}

	/**
	 * Like findCur10AttackLog, but without the alarm map merge. Ports come from the PORTS column
	 * and the drop peaks from IP_MAX_DROP_KBPS and IP_MAX_DROP_PPS.
	 */
	public List<AttackLog> findIpAattackEvent(String sql, Map<Integer,Object> map) {
		List<AttackLog> returnAttackLogs = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : map.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					AttackLog attackLog = new AttackLog();
					attackLog.setDirection(rs.getInt("DIRECTION"));
					attackLog.setDeviceIp(rs.getString("DEVICE_IP"));
					attackLog.setDeviceType(rs.getInt("DEVICE_TYPE"));
					attackLog.setZoneId(rs.getLong("ZONE_ID"));
					attackLog.setZoneIp(rs.getString("ZONE_IP"));
					attackLog.setAbnormalTime(rs.getLong("START_TIME_ALERT"));
					
					long startTimeAttack = rs.getLong("START_TIME_ATTACK");
					// The same fallback as findCur10AttackLog: a missing attack start is replaced
					// by the alert start before formatting.
					if(startTimeAttack<=0) {
						startTimeAttack = rs.getLong("START_TIME_ALERT");
					}
					
					attackLog.setAttackTime(startTimeAttack);
					attackLog.setAttackStartTime(LogUtil.formateTime(startTimeAttack));
					attackLog.setStatus(String.valueOf(rs.getInt("ATTACK_STATUS")));
					attackLog.setAttackType(rs.getString("ATTACK_TYPE"));
					String duration = String.valueOf(rs.getLong("DURATION"));
					attackLog.setDuration(duration);
					attackLog.setPort(queryDestinationPort(rs.getString("PORTS")));
					attackLog.setIpAttackPeakKbps(rs.getLong("IP_MAX_DROP_KBPS"));
					attackLog.setIpAttackPeakPps(rs.getLong("IP_MAX_DROP_PPS"));
					returnAttackLogs.add(attackLog);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return returnAttackLogs;
	}

	/**
	 * Appends into the caller's list and returns that same list, so one list can collect the
	 * results of several queries. A null list throws NullPointerException on the first row.
	 */
	public List<DeviceAttackData> findDeviceAttackDropData(String sql, 
			Map<Integer, Object> condition, List<DeviceAttackData> deviceAttackDataList) {
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					DeviceAttackData deviceAttackData = new DeviceAttackData();
					deviceAttackData.setLogTime(rs.getLong("LOG_TIME"));
					deviceAttackData.setDeviceIp(rs.getString("DEVICE_IP"));
					// Average drop kbps is read from the column labelled EVERAGE_KBPS, spelled
					// exactly as in the SQL it pairs with.
					deviceAttackData.setAttackFlow(rs.getLong("EVERAGE_KBPS"));
					deviceAttackData.setMaxAttackFlow(rs.getLong("MAX_KBPS"));
					deviceAttackDataList.add(deviceAttackData);
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return deviceAttackDataList;
	}

	/**
	 * Returns the last row's "count" as a Long, or 0 when there is no connection, no row or a SQL
	 * failure.
	 */
	public Long findDeviceAttackCount(String sql, Map<Integer, Object> condition) {
		Long count = 0L;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				stmt = conn.prepareStatement(temSql.toString());
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				rs = stmt.executeQuery();
				while (rs.next()) {
					count = rs.getLong("count");
				}
			} catch (SQLException ex) {
				LOG.error("execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return count;
	}

	/**
	 * 根据查询分表名称
	 *
	 * @param tableName
	 *            表名
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @return
	 */
	public static List<String> queryTablePostfixList(String tableName, Long startTime, Long endTime) {
		// Chooses which table postfixes a time range must query. Each upgrade whose up time falls
		// after startTime adds its postfix if both the postfixed table and its registration exist.
		// The empty postfix is appended when the range reaches past the last upgrade. With no
		// upgrade records the result is just the empty postfix.
		List<String> tablePostfixList = new ArrayList<>();
		List<VersionUpgrade> versionUpgradeList = getVersionUpgradeList();
		// An empty upgrade list, which is also what a failed or connectionless read gives, leads
		// straight to the single empty postfix.
		if (versionUpgradeList.size() == 0) {
			tablePostfixList.add("");
			return tablePostfixList;
		}

		for (VersionUpgrade versionInfo : versionUpgradeList) {
			// Upgrades are visited in id order, and the early exit assumes up times rise with id.
			// With up times 100 and 200 and the range 50 to 150, both postfixes are checked, and
			// the loop returns at the second because 150 <= 200.
			if (startTime < versionInfo.getUpTime()) {
				// 对历史表进行检查
				if (checkTableExist(tableName + versionInfo.getTablePostfix())
						&& checkTablePostFixByTablename(tableName, versionInfo.getTablePostfix())) {
					tablePostfixList.add(versionInfo.getTablePostfix());
				}
				// Once the range ends at or before this upgrade, later upgrades and the empty
				// postfix are not needed, so the list is returned as built.
				if (endTime <= versionInfo.getUpTime()) {
					return tablePostfixList;
				}
			}
		}

		// 根据升级信息中最大时间和endTime关系判断是否需要查询原始表
		VersionUpgrade lastUpgrade = versionUpgradeList.get(versionUpgradeList.size() - 1);
		// For the range 150 to 250 with up times 100 and 200: the first upgrade is skipped, the
		// second postfix is checked, and 250 > 200 adds the empty postfix, giving two entries.
		if (startTime >= lastUpgrade.getUpTime() || endTime > lastUpgrade.getUpTime()) {
			tablePostfixList.add("");
		}

		return tablePostfixList;
	}

	/**
	 * 查询升级版本号
	 *
	 * @return
	 */
	public static List<VersionUpgrade> getVersionUpgradeList() {
		// Loads every row of ATIC_VERSION_UPGRADE_INFO ordered by id. It uses its own fixed SQL
		// without parameters and returns an empty list on a missing connection or failure.
		List<VersionUpgrade> versionUpgradeList = new ArrayList<>();
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				String sql = "select id, v_code, r_code, b_code, up_time, table_postfix from ATIC_VERSION_UPGRADE_INFO order by id asc ";
				StringBuffer temSql = new StringBuffer(sql);
				stmt = conn.prepareStatement(temSql.toString());
				rs = stmt.executeQuery();

				while (rs.next()) {
					VersionUpgrade versionUpgrade = new VersionUpgrade();
					versionUpgrade.setId(rs.getLong("id"));
					versionUpgrade.setvCode(rs.getLong("v_code"));
					versionUpgrade.setrCode(rs.getLong("r_code"));
					versionUpgrade.setbCode(rs.getLong("b_code"));
					versionUpgrade.setUpTime(rs.getLong("up_time"));
					versionUpgrade.setTablePostfix(rs.getString("table_postfix"));
					versionUpgradeList.add(versionUpgrade);
				}
			} catch (SQLException ex) {
				LOG.error("getVersionUpgradeList:execute sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return versionUpgradeList;
	}

	/**
	 * True only when atic_column_upgrade_info has a row for this table whose postfix equals the
	 * given postfix after trimming the argument. A missing connection or a failure gives false.
	 */
	private static boolean checkTablePostFixByTablename(String tableName, String tablePostFix) {
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean tablePostfixExist = false;
		if (conn != null) {
			try {
				String sql = "select table_postfix from atic_column_upgrade_info  where table_name = ? and table_postfix = ? group by table_postfix ";
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, tableName);
				stmt.setString(2, tablePostFix);
				rs = stmt.executeQuery();

				while (rs.next()) {
					// The returned column is compared to the trimmed argument, so a stored value
					// with surrounding spaces does not match.
					if (tablePostFix.trim().equals(rs.getString("table_postfix"))) {
						tablePostfixExist = true;
					}
				}
			} catch (SQLException ex) {
				LOG.error("queryTablePostfixList sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return tablePostfixExist;
	}

	/**
	 * Counts the information_schema.columns rows matching the table and column names. A count
	 * above 0 means the column exists; a missing connection or failure gives false.
	 */
	public static boolean checkColumnExist(String columnName, String tableName) {
		boolean columnExist = false;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		if (conn != null) {
			try {
				String sql = "select count(0) as count from information_schema.columns  where table_name = ? and column_name = ? ";
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, tableName);
				stmt.setString(2, columnName);
				rs = stmt.executeQuery();

				while (rs.next()) {
					if (rs.getInt("count") > 0) {
						columnExist = true;
					}
				}
			} catch (SQLException ex) {
				LOG.error("checkColumnExist sql fail");
			} finally {
				freeDbResource(conn, stmt, rs);
			}
		}
		return columnExist;
	}

	/**
	 * 检查表是否存在
	 *
	 * @param tableName
	 * @return
	 */
	public static boolean checkTableExist(String tableName) {
		// Counts information_schema.TABLES rows with this name. Any count above 0 means the table
		// exists, and a missing connection or failure gives false.
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean tableExist = false;
		if (conn != null) {
			try {
				String sql = "SELECT count(*) as COUNT FROM information_schema.TABLES where table_name = ?";
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, tableName);
				rs = stmt.executeQuery();

				while (rs.next()) {
					if (rs.getLong("COUNT") > 0) {
						tableExist = true;
					}
				}
			} catch (SQLException ex) {
				LOG.error("getForwardDBHoldTime sql fail");
			} finally {
				// Releases through CommonUtil.free instead of freeDbResource; both receive the
				// same connection, statement and result set.
				CommonUtil.free(conn, stmt, rs);
			}
		}
		return tableExist;
	}
}
