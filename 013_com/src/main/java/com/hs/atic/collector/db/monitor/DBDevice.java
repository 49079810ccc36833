/*
 * Reads and writes rows of the ATIC_DEVICE table, looked up by MO_ID or by DEVICE_IP, and maps
 * them to and from DeviceObj. Each data method takes a connection from DBConnPool, runs one
 * prepared statement, and releases the statement, connection and any result set through closeConn
 * in its finally block. A null connection or a caught SQLException is logged where caught, and the
 * method returns its default: false, null, an empty list or -1. LOG_PWD is written as the output
 * of AticDataProtector.sdpEncrypt and read back through sdpDecrypt, so DeviceObj always carries
 * the plain form. Apart from the logger there is no shared state, so the methods can be called in
 * any order.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 数据库表ATIC_DEVICE操作
 *
 */
public class DBDevice {

    /**
     * Shared by every method here, including the static closeConn helpers, to report SQL and close
     * failures.
     */
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    /**
     * 添加新设备
     * 
     * @param device 新设备对象
     * @return 处理结果 true - 成功，false - 失败
     */
    public boolean add(DeviceObj device) {

        // The pool can return null; in that case nothing is inserted and the method returns false
        // without reading device.
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null) {
            try {
                String sql = "INSERT into ATIC_DEVICE (MO_ID,DEVICE_IP,LOG_IP,DEVICE_TYPE,SERVICE_TYPE,ENCRYPT_TYPE,LOG_PWD) values (?,?,?,?,?,?,?);";
                pstmt = conn.prepareStatement(sql);
                pstmt.setLong(1, device.getMoId());
                pstmt.setString(2, device.getDeviceIp());
                pstmt.setString(3, device.getLogIp());
                pstmt.setInt(4, device.getDeviceType());
                pstmt.setInt(5, device.getServiceType());
                pstmt.setInt(6, device.getEncryptType());
                // Only the sdpEncrypt output is stored; the readers reverse it with sdpDecrypt
                // using the same 0L first argument, so both sides must change together. getLogPwd
                // must be non-null, because new StringBuffer(null) throws a NullPointerException
                // that is not caught here, although finally still releases the connection.
                pstmt.setString(7,
                        AticDataProtector.sdpEncrypt(0L, new StringBuffer(device.getLogPwd())));
                pstmt.execute();
                // Set only after execute returns, so any SQLException leaves the result false.
                flag = true;
            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                // Runs on both the success and the error path; the two-argument overload is used
                // because no result set exists.
                closeConn(pstmt, conn);
            }
        }
        return flag;
    }

    /**
     * 删除设备
     * 
     * @param deviceId 设备ID
     * @return 处理结果 true - 成功，false - 失败
     */
    public boolean delete(long deviceId) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null) {
            try {
                String sql = "DELETE FROM  ATIC_DEVICE WHERE MO_ID = ?";
                pstmt = conn.prepareStatement(sql);
                pstmt.setLong(1, deviceId);
                pstmt.execute();
                // True means the DELETE ran without error; an MO_ID that matches no row still
                // returns true.
                flag = true;
            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn);
            }
        }
        return flag;
    }

    /**
     * 根据设备id获取对应的日志ip
     * 
     * @param devId 设备id
     * @return 返回日志ip
     */
    public String getDdosLogIpByDevId(Long devId) {

        String devIp = null;
        ResultSet result = null;
        PreparedStatement pstmt = null;
        Connection conn = DBConnPool.getConnection();
        if (conn != null) {
            try {
                String sql = "SELECT LOG_IP FROM ATIC_DEVICE WHERE MO_ID = ?";
                pstmt = conn.prepareStatement(sql);
                // setLong unboxes devId, so a null id throws a NullPointerException before the
                // query runs; finally still closes the connection.
                pstmt.setLong(1, devId);
                result = pstmt.executeQuery();

                // Only the first matching row is read; no match leaves null, which is the same
                // value returned on failure.
                if (result.next()) {
                    devIp = result.getString("LOG_IP");
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn, result);
            }
        }
        return devIp;
    }

    /**
     * 根据deviceId查询设备信息
     * 
     * @param devId 设备Id
     * @return 设备信息
     */
    public DeviceObj queryByDevId(Long devId) {

        DeviceObj deviceObj = null;
        ResultSet result = null;
        PreparedStatement pstmt = null;
        Connection conn = DBConnPool.getConnection();
        if (conn != null) {
            try {

                String sql = "SELECT *  FROM ATIC_DEVICE WHERE MO_ID = ?";
                pstmt = conn.prepareStatement(sql);
                pstmt.setLong(1, devId);
                result = pstmt.executeQuery();

                // Only device IP, device type, service type, encryption type and the decrypted
                // password are copied; MO_ID and LOG_IP are not set on the returned object.
                if (result.next()) {
                    deviceObj = new DeviceObj();
                    int deviceType = result.getInt("DEVICE_TYPE");
                    short serType = result.getShort("SERVICE_TYPE");
                    int encryptType = result.getInt("ENCRYPT_TYPE");
                    String logPwd = result.getString("LOG_PWD");
                    String deviceIP = result.getString("DEVICE_IP");
                    // Reverses the sdpEncrypt applied in add and update, using the same 0L first
                    // argument.
                    StringBuffer decryptPwd = AticDataProtector.sdpDecrypt(0L, logPwd);
                    deviceObj.setDeviceIp(deviceIP);
                    deviceObj.setDeviceType(deviceType);
                    deviceObj.setServiceType(serType);
                    deviceObj.setEncryptType(encryptType);
                    deviceObj.setLogPwd(decryptPwd.toString());
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn, result);
            }
        }
        return deviceObj;
    }

    /**
     * 根据设备IP查询设备信息
     * 
     * @param deviceIP 设备IP
     * @return 返回设备对象
     */
    public DeviceObj query(String deviceIP) {

        DeviceObj deviceObj = null;
        ResultSet result = null;
        PreparedStatement pstmt = null;
        Connection conn = DBConnPool.getConnection();
        if (conn != null) {
            try {
                // Same mapping as queryByDevId, but the row is matched on DEVICE_IP and only the
                // first match is used.
                String sql = "SELECT *  FROM ATIC_DEVICE WHERE DEVICE_IP = ?";
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, deviceIP);
                result = pstmt.executeQuery();

                if (result.next()) {
                    deviceObj = new DeviceObj();
                    int deviceType = result.getInt("DEVICE_TYPE");
                    short serType = result.getShort("SERVICE_TYPE");
                    int encryptType = result.getInt("ENCRYPT_TYPE");
                    String logPwd = result.getString("LOG_PWD");
                    StringBuffer decryptPwd = AticDataProtector.sdpDecrypt(0L, logPwd);
                    // The IP is taken from the argument rather than the column; moId and logIp are
                    // left unset, as in queryByDevId.
                    deviceObj.setDeviceIp(deviceIP);
                    deviceObj.setDeviceType(deviceType);
                    deviceObj.setServiceType(serType);
                    deviceObj.setEncryptType(encryptType);
                    deviceObj.setLogPwd(decryptPwd.toString());
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn, result);
            }
        }

        return deviceObj;
    }

    /**
     * 返回设备清单
     * 
     * @return 返回设备列表
     */
    public List<DeviceObj> queryDevices() {

        // Created before the connection check, so callers get an empty list rather than null when
        // the pool is empty or the query fails. Rows added before a mid-loop SQLException stay in
        // the list.
        List<DeviceObj> deviceList = new ArrayList<>();
        ResultSet result = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        if (conn != null) {
            try {

                String sql = "SELECT *  FROM ATIC_DEVICE ";
                pstmt = conn.prepareStatement(sql);
                result = pstmt.executeQuery();

                // One DeviceObj per row; unlike queryByDevId and query, MO_ID and LOG_IP are
                // filled here as well.
                while (result.next()) {
                    DeviceObj device = new DeviceObj();
                    long deviceId = result.getLong("MO_ID");
                    String deviceIP = result.getString("DEVICE_IP");
                    String logIP = result.getString("LOG_IP");
                    short serType = result.getShort("SERVICE_TYPE");
                    int deviceType = result.getInt("DEVICE_TYPE");
                    int encryptType = result.getInt("ENCRYPT_TYPE");
                    String logPwd = result.getString("LOG_PWD");
                    StringBuffer decryptPwd = AticDataProtector.sdpDecrypt(0L, logPwd);
                    device.setMoId(deviceId);
                    device.setDeviceIp(deviceIP);
                    device.setLogIp(logIP);
                    device.setServiceType(serType);
                    device.setDeviceType(deviceType);
                    device.setEncryptType(encryptType);
                    device.setLogPwd(decryptPwd.toString());
                    deviceList.add(device);
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn, result);
            }
        }
        return deviceList;
    }

    /**
     * 更新设备基本信息
     * 
     * @param device 设备
     * @return 处理结果，true --- 成功，false --- 失败
     */
    public boolean update(DeviceObj device) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null) {
            try {

                // DEVICE_IP is not in the SET list, so this cannot change a device's IP; MO_ID
                // picks the row.
                String sql =
                                "UPDATE ATIC_DEVICE  SET DEVICE_TYPE = ? ,SERVICE_TYPE = ? , LOG_IP = ?, ENCRYPT_TYPE = ?, LOG_PWD = ?   WHERE MO_ID = ? ";
                pstmt = conn.prepareStatement(sql);
                pstmt.setInt(1, device.getDeviceType());
                pstmt.setInt(2, device.getServiceType());
                pstmt.setString(3, device.getLogIp());
                pstmt.setInt(4, device.getEncryptType());
                // Same encryption as add, so getLogPwd must be non-null here too.
                pstmt.setString(5, AticDataProtector.sdpEncrypt(0L,
                        new StringBuffer(device.getLogPwd())));
                pstmt.setLong(6, device.getMoId());
                pstmt.execute();
                // Also true when no row has this MO_ID, since only the absence of an SQLException
                // is checked.
                flag = true;

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn);
            }
        }
        return flag;
    }

    /**
     * 查询存放于ATIC_DEVICE表中设备变更确认表示 0 -> 已确认 ， 1 ->未确认
     * 
     * @param devObj 设备对象
     * @return 查询结果：-1 --- 查询结果为空 ， 0 --- 已确认 ， 1 --- 未确认
     */
    public int queryConfirmStat(DeviceObj devObj) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        int stat;

        // 判断数据库连接池是否为空，非空则进行查询
        if (conn != null) {
            String sql = "SELECT IFCHANGE_CONFIRM  FROM ATIC_DEVICE  WHERE DEVICE_IP = ? ";
            try {

                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, devObj.getDeviceIp());
                result = pstmt.executeQuery();
                // No row for this IP gives -1. Returning from inside try still runs finally, so
                // the resources are closed.
                if (!result.next()) {
                    return -1;
                }
                // Values other than 0 and 1 are returned as read, without a log line.
                stat = result.getInt("IFCHANGE_CONFIRM");
                if (stat == 0) {
                    LOGGER.info("confirm stat is confirmed.");
                } else if (stat == 1) {
                    LOGGER.info("confirm stat is unconfirmed.");
                }

                return stat;
            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                closeConn(pstmt, conn, result);
            }
        }

        // Reached when the pool returned null or an SQLException was caught, so -1 also stands for
        // an error, not only for a missing row.
        return -1;
    }

    /**
     * 将确认修改标识写入ATIC_DEVICE表中，0 -> 已确认 ， 1 ->未确认
     *
     * @param deviceIp 设备IP
     * @param state 确认状态
     * @return 操作结果：true --- 成功 false --- 失败
     */
    public boolean writeConfirmStat(String deviceIp, boolean state) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;

        // 判断数据库连接池是否为空，非空则进行数据写入
        if (conn != null) {
            String sql =
                         "UPDATE ATIC_DEVICE  SET IF_STATUS =? , IFCHANGE_CONFIRM =?  WHERE DEVICE_IP = ? ";
            try {
                pstmt = conn.prepareStatement(sql);
                // Both columns get the same value: state true writes 0 and false writes 1. For
                // example, writeConfirmStat(ip, true) followed by queryConfirmStat for that IP
                // yields 0.
                pstmt.setInt(1, (state) ? 0 : 1);
                pstmt.setInt(2, (state) ? 0 : 1);
                pstmt.setString(3, deviceIp);
                pstmt.execute();

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
                // The finally block still runs and closes the resources before false is returned.
                return false;
            } finally {
                closeConn(pstmt, conn);
            }

        }
        // True only when a connection was obtained and the UPDATE ran; a DEVICE_IP matching no row
        // still gives true, and a null connection gives false.
        return conn != null;
    }

    /**
     * 关闭数据库连接
     * 
     * @param pstmt 执行数据库操作语句
     * @param conn 数据库连接
     */
    public static void closeConn(PreparedStatement pstmt, Connection conn) {

        // The statement is closed before the connection, and each close is in its own try, so a
        // failure on the first still lets the second run. Null arguments are skipped.
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }

    /**
     * 关闭数据库连接
     * 
     * @param pstmt 执行数据库操作语句
     * @param conn 数据库连接
     * @param result 数据库查询结果集
     */
    public static void closeConn(PreparedStatement pstmt, Connection conn, ResultSet result) {

        // Closes in reverse order of creation (result set, statement, connection), each in its own
        // try so one failure doesn't skip the rest.
        try {
            if (result != null) {
                result.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close result,some errors happened");
        }
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
}
