/*
 * Marks one part of a device's deployment record (CDN IP list, blacklist, bypass, domain or
 * filter) as partly deployed after that part's settings change, unless the part is still
 * undeployed. A typical setter first parses the device id and runs BisUtil.checkUserSecurity on
 * it; the two ByRest variants skip that check. It then reads the record through a service that is
 * looked up lazily and held in a static field. It saves the record only when it changes the state.
 * A read method wraps the same record lookup in an Optional.
 */
package com.hs.vsm.neglobal.util;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 更新部署状态
 * 
 */
public class UpdateDeployState {
    
    /**
     * Filled on first use by getAbnormalService; the public methods read it directly only after
     * calling that getter.
     */
    private static IFWDefenceAbnormalService iFWDefenceAbnormalService;
    
    /**
     * 置部署 CDN IP列表更改时，部署状态表部为“部分部署”
     * @param deviceId deviceId 设备id
     */
    public static void setDeployCdnIplistState(String deviceId) {
        // The id is wrapped in a one-element list for BisUtil.checkUserSecurity. Long.valueOf
        // throws NumberFormatException for a null or non-numeric id before any check, read or save
        // happens.
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        // Calling the getter is what assigns the static field, so the direct field use on the next
        // line is non-null. If the lookup fails, the method does nothing.
        if (getAbnormalService() != null) {
            // A device with no record yet gets a null form and is skipped.
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            // Only the exact string "UNDEPLOY" is left untouched and nothing is saved. Any other
            // state, including null, becomes "PART_DEPLOY" and the whole form is saved.
            if (form != null && !"UNDEPLOY".equals(form.getProxyIpDeployState())) {
                form.setProxyIpDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }
    
    /**
     * 置部署黑名单，部署状态置部分部署
     * @param deviceId 设备id
     */
    public static void setDeployBlistState(String deviceId) {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        if (getAbnormalService() != null) {
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            if (form != null && !"UNDEPLOY".equals(form.getBlistDeployState())) {
                form.setBlistDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }
    
    /**
     * 置部署bypass，部署状态置部分部署
     * @param deviceId 设备id
     */
    public static void setDeployBypassState(String deviceId) {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        if (getAbnormalService() != null) {
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            if (form != null && !"UNDEPLOY".equals(form.getBypassDeployState())) {
                form.setBypassDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }
    
    /**
     * 置部署黑名单，部署状态置部分部署 REST接口调用设置部署状态
     * @param deviceId 设备id
     */
    public static void setDeployBlistStateByRest(String deviceId) {
        // Same update as setDeployBlistState but without the BisUtil.checkUserSecurity call.
        if (getAbnormalService() != null) {
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            if (form != null && !"UNDEPLOY".equals(form.getBlistDeployState())) {
                form.setBlistDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }
    
    /**
     * 置部署bypass，部署状态置部分部署 REST接口调用设置部署状态
     * @param deviceId 设备id
     */
    public static void setDeployBypassStateByRest(String deviceId){
        if (getAbnormalService() != null) {
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            if (form != null && !"UNDEPLOY".equals(form.getBypassDeployState())) {
                form.setBypassDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }

    /**
     * 获取流控部署状态
     * @param deviceId
     *            设备id
     * @return Optional<FWDefenceAbnormalForm>
     */
    public static Optional<FWDefenceAbnormalForm> getFWDefenceAbnByDeviceId(Long deviceId) {
        if (getAbnormalService() != null) {
            // An empty Optional means either that the service could not be found or that the
            // device has no record; the caller cannot tell which.
            return Optional.ofNullable(iFWDefenceAbnormalService.queryByDeviceId(deviceId));
        }
        return Optional.empty();
    }

    /**
     * 置部署domain，部署状态置部分部署
     * @param deviceId 设备id
     */
    public static void setDomainDeployState(String deviceId) {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        if (getAbnormalService() != null) {
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            if (form != null && !"UNDEPLOY".equals(form.getDomainDeployState())) {
                form.setDomainDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }
    
    /**
     * 置部署Filter&域，域修改完之后状态变为部分部署
     * @param deviceId 设备id
     */
    public static void setDeployFilterState(String deviceId) {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(Long.valueOf(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        if (getAbnormalService() != null) {
            FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(Long.valueOf(deviceId));
            if (form != null && !"UNDEPLOY".equals(form.getFilterDeployState())) {
                form.setFilterDeployState("PART_DEPLOY");
                iFWDefenceAbnormalService.saveDeployState(form);
            }
        }
    }
    
    /**
     * The service is cached only once the lookup returns non-null, so a failed lookup is repeated
     * on the next call.
     */
    private static IFWDefenceAbnormalService getAbnormalService() {
        if (null == iFWDefenceAbnormalService) {
            // The service is resolved by the registered name "iFWDefenceAbnormalService" and the
            // interface type.
            iFWDefenceAbnormalService = ServiceContext.getInstance().getService("iFWDefenceAbnormalService",
                    IFWDefenceAbnormalService.class);
        }
        return iFWDefenceAbnormalService;
    }
}
