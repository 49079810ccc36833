/*
 * Polls every collector in the database over RMI and keeps each one's status, CPU, memory and disk
 * figures in step with what it reports. run reads a per-collector pause from collector.conf once,
 * then, while start is true, calls checkCollector and sleeps for the time it returns plus one
 * second. checkCollector uses status 1 for online (set by onLineHandle) and 2 for offline (set by
 * offLineHandle). It raises an offline alarm when a collector leaves status 1. When one returns
 * from status 2, it clears the alarm and pushes rules, blackhole data and log-hold configuration,
 * then saves each collector through collectorDao. setStart(true) must be called before the thread
 * starts, or run exits straight away. Services missing at first use are fetched from
 * ServiceContext and kept in their fields.
 */
package com.huawei.atic.init.thread.util;

import com.hs.atic.collector.entity.monitor.CollectorMonitorInfo;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.alarm.service.SecneAlarmHandler;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.parents.servcice.FilterParentService;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class CheckCollectorStateThread extends Thread {
    private CollectorDao collectorDao;

    private BlackholeNpDao blackholeNpDaoCollector;

    private SecneCollectorRMIProxy collectorRMIProxy;

    private FaultSeverityRuleService faultSeverityRuleService;

    private FilterParentService filterService;

    private ILogHoldTimeService logHoldTimeService;

    private SecneAlarmHandler alarmHandler;

    private static final String COLLECTOR_CONF = "/collector.conf";

    /**
     * Property name looked up in collector.conf for the pause before each collector is polled.
     */
    private String checkCcoSleepTime = "CheckCcoSleepTime";

    /**
     * Default pause in milliseconds, kept when the property cannot be read or parsed.
     */
    private long eachSleepTime = 5000;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private boolean start = Boolean.FALSE;

    /**
     * Upper bound (5 minutes) for the configured pause. NUM_2_THOU is the 2 s pause used when the
     * setting is out of range.
     */
    private static final long NUM_5_MIN = 300000;
    private static final long NUM_2_THOU = 2000;
    /**
     * Target length of one polling cycle. checkCollector returns whatever is left of it.
     */
    private static final long CHECK_COLLECTOR_RANGE_TIME = 20000;

    @Override
    public void run() {
        try {
            InputStream inputStream = AticUtil.class.getResourceAsStream(COLLECTOR_CONF);
            // Any failure here, including a non-numeric value, is logged and leaves eachSleepTime
            // at 5000.
            eachSleepTime =
                    Long.parseLong(AticUtil.getPropertyValue(inputStream, checkCcoSleepTime));
        } catch (Exception e) {
            logger.error("get sleepTime error!" + e.getMessage());
        }
        while (start) {
            long sleepTime = 0;
            try {
                // If checkCollector throws, sleepTime stays 0 and the next cycle starts after one
                // second.
                sleepTime = checkCollector();
                logger.info("sleepTime is : " + sleepTime);
            } catch (Exception e) {
                logger.error("CheckCollectorStateThread run error:" + e.getMessage());
            }
            try {
                // The extra second keeps a gap between cycles even when a cycle ran past 20 s and
                // 0 was returned.
                Thread.sleep(sleepTime + 1000);
            } catch (InterruptedException e) {
                logger.error("CheckCollectorStateThread InterruptedException error!"
                +e.getMessage());
            }
        }
    }

    /**
     * Polls each collector in turn, pausing before each one, and returns the time left of the 20 s
     * window, never less than 0. For example, a 16 500 ms cycle returns 3500 and a 25 000 ms cycle
     * returns 0. With the default 5 s pause and four collectors the cycle lasts at least 20 s, so
     * it always returns 0.
     */
    public long checkCollector() {
        long startTime = System.currentTimeMillis();
        // 获取数据库中所有的采集器
        try {
            List<Collector> collectorList = collectorDao.getAll();

            // 问采集器是否开机
            String serverIp = AticRmiServiceRegisterUtil.getInstance().getAticRmiServiceIp();

            logger.info("checkCollector, serverIp=" + serverIp);

            // An interrupt during the per-collector pause jumps to the outer catch. The remaining
            // collectors then keep their old state until the next cycle.
            for (Collector each : collectorList) {
                // 配置的sleepTime 在0到5分钟之间时生效，否则固定等待2秒
                if (eachSleepTime > NUM_5_MIN || eachSleepTime < 0) {
                    Thread.sleep(NUM_2_THOU);
                } else {
                    Thread.sleep(eachSleepTime);
                }

                String collectorIp = each.getIpAddress();
                try {
                    SysManagerService sysManagerService =
                            collectorRMIProxy.getSysManagerService(collectorIp);

                    // With no proxy, a collector at status 1 gets an alarm and is reset to
                    // offline. A collector at any other status is saved unchanged.
                    if (null == sysManagerService) {
                        logger.info("sysManagerService is null, collectorIP=" + collectorIp);

                        if (1 == each.getDdosCollectorStatus()) {

                            alarmHandler.collectorOffLineAlarm(collectorIp,
                                    each.getCollectorName(), each.getMoId());
                            // 重置db资源
                            offLineHandle(each);
                            logger.info("send the offline alarm, collectorIP=" + collectorIp);
                        }

                        // 更新状态
                        collectorDao.updateCollectorStates(each);
                        // Skips the save at the end of the loop body, since the record was saved
                        // just above.
                        continue;
                    }

                    // 那采集器的状态信息
                    CollectorMonitorInfo monitorInfo = sysManagerService.sayHello(serverIp,
                            collectorIp);

                    // 采集器状态信息更新
                    if (null != monitorInfo) {
                        // Only a move back from status 2 clears the alarm and pushes rules and
                        // blackhole data. onLineHandle sets status 1 right after, so this push
                        // happens once per return.
                        if (2 == each.getDdosCollectorStatus()) {
                            logger.info("send the online clear alarm, collectorIP=" + collectorIp);
                            // 发送一个上线的告警
                            alarmHandler.collectorOffLineResume(collectorIp,
                                    each.getCollectorName(), each.getMoId());

                            // Fetched once and then reused in later cycles.
                            if (null == faultSeverityRuleService) {
                                faultSeverityRuleService =
                                        ServiceContext.getInstance()
                                                .getService("faultSeverityRuleService",
                                                        FaultSeverityRuleService.class);
                            }

                            // 下发阻断指纹数据
                            List<FaultSeverityRuleForm> faultSeverityRuleForms =
                                    faultSeverityRuleService.getAllRules();

                            List<BlackholeNpForm> blackholeForms =
                                    blackholeNpDaoCollector.queryAllBlackholeNP();


                            NotifyFaultSeverityRuleService client =
                                    collectorRMIProxy
                                            .getNotifyFaultSeverityRuleService(collectorIp);

                            // If no notify client is available, the rules and blackhole data are
                            // not sent on this return. On the next cycle the status is already 1,
                            // so they are not retried.
                            if (client != null) {
                                client.batchNotifySeverityRule(faultSeverityRuleForms);
                                client.saveAllConfigBlackholeNpData(blackholeForms);
                            }

                            if (null == filterService) {
                                filterService =
                                        ServiceContext.getInstance().getService(
                                                "filterService", FilterParentService.class);
                            }
                            // 获取过滤管理规则
                            Map<Integer, String> filterMap = filterService.getFilterMap();

                            // The filter map is read here but only its size is logged.
                            logger.info("send collector filterMap.size:" + filterMap.size());
                        }
                        // Tested before onLineHandle sets status 1, so configuration is pushed on
                        // every return from any status other than 1.
                        if (1 != each.getDdosCollectorStatus()) {
                            // 当采集器上线后，atic下发最新考察配置
                            updateCollectorConf(each);
                        }

                        // Must run after the checks above, because they read the status from
                        // before this poll.
                        onLineHandle(each, monitorInfo);
                        logger.info("Atic connect to collector success, collectorIP=" + collectorIp);
                    } else {
                        // A null reply is treated like an unreachable collector. Only a move away
                        // from status 1 raises the alarm, but the figures are reset either way.
                        if (1 == each.getDdosCollectorStatus()) {
                            // 告警
                            // 发送离线告警
                            alarmHandler.collectorOffLineAlarm(collectorIp,
                                    each.getCollectorName(), each.getMoId());
                            logger.info("send the offline alarm because the return monitorInfo is null, collectorIP="
                                                + collectorIp);
                        }
                        // 重置db资源
                        offLineHandle(each);
                    }
                } catch (RemoteException e) {
                    // An RMI failure counts as offline. The alarm is raised only if the collector
                    // was at status 1, so repeated failures do not alarm again.
                    if (1 == each.getDdosCollectorStatus()) {
                        // 告警
                        // 发送离线告警
                        alarmHandler.collectorOffLineAlarm(collectorIp, each.getCollectorName(),
                                each.getMoId());
                    }
                    // 重置db资源
                    offLineHandle(each);
                    logger.error("conne to collector failed, collectorIP=" + collectorIp +". "
                            + e.getMessage());
                }
                // 更新状态
                collectorDao.updateCollectorStates(each);
            }

        } catch (InterruptedException e) {
            logger.error("checkCollector error! " + e.getMessage());
        } catch (RuntimeException e) {
            logger.error("checkCollector error! " + e.getMessage());
        }

        long endTime = System.currentTimeMillis();

        // Time left of the 20 s window. For example, 20000 - 7000 = 13000.
        long sleepTime = CHECK_COLLECTOR_RANGE_TIME - (endTime - startTime);
        return sleepTime <= 0 ? 0 : sleepTime;
    }

    /**
     * Copies the reported CPU, memory and disk figures, converting the disk list with
     * AticUtil.transferDiskInfo, and marks the collector online. The caller saves the record.
     */
    private void onLineHandle(Collector each, CollectorMonitorInfo monitorInfo) {
        each.setCollectorCpuinfo(monitorInfo.getCpuUseRatio());

        each.setCollectorMemoryinfo(monitorInfo.getMemUseRatio());

        each.setCollectorDiskinfo(AticUtil.transferDiskInfo(monitorInfo.getDiskList()));

        each.setDdosCollectorStatus(1);
    }

    /**
     * Pushes the current log-hold configuration to a collector that has just come back. It looks
     * up a fresh proxy, and does nothing if none is returned.
     */
    private void updateCollectorConf(Collector each) {
        // 当采集器上线后，atic下发最新的考察配置
        SysManagerService sysManagerService =
                collectorRMIProxy.getSysManagerService(each.getIpAddress());
        if (sysManagerService != null) {
            if (null == logHoldTimeService) {
                logHoldTimeService =
                        ServiceContext
                                .getInstance()
                                .getService(
                                        "logHoldTimeService",
                                        ILogHoldTimeService.class);
            }
            List<LogHoldTimeForm> logHoldTime = logHoldTimeService.findLogHoldTime();
            LogHoldTimeForm logHoldTimeForm = new LogHoldTimeForm();
            // Only the first record is used. An empty list leaves a new LogHoldTimeForm, whose
            // default values are sent.
            if (!logHoldTime.isEmpty()) {
                logHoldTimeForm =
                        logHoldTime.get(0);
            }
            // This is false only when the first list element itself is null.
            if (logHoldTimeForm != null) {
                try {
                    // Both calls share one try block, so if the first fails the partition settings
                    // are not sent. The error is logged and not retried.
                    sysManagerService.updateSysVal("divert_delay_time",
                            String.valueOf(logHoldTimeForm.getDivertDelayTime()));
                    sysManagerService.setPartitionParameter(
                            logHoldTimeForm.getHoldOriginal(),
                            logHoldTimeForm.getHoldHour(),
                            logHoldTimeForm.getHoldDay());
                } catch (Exception e) {
                    logger.error("update collector conf error!" +
                            e.getMessage());
                }
            }
        }
    }

    /**
     * Zeroes the usage figures, clears the disk text and marks the collector offline. The caller
     * saves the record.
     */
    private void offLineHandle(Collector each) {
        each.setCollectorCpuinfo(0);

        each.setCollectorMemoryinfo(0);

        each.setCollectorDiskinfo("");

        each.setDdosCollectorStatus(2);
    }

    public boolean isStart() {
        return start;
    }

    /**
     * run checks this flag only between cycles, so clearing it stops the thread after the current
     * cycle and its sleep.
     */
    public void setStart(boolean start) {
        this.start = start;
    }

    public CollectorDao getCollectorDao() {
        return collectorDao;
    }

    public SecneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    public void setCollectorDao(CollectorDao collectorDao) {
        this.collectorDao = collectorDao;
    }

    public void setCollectorRMIProxy(SecneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    public SecneAlarmHandler getAlarmHandler() {
        return alarmHandler;
    }

    public void setAlarmHandler(SecneAlarmHandler alarmHandler) {
        this.alarmHandler = alarmHandler;
    }

    public BlackholeNpDao getBlackholeNpDaoCollector() {
        return blackholeNpDaoCollector;
    }

    public void setBlackholeNpDaoCollector(BlackholeNpDao blackholeNpDaoCollector) {
        this.blackholeNpDaoCollector = blackholeNpDaoCollector;
    }

}
