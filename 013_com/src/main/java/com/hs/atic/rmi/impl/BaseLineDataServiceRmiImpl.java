/*
 * Serves baseline queries over RMI: the learned threshold model for a device (getBaselieMataData)
 * and the time series of one field (getBaselieDetail), and it forwards task changes to
 * BaselineFlowSumHandler. Each query validates its bean, asks isNfaDevice about the IP, then reads
 * either the ATIC_BASELINE_NFA_* tables with NFA_MAP_V1 or the DDoS tables with a map picked by
 * version or destination-zone flag. The static maps turn threshold field names into column aliases
 * of the SQL constants, and initMetaDataMap makes one BaselineMetaData per positive column. Each
 * query borrows a DBConnPool connection and releases it through freeDbResource in finally; SQL
 * errors are logged and partial results returned.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.baseline.BaselineDetailQueryBean;
import com.hs.atic.collector.entity.baseline.BaselineMetaData;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.BaseLineDataRmiService;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 该类只用于提供数据查询服务，查询基线模型和查询流量数据
 * <p>
 */

public class BaseLineDataServiceRmiImpl extends UnicastRemoteObject implements
    BaseLineDataRmiService {
 
    /**
     * Shared baseline log; every method here writes its progress and SQL errors to it.
     */
    protected static final Logger LOGGER = LogManager.getInstance()
            .getBaseLineLog();
    private static final long serialVersionUID = -346964486242119030L;
    /**
     * Reads the learned model from ATIC_BASELINE_DATA as the maximum of each threshold column for
     * one PKID, biz, zone, device type, IP and direction. With aggregates and no GROUP BY it
     * returns exactly one row even when nothing matches, all columns then being SQL NULL.
     * UDP_KBPS, UDPFRAG_KBPS and OTHER_KBPS are divided by 1000, e.g. a stored 25000 comes back as
     * 25, matching the scaling in queryDDoSBaselineDetail. Parameters 1 to 6 are bound in
     * queryDDoSMainData in the WHERE order shown.
     */
    private static final String QUERY_COMMIX_SQL = "SELECT BIZ_ID,"
            + "DEVICE_TYPE," + "DEVICE_IP," + "ZONE_ID, "
            + "MAX(SYN_PPS) SYN_PPS,"
            + "MAX(SYNACK_PPS) SYNACK_PPS," + "MAX(ACK_PPS) ACK_PPS,"
            + "MAX(FINRST_PPS) FINRST_PPS," + "MAX(TCPFRAG_PPS) TCPFRAG_PPS,"
            + "MAX(TCP_INCREASE_CON) TCP_INCREASE_CON,"
            + "MAX(TCP_CUR_CON) TCP_CUR_CON," + "MAX(UDP_KBPS)/1000 UDP_KBPS,"
            + "MAX(UDPFRAG_KBPS)/1000 UDPFRAG_KBPS,"
            + "MAX(ICMP_PPS) ICMP_PPS,"
            + "MAX(OTHER_KBPS)/1000 OTHER_KBPS,"
            + "MAX(DNS_REQUSET_PPS) DNS_REQUSET_PPS,"
            + "MAX(DNS_REPLY_PPS) DNS_REPLY_PPS,"
            + "MAX(SIP_INVITE_PPS) SIP_INVITE_PPS "
            + ",MAX(HTTP_PPS) HTTP_PPS,"
            + "MAX(HTTPS_PPS) HTTPS_PPS,"
            + "MAX(HTTP_GET_PPS) HTTP_GET_PPS"
            + ",MAX(TCP_SRC_INCREASE_CON) TCP_SRC_INCREASE_CON,"
            + "MAX(TCP_SRC_CUR_CON) TCP_SRC_CUR_CON,"
            + "MAX(TCP_RATIO) TCP_RATIO,"
            + "MAX(TCP_L500_RATIO) TCP_L500_RATIO,"
            + "MAX(SYN_PKT_NUM) SYN_PKT_NUM" + " FROM "
            + "ATIC_BASELINE_DATA" + " WHERE PKID = ? AND "
            + "BIZ_ID = ? AND " + "ZONE_ID = ? AND "
            + "DEVICE_TYPE = ? AND " + "DEVICE_IP = ? AND "
            + "DIRECTION = ? " + "ORDER BY "
            + "PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP  ";
    
    /**
     * Fallback lookup for queryDDoSMainData: the latest LOG_TIME in ATIC_BASELINE_DETAIL with
     * IS_ALERT=0 for the key, with no DEVICE_TYPE filter, so it takes five parameters instead of
     * six. The value is read by position, so its alias is not relied on; when no row matches, MAX
     * yields NULL and getInt reads it as 0.
     */
    private static final String QUERY_MAX_LOG_TIME_SQL = "SELECT MAX(LOG_TIME) LOG_TIEM"
        + " FROM "
        + "ATIC_BASELINE_DETAIL"  + " WHERE PKID = ? AND "
        + "BIZ_ID = ? AND "
        + "ZONE_ID = ? AND "
        + "DEVICE_IP = ? AND "
        + "DIRECTION = ? "
        + "AND IS_ALERT=0 "
        + "ORDER BY "
        + "PKID,BIZ_ID,ZONE_ID,DEVICE_IP  ";
    /**
     * Same column list and scaling as QUERY_COMMIX_SQL but over ATIC_BASELINE_DETAIL at one
     * LOG_TIME, so the detail row found through QUERY_MAX_LOG_TIME_SQL can stand in for an empty
     * model; the direction is parameter 7, after LOG_TIME.
     */
    private static final String QUERY_BASE_LINE_DATAIL_SQL = "SELECT BIZ_ID,"
        + "DEVICE_TYPE," + "DEVICE_IP," + "ZONE_ID, "
        + "MAX(SYN_PPS) SYN_PPS,"
        + "MAX(SYNACK_PPS) SYNACK_PPS," + "MAX(ACK_PPS) ACK_PPS,"
        + "MAX(FINRST_PPS) FINRST_PPS," + "MAX(TCPFRAG_PPS) TCPFRAG_PPS,"
        + "MAX(TCP_INCREASE_CON) TCP_INCREASE_CON,"
        + "MAX(TCP_CUR_CON) TCP_CUR_CON," + "MAX(UDP_KBPS)/1000 UDP_KBPS,"
        + "MAX(UDPFRAG_KBPS)/1000 UDPFRAG_KBPS,"
        + "MAX(ICMP_PPS) ICMP_PPS,"
        + "MAX(OTHER_KBPS)/1000 OTHER_KBPS,"
        + "MAX(DNS_REQUSET_PPS) DNS_REQUSET_PPS,"
        + "MAX(DNS_REPLY_PPS) DNS_REPLY_PPS,"
        + "MAX(SIP_INVITE_PPS) SIP_INVITE_PPS "
        + ",MAX(HTTP_PPS) HTTP_PPS,"
        + "MAX(HTTPS_PPS) HTTPS_PPS,"
        + "MAX(HTTP_GET_PPS) HTTP_GET_PPS "
        + ",MAX(TCP_SRC_INCREASE_CON) TCP_SRC_INCREASE_CON,"
        + "MAX(TCP_SRC_CUR_CON) TCP_SRC_CUR_CON,"
        + "MAX(TCP_RATIO) TCP_RATIO,"
        + "MAX(TCP_L500_RATIO) TCP_L500_RATIO,"
        + "MAX(SYN_PKT_NUM) SYN_PKT_NUM" + " FROM "
        + "ATIC_BASELINE_DETAIL" + " WHERE PKID = ? AND "
        + "BIZ_ID = ? AND " + "ZONE_ID = ? AND "
        + "DEVICE_TYPE = ? AND " + "DEVICE_IP = ? AND "
        + "LOG_TIME= ? AND " + "DIRECTION = ? " + "ORDER BY "
        + "PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP  ";

    /**
     * Shared select list for both NFA queries: the maximum packet and kilobit rate per protocol,
     * unscaled, with aliases that NFA_MAP_V1 values must match because initMetaDataMap reads
     * columns by these names.
     */
    private static final String NFA_PROTOCOL_PARAM_SQL = "SELECT "
            + "DEVICE_IP," + "DEVICE_TYPE," + "ZONE_ID," + "BIZ_ID, "
            + "MAX(SYN_PPS) SYN_PPS," + "MAX(SYN_KBPS) SYN_KBPS,"
            + "MAX(ACK_PPS) ACK_PPS," + "MAX(ACK_KBPS) ACK_KBPS,"
            + "MAX(FINRST_PPS) FINRST_PPS,"
            + "MAX(FINRST_KBPS) FINRST_KBPS,"
            + "MAX(TCPFRAG_PPS) TCPFRAG_PPS,"
            + "MAX(TCPFRAG_KBPS) TCPFRAG_KBPS,"
            + "MAX(TCP_PPS) TCP_PPS," + "MAX(TCP_KBPS) TCP_KBPS,"
            + "MAX(UDP_PPS) UDP_PPS," + "MAX(UDP_KBPS) UDP_KBPS,"
            + "MAX(UDPFRAG_PPS) UDPFRAG_PPS,"
            + "MAX(UDPFRAG_KBPS) UDPFRAG_KBPS,"
            + "MAX(ICMP_PPS) ICMP_PPS,"
            + "MAX(ICMP_KBPS) ICMP_KBPS," + "MAX(OTHER_PPS) OTHER_PPS,"
            + "MAX(OTHER_KBPS) OTHER_KBPS, "
            + "MAX(HTTP_PPS) HTTP_PPS,"
            + "MAX(HTTP_KBPS) HTTP_KBPS,"
            + "MAX(HTTPS_PPS) HTTPS_PPS,"
            + "MAX(HTTPS_KBPS) HTTPS_KBPS,"
            + "MAX(DNS_REQUSET_PPS) DNS_REQUSET_PPS,"
            + "MAX(DNS_REQUSET_KBPS) DNS_REQUSET_KBPS,"
            + "MAX(DNS_REPLY_PPS) DNS_REPLY_PPS,"
            + "MAX(DNS_REPLY_KBPS) DNS_REPLY_KBPS,"
            + "MAX(SIP_INVITE_PPS) SIP_INVITE_PPS,"
            + "MAX(SIP_INVITE_KBPS) SIP_INVITE_KBPS,"
            + "MAX(TOTAL_PPS) TOTAL_PPS," + "MAX(TOTAL_KBPS) TOTAL_KBPS ";

    /**
     * NFA model query; binds the same six parameters, in the same order, as QUERY_COMMIX_SQL.
     */
    private static final String QUERY_NFA_MAIN_DATA_SQL = NFA_PROTOCOL_PARAM_SQL
            + " FROM "
            + "ATIC_BASELINE_NFA_DATA"
            + " WHERE PKID = ? AND "
            + "BIZ_ID = ? AND "
            + "ZONE_ID = ? AND "
            + "DEVICE_TYPE = ? AND "
            + "DEVICE_IP = ? AND "
            + "DIRECTION = ? " + "ORDER BY "
            + "PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP ";
    /**
     * NFA fallback row at one LOG_TIME, used by queryNfaMainData when the model query gives no
     * positive value.
     */
    private static final String QUERY_NFA_LAST_DETAIL_SQL = NFA_PROTOCOL_PARAM_SQL
            + " FROM "
            + "ATIC_BASELINE_NFA_DETAIL"
            + " WHERE PKID = ? AND "
            + "BIZ_ID = ? AND "
            + "ZONE_ID = ? AND "
            + "DEVICE_TYPE = ? AND "
            + "DEVICE_IP = ? AND "
            + "LOG_TIME= ? AND "
            + "DIRECTION = ? " + "ORDER BY "
            + "PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP ";

    /**
     * NFA counterpart of QUERY_MAX_LOG_TIME_SQL, giving the LOG_TIME passed to
     * QUERY_NFA_LAST_DETAIL_SQL.
     */
    private static final String QUERY_NFA_MAX_LOG_TIME_SQL = "SELECT MAX(LOG_TIME) LOG_TIEM"
        + " FROM "
        + "ATIC_BASELINE_NFA_DETAIL"  + " WHERE PKID = ? AND "
        + "BIZ_ID = ? AND "
        + "ZONE_ID = ? AND "
        + "DEVICE_IP = ? AND "
        + "DIRECTION = ? "
        + "AND IS_ALERT=0 "
        + "ORDER BY "
        + "PKID,BIZ_ID,ZONE_ID,DEVICE_IP  ";

    /**
     * Threshold field name to column alias for device versions other than 3 and 4 (see getMap);
     * values must be aliases in QUERY_COMMIX_SQL, since initMetaDataMap reads columns and
     * queryDDoSBaselineDetail builds its select by them.
     */
    private static final Map<String, String> DEFAULT_MAPV1 = new HashMap<String, String>();
    /**
     * Map for versions 3 and 4: the UDP fields are named udpMaxSpeed and udpFragMaxSpeed instead
     * of alertSpeed and fragAlertSpeed, and it adds fingerAlert for OTHER_KBPS and
     * httpDestQpsAlertRate for HTTP_GET_PPS.
     */
    private static final Map<String, String> DEFAULT_MAPV3 = new HashMap<String, String>();
    /**
     * Used instead of the version maps when the query bean's destination-zone flag is set, so only
     * SYN, ACK, DNS request and DNS reply rates are reported.
     */
    private static final Map<String, String> DESTINATION_ZONE_MAP = new HashMap<String, String>();
    /**
     * Used for every NFA device whatever its version; each protocol has a pps and a bps threshold
     * name mapped onto the PPS and KBPS aliases of NFA_PROTOCOL_PARAM_SQL.
     */
    private static final Map<String, String> NFA_MAP_V1 = new HashMap<String, String>();

    static {
        // Filled once at class load and not modified anywhere afterwards, so concurrent RMI calls
        // only read these maps.
        DEFAULT_MAPV1.put("synfloodAlertRate", "SYN_PPS");
        DEFAULT_MAPV1.put("synAckFloodAlertRate", "SYNACK_PPS");
        DEFAULT_MAPV1.put("ackFloodAlertRate", "ACK_PPS");
        DEFAULT_MAPV1.put("finRstFloodAlertRate", "FINRST_PPS");
        DEFAULT_MAPV1.put("tcpFragAlertRate", "TCPFRAG_PPS");
        DEFAULT_MAPV1.put("tcpNewDestipRate", "TCP_INCREASE_CON");
        DEFAULT_MAPV1.put("tcpDesttipNum", "TCP_CUR_CON");
        DEFAULT_MAPV1.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
        DEFAULT_MAPV1.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
        DEFAULT_MAPV1.put("synratioLimitRate", "TCP_RATIO");
        DEFAULT_MAPV1.put("bigPacketRatio", "TCP_L500_RATIO");
        DEFAULT_MAPV1.put("synratioLimitPackets", "SYN_PKT_NUM");
        DEFAULT_MAPV1.put("alertSpeed", "UDP_KBPS");
        DEFAULT_MAPV1.put("fragAlertSpeed", "UDPFRAG_KBPS");
        DEFAULT_MAPV1.put("alertRate", "DNS_REQUSET_PPS");
        DEFAULT_MAPV1.put("replyFloodAlertRate", "DNS_REPLY_PPS");
        DEFAULT_MAPV1.put("sipAlertRate", "SIP_INVITE_PPS");
        DEFAULT_MAPV1.put("httpsAlertRate", "HTTPS_PPS");

        DEFAULT_MAPV1.put("icmpMaxSpeed", "ICMP_PPS");

        DEFAULT_MAPV3.put("synfloodAlertRate", "SYN_PPS");

        DEFAULT_MAPV3.put("synAckFloodAlertRate", "SYNACK_PPS");
        DEFAULT_MAPV3.put("ackFloodAlertRate", "ACK_PPS");
        DEFAULT_MAPV3.put("finRstFloodAlertRate", "FINRST_PPS");
        DEFAULT_MAPV3.put("tcpNewDestipRate", "TCP_INCREASE_CON");
        DEFAULT_MAPV3.put("tcpDesttipNum", "TCP_CUR_CON");
        DEFAULT_MAPV3.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
        DEFAULT_MAPV3.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
        DEFAULT_MAPV3.put("synratioLimitRate", "TCP_RATIO");
        DEFAULT_MAPV3.put("bigPacketRatio", "TCP_L500_RATIO");
        DEFAULT_MAPV3.put("synratioLimitPackets", "SYN_PKT_NUM");
        DEFAULT_MAPV3.put("udpMaxSpeed", "UDP_KBPS");
        DEFAULT_MAPV3.put("tcpFragAlertRate", "TCPFRAG_PPS");
        DEFAULT_MAPV3.put("udpFragMaxSpeed", "UDPFRAG_KBPS");
        DEFAULT_MAPV3.put("alertRate", "DNS_REQUSET_PPS");
        DEFAULT_MAPV3.put("replyFloodAlertRate", "DNS_REPLY_PPS");
        DEFAULT_MAPV3.put("sipAlertRate", "SIP_INVITE_PPS");
        DEFAULT_MAPV3.put("httpsAlertRate", "HTTPS_PPS");
        DEFAULT_MAPV3.put("fingerAlert", "OTHER_KBPS");
        DEFAULT_MAPV3.put("httpDestQpsAlertRate", "HTTP_GET_PPS");

        DEFAULT_MAPV3.put("icmpMaxSpeed", "ICMP_PPS");

        DESTINATION_ZONE_MAP.put("synfloodDestzoneAlertRate", "SYN_PPS");
        DESTINATION_ZONE_MAP.put("ackFloodDestzoneAlertRate", "ACK_PPS");
        DESTINATION_ZONE_MAP
                .put("dnsRequsetAlertRateDestzone", "DNS_REQUSET_PPS");
        DESTINATION_ZONE_MAP
                .put("dnsReplyFloodDestzoneAlertRate", "DNS_REPLY_PPS");

        // 以下为NFA专用的告警模板
        NFA_MAP_V1.put("tcpSynFloodPpsThreshold", "SYN_PPS");
        NFA_MAP_V1.put("tcpSynFloodBpsThreshold", "SYN_KBPS");
        NFA_MAP_V1.put("tcpFragmentFloodPpsThreshold", "TCPFRAG_PPS");
        NFA_MAP_V1.put("tcpFragmentFloodBpsThreshold", "TCPFRAG_KBPS");
        NFA_MAP_V1.put("tcpAckFloodPpsThreshold", "ACK_PPS");
        NFA_MAP_V1.put("tcpAckFloodBpsThreshold", "ACK_KBPS");
        NFA_MAP_V1.put("tcpRstFinFloodPpsThreshold", "FINRST_PPS");
        NFA_MAP_V1.put("tcpRstFinFloodBpsThreshold", "FINRST_KBPS");
        NFA_MAP_V1.put("udpFloodPpsThreshold", "UDP_PPS");
        NFA_MAP_V1.put("udpFloodBpsThreshold", "UDP_KBPS");
        NFA_MAP_V1.put("udpFragmentFloodPpsThreshold", "UDPFRAG_PPS");
        NFA_MAP_V1.put("udpFragmentFloodBpsThreshold", "UDPFRAG_KBPS");
        NFA_MAP_V1.put("dnsQueryFloodPpsThreshold", "DNS_REQUSET_PPS");
        NFA_MAP_V1.put("dnsQueryFloodBpsThreshold", "DNS_REQUSET_KBPS");
        NFA_MAP_V1.put("dnsReplyFloodPpsThreshold", "DNS_REPLY_PPS");
        NFA_MAP_V1.put("dnsReplyFloodBpsThreshold", "DNS_REPLY_KBPS");
        NFA_MAP_V1.put("httpFloodPpsThreshold", "HTTP_PPS");
        NFA_MAP_V1.put("httpFloodBpsThreshold", "HTTP_KBPS");
        NFA_MAP_V1.put("httpsFloodPpsThreshold", "HTTPS_PPS");
        NFA_MAP_V1.put("httpsFloodBpsThreshold", "HTTPS_KBPS");
        NFA_MAP_V1.put("sipFloodPpsThreshold", "SIP_INVITE_PPS");
        NFA_MAP_V1.put("sipFloodBpsThreshold", "SIP_INVITE_KBPS");
        NFA_MAP_V1.put("icmpFloodPpsThreshold", "ICMP_PPS");
        NFA_MAP_V1.put("icmpFloodBpsThreshold", "ICMP_KBPS");
        NFA_MAP_V1.put("otherFloodPpsThreshold", "OTHER_PPS");
        NFA_MAP_V1.put("otherFloodBpsThreshold", "OTHER_KBPS");
        NFA_MAP_V1.put("hostTotalPpsThreshold", "TOTAL_PPS");
        NFA_MAP_V1.put("hostTotalBpsThreshold", "TOTAL_KBPS");

    }

    /**
     * Exports the object through UnicastRemoteObject on an anonymous port with the default socket
     * factories.
     */
    public BaseLineDataServiceRmiImpl() throws RemoteException {
    }

    /**
     * Exports on the given port with the supplied socket factories, which super receives as the
     * RMI client and server socket factories.
     */
    public BaseLineDataServiceRmiImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * 根据查询条件获取基线分时数据
     * 
     */
    @Override
    public Map<Long, Long> getBaselieDetail(
            BaselineDetailQueryBean detailQueryBean) throws RemoteException {
        // Returns LOG_TIME in milliseconds mapped to the chosen field's value; a null bean, or a
        // device IP for which checkIpInvaild returns false, yields an empty map instead of an
        // exception.
        if (null == detailQueryBean) {
            LOGGER.error("input param is null.");
            return new HashMap<Long, Long>();
        }

        String devIp = detailQueryBean.getDeviceIp();
        if (!IpTransformer.checkIpInvaild(devIp)) {
            LOGGER.error("deviceIp is not invalid.");
            return new HashMap<Long, Long>();
        }
        // The device type stored for the formatted IP picks the table family: NFA devices go to
        // the ATIC_BASELINE_NFA_DETAIL query, all others, including IPs with no device record, to
        // the DDoS detail query.
        if (isNfaDevice(IpTransformer.formatIpAddress(devIp))) {
            return queryNfaBaselineDetail(detailQueryBean);
        }
        return queryDDoSBaselineDetail(detailQueryBean);
    }

    /**
     * Replaces CR and LF with underscores so a logged bean string stays on one log line, e.g. a,
     * newline, b is logged as a_b; null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if(message == null){
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Builds the detail SQL at run time because the selected column depends on the requested
     * field: DESTINATION_ZONE_MAP supplies it when the bean's destination-zone flag is set,
     * otherwise the map returned by getMap for the bean's version.
     */
    private Map<Long, Long> queryDDoSBaselineDetail(
            BaselineDetailQueryBean detailQueryBean) {
        LOGGER.info("The detailQueryBean is " + getcleanedMessage(detailQueryBean.toString()) + "in getBaselieDetail");
        Connection con = DBConnPool.getConnection();
        PreparedStatement query = null;
        ResultSet result = null;
        String device = IpTransformer.formatIpAddress(detailQueryBean.getDeviceIp());
        long zoneId = detailQueryBean.getZoneId();
        long studyId = detailQueryBean.getStudyId();
        long bizIds = detailQueryBean.getBiz();
        int devType = detailQueryBean.getDevType();
        String filedName = detailQueryBean.getFieldName();
        String column;
        if(detailQueryBean.isIsDestinationZone()){
            column = DESTINATION_ZONE_MAP.get(filedName);
        }
        else{
             column = getMap(detailQueryBean.getVersion()).get(filedName);
        }
        String startTime = detailQueryBean.getStartTime();
        long startTimeLong = 0;
        // A start time that is not a number is logged and left at 0, so the lower bound becomes 0;
        // the value is then floored to a whole hour, e.g. 7300 becomes 7300 - 100 = 7200, so the
        // first hourly bucket is included in full.
        try {
            startTimeLong = Long.parseLong(startTime);
        } catch (NumberFormatException e) {
            LOGGER.error("getBaselieDetail get startTimeLong NumberFormatException error");
        }
        //开始时间向下取整
        startTimeLong -= startTimeLong % 3600;

        // The end time is bound as the original string, unparsed; tableSuffix "D" selects the
        // per-day form of the query below, any other value gives one row per LOG_TIME.
        String endTime = detailQueryBean.getEndTime();
        String tableSuffix = detailQueryBean.getTableSuffix();
        String tableName = "ATIC_BASELINE_DETAIL";
        // Placeholder index to value; each put uses index++ in the same order the matching ? is
        // appended, so map and SQL must be changed together. Binding later uses the explicit key,
        // so HashMap iteration order does not matter.
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 1;
        StringBuffer sql = new StringBuffer();
        sql.append("select " + "LOG_TIME" + ", ");
        // The same three kilobit columns that QUERY_COMMIX_SQL divides by 1000 are scaled here
        // too, so detail values and model thresholds share units, e.g. 25000 becomes 25.
        if("UDP_KBPS".equals(column) || "UDPFRAG_KBPS".equals(column) || "OTHER_KBPS".equals(column)){
            sql.append("MAX(" + column + ")/1000 " + column);
        }
        else{
            sql.append("MAX(" + column + ") " + column);
        }
        sql.append(" from " + tableName);
        // Placeholder order in this clause is ZONE_ID, DEVICE_IP, PKID, BIZ_ID, DEVICE_TYPE, then
        // the start and end LOG_TIME, matching indices 1 to 7 below.
        sql.append(" where " + "ZONE_ID" + "= ? AND " + "DEVICE_IP" + " = ? ");
        condition.put(index++, zoneId);
        condition.put(index++, device);
        sql.append(" AND " + "PKID" + " = ? ");
        sql.append(" AND " + "BIZ_ID" + " = ? ");
        condition.put(index++, studyId);
        condition.put(index++, bizIds);
        sql.append(" AND " + "DEVICE_TYPE" + " = ? ");
        condition.put(index++, devType);
        sql.append(" AND " + "LOG_TIME" + " >= ? ");
        sql.append(" AND " + "LOG_TIME" + " <= ? ");
        condition.put(index++, startTimeLong);
        condition.put(index++, endTime);
        // Per-day form: querySql is the statement after "select LOG_TIME," (the substring starts
        // at 7 + 8 + 1 = 16), i.e. the MAX column plus FROM and WHERE. The outer query repeats
        // that FROM and WHERE, keeps only rows whose value is among the daily maxima computed by
        // the inner query, and groups by FROM_UNIXTIME(LOG_TIME,'%Y%m%d'), so each day yields one
        // LOG_TIME with its maximum.
        if ("D".equals(tableSuffix)) {
            // 前半部分sql
            String querySql = sql.toString().substring(sql.toString().indexOf("LOG_TIME") + "LOG_TIME".length() + 1);
            // 按天分组，只取每天最大值所在的记录
            StringBuffer sbSqlQueryDay = new StringBuffer();
            sbSqlQueryDay = sbSqlQueryDay.append("select " + "LOG_TIME" + ",");
            if("UDP_KBPS".equals(column) || "UDPFRAG_KBPS".equals(column) || "OTHER_KBPS".equals(column)){
                sbSqlQueryDay.append("MAX(" + column + ")/1000 " + column+" ");
                // The inner subquery must compare raw stored values, so its /1000 is removed;
                // otherwise the IN test would compare raw column values with maxima already
                // divided by 1000, while the outer select still scales the output.
                querySql = querySql.replace(")/1000", ")");
            }
            else{
                sbSqlQueryDay.append("MAX(" + column + ") " + column+" ");
           }
            // Cuts from the first lowercase "from", which is the appended FROM keyword because the
            // table and column names before it are upper case.
            String querySqlFromAndWhere = querySql.substring(querySql.indexOf("from"));
            sbSqlQueryDay = sbSqlQueryDay.append(querySqlFromAndWhere).append(" and "+ column +" in ").append("(select "+querySql).append(" GROUP BY (SELECT FROM_UNIXTIME("+"LOG_TIME"+",'%Y%m%d'))) GROUP BY (SELECT FROM_UNIXTIME("+"LOG_TIME"+",'%Y%m%d'))");
            sql = sbSqlQueryDay;
            // 添加相关参数
            condition.put(index++, zoneId);
            condition.put(index++, device);
            condition.put(index++, studyId);
            condition.put(index++, bizIds);
            condition.put(index++, devType);
            condition.put(index++, startTimeLong);
            condition.put(index++, endTime);
        } 
        else
        {
            // Without the daily wrapper, rows are grouped per LOG_TIME, so each time point yields
            // the maximum over any rows sharing that time.
            sql.append(" GROUP BY log_time ");
        }
        LOGGER.info("getBaselieDetail:" + condition.toString());
        Map<Long, Long> data = new HashMap<Long, Long>();
        try {
            query = con.prepareStatement(sql.toString());

            for (Map.Entry<Integer, Object> entry : condition
                    .entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }
            result = query.executeQuery();
            while (result.next()) {
                // LOG_TIME is stored in seconds and returned in milliseconds, e.g. 7200 becomes
                // 7200000; a repeated time overwrites the earlier entry in the map.
                Long time = result.getLong("LOG_TIME") * 1000;
                Long value = result.getLong(column);
                data.put(time, value);
            }
        } catch (SQLException e) {
            // A SQL failure returns what was read before it, possibly an empty map; the finally
            // block still releases the connection.
            LOGGER.error("getBaselieDetail  error");
            return data;
        } finally {
            freeDbResource(con, query, result);
        }
        return data;
    }

    /**
     * NFA counterpart of queryDDoSBaselineDetail: the column always comes from NFA_MAP_V1 and no
     * kilobit column is scaled, so the daily form needs no /1000 rewrite.
     */
    private Map<Long, Long> queryNfaBaselineDetail(
            BaselineDetailQueryBean detailQueryBean) {
        LOGGER.info("Start to  queryNfaBaselineDetail of "
                + getcleanedMessage(detailQueryBean.toString()));
        Connection con = DBConnPool.getConnection();
        PreparedStatement query = null;
        ResultSet result = null;
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        int index = 1;
        String device = IpTransformer.formatIpAddress(detailQueryBean.getDeviceIp());
        long zoneId = detailQueryBean.getZoneId();
        long bizIds = detailQueryBean.getBiz();
        int devType = detailQueryBean.getDevType();
        long studyId = detailQueryBean.getStudyId();
        String filedName = detailQueryBean.getFieldName();
        String column = NFA_MAP_V1.get(filedName);
        String startTime = detailQueryBean.getStartTime();
        long startTimeLong = 0;
        // Same parsing and hour flooring as the DDoS path; an unparsable start becomes 0.
        try {
            startTimeLong = Long.parseLong(startTime);
        } catch (NumberFormatException e) {
            LOGGER.error("getBaselieDetail get startTimeLong NumberFormatException error");
        }
        //开始时间向下取整
        startTimeLong -= startTimeLong % 3600;

        String endTime = detailQueryBean.getEndTime();
        String tableSuffix = detailQueryBean.getTableSuffix();
        StringBuffer sql = new StringBuffer();

        sql.append("select " + "LOG_TIME" + ", ");
        sql.append("MAX(" + column + ") " + column);
        // Placeholder order here differs from the DDoS query: ZONE_ID, PKID, DEVICE_IP, BIZ_ID,
        // DEVICE_TYPE, then the time range; each condition put follows its clause directly to keep
        // indices aligned.
        sql.append(" from " + "ATIC_BASELINE_NFA_DETAIL" + " where " + "ZONE_ID" + "= ? ");
        condition.put(index++, zoneId);

        sql.append(" AND " + "PKID" + " = ? ");
        condition.put(index++, studyId);

        sql.append(" AND " + "DEVICE_IP" + " = ? ");
        condition.put(index++, device);

        sql.append(" AND " + "BIZ_ID" + " = ? ");
        condition.put(index++, bizIds);

        sql.append(" AND " + "DEVICE_TYPE" + " = ? ");
        condition.put(index++, devType);

        sql.append(" AND " + "LOG_TIME" + " >= ? ");
        condition.put(index++, startTimeLong);

        sql.append(" AND " + "LOG_TIME" + " <= ? ");
        condition.put(index++, endTime);
        // Same per-day wrapper as the DDoS path, built from the same cut of the select after
        // LOG_TIME.
        if ("D".equals(tableSuffix)) {
            // 前半部分sql
            String querySql = sql.toString().substring(sql.toString().indexOf("LOG_TIME") + "LOG_TIME".length() + 1);
            // 按天分组，只取每天最大值所在的记录
            StringBuffer sbSqlQueryDay = new StringBuffer();
            sbSqlQueryDay = sbSqlQueryDay.append("select " + "LOG_TIME" + ",");
            sbSqlQueryDay.append("MAX(" + column + ") " + column+" ");
            String querySqlFromAndWhere = querySql.substring(querySql.indexOf("from"));
            sbSqlQueryDay = sbSqlQueryDay.append(querySqlFromAndWhere).append(" and "+ column +" in ").append("(select "+querySql).append(" GROUP BY (SELECT FROM_UNIXTIME("+"LOG_TIME"+",'%Y%m%d'))) GROUP BY (SELECT FROM_UNIXTIME("+"LOG_TIME"+",'%Y%m%d'))");
            sql = sbSqlQueryDay;
            // 添加相关参数
            condition.put(index++, zoneId);
            // Second binding of the seven values, indices 8 to 14, in this method's own clause
            // order, which differs from the DDoS one.
            condition.put(index++, studyId);
            condition.put(index++, device);
            condition.put(index++, bizIds);
            condition.put(index++, devType);
            condition.put(index++, startTimeLong);
            condition.put(index++, endTime);
        } 
        else
        {
            sql.append(" GROUP BY log_time ");
        }
        LOGGER.info("queryNfaBaselineDetail:" + condition.toString());
        Map<Long, Long> data = new HashMap<Long, Long>();
        try {
            query = con.prepareStatement(sql.toString());

            for (Map.Entry<Integer, Object> entry : condition
                    .entrySet()) {
                query.setObject(entry.getKey(), entry.getValue());
            }
            result = query.executeQuery();
            while (result.next()) {
                // Seconds converted to milliseconds as in the DDoS path; a repeated time
                // overwrites the earlier value.
                Long time = result.getLong("LOG_TIME") * 1000;
                Long value = result.getLong(column);
                data.put(time, value);
            }
        } catch (SQLException e) {
            LOGGER.error("queryNfaBaselineDetail  error");
            return data;
        } finally {
            freeDbResource(con, query, result);
        }
        return data;
    }

    @Override
    public List<BaselineMetaData> getBaselieMataData(
            BaseLineQueryBean queryBean) throws RemoteException {
        // Validation and routing use the real device IP; a null bean or rejected IP gives an empty
        // list.
        if (null == queryBean) {
            LOGGER.error("input param is null.");
            return new ArrayList<BaselineMetaData>();
        }
        LOGGER.info("deviceIp=" + queryBean.getRealDevIp());
        String devIp = queryBean.getRealDevIp();
        if (!IpTransformer.checkIpInvaild(devIp)) {
            LOGGER.error("deviceIp is not invalid.");
            return new ArrayList<BaselineMetaData>();
        }
        // Devices whose stored type is 5 or 8 read the NFA model tables; everything else reads the
        // DDoS ones.
        if (isNfaDevice(IpTransformer.formatIpAddress(devIp))) {
            return queryNfaMainData(queryBean);
        }
        return queryDDoSMainData(queryBean);
    }

    /**
     * Returns one BaselineMetaData per positive threshold column: first from the model in
     * ATIC_BASELINE_DATA and, only if that yields nothing, from the newest non-alert detail row.
     * All statements share one connection, released in the finally block.
     */
    public List<BaselineMetaData> queryDDoSMainData(BaseLineQueryBean queryBean) {
        List<BaselineMetaData> result = new ArrayList<BaselineMetaData>();
        Connection con = DBConnPool.getConnection();
        PreparedStatement query = null;
        ResultSet rs = null;
        Map<String, String> rateMap;
        // Destination-zone queries report only the four destination-zone fields; otherwise the
        // bean's version decides the field set.
        if(queryBean.isIsDestinationZone()){
            rateMap = DESTINATION_ZONE_MAP;
        }
        else{
            rateMap = getMap(queryBean.getVersion());
        }
        try {
            query = con.prepareStatement(QUERY_COMMIX_SQL);
            query.setLong(1, queryBean.getStudyId());
            query.setLong(2, queryBean.getRealBiz());
            query.setLong(3, queryBean.getRealZoneId());
            query.setLong(4, queryBean.getRealDevType());
            query.setString(5,
                IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
            query.setInt(6, queryBean.getDirection());
            // Logs the field names and the columns that will be read from each row.
            if (null != rateMap) {
                StringBuilder sbKey = new StringBuilder();
                StringBuilder sbValue = new StringBuilder();
                for (Map.Entry<String, String> enry : rateMap.entrySet()) {
                    sbKey = sbKey.append(enry.getKey() + ",");
                    sbValue = sbValue.append(enry.getValue() + ",");
                }
                LOGGER.info("rateMap key is " + getcleanedMessage(sbKey.toString()));
                LOGGER.info("rateMap value is " + getcleanedMessage(sbValue.toString()));

            }
            LOGGER.info("query.");
            rs = query.executeQuery();
            // The aggregate query returns one row even with no match; its NULL columns read as 0
            // and produce no entries, which leaves result empty and triggers the fallback below.
            if (null != rateMap) {
                while (rs.next()) {
                    List<BaselineMetaData> data = initMetaDataMap(
                            rs, rateMap, queryBean);
                    result.addAll(data);
                }
            }

            // Closes the first statement and result set but keeps the connection for the fallback
            // queries; closing them again in finally has no effect under JDBC.
            freeDbResource(null, query, rs);
            // Fallback: when the model has no positive value, use the latest detail row with
            // IS_ALERT=0 for this key.
            if (result.isEmpty()) {
                query = con
                        .prepareStatement(QUERY_MAX_LOG_TIME_SQL);
                query.setLong(1, queryBean.getStudyId());
                query.setLong(2, queryBean.getRealBiz());
                query.setLong(3, queryBean.getRealZoneId());
                query.setString(4,
                                IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
                query.setInt(5, queryBean.getDirection());
                LOGGER.info("query.");
                rs = query.executeQuery();
                int logtime = 0;
                // MAX always returns one row, so this branch runs whenever the query succeeds;
                // with no matching rows logtime is 0 and the following lookup is for LOG_TIME 0.
                if (rs.next()) {
                    logtime = rs.getInt(1);
                    // Frees the max-time query before the variables are reused for the detail
                    // query.
                    freeDbResource(null, query, rs);
                    query = con
                            .prepareStatement(QUERY_BASE_LINE_DATAIL_SQL);
                    query.setLong(1, queryBean.getStudyId());
                    query.setLong(2, queryBean.getRealBiz());
                    query.setLong(3, queryBean.getRealZoneId());
                    query.setLong(4, queryBean.getRealDevType());
                    query.setString(5,
                                    IpTransformer.formatIpAddress(queryBean
                                            .getRealDevIp()));
                    // Index 6 is the LOG_TIME found above and 7 the direction, matching
                    // QUERY_BASE_LINE_DATAIL_SQL.
                    query.setInt(6, logtime);
                    query.setInt(7, queryBean.getDirection());
                    LOGGER.info("query.");
                    rs = query.executeQuery();
                    if (null != rateMap) {
                        while (rs.next()) {
                            List<BaselineMetaData> data = initMetaDataMap(
                                    rs, rateMap, queryBean);
                            result.addAll(data);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // Any SQL failure ends the lookup with the entries gathered so far.
            LOGGER.error("queryCommixDate error!");
            return result;
        } finally {
            freeDbResource(con, query, rs);
        }
        return result;
    }
    
    /**
     * Same two-stage lookup as queryDDoSMainData over the NFA tables, always with NFA_MAP_V1 and
     * no destination-zone variant.
     */
    private List<BaselineMetaData> queryNfaMainData(BaseLineQueryBean queryBean)
    {
        List<BaselineMetaData> result = new ArrayList<BaselineMetaData>();
        Connection con = DBConnPool.getConnection();
        PreparedStatement query = null;
        Map<String, String> rateMap = NFA_MAP_V1;
        ResultSet rs = null;
        try {
            query = con.prepareStatement(QUERY_NFA_MAIN_DATA_SQL);
            query.setLong(1, queryBean.getStudyId());
            query.setLong(2, queryBean.getRealBiz());
            query.setLong(3, queryBean.getRealZoneId());
            query.setLong(4, queryBean.getRealDevType());
            query.setString(5,
                            IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
            query.setInt(6, queryBean.getDirection());
            rs = query.executeQuery();
            while (rs.next()) {
                List<BaselineMetaData> data = initMetaDataMap(rs,
                                                      rateMap,
                                                      queryBean);
                result.addAll(data);
            }
            LOGGER.info("query NFA main data. result.size="
                    + result.size());
            freeDbResource(null, query, rs);
            // Fallback to the newest non-alert NFA detail row when the model gave no positive
            // values; as in the DDoS path, the max query always yields one row.
            if (result.isEmpty()) {
                query = con.prepareStatement(QUERY_NFA_MAX_LOG_TIME_SQL);
                query.setLong(1, queryBean.getStudyId());
                query.setLong(2, queryBean.getRealBiz());
                query.setLong(3, queryBean.getRealZoneId());
                query.setString(4, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
                query.setInt(5, queryBean.getDirection());
                LOGGER.info("query nfa max log time. ");
                rs = query.executeQuery();
                int logtime = 0;
                if (rs.next()) {
                    logtime = rs.getInt(1);
                    freeDbResource(null, query, rs);
                    query = con.prepareStatement(QUERY_NFA_LAST_DETAIL_SQL);
                    query.setLong(1, queryBean.getStudyId());
                    query.setLong(2, queryBean.getRealBiz());
                    query.setLong(3, queryBean.getRealZoneId());
                    query.setLong(4, queryBean.getRealDevType());
                    query.setString(5, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
                    // Parameter 6 is that latest LOG_TIME, 0 when no row matched.
                    query.setInt(6, logtime);
                    query.setInt(7, queryBean.getDirection());
                    LOGGER.info("query nfa last detail data.");
                    rs = query.executeQuery();
                    while (rs.next()) {
                        List<BaselineMetaData> data = initMetaDataMap(rs,
                                                              rateMap,
                                                              queryBean);
                        result.addAll(data);
                    }
                    LOGGER.info("query NFA main data end. result.size="
                            + result.size());
                }
            }
        } catch (SQLException e) {
            // Returns the partial list; the finally block closes whichever statement and result
            // set are open.
            LOGGER.error("queryCommixDate error!");
            return result;
        } finally {
            freeDbResource(con, query, rs);
        }
        return result;
    }
    
    /**
     * Versions 3 and 4 share DEFAULT_MAPV3; every other value, including 0 or unknown versions,
     * falls back to DEFAULT_MAPV1.
     */
    private Map<String, String> getMap(int version) {
        if (version == 3 || version == 4) {
            return DEFAULT_MAPV3;
        }
        // 其他版本调用版本1的map
        return DEFAULT_MAPV1;
    }

    /**
     * Converts one aggregated row into entries, one per map entry whose column, read by the alias
     * in the map value, is greater than 0. For example synfloodAlertRate mapped to SYN_PPS with a
     * row value of 1200 gives key synfloodAlertRate and value 1200, while 0 or NULL is skipped.
     * Display fields come from the query bean, the real biz, device type and zone from the row;
     * list order follows HashMap iteration.
     */
    protected List<BaselineMetaData> initMetaDataMap(ResultSet result,
            Map<String, String> initMap, BaseLineQueryBean queryBean)
            throws SQLException {
        List<BaselineMetaData> list = new ArrayList<BaselineMetaData>();
        long bizId = result.getLong("BIZ_ID");
        int devType = result.getInt("DEVICE_TYPE");
        long zoneId = result.getLong("ZONE_ID");
        Iterator<Map.Entry<String, String>> itor = initMap
                .entrySet().iterator();
        while (itor.hasNext()) {
            Map.Entry<String, String> entry = itor.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // A map value that is not a column alias of the current query makes getLong throw
            // SQLException, which the callers handle as a failed query.
            long limit = result.getLong(value);
            if (limit > 0) {
                BaselineMetaData metaData = new BaselineMetaData();
                metaData.setDeviceIp(queryBean.getDeviceIp());
                metaData.setServiceId(queryBean.getBiz());
                metaData.setZoneId(queryBean.getZoneId());
                metaData.setDirection(queryBean.getDirection());
                metaData.setKey(key);
                metaData.setValue(limit);
                metaData.setRealBizId(bizId);
                metaData.setRealDevType(devType);
                metaData.setReadDevIp(queryBean.getRealDevIp());
                metaData.setRealZoneId(zoneId);
                list.add(metaData);
            }
        }
        return list;
    }

    /**
     * Closes in result, statement, connection order, each in its own try so one failing close does
     * not skip the others; null arguments are skipped, which lets callers release only the
     * statement and result set while keeping the connection.
     */
    protected static void freeDbResource(Connection con, Statement stmt,
            ResultSet result) {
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
                // Auto-commit is restored before the connection is closed, whatever mode the
                // caller left it in.
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /**
     * Variant for callers without a result set; same order and error handling as the
     * three-argument one.
     */
    protected static void freeDbResource(Connection con, Statement stmt) {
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

    @Override
    public boolean modifyBaseLineTask(BaseLineTask task) {
        // A null task is rejected with false; otherwise the result is whatever the
        // BaselineFlowSumHandler singleton reports.
        if (null == task) {
            LOGGER.error("input param is null");
            return false;
        }
        return BaselineFlowSumHandler.getInstance().modifyBaseLineTask(task);
    }
    /**
     * Queries DBDevice afresh on each call and treats stored device types 5 and 8 as NFA; no
     * record, or any other type, leads to the DDoS path.
     */
    private boolean isNfaDevice(String devIp){
        DBDevice devDb = new DBDevice();
        DeviceObj devObj = devDb.query(devIp);
        if(null != devObj && ( 5 == devObj.getDeviceType() || 8 == devObj.getDeviceType())){
            return true;
        }
        return false;
    }
}
