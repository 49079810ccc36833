/*
 * Stores IP attack log records in one table over JDBC. Each new event is inserted and gets its
 * generated key written back, existing rows are updated by that key in one batch, and queried rows
 * are rebuilt into events. A query runs twice over the same condition, once keeping device-type-0
 * rows and once the rest, and sets the device type on each rebuilt event. Events hold times in
 * milliseconds and the table holds seconds. SQL errors are logged and swallowed: failed writes
 * raise nothing, and a failed query returns an empty list.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.CommonUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class IpAttackRepository extends RepositoryAdaptor<IpAttackEvent> {

	private static final String TABLE_NAME = "ATIC_IP_ATTACK_LOG";

	/**
	 * 26 columns matching 26 placeholders; the parameter indexes 1 to 26 in doInsertIpAttack
	 * follow this column order.
	 */
	private static final String INSERATIC_ROW_INFO = "(DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,END_TIME,DURATION,ATTACK_TIMES,ATTACK_STATUS,DROP_BYTES,DROP_PACKETS,ALERT_TYPES,ATTACK_TYPES,SRC_IP,EXACT_LOG_ID,MAX_DROP_PPS,MAX_DROP_KBPS,IP_MAX_DROP_PPS,IP_MAX_DROP_KBPS,IP_MAX_IN_PPS,IP_MAX_IN_KBPS,IP_TCP_NEW_CONN,IP_TCP_CONCUR_CONN)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Nineteen SET placeholders, then PKID as parameter 20 to pick the row.
	 */
	private static final String UPDATE_ROW_INFO = "START_TIME_ATTACK= ?,END_TIME= ?,DURATION=?,ATTACK_TIMES=?,ATTACK_STATUS=?,DROP_BYTES=?,DROP_PACKETS=?,ALERT_TYPES=?,ATTACK_TYPES=?,SRC_IP=?,EXACT_LOG_ID=?,MAX_DROP_PPS=?,MAX_DROP_KBPS=?,IP_MAX_DROP_PPS=?,IP_MAX_DROP_KBPS=?,IP_MAX_IN_PPS=?,IP_MAX_IN_KBPS=?,IP_TCP_NEW_CONN=?,IP_TCP_CONCUR_CONN=? where PKID = ?";

	@Override
	public void createObjects(List<IpAttackEvent> objs) {
		createIpAttackEvents(objs);
	}

	@Override
	public List<IpAttackEvent> queryObject(Condition condition) {
		Calendar calendar = Calendar.getInstance();
		int yearNum = calendar.get(Calendar.YEAR);
		calendar.set(Calendar.YEAR, yearNum - 1);
		List<IpAttackEvent> events = new ArrayList<IpAttackEvent>();

		events.addAll(retreiveIpAttackEvents(condition));
		LOGGER.debug("after query , sql is " + condition.toSql() + " the result is " + events);
		return events;
	}

	@Override
	public void updateObjects(List<IpAttackEvent> objs) {
		// Null or empty input returns before a connection is opened.
		if (null == objs || objs.isEmpty()) {
			return;
		}
		updateExceptionEvents(objs);
	}

	private void createIpAttackEvents(List<IpAttackEvent> events) {
		if (events.isEmpty()) {
			return;
		}
		Connection con = null;
		PreparedStatement insert = null;

		try {
			con = getConnection();
			// The statement is prepared once and run per event rather than batched, so each row's
			// generated key can be read back. A failure on one event is logged inside
			// doInsertIpAttack and the loop goes on with the next.
			insert = con.prepareStatement(
					"insert into " + TABLE_NAME + INSERATIC_ROW_INFO, Statement.RETURN_GENERATED_KEYS);
			for (IpAttackEvent each : events) {
				doInsertIpAttack(insert, each);
			}
		} catch (SQLException e) {
			LOGGER.error("create ipAttacks to DB error");
		} finally {
			freeDbResource(con, insert);
		}
	}

	private void doInsertIpAttack(PreparedStatement insert, IpAttackEvent each) {
		ResultSet result = null;
		try {
			insert.setString(1, each.getDeviceIp());
			insert.setInt(2, each.getDirection());
			insert.setLong(3, each.getDeviceType());
			insert.setLong(4, each.getZoneId());
			insert.setLong(5, each.getBizId());
			insert.setString(6, each.getZoneIp());
			// Milliseconds become whole seconds by integer division, so 90500 ms is stored as 90.
			insert.setLong(7, each.getAlertStartTime() / 1000);
			insert.setLong(8, each.getAttackStartTime() / 1000);
			// The stored end is the later of alert end and attack end; alert 120000 ms and attack
			// 150000 ms store 150.
			insert.setLong(9, (each.getAlertEndTime() > each.getAttackEndTime() ?
									each.getAlertEndTime() :
									each.getAttackEndTime()) / 1000);
			insert.setLong(10, each.getDuration());
			insert.setLong(11, each.getAttackCount());
			insert.setByte(12, (byte) each.getCurrentState());
			insert.setLong(13, each.getDropKbits());
			insert.setLong(14, each.getDropPkgs());
			insert.setString(15, getAttackTypeString(each.getAlertedTypes()));
			insert.setString(16, getAttackTypeString(each.getAttackedTypes()));
			insert.setString(17, CommonUtil.getIpString(each.getAttackers(), 5000));
			insert.setString(18, each.getExactLogIds());
			insert.setLong(19, each.getAttackPeakPpsOrQps());
			insert.setLong(20, each.getAttackPeakKbps());
			insert.setLong(21, each.getIpAttackPeakPps());
			insert.setLong(22, each.getIpAttackPeakKbps());
			insert.setLong(23, each.getIpInPeakPps());
			insert.setLong(24, each.getIpInPeakKbps());
			insert.setLong(25, each.getTcpNewConnNum());
			insert.setLong(26, each.getTcpCurConnNum());
			insert.execute();
			result = insert.getGeneratedKeys();
			// The generated key becomes the event's abnormal PK, which updateExceptionEvents later
			// binds to PKID to update this same row.
			while (result.next()) {
				each.setAbnormalPkId(result.getLong(1));
			}
		} catch (SQLException e) {
			LOGGER.error("create IPAttackEvents  to DB error");
		} finally {
			// Only the result set is freed here; the caller owns the connection and statement.
			freeDbResource(null, null, result);
		}
	}

	private List<IpAttackEvent> queryEvents(Condition condition, boolean isFromClean) {
		List<IpAttackEvent> list = new ArrayList<IpAttackEvent>();

		PreparedStatement query = null;
		Connection con = null;
		ResultSet result = null;
		// The condition's SQL text is concatenated in as is; for a ConditionClause its values are
		// then bound to the placeholders in list order, value i at index i + 1.
		String sql = "select * from " + TABLE_NAME + " where " + condition.toSql();

		try {
			con = getConnection();
			query = con.prepareStatement(sql);
			if(condition instanceof ConditionClause){
				ConditionClause conditionClause =  (ConditionClause)condition;
				List<Object> conlist = conditionClause.getValueList();
				for(int i = 0; i<conlist.size(); i++){
					query.setObject(i+1, conlist.get(i));
				}
			}
			result = query.executeQuery();

			while (result.next()) {
				// Most columns are read by position, so this relies on the table's column order
				// under select *; DEVICE_TYPE is read by name.
				long pkId = result.getLong(1);
				String deviceIp = result.getString(2);
				// Each pass keeps the rows of its own devices: the clean pass those of type 0.
				if (isFromClean != (result.getInt("DEVICE_TYPE") == 0)) {
					continue;
				}
				long zoneId = result.getLong(3);
				String zoneIp = result.getString(4);
				// Stored seconds are scaled back to milliseconds to match what the insert divided.
				long startTimeAlert = result.getLong(5) * 1000;
				long startTimeAttack = result.getLong(6) * 1000;
				long endTime = result.getLong(7) * 1000;
				long attackCount = result.getInt(9);
				int attackStatus = result.getInt(10);
				long dropBytes = result.getLong(11);
				long dropPackgets = result.getInt(12);
				String alertTypes = result.getString(13);
				String attackTypes = result.getString(14);
				Set<String> attackers = CommonUtil.transIpString2Set(result.getString(15));

				EventIdentifier identifier = new EventIdentifier();
				IpAttackEvent event = new IpAttackEvent(identifier);

				identifier.setDeviceIp(deviceIp);
				identifier.setZoneIp(zoneIp);
				identifier.setZoneId(zoneId);
				identifier.setLogTime(startTimeAlert);
				// Every rebuilt event is marked as ever alerted, and its log time is taken from
				// the alert start.
				event.setEverAlerted(true);
				// In the clean pass the device type becomes 0, and the attack start is restored,
				// with ever-attacked set, only when the attack count is above 0. In the other pass
				// the type is set to 1 whatever nonzero value was stored, for example 2 becomes 1.
				if (isFromClean) {
					identifier.setDeviceType(0);
					if (attackCount > 0) {
						event.setEverAttacked(true);
						event.setAttackStartTime(startTimeAttack);
					}
				} else {
					identifier.setDeviceType(1);
				}
				event.setAlertStartTime(startTimeAlert);
				event.setAlertEndTime(endTime);
				event.setAttackers(attackers);
				event.setCurrentState(attackStatus);
				event.setAttackCount(attackCount);
				event.setDropPkgs(dropPackgets);
				event.setDropKbits(dropBytes);
				event.setAbnormalPkId(pkId);
				event.setAlertedTypes(getAttackTypesFromString(alertTypes));
				event.setAttackedTypes(getAttackTypesFromString(attackTypes));

				list.add(event);
			}
			return list;
		} catch (SQLException e) {
			LOGGER.error("query ipAttacks to DB error ");
			// On error, rows read before the failure are discarded and an empty list is returned.
			return new ArrayList<IpAttackEvent>();
		} finally {
			freeDbResource(con, query, result);
		}
	}

	/**
	 * Runs the same query twice, once per device type, so every matching row appears once, in the
	 * pass of its device type: clean rows first.
	 */
	private Collection<IpAttackEvent> retreiveIpAttackEvents(Condition condition) {
		List<IpAttackEvent> events = new ArrayList<IpAttackEvent>();

		// Clean-pass results come first in the returned list.
		events.addAll(queryEvents(condition, true));
		events.addAll(queryEvents(condition, false));
		return events;
	}

	private void updateExceptionEvents(List<IpAttackEvent> events) {
		Connection con = null;
		PreparedStatement insert = null;
		try {
			con = getConnection();
			// With auto-commit off, the updates only take effect at the commit, which is reached
			// only if the whole batch executes without an SQLException.
			con.setAutoCommit(false);
			insert = con.prepareStatement("update " + TABLE_NAME + " set " + UPDATE_ROW_INFO);
			for (IpAttackEvent each : events) {
				insert.setLong(1, each.getAttackStartTime() / 1000);
				// The end time is the later of alert end and attack end, in seconds, the same rule
				// the insert uses.
				insert.setLong(2, (each.getAlertEndTime() > each.getAttackEndTime() ?
										each.getAlertEndTime() : each.getAttackEndTime()) / 1000);
				insert.setLong(3, each.getDuration());
				insert.setLong(4, each.getAttackCount());
				insert.setByte(5, (byte) each.getCurrentState());
				insert.setLong(6, each.getDropKbits());
				insert.setLong(7, each.getDropPkgs());
				insert.setString(8, getAttackTypeString(each.getAlertedTypes()));
				insert.setString(9, getAttackTypeString(each.getAttackedTypes()));
				insert.setString(10, CommonUtil.getIpString(each.getAttackers(), 5000));
				insert.setString(11, each.getExactLogIds());
				insert.setLong(12, each.getAttackPeakPpsOrQps());
				insert.setLong(13, each.getAttackPeakKbps());
				insert.setLong(14, each.getIpAttackPeakPps());
				insert.setLong(15, each.getIpAttackPeakKbps());
				insert.setLong(16, each.getIpInPeakPps());
				insert.setLong(17, each.getIpInPeakKbps());
				insert.setLong(18, each.getTcpNewConnNum());
				insert.setLong(19, each.getTcpCurConnNum());
				// The row is matched on the key stored at insert or read back by a query.
				insert.setLong(20, each.getAbnormalPkId());
				insert.addBatch();
			}
			insert.executeBatch();
			con.commit();
		} catch (SQLException e) {
			LOGGER.error("update IpAttackEvents  to DB error");
		} finally {
			freeDbResource(con, insert);
		}
	}

}
