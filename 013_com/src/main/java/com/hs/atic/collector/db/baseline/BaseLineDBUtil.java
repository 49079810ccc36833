/*
 * Copies each baseline task's PKID onto the rows of its zone in three tables: atic_baseline_task,
 * atic_baseline_data and atic_baseline_detail. updateBaselineStudyId runs the three private batch
 * updates in that order, each on its own pooled connection. They are not one transaction, and a
 * failure in one does not stop the next. Every update binds the same two values per wrapper and
 * releases its statement and connection through freeDbResource.
 */
package com.hs.atic.collector.db.baseline;

import com.hs.atic.collector.biz.event.process.BaseLineTaskWrapper;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public final class BaseLineDBUtil {

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private BaseLineDBUtil() {
        super();
    }

    /**
     * Errors inside each step are logged there, so this method returns normally even when some or
     * all updates failed.
     */
    public static void updateBaselineStudyId(List<BaseLineTaskWrapper> taskList) {
        BaseLineDBUtil.updateBaselineTask(taskList);
        BaseLineDBUtil.updateBaselineData(taskList);
        BaseLineDBUtil.updateBaselineDetail(taskList);
    }

    private static void updateBaselineTask(List<BaseLineTaskWrapper> objs) {
        // Sets PKID on every task row whose ZONE_ID matches the wrapper; for example, a wrapper
        // with pkid 7 and zone 3 runs SET PKID = 7 WHERE ZONE_ID = 3.
        String updataBaselineTask = "UPDATE atic_baseline_task SET PKID = ? WHERE ZONE_ID = ?";
        Connection con = null;
        PreparedStatement ps = null;

        try {
            // If the pool yields null, prepareStatement throws NullPointerException, which the
            // RuntimeException branch below catches.
            con = DBConnPool.getConnection();
            ps = con.prepareStatement(updataBaselineTask);
            int paramIndex = 0;
            for (BaseLineTaskWrapper e : objs) {
                // The index is reset to 1 for each wrapper, so every batch entry binds PKID first
                // and ZONE_ID second.
                paramIndex = 1;
                ps.setLong(paramIndex++, e.getPkid());
                ps.setLong(paramIndex++, e.getZoneId());
                ps.addBatch();
            }
            // All wrappers go into one batch; with an empty list nothing is updated.
            ps.executeBatch();

        } catch (RuntimeException e) {
            // Only a fixed message is logged; the exception and the batch update counts are
            // dropped.
            LOGGER.error("updateBaselineTask error!!");
        } catch (Exception e) {
            LOGGER.error("updateBaselineTask error!!");
        } finally {
            freeDbResource(con, ps);
        }
    }

    /**
     * Same batch update as updateBaselineTask, applied to atic_baseline_data.
     */
    private static void updateBaselineData(List<BaseLineTaskWrapper> objs) {
        String updataBaselineData = "UPDATE atic_baseline_data SET PKID = ? WHERE ZONE_ID = ?";
        Connection con = null;
        PreparedStatement ps = null;

        try {
            con = DBConnPool.getConnection();
            ps = con.prepareStatement(updataBaselineData);
            int paramIndex = 0;
            for (BaseLineTaskWrapper e : objs) {
                paramIndex = 1;
                ps.setLong(paramIndex++, e.getPkid());
                ps.setLong(paramIndex++, e.getZoneId());
                ps.addBatch();
            }
            ps.executeBatch();

        } catch (RuntimeException e) {
            LOGGER.error("updateBaselineData error!!");
        } catch (Exception e) {
            LOGGER.error("updateBaselineData error!!");
        } finally {
            freeDbResource(con, ps);
        }
    }

    /**
     * Same batch update again for atic_baseline_detail, the last of the three steps.
     */
    private static void updateBaselineDetail(List<BaseLineTaskWrapper> objs) {
        String ipdataBaselineDataDetail = "UPDATE atic_baseline_detail SET PKID = ? WHERE ZONE_ID = ?";
        Connection con = null;
        PreparedStatement ps = null;

        try {
            con = DBConnPool.getConnection();
            ps = con.prepareStatement(ipdataBaselineDataDetail);
            int paramIndex = 0;
            for (BaseLineTaskWrapper e : objs) {
                paramIndex = 1;
                ps.setLong(paramIndex++, e.getPkid());
                ps.setLong(paramIndex++, e.getZoneId());
                ps.addBatch();
            }
            ps.executeBatch();

        } catch (RuntimeException e) {
            LOGGER.error("updateBaselineDetail error!!");
        } catch (Exception e) {
            LOGGER.error("updateBaselineDetail error!!");
        } finally {
            freeDbResource(con, ps);
        }
    }

    /**
     * The statement and the connection are closed in separate try blocks, so a failing statement
     * close still lets the connection be released.
     */
    private static void freeDbResource(Connection con, PreparedStatement stmt) {
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }
        try {
            if (null != con) {
                // Auto-commit is set back to true before close, so the connection is left in
                // auto-commit mode.
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }
}
