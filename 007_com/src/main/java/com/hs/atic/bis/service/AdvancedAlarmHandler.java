/*
 * Switches the defense configs of Zones named in abnormal alarms to online defense, then polls
 * until each switch takes effect and records the outcome. abnormalAlarm looks up each alarmed
 * Zone's configs, keeps those eligible, and runs license and concurrency checks unless the account
 * is an independent defense account. When the checks pass, it starts the switch and records the
 * Zone IP and a "deviceIp|zoneIp" key in two lists. checkAdvancedIpState must run afterwards to
 * empty those lists; it polls each recorded config and persists the new state, a switch history
 * and an operation log. The two lists are the only state shared between the methods.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.highdefense.domain.model.DefenseSwitchHistory;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.atic.highdefense.domain.service.IDefenseConfigService;
import com.hs.atic.highdefense.domain.service.IHuaweiCloudIdentityService;
import com.hs.atic.highdefense.domain.util.LocalDateTimeUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.huawei.atic.device.license.service.ILicenseManagementService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * advanced alarm service
 */

public class AdvancedAlarmHandler {
    /**
     * The logger
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * log success flag
     */
    private static final int LOG_RESULT_SUCCESS = 1;
    /**
     * log fail flag
     */
    private static final int LOG_RESULT_FAILED = 0;
    /**
     * The licenseManagementServiceImpl
     */
    @Autowired
    @Qualifier("licenseManagementServiceImpl")
    private ILicenseManagementService licenseManagementService;
    /**
     * The defenseConfigService
     */
    @Autowired
    @Qualifier("defenseConfigService")
    private IDefenseConfigService defenseConfigService;
    /**
     * The huaweiCloudIdentityService
     */
    @Autowired
    @Qualifier("huaweiCloudIdentityService")
    private IHuaweiCloudIdentityService huaweiCloudIdentityService;

    /* Maximum number of switch state checks per Zone. */
    private long maxCheckTime = 6L;

    /* Interval between Zone switch state checks, in milliseconds */
    private long maxInternalTime = 10 * 1000L;

    /* Zone IP addresses whose switchover is in progress. */
    private List<String> advancedIpList = new ArrayList<String>();

    /* Device and Zone IP keys of the configs whose switchover is in progress. */
    private List<String> advancedConfigKeyList = new ArrayList<String>();

    /**
     * is SwitchHighDefense
     */
    private long isSwitchHighDefense(DefenseConfigForm configForm, boolean isAadAccount) {
        // Independent defense accounts skip every check and get 50000. Otherwise the checks run in
        // order (license, concurrency, backfill), and the first one that fails returns its own
        // code, so the backfill call is reached only when the first two pass.
        if (!isAadAccount) {
            boolean checkLicense = licenseManagementService.checkLicenseByDevIp(configForm.getDeviceIp());
            if (!checkLicense) {
                logger.error("highDefenseLinkSwitch check License false deviceIp = " + configForm.getDeviceIp()
                        + " zoneIp = " + configForm.getZoneIp());
                return 50004L;
            }

            boolean checkConCur = defenseConfigService.concurOnlineDefenseCheckByDevIp(configForm.getDeviceIp());
            if (!checkConCur) {
                logger.error("highDefenseLinkSwitch check concurOnline false deviceIp = " + configForm.getDeviceIp()
                        + " zoneIp = " + configForm.getZoneIp());
                return 50005L;
            }

            int backFillCount = licenseManagementService.licenseSwitchCountBackfillByDevIp(configForm.getDeviceIp());
            // A backfill count of zero or below fails with 50006; any positive count falls through
            // to 50000.
            if (backFillCount <= 0) {
                return 50006L;
            }
        }
        // abnormalAlarm treats only 50000 as a go-ahead. Any other code becomes the suffix of the
        // history detail, so 50005 gives "defense.err.50005".
        return 50000L;
    }

    /**
     * advanced Alarm
     *
     * @param advancedAlarmList alarm list
     */
    public void abnormalAlarm(List<AbnormalAlarmEntity> advancedAlarmList) {
        // The account type is read once per batch and passed to every check and history record in
        // it.
        boolean isAadAccount = defenseConfigService.isDefenseIndependentAccount();
        long switchDetails = 0L;
        for (AbnormalAlarmEntity advanceAlarm : advancedAlarmList) {
            // A Zone already waiting in advancedIpList is skipped, so repeated alarms for it
            // before the next checkAdvancedIpState do not start a second switch.
            if (advancedIpList.contains(advanceAlarm.getZoneIp())) {
                continue;
            }

            List<DefenseConfigForm> dConfigForms = defenseConfigService
                    .queryDefenseConfigsByZoneIp(advanceAlarm.getZoneIp());
            for (DefenseConfigForm configForm : dConfigForms) {
                // The state is checked against 4 here, and the failure path of
                // checkAdvancedIpState resets a config to 4, so a Zone whose switch failed can be
                // tried again on a later alarm.
                if (0 == configForm.getSwitchToOnline() || 4 != configForm.getState()) {
                    // Only configs enabled for online switching and in state 4 are handled.
                    continue;
                }

                switchDetails = isSwitchHighDefense(configForm, isAadAccount);
                if (50000L == switchDetails) {
                    // The key is built as "deviceIp|zoneIp" and must match the key rebuilt in
                    // checkAdvancedIpState. Otherwise the config is never polled or persisted.
                    advancedIpList.add(advanceAlarm.getZoneIp());
                    advancedConfigKeyList.add(configForm.getDeviceIp() + "|" + advanceAlarm.getZoneIp());
                    defenseConfigService.switchAutomaticAndBlock(configForm);
                } else {
                    // On a refused switch only a history record and a failure operation log are
                    // written. Nothing is added to the lists, so checkAdvancedIpState never polls
                    // this config.
                    DefenseSwitchHistory switchHistory = new DefenseSwitchHistory();
                    switchHistory.setState(1);
                    switchHistory.setDetail("defense.err." + switchDetails);
                    saveSwitchHistory(isAadAccount, configForm, switchHistory);
                    final String detail = "atic.bis.online.offline.Defense.log.online.details.fail";
                    String[] detailPara = {advanceAlarm.getZoneIp(), switchHistory.getDetail()};
                    batchRsult(false, detail, detailPara);
                }
            }
        }
    }

    /**
     * Check the status of the advanced Zone IP address.
     */
    public void checkAdvancedIpState() {
        // The lists are swapped for fresh ones, so IPs added while this runs wait for the next
        // check.
        List<String> loopIpList = advancedIpList;
        advancedIpList = new ArrayList<String>();
        List<String> loopKeyList = advancedConfigKeyList;
        advancedConfigKeyList = new ArrayList<String>();
        // Local detail values are reassigned for every config before use, so nothing carries over
        // between configs.
        boolean isAadAccount = defenseConfigService.isDefenseIndependentAccount();
        String detail = "";
        String[] detailPara = null;

        for (String advancedIp : loopIpList) {
            List<DefenseConfigForm> dConfigForms = defenseConfigService.queryDefenseConfigsByZoneIp(advancedIp);
            for (DefenseConfigForm configForm : dConfigForms) {
                // A Zone can have configs on several devices, and only those whose key was
                // recorded by abnormalAlarm are polled and updated.
                if (!loopKeyList.contains(configForm.getDeviceIp() + "|" + advancedIp)) {
                    continue;
                }
                // The same history object goes to every poll and is saved afterwards, so the
                // failure log's detail parameter is whatever detail the polling call left in it.
                DefenseSwitchHistory switchHistory = new DefenseSwitchHistory();
                boolean switchSuccess = false;
                // Poll the switch state up to maxCheckTime times, waiting maxInternalTime between attempts.
                for (int i = 0; i < maxCheckTime && !switchSuccess; i++) {
                    // A check is followed by a sleep whenever it fails, including the last one. A
                    // config that never switches therefore blocks this thread for 6 × 10 s = 60 s,
                    // and configs are polled one after another.
                    switchSuccess = defenseConfigService.checkAdvancedIpSwitchState(configForm, switchHistory);

                    try {
                        if (!switchSuccess) {
                            Thread.sleep(maxInternalTime);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop goes on to its next attempt.
                        logger.error("checkAdvancedIpState InterruptedException :" + e.getMessage());
                    }
                }

                // The switch count is refreshed only for non-independent accounts. The config then
                // moves to state 0 and the history is marked 0.
                if (switchSuccess) {
                    if (!isAadAccount) {
                        logger.info("isNotDefenseIndependentAccount in checkAdvancedIpState()");
                        licenseManagementService.refreshSwitchCountByDevIp(configForm.getDeviceIp());
                    }

                    configForm.setState(0);
                    switchHistory.setState(0);
                    detail = "atic.bis.online.offline.Defense.log.online.details.success";
                    detailPara = new String[]{advancedIp};
                    batchRsult(true, detail, detailPara);
                } else {
                    logger.error("checkAdvancedIpState failed refreshSwitchCount deviceIp = " + configForm.getDeviceIp()
                            + " zoneIp = " + advancedIp);
                    // Resetting the config to state 4 makes it eligible again for abnormalAlarm.
                    configForm.setState(4);
                    switchHistory.setState(1);
                    detail = "atic.bis.online.offline.Defense.log.online.details.fail";
                    detailPara = new String[]{advancedIp, switchHistory.getDetail()};
                    batchRsult(false, detail, detailPara);
                }

                // Both outcomes stamp the update time, persist the config state and save the
                // history, in that order.
                configForm.setUpdatedDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
                defenseConfigService.updateDefenseState(configForm);
                saveSwitchHistory(isAadAccount, configForm, switchHistory);
            }
        }
    }

    /**
     * Fills the fields common to every automatic switch record: type 1, direction 1, operator
     * "system", the current time, and the device name, Zone IP and back IP from the config.
     * Callers set state and detail beforehand. Independent accounts store the license number "00"
     * instead of the config's.
     */
    private void saveSwitchHistory(boolean isAadAccount, DefenseConfigForm configForm,
                                   DefenseSwitchHistory switchHistory) {
        switchHistory.setSwitchType(1);
        switchHistory.setSwitchDirection(1);
        switchHistory.setSwitchDateTime(LocalDateTimeUtil.getDateTimeOfTimestamp(System.currentTimeMillis()));
        switchHistory.setOperator("system");
        switchHistory.setDeviceName(configForm.getDeviceName());
        switchHistory.setSwitchIp(configForm.getZoneIp());
        switchHistory.setBackIp(configForm.getBackIp());

        if (isAadAccount) {
            switchHistory.setLicenseNumber("00");
        } else {
            switchHistory.setLicenseNumber(configForm.getLicenseNumber());
        }

        logger.info("checkAdvancedIpSwitchState switchHistory : " + switchHistory.toString());
        defenseConfigService.saveSwitchHistory(switchHistory);
    }

    /**
     * Writes a local operation log with fixed module, operation and target keys. Success gives
     * result 1 at info level and failure gives result 0 at normal level. detail is a message key
     * filled in from detailPara.
     */
    private void batchRsult(boolean isSuccess, final String detail, String[] detailPara) {
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setTargetLocal(true);
        if (isSuccess) {
            syncSysLog.setResult(LOG_RESULT_SUCCESS);
            syncSysLog.setLevel(SysoplogLevel.info.getValue());
        } else {
            syncSysLog.setResult(LOG_RESULT_FAILED);
            syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        }

        syncSysLog.setModule("lego.fault.severity.rule.diversion.cloud");
        syncSysLog.setOperation("atic.bis.online.offline.Defense.switch.online");
        syncSysLog.setTarget("atic.bis.online.offline.Defense.config.title");
        syncSysLog.setOperator("system");
        syncSysLog.setTerminalIp("127.0.0.1");
        syncSysLog.setDetail(detail);
        syncSysLog.setDetailPara(detailPara);

        // The log service is looked up from ServiceContext on every call rather than injected.
        ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);
        sysOptLog.writeOptLog(syncSysLog);
    }
}
