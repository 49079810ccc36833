/*
 * Holds each port's traffic list in memory, keyed by IfMemoryDataKey, in one shared instance that
 * getInstance creates on first use. Callers store, read or drop a whole list per key, and each add
 * replaces any list already under that key.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *定义存放网口的在线监控数据的缓存
 */
public final class DevIfData4IfFlow {
    /**网口数据缓存实例，初始化赋空*/
    private static DevIfData4IfFlow devIfData = null;
    /**存放网口监控数据，key(网口唯一标识) , value*/
    private Map<IfMemoryDataKey,List<DevTrafficObj>> allDevIfDataMap = new HashMap<IfMemoryDataKey,List<DevTrafficObj>>();

    private DevIfData4IfFlow(){};

    /**
     * 获取网口元数据缓存的实例
     * @return
     */
    public static DevIfData4IfFlow getInstance() {
        // The instance is created on the first call and the same object is returned afterwards.
        if (null == devIfData) {
            devIfData = new DevIfData4IfFlow();
        }
        return devIfData;
    }

    /**
     * 获取网口在线数据
     * @param ifMemoryDataKey
     * @return
     */
    public List<DevTrafficObj> getDataList(IfMemoryDataKey ifMemoryDataKey) {
        // Returns null when nothing is stored under the key, including after removeData.
        return allDevIfDataMap.get(ifMemoryDataKey);
    }

    /**
     * 增加网口监控数据
     * @param dataList 需要存入缓存的某网口的监控数据
     * @param ifMemoryDataKey 网口数据唯一标识的key
     */
    public void addDataList(List<DevTrafficObj> dataList, IfMemoryDataKey ifMemoryDataKey) {
        // The map keeps the caller's list, so later changes to that list show up in reads.
        allDevIfDataMap.put(ifMemoryDataKey, dataList);
    }

    /**
     * 删除监控数据
     * @param ifMemoryDataKey
     */
    public void removeData(IfMemoryDataKey ifMemoryDataKey) {
        allDevIfDataMap.remove(ifMemoryDataKey);
    }

    /**
     * Returns the live map, so changes made through it affect every user of the instance.
     */
    public Map<IfMemoryDataKey, List<DevTrafficObj>> getAllDevIfDataMap() {
        return allDevIfDataMap;
    }

    /**
     * Replaces the whole map, so entries in the old map can no longer be reached through this
     * instance.
     */
    public void setAllDevIfDataMap(Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap) {
        this.allDevIfDataMap = allDevIfDataMap;
    }
}
