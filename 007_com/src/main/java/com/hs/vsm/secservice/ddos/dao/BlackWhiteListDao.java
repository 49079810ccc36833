/*
 * Reads and writes black/white list entries keyed by zone, IP address, mask and list type, using
 * positional HQL through BaseDao's queryByHql and executeHql. Each method fills a map from
 * placeholder index to value, so the ?n numbers in the query text must match the map keys. List
 * queries return an empty list instead of null, and single-row lookups return the first match or
 * null. A deleteFlag column can be set for a whole zone with updateAllByZoneId and is used as a
 * filter by deleteByZoneIdAndDeleteFlag and queryPrefixBlackWhiteListByZoneId.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能描述: 黑白名单的数据库操作
 */
public class BlackWhiteListDao extends BaseDao<BlackWhiteListInfo, Long>
{
    public BlackWhiteListDao()
    {
        super(BlackWhiteListInfo.class);
    }
    
    /**
     * Matches on all four of zone, address, mask and type. If several rows match, only the first
     * one the query returns is used.
     */
    public BlackWhiteListInfo queryBlackWhiteByForm(ZoneBlackWhiteForm blackWhiteForm)
    {
        String hql = "from BlackWhiteListInfo where zoneId = ?0 and ipAddress = ?1 and mask = ?2 and blackWhiteType = ?3 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, blackWhiteForm.getZoneId());
        param.put(1, blackWhiteForm.getIpAddress());
        param.put(2, blackWhiteForm.getMask());
        param.put(3, blackWhiteForm.getBlackWhiteType());
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null || list.isEmpty())
        {
            return null;
        }
        
        return (BlackWhiteListInfo) list.get(0);
    }
    
    /**
     * <pre>
     * 按zoneId 删除
     * @param zoneId
     * </pre>
     */
    public void deleteAllByZoneId(Long zoneId)
    {
        String hql = "delete from BlackWhiteListInfo where zoneId = ?0 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        
        executeHql(hql, param);
    }
    
    /**
     * <pre>
     * 按zoneId和删除标记 删除
     * @param zoneId
     * @param deleteFlag
     * </pre>
     */
    public void deleteByZoneIdAndDeleteFlag(Long zoneId, int deleteFlag)
    {
        String hql = "delete from BlackWhiteListInfo where zoneId = ?0 and deleteFlag = ?1";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, deleteFlag);
        
        executeHql(hql, param);
    }
    
    public void deleteBlackWhiteByForm(ZoneBlackWhiteForm blackWhiteForm)
    {
        // The type is not part of the match, so entries of every type with this zone, address and
        // mask are deleted.
        String hql = "delete from BlackWhiteListInfo where zoneId = ?0 and ipAddress = ?1 and mask = ?2 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, blackWhiteForm.getZoneId());
        param.put(1, blackWhiteForm.getIpAddress());
        param.put(2, blackWhiteForm.getMask());
        
        executeHql(hql, param);
    }
    
    /**
     * 按zoneId 更新所有记录的删除标记
     * 
     * @param zoneId
     * @param deleteFlag
     */
    public void updateAllByZoneId(Long zoneId, int deleteFlag)
    {
        // Here the flag is placeholder ?0 and the zone is ?1, the reverse of the other methods,
        // and the map keys follow that order.
        String hql = "update BlackWhiteListInfo set deleteFlag = ?0 where zoneId = ?1 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, deleteFlag);
        param.put(1, zoneId);
        
        executeHql(hql, param);
    }
    
    /**
     * <pre>
     * 按zoneId和黑白名单类型 删除
     * @param zoneId
     * @param blackWhiteType
     * </pre>
     */
    public void deleteAllZoneBlackWhiteList(Long zoneId, Integer blackWhiteType)
    {
        String hql = "delete from BlackWhiteListInfo where zoneId = ?0 and blackWhiteType = ?1 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, blackWhiteType);
        
        executeHql(hql, param);
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteListInfo> queryBlackWhiteListByZoneId(Long zoneId, Integer blackWhiteType)
    {
        String hql = "from BlackWhiteListInfo where zoneId = ?0 and blackWhiteType = ?1 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, blackWhiteType);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteListInfo>();
        }
        
        return (List<BlackWhiteListInfo>) list;
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteListInfo> getBlackWhiteListByZoneId(Long zoneId)
    {
        String hql = "from BlackWhiteListInfo where zoneId = ?0";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteListInfo>();
        }
        
        return (List<BlackWhiteListInfo>) list;
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteListInfo> getBlackWhiteListByZoneId(Long zoneId, List<Long> pkids)
    {
        StringBuffer hql = new StringBuffer();
        hql.append("FROM BlackWhiteListInfo WHERE zoneId = ?0");
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        int index = 1;
        // Each non-null pkid adds one exclusion. Nulls are skipped without using an index, so the
        // placeholders stay consecutive. For zone 3 and pkids [5, null, 7], the query ends "zoneId
        // = ?0 AND pkid !=?1 AND pkid !=?2" with values {0:3, 1:5, 2:7}. A null or empty list
        // returns every entry of the zone.
        if (null != pkids && 0 < pkids.size())
        {
            for (Long pkid : pkids)
            {
                if (null == pkid)
                {
                    continue;
                }
                hql.append(" AND pkid !=?" + index);
                param.put(index++, pkid);
            }
        }
        List<?> list = queryByHql(hql.toString(), param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteListInfo>();
        }
        
        return (List<BlackWhiteListInfo>) list;
    }
    
    public int getBlackWhiteListNumberByZoneId(Long zoneId)
    {
        String hql = "select count(*) from BlackWhiteListInfo where zoneId = ?0 ";
        // The zone is passed as the only positional value, in an array instead of a map.
        int count = getRowCountByHsql(hql, new Long[] {zoneId});
        return count;
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteListInfo> getBlackWhiteListByZoneIdAndType(Long zoneId, Integer blackWhiteType)
    {
        String hql = "from BlackWhiteListInfo where zoneId = ?0 and blackWhiteType = ?1 ";
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, blackWhiteType);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteListInfo>();
        }
        
        return (List<BlackWhiteListInfo>) list;
    }
    
    @SuppressWarnings("unchecked")
    public List<BlackWhiteListInfo> queryPrefixBlackWhiteListByZoneId(Long zoneId, Integer blackWhiteType)
    {
        // Filters like queryBlackWhiteListByZoneId but keeps only rows whose deleteFlag is 0.
        String hql = "from BlackWhiteListInfo where zoneId = ?0 and blackWhiteType = ?1 and deleteFlag=0 ";
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, zoneId);
        param.put(1, blackWhiteType);
        
        List<?> list = queryByHql(hql, param);
        
        if (list == null)
        {
            return new ArrayList<BlackWhiteListInfo>();
        }
        
        return (List<BlackWhiteListInfo>) list;
    }
    
    public void deleteByPkids(List<ZoneBlackWhiteForm> list)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("DELETE FROM BlackWhiteListInfo WHERE 1=1 ");

        // Returning early on a null or empty list keeps the bare "WHERE 1=1" delete from running,
        // because that delete would match every row in the table.
        if (null == list || 0 == list.size())
        {
            return;
        }
        
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        
        int index = 0;
        // The first form opens the parenthesis, each form except the last adds OR, and the last
        // form closes it. Two forms with pkids 8 and 9 give "WHERE 1=1  AND ( pkid=?0 OR  pkid=?1
        // )" with values {0:8, 1:9}.
        for (ZoneBlackWhiteForm zoneBlackWhite : list)
        {
            if (0 == index)
            {
                buf.append(" AND (");
            }
            
            buf.append(" pkid=?" + index);
            
            if (index < list.size() - 1)
            {
                buf.append(" OR ");
            }
            
            if (index == list.size() - 1)
            {
                buf.append(" )");
            }
            
            param.put(index++, zoneBlackWhite.getPkid());
        }
        
        executeHql(buf.toString(), param);
    }
}
