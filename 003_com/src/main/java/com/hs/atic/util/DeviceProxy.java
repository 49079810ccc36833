/*
 * Wraps one CLI session to a device, over Telnet or SSH as chosen by the stored TelnetPara.
 * getConnector must be called first: it opens the connection, stores it in tconn or sconn, and
 * sends "system-view". executeCommand then runs commands on whichever connector is open, and close
 * releases both. Connection failures surface as LegoCheckedException, while command failures are
 * only logged and yield null.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.south.model.TelnetPara;

public class DeviceProxy {

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

    /**
     * Passed as the response timeout to both connectors; the login timeout comes from TelnetPara
     * instead.
     */
    private static final long RESPONSE_TIME_OUT = 15;

    //telnet端口及密码信息保存
    private TelnetPara telPoto;

    private Ssh2Connector sconn;

    private TelnetConnector tconn;

    public DeviceProxy(TelnetPara telPoto) {
        this.telPoto = telPoto;
    }

    /**
     * @return the telPoto
     */
    public TelnetPara getTelPoto() {
        return telPoto;
    }

    /**
     * @param telPoto the telPoto to set
     */
    public void setTelPoto(TelnetPara telPoto) {
        this.telPoto = telPoto;
    }

    /**
     * execute command
     * 
     * @param command
     * @return
     */
    public String executeCommand(String command) {
        // Returns null when no connector is open or the command throws; Telnet is used when both
        // connectors are set.
        String strRetVal = null;
        try {
            // The command is logged with its line breaks flattened, so one command stays on one
            // log line.
            logger.info("execute command is "+getcleanedMessage(command));
            if (null != tconn) {
            strRetVal = tconn.executeCommand(command);
            } else if (null != sconn) {
                strRetVal = sconn.executeCommand(command);
            }
        } catch (Exception e) {
            logger.error("@execCommand ERROR:" +e.getMessage());
        }
        return strRetVal;
    }

    /**
     * Replaces LF (0xa) and CR (0xd) with '_', so "a\r\nb" becomes "a__b"; null yields an empty
     * string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        // 对log里的换行进行转换(换行用_替换)
        message = message.replace((char) 0xa, '_').replace((char) 0xd, '_');

        return message;
    }

    /**
     * close connection
     */
    public void close() {
        // Each connector is set to null after closing, so a second call to close does nothing.
        if (null != sconn) {
            logger.info("@execTelnet,EXE CLI close Telnet connected");
            sconn.close();
            sconn = null;
        }
        if (null != tconn) {
            logger.info("@execTelnet,EXE CLI close Telnet connected");
            tconn.close();
            tconn = null;
        }
    }

    /**
     * get connector
     */
    public void getConnector() {

        try {
            boolean isSsh;
            // Missing parameters fail with code 660010; protocol type 0 selects Telnet and any
            // other value selects SSH.
            if (null == telPoto) {
                logger.info("@execCmd,Telnet paras not config");
                throw new LegoCheckedException(660010L);
            } else if (0 == telPoto.getProtocolType()) {
                logger.info("@execCmd,prepare use TELNET exec");
                isSsh = false;
            } else {
                logger.info("@execCmd,prepare use SSH exec");
                isSsh = true;
            }

            if (isSsh) {
                sconn = getSshConn(telPoto);
                // The connector is stored before this command runs, so if the command fails,
                // close() can still release it.
                sconn.executeCommand("system-view");

            } else {
                tconn = getTelnetConn(telPoto);
                tconn.executeCommand("system-view");
            }
            return;

        } catch (LegoCheckedException e) {
            logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:" + e.getMessage());
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (Exception e1) {
            logger.error("@execTelnet,EXE CLI ERROR:" + e1.getMessage());
            throw new LegoCheckedException(660019L, e1);
        }
    }

    /**
     * 获取SSH连接
     * 
     * @return Ssh2Connector
     */
    private Ssh2Connector getSshConn(TelnetPara telPotos) {
        long loginTimeOut;
        long timeOut;
        String host;
        String username;
        StringBuffer password;
        int port;
        Ssh2Connector conn = new Ssh2Connector();
        host = telPotos.getNode().getIpAddress();
        username = telPotos.getLoginUser();
        // The stored password goes through sdpDecryptLocalBuffer, and connect receives the result
        // as a StringBuffer.
        password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPotos.getLoginPwd());
        loginTimeOut = telPotos.getLoginTimeout();
        port = telPotos.getPort();
        timeOut = RESPONSE_TIME_OUT;
        logger.info("@execCmd,SSH port : " + telPotos.getPort());

        try {
            // The host key from TelnetPara is set on the connector before connecting.
            conn.setHostKey(telPotos.getHostKey());

            conn.connect(host, port, username, password, loginTimeOut, timeOut);
            logger.info("@execCmd,SSH connect sueccess");
            return conn;
        } catch (LegoCheckedException e) {
            logger.error("@execCmd,Can not connect device by SSH! \n LegoCheckedException:" + e.getMessage());
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (Exception e1) {
            logger.error("@execCmd,Can not connect device by SSH! \n" + e1.getMessage());
            // Non-Lego failures while connecting map to 660010, the same code used for missing
            // parameters.
            throw new LegoCheckedException(660010L, e1);
        }

    }

    /**
     * 获取Telnet连接
     * 
     * @return TelnetConnector
     */
    private TelnetConnector getTelnetConn(TelnetPara telPotos) {
        long loginTimeOut;
        long timeOut;
        String host;
        String username;
        StringBuffer password;
        int port;
        int authMode;
        TelnetConnector conn = new TelnetConnector();
        host = telPotos.getNode().getIpAddress();
        username = telPotos.getLoginUser();
        password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPotos.getLoginPwd());
        // Only the Telnet path passes an authentication mode to connect.
        authMode = telPotos.getAuthMode();
        loginTimeOut = telPotos.getLoginTimeout();
        port = telPotos.getPort();
        timeOut = RESPONSE_TIME_OUT;
        logger.info("@execCmd,Telnet port : " + telPotos.getPort());

        try {
            conn.connect(host, port, authMode, username, password, loginTimeOut, timeOut);
            logger.info("@execCmd,Telnet connect success");
            return conn;
        } catch (LegoCheckedException e) {
            logger.error("@execCmd,Can not connected by Telnet!\n" + e.getMessage());
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (Exception e1) {
            logger.error("@execCmd,Can not connect device by Telnet!" + e1.getMessage());
            throw new LegoCheckedException(660010L, e1);
        }
    }

    /**
     * @return the sconn
     */
    public Ssh2Connector getSconn() {
        return sconn;
    }

    /**
     * @param sconn the sconn to set
     */
    public void setSconn(Ssh2Connector sconn) {
        this.sconn = sconn;
    }

    /**
     * @return the tconn
     */
    public TelnetConnector getTconn() {
        return tconn;
    }

    /**
     * @param tconn the tconn to set
     */
    public void setTconn(TelnetConnector tconn) {
        this.tconn = tconn;
    }
}
