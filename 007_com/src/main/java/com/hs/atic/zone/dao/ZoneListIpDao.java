/*
 * Stores the IP entries of each zone in ZoneListIpInfo. Each row carries an ipType (queries treat
 * 0 and 1 as separate sets, and 1 is what the exclude lookups use), an int or string mask, a
 * deployState and a deleteFlag. Besides hard deletes, rows move through states by flag updates:
 * updateFlagByRestful sets deleteFlag and updateDeployState* sets deployState. The finders then
 * select by those combinations, for example undeployed and unflagged for rows still to deploy, or
 * deployed and flagged for rows to undo. Every query passes its arguments positionally to
 * HibernateTemplate, in the order of the ?n placeholders.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * ipDao实现类。
 */
public class ZoneListIpDao extends BaseDao<ZoneListIpInfo, Long> {
    /**
     * 构造函数。
     */
    public ZoneListIpDao() {
        // Gives BaseDao the entity class this DAO is typed on.
        super(ZoneListIpInfo.class);
    }

    /**
     * 根据zoneId字段，删除zone对应的ip列表信息。
     * @param zoneId zoneId
     */
    public void deleteIpByZoneId(Long zoneId) {
        String hql = "delete from ZoneListIpInfo where zoneId = ?0";

        this.getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * 根据pkIds字段，删除zone对应的ip列表信息。
     * @param pkidList pkid列表
     */
    public void deleteIpByPkIds(List<Long> pkidList) {
        // Bulk-deletes rows whose pkid is in the list, through the callback below.
        String hql = "delete from ZoneListIpInfo where pkid in (:ids)";
        InnerClassDelete innerClass = new InnerClassDelete(hql, pkidList);
        super.getHibernateTemplate().execute(innerClass);
    }

    /**
     * Binds the id list to :ids with setParameterList and returns executeUpdate's row count, which
     * the caller ignores.
     */
    private static class InnerClassDelete implements HibernateCallback {
        private String hql;
        private List<Long> ids;

        public InnerClassDelete(String hql, List<Long> ids) {
            super();
            this.hql = hql;
            this.ids = ids;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query q = session.createQuery(hql);
            //setParameterList用多key-IN条件设置
            q.setParameterList("ids", ids);
            return q.executeUpdate();
        }
    }

    /**
     * 通过zoneId获取ip列表。
     * @param zoneId ZoneId
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> getByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取ip记录主键列表。
     * @param zoneId ZoneId
     * @return Ip信息列表
     */
    public List<Long> getPkIdsByZoneId(Long zoneId) {
        // Selects only the id property, so the list holds primary keys rather than entities.
        String hql = "select id from ZoneListIpInfo where zoneId = ?0";
        return (List<Long>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 根据zoneId获取ip信息。
     * @param zoneId ZoneId
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> getZoneIpsForDeviceIpList(Long zoneId) {
        // The subquery excludes any row whose pkid appears as ipId in any ZoneIpStatusInfo row,
        // whatever its device or deployState. The result is ipType 0 entries that have no status
        // record at all.
        String hql =
                "from ZoneListIpInfo where zoneId = ?0 and ipType = 0"
                        + "  and pkid not in(select ipId from ZoneIpStatusInfo) ";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取ip列表。
     * @param zoneId ZoneId
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> getByZoneIdAndState(Long zoneId) {
        // Returns deployed rows whether or not they are flagged for deletion.
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deployState = true";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 根据zone Id获取没有被删除的ip信息。
     * @param zoneId ZoneId
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> getByZoneIdAndFlag(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deployState = true and deleteFlag = 0";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过ZoneId 获取状态下的IP数据。
     * @param zoneId ZoneId
     * @return Ip列表
     */
    public List<ZoneListIpInfo> getByZoneIdAndIpType(Long zoneId) {
        // Treats a null deleteFlag as not deleted. Queries that test only "deleteFlag = 0" do not
        // match null flags, because a comparison with null is never true in SQL.
        String hql = "from ZoneListIpInfo where zoneId = ?0 and ipType = 0 and (deleteFlag = 0 or deleteFlag is null)";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取已标记删除的排除Ip。
     * @param zoneId ZoneId
     * @return Ip列表
     */
    public List<ZoneListIpInfo> getByExcludeIpAndDeleteFlag(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0 and ipType = 1 and deleteFlag = 1";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取排除ip列表。
     * @param zoneId ZoneId
     * @return ip列表
     */
    public List<ZoneListIpInfo> getExcludeByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0 and ipType = 1 ";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取未下发且未删除的Ip。
     * @param zoneId ZoneId
     * @return Ip列表
     */
    public List<ZoneListIpInfo> getIpInitDataByZoneId(Long zoneId) {
        // Selects rows still pending deployment: not yet deployed and not flagged for deletion.
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deployState = false and deleteFlag = 0";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取已下发且标记删除的Ip。
     * @param zoneId ZoneId
     * @return Ip列表
     */
    public List<ZoneListIpInfo> getIpInitUndoDataByZoneId(Long zoneId) {
        // Selects rows that were deployed and are now flagged for deletion, that is, the ones
        // whose deployment must be undone.
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deployState = true and deleteFlag = 1";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取内容为删除态的合法Ip。
     * @param zoneId ZoneId
     * @return Ip列表
     */
    public List<ZoneListIpInfo> getIpUndoDataByZoneId(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deleteFlag = 1";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    /**
     * 通过zoneId获取内容为未删除的合法Ip。
     * @param zoneId ZoneId
     * @return Ip列表
     */
    public List<ZoneListIpInfo> getByZoneIdAndDeleteFlag(Long zoneId) {
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deleteFlag = 0";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }
    
    /**
     * 根据IP地址获取合法的内容。
     * @param zoneIp Ip
     * @return Ip对象
     */
    public ZoneListIpInfo getByIpAndDeleteFlag(String zoneIp) {
        // Only the first match is returned, or null when none exists; across zones the HQL gives
        // no ordering.
        String hql = "from ZoneListIpInfo where zoneIp = ?0 and deleteFlag = 0  and ipType = 0";
        List<?> find = getHibernateTemplate().find(hql, zoneIp);
        if (null == find || find.isEmpty()) {
            return null;
        } else {
            return (ZoneListIpInfo) find.get(0);
        }
    }
    
    /**
     * 根据ip地址和掩码查询单点IP。
     * @param zoneIp Ip
     * @param mask Mask
     * @return Ip对象
     */
    public ZoneListIpInfo getByIpAndMask(String zoneIp, String mask) {
        String hql = "from ZoneListIpInfo where zoneIp = ?0 and intMask = ?1 and deleteFlag = 0  and ipType = 0";
        // The mask text is parsed with Integer.parseInt, so text that is not a number throws
        // NumberFormatException before the query runs.
        List<?> result = getHibernateTemplate().find(hql, zoneIp, Integer.parseInt(mask));
        if (result.isEmpty()) {
            return null;
        }
        return (ZoneListIpInfo) result.get(0);
    }
    
    /**
     * 根据IP参数，查询已存在的Ip。
     * @param zoneIp 获取内容
     * @param isIpv4 是否v4版本
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> findExistSigIp(String zoneIp, boolean isIpv4) {
        if (isIpv4) {
            String hql = "from ZoneListIpInfo where zoneIp = ?0 and ipType = ?1 and (intMask = ?2 or stringMask = ?3)";
            return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneIp, 0, 32, "255.255.255.255");
        } else {
            String hql = "from ZoneListIpInfo where zoneIp = ?0 and ipType = ?1 and intMask = ?2";
            return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneIp, 0, 128);
        }
    }
    
    /**
     * 根据IP掩码等查询IP信息。
     * @param zoneIp Ip数据
     * @param isIpv4 是否v4版本
     * @param mask Mask
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> findExistByIpMask(String zoneIp, boolean isIpv4, int mask) {
        if (isIpv4) {
            String maskStr = IPUtil4Atic.mask2ipMask("" + mask);
            String hql = "from ZoneListIpInfo where zoneIp = ?0 and ipType = ?1 and (intMask = ?2 or stringMask = ?3)";
            return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneIp, 0, mask, maskStr);
        } else {
            String hql = "from ZoneListIpInfo where zoneIp = ?0 and ipType = ?1 and intMask = ?2";
            return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneIp, 0, mask);
        }
    }

    /**
     * 根据IP掩码等查询IP信息，同时过滤指定的zoneId。
     * 例如:原有12.12.12.0 掩码24 ，目标IP: 12.12.12.0 掩码24 。 过滤掉原有数据， 返回为空。 
     * @param zoneIp Ip
     * @param isIpv4 是否v4版本
     * @param mask Mask
     * @param sourceZoneId Zone识别串
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> findExistByIpMaskWithoutSourceZoneId(String zoneIp, boolean isIpv4,
            int mask, String sourceZoneId) {
        if (isIpv4) {
            String maskStr = IPUtil4Atic.mask2ipMask("" + mask);
            String hql = "from ZoneListIpInfo where zoneIp = ?0 and ipType = ?1"
                    + " and (intMask = ?2 or stringMask = ?3) and zoneId != ?4";
            // Long.valueOf throws NumberFormatException when sourceZoneId is null or not numeric.
            return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneIp, 0, mask, maskStr,
                    Long.valueOf(sourceZoneId));
        } else {
            String hql = "from ZoneListIpInfo where zoneIp = ?0 and ipType = ?1 and intMask = ?2 and zoneId != ?3";
            return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneIp, 0, mask,
                    Long.valueOf(sourceZoneId));
        }
    }

    /**
     * 查询历史IP。
     * @param zoneId ZoneId
     * @return Ip信息列表
     */
    public List<ZoneListIpInfo> getDeletedAndUndeployedZoneIpList(Long zoneId) {
        // Selects rows flagged for deletion that are not deployed, so nothing on devices needs
        // undoing for them.
        String hql = "from ZoneListIpInfo where zoneId = ?0 and deployState = false and deleteFlag = 1";
        return (List<ZoneListIpInfo>) getHibernateTemplate().find(hql, zoneId);
    }

    
    /**
     * 根据IP 来删除IP 的关联关系。
     * @param zoneIp Ip
     */
    public void delZoneListIpByIp(String zoneIp) {
        // The delete is not limited to one zone or ipType; every row with this zoneIp is removed.
        String hql = "delete from ZoneListIpInfo where zoneIp = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneIp);
    }

    
    /**
     * 根据IP 及 ZoneId 来删除IP 的关联关系。
     * @param startIp 起始Ip
     * @param endIp 结束IP
     * @param zoneId ZoneId
     */
    public void delZoneListIpByIp(String startIp, String endIp, Long zoneId) {
        String hql = "delete from ZoneListIpInfo where startIp = ?0 and endIp = ?1 and zoneId = ?2";
        // The range must match exactly on both ends within the zone; overlapping ranges are not
        // touched.
        getHibernateTemplate().bulkUpdate(hql, startIp, endIp, zoneId);
    }

    /**
     * 根据zoneId更新下发状态。
     * @param zoneId ZoneId
     */
    public void updateDeployStateByZoneId(Long zoneId) {
        // Marks every IP row of the zone as undeployed and leaves deleteFlag as it is.
        String hql = "update ZoneListIpInfo  set deployState = false  where zoneId = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * 根据主键ID更新下发状态。
     * @param pkid 主键ID
     * @param deployState 状态信息
     */
    public void updateDeployStateById(Long pkid, boolean deployState) {
        String hql = "update ZoneListIpInfo  set deployState = ?0  where id = ?1";
        // deployState binds to ?0 and pkid to ?1, the reverse of the method's parameter order.
        getHibernateTemplate().bulkUpdate(hql, deployState, pkid);
    }

    /**
     * 更新删除标志位。
     * @param zoneIp Ip数据
     */
    public void updateFlagByRestful(String zoneIp) {
        // Flags every row with this IP as deleted, in all zones.
        String hql = "update ZoneListIpInfo  set deleteFlag = 1  where zoneIp = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneIp);
    }

    /**
     * 更新删除标志位。
     * @param zoneIp Ip
     * @param flag 标志位
     */
    public void updateFlagByRestful(String zoneIp, int flag) {
        String hql = "update ZoneListIpInfo  set deleteFlag = ?0  where zoneIp = ?1";
        getHibernateTemplate().bulkUpdate(hql, flag, zoneIp);
    }

    /**
     * 更新Ip标志位。
     * @param zoneIp Ip
     * @param flag 标志位
     * @param zoneId ZoneId
     */
    public void updateFlagByRestful(String zoneIp, int flag, long zoneId) {
        // Limits the flag change to one zone, unlike the two overloads above that match by IP
        // alone.
        String hql = "update ZoneListIpInfo  set deleteFlag = ?0 where zoneIp = ?1 and zoneId = ?2";
        getHibernateTemplate().bulkUpdate(hql, flag, zoneIp, zoneId);
    }

    /**
     * 更新标志位。
     * @param id Id
     * @param flag 标志位
     */
    public void updateFlagByRestful(long id, int flag) {
        String hql = "update ZoneListIpInfo  set deleteFlag = ?0  where id = ?1";
        // Changes the flag of the single row with this primary key.
        getHibernateTemplate().bulkUpdate(hql, flag, id);
    }

    /**
     * 更新删除标志位。
     * @param zoneId ZoneId
     */
    public void updateFlagByRestful(Long zoneId) {
        // Flags every IP row of the zone as deleted, whatever its type or deployState.
        String hql = "update ZoneListIpInfo  set deleteFlag = 1  where zoneId = ?0";
        getHibernateTemplate().bulkUpdate(hql, zoneId);
    }
    
    /**
     * 存入信息。
     * @param info IP对象
     */
    public void saveOrUpdate(ZoneListIpInfo info) {
        // Inserts or updates the row depending on whether Hibernate sees it as new or already
        // saved.
        getHibernateTemplate().saveOrUpdate(info);
    }

    /**
     * 删除信息。
     * @param infos IP列表
     */
    public void deleteAll(List<ZoneListIpInfo> infos) {
        // Removes each given entity through the session, unlike the HQL bulk deletes in this
        // class.
        getHibernateTemplate().deleteAll(infos);
    }

    
    /**
     * 根据IP-ZoneId,删除IP信息。
     * @param zoneIp Ip数据
     * @param zoneId Zone识别串
     */
    public void delZoneListIpByIpAndZoneId(final String zoneIp, final long zoneId) {
        String hql = "delete from ZoneListIpInfo where zoneIp = ?0 and zoneId = ?1";

        this.getHibernateTemplate().bulkUpdate(hql, zoneIp, zoneId);
    }

    /**
     * 根据ID，删除Ip。
     * @param zoneListIpId Ip主键
     */
    public void deleteZoneListIp(long zoneListIpId) {
        String hql2 = "delete from ZoneListIpInfo where id = ?0";
        this.getHibernateTemplate().bulkUpdate(hql2, zoneListIpId);
    }
}
