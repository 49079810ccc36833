/*
 * Polls CPU and memory usage for each device that needs monitoring and saves the readings through
 * ICpuMemUsageService. monitor first compares each device's recorded spu slot with its current
 * one, and resets that device's known CPU indexes and error counts when the slot has changed. It
 * then reads usage over SNMP through getDevCpuMemUsage, which picks a parser by device model and
 * type. Zero CPU readings and known indexes missing from a reply raise per-index error counts, and
 * a device's readings are saved only when there were no such problems or some count has reached
 * MAX_ERROR_TIMES. The static maps keep their contents across calls and instances, so each monitor
 * call carries on from the previous turn's state.
 */
package com.huawei.atic.init.thread.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.DevCpuDescrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * Monitor the cpu and memory usage of all the intelligence network security
 * devices.
 */
public class MonitorCpuMemUsage {
    /**
     * ICpuMemUsageService.
     */
    private ICpuMemUsageService iCpuMemUsageService;

    /**
     * total error times.
     */
    private static final int MAX_ERROR_TIMES = 3;

    /**
     * cpu index on device error time.
     */
    private static Map<Long, Map<Integer, Integer>> deviceIdCpuIndex2ErrorTimes = new HashMap<Long, Map<Integer, Integer>>();

    /**
     * cpu index on device.
     */
    private static Map<Long, List<Integer>> deviceId2CpuIndex = new HashMap<Long, List<Integer>>();
    /**
     * whether the params of the device were reinitialized in the current turn.
     */
    private static Map<Long, Boolean> syncDevice = new HashMap<Long, Boolean>();

    /**
     * spu slot of device.
     */
    private static Map<Long, String> deviceSlot = new HashMap<Long, String>();

    /**
     * Define Log.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Monitor the cpu and memory usage of the devices for one turn.
     */
    public void monitor() {
        // A null device list makes the whole turn a no-op; an empty list just runs both loops zero
        // times.
        List<AticDevice> deviceList = getAticDeviceList();

        // sync all cpu index on the devices.
        if (null != deviceList) {
            // The first pass only updates per-device state, so every device's sync flag is settled
            // before any reading is taken in the second pass.
            for (AticDevice aticDevice : deviceList) {
                // A device seen for the first time has no recorded slot, so it always takes the
                // reinitialise branch below.
                String slot = deviceSlot.get(aticDevice.getMoId());
                // Same slot as last turn means the known indexes and error counts stay valid, and
                // the device is marked as not resynced this turn.
                if (null != slot && aticDevice.getSpuSlot().equals(slot)) {
                    syncDevice.put(aticDevice.getMoId(), false);
                    continue;
                } else {
                    logger.info("~~~~~~~~~~~~~~~~~~init params.");

                    // Marking the device as resynced relaxes the existence check further down: on
                    // this turn any reading at all counts as a match for a known index.
                    syncDevice.put(aticDevice.getMoId(), true);
                    deviceSlot.put(aticDevice.getMoId(), aticDevice.getSpuSlot());
                    // Replacing both maps drops all error counts and known CPU indexes collected
                    // under the old slot, so counting restarts from zero.
                    deviceIdCpuIndex2ErrorTimes.put(aticDevice.getMoId(), new HashMap<Integer, Integer>());
                    deviceId2CpuIndex.put(aticDevice.getMoId(), new ArrayList<Integer>());
                }
            }

            for (AticDevice aticDevice : deviceList) {
                // Each device has its own try block, so an SNMP or parse failure on one device is
                // logged and the loop moves on to the next device.
                try {
                    // get cpu mem on remote.
                    List<CpuMemUsage> cpuMemList = getDevCpuMemUsage(aticDevice);
                    // This list is stored in deviceId2CpuIndex and is changed in place, so indexes
                    // added here stay known in later turns until the slot changes.
                    List<Integer> list = deviceId2CpuIndex.get(aticDevice.getMoId());
                    if (null != cpuMemList) {
                        for (CpuMemUsage cpuMemUsage : cpuMemList) {
                            // Only new indexes are added; an index already present is not
                            // duplicated, so the list records every index ever reported since the
                            // last reset.
                            if (!list.contains(cpuMemUsage.getCpuIndex())) {
                                logger.info("~~~~~~~list don't contains this cpu.");

                                list.add(cpuMemUsage.getCpuIndex());
                            }
                        }
                    }

                    // isAnalyzeExist is set when some reading has zero CPU usage, and isAllExist
                    // is cleared when a known index has no reading in this turn's reply.
                    boolean isAnalyzeExist = false;
                    boolean isAllExist = true;
                    // Every known index is checked, including ones from earlier turns, which is
                    // how a CPU that stops reporting is detected.
                    for (Integer cpuIndex : list) {
                        boolean exist = false;
                        // The label lets the inner loop stop at the first reading that counts as a
                        // match for this index.
                        trailIn2: if (null != cpuMemList) {
                            for (CpuMemUsage cpuMemUsage : cpuMemList) {
                                // The zero test runs on every reading the inner loop visits before
                                // it breaks, and a zero reading for this index adds one to that
                                // index's error count.
                                if (cpuMemUsage.getCpuUsage() == 0 && cpuIndex.equals(cpuMemUsage.getCpuIndex())) {
                                    isAnalyzeExist = true;
                                    // The count map is looked up by the reading's device id; the
                                    // parsers set that to the device's moId, so this is the same
                                    // map the first pass created.
                                    Map<Integer, Integer> map = deviceIdCpuIndex2ErrorTimes.get(cpuMemUsage.getDeviceId());
                                    logger.info("~~~~~~~~~existsZero deviceIdCpuIndex2ErrorTimes : " + map);
                                    Integer value = map.get(cpuMemUsage.getCpuIndex());
                                    if (null == value) {
                                        value = 0;
                                    }
                                    Integer before = value;
                                    value++;
                                    logger.warn("device id : " + aticDevice.getMoId() + " ,error Msg : " + cpuMemList);
                                    map.put(cpuMemUsage.getCpuIndex(), value);
                                }
                                // On a resync turn the first reading ends the scan for every known
                                // index, so no index can be counted as missing on that turn.
                                if (syncDevice.get(aticDevice.getMoId())) {
                                    exist = true;
                                    break trailIn2;
                                } else if (cpuMemUsage.getCpuIndex() == cpuIndex) {
                                    exist = true;
                                    break trailIn2;
                                }
                            }
                        }
                        // A known index with no reading, or any known index when the reply was
                        // null, adds one to that index's error count for this device.
                        if (!exist) {
                            isAllExist = false;
                            Map<Integer, Integer> map = deviceIdCpuIndex2ErrorTimes.get(aticDevice.getMoId());
                            Integer value = map.get(cpuIndex);
                            if (null == value) {
                                value = 0;
                            }
                            Integer before = value;
                            value++;
                            logger.warn("device id : " + aticDevice.getMoId() + " ,error Msg : " + cpuMemList);
                            map.put(cpuIndex, value);
                            // map is the same object already stored under this moId, so this put
                            // leaves the map's contents unchanged.
                            deviceIdCpuIndex2ErrorTimes.put(aticDevice.getMoId(), map);
                        }
                    }
                    // when some cpu usage value is 0, or some cpu does not exist in the list,
                    // skip saving until an error count reaches the maximum.
                    if (isAnalyzeExist || !isAllExist) {
                        // bln turns true once a count reaching MAX_ERROR_TIMES is found, which
                        // allows this turn's readings to be saved despite the problems.
                        boolean bln = false;
                        // The scan covers the counts of every device, not just the current one, so
                        // a count that has reached the limit on any device lets this device's save
                        // go ahead.
                        for (Map.Entry<Long, Map<Integer, Integer>> entry : deviceIdCpuIndex2ErrorTimes.entrySet()) {
                            Map<Integer, Integer> map = entry.getValue();
                            for (Map.Entry<Integer, Integer> entry2 : map.entrySet()) {
                                Integer value = entry2.getValue();
                                logger.info("~~~~~~~~~~~errorTimes : " + value);
                                if (null == value) {
                                    value = 0;
                                }
                                // Example: a CPU that reads 0 for three turns in a row has counts
                                // 1 and 2 in the first two turns, so those turns are skipped; in
                                // the third turn the count is 3 and the readings are saved.
                                if (value < MAX_ERROR_TIMES) {
                                    logger.warn("some cpu usage is 0. deviceId : " + entry.getKey() + "cpu index is " + entry2.getKey() + " error time is " + value);
                                } else {
                                    // Only the first count found at the limit is reset to zero,
                                    // then both loops stop.
                                    value = 0;
                                    map.put(entry2.getKey(), value);
                                    deviceIdCpuIndex2ErrorTimes.put(entry.getKey(), map);
                                    bln = true;
                                    break;
                                }
                            }
                            if (bln) {
                                break;
                            }
                        }
                        // With problems and no count at the limit, this device's readings are not
                        // saved this turn and its counts carry over to the next turn.
                        if (!bln) {
                            continue;
                        }
                    }

                    // clear the error times map for next monitor turn.
                    Map<Integer, Integer> map = deviceIdCpuIndex2ErrorTimes.get(aticDevice.getMoId());
                    // After a save, all of this device's error counts start again from zero, so
                    // errors must now repeat MAX_ERROR_TIMES turns in a row to force another save.
                    map.clear();
                    deviceIdCpuIndex2ErrorTimes.put(aticDevice.getMoId(), map);

                    // The service is looked up on the first save and then cached in the field for
                    // later turns.
                    if (null == iCpuMemUsageService) {
                        iCpuMemUsageService = ServiceContext.getInstance().getService("iCpuMemUsageService", ICpuMemUsageService.class);
                    }
                    iCpuMemUsageService.saveCpuMemUsage(cpuMemList);
                } catch (Exception e) {
                    // Only the exception message is logged; the device's counts and known indexes
                    // keep whatever changes were made before the failure.
                    logger.error("When monitor decvice(" + aticDevice.getIpAddress() + ") cpu and memory,some errors happened!" + e.getMessage());
                }
            }
        }
    }

    /**
     * Query all the intelligence network security devices that need monitoring.
     *
     * @return all the intelligence network security devices
     */
    private List<AticDevice> getAticDeviceList() {
        ServiceContext context = ServiceContext.getInstance();
        IAticDeviceService aticDeviceService = context.getService("aticDeviceService", IAticDeviceService.class);
        // The monitored set is whatever the device service returns on each call, so devices can
        // join or leave between turns.
        return aticDeviceService.getNeedMonitorDevice();
    }

    /**
     * Query the AticDeviceRouter of the specified moId.
     *
     * @param moId Device id
     * @return AticDeviceRouter
     */
    private AticDeviceRouter getRouteDeviceOid(final Long moId) {
        ServiceContext context = ServiceContext.getInstance();
        IAticDeviceRouterService aticDeviceRouteService = context.getService("aticDeviceRouterService", IAticDeviceRouterService.class);
        // An empty AticDeviceRouter is returned when the router service cannot be found; a null
        // from findByMoId is passed back unchanged.
        AticDeviceRouter aticDeviceRouter = new AticDeviceRouter();
        if (null != aticDeviceRouteService) {
            aticDeviceRouter = aticDeviceRouteService.findByMoId(moId);
        }
        return aticDeviceRouter;
    }

    /**
     * Get the cpu infomation and memory data of intelligence network security
     * appliance.
     *
     * @param aticDevice AticDevice
     * @return list of CpuMemUsage
     */
    private List<CpuMemUsage> getDevCpuMemUsage(final AticDevice aticDevice) {
        ServiceContext context = ServiceContext.getInstance();
        IAticDeviceService aticDeviceService = context.getService("aticDeviceService", IAticDeviceService.class);
        List<CpuMemUsage> resultList;
        // The reading path is chosen from the lower-cased model name first and the device type
        // second; the model-name branch wins even for type 6.
        if (aticDevice.getDeviceModel().toLowerCase(Locale.getDefault()).contains("antiddos1")) {
            // get mib info from private mib
            String[] usageOid = { ".1.3.6.1.4.1.2011.5.25.31.1.1.1.1.5", ".1.3.6.1.4.1.2011.5.25.31.1.1.1.1.7" };
            List<TableEvent> usageList = aticDeviceService.snmpGetTableOrigial(usageOid, aticDevice.getMoId());
            // A null or empty table makes the whole device report null, which the caller treats as
            // every known index missing.
            if (null == usageList || usageList.isEmpty()) {
                return null;
            }

            // Type 1 devices whose model matches one of the two longer names use the per-spu
            // parser; other type 1 models matching the third name use the slot-based parser, and
            // anything else in this branch keeps only one reading.
            if (aticDevice.getDeviceType() == 1
                    && (aticDevice.getDeviceModel().toLowerCase(Locale.getDefault()).contains("antiddos1880") ||
                            aticDevice.getDeviceModel().toLowerCase(Locale.getDefault()).contains("antiddos1825"))) {
                // if the device is AntiDos 1800 model
                resultList = parseCpuMemMib4AntiDDos1800(usageList, aticDevice);
            } else if (aticDevice.getDeviceType() == 1 && aticDevice.getDeviceModel().toLowerCase().contains("AntiDDoS12".toLowerCase())) {
                // if the device is AntiDos 12000 model
                resultList = parseCpuMemMib4AntiDDos12000(usageList, aticDevice);
            } else {
                // the other models
                resultList = parseCpuMemMib4AntiDDOs1000(usageList, aticDevice);
            }
        } else if (aticDevice.getDeviceType() == 6) {
            // Type 6 devices are read from OIDs stored per device in the router records, not from
            // a fixed table.
            resultList = parseCpuMemMib4Router(aticDevice);
        } else {
            // get cpu info and memory info from public mib
            String[] usageOid = { ".1.3.6.1.4.1.2011.6.3.4.1.3", ".1.3.6.1.4.1.2011.6.3.5.1.1.2", ".1.3.6.1.4.1.2011.6.3.5.1.1.3" };
            // This path requests three columns, CPU usage plus two memory values; the 8000 parser
            // turns those into a percentage and returns null for an empty table.
            List<TableEvent> usageList = aticDeviceService.snmpGetTableOrigial(usageOid, aticDevice.getMoId());

            // parse mibs
            resultList = parseCpuMemMib4AntiDDos8000(usageList, aticDevice);
        }
        return resultList;
    }

    /**
     * Parse cpu memory mibs for router.
     *
     * @param aticDevice aticDevice
     * @return List<CpuMemUsage>
     */
    private List<CpuMemUsage> parseCpuMemMib4Router(final AticDevice aticDevice) {
        ServiceContext context = ServiceContext.getInstance();
        IAticDeviceService aticDeviceService = context.getService("aticDeviceService", IAticDeviceService.class);
        List<CpuMemUsage> resultList = new ArrayList<CpuMemUsage>();

        // Null is returned both when there is no router record and when both OIDs are empty; a
        // single empty OID is still queried.
        AticDeviceRouter aticRouter = getRouteDeviceOid(aticDevice.getMoId());
        if (null == aticRouter) {
            return null;
        }
        String cpuOid = aticRouter.getCpuOid();
        String memeryOid = aticRouter.getMemeryOid();
        if (cpuOid.isEmpty() && memeryOid.isEmpty()) {
            return null;
        }

        // The router path reports one summary reading under CPU index 0.
        CpuMemUsage usage = new CpuMemUsage();
        usage.setMonitorTime(System.currentTimeMillis());
        usage.setDeviceId(aticDevice.getMoId());
        usage.setCpuIndex(0);

        List<String> routeOids = new ArrayList<String>();
        routeOids.add(cpuOid);
        routeOids.add(memeryOid);
        // The CPU value is read from element 0 and the memory value from element 1, matching the
        // order the OIDs were added.
        List<String> usageResult = aticDeviceService.snmpGet(routeOids, aticDevice.getMoId());
        if (null == usageResult || usageResult.isEmpty()) {
            return null;
        }
        try {
            // A value that does not parse as an integer becomes 0 usage, which monitor then counts
            // as an error for index 0.
            usage.setCpuUsage(Integer.parseInt(usageResult.get(0)));
        } catch (Exception e) {
            usage.setCpuUsage(0);
        }

        try {
            // A reply with only one element throws here, and that is caught as well, so memory is
            // reported as 0.
            usage.setMemUsage(Integer.parseInt(usageResult.get(1)));
        } catch (Exception e) {
            usage.setMemUsage(0);
        }

        resultList.add(usage);
        return resultList;
    }

    /**
     * Parse cpu memory mibs for antiddos 1000 models.
     *
     * @param usageList  List<TableEvent>
     * @param aticDevice AticDevice
     * @return List<CpuMemUsage>
     */
    private List<CpuMemUsage> parseCpuMemMib4AntiDDOs1000(final List<TableEvent> usageList, final AticDevice aticDevice) {
        // Only the first row with positive CPU usage is kept, and it is reported under index 0;
        // its table index is only logged.
        List<CpuMemUsage> resultList = new ArrayList<CpuMemUsage>();
        for (TableEvent item : usageList) {
            VariableBinding[] vb = item.getColumns();
            int cpuUsage = vb[0].getVariable().toInt();
            int memoryUsage = vb[1].getVariable().toInt();

            // Rows with zero or negative CPU usage are skipped, so the result is empty when no row
            // is positive.
            if (cpuUsage <= 0) {
                continue;
            }
            int[] indexArr = item.getIndex().toIntArray();
            int cpuIndex = indexArr[0];
            logger.debug("getDevCpuMemUsage deviceId is " + aticDevice.getMoId() + ",cpuIndex is " + cpuIndex);

            CpuMemUsage usageObj = new CpuMemUsage();
            usageObj.setMonitorTime(System.currentTimeMillis());
            usageObj.setDeviceId(aticDevice.getMoId());
            usageObj.setCpuIndex(0);
            usageObj.setCpuUsage(cpuUsage);
            usageObj.setMemUsage(memoryUsage);
            resultList.add(usageObj);
            break;
        }
        return resultList;
    }

    /**
     * Parse cpu memory mibs for antiddos 1800 models.
     *
     * @param usageList  List<TableEvent>
     * @param aticDevice AticDevice
     * @return List<CpuMemUsage>
     */
    private List<CpuMemUsage> parseCpuMemMib4AntiDDos1800(final List<TableEvent> usageList, final AticDevice aticDevice) {
        // Result element 0 is a device summary under index 0; the per-spu readings follow it.
        List<CpuMemUsage> resultList = new ArrayList<CpuMemUsage>();
        CpuMemUsage devUsage = new CpuMemUsage();
        long systemTime = System.currentTimeMillis();
        devUsage.setMonitorTime(systemTime);
        devUsage.setDeviceId(aticDevice.getMoId());
        devUsage.setCpuIndex(0);
        resultList.add(devUsage);

        // cpuUsageSize counts only the rows accepted below, so the summary is averaged over those
        // rows alone.
        int cpuUsageSize = 0;
        for (TableEvent item : usageList) {
            VariableBinding[] vb = item.getColumns();
            CpuMemUsage usageObj = new CpuMemUsage();
            if (null != item.getIndex()) {
                int[] indexArr = item.getIndex().toIntArray();
                int cpuIndex = indexArr[0];
                // only the two spu entries are counted
                if (cpuIndex != 603979777 && cpuIndex != 603980545) {
                    // Rows with any other index are dropped, as are rows with a null index.
                    continue;
                }
                logger.debug("getDevCpuMemUsage deviceId is " + aticDevice.getMoId() + ",cpuIndex is " + cpuIndex);
                cpuUsageSize++;

                int cpuUsage = vb[0].getVariable().toInt();
                int memoryUsage = vb[1].getVariable().toInt();
                usageObj.setMonitorTime(systemTime);
                usageObj.setDeviceId(aticDevice.getMoId());
                usageObj.setCpuIndex(cpuIndex);
                usageObj.setCpuUsage(cpuUsage);
                usageObj.setMemUsage(memoryUsage);
                resultList.add(usageObj);

                // add cpu usage.
                devUsage.setCpuUsage(cpuUsage + devUsage.getCpuUsage());
                // While rows are being added, the summary holds running totals; the division below
                // turns them into averages.
                devUsage.setMemUsage(memoryUsage + devUsage.getMemUsage());
            }
        }

        // set the average of total mem usage and cpu usage.
        if (cpuUsageSize > 0) {
            // Integer division truncates, so CPU readings of 30 and 51 give a summary of 81 / 2 =
            // 40.
            devUsage.setCpuUsage(devUsage.getCpuUsage() / cpuUsageSize);
            devUsage.setMemUsage(devUsage.getMemUsage() / cpuUsageSize);
        }
        return resultList;
    }

    /**
     * Parse cpu memory mibs for antiddos 8000 models.
     *
     * @param usageList  List<TableEvent>
     * @param aticDevice AticDevice
     * @return List<CpuMemUsage>
     */
    private List<CpuMemUsage> parseCpuMemMib4AntiDDos8000(final List<TableEvent> usageList, final AticDevice aticDevice) {
        // A null or empty table yields null instead of a summary-only list.
        if (null == usageList || usageList.isEmpty()) {
            return null;
        }
        List<CpuMemUsage> resultList = new ArrayList<CpuMemUsage>();
        CpuMemUsage devUsage = new CpuMemUsage();
        devUsage.setMonitorTime(System.currentTimeMillis());
        devUsage.setDeviceId(aticDevice.getMoId());
        devUsage.setCpuIndex(0);
        resultList.add(devUsage);

        // The divisor starts at the row count and is reduced for each row whose slot check fails.
        int cpuUsageSize = usageList.size();
        for (TableEvent item : usageList) {

            VariableBinding[] vb = item.getColumns();
            CpuMemUsage usageObj = new CpuMemUsage();
            if (null != item.getIndex()) {
                int[] indexArr = item.getIndex().toIntArray();
                // The CPU index is the second component of the row index, not the first.
                int cpuIndex = indexArr[1];
                // Rows for slots rejected by DevCpuDescrUtil.checkSpuSlot are not reported and are
                // not included in the average.
                if (!DevCpuDescrUtil.checkSpuSlot(aticDevice, cpuIndex)) {
                    cpuUsageSize--;
                    continue;
                }

                int cpuUsage = vb[0].getVariable().toInt();
                long memorySize = vb[1].getVariable().toLong();
                long memoryFree = vb[2].getVariable().toLong();
                // Used memory is size minus free, and the percentage is computed in long
                // arithmetic before the cast to int.
                long memoryUsed = memorySize - memoryFree;
                usageObj.setMonitorTime(System.currentTimeMillis());
                usageObj.setDeviceId(aticDevice.getMoId());
                usageObj.setCpuIndex(cpuIndex);
                usageObj.setCpuUsage(cpuUsage);
                // Example: a size of 1000 with 250 free gives 750 * 100 / 1000 = 75 percent.
                usageObj.setMemUsage((int) (memoryUsed * 100L / memorySize));
                resultList.add(usageObj);
                // Memory sizes and used amounts are summed rather than averaged, so the summary
                // percentage is weighted by each entry's memory size.
                devUsage.setCpuUsage(cpuUsage + devUsage.getCpuUsage());
                devUsage.setMemSize(memorySize + devUsage.getMemSize());
                devUsage.setMemUsed(memoryUsed + devUsage.getMemUsed());
            }
        }

        // set the average of total mem usage and cpu usage.
        if (cpuUsageSize > 0) {
            devUsage.setCpuUsage(devUsage.getCpuUsage() / cpuUsageSize);
        }
        if (devUsage.getMemSize() > 0) {
            // Example: sizes of 1000 and 3000 with 500 and 2000 used give 2500 * 100 / 4000 = 62
            // percent, where a plain average of 50 and 66 would give 58.
            devUsage.setMemUsage((int) (devUsage.getMemUsed() * 100L / devUsage.getMemSize()));
        }
        return resultList;
    }

    /**
     * Parse cpu memory mibs for antiddos12000 models.
     *
     * @param usageList  List<TableEvent>
     * @param aticDevice AticDevice
     * @return List<CpuMemUsage>
     */
    private List<CpuMemUsage> parseCpuMemMib4AntiDDos12000(final List<TableEvent> usageList, final AticDevice aticDevice) {
        // A null or empty table yields null instead of a summary-only list.
        if (null == usageList || usageList.isEmpty()) {
            return null;
        }
        List<CpuMemUsage> resultList = new ArrayList<CpuMemUsage>();

        CpuMemUsage devUsage = new CpuMemUsage();
        long systemTime = System.currentTimeMillis();
        devUsage.setMonitorTime(systemTime);
        devUsage.setDeviceId(aticDevice.getMoId());
        devUsage.setCpuIndex(0);
        resultList.add(devUsage);
        // The divisor starts at the row count and is reduced for each row dropped in the else
        // branch.
        int cpuUsageSize = usageList.size();
        for (TableEvent item : usageList) {
            VariableBinding[] vb = item.getColumns();
            if (null != item.getIndex()) {
                int[] indexArr = item.getIndex().toIntArray();
                // Rows whose physical index has a nonzero CPU field map to -1, which is then
                // passed to the slot check.
                int slotIndex = physicalIndex2SlotIndex(indexArr[0]);

                int cpuUsage = vb[0].getVariable().toInt();
                int memoryUsage = vb[1].getVariable().toInt();
                // A row is kept only when its slot passes DevCpuDescrUtil.checkSpuSlot and its CPU
                // usage is positive; the reading is reported under the slot number.
                if (DevCpuDescrUtil.checkSpuSlot(aticDevice, slotIndex) && cpuUsage > 0) {
                    CpuMemUsage usageObj = new CpuMemUsage();
                    usageObj.setMonitorTime(systemTime);
                    usageObj.setDeviceId(aticDevice.getMoId());
                    usageObj.setCpuIndex(slotIndex);
                    usageObj.setCpuUsage(cpuUsage);
                    usageObj.setMemUsage(memoryUsage);
                    resultList.add(usageObj);
                    devUsage.setCpuUsage(cpuUsage + devUsage.getCpuUsage());
                    devUsage.setMemUsage(memoryUsage + devUsage.getMemUsage());
                } else {
                    cpuUsageSize--;
                    continue;
                }
            }
        }

        // set the average of total mem usage and cpu usage.
        if (cpuUsageSize > 0) {
            // The summary's CPU and memory values are plain averages over the kept rows, truncated
            // by integer division.
            devUsage.setCpuUsage(devUsage.getCpuUsage() / cpuUsageSize);
            devUsage.setMemUsage(devUsage.getMemUsage() / cpuUsageSize);
        }
        return resultList;
    }

    /**
     * transfer physical index to cpuIndex.
     *
     * @param physicalIndex value
     * @return cpuIndex
     */
    private int physicalIndex2CpuIndex(final int physicalIndex) {
        int cpuNum = (physicalIndex / 256) % 256;
        int slotNum = (physicalIndex / 256 / 256) % 256;
        if (1 <= cpuNum && cpuNum <= 4) {
            return cpuNum + ((slotNum - 1) * 4);
        } else {
            return -1;
        }
    }

    /**
     * transfer physical index to slot index.
     *
     * @param physicalIndex value
     * @return slot index, or -1 if the index is not a slot entry
     */
    private int physicalIndex2SlotIndex(final int physicalIndex) {
        // The physical index is read as base-256 fields: the second-lowest byte is the CPU number
        // and the third-lowest byte is the slot number.
        int cpuNum = (physicalIndex / 256) % 256;
        int slotNum = (physicalIndex / 256 / 256) % 256;
        // Example: 196608 gives cpuNum 768 % 256 = 0 and slotNum 3, so 3 is returned; 196864 gives
        // cpuNum 769 % 256 = 1, so -1 is returned.
        if (cpuNum == 0) {
            return slotNum;
        } else {
            return -1;
        }
    }
}
