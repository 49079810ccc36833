/*
 * Runs a single OPTIMIZE TABLE or REPAIR TABLE statement on one named table in its own thread and
 * reports the outcome to the alarm thread. In repair mode a successful REPAIR posts a clearing
 * entity. In optimize mode a failed OPTIMIZE falls back to REPAIR: success clears an existing
 * alarm, and failure raises one. Any RuntimeException is logged and ends the thread.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public class RepairOrOptimizeDbTableThread extends Thread {

	private static final Logger LOGGER = LogManager.getInstance()
			.getCheckDbTableLog();

	private boolean isRepair;
	private String tableName;

	public RepairOrOptimizeDbTableThread(boolean isRepair, String tableName) {
		this.isRepair = isRepair;
		this.tableName = tableName;
	}

	@Override
	public void run() {

		String optimizeSql = "OPTIMIZE TABLE " + tableName;
		String repairSql = "REPAIR TABLE " + tableName;

		try {
			if (this.isRepair) {
				LOGGER.info("start repair db table, table name:" + tableName);
				if (CheckDbTableUtil.getExcuteResult(repairSql)) {
					// A false flag on the entity is the clearing form. A failed repair in this
					// mode only logs; it raises no alarm.
					AlarmThread.getInstance().addDbTableAlarm(
							new DbTableAlarmEntity(tableName, false));
					LOGGER.info("db table repair ok, table name:" + tableName);
				} else {
					LOGGER.error("db table can not repair, table name:"
							+ tableName);
				}
			} else {

				LOGGER.info("start optimize db table, table name:" + tableName);
				if (CheckDbTableUtil.getExcuteResult(optimizeSql)) {
					LOGGER.info("db table optimize ok, table name:" + tableName);
				} else {
					LOGGER.error("db table can not optimize, table name:"
							+ tableName);
					// Optimize failure falls back to repairing the same table before any alarm is
					// raised.
					if (CheckDbTableUtil.getExcuteResult(repairSql)) {
						checkAndNotifyClaerAlarm(tableName);
						LOGGER.info("db table repair ok, table name:"
								+ tableName);
					} else {
						AlarmThread.getInstance().addDbTableAlarm(
								new DbTableAlarmEntity(tableName, true));
						LOGGER.error("db table can not repair, table name:"
								+ tableName);
					}

				}
			}
		} catch (RuntimeException e) {
			LOGGER.error("RepairOrOptimizeDbTableThread run error");
			return;
		}
	}

	/**
	 * Posts the clearing entity only when the alarm thread reports this table as currently
	 * alarmed, so a table that never alarmed gets no clear.
	 */
	private static void checkAndNotifyClaerAlarm(final String tableName) {
		if (AlarmThread.getInstance().isTableAlarm(tableName)) {
			LOGGER.info("db table is ok to clear alarm, talbeName=" + tableName);
			AlarmThread.getInstance().addDbTableAlarm(
					new DbTableAlarmEntity(tableName, false));
		}
	}
	
}
