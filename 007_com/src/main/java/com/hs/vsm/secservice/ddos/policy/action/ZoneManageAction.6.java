package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

public class ZoneManageAction extends BaseAction {
    
	/**
     * logging instance
     */
    private static final Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_POLICY);
	
    
    private boolean rangeError = false;
    
    private ZoneInfoForm zoneInfoForm;
    
	private ZoneListIpForm zoneListIpForm;
	
	private String ipAddress;
    
	private String protocol;
	
	private Integer ipPort;
	
    private String[] zoneIdList;
    
    private transient IZoneService zoneService;
    
    private List<ZoneIpForm> zifList;
    
    private List<ZoneListIpForm> zoneListIpFormList;

    /**
     * description is deleted ip forms
     * 
     */
    private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();

    /**
     * description is delete port map forms
     */
    private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
    
    private String deviceIds;
    
    private String argDeviceVpn;
    
    private List<LangPair> protocolTypeList;

    private transient IMessageCenter messageCenter = null;

    /**
     * 分区与设备关系绑定
     * 
     * @param zonePolicyApplyForm
     */
    private void constructDeviceInfos(ZonePolicyApplyForm zonePolicyApplyForm) {
        List<Long> deviceIdList01 = splitDeviceIds();
        // Entries pair with device ids by position: the i-th VPN name belongs to the i-th id from
        // splitDeviceIds, so a change in that method's order shifts every pairing. For example,
        // deviceIds "5,7" with argDeviceVpn "vpnA,-1" gives device 5 VPN "vpnA" and device 7 no
        // VPN.
        String[] deviceVpnList = argDeviceVpn.split(",");
        IVpnService vpnService = ZoneReferUtil.getVpnSynchronizeService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil
                .getZoneDeviceService();
        List<ZoneDeviceForm> infos = zoneDeviceService
                .queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());
        // With no device ids, the zone is given an empty device list, not null. Anything that
        // reads the forms back can iterate without a null check.
        if (!deviceIdList01.isEmpty()) {
            List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
            for (int i = 0; i < deviceIdList01.size(); i++) {
                // Stops at the first unknown device id, before any form for this zone is stored.
                if (null == ZoneReferUtil.getDevice(deviceIdList01.get(i))) {
                    throw new LegoCheckedException(630153L);
                }
                ZoneDeviceForm form = new ZoneDeviceForm();
                form.setDeviceId(deviceIdList01.get(i));
                form.setZoneId(zonePolicyApplyForm.getZoneId());
                //vpn
                if (deviceVpnList.length > i) {
                    if ("-1".equals(deviceVpnList[i])
                            || "".equals(deviceVpnList[i])) {
                        form.setVpnName("");
                    } else {
                        form.setVpnName(deviceVpnList[i]);
                        if (!vpnService.isVpnExist(form.getDeviceId(),
                                form.getVpnName())) {
                            responseResult("non_vpn;"
                                    + getDeviceVpnName(ZoneReferUtil
                                            .getDevice(form.getDeviceId())
                                            .getName(),
                                            "[" + form.getVpnName() + "]"));
                            // Leaves the method without calling setZoneDeviceForms, so
                            // zonePolicyApplyForm keeps whatever device forms it had before. The
                            // "non_vpn;" prefix lets the caller tell this reply apart.
                            return;
                        }
                    }
                } else {
                    form.setVpnName("");
                }
                // Reuses the stored row id when the device is already bound to this zone, so
                // saving updates the binding and does not add a second one. If several stored rows
                // match, the last one wins.
                if (infos != null && !infos.isEmpty()) {
                    for (int j = 0; j < infos.size(); j++) {
                        if (infos.get(j).getDeviceId()
                                .equals(deviceIdList01.get(i))) {
                            form.setId(infos.get(j).getId());
                        }
                    }
                }
                forms.add(form);
            }
            zonePolicyApplyForm.setZoneDeviceForms(forms);
        } else
            zonePolicyApplyForm
                    .setZoneDeviceForms(new ArrayList<ZoneDeviceForm>());

    }

    /**
     * deviceIds has the form "deviceIds|groupIds", each part comma-separated, such as "3,4|10".
     * Group members come first in the result, then the direct ids. Duplicates are kept. An id that
     * is not a number throws NumberFormatException.
     */
    private List<Long> splitDeviceIds() {
        List<Long> result = new ArrayList<Long>();

        if (StringUtils.isEmpty(deviceIds)) {
            return result;
        }
        String[] tempAllstr = deviceIds.split("\\|");
        String[] deviceIds01 = {};
        String[] gropIds = {};
        // An empty or blank part before or after "|" is skipped, so "|10" yields only group 10's
        // firewalls.
        if (tempAllstr.length > 0 && !tempAllstr[0].trim().equals("")) {
            deviceIds01 = tempAllstr[0].split(",");
        }
        if (tempAllstr.length > 1 && !tempAllstr[1].trim().equals("")) {
            gropIds = tempAllstr[1].split(",");
        }
        IDefendGroupService defendGroupService = ZoneReferUtil
                .getDefendGroupService();
        for (int i = 0; i < gropIds.length; i++) {
            DefendGroupForm defendGroupForm = null;
            defendGroupForm = defendGroupService.findById(Long
                    .valueOf(gropIds[i].trim()));
            // An unknown group id adds nothing and raises no error.
            if (defendGroupForm != null) {
                result.addAll(defendGroupForm.getFirewallIds());
            }
        }

        for (int i = 0; i < deviceIds01.length; i++) {
            result.add(Long.valueOf(deviceIds01[i]));
        }

        return result;
    }

    private String getDeviceVpnName(String deviceName, String vpnName) {
        String[] args = { deviceName, vpnName };
        return getText(
                "com.hs.vsm.secservice.ddos.policy.relateNeTypevpn.device.name.inexistent",
                args);
    }

    /**
     * Checks run in a fixed order and throw on the first failure, so each error code names exactly
     * one field. Field format checks run before the uniqueness lookups.
     */
    private void validateZoneInfo() {
        zoneService = ZoneReferUtil.getZoneService();
        if (this.paramsNotValid()) {
            logger.info("validate post params for add zone, params invalid");
            throw new LegoCheckedException(570601L);
        }
        if (!ZoneUtil.isValidZoneName(zoneInfoForm.getZoneName())) {
            logger.info("invalid zoneName"
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));
            throw new LegoCheckedException(570637L);
        }
        if (!ZoneUtil.isValidZoneDesc(zoneInfoForm.getZoneDesc())) {
            logger.info("invalid zoneDesc"
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc()));
            throw new LegoCheckedException(570636L);
        }
        if (!ZoneUtil.isValidZoneContact(zoneInfoForm.getContact())) {
            logger.info("invalid zoneContact");
            throw new LegoCheckedException(570639L);
        }
        if (!ZoneUtil.isValidZoneTelephone(zoneInfoForm.getTelephone())) {
            logger.info("invalid zoneTelephone");
            throw new LegoCheckedException(570640L);
        }
        if (!ZoneUtil.isValidZoneMobile(zoneInfoForm.getMobile())) {
            logger.info("invalid zoneMobilePhone");
            throw new LegoCheckedException(570641L);
        }
        if (!ZoneUtil.isValidZonePost(zoneInfoForm.getPost())) {
            logger.info("invalid zonePostCode");
            throw new LegoCheckedException(570642L);
        }
        if (!ZoneUtil.isValidZoneEmail(zoneInfoForm.getEmail())) {
            logger.info("invalid zoneEmail");
            throw new LegoCheckedException(570643L);
        }
        if (!ZoneUtil.isValidZoneRemarkOrAddr(zoneInfoForm.getAddress())) {
            logger.info("invalid zoneAddress");
            throw new LegoCheckedException(570644L);
        }
        if (!ZoneUtil.isValidZoneRemarkOrAddr(zoneInfoForm.getRemark())) {
            logger.info("invalid zoneRemark");
            throw new LegoCheckedException(570645L);
        }
        // The zone's own id is passed so that an edit may keep its current name or description.
        if (zoneService.isZoneNameExists(zoneInfoForm.getZoneName(),
                zoneInfoForm.getZoneId())) {
            logger.info("the zone name : "
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName())
                    + "has been existed");
            throw new LegoCheckedException(570604L);
        }
        if (zoneService.isZoneDesExists(zoneInfoForm.getZoneDesc(),
                zoneInfoForm.getZoneId())) {
            logger.info("the zone desc : "
                    + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc())
                    + "has been existed");
            throw new LegoCheckedException(570605L);
        }
        // A new zone may not be the 10001st. The edit check uses ">" because the edited zone is
        // already counted.
        if (null == zoneInfoForm.getZoneId()) {
            if (zoneService.getZoneNum() >= 10000) {
                logger.warn("exceed max zone num : 10000");
                throw new LegoCheckedException(570603L);
            }
        } else {
            if (zoneService.getZoneNum() > 10000) {
                logger.warn("exceed max zone num : 10000");
                throw new LegoCheckedException(570603L);
            }
        }

    }

    private Long getUserId() {

        Long currentUserId = null;
        // Assumes a logged-in session; a missing "currentUser" attribute makes the next line throw
        // NullPointerException.
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserId = currentUser.getUserID();

        return currentUserId;

    }

    private String getUserName() {
        String currentUserName = "";
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserName = currentUser.getUserName();

        return currentUserName;

    }

    private boolean paramsNotValid() {
        return (zoneInfoForm == null || null == zoneInfoForm.getZoneName()
                || "".equals(zoneInfoForm.getZoneName()) || null == zoneInfoForm
                .getZoneDesc() || "".equals(zoneInfoForm.getZoneDesc()));
    }

    /**
     * Returns false after writing the reason to the response, stopping at the first conflicting
     * range. Masks below 8 are refused before any range is computed. A null zoneId01 is sent as 0.
     */
    public boolean validateIpAddress(Long zoneId01, boolean isAdd) {
        if (zifList != null && !zifList.isEmpty()) {
            for (ZoneIpForm zoneIpForm : zifList) {
                if (zoneIpForm.getMask() < 8) {
                    responseResult(getText("atic.user.ip.mask.is.too.large"));
                    return false;
                }

                String startIp = ZoneReferUtil.getMaskStartIp(
                        zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                String endIp = ZoneReferUtil.getMaskEndIp(
                        zoneIpForm.getZoneIp(), zoneIpForm.getMask());
                if (zoneService == null) {
                    zoneService = ZoneReferUtil.getZoneService();
                }
                List<ZoneIpForm> repeatList = zoneService
                        .getRepeatIpWithOtherZone(zoneId01 == null ? 0L
                                : zoneId01.longValue(), startIp, endIp, isAdd);
                if (null != repeatList && !repeatList.isEmpty()) {
                    ZoneIpForm zoneIpFormRepeat = repeatList.get(0);
                    // The reported address is the later of the two range starts. It is then used
                    // to find which submitted entry the conflict lies in.
                    startIp = getRepeatStartIp(startIp, zoneIpFormRepeat);

                    ZoneListIpForm zoneListIpForm01 = getRepeatZoneListIpForm(startIp);
                    // Replaces the zoneInfoForm field with the conflicting zone, so code that
                    // reads zoneInfoForm after a false return sees the other zone.
                    zoneInfoForm = zoneService
                            .getById(zoneIpFormRepeat.getZoneId());
                    // The text is empty when no submitted entry matches, and the reply then begins
                    // with the "isExist1" text.
                    String responseResultStr = getResponseResultStr(zoneListIpForm01);

                    responseResult(responseResultStr
                            + getText("atic.user.ip.isExist1")
                            + zoneInfoForm.getZoneDesc()
                            + getText("atic.user.ip.isExist2"));
                    return false;
                }

            }
        }
        return true;

    }

    private String getResponseResultStr(ZoneListIpForm zoneListIpForm01) {
        String responseResultStr = "";
        if (zoneListIpForm01 != null) {
            // maskType 0 prints "ip-mask", maskType 1 prints "start-end", and any other value
            // prints nothing.
            switch (zoneListIpForm01.getMaskType()) {
            case 0:
                responseResultStr = zoneListIpForm01.getZoneIp() + "-"
                        + zoneListIpForm01.getIntMask();
                break;
            case 1:
                responseResultStr = zoneListIpForm01.getStartIp() + "-"
                        + zoneListIpForm01.getEndIp();
                break;
            default:
                responseResultStr = "";
                break;
            }
        }
        return responseResultStr;
    }

    private ZoneListIpForm getRepeatZoneListIpForm(String startIp) {
        if (zoneListIpFormList != null && !zoneListIpFormList.isEmpty()) {
            // Returns the first entry of the same IP version whose range includes startIp,
            // inclusive at both ends. Entries with ipType 1 are never chosen.
            for (ZoneListIpForm zoneListIpForm01 : zoneListIpFormList) {
                // 跳过IP版本不同或不包含startIp的地址
                if ((IPUtil.isIpv4(startIp) && IPUtil.isIpv6(zoneListIpForm01
                        .getStartIp()))
                        || (IPUtil.isIpv6(startIp) && IPUtil
                                .isIpv4(zoneListIpForm01.getStartIp()))
                        || (IPUtil.isIpv4(startIp) && IPUtil
                                .isIpv6(zoneListIpForm01.getEndIp()))
                        || (IPUtil.isIpv6(startIp) && IPUtil
                                .isIpv4(zoneListIpForm01.getEndIp()))
                        || IPUtil.compareTo(startIp,
                                zoneListIpForm01.getStartIp()) < 0
                        || IPUtil.compareTo(startIp,
                                zoneListIpForm01.getEndIp()) > 0
                        || zoneListIpForm01.getIpType() == 1) {
                    continue;
                }

                return zoneListIpForm01;
            }
        }
        return null;
    }

    private String getRepeatStartIp(String startIp,
            ZoneIpForm zoneIpFormRepeat) {
        String startIpTemp = ZoneReferUtil.getMaskStartIp(
                zoneIpFormRepeat.getZoneIp(), zoneIpFormRepeat.getMask());
        startIp = IPUtil.compareTo(startIp, startIpTemp) >= 0 ? startIp
                : startIpTemp;
        return startIp;
    }

    public void deleteZone() {
        StringBuilder zoneNames = new StringBuilder();
        String zoneId = null;
        // Descriptions are gathered first so that a failure log can name every zone. An unknown id
        // throws here, outside the try block.
        for (int i = 0; i < zoneIdList.length; i++) {
            zoneId = zoneIdList[i];
            logger.info("zoneId is :" + getcleanedMessage(zoneId));
            ZoneInfoForm zoneInfoForm = ZoneReferUtil
                    .getZoneInfoFrom(Long.valueOf(zoneId));
            zoneNames.append(zoneInfoForm.getZoneDesc()).append(",");
        }
        // Drops the trailing comma. An empty zoneIdList makes this throw
        // StringIndexOutOfBoundsException.
        zoneNames.deleteCharAt(zoneNames.length() - 1);
        try {
            zoneService = ZoneReferUtil.getZoneService();
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            Long adminId = getUserId();
            List<Long> zoneIds01 = new ArrayList<>();
            ZoneInfoForm zoneInfo = null;
            BatchOperation bo = null;
            for (int i = 0; i < zoneIdList.length; i++) {
                bo = new BatchOperation();
                Long moId = ZoneBisUtil.getMoidByZoneid(Long
                        .parseLong(zoneIdList[i]));
                ArrayList<Long> moIdList = new ArrayList<Long>();
                moIdList.add(moId);
                // Checked per zone inside the try block, so a check failure aborts the whole batch
                // before batchDelZone runs and is logged as a failed delete.
                BisUtil.checkUserSecurity(moIdList);
                zoneInfo = zoneService.getById(Long.parseLong(zoneIdList[i]));
                // Ids that no longer resolve are skipped and do not appear in the batch or in the
                // delete message.
                if (null != zoneInfo) {
                    bo.setTargetId(zoneInfo.getZoneId());
                    bo.setTargetName(zoneInfo.getZoneDesc());
                    bo.setDetailParam(new String[] { String.valueOf(adminId) });
                    batchOpList.add(bo);
                    zoneIds01.add(Long.valueOf(bo.getTargetId()));
                }
            }
            batchOperationResult = zoneService.batchDelZone(batchOpList);

            if (logger.isInfoEnabled()) {
                logger.info("delete zone : "
                        + getcleanedMessage(ZoneReferUtil
                                .appendOperNameFromBatchOper(batchOperationResult)));
            }
            this.bathResult(batchOperationResult);
            systemOpeLogBatch("atic.user.title.delete",
                    "lego.dic.module.AticZone", false,
                    SysoplogLevel.info.getValue(),
                    batchOperationResult.getResult());
            // The message lists every zone sent to the batch, whatever the result for each zone
            // was.
            sendMsgDeleteZones(zoneIds01);
        } catch (LegoCheckedException e) {
            logger.info("delete zone Error." + e.getMessage());
            systemOpeLog("atic.user.title.delete", "lego.dic.module.AticZone",
                    false, null, null, zoneNames.toString(),
                    SysoplogLevel.info.getValue(), false, e);
        } catch (Exception e) {
            logger.info("delete zone Error." + e.getMessage());
            systemOpeLog("atic.user.title.delete", "lego.dic.module.AticZone",
                    false, null, null, zoneNames.toString(),
                    SysoplogLevel.info.getValue(), false, e);
        }

    }

    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Replaces line breaks so that user-supplied values cannot start new log lines.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 发送删除分区的消息
     * 
     * @param zoneIds01
     */
    private void sendMsgDeleteZones(List<Long> zoneIds01) {

        // Sends nothing for an empty list, so a batch with no resolvable zones sends no message.
        if (null == zoneIds01 || zoneIds01.isEmpty()) {
            return;
        }
        logger.info("will send COMMAND_ZONE_DELETE msg, msg body is : "
                + zoneIds01);
        MessageUnit mu = new MessageUnit();
        // 只需要发送分区ID的列表即可
        mu.setCmdcode(7001L);
        mu.setObj(zoneIds01);
        mu.setMt(MessageTopic.DATA);
        mu.setSourceAppName(this.getClass().getName());
        // messageCenter starts as null and nothing in this class assigns it. Sending depends on it
        // being set from outside.
        messageCenter.sendMessage(mu);
        logger.info("send COMMAND_ZONE_DELETE msg over.");
    }

    @SuppressWarnings("unused")
    private void deleteZone(Long zoneId01) {
        zoneService = ZoneReferUtil.getZoneService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        Long adminId = getUserId();
        BatchOperation bo = new BatchOperation();
        bo.setTargetId(zoneId01);
        // Uses the zoneInfoForm field, which must already hold this zone's form.
        bo.setTargetName(zoneInfoForm.getZoneDesc());
        bo.setDetailParam(new String[] { String.valueOf(adminId) });
        batchOpList.add(bo);
        batchOperationResult = zoneService.batchDelZone(batchOpList);

        if (logger.isInfoEnabled()) {
            logger.info("delete zone : "
                    + getcleanedMessage(ZoneReferUtil
                            .appendOperNameFromBatchOper(batchOperationResult)));
        }

    }

    public String addZoneIp() {
        initIpCreateType();
        return "success";
    }

    /**
     * Each failure writes one status word and stops. Checks run in this order: presence, format,
     * size, inclusion in mask ranges, duplicate, then restore of a deleted entry.
     */
    public void saveZoneIp()
    {
    	if (zoneListIpForm == null)
        {
            responseResult("stay");
            return ;
        }

        if (!validateIPAddr())
        {
        	// rangeError is set inside validateIPAddr, so it can only be read after that call.
        	if(rangeError)
        	{
        		responseResult("rangeError");
        		return ;
        	}
            responseResult("error");
            return ;
        }

        if (!validateIPAddToLarge())
        {
            responseResult("rangeLarge");
            return ;
        }

        List<ZoneListIpForm> sessionList = null;
        sessionList = getSessionZoneIp();
        if (sessionList == null)
        {
            sessionList = new ArrayList<ZoneListIpForm>();
        }
        
        //判断是掩码形式的地址，在掩码范围内
        if(!isRangeInClude(sessionList,zoneListIpForm))
        {
        	responseResult("mustWithInRange");
            return ;
        }

        if (isFormExist(sessionList, zoneListIpForm))
        {
            responseResult("same");
            return;
        }
        deleteZoneListIpFormList = (List<ZoneListIpForm>) getSession()
                .getAttribute("deleteListIp");
        if (null == deleteZoneListIpFormList) {
            deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
        }
        ZoneListIpForm zIpForm = isDeleteFormExist(deleteZoneListIpFormList,
                zoneListIpForm);
        // An entry that was deleted earlier in this session is taken off the pending-delete list
        // and marked deployed again, so re-adding it cancels the delete.
        if (null != zIpForm) {
            deleteZoneListIpFormList.remove(zIpForm);
            zoneListIpForm.setDeployState(true);
            zoneListIpForm.setDeleteFlag(0);
            getSession().setAttribute("deleteListIp",
                    deleteZoneListIpFormList);
        }

        fillZoneListIpForm(zoneListIpForm);
        sessionList.add(zoneListIpForm);
        setSessionZoneIp(sessionList);
        // Adding an entry of ipType 1 also removes port mappings tied to removed addresses.
        if(zoneListIpForm.getIpType() == 1)
        	deletePortMapContainDeleteIp(zoneListIpForm);

        responseResult("success");
    }

    public String addZonePortMapping() {
        initProtocolTypsList();
        // Picks the first protocol as the default, which assumes the list is not empty.
        protocol = protocolTypeList.get(0).getValue();
        return "success";
    }

    public void saveZonePortMapping() {
        ZonePortMapForm portMapForm = new ZonePortMapForm();
        portMapForm.setIpAddress(ipAddress) ;
        portMapForm.setIpPort(ipPort) ;
        portMapForm.setProtocol(protocol) ;

        // Port, address and protocol are all required; the blank check happens here, before any
        // session lookup.
        if (null == portMapForm.getIpPort()
                || null == portMapForm.getIpAddress()
                || null == portMapForm.getProtocol()) {
            responseResult("emptyError");
            return;
        }

        List<ZoneListIpForm> ipSessionList = null;
        ipSessionList = getSessionZoneIp();
        List<ZonePortMapForm> sessionList = null;
        sessionList = getSessionZonePortMap();
        if (sessionList == null) {
            sessionList = new ArrayList<ZonePortMapForm>();
        }

        // Mappings need the zone's IP list in the session; without it no address can be contained.
        if (null == ipSessionList) {
            responseResult("ipNotContain");
            return;
        }

        // checkIpPortMapExist returns false when the pair is already mapped, so false here means a
        // duplicate.
        if (!checkIpPortMapExist(portMapForm.getIpAddress(),
                portMapForm.getIpPort(), sessionList)) {
            responseResult("ipPortExist");
            return;
        }

        if (!checkIpSessionContain(portMapForm.getIpAddress(), ipSessionList)) {
            responseResult("ipNotContain");
            return;
        }

        // At most 16 port mappings per session. Duplicate and containment checks come first, so
        // those errors are reported ahead of the limit.
        if (sessionList.size() >= 16) {
            responseResult("ipsOutOfNumber");
            return;
        }

        deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession()
                .getAttribute("deleteMappingFormList");
        if (null == deleteZonePortMappingFormList) {
            deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
        }
        ZonePortMapForm zIpForm = isDeletePortMappingFormExist(
                deleteZonePortMappingFormList, portMapForm);
        if (null != zIpForm) {
            deleteZonePortMappingFormList.remove(zIpForm);
            portMapForm.setDeleteFlag(0);
            portMapForm.setDeployState(true);
            getSession().setAttribute("deleteMappingFormList",
                    deleteZonePortMappingFormList);
        }

        // Overrides the deploy state set while restoring a deleted mapping, so every newly saved
        // mapping is stored as not yet deployed.
        portMapForm.setDeployState(Boolean.FALSE);
        portMapForm.setDeleteFlag(0);
        sessionList.add(portMapForm);
        setSessionZonePortMap(sessionList);
        responseResult("success");
    }

}
