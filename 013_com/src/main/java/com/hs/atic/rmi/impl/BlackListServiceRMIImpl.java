/*
 * Serves zone blacklist records to remote RMI callers. It counts and lists rows of
 * atic_zone_blacklist under optional filters, sets ENABLE to 2 for chosen keys, deletes rows by
 * key or by zone, and reads atic_zone_blacklist_history by device IP. Each query method builds its
 * SQL text and a map from placeholder index to value in the same pass, then binds that map to a
 * PreparedStatement on a connection from DBConnPool. Deletions hit the database first and only
 * then the in-memory lists of ZoneBlackListEventHandler, so a failed delete leaves memory as it
 * was. Resources are released in finally blocks through freeDbResource.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.ZoneBlackListEventHandler;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.BlackListData;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.BlackListRmiService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BlackListServiceRMIImpl extends UnicastRemoteObject implements BlackListRmiService {

    /**
     * Shared by all instances and by the static freeDbResource helpers, which log close failures
     * through it.
     */
    protected static final Logger LOGGER = LogManager.getInstance().getDBLog();

    private static final long serialVersionUID = 1L;// 持久化实现Serializable接口的类的版本标识

    public BlackListServiceRMIImpl() throws RemoteException {
        super();
    }

    /**
     * Exports the object through UnicastRemoteObject on the given port with the given client and
     * server socket factories.
     */
    public BlackListServiceRMIImpl(int port, ClientSocketFactory csf,
                                   ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * 查询所有黑名单总数.
     */
    @Override
    public Integer getQueryAllCount(Map<String, String> queryMap)
            throws RemoteException {

        int enablePara;
        int blackTypePara;
        String queryBlackIp;
        String queryZoneId;
        String deviceIp;
        // A null map or one with more than 10000 entries skips the query and ends in the logged
        // error and the 0 below.
        if (null != queryMap && queryMap.size() <= 10000) {
            Integer countNum = 0;
            Connection con = null;
            PreparedStatement query = null;
            ResultSet result = null;
            StringBuffer tmp = new StringBuffer();
            String sql = null;
            // enable and blackType must be present and numeric. Unlike in getBlackListData,
            // neither parse is guarded, so a missing or non-numeric value ends the call with
            // NumberFormatException.
            enablePara = Integer.parseInt(queryMap.get("enable"));
            blackTypePara = Integer.parseInt(queryMap.get("blackType"));
            queryBlackIp = queryMap.get("blackIp");
            deviceIp = queryMap.get("deviceIp");
            queryZoneId = queryMap.get("zoneId");

            tmp.append(" select count(PKID) as countNum ");
            tmp.append(" from atic_zone_blacklist where 1=1");

            // Maps each placeholder position to its value. index rises only when a clause is
            // appended, so positions follow the ? marks in order. Example: deviceIp absent,
            // blackType 3, blackIp empty, enable 1 and zoneId "7" add the BLACK_TYPE, enable and
            // ZONE_ID clauses, bound at 1, 2 and 3.
            Map<Integer, Object> valueMap = new HashMap<Integer, Object>();
            int index = 1;

            // Unlike the string filters below, deviceIp is only checked for null, so an empty
            // string still adds a clause. The IP is passed through IpTransformer.formatIpAddress
            // before binding.
            if (deviceIp != null) {
                tmp.append(" and device_IP = ? ");
                valueMap.put(index++, IpTransformer.formatIpAddress(deviceIp));
            }

            // Zero in blackType or enable means no filter on that column.
            if (blackTypePara != 0) {
                tmp.append(" and BLACK_TYPE = ? ");
                valueMap.put(index++, blackTypePara);
            }

            if (queryBlackIp != null && !"".equals(queryBlackIp)) {
                tmp.append(" and BLACK_IP = ? ");
                valueMap.put(index++,
                        IpTransformer.formatIpAddress(queryBlackIp));
            }

            if (enablePara != 0) {
                tmp.append(" and enable = ? ");
                valueMap.put(index++, enablePara);
            }

            if (null != queryZoneId && !"".equals(queryZoneId)) {
                tmp.append(" and ZONE_ID = ? ");
                valueMap.put(index++, queryZoneId);
            }

            sql = tmp.toString();
            try {
                con = DBConnPool.getConnection();
                query = con.prepareStatement(sql);
                // HashMap iteration order does not matter, because each value is bound by its own
                // position key.
                for (java.util.Map.Entry<Integer, Object> entry : valueMap
                        .entrySet()) {
                    query.setObject(entry.getKey(), entry.getValue());
                }
                result = query.executeQuery();
                // COUNT yields a single row, so its value is returned here; the other paths return
                // 0.
                if (result.next()) {
                    countNum = result.getInt("countNum");

                    return countNum;
                }
            } catch (SQLException e) {
                LOGGER.error("query capture pcapFileInfo file  error");
                return countNum;
            } finally {
                freeDbResource(con, query, result);
            }

            return countNum;
        }
        LOGGER.error("input param is not valid.");
        return 0;
    }

    @Override
    public List<BlackListData> getBlackListData(Map<String, String> queryMap)
            throws RemoteException {

        // Same null and size guard as getQueryAllCount, but it returns an empty list instead of 0.
        if (null != queryMap && queryMap.size() <= 10000) {
            Connection con = null;
            PreparedStatement query = null;
            List<BlackListData> list = new ArrayList<BlackListData>();
            ResultSet result = null;
            StringBuffer tmp = new StringBuffer();
            String sql = null;
            // enable is parsed unguarded. A missing or non-numeric blackType is logged and left at
            // 0, which drops the BLACK_TYPE filter.
            int enablePara = Integer.parseInt(queryMap.get("enable"));
            int blackTypePara = 0;
            try {
                blackTypePara = Integer.parseInt(queryMap.get("blackType"));
            } catch (NumberFormatException e) {
                LOGGER.error("getBlackListData NumberFormatException ");
            }

            String deviceIp = queryMap.get("deviceIp");
            String queryZoneId = queryMap.get("zoneId");
            String queryBlackIp = queryMap.get("blackIp");

            tmp.append(" select PKID, DEVICE_IP, ZONE_ID, BIZ_ID,ZONE_IP,START_TIME,BLACK_IP, PROTOCOL, PORT, BLACK_TYPE, STATUS,ENABLE ");
            tmp.append(" from atic_zone_blacklist where 1=1 ");

            Map<Integer, Object> valueMap = new HashMap<Integer, Object>();
            int index = 1;

            if (deviceIp != null) {
                tmp.append(" and device_IP = ? ");
                valueMap.put(index++, IpTransformer.formatIpAddress(deviceIp));
            }

            // The clause order here differs from getQueryAllCount, with enable before BLACK_IP,
            // but each value is still keyed to its own placeholder position.
            if (blackTypePara != 0) {
                tmp.append(" and BLACK_TYPE = ? ");
                valueMap.put(index++, blackTypePara);
            }

            if (enablePara != 0) {
                tmp.append(" and enable = ? ");
                valueMap.put(index++, enablePara);
            }

            if (queryBlackIp != null && !"".equals(queryBlackIp)) {
                tmp.append(" and BLACK_IP = ? ");
                valueMap.put(index++,
                        IpTransformer.formatIpAddress(queryBlackIp));
            }

            if (null != queryZoneId && !"".equals(queryZoneId)) {
                tmp.append(" and ZONE_ID = ? ");
                valueMap.put(index++, queryZoneId);
            }

            sql = tmp.toString();

            try {
                con = DBConnPool.getConnection();
                query = con.prepareStatement(sql);

                for (java.util.Map.Entry<Integer, Object> entry : valueMap
                        .entrySet()) {
                    query.setObject(entry.getKey(), entry.getValue());
                }

                result = query.executeQuery();

                BlackListData blakListData = null;
                // Columns are read by name, so the SELECT list order is free. Numeric columns come
                // back as long, and getLong reads SQL NULL as 0.
                while (result.next()) {
                    blakListData = new BlackListData();
                    long pkId = result.getLong("PKID");
                    String queryDeviceIp = result.getString("DEVICE_IP");
                    long zoneId = result.getLong("ZONE_ID");
                    long bizId = result.getLong("BIZ_ID");
                    String blackIp = result.getString("BLACK_IP");
                    long protocol = result.getLong("PROTOCOL");
                    long port = result.getLong("PORT");
                    long blackType = result.getLong("BLACK_TYPE");
                    long status = result.getLong("STATUS");
                    long enable = result.getLong("ENABLE");
                    String zoneIp = result.getString("ZONE_IP");
                    long startTime = result.getLong("START_TIME");

                    blakListData.setPkId(pkId);
                    blakListData.setDeviceIp(queryDeviceIp);
                    blakListData.setZoneId(zoneId);
                    blakListData.setBizId(bizId);
                    blakListData.setBlackIp(blackIp);
                    blakListData.setProtocol(protocol);
                    blakListData.setPort(port);
                    blakListData.setBlackType(blackType);
                    blakListData.setStatus(status);
                    blakListData.setEnable(enable);
                    blakListData.setZoneIp(zoneIp);
                    blakListData.setStartTime(startTime);

                    list.add(blakListData);
                }
            } catch (SQLException e) {
                LOGGER.error("query capture pcapFileInfo file  error");
                return list;
            } finally {
                freeDbResource(con, query, result);
            }
            return list;
        }
        LOGGER.error("input param is not valid.");
        return new ArrayList<BlackListData>();
    }

    /**
     * Enables the rows named in a text list: getPkIds extracts the keys, then updateBlackList sets
     * ENABLE to 2 for them. Input rejected by ParamCheckUtil.isValidStringNotNull with limit 10000
     * is logged and ignored. Unlike stopService, this does not update the in-memory lists in
     * ZoneBlackListEventHandler.
     */
    @Override
    public void startupService(String inputStr) throws RemoteException {
        if (!ParamCheckUtil.isValidStringNotNull(inputStr, 10000)) {
            LOGGER.error("input param in not valid");
            return;
        }
        String[] pkIds = getPkIds(inputStr);
        updateBlackList(pkIds);
        return;
    }

    @Override
    public void stopService(List<BlackListData> blacklists)
            throws RemoteException {
        // A null or empty list is logged and nothing is deleted.
        if (null == blacklists || blacklists.isEmpty()) {
            LOGGER.error("input param in not valid");
            return;
        }
        // Keys are taken in list order. Every element must be non-null, because getPkId is called
        // on each one.
        String[] pkIds = new String[blacklists.size()];
        BlackListData blackListData = null;
        for (int i = 0; i < blacklists.size(); i++) {
            blackListData = blacklists.get(i);
            pkIds[i] = String.valueOf(blackListData.getPkId());
        }
        // Database rows are removed first. If delBlackList throws, the in-memory lists keep the
        // entries.
        delBlackList(pkIds);
        ZoneBlackListEventHandler.getInstance().deleteBlacklists(blacklists);
    }

    /**
     * Sets ENABLE to 2 for every given pkId. A database error is rethrown as RemoteException so
     * the caller is told.
     */
    public void updateBlackList(String[] pkIds) throws RemoteException {
        if (null == pkIds) {
            return;
        }
        Connection con = null;
        PreparedStatement query = null;
        StringBuffer tmp = new StringBuffer();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 1;

        tmp.append(" update atic_zone_blacklist ");
        tmp.append(" set ENABLE = 2 ");
        tmp.append(" where pkId in ( ");
        // Emits one placeholder per key. For example, three keys give "where pkId in ( ? , ? , ?
        // )", bound at positions 1 to 3 with the keys as strings.
        for (int i = 0, j = pkIds.length; i < j; i++) {
            tmp.append('?');
            condition.put(index++, pkIds[i]);
            if (i != pkIds.length - 1)
                tmp.append(" , ");
            else
                tmp.append(" ) ");
        }
        try {
            con = DBConnPool.getConnection();
            query = con.prepareStatement(tmp.toString());
            for (java.util.Map.Entry<Integer, Object> entry : condition
                    .entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }
            // The update count is not checked, so keys matching no row change nothing and raise no
            // error.
            query.executeUpdate();
        } catch (SQLException e) {
            LOGGER.error(" capture updateBlackList  error");
            throw new RemoteException("updateBlackList error");
        } finally {
            // Uses the two-argument variant because an update has no ResultSet.
            freeDbResource(con, query);
        }
    }

    /**
     * Same placeholder layout as updateBlackList. As there, a database error is rethrown as
     * RemoteException so callers can stop.
     */
    public void delBlackList(String[] pkIds) throws RemoteException {
        if (null == pkIds) {
            return;
        }
        Connection con = null;
        PreparedStatement query = null;
        StringBuffer tmp = new StringBuffer();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 1;

        // Removes database rows only; stopService clears the in-memory copies afterwards.
        tmp.append(" delete from  atic_zone_blacklist ");
        tmp.append(" where pkId in ( ");
        for (int i = 0, j = pkIds.length; i < j; i++) {
            tmp.append('?');
            condition.put(index++, pkIds[i]);
            if (i != pkIds.length - 1)
                tmp.append(" , ");
            else
                tmp.append(" ) ");
        }
        try {
            con = DBConnPool.getConnection();
            query = con.prepareStatement(tmp.toString());
            for (java.util.Map.Entry<Integer, Object> entry : condition
                    .entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }
            query.executeUpdate();
        } catch (SQLException e) {
            LOGGER.error(" capture delBlackList  error");
            throw new RemoteException("delBlackList error");
        } finally {
            freeDbResource(con, query);
        }
    }

    /**
     * Each comma-separated entry contributes the text before its first colon, and entries with an
     * empty key are dropped. Example: "12:a,,34:b" splits into "12:a", "" and "34:b", and the
     * empty entry gives an empty key, so the result is {"12","34"}. Input of commas only, such as
     * ",,", splits into no entries, so the method returns null, which updateBlackList ignores.
     */
    private String[] getPkIds(String inputStr) {

        String firstFlag = ",";
        String secondFlag = ":";
        List<String> pkIdList = new ArrayList<String>();
        String[] pkIds = null;
        String[] datas = inputStr.split(firstFlag);
        if (datas.length > 0) {
            for (int i = 0, j = datas.length; i < j; i++) {
                String data = datas[i];
                String[] blackListDatas = data.split(secondFlag);
                String pkId = blackListDatas[0];
                if (!"".equals(pkId)) {
                    pkIdList.add(pkId);
                }
            }
            pkIds = new String[pkIdList.size()];
            pkIdList.toArray(pkIds);
        }
        return pkIds;
    }

    /**
     * Close the related database connection.
     */
    protected static void freeDbResource(Connection con, Statement stmt,
            ResultSet result) {
        // Closes in the order result set, statement, connection. Each close has its own catch, so
        // one failure still lets the later ones run, and failures are only logged.
        if (null != result) {
            try {
                result.close();
            } catch (SQLException e) {
                LOGGER.error("result.close() is error");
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
                // Auto-commit is set back to true before the connection is closed.
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /**
     * Variant for the update and delete paths, which hold no ResultSet. It uses the same close
     * order and logging.
     */
    protected static void freeDbResource(Connection con, PreparedStatement stmt) {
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
     * Removes every row of one zone, then the matching in-memory entries. A null or non-numeric
     * zoneIdStr becomes a RemoteException before any database access. A database error is rethrown
     * the same way, so memory is left as it was.
     */
    @Override
    public void stopAllService(String zoneIdStr) throws RemoteException {
        long zoneId = 0;
        try {
            zoneId = Long.parseLong(zoneIdStr);
        } catch (NumberFormatException e) {
            LOGGER.error("input zoneId is not number.");
            throw new RemoteException("input zoneId is not number.");
        }

        LOGGER.debug("start to delete all blacklist of zoneId=" + zoneId);

        Connection con = null;
        PreparedStatement query = null;

        String deleteSql = " delete from atic_zone_blacklist where zone_id=? ";
        try {
            con = DBConnPool.getConnection();
            query = con.prepareStatement(deleteSql);
            // Bound as the parsed long, so "007" and "7" select the same zone.
            query.setObject(1, zoneId);
            query.execute();
        } catch (SQLException e) {
            LOGGER.error("delete blackList error of zoneId=" + zoneId);
            throw new RemoteException("delete blackLists by zoneId error.");
        } finally {
            freeDbResource(con, query);
        }
        // 同时内存数据也删除
        ZoneBlackListEventHandler.getInstance().deleteBlacklistsByZone(zoneId);

        LOGGER.debug("end to delete all blacklist of zoneId=" + zoneId);
    }

    /**
     * 根据设备IP和时间查询黑名单历史数据包含(PKID, DEVICE_IP, ZONE_ID, BIZ_ID, ZONE_IP,
     * START_TIME, END_TIME, BLACK_IP, PROTOCOL, PORT, BLACK_TYPE, STATUS,
     * ENABLE)
     * @param deviceIp
     *            deviceIP
     * @param lastTime
     *            上次拉取时间
     */
    @Override
    public List<BlackListData> getBlackListByDeviceIp(String deviceIp, long lastTime)
            throws RemoteException {
        LOGGER.info("start getBlackListByDeviceIp ,deviceIp is  " + deviceIp);
        StringBuffer tmp = new StringBuffer();

        tmp.append(" select PKID, DEVICE_IP, ZONE_ID, BIZ_ID, ZONE_IP, START_TIME, END_TIME, BLACK_IP, PROTOCOL, PORT, BLACK_TYPE, STATUS, ENABLE ");
        tmp.append(" from atic_zone_blacklist_history where 1=1 ");

        Map<Integer, Object> valueMap = new HashMap<Integer, Object>();

        // Both filters always apply: this DEVICE_IP, and END_TIME at or after lastTime. deviceIp
        // is bound as given, without the IpTransformer.formatIpAddress step used by the other
        // queries.
        tmp.append(" and DEVICE_IP = ?");
        tmp.append(" and END_TIME >= ?");
        valueMap.put(1, deviceIp);
        valueMap.put(2, lastTime);

        String sql = tmp.toString();
        Connection con = null;
        PreparedStatement query = null;
        ResultSet result = null;
        List<BlackListData> list = new ArrayList<BlackListData>();

        try {
            con = DBConnPool.getConnection();
            query = con.prepareStatement(sql);

            for (java.util.Map.Entry<Integer, Object> entry : valueMap
                    .entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }

            result = query.executeQuery();

            BlackListData blakListData = null;
            while (result.next()) {
                blakListData = new BlackListData();

                blakListData.setPkId(result.getLong("PKID"));
                blakListData.setDeviceIp(result.getString("DEVICE_IP"));
                blakListData.setZoneId(result.getLong("ZONE_ID"));
                blakListData.setBizId(result.getLong("BIZ_ID"));
                blakListData.setBlackIp(result.getString("BLACK_IP"));
                blakListData.setProtocol(result.getLong("PROTOCOL"));
                blakListData.setPort(result.getLong("PORT"));
                blakListData.setBlackType(result.getLong("BLACK_TYPE"));
                blakListData.setStatus(result.getLong("STATUS"));
                blakListData.setEnable(result.getLong("ENABLE"));
                blakListData.setZoneIp(result.getString("ZONE_IP"));
                blakListData.setStartTime(result.getLong("START_TIME"));
                // END_TIME is read only here, since the history table is the only one queried with
                // that column.
                blakListData.setEndTime(result.getLong("END_TIME"));

                list.add(blakListData);
            }
        } catch (SQLException e) {
            // Unlike the delete methods, a database error here is only logged. The caller receives
            // the rows read so far, possibly none.
            LOGGER.error("query blacklist history data error");
        } finally {
            freeDbResource(con, query, result);
        }
        LOGGER.info("end getBlackListByDeviceIp ...");
        return list;
    }

}
