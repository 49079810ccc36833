package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ZoneManageAction extends BaseAction{

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private Long zoneId;

    private ZoneInfoForm zoneInfoForm;

    private long templateId;

    private String argDeviceVpn;

    private boolean deployFlag;

    private void updateZoneByZoneId() {
        List<Long> zoneIdsToCheck = new ArrayList<Long>();
        zoneIdsToCheck.add(zoneId);
        ZoneBisUtil.checkUserSecurity("ZoneInfo", zoneIdsToCheck);

        // A default-type zone is refused when any newly selected device already belongs to a
        // default zone; devices already bound to this zone are left out of that check.
        if (isDefaultZone() && isDeviceDefaultZoneEnabled()) {

            responseResult(getText("com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone"));
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail",
                    zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        else if(!isDeviceSelected()&&isDeploy()){
            responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne"));
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne",
                    zoneInfoForm.getZoneName(), SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        try {
            // The security check covers the zone's MO and every selected device before anything is
            // written; a failure throws before any save.
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneInfoForm.getZoneId());
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            List<Long> splitDeviceIds = splitDeviceIds();
            moIdList.addAll(splitDeviceIds);
            BisUtil.checkUserSecurity(moIdList);

            // saveZoneInfoAndIp returns the id the rest of this flow uses, and it overwrites the
            // zoneId field, so later calls and the second security check work on the saved zone.
            zoneId = saveZoneInfoAndIp();

            saveZonePolicy(zoneId);
            if (isDeploy()) {
                ArrayList<Long> deployMoIdList = new ArrayList<Long>();
                // The MO is looked up again from the saved zoneId and checked once more before
                // deploying, since the id may differ from the one in the submitted form.
                Long deployMoId = ZoneBisUtil.getMoidByZoneid(zoneId);
                deployMoIdList.add(deployMoId);
                BisUtil.checkUserSecurity(deployMoIdList);

                deploy(zoneId);
                String msg = getDeployMessage(zoneId);
                // An empty message or "--" from getDeployMessage counts as deploy success; any
                // other text is shown to the user as a partial failure after the zone itself was
                // already saved.
                if (msg.isEmpty() || "--".equals(msg)) {
                    logger.info("zone deploy success");
                } else {
                    // The "@CSDF@" prefix marks this response as "updated but deploy failed"; the
                    // message is HTML-encoded because it is built from device text and shown in
                    // the page.
                    responseResult("@CSDF@"
                            + getText("com.hs.vsm.secservice.ddos.quickaddzone.update.success.deploy.failed")
                            + htmlEncodeCore(msg));
                    logger.info("zone deploy failed. " + msg);
                    // On the deploy-failure path the operate log is still written but
                    // saveDefenseRuleRelation is skipped, so rule relations are only saved when
                    // deploy succeeds or was not requested.
                    addOperateLog(zoneId, 2);
                    return;
                }

            }
            addOperateLog(zoneId, 2);
            saveDefenseRuleRelation();
            if (isDeploy()) {
                responseResult("deploysuccess");
            }
            else {
                responseResult("updatesuccess");
            }
        }
        catch (LegoCheckedException e) {
            logger.error("modify zone failed, " + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null, null, zoneInfoForm.getZoneName(),
                    SysoplogLevel.normal.getValue(), false, e);
            responseResult(getText("lego.err." + e.getErrorCode()));
        }
        catch (Exception e) {
            logger.error("save zone failed, " + e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", false, null, null, zoneInfoForm.getZoneName(),
                    SysoplogLevel.normal.getValue(), false, e);
            throw new LegoUncheckedException(e);
        }
    }

    /**
     * add operate log in update
     * @param zoneIdParam
     * @param flag
     */
    private void addOperateLog(Long zoneIdParam, int flag) {
        // add "add zone user summary" operate log
        addOperateLogAdd(zoneIdParam, flag);
        // add "deploy result" operate log
        if (isDeploy()) {
            addOperateLogDeploy(zoneIdParam);
        }
        // add "pcap task" operate log
        addOperateLogPcap(zoneIdParam);
    }

    /**
     * add zone user summary operate log in update
     * @param zoneIdParam
     * @param flag:1 add,2 update
     */
    private void addOperateLogAdd(Long zoneIdParam, int flag) {
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneIdParam);
        String zoneType = (ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneForm.getZoneType()))
                ? "atic.user.type.custome"
                : "atic.user.type.default";
        String zoneName = zoneForm.getZoneName();
        String zoneDesc = zoneForm.getZoneDesc();

        String deviceNames = ZoneReferUtil.getZoneDeviceNamesByZoneId(zoneIdParam);
        //get the object which composed of list of IP include and exclude string
        String[] ipAddressList = getIpAddressString(zoneForm.getZoneListIpFormList());
        // "-" is kept when argDeviceVpn is empty or null as judged by ZoneUtil.isNull.
        String deviceVpns = "-";
        String devVpn;
        String[] deviceVpnList = null;
        StringBuilder vpn = new StringBuilder("");
        if (!ZoneUtil.isNull(argDeviceVpn)) {
            // Each comma-separated VPN entry that is "-1" or blank is shown as "-". For example
            // "a,-1, " gives "a, -, -".
            deviceVpnList = argDeviceVpn.split(",");
            int len = deviceVpnList.length;
            for (int i = 0; i < len; i++) {
                devVpn = deviceVpnList[i];
                if (!("-1".equals(devVpn.trim()) || "".equals(devVpn.trim()))) {
                    vpn.append(devVpn).append(", ");
                }
                else {
                    vpn.append("-").append(", ");
                }

            }
            // split always returns at least one element, so len is positive here and the trailing
            // ", " is always present to cut off.
            if (len > 0) {
                // drop the trailing ", "
                int length = vpn.toString().length() - 2;
                deviceVpns = vpn.toString().substring(0, length);
            }
        }

        logger.info("operate log vpn=" + deviceVpns);
        SysOptLog sysOptLog = new SysOptLog();
        // flag 1 picks the "add" message keys; any other value picks the "update" keys. Both
        // branches choose among four detail formats depending on whether include and exclude IP
        // text is present.
        if (1 == flag) {
            sysOptLog.setOperation("atic.user.title.add");
            sysOptLog.setModule("lego.dic.module.AticZone");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(zoneDesc);
            String[] detailPara;
            // The number and order of entries in detailPara must match the placeholders in the
            // chosen detail key.
            if (ipAddressList[0] != null && !ipAddressList[0].equals("")) {
                if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary.exclude");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            ipAddressList[1], deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
                else {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
            }
            else if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                sysOptLog.setDetail("atic.user.operaLog.addUseSummary.onlyExclude");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[1],
                        deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
            else {
                sysOptLog.setDetail("atic.user.operaLog.addUseSummary.noIpAddress");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
        }
        else {
            sysOptLog.setOperation("atic.user.title.update");
            sysOptLog.setModule("lego.dic.module.AticZone");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(zoneDesc);
            String[] detailPara;
            if (ipAddressList[0] != null && !ipAddressList[0].equals("")) {
                if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary.exclude");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            ipAddressList[1], deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
                else {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary");
                    detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[0],
                            deviceVpns, deviceNames };
                    sysOptLog.setDetailPara(detailPara);
                }
            }
            else if (ipAddressList[1] != null && !ipAddressList[1].equals("")) {
                sysOptLog.setDetail("atic.user.operaLog.editUseSummary.onlyExclude");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, ipAddressList[1],
                        deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
            else {
                sysOptLog.setDetail("atic.user.operaLog.editUseSummary.noIpAddress");
                detailPara = new String[] { zoneType, zoneName, zoneDesc, deviceVpns, deviceNames };
                sysOptLog.setDetailPara(detailPara);
            }
        }
        saveOperateLog(sysOptLog);
    }

    /**
     * get and add deploy log,there maybe more than one log
     * because there maybe more than one device
     * @param zoneIdParam
     * @return always an empty string
     */
    private String addOperateLogDeploy(Long zoneIdParam) {
        // result is never changed, so this method always returns an empty string.
        String result = "";
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneIdParam);
        String zoneDesc = zoneForm.getZoneDesc();
        List<Long> deviceIds = new ArrayList<Long>();
        List<ZoneDeviceForm> deviceForms = ZoneReferUtil.getZoneDeviceService()
                .queryZoneDeviceFormsByZoneID(zoneIdParam);
        if (null == deviceForms || deviceForms.isEmpty()) {
            return result;
        }
        for (ZoneDeviceForm deviceForm : deviceForms) {
            deviceIds.add(deviceForm.getDeviceId());
        }

        //get zone deploy status
        List<ZoneDeviceDeployStatusForm> statusForms = ZoneReferUtil.getDeviceDeployStatus(zoneIdParam);

        if (statusForms != null && !statusForms.isEmpty()) {
            for (Iterator<ZoneDeviceDeployStatusForm> it = statusForms.iterator(); it.hasNext();) {
                ZoneDeviceDeployStatusForm form = it.next();
                Long deviceId = form.getDeviceId();
                // Only status rows for devices currently bound to the zone are logged; rows with a
                // null or unbound device id are skipped.
                if (deviceId != null && deviceIds.contains(deviceId)) {
                    AticDevice securityNE = ZoneReferUtil.getDevice(deviceId);
                    int deviceType = securityNE.getDeviceType();
                    // Device types 1 and 8 are the only ones that get a deploy-result log entry.
                    if (deviceType != 1 && deviceType != 8) {
                        // only device types 1 and 8 are logged here
                        continue;
                    }
                    String[] detailPara;
                    SysOptLog sysOptLog;

                    // A true deploy state logs success with the device name only; a false one logs
                    // failure with the device name and error text.
                    if (form.getDeployState()) {
                        String deviceName = securityNE.getName();
                        String[] detailParaPrefix = { deviceName };
                        //operate log 
                        detailPara = detailParaPrefix;
                        sysOptLog = new SysOptLog();
                        sysOptLog
                                .setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                        sysOptLog.setModule("lego.dic.module.ddosApp");
                        sysOptLog.setLevel(SysoplogLevel.info.getValue());
                        sysOptLog.setResult(1);
                        sysOptLog.setTarget(zoneDesc);
                        sysOptLog
                                .setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname");
                        sysOptLog.setDetailPara(detailPara);
                        saveOperateLog(sysOptLog);
                    }
                    else {
                        String deviceName = securityNE.getName();
                        String errorMsgKey = form.getErrorMsgKey();
                        String errorMsg = getText(errorMsgKey);
                        String errorParam = form.getErrorParam();
                        // The "$0" placeholder in the translated error text is replaced by the
                        // error parameter, or removed when the parameter is null. The parameter is
                        // used as a regex replacement, so "$" or "\" in it are treated specially.
                        errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);
                        String[] detailParaPrefix = new String[] { deviceName, errorMsg };
                        //operate log 
                        detailPara = detailParaPrefix;
                        sysOptLog = new SysOptLog();
                        sysOptLog
                                .setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                        sysOptLog.setModule("lego.dic.module.ddosApp");
                        sysOptLog.setLevel(SysoplogLevel.info.getValue());
                        sysOptLog.setResult(0);
                        sysOptLog.setTarget(zoneDesc);
                        sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail");
                        sysOptLog.setDetailPara(detailPara);
                        saveOperateLog(sysOptLog);
                    }

                }
            }

        }
        return result;
    }

    /**
     * need add task and run task
     * @param zoneIdParam
     */
    private void addOperateLogPcap(Long zoneIdParam) {
        // The zone description, not the zone name, is what goes into the pcap log as the zone
        // field.
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneIdParam);
        String zoneName = zoneForm.getZoneDesc();

        IPacketTaskService service = ZoneReferUtil.getPacketTaskService();
        List<PacketTaskForm> list = service.getAllByZoneId(zoneIdParam);
        if (null == list || list.isEmpty()) {
            return;
        }

        for (Iterator<PacketTaskForm> it = list.iterator(); it.hasNext();) {
            PacketTaskForm form = it.next();
            String pcapTaskName = form.getPcapTaskName();
            // getDevice is called on the pcap device id with no null check on its result.
            String deviceName = ZoneReferUtil.getDevice(form.getPcapDeviceId()).getName();
            String pcapTypeString = getPcapTypeString(form.getPcapType());
            // samplingPercent is an exponent of two: Math.scalb(1, n) gives 2^n as a float, so n =
            // 3 yields "8.0:1".
            String samplingPercent = Math.scalb(1,form.getSamplingPercent()) + ":1";
            String pcapNumber = form.getPcapNumber().toString();
            String[] detailPara = new String[] { pcapTaskName, deviceName, pcapTypeString, zoneName,
                    samplingPercent, pcapNumber };
            SysOptLog sysOptLog = new SysOptLog();
            //add pcap task
            sysOptLog.setOperation("atic.bis.pcap.task.add");
            sysOptLog.setModule("lego.dic.module.AticBis");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(pcapTaskName);
            sysOptLog.setDetail("atic.bis.packetTask.addSummary.userPacket");
            sysOptLog.setDetailPara(detailPara);
            saveOperateLog(sysOptLog);

            //start pcap task
            if (isDeploy()) {
                String[] startPara = new String[] { pcapTaskName };
                SysOptLog pcapStartLog = new SysOptLog();
                pcapStartLog.setOperation("atic.bis.pcap.task.start");
                pcapStartLog.setModule("lego.dic.module.AticBis");
                pcapStartLog.setLevel(SysoplogLevel.normal.getValue());
                pcapStartLog.setResult(1);
                pcapStartLog.setTarget(pcapTaskName);
                pcapStartLog.setDetail("atic.bis.packetTask.runSummary");
                pcapStartLog.setDetailPara(startPara);
                saveOperateLog(pcapStartLog);
            }
        }

    }

    /**
     * Maps pcap type 0 to 3 to a text key; any other value gives an empty string, and a null
     * pcapType throws.
     */
    private String getPcapTypeString(Integer pcapType) {
        
        String pacapTypeString = "";
        if (pcapType.intValue() == 0) {
            pacapTypeString = "atic.bis.pcap.task.type.global";
        }
        else if (pcapType.intValue() == 1) {
            pacapTypeString = "atic.bis.pcap.task.type.acl";
        }
        else if (pcapType.intValue() == 2) {
            pacapTypeString = "atic.bis.pcap.task.type.attack";
        }
        else if (pcapType.intValue() == 3) {
            pacapTypeString = "atic.bis.pcap.task.type.abnormal";
        }
        return pacapTypeString;
    }

    /**
     * write operate log with the current user, remote ip and date
     * @param log
     */
    private void saveOperateLog(SysOptLog log) {
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        log.setOperator(getUserName());
        //remote ip
        log.setTerminalIp(fetchRequest().getRemoteAddr());
        log.setDate(new Date());
        sysOptLog.writeOptLog(log);

    }

    /**
     * get the object which composed of list of
     * IP include and exclude string
     * @param zoneListIpForms
     * @return
     */
    private String[] getIpAddressString(List<ZoneListIpForm> zoneListIpForms) {
        StringBuffer zoneIpIncStrBuffer = new StringBuffer();
        StringBuffer zoneIpExcStrBuffer = new StringBuffer();
        if (zoneListIpForms != null && !zoneListIpForms.isEmpty()) {
            ZoneListIpForm zoneIpForm;
            int incCount = 0, excCount = 0;
            // ip type: 0 include, 1 exclude; mask type: 0 mask, 1 range
            for (int i = 0; i < zoneListIpForms.size(); i++) {
                zoneIpForm = zoneListIpForms.get(i);
                if (0 == zoneIpForm.getIpType()) {
                    if (0 != incCount) {
                        zoneIpIncStrBuffer.append(';');
                    }
                    incCount++;
                    if (0 == zoneIpForm.getMaskType()) {
                        zoneIpIncStrBuffer.append(zoneIpForm.getZoneIp()).append('/');
                        zoneIpIncStrBuffer.append(zoneIpForm.getIntMask());
                    }
                    else if (1 == zoneIpForm.getMaskType()) {
                        zoneIpIncStrBuffer.append(zoneIpForm.getStartIp()).append('-');
                        zoneIpIncStrBuffer.append(zoneIpForm.getEndIp());
                    }
                }
                // This is a separate if, not an else, so an entry of ip type 0 is never counted as
                // exclude; ip types other than 0 or 1 are ignored.
                if (1 == zoneIpForm.getIpType()) {
                    if (0 != excCount) {
                        zoneIpExcStrBuffer.append(';');
                    }
                    excCount++;
                    if (0 == zoneIpForm.getMaskType()) {
                        zoneIpExcStrBuffer.append(zoneIpForm.getZoneIp()).append('/');
                        zoneIpExcStrBuffer.append(zoneIpForm.getIntMask());
                    }
                    else if (1 == zoneIpForm.getMaskType()) {
                        zoneIpExcStrBuffer.append(zoneIpForm.getStartIp()).append('-');
                        zoneIpExcStrBuffer.append(zoneIpForm.getEndIp());
                    }
                }
            }
        }
        return new String[] { zoneIpIncStrBuffer.toString(), zoneIpExcStrBuffer.toString() };

    }

    /**
     * detect device is selected or not
     * @return boolean
     */
    private boolean isDeviceSelected() {
        boolean ret = splitDeviceIds().isEmpty() ? false : true;
        return ret;
    }

    /**
     * check device selected, if selected device has associate to default zone
     * @return boolean
     */
    private boolean isDeviceDefaultZoneEnabled() {

        // get selected device ids
        List<Long> deviceIdList = excludeDeviceIdList();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // check selected devices if has defaultzone
        for (Long deviceId : deviceIdList) {
            // One zone lookup per device, so the cost grows with the number of selected devices.
            List<Long> zoneIdList = zoneDeviceService.getZonesByDevId(deviceId);
            if (hasDefaultZone(zoneIdList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * exclude device id from current zone
     * @return List<Long>
     */
    private List<Long> excludeDeviceIdList() {

        List<Long> deviceIdList = splitDeviceIds();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // exclude the devices already associated with the zone
        if (null != zoneId && zoneId > 0) {
            List<Long> associatedDeviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
            for (Iterator<Long> it = deviceIdList.iterator(); it.hasNext();) {
                Long deviceId = it.next();
                if (associatedDeviceIdList.contains(deviceId)) {
                    it.remove();
                }
            }
        }
        return deviceIdList;

    }

    /**
     * check zone list has contains default zone 
     * @param zoneIdList
     * @return boolean
     */
    private boolean hasDefaultZone(List<Long> zoneIdList) {
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        for (Iterator<Long> it = zoneIdList.iterator(); it.hasNext();) {
            Long zoneIdValue = it.next();
            if (zoneService.isDefaultZone(zoneIdValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * check zone type is default zone or not
     * @return boolean
     */
    private boolean isDefaultZone() {
        return ZoneConstants.ZONE_TYPE_DEFAULT.equals(zoneInfoForm.getZoneType());
    }

    /**
     * check template selected or not
     * @return boolean
     */
    private boolean isTemplateSelected() {
        // Zero means no template was chosen.
        return 0 == templateId ? false : true;
    }

    /**
     * deploy is selected or not
     * @return boolean
     */
    private boolean isDeploy() {
        return deployFlag;
    }

    /**
     * check every selected device has an associated collector
     * @return boolean
     */
    private boolean isDeviceCollectorAssociated() {
        List<Long> deviceIdList = splitDeviceIds();

        for (Long deviceId : deviceIdList) {
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(
                    deviceId);
            if (null == collectorId) {
                return false;
            }
        }
        return true;

    }

}
