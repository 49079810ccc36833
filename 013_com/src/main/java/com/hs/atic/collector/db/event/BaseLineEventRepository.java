/*
 * Saves baseline traffic events with JDBC batches into two tables: a main table with one row per
 * device key, and a detail table whose rows also carry a log time and an alert flag. createObjects
 * and updateObjects send a whole list to one table, chosen by the hour flag of its first event.
 * Each batch method opens a connection, binds one row per event, runs a single batch and frees the
 * connection and statement in finally. All four share setProtocolFlow, which binds the 22 traffic
 * metrics in the column order common to every SQL string below.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.condition.BaseLineConditionField;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.entity.event.BaseLineEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class BaseLineEventRepository extends
		RepositoryAdaptor<BaseLineEvent> {
	
	private static final String MAIN_TABLE_NAME = "ATIC_BASELINE_DATA";
	
	/**
	 * Day count for detail retention; deleteDeailObject multiplies it by 24*60*60 to get a window
	 * in seconds.
	 */
	private static final long YEAR = 365l;
	
	private static final String DETAIL_TABLE_NAME = "ATIC_BASELINE_DETAIL";
	
	/**
	 * 29 placeholders: six key columns, CPU_SIZE, then the 22 metrics in setProtocolFlow order, so
	 * the column list and that method must change together.
	 */
	private static final String INSERT_MAIN_SQL = "INSERT INTO "+ MAIN_TABLE_NAME + 
				"(PKID,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,"
				+"CPU_SIZE,SYN_PPS,SYNACK_PPS,ACK_PPS,FINRST_PPS,"
				+"TCPFRAG_PPS,ICMP_PPS,OTHER_KBPS,TCP_INCREASE_CON,TCP_CUR_CON,"
				+"UDP_KBPS,UDPFRAG_KBPS,HTTP_PPS,HTTP_GET_PPS,HTTPS_PPS,"
				+"DNS_REQUSET_PPS,DNS_REPLY_PPS,SIP_INVITE_PPS,TCP_SRC_INCREASE_CON,TCP_SRC_CUR_CON,"
				+"TCP_RATIO,TCP_L500_RATIO,SYN_PKT_NUM) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * The SET order (CPU_SIZE, then the 22 metrics) and the WHERE key order must match the binding
	 * sequence in updateMainObjects.
	 */
	private static final String UPDATE_MAIN_SQL = "UPDATE "+ MAIN_TABLE_NAME + 
			" SET " + "CPU_SIZE = ?,SYN_PPS = ?,SYNACK_PPS = ?,ACK_PPS = ?,FINRST_PPS = ?,"
			+"TCPFRAG_PPS = ?,ICMP_PPS = ?,OTHER_KBPS = ?,TCP_INCREASE_CON = ?,TCP_CUR_CON = ?,"
			+"UDP_KBPS = ?,UDPFRAG_KBPS = ?,HTTP_PPS = ?,HTTP_GET_PPS = ? ,HTTPS_PPS = ?,"
			+"DNS_REQUSET_PPS = ?,DNS_REPLY_PPS = ?,SIP_INVITE_PPS = ?,TCP_SRC_INCREASE_CON = ?,TCP_SRC_CUR_CON = ?,"
			+"TCP_RATIO = ?,TCP_L500_RATIO = ?,SYN_PKT_NUM = ? WHERE PKID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION = ? AND ZONE_ID = ? AND BIZ_ID = ?";
	
	/**
	 * 30 placeholders: PKID, LOG_TIME, five key columns, the 22 metrics, then IS_ALERT last.
	 */
	private static final String INSERT_DETAIL_SQL = "INSERT INTO "+ DETAIL_TABLE_NAME + 
			"(PKID,LOG_TIME,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,"
			+"SYN_PPS,SYNACK_PPS,ACK_PPS,FINRST_PPS,"
			+"TCPFRAG_PPS,ICMP_PPS,OTHER_KBPS,TCP_INCREASE_CON,TCP_CUR_CON,"
			+"UDP_KBPS,UDPFRAG_KBPS,HTTP_PPS,HTTP_GET_PPS,HTTPS_PPS,"
			+"DNS_REQUSET_PPS,DNS_REPLY_PPS,SIP_INVITE_PPS,TCP_SRC_INCREASE_CON,TCP_SRC_CUR_CON,"
			+"TCP_RATIO,TCP_L500_RATIO,SYN_PKT_NUM,IS_ALERT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * The 22 metrics and IS_ALERT come first and the seven key columns after them, LOG_TIME
	 * second, which is the order updateDetailObjects binds.
	 */
	private static final String UPDATE_DETAIL_SQL = "UPDATE "+ DETAIL_TABLE_NAME + 
			" SET " + 
			"SYN_PPS = ?,SYNACK_PPS = ?,ACK_PPS = ?,FINRST_PPS = ?,"
			+"TCPFRAG_PPS = ?,ICMP_PPS = ?,OTHER_KBPS = ?,TCP_INCREASE_CON = ?,TCP_CUR_CON = ?,"
			+"UDP_KBPS = ?,UDPFRAG_KBPS = ?,HTTP_PPS = ?,HTTP_GET_PPS = ? ,HTTPS_PPS = ?,"
			+"DNS_REQUSET_PPS = ?,DNS_REPLY_PPS = ?,SIP_INVITE_PPS = ?,TCP_SRC_INCREASE_CON = ?,TCP_SRC_CUR_CON = ?,"
			+"TCP_RATIO = ?,TCP_L500_RATIO = ?,SYN_PKT_NUM = ?,IS_ALERT = ? WHERE PKID = ? AND LOG_TIME = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION  = ? AND ZONE_ID  = ? AND BIZ_ID = ? ";
	
	@Override
	public void deleteObject(Condition condition) {
		// A null condition deletes nothing, so a missing filter can never clear the main table.
		if(condition != null) {
			deleteObjectByJdbc(condition, MAIN_TABLE_NAME);
		}
	}	

	@Override
	public void deleteDeailObject() {
		Long currentTimeMillis = System.currentTimeMillis();
		// Despite the name, 365*24*60*60 is 31,536,000 seconds, which fits LOG_TIME being stored
		// in seconds.
		Long yearTimeMillis = YEAR*24*60*60l;
		ConditionClause idCondition = new ConditionClause();
		idCondition.setField(new BaseLineConditionField("logTime"));
		//删除明细表中一年前的记录：
		ConditionSeparator separator = ConditionSeparatorFactory.getInstance().lessThan();
		idCondition.setSeparator(separator);
		// Cutoff in seconds: at 1,700,000,000,000 ms now this gives 1,700,000,000 - 31,536,000 =
		// 1,668,464,000, and rows with logTime below that are deleted.
		idCondition.setValue(currentTimeMillis/1000-yearTimeMillis);
		// The cutoff is set as the clause value and also added to its value list, so either of
		// them carries the same number.
		idCondition.addValueList(idCondition.getValue());
		ConditionClause conditionCla = idCondition;
		deleteObjectByJdbc(conditionCla,DETAIL_TABLE_NAME);
	}
	
	@Override
	public void createObjects(List<BaseLineEvent> objs) {
		if (!objs.isEmpty()) {
			// Only the first event's flag is checked, so a mixed list goes entirely to one table;
			// an empty list does nothing.
			if (objs.get(0).isIsHourEvent()) {
				createDetailObjects(objs);
			}else {
				createMainObjects(objs);
			}
		}
	}
	
	@Override
	public void updateObjects(List<BaseLineEvent> objs) {
		if (!objs.isEmpty()) {
			if (objs.get(0).isIsHourEvent()) {
				updateDetailObjects(objs);
			}else {
				updateMainObjects(objs);
			}
		}
	}
	
	protected void createMainObjects(List<BaseLineEvent> objs) {

		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = getConnection();
			ps = con.prepareStatement(INSERT_MAIN_SQL);
			int paramIndex = 0;
			for (BaseLineEvent e : objs) {
				paramIndex = 1;
				ps.setLong(paramIndex++, e.getBaseLinePkid());
				ps.setString(paramIndex++, e.getDeviceIp());
				ps.setLong(paramIndex++, e.getDirection());
				ps.setLong(paramIndex++, e.getDeviceType());
				ps.setLong(paramIndex++, e.getZoneId());
				ps.setLong(paramIndex++, e.getBizId());
				// CPU_SIZE is always written as 0 here, not taken from the event.
				ps.setLong(paramIndex++, 0l);
				// The returned index is not needed because no column follows the metrics in the
				// main insert.
				setProtocolFlow(e, ps, paramIndex);
				ps.addBatch();
			}
			// Events are marked saved only after the whole batch ran; on SQLException none are
			// marked.
			ps.executeBatch();
			for (BaseLineEvent e : objs) {
				e.setSaved(true);
			}
		} catch (SQLException e) {
			// The error is logged without its cause and not rethrown, so callers see no failure
			// and the events stay unsaved.
			LOGGER.error("createObjects error!!");
		} finally {
			freeDbResource(con, ps);
		}
	}
	
	protected void createDetailObjects(List<BaseLineEvent> objs) {

		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = DBConnPool.getConnection();
			ps = con.prepareStatement(INSERT_DETAIL_SQL);
			int paramIndex = 0;
			for (BaseLineEvent e : objs) {
				paramIndex = 1;
				ps.setLong(paramIndex++, e.getBaseLinePkid());
				// Log time is converted from milliseconds to seconds, the same unit
				// deleteDeailObject compares against.
				ps.setLong(paramIndex++, e.getLogTime()/1000);
				ps.setString(paramIndex++, e.getDeviceIp());
				ps.setLong(paramIndex++, e.getDirection());
				ps.setLong(paramIndex++, e.getDeviceType());
				ps.setLong(paramIndex++, e.getZoneId());
				ps.setLong(paramIndex++, e.getBizId());
				// Starting at 8, the 22 metrics fill indexes 8 to 29 and 30 comes back for
				// IS_ALERT.
				paramIndex = setProtocolFlow(e, ps, paramIndex);
				ps.setBoolean(paramIndex++, e.isAlert());
				ps.addBatch();
			}
			ps.executeBatch();
			for (BaseLineEvent e : objs) {
				e.setSaved(true);
			}
		} catch (SQLException e) {
			LOGGER.error("createObjects error!!");
		} finally {
			freeDbResource(con, ps);
		}
	}


	/**
	 * Binds the 22 metrics from paramIndex onward and returns the next free index, so callers can
	 * keep binding after them.
	 */
	private int setProtocolFlow(BaseLineEvent e, PreparedStatement ps,
			int paramIndex) throws SQLException {
		ps.setLong(paramIndex++, e.getSynPps());
		ps.setLong(paramIndex++, e.getSynAckPps());
		ps.setLong(paramIndex++, e.getAckPps());
		ps.setLong(paramIndex++, e.getFinstPps());
		ps.setLong(paramIndex++, e.getTcpFragPps());
		ps.setLong(paramIndex++, e.getIcmpPps());
		ps.setLong(paramIndex++, e.getOtherKbps());
		ps.setLong(paramIndex++, e.getTcpIncreaseCon());
		ps.setLong(paramIndex++, e.getTcpCurCon());
		ps.setLong(paramIndex++, e.getUdpKbps());
		ps.setLong(paramIndex++, e.getUdpFragKbps());
		ps.setLong(paramIndex++, e.getHttpPps());
		ps.setLong(paramIndex++, e.getHttpGetPps());
		ps.setLong(paramIndex++, e.getHttpsPps());
		ps.setLong(paramIndex++, e.getDnsRequestPps());
		ps.setLong(paramIndex++, e.getDnsReplyPps());
		ps.setLong(paramIndex++, e.getSipInvitePps());
		ps.setLong(paramIndex++, e.getTcpSrcIncreaseCon());
		ps.setLong(paramIndex++, e.getTcpSrcCurCon());
		ps.setLong(paramIndex++, e.getTcpRatio());
		ps.setLong(paramIndex++, e.getTcpL500Ratio());
		ps.setLong(paramIndex++, e.getSynPktNum());
		return paramIndex;
	}
	
	protected void updateMainObjects(List<BaseLineEvent> objs) {

		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = DBConnPool.getConnection();
			ps = con.prepareStatement(UPDATE_MAIN_SQL);
			int paramIndex = 0;
			for (BaseLineEvent e : objs) {
				paramIndex = 1;
				// CPU_SIZE is reset to 0 on every update, the same as on insert.
				ps.setLong(paramIndex++, 0l);
				paramIndex = setProtocolFlow(e, ps, paramIndex);
				// The metrics took indexes 2 to 23, so the WHERE keys start at 24, in the SQL
				// order PKID, type, IP, direction, zone, biz.
				ps.setLong(paramIndex++, e.getBaseLinePkid());
				ps.setLong(paramIndex++, e.getDeviceType());
				ps.setString(paramIndex++, e.getDeviceIp());
				ps.setLong(paramIndex++, e.getDirection());
				ps.setLong(paramIndex++, e.getZoneId());
				ps.setLong(paramIndex++, e.getBizId());
				ps.addBatch();
			}
			// Unlike the insert paths, updates do not mark events saved.
			ps.executeBatch();
		} catch (SQLException e) {
			LOGGER.error("updateMainObjects error!!", e);
			// Update failures are rethrown unchecked, so the caller's flow stops, while insert
			// failures are only logged.
			throw new RuntimeException(e);
		} finally {
			freeDbResource(con, ps);
		}
	}
	
	protected void updateDetailObjects(List<BaseLineEvent> objs) {

		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = DBConnPool.getConnection();
			ps = con.prepareStatement(UPDATE_DETAIL_SQL);
			int paramIndex = 0;
			for (BaseLineEvent e : objs) {
				paramIndex = 1;
				// With no column before the metrics, they take indexes 1 to 22 and IS_ALERT goes
				// to 23.
				paramIndex = setProtocolFlow(e, ps, paramIndex);
				ps.setBoolean(paramIndex++, e.isAlert());
				ps.setLong(paramIndex++, e.getBaseLinePkid());
				// The seconds value must equal what createDetailObjects stored, or the WHERE
				// clause matches no row.
				ps.setLong(paramIndex++, e.getLogTime()/1000);
				ps.setLong(paramIndex++, e.getDeviceType());
				ps.setString(paramIndex++, e.getDeviceIp());
				ps.setLong(paramIndex++, e.getDirection());
				ps.setLong(paramIndex++, e.getZoneId());
				ps.setLong(paramIndex++, e.getBizId());
				ps.addBatch();
			}
			ps.executeBatch();
		} catch (SQLException e) {
			LOGGER.error("updateDetailObjects error!!", e);
			throw new RuntimeException(e);
		} finally {
			freeDbResource(con, ps);
		}
	}
}
