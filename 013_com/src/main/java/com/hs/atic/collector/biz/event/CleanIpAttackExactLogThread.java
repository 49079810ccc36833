/*
 * Resets ATTACK_STATUS to 0 in ATIC_IP_ATTACK_EXACT_LOG for rows whose START_TIME_ALERT is at or
 * after a lower bound and whose END_TIME is before an upper bound. A single shared instance comes
 * from getInstance; EventModel sets both bounds on it and then runs it on a new thread, so run
 * uses whichever values were set last.
 */
package com.hs.atic.collector.biz.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class CleanIpAttackExactLogThread implements Runnable {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static CleanIpAttackExactLogThread cleanAttackEventThread = new CleanIpAttackExactLogThread();

    private static final String CLEAN_ATTACK_TABLE = "ATIC_IP_ATTACK_EXACT_LOG";

    private Long minStartTime;

    private Long maxEndTime;

    public static CleanIpAttackExactLogThread getInstance() {
        return cleanAttackEventThread;
    }

    public void run() {
        try {
            this.cleanIpAttackExactLog(minStartTime, maxEndTime);
        } catch (RuntimeException e) {
            LOGGER.error("cleanIpAttackExactLog error happend");
        }
    }

    private void cleanIpAttackExactLog(Long minStartTimes, Long maxEndTimes) {
        // Both bounds come from EventModel: the lower is the smallest START_TIME_ALERT read from
        // ATIC_ATTACK_LOG, and the upper is the current time in whole seconds.
        String updateSql = "UPDATE " + CLEAN_ATTACK_TABLE + " SET ATTACK_STATUS=0 WHERE START_TIME_ALERT >= ? AND END_TIME < ?";
        LOGGER.info("cleanIpAttackExactLog sql START_TIME_ALERT=" + minStartTimes + ", END_TIME=" + maxEndTimes);

        Connection con = null;
        PreparedStatement update = null;
        try {
            con = DBConnPool.getConnection();
            // Long.MAX_VALUE is what EventModel passes when ATIC_ATTACK_LOG held no rows, so the
            // update is skipped; a null bound would instead throw on unboxing here and be caught
            // in run.
            if (null != con && minStartTimes != Long.MAX_VALUE) {
                update = con.prepareStatement(updateSql);
                update.setLong(1, minStartTimes);
                update.setLong(2, maxEndTimes);
                update.executeUpdate();
            }
        } catch (SQLException e) {
            LOGGER.error("cleanIpAttackExactLog event error");
        } finally {
            CommonUtil.freeDbResource(con, update);
        }
        LOGGER.error("clean atic_ip_attack_exact_log ok");
    }

    public Long getMinStartTime() {
        return minStartTime;
    }

    public void setMinStartTime(Long minStartTime) {
        this.minStartTime = minStartTime;
    }

    public Long getMaxEndTime() {
        return maxEndTime;
    }

    public void setMaxEndTime(Long maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

}
