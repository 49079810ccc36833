/*
 * Static helpers for the ATIC business layer: they look up platform services, turn deployment
 * status strings into localized display text, and check a user's data rights over zones, filters
 * and NP filters. The rights check builds a list of managed-object ids for each resource and
 * passes it to BisUtil.checkUserSecurity. Denials found this way are collected across all ids and
 * reported together in one exception. Error-code status text comes from a lookup in the
 * "lego.err." key space, and checkIsErrorCode decides whether that lookup found anything.
 */
package com.hs.atic.bis.util;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.VtyConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ZoneBisUtil {

    /**
     * Private constructor: every member is static, so the class is never instantiated.
     */
    private ZoneBisUtil() {
    }

    /***
     * 获取FirewallService
     * @return
     */
    public static IAticDeviceService getIFirewallService() {
        IAticDeviceService firewallService = (IAticDeviceService) AticUtil.getServiceContext().getService("aticDeviceService", IAticDeviceService.class);
        // A missing service becomes LegoCheckedException 570506, so callers of this getter and the
        // two below never receive null.
        if (firewallService == null) {
            throw new LegoCheckedException(570506L);
        }
        return firewallService;
    }

    /***
     * 获取IZoneDeviceService
     * @return
     */
    public static IZoneDeviceService getIZoneDeviceService() {
        IZoneDeviceService zoneDeviceService = (IZoneDeviceService) AticUtil.getServiceContext().getService("zoneDeviceService", IZoneDeviceService.class);
        if (zoneDeviceService == null) {
            throw new LegoCheckedException(570506L);
        }
        return zoneDeviceService;
    }

    /***
     * 获取IZoneServiceService
     * @return
     */
    public static IZoneServiceService getIZoneServiceService() {
        IZoneServiceService zoneServiceService = (IZoneServiceService) AticUtil.getServiceContext().getService("zoneServiceService", IZoneServiceService.class);
        if (zoneServiceService == null) {
            throw new LegoCheckedException(570506L);
        }
        return zoneServiceService;
    }

    /**
     * Uses mkdir, not mkdirs, so only the last path element is created and its parent must already
     * exist. An existing path returns true even if it is a plain file.
     */
    public static boolean createFile(String importPath) {
        File file = new File(importPath);
        if (!file.exists()) {
            boolean ret = file.mkdir();
            return ret;
        }
        return true;

    }

    /**
     * Only the part before the first comma is checked, e.g. "1234,timeout" checks "1234".
     * deployStatus must be non-null.
     */
    public static boolean checkIsErrorCode(String deployStatus) {
        String deployErrorCode = deployStatus;
        if (deployStatus.contains(",")) {
            deployErrorCode = deployErrorCode.split(",")[0];
        }
        if (AticUtil.isNum(deployErrorCode)) {
            String resource = ZoneBisUtil.getText("lego.err." + deployErrorCode);
            // A lookup result equal to the key itself is treated as "no such resource", so only
            // numeric codes with a real message count as error codes.
            if (!resource.equals("lego.err." + deployErrorCode)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Fixed status words map to their own labels. Otherwise, a status that checkIsErrorCode
     * accepts is shown as its error message. Anything else falls back to the undeployed label.
     */
    public static String getDeployStatus4Jsp(String deployStatus, boolean unDeploy) {
        String deployStatusJsp = "";
        if (deployStatus.equals("undeployed")) {
            deployStatusJsp = ZoneBisUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
        } else if (deployStatus.equals("failure")) {
            deployStatusJsp = ZoneBisUtil.getText("atic.bis.libraryFile.deployStatus.failure");
        } else if (deployStatus.equals("success")) {
            deployStatusJsp = ZoneBisUtil.getText("atic.bis.libraryFile.deployStatus.success");
        } else if (deployStatus.equals("deploying")) {
            deployStatusJsp = ZoneBisUtil.getText("atic.bis.libraryFile.deployStatus.deploying");
        } else if (deployStatus.equals("part_suc")) {
            deployStatusJsp = ZoneBisUtil.getText("atic.bis.libraryFile.deployStatus.partSuccess");
        } else if (checkIsErrorCode(deployStatus)) {
            if (deployStatus.contains(",")) {
                String deployErrorCode = deployStatus.split(",")[0];
                // Everything after the first comma is kept, including further commas. For example,
                // "1234,a,b" shows the "lego.err.1234" text followed by "(a,b)".
                String errorInfo = deployStatus.substring(deployStatus.indexOf(",") + 1);
                deployStatusJsp = ZoneBisUtil.getText("lego.err." + deployErrorCode) + "(" + errorInfo + ")";
            } else {
                deployStatusJsp = ZoneBisUtil.getText("lego.err." + deployStatus);
            }

        } else {
            deployStatusJsp = ZoneBisUtil.getText("atic.bis.libraryFile.deployStatus.undeployed");
        }
        return deployStatusJsp;
    }


    /**
     * Returns 0L when no zone matches zoneId.
     */
    public static Long getMoidByZoneid(Long zoneId) {
        Long moid = 0L;
        ServiceContext serviceContext = ServiceContext.getInstance();
        IZoneService zoneService = (IZoneService) serviceContext.getService("zoneService", IZoneService.class);
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
        if (null != zoneInfoForm) {
            moid = zoneInfoForm.getMoId();
        }
        return moid;
    }

    /**
     * Unlike the three getters above, this and getVtyConfigService return the context's result
     * directly, with no null check.
     */
    public static ILicenseOutboundService getLicenseOutboundService() {
        ServiceContext serviceContext = ServiceContext.getInstance();
        return (ILicenseOutboundService) serviceContext.getService("licenseOutboundService", ILicenseOutboundService.class);
    }

    public static VtyConfigService getVtyConfigService() {
        ServiceContext serviceContext = ServiceContext.getInstance();
        return (VtyConfigService) serviceContext.getService("vtyConfigService", VtyConfigService.class);
    }

    public static String getText(String i18n) {
        return LocaleUtil.getInstance().getText(i18n);
    }

    /**
     * Each id is checked on its own. A denial (error 630114) records the resource's display name
     * and moves on to the next id. Any other error stops the whole check at once. After the loop,
     * all denied names are reported together.
     */
    public static void checkUserSecurity(String resourceType, List<Long> idList) {
        List<String> nameList = new ArrayList<>();
        String targetName = "";
        if ("ZoneInfo".equals(resourceType)) {
            targetName = "atic.user.list";
            for (long zoneId : idList) {
                //安全组+设备
                List<Long> moIdList = new ArrayList<>();
                //查询zone下domain的moid
                Long moId = getMoidByZoneid(zoneId);
                // The zone's own managed-object id goes in first; it is 0 if the zone was not
                // found. The ids of the zone's devices follow.
                moIdList.add(moId);

                //查询zone下那些设备，并进行数据权限判断
                List<AticDevice> deviceIdList = ZoneReferUtil.getFirewallService().getDeviceByZoneId(zoneId);
                for (AticDevice aticDevice : deviceIdList) {
                    moIdList.add(Long.valueOf(aticDevice.getMoId()));
                }
                try {
                    BisUtil.checkUserSecurity(moIdList);
                } catch (LegoCheckedException e) {
                    // Only a data-rights denial is collected. The zone description becomes the
                    // name used in the final message.
                    if (630114L == e.getErrorCode()) {
                        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneService().getZoneNOIpById(zoneId);
                        nameList.add(zoneInfo.getZoneDesc());
                    } else {
                        throw e;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        } else if ("Filter".equals(resourceType)) {
            targetName = "com.hs.vsm.secservice.ddos.filter.list";
            for (long filterId : idList) {
                //安全组+设备
                List<Long> moIdList = new ArrayList<>();

                //查询filter下那些设备，并进行数据权限判断
                List<FilterDeviceZoneForm> filterDeviceZoneLIst = ZoneReferUtil.getFilterDeviceZoneInfoService().getByFilterId(filterId);
                // A filter can span several device and zone pairs. contains() keeps each id in the
                // list once, so a device shared by several zones is checked only once.
                for (FilterDeviceZoneForm filterDeviceZone : filterDeviceZoneLIst) {
                    //判断设备
                    Long deviceId = filterDeviceZone.getDeviceId();
                    if (!moIdList.contains(deviceId)) {
                        moIdList.add(deviceId);
                    }
                    //判断安全组
                    Long zoneId = filterDeviceZone.getZoneId();
                    // A null or 0 zone id means the pair has no zone, so only the device is
                    // checked for it.
                    if (null != zoneId && 0 != zoneId) {
                        Long zoneMoId = ZoneBisUtil.getMoidByZoneid(zoneId);
                        if (!moIdList.contains(zoneMoId)) {
                            moIdList.add(zoneMoId);
                        }
                    }
                }

                try {
                    BisUtil.checkUserSecurity(moIdList);
                } catch (LegoCheckedException e) {
                    if (630114L == e.getErrorCode()) {
                        FilterForm filterInfo = (FilterForm) ZoneReferUtil.getFilterService().query(filterId);
                        nameList.add(filterInfo.getFilterName());
                    } else {
                        throw e;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        } else if ("NPFilter".equals(resourceType)) {
            targetName = "lego.dic.module.NPFilter";
            for (long npFilterId : idList) {
                //安全组+设备
                List<Long> moIdList = new ArrayList<>();

                //查询filter下那些设备，并进行数据权限判断
                List<NPFilterDeviceForm> npFilterDeviceLIst = ZoneReferUtil.getNPFilterService().getNPFilterDevicesByFilterId(npFilterId);
                // NP filters are checked by their devices only. No zone ids are added here.
                for (NPFilterDeviceForm npFilterDevice : npFilterDeviceLIst) {
                    //判断设备
                    Long deviceId = npFilterDevice.getDeviceId();
                    if (!moIdList.contains(deviceId)) {
                        moIdList.add(deviceId);
                    }
                }
                try {
                    BisUtil.checkUserSecurity(moIdList);
                } catch (LegoCheckedException e) {
                    if (630114L == e.getErrorCode()) {
                        NPFilterForm npFilterInfo = ZoneReferUtil.getNPFilterService().getById(npFilterId);
                        nameList.add(npFilterInfo.getFilterName());
                    } else {
                        throw e;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        } else {
            // An unknown resource type is rejected with the same 630114 code used for a rights
            // denial.
            throw new LegoCheckedException(630114L);
        }
        if (!nameList.isEmpty()) {
            // parameter[0] is the localized list title and parameter[1] is the names in ArrayList
            // form. For example, denied zones "A" and "B" give "[A, B]".
            String[] parameter = new String[2];
            parameter[0] = getText(targetName);
            parameter[1] = nameList.toString();
            // Filters report 630174; zones and NP filters share 630173.
            if ("Filter".equals(resourceType)) {
                throw new LegoCheckedException(630174L, parameter);
            } else {
                throw new LegoCheckedException(630173L, parameter);
            }
        }
    }
}
