/*
 * Runs an endless background loop that, after every pause of statusCheckTime milliseconds, looks
 * up the defenses that are online and switches back to offline those that have stayed switched
 * long enough. The constructor reads the three timings from datetable.properties on the classpath
 * and keeps the built-in defaults for any key that is absent. Each cycle of run fetches the online
 * defenses from defenseConfigService. When the account is not independent, queryBackCutDefense
 * filters them by age, calling queryOfflinStatus for manually switched ones, and the matches go to
 * switchToOffline as automatic switches. Otherwise the cycle only asks for the DNS manual refresh
 * result.
 */
package com.hs.atic.highdefense.domain.util;

import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.highdefense.util.Constants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;

public class DefenseTaskThread extends Thread {

    /**
     * logger
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Autowired
    private IDefenseConfigService defenseConfigService;

    /**
     * Pause between cycles: 300000 ms is 5 minutes, and the defense.status.checkTime key overrides
     * it.
     */
    private long statusCheckTime = 300000;

    /**
     * Minimum time since the last update before an automatically switched defense is cut back:
     * 86400000 ms is 24 hours.
     */
    private long cutBackAutoTime = 86400000;

    /**
     * The same minimum for manually switched defenses: 259200000 ms is 72 hours.
     */
    private long cutBackManualTime = 259200000;

    public DefenseTaskThread() {
        Properties conf = openPropertyFile();
        // Each key replaces its default only when present; a value that is not a valid long makes
        // Long.parseLong throw NumberFormatException out of the constructor. Only statusCheckTime
        // is logged.
        if (null != conf.getProperty("defense.status.checkTime")) {
            logger.info("DefenseTaskThread statusCheckTime is " + conf.getProperty("defense.status.checkTime"));
            statusCheckTime = Long.parseLong(conf.getProperty("defense.status.checkTime"));
        }
        if (null != conf.getProperty("defense.cutback.autoTime")) {
            cutBackAutoTime = Long.parseLong(conf.getProperty("defense.cutback.autoTime"));
        }
        if (null != conf.getProperty("defense.cutback.manualTime")) {
            cutBackManualTime = Long.parseLong(conf.getProperty("defense.cutback.manualTime"));
        }
    }

    /**
     * Never returns null: a missing resource or a read failure leaves an empty or partly filled
     * Properties, so the constructor falls back to its defaults.
     */
    private Properties openPropertyFile() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // getResourceAsStream returns null when the resource is missing, and
            // then nothing is loaded, so the defaults stay in force.
            inputStream = DefenseTaskThread.class.getResourceAsStream("/datetable.properties");
            if (null != inputStream) {
                properties.load(inputStream);
            }
        } catch (FileNotFoundException e1) {
            // This catch must come before the IOException one, because FileNotFoundException is a
            // subclass of it.
            logger.error("query defense.openPropertyFile failed FileNotFoundException!");
        } catch (IOException e) {
            logger.error("query defense.openPropertyFile failed IOException!");
        } finally {
            // Closing in finally releases the stream on both the success and failure paths; a
            // failed close is only logged.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error("query defense.openPropertyFile failed! ");
                }
            }
        }
        return properties;
    }

    @Override
    public void run() {
        // The loop has no exit condition; an interrupt during sleep is logged and the loop
        // continues.
        while (true) {
            try {
                // This list is fetched on every cycle, but only the non-independent branch reads
                // it.
                List<DefenseConfigForm> needSwitchDefenses = defenseConfigService.getOnlineDenfenseState();
                if (!defenseConfigService.isDefenseIndependentAccount()) {
                    List<DefenseConfigForm> needBackCutList = null;
                    // An empty list skips the filter and leaves needBackCutList null, which the
                    // check below covers; a null list throws here, and the catch at the end of the
                    // cycle handles it.
                    if (!needSwitchDefenses.isEmpty()) {
                        needBackCutList = queryBackCutDefense(needSwitchDefenses);
                    }

                    if (needBackCutList != null && !needBackCutList.isEmpty()) {
                        // All the due defenses go in one call, marked SWITCH_AUTOMATIC.
                        defenseConfigService.switchToOffline(needBackCutList, Constants.SWITCH_AUTOMATIC);
                    }
                }
                else {
                    defenseConfigService.getDnsManualRefreshResult();
                }
            } catch (Exception e) {
                // Catching Exception keeps one bad cycle from ending the thread; the work is tried
                // again after the pause.
                logger.error("defense Task thread.data error." + e.getMessage());
            }
            try {
                // The sleep sits outside the first try, so the pause also happens after a failed
                // cycle and the loop never spins without waiting.
                Thread.sleep(statusCheckTime);
            } catch (InterruptedException e) {
                logger.error("defense Task thread.sleep error." + e.getMessage());
            }
        }
    }

    /**
     * Age is now minus updatedDateTime in milliseconds. Automatic forms qualify at age >=
     * cutBackAutoTime. Any other switch value needs age >= cutBackManualTime and a false result
     * from queryOfflinStatus. With the defaults, a form updated 25 hours ago (90000000 ms)
     * qualifies if automatic, since 90000000 >= 86400000, but not if manual, since 90000000 <
     * 259200000.
     */
    private List<DefenseConfigForm> queryBackCutDefense(List<DefenseConfigForm> needSwitchDefenses) {
        List<DefenseConfigForm> needSwitchDefenseList = new ArrayList<>();

        for (DefenseConfigForm form : needSwitchDefenses) {
            logger.info("DefenseTaskThread.initDate id is : " + form.getId());
            if (form.getSwitchToOffline() == Constants.SWITCH_AUTOMATIC) {
                if (System.currentTimeMillis()
                        - LocalDateTimeUtil.getTimestampOfDateTime(form.getUpdatedDateTime()) >= cutBackAutoTime) {
                    needSwitchDefenseList.add(form);
                }
            }
            else {
                // The && evaluates the remote status query only once a manual form is old enough.
                if (System.currentTimeMillis()
                        - LocalDateTimeUtil.getTimestampOfDateTime(form.getUpdatedDateTime()) >= cutBackManualTime
                        && !queryOfflinStatus(form)) {
                    needSwitchDefenseList.add(form);
                }
            }
        }

        return needSwitchDefenseList;
    }

    /**
     * Returns the attack status reported for the device's collector, zone and device IP. It
     * returns false when the collector id, the device or the collector info is missing, or when
     * the collector status is 2. A false result lets a manual form be cut back.
     */
    private boolean queryOfflinStatus(DefenseConfigForm dConfigForm) {
        logger.info("DefenseTaskThread queryOfflinStatus,offlineSatus id is " + dConfigForm.getId());
        boolean offlineSatus = false;

        Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(dConfigForm.getDeviceId());
        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(dConfigForm.getDeviceId());

        if (null != collectorId && null != aticDevice) {
            CollectorInfo collectorInfo = ZoneReferUtil.getICollectorService().getCollectorInfo(collectorId);
            // Collectors whose status is 2 are not queried, so the result stays false.
            if (null != collectorInfo && 2 != collectorInfo.getStatus()) {
                offlineSatus = ZoneReferUtil.getAttackDataService().getAttackStatus(collectorInfo.getIpAddress(),
                        dConfigForm.getZoneId(), dConfigForm.getZoneIp(), aticDevice.getIpAddress());
                logger.info("DefenseTaskThread queryOfflinStatus,offlineSatus is " + offlineSatus);
            }
        }

        return offlineSatus;
    }
}
