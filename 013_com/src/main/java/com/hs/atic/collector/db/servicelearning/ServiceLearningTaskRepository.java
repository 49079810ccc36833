/*
 * Stores and reads service learning tasks in the ATIC_SERVICE_LEARNING_TASK table over plain JDBC,
 * using the connection and cleanup helpers inherited from RepositoryAdaptor. createObject writes
 * one wrapper as a row, with its start and stop times converted to numbers by TimeTransformer.
 * queryObject turns a Condition into a WHERE clause and rebuilds wrappers from the matching rows.
 * deleteObject hands the condition and table name to the inherited JDBC delete. SQL errors are
 * logged and not rethrown, so callers get no signal that a write or read failed.
 */
package com.hs.atic.collector.db.servicelearning;

import com.hs.atic.collector.biz.event.process.ServiceLearningTaskWrapper;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.util.TimeTransformer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ServiceLearningTaskRepository
        extends RepositoryAdaptor<ServiceLearningTaskWrapper>
{

    private static final String TABLE_NAME = "ATIC_SERVICE_LEARNING_TASK";

    /**
     * The column order here is what queryObject reads by position, 1 to 4.
     */
    private static final String QUERY_SQL = "SELECT ZONE_ID,DEVICE_IP,START_TIME,END_TIME FROM "
            + TABLE_NAME;

    private static final String INSERT_SQL = "INSERT INTO "
            + TABLE_NAME
            + "(ZONE_ID,DEVICE_IP,START_TIME,END_TIME) VALUES (?,?,?,?)";

    @Override
    public void createObject(ServiceLearningTaskWrapper wrapper) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("now service learning task to db,task is :"
                    + wrapper.getZoneId());
        }
        PreparedStatement insert = null;
        Connection con = null;
        try {
            con = getConnection();
            insert = con.prepareStatement(INSERT_SQL);
            insert.setLong(1, wrapper.getZoneId());
            insert.setString(2, wrapper.getDeviceIp());
            // Both times go through TimeTransformer.convertTimeString, while queryObject
            // multiplies the stored value by 1000 before converting it back, so the write and read
            // conversions must stay in step.
            insert.setLong(3, TimeTransformer.convertTimeString(wrapper.getStartTime()));
            insert.setLong(4, TimeTransformer.convertTimeString(wrapper.getStopTime()));
            insert.execute();
        }
        catch (SQLException e) {
            LOGGER.error("create capture task file  to DB error");
        }
        finally {
            // Sits in finally so the statement and connection are released on the success path and
            // after an SQLException alike.
            freeDbResource(con, insert);
        }
    }

    @Override
    public void deleteObject(Condition condition) {
        deleteObjectByJdbc(condition, TABLE_NAME);

    }

    @Override
    public List<ServiceLearningTaskWrapper> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        List<ServiceLearningTaskWrapper> wrapperList = new ArrayList<ServiceLearningTaskWrapper>();
        try {
            con = getConnection();
            // The condition supplies the WHERE text, and only a ConditionClause also supplies
            // values, bound in list order to placeholders 1, 2, 3 and so on, so its text must hold
            // one ? per value.
            query = con.prepareStatement(QUERY_SQL + " WHERE " + condition.toSql());
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    query.setObject(i + 1, list.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next()) {
                ServiceLearningTaskWrapper wrapper = new ServiceLearningTaskWrapper(
                        result.getLong(1), result.getString(2),
                        TimeTransformer.transferlong2String(1000l * result.getLong(3)),
                        TimeTransformer.transferlong2String(1000l * result.getLong(4)));
                wrapperList.add(wrapper);
            }
        }
        catch (SQLException e) {
            LOGGER.error("query serviceLearningTaskWrapper error");
        }
        finally {
            freeDbResource(con, query, result);
        }
        // After an SQL error the rows read so far are still returned, which a caller cannot tell
        // apart from a genuinely short result.
        return wrapperList;
    }

}
