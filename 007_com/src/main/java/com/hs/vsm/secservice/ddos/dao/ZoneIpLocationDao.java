/*
 * Reads, saves and deletes IP location rows stored per zone. The two read methods load entities
 * through HibernateTemplate and relabel any entry with location id 0 before returning the list.
 * Saving a list hands each entity to the inherited single-entity save.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.List;

public class ZoneIpLocationDao extends BaseDao<ZoneIpLocationInfo, Long> {

    public ZoneIpLocationDao() {
        super(ZoneIpLocationInfo.class);
    }

    /**
     * <p>Title: getByZoneId</p>
     * <p>Description: 根据分区Id找到区域信息</p>
     *
     * @param zoneId 分区Id
     * @return List<ZoneIpLocationInfo>
     */
    public List<ZoneIpLocationInfo> getByZoneId(Long zoneId) {
        String hql = "from ZoneIpLocationInfo where zoneId = ?0";
        List<ZoneIpLocationInfo> tempList = (List<ZoneIpLocationInfo>) getHibernateTemplate().find(hql, new Object[]{zoneId});
        for (ZoneIpLocationInfo zoneIpLocationInfo : tempList) {
            // Rows with location id 0 get fixed English and Chinese names for an unknown zone that
            // includes private addresses; other rows keep the names they were loaded with.
            if (0L == zoneIpLocationInfo.getLocationId()) {
                zoneIpLocationInfo.setLocationNameEn("unknown-zone(including private IP addresses)");
                zoneIpLocationInfo.setLocationNameZh("未知区域(包含私网地址)");
            }
        }
        return tempList;
    }

    /**
     * <p>Title: save</p>
     *
     * @param list location集合
     */
    public void save(List<ZoneIpLocationInfo> list) {
        // A null or empty list does nothing; otherwise each element is saved one at a time through
        // the single-entity save.
        if (null != list && !list.isEmpty()) {
            for (ZoneIpLocationInfo zoneIpLocationInfo : list) {
                save(zoneIpLocationInfo);
            }
        }
    }

    /**
     * <p>Title: deleteByZoneId</p>
     * <p>Description: 根据分区Id删除区域信息</p>
     *
     * @param zoneId 分区Id
     */
    public void deleteByZoneId(Long zoneId) {
        String hql = "delete from ZoneIpLocationInfo where zoneId = ?0";
        // bulkUpdate runs the HQL delete directly with zoneId bound to ?0, without loading the
        // entities first.
        super.getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    @Override
    public List<ZoneIpLocationInfo> getAll() {
        String hql = "from ZoneIpLocationInfo";
        List<ZoneIpLocationInfo> tempList = (List<ZoneIpLocationInfo>) getHibernateTemplate().find(hql);
        for (ZoneIpLocationInfo zoneIpLocationInfo : tempList) {
            // Applies the same location id 0 relabelling as getByZoneId, here to every row of the
            // table.
            if (0L == zoneIpLocationInfo.getLocationId()) {
                zoneIpLocationInfo.setLocationNameEn("unknown-zone(including private IP addresses)");
                zoneIpLocationInfo.setLocationNameZh("未知区域(包含私网地址)");
            }
        }
        return tempList;
    }

}
