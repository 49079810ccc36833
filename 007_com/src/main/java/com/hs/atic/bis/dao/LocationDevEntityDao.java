/*
 * Reads and deletes LocationDevEntity rows, each of which links a location id to a device IP and
 * an idFromDev value. Lookups bind each ?N from a String map through the inherited findByHql and
 * return the first match or null, or else a list of location ids. The delete goes through
 * bulkUpdate and returns the number of rows it removed.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationDevEntityDao extends CommonDaoImpl {
 
    /**
     * 获取所有 LocationDevEntity.
     * @return 所有LocationDevEntity信息
     */
    @SuppressWarnings("unchecked")
    public List<LocationDevEntity> getAllLocationDevEntitys() {
        String hql = "From LocationDevEntity";
        // Returns whatever the query helper gives back, with no null check.
        List<LocationDevEntity> locationDevEntityList = this.findByHql(hql);
        return locationDevEntityList;
    }
    
    /**
     * 根据库位Id和设备Ip获取LocationDevEntity.
     * 
     * @param locationId 库位Id
     * @param devIp  设备Ip
     * @return LocationDevEntity
     */
    @SuppressWarnings("unchecked")
    public LocationDevEntity getLocationDevEntity(Long locationId, String devIp) {
        String hql = "From LocationDevEntity where locationId=?0 and deviceIp=?1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Both values are bound as strings; the location id is converted with toString, so a null
        // locationId throws before the query runs.
        param.put(0, locationId.toString());         
        param.put(1, devIp);         
        List<LocationDevEntity> locationDevEntityList = this.findByHql(hql, param);
        if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) {
            // When several rows match the pair, the first row from the unordered query is
            // returned.
            return locationDevEntityList.get(0);
        }
        return null;
    }
    
    /**
     * 根据设备相关库位Id和设备Ip获取LocationDevEntity.
     * 
     * @param id   设备相关库位Id
     * @param devIp 设备Ip
     * @return LocationDevEntity
     */
    @SuppressWarnings("unchecked")
    public LocationDevEntity getLocationDevEntityByDeviceIpAndId(Long id, String devIp) {
        String hql = "From LocationDevEntity where idFromDev=?0 and deviceIp=?1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The same pattern as getLocationDevEntity, but the id is matched against idFromDev
        // instead of locationId.
        param.put(0, id.toString());         
        param.put(1, devIp);         
        List<LocationDevEntity> locationDevEntityList = this.findByHql(hql, param);
        if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) {
            return locationDevEntityList.get(0);
        }
        return null;
    }
    
    /**
     * 删除库位关联且下发给设备的库位信息.
     * 
     * @param locationId 库位id
     * @param devIp 设备Ip
     * @return 删除记录数
     */
    public int deleteLocationDevEntity(Long locationId , String devIp) {
        String hql = "delete from LocationDevEntity where locationId= ?0 and deviceIp= ?1 ";
        // The device IP is trimmed before binding, while the lookups bind it as given; the result
        // is bulkUpdate's row count, which is 0 when nothing matched.
        return super.getHibernateTemplate().bulkUpdate(hql, new Object[] {locationId, devIp.trim() });
    }


    /**
     * Get location ids of LocationDevEntity by devIp.
     * @param devIp devIp
     * @return 库位id列表
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List<Long> getLocationDevEntityBydevIp(String devIp) {
        String hql = "From LocationDevEntity where deviceIp=?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, devIp);
        List<LocationDevEntity> locationDevEntityList = findByHql(hql, param);
        // Collects the location id of every row for the device in query order; duplicates are
        // kept, and an empty list is returned when there are no rows.
        List<Long> locationIdlist = new ArrayList<Long>();
        if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) {
            for (LocationDevEntity locationDevEntity : locationDevEntityList) {
                Long locationId = locationDevEntity.getLocationId();
                locationIdlist.add(locationId);
            }
        }
        return locationIdlist;
    }
    
    /**
     * Get location id of LocationDevEntity by idFromDev.
     * @param id id
     * @return Long
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Long getLocationDevEntityByIdFormDev(Long id) {
        String hql = "From LocationDevEntity where idFromDev=?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<LocationDevEntity> locationDevEntityList = this.findByHql(hql, param);
        // Gathers the location ids of all matching rows but returns only the first; returns null
        // when no row has that idFromDev.
        List<Long> locationIdlist = new ArrayList<Long>();
        if (null != locationDevEntityList && !locationDevEntityList.isEmpty()) {
            for (LocationDevEntity locationDevEntity : locationDevEntityList) {
                Long locationId = locationDevEntity.getLocationId();
                locationIdlist.add(locationId);
            }
            return locationIdlist.get(0);
        }
        return null;
    }
}
