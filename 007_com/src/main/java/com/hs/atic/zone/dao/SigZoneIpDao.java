/*
 * Stores and queries ZoneIpInfo ranges through BaseDao's HibernateTemplate, always comparing IPs
 * in the form produced by IPUtil4Atic.convert2CompleteIp. Every range query compares startIp and
 * endIp as strings. It also requires the stored values' lengths to equal the converted inputs'
 * lengths, so comparisons run only among values of the same length. Lookup, deletion and overlap
 * checks share this predicate pattern, and deletions use bulk HQL rather than loading entities.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.List;

@SuppressWarnings("unchecked")
public class SigZoneIpDao extends BaseDao<ZoneIpInfo, Long> {

    public SigZoneIpDao() {
        super(ZoneIpInfo.class);
    }

    /**
     * 
     * Description: <p>根据区域ID和开始结束IP获取相关IP信息</p> 
     * 
     * @param zoneId - 区域Id
     * @param startIp - 开始IP
     * @param endIp - 结束IP
     * @return List<ZoneIpInfo>
     */
    public List<ZoneIpInfo> getZoneIpListByZoneIdAndStartIpAndEndIp(long zoneId, String startIp,
            String endIp) {
        // Matches stored ranges of the zone that lie wholly inside the converted [startIp, endIp];
        // the lengths are passed as long.
        String hql = "from ZoneIpInfo zi where zi.zoneId = ?0 and zi.startIp >= ?1 and zi.endIp <= ?2 and LENGTH(zi.startIp) = ?3 AND LENGTH(zi.endIp) = ?4";
        return (List<ZoneIpInfo>) super.getHibernateTemplate().find( hql,
                new Object[] { zoneId, IPUtil4Atic.convert2CompleteIp( startIp ),
                        IPUtil4Atic.convert2CompleteIp( endIp ),
                        (long) IPUtil4Atic.convert2CompleteIp( startIp ).length(),
                        (long) IPUtil4Atic.convert2CompleteIp( endIp ).length() } );
    }

    /**
     * 
     * Description: <p>根据区域ID和开始结束IP删除相关IP信息</p> 
     * 
     * @param zoneId - 区域Id
     * @param startIp - 开始IP
     * @param endIp - 结束IP
     */
    public void deleteByZoneIdAndStartIpAndEndIp(long zoneId, String startIp, String endIp) {
        // Bulk delete using the same containment predicate as the lookup above; loaded session
        // instances are not refreshed.
        String hql = "delete from ZoneIpInfo zi where zi.zoneId = ?0 and zi.startIp >= ?1 and zi.endIp <= ?2 and LENGTH(zi.startIp) = ?3 AND LENGTH(zi.endIp) = ?4";
        super.getHibernateTemplate().bulkUpdate(
                hql,
                new Object[] { zoneId, IPUtil4Atic.convert2CompleteIp( startIp ),
                        IPUtil4Atic.convert2CompleteIp( endIp ),
                        (long) IPUtil4Atic.convert2CompleteIp( startIp ).length(),
                        (long) IPUtil4Atic.convert2CompleteIp( endIp ).length() } );
    }

    /**
     * 
     * Description: <p>IP是否有重叠</p> 
     * 
     * @param startIp - 开始IP
     * @param endIp - 结束IP
     * @return boolean
     */
    public boolean isOverlapped(String startIp, String endIp) {
        // A stored range overlaps when it contains the start, contains the end, or lies inside
        // [start, end]; for input 10-20, stored 5-12, 15-30 and 12-18 all match.
        String hql = "from ZoneIpInfo zi where (( zi.startIp <= ?0 and zi.endIp >= ?1 ) or ( zi.startIp <= ?2 and zi.endIp >= ?3 ) " +
                "or ( zi.startIp >= ?4 and zi.endIp <= ?5 )) and LENGTH(zi.startIp) = ?6 AND LENGTH(zi.endIp) = ?7";
        List<?> list = super
                .getHibernateTemplate()
                .find(
                        hql,
                        new Object[] { IPUtil4Atic.convert2CompleteIp(startIp),
                                IPUtil4Atic.convert2CompleteIp(startIp),
                                IPUtil4Atic.convert2CompleteIp(endIp),
                                IPUtil4Atic.convert2CompleteIp(endIp),
                                IPUtil4Atic.convert2CompleteIp(startIp), IPUtil4Atic.convert2CompleteIp(endIp),
                                (long) IPUtil4Atic.convert2CompleteIp(startIp).length(),
                                (long) IPUtil4Atic.convert2CompleteIp(endIp).length()} );
        // Any single matching row, in any zone, counts as an overlap.
        if (list == null || list.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 
     * Description: <p>IP是否有重叠</p> 
     * 
     * @param zoneId - 排除的区域Id
     * @param startIp - 开始IP
     * @param endIp - 结束IP
     * @return boolean
     */
    public boolean isOverlappedExceptZoneId(long zoneId, String startIp, String endIp) {
        // Same three overlap cases, but rows of the given zone are excluded so a zone can be
        // checked against all others.
        String hql = "from ZoneIpInfo zi where (( zi.startIp <= ?0 and zi.endIp >= ?1 ) or ( zi.startIp <= ?2 and zi.endIp >= ?3 ) " +
                "or ( zi.startIp >= ?4 and zi.endIp <= ?5 )) and zi.zoneId <> ?6 and LENGTH(zi.startIp) = ?7 AND LENGTH(zi.endIp) = ?8";
        List<?> zoneIpList = super.getHibernateTemplate().find(
                hql,
                new Object[] { IPUtil4Atic.convert2CompleteIp(startIp),
                        IPUtil4Atic.convert2CompleteIp(startIp),
                        IPUtil4Atic.convert2CompleteIp(endIp),
                        IPUtil4Atic.convert2CompleteIp(endIp),
                        IPUtil4Atic.convert2CompleteIp(startIp), IPUtil4Atic.convert2CompleteIp(endIp),
                        zoneId, (long) IPUtil4Atic.convert2CompleteIp(startIp).length(),
                        (long) IPUtil4Atic.convert2CompleteIp(endIp).length() } );
        if (zoneIpList == null || zoneIpList.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 
     * Description: <p>根据ID删除IP</p> 
     * 
     * @param zoneIpId - ipId
     */
    public void deleteById(Long zoneIpId) {
        String hql = "delete from ZoneIpInfo zi where zi.id = ?0";
        // Deletes by id without loading the row, unlike BaseDao.remove, which selects first.
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneIpId });
    }

    /**
     * 
     * Description: <p>保存Ip</p>.
     * 
     * @param zoneIp - ip
     */
    public void saveZoneIp(ZoneIpInfo zoneIp) {
        // save inserts a new row and assigns the id on the passed instance.
        super.getHibernateTemplate().save(zoneIp);
    }

    /**
     * 
     * Description: <p>根据区域ID删除IP</p> 
     * 
     * @param zoneId - 区域Id
     */
    public void deleteByZoneId(long zoneId) {
        String hql = "delete from ZoneIpInfo zi where zi.zoneId = ?0";
        // Removes every IP range of the zone in one bulk statement.
        super.getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
    }
    
    /**
     * 
     * Description: <p>根据区域Id获取IP集合</p> 
     * 
     * @param zoneId - 区域Id
     * @return List<ZoneIpInfo>
     */
    public List<ZoneIpInfo> getByZoneId(long zoneId) {
        String hql = "from ZoneIpInfo zi where zi.zoneId = ?0";
        return (List<ZoneIpInfo>) super.getHibernateTemplate().find(hql, new Object[] { zoneId });
    }
}
