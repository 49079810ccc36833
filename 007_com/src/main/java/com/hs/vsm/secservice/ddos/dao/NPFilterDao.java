/*
 * Reads and deletes NP filter records with HQL, through the BaseDao helpers and the Hibernate
 * template. qeuryByPage builds one filtered, optionally sorted query and runs it twice: once for a
 * page of rows and once for the total count, with the same HQL string and parameter map. getById
 * and getByFilterIndex return the first match or null. queryAllFilterIndex and getAllFilter turn a
 * null or empty result into a new empty list. queryByNpFilterName and queryAllInfoExcludeFilterId
 * return whatever the base call yields.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class NPFilterDao extends BaseDao<NPFilterInfo, Long> {
	
	/**
	 * 排序分页查询NPFilter
	 * @param conditionMap
	 */
	@SuppressWarnings("unchecked")
    public Paging qeuryByPage(Map<String, String> conditionMap, int start, int pageSize) {
	    Paging page = new Paging();
	    Map<Integer, String> queryMap = new HashMap<Integer, String>();
	    String hql = "from NPFilterInfo where (1=1) ";
	    // index stays 0 because the name filter is the only bound parameter, so it matches the ?0
	    // placeholder.
	    int index = 0;
	    String npFilterName = conditionMap.get("npFilterName");
	    if (!AticUtil.isNull(npFilterName)) {
	        hql = hql + " and lower(filterName) like ?0 ";
	        // The term is trimmed, lowercased with the English locale and wrapped in %, so it
	        // matches anywhere in the lowercased filterName; for example " Web " becomes %web%.
	        queryMap.put(index, "%" + npFilterName.trim().toLowerCase(Locale.ENGLISH) + "%");
	    }
	    String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // 排序字段和排序方式校验后才拼接到HQL
            String regular = "^[A-Za-z0-9|_]+$";
            // sortName is pasted into the HQL as text. It is used only if it consists of letters,
            // digits, '_' or '|', and only if sortType trims to asc or desc in any case. Otherwise
            // the order clause is left out and the query stays unsorted.
            if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")||sortType.trim().equalsIgnoreCase("asc")))
            hql = hql + " order by " + sortName + " " + sortType;
        }
        List<NPFilterInfo> result = this.queryPageByHql(hql, start, pageSize, queryMap);
        // The count reuses the same HQL, including any order clause, and the same parameters, so
        // the total describes the same rows the page was cut from.
        int totalCount = getRowCountByHsql(hql, queryMap);
        page.setCount(totalCount);
        page.setData(result);
        return page;
    }
	
	
	/**
	 * 根据id查询filter
	 * @param pkid
	 */
    public NPFilterInfo getById(long pkid) {
        String hql = "from NPFilterInfo where id = ?0 ";
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, pkid);
        List<NPFilterInfo> result = this.queryByHql(hql, param);
        if (result != null && !result.isEmpty()) {
			return  result.get(0);
		}
		return null;
    }
    
    /**
     * 根据Filter索引查询
     * @param filterIndex
     */
    public NPFilterInfo getByFilterIndex(Integer filterIndex) {
        String hql = "from NPFilterInfo where filterIndex = ?0 ";
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, filterIndex);
        List<NPFilterInfo> result = this.queryByHql(hql, param);
        if (result != null && !result.isEmpty()) {
			return  result.get(0);
		}
		return null;
    }
    
    /**
     * 查询所有NPFilter的FilterIndex
     */
    public List<Integer> queryAllFilterIndex() {
        String hql = "select filterIndex from NPFilterInfo";
        @SuppressWarnings("unchecked")
        List<Integer> result = (List<Integer>) super.getHibernateTemplate().find(hql, new Object[]{});
        if (result != null && !result.isEmpty()) {
            return result;
        }
        return new ArrayList<Integer>();
    }
    
    public void deleteById(long filterId) {
    	String hql = "delete from NPFilterInfo where id = ?0";
    	// One HQL bulk delete by id; an id with no row deletes nothing.
    	this.getHibernateTemplate().bulkUpdate(hql, filterId);
    }
    
    /**
     * Finds filters with exactly this name. A non-null filterId leaves that record out, so a
     * record being edited is not counted against itself; a null filterId checks against all
     * filters.
     */
    public List<NPFilterInfo> queryByNpFilterName(String npFilterName, Long filterId) {
        String hql = "from NPFilterInfo where filterName = ?0";
        Map<Integer, Object> param = new HashMap<Integer, Object>();
        param.put(0, npFilterName);
        if (null != filterId) {
            hql += " and id <> ?1";
            param.put(1, filterId);
        }
        return this.queryByHql(hql, param);
    }
    
    public List<NPFilterInfo> queryAllInfoExcludeFilterId(Long filterId) {
        String hql = "from NPFilterInfo where 1=1";
        if (null != filterId) {
            // filterId is appended to the HQL as text rather than bound; a null id returns every
            // filter.
            hql += " and id <> " + filterId;
        }
        return this.findByHql(hql);
    }
    
    public int getCountNpFilter() {
        String hql = "from NPFilterInfo";
        // Counts by loading every filter and taking the list size; a null or empty list gives 0.
        List<NPFilterInfo> npFilterList = this.findByHql(hql);
        if(null != npFilterList && !npFilterList.isEmpty()){
            return npFilterList.size();
        }
        return 0;
    }


    public List<NPFilterInfo> getAllFilter() {
        String hql = "from NPFilterInfo ";
        List<NPFilterInfo> result = this.findByHql(hql);
        if(result!= null && !result.isEmpty()){
            return result;
        }
        return new ArrayList<NPFilterInfo>();
    }
}
