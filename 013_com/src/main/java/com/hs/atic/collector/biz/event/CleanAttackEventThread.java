/*
 * Resets ATTACK_STATUS to 0 on every row of a caller-chosen table whose status is nonzero and
 * whose END_TIME is before a cutoff. Callers set tableName and maxEndTime, then run it on its own
 * thread; run issues one prepared UPDATE on a pooled connection and releases it through
 * CommonUtil.freeDbResource.
 */
package com.hs.atic.collector.biz.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class CleanAttackEventThread implements Runnable {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private String tableName;

    private Long maxEndTime;

    public void run() {
        try {
            this.cleanEvents(tableName, maxEndTime);
        } catch (RuntimeException e) {
            LOGGER.error("cleanEvents error happend");
        }
    }

    private void cleanEvents(String tablesName, Long maxEndTimes) {

        String sql = "update " + tablesName + " set ATTACK_STATUS=0 where ATTACK_STATUS<>0 AND END_TIME < ?";
        LOGGER.info("cleanAttackEventThread END_TIME=" + maxEndTimes);

        Connection con = null;
        PreparedStatement update = null;
        try {
            con = DBConnPool.getConnection();
            // With no pooled connection nothing is updated, and the success message below is still
            // logged.
            if (null != con) {
                update = con.prepareStatement(sql);
                update.setLong(1, maxEndTimes);
                update.execute();
            }
        } catch (SQLException e) {
            LOGGER.error("cleanEvents event SQLException error");
        } finally {
            CommonUtil.freeDbResource(con, update);
        }
        LOGGER.info("clean attackEvents ok");
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Long getMaxEndTime() {
        return maxEndTime;
    }

    public void setMaxEndTime(Long maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

}
