/*
 * Worker for one table that imports queued text files with a MySQL LOAD DATA LOCAL INFILE
 * statement. Other threads queue paths through addFiles, which wakes the worker through this
 * object's monitor. run takes one path at a time and hands it to import2Db, which builds the
 * statement with ';' as the field separator. import2Db deletes the file only after a successful
 * load. A path is removed from the queue before loading, so a failed load is not retried by this
 * task.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class DbImportTask implements Runnable {

    /**
     * Column separator in the FIELDS TERMINATED BY clause; the files being loaded must separate
     * columns with it.
     */
    public static final String SEPARATOR = ";";
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();
    /**
     * The file currently being imported; import2Db takes it from the queued files.
     */
    private File file = new File("");
    private String tableName;
    private Connection con;
    /**
     * Pending paths, guarded by this object's monitor; a path queued twice while still pending is
     * imported once.
     */
    private Set<String> files = new HashSet<String>();
    public DbImportTask(String tableName) {
        this.tableName = tableName;
        // One connection per task; it is closed after each import and reopened for the next.
        this.con = DBConnPool.getConnection();
    }

    public synchronized void addFiles(Set<String> paths) {
        this.files.addAll(paths);
        // Wakes the run loop if it is waiting on an empty queue.
        this.notifyAll();
    }

    private synchronized boolean hasFiles() {
        return !files.isEmpty();
    }

    public String mySqlFormat(String absolutePath) {

        // Doubles each backslash and wraps the path in single quotes, e.g. C:\data\a.txt becomes
        // 'C:\\data\\a.txt'.
        return "'" + absolutePath.replace("\\", "\\\\") + "'";
    }

    @Override
    public void run() {

        // The loop has no exit condition; the thread runs for the life of the process.
        while (true) {
            // Empty queue: wait on this monitor until files are added.
            if (!hasFiles()) {
                try {
                    synchronized (this) {
                        // Checks again while holding the monitor that addFiles also takes, so
                        // files added after the first check are seen and not missed by waiting.
                        if (!hasFiles()) {
                            this.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    LOGGER.error("wait() InterruptedException!" + e.getMessage());
                }
                // After a wake-up or an interrupt, the loop checks the queue again instead of
                // assuming files arrived.
                continue;
            }
            if (hasFiles()) {
                import2Db();

            }
        }

    }

    private void import2Db() {
        long time = System.currentTimeMillis();

        String next;
        synchronized (this) {
            // The path is taken and removed under the lock so that it does not clash with a
            // concurrent addFiles. HashSet order means files are not imported in the order they
            // arrived.
            next = this.files.iterator().next();
            this.files.remove(next);
        }
        this.file = new File(next);
        String filePath = null;
        try {
            filePath = this.file.getCanonicalPath();
        } catch (IOException e) {
            // If this fails, filePath stays null; the path is already off the queue, so this file
            // is dropped and not deleted.
            LOGGER.error("getCanonicalPath() throws IOException");

        }
        if (null != filePath && !"".equals(filePath)) {

            // For table t and path /tmp/t-5.txt the statement reads: load data concurrent local
            // infile '/tmp/t-5.txt'  into table  t FIELDS  TERMINATED BY ';';
            String sql = new StringBuilder().append("load data concurrent local infile ").append(mySqlFormat(filePath))
                    .append("  into table  ").append(this.tableName).append(" FIELDS  TERMINATED BY '").append(SEPARATOR)
                    .append("';").toString();
            PreparedStatement stmt = null;
            boolean loaded = false;
            try {
                // Reopens the connection that the previous import closed in its finally block.
                if (null == this.con || this.con.isClosed()) {
                    this.con = DBConnPool.getConnection();
                }
                stmt = this.con.prepareStatement(sql);
                stmt.execute();
                // Set only after execute returns without an exception; it decides below whether
                // the file is deleted.
                loaded = true;
                LOGGER.info(" write  db success ");
            } catch (SQLException e) {
                LOGGER.error("when import file 2 db,error happend");
            } finally {
                if (null != stmt) {
                    try {
                        stmt.close();
                    } catch (SQLException e) {
                        LOGGER.error("stmt.close() SQLException");
                    }
                }
                // Closes the task's connection; the next import on this task reopens it.
                if (null != con) {
                    try {
                        con.close();
                    } catch (SQLException e) {
                        LOGGER.error("con.close() SQLException");
                    }
                }
                // The source file is deleted only when the load succeeded.
                boolean delete = loaded && this.file.delete();
                if (delete) {
                    LOGGER.info("delete temp file ok ,file name is : " + file.getName());
                } else {
                    LOGGER.warn("delete temp file fail ,file name is : " + file.getName());
                }
                // Whole seconds by integer division, e.g. 2,500 ms is logged as 2s.
                LOGGER.warn("load file " + file.getName() + " takes " + (System.currentTimeMillis() - time) / 1000
                        + "s");
            }
        } else {
            // The path has already left the queue, so this file is not tried again by this task.
            LOGGER.error("filePath is wrong");
        }

    }

}
