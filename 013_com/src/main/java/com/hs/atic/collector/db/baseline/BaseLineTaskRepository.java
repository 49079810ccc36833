/*
 * Stores and loads baseline task rows in ATIC_BASELINE_TASK, reusing connection handling, the
 * logger and a generic delete from RepositoryAdaptor. createObject writes one wrapper's PKID,
 * zone, cycle and start time. queryObject uses a Condition's SQL as the WHERE clause, binds the
 * clause's value list and turns each row into a wrapper marked as started. deleteObject passes the
 * condition straight to the inherited JDBC delete for this table.
 */
package com.hs.atic.collector.db.baseline;

import com.hs.atic.collector.biz.event.process.BaseLineTaskWrapper;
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

public class BaseLineTaskRepository extends RepositoryAdaptor<BaseLineTaskWrapper> {

    private static final String TASK_TABLE_NAME = "ATIC_BASELINE_TASK";

    /**
     * The column list fixes the parameter order used by createObject: PKID, ZONE_ID, START_CYC,
     * START_TIME.
     */
    private static final String INSERT_SQL =
            "INSERT INTO " + TASK_TABLE_NAME + "(PKID,ZONE_ID,START_CYC,START_TIME) VALUES (?,?,?,?)";

    /**
     * queryObject reads these four columns by position 1 to 4, so their order here must not
     * change.
     */
    private static final String QUERY_SQL =
            "SELECT PKID,ZONE_ID,START_CYC,START_TIME FROM " + TASK_TABLE_NAME;

    @Override
    public void createObject(BaseLineTaskWrapper wrapper) {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("now baseline task to db,task is :" + wrapper);
        }
        PreparedStatement insert = null;
        Connection con = null;
        try {
            con = getConnection();
            insert = con.prepareStatement(INSERT_SQL);
            insert.setLong(1, wrapper.getPkid());
            insert.setLong(2, wrapper.getZoneId());
            insert.setLong(3, wrapper.getCyc());
            // TimeTransformer.convertTimeString turns the start string into the long stored in
            // START_TIME.
            insert.setLong(4, TimeTransformer.convertTimeString(wrapper.getStart()));
            insert.execute();

        } catch (SQLException e) {
            // Insert failures are logged without the exception and not rethrown.
            LOGGER.error("create capture task file  to DB error");

        } finally {
            freeDbResource(con, insert);
        }
    }

    @Override
    public void deleteObject(Condition condition) {
        deleteObjectByJdbc(condition, TASK_TABLE_NAME);
    }

    @Override
    public List<BaseLineTaskWrapper> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;

        List<BaseLineTaskWrapper> wrapperList = new ArrayList<BaseLineTaskWrapper>();
        try {
            con = getConnection();
            // The WHERE clause is the condition's SQL text; for example, AllCondition gives WHERE
            // 1=1 and selects every task.
            query = con.prepareStatement(QUERY_SQL + " WHERE " + condition.toSql());
            // Only a ConditionClause has values to bind. Its value list must hold one entry per ?
            // in the generated SQL, in order, since parameter i+1 takes list element i.
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    query.setObject(i + 1, list.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next()) {
                // START_TIME is multiplied by 1000 before formatting, so a stored 1000 is passed
                // on as 1000000.
                BaseLineTaskWrapper wrapper =
                        new BaseLineTaskWrapper(result.getLong(1), result.getLong(2), result.getLong(3),
                                TimeTransformer.transferlong2String((result.getLong(4)) * 1000));
                // Every loaded task is flagged as started.
                wrapper.setStartup(true);
                wrapperList.add(wrapper);
            }
        } catch (SQLException e) {
            // On error the tasks read so far are still returned.
            LOGGER.error("query serviceLearningTaskWrapper error");

        } finally {
            freeDbResource(con, query, result);
        }
        return wrapperList;
    }
}
