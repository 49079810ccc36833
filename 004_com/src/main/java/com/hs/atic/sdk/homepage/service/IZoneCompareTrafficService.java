/*
 * Declares a single lookup that takes a ZoneCompareMemoryDataKey and returns a list of
 * ZoneCompareTrafficObj, leaving how results are found to implementations.
 */
package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.List;

public interface IZoneCompareTrafficService {
	
	/**
	 * Description: <br>
	 * 根据key获取安全域流量对比信息
	 * @param zoneCompareMemoryDataKey
	 * @return <br>
	 */
	public List<ZoneCompareTrafficObj> getZoneCompareTrafficData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey);
	

}
