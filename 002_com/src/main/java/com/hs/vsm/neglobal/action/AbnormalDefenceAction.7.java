package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.neglobal.vo.GlobalDeployStatus;
import com.hs.vsm.neglobal.vo.GlobalDevice;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AbnormalDefenceAction extends BaseAction {
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private String deviceId; // 防攻击防火墙ID
    private String deviceName;
    private transient List<GlobalDevice> abnormalMsgList;
    private String sortType;
    private String sortField;
    private transient List<GlobalDeployStatus> deployPartDataList;

    // 高级策略配置黑名单 ----- START
    private transient IGloBlackListService gloBlackListService;

    private transient List<GloBlackListForm> gloBlackListFormList;

    private String blacklistIp;

    // 高级策略配置黑名单 ----- END

    // 高级策略配置白名单 ---- START
    private transient IGloWhiteListService gloWhiteListService;

    private List<GloWhiteListForm> gloWhiteListFormList;

    private GloWhiteListForm editWhiteListForm;

    private String whitelistIp;

    //域名审计
    private transient IGloDomainWhiteListService gloDomainWhiteListService;
    private List<GloDomainWhiteListForm> gloDomainWhiteListFormList;
    private String domainWhite;

    // 页面编辑黑白名单ID
    private Long wid;

    private transient IAticDeviceService aticDeviceService;

    //v5r1c20  黑白名单
    private List<GloBlackListIpForm> blacklistIpForms;
    private List<GloWhiteListIpForm> whitelistIpForms;

    private transient IFWDefenceAbnormalService iFWDefenceAbnormalService;
    /**
     * 黑白名单管理页面TAB页展示
     *
     * @return String
     */
    public String blackAndWhiteTab() {
        logger.info("enter blackAndWhiteTab");
        logger.info("leave blackAndWhiteTab");
        return "success";
    }

    public String domainAuditTab(){
        logger.info(" domainAuditTab");
        return "success";
    }

    /**
     * 高级策略下黑名单
     *
     * @return String
     */
    public String showBlackList() {
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else {
            if (StringUtils.isNotBlank(deviceId)) {
                moIDList.add(Long.parseLong(deviceId.trim()));
            }
        }
        // 权限判断
        BisUtil.checkUserSecurity(moIDList);
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
            Paging page = gloBlackListService.queryByPageNew(this.createQueryMap(),
                    getStart(), getPageSize());
            blacklistIpForms = page.getData();

            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
            return "listNew";
        } else {
            Paging page = gloBlackListService.queryByPage(this.createQueryMap(),
                    getStart(), getPageSize());
            gloBlackListFormList = page.getData();

            for (GloBlackListForm form : gloBlackListFormList) {
                form.setBlacklistIp(IPUtil4Atic.compressIP(form.getBlacklistIp()));
            }

            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());

            return "list";
        }


    }

    /**
     *  查看域名白名单信息
     * @return
     */
    public String showWhiteDomainList(){
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else {
            if (StringUtils.isNotBlank(deviceId)) {
                moIDList.add(Long.parseLong(deviceId.trim()));
            }
        }
        //权限判断
        BisUtil.checkUserSecurity(moIDList);
        Paging page = gloDomainWhiteListService.queryByPage(this.createQueryMapeDomainWhite(),getStart(),getPageSize());
        gloDomainWhiteListFormList = page.getData();

        this.getSession().setAttribute("pageSize",getPageSize());
        this.getSession().setAttribute("start",getStart());
        this.setTotal(page.getCount());

        return "domainlist";
    }

    private Map<String, String> createQueryMapeDomainWhite() {
        Map<String,String> queryMap = new HashMap<String, String>();
        if (null != this.domainWhite &&  !domainWhite.trim().equals("")){
            queryMap.put("domainWhite",domainWhite.trim().toLowerCase(Locale.ENGLISH));
        }
        // 设备信息
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put("sortName",sortField);
        queryMap.put("sortType",sortType);
        return queryMap;
    }

    /**
     * 高级策略下白名单列表
     *
     * @return String
     */
    public String showWhiteList() {
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else {
            if (StringUtils.isNotBlank(deviceId)) {
                moIDList.add(Long.parseLong(deviceId.trim()));
            }
        }
        // 权限判断
        BisUtil.checkUserSecurity(moIDList);

        if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
            Paging page = gloWhiteListService.queryByPageNew(this.createQueryMapWhite(),
                    getStart(), getPageSize());
            whitelistIpForms = page.getData();
            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
            return "listNew";
        } else {
            Paging page = gloWhiteListService.queryByPage(this.createQueryMapWhite(),
                    getStart(), getPageSize());
            gloWhiteListFormList = page.getData();

            for (GloWhiteListForm form : gloWhiteListFormList) {
                form.setWhitelistIp(IPUtil4Atic.compressIP(form.getWhitelistIp()));
            }
            this.getSession().setAttribute("pageSize", getPageSize());
            this.getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
            return "list";
        }
    }

    /**
     * 获取查询列表查询条件
     *
     * @return Map<String, String> queryMap
     */
    private Map<String, String> createQueryMapWhite() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != whitelistIp && !whitelistIp.trim().equals("")) {
            queryMap.put("whitelistIp", whitelistIp.trim());
        }
        // 设备信息
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }

    /**
     * 编辑防火墙白名单信息
     */
    public void saveEditWhiteList() {
        if (!IPUtil.isIpv4(whitelistIp) && !IPUtil.isIpv6(whitelistIp)) {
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
        if(gloWhiteListService != null && gloBlackListService != null){
            List<GloWhiteListForm> forms = gloWhiteListService.findEditExistIp(
                    whitelistIp, wid);
            List<GloBlackListForm> bforms = gloBlackListService.findEditExistIp(
                    whitelistIp, wid);
            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                return;
            }

            if (null != bforms && !bforms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blacklist.exist"));
                return;
            }
            if (null == editWhiteListForm) {
                editWhiteListForm = new GloWhiteListForm();
            }
            editWhiteListForm.setWhitelistIp(whitelistIp);
            editWhiteListForm.setWid(wid);
            editWhiteListForm.setDeviceId(deviceId);
            gloWhiteListService.editGloWhiteList(editWhiteListForm);

            // 记录操作日志
            List<GloWhiteListForm> gloList = gloWhiteListService.getByIds(String
                    .valueOf(editWhiteListForm.getWid()));
            String deviceID = "";
            String deviceNameStr = "";
            for (GloWhiteListForm glo : gloList) {
                deviceID = glo.getDeviceId();
                break;
            }
            if(aticDeviceService == null){
                logger.error("get aticDeviceService is error");
                responseResult("failure");
            }else {
                AticDevice deviceName = aticDeviceService.getDeviceByMoid(Long
                        .parseLong(deviceID));
                deviceNameStr = deviceName.getName();

                String[] detailPara = { editWhiteListForm.getWhitelistIp() };
                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.modify",
                                "lego.dic.module.neGlobalApp", deviceNameStr,
                                false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.edit",
                                detailPara);

                logger.info("edit ipWhiteList : "
                        + getcleanedMessage(editWhiteListForm.getWhitelistIp()) + " successfully");
                // 更新防火墙下发策略状态
                UpdateDeployState.setDeployBypassState(deviceID);
                responseResult("success");
            }
        }

    }

    /**
     * 查看防火墙部分下发信息 <BR>
     *
     * @return String
     */
    public String viewPartDeploy() {
        logger.info("entry viewPartDeploy query");
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        FWDefenceAbnormalForm fwdeForm = iFWDefenceAbnormalService.queryByDeviceId(Long.parseLong(deviceId));
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                .parseLong(deviceId));
        fwdeForm.setDeviceName(aticDevice.getName());
        assemblePartList(fwdeForm);
        logger.info("leave viewPartDeploy query");
        return "success";
    }

    /**
     * 构造部分下发数据
     *
     * @param fwdeForm
     *            防攻击状态
     */
    private void assemblePartList(FWDefenceAbnormalForm fwdeForm) {
        deployPartDataList = new ArrayList<GlobalDeployStatus>();

        GlobalDeployStatus status1 = new GlobalDeployStatus();
        status1.setId(1L);
        status1.setDeviceId(fwdeForm.getDeviceId());
        status1.setDeviceName(fwdeForm.getDeviceName());
        status1.setItemName(getText("com.hs.vsm.secservice.neglobal.abnormal.title"));
        if(!fwdeForm.getCurrentCrc().equals(fwdeForm.getDeployedCrc())){
            status1.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.attackdefence.modify"));
        }

        GlobalDeployStatus status2 = new GlobalDeployStatus();
        status2.setId(2L);
        status2.setDeviceId(fwdeForm.getDeviceId());
        status2.setDeviceName(fwdeForm.getDeviceName());
        status2.setItemName(getText("com.hs.vsm.secservice.neglobal.proxyIpList"));
        if(!"".equals(fwdeForm.getProxyIpDeployState())){
            if (fwdeForm.getProxyIpDeployState().equals("PART_DEPLOY")) {
                status2.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.proxyIpList.modify"));
            }
        }
        GlobalDeployStatus status3 = new GlobalDeployStatus();
        status3.setId(3L);
        status3.setDeviceId(fwdeForm.getDeviceId());
        status3.setDeviceName(fwdeForm.getDeviceName());
        status3.setItemName(getText("com.hs.vsm.secservice.neglobal.blacklist"));
        if(!"".equals(fwdeForm.getBlistDeployState())){
            if(fwdeForm.getBlistDeployState().equals("PART_DEPLOY")){
                status3.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.blacklist.modify"));
            }
        }

        GlobalDeployStatus status4 = new GlobalDeployStatus();
        status4.setId(4L);
        status4.setDeviceId(fwdeForm.getDeviceId());
        status4.setDeviceName(fwdeForm.getDeviceName());
        status4.setItemName(getText("com.hs.vsm.secservice.neglobal.bypass"));
        if(!"".equals(fwdeForm.getBypassDeployState())){
            if(fwdeForm.getBypassDeployState().equals("PART_DEPLOY")){
            status4.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.whitelist.modify"));
            }
        }

        GlobalDeployStatus status5 = new GlobalDeployStatus();
        status5.setId(5L);
        status5.setDeviceId(fwdeForm.getDeviceId());
        status5.setDeviceName(fwdeForm.getDeviceName());
        status5.setItemName(getText("com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist"));
        if(!"".equals(fwdeForm.getDomainDeployState())){
            if (fwdeForm.getDomainDeployState().equals("PART_DEPLOY")){
                status5.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.domainwhitelist.modify"));
            }
        }
        GlobalDeployStatus status6 = new GlobalDeployStatus();
        status6.setId(6L);
        status6.setDeviceId(fwdeForm.getDeviceId());
        status6.setDeviceName(fwdeForm.getDeviceName());
        status6.setItemName(getText("com.hs.vsm.secservice.ddos.filter"));
        if(!"".equals(fwdeForm.getFilterDeployState())){
            if (fwdeForm.getFilterDeployState().equals("PART_DEPLOY")){
                status6.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.filter.modify"));
            }
        }
        if (null != status1.getModifyDetail()) {
            deployPartDataList.add(status1);
        }
        if (null != status2.getModifyDetail()) {
            deployPartDataList.add(status2);
        }
        if (null != status3.getModifyDetail()) {
            deployPartDataList.add(status3);
        }
        if (null != status4.getModifyDetail()) {
            deployPartDataList.add(status4);
        }
        if(null != status5.getModifyDetail()){
            deployPartDataList.add(status5);
        }
        if(null != status6.getModifyDetail()){
            deployPartDataList.add(status6);
        }
    }

    /**
     * 获取查询列表查询条件
     *
     * @return Map<String, String> queryMap
     */
    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != blacklistIp &&  !blacklistIp.trim().equals("")) {
            queryMap.put("blacklistIp", blacklistIp.trim());
        }
        // 设备信息
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }


    public String switchState() {
        logger.info("enter location switchState");
        return "success";
    }

    public String viewSwitchResult() {
        Map<Long, String> result2 = (Map<Long, String>) getSession().getAttribute("switchResult");
        if(result2!=null){
            abnormalMsgList = new ArrayList<GlobalDevice>();
            for (Map.Entry<Long, String> entry : result2.entrySet()) {
                GlobalDevice deviceEntry = new GlobalDevice();
                AticDevice firewall = aticDeviceService.getDeviceByMoid(entry.getKey());
                deviceEntry.setDeviceName(firewall.getName());
                deviceEntry.setDeviceIP(firewall.getIpAddress());
                deviceEntry.setErrorMsgKey(entry.getValue());
                if("--".equals(entry.getValue())){
                    deviceEntry.setDeployState("true");
                }else{
                    deviceEntry.setDeployState("false");
                }
                abnormalMsgList.add(deviceEntry);
            }
        }

        return "success";
    }

    public void startIpLocation() {
        logger.info("enter startIpLocation");

        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
            String deviceIds = getSelectedDeviceIds();
            String[] deviceIdList = deviceIds.split(";");
            List<Long> devices = new ArrayList<Long>();
            for(int i=0;i<deviceIdList.length;i++){
                if(!"".equals(deviceIdList[i])){
                    devices.add(Long.valueOf(deviceIdList[i]));
                }
            }
            List<Long> moIDList = new ArrayList<Long>();
            moIDList.addAll(devices);
            BisUtil.checkUserSecurity(moIDList);
            User currentUser = (User) getSession().getAttribute("currentUser");
            errorDetail = iFWDefenceAbnormalService.startLocationCmd(devices,currentUser);
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException startIpLocation error info. "+ e.getMessage());
            String startErrorMsgKey = "lego.err.630005";
            errorDetail.put(e.getErrorCode(), startErrorMsgKey);
            String deviceName="";
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(e.getErrorCode());
            if(aticDevice!=null){
                deviceName=aticDevice.getName();
            }else{
                startErrorMsgKey="lego.err."+e.getErrorCode();
            }

            if(AticUtil.isNull(deviceName)){
                deviceName =  "com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic";
            }
            getSession().setAttribute("switchResult", errorDetail);
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", "lego.dic.module.neGlobalApp", true,
                    new String[]{},startErrorMsgKey, deviceName, SysoplogLevel.info.getValue(), false, e);
            responseResult(getText(startErrorMsgKey));
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (RuntimeException e) {
            logger.error("RuntimeException startIpLocation error info. "+ e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", "lego.dic.module.neGlobalApp", true,
                    new String[]{},"lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", SysoplogLevel.info.getValue(), false, e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        } catch (Exception e) {
            logger.error("Exception startIpLocation error info. "+ e.getMessage());
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", "lego.dic.module.neGlobalApp", true,
                    new String[]{},"lego.err.102", "com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic", SysoplogLevel.info.getValue(), false, e);
            responseResult(getText("lego.err.102"));
            throw new LegoCheckedException(102L);
        }
        getSession().setAttribute("switchResult", errorDetail);
        logger.info("leave startIpLocation");
    }

}
