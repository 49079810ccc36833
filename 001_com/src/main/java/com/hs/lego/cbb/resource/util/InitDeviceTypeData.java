/*
 * Loads the device type definitions returned by XmlParserUtil.getDeviceTypeDefines and registers
 * each one through the DeviceTypeInfoDao set by setCommonDao. That DAO must be set before
 * initDevieMap is called. A failed or throwing registration is logged and the loop moves on to the
 * next definition.
 */
package com.hs.lego.cbb.resource.util;

import com.hs.atic.cbb.resource.util.XmlParserUtil;
import com.hs.lego.cbb.resource.dao.DeviceTypeInfoDao;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * 注册设备类型
 */
public class InitDeviceTypeData {
	
	/**
	 * 日志实例
	 */
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	
	/**
	 * 设备类型映射实体操作接口
	 */
	private DeviceTypeInfoDao devTypeDao = null;
	
	/**
	 * 设置设备类型DAO
	 */
	public void setCommonDao(DeviceTypeInfoDao dao) {
		this.devTypeDao = dao;
	}

	public void initDevieMap(){
		LOGGER.info("begin to initialize device types");
		XmlParserUtil xmlUtil = new XmlParserUtil();
		//解析配置文件拿到设备类型信息
		List<DeviceTypeRelation> result = xmlUtil.getDeviceTypeDefines();
		// With no definitions the method returns at once, and the closing log line is not written.
		if (null == result) {
			return;
		}
		for (DeviceTypeRelation devTypeDef : result) {
			// The try sits inside the loop, so one definition that throws does not stop the rest
			// from being registered.
			try {
				//更新注册的设备
				if (!devTypeDao.registerDeviceType(devTypeDef)) {
					LOGGER.error("register device type failed, " + devTypeDef);
				}
			} catch (Exception e) {
				LOGGER.error("register failed!" + e.getMessage());
			}
		}
		
		LOGGER.info("end of initialize device types");		
	}
}
