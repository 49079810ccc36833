/*
 * Reads and rewrites the list of third-party log server IPs, which is kept as one comma-separated
 * value in the ATIC_SYSTEM_CONF table. queryObject selects the matching config rows and splits
 * each SYS_VALUE into one ThirdPartLogServer per IP. updateObjects joins the given servers back
 * into one string and writes it to the logserver_ip row. Both methods take a connection from the
 * base class and release it in finally.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.ThirdPartLogServer;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 配置对端第三方日志服务器地址仓库
 */

public class ThirdPartLogServerRepository extends RepositoryAdaptor<ThirdPartLogServer> {

    private static final String SYS_CONF_TABLE_NAME = "ATIC_SYSTEM_CONF";

    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /**
     * This fragment is appended after "set ". It updates only the row whose SYS_VAR is
     * logserver_ip, with the new value bound as the single parameter.
     */
    private static final String UPDATE_INFO = "SYS_VALUE= ? where " +
            "SYS_VAR = \"logserver_ip\"";

    @Override
    public List<ThirdPartLogServer> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        List<ThirdPartLogServer> logServerList = new ArrayList<>();
        try {
            con = getConnection();
            String tableName = SYS_CONF_TABLE_NAME;

            // The condition supplies the whole WHERE clause. For a ConditionClause, its
            // placeholders are bound below in list order starting at index 1.
            String sql = "select *  from " + tableName
                    + " where " + condition.toSql();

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
                String logServerIps = result.getString("SYS_VALUE");
                // The split goes into a Set, so an IP repeated within one row yields one server,
                // but the same IP in two rows yields two.
                Set<String> ips = CommonUtil.transIpString2Set(logServerIps);
                for(String ip : ips){
                    ThirdPartLogServer logServer = new ThirdPartLogServer(ip);
                    logServerList.add(logServer);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("Query Third Part LogServer  error");
        } finally {
            freeDbResource(con, query, result);
        }
        return logServerList;
    }


    @Override
    public void updateObjects(List<ThirdPartLogServer> logservers) {
        PreparedStatement update = null;
        Connection con = null;
        StringBuffer ips = new StringBuffer();
        try {
            con = getConnection();
            String tableName = SYS_CONF_TABLE_NAME;

            String sql = "update " + tableName + " set "
                    + UPDATE_INFO;

            update = con.prepareStatement(sql);

            // Each IP is followed by a comma, so servers a and b are stored as "a,b,".
            for(ThirdPartLogServer logserver : logservers){
                String ip = logserver.getIp();
                ips.append(ip);
                ips.append(',');
            }
            // An empty list writes two spaces rather than an empty string.
            if(logservers.isEmpty()){
                update.setString(1, "  ");
            }else{
                update.setString(1, ips.toString());
            }
            update.executeUpdate();
        } catch (SQLException e) {
            LOGGER.error("Create Third Part Log Server to DB Error");
        } finally {
            freeDbResource(con, update);
        }
    }
}
