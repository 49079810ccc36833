/*
 * Forwards syslog records to remote syslog servers, using one client thread per server key of the
 * form "ip,port". Producers hand in records through addSyslog and server configuration through
 * setLogServers; each call only fills a pending map under its own lock. Every 500 ms, the single
 * run loop merges pending records into the working map. It then reconciles the clients against the
 * pending server set, stopping clients for removed servers and starting TCP or UDP clients for new
 * ones, and passes each key's records to its client. The shared instance is created when the class
 * loads, and getInstance does not start the thread.
 */
package com.hs.atic.collector.biz.alarm;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.secsyslog.SyslogClientAbstrat;
import com.huawei.secsyslog.TCPSysLogClientThread;
import com.huawei.secsyslog.TcpSysLogClientUtil;
import com.huawei.secsyslog.UDPSysLogClientThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

public final class SyslogThread extends Thread {

    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    private static SyslogThread instance = new SyslogThread();

    private final Object syslogListlock = new Object();

    private final Object logServerListlock = new Object();

    /**
     * Server set the current clients were built from. Only run reads or replaces it, while holding
     * logServerListlock.
     */
    private Map<String, SyslogServerEntity> logServerList = new HashMap<String, SyslogServerEntity>();

    /**
     * Pending server set written by setLogServers. An empty map means no change is waiting.
     */
    private Map<String, SyslogServerEntity> logServerListTmp = new HashMap<String, SyslogServerEntity>();

    private ConcurrentMap<String, List<SysLog>> syslogList = new ConcurrentHashMap<String, List<SysLog>>();

    private ConcurrentMap<String, List<SysLog>> syslogListTmp = new ConcurrentHashMap<String, List<SysLog>>();

    /**
     * Live clients, keyed like the server maps. Only run, through checkAndModifySyslogClients,
     * adds or removes entries.
     */
    private Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<String, SyslogClientAbstrat>();

    private SyslogThread() {
        this.setName("SyslogThread");
    }

    public static SyslogThread getInstance() {
        return instance;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Producers only ever write into syslogListTmp under this lock. Here the pending
                // map is merged into the working map, behind what it still holds, and a fresh one
                // is swapped in.
                synchronized (syslogListlock) {
                    if (!syslogListTmp.isEmpty()) {
                        for (Entry<String, List<SysLog>> pending : syslogListTmp.entrySet()) {
                            // When the key is new, the pending list object itself is moved over.
                            // This is safe because the pending map holding it is replaced just
                            // below.
                            List<SysLog> unsent = syslogList.get(pending.getKey());
                            if (null == unsent) {
                                syslogList.put(pending.getKey(), pending.getValue());
                            } else {
                                unsent.addAll(pending.getValue());
                            }
                        }
                        syslogListTmp = new ConcurrentHashMap<String, List<SysLog>>();
                    }
                }
                // Holding the lock stops setLogServers from changing the pending set while it is
                // compared and committed.
                synchronized (logServerListlock) {
                    checkAndModifySyslogClients();
                }
                // Logs are sent only to destinations that currently have a client. Entries whose
                // key has no client stay in syslogList and are retried on a later cycle, once a
                // client for that key exists.
                if (!syslogClienMap.isEmpty() && !syslogList.isEmpty()) {
                    LOGGER.info("syslogList.size() :" + syslogList.size());
                    for (Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                        String ipPort = syslogClientEntry.getKey();
                        // The records are copied into a new list before being handed off. The key
                        // is removed only after addSysLogList returns, so if that call throws, the
                        // records stay and are offered again next cycle.
                        if (null != syslogList.get(ipPort) && !syslogList.get(ipPort).isEmpty()) {
                            List<SysLog> dataList = new ArrayList<>();
                            for (SysLog sysLog : syslogList.get(ipPort)) {
                                dataList.add(sysLog);
                            }
                            syslogClientEntry.getValue().addSysLogList(dataList);
                            syslogList.remove(ipPort);
                        }
                    }
                }
            } catch (Exception e) {
                LOGGER.error("syslog thread error!" + e.getMessage());
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LOGGER.error("thread sleep failed:" + e.getMessage());
            }
        }
    }

    /**
     * Runs only when a new server set is pending. If servers are recorded but no client exists,
     * for example because every TCP server was skipped for lack of an SSL factory, the recorded
     * set is emptied. The next setLogServers call then treats every server as new and tries to
     * create its clients again.
     */
    public void checkAndModifySyslogClients() {
        if (!isServerListEmpty(logServerListTmp)) {
            modifyByLogServerChange();
        }
        if (!logServerList.isEmpty() && syslogClienMap.isEmpty()) {
            logServerList = new HashMap<String, SyslogServerEntity>();
        }

    }

    private void modifyByLogServerChange() {
        // Servers are matched by compareSyslogServer on the entities, not by key. For example,
        // with current {A, B} and pending {B, C}, A's client is stopped and C's is created, while
        // B is left running.
        List<String> newLogServerList = getDeleteStringList(logServerListTmp, logServerList);
        List<String> deleteLogServerList = getDeleteStringList(logServerList, logServerListTmp);
        for (String deleteServer : deleteLogServerList) {
            SyslogClientAbstrat clientAbstrat = syslogClienMap.get(deleteServer);
            if (null != clientAbstrat) {
                clientAbstrat.stopClient();
                syslogClienMap.remove(deleteServer);
            }
        }
        try {
            // The pending set is committed as current even if client creation throws part way, so
            // servers after the failing one get no client until the set changes again.
            creatSyslogClientList(newLogServerList);
        } finally {
            logServerList = logServerListTmp;
            logServerListTmp = new HashMap<String, SyslogServerEntity>();
        }
    }

    // keys of the first map whose server has no matching server in the second map
    private List<String> getDeleteStringList(final Map<String, SyslogServerEntity> serverListTmp,
            final Map<String, SyslogServerEntity> serverList) {

        List<String> deleteLogServerList = new ArrayList<String>();
        for (Entry<String, SyslogServerEntity> logServer : serverListTmp.entrySet()) {
            boolean isToDelete = true;
            for (Entry<String, SyslogServerEntity> logServerTmp : serverList.entrySet()) {
                SyslogServerEntity server = logServer.getValue();
                SyslogServerEntity serverTmp = logServerTmp.getValue();
                if (SyslogServerUtil.compareSyslogServer(server, serverTmp)) {
                    isToDelete = false;
                    break;
                }
            }
            if (isToDelete) {
                deleteLogServerList.add(logServer.getKey());
            }
        }
        return deleteLogServerList;
    }

    private boolean isServerListEmpty(final Map<String, SyslogServerEntity> serverList) {
        if (serverList.isEmpty()) {
            return true;
        }
        return false;
    }

    private void creatSyslogClientList(final List<String> ipPortList) {
        String logProtocol = "udp";
        SyslogClientAbstrat syslogClientAbstrat = null;
        if (null != ipPortList && !ipPortList.isEmpty()) {
            // The keys and values come back as two parallel lists, paired by index into a lookup
            // map from "ip,port" to server entity.
            Map<String, Object> keysAndValuesMap = SyslogServerUtil.getInstance().getSyslogServerMapKeysAndValues();
            List<String> keys = (List<String>) keysAndValuesMap.get("keys");
            List<SyslogServerEntity> values = (List<SyslogServerEntity>) keysAndValuesMap.get("values");
            Map<String, SyslogServerEntity> serverMap = new HashMap<String, SyslogServerEntity>();
            if (null != keys && keys.size() > 0) {
                for (int i = 0; i < keys.size(); i++) {
                    serverMap.put(keys.get(i), values.get(i));
                }
            }
            for (String serverIpPort : ipPortList) {
                // The key is expected as host and port separated by a comma. A non-numeric port
                // makes Integer.parseInt throw, which is caught in run after the finally in
                // modifyByLogServerChange commits the set.
                String[] ipPort = serverIpPort.split(",");
                if (null != serverMap.get(serverIpPort)) {
                    // A transfer protocol of 1 selects tcp and any other value selects udp. When a
                    // server has no entry here, it keeps the protocol chosen for the previous
                    // server in the list, starting from udp.
                    logProtocol = (1 == serverMap.get(serverIpPort).getTransferProtocol()) ? "tcp" : "udp";
                }

                if ("tcp".equals(logProtocol)) {
                    SSLSocketFactory ssf = TcpSysLogClientUtil.getInstance().getSsf();
                    if (null == ssf) {
                        LOGGER.error("error to creat TCPSysLogClientThread for ssf is null, logServers=" + ipPortList.toString());
                        // If no SSL factory is available, this server is skipped and the
                        // remaining servers in the list are still processed.
                        continue;
                    }
                    syslogClientAbstrat = new TCPSysLogClientThread(ipPort[0], Integer.parseInt(ipPort[1]));
                    syslogClientAbstrat.setSsf(ssf);
                    if (null != serverMap.get(serverIpPort)) {
                        syslogClientAbstrat.setSyslogServerEntity(serverMap.get(serverIpPort));
                    }
                    // The client is started before it is registered, and run forwards records only
                    // to registered clients.
                    syslogClientAbstrat.start();
                    syslogClienMap.put(serverIpPort, syslogClientAbstrat);
                } else {
                    syslogClientAbstrat = new UDPSysLogClientThread(ipPort[0], Integer.parseInt(ipPort[1]));
                    if (null != serverMap.get(serverIpPort)) {
                        syslogClientAbstrat.setSyslogServerEntity(serverMap.get(serverIpPort));
                    }
                    syslogClientAbstrat.start();
                    syslogClienMap.put(serverIpPort, syslogClientAbstrat);
                }
            }
        }
    }

    public void setLogServers(final Map<String, SyslogServerEntity> serverMap) {
        // An empty map is ignored, so this call cannot request removal of every server. Otherwise
        // the pending set is replaced as a whole, so the latest call before run picks it up wins.
        if (!serverMap.isEmpty()) {
            synchronized (logServerListlock) {
                logServerListTmp.clear();
                logServerListTmp.putAll(serverMap);
            }
        }
    }

    public void addSyslog(final String keyIpPort, final List<SysLog> logList) {
        if (!logList.isEmpty()) {
            synchronized (syslogListlock) {
                // The first batch for a key is copied into a new list, so the caller's list is
                // never stored. Later batches before the next merge are appended to it.
                if (null == syslogListTmp.get(keyIpPort)) {
                    List<SysLog> listTmp = new ArrayList<>();
                    listTmp.addAll(logList);
                    syslogListTmp.put(keyIpPort, listTmp);
                } else {
                    syslogListTmp.get(keyIpPort).addAll(logList);
                }
            }
        }
    }

    public Map<String, Object> getSyslogClienMapKeysAndValues() {
        // Keys and clients are returned as two parallel lists under "keys" and "values", matched
        // by index.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        List<String> keys = new ArrayList<String>();
        List<SyslogClientAbstrat> values = new ArrayList<SyslogClientAbstrat>();
        for (Entry<String, SyslogClientAbstrat> entry : syslogClienMap.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        resultMap.put("keys", keys);
        resultMap.put("values", values);
        return resultMap;
    }

    public void setSyslogClienMap(final Map<String, SyslogClientAbstrat> syslogClienMap) {
        synchronized (syslogClienMap) {
            // The given map becomes the live client registry iterated by run, not a copy.
            this.syslogClienMap = syslogClienMap;
        }
    }

}
