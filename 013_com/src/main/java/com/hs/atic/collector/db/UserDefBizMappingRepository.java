/*
 * Persists and reloads the user-defined business mapping kept in table ATIC_USERDEF_BIZ_RELATION,
 * one row per BizInfoEntity key. insertMap2Db replaces the whole table with the given map in one
 * transaction. initCache reads every row back into a new map keyed by rebuilt BizInfoEntity
 * objects. Both methods borrow a connection from DBConnPool, log failures without rethrowing and
 * hand their resources to CommonUtil.free.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * @description:用户定义的业务关系持久层
 */
public class UserDefBizMappingRepository {

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /***
     * 将业务关系创建之后写到db
     * @param map
     */
    public void insertMap2Db(Map<BizInfoEntity, Long> map) {

        // The delete has no filter, so the table ends up holding exactly the map's entries; an
        // empty map leaves it empty.
        String delSql = "delete from  ATIC_USERDEF_BIZ_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;

        // When the pool returns no connection the call does nothing and the table keeps its old
        // rows.
        if (null != conn) {
            try {

                // Positional insert, so the five values must follow the table's column order:
                // device IP, zone id, protocol, port and business id.
                String sql = "insert into ATIC_USERDEF_BIZ_RELATION values(?,?,?,?,?)";
                // With auto-commit off, the delete and all inserts become visible together only at
                // the commit below.
                conn.setAutoCommit(false);
                // The delete runs through its own prepared statement, which is closed before the
                // insert is prepared; the insert parameters are set afterwards.
                stmt = conn.prepareStatement(delSql);
                stmt.executeUpdate();
                stmt.close();
                stmt = conn.prepareStatement(sql);

                // Each entry runs its own executeUpdate; the map's Long value is not written, the
                // id comes from the key's getServiceId. A null map throws NullPointerException
                // here, which is not caught, though the finally block still runs.
                for (Map.Entry<BizInfoEntity, Long> entry : map.entrySet()) {
                    BizInfoEntity bizInfo = entry.getKey();
                    String deviceIp = bizInfo.getDeviceIp();
                    long zoneId = bizInfo.getZoneId();
                    String protocol = bizInfo.getProtocol();
                    int port = bizInfo.getPort();
                    long bizId = bizInfo.getServiceId();

                    stmt.setString(1, deviceIp);
                    stmt.setLong(2, zoneId);
                    stmt.setString(3, protocol);
                    stmt.setInt(4, port);
                    stmt.setLong(5, bizId);
                    stmt.executeUpdate();
                }

                conn.commit();
            } catch (SQLException e) {
                // Only a fixed message is logged and nothing is rethrown, so the caller cannot
                // tell that the write failed.
                LOGGER.error("UserDefBizMappingRepository insertMap2Db error ");
            } finally {
                CommonUtil.free(conn, stmt);
            }

        }
    }

    /**
     * 初始化缓存数据
     */
    public Map<BizInfoEntity, Long> initCache() {
        // Reads every row with no filter; columns are fetched by name below, so their order in the
        // table does not matter.
        String sql = "select * from ATIC_USERDEF_BIZ_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet result = null;
        Map<BizInfoEntity, Long> devZoneCache = new HashMap<BizInfoEntity, Long>();
        // With no connection the empty map is returned.
        if (null != conn) {
            try {
                stmt = conn.prepareStatement(sql);
                result = stmt.executeQuery();

                while (result.next()) {
                    String deviceIp = result.getString("DEVICE_IP");
                    long zoneId = result.getLong("ZONE_ID");
                    String protocol = result.getString("PROTOCOL");
                    int port = result.getInt("PORT");
                    long serviceId = result.getLong("BIZ_ID");

                    // The key is rebuilt from four row columns and also given the service id,
                    // which is stored again as the map value.
                    BizInfoEntity entity = new BizInfoEntity(zoneId, protocol, port, deviceIp);
                    entity.setServiceId(serviceId);

                    // If two rows give equal keys, the HashMap keeps the later row.
                    devZoneCache.put(entity, serviceId);

                }

            } catch (RuntimeException e) {
                // Errors are logged and swallowed; rows read before the failure stay in the
                // returned map.
                LOGGER.error("UserDefBizMappingRepository initCache error");
            } catch (Exception e) {
                LOGGER.error("UserDefBizMappingRepository initCache error");
            } finally {
                CommonUtil.free(conn, stmt, result);
            }
        }

        return devZoneCache;
    }
}
