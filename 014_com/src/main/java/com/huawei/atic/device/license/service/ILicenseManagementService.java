package com.huawei.atic.device.license.service;

import com.huawei.atic.device.license.vo.LicenseInfo;

import java.util.List;
import java.util.Map;

/**
 * License统计类服务接口
 * 
 */
public interface ILicenseManagementService {

	/**
	 * 查询所有的License
	 * 
	 * @return 所有License列表
	 */
	List<LicenseInfo> getAllLicenses();

	/**
	 * 根据设备Id和license语句，做相关license维护
	 * 
	 * @param ddosDeviceId
	 * @param licenseList
	 * @param custPropMap
	 */
	void syncLicenseInfo(long ddosDeviceId, List<String> licenseList,
			Map<String, String> custPropMap);

	/**
	 * 根据设备Id查询设备的License
	 * 
	 * @param deviceId
	 *            设备Id
	 * @return 设备对应的License
	 */
	LicenseInfo getLicenseByDeviceId(long deviceId);

	/**
	 * 校验交换机个数
	 * @param deviceId
	 */
	boolean checkLicense(long deviceId);
	
	/**
	 * 校验本地交换机个数，基于Ip的接口
	 * @param macCode
	 */
	boolean checkLicenseByDevIp(String macCode);
	
	/**
	 * 刷新交换机个数
	 * @param deviceId
	 */
	int refreshSwitchCount(long deviceId);
	
	/**
	 * 刷新交换机个数
	 * @param macCode
	 */
	int refreshSwitchCountByDevIp(String macCode);
	
	/**
	 * license交换机个数统计
	 * @param deviceId
	 */
	int licenseSwitchCountBackfill(long deviceId);
	
    /**
     * license交换机个数统计,基于设备MAC
     * @param macCode
     */
    int licenseSwitchCountBackfillByDevIp(String macCode);
    

}
