/*
 * Reads and changes GloCdnIpListInfo rows through HQL, binding each value as a numbered positional
 * parameter, either from a map of strings or passed straight to bulkUpdate. Rows carry a boolean
 * deleteFlag and a deployState, and the methods split on both: most reads hide flagged rows,
 * initDeployData picks live rows not yet 'SUCCESS', and initUndoDeployData picks flagged rows that
 * were 'SUCCESS'. Deployed rows are removed in two steps: updateFlag or updateFlagByDeviceId sets
 * the flag, and deleteFlagData later drops a row only if it is still flagged. clearAllIpListData
 * removes undeployed rows at once.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloCdnIpListDao extends CommonDaoImpl {

    /**
     * Returns one page of live rows and the total number of matching rows, which is counted before
     * any order by is added and so is not limited to this page.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where (1=1) and deleteFlag = false ";
        String hql4Count = "select count(*) as rowCount ";

        // 处理其他查询条件
        String deviceId = conditionMap.get("deviceId");
        // An empty or absent deviceId adds no filter, so every live row is counted and paged.
        if (null != deviceId && !"".equals(deviceId)) {
            hql += " and deviceId = ?0 ";
            queryMap.put(0, deviceId);
        }

        // Prefixing the same where clause keeps the count and the page in step; with deviceId "7"
        // both use deviceId = ?0 bound to "7".
        hql4Count += hql;

        Long count = getTotalCount(hql4Count, queryMap);
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");

        // 分页查询时的排序
        if (checkParams(sortName, sortType)) {
            // Any case spelling such as "IPADDRESS" is rewritten to the property name ipAddress;
            // other names go in as given.
            if (sortName.equalsIgnoreCase("ipAddress")) {
                sortName = "ipAddress";
            }
            hql += " order by " + sortName + " " + sortType;
        }

        List<?> result = this.findPage(hql, start, pageSize, queryMap);

        page.setCount(count.intValue());
        page.setData(result);

        return page;
    }


    /**
     * Counts live rows of one device; the Long is bound as its decimal string, so 42 becomes "42".
     */
    public int queryCountByDeviceId(Long deviceId) {
        String hql4Count = "select count(*) as rowCount from GloCdnIpListInfo where deleteFlag = false and deviceId = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(deviceId));
        Long count = getTotalCount(hql4Count, queryMap);
        return count.intValue();
    }


    /**
     * Returns live rows of the device, or a new empty list when nothing matches, so callers need
     * no null check.
     */
    public List<GloCdnIpListInfo> queryByDeviceId(Long deviceId) {
        String hql = "from GloCdnIpListInfo where deleteFlag = false and deviceId = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(deviceId));
        List<?> result = findByHql(hql, queryMap);
        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }

    /**
     * Accepts a sort only when name holds just letters, digits, '|' or '_', and type, trimmed and
     * in any case, is asc or desc; ("ipAddress", " DESC ") passes, while ("ip address", "asc")
     * fails on the space.
     */
    private boolean checkParams(String name, String type) {
        if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
            return false;
        }

        String regular = "^[A-Za-z0-9|_]+$";
        if (!Pattern.matches(regular, name)) {
            return false;
        }

        if (type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc")) {
            return true;
        }
        return false;
    }

    /**
     * Loads the rows for a comma-separated pkid list, flagged or not; "3,7,9" becomes pkid in
     * (?0,?1,?2) bound to "3", "7" and "9".
     */
    public List<GloCdnIpListInfo> getByIpLists(String id) {
        if (null == id) {
            return new ArrayList<GloCdnIpListInfo>();
        }
        String[] ids = id.split(",");
        StringBuffer hql = new StringBuffer();
        hql.append("from GloCdnIpListInfo where pkid in (");
        Map<Integer, String> params = new HashMap<Integer, String>();
        for (int i = 0; i < ids.length; i++) {
            params.put(i, ids[i]);

            if (0 == i) {
                hql.append("?" + i);
                continue;
            }
            hql.append(",?" + i);
        }

        hql.append(")");
        List<?> result = findByHql(hql.toString(), params);

        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }

    /**
     * Finds live rows of a device with this exact IP. A cdnIp that AticUtil.isNull rejects returns
     * an empty list before deviceId is read.
     */
    public List<GloCdnIpListInfo> getByIp(String cdnIp, String deviceId) {
        if (AticUtil.isNull(cdnIp)) {
            return new ArrayList<GloCdnIpListInfo>();
        }

        // When several devices are given, only the first is used: "5,6" is queried as "5".
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }

        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where deviceId = ?0  and ipAddress = ?1 and deleteFlag= false ";
        params.put(0,deviceId);
        params.put(1, cdnIp);
        logger.info("query cdnIp data,deviceId = "+deviceId + ",ipAddress = "+cdnIp);

        List<?> result = this.findByHql(hql, params);

        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }

    /**
     * Lists live rows of the device whose deployState is anything but 'SUCCESS'.
     */
    public List<GloCdnIpListInfo> initDeployData(String deviceId) {
        if (AticUtil.isNull(deviceId)) {
            return new ArrayList<GloCdnIpListInfo>();
        }

        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where deviceId = ?0  and deployState != 'SUCCESS' and deleteFlag= false ";
        params.put(0,deviceId);
        logger.info("query cdnIp data and deviceId = "+deviceId);

        List<?> result = this.findByHql(hql, params);

        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }

    /**
     * Lists rows that were deployed and then flagged, which are the ones deleteFlagData can
     * remove.
     */
    public List<GloCdnIpListInfo> initUndoDeployData(String deviceId) {
        if (AticUtil.isNull(deviceId)) {
            return new ArrayList<GloCdnIpListInfo>();
        }

        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where deviceId = ?0  and deployState = 'SUCCESS' and deleteFlag= true ";
        params.put(0,deviceId);
        logger.info("query cdnIp data and deviceId = "+deviceId);

        List<?> result = this.findByHql(hql, params);

        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }

    /**
     * Deletes the row only while it is flagged; an unflagged row with that pkid is left alone.
     */
    public void deleteFlagData(Long pkId) {
        String hql = "delete from GloCdnIpListInfo where pkid = ?0 and deleteFlag = true ";
        this.getHibernateTemplate().bulkUpdate(hql,pkId);
    }

    /**
     * Does the same as the two-argument getByIp without the IP match: it returns all live rows of
     * the first device in a comma list.
     */
    public List<GloCdnIpListInfo> getByIp( String deviceId) {

        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }

        Map<Integer, String> params = new HashMap<Integer, String>();
        String hql = "from GloCdnIpListInfo where deviceId = ?0 and deleteFlag= false ";
        params.put(0,deviceId);
        logger.info("query cdnIp data and deviceId = "+deviceId);
        List<?> result = this.findByHql(hql, params);
        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }
        return new ArrayList<GloCdnIpListInfo>();
    }

    /**
     * Returns the first row with this pkid, flagged or not, or null when id is null or nothing
     * matches.
     */
    public GloCdnIpListInfo get(Long id) {
        if (id == null) {
            return null;
        }
        String hql = "from GloCdnIpListInfo where pkid = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> cdnIpList = findByHql(hql, param);
        if (cdnIpList != null && !cdnIpList.isEmpty()) {
            return (GloCdnIpListInfo) cdnIpList.get(0);
        }

        return null;
    }

    /**
     * Soft delete: the row stays in the table with deleteFlag true until deleteFlagData removes
     * it.
     */
    public void updateFlag(long id) {
        String hql = "update GloCdnIpListInfo set deleteFlag = true where pkid = ?0 ";
        this.getHibernateTemplate().bulkUpdate(hql, id);
    }


    public void deleteCdnIpById(Long id) {
        String hql = "delete from GloCdnIpListInfo where pkid =  ?0 ";
        this.getHibernateTemplate().bulkUpdate(hql, id);
    }

    /**
     * Drops every undeployed row of the device, flagged or not, and keeps deployed rows.
     */
    public void clearAllIpListData(Long deviceId) {
        String hql = "delete from GloCdnIpListInfo where deviceId = ?0 and deployState != 'SUCCESS' ";
        this.getHibernateTemplate().bulkUpdate(hql, deviceId);
    }


    /**
     * After this and clearAllIpListData, the device's remaining rows are deployed ones with
     * deleteFlag true, which is what initUndoDeployData returns.
     */
    public void updateFlagByDeviceId(Long deviceId){
        String hql = "update GloCdnIpListInfo set deleteFlag = true where deviceId = ?0 and deployState = 'SUCCESS' ";
        this.getHibernateTemplate().bulkUpdate(hql, deviceId);
    }

    /**
     * Unlike the Long overload, this returns all rows including flagged ones, sorted by pkid, and
     * returns null rather than an empty list when nothing matches.
     */
    public List<GloCdnIpListInfo> queryByDeviceId(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        String hql = "from GloCdnIpListInfo where deviceId = ?0 order by pkid asc";
        logger.info("query cdn proxy ip and deviceId = " + deviceId);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId);
        List<?> result = this.findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (List<GloCdnIpListInfo>) result;
        }

        return null;
    }
}
