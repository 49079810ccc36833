/*
 * Stores exception events over JDBC in two tables and reads them back. The full log table gets a
 * row for every created event. The attack-only table gets rows only for events not flagged normal.
 * Creation binds each event into two insert batches keyed by its PKID. Updates split events by
 * isAttack: attack events are rewritten with INTERACTIVE forced to 2, and for the other events,
 * attack-table rows whose state is 0 are deleted. Events hold times in milliseconds and the tables
 * hold whole seconds. The public queries reduce INTERACTIVE or ATTACK_STATUS values of the
 * attack-only table to a small integer code or a boolean.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Repository adaptor for ExceptionEvent. Every method takes its own connection from the inherited
 * getConnection and hands it back through the inherited freeDbResource.
 */
public class ExceptionRepository extends RepositoryAdaptor<ExceptionEvent> {


	public static final int NORMAL = 0;

	/**
	 * Every SQLException in this class ends up here as a one-line error message. No method
	 * rethrows it, and the exception object itself is not logged.
	 */
	private static final Logger LOGGER = LogManager.getInstance().getDBLog();

	/**
	 * Every created event gets a row in this full table, and retrieveExceptionEvents reads only
	 * from it. createExceptionEvent writes this table name and the attack-only table name as
	 * literals, so renaming a table means editing both places.
	 */
	private static final String TABLE = "ATIC_IP_ATTACK_EXACT_LOG";

	/**
	 * The attack-only table gets rows only for events not flagged normal. It loses rows whose
	 * state drops to 0 during updates, and it is the only table the defend-state and attack-status
	 * queries read.
	 */
	private static final String ONLY_ATTACK_TABLE = "ATIC_ATTACK_LOG";

	// 插入全量表字段
	private static final String INSERATIC_ROW_INFO = "(PKID,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_TYPE,PROTOCOL,PORT,ATTACK_STATUS,DROP_KBITS,DROP_PACKETS,SRC_IP,SRC_IP_FLOW,INTERACTIVE,CURRENT_VALUE,LIMIT_VALUE,PPS_OR_KBPS,MAX_DROP_PPS,MAX_DROP_KBPS"
			+ ",CURRENT_VALUE_1,LIMIT_VALUE_1,PPS_OR_KBPS_1,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,PORTS)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	// 插入仅攻击表的字段
	private static final String INSERATIC_ONLY_ATTACK_ROW_INFO = "(PKID,DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_TYPE,PROTOCOL,PORT,ATTACK_STATUS,DROP_KBITS,DROP_PACKETS,SRC_IP,SRC_IP_FLOW,INTERACTIVE,CURRENT_VALUE,LIMIT_VALUE,MAX_DROP_PPS,"
			+ "MAX_DROP_KBPS,PPS_OR_KBPS,CURRENT_VALUE_1,LIMIT_VALUE_1,PPS_OR_KBPS_1,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN,PORTS)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	//更新全量表字段
	private static final String UPDATE_ROW_INFO = "START_TIME_ATTACK= ?,END_TIME= ?,DURATION=?,ATTACK_STATUS=?,"
			+ "DROP_KBITS = ?,DROP_PACKETS=?,SRC_IP=?,SRC_IP_FLOW=?,CURRENT_VALUE=?,LIMIT_VALUE=?,PPS_OR_KBPS= ?,MAX_DROP_PPS = ? "
			+ ",MAX_DROP_KBPS = ?,CURRENT_VALUE_1 = ? ,LIMIT_VALUE_1 = ? , PPS_OR_KBPS_1 = ?, "
			+ "IP_MAX_DROP_PPS=?,IP_MAX_DROP_KBPS=?,IP_MAX_IN_PPS=?,IP_MAX_IN_KBPS=?,IP_TCP_NEW_CONN=?,IP_TCP_CONCUR_CONN=?,PORTS=? where PKID = ?";

	//更新仅攻击表字段
	private static final String UPDATE_ONLY_ATTACK_ROW_INFO = "START_TIME_ATTACK= ?,END_TIME= ?,DURATION=?,ATTACK_STATUS=?,"
			+ "DROP_KBITS = ?,DROP_PACKETS=?,SRC_IP=?,SRC_IP_FLOW=?,CURRENT_VALUE=?,LIMIT_VALUE=?,"
			+ "PPS_OR_KBPS= ?,MAX_DROP_PPS = ? "
			+ ",MAX_DROP_KBPS = ?,CURRENT_VALUE_1 = ? ,LIMIT_VALUE_1 = ? , PPS_OR_KBPS_1 = ?, "
			+ "IP_MAX_DROP_PPS=?,IP_MAX_DROP_KBPS=?,IP_MAX_IN_PPS=?,IP_MAX_IN_KBPS=?,IP_TCP_NEW_CONN=?,IP_TCP_CONCUR_CONN=?,PORTS=? where PKID = ?";

	//更新全量表字段 有防御状态
	private static final String UPDATE_ROW_INFO_WITH_DEFEND = "START_TIME_ATTACK= ?,END_TIME= ?,DURATION=?,ATTACK_STATUS=?,"
			+ "DROP_KBITS = ?,DROP_PACKETS=?,SRC_IP=?,SRC_IP_FLOW=?,INTERACTIVE=?,CURRENT_VALUE=?,LIMIT_VALUE=? "
			+ ",PPS_OR_KBPS= ?,MAX_DROP_PPS = ? "
			+ ",MAX_DROP_KBPS = ?,CURRENT_VALUE_1 = ? ,LIMIT_VALUE_1 = ? , PPS_OR_KBPS_1 = ?, "
			+ "IP_MAX_DROP_PPS=?,IP_MAX_DROP_KBPS=?,IP_MAX_IN_PPS=?,IP_MAX_IN_KBPS=?,IP_TCP_NEW_CONN=?,IP_TCP_CONCUR_CONN=?,PORTS=? where PKID = ?";

	//更新仅攻击表字段 有防御状态
	private static final String UPDATE_ONLY_ATTACK_ROW_INFO_WITH_DEFEND = "START_TIME_ATTACK= ?,END_TIME= ?,DURATION=?,ATTACK_STATUS=?,"
			+ "DROP_KBITS = ?,DROP_PACKETS=?,SRC_IP=?,SRC_IP_FLOW=?,INTERACTIVE=?,CURRENT_VALUE=?,LIMIT_VALUE=? "
			+ ",PPS_OR_KBPS= ?,MAX_DROP_PPS = ? ,MAX_DROP_KBPS = ?,CURRENT_VALUE_1 = ? ,LIMIT_VALUE_1 = ? , PPS_OR_KBPS_1 = ? ,"
			+ "IP_MAX_DROP_PPS=?,IP_MAX_DROP_KBPS=?,IP_MAX_IN_PPS=?,IP_MAX_IN_KBPS=?,IP_TCP_NEW_CONN=?,IP_TCP_CONCUR_CONN=?,PORTS=? where PKID = ?";

	/**
	 * Skips an empty list, so no connection is opened. objs must not be null, because isEmpty is
	 * called on it directly.
	 */
	@Override
	public void createObjects(List<ExceptionEvent> objs) {
		if(!objs.isEmpty()){
			createExceptionEvent(objs);
		}
	}



	/**
	 * Returns the events from the full table that match condition, via retreiveExceptionEvents. A
	 * database error produces an empty list, not an exception.
	 */
	@Override
	public List<ExceptionEvent> queryObject(Condition condition) {
		// The calendar is moved back one year but is never read afterwards. The shared condition
		// is queried once.
		Calendar calendar = Calendar.getInstance();
		int yearNum = calendar.get(Calendar.YEAR);
		calendar.set(Calendar.YEAR, yearNum - 1);
		List<ExceptionEvent> result = new ArrayList<ExceptionEvent>();

		result.addAll(retreiveExceptionEvents(condition));
		
		
		// Logs the whole result list at info level, which calls toString on every event.
		LOGGER.info("after query result is :"+result);
		return result;

	}

	/**
	 * Like createObjects, an empty list opens no connection and a null list fails on isEmpty.
	 */
	@Override
	public void updateObjects(List<ExceptionEvent> objs) {
		if(!objs.isEmpty()){
			updateExceptionEvents(objs);
		}
	}
	
	/**
	 * Fills two insert batches on one connection: a full-table row for every event and an
	 * attack-only row for each event that is not normal, then executes both. Each statement has 35
	 * placeholders. PKID takes slot 1 and is bound last, so the other columns must be bound in
	 * exactly the order of their column list.
	 */
	private void createExceptionEvent(List<ExceptionEvent> events)
	{
		PreparedStatement insert = null;
		PreparedStatement attackSt = null;
		Connection con = null;
		try {
			con = getConnection();
			insert = con.prepareStatement("insert into ATIC_IP_ATTACK_EXACT_LOG"+INSERATIC_ROW_INFO);
			attackSt = con.prepareStatement("insert into ATIC_ATTACK_LOG"+INSERATIC_ONLY_ATTACK_ROW_INFO);
			
			for (ExceptionEvent each : events) {
				// Both indexes start at 2 because slot 1 is reserved for PKID, which is set after
				// all other values of the event.
				int insertIndex = 2;
				int attackIndex = 2;
				// END_TIME is the later of the alert end and attack end times, converted from
				// milliseconds to whole seconds. For example, alert end 9000 and attack end 12500
				// give 12500, which is stored as 12.
				long endTime = (each.getAlertEndTime() > each.getAttackEndTime()) ? each
						.getAlertEndTime() : each.getAttackEndTime();
				endTime = endTime / 1000;
				String ipAttackors = "";
				String srcAttackorFow = "";
				// For device type name NFA, the source IPs and their flow data come back as a list
				// of strings. They are used only when exactly two strings are returned; otherwise
				// both columns stay empty. Other device types get only the IP string, and their
				// flow column is empty.
				if ("NFA".equals(each.getIdentifier().getDeviceTypeName())) {
					List<String> attackSrcIpAndFlowString = CommonUtil
							.getAttackSrcIpAndFlowString(each.getAttackers(),
									each.getAttackerFlowData());
					if (2 == attackSrcIpAndFlowString.size()) {
						ipAttackors = attackSrcIpAndFlowString.get(0);
						srcAttackorFow = attackSrcIpAndFlowString.get(1);
					}
				} else {
					ipAttackors = CommonUtil.getIpString(
							each.getAttackers(), 5000);
				}

				insert.setString(insertIndex++, each.getDeviceIp());
				insert.setInt(insertIndex++, each.getDirection());
				insert.setLong(insertIndex++, each.getDeviceType());
				insert.setLong(insertIndex++, each.getZoneId());
				insert.setLong(insertIndex++, each.getBizId());
				insert.setString(insertIndex++, each.getZoneIp());
				// Start times are stored in seconds. Integer division drops the milliseconds, so
				// 12345 ms is stored as 12.
				insert.setLong(insertIndex++, each.getAlertStartTime() / 1000);
				insert.setLong(insertIndex++, each.getAttackStartTime() / 1000);
				insert.setLong(insertIndex++, endTime);
				insert.setLong(insertIndex++, each.getDuration());
				insert.setLong(insertIndex++, each.getAttackType().getTypeValue());
				int insetProtocol = each.getAttackType().getProtocol();
				// An attack type whose protocol is 0 stores its filter protocol instead.
				if(insetProtocol == 0){
					insetProtocol = each.getAttackType().getFilterProtocol();
				}
				insert.setLong(insertIndex++, insetProtocol);
				insert.setLong(insertIndex++, each.getAttackType().getPort());
				// The state is narrowed to a byte, so only values from -128 to 127 are stored
				// unchanged.
				insert.setByte(insertIndex++, (byte)each.getCurrentState());
				insert.setLong(insertIndex++, each.getDropKbits());
				insert.setLong(insertIndex++, each.getDropPkgs());
				insert.setString(insertIndex++, ipAttackors);
				insert.setString(insertIndex++, srcAttackorFow);
				
				// The attack-only statement gets the same values at the same positions up to
				// LIMIT_VALUE, because both column lists agree up to that column.
				attackSt.setString(attackIndex++, each.getDeviceIp());
				attackSt.setInt(attackIndex++, each.getDirection());
				attackSt.setLong(attackIndex++, each.getDeviceType());
				attackSt.setLong(attackIndex++, each.getZoneId());
				attackSt.setLong(attackIndex++, each.getBizId());
				attackSt.setString(attackIndex++, each.getZoneIp());
				attackSt.setLong(attackIndex++, each.getAlertStartTime() / 1000);
				attackSt.setLong(attackIndex++, each.getAttackStartTime() / 1000);
				attackSt.setLong(attackIndex++, endTime);
				attackSt.setLong(attackIndex++, each.getDuration());
				attackSt.setLong(attackIndex++, each.getAttackType().getTypeValue());
				int attackProtocol = each.getAttackType().getProtocol();
				if(attackProtocol == 0){
					attackProtocol = each.getAttackType().getFilterProtocol();
				}
				attackSt.setLong(attackIndex++, attackProtocol);
				attackSt.setLong(attackIndex++, each.getAttackType().getPort());
				attackSt.setByte(attackIndex++, (byte)each.getCurrentState());
				attackSt.setLong(attackIndex++, each.getDropKbits());
				attackSt.setLong(attackIndex++, each.getDropPkgs());
				attackSt.setString(attackIndex++, ipAttackors);
				attackSt.setString(attackIndex++, srcAttackorFow);
				
				// INTERACTIVE is 2 for events flagged as attacks and 0 otherwise, in both tables.
				// updateBatchDefends later writes the same 2.
				if (each.isAttack()) {
					insert.setLong(insertIndex++, 2);
					attackSt.setLong(attackIndex++, 2);
				}else {
					insert.setLong(insertIndex++, 0);
					attackSt.setLong(attackIndex++, 0);
				}
				/*全量表插入字段*/
				insert.setLong(insertIndex++, each.getRealValue());
				insert.setLong(insertIndex++, each.getNormalValue());
				// In the full table, PPS_OR_KBPS sits between LIMIT_VALUE and MAX_DROP_PPS,
				// matching INSERATIC_ROW_INFO.
				insert.setInt(insertIndex++, each.getPpsOrKbps());
				insert.setLong(insertIndex++, each.getAttackPeakPpsOrQps());
				insert.setLong(insertIndex++, each.getAttackPeakKbps());
				
				insert.setLong(insertIndex++, each.getRealValue1());
				insert.setLong(insertIndex++, each.getNormalValue1());
				insert.setInt(insertIndex++, each.getPpsOrKbps1());

				insert.setLong(insertIndex++, each.getIpAttackPeakPps());
				insert.setLong(insertIndex++, each.getIpAttackPeakKbps());
				insert.setLong(insertIndex++, each.getIpInPeakPps());
				insert.setLong(insertIndex++, each.getIpInPeakKbps());
				insert.setLong(insertIndex++, each.getTcpNewConnNum());
				insert.setLong(insertIndex++, each.getTcpCurConnNum());
				insert.setString(insertIndex++,
				CommonUtil.tansPortsSet2String(each.getPorts()));
				/*仅攻击表插入字段*/
				attackSt.setLong(attackIndex++, each.getRealValue());
				attackSt.setLong(attackIndex++, each.getNormalValue());
				// Here the two peak values come before PPS_OR_KBPS, unlike the full-table insert,
				// because INSERATIC_ONLY_ATTACK_ROW_INFO lists MAX_DROP_PPS and MAX_DROP_KBPS
				// ahead of PPS_OR_KBPS. Each statement's bind order must follow its own column
				// list.
				attackSt.setLong(attackIndex++, each.getAttackPeakPpsOrQps());
				attackSt.setLong(attackIndex++, each.getAttackPeakKbps());
				attackSt.setInt(attackIndex++, each.getPpsOrKbps());				
				attackSt.setLong(attackIndex++, each.getRealValue1());
				attackSt.setLong(attackIndex++, each.getNormalValue1());
				attackSt.setInt(attackIndex++, each.getPpsOrKbps1());

				attackSt.setLong(attackIndex++, each.getIpAttackPeakPps());
				attackSt.setLong(attackIndex++, each.getIpAttackPeakKbps());
				attackSt.setLong(attackIndex++, each.getIpInPeakPps());
				attackSt.setLong(attackIndex++, each.getIpInPeakKbps());
				attackSt.setLong(attackIndex++, each.getTcpNewConnNum());
				attackSt.setLong(attackIndex++, each.getTcpCurConnNum());				
				attackSt.setString(attackIndex++,
				CommonUtil.tansPortsSet2String(each.getPorts()));
				/**PKID*/
				attackSt.setLong(1, each.getAbnormalPkId());
				insert.setLong(1, each.getAbnormalPkId());
				// Normal events get only a full-table row, while every event goes into the
				// full-table batch. The attack-only table can therefore hold fewer PKIDs than the
				// full table, and later attack-table updates for those PKIDs match no row.
				if(!each.isNormal()) {
					attackSt.addBatch();
				}
				insert.addBatch();
			}
			// The full-table batch runs first. If it throws, the attack-only batch is never
			// executed.
			insert.executeBatch();
			attackSt.executeBatch();
			for (ExceptionEvent each : events) {
				each.setHasInserted(true);
			}
		} catch (SQLException e) {
			// Every event is marked inserted on this path as well, so the hasInserted flag alone
			// does not show whether the rows reached the database.
			LOGGER.error("create originalExceptionEvents to DB error");
			for (ExceptionEvent each : events) {
				each.setHasInserted(true);
			}
			return;
		} finally {
			// The connection is released once, together with the first statement. The second
			// statement is freed with a null connection.
			freeDbResource(con, insert);
			freeDbResource(null, attackSt);
		}
	}

	/**
	 * Always reads with isFromCleanDevice set to true and copies the returned rows into a new
	 * list.
	 */
	private Collection<ExceptionEvent> retreiveExceptionEvents(Condition condition) {
		Collection<ExceptionEvent> result = new ArrayList<ExceptionEvent>();
		boolean isFromCleanDevice = true;
		result.addAll(retrieveExceptionEvents(isFromCleanDevice, condition));
		return result;
	}



	/**
	 * This method reads TABLE with the given condition. The device type set on the rebuilt
	 * identifier is the stored DEVICE_TYPE of the row; isFromCleanDevice does not change it.
	 */
	private Collection<ExceptionEvent> retrieveExceptionEvents(boolean isFromCleanDevice, Condition condition) {
		PreparedStatement query = null;
		Connection con = null;
		ResultSet result = null;
		List<ExceptionEvent> list = new ArrayList<ExceptionEvent>();

		// condition.toSql() is concatenated into the statement text as the WHERE clause. Its
		// placeholders are filled only when condition is a ConditionClause, whose value list is
		// bound in order starting at index 1.
		String sql = "select * from " + TABLE + " where " + condition.toSql();
		try {
			con = getConnection();
			query = con.prepareStatement(sql);

			if (condition instanceof ConditionClause) {
				ConditionClause conditionClause = (ConditionClause) condition;
				List<Object> conList = conditionClause.getValueList();
				for (int i = 0; i < conList.size(); i++) {
					query.setObject(i + 1, conList.get(i));
				}

			}
			result = query.executeQuery();

			while (result.next()) {
				// Columns are read by position from select *. These indexes therefore depend on
				// the physical column order of the table, not on the insert column list. Only
				// DEVICE_TYPE is read by name.
				long pkId = result.getLong(1);
				long zoneId = result.getLong(3);
				// Stored seconds are turned back into milliseconds, so 12 becomes 12000 and the
				// sub-second part dropped on insert is not recovered.
				long startTimeAlert = result.getLong(5) * 1000;
				long startTimeAttack = result.getLong(6) * 1000;
				long endTime = result.getLong(7) * 1000;
				int alertType = result.getInt(9);
				int protocol = result.getInt(10);
				int port = result.getInt(11);
				int attackStatus = result.getInt(12);
				long dropKbits = result.getLong(13);
				long dropPackgets = result.getLong(14);
				// Only the IP string is read back into a set; the flow column is not read.
				Set<String> attackers = CommonUtil.transIpString2Set(result.getString(15));
				EventIdentifier identifier = new EventIdentifier();
				identifier.setDeviceIp(result.getString(2));
				identifier.setZoneIp(result.getString(4));
				identifier.setZoneId(zoneId);
				identifier.setLogTime(startTimeAlert);
				identifier.setDeviceType(result.getInt("DEVICE_TYPE"));
				ExceptionEvent event = new ExceptionEvent(identifier);
				// everAttacked is set only when the event reports a clean device and a positive
				// attack start time was stored. everAlerted is set for every row.
				if (event.isFromCleanDevice() && startTimeAttack > 0) {
					event.setEverAttacked(true);
				}
				event.setEverAlerted(true);
				// The attack type is rebuilt from the stored type, protocol and port. When the
				// insert stored the filter protocol as a fallback, that value is what goes into
				// the factory here.
				AttackType type = AttackTypeFactory.getInstance().getAttackType(alertType, protocol, port);
				event.setAttackType(type);
				event.setAlertStartTime(startTimeAlert);
				event.setAttackStartTime(startTimeAttack);
				// END_TIME, which held the later of the two end times, is restored as the alert
				// end time. The attack end time and the traffic and peak values are not restored.
				event.setAlertEndTime(endTime);
				event.setAttackers(attackers);
				event.setCurrentState(attackStatus);
				event.setDropKbits(dropKbits);
				event.setDropPkgs(dropPackgets);
				event.setAbnormalPkId(pkId);
				list.add(event);

			}
		} catch (SQLException e) {
			LOGGER.error("query ExceptionEvents from DB error");
			// A database error returns an empty list, which looks the same as a query with no
			// matching rows.
			return new ArrayList<ExceptionEvent>();
		} finally {
			freeDbResource(con, query, result);
		}

		return list;
	}

	/**
	 * Splits events by isAttack and runs four updates, each on its own connection with its own
	 * commit. Non-attack events update the full table and then the attack-only table, where
	 * state-0 rows are deleted. Attack events then update both tables with INTERACTIVE set to 2.
	 * Each helper catches its own SQLException, so a failure in one does not stop the later ones.
	 * An empty partition still opens a connection and runs an empty batch.
	 */
	private void updateExceptionEvents(List<ExceptionEvent> events)
	{

		List<ExceptionEvent> defends = new ArrayList<ExceptionEvent>();
		List<ExceptionEvent> other = new ArrayList<ExceptionEvent>();

		for (ExceptionEvent each : events) {
			if (each.isAttack()) {
				defends.add(each);
			} else {
				other.add(each);
			}
		}
		updateBatch(other, TABLE, UPDATE_ROW_INFO);
		
		updateAttackTableBatch(other, ONLY_ATTACK_TABLE, UPDATE_ONLY_ATTACK_ROW_INFO);

		updateBatchDefends(defends, TABLE, UPDATE_ROW_INFO_WITH_DEFEND);

		updateBatchDefends(defends, ONLY_ATTACK_TABLE, UPDATE_ONLY_ATTACK_ROW_INFO_WITH_DEFEND);
	}
	
	/**
	 * Updates one row per event by PKID, using 25 parameters, with position 9 always bound to 2
	 * for INTERACTIVE. Both WITH_DEFEND strings list their columns in the same order, so one
	 * binding layout serves both tables.
	 */
	private void updateBatchDefends(List<ExceptionEvent> events,  String tableName ,String updateStr)
	{
		Connection con = null;
		PreparedStatement insert = null;
		try {
			con = getConnection();
			con.setAutoCommit(false);
			insert = con.prepareStatement("update " + tableName + " set " + updateStr);
			for (ExceptionEvent each : events) {
				// Only START_TIME_ATTACK among the identifying fields is rewritten. The alert
				// start time, attack type, protocol and port keep the values written at insert.
				insert.setLong(1, each.getAttackStartTime() / 1000);
				// Same later-of rule as the insert: for example, alert end 9000 and attack end
				// 12500 give 12.
				insert.setLong(2, ((each.getAlertEndTime() > each.getAttackEndTime()) ? each
						.getAlertEndTime() : each.getAttackEndTime()) / 1000);
				insert.setLong(3, each.getDuration());
				insert.setByte(4, (byte)each.getCurrentState());
				insert.setLong(5, each.getDropKbits());
				insert.setLong(6, each.getDropPkgs());
				String ipAttackors = "";
				String srcAttackorFow = "";
				if ("NFA".equals(each.getIdentifier().getDeviceTypeName())) {
					List<String> attackSrcIpAndFlowString = CommonUtil
							.getAttackSrcIpAndFlowString(each.getAttackers(),
									each.getAttackerFlowData());
					if (2 == attackSrcIpAndFlowString.size()) {
						ipAttackors = attackSrcIpAndFlowString.get(0);
						srcAttackorFow = attackSrcIpAndFlowString.get(1);
					}
				} else {
					ipAttackors = CommonUtil.getIpString(
							each.getAttackers(), 5000);
				}
				insert.setString(7, ipAttackors);
				insert.setString(8, srcAttackorFow);
				insert.setInt(9, 2);
				/*更新数据*/
				insert.setLong(10, each.getRealValue());
				insert.setLong(11, each.getNormalValue());
				insert.setInt(12, each.getPpsOrKbps());
				insert.setLong(13, each.getAttackPeakPpsOrQps());
				insert.setLong(14, each.getAttackPeakKbps());
				
				insert.setLong(15, each.getRealValue1());
				insert.setLong(16, each.getNormalValue1());
				insert.setInt(17, each.getPpsOrKbps1());

				insert.setLong(18, each.getIpAttackPeakPps());
				insert.setLong(19, each.getIpAttackPeakKbps());
				insert.setLong(20, each.getIpInPeakPps());
				insert.setLong(21, each.getIpInPeakKbps());
				insert.setLong(22, each.getTcpNewConnNum());
				insert.setLong(23, each.getTcpCurConnNum());
				insert.setString(24,
				CommonUtil.tansPortsSet2String(each.getPorts()));
				/*更新条件*/
				insert.setLong(25, each.getAbnormalPkId());
				insert.addBatch();
			}
			insert.executeBatch();
			// The commit runs only after the whole batch has executed. On an exception the method
			// logs and returns without reaching it.
			con.commit();
		} catch (SQLException e) {
			LOGGER.error("update originalExceptionEvents to DB error");
		
		} finally {
			freeDbResource(con, insert);
	
		}
	}
	
	/**
	 * Same as updateBatchDefends, minus the INTERACTIVE column. Parameters after SRC_IP_FLOW move
	 * down by one, giving 24 in all, and INTERACTIVE keeps whatever value was stored before.
	 */
	private void updateBatch(List<ExceptionEvent> events,  String tableName ,String updateStr)
	{
		Connection con = null;
		PreparedStatement insert = null;
		try {
			con = getConnection();
			con.setAutoCommit(false);
			insert = con.prepareStatement("update " + tableName + " set " + updateStr);
			
			for (ExceptionEvent each : events) {
				insert.setLong(1, each.getAttackStartTime() / 1000);
				insert.setLong(2, ((each.getAlertEndTime() > each.getAttackEndTime()) ? each
						.getAlertEndTime() : each.getAttackEndTime()) / 1000);
				insert.setLong(3, each.getDuration());
				insert.setByte(4, (byte)each.getCurrentState());
				insert.setLong(5, each.getDropKbits());
				insert.setLong(6, each.getDropPkgs());
				String ipAttackors = "";
				String srcAttackorFow = "";
				if ("NFA".equals(each.getIdentifier().getDeviceTypeName())) {
					List<String> attackSrcIpAndFlowString = CommonUtil
							.getAttackSrcIpAndFlowString(each.getAttackers(),
									each.getAttackerFlowData());
					if (2 == attackSrcIpAndFlowString.size()) {
						ipAttackors = attackSrcIpAndFlowString.get(0);
						srcAttackorFow = attackSrcIpAndFlowString.get(1);
					}
				} else {
					ipAttackors = CommonUtil.getIpString(
							each.getAttackers(), 5000);
				}
				insert.setString(7, ipAttackors);
				insert.setString(8, srcAttackorFow);
				/*全量表更新数据*/
				insert.setLong(9, each.getRealValue());
				insert.setLong(10, each.getNormalValue());
				insert.setInt(11, each.getPpsOrKbps());
				insert.setLong(12, each.getAttackPeakPpsOrQps());
				insert.setLong(13, each.getAttackPeakKbps());
				
				insert.setLong(14, each.getRealValue1());
				insert.setLong(15, each.getNormalValue1());
				insert.setInt(16, each.getPpsOrKbps1());

				insert.setLong(17, each.getIpAttackPeakPps());
				insert.setLong(18, each.getIpAttackPeakKbps());
				insert.setLong(19, each.getIpInPeakPps());
				insert.setLong(20, each.getIpInPeakKbps());
				insert.setLong(21, each.getTcpNewConnNum());
				insert.setLong(22, each.getTcpCurConnNum());
				insert.setString(23,
				CommonUtil.tansPortsSet2String(each.getPorts()));
				/*全量表更新条件*/
				insert.setLong(24, each.getAbnormalPkId());
				insert.addBatch();
			}
			insert.executeBatch();
			
			con.commit();
		} catch (SQLException e) {
			LOGGER.error("update originalExceptionEvents to DB error");
			
		} finally {
			freeDbResource(con, insert);
			
		}
	}
	
	/**
	 * For each event, state 0 queues a delete of its PKID, and any other state queues an update
	 * with updateBatch's 24-parameter layout. The update batch executes before the delete batch,
	 * and both are committed together on one connection.
	 */
	private void updateAttackTableBatch(List<ExceptionEvent> events,  String tableName ,String updateStr)
	{
		Connection con = null;
		PreparedStatement insert = null;
		PreparedStatement delete = null;
		try {
			con = getConnection();
			con.setAutoCommit(false);
			insert = con.prepareStatement("update " + tableName + " set " + updateStr);
			delete = con.prepareStatement("DELETE FROM  "+ tableName  + " WHERE PKID = ?  ");
			for (ExceptionEvent each : events) {
				// For example, events with states 0, 1 and 0 produce two deletes and one update.
				if(each.getCurrentState()==0){
					delete.setLong(1, each.getAbnormalPkId());
					delete.addBatch();
				} else {
					insert.setLong(1, each.getAttackStartTime() / 1000);
					insert.setLong(2, ((each.getAlertEndTime() > each.getAttackEndTime()) ? each
							.getAlertEndTime() : each.getAttackEndTime()) / 1000);
					insert.setLong(3, each.getDuration());
					insert.setByte(4, (byte)each.getCurrentState());
					insert.setLong(5, each.getDropKbits());
					insert.setLong(6, each.getDropPkgs());
					String ipAttackors = "";
					String srcAttackorFow = "";
					if ("NFA".equals(each.getIdentifier().getDeviceTypeName())) {
						List<String> attackSrcIpAndFlowString = CommonUtil
								.getAttackSrcIpAndFlowString(each.getAttackers(),
										each.getAttackerFlowData());
						if (2 == attackSrcIpAndFlowString.size()) {
							ipAttackors = attackSrcIpAndFlowString.get(0);
							srcAttackorFow = attackSrcIpAndFlowString.get(1);
						}
					} else {
						ipAttackors = CommonUtil.getIpString(
								each.getAttackers(), 5000);
					}
					insert.setString(7, ipAttackors);
					insert.setString(8, srcAttackorFow);
					/*攻击表表更新数据*/
					insert.setLong(9, each.getRealValue());
					insert.setLong(10, each.getNormalValue());
					insert.setInt(11, each.getPpsOrKbps());
					insert.setLong(12, each.getAttackPeakPpsOrQps());
					insert.setLong(13, each.getAttackPeakKbps());
					
					insert.setLong(14, each.getRealValue1());
					insert.setLong(15, each.getNormalValue1());
					insert.setInt(16, each.getPpsOrKbps1());

					insert.setLong(17, each.getIpAttackPeakPps());
					insert.setLong(18, each.getIpAttackPeakKbps());
					insert.setLong(19, each.getIpInPeakPps());
					insert.setLong(20, each.getIpInPeakKbps());
					insert.setLong(21, each.getTcpNewConnNum());
					insert.setLong(22, each.getTcpCurConnNum());
					insert.setString(23,
					CommonUtil.tansPortsSet2String(each.getPorts()));
					/*攻击表更新条件*/
					insert.setLong(24, each.getAbnormalPkId());
					insert.addBatch();
				}
				
			}
			insert.executeBatch();
			delete.executeBatch();
			con.commit();
		} catch (SQLException e) {
			LOGGER.error("update originalExceptionEvents to DB error");
		} finally {
			freeDbResource(con, insert);
			freeDbResource(null, delete);
		}
	}

	/**
	 * Reduces the distinct INTERACTIVE values to one code. A single value gives 2 when it is
	 * nonzero and 0 when it is zero. With several values, any 0 gives 1 and otherwise the result
	 * is 2. Examples: [0] gives 0, [3] gives 2, [0, 2] gives 1, [1, 2] gives 2. An empty list
	 * would give 2, so callers check for empty results first.
	 */
	private int parseDefendState(List<Integer> state){
		if(state.size()==1){
			//需要直接返回，不能进入循环
			int s = state.get(0);
			return  ( s != 0) ? 2 : 0 ;
		}
		for(Integer stateTmp : state){
			if(0 == stateTmp){
				return 1;
			}
		}
		return 2;
	}
	
	/**
	 * Summarizes INTERACTIVE over the zone's attack-only rows with DEVICE_TYPE 0 and a nonzero
	 * ATTACK_STATUS. Having no such rows and a database error both return 0.
	 */
	public int getZoneDfendState(long zoneId){
		PreparedStatement query = null;
		Connection con = null;
		ResultSet result = null;
		// Grouping by INTERACTIVE makes every value in the list distinct, which parseDefendState
		// relies on for its single-value case.
		String sql = "select INTERACTIVE from " + ONLY_ATTACK_TABLE + " where ZONE_ID = ? And DEVICE_TYPE = 0 AND ATTACK_STATUS <> 0  Group by  INTERACTIVE";
		try {
			con = getConnection();
			query = con.prepareStatement(sql);
			query.setLong(1, zoneId);
			result = query.executeQuery();
			List<Integer> state = new ArrayList<Integer>();
			while (result.next()) {
				int iResult = result.getInt("INTERACTIVE");
				state.add(iResult);
			}
			if(state.isEmpty()){
				return 0;
			}
			return parseDefendState(state);
		} catch (SQLException e) {
			LOGGER.error("when get getZoneDfendState error happend ");
			return 0;
		}finally {
			freeDbResource(con, query, result);
		}
	}

	/**
	 * Same summary narrowed to one device IP, which is normalized with
	 * IpTransformer.formatIpAddress before binding. No matching rows returns 4, a code
	 * parseDefendState never returns. A database error returns 0, the same code as a single stored
	 * INTERACTIVE of 0.
	 */
	public int getDefendState(long zoneId, String deviceIp){
		PreparedStatement query = null;
		deviceIp = IpTransformer.formatIpAddress(deviceIp);
		Connection con = null;
		ResultSet result = null;
		String sql = "select INTERACTIVE from " + ONLY_ATTACK_TABLE + " where ZONE_ID = ? And DEVICE_TYPE = 0 AND DEVICE_IP = ? AND ATTACK_STATUS <> 0  Group by  INTERACTIVE";
		try {
			con = getConnection();
			query = con.prepareStatement(sql);
			query.setLong(1, zoneId);
			query.setString(2, deviceIp);

			result = query.executeQuery();
			List<Integer> state = new ArrayList<Integer>();
			while (result.next()) {
				int iResult = result.getInt("INTERACTIVE");
				state.add(iResult);
			}
			if(state.isEmpty()){
				return 4;
			}
			return parseDefendState(state);
		} catch (SQLException e) {
			LOGGER.error("when get getZoneDfendState error happend ");
			return 0;
		}finally {
			freeDbResource(con, query, result);
		}
	}

	/**
	 * Returns true when any attack-only row for this zone id, zone IP and device IP has
	 * ATTACK_STATUS 2. No rows or a database error return false. There is no status filter or
	 * grouping here, and deviceIp is bound as passed, without formatIpAddress.
	 */
	public boolean getAttackStatus(long zoneId, String zoneIp, String deviceIp){
		PreparedStatement query = null;
		Connection con = null;
		ResultSet result = null;
		String sql = "select ATTACK_STATUS from " + ONLY_ATTACK_TABLE + " where ZONE_ID = ? AND ZONE_IP = ? AND DEVICE_IP = ? ";
		try {
			con = getConnection();
			query = con.prepareStatement(sql);
			query.setLong(1, zoneId);
			query.setString(2, zoneIp);
			query.setString(3, deviceIp);

			result = query.executeQuery();
			List<Integer> state = new ArrayList<Integer>();
			while (result.next()) {
				int iResult = result.getInt("ATTACK_STATUS");
				state.add(iResult);
			}
			if(state.isEmpty()){
				return false;
			}
			return parseAttackStatus(state);
		} catch (SQLException e) {
			LOGGER.error("when get getAttackStatusByIp error happend ");
			return false;
		}finally {
			freeDbResource(con, query, result);
		}
	}

	/**
	 * Only the exact value 2 counts, so a list such as [1, 3] gives false and [1, 2] gives true.
	 */
	private boolean parseAttackStatus(List<Integer> state){
		for(Integer stateTmp : state){
			if(2 == stateTmp){
				return true;
			}
		}
		return false;
	}
}
