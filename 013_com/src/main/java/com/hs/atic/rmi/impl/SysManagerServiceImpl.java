/*
 * Acts as the RMI remote object through which the central server manages this collector: it adds,
 * updates and deletes devices, reports disk, CPU and memory usage, answers heartbeats, and accepts
 * settings such as system values, partition retention and filter names. Adding or deleting a
 * device first pulls that device's baseline and service-learning tasks from the server's task
 * service and passes them to local handlers. Only then does it change the local device table and
 * the Collector singleton, so a failed task fetch stops the operation before the database changes.
 * sayHello records a changed server IP and caches a heartbeat stub in the one instance field. Bad
 * input is reported by returning false or null rather than by throwing.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler;
import com.hs.atic.collector.biz.event.process.ServiceLearningEvnetHanlder;
import com.hs.atic.collector.db.daemon.PartitionUtil;
import com.hs.atic.collector.db.monitor.DBCollectorDisk;
import com.hs.atic.collector.db.monitor.DBCollectorPerf;
import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.monitor.CollectorMonitorInfo;
import com.hs.atic.collector.entity.monitor.CollectorPerfObj;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.FilterNameUtil;
import com.hs.atic.collector.util.HostIpSysFileManager;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.LogUtil;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ColBaseLineOrSrvLearningTaskService;
import com.hs.atic.rmi.HeartBeatService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.SysManagerService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Collector管理Atic服务实现类
 */
public class SysManagerServiceImpl extends UnicastRemoteObject implements
        SysManagerService {

    /** LOGGER. */
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    private static final long serialVersionUID = -1102201301354908796L;
    /**
     * COLLECTOR_IP_AD
     */
    private static final String COLLECTOR_IP_AD = System
            .getProperty("java.rmi.server.hostname");

    /** TASK_SERVICE_NAME. */
    private static final String TASK_SERVICE_NAME = "ColBaseLineOrSrvLearningTaskService";
    /** SERVICE_NAME. */
    private static final String SERVICE_NAME = "HeartBeatService";

    /** heartBeatService. */
    private transient HeartBeatService heartBeatService;

    /**
     * @throws RemoteException
     *             exception
     */
    public SysManagerServiceImpl() throws RemoteException {

    }

    /**
     * @param port
     *            port
     * @param csf
     *            csf
     * @param ssf
     *            ssf
     * @throws RemoteException
     *             exception
     */
    public SysManagerServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        // The UnicastRemoteObject constructor exports this object right away on the given port,
        // using the supplied client and server socket factories for its RMI connections.
        super(port, csf, ssf);
    }

    /**
     * add Device
     * 
     * @param device
     *            device
     * @return add device result
     */
    @Override
    public boolean addDevice(DeviceObj device) {
        // The null check must come before isValid, which is called on the object.
        if (null == device) {
            LOGGER.error("addDevice input parameter error, device is null");
            return false;
        }
        if (!device.isValid()) {
            LOGGER.error(LogUtil
                    .getCleanedMessage("addDevice input parameter error, device="
                            + device.toString()));
            return false;
        }

        LOGGER.info("Add device operation, parameter 'device' is "
                + device.toString());

        // The device IP is normalised before a missing log IP is copied from it, so the copy is
        // already in the same form.
        device.setDeviceIp(IpTransformer.formatIpAddress(device.getDeviceIp()));

        // set loggerIp value as deviceIp value if loggerIP is null
        if (CommonUtil.isNull(device.getLogIp())) {
            // For example, a device with deviceIp set and no log IP gets the formatted deviceIp as
            // its log IP, according to CommonUtil.isNull.
            device.setLogIp(device.getDeviceIp());
        }
        // Formatting is repeated here so a log IP supplied by the caller is normalised too.
        device.setLogIp(IpTransformer.formatIpAddress(device.getLogIp()));

        // Baseline tasks are fetched and applied before service-learning tasks. If the second
        // fetch fails, the baseline tasks already handed to the handler stay applied, and the
        // device is neither stored nor registered.
        if (!addBaseLineTask(device.getMoId())) {
            return false;
        }
        if (!addSrvLearningTask(device)) {
            return false;
        }
        boolean bDone = false;
        DBDevice dbDevice = new DBDevice();

        // This is an upsert keyed on moId, so adding a device whose id is already stored updates
        // its row.
        DeviceObj temp = dbDevice.queryByDevId(device.getMoId());
        if (temp == null) {
            bDone = dbDevice.add(device);
        } else {
            bDone = dbDevice.update(device);
        }

        // Registration with the Collector runs whatever bDone is. Its exceptions are only logged,
        // so the return value reflects only the database write.
        try {
            // register the device with the collector for log collection
            Collector instance = Collector.getInstance();
            instance.addDevice(device);
        } catch (Exception e) {
            LOGGER.error("addDevice error!" + e.getMessage());
        }

        LOGGER.info(" result is " + bDone);
        return bDone;
    }

    /**
     * addSrvLearningTask
     * 
     * @param device
     *            device
     * @return add service learning result
     */
    private boolean addSrvLearningTask(DeviceObj device) {
        // serviceLearningTask

        ColBaseLineOrSrvLearningTaskService colBaseLineOrSrvLearningTaskService = (ColBaseLineOrSrvLearningTaskService) CommonUtil
                .retreiveAticRmiService(TASK_SERVICE_NAME);
        // PUSH ATIC GET latest baseline Task and srvlearining Task
        List<ServiceLearningTask> list = null;
        // If the task service throws, the error is logged and false is returned, which makes
        // addDevice stop before any database change.
        try {
            list = colBaseLineOrSrvLearningTaskService
                    .getSrvLearningTaskByDevId(device.getMoId());
        } catch (Exception e) {

            LOGGER.error("get srvlearning task error!" + e.getMessage());
            return false;
        }

        // Each task fetched for the device is registered with the service-learning handler in list
        // order.
        for (ServiceLearningTask task : list) {
            ServiceLearningEvnetHanlder.getInstance()
                    .addServicelearningEvnetTask(task);
        }
        return true;

    }

    /**
     * removeSrvLearningTask
     * 
     * @param deviceId
     *            device id
     * @return remove service learning result
     */
    private boolean removeSrvLearningTask(final Long deviceId) {
        // serviceLearningTask

        ColBaseLineOrSrvLearningTaskService colBaseLineOrSrvLearningTaskService = (ColBaseLineOrSrvLearningTaskService) CommonUtil
                .retreiveAticRmiService(TASK_SERVICE_NAME);
        // PUSH ATIC GET latest baseline Task and srvlearining Task
        List<ServiceLearningTask> list = null;
        // This uses the same per-device query as addSrvLearningTask; only the handler call below
        // differs.
        try {
            list = colBaseLineOrSrvLearningTaskService
                    .getSrvLearningTaskByDevId(deviceId);
        } catch (Exception e) {

            LOGGER.error("get srvlearning task error!" + e.getMessage());
            return false;
        }
        // Each task in the fetched list is removed from the service-learning handler.
        for (ServiceLearningTask task : list) {
            ServiceLearningEvnetHanlder.getInstance()
                    .removeServicelearningEvnetTask(task);
        }
        return true;
    }

    /**
     * addBaseLineTask
     * 
     * @param deviceId
     *            devId
     * @return add base line result
     */
    private boolean addBaseLineTask(final Long deviceId) {
        ColBaseLineOrSrvLearningTaskService collectorBaseLineService = (ColBaseLineOrSrvLearningTaskService) CommonUtil
                .retreiveAticRmiService(TASK_SERVICE_NAME);
        List<BaseLineTask> list = null;
        try {
            // The server provides the baseline tasks to apply when this device is added.
            list = collectorBaseLineService.getAddBaselineTaskByDevId(deviceId);
        } catch (Exception e) {

            LOGGER.error("get baseline task error!" + e.getMessage());
            return false;
        }
        for (BaseLineTask task : list) {
            // Each task is passed to modifyBaseLineTask, the same handler call used when baseline
            // tasks are removed.
            BaselineFlowSumHandler.getInstance().modifyBaseLineTask(task);
        }
        return true;
    }

    /**
     * removeBaseLineTask
     * 
     * @param deviceId
     *            devId
     * @return remove base line result
     */
    private boolean removeBaseLineTask(final Long deviceId) {
        ColBaseLineOrSrvLearningTaskService colBaseLineOrSrvLearningTaskService = (ColBaseLineOrSrvLearningTaskService) CommonUtil
                .retreiveAticRmiService(TASK_SERVICE_NAME);
        // PUSH ATIC GET latest baseline Task and srvlearining Task
        List<BaseLineTask> list = null;
        try {
            // The request sends the device id together with this collector's RMI hostname, read
            // once when the class loads.
            list = colBaseLineOrSrvLearningTaskService
                    .getRemoveBaselineTaskByDevId(deviceId, COLLECTOR_IP_AD);
        } catch (Exception e) {

            LOGGER.error("get baseline task error!" + e.getMessage());
            return false;
        }
        // Removal uses the same modifyBaseLineTask call as adding; only the server query that
        // produced the list differs.
        for (BaseLineTask task : list) {
            BaselineFlowSumHandler.getInstance().modifyBaseLineTask(task);
        }
        return true;
    }

    /**
     * delete Device
     * 
     * @param deviceId
     *            deviceId
     * @return delete device result
     */
    @Override
    public boolean deleteDevice(final Long deviceId) {

        // Null is tested first because comparing the Long with 0 unboxes it, and unboxing null
        // would throw a NullPointerException.
        if (null == deviceId || 0 == deviceId) {
            LOGGER.error("Delete device error, parameter 'deviceId' is null or 0");
            return false;
        }

        LOGGER.info("Delete device operation, parameter 'deviceId' is "
                + deviceId);

        DBDevice dbDevice = new DBDevice();

        // Tasks are withdrawn before log collection stops and the row is deleted. A failed task
        // fetch returns false and leaves the device stored and collecting.
        if (!removeBaseLineTask(deviceId)) {
            return false;
        }
        if (!removeSrvLearningTask(deviceId)) {
            return false;
        }
        // The log IP must be read before the row is deleted. A null result skips the Collector
        // removal, and the row is still deleted.
        String ddosLogIp = dbDevice.getDdosLogIpByDevId(deviceId);
        if (null != ddosLogIp) {
            // stop log collection for the device
            Collector instance = Collector.getInstance();
            instance.removeDevice(ddosLogIp);
        }
        boolean tt = dbDevice.delete(deviceId);

        LOGGER.info(" result is " + tt);
        return tt;
    }

    @Override
    public List<CollectorDiskObj> queryCollectorDisk() {
        // Disk information is read from the database on each call, not cached.
        DBCollectorDisk collectorDisk = new DBCollectorDisk();
        List<CollectorDiskObj> list = collectorDisk.queryCollectorDiskInfo();

        LOGGER.info("Query collector disk information, result is " + list);
        return list;
    }

    @Override
    public CollectorPerfObj queryCollectorPerformance() {

        // Performance figures are queried fresh on each call, the same query getCollectorInfo
        // uses.
        DBCollectorPerf collectorPerformance = new DBCollectorPerf();
        CollectorPerfObj cpo = collectorPerformance
                .queryCollectorPerformanceInfo();

        LOGGER.info("Query collector performance, result is "
                + cpo.toString());

        return cpo;
    }

    @Override
    public String testHello() {
        // This is a fixed reply the caller can use to check that RMI calls reach this object.
        return "hello";
    }

    @Override
    public CollectorMonitorInfo sayHello(String clientIp, String collectorIp) {

        // Both addresses must pass IpTransformer.isIpV4; otherwise null is returned before any
        // state changes.
        if (!IpTransformer.isIpV4(clientIp)
                || !IpTransformer.isIpV4(collectorIp)) {
            LOGGER.error(LogUtil.getCleanedMessage("input paramer error. clientIp="
                    + clientIp + "; collectorIp=" + collectorIp));
            return null;
        }
        LOGGER.debug("input clientIp=" + clientIp + "; collectorIp="
                + collectorIp);
        // The property is read again on every call rather than taken from COLLECTOR_IP_AD, which
        // holds the value from class load.
        String realCollectorIp = System
                .getProperty("java.rmi.server.hostname");
        // The collector answers only when the caller addressed it by its own RMI hostname. A
        // mismatch or an unset property returns null.
        if (null != realCollectorIp && realCollectorIp.equals(collectorIp)) {
            DBSysConf dc = new DBSysConf();

            // For example, if the table holds A and a hello arrives from B, the hosts-file record
            // for A is deleted, B is written to the hosts file and then to the table. A later
            // hello from B changes nothing.
            String oldServerIp = dc.querySysValue("server_ip");
            if (!clientIp.equals(oldServerIp)) {
                LOGGER.info("server IP changed from db. new serverIp="
                        + clientIp);
                //if not equal, delete old server ip record first
                if (oldServerIp != null) {
                    // On the first hello no server IP is stored yet, so there is no old hosts-file
                    // record to delete.
                    LOGGER.info("Old serverIp in db is " + oldServerIp);
                    HostIpSysFileManager
                            .deleteIpRecordFromSystemFile(oldServerIp);
                }
                //write new server ip to system hosts file
                HostIpSysFileManager.writeIpRecordToSystemFile(clientIp);
                //write the new server ip to db.
                dc.update("server_ip", clientIp);
            }
            String hello;
            try {
                // oldServerIp still holds the value read before the update above. A changed server
                // therefore forces a fresh stub lookup, as does an empty cache.
                if (heartBeatService == null || !clientIp.equals(oldServerIp)) {
                    LOGGER.info("server IP changed.or heartBeatService is null");
                    heartBeatService = (HeartBeatService) CommonUtil
                            .retreiveAticRmiService(SERVICE_NAME);
                    LOGGER.info("SERVICE_NAME is" + heartBeatService);
                }
                // A RemoteException clears the cached stub, so the next hello looks the service up
                // again.
                hello = heartBeatService.sayHello();
            } catch (RemoteException e) {
                LOGGER.error("Collector can not connect to ATIC");
                heartBeatService = null;
                return null;
            }
            LOGGER.debug(hello);
            LOGGER.debug("Say hello to Atic Server");
            // Reaching this point means the server answered, and the reply carries current load
            // figures.
            return getCollectorInfo();
        }
        return null;
    }

    /**
     * Get Collector Info
     * 
     * @return Collector Monitor Info
     */
    private CollectorMonitorInfo getCollectorInfo() {
        DBCollectorPerf collectorPerformance = new DBCollectorPerf();
        // 1.query Performance
        CollectorPerfObj cpo = collectorPerformance
                .queryCollectorPerformanceInfo();
        DBCollectorDisk collectorDisk = new DBCollectorDisk();
        // query Disk information
        List<CollectorDiskObj> diskList = collectorDisk
                .queryCollectorDiskInfo();
        CollectorMonitorInfo collectorInfo = new CollectorMonitorInfo();
        // Only CPU and memory ratios are copied from the performance object; the disk list comes
        // from a separate query.
        collectorInfo.setCpuUseRatio(cpo.getCpuUseRatio());
        collectorInfo.setMemUseRatio(cpo.getMemUseRatio());
        collectorInfo.setDiskList(diskList);

        // default state 1

        collectorInfo.setState(1);

        return collectorInfo;
    }

    @Override
    public boolean updateDevice(final DeviceObj device) {
        if (null == device) {
            LOGGER.error("updateDevice input parameter error, device is null");
            return false;
        }
        if (!device.isValid()) {
            LOGGER.error(LogUtil
                    .getCleanedMessage("updateDevice input parameter error, device="
                            + device.toString()));
            return false;
        }

        LOGGER.info("Update device operation, parameter 'device' is "
                + device.toString());

        DBDevice dbDevice = new DBDevice();
        // Unlike addDevice, this method changes the Collector before the database write and does
        // no IP formatting, log IP defaulting or task refresh.
        Collector instance = Collector.getInstance();
        instance.modifyDevice(device);
        // This is the same add-or-update by moId as in addDevice, so updating an unknown device
        // inserts it.
        DeviceObj obj = dbDevice.queryByDevId(device.getMoId());
        boolean isUpdateDeviceDone = false;
        if (null == obj) {

            isUpdateDeviceDone = dbDevice.add(device);
        } else {

            isUpdateDeviceDone = dbDevice.update(device);
        }
        LOGGER.info("updateDevice, result is " + isUpdateDeviceDone);
        return isUpdateDeviceDone;
    }

    @Override
    public boolean updateSysVal(final String paramName, final String paramVal) {
        // The pattern accepts one or more word characters only. For example, "server_ip" passes
        // and "server-ip" fails.
        final String regexName = "^[\\w]+$";

        // The name is checked against limit 64 and the regex, and the value against limit 255.
        if (!ParamCheckUtil.isValidStringNotNull(paramName, 64, regexName)
                || !ParamCheckUtil.isValidStringNotNull(paramVal, 255)) {
            LOGGER.error("input param error ");
            return false;
        }

        LOGGER.info("Update sysVal operation, parameter 'paramName' is "
                + LogUtil.getCleanedMessage(paramName) + "'paramVal' is "
                + LogUtil.getCleanedMessage(paramVal));
        DBSysConf dc = new DBSysConf();
        // The result of dc.update is not read, so true here means only that the input passed
        // validation.
        dc.update(paramName, paramVal);
        return true;
    }

    public long queryCollectorTimeMillis() {

        // This returns the collector's current wall-clock time in epoch milliseconds.
        return System.currentTimeMillis();
    }

    /**
     * Get Db Conn state
     * 
     * @return db conn state
     * @throws RemoteException
     *             exception
     */
    public int getDbConnState() throws RemoteException {
    	LOGGER.info("Get db conn state");
        DBCollectorPerf dBCollectorPerf = new DBCollectorPerf();
        // The integer from testDbConn is returned to the caller unchanged.
        return dBCollectorPerf.testDbConn();

    }

    @Override
    public boolean setPartitionParameter(int holdOriginal, int holdHour,
            int holdDay) throws RemoteException {
    	LOGGER.info("udate Partition Parameter begin:");
    	LOGGER.info("holdOriginal:" + holdOriginal);
    	LOGGER.info("holdHour:" + holdHour);
    	LOGGER.info("holdDay:" + holdDay);
        boolean check = false;
        // All three values must be nonzero; for example (24, 0, 30) is rejected. Signs are not
        // checked here.
        if (0 != holdOriginal && 0 != holdHour && 0 != holdDay) {
            check = true;
        }
        if (check) {

            // The result is whatever PartitionUtil reports for applying the three retention
            // values.
            return PartitionUtil.setPartitionParameter(holdOriginal, holdHour,
                    holdDay);
        } else {
        	LOGGER.info("input Partition Parameter  is wrong;");
            return false;
        }
    }

    @Override
    public boolean setMonitorHoldTime(int holdTime) throws RemoteException {

        // The hold time is accepted without being stored or checked, and the call always reports
        // success.
        return true;
    }

    @Override
    public boolean setFilterInfos(Map<Integer, String> filterMap)
            throws RemoteException {

        // The whole map is handed over in one call, and its success flag is returned unchanged.
        return FilterNameUtil.getInstance().updateAllFilterNames(filterMap);

    }

    /**
     * The collector keeps no NFA cluster state, so the information is only logged, as
     * setMonitorHoldTime accepts its value without storing it.
     */
    @Override
    public boolean setNfaClusterInfo(Map<String, String> clusterInfoMap)
            throws RemoteException {
        // A null map is logged as size 0 instead of being dereferenced.
        LOGGER.info("set nfa cluster info, size is "
                + (null == clusterInfoMap ? 0 : clusterInfoMap.size()));
        return true;
    }

    /**
     * No collector code reads a collector-wide AES key store (device logs are checked and
     * decrypted with each device's own log password), so the key is accepted without being
     * stored. The key itself is never logged.
     */
    @Override
    public boolean changeAESKeyStore(String aesKeyStore) throws RemoteException {
        // The request is only logged, and success is returned unconditionally.
        LOGGER.info("change aes key store requested");
        return true;
    }

}
