/*
 * Supplies the device types that support anti-DDoS, read once from a multi-mapping XML file into a
 * map keyed by feature name. getInstance runs the lazy load on every call, but the synchronized
 * init and its flag let parsing happen only once. getDeviceTypes then returns the list stored
 * under the "ddos" key. The static lock serializes those lookups across all callers of the shared
 * singleton.
 */
package com.huawei.atic.secservice.ddos.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.ddos.common.util.xmlparser.MultiMappingBean;
import com.huawei.atic.secservice.ddos.common.util.xmlparser.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 类说明: 从xml获得支持反ddos的设备类型<br>
 * 
 */
public final class DeviceTypesSupportedAntiDdos {

    /**
     * 单例
     */
    private static DeviceTypesSupportedAntiDdos singleton = new DeviceTypesSupportedAntiDdos();
    /**
     * 多线程锁
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * log领域
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    /**
     * 数据原型{ddos:[设备类型列表]}
     */
    private Map<String, List<String>> dependence = new HashMap<String, List<String>>();
    /**
     * 是否已经初始化
     */
    private Boolean isAlreadyInit = false;
    
    /**
     * 私有构造函数
     */
    private DeviceTypesSupportedAntiDdos() {
    }
    
    /**
     * 类说明: 获取单例
     * 
     */
    public static DeviceTypesSupportedAntiDdos getInstance() {
        singleton.init();
        return singleton;
    }
    
    /**
     * 同步初始化单例
     */
    private synchronized void init() {
        if (isAlreadyInit) {
            return;
        }
        logger.info("enter init");
        String xmlPath = "conf/common/devices_support_ddos_multimapping.xml";
        String xmlRulePath = "conf/rulefile/xmlrule-multimapping.xml";
        // Both paths are passed as given; how they are resolved is left to XmlParser.
        MultiMappingBean map = (MultiMappingBean) XmlParser.parseXml2Bean(xmlPath, xmlRulePath);
        if (null == map) {
            logger.error("none data parsed from file please check it");
        } else {
            logger.info("get MultiMappingBean success");
            dependence.putAll(map.getMapping());
        }
        // Set even when parsing yielded nothing, so a missing or bad file is not retried and the
        // map stays empty.
        isAlreadyInit = true;
        logger.info("leave init");
    }
    
    /**
     * @return dependence
     */
    public Map<String, List<String>> getDependence() {
        return dependence;
    }
    
    /**
     * @param dependence
     *            设置 dependence
     */
    public void setDependence(Map<String, List<String>> dependence) {
        // Replaces the whole map; later getDeviceTypes calls read from the new one.
        this.dependence = dependence;
    }

    /**
     * <Description> 获取设备类型<br>
     * 
     */
    public List<String> getDeviceTypes() {
        lock.lock();
        try {
            logger.info("enter getDeviceTypes");
            List<String> list = new ArrayList<String>();
            // Without a ddos key, a new empty list is returned.
            if (dependence.containsKey("ddos")) {
                list = dependence.get("ddos");
            }
            logger.info("devicetype support anti ddos:" + list);
            logger.info("leave getDeviceTypes");
            return list;
        } finally {
            lock.unlock();
        }
    }
}
