/*
 * Builds display forms for DDoS attack types from a key/value mapping parsed from an XML
 * configuration file, which is parsed again on every request rather than cached. getAttackTypeInfo
 * turns a numeric attack type into a label and a mode by looking up the "attackType.N" and
 * "mode.N" keys. getAllAttackType gathers the entries whose keys are bare integers into an
 * id-to-name map.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.util.xmlparser.MappingBean;
import com.hs.vsm.secservice.ddos.common.util.xmlparser.XmlParser;
import com.hs.vsm.secservice.sdk.module.ddos.form.AttackTypeInfoForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IAttackTypeInfoService;

import java.util.HashMap;
import java.util.Map;

public class AttackTypeInfoServiceImpl implements IAttackTypeInfoService{
	//定义需要的属性
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Collects the entries of every successful parse, under its own lock, so a later parse
	 * overwrites earlier values for the same keys.
	 */
	private Map<String,String> mapping = new HashMap<String,String>();
	
	@Override
	public AttackTypeInfoForm getAttackTypeInfo(ManualDefendForm form) {
		return createAttackTypeForm(form);
	}

	/**
	 * For attackType 3 the keys are "attackType.3" and "mode.3". Type 0 also appends the service
	 * name to its label, and a negative type gets only a fixed diagnostic label with no mode. If
	 * parsing yields null, only the numeric type is set.
	 */
	private AttackTypeInfoForm createAttackTypeForm(ManualDefendForm info) {
		int attackType = info.getAttackType();
		AttackTypeInfoForm form = new AttackTypeInfoForm();
		form.setAttackType(attackType);
		MappingBean mappingBean = getParseXmlMap();
		String attackTypeKey = "attackType." + attackType;
		String modeKey = "mode." + attackType;
		String attackTypeStr = null;
		String modeStr = null;
		if(mappingBean != null){
			if(attackType == 0){
				attackTypeStr = mappingBean.getMapping().get(attackTypeKey) + " " + info.getServiceName();
				modeStr = mappingBean.getMapping().get(modeKey);
				form.setAttackTypeStr(attackTypeStr);
				form.setMode(modeStr);}
			else if(attackType > 0){
				 attackTypeStr = mappingBean.getMapping().get(attackTypeKey);
				 modeStr = mappingBean.getMapping().get(modeKey);
				 form.setAttackTypeStr(attackTypeStr);
				 form.setMode(modeStr);
			}
			else{
				attackTypeStr = " this should not happen .attackType: "+attackType;
				form.setAttackTypeStr(attackTypeStr);
			}
			}

		return form;
	}

	/**
	 * 获取攻击类型文件解析的数据 
	 * 文件路径: conf/common/attackTypeService-mapping.xml
	 * @return MappingBean
	 */
	private MappingBean getParseXmlMap(){
		MappingBean map = new MappingBean();
		String xmlPath = "conf/common/attackTypeService-mapping.xml";
		//获取规则文件路径
		String xmlRulePath = "conf/rulefile/xmlrule-mapping.xml";
		try {
			map = (MappingBean)XmlParser.parseXml2Bean(xmlPath,xmlRulePath);
			if (null == map) {
			    logger.info("none data parsed from file: please check it");
			} else {
			    synchronized (mapping) {
			        mapping.putAll(map.getMapping());
				}	
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return map;
	}

	@Override
	public Map<Integer, String> getAllAttackType() {
		MappingBean mappingBean = getParseXmlMap();
		Map<Integer,String> allAttackType = new HashMap<Integer,String>();
		if(mappingBean != null)
		{
			Map<String,String> allAttackMap = mappingBean.getMapping();
			for(Map.Entry<String,String> each : allAttackMap.entrySet()){
				// Keys containing "mode" or "attackType" hold the per-type labels and modes. Every
				// other key must be an integer string, because parseInt otherwise throws a
				// NumberFormatException that is not caught here.
				if(!each.getKey().contains("mode") && !each.getKey().contains("attackType"))
				{
					int attackId = Integer.parseInt(each.getKey());
					allAttackType.put(attackId, each.getValue());
				}
				
			}
		}
		return allAttackType;
	}

}
