/*
 * Caches DDoS device capability data per device key: a map of parameter beans and a set of
 * supported attribute ids, both fetched from IDdosDevCapabilityService. An initContext overload
 * must run for a key before isEnable or hasParasDiff can see data for it; until then isEnable
 * answers true and hasParasDiff null. Keys are built either from a managed object id with a
 * service type, or from service type, device type and OS version. The single shared instance
 * guards every public method with one ReentrantLock, and the private helpers it calls are also
 * synchronized on the instance.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.vsm.secservice.ddos.policy.beans.DevCapPair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.nfa.util.NfaClusterUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class DevCapUtil {

    private static final DevCapUtil INSTANCE = new DevCapUtil();

    private ReentrantLock lock = new ReentrantLock();

    /**
     * Parameter beans by id for each key, read by hasParasDiff; an entry is dropped only by
     * checkCache.
     */
    private Map<DevCapPair, Map<String, ParaBean>> cacheMap = new HashMap<DevCapPair, Map<String, ParaBean>>();

    /**
     * Supported attribute ids for each key, read by isEnable.
     */
    private Map<DevCapPair, Set<String>> cacheSupport = new HashMap<DevCapPair, Set<String>>();

    /**
     * <p>
     * 存放设备信息
     */
        private Map<Long, DeviceTypeInfo> cacheDeviceTypeInfo = new HashMap<Long, DeviceTypeInfo>();

    public static DevCapUtil getInstance() {
        return INSTANCE;
    }

    private DevCapUtil() {

    }

    /**
     * Resolves the device's model and OS version through the device service, then keys the cache
     * by moId and the raw serviceType; nothing happens when the device service is unavailable.
     */
    public void initContext(Long moId, String serviceType) {
        lock.lock();
        try {
            IDdosDevCapabilityService ddosDevCapServ = ZoneReferUtil.getDdosDevCapabilityService();
            IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
            if (mgr != null) {
                AticDevice securityNE = mgr.getDeviceByMoid(moId);
                DeviceTypeInfo devInfo = new DeviceTypeInfo();
                // Types 1 and 8 carry model and version on the device itself, type 9 reads them
                // from NfaClusterUtil by moId, and any other type leaves them unset.
                if (securityNE.getDeviceType() == 1 ||
                        securityNE.getDeviceType() == 8) {
                    devInfo.setDevType(securityNE.getDeviceModel());
                    devInfo.setDevOSVersion(securityNE.getVersion());

                } else if (securityNE.getDeviceType() == 9) {
                    AticDevice aticDevice = NfaClusterUtil.getNfaDeviceInfo(securityNE.getMoId());
                    devInfo.setDevType(aticDevice.getDeviceModel());
                    devInfo.setDevOSVersion(aticDevice.getVersion());
                }

                String serviceTypeTmp = serviceType;
                // Only the value sent to the capability service becomes "Default"; the cache key
                // keeps "DEFAULT", so later lookups must pass the same raw string.
                if ("DEFAULT".equals(serviceType)) {
                    serviceTypeTmp = "Default";
                }
                devInfo.setDevVersion(serviceTypeTmp);

                DevCapPair devCapPair = new DevCapPair(moId, serviceType);
                //检查设备版本是否一致，如果设备的版本前后不一致就刷一次缓存
                checkCache(devInfo, devCapPair);
                // Runs after checkCache so a key just evicted for a changed model or version is
                // fetched again at once.
                cacheData(ddosDevCapServ, devInfo, devCapPair);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Keys by the caller's type and version with no device lookup; checkCache is never applied
     * here, so these entries are not evicted.
     */
    public void initContext(String serviceType, String devType, String devOSVersion) {
        lock.lock();
        try {
            IDdosDevCapabilityService ddosDevCapServ = ZoneReferUtil.getDdosDevCapabilityService();
            DeviceTypeInfo devInfo = new DeviceTypeInfo();
            devInfo.setDevType(devType);
            devInfo.setDevOSVersion(devOSVersion);
            String serviceTypeTmp = serviceType;
            if ("DEFAULT".equals(serviceType)) {
                serviceTypeTmp = "Default";
            }
            devInfo.setDevVersion(serviceTypeTmp);

            DevCapPair devCapPair = new DevCapPair(serviceType, devType, devOSVersion);
            cacheData(ddosDevCapServ, devInfo, devCapPair);
        } finally {
            lock.unlock();
        }
    }

    private synchronized void cacheData(IDdosDevCapabilityService ddosDevCapServ, DeviceTypeInfo devInfo, DevCapPair devCapPair) {
        // Each map is filled only when its key is absent, so repeated initContext calls for a
        // known key make no service calls.
        if (!cacheMap.containsKey(devCapPair)) {
            Map<String, ParaBean> paramBeanMap = ddosDevCapServ.getAllParaBeanMap(devInfo);
            cacheMap.put(devCapPair, paramBeanMap);
        }
        if (!cacheSupport.containsKey(devCapPair)) {
            Set<String> supportAttrs = ddosDevCapServ.getAllSupportedAttr(devInfo);
            cacheSupport.put(devCapPair, supportAttrs);
        }
    }

    /**
     * Returns false only when the key has a cached set that contains id; a missing set (no
     * initContext yet) or an id outside the set both give true.
     */
    public boolean isEnable(String id, Long moId, String serviceType) {
        lock.lock();
        try {
            DevCapPair devCapPair = new DevCapPair(moId, serviceType);
            Set<String> supportAttrs = cacheSupport.get(devCapPair);
            if (null == supportAttrs) {
                return true;
            } else if (!supportAttrs.contains(id)) {
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    public boolean isEnable(String id, String serviceType, String devType, String devOSVersion) {
        lock.lock();
        try {
            DevCapPair devCapPair = new DevCapPair(serviceType, devType, devOSVersion);
            Set<String> supportAttrs = cacheSupport.get(devCapPair);
            if (null == supportAttrs) {
                return true;
            } else if (!supportAttrs.contains(id)) {
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Returns the cached ParaBean for id, or null when either the key or the id is not cached.
     */
    public ParaBean hasParasDiff(String id, Long moId, String serviceType) {
        lock.lock();
        try {
            DevCapPair devCapPair = new DevCapPair(moId, serviceType);
            return getCacheParaBean(id, devCapPair);
        } finally {
            lock.unlock();
        }
    }
    
    public ParaBean hasParasDiff(String id, String serviceType, String devType, String devOSVersion) {
        lock.lock();
        try {
            DevCapPair devCapPair = new DevCapPair(serviceType, devType, devOSVersion);
            return getCacheParaBean(id, devCapPair);
        } finally {
            lock.unlock();
        }
    }

    private synchronized ParaBean getCacheParaBean(String id, DevCapPair devCapPair) {
        Map<String, ParaBean> paramBeanMap = cacheMap.get(devCapPair);
        if (null != paramBeanMap && paramBeanMap.keySet().contains(id)) {
            return paramBeanMap.get(id);
        }
        return null;
    }

    /**
     * Stores the first DeviceTypeInfo seen per moId; on later calls a different device type or OS
     * version, compared null-safely with Objects.equals, evicts this key's capability data, and
     * the stored entry is not replaced.
     */
    private synchronized void checkCache(DeviceTypeInfo devInfo, DevCapPair devPair) {
        if (cacheDeviceTypeInfo.containsKey(devPair.getMoId())) {
            DeviceTypeInfo cacheInfo = cacheDeviceTypeInfo.get(devPair.getMoId());
            // 设备类型或者设备版本不一致
            if (!Objects.equals(cacheInfo.getDevType(), devInfo.getDevType()) || !Objects.equals(cacheInfo.getDevOSVersion(), devInfo.getDevOSVersion())){
                //清除原有缓存，实时获取最新的设备能力信息
                cacheMap.remove(devPair);
                cacheSupport.remove(devPair);
            }
        }else {
            cacheDeviceTypeInfo.put(devPair.getMoId(), devInfo);
        }
    }
}
