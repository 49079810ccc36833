package com.huawei.atic.secne.protocol;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.device.model.AticDeviceNfaRouter;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.plat.template.webapp.TemplateVO;
import com.huawei.atic.res.model.form.AticDeviceRouterForm;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.common.SecNELogFactory;
import com.huawei.atic.secne.common.SecNEReportLogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.south.model.Protocol;
import com.huawei.atic.south.model.SnmpPara;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class ManageProtocalAction extends BaseAction {

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    List<AticDeviceRouterForm> flowFormList;

    private transient TemplateVO snmpTemplate;

    private transient FtpVO ftpTemplate;

    private AticDeviceRouter aticDeviceRouter;

    private String flowIdList;

    private Long moid;

    private String simpleSystemName;

    private String deviceName;

    private List<AticDevice> firewallList;

    private List<AticDevice> fireDeviceList;

    private String neIds;

    private transient IAticDeviceService aticDeviceService;

    private transient IResourceService resourceService;

    private transient IClusterService clusterService;

    private transient IAticDeviceRouterService aticDeviceRouterService;

    private transient IAticDeviceNfaRouterService aticDeviceNfaRouterService;

    private transient IDiscoveryService discoveryService;

    public void testFtpProtocol() {
        String operation = "secne.dic.function.ftp.test";
        String module = "lego.dic.module.ResourceApplication";
        String target = ftpTemplate.getLoginUser();
        boolean result;

        List<Long> moIdList = new ArrayList<>();
        moIdList.add(moid);

        try {
            // The permission check runs before the device is loaded or changed, so an unauthorised
            // moid never reaches testFtp.
            BisUtil.checkUserSecurity(moIdList);
            AticDevice device = this.aticDeviceService.getDeviceByMoid(moid);
            device.setFtpType(ftpTemplate.getProtocolType());
            device.setFtpPort(ftpTemplate.getPort());
            device.setFtpUser(ftpTemplate.getLoginUser());
            // Before this line, target is the FTP login user. Once the device loads, the log
            // target becomes the device name, so failures before this point are logged under the
            // user name.
            target = device.getName();
            // The FTP password is set only when a new one is supplied; otherwise the device keeps
            // its stored password for the test. If encryption fails, the error is logged and the
            // test goes on with whatever password the device already held.
            if (ftpTemplate.getLoginPwd() != null) {
                try {
                    device.setFtpPassword(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(ftpTemplate
                            .getLoginPwd())));
                } catch (Exception e) {
                    ManageProtocalAction.logger.error(e.getMessage());
                }
            }
            result = this.aticDeviceService.testFtp(device);
            if (result) {
                systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testsuccess", target,
                        SysoplogLevel.normal.getValue(), true, null);
                responseResult(getText("lego.discover.testsuccess"));
            } else {
                systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testfailure", target,
                        SysoplogLevel.normal.getValue(), false, null);
                responseResult(getText("lego.discover.testfailure"));
            }
        } catch (LegoCheckedException ex) {
            systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testfailure", target,
                    SysoplogLevel.normal.getValue(), false, ex);
            throw ex;
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, new String[] {target}, "lego.discover.testfailure", target,
                    SysoplogLevel.normal.getValue(), false, ex);
            SecNEReportLogFactory.getInstance().error("test telnet!" + ex.getMessage());
            throw new LegoUncheckedException(ex);

        }
    }

    /**
     * 编辑时填充数据
     */
    public String editFlowList() {
        // Ids collected here are routers already in the flow list. They are left out of
        // flowFormList so the edit page offers only routers not yet chosen.
        Set<Long> flowSet = new HashSet<>();

        // 截取网元id并验证权限
        dealRelNe(flowSet);

        // This assumes a logged-in session. Unlike editFireDeviceList, there is no fallback when
        // currentUser is missing.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

        List<AticDeviceRouter> list = this.aticDeviceRouterService.queryAll(currentUser.getUserID(),
                "true".equalsIgnoreCase(currentUser.getIsAdmin()));

        // flowFormList is only assigned when routers exist. With an empty query result it keeps
        // its earlier value, possibly null.
        if (null != list && !list.isEmpty()) {
            flowFormList = new ArrayList<>();
            AticDeviceRouterForm form = null;

            for (AticDeviceRouter entity : list) {
                if (!flowSet.contains(entity.getMoId())) {
                    form = new AticDeviceRouterForm();
                    form.setMoId(entity.getMoId());
                    form.setName(entity.getParameter().getName());
                    form.setFlowSrcIp(entity.getFlowSrcIp());
                    form.setFlowDstPort(entity.getFlowDstPort());
                    form.setSampleMode(entity.getSampleMode());
                    form.setSampleRatio(entity.getSampleRatio());
                    form.setAgeTime(entity.getAgeTime());
                    form.setCpuOid(entity.getCpuOid());
                    form.setMemeryOid(entity.getMemeryOid());
                    flowFormList.add(form);
                }
            }
        }
        return "success";
    }

    public String editFireDeviceList() {
        List<Long> moidList = new ArrayList<>();
        moidList.add(moid);
        BisUtil.checkUserSecurity(moidList);
        this.fireDeviceList = this.aticDeviceService.getDeviceListByClusterId(moid);// firewall added into the cluster
        // 获取当前用户id（已登陆时使用登陆用户id，未登录时id设置为1）
        Object userObj = ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        // With no user in the session, user id 1 is used for the privilege query.
        long userId = (null == userObj)? 1L : ((User) userObj).getUserID();

        this.firewallList = this.aticDeviceService.getNfaAndRouteByPrivilege(userId);
        // Firewalls already in the cluster are appended so they appear alongside the ones the user
        // may add. Status is then filled in for the combined list.
        this.firewallList.addAll(fireDeviceList);
        this.firewallList = this.aticDeviceService.setStatusToAticDevice(firewallList);
        List<Long> moIdList = new ArrayList<>();
        if (neIds != null && !"".equals(neIds)) {
            String[] idStrings = neIds.split(",");
            for (String id : idStrings) {
                // neIds must be a comma-separated list of numbers. A blank or non-numeric entry
                // throws NumberFormatException, because nothing here catches it.
                moIdList.add(Long.valueOf(id));
            }
        }
        // Devices whose moId is in neIds are removed, since those firewalls are already in use.
        if (0 != moIdList.size()) {// remove the firewalls already in use
            List<AticDevice> aticDevices = new ArrayList<>();
            for (AticDevice aticDevice : firewallList) {
                if (moIdList.contains(aticDevice.getMoId())) {
                    aticDevices.add(aticDevice);
                }
            }
            this.firewallList.removeAll(aticDevices);
        }

        // 模糊搜索功能
        List<AticDevice> aticDevices = new ArrayList<>();
        if (!StringUtils.isEmpty(simpleSystemName)) {
            for (AticDevice temp : this.firewallList) {
                // This is a case-sensitive substring match on the device name. For example, "fw"
                // matches "core-fw1" but not "FW2".
                if (temp.getName().contains(String.valueOf(simpleSystemName))) {
                    aticDevices.add(temp);
                }
            }
            // The filtered devices are copied back into the same list object rather than replacing
            // it.
            this.firewallList.clear();
            for (AticDevice temp : aticDevices) {
                this.firewallList.add(temp);
            }
        }
        return "success";
    }


    private void dealRelNe(Set<Long> flowSet) {
        if (!StringUtils.isEmpty(flowIdList)) {
            String[] flowArray = flowIdList.split(",");
            for (String moId : flowArray) {
                // Empty entries from ",," or a trailing comma are skipped. Non-numeric entries are
                // logged and dropped, so they are neither filtered nor permission checked.
                if (!StringUtils.isEmpty(moId)) {
                    try {
                        flowSet.add(Long.parseLong(moId));
                    } catch (Exception e) {
                        ManageProtocalAction.logger.error(moId + "is not in flowSet");
                    }
                }
            }
        }
        // 验证用户对这些网元的权限
        BisUtil.checkUserSecurity(new ArrayList<>(flowSet));
    }

    public void saveRouterFlow() {
        String operation = "secne.dic.function.setrouterflow";
        String module = "lego.dic.module.ResourceApplication";
        String target = "";

        // The response type is set up front so every path that writes responseResult returns
        // text/html.
        getResponse().setContentType("text/html");
        // A null aticDeviceRouter makes the whole method a no-op, with no log entry and no
        // response.
        if (null != aticDeviceRouter) {
            target = aticDeviceRouter.getFlowSrcIp();
            logger.info("aticDeviceRouter info: " + this.aticDeviceRouter);
            try {
                String inboundStr = aticDeviceRouter.getInbound();
                String outboundStr = aticDeviceRouter.getOutbound();
                if (null != inboundStr && !inboundStr.isEmpty()) {
                    String[] inboundList = inboundStr.split("\n");
                    Set<String> inboundSet = new HashSet<>();
                    for (String inboundSub : inboundList) {
                        if (null != inboundSub && inboundSub.trim().length() != 0) {
                            inboundSet.add(inboundSub);
                        }
                    }
                    // More than 1000 distinct non-blank inbound lines rejects the request before
                    // any permission check or deployment. Duplicate lines count once, because they
                    // go through a Set. Lines are not trimmed before being added, so "a" and "a "
                    // count as two.
                    if (inboundSet.size() > 1000) {
                        responseResult("inbounds");
                        return;
                    }
                }

                if (null != outboundStr && !outboundStr.isEmpty()) {
                    String[] outboundList = outboundStr.split("\n");
                    Set<String> outboundSet = new HashSet<>();
                    for (String outboundSub : outboundList) {
                        if (null != outboundSub && outboundSub.trim().length() != 0) {
                            outboundSet.add(outboundSub);
                        }
                    }
                    // Same limit as inbound: 1000 distinct non-blank lines. "outbounds" is
                    // returned so the page can tell which field was too large.
                    if (outboundSet.size() > 1000) {
                        responseResult("outbounds");
                        return;
                    }
                }

                // Both the page's moid and the router's own moId are permission checked. The
                // router id is added only when it is present and different from moid.
                List<Long> moIdList = new ArrayList<>();
                moIdList.add(moid);
                Long routerMoId = aticDeviceRouter.getMoId();
                if (null != routerMoId && !moIdList.contains(routerMoId)) {
                    moIdList.add(routerMoId);
                }
                BisUtil.checkUserSecurity(moIdList);
                Node neNode = resourceService.getDeviceDetailInfo(moid);
                if (null == neNode) {
                    // The node for moid must exist. Error 660020 is caught by the
                    // LegoCheckedException handler below and logged as a failure.
                    throw new LegoCheckedException(660020L);
                }

                String[] temp = new String[2];
                target = neNode.getName();
                temp[0] = target;
                temp[1] = neNode.getIpAddress();

                AticDeviceNfaRouter aticRouter = this.aticDeviceNfaRouterService.findByRouterId(aticDeviceRouter
                        .getMoId());
                AticDeviceNfaCluster aticCluster = this.clusterService.findClusterByRouterId(aticDeviceRouter.getMoId());
                // NFA firewall
                if (null != aticRouter) {
                    AticDevice atic = this.aticDeviceService.getDeviceByMoid(aticRouter.getNfaId());

                    // 下发路由的时候，将数据库中的旧数据删除掉（在界面上有新的改动的情况）
                    List<AticDeviceRouter> entityList = new ArrayList<>();
                    AticDeviceRouter oldDeviceRouter = this.aticDeviceRouterService
                            .findByMoId(aticDeviceRouter.getMoId());
                    entityList.add(oldDeviceRouter);
                    try {

                        // The true flag is passed with the currently stored record, which is
                        // presumably the undo of the existing flow source. The false call then
                        // sends the edited values. If the stored record was changed first, the
                        // undo would target the wrong settings.
                        this.aticDeviceService.deployFlowSrc(true, aticRouter.getNfaId(), entityList);
                        // The old record must be undeployed before the new one is sent, because
                        // the second call reuses the same list. Removing oldDeviceRouter first
                        // means only aticDeviceRouter is deployed, not both.
                        entityList.remove(oldDeviceRouter);// 下发修改的流源列表
                        entityList.add(aticDeviceRouter);
                        List<String> resultStr = this.aticDeviceService.deployFlowSrc(false, aticRouter.getNfaId(),
                                entityList);
                        if (null != resultStr && !resultStr.isEmpty()) {
                            for (String result : resultStr) {
                                // Any result line containing "Error:" ends the save. The record is
                                // not persisted and no response body is written, so the caller
                                // gets an empty reply instead of "failure".
                                if (result.contains("Error:")) {
                                    ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed");
                                    systemOpeLog(operation, module, false, new String[] {deviceName},
                                            "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                            SysoplogLevel.normal.getValue(), false, null);
                                    return;
                                }

                            }
                        }
                    } catch (LegoCheckedException e) {
                        ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed!"
                                + e.getMessage());
                        systemOpeLog(operation, module, false, new String[] {deviceName},
                                "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                SysoplogLevel.normal.getValue(), false, null);
                        return;
                    }
                    temp[0] = atic.getName();
                    temp[1] = atic.getIpAddress();
                    systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routerflow.info.sucess",
                            temp[0], SysoplogLevel.normal.getValue(), true, null);
                    SecNELogFactory.getInstance().info("save routerflow--> " + temp[0] + ", ipAddress = " + temp[1]);
                    this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                    responseResult("success");
                } else {
                    // cluster firewall
                    if (null != aticCluster) {
                        List<AticDeviceRouter> undoEntityList = new ArrayList<>();
                        List<AticDeviceRouter> entityList = new ArrayList<>();
                        entityList.add(aticDeviceRouter);
                        AticDeviceRouter oldDeviceRouter = this.aticDeviceRouterService.findByMoId(aticDeviceRouter
                                .getMoId());
                        undoEntityList.add(oldDeviceRouter);
                        List<AticDeviceNfaCluster> aticDeviceNfas = this.clusterService
                                .getBindNfaDevice(aticCluster.getClusterId());
                        int countError = 0;
                        for (AticDeviceNfaCluster aNfaCluster : aticDeviceNfas) {
                            AticDevice atic = this.aticDeviceService.getDeviceByMoid(aNfaCluster.getDeviceId());
                            if (null != atic) {
                                // Each device found in the cluster gets the undo of the stored
                                // record and then the new record. A device is skipped silently
                                // when deployFlowSrc returns null or empty.
                                this.aticDeviceService.deployFlowSrc(true, atic.getMoId(), undoEntityList);
                                List<String> resultStr = this.aticDeviceService.deployFlowSrc(false, atic.getMoId(),
                                        entityList);
                                if (null == resultStr || resultStr.isEmpty()) {
                                    continue;
                                }

                                for (String result : resultStr) {
                                    if (result.contains("Error:")) {
                                        ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed");
                                        systemOpeLog(operation, module, false, new String[] {deviceName},
                                                "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                                SysoplogLevel.normal.getValue(), false, null);
                                        return;
                                    }
                                }
                            } else {
                                // A missing device is logged with temp, the node name and IP,
                                // rather than deviceName. Processing then moves on to the rest of
                                // the cluster.
                                countError = countError + 1;
                                systemOpeLog(operation, module, false, temp,
                                        "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                        SysoplogLevel.normal.getValue(), false, null);
                            }

                        }
                        // Every bound NFA device that could not be found counts as an error. When
                        // all of them are missing, nothing is saved and "failures" is returned. If
                        // the cluster has no bound devices at all, size and countError are both 0,
                        // so this branch also reports "failures".
                        if (aticDeviceNfas.size() == countError) {
                            ManageProtocalAction.logger.error("ManageProtocalAction.saveSysLog() is failed");
                            systemOpeLog(operation, module, false, temp,
                                    "secne.log.module.ne.protocol.routerflow.info.failed", target,
                                    SysoplogLevel.normal.getValue(), false, null);
                            responseResult("failures");
                            return;
                        } else {
                            // "success:partOfSuccess" is returned only when some but not all
                            // devices were missing. The router is still saved in that case. Deploy
                            // errors on a device that was found never reach here, because they
                            // return earlier.
                            if (countError > 0 && countError < aticDeviceNfas.size()) {
                                this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                                responseResult("success:partOfSuccess");
                                return;
                            }

                        }
                        this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                        responseResult("success");
                    } else {
                        systemOpeLog(operation, module, false, temp,
                                "secne.log.module.ne.protocol.routerflow.info.sucess", temp[0],
                                SysoplogLevel.normal.getValue(), true, null);
                        SecNELogFactory.getInstance().info("save routerflow--> " + temp[0] + ", ipAddress = " + temp[1]);
                        this.aticDeviceRouterService.saveOrUpdate(this.aticDeviceRouter);
                        responseResult("success");
                    }
                }
            } catch (LegoCheckedException ex) {
                systemOpeLog(operation, module, false, new String[] {deviceName},
                        "secne.log.module.ne.protocol.routerflow.info.failed", target, SysoplogLevel.normal.getValue(),
                        false, ex);
            } catch (Exception ex) {
                systemOpeLog(operation, module, false, new String[] {deviceName},
                        "secne.log.module.ne.protocol.routerflow.info.failed", target, SysoplogLevel.normal.getValue(),
                        false, new LegoUncheckedException(ex));
            }
        }
    }

    public boolean validateParam() {
        // A null aticDeviceRouter counts as valid; saveRouterFlow ignores it anyway.
        if (null != aticDeviceRouter) {
            if (!this.ipValidate(aticDeviceRouter.getFlowSrcIp())) {
                return false;
            }
            if (null == aticDeviceRouter.getFlowDstPort()) {
                ManageProtocalAction.logger.error("flowDstPort validation failed");
                return false;
            }

            // The flow destination port must be in 1..65535.
            if (aticDeviceRouter.getFlowDstPort() < 1 || aticDeviceRouter.getFlowDstPort() > 65535) {
                ManageProtocalAction.logger.error("flowDstPort validation failed");
                return false;
            }

            if (!StringUtils.isNotBlank(aticDeviceRouter.getSampleRatio())) {
                ManageProtocalAction.logger.error("sampleRatio validation failed");
                return false;
            }

            // The sample ratio must be a whole number in 1..65535. Non-numeric text throws
            // NumberFormatException here instead of returning false.
            int sampleRatioInt = Integer.parseInt(aticDeviceRouter.getSampleRatio());

            if (sampleRatioInt <= 0 || sampleRatioInt > 65535) {
                ManageProtocalAction.logger.error("sampleRatio validation failed");
                return false;
            }

            if (null == aticDeviceRouter.getAgeTime()) {
                ManageProtocalAction.logger.error("ageTime is null");
                return false;
            }

            // The age time may be 0, or any value from 30 to 1800. Values 1..29 and above 1800 are
            // rejected. Negative values pass this check.
            if ((aticDeviceRouter.getAgeTime() < 30 && aticDeviceRouter.getAgeTime() > 0)
                    || aticDeviceRouter.getAgeTime() > 1800) {
                ManageProtocalAction.logger.error("ageTime validation failed");
                return false;
            }
        }
        return true;
    }

    public void saveRouterSnmp() {
        getResponse().setContentType("text/html");
        String operation = "secne.dic.function.setroutersnmp";
        String module = "lego.dic.module.ResourceApplication";
        String[] temp = new String[2];

        try {
            if (null != aticDeviceRouter) {
                SnmpPara snmpPara = snmpTemplate.getSnmpTemplate();
                // The SNMP parameters are encrypted before any of the fallbacks below copy in
                // values already stored on the node.
                this.enCrytpSnmp(snmpPara);

                List<Long> moIdList = new ArrayList<>();
                moIdList.add(moid);
                Long routerMoId = aticDeviceRouter.getMoId();
                if (null != routerMoId && !moIdList.contains(routerMoId)) {
                    moIdList.add(routerMoId);
                }
                BisUtil.checkUserSecurity(moIdList);
                Node neNode = resourceService.getDeviceDetailInfo(moid);
                if (null == neNode) {
                    throw new LegoCheckedException(660020L);
                }

                temp[0] = neNode.getName();
                temp[1] = neNode.getIpAddress();

                // For v1/v2c, a missing read community falls back to the node's saved one. This
                // assumes the node already has an SnmpPara entry; otherwise the cast result is
                // null and this throws.
                if (3 != snmpPara.getVersion() && null == snmpPara.getReadComm()) {
                    snmpPara
                            .setReadComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                                    .getReadComm());
                }

                if (3 != snmpPara.getVersion() && null == snmpPara.getWriteComm()) {
                    snmpPara
                            .setWriteComm(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                                    .getWriteComm());
                }

                // An empty auth password with an auth protocol set means "keep the saved
                // password". The saved value is copied as stored, not re-encrypted.
                if (null != snmpPara.getAuthProtocol() && !snmpPara.getAuthProtocol().isEmpty()
                        && null == snmpPara.getAuthPwd()) {
                    snmpPara.setAuthPwd(((SnmpPara) neNode.getManagementProtocolMap()
                            .get(SnmpPara.class.getName())).getAuthPwd());
                }

                // 加密算法不为空且未填写加密密码时，沿用已保存的密码
                if (null != snmpPara.getEncryptProtocol() && !snmpPara.getEncryptProtocol().isEmpty()
                        && null == snmpPara.getEncryptPwd()) {
                    snmpPara.setEncryptPwd(((SnmpPara) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                            .getEncryptPwd());
                }

                try {
                    // An existing SNMP entry on the node is modified in place using its id.
                    // Otherwise a new entry is added with the id cleared so it cannot overwrite
                    // another record.
                    if (neNode.getManagementProtocolMap().containsKey(SnmpPara.class.getName())) {
                        snmpPara
                                .setId(((Protocol) neNode.getManagementProtocolMap().get(SnmpPara.class.getName()))
                                        .getId());
                        snmpPara.setNode(neNode);
                        discoveryService.modifyManagementProtocol(snmpPara);
                    } else {
                        snmpPara.setId(null);
                        discoveryService.addManagementProtocol(snmpPara, moid);
                    }

                    // Only the CPU and memory OIDs are taken from the form. The other router
                    // fields keep their stored values.
                    AticDeviceRouter entity = this.aticDeviceRouterService.findByMoId(aticDeviceRouter.getMoId());

                    entity.setCpuOid(aticDeviceRouter.getCpuOid());
                    entity.setMemeryOid(aticDeviceRouter.getMemeryOid());
                    this.aticDeviceRouterService.saveOrUpdate(entity);
                    systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routersnmp.info.sucess",
                            temp[0], SysoplogLevel.normal.getValue(), true, null);
                    SecNELogFactory.getInstance().info(
                            "save routersnmp--> " + temp[0] + ", ipAddress = " + temp[1]);
                    responseResult("success");
                } catch (Exception e) {
                    logger.error("save Router SNMP Exception." + e.getMessage());
                    responseResult("failure");
                    // "failure" is written here and again in the outer handler, so a non-checked
                    // error can produce the response twice.
                    throw e;
                }

            }
        } catch (LegoCheckedException ex) {
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routersnmp.info.failed",
                    temp[0], SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
            systemOpeLog(operation, module, false, temp, "secne.log.module.ne.protocol.routersnmp.info.failed",
                    temp[0], SysoplogLevel.normal.getValue(), false, new LegoUncheckedException(ex));
            responseResult("failure");
        }

    }

}
