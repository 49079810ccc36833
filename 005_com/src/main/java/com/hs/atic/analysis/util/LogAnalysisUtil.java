/*
 * Decides whether a user may act on a given device: a user whose admin flag is the string "true"
 * always passes, and any other user passes only if the device ID matches the MO ID of one of their
 * clean devices or of one of their detect devices that is not in a cluster.
 * getAllDetectList4Cluster supplies that filtered detect list and is public for other callers too.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.LogBisUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.List;

public final class LogAnalysisUtil {

    public static boolean checkDeviceAuthority(User currentUser, Long deviceId) {
        if("true".equals(currentUser.getIsAdmin())){
            return true;
        }
        Boolean hasAuthority = false;
        long currUserId = currentUser.getUserID();
        // For a non-admin user, a null, zero or negative device ID leaves the result false and no
        // service is queried.
        if(null != deviceId && deviceId>0){
            List<AticDevice> firewallList = new ArrayList<AticDevice>();
            IAticDeviceService firewallService = LogBisUtil.getIFirewallService();
            List<AticDevice> firewallListClean = firewallService.getCleanDevice(currUserId);
            if(null != firewallListClean && !firewallListClean.isEmpty()){
                firewallList.addAll(firewallListClean);
            }
            List<AticDevice> firewallListDetect = getAllDetectList4Cluster(firewallService, currUserId);
            if(!firewallListDetect.isEmpty()){
                firewallList.addAll(firewallListDetect);
            }
            // Matching is by MO ID. For example, device 42 that is only a detect device inside a
            // cluster was filtered out above, so the result is false.
            for (AticDevice securityNE : firewallList) {
                if(securityNE.getMoId() == deviceId.longValue()) {
                    hasAuthority = true;
                    break;
                }

            }
        }
        return hasAuthority;
    }


    /**
     * 获取用户的检测设备，排除属于集群的设备
     */
    public static List<AticDevice> getAllDetectList4Cluster(IAticDeviceService firewallService, long userId) {
        List<AticDevice> detectDeviceList = firewallService.getDetectDevice(userId);
        List<AticDevice> returnList = new ArrayList<AticDevice>();
        IClusterService clusterService = LogBisUtil.getClusterService();
        for (AticDevice tempDev : detectDeviceList) {
            if(!clusterService.isBelongCluster(tempDev.getMoId())) {
                returnList.add(tempDev);
            }
        }
        return returnList;
    }



}
