/*
 * Looks up ZoneIdRelation rows by zoneId or superZoneId through BaseDao.findByHql, and
 * bulk-deletes a zone's relations.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneIdRelation;

import java.util.List;

@SuppressWarnings("unchecked")
public class ZoneIdRelationDao extends BaseDao<ZoneIdRelation, Long> {

    public ZoneIdRelationDao() {
        super(ZoneIdRelation.class);
    }

    /**
     * 
     * Description: 根据Id获取域名关系
     * 
     * @param id - id
     * 
     * @return 域名关系
     */
    public List<ZoneIdRelation> findByZoneId(Long id) {
        return this.findByHql("from ZoneIdRelation where zoneId = ?0 ", id);
    }

    /**
     * 
     * Description: 将超级域名ID 与域名进行匹配
     * 
     * @param id - id
     * 
     * @return 域名对应关系列表
     */
    public List<ZoneIdRelation> findBySuperZoneId(Long id) {
        return this.findByHql("from ZoneIdRelation where superZoneId = ?0 ", id);
    }

    /**
     * 
     * Description: 根据区域ID，将相应的域名关系列表删除
     * 
     * @param id - id
     */
    public void deleteByAticZoneId(Long id) {
        if (null != id) {
            // 拼接hql
            StringBuffer hql = new StringBuffer();
            // The entity name comes from persistentClass, giving "delete from ZoneIdRelation where
            // zoneId = ?0 "; a null id skips the statement.
            hql.append("delete from ").append(persistentClass.getSimpleName()).append(
                    " where zoneId = ?0 ");

            super.getHibernateTemplate().bulkUpdate(hql.toString(), new Object[] { id });// 删除
        }
    }
}
