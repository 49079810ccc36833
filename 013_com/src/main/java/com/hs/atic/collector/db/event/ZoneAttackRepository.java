/*
 * Persists zone attack events in one log table and reads them back. Inserting binds each event's
 * fields in column order and runs one statement per event. It then writes the generated primary
 * key back onto the event, and updating later finds the row by that key in one batch under a
 * single commit. Times are kept as whole seconds and turned back into milliseconds on read.
 * Queries run the caller's condition twice, once for device type 0 and once for the rest, so the
 * fields an event gets depend on its device type. SQL errors are logged and not passed to callers.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ZoneAttackEvent;
import com.hs.atic.collector.util.CommonUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ZoneAttackRepository extends
		RepositoryAdaptor<ZoneAttackEvent> {

	/**
	 * Table used by every statement here, returned through getTable.
	 */
	private static final String TABLE_NAME = "ATIC_ZONE_ATTACK_LOG";

	/**
	 * Column list appended after "insert into <table>". The question marks are bound by position
	 * in doInsertZoneAttack, so a column added or moved here must be matched there.
	 */
	private static final String INSERATIC_ROW_INFO = "(" + "DEVICE_IP"
			+ "," + "DIRECTION" + "," + "DEVICE_TYPE" + ","
			+ "ZONE_ID" + "," + "START_TIME" + "," + "END_TIME" + ","
			+ "DURATION" + "," + "ATTACK_TIMES" + "," + "ATTACK_STATUS"
			+ "," + "DROP_BYTES" + "," + "DROP_PACKETS" + ","
			+ "ATTACK_TYPES" + "," + "SRC_IP" + "," + "DST_IP" + ","
			+ "MAX_DROP_PPS" + "," + "MAX_DROP_KBPS" + ","
			+ "IP_MAX_DROP_PPS" + "," + "IP_MAX_DROP_KBPS" + ","
			+ "IP_MAX_IN_PPS" + "," + "IP_MAX_IN_KBPS" + ","
			+ "IP_TCP_NEW_CONN" + "," + "IP_TCP_CONCUR_CONN"
			+ ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * SET clause of the update. Parameters 1 to 18 are these columns in this order, and parameter
	 * 19 is the PKID of the row, bound last in updateExceptionEvents.
	 */
	private static final String UPDATE_ROW_INFO = "START_TIME= ?,"
			+ "END_TIME= ?,"
			+ "DURATION=?,"
			+ "ATTACK_TIMES=?,"
			+ "ATTACK_STATUS=?,"
			+ "DROP_BYTES=?,"
			+ "DROP_PACKETS=?,"
			+ "ATTACK_TYPES=?,"
			+ "SRC_IP=?,"
			+ "DST_IP=?,"
			+ "MAX_DROP_PPS=?,"
			+ "MAX_DROP_KBPS=?,"
			+ "IP_MAX_DROP_PPS=?,"
			+ "IP_MAX_DROP_KBPS=?,"
			+ "IP_MAX_IN_PPS=?,"
			+ "IP_MAX_IN_KBPS=?,"
			+ "IP_TCP_NEW_CONN=?,"
			+ "IP_TCP_CONCUR_CONN=?"
			+ " where PKID = ?";

	@Override
	public void createObjects(List<ZoneAttackEvent> objs) {

		createZoneAttackEvents(objs);
	}

	@Override
	public List<ZoneAttackEvent> queryObject(Condition condition) {
		List<ZoneAttackEvent> events = new ArrayList<ZoneAttackEvent>();
		events.addAll(retreiveZoneAttackEvents(condition));
		LOGGER.debug("after query , sql is " + condition.toSql()
				+ " the result is " + events);
		return events;
	}

	@Override
	public void updateObjects(List<ZoneAttackEvent> objs) {
		updateExceptionEvents(objs);
	}

	private void createZoneAttackEvents(List<ZoneAttackEvent> events) {
		PreparedStatement insert = null;
		Connection con = null;
		String tableName = getTable();
		try {
			con = getConnection();
			// The statement is prepared once and reused for every event; RETURN_GENERATED_KEYS
			// lets doInsertZoneAttack read back each new row's key.
			insert = con.prepareStatement("insert into " + tableName
					+ INSERATIC_ROW_INFO, Statement.RETURN_GENERATED_KEYS);
			// Each event is executed on its own, not batched. A failure in one row is logged
			// inside doInsertZoneAttack and the loop goes on with the next.
			for (ZoneAttackEvent each : events) {
				doInsertZoneAttack(insert, each);
			}
		} catch (SQLException e) {
			// Per-row errors are caught in doInsertZoneAttack, so only a failure to obtain the
			// connection or prepare the statement reaches this catch, and then no rows are
			// written.
			LOGGER.error("create zoneAttackEvents  to DB error");
		} finally {
			freeDbResource(con, insert);
		}
	}

	private void doInsertZoneAttack(PreparedStatement insert,
			ZoneAttackEvent each) {
		ResultSet result = null;
		try {
			// index advances after each bind, so the order of these calls must follow the column
			// list in INSERATIC_ROW_INFO.
			int index = 1;
			insert.setString(index++, each.getDeviceIp());
			insert.setInt(index++, each.getDirection());
			insert.setLong(index++, each.getDeviceType());
			insert.setLong(index++, each.getZoneId());
			// Milliseconds become whole seconds by integer division: 1500 ms is stored as 1, and
			// reading it back gives 1000.
			insert.setLong(index++, each.getAlertStartTime() / 1000);
			// END_TIME takes the later of the alert end and the attack end; with 9000 and 12500
			// ms, 12 is stored.
			insert.setLong(index++,
					((each.getAlertEndTime() > each.getAttackEndTime()) ? each
							.getAlertEndTime() : each.getAttackEndTime()) / 1000);
			
			insert.setLong(index++, each.getDuration());
			insert.setLong(index++, each.getAttackCount());
			// The state is narrowed to a byte, so only values from -128 to 127 keep their value.
			insert.setByte(index++, (byte) each.getCurrentState());
			// DROP_BYTES receives getDropKbits, and queryZoneEvents reads the column back through
			// setDropKbits, so the pairing must stay the same on both sides.
			insert.setLong(index++, each.getDropKbits());
			insert.setLong(index++, each.getDropPkgs());
			insert.setString(index++,
					getAttackTypeString(each.getAttackedTypes()));

			// Attacker and attacked IP sets are joined into strings here and split back with
			// transIpString2Set on read.
			insert.setString(index++,
					CommonUtil.getIpString(each.getAttackers(), 5000));
			insert.setString(index++,
					CommonUtil.getIpString(each.getAttackedZoneIps(), 5000));

			insert.setLong(index++, each.getAttackPeakPpsOrQps());
			insert.setLong(index++, each.getAttackPeakKbps());
			insert.setLong(index++, each.getIpAttackPeakPps());
			insert.setLong(index++, each.getIpAttackPeakKbps());
			insert.setLong(index++, each.getIpInPeakPps());
			insert.setLong(index++, each.getIpInPeakKbps());
			insert.setLong(index++, each.getTcpNewConnNum());
			insert.setLong(index++, each.getTcpCurConnNum());
			insert.execute();
			// The generated key becomes the event's abnormal PK id, which updateExceptionEvents
			// later uses in its where clause. If no key comes back, the id is left as it was.
			result = insert.getGeneratedKeys();
			while (result.next()) {
				each.setAbnormalPkId(result.getLong(1));
			}
		} catch (SQLException e) {
			LOGGER.error("create zoneAttackEvents  to DB error");
		} finally {
			// Only the result set is closed here; the statement is still needed for the next event
			// and is closed by the caller.
			freeDbResource(null, null, result);
		}
	}

	private String getTable() {
		return TABLE_NAME;
	}

	/**
	 * Reads the matching rows of clean devices when isFromClean is true, which also get the attack
	 * flag and attack start time set, and those of the other devices when it is false.
	 */
	private List<ZoneAttackEvent> queryZoneEvents(
			Condition condition, boolean isFromClean) {
		List<ZoneAttackEvent> list = new ArrayList<ZoneAttackEvent>();
		PreparedStatement query = null;
		Connection con = null;
		String tableName = getTable();
		ResultSet result = null;
		try {
			con = getConnection();
			// The condition's SQL text follows "where", and its placeholders are filled below from
			// the value list.
			String sql = "select * from " + tableName + " where "
					+ condition.toSql();
			query = con.prepareStatement(sql);
			// Values bind by position from 1 in getValueList order; a condition that is not a
			// ConditionClause gets no values bound.
			if (condition instanceof ConditionClause) {
				ConditionClause conditionClause = (ConditionClause) condition;
				List<Object> conList = conditionClause.getValueList();
				for (int i = 0; i < conList.size(); i++) {
					query.setObject(i + 1, conList.get(i));
				}
			}
			result = query.executeQuery();
			while (result.next()) {
				long pkId = result.getLong("PKID");
				String deviceIp = result.getString("DEVICE_IP");
				int direction = result.getInt("DIRECTION");
				int deviceType = result.getInt("DEVICE_TYPE");
				// Each pass keeps the rows of its own devices: the clean pass those of type 0.
				if (isFromClean != (deviceType == 0)) {
					continue;
				}
				long zoneId = result.getLong("ZONE_ID");
				// Stored seconds are scaled back to milliseconds, and the same start value serves
				// as log time, alert start and, for clean rows, attack start.
				long startTimeAttack = result.getLong("START_TIME") * 1000;
				long endTime = result.getLong("END_TIME") * 1000;
				long attackCount = result.getInt("ATTACK_TIMES");
				int attackStatus = result.getInt("ATTACK_STATUS");
				long dropBytes = result.getLong("DROP_BYTES");
				long dropPackgets = result.getLong("DROP_PACKETS");
				String attackTypes = result.getString("ATTACK_TYPES");
				Set<String> attackers = CommonUtil
						.transIpString2Set(result.getString("SRC_IP"));
				Set<String> attackedIps = CommonUtil
						.transIpString2Set(result.getString("DST_IP"));

				EventIdentifier identifier = new EventIdentifier();
				ZoneAttackEvent event = new ZoneAttackEvent(identifier);
				identifier.setDeviceIp(deviceIp);
				identifier.setDirection(direction);
				identifier.setDeviceType(deviceType);
				identifier.setZoneId(zoneId);
				identifier.setLogTime(startTimeAttack);
				if (isFromClean) {
					event.setEverAttacked(true);
					event.setAttackStartTime(startTimeAttack);
				}
				// Every row read is treated as already alerted, whatever its device type.
				event.setEverAlerted(true);
				event.setAlertStartTime(startTimeAttack);
				event.setAlertEndTime(endTime);
				event.setAttackers(attackers);
				event.setCurrentState(attackStatus);
				event.setAttackCount(attackCount);
				event.setDropKbits(dropBytes);
				event.setDropPkgs(dropPackgets);
				event.setAttackZoneIps(attackedIps);

				event.setAttackedTypes(getAttackTypesFromString(attackTypes));
				// This overrides the flag set above, leaving it true for clean rows and false for
				// the rest.
				event.setEverAttacked(isFromClean);
				// Keeping the PKID lets a later updateObjects on this event write to the same row.
				event.setAbnormalPkId(pkId);

				list.add(event);
			}
		} catch (SQLException e) {
			LOGGER.error("query ipAttacks to DB error");
			// On any SQL error the pass returns an empty list, dropping rows already read.
			return new ArrayList<ZoneAttackEvent>();
		} finally {
			freeDbResource(con, query, result);
		}
		return list;
	}

	/**
	 * Runs the same query twice and adds both results; each matching row appears once, in the pass
	 * of its device type: clean rows first, with the clean fields set, then the others without.
	 */
	private Collection<? extends ZoneAttackEvent> retreiveZoneAttackEvents(
			Condition condition) {
		List<ZoneAttackEvent> zoneEvents = new ArrayList<ZoneAttackEvent>();
		// The clean pass runs first, so clean rows come before the others; each pass opens its own
		// connection and query.
		zoneEvents.addAll(queryZoneEvents(condition, true));
		zoneEvents.addAll(queryZoneEvents(condition, false));
		return zoneEvents;
	}

	private void updateExceptionEvents(List<ZoneAttackEvent> events) {
		Connection con = null;
		PreparedStatement insert = null;
		try {
			con = getConnection();
			// Autocommit is turned off so all updates in the batch take effect together at the
			// commit below.
			con.setAutoCommit(false);
			insert = con.prepareStatement("update " + this.getTable()
					+ " set " + UPDATE_ROW_INFO);
			for (ZoneAttackEvent each : events) {
				// The seconds conversion and the later-of-two end time match the insert, so an
				// updated row holds what a fresh insert would store.
				insert.setLong(1, each.getAlertStartTime() / 1000);
				insert.setLong(2,
						((each.getAlertEndTime() > each.getAttackEndTime()) ? each
								.getAlertEndTime() : each.getAttackEndTime()) / 1000);
				insert.setLong(3, each.getDuration());
				insert.setLong(4, each.getAttackCount());
				insert.setByte(5, (byte) each.getCurrentState());
				insert.setLong(6, each.getDropKbits());
				insert.setLong(7, each.getDropPkgs());
				StringBuffer types = new StringBuffer();
				Iterator<AttackType> itor = each.getAttackedTypes().iterator();
				while (itor.hasNext()) {
					AttackType type = itor.next();
					types.append(type.getTypeValue());
					if (itor.hasNext()) {
						types.append(',');
					}
				}
				insert.setString(8,
						this.getAttackTypeString(each.getAttackedTypes()));

				insert.setString(9,
						CommonUtil.getIpString(each.getAttackers(), 5000));
				insert.setString(10,
						CommonUtil.getIpString(each.getAttackedZoneIps(), 5000));

				insert.setLong(11, each.getAttackPeakPpsOrQps());
				insert.setLong(12, each.getAttackPeakKbps());
				insert.setLong(13, each.getIpAttackPeakPps());
				insert.setLong(14, each.getIpAttackPeakKbps());
				insert.setLong(15, each.getIpInPeakPps());
				insert.setLong(16, each.getIpInPeakKbps());
				insert.setLong(17, each.getTcpNewConnNum());
				insert.setLong(18, each.getTcpCurConnNum());
				// The PK id comes from the insert or from a query, and it fills the placeholder in
				// "where PKID = ?".
				insert.setLong(19, each.getAbnormalPkId());
				insert.addBatch();
			}
			insert.executeBatch();
			con.commit();
		} catch (SQLException e) {
			// The error is logged and not rethrown.
			LOGGER.error("update ZoneAttackEvents  to DB error");
		} finally {
			freeDbResource(con, insert);
		}
	}

}
