/*
 * Stores and queries LocationCustom entries and finds which zones use them. Most lookups bind
 * positional ?N parameters from a String map through the inherited findByHql. Status changes and
 * deletes go through bulkUpdate with an Object array, and saveOrUpdate persists a whole entity. An
 * entry moves from undeployed to deploying, then to whatever status updateLocCustomToDepolying
 * writes, and getDeployedIpLocationCustom reads back the entries with success or part_suc.
 * checkIsZoneOccupy is the only native SQL query; it reads the zone tables by location id.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.query.NativeQuery;

public class LocationCustomDao extends CommonDaoImpl {

    /**
     * 日志.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * 查询未部署的自定义IP位置库对象.
     * @param deployStatus 部署状态
     * @return 自定义IP位置库对象
     */
    @SuppressWarnings("unchecked")
    public List<LocationCustom> queryByDeployStatus(String deployStatus) {

        // Returns all entries whose status is undeployed, in the form the query helper returns
        // them.
        String selectDeployStatusHQL = "from LocationCustom where deployStatus='undeployed'";
        return findByHql(selectDeployStatusHQL);
    }
    
    /**
     * 把自定义IP位置库设置为部署中.
     * @param libId 自定义IP位置库id
     */
     public void setLocCustomToDepolying(Long libId) {
         
         // Changes only the status column of one entry; the log line is written after the update.
         String updateDeployStatusHQL = "UPDATE LocationCustom SET deployStatus = ?0 "
                 + "WHERE pkId = ?1 ";
         Object[] paramObj = {"deploying", libId};
         getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
         
         logger.info("setLocationCustomToDepolying,libId =" + libId);
     }
     
     /**
      * 自定义对象更新.
      * @param locationCustom 自定义对象
      */
     public void updateLocationCustom(LocationCustom locationCustom) {
         // Hibernate's saveOrUpdate inserts the entity when it has no identifier yet and updates
         // the existing row otherwise.
         super.getHibernateTemplate().saveOrUpdate(locationCustom);
     }    
    
     /**
      * 更新自定义数据库的部署状态.
      * @param status 新状态
      * @param libId 自定义实体ID
      */
     public void updateLocCustomToDepolying(String status, Long libId) {
         
         // Writes any status string to one entry by key, so the same method can record the outcome
         // of a deployment.
         String updateDeployStatusHQL = "UPDATE LocationCustom SET deployStatus = ?0 "
                 + "WHERE pkId = ?1 ";
         Object[] paramObj = {status, libId};
         getHibernateTemplate().bulkUpdate(updateDeployStatusHQL, paramObj);
       
         logger.info("updateLocationCustomStatus,status = " + status + ",libId = " + libId);
     }    
     
    /**
     * 检查是否存在原IP位置名.
     * @param locationName 自定义位置名称
     * @return 是否存在
     */
    @SuppressWarnings("rawtypes")
    public boolean isExists(String locationName) {
        // Unlike findByName, this match is exact and case-sensitive; only the argument's
        // surrounding spaces are trimmed, so ' SiteA' finds 'SiteA' but 'sitea' does not.
        String hql = "from LocationCustom where locationName = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, locationName.trim());
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 查询自定义IP位置信息.
     * @param locationName 自定义IP位置库名称
     * @return LocationCustom
     */
    @SuppressWarnings("rawtypes")
    public LocationCustom findByName(String locationName) {
        // Ignores case: the stored name is lower-cased in HQL and the argument is trimmed and
        // lower-cased with the English locale, so the conversion is the same whatever the default
        // locale is.
        String hql = "from LocationCustom where lower(locationName) = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, locationName.trim().toLowerCase(Locale.ENGLISH));
        List<LocationCustom> result = findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            // The loop returns on its first pass, so this yields the first matching entry.
            for (LocationCustom cus : result) {
                return cus;
            }
        }
        return null;
    }
    
    /**
     * 查询所有自定义IP位置信息.
     * @return List
     */
    @SuppressWarnings("rawtypes")
    public List<LocationCustom> findAll() {
        // Returns null instead of an empty list when there are no entries, unlike getAll, which
        // returns an empty list.
        String hql = "from LocationCustom where 1=1 ";
        List<LocationCustom> result = findByHql(hql);
        if (null != result && !result.isEmpty()) {
            return result;
        }
        return null;
    }
    
    /***
     * 查询已经部署的自定义位置库.
     * @return LocationCustom
     */
    @SuppressWarnings("unchecked")
    public List<LocationCustom> getDeployedIpLocationCustom() {
        List<LocationCustom> locCusList = new ArrayList<LocationCustom>();
        // Both success and part_suc count as deployed; the list starts empty so a null result from
        // the helper still gives an empty list.
        String selectLocCusDeployStatusHQL = "from LocationCustom WHERE deployStatus = ?0 OR deployStatus = ?1 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, "success");
        queryMap.put(1, "part_suc");
        List<?> result = findByHql(selectLocCusDeployStatusHQL, queryMap);
        if (result != null) {
            locCusList = (List<LocationCustom>)result;
        }
        return locCusList;
    }
    
    /**
     * Delete specified LocationCustom.
     * @param id Long
     */
    public void remove(Long id) {
        String hql = "delete from LocationCustom where pkId = ?0 ";
        // Deletes one entry by key in a single statement, without loading it.
        getHibernateTemplate().bulkUpdate(hql, new Object[] {id});
    }
    
    /***
     * 查询所有的自定义IP位置库.
     * @return List
     */
    @SuppressWarnings("unchecked")
    public List<LocationCustom> getAll() {
        List<LocationCustom> locCusList = new ArrayList<LocationCustom>();
        String selectLocCusDeployStatusHQL = "from LocationCustom";
        List<?> result = findByHql(selectLocCusDeployStatusHQL);
        if (result != null) {
            locCusList = (List<LocationCustom>)result;
        }
        return locCusList;
    }
    
    /**
     * Get LocationCustom by objectId.
     * @param objectId Long
     * @return LocationCustom
     */
    @SuppressWarnings("rawtypes")
    public LocationCustom get(Long objectId) {
        String hql = "from LocationCustom where pkId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The key is bound as a string because the map holds only String values.
        param.put(0, objectId.toString());
        List result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (LocationCustom)result.get(0);
        }
        return null;
    }
    
    /**
     * 通过id列表查询LocationCustom.
     * @param objectIds id
     * @return 特定的LocationCustom
     */
    @SuppressWarnings("unchecked")
    public List<LocationCustom> getListByPkIds(Long[] objectIds) {
        // Builds one placeholder per id so the IN list matches the array length; for ids {5, 9,
        // 12} the query becomes 'pkId in ( ?0,?1,?2)' with map {0:'5', 1:'9', 2:'12'}, and a comma
        // follows every element except the last.
        StringBuffer sql = new StringBuffer("from LocationCustom where pkId in ( ");
        Map<Integer, String> param = new HashMap<Integer, String>();
        int num = objectIds.length;
        for (int i = 0; i < num; i++) {
            param.put(i, objectIds[i].toString());
            sql.append("?" + i);
            if (i >= 0 && i < num - 1) {
                sql.append(",");
            }
        }
        sql.append(")");
        List<?> result = findByHql(sql.toString(), param);
        // Returns null, not an empty list, when no id matches.
        if (result != null && !result.isEmpty()) {
            return (List<LocationCustom>)result;
        }
        return null;
    }
    
    /**
     * 根据位置id，查询已经在用这些地址的安全域.
     * @param locationIds 要查询的位置id
     * @return 已在使用地址的安全域
     */
    @SuppressWarnings("unchecked")
    public List<String> checkIsZoneOccupy(List<String> locationIds) {
 
        // Native SQL over the zone tables: finds the names of zones whose id appears in the
        // zone-to-location link table for any of the given location ids, with one placeholder per
        // id built the same way as in getListByPkIds.
        StringBuffer sql = new StringBuffer("select o.zone_name from t_atic_zone_info o "
                + "where o.zone_id in (select z.zone_id from t_vsm_zone_iplocation z where z.location_id in (");
        int num = locationIds.size();
        for (int i = 0; i < num; i++) {
            sql.append("?" + i);
            if (i >= 0 && i < num - 1) {
                sql.append(",");
            }
        }
        sql.append("))");
        try {
            // Parameters are bound by their zero-based position i, matching the ?i text. Any
            // exception is logged with its message and the method then returns null, so null means
            // the query failed, while an empty list means no zone uses the locations.
            NativeQuery query = this.currentSession().createNativeQuery(sql.toString());
            for (int i = 0; i < num; i++) {
              query.setParameter(i, locationIds.get(i));
            }
            return query.getResultList();
        } catch (Exception e) {
            this.logger.error("checkIsZoneOccupy failed." + e.getMessage());
        }
        return null;
    }
    
    /**
     * 分页排序展示自定义IP列表信息.
     * @param conditionMap conditionMap
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // No filter is taken from conditionMap here: queryMap stays empty and the count covers
        // every entry, so only paging and the optional sort apply.
        String hql = "from LocationCustom where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        hql4Count = hql4Count + hql;
        Long count = this.getTotalCount(hql4Count, queryMap);
        // 排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // The sort column and direction are checked as in the other paged queries: the name
            // may hold only letters, digits, underscores and '|', and the direction must be asc or
            // desc.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")) {
                    hql += " order by " + sortName + " " + sortType;
                }
            }
        }
        @SuppressWarnings("rawtypes")
		List result = findPage(hql, start, pageSize, queryMap);
        // count is the total of all entries, while data holds only the requested page.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

}
