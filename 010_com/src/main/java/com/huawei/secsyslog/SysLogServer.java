/*
 * Runs a syslog receiver thread that takes messages over plain UDP or over TLS-wrapped TCP. It
 * keeps only messages whose sender address is in a whitelist, and buffers them as SysLogObj
 * entries that consumers drain with fetchMsgList. run picks the port and reads the buffer cap from
 * conf.properties, then either loops on a DatagramSocket or hands each accepted TLS connection to
 * a TCPSysLogServerThread worker tracked in threadList. An empty whitelist rejects every address,
 * so setWhiteList must be called before anything is accepted; replacing the list stops tracked TCP
 * workers whose IP is no longer listed. stopServer clears the loop flag and closes the sockets,
 * and both run and startTcpServer call it when they finish.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.IllegalBlockingModeException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * sysLog接收服务端，支持UDP和基于TLS的TCP，按白名单过滤来源地址
 */
public class SysLogServer extends Thread {

    /**
     * Caps the number of tracked TCP worker entries, and is also the listen backlog used when
     * binding to a specific serverIp.
     */
    private static final int SERVER_SOCKET_BACKLOG = 50;

    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Loop condition for both the UDP receive loop and the TCP accept loop; stopServer sets it to
     * false.
     */
    private boolean flag = true;

    /**
     * Only the exact value "tcp" selects the TLS path; any other value runs the UDP path.
     */
    private String protocol = "udp";

    /**
     * Bind address taken from the system property nms.server.host; null binds on all local
     * addresses.
     */
    private String serverIp = null;

    /**
     * Defaults to 514 and is replaced only by a constructor value in 1 to 65535; run further
     * switches it to 3514 when the install OS value is 1.
     */
    private int serverPort = 514;

    /**
     * When null, getSSLContext opens the file mc_keystore under the certificate path from
     * CertFileUtil.
     */
    private String keystorePath = null;

    /**
     * Left empty when the constructor gets null, which makes getSSLContext fall back to the
     * decrypted keystore.mc.password property.
     */
    private StringBuffer keystorePass = null;

    /**
     * Exact address strings allowed to send; isLegalAddress compares against it and
     * refreshThreadList prunes workers by it.
     */
    private BlockingQueue<String> whiteList = new LinkedBlockingQueue<>();

    /**
     * The queue holds up to 100000 entries, but addMsgList stops at averageNum first. For example,
     * with averageNum 500 the 501st undrained message is dropped rather than blocking.
     */
    private BlockingQueue<SysLogObj> msgList = new LinkedBlockingQueue<SysLogObj>(100000);

    /**
     * Built lazily once by getSSLContext and reused; stopServer resets it so the next call reloads
     * the keystore.
     */
    private SSLContext context = null;

    private ServerSocket serverSocket = null;

    private DatagramSocket udpSocket = null;

    /**
     * Holds only the most recently accepted connection, which stopServer closes.
     */
    private Socket tcpSocket = null;

    /**
     * At most one entry per distinct client IP; it is also passed to each worker.
     */
    private BlockingQueue<ThreadInfoObject> threadList = new LinkedBlockingQueue<>();

    /**
     * Soft cap on buffered messages, set in run from sysLogAverageNumber, or 500 when that
     * property is empty or missing.
     */
    private int averageNum = 0;

    /**
     * @Title: SysLogServer
     * @Description: 构造函数
     * @param protocol protocol
     * @param keystorePath keystorePath
     * @param keystorePass keystorePass
     * @param serverPort serverPort
     */
    public SysLogServer(String protocol, String keystorePath, String keystorePass,
                        int serverPort) {

        // The protocol is passed through getcleanedMessage so that a value with line breaks cannot
        // split the log entry.
        logger.info("SysLogServer-enter SysLogServer(), protocol is " + getcleanedMessage(protocol)
            + ", port is " + serverPort + ", keystorePath is ");
        this.setName("SysLogServer");
        this.keystorePath = keystorePath;
        // A null password leaves the buffer empty rather than null, which triggers the decrypted
        // fallback later.
        this.keystorePass = new StringBuffer();
        if (null != keystorePass) {
            this.keystorePass.append(keystorePass);
        }

        // A null or whitespace-only protocol keeps the default "udp".
        if ((null != protocol) && !"".equals(protocol.trim())) {
            this.protocol = protocol;
        }
        if ((1 <= serverPort) && (65535 >= serverPort)) {
            this.serverPort = serverPort;
        }

        // If the property is unset, serverIp stays null and the sockets bind on every interface.
        setServerIp(System.getProperty("nms.server.host"));

    }

    /**
     * 清理日志打印的内容
     * 
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // CR and LF become underscores, for example "tcp\nx" is logged as "tcp_x".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public void run() {

        // When the install OS value is 1, the port becomes 3514 regardless of the constructor
        // argument.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            serverPort = 3514;
        }

        logger.info("SysLogServer-enter run, protocol is " + protocol + ", port is " + serverPort);
        // parseInt runs outside the try block, so a non-numeric sysLogAverageNumber throws from
        // run before any socket is opened.
        Map<String, String> map = getConfigData();
        String average = map.get("averageNum");
        if (("".equals(average)) || (null == average)) {
            averageNum = 500;
        }
        else {
            averageNum = Integer.parseInt(average);
        }
        try {
            // The comparison is case-sensitive, so "TCP" takes the UDP branch.
            if ("tcp".equals(protocol)) {
                logger.info("SysLogServer-enter tcp workflow");
                startTcpServer();
            }
            else {
                logger.info("SysLogServer-enter udp workflow");
                String srcIp = null;
                String msg = null;

                // 初始化UDP Socket
                getUdpSocket();
                // Asks the OS for a 10 MiB receive buffer. Without a socket the thread interrupts
                // itself and returns, and the finally block still calls stopServer.
                if (null != udpSocket) {
                    udpSocket.setReceiveBufferSize(10 * 1024 * 1024);
                }
                else {
                    logger.error("SysLogServer-udpSocket is null, SysLogServer will exit!");
                    interrupt();
                    return;
                }

                while (flag) {
                    try {
                        // Each datagram is read into 1024 bytes; any longer datagram has its
                        // excess bytes discarded by DatagramSocket.
                        byte[] buf = new byte[1024];
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        if (udpSocket != null) {
                            udpSocket.receive(packet);
                        }
                        srcIp = packet.getAddress().getHostAddress();
                        if (isLegalAddress(srcIp)) {
                            // Only the received length is decoded, as UTF-8, so stale bytes past
                            // getLength are ignored.
                            msg = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
                            addMsgList(srcIp, msg);
                        }
                    }
                    catch (RuntimeException e) {
                        // A runtime error on one packet is logged and the loop continues; an
                        // IOException leaves the loop through the outer catch and stops the
                        // server.
                        logger.error("SysLogServer thread is run with error" + e.getMessage());
                    }
                }
            }
        }
        catch (IOException e) {
            logger.error("SysLogServer-run receive data error");
        }
        finally {
            stopServer();
        }

    }

    private void startTcpServer() {
        try {
            TCPSysLogServerThread serverThread = null;
            // Builds or reuses the cached context; without one the thread interrupts itself and
            // ends.
            if (null == getSSLContext()) {
                logger.error("SysLogServer-getSSLContext() is null, SysLogServer will exit!");
                interrupt();
                return;
            }

            getServerSocket();
            if (null == serverSocket) {
                logger.error("SysLogServer-serverSocket is null, SysLogServer will exit!");
                interrupt();
                return;
            }
            else {
                // Restricts the listener to TLSv1.2 and the suites listed in
                // APACHE_HTTP_CONN_SSL_SUPPORTED_CIPHERSUITES.
                if (serverSocket instanceof SSLServerSocket) {
                    ((SSLServerSocket) serverSocket)
                        .setEnabledCipherSuites(APACHE_HTTP_CONN_SSL_SUPPORTED_CIPHERSUITES);
                    ((SSLServerSocket) serverSocket)
                        .setEnabledProtocols(new String[] { "TLSv1.2" });
                }
            }

            while (flag) {
                // accept blocks; when stopServer closes serverSocket, accept throws, the
                // IOException catch runs, and the loop ends.
                tcpSocket = serverSocket.accept();
                // Unlike the UDP path, this uses getHostName, which may do a reverse lookup, so
                // the whitelist must hold the resolved name, or the IP text when no name resolves.
                String address = tcpSocket.getInetAddress().getHostName();
                if (isLegalAddress(address)) {

                    // 连接数已满
                    if (threadList.size() >= SERVER_SOCKET_BACKLOG) {
                        logger.info("SysLogServer-threadMap is full, can not accept new thread!");
                        closeRejectedSocket(tcpSocket);
                        continue;
                    }

                    // The worker starts before it is registered. A later connection from an IP
                    // already in threadList still runs a worker, but that worker is not
                    // registered, so refreshThreadList cannot stop it.
                    serverThread = new TCPSysLogServerThread(this, tcpSocket, threadList);
                    serverThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                    serverThread.start();

                    if (threadList.isEmpty()) {
                        addThread(address, serverThread);
                    }
                    else {
                        boolean isExist = false;
                        for (ThreadInfoObject threadObj : threadList) {
                            if (address.equals(threadObj.getIp())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            addThread(address, serverThread);
                        }
                    }
                }
                else {
                    logger.info("SysLogServer-The address is illegal : " + address);
                    closeRejectedSocket(tcpSocket);
                }
            }
        }
        catch (IOException e) {
            // Accept, socket and blocking-mode failures end the listener; the finally block closes
            // everything through stopServer.
            logger.error("SysLogServer-startTcpServer io error");
        }
        catch (SecurityException se) {
            logger.error("SysLogServer-startTcpServer se error");
        }
        catch (IllegalBlockingModeException ill) {
            logger.error("SysLogServer-startTcpServer ill error");
        }
        finally {
            stopServer();
        }
    }

    /**
     * Perfect-forward-secrecy ECDHE and DHE suites with AES in GCM or CBC mode, applied to the
     * server socket in startTcpServer. SSLServerSocket rejects a name its provider does not
     * support with IllegalArgumentException.
     */
    private static final String[] APACHE_HTTP_CONN_SSL_SUPPORTED_CIPHERSUITES = {
            // PFS cipher suite(ECDHE)
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384", "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA", "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",

            // PFS cipher suite(DHE)
            "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384", "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_RSA_WITH_AES_256_CBC_SHA256", "TLS_DHE_DSS_WITH_AES_256_CBC_SHA256",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256" };

    /**
     * Closes a connection refused by the whitelist or the worker cap; a close failure is only
     * logged.
     */
    private void closeRejectedSocket(Socket socket) {
        try {
            socket.close();
        }
        catch (IOException e) {
            logger.error("SysLogServer-closeRejectedSocket close error");
        }
    }

    /**
     * Creates the TLS listener on all interfaces when serverIp is null, otherwise on that address
     * with a backlog of 50. On failure serverSocket stays null, and startTcpServer checks for
     * that.
     */
    private void getServerSocket() {
        SSLContext sslContext = getSSLContext();
        if (null == sslContext) {
            logger.error("SysLogServer-SSLContext is null");
            return;
        }
        SSLServerSocketFactory ssf = sslContext.getServerSocketFactory();

        try {
            if (null == serverIp) {
                serverSocket = ssf.createServerSocket(serverPort);
            }
            else {
                serverSocket = ssf.createServerSocket(serverPort, SERVER_SOCKET_BACKLOG,
                    InetAddress.getByName(serverIp));
            }
        }
        catch (IOException e) {
            logger.error("SysLogServer-getServerSocket createServerSocket error");
        }
    }

    /**
     * Same binding rule as getServerSocket but for UDP; on failure udpSocket stays null, and run
     * checks for that.
     */
    private void getUdpSocket() {
        try {
            if (null == serverIp) {
                udpSocket = new DatagramSocket(serverPort);
            }
            else {
                udpSocket = new DatagramSocket(serverPort, InetAddress.getByName(serverIp));
            }
        }
        catch (IOException e) {
            logger.error("SysLogServer-getUdpSocket error");
        }
    }

    /**
     * Description : getConfigData
     * 
     * @return map
     */
    private Map<String, String> getConfigData() {
        // Reads conf.properties from the classpath root into the keys maxNum, limitNum and
        // averageNum, with null for any absent property. A load IOException returns an empty map,
        // and run reads only averageNum.
        Map<String, String> map = new HashMap<String, String>();
        InputStream iStream = null;
        try {
            iStream = SysLogServer.class.getResourceAsStream("/conf.properties");
            Properties properties = new Properties();
            properties.load(iStream);
            String maxNum = properties.getProperty("sysLogMaxNumber");
            String limitNum = properties.getProperty("sysLogLimitNuber");
            String sysAverageNum = properties.getProperty("sysLogAverageNumber");
            map.put("maxNum", maxNum);
            map.put("limitNum", limitNum);
            map.put("averageNum", sysAverageNum);
        }
        catch (FileNotFoundException e) {
            logger.error("getConfigData FileInputStream is error.");
        }
        catch (IOException e) {
            logger.error("getConfigData properties load data is error.");
        }
        finally {
            try {
                if (null != iStream) {
                    iStream.close();
                }
            }
            catch (IOException e) {
                logger.error("getConfigData InputStream close failed.");
            }
        }
        return map;
    }

    /**
     * @Title: addThread
     * @Description: add thread
     * @param ip ip
     * @param serverThread serverThread
     * @return void
     */
    private void addThread(String ip, TCPSysLogServerThread serverThread) {
        // Wraps the IP and worker in a ThreadInfoObject; threadList is unbounded, so put does not
        // wait.
        try {
            ThreadInfoObject thread = new ThreadInfoObject();
            thread.setIp(ip);
            thread.setServerThread(serverThread);
            threadList.put(thread);
        }
        catch (InterruptedException e) {
            logger.error("SysLogServer-addThread error!" + e.getMessage());
        }
    }

    /**
     * 判断地址是否在白名单中
     * 
     * @param address
     * @return
     */
    private boolean isLegalAddress(String address) {
        // Matching is exact string equality with no ranges or case folding. Null or empty
        // addresses and blank whitelist entries never match.
        boolean result = false;
        if ((null == whiteList) || whiteList.isEmpty()) {
            return false;
        }

        if ((address == null) || "".equals(address)) {
            return result;
        }
        for (String add : whiteList) {
            if (null != add && !"".equals(add)) {// 兼容白名单中可能存在""
                if (add.equals(address)) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Loads a JKS keystore once, uses the same password for the store and its key, and caches a
     * TLSv1.2 context built from SunX509 key managers.
     */
    private SSLContext getSSLContext() {
        InputStream is = null;

        if (null != context) {
            return context;
        }

        try {
            // 获取参数文件对象
            Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();

            if (null == keystorePath) {
                // 数字证书存储路径（必选）
                is = new FileInputStream(
                    CertFileUtil.getInstance().getCertPath() + File.separator + "mc_keystore");
                logger.info("SysLogServer-keystorePath is null, default keystorePath will be use!");
            }
            else {
                // 数字证书存储路径（必选）
                is = new FileInputStream(keystorePath);
            }
            // 数字证书存储密码（加密后）（必选）
            if ((null == keystorePass) || "".equals(keystorePass.toString())) {
                keystorePass = new StringBuffer(EncryptData.getInstanse()
                    .decryptInitdata(properties.getProperty("keystore.mc.password")));
                logger.info("SysLogServer-keystorePass is null, default keystorePass will be use!");
                if ((null == keystorePass) || "".equals(keystorePass.toString())) {
                    keystorePass = new StringBuffer(EncryptData.getInstanse()
                        .decryptInitdata(properties.getProperty("keystore.mc.password")));
                }
                if ((null == keystorePass) || "".equals(keystorePass.toString())) {
                    logger.error("SysLogServer-sdpDecryptInitDataBuffer failed");
                    interrupt();
                    return null;
                }
            }

            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(is, keystorePass.toString().toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, keystorePass.toString().toCharArray());
            KeyManager[] km = kmf.getKeyManagers();
            context = SSLContext.getInstance("TLSv1.2");
            context.init(km, null, SecureRandom.getInstanceStrong());
        }
        catch (Throwable e) {
            // Any failure, including an unreadable keystore or a wrong password, is only logged,
            // and the current context value is returned.
            logger.error("SysLogServer-getSSLConext error in many types");
        }
        finally {
            if (null != is) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    logger.error("SysLogServer-getSSLConext stream close error");
                }
            }
        }
        return context;
    }

    /**
     * 获取Msg列表
     * 
     * @return
     */
    public List<SysLogObj> fetchMsgList() {
        List<SysLogObj> dataList = new ArrayList<SysLogObj>();
        // drainTo moves every queued message in one call, so the queue is empty afterwards and an
        // empty list means nothing has arrived since the last fetch.
        msgList.drainTo(dataList);

        return dataList;
    }

    /**
     * 添加Msg
     * 
     * @param srcIp
     * @param msg
     */
    public void addMsgList(String srcIp, String msg) {
        // Called by the UDP loop, and public so other code can add messages. Until run has set
        // averageNum it is 0, so every message is dropped.
        SysLogObj obj = new SysLogObj();
        obj.setSrcIp(srcIp);
        obj.setMsg(msg);

        try {
            if (msgList.size() < averageNum) {
                msgList.put(obj);
            }
            else {
                // A dropped message is logged in full together with the cap value.
                logger.error("msgList size is: " + averageNum + ", this syslogobj dropped,and msg is:" + msg);
            }
        }
        catch (InterruptedException e) {
            logger.error("SysLogServer-addMsgList error!" + e.getMessage());
        }

    }

    /**
     * 关闭socket
     */
    public void stopServer() {
        // The flag is cleared before the sockets are closed, so a loop woken by the closed socket
        // sees false and exits.
        flag = false;

        if (null != tcpSocket) {
            try {
                tcpSocket.close();
            }
            catch (IOException e) {
                logger.error("SysLogServer-stopServer tcpsocket close error");
            }
        }
        if (null != serverSocket) {
            try {
                serverSocket.close();
            }
            catch (IOException e) {
                logger.error("SysLogServer-stopServer serverSocket close error");
            }
        }
        if (null != udpSocket) {
            udpSocket.close();
        }

        // Clearing the cached context makes the next getSSLContext call reload the keystore and
        // password.
        if (null != context) {
            context = null;
        }
    }

    private void refreshThreadList() {
        // Uses the iterator's remove so that entries leave the queue while it is being walked;
        // each removed worker is told to stop first.
        for (Iterator<ThreadInfoObject> iterator = threadList.iterator(); iterator.hasNext();) {
            ThreadInfoObject thread = iterator.next();
            if (!whiteList.contains(thread.getIp())) {
                thread.getServerThread().stopThread();
                iterator.remove();
            }
        }
    }

    /**
     * @Title: setWhiteList
     * @Description: set white list
     * @param whiteData whiteData
     * @return void
     */
    public void setWhiteList(List<String> whiteData) {
        // Between clear and refill, isLegalAddress sees an empty list and rejects every sender. A
        // null element makes put throw NullPointerException, which is not caught here.
        whiteList.clear();
        for (String string : whiteData) {
            try {
                whiteList.put(string);
            }
            catch (InterruptedException e) {
                logger.error("SysLogServer-setWhiteList error!" + e.getMessage());
            }
        }
        // Run after the refill so that only workers whose IP is absent from the new list are
        // stopped.
        refreshThreadList();
    }

    private void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
