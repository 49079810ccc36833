/*
 * Builds AticAlarmObject records for cloud-clean events and passes each one to the injected
 * IAlarmService through callAlarmQueue. Each method reads device, form and policy fields into a
 * string parameter array. It then sets an alarm id, a raise or clear flag, the managed object id,
 * name and IP, and the current time, and queues the object. The raise and the clear of one
 * condition share an alarm id and differ only in the isAlarm flag. Queue failures are logged and
 * swallowed; only the two abnormal-flow methods also catch errors raised while reading their
 * argument. setAlarmService must be called before any alarm is sent.
 */
package com.hs.atic.cloudclean.util;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.CloudCleanAlarmHandlerService;

public class CloudCleanAlarmHandler implements CloudCleanAlarmHandlerService {
    /**
     * Defend scope codes compared with CloudClean.getDefendScope() when the service provider is
     * CTCC; each one selects one policy message key.
     */
    public static final int DEFEND_SCPOE_1 = 1;

    public static final int DEFEND_SCPOE_2 = 2;

    public static final int DEFEND_SCPOE_3 = 3;

    public static final int DEFEND_SCPOE_4 = 4;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private IAlarmService alarmService;

    /**
     * Raises the device flow alarm. Its parameters are device name, device IP, current flow and
     * threshold flow, in that order, and the managed object IP is the device IP.
     */
    public void cloudCleanAbnormalAlarm(CloudCleanConfigDevFlow thresholdFlow) {
        try {
           
            AticAlarmObject alarmObject = new AticAlarmObject();
            long devId = thresholdFlow.getDeviceId();
           
            String deviceName = thresholdFlow.getDeviceName();
            String deviceIp = thresholdFlow.getDeviceIp();
            String curDeviceAllFlow = thresholdFlow.getCurFlowValue(); 
            // String.valueOf on a null current flow gives the text "null" rather than failing.
            String curDevFlow = String.valueOf(curDeviceAllFlow);
            String devFlow = thresholdFlow.getDevFlowValue();

            String[] alarmParam = new String[] { deviceName, deviceIp,
                    curDevFlow, devFlow };

            // Alarm id shared with cloudCleanAbnormalAlarmClear, so that clear matches this raise.
            alarmObject.setAlarmId("0x0000000803240818");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setIsAlarm(true);
            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
            alarmObject.setMoIp(deviceIp);

            // The alert time is taken when the object is built, just before it is queued.
            alarmObject.setAlertTime(System.currentTimeMillis());

            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("cloudCleanAbnormalAlarm error, divertIp:"
                        + deviceIp + ", deviceIp:" + deviceIp + ". "
                        + e.getMessage());
            }
        } catch (Exception e) {
            // Any exception while reading the threshold object, such as a null argument, ends
            // here, and no alarm is queued.
            logger.error("cloudCleanAbnormalAlarm error. " + e.getMessage());
        }
    }

    /**
     * Clears the alarm raised by cloudCleanAbnormalAlarm, using the same alarm id and parameter
     * layout with isAlarm false.
     */
    public void cloudCleanAbnormalAlarmClear(CloudCleanConfigDevFlow thresholdFlow) {
        try {
            
            AticAlarmObject alarmObject = new AticAlarmObject();
            long devId = thresholdFlow.getDeviceId();
            String deviceName = thresholdFlow.getDeviceName();
            String deviceIp = thresholdFlow.getDeviceIp();
            String curDeviceAllFlow = thresholdFlow.getCurFlowValue(); 
            String curDevFlow = String.valueOf(curDeviceAllFlow);
            String devFlow = thresholdFlow.getDevFlowValue();

            String[] alarmParam = new String[] { deviceName, deviceIp,
                    curDevFlow, devFlow };

            alarmObject.setAlarmId("0x0000000803240818");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setIsAlarm(false);
            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
            alarmObject.setMoIp(deviceIp);

            alarmObject.setAlertTime(System.currentTimeMillis());

            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("cloudCleanAbnormalAlarmClear error, divertIp="
                        + deviceIp + ", deviceIp=" + deviceIp + ". "
                        + e.getMessage());
            }
        } catch (Exception e) {
            logger.error("cloudCleanAbnormalAlarmClear error. " + e.getMessage());
        }
    }

    /**
     * Unlike the start and end alarms, this takes the policy first and the device last. It puts
     * the reinject device name where those put the unblock time.
     */
    public void cloudCleanAlarmCancel(CloudClean info,
            CloudCleanConfigForm form, CloudCleanConfigDevFlow deviceInfo) {

        AticAlarmObject alarmObject = new AticAlarmObject();
        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();

        // sp is fixed to the hw provider key whatever the form's service provider is, so the CTCC
        // scope mapping never applies here.
        String sp = "";
        String scopeOrAction = "";
        sp = "atic.bis.cloudclean.service.provider.hw";
        scopeOrAction = info.getDefendAction();
        // Only the exact lowercase actions clean and block are mapped to message keys; any other
        // value, including null, passes through unchanged.
        if ("clean".equals(scopeOrAction)) {
            scopeOrAction = "atic.bis.cloud.clean.defend.clean";
        } else if ("block".equals(scopeOrAction)) {
            scopeOrAction = "atic.bis.cloud.clean.defend.block";
        }

        // Status is always the attack key here, not the form's IP status.
        String status = "atic.bis.cloudclean.ipStatus.attack";
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String reInject = info.getReInjectDeviceName();

        String[] alarmParam = new String[] { deviceName, ipMask, sp, status,
                ipFlowValue, ipFlowTopn, scopeOrAction, reInject };

        alarmObject.setAlarmId("0x0000000803240833");

        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        // As in the start alarm, the IP mask rather than the device IP is the managed object IP.
        alarmObject.setMoIp(ipMask);

        alarmObject.setAlertTime(System.currentTimeMillis());

        // Only the queue call is guarded, so a null info, form or deviceInfo throws out of this
        // method before anything is queued.
        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, divertIp="
                    + deviceIp + ", ipMask is " + ipMask + ". "
                    + e.getMessage());
        }
    }

    /**
     * Sends a two-parameter alarm made of the reinject device name and the IP mask.
     */
    public void staticRouterCreate(CloudCleanForm cloudCleanForm,
            AticDevice reInjectDevice) {

        AticAlarmObject alarmObject = new AticAlarmObject();
        Long devId = cloudCleanForm.getDeviceId();
        String deviceName = cloudCleanForm.getDeviceName();
        String ipMask = cloudCleanForm.getIpMask();
        // reInjectDevice is read outside the queue guard, so it must be non-null.
        String reinject = reInjectDevice.getName();

        String[] alarmParam = new String[] { reinject, ipMask };

        alarmObject.setAlarmId("0x0000000803240866");

        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        // A device name of exactly "--" files the alarm against object id 1 named system, instead
        // of the form's device.
        if ("--".equals(deviceName)) {
            alarmObject.setMoId(1L);
            alarmObject.setMoName("system");
        } else {
            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
        }
        // The managed object IP is the IP mask in both branches.
        alarmObject.setMoIp(ipMask);

        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, deviceName="
                    + deviceName + ". " + e.getMessage());
        }
    }

    /**
     * Same layout and "--" handling as staticRouterCreate.
     */
    public void staticRouterDelete(CloudCleanForm cloudCleanForm,
            AticDevice reInjectDevice) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        Long devId = cloudCleanForm.getDeviceId();
        String deviceName = cloudCleanForm.getDeviceName();
        String ipMask = cloudCleanForm.getIpMask();
        String reinject = reInjectDevice.getName();

        String[] alarmParam = new String[] { reinject, ipMask };

        // Alarm id distinct from staticRouterCreate; both are sent with isAlarm true, so a delete
        // is its own event rather than a clear.
        alarmObject.setAlarmId("0x0000000803240855");

        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        if ("--".equals(deviceName)) {
            alarmObject.setMoId(1L);
            alarmObject.setMoName("system");
        } else {
            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
        }
        alarmObject.setMoIp(ipMask);

        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, deviceName="
                    + deviceName + ". " + e.getMessage());
        }
    }

    /**
     * Raises the clean start alarm with eight parameters: device name, IP mask, provider key, IP
     * status, flow value, flow top-n, scope or action key, and unblock time.
     */
    public void cloudCleanAlarmStart(CloudCleanConfigDevFlow deviceInfo,
            CloudCleanConfigForm form, CloudClean info) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();
        String serviceProvider = form.getServiceProvider();
        String sp = "";
        String scopeOrAction = "";
        // The provider is compared ignoring case, so ctcc also takes this branch; a null provider
        // falls to the hw branch.
        if ("CTCC".equalsIgnoreCase(serviceProvider)) {
            sp = "atic.bis.cloudclean.service.provider.ctcc";
            int defendScpoe = info.getDefendScope();
            // A CTCC scope outside 1 to 4 leaves scopeOrAction as the empty string; for example,
            // scope 0 sends "" as the seventh parameter.
            if (DEFEND_SCPOE_1 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.all";

            } else if (DEFEND_SCPOE_2 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other.domestic.provider";

            } else if (DEFEND_SCPOE_3 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other.foreign.provider";

            } else if (DEFEND_SCPOE_4 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other";

            }
        } else {
            sp = "atic.bis.cloudclean.service.provider.hw";
            // For non-CTCC providers, the policy's defend action is used instead of its scope.
            scopeOrAction = info.getDefendAction();
            if ("clean".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.clean";
            } else if ("block".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.block";
            }
        }

        String ipStatus = form.getIpStatus();

        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        // ipMask comes from the policy, while status, flow value, top-n and unblock time come from
        // the form.
        String ipMask = info.getIpMask();
        String unblockTime = form.getUnblockTime();

        String[] alarmParam = new String[] { deviceName, ipMask, sp,
                ipStatus, ipFlowValue, ipFlowTopn, scopeOrAction,
                unblockTime };

        alarmObject.setAlarmId("0x0000000803240819");

        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        // The managed object IP is the policy's IP mask, not the device IP; the device IP appears
        // only in the error log.
        alarmObject.setMoIp(ipMask);

        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmStart error, divertIp="+deviceIp+". " + e.getMessage());
        }
    }
    

    /**
     * Clears the start alarm with the same parameter building and isAlarm false. The argument
     * order is policy, form, device, the reverse of cloudCleanAlarmStart.
     */
    public void cloudCleanAlarmEnd(CloudClean info, CloudCleanConfigForm form,
            CloudCleanConfigDevFlow deviceInfo) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();
         
        String serviceProvider = form.getServiceProvider();
        String sp = "";
        String scopeOrAction = "";
        // Same mapping as cloudCleanAlarmStart; a change to the scope or action keys must be made
        // in all three copies here and in the action mapping of cloudCleanAlarmCancel.
        if ("CTCC".equalsIgnoreCase(serviceProvider)) {
            sp = "atic.bis.cloudclean.service.provider.ctcc";
            int defendScpoe = info.getDefendScope();
            if (DEFEND_SCPOE_1 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.all";

            } else if (DEFEND_SCPOE_2 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other.domestic.provider";

            } else if (DEFEND_SCPOE_3 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other.foreign.provider";

            } else if (DEFEND_SCPOE_4 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other";

            }
        } else {
            sp = "atic.bis.cloudclean.service.provider.hw";
            scopeOrAction = info.getDefendAction();
            if ("clean".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.clean";
            } else if ("block".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.block";
            }
        }

        String status = form.getIpStatus();
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String unblockTime = form.getUnblockTime();

        String[] alarmParam = new String[] { deviceName, ipMask, sp, status,
                ipFlowValue, ipFlowTopn, scopeOrAction, unblockTime };

        // Same id as cloudCleanAlarmStart, so this clears that alarm.
        alarmObject.setAlarmId("0x0000000803240819");

        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(false);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        alarmObject.setMoIp(ipMask);

        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, divertIp="+deviceIp+". " + e.getMessage());
        }
    }

    /**
     * Raises a separate alarm id for a failed start, with the same parameters and argument order
     * as cloudCleanAlarmStart. No method in this class sends that id with isAlarm false.
     */
    public void cloudCleanAlarmStartFailed(CloudCleanConfigDevFlow deviceInfo,
            CloudCleanConfigForm form, CloudClean info) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();
       
        String serviceProvider = form.getServiceProvider();
        String sp = "";
        String scopeOrAction = "";
        if ("CTCC".equalsIgnoreCase(serviceProvider)) {
            sp = "atic.bis.cloudclean.service.provider.ctcc";
            // Same scope mapping as the start and end alarms.
            int defendScpoe = info.getDefendScope();
            if (DEFEND_SCPOE_1 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.all";

            } else if (DEFEND_SCPOE_2 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other.domestic.provider";

            } else if (DEFEND_SCPOE_3 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other.foreign.provider";

            } else if (DEFEND_SCPOE_4 == defendScpoe) {

                scopeOrAction = "atic.bis.cloudclean.default.policy.other";

            }
        } else {
            sp = "atic.bis.cloudclean.service.provider.hw";
            scopeOrAction = info.getDefendAction();
            if ("clean".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.clean";
            } else if ("block".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.block";
            }
        }
        String status = form.getIpStatus();
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String unblockTime = form.getUnblockTime();

        String[] alarmParam = new String[] { deviceName, ipMask, sp, status,
                ipFlowValue, ipFlowTopn, scopeOrAction, unblockTime };

        alarmObject.setAlarmId("0x0000000803240820");

        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        alarmObject.setMoIp(ipMask);

        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmStart failed, divertIp="+deviceIp+". " + e.getMessage());
        }
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    /**
     * Must be set before any alarm method runs, since each one calls alarmService directly.
     */
    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }

}
