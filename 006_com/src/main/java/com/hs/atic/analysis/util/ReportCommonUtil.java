/*
 * Checks a device list for any device whose version string contains one of two fixed version
 * markers; a null or empty list, null devices and null versions all count as no match.
 */
package com.hs.atic.analysis.util;

import com.huawei.atic.device.model.AticDevice;

import java.util.List;

/**公共函数
 *
 */
public final class ReportCommonUtil {

	/**判断设备list中是否包含V1R1版本产品
	 * Function: includesV1R1. <br/>
	 *
	 * @param aticDeviceList
	 * @return
	 */
	public static boolean includesV1R1(final List<AticDevice> aticDeviceList) {
		boolean flag = false;
		if (null != aticDeviceList && !aticDeviceList.isEmpty()) {
			//只要list里有一个产品版本包含V100R001C00SPC300或V500R001C00的产品
			for (AticDevice device : aticDeviceList) {
				if(null == device){
					continue;
				}else if (null != device.getVersion() && device.getVersion().contains("V100R001C00SPC300")) {
					flag = true;
					break;
				} else if(null != device.getVersion() && device.getVersion().contains("V500R001C00")) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
}
