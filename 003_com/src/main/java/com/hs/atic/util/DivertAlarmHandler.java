/*
 * Builds divert alarms and pushes them to the alarm queue through an injected IAlarmService. The
 * constructor reads an XML properties file under the install directory to set a switch. When the
 * switch is off, start and resume notifications return early, for both inbound and outbound
 * diverts, while failure notifications are always sent. Inbound notifications take a DivertTactics
 * and a device IP, assemble a six-element parameter array, and resolve zone and device details
 * through two static caches filled lazily from the zone, policy and device services. Outbound
 * notifications all go through one builder that takes ids and names straight from the form. The
 * services are called without null checks, except the device service, so they are set through the
 * setters before notifications are sent.
 */
package com.hs.atic.util;

import com.hs.atic.alarm.entity.AlarmDevInfo;
import com.hs.atic.alarm.entity.AlarmZoneInfo;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum.AlarmSeverity;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.Map;
import java.util.Properties;

/**
 * 牵引告警处理类，组装牵引相关告警并上报到告警队列
 */
public class DivertAlarmHandler {
    
    /**
     * Zone details keyed by zone id, static so every instance shares them; entries are only added
     * here, never removed, so a later change to a zone's description or defend mode is not seen
     * once that zone is cached.
     */
    private static Map<Long, AlarmZoneInfo> zoneCache = new HashMap<>();
    
    /**
     * Device details keyed by device IP, shared by all instances; an IP is cached only when a
     * device was found, so an unknown IP is looked up again on every call.
     */
    private static Map<String, AlarmDevInfo> deviceCache = new HashMap<>();
    
    /**
     * Outbound action codes: 1 blocks, 2 limits and is the only code whose threshold is shown, 3
     * redirects and is the only code whose next hop is shown.
     */
    private static final int OUTBOUND_DIVERT_BLOCK = 1;
    private static final int OUTBOUND_DIVERT_LIMIT = 2;
    private static final int OUTBOUND_DIVERT_REDIRECT = 3;
    /**
     * Relative location of the XML properties file, appended to the install path after an extra
     * separator to form the full path.
     */
    private static final String DIVER_CONFIG_PATH = File.separator + "vsm_conf" + File.separator + "diver" + File.separator + "diver.xml";
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    
    private IAlarmService alarmService;
    
    private IZoneService zoneService;
    
    private IZonePolicyApplyService zonePolicyApplyService;
    
    private IAticDeviceService aticDeviceService;
    
    /**
     * Gate for start and resume notifications; it stays false unless the config file loads and its
     * isOpen property parses to true.
     */
    private boolean divertAlarmSwitch = false;
    
    
    /**
     * The switch is read once here, so editing the config file later has no effect on an existing
     * instance.
     */
    public DivertAlarmHandler() {
        logger.error("divertAlarmHandler getDivertAlarmConfig");
        getDivertAlarmConfig();
    }
    
    /**
     * 获取牵引告警配置
     */
    private void getDivertAlarmConfig() {
        // Install path plus separator plus the relative config path gives the file that is read
        // below.
        String diverConfigPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + DIVER_CONFIG_PATH;
        Properties properties = new Properties();
        InputStream iStream = null;
        boolean isOpen = false;
        logger.error(" FilePath " + File.separator + DIVER_CONFIG_PATH);
        // A missing file, malformed XML or a read error each leave isOpen false, so alarms stay
        // off; a missing property also gives false, because Boolean.parseBoolean returns false for
        // null.
        try {
            iStream = new FileInputStream(diverConfigPath);
            properties.loadFromXML(iStream);
            isOpen = Boolean.parseBoolean(properties.getProperty("atic.diverAlarm.isOpen"));
        } catch (FileNotFoundException e) {
            isOpen = false;
            logger.error(" FileNotFoundException error");
        } catch (InvalidPropertiesFormatException e) {
            isOpen = false;
            logger.error(" InvalidPropertiesFormatException error");
        } catch (IOException e) {
            isOpen = false;
            logger.error(" IOException error");
        } finally {
            // Assigned in finally so the switch is set on the success path and on every caught
            // error path alike.
            divertAlarmSwitch = isOpen;
            if (null != iStream) {
                try {
                    iStream.close();
                } catch (IOException e) {
                    logger.error("inputStream close error");
                }
            }
        }
    }
    
    /**
     * Fills six parameters in order: zone name, divert IP, device name, device IP, divert-mode
     * message key, and VPN name or "--". A null tactics gives six nulls, and an exception during
     * assembly gives a five-element array of nulls instead of six. The zone name stays empty when
     * the zone lookup returns null.
     */
    private String[] assembleDivertAlert(DivertTactics divertTactics, String deviceIp) {
        if (null == divertTactics) {
            return new String[6];
        }
        try {
            String[] param = new String[6];
            String deviceName = divertTactics.getDeviceName();
            long zoneId = divertTactics.getZoneId();
            
            String zoneIp = divertTactics.getDivertIp();
            String zoneName = "";
            AlarmZoneInfo zoneInfo = getZoneFromCache(zoneId);
            if (null != zoneInfo) {
                zoneName = zoneInfo.getZoneName();
            }
            Integer divertMode = divertTactics.getDivertMode();
            // A null mode becomes 0 and takes the default branch; for example mode 1 maps to the
            // manual key, mode 2 to the static key, and 0 or 7 to the auto key.
            if (null == divertMode) {
                divertMode = 0;
            }
            String divertModeStr;
            switch (divertMode) {
            case 1:
                divertModeStr = "com.hs.atic.alart.divert.mode.manual";
                break;
            case 2:
                divertModeStr = "com.hs.atic.alart.divert.mode.static";
                break;
            default:
                divertModeStr = "com.hs.atic.alart.divert.mode.auto";
                break;
            }
            param[0] = zoneName;
            param[1] = zoneIp;
            param[2] = deviceName;
            param[3] = deviceIp;
            param[4] = divertModeStr;
            
            // A null or empty VPN name is shown as "--".
            if ((null != divertTactics.getVpnName()) && !("".equals(divertTactics.getVpnName()))) {
                param[5] = divertTactics.getVpnName();
            } else {
                param[5] = "--";
            }
            return param;
        } catch (Exception e) {
            logger.error("assembleDivertAlert error, " + e.getMessage());
        }
        return new String[5];
    }
    
    /**
     * Returns the cached zone if present. On a miss it queries the zone service, stores the zone
     * description as the name, takes the defend mode from the applied policy or 0 when none is
     * applied, and caches the result. A null form returns null and caches nothing, so the next
     * call queries again.
     */
    private AlarmZoneInfo getZoneFromCache(long zoneId) {
        if (zoneCache.containsKey(zoneId)) {
            return zoneCache.get(zoneId);
        }
        ZoneInfoForm form = zoneService.getZoneNOIpById(zoneId);
        if (null != form) {
            AlarmZoneInfo info = new AlarmZoneInfo();
            info.setMoId(form.getMoId());
            info.setZoneType(form.getZoneType());
            info.setZoneName(form.getZoneDesc());
            // 获取防护模式
            ZonePolicyApplyForm applyForm = zonePolicyApplyService.queryByZoneId(zoneId);
            if (null == applyForm) {
                info.setDefendMode(0);
            } else {
                info.setDefendMode(applyForm.getDefendMode());
            }
            zoneCache.put(zoneId, info);
            return info;
        }
        return null;
    }
    
    /**
     * Raises the divert-started alarm when the switch is on. Severity is CRITICAL for mode 1 or 2
     * and MINOR otherwise, including a null mode. The alarm is dropped when the zone can't be
     * resolved. It uses the same alarm id that divertAlarmResume sends with isAlarm false. A null
     * tactics throws inside the try and is only logged.
     */
    public void divertAlarmStart(DivertTactics divertTactics, String deviceIp) {
        try {
            if (false == divertAlarmSwitch) {
                logger.info("start diver :zone id is " + divertTactics.getZoneId());
                return;
            }
            String[] alarmParam = assembleDivertAlert(divertTactics, deviceIp);
            AticAlarmObject alarmObject = new AticAlarmObject();
            alarmObject.setAlarmId("0x0000000803240803");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setAlertTime(System.currentTimeMillis());
            // 设置为告警
            alarmObject.setIsAlarm(true);
            // 牵引模式为手动/静态时告警级别为紧急，其他为次要
            Integer divertMode = divertTactics.getDivertMode();
            if (null == divertMode) {
                divertMode = 0;
            }
            if (divertMode == 1 || divertMode == 2) {
                alarmObject.setAlertLevel(AlarmSeverity.CRITICAL);
            } else {
                alarmObject.setAlertLevel(AlarmSeverity.MINOR);
            }
            
            // 告警对象关联安全区域
            AlarmZoneInfo zoneInfo = getZoneFromCache(divertTactics.getZoneId());
            if (null == zoneInfo) {
                logger.error("alarm is dropped for zone is null! zone id is :" + divertTactics.getZoneId());
                return;
            }
            alarmObject.setMoId(zoneInfo.getMoId());
            
            // 设备查询，未找到时关联设备id为0
            AlarmDevInfo device = getDeviceFromCache(deviceIp);
            if (null != device) {
                alarmObject.setExtendMoId(device.getMoId());
            } else {
                alarmObject.setExtendMoId(0L);
            }
            alarmObject.setMoName(zoneInfo.getZoneName());
            alarmObject.setMoIp(divertTactics.getDivertIp());
            
            // Inner catch so a queue failure logs the tactics text with line breaks replaced,
            // rather than only the exception message as the outer catch does.
            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("divertAlarmStart error:" + getcleanedMessage(divertTactics.toString()));
            }
        } catch (Exception e) {
            logger.error("divertAlarmStart error: " + e.getMessage());
        }
    }
    
    /**
     * Sends the same alarm id as divertAlarmStart with isAlarm false and the same severity rule.
     * It sets no extend device id, so deviceIp only appears in the parameters.
     */
    public void divertAlarmResume(DivertTactics divertTactics, String deviceIp) {
        try {
            if (false == divertAlarmSwitch) {
                logger.info("resume diver : zone id is " + divertTactics.getZoneId());
                return;
            }
            String[] alarmParam = assembleDivertAlert(divertTactics, deviceIp);
            AticAlarmObject alarmObject = new AticAlarmObject();
            alarmObject.setAlarmId("0x0000000803240803");
            alarmObject.setAlarmParam(alarmParam);
            // 设置为恢复告警
            alarmObject.setIsAlarm(false);
            alarmObject.setAlertTime(System.currentTimeMillis());
            // 牵引模式为手动/静态时告警级别为紧急，其他为次要
            Integer divertMode = divertTactics.getDivertMode();
            if (null == divertMode) {
                divertMode = 0;
            }
            if (divertMode == 1 || divertMode == 2) {
                alarmObject.setAlertLevel(AlarmSeverity.CRITICAL);
            } else {
                alarmObject.setAlertLevel(AlarmSeverity.MINOR);
            }
            // 告警对象关联安全区域
            AlarmZoneInfo zoneInfo = getZoneFromCache(divertTactics.getZoneId());
            if (null == zoneInfo) {
                logger.error("alarm is dropped for zone is null, zoneId=" + divertTactics.getZoneId());
                return;
            }
            alarmObject.setMoId(zoneInfo.getMoId());
            alarmObject.setMoName(zoneInfo.getZoneName());
            alarmObject.setMoIp(divertTactics.getDivertIp());
            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("divertAlarmResume error:" + getcleanedMessage(divertTactics.toString()));
            }
        } catch (Exception e) {
            logger.error("divertStopAlarm error: " + e.getMessage());
        }
    }
    
    /**
     * Sent whatever the switch says, with its own alarm id and always CRITICAL. Like start, it is
     * dropped when the zone can't be resolved.
     */
    public void divertAlarmStartFailed(DivertTactics divertTactics, String deviceIp) {
        try {
            String[] alarmParam = assembleDivertAlert(divertTactics, deviceIp);
            AticAlarmObject alarmObject = new AticAlarmObject();
            alarmObject.setAlarmId("0x0000000803240806");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setAlertTime(System.currentTimeMillis());
            // 设置为告警
            alarmObject.setIsAlarm(true);
            // 设置告警级别为紧急
            alarmObject.setAlertLevel(AlarmSeverity.CRITICAL);
            
            // 告警对象关联安全区域
            AlarmZoneInfo zoneInfo = getZoneFromCache(divertTactics.getZoneId());
            if (null == zoneInfo) {
                logger.error("alarm is dropped for zone is null! zone id is :" + divertTactics.getZoneId());
                return;
            }
            alarmObject.setMoId(zoneInfo.getMoId());
            
            // 设备查询，未找到时关联设备id为0
            Long deviceId = 0L;
            AlarmDevInfo device = getDeviceFromCache(deviceIp);
            if (null != device) {
                deviceId = device.getMoId();
            }
            alarmObject.setExtendMoId(deviceId);
            alarmObject.setMoName(zoneInfo.getZoneName());
            alarmObject.setMoIp(divertTactics.getDivertIp());
            
            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("divertAlarmStart error:" + getcleanedMessage(divertTactics.toString()));
            }
        } catch (Exception e) {
            logger.error("divertAlarmStart error: " + e.getMessage());
        }
    }
    
    /**
     * Mirrors divertAlarmStartFailed, with a distinct alarm id; it is sent regardless of the
     * switch and always CRITICAL.
     */
    public void divertAlarmStopFailed(DivertTactics divertTactics, String deviceIp) {
        try {
            String[] alarmParam = assembleDivertAlert(divertTactics, deviceIp);
            AticAlarmObject alarmObject = new AticAlarmObject();
            alarmObject.setAlarmId("0x0000000803240821");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setAlertTime(System.currentTimeMillis());
            // 设置为告警
            alarmObject.setIsAlarm(true);
            // 设置告警级别为紧急
            alarmObject.setAlertLevel(AlarmSeverity.CRITICAL);
            
            // 告警对象关联安全区域
            AlarmZoneInfo zoneInfo = getZoneFromCache(divertTactics.getZoneId());
            if (null == zoneInfo) {
                logger.error("alarm is dropped for zone is null! zone id is :" + divertTactics.getZoneId());
                return;
            }
            alarmObject.setMoId(zoneInfo.getMoId());
            
            // 设备查询，未找到时关联设备id为0
            Long deviceId = 0L;
            AlarmDevInfo device = getDeviceFromCache(deviceIp);
            if (null != device) {
                deviceId = device.getMoId();
            }
            alarmObject.setExtendMoId(deviceId);
            alarmObject.setMoName(zoneInfo.getZoneName());
            alarmObject.setMoIp(divertTactics.getDivertIp());
            
            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("divertAlarmStopFailed error:" + getcleanedMessage(divertTactics.toString()));
            }
        } catch (Exception e) {
            logger.error("divertAlarmStopFailed error: " + e.getMessage());
        }
    }
    
    /**
     * Replaces each carriage return and line feed with an underscore so logged text stays on one
     * line; null gives an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // 去除所有的\r,\n替换成_，
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    // 根据出向牵引的动作类型转换为动作名称
    private String getActionDesc(Integer action) {
        String actionDesc = "--";
        if (null == action) {
            return actionDesc;
        }
        switch (action) {
        case OUTBOUND_DIVERT_BLOCK:
            actionDesc = "com.hs.atic.alart.outbound.divert.block";
            break;
        case OUTBOUND_DIVERT_LIMIT:
            actionDesc = "com.hs.atic.alart.outbound.divert.limit";
            break;
        case OUTBOUND_DIVERT_REDIRECT:
            actionDesc = "com.hs.atic.alart.outbound.divert.redirect";
            break;
        default:
            actionDesc = "--";
            break;
        }
        return actionDesc;
    }
    
    /**
     * 出向牵引下发成功告警
     */
    public void divertOutboundAlarmStart(OutboundDivertTacticsForm outboundForm) {
        if (false == divertAlarmSwitch) {
            logger.info("start diver :zone id is " + outboundForm.getZoneId());
            return;
        }
        // Outbound start is sent as a raised MINOR alarm.
        createDivertOutboundAlarm(outboundForm, "0x0000000803240824", AlarmSeverity.MINOR, true);
    }
    
    /**
     * 出向牵引恢复成功告警，清除下发成功的未恢复告警
     */
    public void divertOutboundAlarmResume(OutboundDivertTacticsForm outboundForm) {
        if (false == divertAlarmSwitch) {
            logger.info("resume diver :zone id is " + outboundForm.getZoneId());
            return;
        }
        // Same alarm id and severity as the start alarm, but with isAlarm false.
        createDivertOutboundAlarm(outboundForm, "0x0000000803240824", AlarmSeverity.MINOR, false);
    }
    
    /**
     * 出向牵引下发失败告警
     */
    public void divertOutboundAlarmStartFailed(OutboundDivertTacticsForm outboundForm) {
        // No switch check, so start failures are always sent, at MAJOR severity.
        createDivertOutboundAlarm(outboundForm, "0x0000000803240825", AlarmSeverity.MAJOR, true);
    }
    
    /**
     * 出向牵引恢复失败告警
     */
    public void divertOutboundAlarmResumeFailed(OutboundDivertTacticsForm outboundForm) {
        // Resume failure is also sent as a raised alarm (isAlarm true), with its own id.
        createDivertOutboundAlarm(outboundForm, "0x0000000803240826", AlarmSeverity.MAJOR, true);
    }
    
    /**
     * Sets the zone id as moId and the device id as extend id directly from the form, with no
     * cache lookups. A null form is logged and skipped. Only the queue call is wrapped in a try
     * here, so exceptions from assembling the parameters reach the caller.
     */
    private void createDivertOutboundAlarm(OutboundDivertTacticsForm outboundForm, String alarmId, AlarmSeverity alertLevel,
        boolean isAlarm) {
        if (null == outboundForm) {
            logger.error("create outbound divert alarm error for outboundForm is null. alarm type=" + getcleanedMessage(alarmId));
            return;
        }
        String[] alarmParam = assembleDivertOutboundAlert(outboundForm);
        AticAlarmObject alarmObject = new AticAlarmObject();
        alarmObject.setAlarmId(alarmId);
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setAlertLevel(alertLevel);
        alarmObject.setAlertTime(System.currentTimeMillis());
        alarmObject.setIsAlarm(isAlarm);
        alarmObject.setMoId(outboundForm.getZoneId());
        alarmObject.setExtendMoId(outboundForm.getDeviceId());
        alarmObject.setMoIp(outboundForm.getSourceIp());
        alarmObject.setMoName(outboundForm.getZoneDesc());
        
        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("divertOutboundAlarmStart error for " + alarmId + "." + getcleanedMessage(outboundForm.toString()));
        }
    }
    
    /**
     * Fills six parameters: zone description, source IP, protocol description, action key,
     * threshold text and next hop, using "--" where a value does not apply.
     */
    private String[] assembleDivertOutboundAlert(OutboundDivertTacticsForm outboundForm) {
        String[] params = new String[6];
        // 1、区域名称
        params[0] = outboundForm.getZoneDesc();
        // 2、区域IP
        params[1] = outboundForm.getSourceIp();
        // 3、出向协议
        params[2] = outboundForm.getProtocolDesc();
        // 4、牵引动作
        int action = outboundForm.getAction();
        params[3] = getActionDesc(action);
        // 5、下发阈值(Mbps)
        Long threshold = outboundForm.getThreshold();
        // For example, action 2 with threshold 100 gives "100Mbps"; action 1 with the same
        // threshold, or action 2 with 0 or null, gives "--".
        if ((null != threshold) && (0L != threshold) && (OUTBOUND_DIVERT_LIMIT == action)) {
            params[4] = String.valueOf(threshold) + "Mbps";
        } else {
            params[4] = "--";
        }
        // 6 牵引到：action为3，nextHop不为空
        String nextHop = outboundForm.getNextHop();
        // The next hop is shown only for redirect (3) and only when it is non-empty.
        if (null != nextHop && !nextHop.isEmpty() && (OUTBOUND_DIVERT_REDIRECT == action)) {
            params[5] = nextHop;
        } else {
            params[5] = "--";
        }
        return params;
    }
    
    /**
     * Returns the cached device if present; otherwise it asks the device service by IP. It stores
     * the device name and moId, although only the moId is read in this class. When the service is
     * unset or no device is found, it returns null and caches nothing.
     */
    private AlarmDevInfo getDeviceFromCache(String deviceIp) {
        if (deviceCache.containsKey(deviceIp)) {
            return deviceCache.get(deviceIp);
        }
        // 按IP查询设备，使用设备原始名称
        AticDevice device = null;
        if (null != aticDeviceService) {
            device = aticDeviceService.getDeviceByIp(deviceIp);
        }
        if (null != device) {
            AlarmDevInfo info = new AlarmDevInfo();
            info.setDevName(device.getName());
            info.setMoId(device.getMoId());
            deviceCache.put(deviceIp, info);
            return info;
        }
        return null;
    }
    
    /**
     * 注入 alarmService
     */
    public void setAlarmService(final IAlarmService alarmService) {
        this.alarmService = alarmService;
        // Also passes the same service to the IpStateDataBuffer singleton, so both use one alarm
        // service.
        IpStateDataBuffer.getInstance().setAlarmService(alarmService);
    }
    
    public IAlarmService getAlarmService() {
        return alarmService;
    }
    
    public void setZoneService(final IZoneService zoneService) {
        this.zoneService = zoneService;
    }
    
    public void setZonePolicyApplyService(final IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }
    
    public void setAticDeviceService(final IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
}
