/*
 * Finds and bulk-deletes ZoneListIpInfo rows by zone id, optionally narrowed to one exact start
 * and end IP pair.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneListIpInfo;

import java.util.List;

@SuppressWarnings("unchecked")
public class SigZoneListIpDao extends BaseDao<ZoneListIpInfo, Long> {

    public SigZoneListIpDao() {
        super(ZoneListIpInfo.class);
    }

    /**
     * 
     * Description: 根据区域ID删除相关IP列表信息
     * 
     * @param zoneId - 区域Id
     */
    public void deleteIpByZoneId(Long zoneId) {
        String hql = "delete from ZoneListIpInfo where zoneId = ?0";
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }

    /**
     * 
     * Description: 根据区域ID获取相关IP列表信息
     * 
     * @param zoneId - 区域Id
     * @return List<ZoneListIpInfo>
     */
    public List<ZoneListIpInfo> getByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0";
        return (List<ZoneListIpInfo>) super.getHibernateTemplate().find(hql, new Object[] { zoneId });
    }

    /**
     * 
     * Description: <p>删除相关IP列表信息</p>
     * 
     * @param zoneId - 区域Id
     * @param startIp - 开始IP
     * @param endIp - 结束IP
     */
    public void deleteByZoneIdAndStartIpAndEndIp(long zoneId, String startIp, String endIp) {
        // The IPs are matched exactly as passed, with no convert2CompleteIp step, so callers must
        // supply the stored form.
        String hql = "delete from ZoneListIpInfo where zoneId = ?0 and startIp = ?1 and endIp = ?2";
        super.getHibernateTemplate().bulkUpdate(hql,
                new Object[] { zoneId, startIp, endIp });
    }
}
