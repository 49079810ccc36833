/*
 * Checks that a device accepts a CLI login and that the account may enter configuration commands.
 * A lazily created shared instance runs one test at a time under its own lock. testResult uses
 * telnet for protocol type 0; otherwise it uses SSHv1 when conf.properties exists under the
 * install's resources folder, else SSHv2. Each path logs in with the decrypted password and sends
 * "_", "_Security", "sy" and "aaa". A "Wrong parameter" or "Unrecognized command" reply is treated
 * as missing rights (523), failures are thrown as LegoCheckedException codes, and the connector is
 * closed in finally.
 */
package com.huawei.atic.comm.south.util;

import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.comm.south.ssh.Ssh1Connector;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.net.SocketTimeoutException;

/**
 * 测试服务工具类
 */
public class TestTelnetUtil
{

    /**
     * 静态锁
     */
    private static final Object LOCKSTATIC = new Object();

    /**
     * 静态的工具类实例
     */
    private static TestTelnetUtil instanse = null;

    /** 无用户系统操作权限提示1 */
    private static final String USER_NO_RIGHT = "Wrong parameter found at '^' position.";

    /** 无用户系统操作权限提示2 */
    private static final String USER_NO_RIGHT_EXT = "Unrecognized command found at '^' position.";

    /**
     * 获取类的实例
     * 
     * @return TestTelnetUtil instanse
     */
    public static TestTelnetUtil getInstanse()
    {
        // The class-level lock ensures that concurrent first callers still create only one
        // instance; every call takes the lock, even after creation.
        synchronized (LOCKSTATIC)
        {
            if (instanse == null)
            {
                instanse = new TestTelnetUtil();
            }
            return instanse;
        }
    }

    private String sshVersion;

    private final Object lock = new Object();

    /**
     * 测试连接
     * 
     * @param deviceIp
     * @param telnetPara
     * @return 是否连接成功
     */
    public boolean testResult(String deviceIp, TelnetPara telnetPara)
    {
        // getInstanse hands out one shared object, so this lock makes tests from all its callers
        // run one after another.
        synchronized (lock)
        {
            Boolean flag = true;
            if (null == telnetPara)
            {
                // Null parameters are the only case that returns false without attempting a
                // connection.
                return false;
            }
            if (telnetPara.getProtocolType() == 0)
            {
                flag = testTelnetResult(deviceIp, telnetPara);
            }
            else
            {
                // Only the existence of this file decides between SSHv1 and SSHv2; its contents
                // are not read here.
                File confFile = new File(
                    AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "resources" + File.separator
                        + "conf.properties");
                if (confFile.exists()){
                    flag = testSSH1Result(deviceIp, telnetPara);
                } else{
                    flag = testSSH2Result(deviceIp, telnetPara);
                }
            }
            return flag;
    }
    }

    /**
     * 采用telnet协议连接，telnet测试
     * 
     * @param deviceIP
     * @param telnetPara
     * @return 是否连接成功
     */
    private boolean testTelnetResult(String deviceIP, TelnetPara telnetPara)
    {

        int authMode = telnetPara.getAuthMode();
        Boolean flag = true;

        String command = "sy";
        String command1 = "aaa";
        int hostPort = telnetPara.getPort();
        StringBuffer userPassword = DataProtectServiceConst.sdpDecryptLocalBuffer(telnetPara.getLoginPwd());
        String userAccount = telnetPara.getLoginUser();
        long loginTimeOut = telnetPara.getLoginTimeout();
        long resTimeOut = telnetPara.getResponseTimeout();

        TelnetConnector telnetConnector = new TelnetConnector();
        try
        {
            telnetConnector.connect(deviceIP, hostPort, authMode, userAccount, userPassword, loginTimeOut, resTimeOut);
            // The commands are sent in this fixed order, and only the reply to "aaa", sent after
            // "sy", is inspected for the rights messages.
            telnetConnector.executeCommand("_");
            telnetConnector.executeCommandExt("_Security");
            telnetConnector.executeCommand(command);
            // 用户无系统操作权限，执行以下命名会报错
            String resp = telnetConnector.executeCommand(command1);
            if (resp.contains(USER_NO_RIGHT) || resp.contains(USER_NO_RIGHT_EXT))
            {
                throw new LegoCheckedException(523L);
            }

        }
        catch (LegoCheckedException e)
        {
            // 非双次认证时，用户无测试权限转换为单次认证无权限错误
            if (528L == e.getErrorCode() && 2 != authMode)
            {
                // A 528 becomes 526 unless authMode is 2. Every other code, including the 523
                // thrown above, is rethrown unchanged.
                throw new LegoCheckedException(526L);
            }
            throw new LegoCheckedException(e.getErrorCode());
        }
        catch (SocketTimeoutException e)
        {
            // Socket timeouts map to 517; any other non-Lego exception maps to 1059.
            throw new LegoCheckedException(517L);
        }
        catch (Exception e)
        {
            throw new LegoCheckedException(1059L);
        }
        finally
        {
            telnetConnector.close();
        }
        // true whenever no exception escapes; every failure is reported by throwing.
        return flag;
    }

    /**
     * 采用安全的sshv2协议连接
     * 
     * @param deviceIP
     * @param telnetPara
     * @return 是否连接成功
     */
    private boolean testSSH2Result(String deviceIP, TelnetPara telnetPara)
    {

        Boolean flag = true;

        int hostPort = telnetPara.getPort();

        String command = "sy";
        String command1 = "aaa";

        int loginMode = 0;
        if (telnetPara.getAuthMode() == 0)
        {
            loginMode = 0;
        }
        else
        {
            // An authMode of 0 maps to loginMode 0; any other authMode maps to loginMode 2.
            loginMode = 2;
        }

        StringBuffer userPassword = DataProtectServiceConst.sdpDecryptLocalBuffer(telnetPara.getLoginPwd());
        String userAccount = telnetPara.getLoginUser();
        long loginTimeOut = telnetPara.getLoginTimeout();
        long resTimeOut = telnetPara.getResponseTimeout();
        String sshRSAKey = telnetPara.getUserPrivateKey();
        // The private-key password is decrypted the same way as the login password, and both are
        // passed to connect with the private key.
        StringBuffer keyPassword = DataProtectServiceConst.sdpDecryptLocalBuffer(telnetPara.getPrivateKeyPwd());

        Ssh2Connector ssh2Connector = new Ssh2Connector();
        // The host key is set before connect so that it applies to this connection.
        ssh2Connector.setHostKey(telnetPara.getHostKey());
        try
        {
            ssh2Connector.connect(deviceIP, hostPort, userAccount, userPassword, sshRSAKey, keyPassword, loginTimeOut,
                resTimeOut, loginMode);

            String resp = "";
            ssh2Connector.executeCommand("_");
            ssh2Connector.executeCommandExt("_Security");
            ssh2Connector.executeCommand(command);

            // 用户无系统操作权限，执行以下命名会报错
            resp = ssh2Connector.executeCommand(command1);
            if (resp.contains(USER_NO_RIGHT) || resp.contains(USER_NO_RIGHT_EXT))
            {
                throw new LegoCheckedException(523L);
            }

        }
        catch (LegoCheckedException e)
        {
            // Codes pass through unchanged here; unlike the telnet path, 528 is not remapped to
            // 526.
            throw new LegoCheckedException(e.getErrorCode());
        }
        catch (SocketTimeoutException e)
        {
            // Timeouts map to 517; runtime and all other exceptions map to 1059.
            throw new LegoCheckedException(517L);
        }
        catch (RuntimeException e)
        {
            throw new LegoCheckedException(1059L);
        }
        catch (Exception e)
        {
            throw new LegoCheckedException(1059L);
        }
        finally
        {
            // Closes the connector whether connect succeeded or failed.
            ssh2Connector.close();
        }
        return flag;
    }

    /**
     * 采用不安全的sshv1协议连接
     * 
     * @param deviceIP
     * @param telnetPara
     * @return 是否连接成功
     */
    private boolean testSSH1Result(String deviceIP, TelnetPara telnetPara)
    {

        int hostPort = telnetPara.getPort();
        StringBuffer userPassword = DataProtectServiceConst.sdpDecryptLocalBuffer(telnetPara.getLoginPwd());
        String userAccount = telnetPara.getLoginUser();
        long loginTimeOut = telnetPara.getLoginTimeout();
        Boolean flag;
        Ssh1Connector ssh1Connector = new Ssh1Connector();
        try
        {
            // Returns what connect reports, so this path alone can return false without throwing;
            // loginTimeOut is narrowed from long to int.
            flag = ssh1Connector.connect(deviceIP, userAccount, userPassword, ":", "dumb", null,
                null, null, hostPort, (int)loginTimeOut);
            String resp = "";
            ssh1Connector.executeCommand("_");
            ssh1Connector.executeCommand("_Security");
            // The replies to "sy" and "aaa" are joined, so the rights check covers both; the
            // output of the two underscore commands is not checked.
            resp = ssh1Connector.executeCommandResp("sy");
            resp = resp + ssh1Connector.executeCommandResp("aaa");
            // 用户无系统操作权限，执行以下命名会报错
            if (resp.contains(USER_NO_RIGHT) || resp.contains(USER_NO_RIGHT_EXT))
            {
                throw new LegoCheckedException(523L);
            }
        }
        catch (LegoCheckedException e)
        {
            throw new LegoCheckedException(e.getErrorCode());
        }
        catch (Exception e)
        {
            // There is no separate timeout case on this path, so a timeout is reported as 1059.
            throw new LegoCheckedException(1059L);
        }
        finally
        {
            ssh1Connector.close();
        }
        return flag;
    }

    public void setSshVersion(String sshVersion)
    {
        this.sshVersion = sshVersion;
    }

    public String getSshVersion()
    {
        return sshVersion;
    }
}
