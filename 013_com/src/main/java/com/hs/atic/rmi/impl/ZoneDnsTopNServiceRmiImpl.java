/*
 * Answers DNS top-N queries over RMI by reading the atic_src_dns_topn table through a pooled JDBC
 * connection. getDnsTopN turns the query map into a zone id, a device address, a row limit and a
 * window covering the last 24 hours. It then runs one parameterised query and maps each row to a
 * DnsTopNInfo. The freeDbResource helpers close the result set, statement and connection
 * afterwards.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DnsTopNInfo;
import com.hs.atic.rmi.DnsTopNRmiService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ZoneDnsTopNServiceRmiImpl extends UnicastRemoteObject implements
        DnsTopNRmiService {
    protected static final Logger LOGGER = LogManager.getInstance()
            .getDBLog();

    private static final long serialVersionUID = -361993334199459136L;

    /**
     * The implicit super() call exports this object on an anonymous port with default socket
     * factories.
     */
    public ZoneDnsTopNServiceRmiImpl() throws RemoteException {

    }

    public ZoneDnsTopNServiceRmiImpl(int port, ClientSocketFactory csf,
                                     ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);

    }

    /**
     * Closes in order result set, statement, then connection, each in its own try, so a failure
     * closing one is logged and does not stop the others. Auto-commit is set back to true before
     * the connection is closed.
     */
    protected static void freeDbResource(Connection con, PreparedStatement stmt, ResultSet result) {
        // 关闭资源
        if (null != result) {
            try {
                result.close();
            } catch (SQLException e) {
                LOGGER.error("result.close() is error SQLException");
            }
        }


        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }

        try {
            if (null != con) {
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }


    }

    /**
     * Same cleanup for callers that hold no result set.
     */
    protected static void freeDbResource(Connection con, PreparedStatement stmt) {
        // 关闭资源
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }

        try {
            if (null != con) {
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }

    }

    /**
     * Get dns zone dnsTopN.
     *
     * @param queryMap Query map , contains query paraments.
     * @return The dns topn list.
     */
    @Override
    public List<DnsTopNInfo> getDnsTopN(Map<String, String> queryMap) throws RemoteException {
        // 组装sql语句，执行查询,查询dns的topN值
        if (null == queryMap || queryMap.size() > 10000) {
            // A null map or one with more than 10000 entries gives an empty list. Unlike zoneId,
            // topn is parsed without a catch, so a missing or bad value throws
            // NumberFormatException out of the method.
            LOGGER.error("input param is not valid.");
            return new ArrayList<DnsTopNInfo>();
        }
        LOGGER.debug(queryMap);

        Connection con = null;
        PreparedStatement query = null;
        ResultSet result = null;

        long topn = Long.parseLong(queryMap.get("topn"));
        long zoneId = 0;
        try {
            // A missing or non-numeric zoneId is logged and left at 0, and the query still runs
            // with it.
            zoneId = Long.parseLong(queryMap.get("zoneId"));
        } catch (NumberFormatException e) {
            LOGGER.error("getDnsTopN zoneId error");
        }
        long endTime = System.currentTimeMillis() / 1000;
        // Both bounds are epoch seconds: startTime is 86,400 seconds, that is 24 hours, before
        // endTime, and BETWEEN includes both ends.
        long startTime = (System.currentTimeMillis() - 24 * 60 * 60 * 1000) / 1000;
        String deviceIpStr = queryMap.get("deviceIp");
        Long deviceIp = 0L;
        if (null != deviceIpStr) {
            // An absent deviceIp stays 0; otherwise the dotted address is converted to the numeric
            // form stored in DEVICE_IP.
            deviceIp = IpTransformer.string2LongFormat(deviceIpStr);
        }

        // The inner query averages request_pps per device type and source IP. The middle query
        // keeps the highest of those averages per source IP. The outer query orders by that value
        // and returns at most topn rows starting at offset 0.
        String sql = "" +
                "SELECT SRC_IP,PPS " +
                "FROM " +
                " ( select SRC_IP,MAX(PPS) AS PPS " +
                "FROM" +
                " (SELECT device_type,src_ip,AVG(request_pps) AS PPS " +
                "FROM atic_src_dns_topn " +
                " WHERE ZONE_ID= ? AND LOG_TIME BETWEEN  ? AND  ? " +
                " AND  DEVICE_IP = ?" +
                " GROUP BY device_type,src_ip) gg " +
                "GROUP BY SRC_IP " +
                ") N " +
                "  ORDER BY PPS DESC LIMIT 0,?";

        // 该变量用于存储查询结果
        List<DnsTopNInfo> data = new ArrayList<DnsTopNInfo>();
        try {
            // 从数据库连接池中获取连接
            con = DBConnPool.getConnection();
            // The bind order matches the placeholders: zone, start, end, device, then the LIMIT
            // count.
            query = con.prepareStatement(sql);
            query.setLong(1, zoneId);
            query.setLong(2, startTime);
            query.setLong(3, endTime);
            query.setLong(4, deviceIp);
            query.setLong(5, topn);
            result = query.executeQuery();
            while (result.next()) {
                // Every row gets the fixed label "DNS"; only the source IP and rate come from the
                // database.
                String dnsName = "DNS";
                String ip = result.getString("SRC_IP");
                Long pps = result.getLong("PPS");
                DnsTopNInfo info = new DnsTopNInfo();
                info.setDnsName(dnsName);
                info.setIp(ip);
                info.setPps(pps);
                data.add(info);
            }

        } catch (SQLException e) {
            // On SQLException the rows collected so far are returned, and the finally block still
            // frees the resources.
            LOGGER.error("query dns src topn error");
            return data;
        } finally {
            // 释放数据库资源
            freeDbResource(con, query, result);
        }

        return data;
    }

}
