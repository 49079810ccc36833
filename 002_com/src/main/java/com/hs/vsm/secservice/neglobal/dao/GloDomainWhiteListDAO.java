/*
 * Stores and queries GloDomainWhiteListInfo rows keyed by dwid. It uses HQL with numbered
 * parameters, HibernateTemplate.bulkUpdate, and native SQL on t_vsm_neconf_domain_whitelist for
 * batch changes. Here deleteFlag is a string, '0' for live and '1' for flagged, and deployState
 * 'SUCCESS' marks deployed rows. queryByDeviceId gathers the rows that still need pushing, meaning
 * undeployed rows plus flagged ones. updateBatchGloDomainWhiteListInfo sets deploy_state for a
 * list of forms, and deleteBatchUndoDeployData, deleteFlagData and remove delete rows outright.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloDomainWhiteListDAO extends CommonDaoImpl {
    /**
     * Deletes the row with this dwid whatever its flag or deployState.
     */
    public void remove(long id) {
        String hql = "delete from GloDomainWhiteListInfo where dwid = ?0 ";
        Map<Integer, Object> mapParam=new HashMap<Integer, Object>(1);
        mapParam.put(0, id);
        deleteBatch(hql,mapParam);
    }

    /**
     * Returns the first row with this dwid, or null when id is null or nothing matches.
     */
    public GloDomainWhiteListInfo get(Long id) {
        if (id == null) {
            return null;
        }
        String hql = "from GloDomainWhiteListInfo where dwid = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> blackList = findByHql(hql, param);
        if (blackList != null && !blackList.isEmpty()) {
            return (GloDomainWhiteListInfo) blackList.get(0);
        }

        return null;
    }

    /**
     * Matches domain and device exactly with no deleteFlag filter, so flagged rows come back too;
     * a blank white gives an empty list.
     */
    public List<GloDomainWhiteListInfo> getByWhiteAndDeviceId(String white, String deviceId) {
        if (AticUtil.isNull(white)) {
            return new ArrayList<GloDomainWhiteListInfo>();
        }

        // Only the first of several comma-separated device ids is used.
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }

        Map<Integer, String> param = new HashMap<Integer, String>();
        String hql = "from GloDomainWhiteListInfo where deviceId = ?0 and domainWhite = ?1 ";
        param.put(0,deviceId);
        param.put(1,white);
        logger.info("query whitelist domain and deviceId = "+deviceId + ",domainWhite = "+white);

        List<?> result = this.findByHql(hql, param);

        if (result != null && !result.isEmpty()) {
            return (List<GloDomainWhiteListInfo>) result;
        }
        return new ArrayList<GloDomainWhiteListInfo>();
    }

    /**
     * The id list "4,9" becomes dwid in (?0,?1) bound to "4" and "9"; a blank id returns an empty
     * list without querying.
     */
    public List<GloDomainWhiteListInfo> getByIds(String id) {
        if (AticUtil.isNull(id)) {
            return new ArrayList<GloDomainWhiteListInfo>();
        }
        String[] ids = id.split(",");
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> param = new HashMap<Integer, String>();
        hql.append("from GloDomainWhiteListInfo where dwid in (");
        for (int i = 0; i < ids.length; i++) {
            param.put(i, ids[i]);

            if (0 == i) {
                hql.append("?" + i);
                continue;
            }
            hql.append(",?" + i);
        }

        hql.append(")");
        List<?> result = findByHql(hql.toString(), param);

        if (result != null && !result.isEmpty()) {
            return (List<GloDomainWhiteListInfo>) result;
        }
        return new ArrayList<GloDomainWhiteListInfo>();
    }

    /**
     * Pages live ('0') rows filtered by device and by a substring of the domain, and takes the
     * total from the unsorted query.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from GloDomainWhiteListInfo where (1=1) and deleteFlag = '0' ";
        String hql4Count = "select count(*) as rowCount ";
        // Placeholder numbers follow the filters that are present: with both, deviceId is ?0 and
        // the domain is ?1; with only the domain, the domain becomes ?0.
        int index = 0;
        // 处理设备ID
        String deviceId = conditionMap.get("deviceId");
        if (null != deviceId && !"".equals(deviceId)) {
            hql += " and deviceId = ?" + index;
            queryMap.put(index++, deviceId);
        }

        // 处理白名单
        String domainWhite = conditionMap.get("domainWhite");
        if (!AticUtil.isNullForVpn(domainWhite)) {
            // The term is trimmed and wrapped in %, so " abc " matches any domain that contains
            // "abc".
            hql += " and domainWhite like ?" + index;
            queryMap.put(index, "%" + domainWhite.trim() + "%");
        }

        hql4Count += hql;

        // The count query reuses the where clause and parameters before the order by is appended.
        int count = getCount(hql4Count, queryMap);

        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");

        // 分页查询时的排序
        if (checkParams(sortName, sortType)) {
            // Rewrites any case spelling of domainWhite to the property name; other names pass
            // unchanged.
            if (sortName.equalsIgnoreCase("domainWhite")) {
                sortName = "domainWhite";
            }
            hql += " order by " + sortName + " " + sortType;
        }

        List<?> result = this.findPage(hql, start, pageSize, queryMap);

        page.setCount(count);
        page.setData(result);

        return page;
    }

    /**
     * Applies the same rule as the CDN IP paging check: name must be letters, digits, '|' or '_',
     * and type must be asc or desc after trimming, in any case.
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
     * Returns rows still to be pushed, meaning those not 'SUCCESS' or flagged '1', in dwid order.
     * It returns null, not an empty list, when there are none or deviceId is null.
     */
    public List<GloDomainWhiteListInfo> queryByDeviceId(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        String hql = "from GloDomainWhiteListInfo where deviceId = ?0  and (deployState <> 'SUCCESS'  or deleteFlag ='1') order by dwid asc ";
        logger.info("query need deploy domain whitelist and deviceId = " + deviceId);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0,deviceId);
        List<?>result=this.findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (List<GloDomainWhiteListInfo>) result;
        }

        return null;
    }

    /**
     * Marks one row '1'; the row stays until deleteFlagData or another delete removes it.
     */
    public void updateFlag(long id) {
       String hql = "update GloDomainWhiteListInfo set deleteFlag = '1' where dwid = ?0  ";
       this.getHibernateTemplate().bulkUpdate(hql,id);
    }

    /**
     * Flags every deployed row of the device and returns how many rows bulkUpdate changed.
     */
    public  int updateFlagByDeviceId(String deviceid) {
        String hql = "update GloDomainWhiteListInfo set deleteFlag = '1' where deviceId = ?0 and deployState = 'SUCCESS' ";
        return this.getHibernateTemplate().bulkUpdate(hql,deviceid);
    }


    /**
     * Removes the row only while it is flagged '1'; a live row with the same dwid is kept.
     */
    public void deleteFlagData(long id) {
        String hql = "delete from GloDomainWhiteListInfo where dwid = ?0 and deleteFlag = '1' ";
        Map<Integer, Object> mapParam=new HashMap<Integer, Object>(1);
        mapParam.put(0, id);
        deleteBatch(hql,mapParam);
    }

    /**
     * Returns every row of the device, live or flagged, in dwid order, or null when there are
     * none.
     */
    public List<GloDomainWhiteListInfo> queryAllWhitelists(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        String hql = "from GloDomainWhiteListInfo where deviceId = ?0  order by dwid asc";
        logger.info("query nGloDomainWhiteListInfo and deviceId = " + deviceId);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0,deviceId);
        List<?>result=this.findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (List<GloDomainWhiteListInfo>) result;
        }

        return null;
    }
    /**
     * Counts only live ('0') rows of the device; queryAllWhiteCounts below counts every row.
     */
    public int queryAllWhiteCount(String deviceId){
        if (deviceId == null) {
            return 0;
        }
        String hql = "select count(*) as rowCount from GloDomainWhiteListInfo where deviceId = ?0 and deleteFlag ='0'";

        logger.info("query need delete deleteFlag=0 domainWhite and deviceId = " + deviceId);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0,deviceId);
        return getCount(hql, param);
    }
    public int queryAllWhiteCounts(String deviceId){
        if (deviceId == null) {
            return 0;
        }
        String hql = "select count(*) as rowCount from GloDomainWhiteListInfo where deviceId = ?0 ";

        logger.info("query need domainWhite and deviceId = " + deviceId);
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0,deviceId);
        return getCount(hql, param);
    }

    /**
     * Removes undeployed rows of the device and returns the deleteBatch result; deployed rows
     * remain for updateFlagByDeviceId to flag.
     */
    public int clearAllDomainWhiteListData(String deviceid) {
        String hql = "delete from GloDomainWhiteListInfo where deviceId= ?0 and deployState != 'SUCCESS'";
        Map<Integer, Object> mapParam=new HashMap<Integer, Object>(1);
        mapParam.put(0, deviceid);
        return deleteBatch(hql,mapParam);
    }

    /**
     * Returns live rows of the device sorted by pkid; the Long is bound as its decimal string and
     * the flag as "0".
     */
    public List<GloDomainWhiteListInfo> queryAllDomainList(Long deviceId) {
        if (deviceId == null) {
            return null;
        }
        String hql = "from GloDomainWhiteListInfo where deviceId = ?0 and deleteFlag = ?1 order by pkid asc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        param.put(1, "0");
        List<?> result = this.findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (List<GloDomainWhiteListInfo>) result;
        }

        return null;
    }

    /**
     * A negative deviceId deletes nothing; otherwise every row of the device is deleted whatever
     * its state.
     */
    public void removeAllDomainWhite(long deviceId) {
        if (deviceId < 0) {
            return;
        }
        String hql = "delete from  GloDomainWhiteListInfo where deviceId = ?0 ";
        Map<Integer, Object> mapParam=new HashMap<Integer, Object>(1);
        mapParam.put(0, String.valueOf(deviceId));
        deleteBatch(hql,mapParam);
    }

    /**
     * Sets deploy_state to status for each form that has a dwid; a null or empty list does
     * nothing.
     */
    public void updateBatchGloDomainWhiteListInfo(List<GloDomainWhiteListForm> formList, String status) {
        if (null == formList || 0 == formList.size()) {
            return;
        }

        // status is bound as a parameter instead of being concatenated into the SQL
        StringBuffer sql = new StringBuffer("UPDATE t_vsm_neconf_domain_whitelist SET deploy_state = :status WHERE ");

        sql(formList, sql);
        logger.info("updateBatchGloDomainWhiteListInfo SQL,deploy_state = "+status);
        // Any exception is logged by its message and not rethrown, so the caller gets no error
        // back.
        try {
            this.currentSession().createNativeQuery(sql.toString())
                    .setParameter("status", status)
                    .executeUpdate();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

    }
    /**
     * Deletes the rows whose dwid appears in the forms, regardless of flag or deployState.
     */
    public void deleteBatchUndoDeployData(List<GloDomainWhiteListForm> formList) {
        if (null == formList || 0 == formList.size()) {
            return;
        }

        StringBuffer sql = new StringBuffer("DELETE FROM t_vsm_neconf_domain_whitelist WHERE ");
        sql(formList, sql);
        logger.info("deleteBatchUndoDeployData SQL ");
        try {
            this.currentSession().createNativeQuery(sql.toString())
                    .executeUpdate();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

    }

    /**
     * Appends one pkid term per form that has a dwid, joined by OR, so dwids 4 and 9 give "WHERE
     * pkid = 4 OR  pkid = 9". Null forms and null dwids are skipped.
     */
    private void sql(List<GloDomainWhiteListForm> formList, StringBuffer sql) {
        for (GloDomainWhiteListForm gloDomainWhiteListInfo : formList) {
            if (null == gloDomainWhiteListInfo) {
                continue;
            }

            Long pkid = gloDomainWhiteListInfo.getDwid();
            if (null == pkid) {
                continue;
            }

            // While the trimmed buffer still ends with WHERE, no term has been added yet, so the
            // first term gets no OR.
            if (!sql.toString().trim().endsWith("WHERE")) {
                sql.append(" OR ");
            }
            sql.append(" pkid = " + pkid);
        }
    }
    /**
     * Reads the first result of a count query as an int, or 0 when there is no row; a result of
     * 17L gives 17.
     */
    private int getCount(String hql, Map<Integer, String> param) {
        List<?> lis = findByHql(hql, param);
        int count = 0;
        if (null != lis && lis.size() > 0) {
            count = Integer.parseInt(lis.get(0).toString());
        }
        return count;
    }
}
