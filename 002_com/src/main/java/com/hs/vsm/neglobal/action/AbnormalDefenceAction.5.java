package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.ui.model.RadioGroupVO;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class AbnormalDefenceAction extends BaseAction {
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private String deviceId;

    private transient IGloBlackListService gloBlackListService;

    private transient IGloWhiteListService gloWhiteListService;

    private GloWhiteListForm addWhiteListForm;

    private transient IGloDomainWhiteListService gloDomainWhiteListService;

    private GloDomainWhiteListForm addDomainWhiteListForm;

    private List<RadioGroupVO> maskTypeList;

    private transient IAticDeviceService aticDeviceService;

    private transient IFWDefenceAbnormalService iFWDefenceAbnormalService;

    public void writeDeploySysLog() {
        logger.info("writeDeploySysLog is execute");
        // The device id must be a single numeric value here. Long.valueOf throws on a
        // comma-separated list or on blank text.
        Long deviceID = Long.valueOf(getDeviceId());
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(deviceID);
        // The user's rights on the device are checked before any query runs or any log is written.
        BisUtil.checkUserSecurity(moIdList);
        FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(deviceID);
        // 添加操作日志
        if (null != form.getErrorMsgKey() && !"lego.err.630007".equals(form.getErrorMsgKey())) {
            // 查询设备配置状态，如果三个配置状态均为SUCCESS，则显示修改成功，否则修改失败
            if ("SUCCESS".equals(form.getDeployState()) && "SUCCESS".equals(form.getBlistDeployState())
                    && "SUCCESS".equals(form.getBypassDeployState())) {
                // The log target defaults to the operation key and is replaced by the device name
                // only when the device exists and has a non-empty name.
                String target = "com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg";
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceID);
                if (aticDevice != null && !AticUtil.isNull(aticDevice.getName())) {
                    target = aticDevice.getName();
                }
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                        "lego.dic.module.neGlobalApp", false,
                        new String[]{aticDeviceService.getDeviceByMoid(deviceID).getName()},
                        "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.success", target,
                        SysoplogLevel.normal.getValue(), true, null);
            } else {
                logger.info("leave doAllDeploy");
                failedProcessOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                        new String[]{aticDeviceService.getDeviceByMoid(deviceID).getName()},
                        "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.fail",
                        aticDeviceService.getDeviceByMoid(deviceID).getName());
            }
        } else {
            responseResult(getText(form.getErrorMsgKey()));
            failedProcessOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                    new String[]{aticDeviceService.getDeviceByMoid(deviceID).getName()},
                    "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.fail",
                    aticDeviceService.getDeviceByMoid(deviceID).getName());
        }
    }

    private void failedProcessOpeLog(String operation, String[] detailPara, String detail, String target) {
        ISysOptLog sysOptLogMgr = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "127.0.0.1";
        String operator = "";
        // With a request, the remote address and the session's "currentUser" name are used. This
        // assumes the session holds that attribute.
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
        sysOptLogLego.setTargetLocal(true);
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(0);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * 添加CDN IP名单
     *
     * @return 结果字符串，这里为success
     */
    public String addCdnIpList() {
        logger.info("add addCdnIpList");
        // A comma-separated id list is reduced to its first entry. This field is overwritten, so
        // later reads in this action see only that id. For example, "12, 34" becomes "12", and
        // trim then removes surrounding spaces before parsing.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        // This fills the IP-entry radio options that the returned view renders.
        initIpCreateType();
        return "success";
    }

    /**
     * 添加阻断名单
     *
     * @return 结果字符串，这里为addNew
     */
    public String addBlackList() {
        logger.info("add addBlackList");
        // Only the first id of a comma-separated list is kept and checked.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        initIpCreateType();
        return "addNew";
    }

    /**
     * 添加白名单
     *
     * @return 结果字符串，这里为addNew
     */
    public String addWhiteList() {
        // Only the first id of a comma-separated list is kept and checked.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        initIpCreateType();
        return "addNew";
    }

    /**
     * 添加域名白名单
     *
     * @return 结果字符串，这里为domainadd
     */
    public String addWhiteDomainList() {
        // Only the first id of a comma-separated list is kept and checked. No IP radio options are
        // built because the domain view does not take an IP.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        return "domainadd";
    }

    /**
     * 保存域名白名单
     */
    public void saveAddWhiteDomainList() {
        List<Long> deviceList = new ArrayList<>();
        // The id is parsed without trimming, so it must already be a single number.
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        // Every early exit below sends a response and writes a failed operation log, so each
        // rejected request is both answered and recorded.
        if (null == aticDeviceService) {
            logger.error("get aticDeviceService is error");
            responseResult("failure");
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", true, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                    "com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist", SysoplogLevel.normal.getValue(),
                    false, null);
            return;
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        int limitValue = 2000;
        // Only devices whose model starts with "AntiDDoS" accept domain whitelists. A missing
        // device or an empty model is rejected the same way, and the log target falls back to an
        // empty name.
        if (null == aticDevice || BaseCommonUtil.isNullOrEmpty(aticDevice.getDeviceModel())
                || !aticDevice.getDeviceModel().startsWith("AntiDDoS")) {
            logger.error("add domain,but device version is error");
            responseResult(getText("atic.user.domain.device.version.error"));
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                    aticDevice != null ? aticDevice.getName() : "", SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        // These two model prefixes raise the domain cap from 2000 to 10000. They can only match
        // here because the previous check already required the "AntiDDoS" prefix.
        if (aticDevice.getDeviceModel().startsWith("AntiDDoS8")
                || aticDevice.getDeviceModel().startsWith("AntiDDoS12")) {
            limitValue = 10000;
        }
        // The domain is trimmed and lowercased with a fixed English locale before validation. The
        // normalised value is written back into the form, so the saved domain, the log detail and
        // the info log all use the same form.
        String domainString = addDomainWhiteListForm.getDomainWhite().trim().toLowerCase(Locale.ENGLISH);
        if (!BaseCommonUtil.isDomain(domainString)) {
            responseResult(getText("atic.user.domain.invalid"));
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", aticDevice.getName(),
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        addDomainWhiteListForm.setDomainWhite(domainString);
        if (gloDomainWhiteListService == null) {
            logger.error("get gloDomainWhiteListService is error");
            responseResult("failure");
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", aticDevice.getName(),
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        // The count is taken before saving, so the new domain must still fit. With limitValue 2000
        // and 1999 existing domains, 1999 + 1 = 2000 is allowed; 2000 existing domains are
        // refused.
        if (getDomainWhiteNum() + 1 > limitValue) {
            String[] detailPara = {String.valueOf(limitValue)};
            responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.import.over.weight", detailPara));
            systemOpeLog("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",
                    "lego.dic.module.neGlobalApp", false, null,
                    "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", aticDevice.getName(),
                    SysoplogLevel.normal.getValue(), false, null);
            return;
        }
        // The device id is set on the form only after every check has passed, just before saving.
        addDomainWhiteListForm.setDeviceId(deviceId);
        this.gloDomainWhiteListService.saveGloDomainWhiteByWhite(addDomainWhiteListForm);
        String[] detailPara = {addDomainWhiteListForm.getDomainWhite()};
        systemOpeLog("com.hs.vsm.secservice.neglobal.button.create.domainwhite", "lego.dic.module.neGlobalApp", false,
                detailPara, "com.hs.vsm.secservice.neglobal.whitelist.domain.oplog.add", aticDevice.getName(),
                SysoplogLevel.normal.getValue(), true, null);
        logger.info("add domainWhiteList : " + getcleanedMessage(addDomainWhiteListForm.getDomainWhite()) + " successfully");
        // The domain deploy state for the device is updated only after a successful save.
        UpdateDeployState.setDomainDeployState(this.deviceId);
        responseResult("wlsuccess");
    }

    /**
     * 保存
     */
    public void saveAddWhiteList() {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        // The IP is trimmed before validation and written back, so the duplicate checks and the
        // saved entry use the trimmed value. It must parse as IPv4 or IPv6.
        addWhiteListForm.setWhitelistIp(addWhiteListForm.getWhitelistIp().trim());
        if (!IPUtil.isIpv4(addWhiteListForm.getWhitelistIp()) && !IPUtil.isIpv6(addWhiteListForm.getWhitelistIp())) {
            responseResult(getText("atic.user.ip.number.invalid"));
            return;
        }
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is error");
            responseResult("failure");
        }
        // Nothing is saved and no success result is sent unless both list services are present.
        // The caller may already have received "failure" from the checks above.
        if (gloWhiteListService != null && gloBlackListService != null) {
            List<GloWhiteListForm> forms = gloWhiteListService.findExistIp(addWhiteListForm.getWhitelistIp(), deviceId);
            List<GloBlackListForm> bforms = gloBlackListService.findExistIp(addWhiteListForm.getWhitelistIp(), deviceId);
            // The blacklist is checked before the whitelist. An IP already on the blacklist gets
            // the blacklist message, even if it is also on the whitelist.
            if (null != bforms && !bforms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blacklist.exist"));
                return;
            }
            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                return;
            }
            addWhiteListForm.setDeviceId(deviceId);
            // New entries are saved with delete flag "0".
            addWhiteListForm.setDeleteFlag("0");
            List<GloBlackListInfo> blistNums = this.gloBlackListService.queryAllBlacklists(Long.parseLong(deviceId));
            List<GloWhiteListInfo> wlistNums = this.gloWhiteListService.queryAllWhiteLists(Long.parseLong(deviceId));
            if (null == aticDeviceService) {
                logger.error("get aticDeviceService is error");
                responseResult("failure");
                return;
            }
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            // SPC500至SPC900版本的设备使用较小的名单总数上限
            boolean flag1 = false;
            // The version is lowercased before the substring checks, so matching ignores case. Any
            // version string that contains one of the five markers selects the smaller cap.
            if (null != aticDevice && null != aticDevice.getVersion()) {
                flag1 = aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc500")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc600")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc700")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc800")
                        || aticDevice.getVersion().toLowerCase(Locale.getDefault()).contains("v100r001c00spc900");
            }
            // When the device or its version is unknown, or the version is outside the listed
            // ones, the larger cap of 40960 applies. A null list counts as zero entries, so with
            // 40000 blacklist entries and 960 whitelist entries the add is refused. A null from
            // both queries skips the check.
            if (null == aticDevice || null == aticDevice.getVersion() || !flag1) {
                if (null != blistNums || null != wlistNums) {
                    if (null == blistNums && null != wlistNums) {
                        if (wlistNums.size() >= 40960) {
                            responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                            return;
                        }
                    } else if (null != blistNums && null == wlistNums) {
                        if (blistNums.size() >= 40960) {
                            responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                            return;
                        }
                    } else if (null != blistNums && null != wlistNums
                            && blistNums.size() + wlistNums.size() >= 40960) {
                        responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                        return;
                    }
                }
            } else if (null != blistNums || null != wlistNums) {
                if (null == blistNums && null != wlistNums) {
                    if (wlistNums.size() >= 20000) {
                        responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                        return;
                    }
                } else if (null != blistNums && null == wlistNums) {
                    if (blistNums.size() >= 20000) {
                        responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                        return;
                    }
                } else if (null != blistNums && null != wlistNums
                        && blistNums.size() + wlistNums.size() >= 20000) {
                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                    return;
                }
            }
            this.gloWhiteListService.saveGloWhiteList(addWhiteListForm);
            String deviceNameStr = "";
            if (aticDevice != null) {
                deviceNameStr = aticDevice.getName();
            }
            String[] detailPara = {addWhiteListForm.getWhitelistIp()};
            this.getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                    "lego.dic.module.neGlobalApp", deviceNameStr, false,
                    "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add", detailPara);
            logger.info("add IpWhiteList : " + getcleanedMessage(addWhiteListForm.getWhitelistIp()) + " successfully");
            // After a successful save, the device's bypass deploy state is updated, which is the
            // state that whitelist changes affect here.
            UpdateDeployState.setDeployBypassState(this.deviceId);
            responseResult("wlsuccess");
        }
    }

    /**
     * This builds two radio options: key 0 for an IP with mask and key 1 for an IP range. It
     * replaces any earlier list.
     */
    private void initIpCreateType() {
        maskTypeList = new ArrayList<>();
        RadioGroupVO maskTyperadio1 = new RadioGroupVO();
        maskTyperadio1.setKey(0);
        maskTyperadio1.setLabel(getText("atic.user.ip.ipOrMask"));
        maskTypeList.add(maskTyperadio1);
        RadioGroupVO maskTypeRadio2 = new RadioGroupVO();
        maskTypeRadio2.setKey(1);
        maskTypeRadio2.setLabel(getText("atic.user.ip.ipScope"));
        maskTypeList.add(maskTypeRadio2);
    }

}
