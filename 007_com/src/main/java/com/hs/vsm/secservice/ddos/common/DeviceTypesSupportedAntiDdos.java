/*
 * Loads a multi-mapping XML file once into a map from keys to lists of device types, and answers
 * which device types are listed under the "ddos" key. The single instance is built at class load.
 * Each getInstance call runs the synchronized init, which returns at once after the first run.
 * getDeviceTypes reads the map while holding a static lock.
 */
package com.hs.vsm.secservice.ddos.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.util.xmlparser.MultiMappingBean;
import com.hs.vsm.secservice.ddos.common.util.xmlparser.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 描述：获取支持anti ddos防护的设备
 */
public final class DeviceTypesSupportedAntiDdos {

  /**
   * The instance is built eagerly, but its dependence map stays empty until getInstance runs init.
   */
  private static DeviceTypesSupportedAntiDdos singleton = new DeviceTypesSupportedAntiDdos();

  private static ReentrantLock lock = new ReentrantLock();

  /**
   * logger
   */
  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * dependence
   */
  private Map<String, List<String>> dependence = new HashMap<>();

  /**
   * isAlreadyInit
   */
  private Boolean isAlreadyInit = false;

  /**
   * 无参构造方法 DeviceTypesSupportedAntiDdos
   */
  private DeviceTypesSupportedAntiDdos() {
    super();
  }

  /**
   * getInstance
   *
   * @return the initialized singleton
   */
  public static DeviceTypesSupportedAntiDdos getInstance() {
    singleton.init();
    return singleton;
  }

  /**
   * init
   */
  private synchronized void init() {
    // The flag is set even when parsing yields nothing, so a missing or unparsable file is not
    // read again on later calls.
    if (isAlreadyInit) return;
    logger.info("enter init");
    String xmlPath = "conf/common/devices_support_ddos_multimapping.xml";
    String xmlRulePath = "conf/rulefile/xmlrule-multimapping.xml";
    MultiMappingBean map = null;

    map = (MultiMappingBean) XmlParser.parseXml2Bean(xmlPath, xmlRulePath);
    if (null == map) {
      logger.error("none data parsed from file please check it");
    } else {
      logger.info(map.getMapping().toString());
      // Parsed entries are merged into the existing map under the keys given in the XML mapping.
      dependence.putAll(map.getMapping());
    }
    isAlreadyInit = true;
    logger.info("leave init");
  }


  /**
   * 获取 dependence 的值
   *
   * @return the dependence
   */
  public Map<String, List<String>> getDependence() {
    return dependence;
  }

  /**
   * 设置 dependence 的值
   *
   * @param dependence the dependence to set
   */
  public void setDependence(Map<String, List<String>> dependence) {
    // This replaces the map object itself, and getDeviceTypes reads whichever map is set at call
    // time.
    this.dependence = dependence;
  }

  /**
   * 获取支持anti ddos防护的设备类型 getDeviceTypes
   *
   * @return device types supporting anti ddos
   */
  public List<String> getDeviceTypes() {
    lock.lock();
    try {
      logger.info("enter getDeviceTypes");
      List<String> list = new ArrayList<>();
      // Without a "ddos" key a new empty list is returned; with one, the list stored in the map
      // itself goes to the caller.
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
