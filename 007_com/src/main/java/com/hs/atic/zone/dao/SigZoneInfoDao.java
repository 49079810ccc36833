package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneInfo;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

import java.util.List;

@SuppressWarnings("unchecked")
public class SigZoneInfoDao extends BaseDao<ZoneInfo, Long> {

    public SigZoneInfoDao() {
        super(ZoneInfo.class);
    }

    /**
     * 
     * Description: <p>根据区域描述，查找相应信息</p> .
     * 
     * @param zoneDesc - 区域描述
     * @return List<ZoneInfo>
     */
    public List<ZoneInfo> findZoneInfoByZoneDesc(String zoneDesc) {
        String hql = "from ZoneInfo zi where zi.zoneDesc = ?0";
        return (List<ZoneInfo>) super.getHibernateTemplate().find(hql, zoneDesc);
    }

    /**
     * 
     * Description: <p>根据区域描述和区域Id，查找相应信息</p> .
     * 
     * @param zoneId - 区域Id
     * @param zoneDesc - 区域描述
     * @return List<ZoneInfo>
     */
    public List<ZoneInfo> findZoneInfoByZoneDescExcepteZoneId(long zoneId, String zoneDesc) {
        String hql = "from ZoneInfo zi where zi.zoneDesc = ?0 and zi.zoneId <> ?1";
        Object[] objArr = {zoneDesc, zoneId};
        return (List<ZoneInfo>) super.getHibernateTemplate().find(hql, objArr);
    }

    /**
     * 
     * Description: <p>根据区域名字，查找相应信息</p> .
     * 
     * @param zoneName - 区域名字
     * @return List<ZoneInfo>
     */
    public List<ZoneInfo> findZoneInfoByZoneName(String zoneName) {
        String hql = "from ZoneInfo zi where zi.zoneName = ?0";
        return (List<ZoneInfo>) super.getHibernateTemplate().find(hql, zoneName);
    }

    /**
     * 
     * Description: <p>获得ZoneInfo总数</p> .
     * 
     * @return int
     */
    public int getZoneCounts() {
        String hql = "from ZoneInfo";
        // The base count helper turns this into a count(*) over ZoneInfo.
        return super.getRowCountByHsql(hql);
    }

    /**
     * 
     * Description: <p>根据id删除对象</p> .
     * 
     * @param id - id
     */
    public void deleteById(Long id) {
        // remove loads the entity first; an unknown id passes null to delete.
        super.remove(id);
    }

    /**
     * 
     * Description: <p>保存区域信息</p> .
     * 
     * @param zoneInfo - 区域信息
     * @return ZoneInfo
     */
    public ZoneInfo saveZoneInfo(ZoneInfo zoneInfo) {
        // save returns the generated id, not the entity
        super.getHibernateTemplate().save(zoneInfo);
        return zoneInfo;
    }

    /**
     * 
     * Description: <p>根据zoneId获取区域信息</p> .
     * 
     * @param id - id
     * @return ZoneInfo
     */
    public ZoneInfo getByZoneId(Long id) {
        String hql = "from ZoneInfo where zoneId = ?0";
        List<ZoneInfo> result = (List<ZoneInfo>) super.getHibernateTemplate().find(hql, id);
        // No match returns an empty ZoneInfo, never null; callers must check its fields to tell it
        // apart.
        return result.isEmpty() ? new ZoneInfo() : result.get(0);
    }

    /**
     * 
     * Description: <p>获取所有签名区域</p> .
     * 
     * @return List<ZoneInfo>
     */
    public List<ZoneInfo> getAllSigZone() {
        String hql = "from ZoneInfo where zoneType = ?0 ";
        return (List<ZoneInfo>) super.getHibernateTemplate().find(hql, ZoneConstants.ZONE_TYPE_SIG);
    }
    
    /**
     * 通过作用域名字和描述查重
     * <p>Description: </p> .
     * 
     * @param sigZoneName - 签名域名字
     * @param sigZoneDesc - 签名域描述 
     * @return List<ZoneInfo>
     */
    public List<ZoneInfo> getByZoneNameAndDesc(String sigZoneName, String sigZoneDesc) {
        String hql = "from ZoneInfo where zoneType = ?0 and zoneName = ?1 and zoneDesc = ?2";
        Object[] objArr = { ZoneConstants.ZONE_TYPE_SIG, sigZoneName, sigZoneDesc };
        return (List<ZoneInfo>) super.getHibernateTemplate().find(hql, objArr);
    }
}
