/*
 * An RMI registry that restricts lookup to callers from known addresses; the constructors pass
 * straight through to RegistryImpl. On each lookup, unless the install OS value is 1, the caller's
 * host is checked against a list built from four sources: the HA config's local and remote manager
 * IPs, the comma-separated manager_ips value in the database, and this host's own IPv4 addresses.
 */
package com.huawei.atic.rmi.registry;

import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.ServerNotActiveException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import java.io.ObjectInputFilter;
import sun.rmi.registry.RegistryImpl;

public class RegistryProxy extends RegistryImpl {
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Created with the registry, so config.txt is read only once, while the database list is
     * queried again on every lookup.
     */
    private transient HaConfiger haConfiger = new HaConfiger();

    public RegistryProxy(int port, RMIClientSocketFactory rmiClientSocketFactory,
            RMIServerSocketFactory rmiServerSocketFactory) throws RemoteException {
        super(port, rmiClientSocketFactory, rmiServerSocketFactory);
    }

    public RegistryProxy(int port, RMIClientSocketFactory rmiClientSocketFactory,
            RMIServerSocketFactory rmiServerSocketFactory, ObjectInputFilter objectInputFilter)
            throws RemoteException {
        super(port, rmiClientSocketFactory, rmiServerSocketFactory, objectInputFilter);
    }

    public RegistryProxy(int port) throws RemoteException {
        super(port);
    }

    /**
     * A caller whose address is not in the list gets a NotBoundException, the same error as for an
     * unbound name. Matching uses exact string equality and database entries are not trimmed, so
     * an entry with a space before the address does not match.
     */
    @Override
    public Remote lookup(String serviceName) throws RemoteException, NotBoundException {
        try {
            int version = AticInstallUtil.getInstance().getAticInstallOS();

            if (1 == version) {
                return super.lookup(serviceName);
            }

            // getClientHost throws ServerNotActiveException when the call is not being served for
            // a remote client. The catch below logs it, and the lookup then proceeds without the
            // address check.
            String clientIp = getClientHost();

            DBSysConf dbSysConf = new DBSysConf();
            String dbIps = dbSysConf.querySysValue("manager_ips");

            List<String> whiteList = new ArrayList<String>();
            String localIp = haConfiger.getParamenter("managerIp.local");
            if (!StringUtils.isBlank(localIp)) {
                whiteList.add(localIp);
            }
            String backupIp = haConfiger.getParamenter("managerIp.remote");
            if (!StringUtils.isBlank(backupIp)) {
                whiteList.add(backupIp);
            }
            if (!StringUtils.isBlank(dbIps)) {
                // Blank entries are skipped, so a value like a,,b adds only a and b.
                String[] ips = dbIps.split(",");
                for (String ip : ips) {
                    if (!StringUtils.isBlank(ip)) {
                        whiteList.add(ip);
                    }
                }
            }

            // Adding this host's own addresses lets local callers pass the check.
            whiteList.addAll(haConfiger.getLocalIps());

            if (!whiteList.contains(clientIp)) {
                LOGGER.error("the ip " + clientIp + " has no privilege to call the service");
                throw new NotBoundException(serviceName);
            }
        }
        catch (ServerNotActiveException e) {
            LOGGER.error("the getClientHost happen exception " + e.getMessage());
        }

        return super.lookup(serviceName);
    }
}
