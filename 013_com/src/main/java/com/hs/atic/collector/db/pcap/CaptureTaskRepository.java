/*
 * Persists capture tasks as rows of the ATIC_CAPTURE_TASK table through JDBC and rebuilds them on
 * query. An insert stores the task id, the device and zone identity, the base file name and the
 * required capture count and time. A query maps each row back to a zone or global task, chosen by
 * the identifier's zone flag. The loaded tasks are then passed to a PcapFileInfoRepository, which
 * initialises each task from its newest or unfinished pcap file rows. SQL errors are only logged,
 * so a failure shows up to the caller as a missing row or a short or empty list.
 */
package com.hs.atic.collector.db.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.GlobalCaptureTask;
import com.hs.atic.collector.entity.pcap.ZoneCaptureTask;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CaptureTaskRepository extends RepositoryAdaptor<CaptureTask> {
    private final static String PCAP_TABLE_NAME = "ATIC_CAPTURE_TASK";
    /**
     * Column list and placeholders appended directly after the table name; createObject binds the
     * eight markers in exactly this column order.
     */
    private final static String INSERT_INFO =
            "(PCAP_ID,DEVICE_IP,DEVICE_TYPE,FILE_NAME,PCAP_TYPE,ZONE_ID,REQUIRED_PCAP_NUMBER,REQUIRED_PCAP_TIME )" +
                    "values(?,?,?,?,?,?,?,?)";

    /**
     * Each task repository creates its own file repository, used only by assembleTasks to attach
     * file rows to the tasks it has just loaded.
     */
    PcapFileInfoRepository pcapFileRepository = new PcapFileInfoRepository();


    @Override
    public void createObject(CaptureTask task) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("now create capture task to db,task is :" + task.getTaskId());
        }
        PreparedStatement insert = null;
        Connection con = null;
        // The connection and statement are released in finally even when prepare or execute
        // throws; the SQLException is logged without the task id and swallowed, so callers cannot
        // tell the row was not written.
        try {
            con = getConnection();
            String tableName = PCAP_TABLE_NAME;
            insert = con.prepareStatement("insert into " + tableName + INSERT_INFO);
            insert.setLong(1, task.getTaskId());
            insert.setString(2, task.getPcapIdentifier().getPcapDeviceIP());
            insert.setInt(3, task.getPcapIdentifier().getDeviceType());
            insert.setString(4, task.getBaseFileName());
            insert.setInt(5, task.getPcapIdentifier().getType());
            insert.setLong(6, task.getPcapIdentifier().getZoneId());
            insert.setInt(7, task.getRequiredCaptureNum());
            insert.setInt(8, task.getRequiredCaptureTime());
            insert.execute();
        } catch (SQLException e) {
            LOGGER.error("create capture task file  to DB error");
        } finally {
            freeDbResource(con, insert);
        }
    }

    @Override
    public void createObjects(List<CaptureTask> tasks) {
        // Each task is inserted through createObject with its own connection and no shared
        // transaction, so a failing task does not undo the ones before it.
        for (CaptureTask task : tasks) {
            createObject(task);
        }
    }

    @Override
    public void deleteObject(Condition condition) {
        deleteObjectByJdbc(condition, PCAP_TABLE_NAME);
    }

    @Override
    public List<CaptureTask> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        List<CaptureTask> captureTaskList = new ArrayList<CaptureTask>();
        try {
            con = getConnection();
            String tableName = PCAP_TABLE_NAME;
            // condition.toSql supplies the WHERE text; only a ConditionClause has values bound,
            // positionally from index 1 in list order, so other Condition types must carry their
            // values inside the SQL text.
            query = con.prepareStatement("select *  from " + tableName + " where " + condition.toSql());
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    query.setObject(i + 1, list.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next()) {
                Long taskId = result.getLong("PCAP_ID");
                String strDeviceIp = result.getString("DEVICE_IP");
                int deviceType = result.getInt("DEVICE_TYPE");
                String fileName = result.getString("FILE_NAME");
                int pcapType = result.getInt("PCAP_TYPE");
                Long zoneId = result.getLong("ZONE_ID");
                int requiredPcapNum = result.getInt("REQUIRED_PCAP_NUMBER");
                int requiredPcapTime = result.getInt("REQUIRED_PCAP_TIME");

                PcapIdentifier pcapIdentifier = new PcapIdentifier(pcapType, strDeviceIp, zoneId);
                pcapIdentifier.setDeviceType(deviceType);
                CaptureTask captureTask = null;
                try {
                    // Zone-type identifiers become ZoneCaptureTask and all others
                    // GlobalCaptureTask; an IOException from either constructor drops just this
                    // row and the loop continues with the next.
                    if (pcapIdentifier.isZoneType()) {
                        captureTask = new ZoneCaptureTask(pcapIdentifier, fileName, taskId);
                    } else {
                        captureTask = new GlobalCaptureTask(pcapIdentifier, fileName, taskId);
                    }

                    captureTask.setRequiredCaptureNum(requiredPcapNum);
                    // Every loaded task starts unfinished; its progress is filled in afterwards by
                    // assembleTasks from the file table.
                    captureTask.setFinished(false);
                    captureTask.setRequiredCaptureTime(requiredPcapTime);
                    captureTaskList.add(captureTask);
                } catch (IOException e) {
                    LOGGER.error("when retrieve task ,error happend" + fileName);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("query capture task file error");
        } finally {
            freeDbResource(con, query, result);
        }
        // Runs after this query's resources are freed, so the file lookup opens its own
        // connection; it also runs after a failed query, using whatever tasks were collected
        // before the error.
        assembleTasks(captureTaskList);
        return captureTaskList;
    }

    private void assembleTasks(List<CaptureTask> captureTaskList) {
        LOGGER.info("assembleTasks start");
        // An empty task list skips the file query entirely.
        if (captureTaskList.size() > 0) {
            pcapFileRepository.queryTaskMaxPcapFileIndex(captureTaskList);
        }
        LOGGER.info("assembleTasks end");
    }
}
