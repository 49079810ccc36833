/*
 * Builds and runs the daily roll-up, in which each hourly table with suffix _H is aggregated over
 * one day into the matching _D table by an INSERT ... SELECT. The static block pairs config file
 * paths under tables/ with the table names whose summary column expressions each file holds.
 * doDailySummary reads those files and lets getCommonSql, getDevSql, getSlotSql, getIpLocationSql
 * or getDnsSql build one statement per table with the grouping columns that table needs. The whole
 * list then goes to exeuteSql, which runs it on one pooled connection with a single commit.
 * clearData deletes rows from a given time onward in the tables listed under
 * CollectorConstants.DAY_TABLE_PATH, and getTableConlum is the shared reader that turns a config
 * file into a column-expression string.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds only static members behind a private constructor, so it is used without instances. Each
 * public method that touches the database takes its own connection from DBConnPool and releases it
 * before returning.
 */
public final class SummaryManager {

    /**
     * These SQL fragments carry their own leading or trailing spaces and are concatenated with no
     * separator added. Dropping a space would fuse a keyword with the identifier or number next to
     * it.
     */
    private static final String INSERT = " INSERT INTO ";

    private static final String SELECT = " SELECT ";

    private static final String COMMA = ",";

    private static final String SEMICOLON = ";";

    /**
     * These are the grouping columns for tables without a direction column, and the leading space
     * keeps them apart from the preceding comma. COMMON_DIRECION is the same list with DIRECTION
     * and is chosen for tables named in suportOutboundList.
     */
    private static final String COMMON = " DEVICE_IP,DEVICE_TYPE,ZONE_ID";

    private static final String COMMON_DIRECION = " DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID";

    private static final String ZONE_IP = " ZONE_IP";

    private static final String BIZ_ID = " BIZ_ID";

    private static final String FROM = " from ";

    /**
     * Together with CASE, this makes the window LOG_TIME >= date AND LOG_TIME < date +
     * SECONDS_IN_ONE_DAY. The start is inclusive and the end exclusive, so a row on the boundary
     * between two consecutive days is summed only once.
     */
    private static final String WHERE = " WHERE LOG_TIME >=";

    private static final String CASE = " AND LOG_TIME < ";

    private static final String GROUP_BY = " GROUP BY ";

    /**
     * 小时表缀.
     */
    private static final String HOUR_PERFIX = "_H";

    /**
     * 天表缀.
     */
    private static final String DAY_PERFIX = "_D";

    /**
     * 没有ZONE_IP的表名.
     */
    private static final String NOT_ZONE_ID = ",ATIC_BIZ_FLOW_SUM,"
                                                                        + "ATIC_BIZ_FLOW_SUM_DROP,"
                                                                        + "ATIC_BIZ_FLOW_SUM_MAX,"
                                                                        + "ATIC_BIZ_FLOW_SUM_DROP_MAX,"
                                                                        + "ATIC_DEV_FLOW_SUM,"
                                                                        + "ATIC_DEV_FLOW_SUM_DROP,"
                                                                        + "ATIC_DEV_FLOW_SUM_MAX,"
                                                                        + "ATIC_DEV_FLOW_SUM_DROP_MAX,";

    /**
     * Device and slot tables group without ZONE_ID, and the slot variants add SLOT_ID. These
     * constants carry no leading space, which is harmless because the preceding fragment always
     * ends in a comma.
     */
    private static final String DEV_COMMON = "DEVICE_IP,DEVICE_TYPE";

    private static final String DEV_COMMON_DIRECTION = "DEVICE_IP,DIRECTION,DEVICE_TYPE";

    private static final String SLOT_COMMON = "DEVICE_IP,DEVICE_TYPE,SLOT_ID";

    private static final String SLOT_COMMON_DIRECTION = "DEVICE_IP,DIRECTION,DEVICE_TYPE,SLOT_ID";

    /**
     * IP location rows always group by this fixed set, with no direction variant, because
     * getIpLocationSql never consults suportOutboundList.
     */
    private static final String IP_LOCATION_COMMON = "DEVICE_IP,DEVICE_TYPE,ZONE_ID,LOCATION_ID";

    /**
     * Every error logged in this class goes to the daily-summary logger obtained here.
     */
    private static final Logger LOGGER = LogManager.getInstance().getDaySummLog();

    /**
     * This is the width of the summary window, and adding it to dateTobeSummarized gives the
     * exclusive upper bound, so the date and LOG_TIME are expected in seconds. Example: a date of
     * 1000 gives the window [1000, 87400).
     */
    private static final long SECONDS_IN_ONE_DAY = 86400;

    private static List<String> summarSqlList = new ArrayList<String>();

    /**
     * Each map below keys a config file path to the tables whose summary columns that file holds.
     * A file is read once per run and its text is reused for every table in its list. Which map a
     * table sits in decides its SQL builder and so its grouping columns. doDailySummary sends this
     * map through getBizFlowSqlList, so the default in, drop and forward tables also group by
     * BIZ_ID.
     */
    private static Map<String, List<String>> defaultFlowMap = new HashMap<String, List<String>>();

    /**
     * The IP and zone sum tables go through getDefFlowSqlList, which passes isBiz false, so their
     * statements select and group without BIZ_ID.
     */
    private static Map<String, List<String>> defaultCalculateMap = new HashMap<String, List<String>>();

    /**
     * This map holds the per-protocol tables plus the ATIC_BIZ_FLOW_SUM family, all built by
     * getCommonSql with BIZ_ID added.
     */
    private static Map<String, List<String>> bizFlowMap = new HashMap<String, List<String>>();

    /**
     * Device tables are built by getDevSql, which groups without ZONE_ID.
     */
    private static Map<String, List<String>> devFlowMap = new HashMap<String, List<String>>();

    /**
     * Slot tables are built by getSlotSql, which adds SLOT_ID to the device grouping.
     */
    private static Map<String, List<String>> slotFlowMap = new HashMap<String, List<String>>();

    /**
     * Location tables are built by getIpLocationSql with the fixed IP_LOCATION_COMMON grouping.
     */
    private static Map<String, List<String>> ipLocationFlowMap = new HashMap<String, List<String>>();

    /**
     * This list holds the exact table names whose hour and day tables carry a DIRECTION column.
     * The builders test membership with contains, so a name must match exactly in spelling and
     * case. Any table absent here is grouped without DIRECTION.
     */
    private static List<String> suportOutboundList = new ArrayList<String>();

    private SummaryManager() {

    }

    static {
        // The paths are relative, so FileInputStream resolves them against the process working
        // directory. The files are not read here but in getTableConlum on every doDailySummary
        // call, so edits take effect on the next run.
        String defInPath = "tables" + File.separator + "defBiz" + File.separator + "in.conf";

        String defDropPath = "tables" + File.separator + "defBiz" + File.separator
                + "drop.conf";

        String defForwardPath = "tables" + File.separator + "defBiz" + File.separator
                + "forward.conf";

        String tcpAverPath = "tables" + File.separator + "tcpBiz" + File.separator
                + "average.conf";

        String tcpAverDropPath = "tables" + File.separator + "tcpBiz" + File.separator
                + "drop.conf";

        String tcpAndDnsAverPath = "tables" + File.separator + "tcpBiz" + File.separator
                + "averageForDns.conf";

        String tcpAndDnsDropAverPath = "tables" + File.separator + "tcpBiz" + File.separator
                + "dropForDns.conf";

        String tcpMaxPath = "tables" + File.separator + "tcpBiz" + File.separator + "max.conf";

        String tcpAndDnsMaxPath = "tables" + File.separator + "tcpBiz" + File.separator
                + "maxForDns.conf";

        String udpAverPath = "tables" + File.separator + "udpBiz" + File.separator
                + "average.conf";

        String udpAverDropPath = "tables" + File.separator + "udpBiz" + File.separator
                + "drop.conf";

        String udpMaxPath = "tables" + File.separator + "udpBiz" + File.separator + "max.conf";

        String httpAverPath = "tables" + File.separator + "httpBiz" + File.separator
                + "average.conf";

        String httpAverDropPath = "tables" + File.separator + "httpBiz" + File.separator
                + "drop.conf";

        String httpMaxPath = "tables" + File.separator + "httpBiz" + File.separator + "max.conf";

        String httpsAverPath = "tables" + File.separator + "httpsBiz" + File.separator
                + "average.conf";

        String httpsAverDropPath = "tables" + File.separator + "httpsBiz" + File.separator
                + "drop.conf";

        String httpsMaxPath = "tables" + File.separator + "httpsBiz" + File.separator
                + "max.conf";

        String udpDnsAverPath = "tables" + File.separator + "udpDnsBiz" + File.separator
                + "average.conf";

        String udpDnsAverDropPath = "tables" + File.separator + "udpDnsBiz" + File.separator
                + "drop.conf";

        String udpDnsMaxPath = "tables" + File.separator + "udpDnsBiz" + File.separator
                + "max.conf";

        String sipAverPath = "tables" + File.separator + "sipBiz" + File.separator
                + "average.conf";

        String sipAverDropPath = "tables" + File.separator + "sipBiz" + File.separator
                + "drop.conf";

        String sipMaxPath = "tables" + File.separator + "sipBiz" + File.separator + "max.conf";

        // ATIC_IP_FLOW_SUM,ATIC_ZONE_FLOW_SUM配置文件路径
        String sumAverPath = "tables" + File.separator + "sumBiz" + File.separator
                + "average.conf";

        String sumAverDropPath = "tables" + File.separator + "sumBiz" + File.separator
                + "drop.conf";

        String sumMaxPath = "tables" + File.separator + "sumBiz" + File.separator + "max.conf";

        String sumIpForwardMaxPath = "tables" + File.separator + "sumBiz" + File.separator
                + "ipforwardmax.conf";

        String sumZoneForwardMaxPath = "tables" + File.separator + "sumBiz" + File.separator
                + "zoneforwardmax.conf";

        // ATIC_BIZ_FLOW_SUM配置文件路径
        String sumBizAverPath = "tables" + File.separator + "sumBiz" + File.separator
                + "bizaverage.conf";

        String sumBizAverDropPath = "tables" + File.separator + "sumBiz" + File.separator
                + "bizdrop.conf";

        String sumBizMaxPath = "tables" + File.separator + "sumBiz" + File.separator + "bizmax.conf";

        // ATIC_DEV_FLOW_SUM配置文件路径
        String sumDevAverPath = "tables" + File.separator + "sumBiz" + File.separator
                + "devaverage.conf";

        String sumDevAverDropPath = "tables" + File.separator + "sumBiz" + File.separator
                + "devdrop.conf";

        String sumDevMaxPath = "tables" + File.separator + "sumBiz" + File.separator
                + "devmax.conf";

        String sumDevDropMaxPath = "tables" + File.separator + "sumBiz" + File.separator
                + "devdropmax.conf";

        String sumDevForwardMaxPath = "tables" + File.separator + "sumBiz" + File.separator
                + "devforwardmax.conf";

        // ATIC_SLOT_FLOW_SUM配置文件路径
        String sumSlotAverPath = "tables" + File.separator + "sumBiz" + File.separator
                + "slotaverage.conf";

        // ATIC_LOCATION_FLOW_SUM
        String sumIpLocationAverPath = "tables" + File.separator + "sumBiz" + File.separator
                + "iplocationaverage.conf";

        // Other配置文件路径
        String otherAverPath = "tables" + File.separator + "otherbiz" + File.separator
                + "average.conf";

        String otherMaxPath = "tables" + File.separator + "otherbiz" + File.separator + "max.conf";

        // The list is filled before any statement can be built. It covers the default in, drop and
        // forward tables, the IP and zone sum tables, every device table, both slot tables and the
        // two attack tables. It contains none of the ATIC_*_BIZ_* per-protocol tables, so those
        // never group by DIRECTION.
        suportOutboundList.add("ATIC_DEV_FLOW_SUM");
        suportOutboundList.add("ATIC_DEV_FLOW_SUM_DROP");
        suportOutboundList.add("ATIC_DEV_FLOW_SUM_DROP_MAX");
        suportOutboundList.add("ATIC_DEV_FLOW_SUM_MAX");
        suportOutboundList.add("ATIC_IP_DROP");
        suportOutboundList.add("ATIC_IP_FLOW_SUM");
        suportOutboundList.add("ATIC_IP_FLOW_SUM_DROP");
        suportOutboundList.add("ATIC_IP_FLOW_SUM_DROP_MAX");
        suportOutboundList.add("ATIC_IP_FLOW_SUM_MAX");
        suportOutboundList.add("ATIC_IP_IN");
        suportOutboundList.add("ATIC_SLOT_FLOW_SUM");
        suportOutboundList.add("ATIC_SLOT_FLOW_SUM_DROP");
        suportOutboundList.add("ATIC_ZONE_DROP");
        suportOutboundList.add("ATIC_ZONE_FLOW_SUM");
        suportOutboundList.add("ATIC_ZONE_FLOW_SUM_DROP");
        suportOutboundList.add("ATIC_ZONE_FLOW_SUM_MAX");
        suportOutboundList.add("ATIC_ZONE_IN");
        suportOutboundList.add("ATIC_ZONE_FLOW_SUM_DROP_MAX");
        suportOutboundList.add("ATIC_ZONE_ATTACK_FLOW");
        suportOutboundList.add("ATIC_IP_ATTACK_FLOW");
        suportOutboundList.add("ATIC_IP_FLOW_SUM_FORWARD_MAX");
        suportOutboundList.add("ATIC_ZONE_FLOW_SUM_FORWARD_MAX");
        suportOutboundList.add("ATIC_DEV_FLOW_SUM_FORWARD_MAX");
        suportOutboundList.add("ATIC_IP_FORWARD");
        suportOutboundList.add("ATIC_ZONE_FORWARD");

        // Biz in
        List<String> defInList = new ArrayList<String>();
        // Most lists pair an IP-level table with a zone-level table that share one column file.
        // getCommonSql later adds ZONE_IP to the IP table only, because only the zone name
        // contains ZONE.
        defInList.add("ATIC_IP_IN");
        defInList.add("ATIC_ZONE_IN");

        // Biz drop
        List<String> defDropList = new ArrayList<String>();
        defDropList.add("ATIC_IP_DROP");
        defDropList.add("ATIC_ZONE_DROP");

        // Biz forward
        List<String> defForwardList = new ArrayList<String>();
        defForwardList.add("ATIC_IP_FORWARD");
        defForwardList.add("ATIC_ZONE_FORWARD");

        // biz tcp average
        List<String> tcpAndDnsAverList = new ArrayList<String>();
        tcpAndDnsAverList.add("ATIC_IP_BIZ_TCP");
        tcpAndDnsAverList.add("ATIC_ZONE_BIZ_TCP");

        // biz tcp average drop
        List<String> tcpAndDnsAverDropList = new ArrayList<String>();
        tcpAndDnsAverDropList.add("ATIC_IP_BIZ_TCP_DROP");
        tcpAndDnsAverDropList.add("ATIC_ZONE_BIZ_TCP_DROP");

        // biz tcp average for dns
        List<String> tcpAndDnsAverForSpeList = new ArrayList<String>();
        tcpAndDnsAverForSpeList.add("ATIC_IP_BIZ_TCP_DNS");
        tcpAndDnsAverForSpeList.add("ATIC_ZONE_BIZ_TCP_DNS");

        // biz tcp average drop for dns
        List<String> tcpAndDnsAverDropForSpeList = new ArrayList<String>();
        tcpAndDnsAverDropForSpeList.add("ATIC_IP_BIZ_TCP_DNS_DROP");
        tcpAndDnsAverDropForSpeList.add("ATIC_ZONE_BIZ_TCP_DNS_DROP");

        // tcp max
        List<String> tcpAndDnsMaxList = new ArrayList<String>();
        // A single max file serves the normal max and the drop max variant of both levels. Its
        // expressions must therefore suit all four tables.
        tcpAndDnsMaxList.add("ATIC_IP_BIZ_TCP_MAX");
        tcpAndDnsMaxList.add("ATIC_IP_BIZ_TCP_DROP_MAX");
        tcpAndDnsMaxList.add("ATIC_ZONE_BIZ_TCP_MAX");
        tcpAndDnsMaxList.add("ATIC_ZONE_BIZ_TCP_DROP_MAX");

        // tcp dns max
        List<String> tcpAndDnsMaxForSpeList = new ArrayList<String>();
        tcpAndDnsMaxForSpeList.add("ATIC_IP_BIZ_TCP_DNS_MAX");
        tcpAndDnsMaxForSpeList.add("ATIC_IP_BIZ_TCP_DNS_DROP_MAX");
        tcpAndDnsMaxForSpeList.add("ATIC_ZONE_BIZ_TCP_DNS_MAX");
        tcpAndDnsMaxForSpeList.add("ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX");

        // UDP average
        List<String> udpAverList = new ArrayList<String>();
        udpAverList.add("ATIC_IP_BIZ_UDP");
        udpAverList.add("ATIC_ZONE_BIZ_UDP");

        // UDP average drop
        List<String> udpAverDropList = new ArrayList<String>();
        udpAverDropList.add("ATIC_IP_BIZ_UDP_DROP");
        udpAverDropList.add("ATIC_ZONE_BIZ_UDP_DROP");

        // UDP max
        List<String> udpMaxList = new ArrayList<String>();
        udpMaxList.add("ATIC_IP_BIZ_UDP_MAX");
        udpMaxList.add("ATIC_IP_BIZ_UDP_DROP_MAX");
        udpMaxList.add("ATIC_ZONE_BIZ_UDP_MAX");
        udpMaxList.add("ATIC_ZONE_BIZ_UDP_DROP_MAX");

        // http average
        List<String> httpAverList = new ArrayList<String>();
        httpAverList.add("ATIC_IP_BIZ_HTTP");
        httpAverList.add("ATIC_ZONE_BIZ_HTTP");

        // http average drop
        List<String> httpAverDropList = new ArrayList<String>();
        httpAverDropList.add("ATIC_IP_BIZ_HTTP_DROP");
        httpAverDropList.add("ATIC_ZONE_BIZ_HTTP_DROP");

        // http max
        List<String> httpMaxList = new ArrayList<String>();
        httpMaxList.add("ATIC_IP_BIZ_HTTP_MAX");
        httpMaxList.add("ATIC_IP_BIZ_HTTP_DROP_MAX");
        httpMaxList.add("ATIC_ZONE_BIZ_HTTP_MAX");
        httpMaxList.add("ATIC_ZONE_BIZ_HTTP_DROP_MAX");

        // https average
        List<String> httpsAverList = new ArrayList<String>();
        httpsAverList.add("ATIC_IP_BIZ_HTTPS");
        httpsAverList.add("ATIC_ZONE_BIZ_HTTPS");

        // https average drop
        List<String> httpsAverDropList = new ArrayList<String>();
        httpsAverDropList.add("ATIC_IP_BIZ_HTTPS_DROP");
        httpsAverDropList.add("ATIC_ZONE_BIZ_HTTPS_DROP");

        // https max
        List<String> httpsMaxList = new ArrayList<String>();
        httpsMaxList.add("ATIC_IP_BIZ_HTTPS_MAX");
        httpsMaxList.add("ATIC_IP_BIZ_HTTPS_DROP_MAX");
        httpsMaxList.add("ATIC_ZONE_BIZ_HTTPS_MAX");
        httpsMaxList.add("ATIC_ZONE_BIZ_HTTPS_DROP_MAX");

        // UDP/DNS average
        List<String> udpDnsAverList = new ArrayList<String>();
        udpDnsAverList.add("ATIC_IP_BIZ_UDP_DNS");
        udpDnsAverList.add("ATIC_ZONE_BIZ_UDP_DNS");

        // UDP/DNS average drop
        List<String> udpDnsAverDropList = new ArrayList<String>();
        udpDnsAverDropList.add("ATIC_IP_BIZ_UDP_DNS_DROP");
        udpDnsAverDropList.add("ATIC_ZONE_BIZ_UDP_DNS_DROP");

        // UDP/DNS max
        List<String> udpDnsMaxList = new ArrayList<String>();
        udpDnsMaxList.add("ATIC_IP_BIZ_UDP_DNS_MAX");
        udpDnsMaxList.add("ATIC_IP_BIZ_UDP_DNS_DROP_MAX");
        udpDnsMaxList.add("ATIC_ZONE_BIZ_UDP_DNS_MAX");
        udpDnsMaxList.add("ATIC_ZONE_BIZ_UDP_DNS_DROP_MAX");

        // sip average
        List<String> sipAverList = new ArrayList<String>();
        sipAverList.add("ATIC_IP_BIZ_SIP");
        sipAverList.add("ATIC_ZONE_BIZ_SIP");

        // sip average drop
        List<String> sipAverDropList = new ArrayList<String>();
        sipAverDropList.add("ATIC_IP_BIZ_SIP_DROP");
        sipAverDropList.add("ATIC_ZONE_BIZ_SIP_DROP");

        // sip max
        List<String> sipMaxList = new ArrayList<String>();
        sipMaxList.add("ATIC_IP_BIZ_SIP_MAX");
        sipMaxList.add("ATIC_IP_BIZ_SIP_DROP_MAX");
        sipMaxList.add("ATIC_ZONE_BIZ_SIP_MAX");
        sipMaxList.add("ATIC_ZONE_BIZ_SIP_DROP_MAX");

        // other average
        List<String> otherAverList = new ArrayList<String>();
        // Unlike the other protocols, the other group's average file also covers the drop tables,
        // so both share the same expressions.
        otherAverList.add("ATIC_IP_BIZ_OTHER");
        otherAverList.add("ATIC_IP_BIZ_OTHER_DROP");
        otherAverList.add("ATIC_ZONE_BIZ_OTHER");
        otherAverList.add("ATIC_ZONE_BIZ_OTHER_DROP");

        // other max
        List<String> otherMaxList = new ArrayList<String>();
        otherMaxList.add("ATIC_IP_BIZ_OTHER_MAX");
        otherMaxList.add("ATIC_IP_BIZ_OTHER_DROP_MAX");
        otherMaxList.add("ATIC_ZONE_BIZ_OTHER_MAX");
        otherMaxList.add("ATIC_ZONE_BIZ_OTHER_DROP_MAX");

        // ATIC_IP_FLOW_SUM,ATIC_ZONE_FLOW_SUM average
        List<String> sumAverList = new ArrayList<String>();
        sumAverList.add("ATIC_IP_FLOW_SUM");
        sumAverList.add("ATIC_ZONE_FLOW_SUM");

        // ATIC_IP_FLOW_SUM,ATIC_ZONE_FLOW_SUM average drop
        List<String> sumAverDropList = new ArrayList<String>();
        sumAverDropList.add("ATIC_IP_FLOW_SUM_DROP");
        sumAverDropList.add("ATIC_ZONE_FLOW_SUM_DROP");

        // ATIC_IP_FLOW_SUM,ATIC_ZONE_FLOW_SUM max
        List<String> sumMaxList = new ArrayList<String>();
        sumMaxList.add("ATIC_IP_FLOW_SUM_MAX");
        sumMaxList.add("ATIC_IP_FLOW_SUM_DROP_MAX");
        sumMaxList.add("ATIC_ZONE_FLOW_SUM_MAX");
        sumMaxList.add("ATIC_ZONE_FLOW_SUM_DROP_MAX");

        // ATIC_IP_FLOW_SUM,ATIC_ZONE_FLOW_SUM maxForward
        List<String> sumIpForwardMaxList = new ArrayList<String>();
        // IP and zone forward-max use separate files, while the other sum groups share one file
        // across both levels.
        sumIpForwardMaxList.add("ATIC_IP_FLOW_SUM_FORWARD_MAX");

        List<String> sumZoneForwardMaxList = new ArrayList<String>();
        sumZoneForwardMaxList.add("ATIC_ZONE_FLOW_SUM_FORWARD_MAX");

        // ATIC_BIZ_FLOW_SUM average
        List<String> sumBizAverList = new ArrayList<String>();
        sumBizAverList.add("ATIC_BIZ_FLOW_SUM");

        // ATIC_BIZ_FLOW_SUM average drop
        List<String> sumBizAverDropList = new ArrayList<String>();
        sumBizAverDropList.add("ATIC_BIZ_FLOW_SUM_DROP");

        // ATIC_BIZ_FLOW_SUM max
        List<String> sumBizMaxList = new ArrayList<String>();
        sumBizMaxList.add("ATIC_BIZ_FLOW_SUM_MAX");
        sumBizMaxList.add("ATIC_BIZ_FLOW_SUM_DROP_MAX");

        // ATIC_DEV_FLOW_SUM average
        List<String> sumDevAverList = new ArrayList<String>();
        sumDevAverList.add("ATIC_DEV_FLOW_SUM");

        // ATIC_DEV_FLOW_SUM average drop
        List<String> sumDevAverDropList = new ArrayList<String>();
        sumDevAverDropList.add("ATIC_DEV_FLOW_SUM_DROP");

        // ATIC_DEV_FLOW_SUM max
        List<String> sumDevMaxList = new ArrayList<String>();
        sumDevMaxList.add("ATIC_DEV_FLOW_SUM_MAX");

        // ATIC_DEV_FLOW_SUM max drop
        List<String> sumDevDropMaxList = new ArrayList<String>();
        sumDevDropMaxList.add("ATIC_DEV_FLOW_SUM_DROP_MAX");

        // ATIC_DEV_FLOW_SUM forward max
        List<String> sumDevForwardMaxList = new ArrayList<String>();
        sumDevForwardMaxList.add("ATIC_DEV_FLOW_SUM_FORWARD_MAX");

        // ATIC_SLOT_FLOW_SUM average
        List<String> sumSlotAverList = new ArrayList<String>();
        // The slot drop table shares the slot average file.
        sumSlotAverList.add("ATIC_SLOT_FLOW_SUM");
        sumSlotAverList.add("ATIC_SLOT_FLOW_SUM_DROP");

        // ATIC_LOCATION_FLOW_SUM average
        List<String> sumIpLocationAverList = new ArrayList<String>();
        // The location drop table likewise shares the location average file.
        sumIpLocationAverList.add("ATIC_LOCATION_FLOW_SUM");
        sumIpLocationAverList.add("ATIC_LOCATION_FLOW_SUM_DROP");

        // 默认流量
        defaultFlowMap.put(defInPath, defInList);
        // Keys are full paths, so same-named files in different folders stay distinct entries.
        // Putting a path that is already present would replace the earlier table list.
        defaultFlowMap.put(defDropPath, defDropList);
        defaultFlowMap.put(defForwardPath, defForwardList);
        // 防护区和地址汇总
        defaultCalculateMap.put(sumAverPath, sumAverList);
        // The max, drop and forward-max entries each map a separate file to its own tables.
        defaultCalculateMap.put(sumMaxPath, sumMaxList);
        defaultCalculateMap.put(sumAverDropPath, sumAverDropList);
        defaultCalculateMap.put(sumIpForwardMaxPath, sumIpForwardMaxList);
        defaultCalculateMap.put(sumZoneForwardMaxPath, sumZoneForwardMaxList);

        // 各个biz
        bizFlowMap.put(tcpAverPath, tcpAndDnsAverList);
        // The tcpBiz drop.conf and defBiz drop.conf are different keys because their folders
        // differ.
        bizFlowMap.put(tcpAverDropPath, tcpAndDnsAverDropList);
        bizFlowMap.put(tcpAndDnsAverPath, tcpAndDnsAverForSpeList);
        bizFlowMap.put(tcpAndDnsDropAverPath, tcpAndDnsAverDropForSpeList);
        bizFlowMap.put(tcpMaxPath, tcpAndDnsMaxList);
        bizFlowMap.put(tcpAndDnsMaxPath, tcpAndDnsMaxForSpeList);
        bizFlowMap.put(udpAverPath, udpAverList);
        bizFlowMap.put(udpAverDropPath, udpAverDropList);
        bizFlowMap.put(udpMaxPath, udpMaxList);
        bizFlowMap.put(httpAverPath, httpAverList);
        bizFlowMap.put(httpAverDropPath, httpAverDropList);
        bizFlowMap.put(httpMaxPath, httpMaxList);
        bizFlowMap.put(httpsAverPath, httpsAverList);
        bizFlowMap.put(httpsAverDropPath, httpsAverDropList);
        bizFlowMap.put(httpsMaxPath, httpsMaxList);
        bizFlowMap.put(udpDnsAverPath, udpDnsAverList);
        bizFlowMap.put(udpDnsAverDropPath, udpDnsAverDropList);
        bizFlowMap.put(udpDnsMaxPath, udpDnsMaxList);
        bizFlowMap.put(sipAverPath, sipAverList);
        bizFlowMap.put(sipAverDropPath, sipAverDropList);
        bizFlowMap.put(sipMaxPath, sipMaxList);
        // The ATIC_BIZ_FLOW_SUM tables sit in this map so they receive BIZ_ID. NOT_ZONE_ID keeps
        // ZONE_IP out of their grouping.
        bizFlowMap.put(sumBizAverPath, sumBizAverList);
        bizFlowMap.put(sumBizAverDropPath, sumBizAverDropList);
        bizFlowMap.put(sumBizMaxPath, sumBizMaxList);
        bizFlowMap.put(otherAverPath, otherAverList);
        bizFlowMap.put(otherMaxPath, otherMaxList);
        // dev
        devFlowMap.put(sumDevAverPath, sumDevAverList);
        // The drop, max, drop-max and forward-max device tables each read their own file.
        devFlowMap.put(sumDevAverDropPath, sumDevAverDropList);
        devFlowMap.put(sumDevMaxPath, sumDevMaxList);
        devFlowMap.put(sumDevDropMaxPath, sumDevDropMaxList);
        devFlowMap.put(sumDevForwardMaxPath, sumDevForwardMaxList);
        // slot
        slotFlowMap.put(sumSlotAverPath, sumSlotAverList);
        // ipLocation
        ipLocationFlowMap.put(sumIpLocationAverPath, sumIpLocationAverList);
    }

    /**
     * Statements are gathered by group in a fixed order: default, sum, biz, device, slot,
     * location, then DNS. Within one map the order follows HashMap iteration and is not defined.
     * The return value is exeuteSql's result, and the IOException is the one declared by the list
     * builders.
     */
    public static boolean doDailySummary(long dateTobeSummarized) throws IOException {
        summarSqlList.clear();
        // 获取表数据的sql
        List<String> defSqls = getBizFlowSqlList(dateTobeSummarized, defaultFlowMap);
        // This is the only group built with isBiz false, so the IP and zone sum tables carry no
        // BIZ_ID.
        List<String> defCalculateSqls = getDefFlowSqlList(dateTobeSummarized, defaultCalculateMap);
        List<String> bizSqls = getBizFlowSqlList(dateTobeSummarized, bizFlowMap);
        List<String> devSqls = getDevFlowSqlList(dateTobeSummarized, devFlowMap);
        List<String> slotSqls = getSlotFlowSqlList(dateTobeSummarized, slotFlowMap);
        List<String> ipLocationSqls = getIpLocationFlowSqlList(dateTobeSummarized, ipLocationFlowMap);

        // The DNS and attack conditions are rebuilt on every call, rereading their config files
        // each time.
        List<DnsCondition> conditons = getDnsConditions();
        List<String> dnsSqls = getDnsSql(dateTobeSummarized, conditons);

        // All groups are merged into one list so that every insert of the day shares a single
        // connection and a single commit in exeuteSql.
        List<String> sqls = new ArrayList<String>();
        for (String sql : defSqls) {
            sqls.add(sql);
        }
        for (String sql : defCalculateSqls) {
            sqls.add(sql);
        }
        for (String sql : bizSqls) {
            sqls.add(sql);
        }
        for (String sql : devSqls) {
            sqls.add(sql);
        }
        for (String sql : slotSqls) {
            sqls.add(sql);
        }
        for (String sql : ipLocationSqls) {
            sqls.add(sql);
        }
        for (String sql : dnsSqls) {
            sqls.add(sql);
        }
        // A true result here means only that the commit succeeded, since individual statement
        // failures are logged and skipped inside exeuteSql.
        return exeuteSql(sqls);
    }

    /**
     * Each condition names a table, its grouping columns and the summary text read from a
     * dnsStatic or dnsdefend file, and getDnsSql turns each one into one statement. The cache and
     * both TOPN tables share dnstop.conf, the two attack tables share attack.conf and the two
     * user-defined tables share userdef.conf. A change to one of these files therefore affects
     * every table using it. The method returns eight conditions in insertion order.
     */
    private static List<DnsCondition> getDnsConditions() throws IOException {

        // Unlike COMMON, these groupings already include BIZ_ID. The outbound form adds DIRECTION
        // and is used only by the two attack tables.
        String dnsCommon = "DEVICE_IP,DEVICE_TYPE,ZONE_ID,BIZ_ID";

        String dnsCommonOutbound = "DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID,BIZ_ID";

        String dnsAverPath = "tables" + File.separator + "dnsStatic" + File.separator
                + "dnstop.conf";

        String attackAverPath = "tables" + File.separator + "dnsStatic" + File.separator
                + "attack.conf";

        String userDefPath = "tables" + File.separator + "dnsStatic" + File.separator
                + "userdef.conf";
        // Each file is read once and its text is handed to every condition that shares it.
        String dnsSumSql = getTableConlum(dnsAverPath);
        String attackAverSql = getTableConlum(attackAverPath);
        String userDefSql = getTableConlum(userDefPath);

        List<DnsCondition> dns = new ArrayList<DnsCondition>();

        // DNS缓存表
        DnsCondition dnsCache = new DnsCondition();
        dnsCache.setGroupBy(dnsCommon + ",DNS_ID,DNS_NAME,REQUEST_TYPE");
        dnsCache.setSumSql(dnsSumSql);
        dnsCache.setTableName("ATIC_STATIC_DNS_CACHE");
        dns.add(dnsCache);

        // DNS TOPN表
        DnsCondition dnsTopn = new DnsCondition();
        dnsTopn.setGroupBy(dnsCommon + ",TOPN_TYPE,DNS_NAME,REQUEST_TYPE");
        dnsTopn.setSumSql(dnsSumSql);
        dnsTopn.setTableName("ATIC_DNS_TOPN");
        dns.add(dnsTopn);

        // TOPN表
        DnsCondition dnsSrcTopn = new DnsCondition();
        dnsSrcTopn.setGroupBy(dnsCommon + ",SRC_IP,TOPN_TYPE");
        dnsSrcTopn.setSumSql(dnsSumSql);
        dnsSrcTopn.setTableName("ATIC_SRC_DNS_TOPN");
        dns.add(dnsSrcTopn);

        // ATTACK表
        DnsCondition attackDns = new DnsCondition();
        // The IP attack table adds ZONE_IP to the zone grouping, and ATIC_ZONE_ATTACK_FLOW below
        // uses the same grouping without it.
        attackDns.setGroupBy(dnsCommonOutbound + ",ZONE_IP,ATTACK_TYPE,PROTOCOL,PORT");
        attackDns.setSumSql(attackAverSql);
        attackDns.setTableName("ATIC_IP_ATTACK_FLOW");
        dns.add(attackDns);

        // ZONE ATTACK表
        DnsCondition attackZoneDns = new DnsCondition();
        attackZoneDns.setGroupBy(dnsCommonOutbound + ",ATTACK_TYPE,PROTOCOL,PORT");
        attackZoneDns.setSumSql(attackAverSql);
        attackZoneDns.setTableName("ATIC_ZONE_ATTACK_FLOW");
        dns.add(attackZoneDns);

        // USERDEF DNS表
        DnsCondition userDefDns = new DnsCondition();
        // The user-defined tables follow the same pattern: the IP table adds ZONE_IP, and the zone
        // table leaves it out.
        userDefDns.setGroupBy(dnsCommon + ",ZONE_IP,TYPE_CODE");
        userDefDns.setSumSql(userDefSql);
        userDefDns.setTableName("ATIC_IP_USERDEF_DNS_TYPE");
        dns.add(userDefDns);

        // ZONE USERDEF DNS表
        DnsCondition userDefZoneDns = new DnsCondition();
        userDefZoneDns.setGroupBy(dnsCommon + ",TYPE_CODE");
        userDefZoneDns.setSumSql(userDefSql);
        userDefZoneDns.setTableName("ATIC_ZONE_USERDEF_DNS_TYPE");
        dns.add(userDefZoneDns);

        // DNSDEFEND表
        String dnsDefendGroupBy = "DEVICE_IP,DEVICE_TYPE,DNS_NAME";
        // ATIC_DNS_DEFEND groups only by device and DNS name, with no ZONE_ID or BIZ_ID, and takes
        // its summary text from its own merge file.
        String dnsDefendPath = "tables" + File.separator + "dnsdefend"
                + File.separator + "merge.conf";
        String dnsDefendSumSql = getTableConlum(dnsDefendPath);
        DnsCondition dnsDefendCondition = new DnsCondition();
        dnsDefendCondition.setGroupBy(dnsDefendGroupBy);
        dnsDefendCondition.setSumSql(dnsDefendSumSql);
        dnsDefendCondition.setTableName("ATIC_DNS_DEFEND");
        dns.add(dnsDefendCondition);

        return dns;
    }

    /**
     * This builds the same INSERT ... SELECT shape as the other builders but takes the grouping
     * from each condition. Because the INSERT lists no target columns, the day table's columns
     * must follow the order date, grouping columns, summary columns. Example for ATIC_DNS_DEFEND
     * with date 1000: INSERT INTO ATIC_DNS_DEFEND_D SELECT
     * 1000,DEVICE_IP,DEVICE_TYPE,DNS_NAME,<merge.conf text> from ATIC_DNS_DEFEND_H WHERE LOG_TIME
     * >=1000 AND LOG_TIME < 87400 GROUP BY DEVICE_IP,DEVICE_TYPE,DNS_NAME;
     */
    private static List<String> getDnsSql(long dateTobeSummarized, List<DnsCondition> conditions) {

        List<String> dnsSqls = new ArrayList<String>();
        for (DnsCondition condition : conditions) {
            String tableName = condition.getTableName();
            String sumSql = condition.getSumSql();
            String groupBy = condition.getGroupBy();

            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append(INSERT);
            sqlBuffer.append(tableName + DAY_PERFIX);
            sqlBuffer.append(SELECT);
            // The date literal becomes the first selected value, so every day row carries the
            // start of its window.
            sqlBuffer.append(dateTobeSummarized);
            sqlBuffer.append(COMMA);
            sqlBuffer.append(groupBy);
            sqlBuffer.append(COMMA);
            sqlBuffer.append(sumSql);
            sqlBuffer.append(FROM);
            sqlBuffer.append(tableName + HOUR_PERFIX);
            sqlBuffer.append(WHERE);
            sqlBuffer.append(dateTobeSummarized);
            sqlBuffer.append(CASE);
            // This is a long addition, so it cannot overflow for any realistic second count, and
            // the resulting bound is exclusive.
            sqlBuffer.append(dateTobeSummarized + SECONDS_IN_ONE_DAY);
            sqlBuffer.append(GROUP_BY);
            sqlBuffer.append(groupBy);
            sqlBuffer.append(SEMICOLON);
            dnsSqls.add(sqlBuffer.toString());
        }
        return dnsSqls;
    }

    /**
     * Each device config file is read once, and its text feeds one getDevSql statement per listed
     * table. All five device tables are in suportOutboundList, so every one of them groups by
     * DIRECTION.
     */
    private static List<String> getDevFlowSqlList(long dateTobeSummarized, Map<String, List<String>> devFlowMaps)
            throws IOException {
        List<String> sumSqlList = new ArrayList<String>();
        Set<Entry<String, List<String>>> entrys = devFlowMaps.entrySet();
        for (Entry<String, List<String>> entry : entrys) {
            String path = entry.getKey();
            List<String> tableNamList = entry.getValue();
            String sumSql = getTableConlum(path);
            for (String tableName : tableNamList) {
                String sql = getDevSql(dateTobeSummarized, tableName, sumSql);
                sumSqlList.add(sql);
            }
        }
        return sumSqlList;
    }

    /**
     * This works the same way for slots. Both slot tables are in suportOutboundList, so both use
     * SLOT_COMMON_DIRECTION.
     */
    private static List<String> getSlotFlowSqlList(long dateTobeSummarized, Map<String, List<String>> slotFlowMaps)
            throws IOException {
        List<String> sumSqlList = new ArrayList<String>();
        Set<Entry<String, List<String>>> entrys = slotFlowMaps.entrySet();
        for (Entry<String, List<String>> entry : entrys) {
            String path = entry.getKey();
            List<String> tableNamList = entry.getValue();
            String sumSql = getTableConlum(path);
            for (String tableName : tableNamList) {
                String sql = getSlotSql(dateTobeSummarized, tableName, sumSql);
                sumSqlList.add(sql);
            }
        }
        return sumSqlList;
    }

    /**
     * The location file text is reused for the location table and its drop table.
     */
    private static List<String> getIpLocationFlowSqlList(long dateTobeSummarized,
            Map<String, List<String>> ipLocatioinFlowMap) throws IOException {
        List<String> sumSqlList = new ArrayList<String>();
        Set<Entry<String, List<String>>> entrys = ipLocatioinFlowMap.entrySet();
        for (Entry<String, List<String>> entry : entrys) {
            String path = entry.getKey();
            List<String> tableNamList = entry.getValue();
            String sumSql = getTableConlum(path);
            for (String tableName : tableNamList) {
                String sql = getIpLocationSql(dateTobeSummarized, tableName, sumSql);
                sumSqlList.add(sql);
            }
        }
        return sumSqlList;
    }

    /**
     * The grouping is fixed here. Example for ATIC_LOCATION_FLOW_SUM with date 1000: INSERT INTO
     * ATIC_LOCATION_FLOW_SUM_D SELECT
     * 1000,DEVICE_IP,DEVICE_TYPE,ZONE_ID,LOCATION_ID,<iplocationaverage.conf text> from
     * ATIC_LOCATION_FLOW_SUM_H WHERE LOG_TIME >=1000 AND LOG_TIME < 87400 GROUP BY
     * DEVICE_IP,DEVICE_TYPE,ZONE_ID,LOCATION_ID;
     */
    private static String getIpLocationSql(long dateTobeSummarized, String tableName, String sumSql) {
        String groupBy = IP_LOCATION_COMMON;
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(INSERT);
        sqlBuffer.append(tableName + DAY_PERFIX);
        sqlBuffer.append(SELECT);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(COMMA);
        sqlBuffer.append(IP_LOCATION_COMMON);
        sqlBuffer.append(COMMA);
        sqlBuffer.append(sumSql);
        sqlBuffer.append(FROM);
        sqlBuffer.append(tableName + HOUR_PERFIX);
        sqlBuffer.append(WHERE);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(CASE);
        sqlBuffer.append(dateTobeSummarized + SECONDS_IN_ONE_DAY);
        sqlBuffer.append(GROUP_BY);
        sqlBuffer.append(groupBy);
        sqlBuffer.append(SEMICOLON);
        return sqlBuffer.toString();
    }

    /**
     * This matches getDefFlowSqlList except that it passes isBiz true, so BIZ_ID is selected and
     * grouped. doDailySummary uses it for both defaultFlowMap and bizFlowMap.
     */
    private static List<String> getBizFlowSqlList(long dateTobeSummarized, Map<String, List<String>> bizFlowMaps)
            throws IOException {
        List<String> sumSqlList = new ArrayList<String>();
        Set<Entry<String, List<String>>> entrys = bizFlowMaps.entrySet();
        for (Entry<String, List<String>> entry : entrys) {
            String path = entry.getKey();
            List<String> tableNamList = entry.getValue();
            String sumSql = getTableConlum(path);
            for (String tableName : tableNamList) {
                String sql = getCommonSql(dateTobeSummarized, tableName, sumSql, true);
                sumSqlList.add(sql);
            }
        }
        return sumSqlList;
    }

    /**
     * Each statement runs on its own, and one that fails is logged and skipped while the rest
     * still run. The commit then keeps every statement that succeeded. False is returned when no
     * connection could be obtained or the batch could not be committed.
     */
    private static boolean exeuteSql(List<String> sqls) {

        // If the pool returns null, the method skips everything and falls through to return false.
        Connection conn = DBConnPool.getConnection();
        Statement stmt = null;
        if (conn != null) {
            try {
                // With autocommit off, the inserts that succeed are committed together by the
                // single commit after the loop.
                conn.setAutoCommit(false);
                stmt = conn.createStatement();
                for (String sql : sqls) {
                    try {
                        stmt.execute(sql);
                    } catch (SQLException e) {
                        // Catching per statement keeps the loop going, so only failures of
                        // setAutoCommit, createStatement or commit reach the outer catch.
                        LOGGER.error("exeuteSql of DailySummary error, error sql");
                    }
                }
                conn.commit();
            } catch (SQLException e) {
                LOGGER.error("exeuteSql of DailySummary error");
                return false;
            } finally {
                // This runs on both the true and false paths and hands the connection and
                // statement to CommonUtil.free.
                CommonUtil.free(conn, stmt);
            }
            return true;
        }
        return false;

    }

    /**
     * Each sum file is read once, and getCommonSql is called with isBiz false for every table in
     * its list.
     */
    private static List<String> getDefFlowSqlList(long dateTobeSummarized, Map<String, List<String>> defaultFlowMaps)
            throws IOException {
        List<String> sumSqlList = new ArrayList<String>();
        Set<Entry<String, List<String>>> entrys = defaultFlowMaps.entrySet();
        for (Entry<String, List<String>> entry : entrys) {
            String path = entry.getKey();
            List<String> tableNamList = entry.getValue();
            String sumSql = getTableConlum(path);
            for (String tableName : tableNamList) {
                String sql = getCommonSql(dateTobeSummarized, tableName, sumSql, false);
                sumSqlList.add(sql);
            }
        }
        return sumSqlList;
    }

    /**
     * Example for ATIC_DEV_FLOW_SUM with date 1000: INSERT INTO ATIC_DEV_FLOW_SUM_D SELECT
     * 1000,DEVICE_IP,DIRECTION,DEVICE_TYPE,<devaverage.conf text> from ATIC_DEV_FLOW_SUM_H WHERE
     * LOG_TIME >=1000 AND LOG_TIME < 87400 GROUP BY DEVICE_IP,DIRECTION,DEVICE_TYPE;
     */
    private static String getDevSql(long dateTobeSummarized, String tableName, String sumSql) {

        boolean isOutbound = suportOutboundList.contains(tableName);

        String groupBy = isOutbound ? DEV_COMMON_DIRECTION : DEV_COMMON;

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(INSERT);
        sqlBuffer.append(tableName + DAY_PERFIX);

        sqlBuffer.append(SELECT);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(COMMA);
        // The selected columns and groupBy follow the same flag, so the select list and the GROUP
        // BY always name the same columns in the same order.
        if (isOutbound) {
            sqlBuffer.append(DEV_COMMON_DIRECTION);
        } else {
            sqlBuffer.append(DEV_COMMON);
        }
        sqlBuffer.append(COMMA);

        sqlBuffer.append(sumSql);
        sqlBuffer.append(FROM);
        sqlBuffer.append(tableName + HOUR_PERFIX);
        sqlBuffer.append(WHERE);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(CASE);
        sqlBuffer.append(dateTobeSummarized + SECONDS_IN_ONE_DAY);
        sqlBuffer.append(GROUP_BY);
        sqlBuffer.append(groupBy);
        sqlBuffer.append(SEMICOLON);
        return sqlBuffer.toString();
    }

    /**
     * This mirrors getDevSql with SLOT_ID added. For ATIC_SLOT_FLOW_SUM it selects and groups
     * DEVICE_IP,DIRECTION,DEVICE_TYPE,SLOT_ID.
     */
    private static String getSlotSql(long dateTobeSummarized, String tableName, String sumSql) {
        boolean isOutbound = suportOutboundList.contains(tableName);
        String groupBy = isOutbound ? SLOT_COMMON_DIRECTION : SLOT_COMMON;

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(INSERT);
        sqlBuffer.append(tableName + DAY_PERFIX);

        sqlBuffer.append(SELECT);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(COMMA);
        if (isOutbound) {
            sqlBuffer.append(SLOT_COMMON_DIRECTION);
        } else {
            sqlBuffer.append(SLOT_COMMON);
        }
        sqlBuffer.append(COMMA);

        sqlBuffer.append(sumSql);
        sqlBuffer.append(FROM);
        sqlBuffer.append(tableName + HOUR_PERFIX);
        sqlBuffer.append(WHERE);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(CASE);
        sqlBuffer.append(dateTobeSummarized + SECONDS_IN_ONE_DAY);
        sqlBuffer.append(GROUP_BY);
        sqlBuffer.append(groupBy);
        sqlBuffer.append(SEMICOLON);
        return sqlBuffer.toString();
    }

    /**
     * The grouping columns are built up in three steps: DIRECTION when the table is outbound,
     * BIZ_ID when isBiz is true, and ZONE_IP for IP-level tables. Example for ATIC_IP_IN with
     * isBiz true and date 1000: INSERT INTO ATIC_IP_IN_D SELECT 1000,
     * DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID, BIZ_ID, ZONE_IP,<in.conf text> from ATIC_IP_IN_H
     * WHERE LOG_TIME >=1000 AND LOG_TIME < 87400 GROUP BY
     * DEVICE_IP,DIRECTION,DEVICE_TYPE,ZONE_ID, BIZ_ID, ZONE_IP;
     */
    private static String getCommonSql(long dateTobeSummarized, String tableName, String sumSql, boolean isBiz) {

        boolean isOutbound = suportOutboundList.contains(tableName);
        String groupBy = isOutbound ? COMMON_DIRECION : COMMON;

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(INSERT);
        sqlBuffer.append(tableName + DAY_PERFIX);

        sqlBuffer.append(SELECT);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(COMMA);
        if (isOutbound) {
            sqlBuffer.append(COMMON_DIRECION);
        } else {
            sqlBuffer.append(COMMON);
        }
        sqlBuffer.append(COMMA);
        // BIZ_ID is appended to the select list and to groupBy at the same position, which keeps
        // the two aligned.
        if (isBiz) {
            sqlBuffer.append(BIZ_ID);
            sqlBuffer.append(COMMA);
            groupBy += COMMA + BIZ_ID;
        }
        // ZONE_IP is added only for IP-level tables: a name containing ZONE marks a zone table,
        // and NOT_ZONE_ID lists the biz and device sum tables. The leading and trailing commas
        // make this an exact-name check, so ",ATIC_BIZ_FLOW_SUM," is never found inside
        // ",ATIC_BIZ_FLOW_SUM_DROP,". For example, ATIC_IP_BIZ_TCP gets ZONE_IP, while
        // ATIC_ZONE_BIZ_TCP and ATIC_BIZ_FLOW_SUM do not.
        if (!tableName.contains("ZONE") && !NOT_ZONE_ID.contains("," + tableName + ",")) {
            sqlBuffer.append(ZONE_IP);
            sqlBuffer.append(COMMA);
            groupBy += COMMA + ZONE_IP;
        }

        // The summary expressions come last, after every grouping column, so the config text must
        // not begin with a comma.
        sqlBuffer.append(sumSql);
        sqlBuffer.append(FROM);
        sqlBuffer.append(tableName + HOUR_PERFIX);
        sqlBuffer.append(WHERE);
        sqlBuffer.append(dateTobeSummarized);
        sqlBuffer.append(CASE);
        sqlBuffer.append(dateTobeSummarized + SECONDS_IN_ONE_DAY);
        sqlBuffer.append(GROUP_BY);
        sqlBuffer.append(groupBy);
        sqlBuffer.append(SEMICOLON);
        return sqlBuffer.toString();
    }

    /**
     * clear daily data.
     * 
     * @param dateTobeSummarized
     *            rows with LOG_TIME from this value on are deleted
     * @return true if the data is deleted, otherwise false
     */
    public static boolean clearData(long dateTobeSummarized) {
        boolean returnValue = false;
        String del = "DELETE FROM ";
        String condition = " WHERE LOG_TIME >= ";

        List<String> sqls = new ArrayList<String>();
        // One DELETE is built for each table name listed at CollectorConstants.DAY_TABLE_PATH.
        // There is no upper bound, so rows of the given day and every later one are removed.
        List<String> tableNames = CommonUtil.getTables(CollectorConstants.DAY_TABLE_PATH);
        for (String name : tableNames) {
            String sql = del + name + condition + dateTobeSummarized;
            sqls.add(sql);
        }
        Connection connection = DBConnPool.getConnection();
        Statement statement = null;
        // When no connection is available, nothing runs and returnValue stays false.
        if (connection != null) {
            try {
                connection.setAutoCommit(false);
                statement = connection.createStatement();
                // Unlike exeuteSql, the first failing DELETE jumps straight to the catch, so the
                // commit is skipped and false is returned.
                for (String sql : sqls) {
                    statement.execute(sql);
                }
                connection.commit();
                returnValue = true;
            } catch (SQLException e) {
                LOGGER.error("Cleartrash Data error ");
                returnValue = false;
            } finally {
                // close the database statement
                try {
                    // The statement is closed before the connection, and each close has its own
                    // catch so a failure closing one still lets the other run.
                    if (null != statement) {
                        statement.close();
                    }
                } catch (SQLException e) {
                    LOGGER.error("Closing database statement failed after deleting daily summarized data.");
                }
                // close the database connection
                try {
                    // The connection is known to be non-null here, because this block only runs
                    // inside the null check above.
                    connection.close();
                } catch (SQLException e) {
                    LOGGER.error("Closing database connection failed after deleting daily summarized data.");
                }
            }
        }
        return returnValue;
    }

    /**
     * get the table colum.
     * 
     * @param path
     *            the config file
     * @return the colum sql
     */
    public static String getTableConlum(String path) {

        // The file is read as UTF-8, and every non-blank line that does not start with # after
        // trimming is joined into one string. Kept lines are appended untrimmed with nothing
        // between them, so each line must carry its own separating comma or space. Example: the
        // lines SUM(A) A, then # note then SUM(B) B give SUM(A) A,SUM(B) B.
        InputStream in = null;
        BufferedReader reader = null;
        String line = "";
        try {
            StringBuffer buffer = new StringBuffer();
            in = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0) {
                    if (!line.trim().startsWith("#")) {
                        buffer.append(line);
                    }
                }
            }
            // An empty or comments-only file yields an empty string, not null.
            return buffer.toString();
        } catch (FileNotFoundException e) {
            LOGGER.error("read file error!!System will try retry a moment!");
            // Every failure path logs and returns null instead of throwing, so no IOException ever
            // leaves this method.
            return null;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("read file error!!System will try retry a moment!" + e.getMessage());
            return null;
        } catch (IOException e) {
            LOGGER.error("read file error!!System will try retry a moment!");
            return null;
        } finally {
            // Closing the reader also closes the stream it wraps. The separate close of in covers
            // the case where the reader was never created.
            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (IOException e) {
                LOGGER.error("reader close error");
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                LOGGER.error("in close error ");
            }
        }
    }

}
