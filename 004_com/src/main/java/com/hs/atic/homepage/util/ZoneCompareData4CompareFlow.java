/*
 * Caches zone comparison traffic lists in memory, one list per ZoneCompareMemoryDataKey, inside a
 * single instance that getInstance creates on first use. Writers add or remove a whole list per
 * key, and readers look a list up by the same key or take the whole map.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 暂存区域对比数据的实体类
 */
public final class ZoneCompareData4CompareFlow {

    /**实例化实体类，且初始为空*/
    private static ZoneCompareData4CompareFlow zoneCompareData =null;
    /**存放在线监控数据，map的key是唯一标识；map的value是流量数据*/
    private Map<ZoneCompareMemoryDataKey,List<ZoneCompareTrafficObj>> allZoneCompareDataMap = new HashMap<ZoneCompareMemoryDataKey,List<ZoneCompareTrafficObj>>();

    /**私有化这个实体类*/
    private ZoneCompareData4CompareFlow(){};
    /**获取这个类的实例对象*/
    public static ZoneCompareData4CompareFlow getInstance(){
        // Later calls skip creation and return the same object.
        if(null==zoneCompareData){
            zoneCompareData = new ZoneCompareData4CompareFlow();
        }
        return zoneCompareData;
    }

    /**根据某条唯一标识获得流量数据list*/
    public List<ZoneCompareTrafficObj> getDataList(ZoneCompareMemoryDataKey key){
        // Lookup relies on the key type's equals and hashCode, and an absent key gives null.
        return allZoneCompareDataMap.get(key);
    }

    /**增加某条唯一标识下的流量数据*/
    public void addDataList(List<ZoneCompareTrafficObj> dataList, ZoneCompareMemoryDataKey key){
        // A second add with an equal key overwrites the first list.
        allZoneCompareDataMap.put(key, dataList);
    }

    /**移除某条唯一标识和其流量数据*/
    public void removeData(ZoneCompareMemoryDataKey key) {
        allZoneCompareDataMap.remove(key);
    }

    /**获取 流量数据缓存*/
    public Map<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>> getAllZoneCompareDataMap() {
        // The returned map is the live cache, not a snapshot.
        return allZoneCompareDataMap;
    }

    /**设置 流量数据缓存*/
    public void setAllDevIfDataMap(Map<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>> allZoneCompareDataMap) {
        // Swaps in the given map as the whole cache, so entries in the old map are no longer
        // reachable here.
        this.allZoneCompareDataMap = allZoneCompareDataMap;
    }
}
