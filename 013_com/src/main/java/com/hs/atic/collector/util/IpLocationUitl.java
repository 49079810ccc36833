/*
 * Maps a location id reported by a device to a user-defined location id, using a list of location
 * entries fetched over RMI and held in a static field. getLocationCustomId is the entry point. It
 * passes small ids through. It loads the list on first use, or when CollectorLocationDevImpl
 * reports a change. It then looks for an entry with the same device IP and id. The private loader
 * caches the RMI service reference and swaps in the new list through setAllIpLocationList.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.LocationDev;
import com.hs.atic.rmi.GetLocationDevService;
import com.hs.atic.rmi.impl.CollectorLocationDevImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/** 
 * 描述 ip地址转换工具类.<br>
 * 类名称 IpLocationUitl 
 */
public final class IpLocationUitl {
    
    /**
     * 自定义地址设备RMI服务名
     */
    private static final String IP_LOCATION_SERVICE = "GetLocationDevService";
    
    /**
     * ip地址编码起始编号，小于2048直接取地址
     */
    private static final long USER_DEFIND_LOCAION_ID_START = 2048;
    
    /**
     * 未知ip地址编码起始编号
     */
    private static final int UNKOWN_LOCATION_START = 1000000;

    /**
     * 运行日志类单例对象
     */
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    
    /**
     * ip地址转换类单例对象
     */
    private static IpLocationUitl instance = new IpLocationUitl(); 
    
    /**
     * 所有的用户自定义地址列表
     */
    private static List<LocationDev> allIpLocationList = new ArrayList<LocationDev>();
    
    /**
     * ip定位服务单例
     */
    private GetLocationDevService getLocationDevService = null;
    
    /**
     * 私有构造函数
     */
    private IpLocationUitl() {
        
    }

    public static IpLocationUitl getInstance() {
        return instance;
    }
    
    /**
     * getLocationCustomId(根据ip获得自定义的location).<br>
     * @param idFromDev
     * @param devIp
     * @return long
     */
    public long getLocationCustomId(final long idFromDev, final String devIp) {
        // Ids below 2048 are used as they are, so no lookup or RMI call happens for them.
        if (idFromDev < USER_DEFIND_LOCAION_ID_START) {
            LOGGER.debug("getLocationCustomId  start, not need to change, the idFromDev="
                    + idFromDev);
            return idFromDev;
        }
        
        if (null == devIp || devIp.isEmpty()) {
            LOGGER.error("getLocationCustomId  start error, the devIp is empty");
            return idFromDev;
        }
        LOGGER.debug("getLocationCustomId  start, the idFromDev=" + idFromDev
                + ", devIp=" + devIp);
        // The list is loaded on first use and again whenever it is empty. A load that fails leaves
        // it as it was, and the change flag below is cleared after the reload attempt whether or
        // not it succeeded.
        if (null == allIpLocationList || allIpLocationList.isEmpty()) {
            getAllIpLocationDev();
        }
        if (CollectorLocationDevImpl.isChange()) {
            getAllIpLocationDev();
            CollectorLocationDevImpl.setChange(false);
        }
        
        long locationId = -1;
        // The loop does not stop at a hit, so if several entries share the IP and id, the last one
        // in the list wins.
        for (LocationDev location : allIpLocationList) {
            if (devIp.equals(location.getDeviceIp())
                    && idFromDev == location.getIdFromDev().intValue()) {
                LOGGER.debug("getLocationCustomId: id=" + location.getLocationId());
                locationId = location.getLocationId();
            }
        }
        // Unmatched ids are moved into the unknown range by adding 1000000; for example idFromDev
        // 5000 with no entry becomes 1005000.
        if (-1 == locationId) {
            locationId = idFromDev + UNKOWN_LOCATION_START;
        }
        
        LOGGER.debug("getLocationCustomId  end, the locationId=" + locationId);
        return locationId;
    }
    
    /**
     * getAllIpLocationDev(获取全部的自定义的ip地址列表).<br>
     */
    private void getAllIpLocationDev() {
        try {
            if (null == getLocationDevService) {
                getLocationDevService = (GetLocationDevService) CommonUtil
                        .retreiveAticRmiService(IP_LOCATION_SERVICE);
            }
            if (null != getLocationDevService) {
                setAllIpLocationList(getLocationDevService.getAllLocationDevs());
            }
        } catch (Exception e) {
            // Any failure is only logged, and the list keeps its old contents. Dropping the cached
            // reference forces a fresh service lookup on the next load.
            LOGGER.error("get getAllIpLocationDev error!" + e.getMessage());
            getLocationDevService = null;
        }
    }

    public static List<LocationDev> getAllIpLocationList() {
        return allIpLocationList;
    }

    /**
     * Replaces the shared list reference read by every lookup; the list passed in is stored, not
     * copied.
     */
    public static void setAllIpLocationList(List<LocationDev> allIpLocationList) {
        IpLocationUitl.allIpLocationList = allIpLocationList;
    }

}
