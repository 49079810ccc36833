/*
 * Turns monitored usage readings into fault-service alarms and restores. Database lists and host
 * CPU, memory and disk snapshots all go to the private generateEvent. It looks up the type's
 * threshold, parses the percent string and branches on whether usage is at or above the threshold.
 * countMap, keyed by resource name, keeps state between calls: CPU and MEM raise a fault only on
 * the third over-threshold reading in a row, other resources raise one at the first crossing, and
 * a drop below threshold restores the fault and clears the entry. firstStartFlag lets a resource
 * never seen over threshold send one restore. Both services must be set through the setters before
 * events arrive.
 */
package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTresholdType;
import com.hs.lego.core.system.sysmonitor.service.treshold.ISysmTresholdService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现类
 */
public class DealWithAlarm implements IDealWithAlarm {

    /** 日志 */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    // 阈值告警次数上限
    private static final int COUNT = 3;

    /**
     * While null, no threshold is ever found, so every reading is dropped without an alarm or
     * counter change.
     */
    private ISysmTresholdService sysTresholdService;

    /**
     * Must be set before any reading crosses or falls below a threshold, since judgeFaultClear and
     * the fault-sending generateEvent call it without a null check.
     */
    private FaultService faultService = null;

    /** CPU、内存的告警次数 */
    private Map<String, AlarmCount> countMap = new HashMap<String, AlarmCount>();

    /**
     * Names that have already sent one restore without ever having a countMap entry; only the keys
     * are checked, and the values are always TRUE.
     */
    private Map<String, Boolean> firstStartFlag = new HashMap<String, Boolean>();

    @Override
    public void generateEvent(List<DataBaseInfo> currentDataBaseInfo, boolean repeste) {
        // A null list is ignored, and an empty list sends nothing.
        if (null == currentDataBaseInfo) {
            return;
        }

        for (DataBaseInfo temp : currentDataBaseInfo) {
            // 远程数据库，并且支持自增长，则不需要生成告警信息
            if (!repeste && temp.getAutoIncrease()) {
                LOGGER.info("Remote db server .Db auto increase and not upper Limit .so don't generate alarm .db name is "
                        + temp.getDataBaseName());
                continue;
            }
            generateEvent(temp.getDataBaseName(), temp.getPercent(), SysmTresholdType.db);

        }
    }

    @Override
    public void generateEvent(HostServerMonitorInfo serverMonitorInfo) {
        if (null == serverMonitorInfo) {
            return;
        }
        // The fixed names "CPU" and "MEM" are the keys that the counting and the judgeFaultClear
        // lookup depend on.
        ResourceUse cpuUse = serverMonitorInfo.getCpuInfo();
        ResourceUse memUse = serverMonitorInfo.getMemoryInfo();
        generateEvent("CPU", cpuUse.getPercent(), SysmTresholdType.cpu);
        generateEvent("MEM", memUse.getPercent(), SysmTresholdType.mem);

        List<DiskResouceUse> diskList = serverMonitorInfo.getDiskInfo();
        generateDiskEvent(diskList);

    }

    /**
     * 生成磁盘告警
     * 
     * @param diskList
     */
    private void generateDiskEvent(List<DiskResouceUse> diskList) {
        if (null == diskList) {
            return;
        }
        for (DiskResouceUse temp : diskList) {
            generateEvent(temp.getDiskName(), temp.getPercent(), SysmTresholdType.disk);
        }
    }

    /**
     * 生成告警
     * 
     * @param resName
     *            资源名称
     * @param percent
     *            资源使用率
     * @param type
     *            资源类型
     */
    private void generateEvent(String resName, String percent, SysmTresholdType type) {
        // 阈值
        SysmTreshold treshold = null;
        // 获取资源阈值
        float lpercent = -1;
        // Without a threshold service, or without a threshold for this type, the reading is
        // dropped before parsing.
        if (null != sysTresholdService) {
            treshold = sysTresholdService.getSysmTreshold(type.getValue());
        }

        if (null == treshold) {
            return;
        }

        // -1 from getPercent marks an empty or N/A reading and is skipped. A reading equal to the
        // threshold counts as over, so 80 against 80 takes the over branch.
        lpercent = getPercent(percent);
        if (lpercent < 0) {
            return;
        }
        // 超过阈值
        if (lpercent >= treshold.getPercent()) {
            dealWithMoreTreshold(resName, treshold, lpercent);
        }
        // 低于阈值
        else {
            dealWithLessTreshold(resName, treshold, lpercent);

        }

    }

    /**
     * 超过阈值处理
     * 
     * @param resName
     *            资源名称
     * @param treshold
     *            阈值
     * @param lpercent
     *            资源使用率
     */
    private void dealWithMoreTreshold(String resName, SysmTreshold treshold, float lpercent) {
        // 首次告警
        if (!countMap.containsKey(resName)) {
            // A new entry starts at 1. For CPU and MEM this first reading only counts, so their
            // fault comes on the third reading.
            AlarmCount alarmCount = new AlarmCount();

            alarmCount.setResName(resName);
            alarmCount.setCount(1);
            countMap.put(resName, alarmCount);
            // cpu和内存暂不产生告警信息

            if (!"CPU".equals(resName) && !"MEM".equals(resName)) {
                generateEvent(resName, true, treshold, lpercent);
            }
        }
        // 重复告警
        else {
            // For resources other than CPU and MEM, a repeated over-threshold reading does
            // nothing, so their fault is created once per crossing.
            AlarmCount alarmCount = countMap.get(resName);
            int count = alarmCount.getCount();
            // cpu和内存超过上限三次时开始告警信息
            if ("CPU".equals(resName) || "MEM".equals(resName)) {
                count++;
                // Trace: readings 1 and 2 store 1 and 2, and the third makes count 3, which raises
                // the fault.
                if (count == COUNT) {
                    // Jumping to 4 puts the counter past COUNT, so later readings (5, 6, ...)
                    // never equal 3 and never raise the fault again while the entry stays.
                    alarmCount.setCount(4);
                    countMap.put(resName, alarmCount);
                    // 产生了告警
                    alarmCount.setGenerateAlarm(Boolean.TRUE);
                    generateEvent(resName, true, treshold, lpercent);

                }
                else {
                    Boolean judgeCleared = judgeFaultClear(resName);
                    // 告警清除时，计数器复位,重新计数
                    if (judgeCleared && count > COUNT) {
                        count = 1;
                    }
                    alarmCount.setCount(count);
                    countMap.put(resName, alarmCount);
                }
            }
        }
    }

    /**
     * Only CPU and memory have a fault id here; other names report not cleared. Queries faults
     * and reports cleared only when every fault whose define id matches is cleared.
     */
    private Boolean judgeFaultClear(String resName) {

        String alarmId = null;
        if ("CPU".equals(resName)) {
            alarmId = "0x000803220001";
        }
        else if ("MEM".equals(resName)) {
            alarmId = "0x000803220002";
        }
        else {
            return false;
        }

        FaultQueryCondition faultQueryCondition = new FaultQueryCondition();
        // Lists faults with an empty condition. If no fault has the matching define id, the result
        // is false, so the CPU/MEM counter keeps climbing.
        List<Fault> faults = faultService.listAllFault(faultQueryCondition);

        boolean found = false;
        for (int i = 0; i < faults.size(); i++) {
            Fault fault = faults.get(i);
            if (fault.getFaultDefineId().equals(alarmId)) {
                if (fault.getClearStatus() != (byte) 1) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }

    /**
     * 处理低于阈值情况
     * 
     * @param resName
     *            资源名称
     * @param treshold
     *            阈值
     * @param lpercent
     *            资源使用率
     */
    private void dealWithLessTreshold(String resName, SysmTreshold treshold, float lpercent) {
        // 第一次低于阈值
        if (countMap.containsKey(resName)) {
            // An existing entry means the last reading was over threshold. Other resources always
            // get a restore, while CPU and MEM get one only if their fault was raised. Removing
            // the entry makes the next crossing count from 1 again.
            AlarmCount alarmCount = countMap.get(resName);
            if (!"CPU".equals(resName) && !"MEM".equals(resName)) {
                generateEvent(resName, false, treshold, lpercent);
            }
            else if (alarmCount.isGenerateAlarm()) {
                generateEvent(resName, false, treshold, lpercent);
            }

            // 去除缓存信息
            countMap.remove(resName);
        }
        else if (firstStartFlag.isEmpty()) {
            // 第一次生成告警信息
            generateEvent(resName, false, treshold, lpercent);

            // Marking the name stops a restore on every later below-threshold reading. The isEmpty
            // and containsKey branches act alike: each sends one restore per name not yet marked.
            firstStartFlag.put(resName, Boolean.TRUE);
        }
        else if (!firstStartFlag.containsKey(resName)) {
            // 第一次生成告警信息
            generateEvent(resName, false, treshold, lpercent);
            firstStartFlag.put(resName, Boolean.TRUE);
        }
    }

    /**
     * 调用接口告警
     * 
     * @param resNme
     *            资源名称
     * @param isAlarm
     *            是否是告警，true表示事告警，false表示是告警恢复
     * @param treshold
     *            阈值
     * @param crrentPercent
     *            资源使用率
     */
    private void generateEvent(String resNme, boolean isAlarm, SysmTreshold treshold,
        float crrentPercent) {
        if (null == treshold) {
            return;
        }
        String[] alarmParam = null;

        String alarmId = "";

        // The parameter layout follows the threshold id. CPU and MEM send [threshold, current],
        // while database and disk put the resource name first, so a disk "C:" at 85.5 sends ["C:",
        // threshold, "85.5"].
        if (treshold.getId() == SysmTresholdType.cpu.getValue()) {
            alarmParam = new String[2];
            alarmParam[0] = String.valueOf(treshold.getPercent());
            alarmParam[1] = String.valueOf(crrentPercent);
            alarmId = "0x000803220001";
        }
        else if (treshold.getId() == SysmTresholdType.db.getValue()) {
            alarmParam = new String[3];
            alarmParam[0] = resNme;
            alarmParam[1] = String.valueOf(treshold.getPercent());
            alarmParam[2] = String.valueOf(crrentPercent);
            alarmId = "0x000803220003";
        }
        else if (treshold.getId() == SysmTresholdType.disk.getValue()) {
            alarmParam = new String[3];
            alarmParam[0] = resNme;
            alarmParam[1] = String.valueOf(treshold.getPercent());
            alarmParam[2] = String.valueOf(crrentPercent);

            alarmId = "0x000803220004";
        }
        else if (treshold.getId() == SysmTresholdType.mem.getValue()) {
            alarmParam = new String[2];
            alarmParam[0] = String.valueOf(treshold.getPercent());
            alarmParam[1] = String.valueOf(crrentPercent);

            alarmId = "0x000803220002";
        }

        // Every fault goes out as MAJOR, source type SYSTEM, source "system" and managed-object id
        // 1, so only the define id and the parameters tell faults apart.
        FaultVO fault = new FaultVO();
        fault.setFaultDefineId(alarmId);
        fault.setSeverity(FaultVO.FaultSeverity.MAJOR.getValue());
        fault.setSourceType(FaultVO.FaultSourceType.SYSTEM.getValue());
        fault.setSource("system");
        fault.setMoId(1L);
        fault.setParam(alarmParam);

        // Runtime failures from the fault service are logged and swallowed, so one failed create
        // or restore does not stop the other resources in the calling loop.
        try {
            if (!isAlarm) {
                faultService.restoreFault(fault);
            }
            else {
                faultService.createFault(fault);
            }

        }
        catch (RuntimeException e) {
            LOGGER.error("alarmService " + "   generate  LegoRestoreAlarm error!" + e.getMessage());
        }

    }

    /**
     * 把百分比字符串转换为浮点型
     * 
     * @param oldPercent
     *            百分比类型的字符串
     * @return 浮点类型
     */
    private float getPercent(String oldPercent) {
        float lPercent = -1;
        // Removes every % and the surrounding spaces, so "75.5 %" parses to 75.5. Empty text or
        // N/A gives -1, which generateEvent treats as no reading.
        String percent = oldPercent.replaceAll("%", "").trim();
        if ("".equals(percent) || "N/A".equals(percent)) {
            return lPercent;
        }
        lPercent = Float.valueOf(percent);
        return lPercent;
    }

    public ISysmTresholdService getSysTresholdService() {
        return sysTresholdService;
    }

    public void setSysTresholdService(ISysmTresholdService sysTresholdService) {
        this.sysTresholdService = sysTresholdService;
    }

    /**
     * @return the faultService
     */
    public FaultService getFaultService() {
        return faultService;
    }

    /**
     * @param faultService
     *            the faultService to set
     */
    public void setFaultService(FaultService faultService) {
        this.faultService = faultService;
    }

}
