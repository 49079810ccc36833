/*
 * Process-wide holder that creates one TLS-protected RMI registry and binds registered services
 * into it. The instance is built lazily through the holder class. Its constructor reads the listen
 * and service ports from collector.conf on the classpath. It then sets the RMI host name and the
 * JSSE keystore and truststore system properties, and creates the registry with client and server
 * socket factories limited to TLSv1.2 and two cipher suites. Callers add services with addService
 * and then call publishAllRmiService, which binds every added service in that order.
 */
package com.huawei.atic.rmi;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public class AticRmiServiceRegisterUtil {

    public static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 配置文件
     */
    private static final String CONFIG_FILE = "/collector.conf";

    /**
     * Counts constructor runs across the JVM. Any run after the first only logs a warning and
     * skips setup, which leaves that object with the default ports and a null registry.
     */
    private static AtomicInteger initCount = new AtomicInteger(0);

    private ClientSocketFactory clientSocketFactory = null;

    private ServerSocketFactory serverSocketFactory = null;

    /**
     * Fallback values, kept when init fails. For example, a missing "AticRmiPort" key makes
     * parseInt throw NumberFormatException. That is caught below, both ports keep 11098 and 33098,
     * and the registry stays null.
     */
    private int aticRmiListenPort = 11098;

    /**
     * Not used by the registry itself; it is exposed through getAticRmiServicePort for callers.
     */
    private int aticRmiServicePort = 33098;

    private String aticRmiServiceIp = "127.0.0.1";

    private Registry registry = null;

    private List<AticRmiService<?>> allAticRmiService = new ArrayList<AticRmiService<?>>();

    private static class RMIServiceRegisterUtilHolder {
        private static AticRmiServiceRegisterUtil rmiServiceRegisterUtil = new AticRmiServiceRegisterUtil();
    }

    public static AticRmiServiceRegisterUtil getInstance() {
        return RMIServiceRegisterUtilHolder.rmiServiceRegisterUtil;
    }

    private AticRmiServiceRegisterUtil() {
        init();
    }

    private void init() {
        int initC = initCount.incrementAndGet();
        if (initC > 1) {
            LOG.warn("AticRmiServiceRegisterUtil has inited more than once!(count=" + initC + ")");
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = AticUtil.class.getResourceAsStream(CONFIG_FILE);
            String localPort = AticUtil.getPropertyValue(inputStream, "AticRmiPort");
            aticRmiListenPort = Integer.parseInt(localPort);

            inputStream = AticUtil.class.getResourceAsStream(CONFIG_FILE);
            String localServicePort = AticUtil.getPropertyValue(inputStream, "AticRmiServicePort");
            aticRmiServicePort = Integer.parseInt(localServicePort);

            // 填充IP地址信息
            if (null != System.getProperty("nms.server.host")) {
                aticRmiServiceIp = System.getProperty("nms.server.host");
            }
            System.setProperty("java.rmi.server.hostname", aticRmiServiceIp);
            LOG.info("Bind Rmi Server on port: " + aticRmiListenPort);
            LOG.info("Bind Rmi Server on ip: " + aticRmiServiceIp);
            setSSLSystemProperties();
            clientSocketFactory = new ClientSocketFactory(true);
            serverSocketFactory =
                    new ServerSocketFactory(aticRmiServiceIp, new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"}, new String[] {"TLSv1.2"}, true);
            // Creates the registry inside this JVM on the listen port, using the TLS factories
            // built just above. If this throws RemoteException, the error is logged and registry
            // remains null.
            registry = LocateRegistry.createRegistry(aticRmiListenPort, clientSocketFactory, serverSocketFactory);
        } catch (RemoteException e) {
            LOG.error("publishRmiService error! " + e.getMessage());
        } catch (RuntimeException e) {
            LOG.error("publishRmiService error! " + e.getMessage());
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOG.error("inputStream.close() error");
                }
            }
        }
    }

    /**
     * 将密钥库与信任库的路径和密码设置为系统属性
     */
    private void setSSLSystemProperties() {
        // Keystore and truststore paths fall back to mc_keystore and mc_truststore under certPath
        // when the properties omit them. The passwords have no fallback and pass through
        // sdpDecryptInitDataBuffer and toString() before being set.
        String certPath = CertFileUtil.getInstance().getCertPath();
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties(certPath);
        System.setProperty("javax.net.ssl.keyStore",
                properties.getProperty("keystore.mc.path", certPath + File.separator + "mc_keystore"));
        System.setProperty("javax.net.ssl.keyStorePassword", DataProtectServiceConst
                .sdpDecryptInitDataBuffer(properties.getProperty("keystore.mc.password")).toString());

        System.setProperty("javax.net.ssl.trustStore", properties.getProperty("truststore.mc.path",
                certPath + File.separator + "mc_truststore"));
        System.setProperty("javax.net.ssl.trustStorePassword", DataProtectServiceConst
                .sdpDecryptInitDataBuffer(properties.getProperty("truststore.mc.password"))
                .toString());
    }

    /**
     * Each call builds a new factory rather than returning the one held in clientSocketFactory.
     * The server variant likewise repeats the same ip, cipher suites and protocol.
     */
    public ClientSocketFactory getClientSocketFactory() {
        return new ClientSocketFactory(true);
    }

    public ServerSocketFactory getServerSocketFactory() {
        return new ServerSocketFactory(aticRmiServiceIp, new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"}, new String[] {"TLSv1.2"}, true);
    }

    public int getAticRmiServicePort() {
        return aticRmiServicePort;
    }

    public String getAticRmiServiceIp() {
        return aticRmiServiceIp;
    }

    /**
     * A failure for one service is logged and the loop moves on to the next. If registry is null,
     * each register call fails and is logged here. Services added after this call are not bound
     * until it runs again.
     */
    public void publishAllRmiService() {
        for (AticRmiService<?> service : allAticRmiService) {
            try {
                service.register(registry);
                LOG.info(" registry.bind " + service.getServiceName() + " successfully!");
            } catch (Exception e) {
                LOG.error("registry rmi service " + service.getServiceName() + " error!" + e.getMessage());
            }
        }
    }

    /**
     * Appends to a plain ArrayList with no locking and no duplicate check. The same service added
     * twice is rebound twice under its name.
     */
    public void addService(AticRmiService<?> service) {
        this.allAticRmiService.add(service);
    }
}
