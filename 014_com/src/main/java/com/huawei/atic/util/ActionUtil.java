/*
 * Provides two static checks. validateIP accepts a dotted IPv4 string only when it splits into
 * exactly four parts that each parse to an integer from 0 to 255. checkExportDeviceAuthority lets
 * users flagged as admin through at once. Otherwise it fetches the devices the device service
 * links to the user and grants access only when one of them has the requested id.
 */
package com.huawei.atic.util;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息接口.
 *
 */
public final class ActionUtil {
    /**
     * DiscoveryService.
     */
    public static final String DISCOVERY_SERVICE = "DiscoveryService";
    
    private static final long DATA = 10240L;
    
    /**
     * LOG.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * constructor.
     */
    private ActionUtil() {
        
    }
        
    /**
     * 校验ip.
     * 
     * @param ip ip
     * @return boolean
     */
    public static boolean validateIP(final String ip) {
        boolean validate = true;
        // Trailing empty parts are kept by split, so "1.2.3." fails; exactly four parts are
        // required, so "1.2" and "1.2.3.4.5" also fail.
        String[] ips = ip.split("\\.", -1);
        if (ips.length != 4) {
            return false;
        }
        for (final String one : ips) {
            // Blank parts fail before parsing; a part with surrounding spaces such as " 1" reaches
            // parseInt, which rejects it.
            if (null == one || "".equals(one.trim())) {
                validate = false;
                break;
            }
            try {
                if (!(Integer.parseInt(one) < 0 || Integer.parseInt(one) > 255)) {
                    continue;
                }
                validate = false;
                break;
            } catch (Exception ex) {
                validate = false;
                break;
            }
        }
        return validate;
    }
    
    /**
     * 导出权限.
     * 
     * @param ddosType ddos类型
     * @param currentUser user
     * @param deviceId deviceId
     * @return boolean 
     */
    public static boolean checkExportDeviceAuthority(final int ddosType, final User currentUser, final Long deviceId) {
        // Only the exact string "true" counts as admin; any other value, including null, goes on
        // to the per-device check.
        if ("true".equals(currentUser.getIsAdmin())) {
            return true;
        } 
        Boolean hasAuthority = false;
        long currUserId = currentUser.getUserID();
        // A null, zero or negative id skips the lookup, so a non-admin then gets false.
        if (null != deviceId && deviceId > 0) {
            List<AticDevice> firewallList = new ArrayList<AticDevice>();
            IAticDeviceService firewallService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
            // 查出当前用户关联的设备，判断其中是否包含该设备
            List<AticDevice> deviceLists = firewallService.getAntiddosDevice(ddosType, currUserId, Boolean.valueOf(currentUser.getIsAdmin()));            
            // Copying into a fresh list makes a null result from the service behave like an empty
            // one, which gives false.
            if (null != deviceLists && !deviceLists.isEmpty()) {
                firewallList.addAll(deviceLists);
            }
            for (final AticDevice securityNE : firewallList) {
                // The first device whose mo id equals the requested id grants authority and ends
                // the scan.
                if (securityNE.getMoId() != deviceId.longValue()) {
                    continue;
                } else {
                    hasAuthority = true;
                    break;
                }
            }
        } 
        return hasAuthority;
    }

	
}
