/*
 * Batches alarms queued by other threads and delivers them over RMI to a zone alarm service. Each
 * thread handles one alarm type, divert or blackhole. Producers change a keyed map under a lock
 * through addWaitNotifyAlarm and removeWaitNotifyAlarm. On each cycle, run swaps that map for an
 * empty one under the same lock, sends the swapped batch, and then flags the delivered entities as
 * diverted or blacked. If sending fails, the service reference is dropped so it is fetched again,
 * and the batch is merged back for the next cycle.
 */
package com.hs.atic.collector.biz.alarm;

import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ZoneNotifyAlarmService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class DivertAlarmThread extends Thread {

    public static final int ALARM_TYPE_DIVERT = 1;

    public static final int ALARM_TYPE_BLACKHOLE = 2;

    private static final String SERVICE_NAME = "ZoneNotifyAlarmService";

    private final Object lock = new Object();

    private Logger logger = LogManager.getInstance().getAlarmLog();

    private int alarmType;

    /**
     * Volatile because run replaces this map while hasAlarm reads it without the lock. Keyed, so a
     * later alarm for the same key replaces one still waiting.
     */
    private volatile Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = new ConcurrentHashMap<IpInfoKey, IpAlarmEntity>();

    private ZoneNotifyAlarmService zoneNotifyAlarmService;

    /**
     * Milliseconds between polling cycles of run.
     */
    private long sleepTime = 20;

    private long failureSleepTime = 5000;

    private int loopCount = 5;

    public DivertAlarmThread(final int alarmType) {
        this.alarmType = alarmType;
    }

    public void addWaitNotifyAlarm(final IpInfoKey ipInfoKey, final IpAlarmEntity ipAlarmEntity) {
        synchronized (lock) {
            // A put is accepted while the current size is at most the limit. For example, with a
            // limit of 100 and 100 entries queued, the put still succeeds and the size becomes
            // 101. Replacing an existing key does not grow the map.
            if (ipAlarmMap.size() <= AlarmThread.getAlarmSizeLimit()) {
                ipAlarmMap.put(ipInfoKey, ipAlarmEntity);
            } else {
                logger.error("drop a alarm for ipAlarmMap.size:" + ipAlarmMap.size() + " > limit:" + AlarmThread.getAlarmSizeLimit()
                        + ". The drop ipAlarmEntity= " + ipAlarmEntity.toString());
            }
        }
    }

    public void removeWaitNotifyAlarm(final IpInfoKey ipInfoKey, final IpAlarmEntity ipAlarmEntity) {
        synchronized (lock) {
            // Only the map still waiting to be sent is touched; an alarm already swapped into the
            // batch being sent is not recalled. The entity argument is used only for the log
            // message.
            if (ipAlarmMap.containsKey(ipInfoKey)) {
                ipAlarmMap.remove(ipInfoKey);
                logger.warn("drop a alarm for severity and action changed. ipAlarmEntity=" + ipAlarmEntity.toString());
            }
        }
    }

    @Override
    public void run() {
        logger.info("alarm thread start");
        Map<IpInfoKey, IpAlarmEntity> ipAlarmMapTemp = null;
        while (true) {
            try {
                // Nothing is swapped or sent until a service reference exists. Looking one up can
                // block this thread for several seconds (see getZoneAlarmService).
                if (null == getZoneAlarmService() || ipAlarmMap.isEmpty()) {
                    threadSleep(sleepTime);
                    continue;
                }
                // swap in a fresh map so new alarms can be queued while this batch is sent
                synchronized (lock) {
                    ipAlarmMapTemp = ipAlarmMap;
                    ipAlarmMap = new ConcurrentHashMap<IpInfoKey, IpAlarmEntity>();
                }
                List<IpAlarmEntity> alarmList = new ArrayList<IpAlarmEntity>();

                alarmList.addAll(ipAlarmMapTemp.values());
                logger.warn("Start notify alert, alarmList size=" + alarmList.size());
                for (IpAlarmEntity alarm : alarmList) {
                    logger.warn("notify alert, alarm=" + alarm.toString());
                }
                // For an alarm type other than the two constants, nothing is sent or flagged, and
                // the batch is still cleared below.
                if (ALARM_TYPE_BLACKHOLE == alarmType) {
                    zoneNotifyAlarmService.notifyBlackholeAlert(alarmList);
                    modifyIpBlackState(alarmList);
                } else if (ALARM_TYPE_DIVERT == alarmType) {
                    zoneNotifyAlarmService.notifyDivertAlert(alarmList);
                    modifyIpAlarmState(alarmList);
                }
                // The temp map is cleared on success, so a later exception merges nothing stale
                // back from this variable.
                ipAlarmMapTemp.clear();
            } catch (Exception e) {
                // Dropping the reference makes the next cycle look the service up again.
                zoneNotifyAlarmService = null;
                if (null != ipAlarmMapTemp) {
                    // The failed batch goes back into the live map. If a key was queued again
                    // meanwhile, the older entity from the batch overwrites it. If the exception
                    // came after the notify call returned, these alarms are sent a second time.
                    ipAlarmMap.putAll(ipAlarmMapTemp);
                    ipAlarmMapTemp.clear();
                }
                logger.error("catch exception when run BlackholeAlarmThread!" + e.getMessage());
            }
            threadSleep(sleepTime);
        }
    }

    private void modifyIpBlackState(final List<IpAlarmEntity> alarmList) {
        for (IpAlarmEntity ipAlarmEntity : alarmList) {
            int action = ipAlarmEntity.getDiversionAction();
            // The entities in alarmList are the same objects held by the map, so the flag is
            // visible wherever those entities are referenced.
            if (action > 0) {
                ipAlarmEntity.setBlacked(true);
                logger.info("Set blacked to true, alarm=" + ipAlarmEntity.toString());
            }
        }
    }

    private void modifyIpAlarmState(final List<IpAlarmEntity> alarmList) {
        for (IpAlarmEntity ipAlarmEntity : alarmList) {
            int action = ipAlarmEntity.getDiversionAction();
            if (action > 0) {
                ipAlarmEntity.setDiverted(true);
                logger.info("Set diverted to true, alarm=" + ipAlarmEntity.toString());
            }
        }
    }

    private ZoneNotifyAlarmService getZoneAlarmService() {
        if (null == zoneNotifyAlarmService) {
            // Up to loopCount attempts, each followed by a failureSleepTime pause unless it
            // succeeds. With 5 attempts and 5000 ms, a total failure blocks for about 25 s. A null
            // result without an exception is retried silently; only an exception on the last
            // attempt is logged.
            for (int i = 0; i < loopCount; i++) {
                try {
                    zoneNotifyAlarmService = (ZoneNotifyAlarmService) CommonUtil.retreiveAticRmiService(SERVICE_NAME);
                    if (zoneNotifyAlarmService != null) {
                        logger.info("getZoneAlarmService success");
                        break;
                    }
                } catch (Exception e) {
                    if (loopCount - 1 == i) {
                        logger.error("get getZoneAlarmService failed for " + loopCount + " times." + e.getMessage());
                    }
                }
                threadSleep(failureSleepTime);
            }
        }
        return zoneNotifyAlarmService;
    }

    private void threadSleep(final long time) {
        try {
            // An interrupt is logged and swallowed, and Thread.sleep clears the interrupt status,
            // so the loop in run keeps going.
            Thread.sleep(time);
        } catch (InterruptedException e) {
            logger.error("get InterruptedException when sleep time=" + time + "! " + e.getMessage());
        }
    }

    public boolean hasAlarm(final IpInfoKey ipInfoKey) {
        // This sees only the current map, not a batch that is already being sent.
        return ipAlarmMap.containsKey(ipInfoKey);
    }
}
