/*
 * Maps devices to adapter package names using conf/adapter/DeviceAdapterControl.xml, which is
 * parsed into a DeviceAdapterBean on first lookup and kept by the singleton. CapaUtil turns a
 * device ID into a type and an OS version. The type selects a DeviceTypeBean, whose version keys
 * are tried as regular expressions against the OS version. Reverse queries list every package for
 * a type, or every type using a package. An empty string means no match.
 */
package com.huawei.atic.secne.adapter.frame.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.model.DevVer2PkgNameBean;
import com.huawei.atic.secne.adapter.frame.model.DeviceAdapterBean;
import com.huawei.atic.secne.adapter.frame.model.DeviceTypeBean;
import com.huawei.atic.secne.adapter.frame.util.AdapterHelper;
import com.huawei.atic.util.CapaUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * <诊断适配>
 * 说明：根据设备类型与版本获取对应的适配包名
 */
public final class DevPkgManager {
    /**
     * 实例
     */
    private static DevPkgManager instance = null;

    /**
     * 锁
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * logger
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * 设备适配xml的bean
     */
    private DeviceAdapterBean devAdapterBean = null;

    /**
     * 构造函数
     */
    private DevPkgManager() {
    }

    /**
     * 获取单例
     * 
     * @return DevPkgManager
     */
    public static DevPkgManager getInstance() {
        // The lock makes the null check and the creation one step, so concurrent first callers
        // share one instance.
        lock.lock();
        try {
            if (null == instance) {
                instance = new DevPkgManager();
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 加载诊断适配文件
     */
    private void loadDevAdapterFile() {
        String confFile = "conf/adapter/DeviceAdapterControl.xml";
        String confFileRule = "conf/adapter/rule/DeviceAdapterControlRule.xml";
        // AdapterHelper parses the config together with the rule file. The result is cast, so any
        // other returned type throws ClassCastException.
        devAdapterBean = (DeviceAdapterBean) AdapterHelper.parseXml2Bean(confFile, confFileRule);
    }

    /**
     * 获取诊断适配bean，未加载时先加载诊断适配文件
     * 
     * @return devAdapterBean
     */
    private DeviceAdapterBean getDevAdapterBean() {
        // The file is parsed only while the bean is null, so a null parse result is retried on the
        // next call.
        if (null == devAdapterBean) {
            loadDevAdapterFile();
        }
        return devAdapterBean;
    }

    /**
     * 通过设备ID获取设备对应的包名
     * 
     * @param devid
     *            设备id
     * @return 设备id对应的包名
     */
    public String getDevPkgNameByDevId(long devid) {
        // An unmatched type or version yields the empty string, which is logged and returned as
        // is.
        DeviceTypeInfo devTypeInfo = CapaUtil.getDevTypeInfo(devid);
        String pkgName = getDevPkgName(devTypeInfo);
        logger.info("out adapter function @getDevPkgNameByDevId,devid: " + devid + " pkgName: " + pkgName);
        return pkgName;
    }

    /**
     * 通过设备ID列表获取设备对应的包名集合
     * 
     * @param devIDs
     *            设备id列表
     * @return 设备id对应的包名集合
     */
    public Set<String> getDevPkgNameList(List<Long> devIDs) {
        logger.info("in adapter function @getDevPkgNameList");

        Set<String> pkgLst = new HashSet<String>();
        // A null list gives an empty set rather than an error, and so does an empty list.
        if (null == devIDs) {
            logger.warn("in adapter function @getDevPkgNameList devIDs is null!");
            return pkgLst;
        }
        Set<DeviceTypeInfo> devTypeInfoLst = new HashSet<DeviceTypeInfo>();

        DeviceTypeInfo info = null;
        // Each element is unboxed to long, so a null entry throws NullPointerException. Infos that
        // are equal collapse in the HashSet and are resolved only once.
        for (long devid : devIDs) {
            info = CapaUtil.getDevTypeInfo(devid);
            devTypeInfoLst.add(info);
        }

        String pkgName = "";
        // Unmatched devices add the empty string. For example, two IDs resolving to "p" plus one
        // unmatched ID give {"p", ""}.
        for (DeviceTypeInfo deviceTypeInfo : devTypeInfoLst) {
            pkgName = getDevPkgName(deviceTypeInfo);
            pkgLst.add(pkgName);
        }
        logger.info("out adapter function @getDevPkgNameList");
        return pkgLst;
    }

    /**
     * 通过设备类型与版本，获取对应的包名
     * 
     * @param devTypeInfo
     *            设备信息
     * @return 设备ID对应的设备包路径
     */
    public String getDevPkgName(DeviceTypeInfo devTypeInfo) {
        // A null devTypeInfo throws NullPointerException here.
        return getDevPkgName(devTypeInfo.getDevType(), devTypeInfo.getDevOSVersion());
    }

    /**
     * 将日志内容中的换行与回车替换为下划线
     * 
     * @param message
     *            日志内容
     * @return 处理后的内容，null时返回空串
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        
        // Replacing line breaks keeps caller text from splitting one log entry; for example,
        // "a\nb" is logged as "a_b".
        String result = message.replace('\n', '_').replace('\r', '_');
        
        return result;

    }

    /**
     * 通过设备类型与版本，获取对应的包名
     * 
     * @param devType
     *            设备型号
     * @param devVer
     *            设备版本
     * @return 设备ID对应的设备包路径
     */
    public String getDevPkgName(String devType, String devVer) {
        logger.info("in adapter function @getDevPkgName,devType:" + getcleanedMessage(devType) + " devVer: " + getcleanedMessage(devVer));
        String pkgName = "";
        Map<String, DeviceTypeBean> map = getDevAdapterBean().getDevType2BeanMap();
        // An unknown type skips the lookup and returns the empty string.
        if (map.containsKey(devType)) {
            DeviceTypeBean devTypeBean = map.get(devType);
            Map<String, DevVer2PkgNameBean> ver2PkgMap = devTypeBean.getDevVer2PkgBeanMap();
            if (null == ver2PkgMap) {
                logger.warn("in adapter function @getDevPkgName ver2PkgMap is null!");
                return pkgName;
            }

            // 版本号作为正则匹配设备版本
            Set<String> verSet = ver2PkgMap.keySet();
            String verTmp = "";
            boolean isExist = false;
            // Each key must match the whole version, for example key "V1.*" matches "V1R2" but not
            // "xV1". Keys are tried in HashMap order, so when several keys match, which one wins
            // is not set by configuration order. An invalid pattern throws PatternSyntaxException,
            // and a null devVer throws NullPointerException.
            for (String ver : verSet) {
                isExist = Pattern.matches(ver, devVer);
                if (isExist) {
                    verTmp = ver;
                    break;
                }
            }

            // verTmp is read only after a key has matched, so its empty default never reaches the
            // map lookup.
            if (isExist) {
                pkgName = ver2PkgMap.get(verTmp).getPkgName();
            }
        }
        logger.info("out adapter function @getDevPkgName");
        return pkgName;
    }

    /**
     * 获取设备类型对应的包名集合
     * 
     * @param devType
     *            设备类型
     * @return 包名集合
     */
    public Set<String> getPkgNameLstByDevType(String devType) {
        logger.info("in adapter function @getPkgNameLstByDevType devType: " + getcleanedMessage(devType));
        Set<String> pkgNames = new HashSet<String>();

        // An unknown type leaves the set empty. Versions that share a package name add it only
        // once.
        DeviceTypeBean devTypeBean = getDevAdapterBean().getDevType2BeanMap().get(devType);
        if (null != devTypeBean) {
            Collection<DevVer2PkgNameBean> devVer2PkgNameBeanLst = devTypeBean.getDevVer2PkgBeanMap().values();
            if (null == devVer2PkgNameBeanLst) {
                logger.warn("in adapter function @getPkgNameLstByDevType devVer2PkgNameBeanLst is null!");
                return pkgNames;
            }
            for (DevVer2PkgNameBean devVer2PkgNameBean : devVer2PkgNameBeanLst) {
                pkgNames.add(devVer2PkgNameBean.getPkgName());
            }
        }
        logger.info("out adapter function @getPkgNameLstByDevType");

        return pkgNames;
    }

    /**
     * 获取使用指定包名的设备类型列表
     * 
     * @param pkgName
     *            包名（忽略大小写）
     * @return 设备类型列表
     */
    public Collection<String> getDevTypeLst4Pkg(String pkgName) {
        logger.info("in adapter function @getDevTypeLst4Pkg");
        Collection<String> devTypeLst = new ArrayList<String>();

        Map<String, DeviceTypeBean> map = getDevAdapterBean().getDevType2BeanMap();
        Collection<DeviceTypeBean> devTypeBeanLst = map.values();
        Collection<DevVer2PkgNameBean> ver2PkgLst = null;
        // A type is added once for each version entry whose package matches ignoring case, so it
        // can appear several times. A null pkgName matches nothing.
        for (DeviceTypeBean deviceTypeBean : devTypeBeanLst) {
            ver2PkgLst = deviceTypeBean.getDevVer2PkgBeanMap().values();
            if (null == ver2PkgLst) {
                logger.warn("in adapter function @getDevTypeLst4Pkg ver2PkgLst is null!");
                continue;
            }
            for (DevVer2PkgNameBean ver2PkgBean : ver2PkgLst) {
                if (ver2PkgBean.getPkgName().equalsIgnoreCase(pkgName)) {
                    devTypeLst.add(deviceTypeBean.getDevType());
                }
            }
        }
        logger.info("out adapter function @getDevTypeLst4Pkg");
        return devTypeLst;
    }
}
