package com.hs.vsm.secservice.ddos.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.util.xmlparser.MappingBean;
import com.hs.vsm.secservice.ddos.common.util.xmlparser.XmlParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取错误消息至Resource Key的映射
 */
public final class ErrorMsg2ResKey {

  private static ErrorMsg2ResKey singleton = new ErrorMsg2ResKey();

  /**
   * logger
   */
  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * mapping
   */
  private Map<String, String> mapping = new HashMap<>();



  /**
   * isAlreadyInit
   */
  private Boolean isAlreadyInit = false;

  /**
   * 无参构造方法 ErrorMsg2ResKey
   */
  private ErrorMsg2ResKey() {
    super();
  }

  /**
   * getInstance
   *
   * @return the initialized singleton
   */
  public static ErrorMsg2ResKey getInstance() {
    // Unlike DeviceTypesSupportedAntiDdos, init is not synchronized, so concurrent first calls may
    // both parse the file.
    singleton.init();
    return singleton;
  }

  /**
   * init
   */
  private void init() {
    if (isAlreadyInit)
	{
    	return;
	}
    logger.info("enter init");
    String xmlPath = "conf/common/errormsg_reskey_mapping.xml";
    String xmlRulePath = "conf/rulefile/xmlrule-mapping.xml";
    MappingBean map = null;

    // A null result from the parser leaves the mapping empty and is logged only at info.
    map = (MappingBean) XmlParser.parseXml2Bean(xmlPath, xmlRulePath);
    if (null == map) {
      logger.info("none data parsed from file please check it");
    } else {
  	  mapping.putAll(map.getMapping());
    }
    // Set after the load whether or not it succeeded, so a failed parse is never retried.
    isAlreadyInit = true;
    logger.info("leave init");
  }

  /**
   * 获取 mapping 的值
   * 
   * @return the mapping
   */
  public Map<String, String> getMapping() {
    // The live map is exposed, and getErrorMsgKeyMapping returns the same object.
    return mapping;
  }

  /**
   * 设置 mapping 的值
   * 
   * @param mapping the mapping to set
   */
  public void setMapping(Map<String, String> mapping) {
    this.mapping = mapping;
  }

  /**
   * 获取错误消息至Resource Key的映射 
   *
   * @return the error message to resource key mapping
   */
  public Map<String, String> getErrorMsgKeyMapping() {
      return mapping;
  }


}
