package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;

import java.util.List;
import java.util.Map;

/**
 * Gives live interface traffic, grouped by device and interface key.
 */
public interface IDevIfTrafficService {
	
	
	/**
	 * Description: <br>
	 * 获取所有设备，接口实时流量信息
	 * @return <br>
	 */
	public Map<IfMemoryDataKey, List<DevTrafficObj>> getAllDevIfTrafficData();
	
	/**
	 * Description: <br>
	 * 获取单个设备，接口实时流量信息
	 * @param ifMemoryDataKey
	 * @return <br>
	 */
	public List<DevTrafficObj> getDevIfTrafficData(IfMemoryDataKey ifMemoryDataKey);
	
	
	

}
