/*
 * Web action for diversion tasks, driven by request parameters that the framework binds through
 * the setters before an action method runs. listDivertTactics pages through tasks using a query
 * map built from the bound queryBean, the dashboard fields, the sort fields and the session user,
 * then checks the user's rights on the filtered zone and device. showAddDivertTactics fills the
 * zone name and the clean-device choices for the add page. batchAddDivertTactics turns each
 * "device;name;ip;mask" row into a task and checks the device rights before the service creates
 * the tasks, starting them too if creatStart is set. Results reach the page through the getters
 * and the inherited batch response.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.DivertTacticsQueryBean;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.system.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 引流任务管理action.
 * <p>
 * 查询引流任务，为防护区域的IP批量创建引流任务（可创建后立即启动）
 * </p>
 */
public class DivertTacticsAction extends BaseAction {

    private static final long serialVersionUID = 2316740356931532113L;

    /**
     * When showDivertType equals this, the list renders the "listforpolicy" view instead of
     * "list".
     */
    private static final String POLICY = "policy";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    private IDivertTacticsService divertTacticsService;

    private IZoneService zoneService;

    private IAticDeviceService aticDeviceService;

    /**
     * 引流任务列表.
     */
    private List<DivertTacticsForm> divertTacticsFormList;

    private DivertTacticsQueryBean queryBean;

    private String sortField;

    private String sortType;

    /**
     * 展示来自引流任务或者DDOS策略.
     */
    private String showDivertType;

    /**
     * The zone filter for the list, and the target zone of the add page and of the batch add. In
     * the list filter it takes priority over dashBoardZoneId.
     */
    private Long zoneId;

    private String zoneName;

    private Long dashBoardZoneId;

    private Long dashBoardDeviceId;

    private String dashBoardDivertIp;

    private List<LangPair> modeCombData;

    private List<LangPair> statusCombData;

    private List<LangPair> strListDeviceSearchComb;

    private String defDeviceId;

    private String defDeviceName;

    /**
     * 创建后是否立即启动.
     */
    private boolean creatStart;

    private String neId;

    /**
     * 行序号.
     */
    private Long[] ids;

    /**
     * 行对应的"设备ID;设备名称;IP;掩码".
     */
    private String[] names;

    /**
     * 查询引流任务.
     *
     * @return list，来自DDOS策略时listforpolicy
     */
    public String listDivertTactics() {
        // createQueryMap runs first and may create queryBean from the dashboard fields, so the
        // rights checks below also see those filters.
        Paging page = divertTacticsService.queryByPage(createQueryMap(), getStart(), getPageSize());
        divertTacticsFormList = page.getData();
        setTotal(page.getCount());
        List<Long> moIDList = new ArrayList<Long>();
        // A zone id of 0 counts as no filter. The zone is checked by its moid, not by its id.
        if (null != queryBean && null != queryBean.getZoneId() && 0 != queryBean.getZoneId()) {
            moIDList.add(ZoneBisUtil.getMoidByZoneid(queryBean.getZoneId()));
        }
        if (null != queryBean && null != queryBean.getDeviceId() && 0 != queryBean.getDeviceId()) {
            moIDList.add(queryBean.getDeviceId());
        }
        // The check uses the session user. When no zone or device filter is set, it gets an empty
        // list.
        BisUtil.checkUserSecurity(moIDList);
        modeCombData = BisDivertUtil.getDivertModeCombData();
        statusCombData = BisDivertUtil.getDivertStatusCombData();
        logger.info("query divert tactics list, size = " + divertTacticsFormList.size());
        return POLICY.equals(showDivertType) ? "listforpolicy" : "list";
    }

    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // Defaults to newest first: sort by "createTime", "desc".
        queryMap.put("sortName", null == sortField ? "createTime" : sortField);
        queryMap.put("sortType", null == sortType ? "desc" : sortType);
        // A queryBean is only built from the dashboard fields when none was bound and at least one
        // of the four is set. For example, zoneId null and dashBoardZoneId 5 give the zone filter
        // "5".
        if (null == queryBean && (null != zoneId || null != dashBoardZoneId || null != dashBoardDeviceId
                || null != dashBoardDivertIp)) {
            queryBean = new DivertTacticsQueryBean();
            queryBean.setZoneId(null != zoneId ? zoneId : dashBoardZoneId);
            queryBean.setDeviceId(dashBoardDeviceId);
            queryBean.setDivertIp(dashBoardDivertIp);
        }
        if (null != queryBean) {
            // A missing id is put into the map as null, not as the text "null".
            queryMap.put("deviceId", null == queryBean.getDeviceId() ? null : queryBean.getDeviceId().toString());
            queryMap.put("zoneId", null == queryBean.getZoneId() ? null : queryBean.getZoneId().toString());
            queryMap.put("divertIp", queryBean.getDivertIp());
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(queryBean.getStartTime())));
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(queryBean.getEndTime())));
            queryMap.put("divertMode", queryBean.getDivertMode());
            queryMap.put("divertStatus", queryBean.getDivertStatus());
            queryMap.put("detail", queryBean.getDetail());
        }
        // Without a session user, neither "currentUserId" nor "currentUserIsAdmin" reaches the
        // service.
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * 显示为防护区域添加引流任务的页面.
     *
     * @return addforpolicy
     */
    public String showAddDivertTactics() {
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        // If the zone is not found, zoneName stays unset.
        if (null != zoneInfoForm) {
            zoneName = zoneInfoForm.getZoneName();
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        // Only the clean devices of the session user are offered.
        List<AticDevice> devices = aticDeviceService.getCleanDevice(currentUser.getUserID());
        strListDeviceSearchComb = new ArrayList<LangPair>();
        if (null != devices) {
            for (AticDevice device : devices) {
                // Each choice has the device name as its label and the moid, as text, as its
                // value.
                strListDeviceSearchComb.add(new LangPair(device.getName(), String.valueOf(device.getMoId())));
            }
        }
        if (!strListDeviceSearchComb.isEmpty()) {
            defDeviceName = strListDeviceSearchComb.get(0).getValue();
            defDeviceId = strListDeviceSearchComb.get(0).getLabel();
        }
        return "addforpolicy";
    }

    /**
     * 为防护区域的IP批量创建引流任务，creatStart时创建并下发到清洗设备.
     */
    public void batchAddDivertTactics() {
        // A page of size 1 with no filters is fetched only for its total count. For example, 10
        // existing tasks plus 3 selected rows compares 13 with the limit. Going over it answers
        // 574001 and creates nothing.
        Paging all = divertTacticsService.queryByPage(new HashMap<String, String>(), 0, 1);
        if (all.getCount() + ids.length > AticConstants.MAX_DIVERT_NUMBER_FOR_ATIC) {
            responseResult(String.valueOf(574001));
            return;
        }
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        List<Long> moIDList = new ArrayList<Long>();
        moIDList.add(ZoneBisUtil.getMoidByZoneid(zoneId));
        // names must have at least ids.length entries; names[i] belongs to ids[i].
        for (int i = 0; i < ids.length; i++) {
            // 设备ID;设备名称;IP;掩码
            String[] name = names[i].split(";");
            DivertTacticsForm form = new DivertTacticsForm();
            form.setDeviceId(Long.valueOf(name[0]));
            form.setDeviceName(name[1]);
            form.setDivertIp(name[2]);
            form.setMask(Integer.valueOf(name[3]));
            // range[0] and range[1] of the subnet are stored as the task's start and end IP.
            String[] range = IPUtil.getSubnetRange(name[2], form.getMask());
            form.setStartIp(range[0]);
            form.setEndIp(range[1]);
            form.setZoneId(zoneId);
            // "--" stands in when the zone is not found.
            form.setZoneDesc(null == zoneInfoForm ? "--" : zoneInfoForm.getZoneDesc());
            // no VPN of its own: a VPN zone's diversion takes the device's VPN when its command is made
            form.setVpnName("");
            form.setDivertMode(1);
            // The creation time is kept in seconds, not milliseconds.
            form.setCreateTime(System.currentTimeMillis() / 1000L);
            moIDList.add(form.getDeviceId());
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(ids[i]);
            bo.setTargetName(name[2] + "/" + name[3]);
            bo.setExtTargetId(form);
            batchOpList.add(bo);
        }
        // All rows are parsed first. The zone moid and every device are then checked together
        // before the service is called.
        BisUtil.checkUserSecurity(moIDList);
        User currentUser = (User) getSession().getAttribute("currentUser");
        // creatStart picks batchAddDivertTactics, which creates and starts the tasks, over
        // batchCreateDivertTactics, which only creates them.
        if (creatStart) {
            // batchOperationResult is inherited, not declared here. It carries the total and
            // failure counts used below.
            batchOperationResult = divertTacticsService.batchAddDivertTactics(batchOpList,
                    currentUser.getUserName(), currentUser.getIpAdr());
        } else {
            batchOperationResult = divertTacticsService.batchCreateDivertTactics(batchOpList,
                    currentUser.getUserName(), currentUser.getIpAdr());
        }
        logger.info("batch add divert tactics, start = " + creatStart + ", total = "
                + batchOperationResult.getTotalCount() + ", fail = " + batchOperationResult.getFailCount());
        bathResult(batchOperationResult);
    }

    public List<DivertTacticsForm> getDivertTacticsFormList() {
        return divertTacticsFormList;
    }

    public DivertTacticsQueryBean getQueryBean() {
        return queryBean;
    }

    public void setQueryBean(DivertTacticsQueryBean queryBean) {
        this.queryBean = queryBean;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getShowDivertType() {
        return showDivertType;
    }

    public void setShowDivertType(String showDivertType) {
        this.showDivertType = showDivertType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setDashBoardZoneId(Long dashBoardZoneId) {
        this.dashBoardZoneId = dashBoardZoneId;
    }

    public void setDashBoardDeviceId(Long dashBoardDeviceId) {
        this.dashBoardDeviceId = dashBoardDeviceId;
    }

    public void setDashBoardDivertIp(String dashBoardDivertIp) {
        this.dashBoardDivertIp = dashBoardDivertIp;
    }

    public List<LangPair> getModeCombData() {
        return modeCombData;
    }

    public List<LangPair> getStatusCombData() {
        return statusCombData;
    }

    public List<LangPair> getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public void setCreatStart(boolean creatStart) {
        this.creatStart = creatStart;
    }

    public String getNeId() {
        return neId;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setIds(Long[] ids) {
        // Keeps a copy, so later changes to the caller's array do not reach batchAddDivertTactics.
        // A null stays null.
        this.ids = null == ids ? null : ids.clone();
    }

    public void setNames(String[] names) {
        // Copied for the same reason as ids. Each entry must have the form "device id;device
        // name;IP;mask".
        this.names = null == names ? null : names.clone();
    }

    /**
     * The three services are set from outside and used without null checks, so each must be set
     * before any action method runs.
     */
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
