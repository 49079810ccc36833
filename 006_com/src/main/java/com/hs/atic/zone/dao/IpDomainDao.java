/*
 * Hibernate data access for IpDomain records, each pairing a destination IP with a domain
 * description. IP lookups compare against fullFormatIp, the normalized form from
 * IPUtil4Atic.convert2CompleteIp, so save and every IP query apply the same conversion for matches
 * to hold. Query text is built with numbered ?n placeholders alongside a map from placeholder
 * index to string value, which is passed to findByHql, findPage or getTotalCount. queryByPage
 * combines optional filters, a count query and a checked sort clause.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.IpDomain;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class IpDomainDao extends CommonDaoImpl {
    /**
     * 每条查询查询IP的个数
     */
    private int ipMaxSizeOneQuery = 1000;

    /**
     * 按id删除
     * 
     * @param id id
     */
    public void remove(long id) {
        String hql = "delete from IpDomain where id = ?0 ";
        this.getHibernateTemplate().bulkUpdate(hql, id);
    }

    /**
     * 按id查询
     * 
     * @param id id
     * @return IpDomain
     */
    public IpDomain get(long id) {
        String hql = "from IpDomain where id = ?0 ";
        // Parameters are bound as strings keyed by placeholder index, so the numeric id is turned
        // into text first.
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(id));
        List<?> ipDomainList = findByHql(hql, param);
        if (ipDomainList == null || ipDomainList.isEmpty()) {
            return null;
        }
        // Only the first match is returned; null means no row has that id.
        return (IpDomain) ipDomainList.get(0);
    }

    /**
     * 按照统一格式化IP进行查询
     * 
     * @param zoneIps ip串
     * @return 查询结果
     */
    public List<IpDomain> getByIps(String zoneIps) {

        List<IpDomain> result = new ArrayList<IpDomain>();
        // Null or empty input, as judged by AticUtil.isNull, returns an empty list without
        // querying.
        if (AticUtil.isNull(zoneIps)) {
            return result;
        }

        String[] zoneIp = zoneIps.split(",");
        String ipSet = "";
        // queryId is the index that closes the current batch: 999, then 1999, and so on. For 2500
        // IPs, batches close at i=999, 1999 and 2499 (the last index), giving queries of 1000,
        // 1000 and 500 IPs.
        int queryId = ipMaxSizeOneQuery - 1;
        for (int i = 0; i < zoneIp.length; i++) {
            if (ipSet.isEmpty()) {
                // Each IP is normalized first because the column holds the complete form.
                ipSet = ipSet + IPUtil4Atic.convert2CompleteIp(zoneIp[i]);
            }
            else {
                ipSet = ipSet + "," + IPUtil4Atic.convert2CompleteIp(zoneIp[i]);
            }
            if (i == zoneIp.length - 1 || i == queryId) {
                StringBuffer hql = new StringBuffer("from IpDomain where fullFormatIp in ( ");
                Map<Integer, String> queryMap = conHqlByParam(hql, ipSet);
                hql.append(')');
                result.addAll((List<IpDomain>) findByHql(hql.toString(), queryMap));
                // The buffer is cleared so the next batch starts without the IPs already queried.
                ipSet = "";
                queryId = queryId + ipMaxSizeOneQuery;
            }
        }
        return result;
    }

    /**
     * 拼接全格式ip的查询占位符
     * 
     * @param hql hql
     * @param ips 地址
     * @return 查询参数
     */
    private Map<Integer, String> conHqlByParam(StringBuffer hql, String ips) {
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // ips is the comma-joined batch from getByIps; element i becomes placeholder ?i with its
        // value under key i, so three IPs add "?0,?1,?2".
        String[] ipList = ips.split(",");
        for (int i = 0; i < ipList.length; i++) {
            if (0 == i) {
                hql.append("?" + i);
            }
            else {
                hql.append(",?" + i);
            }
            queryMap.put(i, ipList[i]);

        }

        return queryMap;

    }

    /**
     * 按id串查询
     * 
     * @param ids ID串
     * @return 查询结果
     */
    public List<IpDomain> getByIds(String ids) {

        if (AticUtil.isNull(ids)) {
            return new ArrayList<IpDomain>();
        }
        // The ids are bound as given, with no normalization and no batching, so every id goes into
        // a single IN list.
        String[] idList = ids.split(",");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        StringBuffer hql = new StringBuffer();
        hql.append("from IpDomain where id in ( ");
        for (int i = 0; i < idList.length; i++) {
            queryMap.put(i, idList[i]);
            if (0 == i) {
                hql.append("?" + i);
            }
            else {
                hql.append(",?" + i);
            }
        }
        hql.append(')');
        List<?> result = findByHql(hql.toString(), queryMap);
        if (result == null || result.isEmpty()) {
            return new ArrayList<IpDomain>();
        }
        return (List<IpDomain>) result;
    }

    /**
     * 查询除指定id外使用这些ip的记录
     * 
     * @param zoneIps ip串
     * @param id id
     * @return 查询最终结果
     */
    public List<IpDomain> getByIpAndId(String zoneIps, Long id) {
        if (AticUtil.isNull(zoneIps)) {
            return new ArrayList<IpDomain>();
        }

        String[] zoneIp = zoneIps.split(",");
        StringBuffer hql = new StringBuffer();
        hql.append("from IpDomain where id<>?0 and fullFormatIp in ( ");
        // A null id becomes -1 so the id<>?0 clause still has a value; placeholder 0 holds the id
        // and the IPs start at ?1.
        String idString = id == null ? "-1" : id.toString();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, idString);
        for (int i = 0; i < zoneIp.length; i++) {
            param.put(i + 1, IPUtil4Atic.convert2CompleteIp(zoneIp[i]));
            if (0 == i) {
                hql.append("?" + (i + 1));
            }
            else {
                hql.append(",?" + (i + 1));
            }
        }
        hql.append(')');
        List<?> result = findByHql(hql.toString(), param);
        if (result == null || result.isEmpty()) {
            return new ArrayList<IpDomain>();
        }
        return (List<IpDomain>) result;
    }

    /**
     * 分页查询
     * 
     * @param conditionMap 条件
     * @param start 偏移量
     * @param pageSize 每页条数
     * @return Paging
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from IpDomain where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // index counts the placeholders used so far, so the domain filter takes ?0 when destIp is
        // absent and ?1 when it is present.
        int index = 0;
        String destIp = conditionMap.get("destIp");
        if (!AticUtil.isNull(destIp)) {
            hql = hql + " and destIp like ?" + index;
            // destIp matches as a trimmed substring anywhere in the stored value.
            queryMap.put(index++, "%" + destIp.trim() + "%");
        }

        String domain = conditionMap.get("domain");
        if (!AticUtil.isNull(domain)) {
            // Domain matching ignores case: the column is lowercased in the query and the trimmed
            // value with Locale.ENGLISH.
            hql = hql + " and lower(domain) like ?" + index;
            queryMap.put(index, "%" + domain.trim().toLowerCase(Locale.ENGLISH) + "%");
        }

        // The count query reuses the filter text before any order by is added, so both queries
        // share queryMap.
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");

        // An order by is added only when checkParams accepts both values; otherwise the query has
        // no ordering.
        if (checkParams(sortName, sortType)) {
            if (sortName.trim().equalsIgnoreCase("destIp")) {
                // Sorting by destIp uses the normalized fullFormatIp column in its place.
                sortName = "fullFormatIp";
            }
            hql = hql + " order by " + sortName + " " + sortType;
        }
        List<?> result = this.findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 校验排序字段和排序方式
     * 
     * @param name name
     * @param type type
     * @return true|false
     */
    private boolean checkParams(String name, String type) {
        if (!AticUtil.isNull(type) && !AticUtil.isNull(name)) {
            // The name may hold only letters, digits, underscore and '|', and the type must be asc
            // or desc ignoring case and surrounding spaces; both go straight into the query text,
            // so this check is what limits them.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, name)
                    && (type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 批量保存
     * 
     * @param ipdomains ipdomains
     */
    public void save(List<IpDomain> ipdomains) {
        for (IpDomain ipDomain : ipdomains) {
            // fullFormatIp is recomputed from destIp before each save so later IP lookups find the
            // record.
            ipDomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipDomain.getDestIp()));
            this.saveOrUpdate(ipDomain);
        }
    }

}
