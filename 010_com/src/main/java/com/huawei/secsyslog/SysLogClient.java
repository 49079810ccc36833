/*
 * Distributes queued syslog payloads to one sender thread per server. The constructor turns each
 * server into an "ip,port" key and asks syslogSendService which protocol each key uses. It then
 * starts a TLS-backed TCPSysLogClientThread or a UDPSysLogClientThread for each key, storing it in
 * threadMap. Callers queue byte arrays per key with addSysLogList. Every 200 ms, run moves each
 * key's pending data into dataMap under the sysLogMap lock and hands it to that key's sender as
 * SysLog objects. The SSL context is built at most once and then cached, and the constructor
 * already builds it when any server uses TCP. setKeystorePath therefore only takes effect if it
 * runs before that build.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 
 * <p>
 * syslog日志发送开启线程
 * 
 */
public class SysLogClient extends Thread {

    protected static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Cached by getSSLContext and reused by every TCP sender; stopClient drops it so the next use
     * rebuilds it.
     */
    private SSLContext context = null;

    /**
     * Holds "ip,port" strings in the order the servers were given.
     */
    private List<String> serverList = new ArrayList<String>();

    /**
     * Incoming buffer keyed by "ip,port". Compound check-and-update steps on it are done while
     * holding its own monitor.
     */
    private ConcurrentMap<String, List<byte[]>> sysLogMap = new ConcurrentHashMap<String, List<byte[]>>();

    /**
     * Staging area used by the run loop: data moved here is handed to a sender and then removed.
     */
    private ConcurrentMap<String, List<byte[]>> dataMap = new ConcurrentHashMap<String, List<byte[]>>();

    private String keystorePath = null;

    private StringBuffer keystorePass = null;

    private String truststorePath = null;

    private StringBuffer truststorePass = null;

    /**
     * The run loop continues while this is true; stopClient clears it.
     */
    private boolean flag = true;

    /**
     * Sender threads keyed by the same "ip,port" strings as the buffers, filled only by the
     * constructor.
     */
    private Map<String, SyslogClientAbstrat> threadMap = new HashMap<String, SyslogClientAbstrat>();

    public SysLogClient(String protocol, List<ServerInfoObj> serverLists, String truststorePath,
            String truststorePass) {
        // With no servers, nothing is started and threadMap stays empty, so run only sleeps until
        // stopClient is called.
        if (null == serverLists || serverLists.isEmpty()) {
            LOGGER.error("SysLogClient-serverList is null or empty");
            return;
        }
        else {
            LOGGER.info("SysLogClient-enter SysLogClient(), protocol is " + getcleanedMessage(protocol)
                +", serverList.size is " + serverLists.size() + ", truststorePath is " + "");
            setName("SysLogClient");
            this.truststorePath = truststorePath;
            if (null != truststorePass) {
                this.truststorePass = new StringBuffer(truststorePass);
            }
            for (ServerInfoObj serverInfoObj : serverLists) {
                // The key format "ip,port" must match the keys in syslogSendService's server map
                // and the keys that callers pass to addSysLogList.
                String ipPort = serverInfoObj.getIp() + "," + serverInfoObj.getPort();
                serverList.add(ipPort);
            }
            // Sender threads start here, before this thread itself is started.
            creatSyslogClientList(serverList);
        }
    }
    
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // removing new line and carrier return character
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private SSLContext getSSLContext() {
        LOGGER.info("SysLogClient-enter getSSLContext!");
        InputStream kis = null;
        InputStream tis = null;
        // Once built, the same context is returned. While it is still null, each call tries the
        // whole build again.
        if (null != context) {
            return context;
        }
        try {

             // 获取lego证书信息
             Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();   
        
             if (null == keystorePath) {
                 kis =
                         new FileInputStream(CertFileUtil.getInstance().getCertPath() + File.separator
                                 + "mc_keystore");
                 LOGGER.info("SysLogClient-keystorePath is null, default keystorePath will be use!");
             }
             else {
                 kis = new FileInputStream(keystorePath);
             }
             // The keystore password comes from legoCertInfo.properties, replacing any value set
             // through setKeystorePass; the truststore password given to the constructor is kept
             // when a custom truststore path is used.
             keystorePass =
                     new StringBuffer(EncryptData.getInstanse()
                             .decryptInitdata(properties.getProperty("keystore.mc.password")));

             LOGGER.info("SysLogClient-keystorePass is null, default keystorePass will be use!");

             if (null == truststorePath)
             {
                 tis =
                         new FileInputStream(CertFileUtil.getInstance().getCertPath() + File.separator
                                 + "third_truststore");
                 LOGGER.info("SysLogClient-truststorePath is null, default truststorePath will be use!");
             }
             else
             {
                 tis = new FileInputStream(truststorePath);
             }
             // The default truststore password is used whenever the default truststore is used or
             // no password was given. A caller-supplied password is kept only when it comes with a
             // custom path.
             if (null == truststorePath || null == truststorePass)
             {
                 truststorePass =
                         new StringBuffer(EncryptData.getInstanse().decryptInitdata(
                                 properties.getProperty("truststore.third.password")));
                 LOGGER.info("SysLogClient-truststorePass is null, default truststorePass will be use!");
             }
            KeyStore ks = KeyStore.getInstance("JKS");
            // The same keystore password both opens the JKS file and unlocks its private keys.
            ks.load(kis, keystorePass.toString().toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, keystorePass.toString().toCharArray());

            KeyStore ts = KeyStore.getInstance("JKS");
            ts.load(tis, truststorePass.toString().toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            // Peer certificates are checked only against the certificates in the truststore.
            tmf.init(ts);
            
            TrustManager[] tm = tmf.getTrustManagers();
            
            context = SSLContext.getInstance("TLSv1.2");
            context.init(kmf.getKeyManagers(), tm, SecureRandom.getInstanceStrong());
           
        }
        catch (Throwable e)
        {
            // Any failure, such as a missing file or wrong password, is logged without details and
            // not rethrown. The method then returns whatever context holds.
            LOGGER.error("SysLogClient-getSSLContext error.");
        }
        finally
        {
             // Both streams are closed whether or not the build succeeded.
             closeStream(tis);
             closeStream(kis);
        }

        return context;
    }

    private void creatSyslogClientList(List<String> logServerList) {
        // 为了对日志发送方式做判断，设置默认值udp.
        String logProtocol = SysLogConst.SYSLOG_POROTOCOL_UDP;
        if (null == logServerList || logServerList.isEmpty()) {
            return;
        }
        else {
            // 判断每个日志接收服务器的发送方式 tcp 还是 udp
            ISyslogSendService syslogSendService = ServiceContext.getInstance().getService("syslogSendService", ISyslogSendService.class);
            Map<String,Object> keysAndValuesMap = syslogSendService.getSyslogServerMapKeysAndValues();
            List<String> keys = (List<String>)keysAndValuesMap.get("keys");
            List<SyslogServerEntity> values = (List<SyslogServerEntity>)keysAndValuesMap.get("values");
            Map<String, SyslogServerEntity> serverMap = new HashMap<String, SyslogServerEntity>();
            if (null != keys && keys.size() != 0) {
                for (int i = 0; i < keys.size(); i++) {
                    // keys and values are paired by index, so each list position describes one
                    // server.
                    serverMap.put(keys.get(i), values.get(i));
                }
            } else {
                serverMap = null;
            }
             
            for (String serverIpPort : logServerList) {
                String[] ipPort = serverIpPort.split(",");
                // A transfer protocol equal to SYSLOG_POROTOCOL_TCP_NUMBER (1) selects TCP; any
                // other value selects UDP.
                if (null != serverMap && !serverMap.isEmpty()) {
                    // 根据ip和端口号判断日志服务的发送方式
                    logProtocol =
                            (SysLogConst.SYSLOG_POROTOCOL_TCP_NUMBER == serverMap
                            .get(serverIpPort).getTransferProtocol()) ? SysLogConst.SYSLOG_POROTOCOL_TCP
                            : SysLogConst.SYSLOG_POROTOCOL_UDP;
                }

                if (SysLogConst.SYSLOG_POROTOCOL_TCP.equals(logProtocol)) {
                    if (null == getSSLContext()) {
                        LOGGER.error("SysLogClient-getSSLContext() is null, SysLogClient will exit!");
                        // The remaining servers in the list get no sender thread. Senders already
                        // started stay in threadMap.
                        interrupt();
                        return;
                    }

                    ServerInfoObj serverInfo = new ServerInfoObj();
                    serverInfo.setIp(ipPort[0]);
                    serverInfo.setPort(Integer.parseInt(ipPort[1]));
                    // This second call returns the context cached by the check above.
                    SSLSocketFactory ssf = getSSLContext().getSocketFactory();
                    TCPSysLogClientThread syslogClientAbstrat = new TCPSysLogClientThread(serverInfo.getIp(), serverInfo.getPort());
                    syslogClientAbstrat.setSsf(ssf);
                    // Uncaught exceptions in each sender go to CrashThreadHandler.
                    syslogClientAbstrat.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                    syslogClientAbstrat.start();
                    threadMap.put(serverIpPort, syslogClientAbstrat);
                }
                else {
                    UDPSysLogClientThread syslogClientAbstrat =
                            new UDPSysLogClientThread(ipPort[0], Integer.parseInt(ipPort[1]));
                    syslogClientAbstrat.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                    syslogClientAbstrat.start();
                    threadMap.put(serverIpPort, syslogClientAbstrat);
                }
            }
        }
    }

    @Override
    public void run() {
        LOGGER.info("SysLogClient-enter run");
        try {
            while (flag) {
                // Work is done only when there are senders and something is pending. Data queued
                // under a key with no sender is never fetched.
                if (!threadMap.isEmpty() && !sysLogMap.isEmpty()) {
                    LOGGER.info("syslogList.size() :" + sysLogMap.size());
                    for (Entry<String, SyslogClientAbstrat> syslogClientEntry : threadMap.entrySet()) {
                        String ipPort = syslogClientEntry.getKey();
                        fetchSysLogList(ipPort);
                        if (null != dataMap.get(ipPort) && !dataMap.get(ipPort).isEmpty()) {
                            // 发送
                            syslogClientEntry.getValue().addSysLogList(dataMap.get(ipPort).stream().map(SysLog::new).collect(Collectors.toList()));
                            // Removing the entry means the same batch is not handed over twice.
                            dataMap.remove(ipPort);
                        }
                    }
                }
                try {
                    // Payloads queued during the 200 ms pause are sent together in the next pass.
                    Thread.sleep(200L);
                }
                catch (Exception e) {
                    LOGGER.error("SysLogClient-run error!" + e.getMessage());
                }
            }
        }
        finally {
            // Senders are stopped whenever the loop ends, including when an exception escapes it.
            stopClient();
        }
    }

    /**
     * 停止所有已经存在的syslogclient 线程
     * 
     */
    public void stopClient() {
        stopAllThread();
        // Senders are stopped before the loop flag is cleared.
        flag = false;
        if (null != context) {
            context = null;
        }
    }

    /**
     * 停止所有发送线程
     */
    private void stopAllThread() {
        if (!threadMap.isEmpty()) {
            // Uses the same lock as getThreadListKeysAndValues.
            synchronized (threadMap) {
                for (Entry<String, SyslogClientAbstrat> threadEntry : threadMap.entrySet()) {
                    threadEntry.getValue().stopClient();
                }
            }
        }
    }

    /**
     * 根据key，即ip和port组装而成关闭相应的thread线程，停掉发送syslog
     * 
     * @param keyIpPort ip和port键值组合
     */
    public void stopThread(String keyIpPort) {

        // The sender is stopped, but its entry stays in threadMap.
        if (null != threadMap.get(keyIpPort)) {
            threadMap.get(keyIpPort).stopClient();
        }
    }

    /**
     * addSysLogList
     * <p>
     * 缓存待发送的syslog
     * 
     * @param keyIpPort ip和port键值组合
     * @param data 需发送的syslog.
     */
    public void addSysLogList(String keyIpPort, List<byte[]> data) {
        // A null list throws NullPointerException; an empty one is ignored.
        if (data.isEmpty()) {
            return;
        }
        synchronized (sysLogMap) {
            if (null == sysLogMap.get(keyIpPort)) {
                // The caller's list is stored without copying, so later batches for this key are
                // appended to it with addAll.
                sysLogMap.put(keyIpPort, data);
            }
            else {
                // Check-then-put is guarded by the lock on sysLogMap.
                sysLogMap.get(keyIpPort).addAll(data);
            }
        }
    }

    /**
     * 获取建立链接成功的服务器的日志消息缓存信息
     * <p>
     * 取出缓存的日志消息缓存，存入新的日志消息缓存
     * 
     * @param keyIpPort key
     * 
     */
    private void fetchSysLogList(String keyIpPort) {
        // Moves pending data for this key into dataMap and clears it from the incoming buffer.
        synchronized (sysLogMap) {
            if (null != sysLogMap.get(keyIpPort) && !sysLogMap.get(keyIpPort).isEmpty()) {
                if (null == dataMap.get(keyIpPort)) {
                    // The buffer list itself moves into dataMap, so later batches for this key are
                    // appended to it.
                    dataMap.put(keyIpPort, sysLogMap.get(keyIpPort));
                }
                else {
                    dataMap.get(keyIpPort).addAll(sysLogMap.get(keyIpPort));
                }
                sysLogMap.remove(keyIpPort);
            }
        }
    }

    /**
     * Has no effect once the context is cached, which the constructor already does when a TCP
     * server exists.
     */
    public void setKeystorePath(String keystorePath) {
        this.keystorePath = keystorePath;
    }

    public void setKeystorePass(StringBuffer keystorePass) {
        this.keystorePass = keystorePass;
    }

    private static void closeStream(InputStream is)
    {
        if(null != is)
        {
            try
            {
                // Close failures are logged rather than thrown, so the finally block in
                // getSSLContext still closes the other stream.
                is.close();
            }
            catch (IOException e)
            {
                 LOGGER.error("SysLogClient-closeStream failed");
            } 
        }
    }

    /**
     * 获取发送线程的服务器(ip,port)列表和对应的发送线程列表
     *
     * @return "keys": List&lt;String&gt;, "values": List&lt;SyslogClientAbstrat&gt;
     */
    public Map<String, Object> getThreadListKeysAndValues() {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        synchronized (threadMap) {
            // Both lists are copied from the same HashMap under one lock, so position i in "keys"
            // matches position i in "values".
            resultMap.put("keys", new ArrayList<String>(threadMap.keySet()));
            resultMap.put("values", new ArrayList<SyslogClientAbstrat>(threadMap.values()));
        }
        return resultMap;
    }
}
