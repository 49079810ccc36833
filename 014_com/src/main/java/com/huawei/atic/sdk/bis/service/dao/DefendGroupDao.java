/*
 * Reads and changes DefendGroup rows through HQL, on top of the lookup helpers it inherits from
 * CommonDaoImpl. Lookups by id or by upstream id return a single row or null, while getAll and
 * getAllOrderBySortType fall back to an empty list. Each group holds its device membership as one
 * comma-separated id string. For that reason getDevicesNotBelongMe and getDefendGroupByDevId load
 * every group through getAll and scan that string in memory rather than querying it.
 */
package com.huawei.atic.sdk.bis.service.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.bis.model.DefendGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * DefendGroupDao
 */
public class DefendGroupDao extends CommonDaoImpl {
    /**
     * Only getDevicesNotBelongMe uses this logger, to record its joined result.
     */
    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * get
     * 
     * @param id
     *            id
     * @return DefendGroup
     */
    public DefendGroup get(Long id) {
        String hql = "from DefendGroup where id = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id is bound as a string under positional key 0, which matches ?0 in the query; a
        // null id throws here before any query runs.
        param.put(0, id.toString());
        List<?> result = findByHql(hql, param);
        if ((result != null) && (!result.isEmpty())) {
            return (DefendGroup) result.get(0);
        }
        return null;
    }

    /**
     * getByUpstreamGroupId
     * 
     * @param upstreamGroupId
     *            upstreamGroupId
     * @return List<DefendGroup>
     */
    @SuppressWarnings("unchecked")
    public List<DefendGroup> getByUpstreamGroupId(Long upstreamGroupId) {
        String hql = "from DefendGroup where upstreamGroupId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, upstreamGroupId.toString());
        List<?> result = findByHql(hql, param);
        // Unlike getAll, an empty match yields null rather than an empty list, so callers must
        // check for null before iterating.
        if ((result != null) && (!result.isEmpty())) {
            return (List<DefendGroup>) result;
        }
        return null;
    }

    /**
     * remove
     * 
     * @param id
     *            id
     */
    public void remove(Long id) {
        String hql = "delete from DefendGroup where id = ?0 ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }

    /**
     * update
     * 
     * @param upId
     *            upId
     */
    public void update(final Long upId) {
        // Detaches every child of group upId by clearing both its upstream link and its clean
        // mode; the row for upId itself is untouched.
        String hql = "update DefendGroup set upstreamGroupId = null, cleanMode = null where upstreamGroupId = ?0 ";
        getHibernateTemplate().bulkUpdate(hql, new Object[] { upId });
    }

    /**
     * isExists
     * 
     * @param excludeId
     *            excludeId
     * @param defendGroupName
     *            defendGroupName
     * @return boolean
     */
    public boolean isExists(Long excludeId, String defendGroupName) {
        // The name is trimmed and lower-cased with a fixed locale, then compared against
        // lower(groupName), so " Core " and "core" count as the same name; a null name throws
        // here.
        String tempName = defendGroupName.trim().toLowerCase(Locale.ENGLISH);
        String hql = "from DefendGroup where lower(groupName) = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, tempName);
        // When an id is given, that row is left out of the match, so saving a group under its own
        // current name does not report a clash.
        if (null != excludeId) {
            hql += " and id != ?1";
            param.put(1, excludeId.toString());
        }
        List<?> result = findByHql(hql, param);
        return !result.isEmpty();
    }

    /**
     * getAll
     * 
     * @return List<DefendGroup>
     */
    @SuppressWarnings({ "unchecked" })
    public List<DefendGroup> getAll() {
        String hql = "from DefendGroup";
        List<?> list = findByHql(hql);
        if (list != null) {
            return (List<DefendGroup>) list;
        }
        else {
            return new ArrayList<DefendGroup>();
        }
    }

    /**
     * 查询所有防护组,按排序条件排序
     * 
     * @param conditionMap
     *            sortType and sortName
     * @return List<DefendGroup>
     */
    @SuppressWarnings("unchecked")
    public List<DefendGroup> getAllOrderBySortType(Map<String, String> conditionMap) {
        String hql = "from DefendGroup";
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        // Sorting is applied only when both values are present; otherwise the query keeps its
        // default order.
        if (!(AticUtil.isNull(sortType) || AticUtil.isNull(sortName))) {
            // only whitelisted sort column and direction go into the query
            String regular = "^(|groupName)$";
            // Only a column name the pattern allows, plus asc or desc (checked case-insensitively
            // after trimming), is spliced into the HQL; any other input leaves the query unsorted.
            if (Pattern.matches(regular, sortName)
                    && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))) {
                hql += " order by " + sortName + " " + sortType;
            }
        }

        List<?> list = findByHql(hql);
        if (list != null) {
            return (List<DefendGroup>) list;
        }
        else {
            return new ArrayList<DefendGroup>();
        }
    }

    /**
     * queryAllMoId
     * 
     * @param userId
     *            userId
     * @return List<Long>
     */
    @SuppressWarnings("unchecked")
    public List<Long> queryAllMoId(Long userId) {
        String securityHql = "select u.id.moId from UserRelMoInfo u where u.id.userId = ?0 ";
        // Returns the managed-object ids that UserRelMoInfo links to the given user.
        List<Long> list = (List<Long>) getHibernateTemplate().find(securityHql, new Object[] { userId });
        return list;
    }

    /**
     * getDevicesNotBelongMe
     * 
     * @param groupId
     *            groupId
     * @return String
     */
    public String getDevicesNotBelongMe(Long groupId) {
        StringBuffer buf = new StringBuffer();
        String result = "";
        List<DefendGroup> defendGroupList = getAll();
        // A null group id becomes -1, so no group is skipped unless one has id -1.
        long tempId = -1;
        if (groupId != null) {
            tempId = groupId;
        }
        for (DefendGroup group : defendGroupList) {
            // group.getId() is unboxed for a numeric comparison. Example: with group 1 holding
            // "3,4", group 2 holding "5" and groupId 1, the buffer ends as "5,".
            if (group.getId() != tempId && group.getDevices() != null) {
                buf.append(group.getDevices() + ",");
            }
        }

        result = buf.toString();
        if (!AticUtil.isNull(result)) {
            // Drops the trailing comma left by the last append, turning "5," into "5".
            result = result.substring(0, result.length() - 1);

        }

        log.info("query devices not belong the defendgroup. result = " + AticUtil.getcleanedMessage(result));
        return result;
    }

    /**
     * getDefendGroupByDevId
     * 
     * @param devId
     *            devId
     * @return DefendGroup
     */
    public DefendGroup getDefendGroupByDevId(Long devId) {
        if (devId == null) {
            return null;
        }
        List<DefendGroup> defendGroupList = getAll();

        for (DefendGroup group : defendGroupList) {
            String devices = group.getDevices();
            if (devices != null) {
                // Both the list and the id are wrapped in commas, so id 12 matches "11,12" but not
                // "112"; the first matching group in getAll order is returned.
                devices = "," + devices + ",";
                if (devices.contains(("," + devId + ","))) {
                    return group;
                }
            }
        }
        return null;
    }
}
