package com.huawei.atic.secne.adapter.capability.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.adapter.capability.common.CapabilityConstant;
import com.huawei.atic.secne.adapter.capability.model.CommonCapaBean;
import com.huawei.atic.secne.adapter.capability.model.DevParasBean;
import com.huawei.atic.secne.adapter.capability.model.DevTypeBean;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.PackageBean;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.adapter.capability.model.SupportsBean;
import com.huawei.atic.secne.adapter.frame.exception.SecNEAdapterException;
import com.huawei.atic.secne.adapter.frame.service.DevPkgManager;
import com.huawei.atic.secne.adapter.frame.util.AdapterHelper;
import com.huawei.atic.util.CapaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Device capability manager, the interfaces defined include: get the capabilities and parameters of a device,
 * determine the availability of capabilities and parameters; get the value range and default value of a
 * device parameter; get the value range of a device parameter over different devices, its up size,
 * down size and the default value.
 */
public abstract class BaseDevCapaManager {
    private static final String CAPA_FILE_POSTFIX = ".xml";

    protected transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    // device capability file path
    protected String devCapaPath = "";

    // Common Capability Bean
    private CommonCapaBean commonCapaBean = null;

    // Package name to package bean cache
    private Map<String, PackageBean> pkgName2BeanMap = null;

    // Device Pkg Manager
    private DevPkgManager devPkgManager = null;

    /**
     * Constructor, initializes the package manager and the capability path.
     */
    protected BaseDevCapaManager() {
        // This runs inside the base constructor, so subclass overrides of setDevPkgPath run before
        // the subclass's own field initializers. They must not depend on subclass fields.
        init();
    }

    public abstract void setDevPkgPath();

    public abstract ClassLoader getConfClassLoader();

    private void init() {
        // The package manager is assigned before setDevPkgPath so that an override can already
        // reach it.
        devPkgManager = DevPkgManager.getInstance();
        setDevPkgPath();
    }

    /**
     * Get the dev device capability pkg file dir.
     * @return String
     */
    public String getDevCapaPath() {
        return devCapaPath;
    }

    /**
     * Load common capability config file.
     */
    protected void loadCommonCapaFile() {
        logger.info("in adapter function loadCommonCapaFile");
        // The file name is the capability path followed by CommonCapability.xml. devCapaPath must
        // therefore end with a separator, since nothing is inserted between them.
        String confFile = getDevCapaPath() + "CommonCapability" + CAPA_FILE_POSTFIX;
        String confFileRule = "conf/adapter/capability/rule/CommonCapabilityRule.xml";

        commonCapaBean = (CommonCapaBean) AdapterHelper.parseXml2Bean(confFile, confFileRule);
        logger.info("out adapter function loadCommonCapaFile");
    }

    /**
     * Load device adapter file.
     * @param pkgName package name
     */
    protected void loadDevAdapterFile(String pkgName) {
        logger.info("in adapter function loadDevAdapterFile,pkgName:" + getcleanedMessage(pkgName));
        // The package name is joined to the capability path, so it must be a bare file name
        // without the .xml suffix.
        String confFile = getDevCapaPath() + pkgName + CAPA_FILE_POSTFIX;
        String confFileRule = "conf/adapter/capability/rule/DevPkgCapabilityRule.xml";

        PackageBean pkgBean = (PackageBean) AdapterHelper.parseXml2Bean(confFile, confFileRule);

        // The cache entry is keyed by package name and overwritten on every reload. The map is a
        // plain HashMap with no locking.
        getPkgName2BeanMap().put(pkgName, pkgBean);
    }

    /**
     * get device package bean.
     * @param pkgName package name
     * @return PackageBean
     */
    public PackageBean getPkgBean(String pkgName) {
        logger.info("@ adapter function getPkgBean,pkgName = " + getcleanedMessage(pkgName));

        PackageBean pkgBean = getPkgName2BeanMap().get(pkgName);

        // This is a lazy load. A parse result of null is cached too, so a failed file is parsed
        // again on every call, and each call logs and returns null.
        if (null == pkgBean) {
            loadDevAdapterFile(pkgName);
            pkgBean = getPkgName2BeanMap().get(pkgName);
        }

        logger.info("out adapter function getPkgBean");

        return pkgBean;
    }

    /**
     * get device package bean list.
     * @param pkgNameLst package name list
     * @return List of PackageBean
     */

    public List<PackageBean> getPkgBeanList(List<String> pkgNameLst) {
        List<PackageBean> pkgBeanLst = new ArrayList<PackageBean>();

        // A null list gives an empty list, never null. Packages that fail to load are skipped, so
        // the result can be shorter than the input.
        if (null == pkgNameLst) {
            logger.info("in adapter function getPkgBeanList: pkgNameLst is null");
            return pkgBeanLst;
        }

        logger.info("in adapter function getPkgBeanList:" + getcleanedMessage(pkgNameLst.toString()));

        PackageBean pkgBean = null;

        for (String pkgName : pkgNameLst) {
            pkgBean = getPkgBean(pkgName);

            if (null == pkgBean) {
                // The name is cleaned before logging because it comes from the caller.
                logger.warn("@ adapter function getPkgBeanList,load package file failed: " + getcleanedMessage(pkgName));
                continue;
            }

            pkgBeanLst.add(pkgBean);
        }

        return pkgBeanLst;
    }

    /**
     * get pkgName2BeanMap.
     * @return Map<String, PackageBean>
     */
    public Map<String, PackageBean> getPkgName2BeanMap() {
        // The map is created on first use. Both the loader and getPkgBean reach it through this
        // getter, so it is never null for them.
        if (null == pkgName2BeanMap) {
            pkgName2BeanMap = new HashMap<>();
        }

        return pkgName2BeanMap;
    }

    /**
     * get commonCapaBean.
     * @return CommonCapaBean
     */
    public CommonCapaBean getCommonCapaBean() {
        // A failed load is only logged, and null is returned. The next call tries the file again,
        // because commonCapaBean stays null.
        if (null == commonCapaBean) {
            try {
                loadCommonCapaFile();
            } catch (SecNEAdapterException adapterExc) {
                // Only SecNEAdapterException is caught here. Other runtime failures from parsing
                // reach the caller.
                logger.error("@ adapter function getCommonCapaBean,\u52a0\u8f7d\u9ed8\u8ba4\u914d\u7f6e\u6587\u4ef6\u5931\u8d25");
            }
        }
        return commonCapaBean;
    }

    /**
     * Get default DevParasBean according to default capability file.
     * @return DevParasBean bean
     */
    public DevParasBean getCommonParasBean() {
        DevParasBean devParasBean = null;
        CommonCapaBean commonCapa = getCommonCapaBean();

        if (null != commonCapa) {
            devParasBean = commonCapa.getDevParasBean();
        }
        return devParasBean;
    }

    /**
     * 防止log注入漏洞
     * @param message message
     * @return String cleaned message
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // CR and LF become underscores so that a logged value cannot start a new log line. null is
        // logged as an empty string.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Get default ParaBean according to default capability file.
     * @param paraName paramter name
     * @return ParaBean bean
     */
    public ParaBean getCommonParaBean(String paraName) {
        ParaBean para = null;
        DevParasBean commonParas = getCommonParasBean();

        // There is no device fallback here. This reads only the common capability file, and gives
        // null when that file is missing or the name is absent.
        if (null != commonParas) {
            para = commonParas.getParaBean(paraName);
        }

        return para;
    }

    /**
     * Get devType bean based on device id.
     * @param devid device id
     * @return DevTypeBean device type bean
     */
    public DevTypeBean getDevTypeBean(long devid) {
        return getDevTypeBean(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Get devType bean based on deviceTypeInfo.
     * @param devInfo DeviceTypeInfo bean
     * @return DevTypeBean
     */
    public DevTypeBean getDevTypeBean(DeviceTypeInfo devInfo) {
        logger.info("in adapter function getDevTypeBean,DeviceTypeInfo:" + devInfo);

        DevTypeBean devType = null;

        // The package name depends only on the device type info. The package file is loaded and
        // cached on first request.
        String pkdName = devPkgManager.getDevPkgName(devInfo);

        logger.info("@@@@getDevTypeBean,DeviceTypeInfo:pkdName=" + pkdName);

        PackageBean pkg = getPkgBean(pkdName);

        if (null != pkg) {
            // The version string from DeviceTypeInfo selects the device type inside the package.
            // An unknown version gives null, and callers then fall back to the "Default" entry.
            devType = pkg.getDevTypeName2BeanMap().get(devInfo.getDevVersion());
        }

        logger.info("out adapter function getDevTypeBean");
        return devType;

    }

    /**
     * Get the default DevTypeBean of the device package.
     * @param devInfo DeviceTypeInfo bean
     * @return DevTypeBean device type bean
     */
    private DevTypeBean getDefaultDevTypeBean(DeviceTypeInfo devInfo) {
        DevTypeBean devType = null;

        String pkdName = devPkgManager.getDevPkgName(devInfo);
        PackageBean pkg = getPkgBean(pkdName);

        if (null != pkg) {
            // "Default" is the fixed key of the fallback device type within a package's type map.
            devType = pkg.getDevTypeName2BeanMap().get("Default");
        }

        return devType;
    }

    /**
     * Get support bean as default for a dev version.
     * @param devInfo DeviceTypeInfo bean
     * @return SupportsBean
     */
    private SupportsBean getDefaultSupportsBean(DeviceTypeInfo devInfo) {
        SupportsBean supports = null;
        DevTypeBean devType = getDefaultDevTypeBean(devInfo);
        if (null != devType) {
            supports = devType.getSupportsBean();
        }
        return supports;
    }

    /**
     * Check capability/param.
     * @param supportsBean supportsbean
     * @param attr attribute
     * @return boolean val
     */
    private boolean checkSupportsParaExist(SupportsBean supportsBean, String attr) {
        boolean exist = false;
        if (null != supportsBean) {
            exist = supportsBean.getSupportMap().containsKey(attr);
        }
        return exist;
    }

    /**
     * Get device capability collection based on device id.
     * @param devid device id
     * @return SupportsBean
     */
    public SupportsBean getSupportsBean(long devid) {
        return getSupportsBean(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Get device capability collection based on deviceTypeInfo.
     * @param devInfo DeviceTypeInfo bean
     * @return SupportsBean
     */
    public SupportsBean getSupportsBean(DeviceTypeInfo devInfo) {
        SupportsBean supports = null;
        DevTypeBean devType = getDevTypeBean(devInfo);
        if (null != devType) {
            supports = devType.getSupportsBean();
        }
        return supports;

    }

    /**
     * Judge whether the support of a capability is supported by the device id.
     * @param devid  device id
     * @param sNodeType node type
     * @return boolean
     */
    public boolean isSupported(long devid, String sNodeType) {
        return isSupported(CapaUtil.getDevTypeInfo(devid), sNodeType);
    }

    /**
     * Judge whether the support of a capability is supported by the deviceTypeInfo.
     * @param devInfo DeviceTypeInfo bean
     * @param sNodeType node type
     * @return boolean
     */
    public boolean isSupported(DeviceTypeInfo devInfo, String sNodeType) {
        // Fall back to the default version when the attribute is not configured.
        boolean val = false;

        SupportsBean bean = getSupportsBean(devInfo);
        if (!checkSupportsParaExist(bean, sNodeType)) {
            bean = getDefaultSupportsBean(devInfo);
        }

        if (null != bean) {
            val = bean.isSupport(sNodeType);
        }

        return val;
    }

    /**
     * Extract the device with the corresponding capability from the device set.
     * @param devInfoSet devInfoSet set
     * @param sNodeType  node type
     * @return Set<DeviceTypeInfo>
     */
    public Set<DeviceTypeInfo> getSupportedDevices(Set<DeviceTypeInfo> devInfoSet, String sNodeType) {
        Set<DeviceTypeInfo> supportSet = new HashSet<>();

        // A null or empty input set gives an empty set, never null.
        if (null == devInfoSet || devInfoSet.isEmpty()) {
            return supportSet;
        }

        for (DeviceTypeInfo deviceTypeInfo : devInfoSet) {
            // Each device is checked with the same "Default" fallback rule as isSupported.
            if (isSupported(deviceTypeInfo, sNodeType)) {
                supportSet.add(deviceTypeInfo);
            }
        }

        return supportSet;
    }

    /**
     * Get all the supported properties of a certain device.
     * @param devid device id
     * @return Set of String
     */
    public Set<String> getAllSupportedAttr(long devid) {
        return getAllSupportedAttr(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Get all the supported properties of a certain device.
     * @param devTypeInfo DeviceTypeInfo bean
     * @return Set of String
     */
    public Set<String> getAllSupportedAttr(DeviceTypeInfo devTypeInfo) {
        logger.info("in adapter function getAllSupportedAttr,DeviceTypeInfo: " + devTypeInfo);
        Set<String> devSet = new HashSet<>();
        Set<String> knownDevSet = new HashSet<>();

        // Get all the supported properties of standard collections
        SupportsBean supports = getSupportsBean(devTypeInfo);
        Set<String> knownAttrs = null;
        if (null != supports) {
            knownAttrs = supports.getSupportMap().keySet();
            // Only keys marked supported are collected. The full key set is kept in knownAttrs for
            // the shadowing check below.
            for (String attr : knownAttrs) {
                if (supports.isSupport(attr)) {
                    knownDevSet.add(attr);
                }
            }
        }
        devSet.addAll(knownDevSet);
        logger.info("@@@@,DeviceTypeInfo: " + devTypeInfo + " knownDevSet: " + knownDevSet);

        // Get the attributes supported in the capability files of the default version,
        Set<String> defaultDevSet = new HashSet<>();
        SupportsBean defaultSupports = getDefaultSupportsBean(devTypeInfo);
        if (null != defaultSupports) {
            Set<String> defAttrs = defaultSupports.getSupportMap().keySet();
            for (String attr : defAttrs) {
                // There is no version-specific supports bean, so every supported attribute of
                // "Default" is taken.
                if (null == knownAttrs) {
                    if (defaultSupports.isSupport(attr)) {
                        defaultDevSet.add(attr);
                    }
                    continue;
                }

                // capability files of the default version and attributes that do not exist in the capability files
                // of normal version
                if (!knownAttrs.contains(attr)) {
                    if (defaultSupports.isSupport(attr)) {
                        defaultDevSet.add(attr);
                    }
                }
            }
        }
        logger.info("@@@@,defaultDevSet: " + defaultDevSet);
        // The result is a union: version attributes first, plus "Default" attributes whose names
        // the version does not configure.
        devSet.addAll(defaultDevSet);
        logger.info("@@@@,devSet: " + devSet);

        logger.info("out adapter function getAllSupportedAttr");
        return devSet;
    }

    /**
     * Get parameter set based on device id.
     * @param devid device id
     * @return DevParasBean
     */
    public DevParasBean getParasBean(long devid) {
        return getParasBean(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Get parameter set based on DeviceTypeInfo.
     * @param devInfo DeviceTypeInfo bean
     * @return DevParasBean
     */
    public DevParasBean getParasBean(DeviceTypeInfo devInfo) {
        DevParasBean devPara = null;
        DevTypeBean devType = getDevTypeBean(devInfo);
        if (null != devType) {
            devPara = devType.getDevParasBean();
        }
        return devPara;
    }

    /**
     * Get parameter set as default for a device version.
     * @param devInfo DeviceTypeInfo bean
     * @return DevParasBean
     */
    private DevParasBean getDefaultParasBean(DeviceTypeInfo devInfo) {
        DevParasBean devPara = null;
        DevTypeBean devType = getDefaultDevTypeBean(devInfo);
        if (null != devType) {
            devPara = devType.getDevParasBean();
        }
        return devPara;
    }

    /**
     * Get parameter configuration based on devid and parameter name.
     * @param devid device id
     * @param paraName parameter name
     * @return ParaBean
     */
    public ParaBean getParaBean(long devid, String paraName) {
        return getParaBean(CapaUtil.getDevTypeInfo(devid), paraName);
    }

    /**
     * Get parameter configuration based on DeviceTypeInfo and parameter name.
     * @param devInfo DeviceTypeInfo bean
     * @param paraName parameter name
     * @return ParaBean
     */
    public ParaBean getParaBean(DeviceTypeInfo devInfo, String paraName) {
        // This placeholder is returned when no DevParasBean is found at all, so callers get an
        // empty bean rather than null.
        ParaBean paraBean = new ParaBean();

        DevParasBean devParasBean = getParasBean(devInfo);
        // The "Default" device type of the same package is used only when the version's parameter
        // map lacks the name. If both lack it, the result comes from the default bean's
        // getParaBean. If neither bean exists, an empty new ParaBean is returned, never null.
        if (!checkParaExist(devParasBean, paraName)) {
            devParasBean = getDefaultParasBean(devInfo);
        }

        if (null != devParasBean) {
            paraBean = devParasBean.getParaBean(paraName);
        }

        return paraBean;
    }

    /**
     * Check parameter.
     * @param devParasBean devParasBean
     * @param para parameter name
     * @return boolean
     */
    private boolean checkParaExist(DevParasBean devParasBean, String para) {
        boolean exist = false;
        if (null != devParasBean) {
            exist = devParasBean.getAllBeanMap().containsKey(para);
        }
        return exist;
    }

    /**
     * Obtain the configuration of a parameter from the device versions, that is,
     * obtain the value range and the default value.
     * @param devids device id list
     * @param paraName parameter name
     * @return ParaBean
     */
    public ParaBean getParaRangeInterSection(List<Long> devids, String paraName) {
        // A null id list returns null here, while the Set overload still builds a bean.
        if (null == devids) {
            logger.info("in adapter function getParaRangeInterSection: devids is null");
            return null;
        }
        logger.info("@ adapter function getParaRangeInterSection,devids: " + devids + " paraName: "
                + getcleanedMessage(paraName));

        Set<DeviceTypeInfo> devInfoSet = new HashSet<>();

        // Duplicate ids, or ids that map to equal type infos, collapse into one set entry.
        for (Long devid : devids) {
            devInfoSet.add(CapaUtil.getDevTypeInfo(devid));
        }

        return getParaRangeInterSection(devInfoSet, paraName);
    }

    /**
     * Obtain the value range of a parameter configuration from the parameter set.
     * @param devInfoSet DeviceTypeInfo bean
     * @param paraName parameter name
     * @return ParaBean
     */
    public ParaBean getParaRangeInterSection(Set<DeviceTypeInfo> devInfoSet, String paraName) {
        logger.info("in adapter function getParaRangeInterSection");
        ParaBean retParaBean = new ParaBean();

        int maxVal = -1;
        int minVal = -1;
        boolean firstDev = true;

        // Each pass replaces retParaBean with a clone of the current device's bean, so the clone
        // keeps the shared cached ParaBean unchanged by the setters below. With an empty set the
        // loop never runs and both bounds stay -1.
        for (DeviceTypeInfo deviceTypeInfo : devInfoSet) {
            try {
                // getParaBean never returns null on its own, but the DevParasBean lookup it wraps
                // may. A null here would throw before the catch.
                retParaBean = getParaBean(deviceTypeInfo, paraName).clone();
            } catch (CloneNotSupportedException e) {
                logger.warn("@ adapter function getParaRangeInterSection," + e.getMessage());
            }

            if (firstDev) {
                maxVal = retParaBean.getMaxVal();
                minVal = retParaBean.getMinVal();
                firstDev = false;
            } else {
                maxVal = Math.min(maxVal, retParaBean.getMaxVal());
                minVal = Math.max(minVal, retParaBean.getMinVal());
            }
        }

        // The range is written as "min" + DASH_SPLIT + "max". For example, min 1 and max 64 give
        // 1, the separator, then 64. The default is set to the max value.
        String paraRange = minVal + CapabilityConstant.DASH_SPLIT + maxVal;

        retParaBean.setParaRange(paraRange);
        retParaBean.setParaDefault(String.valueOf(maxVal));
        logger.info("out adapter function getParaRangeInterSection");
        return retParaBean;
    }

    /**
     * Get all parameters of the device, return paraName:ParaBean.
     * @param devid device id
     * @return Map<String, ParaBean>
     */
    public Map<String, ParaBean> getAllParaBeanMap(long devid) {
        logger.info("@ adapter function getAllParaBeanMap,devid:" + devid);

        return getAllParaBeanMap(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Get all parameters of the device, return paraName:ParaBean.
     * @param devInfo DeviceTypeInfo bean
     * @return Map<String, ParaBean>
     */
    public Map<String, ParaBean> getAllParaBeanMap(DeviceTypeInfo devInfo) {
        logger.info("in adapter function getAllParaBeanMap,DeviceTypeInfo: " + devInfo);
        Map<String, ParaBean> paraName2BeanMap = new HashMap<>();
        Map<String, ParaBean> devParaMap = null;

        // Obtain parameters from parameter set of standard versions.
        DevParasBean devParasBean = getParasBean(devInfo);
        if (null != devParasBean) {
            // The returned map is still used after this point for the containsKey check, even when
            // it is empty. An empty version map therefore means nothing is hidden.
            devParaMap = devParasBean.getAllBeanMap();
            if (!devParaMap.isEmpty()) {
                paraName2BeanMap.putAll(devParaMap);
            }
        }

        // Obtain parameters from parameter sets of default versions.
        DevParasBean devDefaultParasBean = getDefaultParasBean(devInfo);
        if (null != devDefaultParasBean) {
            Map<String, ParaBean> defMap = devDefaultParasBean.getAllBeanMap();

            if (!defMap.isEmpty()) {
                // Version parameters win. A name in both maps keeps the version's bean, and
                // "Default" only fills names the version lacks.
                if (null == devParaMap) {
                    paraName2BeanMap.putAll(defMap);
                } else {
                    // Only the parameters that are missing from the standard version are taken.
                    Set<Map.Entry<String, ParaBean>> set = defMap.entrySet();
                    Map.Entry<String, ParaBean> entry = null;
                    for (Iterator<Map.Entry<String, ParaBean>> it = set.iterator(); it.hasNext(); ) {
                        entry = it.next();
                        String defPara = entry.getKey();
                        ParaBean value = entry.getValue();
                        if (!devParaMap.containsKey(defPara)) {
                            paraName2BeanMap.put(defPara, value);
                        }
                    }
                }
            }
        }
        logger.info("out adapter function getAllParaBeanMap");
        return paraName2BeanMap;
    }

    /**
     * Obtain all parameters with default values from the device. Return paraName:paraDefaultValue.
     * @param devid device id
     * @return Map<String, String>
     */
    public Map<String, String> getAllParasDefaultValue(long devid) {
        logger.info("@ adapter function getAllParasDefaultValue,devid:" + devid);

        return getAllParasDefaultValue(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Obtain all parameters with default values from the device. Return paraName:paraDefaultValue.
     * @param devInfo DeviceTypeInfo bean
     * @return Map<String, String>
     */
    public Map<String, String> getAllParasDefaultValue(DeviceTypeInfo devInfo) {
        logger.info("in adapter function getAllParasDefaultValue,DeviceTypeInfo: " + devInfo);

        Map<String, String> paraName2DefValMap = new HashMap<>();
        Map<String, ParaBean> name2BeanMap = getAllParaBeanMap(devInfo);

        // An empty merged map gives an empty result, never null.
        if (!name2BeanMap.isEmpty()) {
            Set<Map.Entry<String, ParaBean>> set = name2BeanMap.entrySet();
            Map.Entry<String, ParaBean> entry = null;
            for (Iterator<Map.Entry<String, ParaBean>> it = set.iterator(); it.hasNext(); ) {
                entry = it.next();
                // The default value is copied as is, so it may be null if the bean has none.
                // HashMap accepts null values.
                paraName2DefValMap.put(entry.getKey(), entry.getValue().getParaDefault());
            }
        }
        logger.info("out adapter function getAllParasDefaultValue");
        return paraName2DefValMap;
    }

    /**
     * Obtain all parameters with the value range from the device.
     * Return ParameterName parameter range value collection.
     * @param devid device id
     * @return Map<String, String>
     */
    public Map<String, String> getAllParasRangeValue(long devid) {
        logger.info("@ adapter function getAllParasRangeValue,devid:" + devid);
        return getAllParasRangeValue(CapaUtil.getDevTypeInfo(devid));
    }

    /**
     * Obtain all parameters with the value range from the device.
     * Return ParameterName parameter range value collection.
     * @param devInfo DeviceTypeInfo bean
     * @return Map<String, String>
     */
    public Map<String, String> getAllParasRangeValue(DeviceTypeInfo devInfo) {
        logger.info("in adapter function getAllParasRangeValue,DeviceTypeInfo: " + devInfo);

        Map<String, String> paraName2ValMap = new HashMap<>();
        Map<String, ParaBean> name2BeanMap = getAllParaBeanMap(devInfo);

        if (!name2BeanMap.isEmpty()) {
            Set<Map.Entry<String, ParaBean>> set = name2BeanMap.entrySet();
            Map.Entry<String, ParaBean> entry = null;
            for (Iterator<Map.Entry<String, ParaBean>> it = set.iterator(); it.hasNext(); ) {
                entry = it.next();
                // The range string is copied as is from each merged bean, so version beans win
                // over "Default" ones, following getAllParaBeanMap.
                paraName2ValMap.put(entry.getKey(), entry.getValue().getParaRange());
            }
        }
        logger.info("out adapter function getAllParasRangeValue");
        return paraName2ValMap;
    }
}
