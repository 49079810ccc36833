package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class HomepageAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    List<AticDevice> firewallList;

    private String currentPassCode;

    private Long zoneId;

    private Long deviceId;

    private List<LangPair> ifList;

    private int flowTypeValue;

    private int topnTypeValue;

    private int newOrCurConnValue;

    private Long[] ids;

    private Integer[] flowTypes;

    private String[] ifNames;

    private String[] deviceIps;

    private Long[] zoneIds;

    private String[] portalIds;

    private Long homePageEntityId;

    private boolean isSupportOutbound;

    private String isSupportOutboundStr;

    private transient IHomePageService homePageService;

    private transient IAticDeviceService aticDeviceService;

    private transient ILicenseOutboundService licenseOutboundService;

    private transient IZoneService zoneService;


    /**
     * This is an instance field, so a value set here is visible only to the same action instance
     * on the same thread.
     */
    private transient ThreadLocal<Boolean> threadLocal = new ThreadLocal<>();

    private void checkSelectIp(String homePageType, String ip, String[] detailPara) {
        if (AticUtil.isNull(ip)) {

            this.systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                    "atic.homepage.common.addIpFlowSecReport.failed", homePageType, SysoplogLevel.normal.getValue(),
                    false, null);
            // The flag is set on every path, whether or not the IP is valid, and only after the
            // operation log has been written.
            threadLocal.set(true);
            throw new LegoCheckedException(571706L);
        }
        // IPv4 and IPv6 are both accepted; a successful check is logged but does not throw.
        if (IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip)) {
            this.systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                    "atic.homepage.common.addIpFlowSecReport", homePageType, SysoplogLevel.normal.getValue(), true,
                    null);
            threadLocal.set(true);
        } else {
            this.systemOpeLog("atic.homepage.common.add.title", "lego.dic.module.custom", false, detailPara,
                    "atic.homepage.common.addIpFlowSecReport.failed", homePageType, SysoplogLevel.normal.getValue(),
                    false, null);
            threadLocal.set(true);
            throw new LegoCheckedException(571707L);
        }
    }

    private String getUnitStr(int unit) {
        // connection TopN takes its unit from the new/current connection choice
        if (5 == this.flowTypeValue
                && this.topnTypeValue == 4) {
            unit = this.newOrCurConnValue;
        }
        String unitStr = StringUtils.EMPTY;
        if (unit == 1) {
            unitStr = "(kbps)";
        } else if (unit == 2) {
            unitStr = "(pps)";
        } else if (unit == 3) {
            unitStr = getText("atic.homepage.common.currConn");
        } else if (unit == 4) {
            unitStr = getText("atic.homepage.common.newConn");
        }
        return unitStr;
    }

    private String getUnitStr4Top10OnlyKbpsAndPps(int unit) {
        String unitStr = StringUtils.EMPTY;
        if (unit == 1) {
            unitStr = "Kbps";
        } else if (unit == 2) {
            unitStr = "pps";
        }
        return unitStr;
    }

    private String getUnitStr4Top10(int unit) {
        String unitStr = StringUtils.EMPTY;
        if (unit == 1) {
            unitStr = "kbps";
        } else if (unit == 2) {
            unitStr = "pps";
        } else if (unit == 3) {
            unitStr = getText("atic.homepage.common.currConn");

        } else if (unit == 4) {
            unitStr = getText("atic.homepage.common.newConn");
        }
        return unitStr;
    }

    private String getTopnTypeStr(int topnType) {
        String topnTypeStr = StringUtils.EMPTY;
        if (topnType == 1) {
            topnTypeStr = getText("atic.homepage.common.zoneTopn");
        } else if (topnType == 2) {
            topnTypeStr = getText("atic.homepage.common.ipTopn");
        } else if (topnType == 3) {
            topnTypeStr = getText("atic.homepage.common.locationTopn");
        } else if (topnType == 4) {
            topnTypeStr = getText("atic.homepage.common.connectionTopn");
        } else {
            logger.error("topnTypeValue is not in 1 to 4");
            throw new LegoCheckedException(570505L);
        }
        return topnTypeStr;
    }

    private String getDirectionStr(int direction) {
        String directionStr = StringUtils.EMPTY;
        if (1 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inbound");
        } else if (2 == direction) {
            directionStr = getText("atic.homepage.common.directionType.outbound");
        } else if (3 == direction) {
            directionStr = getText("atic.homepage.common.directionType.inboundAndOutbound");
        } else {
            logger.error("directionValue is not in 1 to 3");
            throw new LegoCheckedException(570505L);
        }
        return directionStr;
    }

    public void getDeviceInterfaceList4Ajax() {
        responseResult(this.getInterfaceListJson());
    }

    public void getDeviceList4AjaxTopnType() {
        boolean needNfa = true;
        boolean need12000 = true;
        // Values 1 and 2 both ask for NFA and 12000 devices. 3 asks for neither, and 4 asks for
        // 12000 only.
        if (this.topnTypeValue < 1 || this.topnTypeValue > 4) {
            logger.error("topnTypeValue is not in 1 to 4");
            throw new LegoCheckedException(570505L);
        }
        if (this.topnTypeValue == 4) {
            needNfa = false;
            need12000 = true;
        } else if (this.topnTypeValue == 3) {
            needNfa = false;
            need12000 = false;
        } else {
            needNfa = true;
            need12000 = true;
        }
        responseResult(this.processTopnDeviceJson(needNfa, need12000));
    }

    public void checkZoneHasOneIp() {

        // No response is written unless the zone has exactly one entry with a host mask.
        ZoneInfoForm zoneInfoForm = zoneService.getById(this.zoneId);
        List<ZoneIpForm> zoneIpList = zoneInfoForm.getZoneIpFormList();
        // a single host address: /32 for IPv4 or /128 for IPv6
        if (1 == zoneIpList.size()
                && (32 == zoneIpList.get(0).getMask().intValue()
                        || 128 == zoneIpList.get(0).getMask().intValue())) {
            responseResult("true");
        }
    }

    public void getFireWall4AjaxZoneFlowCompare() {

        User currentUser = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        List<Long> moIdList = new ArrayList<>();
        Long moId = 0L;
        ZoneInfoForm zoneInfoForm = this.zoneService.getById(this.zoneId);
        // If the zone is not found, moId 0 is passed to the security check.
        if (null != zoneInfoForm) {
            moId = zoneInfoForm.getMoId();
        }
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        // The check comes after getById has already been called with this.zoneId. If zoneId is
        // null, the previously set firewallList is used instead.
        if (null != this.zoneId) {
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService =
                    (IZoneDeviceDeployStatusService) ServiceContext.getInstance().getService(
                            "zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
            List<Long> lstDevId =
                    zoneDeviceDeployStatusService.getDevByZone4Secutity(this.zoneId, isAdmin, currentUser.getUserID());

            List<AticDevice> fwList = new ArrayList<>();
            for (Long devId : lstDevId) {
                AticDevice firewall = this.aticDeviceService.getDeviceByMoid(devId);
                if (null != firewall) {
                    fwList.add(firewall);
                }
            }
            this.firewallList = fwList;

        }
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        if (null != this.firewallList && !this.firewallList.isEmpty()) {
            for (int i = 0; i < this.firewallList.size(); i++) {
                this.processIdsStr4SingleFireWall(lds, this.firewallList.get(i));
            }
            // Every entry written by processIdsStr4SingleFireWall ends in a comma, so the last
            // character is dropped before closing the array. If every device was null nothing was
            // appended, the "[" itself is removed and the response is just "]".
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');

        } else {
            // Reached only with an empty list, so this removes the "[" that was just appended and
            // the response is "[]" rather than "".
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');

        }
        responseResult(lds.toString());
    }

    private void processIdsStr4SingleFireWall(StringBuffer lds, AticDevice firewall) {
        if (null == firewall) {
            return;
        }
        String fireName = firewall.getName();
        String moId = String.valueOf(firewall.getMoId());
        int deviceType = AnalysisUtil.getDeviceDdos(firewall);
        // clean
        if (0 == deviceType) {

            fireName = fireName + getText("atic.analysis.common.clean");
            moId = moId + "_0";
        }
        // detect
        else if (1 == deviceType) {

            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_1";
        }
        // detect and clean
        else if (2 == deviceType) {
            // A device that both detects and cleans yields two entries: for moId 7, "7_0" with the
            // clean suffix first, then "7_1" with the detect suffix. Any other device type keeps
            // the bare moId and name.
            String fireNameClean = fireName + getText("atic.analysis.common.clean");
            String moIdClean = moId + "_" + 0;
            lds.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");

            fireName = fireName + getText("atic.analysis.common.detect");
            moId = moId + "_1";
        }
        // Each entry is written as ['moId','name'], with a trailing comma that the caller strips
        // after the last one.
        lds.append("['").append(moId).append("','").append(fireName).append("'],");

    }

    private String getInterfaceListJson() {

        this.ifList = new ArrayList<>();
        // ifList is reset before this check, so a missing or non-positive deviceId leaves it empty
        // and returns an empty string, not an empty array.
        if (null == this.deviceId || this.deviceId < 1) {
            return "";
        }
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(this.deviceId);
        BisUtil.checkUserSecurity(moIdList);
        List<Interface> interfaceList = this.aticDeviceService.getIfNeedMonitor(this.deviceId);
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        // The "All" choice with value -1 always comes first, in both the JSON text and ifList, so
        // the list is never empty.
        lds.append("['-1','All'],");
        LangPair allIf = new LangPair("-1", "All");
        this.ifList.add(allIf);
        if (null == interfaceList || interfaceList.isEmpty()) {
            // With no interfaces this removes the trailing comma after "All", giving
            // "[['-1','All']]".
            lds.deleteCharAt(lds.length() - 1);
            lds.append(']');
        } else {
            LangPair ifItem = null;
            for (int i = 0; i < interfaceList.size(); i++) {
                Interface interfaceItem = interfaceList.get(i);
                if (null == interfaceItem) {
                    continue;
                }
                // The last element closes the array itself with "]]". If that last element is null
                // it is skipped, so the output ends in a comma and has no closing bracket.
                if (i == interfaceList.size() - 1) {
                    lds.append("['").append(interfaceItem.getIfIndex()).append("','").append(interfaceItem.getIfDescr())
                            .append("']]");
                } else {
                    lds.append("['").append(interfaceItem.getIfIndex()).append("','").append(interfaceItem.getIfDescr())
                            .append("'],");
                }
                ifItem = new LangPair(String.valueOf(interfaceItem.getIfIndex()), interfaceItem.getIfDescr());
                ifList.add(ifItem);
            }

        }

        return lds.toString();
    }

    private void checkHomePageSecurity(List<Long> homePageIds) {
        // This fetches every entry visible to the current query map in a single page, from offset
        // 0 up to Integer.MAX_VALUE rows. Any requested id outside that set is rejected.
        Paging page = this.homePageService.getAllHomePageEntity(this.createQueryMap(), 0, Integer.MAX_VALUE);
        List<HomePageEntityForm> homePage = page.getData();
        if (null != homePage && !homePage.isEmpty()) {
            List<Long> allHomePageIds = new ArrayList<>();
            for (HomePageEntityForm temp : homePage) {
                // Entries with flow type 6 are never counted as owned, so asking for one of them
                // fails this check.
                if (6 != temp.getFlowType().intValue()) {
                    allHomePageIds.add(temp.getId());
                }
            }
            // This also throws on a duplicate id, and on a null id when none of the fetched
            // entries has a null id.
            for (Long tempId : homePageIds) {
                if (!allHomePageIds.contains(tempId)) {
                    logger.info("yue quan operation");
                    throw new LegoCheckedException(630114L);
                }
            }

        } else {
            logger.info("taskList is null ");
        }
    }

    public void deleteHomePageEntity() {
        String operation = "atic.homepage.common.delete.title";
        String module = "lego.dic.module.custom";
        String target = "lego.ver.custom.homepageLayout";
        try {
            // This passes all ids, including those later skipped for flow type 6. An id of type 6
            // therefore fails the security check before anything is deleted.
            this.checkHomePageSecurity(Arrays.asList(this.ids));
            List<BatchOperation> batchOpList = new ArrayList<>();
            // flowTypes, deviceIps, ifNames and zoneIds are read at the same index as ids, so each
            // array must be at least as long as ids. A shorter one ends in an exception, which is
            // logged as a failed delete.
            for (int i = 0; i < this.ids.length; i++) {
                // Flow type 6 entries are left out of the batch silently, without a failure entry.
                if (6 != this.flowTypes[i].intValue()) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(this.ids[i]);
                    HomePageEntityForm entityForm = new HomePageEntityForm();
                    entityForm.setFlowType(this.flowTypes[i]);
                    entityForm.setDeviceIp(this.deviceIps[i]);
                    entityForm.setIfName(this.ifNames[i]);
                    entityForm.setZoneId(this.zoneIds[i]);
                    String typyStr = this.getHomePageContent4OperaLog(entityForm);
                    bo.setTargetName(typyStr);

                    batchOpList.add(bo);
                }

            }
            User currentUser = (User) getSession().getAttribute("currentUser");
            batchOperationResult = this.homePageService.batchDelHomePageEntity(batchOpList, currentUser.getUserID());
            this.systemOpeLogBatch(operation, module, true, SysoplogLevel.normal.getValue(), batchOpList);
        } catch (LegoCheckedException ex) {
            // Failures are logged here but not rethrown, unlike saveHomePagePortal.
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false, ex);
        } catch (Exception ex) {
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));

        }
        // This runs even after an exception. batchOperationResult then holds whatever was set
        // before the failure, if anything.
        this.bathResult(batchOperationResult);
    }

    public boolean validateIfNames() {
        if (null == this.ifNames) {
            return false;
        }
        if (this.ifNames.length > 100) {
            return false;
        }

        // Inside brackets "|" is a literal, so the pipe characters are also accepted. A blank name
        // skips this match; only its length is checked.
        String regex = "^[\\w|0-9|=|\\-|/|!|@|#|$|*|^|:|,|.|+|}|{]*$";
        for (String checkIfName : this.ifNames) {
            // A null element throws a NullPointerException here, because the length is read before
            // the blank check.
            if (checkIfName.length() > 64) {
                return false;
            }

            if (!StringUtils.isBlank(checkIfName)) {
                if (!checkIfName.matches(regex)) {
                    return false;
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }
        return true;
    }

    public boolean validateDeleteHomePageZoneIds() {
        if (null == this.zoneIds || this.zoneIds.length == 0) {
            return true;
        }
        if (this.zoneIds.length > 100) {
            return false;
        }

        for (Long checkId : this.zoneIds) {
            // A null element is allowed here, but deleteHomePageEntity passes it unchanged to
            // setZoneId.
            if (null != checkId && checkId < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateIds() {
        if (null == this.ids) {
            return false;
        }
        if (this.ids.length > 100) {
            return false;
        }
        // Unboxing to long throws a NullPointerException if any element is null.
        for (long testId : this.ids) {
            if (testId < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateDeviceIps() {
        if (null == this.deviceIps) {
            return false;
        }
        if (this.deviceIps.length > 100) {
            return false;
        }

        for (String testIp : this.deviceIps) {

            // Empty strings, and the markers "-1" and "-2", are accepted along with IPv4
            // addresses. IPv6 is rejected here, although checkSelectIp accepts it.
            if (StringUtils.isNotEmpty(testIp) && !"-1".equals(testIp)
                    && !"-2".equals(testIp) && !IPUtil.isIpv4(testIp)) {
                return false;
            }

        }

        return true;
    }

    public boolean validateFlowTypes() {
        if (null == this.flowTypes) {
            return false;
        }
        if (this.flowTypes.length > 100) {
            return false;
        }

        for (Integer flowType : this.flowTypes) {

            // A null element throws a NullPointerException while being unboxed for this
            // comparison.
            if (flowType < 1 || flowType > 8) {
                logger.error("flowType is not in 1 to 8, flowType=" + flowType);
                return false;
            }

        }

        return true;
    }

    public void saveHomePagePortal() {
        String operation = "atic.homepage.common.saveLayOut";
        String module = "lego.dic.module.custom";
        String target = "lego.ver.custom.homepageLayout";
        try {

            // If portalIds is null or empty, nothing is saved, logged or written to the response.
            if (portalIds != null && portalIds.length > 0) {
                List<HomePagePortalForm> portals = new ArrayList<HomePagePortalForm>();
                int flag = 0;
                int j = portalIds.length;
                for (int i = 0; i < j; i++) {
                    HomePagePortalForm homePagePortalForm = new HomePagePortalForm();
                    flag = 0;
                    // each entry is "id-x-y-collapsed"
                    String[] idArray = portalIds[i].split("-");
                    homePagePortalForm.setId(Long.valueOf(idArray[flag++]));
                    homePagePortalForm.setX(Integer.valueOf(idArray[flag++]));
                    homePagePortalForm.setY(Integer.valueOf(idArray[flag++]));
                    // flag is now 3, the last of the four parts.
                    homePagePortalForm.setCollapsed(Boolean.valueOf(idArray[flag]));
                    portals.add(homePagePortalForm);
                }
                this.homePageService.updataPortal(portals);
                this.systemOpeLog(operation, module, true, null, "lego.ver.custom.saveLayout", target,
                        SysoplogLevel.normal.getValue(), true, null);
                responseResult("success");
            }

        } catch (LegoCheckedException ex) {
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false, ex);
            throw ex;
        } catch (Exception ex) {
            this.systemOpeLog(operation, module, true, null, "", target, SysoplogLevel.normal.getValue(), false,
                    new LegoUncheckedException(ex));
            throw new LegoUncheckedException(ex);
        }

    }

    public boolean validatePortalIds() {
        if (portalIds == null || portalIds.length == 0) {
            return false;
        }
        for (String thePortalId : portalIds) {
            String[] idArray = thePortalId.split("-");
            // Exactly four parts are required, so a negative number, which adds another "-", fails
            // here. The fourth part is not checked: Boolean.valueOf reads any text other than
            // "true" (in any case) as false.
            if (idArray.length != 4) {
                return false;
            }
            try {
                long portalFormId = Long.parseLong(idArray[0]);
                if (portalFormId < 0) {
                    return false;
                }
                // Integer.parseInt rejects values beyond the int range. The result is then widened
                // to long.
                long portalFormX = Integer.parseInt(idArray[1]);
                if (portalFormX < 0) {
                    return false;
                }
                long portalFormY = Integer.parseInt(idArray[2]);
                if (portalFormY < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;

            }
        }

        return true;

    }

    public String showHomePageReport() {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request;
        if (null != ctx) {
            request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // The session id is taken only when an action context exists; otherwise
            // currentPassCode keeps its current value.
            currentPassCode = request.getSession().getId();
        }
        isSupportOutboundStr = licenseOutboundService.isSupportOutbound() + "";
        return "success";
    }

    public void getHomePageReportData() {
        try {
            // When the service is absent, isSupportOutbound keeps its current value, false by
            // default.
            if (null != licenseOutboundService) {
                isSupportOutbound = licenseOutboundService.isSupportOutbound();
            }

            String flowData = "";
            HomePageEntityForm homePageEntity = homePageService.findById(homePageEntityId, createQueryMap());
            // without the outbound license only inbound entries are shown
            if ((null != homePageEntity) && (isSupportOutbound || homePageEntity.getDirection() == 1)) {
                flowData = processHomePageData(homePageEntity);
            }
            ServletActionContext.getResponse().setContentType("text/html;charset=UTF-8");
            ServletActionContext.getResponse().getWriter().write(flowData);
        } catch (Exception e) {
            // All errors are only logged, so the client may receive an empty or partly written
            // body.
            logger.error("unknow exception: " + e.getMessage());
        }
    }
}
