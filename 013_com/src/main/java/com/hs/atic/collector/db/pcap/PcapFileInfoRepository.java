/*
 * Stores, updates and reads pcap file records in the ATIC_PCAP_FILE table through JDBC. Sizes are
 * kept in whole KiB and times in whole seconds: writes divide the byte count by 1024 and the
 * millisecond times by 1000, reads multiply back, so sub-unit parts are lost. STATUS is 0 for a
 * completed file and 1 otherwise, and every read decodes it with status == 0. Besides plain
 * condition queries, two queries return the newest file per attack type and device group plus
 * every unfinished file: one serves all tasks at once for CaptureTaskRepository, the other a
 * single task and device type. SQL errors are logged and swallowed, leaving partial or empty
 * results.
 */
package com.hs.atic.collector.db.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class PcapFileInfoRepository extends RepositoryAdaptor<PcapFileInfo> {

    protected final static String SEPARATOR = ",";
    //数据库表
    private final static String PCAP_TABLE_NAME = "ATIC_PCAP_FILE";
    /**
     * Fifteen placeholders bound 1 to 15 by createObject; PKID is not listed because the database
     * generates it and createObject reads it back.
     */
    private final static String INSERT_INFO =
            "(PCAP_ID,DEVICE_IP,DEVICE_TYPE,FILE_NAME,PCAP_TYPE,ZONE_ID,ZONE_IP,STATUS,PCAP_NUMBER,FILE_SIZE,START_TIME,END_TIME,ATTACK_TYPE,PROTOCOL,PORT)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The row is matched by FILE_NAME only, so every row with that name receives the new status,
     * count, size and times; updateObject binds the six markers in this order.
     */
    private final static String UPDATE_INFO =
            "STATUS= ?," +
                    "PCAP_NUMBER= ?," +
                    "FILE_SIZE= ?," +
                    "START_TIME=? ," +
                    "END_TIME=?  where  FILE_NAME = ?";


    @Override
    public void createObject(PcapFileInfo pcapFileInfo) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("now create capture pcapFileInfo to db,pcapFileInfo is :" + pcapFileInfo.getTaskId());
        }
        PreparedStatement insert = null;
        Connection con = null;
        ResultSet result = null;
        try {
            con = getConnection();
            String tableName = PCAP_TABLE_NAME;
            // RETURN_GENERATED_KEYS makes the generated primary key readable after the insert
            // through getGeneratedKeys.
            insert = con.prepareStatement("insert into " + tableName + INSERT_INFO, Statement.RETURN_GENERATED_KEYS);
            insert.setLong(1, pcapFileInfo.getTaskId());
            insert.setString(2, pcapFileInfo.getIdentifier().getPcapDeviceIP());
            insert.setInt(3, pcapFileInfo.getIdentifier().getDeviceType());
            insert.setString(4, pcapFileInfo.getFileName());
            insert.setInt(5, pcapFileInfo.getIdentifier().getType());
            insert.setLong(6, pcapFileInfo.getIdentifier().getZoneId());
            // A missing zone IP is stored as an empty string rather than SQL NULL.
            insert.setString(7, pcapFileInfo.getIdentifier().getZoneIp() != null ? pcapFileInfo.getIdentifier().getZoneIp() : "");
            // Completed is written as 0 and anything else as 1, the encoding every query here
            // decodes.
            insert.setInt(8, pcapFileInfo.isIsCompleted() ? 0 : 1);
            insert.setInt(9, pcapFileInfo.getCaptureNumber());
            // Integer division truncates: 1536 bytes is stored as 1 KiB and anything under 1024
            // bytes as 0; reading multiplies by 1024, so 1536 comes back as 1024.
            insert.setLong(10, pcapFileInfo.getFileSize() / 1024);
            // Milliseconds to whole seconds, truncating: a begin time of 12345 ms is stored as 12
            // and read back as 12000 ms.
            insert.setLong(11, pcapFileInfo.getBeginTime() / 1000);
            insert.setLong(12, pcapFileInfo.getEndTime() / 1000);
            AttackType attackType = pcapFileInfo.getAttackType();
            // Without an attack type, zeros are written for type, protocol and port.
            if (null != attackType) {
                insert.setInt(13, attackType.getTypeValue());
                insert.setInt(14, attackType.getProtocol());
                insert.setInt(15, attackType.getPort());
            } else {
                insert.setInt(13, 0);
                insert.setInt(14, 0);
                insert.setInt(15, 0);
            }

            LOGGER.info("create capture sql ");
            insert.executeUpdate();
            result = insert.getGeneratedKeys();
            // Only one generated key is expected; if the driver returns none the primary key on
            // the object is left as it was.
            while (result.next()) {
                pcapFileInfo.setPcapFilePkId(result.getLong(1));
            }

        } catch (SQLException e) {
            LOGGER.error("create capture pcapFileInfo file  to DB error");
        } finally {
            freeDbResource(con, insert, result);
        }
    }

    @Override
    public void createObjects(List<PcapFileInfo> tasks) {
        // One insert per file, each on its own connection, with no batching or shared transaction.
        for (PcapFileInfo pcapFileInfo : tasks) {
            createObject(pcapFileInfo);
        }
    }

    @Override
    public void deleteObject(Condition condition) {
        deleteObjectByJdbc(condition, PCAP_TABLE_NAME);
    }

    @Override
    public List<PcapFileInfo> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        List<PcapFileInfo> fileList = new ArrayList<PcapFileInfo>();
        try {
            con = getConnection();
            String tableName = PCAP_TABLE_NAME;
            // Same binding rule as the task repository: ConditionClause values fill the ? markers
            // positionally from index 1.
            String sql = "select *  from " + tableName + " where " + condition.toSql();
            query = con.prepareStatement(sql);
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    query.setObject(i + 1, list.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next()) {
                Long pkId = result.getLong("PKID");
                Long taskId = result.getLong("PCAP_ID");
                int deviceType = result.getInt("DEVICE_TYPE");
                String strDeviceIp = result.getString("DEVICE_IP");
                String fileName = result.getString("FILE_NAME");
                int pcapType = result.getInt("PCAP_TYPE");
                Long zoneId = result.getLong("ZONE_ID");
                int status = result.getInt("STATUS");
                int pcapNumber = result.getInt("PCAP_NUMBER");
                // Reverses the write conversions: KiB back to bytes and seconds back to
                // milliseconds.
                long fileSize = result.getLong("FILE_SIZE") * 1024;
                long startTime = result.getLong("START_TIME") * 1000;
                long endTime = result.getLong("END_TIME") * 1000;
                int attackTypevalue = result.getInt("ATTACK_TYPE");
                int protocol = result.getInt("PROTOCOL");
                int port = result.getInt("PORT");
                String zoneIp = result.getString("ZONE_IP");
                PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                pcapIdentifier.setDeviceType(deviceType);
                pcapIdentifier.setZoneIp(zoneIp);
                try {
                    PcapFileInfo pcapFileInfo = new PcapFileInfo(pcapIdentifier, taskId, fileName);
                    pcapFileInfo.setBeginTime(startTime);
                    pcapFileInfo.setCaptureNumber(pcapNumber);
                    pcapFileInfo.setPcapFilePkId(pkId);
                    pcapFileInfo.setEndTime(endTime);
                    pcapFileInfo.setFileSize(fileSize);
                    // STATUS 0 means completed; 1 or any other value means not completed.
                    pcapFileInfo.setCompleted(status == 0 ? true : false);
                    // The attack type is rebuilt from the type, protocol and port columns only for
                    // zone-type identifiers; other files keep no attack type even if those columns
                    // hold values.
                    if (pcapIdentifier.isZoneType()) {
                        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(attackTypevalue, protocol, port);
                        pcapFileInfo.setAttackType(attackType);
                    }

                    fileList.add(pcapFileInfo);
                } catch (IOException e) {
                    LOGGER.error("when retrieve pcapFileInfo ,error happend" + fileName);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("query capture pcapFileInfo file  error");
        } finally {
            freeDbResource(con, query, result);
        }
        return fileList;
    }

    @Override
    public void updateObject(PcapFileInfo pcapFileInfo) {
        LOGGER.info("before write to db ,pcapFileInfo is " + pcapFileInfo.getTaskId());
        PreparedStatement update = null;
        Connection con = null;
        try {
            con = getConnection();
            String tableName = PCAP_TABLE_NAME;
            update = con.prepareStatement("update " + tableName + " set " + UPDATE_INFO);
            // Same status encoding as createObject: 0 for completed, 1 otherwise.
            update.setInt(1, pcapFileInfo.isIsCompleted() ? 0 : 1);
            update.setInt(2, pcapFileInfo.getCaptureNumber());
            long fileSize = pcapFileInfo.getFileSize() / 1024;
            // Unlike createObject, the KiB size is never stored below 1: a 500 byte file gives 0
            // and is written as 1.
            update.setLong(3, fileSize > 0 ? fileSize : 1);
            update.setLong(4, pcapFileInfo.getBeginTime() / 1000);
            update.setLong(5, pcapFileInfo.getEndTime() / 1000);
            update.setString(6, pcapFileInfo.getFileName());
            update.executeUpdate();
            LOGGER.info("update capture pcapFileInfo file  to DB success");
        } catch (SQLException e) {
            LOGGER.error("update capture pcapFileInfo file  to DB error");
        } finally {
            freeDbResource(con, update);
        }
    }

    @Override
    public void updateObjects(List<PcapFileInfo> tasks) {
        for (PcapFileInfo pcapFileInfo : tasks) {
            updateObject(pcapFileInfo);
        }
    }

    /**
     * Runs one query over the whole table, then for each task rewinds the result and collects the
     * rows whose PCAP_ID and DEVICE_TYPE equal the task's id and device type. A task with at least
     * one match is initialised with those files through task.init; a task without matches is left
     * untouched. The result is scanned once per task, so the work grows with tasks times rows.
     */
    public void queryTaskMaxPcapFileIndex(List<CaptureTask> captureTaskList) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        try {
            con = getConnection();
            final int completeFlag = 1;
            // The first SELECT joins each file to the greatest START_TIME of its ATTACK_TYPE,
            // DEVICE_IP and DEVICE_TYPE group, giving the newest file per group; the grouping does
            // not include PCAP_ID, and the per-task filter happens later in Java. UNION adds every
            // STATUS 1 (unfinished) row and drops rows that appear in both parts.
            String sql = "SELECT f.* FROM ATIC_PCAP_FILE f," +
                    "(SELECT ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE,MAX(START_TIME) START_TIME " +
                    "FROM ATIC_PCAP_FILE " +
                    "GROUP BY ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE) d " +
                    "WHERE f.ATTACK_TYPE = d.ATTACK_TYPE AND f.DEVICE_IP = d.DEVICE_IP AND f.DEVICE_TYPE = d.DEVICE_TYPE AND f.start_time = d.START_TIME " +
                    "UNION " +
                    "SELECT * FROM ATIC_PCAP_FILE WHERE STATUS = ?";
            // A scroll-insensitive result set is needed so beforeFirst can rewind it for each
            // task.
            query = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            query.setInt(1, completeFlag);

            result = query.executeQuery();

            for (CaptureTask task : captureTaskList) {
                Long taskId = task.getTaskId();
                int taskDeviceType = task.getPcapIdentifier().getDeviceType();
                // Rewinds to before the first row so every task sees the full result.
                result.beforeFirst();
                List<PcapFileInfo> fileList = new ArrayList<PcapFileInfo>();
                while (result.next()) {
                    Long pkId = result.getLong("PKID");
                    Long pcapId = result.getLong("PCAP_ID");
                    int deviceType = result.getInt("DEVICE_TYPE");
                    // Compares primitive values, since == on two Long objects would compare
                    // references.
                    if (taskId.longValue() == pcapId.longValue() && taskDeviceType == deviceType) {
                        String strDeviceIp = result.getString("DEVICE_IP");
                        String fileName = result.getString("FILE_NAME");
                        int pcapType = result.getInt("PCAP_TYPE");
                        Long zoneId = result.getLong("ZONE_ID");
                        int status = result.getInt("STATUS");
                        int pcapNumber = result.getInt("PCAP_NUMBER");
                        long fileSize = result.getLong("FILE_SIZE") * 1024;
                        long startTime = result.getLong("START_TIME") * 1000;
                        long endTime = result.getLong("END_TIME") * 1000;
                        int attackTypevalue = result.getInt("ATTACK_TYPE");
                        int protocol = result.getInt("PROTOCOL");
                        int port = result.getInt("PORT");
                        String zoneIp = result.getString("ZONE_IP");
                        PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                        pcapIdentifier.setDeviceType(deviceType);
                        pcapIdentifier.setZoneIp(zoneIp);
                        try {
                            PcapFileInfo pcapFileInfo = new PcapFileInfo(pcapIdentifier, pcapId, fileName);
                            pcapFileInfo.setBeginTime(startTime);
                            pcapFileInfo.setCaptureNumber(pcapNumber);
                            pcapFileInfo.setPcapFilePkId(pkId);
                            pcapFileInfo.setEndTime(endTime);
                            pcapFileInfo.setFileSize(fileSize);
                            pcapFileInfo.setCompleted(status == 0 ? true : false);
                            if (pcapIdentifier.isZoneType()) {
                                AttackType attackType = AttackTypeFactory.getInstance().getAttackType(attackTypevalue, protocol, port);
                                pcapFileInfo.setAttackType(attackType);
                            }

                            fileList.add(pcapFileInfo);
                        } catch (IOException e) {
                            LOGGER.error("when retrieve pcapFileInfo ,error happend" + fileName);
                        }
                    }
                }
                if (!fileList.isEmpty()) {
                    task.init(fileList);

                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("after init capture task by pcap file " + fileList + " the task is :" + task.getTaskId());
                    }
                }
            }
        } catch (SQLException e) {
            LOGGER.error("query capture pcapFileInfo file  error");
        } finally {
            // Uses closeConn, which closes result, statement and connection in that order.
            closeConn(query, con, result);
        }
    }

    /**
     * Same newest-per-group plus unfinished query, restricted to one task id and device type in
     * the subquery, the outer join and the unfinished branch; the list is empty when nothing
     * matches or the query fails.
     */
    public List<PcapFileInfo> queryMaxPcapFileIndex(long queryTaskId, int devType) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        List<PcapFileInfo> fileList = new ArrayList<PcapFileInfo>();
        try {
            con = getConnection();
            final int completeFlag = 1;
            // Markers 1 and 2 filter the grouping subquery, 3 and 4 the joined rows, and 5 to 7
            // the unfinished branch, which takes task id, STATUS 1 and device type.
            String sql = "SELECT f.* FROM ATIC_PCAP_FILE f," +
                    "(SELECT ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE,MAX(START_TIME) START_TIME " +
                    "FROM ATIC_PCAP_FILE " +
                    "WHERE pcap_id = ? AND DEVICE_TYPE = ? " +
                    "GROUP BY ATTACK_TYPE,DEVICE_IP,DEVICE_TYPE) d " +
                    "WHERE f.ATTACK_TYPE = d.ATTACK_TYPE AND f.DEVICE_IP = d.DEVICE_IP AND f.DEVICE_TYPE = d.DEVICE_TYPE AND f.start_time = d.START_TIME " +
                    "AND f.pcap_id = ? AND f.DEVICE_TYPE = ? " +
                    "UNION " +
                    "SELECT * FROM ATIC_PCAP_FILE WHERE pcap_id= ? AND STATUS = ? AND DEVICE_TYPE = ? ";
            // A forward-only result is enough here because the rows are read just once.
            query = con.prepareStatement(sql);
            query.setLong(1, queryTaskId);
            query.setInt(2, devType);
            query.setLong(3, queryTaskId);
            query.setInt(4, devType);
            query.setLong(5, queryTaskId);
            query.setInt(6, completeFlag);
            query.setInt(7, devType);

            result = query.executeQuery();
            while (result.next()) {
                Long pkId = result.getLong("PKID");
                Long taskId = result.getLong("PCAP_ID");
                int deviceType = result.getInt("DEVICE_TYPE");
                String strDeviceIp = result.getString("DEVICE_IP");
                String fileName = result.getString("FILE_NAME");
                int pcapType = result.getInt("PCAP_TYPE");
                Long zoneId = result.getLong("ZONE_ID");
                int status = result.getInt("STATUS");
                int pcapNumber = result.getInt("PCAP_NUMBER");
                long fileSize = result.getLong("FILE_SIZE") * 1024;
                long startTime = result.getLong("START_TIME") * 1000;
                long endTime = result.getLong("END_TIME") * 1000;
                int attackTypevalue = result.getInt("ATTACK_TYPE");
                int protocol = result.getInt("PROTOCOL");
                int port = result.getInt("PORT");
                String zoneIp = result.getString("ZONE_IP");
                PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                pcapIdentifier.setDeviceType(deviceType);
                pcapIdentifier.setZoneIp(zoneIp);
                try {
                    PcapFileInfo pcapFileInfo = new PcapFileInfo(pcapIdentifier, taskId, fileName);
                    pcapFileInfo.setBeginTime(startTime);
                    pcapFileInfo.setCaptureNumber(pcapNumber);
                    pcapFileInfo.setPcapFilePkId(pkId);
                    pcapFileInfo.setEndTime(endTime);
                    pcapFileInfo.setFileSize(fileSize);
                    pcapFileInfo.setCompleted(status == 0 ? true : false);
                    // Attack type is restored only for zone-type identifiers, as in queryObject.
                    if (pcapIdentifier.isZoneType()) {
                        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(attackTypevalue, protocol, port);
                        pcapFileInfo.setAttackType(attackType);
                    }

                    fileList.add(pcapFileInfo);
                } catch (IOException e) {
                    LOGGER.error("when retrieve pcapFileInfo ,error happend" + fileName);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("query capture pcapFileInfo file  error");
        } finally {
            closeConn(query, con, result);
        }
        return fileList;
    }

    /**
     * Closes the result, statement and connection in that order, each in its own try, so a failing
     * close is logged and does not stop the remaining ones; null arguments are skipped.
     */
    public static void closeConn(Statement pstmt, Connection conn, ResultSet result) {
        if (null != result) {
            try {
                result.close();
            } catch (SQLException e) {
                LOGGER.error("result.close() is error SQLException");
            }
        }
        try {
            if (null != pstmt) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("query.close() error");
        }
        try {
            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("con.close() error");
        }
    }
}
