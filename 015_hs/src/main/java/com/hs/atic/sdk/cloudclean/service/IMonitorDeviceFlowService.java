package com.hs.atic.sdk.cloudclean.service;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;

import java.util.List;

/**
 * 监听设备对应的数据库flow表与设备返回的不匹配
 *
 */
public interface IMonitorDeviceFlowService {

	/**
     * @describe 判断设备的flow设置，设备返回的与数据库返回的是否相同
     * @param listDeviceFlow
     *            
     *
     */
	public long refreshDevFlowList(List<CloudCleanConfigDevFlowForm> listDeviceFlow);

}
