/*
 * Turns REST request targets into managed-object ids and decides whether a named user may access
 * them. Each check method looks up devices by IP, a zone by name, or collectors by IP. Targets
 * that are not found are dropped, and the collected ids go to checkRestfulUserSecurity. That
 * method answers 200 by default and skips the resource check for admin users. It answers 455 with
 * a fixed message when the check throws LegoCheckedException.
 */
package com.torvirio.util;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.Response;

/**
 * 检查权限工具类。
 * 
 */
public class PermissionCheckUtil {
    
    /**
     * 检查权限通过设备IP。
     * 
     * @param userName userName
     * @param deviceIpList deviceIpList
     * @return Response
     */
    public static Response checkPermissionByDeviceIp(String userName, List<String> deviceIpList) {
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        List<Long> moIdList = new ArrayList<Long>();
        AticDevice aticDevice = null;
        String ip = null;
        // IPs with no matching device are skipped, so when none match, an empty id list is passed
        // to the user check.
        for (int i = 0; i < deviceIpList.size(); i++) {
            ip = deviceIpList.get(i);
            aticDevice = aticDeviceService.getDeviceByIp(ip);
            if (null != aticDevice) {
                moIdList.add(Long.valueOf(aticDevice.getMoId()));
            }
        }
        return checkRestfulUserSecurity(userName, moIdList);
    }
    
    /**
     * 根据域名称检查对应域的权限。
     * 
     * @param userName userName
     * @param zoneName zoneName
     * @return Response
     */
    public static Response checkPermissionByZoneName(String userName, String zoneName) {
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        List<Long> moIdList = new ArrayList<Long>();
        ZoneInfoForm form = zoneService.getZoneByName(zoneName);
        // An unknown zone name leaves the id list empty, and the user check still runs.
        if (null != form) {
            moIdList.add(form.getMoId());
        }
        return checkRestfulUserSecurity(userName, moIdList);
    }
    
    /**
     * 检查权限通过探针IP。
     * 
     * @param userName userName
     * @param collectorIpList collectorIpList
     * @return Response
     */
    public static Response checkPermissionByCollectorIp(String userName, List<String> collectorIpList) {
        ICollectorService collectorService = ZoneReferUtil.getICollectorService();
        List<Long> moIdList = new ArrayList<Long>();
        CollectorInfo collectorInfo = null;
        String collectorIp = null;
        // Collector lookups run one IP at a time, in list order.
        for (int i = 0; i < collectorIpList.size(); i++) {
            collectorIp = collectorIpList.get(i);
            collectorInfo = collectorService.getCollectorInfo(collectorIp);
            if (null != collectorInfo) {
                // Each collector contributes its own id, where devices and zones contribute a
                // moId.
                moIdList.add(Long.valueOf(collectorInfo.getId()));
            }
        }
        return checkRestfulUserSecurity(userName, moIdList);
    }
    
    /**
     * 查看该用户是否有权限来访问Restful接口。
     * 
     * @param userName userName
     * @param moIdList moIdList
     * @return Response
     */
    public static Response checkRestfulUserSecurity(String userName, List<Long> moIdList) {
        Response.ResponseBuilder responseBuilder = Response.ok();
        // The builder starts at 200, so the caller gets OK whenever no LegoCheckedException is
        // thrown.
        responseBuilder = responseBuilder.status(Response.Status.OK.getStatusCode()); // 返回成功

        try {
            // The user service is fetched by its registered name "userService" on every call.
            IUserService userService = ServiceContext.getInstance().getService(
                "userService", IUserService.class);
            UserInfo userInfoByName = userService.getUserInfoByName(userName, false);
            /*
             * 检查该用户权限
             */
            if (!userInfoByName.isIsAdmin()) {
                BisUtil.checkRestfulUserSecurity(moIdList, userInfoByName.getId(), userInfoByName.isIsAdmin());
            }
        } catch (LegoCheckedException e) {
            // Only LegoCheckedException is turned into this response, and any other exception
            // propagates to the caller.
            responseBuilder.status(455); // 返回状态非403
            responseBuilder.entity("The current user does not have the resources for this.");
            return responseBuilder.build();
        }
        return responseBuilder.build();
    }
}
