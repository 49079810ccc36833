/*
 * Reads FilterInfo rows with HQL queries run through the inherited findByHql, findPage and
 * getTotalCount helpers. Parameters go in as a map from position to string value, and each key
 * matches a ?N placeholder in the query text. Single-row lookups return the first match or null.
 * List lookups turn a null result into an empty list, except queryByPage, which passes the page
 * data on as returned. queryByPage builds its filter clause once and uses it twice: first for a
 * row count, then for the page fetch, which may also carry a validated sort clause.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.FilterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FilterDao extends CommonDaoImpl {

    /**
     * The key is bound as its decimal string form, and only the first row found is returned.
     */
    public FilterInfo get(long pkid) {
        String hql = "from FilterInfo where pkid = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(pkid));
        List<?> result = findByHql(hql, param);
        if ((null == result) || result.isEmpty()) {
            return null;
        }
        return (FilterInfo) result.get(0);
    }

    /**
     * A null input returns an empty list without running a query.
     */
    public List<FilterInfo> queryByFilterIds(String filterIds) {
        if (null == filterIds) {
            return new ArrayList<FilterInfo>();
        }
        // Each comma-separated piece becomes its own placeholder, untrimmed. For example, "3,7"
        // gives "pkid in ( ?0,?1)" with the map {0:"3", 1:"7"}.
        String[] filters = filterIds.split(",");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        StringBuffer hql = new StringBuffer();
        hql.append("from FilterInfo where pkid in ( ");
        for (int i = 0; i < filters.length; i++) {
            queryMap.put(i, filters[i]);
            if (0 == i) {
                hql.append("?" + i);
            }
            else {
                hql.append(",?" + i);
            }
        }
        hql.append(')');
        List<?> result = findByHql(hql.toString(), queryMap);
        if (null == result) {
            return new ArrayList<FilterInfo>();
        }
        return (List<FilterInfo>) result;
    }

    /**
     * Checks for a case-insensitive name clash with any row other than the given pkid. A null pkid
     * is sent as -1, so the exclusion still has a value to compare. filterName must not be null,
     * or toLowerCase throws.
     */
    public Boolean filterNameExsit(Long pkid, String filterName) {
        String hql = "from FilterInfo where pkid <> ?0 and LOWER(filterName) = ?1";
        String idString = null == pkid ? "-1" : pkid.toString();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, idString);
        param.put(1, filterName.toLowerCase(Locale.getDefault()));
        List<?> result = findByHql(hql, param);
        if ((null == result) || result.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Counts and pages FilterInfo rows with an optional name filter and an optional sort. The
     * count is taken before any order clause is added, so it never includes sorting.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from FilterInfo where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // index stays 0, because the name filter is the only parameter this query can have.
        int index = 0;

        String filterName = conditionMap.get("filterName");
        if (!AticUtil.isNull(filterName)) {
            hql += " and lower(filterName) like ?0 ";
            // Matching is a substring match on the lower-cased name. For example, " Ab " becomes
            // the parameter "%ab%".
            queryMap.put(index, "%" + filterName.trim().toLowerCase(Locale.ENGLISH) + "%");
        }
        // The count query reuses the same where clause and parameter map, so the count and the
        // page always agree on which rows qualify.
        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");

        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular = "^[A-Za-z0-9|_]+$";
            // sortName is put straight into the query text, so it must be made of letters, digits,
            // '|' or '_'. sortType must trim to asc or desc in any case; otherwise no order is
            // applied.
            if (Pattern.matches(regular, sortName)
                    && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))) {
                hql += " order by " + sortName + " " + sortType;
            }
        }

        List<?> result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * Returns the filterId column of every row, or an empty list when the helper returns null or
     * nothing.
     */
    public List<Integer> queryAllFilterId() {
        String hql = "select filterId from FilterInfo";
        List<Integer> result = findByHql(hql);
        if ((null == result) || result.isEmpty()) {
            return new ArrayList<Integer>();
        }
        return result;
    }

    /**
     * Matches on the filter_Id property. underFilterId must not be null, because toString is
     * called on it. Returns the first match or null.
     */
    public FilterInfo queryByUnderFilterId(Long underFilterId) {
        String hql = "from FilterInfo where filter_Id = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, underFilterId.toString());
        List<FilterInfo> list = findByHql(hql, queryMap);
        FilterInfo filterInfo = null;
        if (!((null == list) || list.isEmpty())) {
            filterInfo = list.get(0);
        }
        return filterInfo;
    }

    /**
     * The query has no name condition and no ordering, so it returns every FilterInfo row. A null
     * result becomes an empty list.
     */
    public List<FilterInfo> getAllfilterByName() {
        String hql = "from FilterInfo";
        List<?> result = this.findByHql(hql);
        if (null != result) {
            return (List<FilterInfo>) result;
        }
        return new ArrayList<FilterInfo>();
    }

    /**
     * Exact, case-sensitive name match; returns the first row found or null.
     */
    public FilterInfo queryByName(String filterName) {
        String hql = "from FilterInfo where filterName = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, filterName);
        List<?> result = findByHql(hql, param);
        if ((null == result) || result.isEmpty()) {
            return null;
        }

        return (FilterInfo) result.get(0);
    }

    /**
     * 查询全局过滤器
     */
    public List<FilterInfo> queryGloFilter() {
        // Selects rows whose filterMode is 0; a null result becomes an empty list.
        String hql = "from FilterInfo where filterMode = 0";
        List<?> result = this.findByHql(hql);
        if (null != result) {
            return (List<FilterInfo>) result;
        }
        return new ArrayList<FilterInfo>();
    }
}
