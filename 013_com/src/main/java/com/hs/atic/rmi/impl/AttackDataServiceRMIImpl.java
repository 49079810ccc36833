/*
 * Serves attack-log records from the atic_attack_log table over RMI. It offers a page of matching
 * rows, their total count, marking rows as manually handled, and zone or device defend-state
 * lookups handed to ExceptionRepository. Both read paths turn a query map (string values for
 * interActive, zoneId, deviceType, deviceIp, start and pageSize, and an Integer direction) into a
 * parameterised SQL string plus a map from placeholder position to value, then bind each value at
 * its position. getAttackData also runs a grouped query built from the same map to find the
 * earliest alert time per device, zone id and zone IP, and copies it onto each paged row. Each
 * method that queries the table takes its own connection from DBConnPool and releases it through
 * freeDbResource in a finally block, so no connection or statement is kept between calls.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.event.ExceptionRepository;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.LogUtil;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 实现AttackDataRmiService的RMI接口
 *
 */
public class AttackDataServiceRMIImpl extends UnicastRemoteObject implements
        AttackDataRmiService {
    /**
     * log4j日志对象
     */
    protected final static Logger LOGGER = LogManager.getInstance()
            .getDBLog();
    // 默认序列化值
    private static final long serialVersionUID = 1L;
    /**
     * 交互界面查询类型:查询所有类型
     */
    private static final int INTER_ACTIVE_ALL = -1;
    /**
     * 交互界面查询类型:查询自动防御
     */
    private static final int INTER_ACTIVE_AUTO_DEFEND = 3;
    /**
     * 交互界面查询类型:查询未处理
     */
    private static final int INTER_ACTIVE_NOT_DEFEND = 4;

    /**
     * Exports the object on an anonymous port with the default RMI socket factories, as the
     * no-argument UnicastRemoteObject constructor does.
     */
    public AttackDataServiceRMIImpl() throws RemoteException {
        super();
    }

    /**
     * Exports the object on the given port through the supplied client and server socket
     * factories; port 0 lets RMI choose one.
     */
    public AttackDataServiceRMIImpl(final int port,
                                    final ClientSocketFactory csf,
                                    final ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * Counts matching attack rows for the same kind of filters as the paged query, but builds its
     * own SQL. Returns 0 for a null map, a map with more than 10000 entries, a result with no row,
     * or an SQL error.
     */
    @Override
    public Integer getQueryAllCount(final Map<String, Object> queryMap)
            throws RemoteException {

        if ((null == queryMap) || (queryMap.size() > 10000)) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("input param is not valid.");
            return 0;
        }

        Connection con = null; // 声明Connection对象
        PreparedStatement query = null; // 声明Statement对象
        ResultSet result = null; // 声明ResultSet对象
        int interActivePara = 0;
        try {
            // A missing or non-numeric interActive is logged and leaves the value at 0. That value
            // is not one of the three unfiltered codes, so the query then matches INTERACTIVE = 0.
            interActivePara = Integer.parseInt(((String) queryMap
                    .get("interActive")));
        } catch (Exception e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("getQueryAllCount interActivePara error,interActivePara :" + interActivePara + ". "
                            + e.getMessage());
        }
        String zoneIdParam = (String) queryMap.get("zoneId");
        StringBuffer tmp = new StringBuffer();
        Integer num = 0;
        // Keys are 1-based placeholder positions. index advances once for every '?' appended, so
        // keys and placeholders stay in step. Binding by explicit key makes the HashMap iteration
        // order irrelevant.
        Map<Integer, Object> valueMap = new HashMap<Integer, Object>();
        int index = 1;
        // SQL is built only when deviceIp is neither "all" nor empty; otherwise tmp stays empty.
        if (!("all".equals(queryMap.get("deviceIp")))
                && !((String) queryMap.get("deviceIp")).isEmpty()) {
            tmp.append(" select count(PKID) as countNum ");
            tmp.append(" from ");
            tmp.append(" atic_attack_log where 1 = 1 ");
            // The codes -1 (all), 3 (auto defend) and 4 (not handled) add no INTERACTIVE filter.
            // Any other value, e.g. 1, appends INTERACTIVE = ? with 1 bound at position 1.
            if ((INTER_ACTIVE_ALL == interActivePara)
                    || (INTER_ACTIVE_AUTO_DEFEND == interActivePara)
                    || (INTER_ACTIVE_NOT_DEFEND == interActivePara)) {
            } else {
                tmp.append(" AND INTERACTIVE = ? ");
                valueMap.put(index++, interActivePara);
            }
            // Here ZONE_ID is bound right after the optional INTERACTIVE value and before
            // DEVICE_TYPE, which is the reverse of the order in getQuerySql. zoneId is bound as
            // the raw string from the map.
            tmp.append(" and ZONE_ID = ? ");
            valueMap.put(index++, zoneIdParam);
            // deviceType为空时:查询所有设备类型;否则查询deviceType类型的设备
            if ((null != queryMap.get("deviceType"))
                    && !((String) queryMap.get("deviceType")).isEmpty()) {
                int deviceTypePara = Integer.parseInt(((String) queryMap
                        .get("deviceType")));
                tmp.append(" and DEVICE_TYPE = ? ");
                valueMap.put(index++, deviceTypePara);
            }
            // 查询该设备节点当前zone下受到攻击的所有设备
            tmp.append("  AND DEVICE_IP IN ( ");
            String deviceIpsTemp = ((String) queryMap.get("deviceIp"))
                    .substring(1, ((String) queryMap.get("deviceIp"))
                            .length() - 1);
            String[] ips = deviceIpsTemp.split(",");
            for (int i = 0; i < ips.length; i++) {
                if (i == 0) {
                    tmp.append('?');
                } else {
                    tmp.append(",?");
                }
                // Each address is passed through IpTransformer.formatIpAddress before binding, so
                // the bound value is whatever form that method returns, not the raw text.
                valueMap.put(index++, IpTransformer
                        .formatIpAddress(ips[i]));
            }
            tmp.append(')');
            // 增加状态判断，当攻击状态不为0时，才查询
            tmp.append(" AND ATTACK_STATUS <> 0 ");
            // 攻击方向
            if (null != queryMap.get("direction")) {
                // direction is read as an Integer object, not as a string like the other keys; a
                // String stored under this key would fail the cast.
                int directionPara = ((Integer) queryMap.get("direction"))
                        .intValue();
                tmp.append(" and DIRECTION = ? ");
                valueMap.put(index++, directionPara);
            }
        }
        AttackDataServiceRMIImpl.LOGGER.info("getQueryAllCount "
                + valueMap.toString());
        try {

            con = DBConnPool.getConnection();
            // 创建Statement对象
            query = con.prepareStatement(tmp.toString());

            Iterator<Map.Entry<Integer, Object>> it = valueMap.entrySet()
                    .iterator();

            while (it.hasNext()) {
                Map.Entry<Integer, Object> entry = it.next();
                query.setObject(entry.getKey(), entry.getValue());
            }

            result = query.executeQuery();

            // 存在数据
            if (result.next()) {
                num = result.getInt("countNum");
            }

        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("query capture pcapFileInfo file  error");
            // The count gathered so far (0) is returned, and the finally block still releases the
            // result set, statement and connection.
            return num;
        } finally {
            AttackDataServiceRMIImpl.freeDbResource(con, query, result);
        }
        return num;
    }

    /**
     * 查询attackData信息
     */
    @Override
    public List<AttackData> getAttackData(final Map<String, Object> queryMap)
            throws RemoteException {

        // Uses the same input guard as the count query, but returns an empty list.
        if ((null == queryMap) || (queryMap.size() > 10000)) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("input param is not valid.");
            return new ArrayList<AttackData>();
        }

        Connection con = null; // 声明Connection对象
        PreparedStatement query = null; // 声明Statement对象
        List<AttackData> list = new ArrayList<AttackData>(); // 查看所有的AttackData
        ResultSet result = null; // 声明ResultSet对象
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Fills condition as a side effect. Passing true appends LIMIT with the offset and page
        // size instead of GROUP BY.
        String sql = getQuerySql(queryMap, true, condition);
        // 如果是allAttackData, 需要记录下最早的告警时间
        AttackDataServiceRMIImpl.LOGGER
                .info("getAttackData " + condition.toString());
        // Runs before the page query, on its own connection. It yields one row per device IP,
        // direction, zone id and zone IP, carrying the minimum alert time.
        List<AttackData> earlyDataList = getAttackDataEarlyAttackTime(queryMap);
        try {
            con = DBConnPool.getConnection();
            query = con.prepareStatement(sql);

            for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }

            result = query.executeQuery();

            AttackData data = null;

            // Builds one AttackData per row. JDBC getLong and getInt return 0 for SQL NULL
            // columns, so absent numeric values arrive as 0.
            while (result.next()) {
                data = new AttackData();
                // 主键id
                long pkId = result.getLong("PKID");
                // 被攻击的ip ,例如192.168.1.11
                String deviceIp = result.getString("DEVICE_IP");
                // 攻击方向 ,0为入方向,1出方向
                int direction = result.getInt("DIRECTION");
                // 所属zone号例如1,2,3
                long zoneId = result.getLong("ZONE_ID");
                // 业务id例如:BIZ_ID,若为null值,则为0
                long bizId = result.getLong("BIZ_ID");
                // 告警的zone,例如203.0.113.1
                String zoneIp = result.getString("ZONE_IP");
                // 攻击告警时间
                long startTimeAlert = result.getLong("START_TIME_ALERT");
                // 攻击类型
                int attackType = result.getInt("ATTACK_TYPE");
                // 被攻击的端口号
                int port = result.getInt("PORT");
                // 攻击状态,0表示攻击结束,1攻击
                int attackStatus = result.getInt("ATTACK_STATUS");
                // 丢包数（包数）
                long dropBytes = result.getLong("DROP_PACKETS");
                // 攻击流量千比特每秒
                long attackBytes = result.getLong("DROP_KBITS");
                // 交互状态 -1:所有| 3:智能清洗| 4：未处理|0:无需处理|1:手动处理|2:自动处理|-2:未开放 |-3：不在有效期
                int interActive = result.getInt("INTERACTIVE");
                // 设备类型:1路由器;2服务器
                int deviceType = result.getInt("DEVICE_TYPE");
                // 实时协议、实时方向（1 TCP 2 UDP 3 ICMP）
                int protocol = result.getInt("PROTOCOL");
                // 针对带宽攻击，表中DROP_KBITS与该字段一样 针对流特征攻击，表中DROP_PACKETS与该字段一样
                long currentValue = result.getLong("CURRENT_VALUE");
                // 针对带宽攻击，表中DROP_KBITS与该字段类型一样 针对流特征攻击，表中DROP_PACKETS与该字段类型一样
                long limitValue = result.getLong("LIMIT_VALUE");
                // currentValue与limitValue单位是包速率pps还是流速率kbps
                // 针对带宽攻击，DROP_PACKETS字段是丢弃包个数，该字段为空
                int ppsOrKbps = result.getInt("PPS_OR_KBPS");

                long currentValue1 = result.getLong("CURRENT_VALUE_1");

                long limitValue1 = result.getLong("LIMIT_VALUE_1");

                int ppsOrKbps1 = result.getInt("PPS_OR_KBPS_1");

                data.setAttackDataPkId(pkId);
                data.setDeviceIp(deviceIp);
                data.setDirection(direction);
                data.setZoneId(zoneId);
                data.setBizId(bizId);
                data.setZoneIp(zoneIp);
                data.setStartTimeAlert(startTimeAlert);
                data.setAttackType(attackType);
                data.setPort(port);
                data.setAttackStatus(attackStatus);
                data.setDropBytes(dropBytes);
                data.setAttackBytes(attackBytes);
                data.setInterActive(interActive);
                data.setDeviceType(deviceType);
                data.setProtocol(protocol);
                data.setCurrentValue(currentValue);
                data.setLimitValue(limitValue);
                data.setPpsOrKbps(ppsOrKbps);
                data.setCurrentValue1(currentValue1);
                data.setLimitValue1(limitValue1);
                data.setPpsOrKbps1(ppsOrKbps1);

                // multiCurrent is true when AttackTypeFactory classes the triple of attack type,
                // protocol and port as a connection flood.
                data.setMultiCurrent(AttackTypeFactory.getInstance()
                        .isConnectionFlood(
                                new AttackType(attackType, protocol, port)));

                // Takes the earliest time from the first grouped row with the same device IP, zone
                // id and zone IP. Direction is not compared, so when several direction groups
                // exist, the first one listed supplies the time.
                for (AttackData attackData : earlyDataList) {
                    if (checkIsSameIp(data, attackData)) {
                        data.setEarlyAlertTime(attackData.getEarlyAlertTime());
                        break;
                    }
                }

                // With no matching group, the row's own START_TIME_ALERT becomes its earliest
                // alert time, so the field is set on every returned row.
                if (null == data.getEarlyAlertTime()) {
                    data.setEarlyAlertTime(data.getStartTimeAlert());
                }

                list.add(data);
            }

        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("query capture pcapFileInfo file  error");
            return list;
        } finally {
            AttackDataServiceRMIImpl.freeDbResource(con, query, result);
        }

        return list;
    }

    /**
     * Builds the SQL shared by getAttackData and getAttackDataEarlyAttackTime, and fills condition
     * with 1-based values in the order of their '?'. Returns an empty string and leaves condition
     * untouched when interActive, start or pageSize is missing or not an integer. Integer.parseInt
     * throws NumberFormatException on null too, and all three values are parsed even when
     * needLimit is false.
     */
    private String getQuerySql(final Map<String, Object> queryMap,
                               final boolean needLimit,
                               final Map<Integer, Object> condition) {
        int index = 1;
        // 当前是否被人为干预(界面显示用):-1（全部）、3（默认接口传的值，代表自动防御）、4（默认接口传的值，代表手动人工干预）、0、1、2
        int interActivePara = 0;
        // 分页参数
        int start = 0;
        int pageSize = 0;
        try {
            interActivePara = Integer.parseInt(((String) queryMap
                    .get("interActive")));
            start = Integer.parseInt((String) queryMap.get("start"));
            pageSize = Integer.parseInt((String) queryMap
                    .get("pageSize"));
        } catch (final NumberFormatException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("queryMap is error, queryMap="
                            + LogUtil.getCleanedMessage(queryMap.toString()));
            return "";
        }
        String zoneIdParam = (String) queryMap.get("zoneId");
        StringBuffer tmp = new StringBuffer();

        // The select and the zone, type, interActive and IP filters are emitted only when deviceIp
        // is neither "all" nor empty.
        if (!("all".equals(queryMap.get("deviceIp")))
                && !((String) queryMap.get("deviceIp")).isEmpty()) {

            tmp.append(" select PKID, DEVICE_IP,"
                    + "DIRECTION, ZONE_ID, BIZ_ID, ZONE_IP, START_TIME_ALERT, ");
            tmp.append(" ATTACK_TYPE, PORT, DROP_KBITS, DROP_PACKETS, ATTACK_STATUS,"
                    + " INTERACTIVE, DEVICE_TYPE,"
                    + "PROTOCOL,CURRENT_VALUE,LIMIT_VALUE,PPS_OR_KBPS,CURRENT_VALUE_1,LIMIT_VALUE_1,PPS_OR_KBPS_1 ");
            tmp.append(" from atic_attack_log where 1 = 1 ");

            if ((INTER_ACTIVE_ALL == interActivePara)
                    || (INTER_ACTIVE_AUTO_DEFEND == interActivePara)
                    || (INTER_ACTIVE_NOT_DEFEND == interActivePara)) {

            } else {
                tmp.append(" AND INTERACTIVE = ? ");
                condition.put(index++, interActivePara);
            }

            // deviceType为空时:查询所有设备类型;否则查询deviceType类型的设备
            if ((null != queryMap.get("deviceType"))
                    && !((String) queryMap.get("deviceType")).isEmpty()) {
                int deviceTypePara = Integer.parseInt(((String) queryMap
                        .get("deviceType")));
                tmp.append(" and DEVICE_TYPE = ? ");
                condition.put(index++, deviceTypePara);
            }

            tmp.append(" and ZONE_ID = ? ");
            condition.put(index++, zoneIdParam);

            // 查询该设备节点当前zone下受到攻击的所有设备
            tmp.append(" AND DEVICE_IP IN  ( ");
            // Parses deviceIp the same way as the count query: strip the first and last character,
            // split on commas, and add one formatted placeholder per address.
            String deviceIpsTemp = ((String) queryMap.get("deviceIp"))
                    .substring(1, ((String) queryMap.get("deviceIp"))
                            .length() - 1);
            String[] ips = deviceIpsTemp.split(",");
            for (int i = 0; i < ips.length; i++) {
                if (i == 0) {
                    tmp.append('?');
                } else {
                    tmp.append(",?");
                }
                condition.put(index++, IpTransformer
                        .formatIpAddress(ips[i]));
            }
            tmp.append(") AND ATTACK_STATUS <> 0 ");
        }

        // 攻击方向
        if (null != queryMap.get("direction")) {
            int directionPara = ((Integer) queryMap.get("direction"))
                    .intValue();
            tmp.append(" and DIRECTION = ? ");
            condition.put(index++, directionPara);
        }

        // The paged form binds the offset and then the row count; for example, start 20 and
        // pageSize 10 return the 21st to 30th rows. The grouped form has no limit and makes one
        // group per device IP, direction, zone id and zone IP for the MIN query.
        if (needLimit) {
            tmp.append(" limit ? , ? ");
            condition.put(index++, start);
            condition.put(index++, pageSize);
        } else {
            tmp.append(" GROUP BY DEVICE_IP,DIRECTION,ZONE_ID,ZONE_IP ");
        }

        return tmp.toString();
    }

    /**
     * Reuses the grouped SQL from getQuerySql but swaps its select list for the group columns plus
     * MIN(START_TIME_ALERT). The same condition map still binds correctly because every
     * placeholder lies after FROM.
     */
    private List<AttackData> getAttackDataEarlyAttackTime(final Map<String, Object> queryMap) {
        List<AttackData> list = new ArrayList<AttackData>();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String tempSql = getQuerySql(queryMap, false, condition);

        // An empty string means getQuerySql could not parse interActive, start or pageSize, so an
        // empty list is returned without touching the database.
        if (tempSql.isEmpty()) {
            return list;
        }
        // 获取sql中from的索引
        int temp = tempSql.indexOf("from");
        // If "from" is absent, startIndex falls back to the "FROM" search, and if that is also
        // absent it becomes -1 and no query is run.
        int startIndex = temp > 0 ? temp : (tempSql.indexOf("FROM"));
        if (startIndex < 0) {
            return list;
        }
        String sql = "SELECT DEVICE_IP,DIRECTION,ZONE_ID,ZONE_IP,MIN(START_TIME_ALERT) earlyAlertTime ";
        // The substring stops one character short, which drops the trailing space of the GROUP BY
        // clause; for example, "... ZONE_IP " becomes "... ZONE_IP".
        sql += tempSql.substring(startIndex, tempSql.length() - 1);
        // The connection is taken before the try, and the finally block releases it even when
        // preparing or executing fails.
        Connection con = DBConnPool.getConnection(); // 声明Connection对象
        PreparedStatement query = null; // 声明Statement对象
        ResultSet result = null; // 声明ResultSet对象

        AttackDataServiceRMIImpl.LOGGER
                .info("getAttackDataEarlyAttackTime " + condition.toString());

        try {
            query = con.prepareStatement(sql);

            for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }

            result = query.executeQuery();
            AttackData data = null;

            // Only device IP, zone id, zone IP and the earliest time are copied. DIRECTION is
            // selected but not stored on the record.
            while (result.next()) {
                data = new AttackData();
                // 被攻击的ip ,例如192.168.1.11
                String deviceIp = result.getString("DEVICE_IP");
                // 所属zone号例如1,2,3
                long zoneId = result.getLong("ZONE_ID");
                // 告警的zone,例如203.0.113.1
                String zoneIp = result.getString("ZONE_IP");
                // 攻击告警时间
                long earlyAlertTime = result.getLong("earlyAlertTime");

                data.setDeviceIp(deviceIp);
                data.setZoneId(zoneId);
                data.setZoneIp(zoneIp);
                data.setEarlyAlertTime(earlyAlertTime);

                list.add(data);
            }
        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("getAttackDataEarlyAttackTime error");
            return list;
        } finally {
            AttackDataServiceRMIImpl.freeDbResource(con, query, result);
        }

        return list;
    }

    /**
     * Compares device IP, zone id and zone IP by calling equals on the first record's values, so
     * those three getters must return non-null on attackData.
     */
    private Boolean checkIsSameIp(final AttackData attackData, final AttackData attackDataCheck) {
        if (attackData.getDeviceIp().equals(attackDataCheck.getDeviceIp())
                && attackData.getZoneId().equals(attackDataCheck.getZoneId())
                && attackData.getZoneIp().equals(attackDataCheck.getZoneIp())) {
            return true;
        }

        return false;
    }

    /**
     * Marks the listed records as manually handled and reports no per-record result. Input that
     * fails ParamCheckUtil.isValidStringNotNull with limit 10000 is only logged.
     */
    @Override
    public void modifyAttackDatas(final String inputStr) throws RemoteException {

        if (!ParamCheckUtil.isValidStringNotNull(inputStr,
                10000)) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("input param in not valid");
            return;
        }
        String[] pkIds = getPkIds(inputStr);
        try {
            // A RemoteException from the update is logged and not passed on to the caller.
            updateAttackDatas(pkIds);
        } catch (RemoteException e) {
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * Same input handling as modifyAttackDatas, but updates one id at a time and returns a map
     * from each pkId to whether its update ran. Rejected input or a null id array gives an empty
     * map.
     */
    @Override
    public Map<String, Boolean> modifyAttackDatasForResult(
            final String inputStr) throws RemoteException {
        if (!ParamCheckUtil.isValidStringNotNull(inputStr,
                10000)) {
            LOGGER.error("input param in not valid");
            return new HashMap<String, Boolean>();
        }
        String[] pkIds = getPkIds(inputStr);
        if (null == pkIds) {
            return new HashMap<String, Boolean>();
        }
        try {
            return updateDefendStatus(pkIds);
        } catch (RemoteException e) {
            LOGGER.error(e.getMessage());
            return new HashMap<String, Boolean>();
        }
    }

    /**
     * Splits on commas into items and keeps the text before the first ':' of each, skipping empty
     * ids; for example, "12:1,13:0" gives ["12","13"]. Returns null when the comma split yields no
     * items, as for "," because String.split drops trailing empty strings.
     */
    private String[] getPkIds(final String inputStr) {
        String firstFlag = ",";
        String secondFlag = ":";
        List<String> pkIdList = new ArrayList<String>();
        String[] pkIds = null;
        String[] attackDatas = inputStr.split(firstFlag);
        if (attackDatas.length > 0) {
            for (String attackData : attackDatas) {
                String[] attackDataAtts = attackData.split(secondFlag);
                String pkId = attackDataAtts[0];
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
     * 根据pkid,修改AttackData中的INTERACTIVE值为1(对应有手工防御值)
     *
     * @param pkIds pkId,主键id
     * @throws RemoteException 代码里请捕获RemoteException,避免中断
     */
    public void updateAttackDatas(final String[] pkIds) throws RemoteException {

        // A null array from getPkIds means there is nothing to update, and no connection is taken.
        if (null == pkIds) {
            return;
        }
        Connection con = DBConnPool.getConnection(); // 声明Connection对象
        PreparedStatement query = null; // 声明Statement对象
        StringBuffer tmp = new StringBuffer();
        String sql = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 1;
        // 构建语句
        tmp.append(" update atic_attack_log ");
        tmp.append(" set INTERACTIVE = 1 ");
        tmp.append(" where pkId in ( ");
        // Emits one '?' per id separated by " , " and closes the list after the last one; for
        // example, two ids give in ( ? , ? ). The ids are bound as strings.
        for (int i = 0; i < pkIds.length; i++) {
            tmp.append('?');
            condition.put(index++, pkIds[i]);
            if (i != (pkIds.length - 1)) {
                tmp.append(" , ");
            } else {
                tmp.append(" ) ");
            }
        }
        // Rows whose ATTACK_STATUS is 0 are left unchanged.
        tmp.append(" AND ATTACK_STATUS <>0  ");
        sql = tmp.toString();
        try {
            query = con.prepareStatement(sql);

            for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }

            // The updated-row count is not checked, so matching zero rows is not treated as an
            // error.
            query.executeUpdate();
        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("query capture pcapFileInfo file  error");
            return;
        } finally {
            AttackDataServiceRMIImpl.freeDbResource(con, query);
        }
    }

    /**
     * 根据pkid,修改AttackData中的INTERACTIVE值为1(对应有手工防御值)
     *
     * @param pkIds pkId,主键id
     * @throws RemoteException rMI异常
     */
    private Map<String, Boolean> updateDefendStatus(final String[] pkIds)
            throws RemoteException {
        // Keyed by the pkId strings as given; a duplicated id keeps the outcome of its last
        // update.
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        Connection con = DBConnPool.getConnection(); // 声明Connection对象
        // Without a connection, every id is reported false and the database is not touched.
        if (null == con) {
            for (String each : pkIds) {
                result.put(each, false);
            }
            return result;
        }
        PreparedStatement query = null;
        try {
            // Each id gets its own prepared statement, so a failing id is recorded as false and
            // the loop goes on with the rest. true only means executeUpdate did not throw, even if
            // no row matched.
            for (int i = 0; i < pkIds.length; i++) {
                StringBuffer tmp = new StringBuffer();
                tmp.append(" update atic_attack_log ");
                tmp.append(" set INTERACTIVE = 1 ");
                tmp.append(" where pkId = ? ");
                tmp.append(" AND ATTACK_STATUS <>0  ");
                String sql = tmp.toString();
                try {
                    query = con.prepareStatement(sql);
                    query.setString(1, pkIds[i]);
                    query.executeUpdate();
                    result.put(pkIds[i], true);
                } catch (SQLException e) {
                    result.put(pkIds[i], false);
                    LOGGER.error("update each  updateDefendStatus error,id is "
                            + LogUtil.getCleanedMessage(pkIds[i]));
                } finally {
                    //循环中只关闭语句对象，con不需要关闭，直接传null即可
                    freeDbResource(null, query);
                }
            }
        } catch (Exception e) {
            LOGGER.error("updateDefendStatus error!" + e.getMessage());
            return result;
        } finally {
            // Releases the connection after the loop. The statement passed here is the last one,
            // which the inner finally has already closed.
            freeDbResource(con, query);
        }
        return result;
    }

    /**
     * 释放数据库连接和语句资源
     *
     * @param con   连接对象
     * @param query 语句对象
     */
    protected static void freeDbResource(final Connection con, final PreparedStatement query) {
        // 关闭语句对象
        try {
            // Each close is in its own try, so a failing statement close still lets the connection
            // be released.
            if (null != query) {
                query.close(); // 关闭Statement对象
            }
        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER.error("when close statement error");
        }
        try {
            if (null != con) {
                // Auto-commit is set back to true before close() on every connection released
                // here.
                con.setAutoCommit(true);
                con.close();// 关闭Connection对象
            }
        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("when close connection error");
        }
    }

    /**
     * 释放数据库连接和语句资源
     *
     * @param con    连接对象
     * @param query  语句对象
     * @param result 结果集
     */
    protected static void freeDbResource(final Connection con, final PreparedStatement query,
                                         final ResultSet result) {
        // Closes the result set, then the statement, then the connection, each in its own try so
        // one failure does not skip the rest; null arguments are skipped.
        if (null != result) {
            try {
                result.close();
            } catch (SQLException e) {
                AttackDataServiceRMIImpl.LOGGER
                        .error("result.close() is error SQLException");
            }
        }
        try {
            if (null != query) {
                query.close(); // 关闭Statement对象
            }
        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER.error("when close statement error");
        }
        try {
            if (null != con) {
                con.setAutoCommit(true);
                con.close();// 关闭Connection对象
            }
        } catch (SQLException e) {
            AttackDataServiceRMIImpl.LOGGER
                    .error("when close connection error");
        }
    }

    /**
     * 查询zone的防御状态
     */
    @Override
    public int getZoneDefendState(final long zoneId) throws RemoteException {
        // Creates a new ExceptionRepository per call and returns its zone state unchanged.
        ExceptionRepository repository = new ExceptionRepository();
        return repository.getZoneDfendState(zoneId);
    }

    /**
     * 查询设备ip的防御状态，ip无效时返回-1
     */
    @Override
    public int getDefendState(final long zoneId, final String deviceIp) throws RemoteException {
        // An IP that IpTransformer.checkIpInvaild rejects is logged and answered with -1 before
        // any lookup.
        if (!IpTransformer.checkIpInvaild(deviceIp)) {
            LOGGER.error("deviceIp is not invalid.");
            return -1;
        }
        ExceptionRepository repository = new ExceptionRepository();
        return repository.getDefendState(zoneId, deviceIp);
    }

    @Override
    public boolean getAttackStatus(final long zoneId, final String zoneIp, final String deviceIp) throws RemoteException {
        LOGGER.info("getAttackStatus.zoneip is" + LogUtil.getCleanedMessage(zoneIp));
        // Only zoneIp is checked. A rejected zoneIp returns false, while deviceIp is passed to the
        // repository unchecked.
        if (!IpTransformer.checkIpInvaild(zoneIp)) {
            LOGGER.error("getAttackStatus zoneIp is not invalid.");
            return false;
        }
        ExceptionRepository repository = new ExceptionRepository();
        return repository.getAttackStatus(zoneId, zoneIp, deviceIp);
    }
}
