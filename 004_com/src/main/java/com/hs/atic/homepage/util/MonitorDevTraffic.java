/*
 * Polls SNMP interface counters for the device interfaces set up on the home page and turns each
 * pair of successive samples into per-second rates in a shared in-memory store. Each monitor()
 * call rebuilds the wanted device list and publishes it to the son-thread list. It then starts one
 * background thread for each device that equals nothing in the previous main-thread list, and
 * prunes stale state. A device thread polls every ten seconds while an equal device is still in
 * the son-thread list, and ends on the first pass where none is. Raw samples are kept per IP in
 * deviceTrafficMap as the baseline for the next diff. Computed rates go into the map from
 * DevIfData4IfFlow, and every writer here locks on that map.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.DeviceObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MonitorDevTraffic {

    /**
     * Last raw sample list per device IP, holding cumulative counters. It is replaced on every
     * non-empty poll and read back on the next poll to compute rates. Device threads write it
     * while monitor() removes keys, so it is a ConcurrentHashMap.
     */
    private static Map<String, List<DevTrafficObj>> deviceTrafficMap = new ConcurrentHashMap<>();

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    /**
     * Number of SNMP get attempts per interface before that interface is left out of the current
     * sample.
     */
    private static int monitorInterfaceTime = 3;

    /**
     * Device list from the previous monitor() call. A device in the new list that equals none of
     * these gets a new polling thread.
     */
    private static List<DeviceObj> mainThDeviceList = new ArrayList<>();

    /**
     * Latest device list read by the polling threads. A thread runs only while its device equals
     * an entry here, and it takes that entry's interface list on each pass.
     */
    private static List<DeviceObj> sonThDeviceList = new ArrayList<>();

    /**
     * Pause in milliseconds between two polls of one device, so a rate covers about ten seconds
     * plus the time the poll takes.
     */
    private static final int SLEEP_FOR_A_WHILE = 10000;

    /**
     * Runs one refresh pass. Starting threads and pruning both depend on the list stored by the
     * previous call, so the outcome of a call depends on the calls before it.
     */
    public void monitor() {
        // 刷新当前要监控的设备和接口
        List<DeviceObj> deviceList = getDeviceObjList();

        // Published before any thread starts, so a new thread finds its device on its first pass.
        // If this came later, a new thread would search the old list and exit at once.
        setSonThDeviceList(deviceList);

        // With nothing configured, every cache is emptied and no thread is started. Running
        // threads find the empty son-thread list on their next pass and stop.
        if (deviceList.isEmpty()) {
            setMainThDeviceList(deviceList);
            logger.info("deviceList is null");
            deviceTrafficMap.clear();

            Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap = DevIfData4IfFlow.getInstance()
                    .getAllDevIfDataMap();
            // Cleared under the map's own lock, like every other write to this shared map in this
            // class.
            synchronized (allDevIfDataMap) {
                allDevIfDataMap.clear();
            }

            return;
        }

        logger.info("deviceList.size()     = " + deviceList.size());
        // 开启计算设备及其接口流量的线程
        for (int i = 0; i < deviceList.size(); i++) {
            boolean flag = true;
            DeviceObj dev = deviceList.get(i);
            // Compared against a snapshot of the previous list. Equality alone decides whether
            // this device already has a thread.
            List<DeviceObj> tmpDeviceList = getMainThDeviceList();
            for (int j = 0; !tmpDeviceList.isEmpty() && j < tmpDeviceList.size(); j++) {
                DeviceObj oldDev = tmpDeviceList.get(j);
                if (dev.equals(oldDev)) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                try {
                    // If starting the thread fails, the error is logged and the loop moves on to
                    // the next device.
                    threadMonitorTraffic(dev);
                } catch (Exception e) {
                    logger.error(
                            "When monitor decvice(" + dev.getDeviceIp() + ") traffic,some errors happened."
                                    + e.getMessage());
                }
            }
        }

        // Stored only after the loop, so the comparison above still sees the previous call's list.
        setMainThDeviceList(deviceList);
        // 删除后台存储的设备流量信息
        deleteLastDeviceTrafficMap(deviceList);

        // 删除缓存中过期数据
        deleteOverdueDeviceData(deviceList);
    }

    /**
     * Starts one polling thread for a device. On each pass the thread swaps its device object for
     * the equal entry in the son-thread list, so changes to the interface list take effect without
     * a new thread.
     */
    private static void threadMonitorTraffic(DeviceObj dev) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean flag = true;
                DeviceObj localDev = dev;
                logger.info("threadMonitorTraffic start " + localDev.toString());
                while (flag) {
                    try {
                        // Cleared before the search and set again only if the device is still
                        // listed. The loop therefore ends once the device leaves the
                        // configuration.
                        flag = false;
                        List<DeviceObj> tmpDeviceList = getSonThDeviceList();
                        for (int i = 0; !tmpDeviceList.isEmpty() && i < tmpDeviceList.size(); i++) {
                            DeviceObj oldDev = tmpDeviceList.get(i);
                            if (localDev.equals(oldDev)) {
                                flag = true;
                                localDev = oldDev;
                                logger.info("threadMonitorTraffic run " + localDev.toString());
                                List<DevTrafficObj> trafficList = monitorIfTraff(localDev);
                                if (null != trafficList && !trafficList.isEmpty()) {
                                    // A null or empty result means no rate came out of this pass,
                                    // because of a first sample, a mismatch or an error. Nothing
                                    // is stored in that case.
                                    processDevData4If(trafficList);
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Errors are logged and the loop goes on. An exception thrown before the
                        // device is found leaves flag false, which ends the thread. One thrown
                        // after the match keeps the thread running.
                        logger.error(
                                "When monitor decvice(" + localDev.getDeviceIp() + ") traffic,some errors happened."
                                        + e.getMessage());
                    }
                    try {
                        // The sleep also runs on the last pass, so a thread exits up to ten
                        // seconds after it sees its device gone.
                        Thread.sleep(SLEEP_FOR_A_WHILE);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged and does not stop the loop.
                        logger.error("threadMonitorTraffic InterruptedException happened." + e.getMessage());
                    }
                }
                logger.info("threadMonitorTraffic end " + localDev.toString());
            }
        }).start();
    }

    /**
     * 获取当前系统配置的设备接口
     * 
     * @return List<DeviceObj>
     */
    private List<DeviceObj> getDeviceObjList() {
        // Builds one DeviceObj per IP holding the distinct interface indexes from all of that IP's
        // forms, with -1 expanded to the device's monitored interfaces.
        IHomePageService iHomePageService = getIHomePageService();

        // 所有IP地址
        List<HomePageEntityForm> formList = iHomePageService.getHomePageEntityByFlowType(1);
        List<HomePageEntityForm> formList1 = iHomePageService.getHomePageEntityByFlowType(7);
        // removeAll followed by addAll merges the two flow-type lists so that a form present in
        // both appears once, judged by HomePageEntityForm equality. The type-1 list is modified in
        // place.
        formList.removeAll(formList1);
        formList.addAll(formList1);

        // 获取需要监控的设备接口
        Map<String, List<Integer>> deviceIf = new HashMap<>();
        for (HomePageEntityForm form : formList) {
            // Indexes from later forms of the same IP are appended only if absent, so no
            // duplicates arise. For example, forms (ip, 3) and (ip, -1 expanding to 3 and 5) yield
            // [3, 5].
            if (deviceIf.containsKey(form.getDeviceIp())) {
                List<Integer> nowList = deviceIf.get(form.getDeviceIp());

                List<Integer> temp = getInterfaceList(form);

                for (Integer index : temp) {
                    if (!nowList.contains(index)) {
                        nowList.add(index);
                    }
                }
            } else {
                List<Integer> nowList = getInterfaceList(form);
                // An IP whose first form yields no interfaces is not added here, but a later form
                // of the same IP can still add it.
                if (!nowList.isEmpty()) {
                    deviceIf.put(form.getDeviceIp(), nowList);
                }
            }
        }

        List<DeviceObj> deviceList = new ArrayList<>();
        // The order of the resulting list follows HashMap iteration, not the order of the forms.
        for (Map.Entry<String, List<Integer>> item : deviceIf.entrySet()) {
            DeviceObj obj = new DeviceObj();
            String deviceIp = item.getKey();
            List<Integer> ifList = item.getValue();

            obj.setDeviceIp(deviceIp);
            obj.setIfIndex(ifList);
            deviceList.add(obj);
        }

        return deviceList;
    }

    /**
     * 将某个IP下的接口放到list中，若-1表示所有接口，则所有需要监控的接口均放入list，数据从数据库查
     * 
     * @param form
     */
    private List<Integer> getInterfaceList(HomePageEntityForm form) {
        List<Integer> tempList = new ArrayList<>();
        // An index of -1 means all monitored interfaces of the device. They are read from the
        // device service, and interfaces whose description contains a dot are left out.
        if (-1 == form.getIfIndex()) {
            ServiceContext context = ServiceContext.getInstance();
            IAticDeviceService aticDeviceService = context.getService("aticDeviceService",
                    IAticDeviceService.class);
            AticDevice device = aticDeviceService.getDeviceByIp(form.getDeviceIp());
            // An IP unknown to the device service yields an empty list.
            if (null == device) {
                return tempList;
            }
            List<Interface> interfaceList = aticDeviceService.getIfNeedMonitor(device.getMoId());

            for (Interface item : interfaceList) {
                if (!item.getIfDescr().contains(".")) {
                    tempList.add(Integer.valueOf(item.getIfIndex()));
                }
            }
        } else {
            tempList.add(form.getIfIndex());
        }
        return tempList;
    }

    /**
     * 获取业务接口
     */
    private static IHomePageService getIHomePageService() {
        ServiceContext context = ServiceContext.getInstance();
        // A missing context and a missing service both raise the same LegoCheckedException. It
        // reaches the caller of monitor(); in a polling thread it is caught and logged by that
        // pass.
        if (context != null) {
            IHomePageService iHomePageService = ServiceContext.getInstance().getService(
                    "homePageServiceImpl", IHomePageService.class);
            if (iHomePageService != null) {
                return iHomePageService;
            } else {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
    }

    /**
     * Prunes the shared rate store. It drops keys whose IP is no longer wanted, drops keys whose
     * index is not literally on a form of that IP, and trims samples older than two hours.
     */
    private void deleteOverdueDeviceData(List<DeviceObj> deviceList) {
        // key: DeviceIp->InterfaceIndex
        // 获取内存中现有设备数据
        Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap = DevIfData4IfFlow.getInstance()
                .getAllDevIfDataMap();

        // 如果设备为空，删除所有
        if (deviceList == null || deviceList.isEmpty()) {
            // Same full clear that monitor() does for an empty list.
            synchronized (allDevIfDataMap) {
                allDevIfDataMap.clear();
            }
            return;
        }

        // 从deviceList中获取所有的ip
        List<String> deviceIpList = new ArrayList<>();
        deviceList.forEach(temp -> deviceIpList.add(temp.getDeviceIp()));

        // 获取所有的设备和接口
        Map<String, List<Integer>> deviceInterface = getDeviceInterface();

        // 清理内存中多余的数据
        synchronized (allDevIfDataMap) {
            // The whole scan holds the map lock, so device threads cannot add entries while the
            // iterator is open.
            Iterator<Map.Entry<IfMemoryDataKey, List<DevTrafficObj>>> iterator = allDevIfDataMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<IfMemoryDataKey, List<DevTrafficObj>> entry = iterator.next();
                String deviceIp = entry.getKey().getDeviceIp();

                // 如果ip不存在，删除
                if (!deviceIpList.contains(deviceIp)) {
                    iterator.remove();
                    continue;
                }

                // 判断接口是否存在，不存在清除
                if (!deviceInterface.get(deviceIp).contains(entry.getKey().getIfIndex())) {
                    iterator.remove();
                }

                // 判断内存中数据是否超过两个小时，若是则清除
                // 最近两个小时的时间戳
                long twoHourBeforTime = System.currentTimeMillis() / 1000 - 2 * 60 * 60;
                Iterator<DevTrafficObj> iter = entry.getValue().iterator();
                while (iter.hasNext()) {
                    if (iter.next().getMonitorTime() / 1000 < twoHourBeforTime) {
                        iter.remove();
                    }
                }

            }
        }
    }

    private void deleteLastDeviceTrafficMap(List<DeviceObj> deviceList) {
        // Removing through the key-set iterator deletes from the ConcurrentHashMap itself. The
        // iterator is weakly consistent, so device threads can put entries during the scan without
        // an exception.
        Set<String> ipSet = deviceTrafficMap.keySet();
        Iterator<String> ipIterator = ipSet.iterator();
        while (ipIterator.hasNext()) {
            String ip = ipIterator.next();
            boolean isExist = false;
            // An IP is kept if any wanted device has it, whatever its interfaces are.
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getDeviceIp().equals(ip)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                ipIterator.remove();
            }
        }
    }

    /**
     * Appends samples to the shared store under an IP and interface-index key, but only for pairs
     * that appear literally on a configured form. For a form with index -1, only the device total
     * (index -1) is stored, not the expanded interfaces.
     */
    private static void processDevData4If(List<DevTrafficObj> trafficList) {
        Map<String, List<Integer>> deviceInterface = getDeviceInterface();

        Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap = DevIfData4IfFlow.getInstance()
                .getAllDevIfDataMap();
        for (DevTrafficObj item : trafficList) {
            if (deviceInterface.get(item.getDeviceIp()) == null) {
                continue;
            }
            if (deviceInterface.get(item.getDeviceIp()).contains(item.getIfIndex())) {
                IfMemoryDataKey ifMemoryDataKey = new IfMemoryDataKey();
                ifMemoryDataKey.setDeviceIp(item.getDeviceIp());
                ifMemoryDataKey.setIfIndex(item.getIfIndex());

                // Lookup and insert happen under one lock, so two threads cannot both create a
                // list for the same key. Grouping depends on the equals and hashCode of
                // IfMemoryDataKey.
                synchronized (allDevIfDataMap) {
                    if (allDevIfDataMap.containsKey(ifMemoryDataKey)) {
                        allDevIfDataMap.get(ifMemoryDataKey).add(item);
                    } else {
                        List<DevTrafficObj> temp = new ArrayList<>();
                        temp.add(item);
                        allDevIfDataMap.put(ifMemoryDataKey, temp);
                    }
                }
            }
        }
    }

    /**
     * Maps each IP to the raw interface indexes of its forms, with duplicates and -1 included and
     * no device-service lookup.
     */
    private static Map<String, List<Integer>> getDeviceInterface() {
        // 获取所有的设备和接口
        Map<String, List<Integer>> deviceInterface = new HashMap<>();
        IHomePageService iHomePageService = getIHomePageService();

        // 所有IP地址
        List<HomePageEntityForm> formList = iHomePageService.getHomePageEntityByFlowType(1);
        List<HomePageEntityForm> formList1 = iHomePageService.getHomePageEntityByFlowType(7);
        formList.removeAll(formList1);
        formList.addAll(formList1);

        for (HomePageEntityForm form : formList) {
            if (deviceInterface.containsKey(form.getDeviceIp())) {
                deviceInterface.get(form.getDeviceIp()).add(form.getIfIndex());
            } else {
                List<Integer> interfaceList = new ArrayList<>();
                interfaceList.add(form.getIfIndex());
                deviceInterface.put(form.getDeviceIp(), interfaceList);
            }
        }

        return deviceInterface;
    }

    /**
     * 1 snmp get，查询设备流量信息 2 分析返回结果 3 重复1，2当前需要监控流量的设备接口信息，并返回全部设备接口流量信息
     * 
     * @param deviceObj
     */
    private static List<DevTrafficObj> monitorDevOriginalTraff(DeviceObj deviceObj) {
        // Reads cumulative counters for each wanted interface. Device type 8 uses the ifTable
        // counter set; every other type uses the ifXTable set with three packet counters per
        // direction. The device is looked up by IP on every poll.
        ServiceContext context = ServiceContext.getInstance();
        IAticDeviceService aticDeviceService = context.getService("aticDeviceService",
                IAticDeviceService.class);
        AticDevice device = aticDeviceService.getDeviceByIp(deviceObj.getDeviceIp());
        List<DevTrafficObj> list = new ArrayList<>();
        if (8 == device.getDeviceType()) {
            for (Integer indexInteger : deviceObj.getIfIndex()) {
                String index = String.valueOf(indexInteger);
                List<String> oidList = new ArrayList<>();
                // The OID order is the value order the parser reads: in octets, out octets, two
                // in-packet counters, two out-packet counters, status, then description.
                oidList.add("1.3.6.1.2.1.2.2.1.10." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.16." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.11." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.12." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.17." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.18." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.8." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.2." + index);
                List<String> valueList = new ArrayList<>();
                // Up to monitorInterfaceTime attempts, and the first non-empty answer ends the
                // loop. An exception leaves the earlier value in place, which is empty until some
                // attempt succeeds.
                for (int i = 0; i < monitorInterfaceTime; i++) {
                    try {
                        valueList = aticDeviceService.snmpGet(oidList, device.getMoId());
                    } catch (Exception e) {
                        logger.error("getSnmpAPI error, deviceIp: " + deviceObj.getDeviceIp() + ". " + e.getMessage());
                    }
                    if (null == valueList || valueList.isEmpty()) {
                        continue;
                    } else {
                        break;
                    }
                }
                // An interface that gives no answer after all attempts is left out of this sample.
                if (null == valueList || valueList.isEmpty()) {
                    continue;
                }
                list.addAll(processNFAInterfaceFlowList(valueList, deviceObj, indexInteger));
            }
        } else {
            for (Integer indexInteger : deviceObj.getIfIndex()) {
                String index = String.valueOf(indexInteger);
                List<String> oidList = new ArrayList<>();
                // Ten values: in octets, out octets, three in-packet counters, three out-packet
                // counters, status, then description. This is the order
                // processDdosInterfaceFlowList parses them in.
                oidList.add("1.3.6.1.2.1.31.1.1.1.6." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.10." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.7." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.8." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.9." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.11." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.12." + index);
                oidList.add("1.3.6.1.2.1.31.1.1.1.13." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.8." + index);
                oidList.add("1.3.6.1.2.1.2.2.1.2." + index);
                List<String> valueList = new ArrayList<>();
                for (int i = 0; i < monitorInterfaceTime; i++) {
                    try {
                        valueList = aticDeviceService.snmpGet(oidList, device.getMoId());
                    } catch (Exception e) {
                        logger.error("getSnmpAPI error, deviceIp: " + deviceObj.getDeviceIp() + ". " + e.getMessage());
                    }
                    if (null == valueList || valueList.isEmpty()) {
                        continue;
                    } else {
                        break;
                    }
                }
                if (null == valueList || valueList.isEmpty()) {
                    continue;
                }
                list.addAll(processDdosInterfaceFlowList(valueList, deviceObj, indexInteger));
            }
        }

        // 如果接口都没查到结果，需要对接口填0
        if (list.isEmpty()) {
            // Reached only when no interface produced a sample. Zero samples go straight to the
            // shared store, and the empty list returned makes monitorIfTraff skip the rate step
            // and keep the older baseline.
            logger.info("interface list is null,need add 0 data to memory,deviceIp:" + deviceObj.getDeviceIp());
            processSnmpNoConnection(deviceObj);
        }
        return list;
    }

    /**
     * Turns one interface's values into a raw sample. Octets times 8, divided by 1024 with
     * truncation, gives kilobits, so 1,280,000 octets becomes 10,000. Packet counters are summed
     * per direction. All values are still cumulative, and rates come later from monitorIfTraff.
     */
    private static List<DevTrafficObj> processNFAInterfaceFlowList(List<String> valueList, DeviceObj deviceObj,
            Integer indexInteger) {
        List<DevTrafficObj> list = new ArrayList<>();
        try {
            // inKbps
            long inKbps = Long.parseLong(valueList.get(0)) * 8 / 1024;
            // outKbps
            long outKbps = Long.parseLong(valueList.get(1)) * 8 / 1024;
            // inPps
            long inPpsnu = Long.parseLong(valueList.get(2));
            long inPpsu = Long.parseLong(valueList.get(3));

            long inPps = inPpsnu + inPpsu;
            // outPps
            long outPpsnu = Long.parseLong(valueList.get(4));
            long outPpsu = Long.parseLong(valueList.get(5));

            long outPps = outPpsnu + outPpsu;
            // ifStatus
            int ifState = Integer.parseInt(valueList.get(6));
            // ifName
            String ifName = valueList.get(7);
            long logTime = System.currentTimeMillis();
            logger.info("Device Ip is : " + deviceObj.getDeviceIp() + ". Time is: " + logTime
                    + ". Interface index is: " + indexInteger + "; Total inPPS number is: " + inPps + "; Total inKbps is: "
                    + inKbps + "; Total outPPS number is: " + outPps + "; Total outKbps is: " + outKbps + ". ");
            DevTrafficObj trafficObj = new DevTrafficObj();
            trafficObj.setDeviceIp(deviceObj.getDeviceIp());
            trafficObj.setMonitorTime(logTime);
            trafficObj.setIfIndex(indexInteger);
            trafficObj.setIfName(ifName);
            trafficObj.setIfStatus(ifState);
            trafficObj.setInKbps(inKbps);
            trafficObj.setInPps(inPps);
            trafficObj.setOutKbps(outKbps);
            trafficObj.setOutPps(outPps);
            list.add(trafficObj);
        } catch (RuntimeException e) {
            logger.error(
                    "deviceIp:" + deviceObj.getDeviceIp() + ",index:" + indexInteger + ". unknow error:" + e.getMessage());
        }
        return list;
    }

    /**
     * Same conversion as processNFAInterfaceFlowList, but with three packet counters per direction
     * and with status and name at indexes 8 and 9.
     */
    private static List<DevTrafficObj> processDdosInterfaceFlowList(List<String> valueList, DeviceObj deviceObj,
            Integer indexInteger) {
        List<DevTrafficObj> list = new ArrayList<>();
        try {
            // inKbps
            long inKbps = Long.parseLong(valueList.get(0)) * 8 / 1024;
            // outKbps
            long outKbps = Long.parseLong(valueList.get(1)) * 8 / 1024;
            // inPps
            long inPpsnu = Long.parseLong(valueList.get(2));
            long inPpsu = Long.parseLong(valueList.get(3));
            long inPpsb = Long.parseLong(valueList.get(4));

            long inPps = inPpsnu + inPpsu + inPpsb;
            // outPps
            long outPpsnu = Long.parseLong(valueList.get(5));
            long outPpsu = Long.parseLong(valueList.get(6));
            long outPpsb = Long.parseLong(valueList.get(7));

            long outPps = outPpsnu + outPpsu + outPpsb;
            // ifStatus
            int ifState = Integer.parseInt(valueList.get(8));
            // ifName
            String ifName = valueList.get(9);
            long logTime = System.currentTimeMillis();
            logger.info("Device Ip is : " + deviceObj.getDeviceIp() + ". Time is: " + logTime
                    + ". Interface index is: " + indexInteger + "; Total inPPS number is: " + inPps + "; Total inKbps is: "
                    + inKbps + "; Total outPPS number is: " + outPps + "; Total outKbps is: " + outKbps + ". ");
            DevTrafficObj trafficObj = new DevTrafficObj();
            trafficObj.setDeviceIp(deviceObj.getDeviceIp());
            trafficObj.setMonitorTime(logTime);
            trafficObj.setIfIndex(indexInteger);
            trafficObj.setIfName(ifName);
            trafficObj.setIfStatus(ifState);
            trafficObj.setInKbps(inKbps);
            trafficObj.setInPps(inPps);
            trafficObj.setOutKbps(outKbps);
            trafficObj.setOutPps(outPps);
            list.add(trafficObj);
        } catch (RuntimeException e) {
            logger.error(
                    "deviceIp:" + deviceObj.getDeviceIp() + ",index:" + indexInteger + ". unknow error:" + e.getMessage());
        }
        return list;
    }

    /**
     * Writes zero samples with one shared time for the device total (index -1) and for each wanted
     * interface, so the store holds zeros instead of nothing. processDevData4If still drops any
     * index that is not on a form.
     */
    private static void processSnmpNoConnection(DeviceObj deviceObj) {
        List<DevTrafficObj> result = new ArrayList<>();
        long monitorTime = System.currentTimeMillis();

        // 先存设备总流量结果（接口索引为-1）
        DevTrafficObj totalTrafficObj = new DevTrafficObj();
        totalTrafficObj.setMonitorTime(monitorTime);
        totalTrafficObj.setIfIndex(-1);
        totalTrafficObj.setDeviceIp(deviceObj.getDeviceIp());
        totalTrafficObj.setInKbps(0L);
        totalTrafficObj.setInPps(0L);
        totalTrafficObj.setOutKbps(0L);
        totalTrafficObj.setOutPps(0L);
        result.add(totalTrafficObj);

        for (Integer indexValue : deviceObj.getIfIndex()) {
            DevTrafficObj ifTrafficObj = new DevTrafficObj();
            ifTrafficObj.setMonitorTime(monitorTime);
            ifTrafficObj.setDeviceIp(deviceObj.getDeviceIp());
            ifTrafficObj.setIfIndex(indexValue);
            ifTrafficObj.setInKbps(0L);
            ifTrafficObj.setInPps(0L);
            ifTrafficObj.setOutKbps(0L);
            ifTrafficObj.setOutPps(0L);
            result.add(ifTrafficObj);
        }
        processDevData4If(result);
    }

    /**
     *
     * 将device设备的接口的流量信息与当前该设备的接口流量信息相比较，算出设备当前速率
     *
     * @param device
     * @return 各接口及设备总速率，数据不足或异常时返回null
     */
    private static List<DevTrafficObj> monitorIfTraff(DeviceObj device) {
        // 接口流量
        long inKbps;
        // 接口流量
        long outKbps;
        // 接口包量
        long inPps;
        // 接口包量
        long outPps;
        // A null device gives null, which the polling thread treats as no result.
        if (null == device) {
            return null;
        }
        // 查询当前设备接口流量信息
        List<DevTrafficObj> nowData = monitorDevOriginalTraff(device);
        // An empty poll returns before the map update, so the older raw sample stays as the
        // baseline.
        if (nowData.isEmpty()) {
            return null;
        }
        // 获取上一次查询的设备接口流量信息、第一次没有数据为空
        List<DevTrafficObj> previousData = deviceTrafficMap.get(device.getDeviceIp());
        // 存储当前查询结果
        deviceTrafficMap.put(device.getDeviceIp(), nowData);

        // 第一次查询只保存结果
        if (null == previousData || nowData.size() != previousData.size()) {
            // The new sample is already stored, so after a first poll or a change in the number of
            // interfaces, the next pass has a matching baseline.
            return null;
        }
        List<DevTrafficObj> result = new ArrayList<>();

        // 设备总流量结果（接口索引为-1）
        DevTrafficObj totalTrafficObj = new DevTrafficObj();
        // The total row takes the first interface's time. Its counters are built up by the sum at
        // the end of each loop step.
        totalTrafficObj.setMonitorTime(nowData.get(0).getMonitorTime());
        totalTrafficObj.setTrafficType(0);
        totalTrafficObj.setIfName("All");
        totalTrafficObj.setIfIndex(-1);
        totalTrafficObj.setDeviceIp(device.getDeviceIp());
        result.add(totalTrafficObj);
        for (int i = 0; i < nowData.size(); i++) {
            DevTrafficObj nowObj = nowData.get(i);
            DevTrafficObj ifTrafficObj = new DevTrafficObj();
            ifTrafficObj.setDeviceIp(nowObj.getDeviceIp());
            ifTrafficObj.setMonitorTime(nowObj.getMonitorTime());
            ifTrafficObj.setTrafficType(1);
            ifTrafficObj.setIfName(nowObj.getIfName());
            ifTrafficObj.setIfIndex(nowObj.getIfIndex());
            ifTrafficObj.setIfStatus(nowObj.getIfStatus());

            DevTrafficObj preObj = null;
            for (DevTrafficObj temObj : previousData) {
                // Matched by interface index rather than list position. An index missing from the
                // previous sample aborts the whole result.
                if (nowObj.getIfIndex().equals(temObj.getIfIndex())) {
                    preObj = temObj;
                    break;
                }
            }

            if (preObj == null) {
                return null;
            }

            // 本次与上次的流量结果对比来算实时速率
            double intTime = (nowObj.getMonitorTime() - preObj.getMonitorTime()) / 1000.0;
            // A zero or negative interval discards the whole device result for this pass.
            if (intTime <= 0) {
                logger.info("nowData.get(i).getMonitorTime() - previousData.get(i).getMonitorTime() less than 0.");
                return null;
            }
            inKbps = (long) ((nowObj.getInKbps() - preObj.getInKbps()) / intTime);
            inPps = (long) ((nowObj.getInPps() - preObj.getInPps()) / intTime);
            outKbps = (long) ((nowObj.getOutKbps() - preObj.getOutKbps()) / intTime);
            outPps = (long) ((nowObj.getOutPps() - preObj.getOutPps()) / intTime);

            // A negative delta, as when a counter wraps or restarts, discards the whole pass. The
            // new sample is already the baseline for the next pass.
            if (inKbps < 0) {
                logger.info("InKbps less than 0.");
                return null;
            }
            if (inPps < 0) {
                logger.info("InPps less than 0.");
                return null;
            }
            if (outKbps < 0) {
                logger.info("OutKbps less than 0.");
                return null;
            }
            if (outPps < 0) {
                logger.info("OutPps less than 0.");
                return null;
            }
            logger.info("Device Ip: " + device.getDeviceIp() + "; Time: " + nowObj.getMonitorTime() + "; Interface index: "
                    + nowObj.getIfIndex() + "; InPPS: " + inPps + "; InKbps: " + inKbps + "; OutPPS: " + outPps
                    + "; OutKbps: " + outKbps);
            ifTrafficObj.setInKbps(inKbps);
            ifTrafficObj.setInPps(inPps);
            ifTrafficObj.setOutKbps(outKbps);
            ifTrafficObj.setOutPps(outPps);
            result.add(ifTrafficObj);

            // 端口总流量
            if (!nowObj.getIfName().toLowerCase(Locale.getDefault()).contains("trunk")
                    && !nowObj.getIfName().toLowerCase(Locale.getDefault()).contains(".")) {
                // Only interfaces whose name, lower-cased with the default locale, contains
                // neither "trunk" nor "." add to the total.
                totalTrafficObj.setInKbps(inKbps + totalTrafficObj.getInKbps());
                totalTrafficObj.setInPps(inPps + totalTrafficObj.getInPps());
                totalTrafficObj.setOutKbps(outKbps + totalTrafficObj.getOutKbps());
                totalTrafficObj.setOutPps(outPps + totalTrafficObj.getOutPps());
            }
        }
        // Element 0 is always the device total, and the rest follow the order of nowData.
        return result;
    }

    public static List<DeviceObj> getMainThDeviceList() {
        // Returns a copy, so callers can iterate over it while monitor() swaps in a new list.
        return new ArrayList<>(mainThDeviceList);
    }

    public static void setMainThDeviceList(List<DeviceObj> mainThDeviceList) {
        // Stores the caller's list by reference. monitor() passes the same list object to both
        // setters.
        MonitorDevTraffic.mainThDeviceList = mainThDeviceList;
    }

    public static List<DeviceObj> getSonThDeviceList() {
        return new ArrayList<>(sonThDeviceList);
    }

    public static void setSonThDeviceList(List<DeviceObj> sonThDeviceList) {
        MonitorDevTraffic.sonThDeviceList = sonThDeviceList;
    }
}
