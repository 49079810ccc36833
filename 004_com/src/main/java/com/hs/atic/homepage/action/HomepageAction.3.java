package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Homepage action: builds and logs homepage entries for IP flow, alarm,
 * interface and zone comparisons, along with their security checks and input validators.
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class HomepageAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    private Long zoneId;

    // ip report.
    private String devId4SecReport;

    private Long deviceId;

    private int flowTypeValue;

    private int directionValue;

    private int alarmType;

    private Long alarmZoneId;

    private int severity;

    private int ifIndex;

    private String ifName;

    private int flowUnitValue;

    // flow compare.
    private String zoneDeviceId;

    private String zoneIp;

    private String secReportIp;

    private int topnTypeValue;

    // flow top N.
    private String topnDeviceId;

    private Long topnZoneId;

    private int statisticTypeValue;

    private int inOrDropValue;

    private int newOrCurConnValue;

    private int protocolValue;

    private transient IHomePageService homePageService;

    private transient IZoneService zoneService;

    private transient ThreadLocal<Boolean> threadLocal = new ThreadLocal<Boolean>();

    private void processDataForm4IPFlowSecReport(HomePageEntityForm form, IAticDeviceService deviceService,
                                                 int flowTypeValueInt) {
        String deviceIp = "";
        Long deviceIdLong = (long) 0;
        int deviceType = 0;
        // Same "moid_type" convention as the zone compare: the part after the underscore is the
        // device type; a plain id gets its type from the device.
        if (devId4SecReport.contains("_")) {
            deviceIdLong = Long.parseLong(devId4SecReport.split("_")[0]);
            deviceType = Integer.parseInt(devId4SecReport.split("_")[1]);
            deviceIp = deviceService.getDeviceByMoid(deviceIdLong).getIpAddress();
        } else {
            deviceIdLong = Long.parseLong(devId4SecReport);
            AticDevice firewall = deviceService.getDeviceByMoid(deviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = deviceService.getDeviceByMoid(deviceIdLong).getIpAddress();
        }
        form.setDeviceIp(deviceIp);
        form.setDeviceType(deviceType);
        form.setZoneIp(secReportIp);
        form.setFlowUnit(flowUnitValue);
        form.setDirection(directionValue);

        // log parameter.
        String homePageType = getHomePageContent4OperaLog(form);
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String unit = getUnitStr(flowUnitValue);
        String[] detailPara = {deviceIpStr, form.getZoneIp(), unit};
        // The security check runs after the form is filled, so a parse error or a missing device
        // throws before any permission check.
        checkDevice4Security(deviceIdLong);
        checkSelectIp(homePageType, form.getZoneIp(), detailPara);
    }

    private void deployCmd(HomePageEntityForm form, IAticDeviceService deviceService) {
        // The detail parameters are built before deployment so the failure log can use them;
        // getFlowUnit() must already be set or toString() fails.
        String[] detailPara = {processDeviceIpStr4OpraLog(form), form.getZoneIp(), form.getFlowUnit().toString()};
        String homePageType = getHomePageContent4OperaLog(form);
        String cmd = null;
        String ip = form.getZoneIp();
        if (IPUtil.isIpv4(ip)) {
            cmd = "anti-ddos real-time-statistics ip " + ip;
        } else if (IPUtil.isIpv6(ip)) {
            cmd = "anti-ddos real-time-statistics ipv6 " + ip;
        }

        AticDevice device = deviceService.getDeviceByIp(form.getDeviceIp());
        int result = 0;
        if (null != cmd) {
            result = homePageService.deployCmd(device, cmd);
        }

        // Result codes: 1 is a telnet connection error, 2 a command deploy error, 3 the device's
        // IP limit reached; any other value, including 0 when the IP is neither IPv4 nor IPv6 and
        // nothing was sent, counts as success.
        if (1 == result) {
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addIpFlowSecReport.failed", homePageType,
                         SysoplogLevel.normal.getValue(), false, null);
            // Each failure is written to the operation log as failed before the exception, and the
            // thread-local flag records that the log entry exists.
            threadLocal.set(true);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                         + ", telnet connection error.");
            throw new LegoCheckedException(660010L);
        } else if (2 == result) {
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addIpFlowSecReport.failed", homePageType,
                         SysoplogLevel.normal.getValue(), false, null);
            threadLocal.set(true);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                         + ", command deploy error.");
            throw new LegoCheckedException(571806L);

        } else if (3 == result) {
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addIpFlowSecReport.failed", homePageType,
                         SysoplogLevel.normal.getValue(), false, null);
            threadLocal.set(true);
            logger.error("failed to deploy command " + cmd + " on device " + device.getName()
                         + ", The IP number configured has reached the upper limit.");
            throw new LegoCheckedException(571816L);
        } else {
            logger.info("successful to deploy command " + cmd + " on device " + device.getName());
        }
    }

    private void processDataForm4Alarm(HomePageEntityForm form) {
        form.setDeviceType(alarmType);
        // A missing alarm zone id is treated as 0, meaning no zone; only ids above zero add the
        // zone's managed object to the security check.
        if (null == alarmZoneId) {
            alarmZoneId = (long) 0;
        }
        ArrayList<Long> moIdList = new ArrayList<Long>();
        if (alarmZoneId > 0) {
            Long moId = (long) 0;
            ZoneInfoForm zoneInfoForm = zoneService.getById(alarmZoneId);
            if (null != zoneInfoForm) {
                // When the zone is not found, moId 0 is still added, so the security check
                // receives an entry for it.
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }
        // The permission check runs before the form and log are filled, so an unauthorized user
        // never produces an operation log.
        BisUtil.checkUserSecurity(moIdList);
        form.setZoneId(alarmZoneId);
        form.setFlowUnit(severity);
        // log parameter.
        String homePageType = getHomePageContent4OperaLog(form);
        String alarmTypeStr = getAlarmTypeStr(alarmType);
        String zoneName = processZoneName(form);
        String severityStr = getAlarmSeverity(severity);
        String[] detailPara = {alarmTypeStr, zoneName, severityStr};
        systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                     "atic.homepage.common.addAlarmSummary", homePageType, SysoplogLevel.normal.getValue(), true, null);
        // Marks that this request has already written its operation log.
        threadLocal.set(true);
    }

    /**
     * Maps severity 1 to 4 (warning, minor, major, critical) to display text; any other value is
     * rejected as invalid input.
     */
    private String getAlarmSeverity(int severityInt) {

        String returnStr = "";
        switch (severityInt) {
            case 1:
                returnStr = getText("lego.fault.severity.warning");
                break;
            case 2:
                returnStr = getText("lego.fault.severity.minor");
                break;
            case 3:
                returnStr = getText("lego.fault.severity.major");
                break;
            case 4:
                returnStr = getText("lego.fault.severity.critical");
                break;
            default:
                logger.error("alarm severity is not in 1 to 4");
                throw new LegoCheckedException(570505L);
        }
        return returnStr;
    }

    /**
     * Alarm type 0 means all, 1 DDoS and 2 other; anything else is rejected.
     */
    private String getAlarmTypeStr(int alarmTypeInt) {
        if (1 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.ddos");
        } else if (2 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.other");
        } else if (0 == alarmTypeInt) {
            return getText("atic.homepage.common.alarmType.all");
        } else {
            logger.error("alarmType is not in 0 to 2");
            throw new LegoCheckedException(570505L);
        }

    }

    /**
     * process form data of interface compare.
     */
    private void processDataForm4InterfaceCompare(HomePageEntityForm form, IAticDeviceService deviceService) {
        // A device id below 1 is invalid here, unlike the zone compare where -1 and -2 are
        // allowed.
        if (null == deviceId || deviceId < 1) {
            throw new LegoCheckedException(570505L);
        }
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(deviceId);
        BisUtil.checkUserSecurity(moIdList);
        AticDevice aticDevice = deviceService.getDeviceByMoid(deviceId);
        if (null == aticDevice) {
            throw new LegoCheckedException(201L);
        }
        form.setDeviceIp(deviceService.getDeviceByMoid(deviceId).getIpAddress());
        form.setIfIndex(ifIndex);
        form.setIfName(ifName);
        form.setFlowUnit(flowUnitValue);

        // log parameter.
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        // Unit 1 is shown as kbps; every other value as pps.
        String unit = (1 ==  form.getFlowUnit().intValue() ? "(kbps)" : "(pps)");
        String[] detailPara = {deviceIpStr, form.getIfName(), unit};
        // The log is written before the interface name is validated, so an unknown name still
        // leaves a success log entry and then throws.
        systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                     "atic.homepage.common.addIfSummary", homePageType, SysoplogLevel.normal.getValue(), true, null);
        threadLocal.set(true);

        List<String> ifNameList = new ArrayList<String>();
        // "All" is always accepted as the interface name, in addition to the monitored interfaces
        // of the device.
        ifNameList.add("All");
        List<Interface> interfaceList = deviceService.getIfNeedMonitor(deviceId);
        if (null != interfaceList) {
            for (Interface item : interfaceList) {
                ifNameList.add(item.getIfDescr());
            }
        }
        if (!ifNameList.contains(ifName)) {
            throw new LegoCheckedException(570505L);
        }
    }

    private void processDataForm4ZoneCompare(HomePageEntityForm form, IAticDeviceService deviceService,
                                             int flowTypeValueInt) {
        String deviceIp = "";
        Long zoneDeviceIdLong = (long) 0;
        int deviceType = 0;
        int statisticType = 0;
        // Flow type 5 (top N) reuses this path: the top-N device and zone ids overwrite the
        // zone-compare fields, so every later step, including the security check, reads the top-N
        // selection.
        if (5 == flowTypeValueInt) {
            zoneDeviceId = topnDeviceId;
            zoneId = topnZoneId;
        }
        // A device id of the form "moid_type" carries the device type after the underscore, e.g.
        // "1024_1" gives moid 1024 and type 1; otherwise the type is derived from the device
        // itself.
        if (zoneDeviceId.contains("_")) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId.split("_")[0]);
            deviceType = Integer.parseInt(zoneDeviceId.split("_")[1]);
            deviceIp = deviceService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        } else if (-2L == Long.parseLong(zoneDeviceId)) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 1;
            deviceIp = String.valueOf(-2);
        } else if (-1L == Long.parseLong(zoneDeviceId)) {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            deviceType = 0;
            deviceIp = String.valueOf(-1);
        } else {
            zoneDeviceIdLong = Long.parseLong(zoneDeviceId);
            AticDevice firewall = deviceService.getDeviceByMoid(zoneDeviceIdLong);
            deviceType = AnalysisUtil.getDeviceDdos(firewall);
            deviceIp = deviceService.getDeviceByMoid(zoneDeviceIdLong).getIpAddress();
        }
        statisticType = statisticTypeValue;
        form.setDeviceIp(deviceIp);
        form.setDeviceType(deviceType);
        form.setStatisticType(statisticType);
        checkZoneFlow4Security(zoneDeviceIdLong);

        form.setZoneId(zoneId);
        form.setZoneIp(zoneIp);
        form.setFlowUnit(flowUnitValue);
        form.setDirection(directionValue);
        // log parameter.
        String inOrDrop = "";
        if (4 == flowTypeValueInt || 5 == flowTypeValueInt) {
            form.setInOrDrop(inOrDropValue);
            inOrDrop = getText("atic.homepage.common.in");
        }

        // top is connect.
        if (5 == flowTypeValue && topnTypeValue == 4) {
            form.setFlowUnit(newOrCurConnValue);
        }
        String deviceIpStr = processDeviceIpStr4OpraLog(form);
        String homePageType = getHomePageContent4OperaLog(form);
        String zoneName = processZoneName(form);
        // The unit text comes from the field flowUnitValue, so it does not reflect the connection
        // value set just above.
        String unit = getUnitStr(flowUnitValue);
        if (4 == flowTypeValueInt) {
            checkFlowDistributeZoneIp(inOrDrop, deviceIpStr, homePageType, zoneName, unit);
        } else if (2 == flowTypeValueInt) {
            form.setProtocol(protocolValue);
            // With no zone IP given, a zone made of exactly one host address (mask 32 for IPv4 or
            // 128 for IPv6) fills the form's zone IP with that address; the field zoneIp stays
            // empty, so the log below still uses the no-IP message.
            if (AticUtil.isNull(zoneIp)) {
                ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
                List<ZoneIpForm> zoneIpList = zoneInfoForm.getZoneIpFormList();
                if (1 == zoneIpList.size() && (32 == zoneIpList.get(0).getMask().intValue() || 128 == zoneIpList.get(0).getMask().intValue())) {
                    form.setZoneIp(zoneIpList.get(0).getZoneIp());
                }
            }
            checkPageZoneZoneIp(deviceIpStr, homePageType, zoneName, unit, protocolValue);
        } else if (5 == flowTypeValueInt) {
            form.setTopnType(topnTypeValue);
            String topnType = getTopnTypeStr(topnTypeValue);
            if (topnTypeValue == 1) {
                String[] detailPara = {topnType, deviceIpStr, inOrDrop, unit};
                systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                             "atic.homepage.common.addFlowTopNoZoneSummary", homePageType,
                             SysoplogLevel.normal.getValue(), true, null);
                threadLocal.set(true);
            } else {
                String[] detailPara = {topnType, deviceIpStr, zoneName, inOrDrop, unit};
                systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                             "atic.homepage.common.addFlowTopSummary", homePageType, SysoplogLevel.normal.getValue(),
                             true, null);
                threadLocal.set(true);
            }
            // top conn version check.
            if (zoneDeviceIdLong > 0 && topnTypeValue == 4) {
                AticDevice tempDevice = deviceService.getDeviceByMoid(zoneDeviceIdLong);
                if (null != tempDevice && tempDevice.getVersion().toUpperCase(Locale.getDefault())
                    .contains("V100R001C00SPC500")) {
                    throw new LegoCheckedException(571705L);
                }
            }
        }

    }

    private void checkZoneFlow4Security(long zoneDeviceIdLong) {
        ArrayList<Long> moIdList = new ArrayList<Long>();
        // zoneId is unboxed here, so a null zone id throws; a zone that is not found still
        // contributes moId 0.
        if (zoneId > 0) {
            Long moId = (long) 0;
            ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
            if (null != zoneInfoForm) {
                moId = zoneInfoForm.getMoId();
            }
            moIdList.add(moId);
        }

        if (zoneDeviceIdLong > 0) {
            moIdList.add(zoneDeviceIdLong);
        }
        BisUtil.checkUserSecurity(moIdList);
    }

    private void checkDevice4Security(long zoneDeviceIdLong) {
        ArrayList<Long> moIdList = new ArrayList<Long>();
        if (zoneDeviceIdLong > 0) {
            moIdList.add(zoneDeviceIdLong);
        }
        BisUtil.checkUserSecurity(moIdList);
    }

    /**
     * A missing zone id is allowed; a given one must be at least 1.
     */
    public boolean validateZoneId() {
        if (null == zoneId) {
            return true;
        }
        if (zoneId < 1L) {
            return false;
        }
        return true;
    }

    /**
     * An empty value (per isNullForVpn) passes; anything else must be a literal IPv4 or IPv6
     * address.
     */
    public boolean validateSecReportIp() {
        if (AticUtil.isNullForVpn(secReportIp)) {
            return true;
        }
        if (!IPUtil.isIpv4(secReportIp) && !IPUtil.isIpv6(secReportIp)) {
            return false;
        }
        return true;
    }

    public boolean validateZoneIp() {
        if (AticUtil.isNullForVpn(zoneIp)) {
            return true;
        }
        if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
            return false;
        }
        return true;
    }

    public boolean validateZoneDeviceId() {
        return validateDeviceId(zoneDeviceId);
    }

    public boolean validateTopnDeviceId() {
        return validateDeviceId(topnDeviceId);
    }

    /**
     * Device ids may be empty, otherwise at most 64 characters of digits, '-' and '_', which
     * covers "moid_type" and the ids -1 and -2.
     */
    private boolean validateDeviceId(String zeviceIdStr) {
        if (AticUtil.isNullForVpn(zeviceIdStr)) {
            return true;
        }
        if (zeviceIdStr.length() > 64) {
            return false;
        }
        return zeviceIdStr.matches("^[-0-9_]+$");
    }

    /**
     * A null protocol is treated as 0 and falls to the default "all"; for operation logs the
     * default returns the message key instead of translated text.
     */
    private String getProtocolStr(Integer protocol, boolean isOpeLog) {
        if (null == protocol) {
            protocol = 0;
        }
        String returnProtocol = "";
        switch (protocol) {
        case 1:
            returnProtocol = "TCP";
            break;
        case 2:
            returnProtocol = "UDP";
            break;
        case 3:
            returnProtocol = "ICMP";
            break;
        case 4:
            returnProtocol = "OTHER";
            break;
        case 5:
            returnProtocol = "TCP Fragment";
            break;
        case 6:
            returnProtocol = "UDP Fragment";
            break;
        case 7:
            returnProtocol = "SYN";
            break;
        case 8:
            returnProtocol = "SYN-ACK";
            break;
        case 9:
            returnProtocol = "ACK";
            break;
        case 10:
            returnProtocol = "FIN/RST";
            break;
        default:
            returnProtocol = getText("atic.analysis.common.all");
            if (isOpeLog) {
                returnProtocol = "atic.analysis.common.all";
            }
            break;
        }
        return returnProtocol;
    }

    private void checkPageZoneZoneIp(String deviceIpStr, String homePageType, String zoneName, String unit,
                                     int protocol) {
        String protocolStr = getProtocolStr(protocol, true);
        // An empty zone IP is logged with the no-IP message; otherwise the compressed IP is logged
        // and then the address format is checked, so an invalid IP is logged before it is
        // rejected.
        if (AticUtil.isNull(zoneIp)) {
            String[] detailPara = {zoneName, deviceIpStr, unit, protocolStr};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addZoneNoIpSummary", homePageType, SysoplogLevel.normal.getValue(), true,
                         null);
            threadLocal.set(true);
        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), unit, protocolStr};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "lego.discover.testfailure", homePageType, SysoplogLevel.normal.getValue(), true, null);
            threadLocal.set(true);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                throw new LegoCheckedException(570505L);
            }
        }

    }

    private void checkFlowDistributeZoneIp(String inOrDrop, String deviceIpStr, String homePageType, String zoneName,
                                           final String unit) {
        if (AticUtil.isNull(zoneIp)) {
            String[] detailPara = {zoneName, deviceIpStr, inOrDrop, unit};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addZoneDisNoIpSummary", homePageType, SysoplogLevel.normal.getValue(),
                         true, null);
            threadLocal.set(true);
        } else {
            String[] detailPara = {zoneName, deviceIpStr, IPUtil4Atic.compressIP(zoneIp), inOrDrop, unit};
            systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                         "atic.homepage.common.addZoneDisSummary", homePageType, SysoplogLevel.normal.getValue(), true,
                         null);
            threadLocal.set(true);
            if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
                throw new LegoCheckedException(570505L);
            }
        }
    }

}
