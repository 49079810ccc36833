/*
 * Moves single files over FTP with Apache Commons Net, and checks whether an FTP or SFTP server
 * accepts a login. Download and upload run the same sequence: set the connect timeout and port,
 * connect, check the greeting reply, log in, optionally switch to binary, enter passive mode,
 * transfer and log out. The local stream and the connection are then closed in finally. The
 * seven-argument overloads delegate with a 20-second timeout. isFtpReachable picks FTP or SFTP
 * from the protocol value, using initJsch to build a JSch whose known-hosts entry pins the
 * configured host key; failures are logged and turned into LegoCheckedException codes such as 512
 * to 516.
 */
package com.huawei.atic.comm.south.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.south.model.FtpPara;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;

/**
 * <p>
 * ftp 工具类
 * </p>
 * 
 */

public class FtpUtil
{
    /**
     * 日志.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    // 默认的ftp超时时间20s
    private static final int TIME_OUT = 20 * 1000;

    /**
     * 
     * 通过ftp下载文件（传输数据连接默认采用passive模式）
     * 
     * @param ftpServerIp ftp服务器IP
     * @param ftpPort ftp服务器端口
     * @param userName ftp服务器用户名
     * @param password ftp服务器用户密码
     * @param remoteRelativePath ftp服务器上文件相对路径
     * @param localPath 本地保存文件目录
     * @param isBinaryTransfer 是否采用BinaryTransfer传输文件类型
     * @param connectTimeout ftp连接对象的超时时间
     * @Exception 异常描述 LegoCheckedException
     */
    public static void downloadFileByFtp(String ftpServerIp, int ftpPort, String userName, String password,
        String remoteRelativePath, String localPath, boolean isBinaryTransfer, int connectTimeout)
        throws LegoCheckedException
    {
        // Only the server IP, after AticUtil.getcleanedMessage, plus the port and timeout are
        // logged; the user name, password and paths are kept out of the log.
        LOGGER.info("download file by ftp, ftpServerIp : " + AticUtil.getcleanedMessage(ftpServerIp) + ", ftpPort : "
            + ftpPort + ", connectTimeout : " + connectTimeout);

        // output stays null until login and mode setup succeed, so the finally block closes a
        // stream only if one was actually opened.
        FTPClient ftp = new FTPClient();
        OutputStream output = null;

        // 设置连接的超时时间
        ftp.setConnectTimeout(connectTimeout);

        // 设置连接的端口
        ftp.setDefaultPort(ftpPort);
        try
        {
            // No port is passed here, so the connection uses the default port set just above.
            ftp.connect(ftpServerIp);
            int replyCode = ftp.getReplyCode();
            // Any reply outside 2xx, for example 421 from a busy server, counts as a refusal: the
            // socket is closed and 512 is thrown. An IOException while connecting instead becomes
            // 513, after disConnectFtp has released the socket.
            if (!FTPReply.isPositiveCompletion(replyCode))
            {
                ftp.disconnect();
                LOGGER.error("FTP server refused connection.");
                throw new LegoCheckedException(512L);
            }
        }
        catch (IOException e)
        {
            disConnectFtp(ftp);
            LOGGER.error("Could not connect to server.");
            throw new LegoCheckedException(513L);
        }

        try
        {
            // login returns false when the server rejects the credentials; logout ends the session
            // before 514 is thrown, and the finally block still disconnects.
            if (!ftp.login(userName, password))
            {
                ftp.logout();
                LOGGER.error("user name or password error.");
                throw new LegoCheckedException(514L);
            }

            LOGGER.info("remote system is " + ftp.getSystemName());

            // 设置文件类型为二进制文件类型
            if (isBinaryTransfer)
            {
                // Without this call the client keeps its default ASCII type, which converts line
                // endings and so can alter non-text files.
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
            }

            // 采用被动模式，设置传输文件的数据模式
            ftp.enterLocalPassiveMode();

            // Opening the FileOutputStream creates or truncates localPath before any data arrives,
            // so localPath must name a file rather than a directory. An open failure is an
            // IOException and surfaces as 515.
            output = new FileOutputStream(localPath);
            // retrieveFile returns false when the server's final reply is not positive; that case
            // reports 515, the same code as an I/O error during the transfer.
            if (!ftp.retrieveFile(remoteRelativePath, output))
            {
                LOGGER.error("transfer file failed");
                throw new LegoCheckedException(515L);
            }
            // logout is sent only after a successful transfer; the error paths rely on
            // disConnectFtp in finally to drop the connection.
            ftp.logout();
        }
        catch (FTPConnectionClosedException e)
        {
            // This catch must stay ahead of the IOException one, because
            // FTPConnectionClosedException is a subclass of IOException; it maps an unexpected
            // close by the server to 516.
            LOGGER.error("Server closed connection." + e.getMessage());
            throw new LegoCheckedException(516L);
        }
        catch (IOException e)
        {
            LOGGER.error("FTP transfer error.");
            throw new LegoCheckedException(515L);
        }
        finally
        {
            // A failure to close is only logged, so it cannot replace an exception already
            // propagating from the try block.
            if (null != output)
            {
                try
                {
                    output.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("IOException error");
                }
            }
            // Runs on every exit path, including the login failure, so the control connection is
            // always released.
            disConnectFtp(ftp);
        }
    }

    /**
     * 
     * 通过ftp下载文件
     * 
     * @param ftpServerIp ftp服务器IP
     * @param ftpPort ftp服务器端口
     * @param userName ftp服务器用户名
     * @param password ftp服务器用户密码
     * @param remoteRelativePath ftp服务器上文件相对路径
     * @param localPath 本地保存文件目录
     * @param isBinaryTransfer 是否采用BinaryTransfer传输文件类型
     * @Exception 异常描述 LegoCheckedException
     */
    public static void downloadFileByFtp(String ftpServerIp, int ftpPort, String userName, String password,
        String remoteRelativePath, String localPath, boolean isBinaryTransfer) throws LegoCheckedException
    {
        // TIME_OUT is 20 * 1000 = 20000 ms for the connect timeout.
        downloadFileByFtp(ftpServerIp, ftpPort, userName, password, remoteRelativePath, localPath, isBinaryTransfer,
            TIME_OUT);
    }

    /**
     * 
     * 通过ftp上传文件（传输数据连接默认采用passive模式）
     * 
     * @param ftpServerIp ftp服务器IP
     * @param ftpPort ftp服务器端口
     * @param userName ftp服务器用户名
     * @param password ftp服务器用户密码
     * @param remoteRelativePath ftp服务器上文件相对路径
     * @param localPath 本地保存文件目录
     * @param isBinaryTransfer 是否采用BinaryTransfer传输文件类型
     * @param connectTimeout ftp连接对象的超时时间
     * @Exception 异常描述 LegoCheckedException
     */
    public static void uploadFileByFtp(String ftpServerIp, int ftpPort, String userName, String password,
        String remoteRelativePath, String localPath, boolean isBinaryTransfer, int connectTimeout)
        throws LegoCheckedException
    {
        LOGGER.info("upload file by ftp, ftpServerIp : " + AticUtil.getcleanedMessage(ftpServerIp) + ", ftpPort : "
            + ftpPort + ", connectTimeout : " + connectTimeout);

        InputStream input = null;

        FTPClient ftp = new FTPClient();

        // 设置连接的超时时间
        ftp.setConnectTimeout(connectTimeout);

        // 设置连接的端口
        ftp.setDefaultPort(ftpPort);
        try
        {
            ftp.connect(ftpServerIp);
            int replyCode = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(replyCode))
            {
                ftp.disconnect();
                LOGGER.error("FTP server refused connection.");
                throw new LegoCheckedException(512L);
            }
        }
        catch (IOException e)
        {
            disConnectFtp(ftp);
            LOGGER.error("Could not connect to server.");
            // Connection handling mirrors the download: 512 for a non-2xx greeting, 513 for an
            // IOException while connecting.
            throw new LegoCheckedException(513L);
        }

        try
        {
            if (!ftp.login(userName, password))
            {
                ftp.logout();
                LOGGER.error("user name or password error.");
                throw new LegoCheckedException(514L);
            }

            LOGGER.info("remote system is " + ftp.getSystemName());

            // 设置文件类型为二进制文件类型
            if (isBinaryTransfer)
            {
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
            }

            // 采用被动模式，设置传输文件的数据模式
            ftp.enterLocalPassiveMode();

            // The local file must exist and be readable; a FileNotFoundException is an IOException
            // and is reported as 515.
            input = new FileInputStream(localPath);
            // storeFile returns false when the server does not confirm the upload, which is
            // reported as 515.
            if (!ftp.storeFile(remoteRelativePath, input))
            {
                LOGGER.error("upload file failed");
                throw new LegoCheckedException(515L);
            }
            ftp.logout();
        }
        catch (FTPConnectionClosedException e)
        {
            // Must stay before the IOException catch for the same subclass reason as in the
            // download; it maps to 516.
            LOGGER.error("Server closed connection." + e.getMessage());
            throw new LegoCheckedException(516L);
        }
        catch (IOException e)
        {
            LOGGER.error("FTP transfer error.");
            throw new LegoCheckedException(515L);
        }
        finally
        {

            if (null != input)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("IOException error");
                }
            }
            // The connection is released after the input stream is closed, on success and failure
            // alike.
            disConnectFtp(ftp);
        }

    }

    /**
     * 
     * 通过ftp上传文件
     * 
     * @param ftpServerIp ftp服务器IP
     * @param ftpPort ftp服务器端口
     * @param userName ftp服务器用户名
     * @param password ftp服务器用户密码
     * @param remoteRelativePath ftp服务器上文件相对路径
     * @param localPath 本地保存文件目录
     * @param isBinaryTransfer 是否采用BinaryTransfer传输文件类型
     * @Exception 异常描述 LegoCheckedException
     */
    public static void uploadFileByFtp(String ftpServerIp, int ftpPort, String userName, String password,
        String remoteRelativePath, String localPath, boolean isBinaryTransfer) throws LegoCheckedException
    {
        // Delegates with TIME_OUT, 20000 ms.
        uploadFileByFtp(ftpServerIp, ftpPort, userName, password, remoteRelativePath, localPath, isBinaryTransfer,
            TIME_OUT);
    }

    /**
     * 测试ftp或者sftp是否可以连通
     * 
     * @param ftpPara ftp/sftp连接参数
     * @return 是否可以连通
     * @throws LegoCheckedException
     */
    public static boolean isFtpReachable(FtpPara ftpPara)
    {
        // The stored password is recovered through sdpDecryptLocalBuffer before either branch, and
        // is turned into a String only where login needs it.
        StringBuffer ftpPwd = DataProtectServiceConst.sdpDecryptLocalBuffer(ftpPara.getFtpPassWord());

        // A protocol value of 0 selects plain FTP; any other value is handled as SFTP.
        if (ftpPara.getProtocol().intValue() == 0)
        {
            // FTP
            FTPClient ftp = new FTPClient();

            // 设置连接的超时时间
            ftp.setConnectTimeout(TIME_OUT);

            // 设置连接的端口
            ftp.setDefaultPort(ftpPara.getPort());
            try
            {
                ftp.connect(ftpPara.getServiceIp());
                int replyCode = ftp.getReplyCode();
                if (!FTPReply.isPositiveCompletion(replyCode))
                {
                    ftp.disconnect();
                    LOGGER.error("FTP server refused connection.");
                    // Outcomes differ by stage: a refused greeting throws 512, a connect failure
                    // 513, rejected credentials 514 and a server close 516, while other I/O errors
                    // after connecting return false. Callers must therefore handle both exceptions
                    // and a false result as unreachable.
                    throw new LegoCheckedException(512L);
                }
            }
            catch (IOException e)
            {
                disConnectFtp(ftp);
                LOGGER.error("Could not connect to server.");
                throw new LegoCheckedException(513L);
            }

            try
            {
                if (!ftp.login(ftpPara.getUserName(), ftpPwd.toString()))
                {
                    ftp.logout();
                    LOGGER.error("user name or password error.");
                    throw new LegoCheckedException(514L);
                }

                LOGGER.info("remote system is " + ftp.getSystemName());
                ftp.logout();
                // Success here means the connect, the 2xx greeting and the login all passed; no
                // data connection is opened.
                return true;
            }
            catch (FTPConnectionClosedException e)
            {
                LOGGER.error("Server closed connection." + e.getMessage());
                throw new LegoCheckedException(516L);
            }
            catch (IOException e)
            {
                LOGGER.error("FTP transfer error.");
                return false;
            }
            finally
            {
                disConnectFtp(ftp);
            }
        }
        else
        {
            // The JSch is built first so that its known-hosts entry is loaded before strict host
            // key checking is switched on below.
            JSch jsch = initJsch(ftpPara.getServiceIp(), ftpPara.getHostKey());
            // sftp
            Session session = null;
            try
            {
                session = jsch.getSession(ftpPara.getUserName(), ftpPara.getServiceIp(), ftpPara.getPort());
                session.setPassword(ftpPwd.toString());
                String hostKey = ftpPara.getHostKey();
                boolean isHostKeyConfigured = null != hostKey && !"".equals(hostKey);
                // With a configured key, the server's key must match the single entry loaded by
                // initJsch; with a null or empty key, any host key is accepted.
                session.setConfig("StrictHostKeyChecking", isHostKeyConfigured ? "yes" : "no");// 未配置hostKey时跳过public key验证
                // Both directions are fixed to aes256-ctr and hmac-sha2-256. Key exchange is set
                // to diffie-hellman-group14-sha1 and the host key type to ssh-rsa, which matches
                // the type written into the known-hosts line. A server offering none of these
                // fails the handshake with a JSchException, and the method returns false.
                session.setConfig("cipher.c2s", "aes256-ctr");
                session.setConfig("mac.c2s", "hmac-sha2-256");

                session.setConfig("cipher.s2c", "aes256-ctr");
                session.setConfig("mac.s2c", "hmac-sha2-256");

                session.setConfig("CheckCiphers", "aes256-ctr");
                session.setConfig("CheckKexes", "diffie-hellman-group14-sha1");
                session.setConfig("kex", "diffie-hellman-group14-sha1");
                session.setConfig("server_host_key", "ssh-rsa");

                // Reachability is confirmed only once both the session and an sftp channel
                // connect; the channel is not used further.
                session.connect();
                Channel channel = session.openChannel("sftp");
                channel.connect();

                return true;
            }
            catch (JSchException e)
            {
                // Any JSch failure, including a host key mismatch, yields false rather than an
                // exception.
                LOGGER.error("exceptino happend when use jsch sftp." + e.getMessage());
                return false;
            }
            finally
            {
                if (session != null)
                {
                    // session is null only if getSession threw; otherwise it is disconnected
                    // whether or not connect succeeded.
                    session.disconnect();
                }
            }
        }
    }

    /**
     * Closes the FTP socket only while it is still connected, and logs any IOException instead of
     * throwing it. This lets catch and finally blocks call it without hiding the error being
     * handled.
     */
    private static void disConnectFtp(FTPClient ftp)
    {
        if (ftp.isConnected())
        {
            try
            {
                ftp.disconnect();
            }
            catch (IOException f)
            {
                LOGGER.error("disconnect ftp exception");
            }
        }
    }

    /**
     * Returns a new JSch. When hostKey is null or empty, no known hosts are loaded; otherwise a
     * single known-hosts line "ip ssh-rsa hostKey" is built from the arguments, encoded as UTF-8
     * and loaded. An encoding failure or a rejected entry throws 571904, and the temporary stream
     * is closed in finally.
     */
    private static JSch initJsch(String ip, String hostKey)
    {
        JSch jsch = new JSch();
        InputStream in = null;
        if (null == hostKey || "".equals(hostKey))
        {
            LOGGER.info("hostKey is null, hostKey will not be validate");
        }
        else
        {
            LOGGER.info("hostKey will be validate");
            StringBuffer buffer = new StringBuffer();
            buffer.append(ip);
            buffer.append(" ");
            buffer.append("ssh-rsa");
            buffer.append(" ");
            buffer.append(hostKey);
            try
            {
                in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            }
            catch (UnsupportedEncodingException e)
            {
                LOGGER.error("get hostkey info error" + e.getMessage());
                throw new LegoCheckedException(571904L);
            }
            catch (JSchException e)
            {
                LOGGER.error(ip + "-The sftp server hostkey was not accepted by the verifier callback!");
                throw new LegoCheckedException(571904L);
            }
            finally
            {
                if (null != in)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e)
                    {
                        LOGGER.error("IOException error");
                    }
                }
            }
        }
        return jsch;
    }
}
