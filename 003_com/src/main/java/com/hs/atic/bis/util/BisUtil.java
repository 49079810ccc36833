package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts2.ServletActionContext;

/**
 * 业务公共util类: user permission checks on devices and shared export titles.
 */
public final class BisUtil {
    private BisUtil() {
    }

    /**
     * 检查当前用户对设备的权限，用户取自当前请求的session
     *
     * @param moIdList moid列表
     */
    public static void checkUserSecurity(List<Long> moIdList) {
        // Must run inside a Struts request whose session holds "currentUser".
        checkUserSecurity(moIdList, getCurrentUser());
    }

    /**
     * 检查指定用户对设备的权限
     *
     * @param moIdList moid列表
     * @param currentUser 用户
     */
    public static void checkUserSecurity(List<Long> moIdList, User currentUser) {
        // The admin flag is a string; any case of "true" counts as admin.
        getCheckUserSecurity().checkUserSecurity(currentUser.getUserID(),
            "true".equalsIgnoreCase(currentUser.getIsAdmin()), moIdList);
    }

    /**
     * 北向接口的权限检查，用户由调用者给出
     *
     * @param moIdList moid列表
     * @param userId 用户id
     * @param isAdmin 是否管理员
     */
    public static void checkRestfulUserSecurity(List<Long> moIdList, long userId, boolean isAdmin) {
        // The user id and admin flag come from the caller, not from any session.
        getCheckUserSecurity().checkUserSecurity(userId, isAdmin, moIdList);
    }

    /**
     * 当前用户是否管理员
     *
     * @return true为管理员
     */
    public static boolean checkIsAdmin() {
        // Throws NullPointerException when the session holds no user.
        return "true".equalsIgnoreCase(getCurrentUser().getIsAdmin());
    }

    /**
     * 当前用户有权限的设备moid列表
     *
     * @return moid列表
     */
    public static List<Long> getUserSecurityList() {
        User currentUser = getCurrentUser();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService(
            "aticDeviceService", IAticDeviceService.class);
        if (null == aticDeviceService) {
            // Same code 570506 as a missing security service, so a missing service never returns
            // an empty list.
            throw new LegoCheckedException(570506L);
        }
        List<Long> moIdList = new ArrayList<Long>();
        // Admins and other users can get different device lists, so the admin flag is passed on.
        List<AticDevice> deviceList = aticDeviceService.getAllDevice(currentUser.getUserID(),
            "true".equalsIgnoreCase(currentUser.getIsAdmin()));
        if (null != deviceList) {
            for (AticDevice device : deviceList) {
                moIdList.add(device.getMoId());
            }
        }
        return moIdList;
    }

    /**
     * 导出时用的设备操作日志标题。标题顺序不可变化。
     *
     * @return 导出EXCEL标题
     */
    public static String[] generateDevSyslogExportTitles() {
        // Index 0 is the log time and index 8 the detail; row data must use the same order.
        return new String[] {AticUtil.getText("atic.system.devsyslog.logTime"),
            AticUtil.getText("atic.system.devsyslog.devTime"),
            AticUtil.getText("atic.system.devsyslog.devIp"),
            AticUtil.getText("atic.system.devsyslog.terminalIp"),
            AticUtil.getText("atic.system.devsyslog.task"),
            AticUtil.getText("atic.system.devsyslog.user"),
            AticUtil.getText("atic.system.devsyslog.vrf"),
            AticUtil.getText("atic.system.devsyslog.command"),
            AticUtil.getText("atic.system.devsyslog.detail")};
    }

    private static ICheckUserSecurity getCheckUserSecurity() {
        // A missing security service raises 570506 rather than skipping the check.
        ICheckUserSecurity checkUserSecurity = ServiceContext.getInstance().getService(
            "checkUserSecurityService", ICheckUserSecurity.class);
        if (null == checkUserSecurity) {
            throw new LegoCheckedException(570506L);
        }
        return checkUserSecurity;
    }

    private static User getCurrentUser() {
        // Needs an active Struts request with a "currentUser" in the session.
        return (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
    }
}
