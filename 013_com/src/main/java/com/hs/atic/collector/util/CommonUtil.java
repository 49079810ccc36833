/*
 * Static helpers for the collector. They normalise the IP fields of a stats query, build
 * parameterised SQL fragments for the device IP column, close JDBC resources quietly, join and
 * split comma-separated IP and port lists with optional length caps, read property and table-list
 * files, look up RMI services on the server, and lazily cache three integers read from event.conf.
 * Failures in reading files, closing resources and RMI lookup are logged and become empty results
 * or null, while batch SQL failures are rethrown as IllegalStateException. The three cached
 * settings share readIntConfig, which falls back to a default when a key is absent or not a
 * number.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.BizIpEntry;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.rmi.ClientSocketFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 采集器公共工具类
 */
public final class CommonUtil {

    /**
     * Shared by every helper in the class, including the file and RMI helpers, even though it is
     * obtained as the DB log.
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * 设备IP列表格式化的上限，超过时不做格式化
     */
    private static final int MAX_FORMAT_IP_COUNT = 10000;

    /**
     * IP、端口拼接分隔符
     */
    private static final String SEPARATOR = ",";

    /**
     * UDP报文的最大长度
     */
    private static final int DEFAULT_PACKET_MAX_LENGTH = 65535;

    /**
     * 默认的UDP接收缓冲区大小
     */
    private static final int DEFAULT_RECEIVE_BUFFER_SIZE = 8 * 1024 * 1024;

    /**
     * 未配置时，上报流量值不设上限
     */
    private static final int DEFAULT_FLOW_MAX_NUM = Integer.MAX_VALUE;

    /**
     * Null means not loaded yet. It is volatile so that a value stored by one thread is visible to
     * the others.
     */
    private static volatile Integer aticFlowMaxNum;

    /**
     * Null until getPacketMaxLength first reads event.conf.
     */
    private static volatile Integer packetMaxLength;

    /**
     * Null until getSocketReciveBufferSize first reads event.conf.
     */
    private static volatile Integer socketReciveBufferSize;

    /**
     * Private so the class cannot be instantiated, since every member is static.
     */
    private CommonUtil() {
    }

    /**
     * 判断字符串是否为空（null、空串或只有空白）
     *
     * @param str 字符串
     * @return 为空返回true
     */
    public static boolean isNull(String str) {
        // Whitespace-only input counts as empty, so "  " returns true just as null does.
        return null == str || str.trim().isEmpty();
    }

    /**
     * 对查询条件中的设备IP、设备IP列表和域IP进行格式化，非法IP从设备IP列表中去掉
     *
     * @param cds 查询条件
     */
    public static void setIpToFormate(DataStatCondition cds) {
        List<String> devIpList = cds.getDeviceIpList();
        // Null lists, empty lists and lists of 10000 or more entries are left untouched, including
        // any entries that would otherwise be dropped.
        if (null != devIpList && !devIpList.isEmpty() && devIpList.size() < MAX_FORMAT_IP_COUNT) {
            List<String> tempDeviceList = new ArrayList<String>();
            for (String tempDeviceIp : devIpList) {
                // Only entries for which checkIpInvaild returns true are kept, in their formatted
                // form, and the rest are dropped, so the list may shrink or become empty.
                if (IpTransformer.checkIpInvaild(tempDeviceIp)) {
                    tempDeviceList.add(IpTransformer.formatIpAddress(tempDeviceIp));
                }
            }
            cds.setDeviceIpList(tempDeviceList);
        }
        // The single device IP and the zone IP are rewritten in place only when they pass the same
        // check; otherwise they keep their original value.
        if (IpTransformer.checkIpInvaild(cds.getDeviceIp())) {
            cds.setDeviceIp(IpTransformer.formatIpAddress(cds.getDeviceIp()));
        }
        if (IpTransformer.checkIpInvaild(cds.getZoneIp())) {
            cds.setZoneIp(IpTransformer.formatIpAddress(cds.getZoneIp()));
        }
    }

    /**
     * 拼接设备IP条件（无前导连接词），返回占位符对应的参数值
     *
     * @param cds 查询条件
     * @param sql sql语句
     * @return 参数值列表
     */
    public static List<Object> getDeviceIpSql(DataStatCondition cds, StringBuffer sql) {
        // Example: with deviceIpList [a, b] and no positive deviceId, this appends " DEVICE_IP IN
        // (?,?) " and returns [a, b]. The caller supplies any WHERE or AND before the fragment.
        return appendDeviceIpSql(cds, sql, "DEVICE_IP");
    }

    /**
     * 拼接a表的设备IP条件（无前导连接词），返回占位符对应的参数值
     *
     * @param cds 查询条件
     * @param sql sql语句
     * @return 参数值列表
     */
    public static List<Object> getDeviceIpLocationSql(DataStatCondition cds, StringBuffer sql) {
        // Same as getDeviceIpSql, but the column is qualified with the a. table alias.
        return appendDeviceIpSql(cds, sql, "a.DEVICE_IP");
    }

    /**
     * 单设备（deviceId大于0或没有设备列表）时用等值条件，否则用IN条件
     */
    private static List<Object> appendDeviceIpSql(DataStatCondition cds, StringBuffer sql, String column) {
        List<Object> params = new ArrayList<Object>();
        List<String> devIpList = cds.getDeviceIpList();
        Long deviceId = cds.getDeviceId();
        // A positive deviceId wins over any list, so the equality form binds getDeviceIp even when
        // a list is present. A null or empty list also takes this form, and the device IP is added
        // to params even if it is null.
        if ((null != deviceId && deviceId > 0) || null == devIpList || devIpList.isEmpty()) {
            sql.append(" ").append(column).append(" = ? ");
            params.add(cds.getDeviceIp());
            return params;
        }
        sql.append(" ").append(column).append(" IN (");
        // Adds one placeholder per list entry and appends each entry to params in the same order,
        // so placeholder and parameter indexes line up. For example, three entries give IN
        // (?,?,?).
        for (int i = 0; i < devIpList.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
            params.add(devIpList.get(i));
        }
        sql.append(") ");
        return params;
    }

    /**
     * 关闭数据库资源
     *
     * @param conn 连接
     * @param stmt 语句
     * @param rs 结果集
     */
    public static void free(Connection conn, Statement stmt, ResultSet rs) {
        // The result set is closed first, then the statement and the connection through the
        // two-argument overload. A failure on one close is logged and does not stop the next
        // close.
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("When close result,some errors happened");
            }
        }
        free(conn, stmt);
    }

    /**
     * 关闭数据库资源
     *
     * @param conn 连接
     * @param stmt 语句
     */
    public static void free(Connection conn, Statement stmt) {
        if (null != stmt) {
            try {
                stmt.close();
            } catch (SQLException e) {
                LOGGER.error("When close statement,some errors happened");
            }
        }
        if (null != conn) {
            try {
                conn.close();
            } catch (SQLException e) {
                LOGGER.error("When close connection,some errors happened");
            }
        }
    }

    /**
     * 关闭数据库资源
     *
     * @param conn 连接
     * @param stmt 语句
     */
    public static void freeDbResource(Connection conn, Statement stmt) {
        // Alias of free(conn, stmt) with identical behaviour.
        free(conn, stmt);
    }

    /**
     * 以批处理方式执行sql语句，失败时抛出运行时异常
     *
     * @param sqls sql语句列表
     */
    public static void execute(List<String> sqls) {
        Connection conn = null;
        Statement stmt = null;
        try {
            // All statements share one connection and one statement and are sent in a single
            // executeBatch. On SQLException the error is logged and rethrown unchecked with the
            // original as its cause, and finally still frees the resources.
            conn = DBConnPool.getConnection();
            stmt = conn.createStatement();
            // A null list throws NullPointerException after the connection is opened; finally
            // still frees it.
            for (String sql : sqls) {
                stmt.addBatch(sql);
            }
            stmt.executeBatch();
        } catch (SQLException e) {
            LOGGER.error("execute sql error");
            throw new IllegalStateException(e);
        } finally {
            free(conn, stmt);
        }
    }

    /**
     * 将IP集合用逗号拼接，总长度不超过maxLength，超出部分丢弃
     *
     * @param ips IP集合
     * @param maxLength 最大长度
     * @return IP字符串
     */
    public static String getIpString(Collection<String> ips, int maxLength) {
        StringBuilder builder = new StringBuilder();
        if (null == ips) {
            return builder.toString();
        }
        for (String ip : ips) {
            int addLength = (builder.length() == 0 ? 0 : SEPARATOR.length()) + ip.length();
            if (builder.length() + addLength > maxLength) {
                break;
            }
            if (builder.length() != 0) {
                builder.append(SEPARATOR);
            }
            builder.append(ip);
        }
        return builder.toString();
    }

    /**
     * 攻击源IP字符串和攻击源流量字符串（ip1,pps1,kbps1;ip2,pps2,kbps2;...），各自不超过5000个字符
     *
     * @param attackers 攻击源IP集合
     * @param flows 攻击源流量
     * @return 两个元素：IP字符串、流量字符串
     */
    public static List<String> getAttackSrcIpAndFlowString(Set<String> attackers, List<NfaAttackSrcFlow> flows) {
        List<String> result = new ArrayList<String>();
        // The first element is the joined attacker IPs, capped at
        // CollectorConstants.ATTACK_SRC_IP_MAX_LENGTH. The flow string below uses the same cap.
        result.add(getIpString(attackers, CollectorConstants.ATTACK_SRC_IP_MAX_LENGTH));
        StringBuilder builder = new StringBuilder();
        if (null != flows) {
            for (NfaAttackSrcFlow flow : flows) {
                // Each flow becomes "ip,pps,kbps", and flows are separated by ';', so the
                // semicolon adds one character from the second item on. The loop stops at the
                // first item that would exceed the cap.
                String item = flow.getAttackSrcIp() + SEPARATOR + flow.getPps() + SEPARATOR + flow.getKbps();
                int addLength = (builder.length() == 0 ? 0 : 1) + item.length();
                if (builder.length() + addLength > CollectorConstants.ATTACK_SRC_IP_MAX_LENGTH) {
                    break;
                }
                if (builder.length() != 0) {
                    builder.append(';');
                }
                builder.append(item);
            }
        }
        // The list always has exactly two elements; with null or empty flows the second one is
        // empty.
        result.add(builder.toString());
        return result;
    }

    /**
     * 将IP集合用逗号拼接
     *
     * @param ips IP集合
     * @return IP字符串
     */
    public static String tansIpSet2String(Set<String> ips) {
        return join(ips);
    }

    /**
     * 将端口集合用逗号拼接
     *
     * @param ports 端口集合
     * @return 端口字符串
     */
    public static String tansPortsSet2String(Set<Integer> ports) {
        return join(ports);
    }

    /**
     * Unlike getIpString there is no length cap. A null collection gives an empty string, and a
     * null element is appended as the text null.
     */
    private static String join(Collection<?> values) {
        StringBuilder builder = new StringBuilder();
        if (null == values) {
            return builder.toString();
        }
        for (Object value : values) {
            if (builder.length() != 0) {
                builder.append(SEPARATOR);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * 将逗号分隔的IP字符串转为集合
     *
     * @param ips IP字符串
     * @return IP集合
     */
    public static Set<String> transIpString2Set(String ips) {
        return transString2Set(ips);
    }

    /**
     * 将逗号分隔的字符串转为集合，空项丢弃
     *
     * @param str 字符串
     * @return 集合
     */
    public static Set<String> transString2Set(String str) {
        Set<String> result = new HashSet<String>();
        if (isNull(str)) {
            return result;
        }
        // split treats the separator as a regex, which for a comma is a plain match. Blank items
        // are skipped, the rest are trimmed, and the set removes duplicates, so " a, ,b,a" gives
        // {a, b}.
        for (String item : str.split(SEPARATOR)) {
            if (!isNull(item)) {
                result.add(item.trim());
            }
        }
        return result;
    }

    /**
     * 用业务IP条目重建IP集合
     *
     * @param entries 业务IP条目
     * @param ips IP集合
     */
    public static void bizIpEntry2Ip(Set<BizIpEntry> entries, Set<String> ips) {
        // The caller's set is cleared first, so its old contents are replaced rather than merged,
        // and duplicate zone IPs collapse into one.
        ips.clear();
        for (BizIpEntry entry : entries) {
            ips.add(entry.getZoneIp());
        }
    }

    /**
     * 判断字符串长度是否超过上限
     *
     * @param str 字符串
     * @param maxLength 最大长度
     * @return 超过返回true
     */
    public static boolean overLength(String str, int maxLength) {
        // A null string is never counted as over length.
        return null != str && str.length() > maxLength;
    }

    /**
     * 今天零点的时间（秒）
     *
     * @return 时间（秒）
     */
    public static long time4TodayBeginning() {
        // Uses the JVM default time zone and the current date. The result is the epoch seconds of
        // local midnight, with the milliseconds dropped by integer division.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 将字节数组转为十六进制字符串，用于日志输出
     *
     * @param data 字节数组
     * @return 十六进制字符串
     */
    public static String getByteArrayStr(byte[] data) {
        if (null == data) {
            return "";
        }
        // Each byte takes two hex digits plus a space, so three characters per byte, and the
        // trailing space is trimmed. For example, {0x0A, (byte) 0xFF} gives "0a ff".
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (byte b : data) {
            builder.append(String.format("%02x ", b & 0xFF));
        }
        return builder.toString().trim();
    }

    /**
     * 去掉换行符，避免一条消息拆成多行日志
     *
     * @param message 消息
     * @return 处理后的消息
     */
    public static String getcleanedMessage(String message) {
        // Delegates to LogUtil.getCleanedMessage; the file and path error messages in this class
        // pass through it.
        return LogUtil.getCleanedMessage(message);
    }

    /**
     * 方向的日志描述
     *
     * @param direction 方向
     * @return 描述
     */
    public static String getDirectionStr(int direction) {
        // Any value other than the outbound and all constants, including unknown ones, is reported
        // as INBOUND.
        if (CollectorConstants.DIRECTION_OUTBOUND == direction) {
            return "OUTBOUND";
        }
        if (CollectorConstants.DIRECTION_ALL == direction) {
            return "ALL";
        }
        return "INBOUND";
    }

    /**
     * 读取属性文件，失败时返回空属性
     *
     * @param file 文件路径
     * @return 属性
     */
    public static Properties openPropertyFile(String file) {
        // Never returns null. On IOException, including a missing file, the error is logged and
        // the properties loaded so far are returned, which is an empty set when the file could not
        // be opened.
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            properties.load(in);
        } catch (IOException e) {
            LOGGER.error("open property file error: " + getcleanedMessage(file));
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("close property file error");
                }
            }
        }
        return properties;
    }

    /**
     * 读取采集器证书信息文件（密钥库、信任库的加密密码）
     *
     * @return 属性
     */
    public static Properties loadCollectorCertInfoProperties() {
        // The path is a plain concatenation of the two constants, so the separator between
        // directory and file name must come from one of them.
        return openPropertyFile(CollectorConstants.PATH_LEGORUNTIME + CollectorConstants.COLLECTOR_CERT_INFO);
    }

    /**
     * 读取表名文件，每行一个表名，空行和#开头的行忽略
     *
     * @param path 文件路径
     * @return 表名列表
     */
    public static List<String> getTables(String path) {
        List<String> tables = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            // The file is read as UTF-8 whatever the platform default is. Lines are trimmed before
            // the blank and # tests, so an indented comment line is also skipped. On error, the
            // tables read so far are returned.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
            String line;
            while (null != (line = reader.readLine())) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    tables.add(line);
                }
            }
        } catch (IOException e) {
            LOGGER.error("read table file error: " + getcleanedMessage(path));
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("close table file error");
                }
            }
        }
        return tables;
    }

    /**
     * 从ATIC服务器的RMI注册表中查找服务，服务器IP取自系统变量server_ip
     *
     * @param serviceName 服务名
     * @return 服务，查找失败返回null
     */
    public static Remote retreiveAticRmiService(String serviceName) {
        // The server IP is read through DBSysConf on every call, and neither the registry nor the
        // stub is cached.
        String serverIp = new DBSysConf().querySysValue("server_ip");
        try {
            Registry registry =
                LocateRegistry.getRegistry(serverIp, CollectorConstants.ATIC_RMI_PORT, new ClientSocketFactory(true));
            // Only RemoteException and NotBoundException are caught. Each is logged with the
            // service name and produces null, so callers must check for null.
            return registry.lookup(serviceName);
        } catch (RemoteException e) {
            LOGGER.error("lookup atic rmi service error: " + serviceName);
        } catch (NotBoundException e) {
            LOGGER.error("atic rmi service not bound: " + serviceName);
        }
        return null;
    }

    /**
     * 上报流量值的上限（event.conf的AticFlowMaxNum），超过时视为异常数据
     *
     * @return 上限
     */
    public static int getAticFlowMaxNum() {
        // Loads without locking, so concurrent first callers may each read event.conf. After the
        // first store the cached value is returned, and later edits to the file are not picked up.
        if (null == aticFlowMaxNum) {
            aticFlowMaxNum = readIntConfig("AticFlowMaxNum", DEFAULT_FLOW_MAX_NUM);
        }
        return aticFlowMaxNum;
    }

    /**
     * UDP报文最大长度（event.conf的PacketMaxLength）
     *
     * @return 最大长度
     */
    public static int getPacketMaxLength() {
        if (null == packetMaxLength) {
            packetMaxLength = readIntConfig("PacketMaxLength", DEFAULT_PACKET_MAX_LENGTH);
        }
        return packetMaxLength;
    }

    /**
     * UDP接收缓冲区大小（event.conf的SocketReciveBufferSize）
     *
     * @return 缓冲区大小
     */
    public static int getSocketReciveBufferSize() {
        if (null == socketReciveBufferSize) {
            socketReciveBufferSize = readIntConfig("SocketReciveBufferSize", DEFAULT_RECEIVE_BUFFER_SIZE);
        }
        return socketReciveBufferSize;
    }

    private static int readIntConfig(String key, int defaultValue) {
        // The path is relative, so it resolves against the working directory, and the whole file
        // is reopened for each key. A missing key, a blank value or a non-integer such as 12ab
        // returns defaultValue, and so does 0x10, because parseInt accepts only decimal.
        String value = openPropertyFile("conf" + File.separator + "event.conf").getProperty(key);
        if (isNull(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            LOGGER.error("parse " + key + " error");
            return defaultValue;
        }
    }
}
