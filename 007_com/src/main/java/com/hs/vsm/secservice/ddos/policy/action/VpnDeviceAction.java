/*
 * Backs the zone VPN pages: it lists include and exclude VPN entries page by page, saves an
 * exclude entry for one device in a zone, deletes selected entries and triggers a sync of include
 * entries. Request values arrive through the setters and sit in fields that each handler reads
 * before calling the VPN device service from ZoneReferUtil. Page handlers return SUCCESS; write
 * handlers build a SysOptLog from the session's currentUser and the client address, write it once,
 * then send a text result through responseResult. Before touching a zone, handlers pass its mo ID
 * to BisUtil.checkUserSecurity. The validate methods check page size, IPs, the name filter and
 * delete IDs.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.VpnDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VpnDeviceAction extends BaseAction {
    private static final long serialVersionUID = -5431279803320932165L;

    /**
     * Zone whose entries are handled; ZoneBisUtil maps it to an mo ID for every permission check,
     * and getVpnConditions only uses it when it is positive.
     */
    private Long zoneId;

    /**
     * 包含VPN列表
     */
    private List<VpnDeviceForm> includeVpnList;

    /**
     * 排除VPN列表
     */
    private List<VpnDeviceForm> excludeVpnList;

    /**
     * VPN修改ZONE下设备列表
     */
    private List<LangPair> vpnZoneDeviceList;

    /**
     * VPN ZONE 显示内容
     */
    private String vpnZoneDeviceLabel;

    /**
     * VPN ZONE id
     */
    private String vpnZoneDeviceValue;

    /**
     * 查询条件：VPN名称、IP、类型
     */

    private String vpnName;
    /**
     * Optional filters: blank values are left out of the query map, and the rest are trimmed
     * before use.
     */
    private String vpnIp;
    private String vpnType;

    /**
     * 设备ID
     */
    private Long deviceId;

    /**
     * ZONE IP
     */
    private String zoneIp;

    /**
     * ZONE 子网掩码
     */
    private Integer zoneMask;

    /**
     * 设备上删除排除VPN用到的名称
     */
    private String deviceVpnName;

    /**
     * 删除VPNList
     */
    private String[] deleteIdList;

    /**
     * 编辑VPN
     */
    public String editVpn() {
    	// Only runs the permission check on the zone's mo ID; no VPN data is loaded before the
    	// page is returned.
    	Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
        return SUCCESS;
    }

    /**
     * 添加排除VPN
     */
    public String addExcludeVpn() {
        // Fills the device choices and the default selection that the add page shows.
        initDeviceList();
        return SUCCESS;
    }

    /**
     * 保存排除VPN
     */
    public void saveExcludeVpn() {
        // 排除VPN列表form
        VpnDeviceForm form = new VpnDeviceForm();
        
        // Two separate checks follow: first the zone's mo ID, then the chosen device ID.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		List<Long> deviceList = new ArrayList<Long>();
		deviceList.add(deviceId);
		BisUtil.checkUserSecurity(deviceList);
        // 给排除VPN列表赋值
        form.setDeviceId(deviceId);
        form.setVpnName(deviceVpnName);
        form.setIpMask(zoneIp + "/" + zoneMask);
        form.setVpnType(2);
        form.setZoneId(zoneId);
        // The first and last address of the range given by zoneIp and zoneMask come from
        // ZoneReferUtil and are passed through IPUtil4Atic.convert2CompleteIp before storing.
        form.setStartIp(IPUtil4Atic.convert2CompleteIp(ZoneReferUtil
                .getMaskStartIp(zoneIp, zoneMask)));
        form.setEndIp(IPUtil4Atic.convert2CompleteIp(ZoneReferUtil
                .getMaskEndIp(zoneIp, zoneMask)));

        // 操作记录对象
        SysOptLog saveExcludeLog = new SysOptLog();

        saveExcludeLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.vpn.createExcludeVpn");
        saveExcludeLog.setModule("lego.dic.module.AticZone");
        saveExcludeLog.setLevel(SysoplogLevel.info.getValue());
        // getZoneName runs the zone permission check again and loads the zone, so a failed lookup
        // stops the handler before anything is saved.
        saveExcludeLog.setTarget(this.getZoneName(zoneId));
        // The session must hold a User under "currentUser"; its trimmed name is logged as the
        // operator.
        User user = (User) getSession().getAttribute("currentUser");
        saveExcludeLog.setOperator(user.getUserName().trim());
        saveExcludeLog.setTerminalIp(fetchRequest().getRemoteAddr());

        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();

        // 判断排除VPN是否存在
        if (isExcludeVpnExist()) {
            this.responseResult(getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.exist.alert"));
            // 写操作日志
            saveExcludeLog.setResult(1);
            saveExcludeLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.vpn.exist");
            sysOptLog.writeOptLog(saveExcludeLog);
            return;
        }

        IVpnDeviceService service = ZoneReferUtil.getVpnDeviceService();
        // Sent as-is when save does not throw. For a LegoCheckedException with code 1001, the log
        // detail is the key "lego.err.1001" while the response is that key's localized text; any
        // other exception logs and sends the localized createExcludeVpn.exception text.
        String result = "success";
        try {
            service.save(form);
            saveExcludeLog.setResult(1);
        } catch (LegoCheckedException e) {
            saveExcludeLog.setResult(0);
            saveExcludeLog.setDetail("lego.err." + e.getErrorCode());
            result = getText("lego.err." + e.getErrorCode());
        } catch (Exception e) {
            saveExcludeLog.setResult(0);
            saveExcludeLog
                    .setDetail(getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.createExcludeVpn.exception"));
            result = getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.createExcludeVpn.exception");
        }
        // 写操作日志
        sysOptLog.writeOptLog(saveExcludeLog);
        this.responseResult(result);

    }

    /**
     * 排除VPN是否存在
     */
    private boolean isExcludeVpnExist() {
    	
    	// Checks the device ID before the zone's mo ID, the reverse of saveExcludeVpn, then asks
    	// the service whether the same device, zone, IP and mask are already excluded.
    	List<Long> deviceList = new ArrayList<Long>();
		deviceList.add(deviceId);
		BisUtil.checkUserSecurity(deviceList);
		
    	Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
        IVpnDeviceService service = ZoneReferUtil.getVpnDeviceService();
        return service.isVpnExcluded(deviceId, zoneId, zoneIp, zoneMask);
    }

    /**
     * 删除排除VPN
     */
    public void deleteExcludeVpn() {
        // 操作记录对象
        SysOptLog deleteExcludeLog = new SysOptLog();
        deleteExcludeLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.vpn.deleteExcludeVpn");
        deleteExcludeLog.setModule("lego.dic.module.AticZone");
        deleteExcludeLog.setLevel(SysoplogLevel.info.getValue());
        User user = (User) getSession().getAttribute("currentUser");
        deleteExcludeLog.setOperator(user.getUserName().trim());
        deleteExcludeLog.setTerminalIp(fetchRequest().getRemoteAddr());
        // Resolving the target through getZoneName also runs the zone permission check, before
        // anything is deleted.
        deleteExcludeLog.setTarget(this.getZoneName(zoneId));
        IVpnDeviceService service = ZoneReferUtil.getVpnDeviceService();
        String result = "success";
        try {
            // Receives the field itself, not the copy the getter makes; validateDeleteIdList
            // limits it to 1 to 100 positive numeric IDs.
            service.delete(deleteIdList);
            deleteExcludeLog.setResult(1);
        } catch (LegoCheckedException e) {

            deleteExcludeLog.setResult(0);
            deleteExcludeLog.setDetail("lego.err." + e.getErrorCode());
            result = getText("lego.err." + e.getErrorCode());
        } catch (Exception e) {
            deleteExcludeLog.setResult(0);
            deleteExcludeLog
                    .setDetail(getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.deleteExcludeVpn.exception"));
            result = getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.deleteExcludeVpn.exception");
        }
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        // 写操作日志
        sysOptLog.writeOptLog(deleteExcludeLog);
        this.responseResult(result);

    }

    /**
     * 同步包含VPN
     */
    public void syncIncludeVpn() {
        // 操作记录对象
        SysOptLog syncIncludeLog = new SysOptLog();
        // Same log and response pattern as deleteExcludeVpn, but the service call syncs include
        // entries for the whole zone.
        syncIncludeLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.vpn.syncIncludeVpn");
        syncIncludeLog.setModule("lego.dic.module.AticZone");
        syncIncludeLog.setLevel(SysoplogLevel.info.getValue());
        User user = (User) getSession().getAttribute("currentUser");
        syncIncludeLog.setOperator(user.getUserName().trim());
        syncIncludeLog.setTerminalIp(fetchRequest().getRemoteAddr());
        syncIncludeLog.setTarget(this.getZoneName(zoneId));
        IVpnDeviceService service = ZoneReferUtil.getVpnDeviceService();

        String result = "success";
        try {
            // Only zoneId is passed; other request fields play no part in the sync.
            service.syncIncludeVpn(zoneId);
            syncIncludeLog.setResult(1);
        } catch (LegoCheckedException e) {
            syncIncludeLog.setResult(0);
            syncIncludeLog.setDetail("lego.err." + e.getErrorCode());
            result = getText("lego.err." + e.getErrorCode());
        } catch (Exception e) {
            syncIncludeLog.setResult(0);
            syncIncludeLog
                    .setDetail(getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.syncIncludeVpn.exception"));
            result = getText("com.hs.vsm.secservice.ddos.policy.operation.vpn.syncIncludeVpn.exception");
        }
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        // 写操作日志
        sysOptLog.writeOptLog(syncIncludeLog);
        this.responseResult(result);
    }

    /**
     * 获取ZOne的名称
     */
    private String getZoneName(Long zoneID) {
        // The permission check uses the zoneId field while the lookup uses the zoneID parameter;
        // every caller in this class passes the field, so both refer to the same zone.
        IZoneService zoneService = ZoneUtil.getZoneService();
        
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneID);
        // A null result from getById would throw here, before any log is written by the calling
        // handler.
        String zoneName = zoneInfoForm.getZoneName();
        return zoneName;

    }

    /**
     * 初始化设备列表
     */
    private void initDeviceList() {
        // Rebuilt on each call, one pair per zone device: the label is the device name from the
        // firewall service and the value is the device ID as text.
        vpnZoneDeviceList = new ArrayList<LangPair>();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil
                .getZoneDeviceService();
        IAticDeviceService fwService = ZoneReferUtil.getFirewallService();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		List<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
        List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService
                .queryZoneDeviceFormsByZoneID(zoneId);
        // For a zone with no devices the list stays empty, and the default label and value keep
        // whatever they held before (null on a new action).
        if (!zoneDeviceFormsList.isEmpty()) {
            for (ZoneDeviceForm form : zoneDeviceFormsList) {
                AticDevice ne = fwService.getDeviceByMoid(form.getDeviceId());
                vpnZoneDeviceList.add(new LangPair(ne.getName(), form
                        .getDeviceId().toString()));
            }
            // The first device becomes the default selection; the list keeps the order returned by
            // queryZoneDeviceFormsByZoneID.
            vpnZoneDeviceLabel = vpnZoneDeviceList.get(0).getLabel();
            vpnZoneDeviceValue = vpnZoneDeviceList.get(0).getValue();
        }
    }

    /**
     * 查询包含VPN列表
     */
    public String pagingIncludeVpn() {
        // 获取查询条件
        Map<String, String> queryMap = getVpnConditions();
        IVpnDeviceService vpnDeviceService = ZoneReferUtil
                .getVpnDeviceService();
        // Makes the same query call as pagingExcludeVpn; only the receiving field differs, so the
        // filter map built from request values is all that tells the two lists apart.
        Paging result = vpnDeviceService.queryByPage(queryMap, start, pageSize);
        includeVpnList = result.getData();
        total = result.getCount();
        // The page size and offset are kept in the session under "pageSize" and "start".
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        return SUCCESS;
    }

    /**
     * 查询排除VPN列表
     */
    public String pagingExcludeVpn() {
        // 获取查询条件
        Map<String, String> queryMap = getVpnConditions();
        IVpnDeviceService vpnDeviceService = ZoneReferUtil
                .getVpnDeviceService();
        Paging result = vpnDeviceService.queryByPage(queryMap, start, pageSize);
        excludeVpnList = result.getData();
        total = result.getCount();
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        return SUCCESS;
    }

    /**
     * 初始化VPN查询条件
     */
    private Map<String, String> getVpnConditions() {
        // Keys are added only for set values. A zoneId of null or 0 adds no zone filter and skips
        // the permission check. The blank test looks at the untrimmed value, so vpnIp "  " passes
        // the test and is stored as "".
        Map<String, String> queryMap = new HashMap<String, String>();
        if (zoneId != null && zoneId > 0) {
        	
        	Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
    		List<Long> moIdList = new ArrayList<Long>();
    		moIdList.add(moId);
    		BisUtil.checkUserSecurity(moIdList);
        	
            queryMap.put("zoneId", zoneId.toString());
        }
        if (vpnType != null && !"".equals(vpnType)) {
            queryMap.put("vpnType", vpnType.trim());
        }
        if (vpnIp != null && !"".equals(vpnIp)) {
            queryMap.put("vpnIp", vpnIp.trim());
        }
        if (vpnName != null && !"".equals(vpnName)) {
            queryMap.put("vpnName", vpnName.trim());
        }
        return queryMap;
    }

    public List<VpnDeviceForm> getIncludeVpnList() {
        return includeVpnList;
    }

    public void setIncludeVpnList(List<VpnDeviceForm> includeVpnList) {
        this.includeVpnList = includeVpnList;
    }

    public List<VpnDeviceForm> getExcludeVpnList() {
        return excludeVpnList;
    }

    public void setExcludeVpnList(List<VpnDeviceForm> excludeVpnList) {
        this.excludeVpnList = excludeVpnList;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public String getVpnIp() {
        return vpnIp;
    }

    public void setVpnIp(String vpnIp) {
        this.vpnIp = vpnIp;
    }

    public String getVpnType() {
        return vpnType;
    }

    public void setVpnType(String vpnType) {
        this.vpnType = vpnType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public List<LangPair> getVpnZoneDeviceList() {
        return vpnZoneDeviceList;
    }

    public void setVpnZoneDeviceList(List<LangPair> vpnZoneDeviceList) {
        this.vpnZoneDeviceList = vpnZoneDeviceList;
    }

    public String getVpnZoneDeviceLabel() {
        return vpnZoneDeviceLabel;
    }

    public void setVpnZoneDeviceLabel(String vpnZoneDeviceLabel) {
        this.vpnZoneDeviceLabel = vpnZoneDeviceLabel;
    }

    public String getVpnZoneDeviceValue() {
        return vpnZoneDeviceValue;
    }

    public void setVpnZoneDeviceValue(String vpnZoneDeviceValue) {
        this.vpnZoneDeviceValue = vpnZoneDeviceValue;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getZoneMask() {
        return zoneMask;
    }

    public void setZoneMask(Integer zoneMask) {
        this.zoneMask = zoneMask;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getDeviceVpnName() {
        return deviceVpnName;
    }

    public void setDeviceVpnName(String deviceVpnName) {
        this.deviceVpnName = deviceVpnName;
    }

    public String[] getDeleteIdList() {
        if (null != deleteIdList) {
            // Callers get a copy, or an empty array when nothing was set, so the field cannot be
            // changed through the returned array.
            return deleteIdList.clone();
        }
        return new String[0];
    }

    public void setDeleteIdList(String[] deleteIdList) {
        if (null != deleteIdList) {
            // Copies the incoming array, so later changes to the caller's array do not reach the
            // field.
            this.deleteIdList = deleteIdList.clone();
        } else {
            this.deleteIdList = null;
        }
    }

    // validate
    public boolean validatePageSize() {
        // pageSize must be exactly 10, 20, 30, 50 or 100; for example 25 or 010 fails.
        String page = String.valueOf(pageSize);
        String regex = "^(10|20|30|50|100)$";
        return page.matches(regex);
    }

    public boolean validateVpnIp() {
        // An absent or empty filter is allowed; anything else must be an IPv4 or IPv6 address
        // after trimming.
        if ("".equals(vpnIp) || null == vpnIp) {
            return true;
        }
        return (IPUtil.isIpv4(vpnIp.trim()) || IPUtil.isIpv6(vpnIp.trim()));
    }

    public boolean validateVpnName() {
        if ("".equals(vpnName) || null == vpnName) {
            return true;
        }
        //不能为NULL,null,Null等
        String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]{1,31}$";

        return vpnName.matches(regex);
    }

    public boolean validateZoneIp() {
        // Unlike validateVpnIp, only null passes here; an empty string fails, and any other value
        // must be an IPv4 or IPv6 address after trimming.
        if (null == zoneIp) {
            return true;
        } else if ("".equals(zoneIp)) {
            return false;
        }
        return (IPUtil.isIpv4(zoneIp.trim()) || IPUtil.isIpv6(zoneIp.trim()));
    }

    public boolean validateDeleteIdList() {
        // Null passes, while an empty array or one with more than 100 entries fails. Each entry
        // must parse as a long of at least 1: {"5","0"} fails at "0", and {"abc"} fails on
        // parsing.
        if (null != deleteIdList && deleteIdList.length == 0) {
            return false;
        }

        long id = 0;
        if (null != deleteIdList) {
            if (deleteIdList.length > 100) {
                return false;
            }
            for (int i = 0; i < deleteIdList.length; i++) {
                try {
                    id = Long.parseLong(deleteIdList[i]);
                } catch (NumberFormatException e) {
                    return false;
                }
                if (id < 1) {
                    return false;
                }
            }
        }
        return true;
    }

}
