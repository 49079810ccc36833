/*
 * Static helpers for the analysis pages: fixed code tables for protocols and attack-log states, a
 * filter that drops detection devices belonging to a cluster, a DDoS-type reader with a fallback,
 * and a resolver that turns a location ID into a display name. The methods share no state. Each
 * call fetches its services afresh from ServiceContext or ReportBisUtil. getIpLocationName tries
 * the library location map first, then the custom-location service for high IDs, and finally
 * builds an unknown-location text.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AnalysisUtil {
    /**
     * 获取默认协议类型列表
     *
     * @return 协议编号与名称列表
     */
    public static List<Pair<String, String>> getDefaultProtocolList() {
        // Codes are strings rather than numbers, and the list keeps insertion order, so callers
        // always see TCP, UDP, ICMP, OTHER as codes "1" to "4".
        List<Pair<String, String>> protocolList = new ArrayList<Pair<String, String>>();
        protocolList.add(new Pair<String, String>("1", "TCP"));
        protocolList.add(new Pair<String, String>("2", "UDP"));
        protocolList.add(new Pair<String, String>("3", "ICMP"));
        protocolList.add(new Pair<String, String>("4", "OTHER"));

        return protocolList;
    }

    /**
     * 排除集群后,获取所有检测设备
     *
     * @param firewallService 设备服务
     * @param userId 用户ID
     * @return 不属于集群的检测设备
     */
    public static List<AticDevice> getAllDetectList4Cluster(IAticDeviceService firewallService, long userId) {
        // The cluster service is looked up once per call, and each device is tested by its MO ID.
        // Only devices for which isBelongCluster returns false are kept, in the order
        // getDetectDevice gave them.
        List<AticDevice> detectDeviceList = firewallService.getDetectDevice(userId);
        List<AticDevice> returnList = new ArrayList<>();
        IClusterService clusterService = ServiceContext.getInstance()
                .getService("clusterService", IClusterService.class);
        for (AticDevice tempDev : detectDeviceList) {
            if (!clusterService.isBelongCluster(tempDev.getMoId())) {
                returnList.add(tempDev);
            }
        }
        return returnList;
    }

    /**
     * A null device yields 1. Otherwise the device's own DDoS type is returned unchanged.
     */
    public static int getDeviceDdos(AticDevice firewall) {
        int ddosType = 1;
        if (null != firewall) {
            ddosType = firewall.getDdosType();
        }

        return ddosType;
    }

    public static String getIpLocationName(int ipLocationId) {
        ILibraryFileService libraryFileService = ReportBisUtil.getLibraryFileService();
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String language = locale.getLanguage();
        IpLocation ipLocation = libraryFileService.getIpLocationMap().get(Long.valueOf(ipLocationId));
        String ipLocationName = "";
        if (null != ipLocation) {
            // Only the language "zh", in any case, picks the Chinese name. Every other language,
            // such as "en" or "fr", gets the English name.
            ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation.getLocationNameEn();
        } else {
            // 自定义区域的ID从3000开始
            if (ipLocationId >= 3000) {
                // For example, ID 3005 missing from the library map is looked up here, while ID
                // 120 missing from the map skips this lookup and goes straight to the unknown
                // text.
                ILocationCustomService locationCustomService = ReportBisUtil.getLocationCustomService();
                LocationCustomForm locationCustomForm = locationCustomService.findById((long) ipLocationId);
                if (null != locationCustomForm) {
                    ipLocationName = locationCustomForm.getLocationName();
                } else {
                    // The localized unknown-location text has the raw ID appended, so ID 3005 ends
                    // with "3005".
                    ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + ipLocationId;
                }
            } else {
                ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + ipLocationId;
            }
        }
        return ipLocationName;
    }

    /**
     * 攻击日志表攻击状态
     *
     * @return 状态编号与国际化键
     */
    public static Map<String, String> getLogAttackStatus() {
        // Values are internationalization keys, not translated text. A HashMap gives no fixed
        // iteration order over "0", "1" and "2".
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("0", "atic.analysis.exact.log.status.end");
        resultMap.put("1", "atic.analysis.exact.log.status.abnormal");
        resultMap.put("2", "atic.analysis.exact.log.status.attack");

        return resultMap;
    }
}
