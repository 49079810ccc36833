/*
 * Queries and deletes DivertBlackhole diversion policies with HQL whose positional placeholders
 * ?0, ?1 and so on are filled from an index-keyed map of string values passed to findByHql. It
 * covers lookup and deletion by id, duplicate checks before saving (by device, prefix, mask and
 * next hop; by provider for API policies; or by device and VPN), a filtered and sorted paged
 * query, lookups by device or by comma-separated blackhole modes, and selection of policies
 * created before a per-key timeout cutoff.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.DivertBlackhole;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DivertBlackholeDao extends CommonDaoImpl {

    /**
     * Being long, it makes the product in convertSecToMilliseconds a long multiplication.
     */
    private static final long MILLISECONDS_PER_SEC = 60 * 1000;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    /**
     * 根据id查找分发引流策略.
     *
     * @param id DivertBlackhole主键
     * @return 分发引流策略
     */
    public DivertBlackhole get(Long id) {
        String hql = "from DivertBlackhole where id = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id is bound in string form like the other parameters here; a null id throws
        // NullPointerException.
        param.put(0, id.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (DivertBlackhole) result.get(0);
        }
        return null;
    }

    /**
     * 根据id删除分发引流策略.
     *
     * @param id DivertBlackhole主键
     */
    public void remove(Long id) {
        String hql = "delete from DivertBlackhole where id = ?0 ";
        // Unlike the other queries, the id is bound as a Long in an Object array, and all rows
        // with that id are deleted in one statement.
        getHibernateTemplate().bulkUpdate(hql, new Object[] { id });
    }

    /**
     * 判断分发引流策略是否已存在.
     *
     * @param divertBlackhole
     * @return
     */
    public boolean isExist(DivertBlackhole divertBlackhole) {
        String hql = "";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // 当nexthopIP没有下一跳ip,参数不同
        if (divertBlackhole.getNexthopIP() == null) {
            hql = "from DivertBlackhole where id != ?0 and deviceId = ?1 and blackIP = ?2 and blackMask = ?3 and blackholeMode = ?4";
            // For an unsaved entity the id is null and -1 is bound, so the id filter excludes only
            // a row whose id is -1; for a saved entity it stops the entity matching itself.
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            param.put(2, divertBlackhole.getBlackIP());
            param.put(3, divertBlackhole.getBlackMask());
            param.put(4, divertBlackhole.getBlackholeMode().toString());
        } else {
            hql = "from DivertBlackhole where id != ?0 and deviceId = ?1 and blackIP = ?2 and blackMask = ?3"
                    + " and nexthopIP = ?4 and blackholeMode = ?5";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            param.put(2, divertBlackhole.getBlackIP());
            param.put(3, divertBlackhole.getBlackMask());
            param.put(4, divertBlackhole.getNexthopIP());
            param.put(5, divertBlackhole.getBlackholeMode().toString());
        }
        List<?> result = findByHql(hql, param);
        return result != null && !result.isEmpty();
    }

    /**
     * 根据对象API分发引流策略.
     *
     * @param divertBlackhole
     * @return
     */
    public boolean isExistApi(DivertBlackhole divertBlackhole) {
        // API policies are matched on blackhole IP, service provider and mode instead of device;
        // blackholeMode must be non-null.
        String hql = "from DivertBlackhole where id != ?0 and blackIP = ?1 and serviceProvider = ?2 and blackholeMode = ?3";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
        param.put(1, divertBlackhole.getBlackIP());
        param.put(2, divertBlackhole.getServiceProvider());
        param.put(3, divertBlackhole.getBlackholeMode().toString());
        List<?> result = findByHql(hql, param);
        return result != null && !result.isEmpty();
    }

    /**
     * 分页查询分发引流策略.
     *
     * @param conditionMap 查询条件
     * @param start 起始条数
     * @param pageSize 每页记录数
     * @return 分发引流策略
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from DivertBlackhole where (1=1) ";
        // The count query is this prefix plus the filter HQL built below, taken before the order
        // by is appended, so the total counts all matching rows rather than one page.
        String hql4Count = "select count(*) as rowCount ";
        int index = 0;
        // 获取当前用户的Id
        String userId = conditionMap.get("currentUserId");
        // 查看当前用户是否为超级管理员
        String isAdmin = conditionMap.get("currentUserIsAdmin");
        // Only when both values are present and isAdmin is "false" in any case are devices
        // restricted to the user's HQL subquery, while rows with no device stay visible; otherwise
        // all rows are eligible.
        if (!AticUtil.isNull(userId) && !AticUtil.isNull(isAdmin) && isAdmin.equalsIgnoreCase("false")) {
            long uid = Long.parseLong(userId);
            hql += " and (deviceId in (" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ") or deviceId is null)";
        }

        String deviceId = conditionMap.get("deviceId");
        if (!AticUtil.isNull(deviceId)) {
            // Each present filter takes the next placeholder number and stores its value under the
            // same key; e.g. deviceId and blackMask present give "deviceId = ?0" and "blackMask =
            // ?1".
            hql += " and deviceId = ?" + index;
            queryMap.put(index++, deviceId);
        }
        String blackholeMode = conditionMap.get("blackholeMode");
        if (!AticUtil.isNull(blackholeMode)) {
            hql += " and blackholeMode = ?" + index;
            queryMap.put(index++, blackholeMode);
        }
        String blackholeType = conditionMap.get("blackholeType");
        if (!AticUtil.isNull(blackholeType)) {
            hql += " and blackholeType = ?" + index;
            queryMap.put(index++, blackholeType);
        }
        String blackMask = conditionMap.get("blackMask");
        if (!AticUtil.isNull(blackMask)) {
            hql += " and blackMask = ?" + index;
            queryMap.put(index++, blackMask);
        }
        String blackIp = conditionMap.get("blackIP");
        if (!AticUtil.isNull(blackIp)) {
            hql += " and blackIP = ?" + index;
            // index is not incremented here because blackIP is the last filter.
            queryMap.put(index, blackIp);
        }
        hql4Count += hql;
        Long count = this.getTotalCount(hql4Count, queryMap);
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            String regular = "^[A-Za-z0-9|_]+$";
            // sortName and sortType are concatenated into the HQL rather than bound, so they are
            // appended only when the name matches the pattern and the type is asc or desc after
            // trimming, ignoring case; otherwise the page is unsorted.
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                hql += " order by " + sortName + " " + sortType;
            }
        }
        // The page gets the full filtered count and the slice of rows selected by start and
        // pageSize.
        List<?> result = this.findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * @param deviceId
     * @return
     * @description : get List by Id diversion policy.
     */
    public List<DivertBlackhole> getDivertBlackholeByDeviceId(Long deviceId) {
        List<DivertBlackhole> result = new ArrayList<>();
        // A null deviceId returns an empty list without querying.
        if (deviceId != null) {
            String hql = "from  DivertBlackhole where deviceId = ?0";

            Map<Integer, String> param = new HashMap<>();
            param.put(0, String.valueOf(deviceId));
            result = (List<DivertBlackhole>) findByHql(hql, param);
        }
        return result;
    }

    /**
     * 获取引流前缀列表.
     *
     * @param conditionMap
     * @return
     */
    public List<DivertBlackhole> getDivertByBlackHoleMode(Map<String, String> conditionMap) {
        List<DivertBlackhole> result = new ArrayList<>();
        if (null != conditionMap) {
            String blackHoleMode = conditionMap.get("blackholeMode");
            if (!AticUtil.isNull(blackHoleMode)) {
                // Each comma-separated mode gets its own placeholder, joined by or inside
                // parentheses; e.g. "2,1" with deviceId "5" gives "(blackholeMode = ?0 or
                // blackholeMode = ?1) and deviceId = ?2" bound to 2, 1 and 5.
                String[] blackHoleModes = blackHoleMode.split(",");
                StringBuffer hql = new StringBuffer();
                hql.append("from  DivertBlackhole where (blackholeMode = ?0");
                Map<Integer, String> param = new HashMap<>();
                int index = 0;
                for (int i = 0; i < blackHoleModes.length; i++) {
                    // Placeholder ?0 is already in the opening text, so only later modes append an
                    // or clause.
                    if (0 != i) {
                        hql.append(" or blackholeMode = ?" + index);
                    }
                    param.put(index, blackHoleModes[i]);
                    index++;
                }
                hql.append(")");

                String deviceIP = conditionMap.get("deviceId");
                if (!AticUtil.isNull(deviceIP)) {
                    hql.append(" and deviceId = ?" + index);
                    param.put(index, deviceIP);
                }

                result = (List<DivertBlackhole>) findByHql(hql.toString(), param);
            }
        }
        // A null map or missing blackholeMode returns an empty list without querying.
        return result;
    }

    /**
     * @param sec 分发超时时间
     * @return long 返回毫秒
     * @description 把分发时间转化为毫秒
     */
    long convertSecToMilliseconds(int sec) {
        // The int argument is widened by the long constant, so the product is computed in long and
        // cannot overflow int.
        return sec * MILLISECONDS_PER_SEC;
    }

    /**
     * @Description : 自动通告超时去除策略.
     * @param blackHoleTimeOutMap
     * @return
     */
    public List<DivertBlackhole> getTimeoutDiversionList(Map<String, Integer> blackHoleTimeOutMap) {

        List<DivertBlackhole> result = new ArrayList<>();
        StringBuffer hqlBuffer = new StringBuffer(
                "from DivertBlackhole where mode = 1 and createTime <= ?0");
        Map<Integer, String> param = new HashMap<>();
        // 循环遍历超时map，获取当前分发超时list
        try {
            for (Map.Entry<String, Integer> key : blackHoleTimeOutMap.entrySet()) {
                // Key "0" adds a device-present condition to the starting HQL, which keeps only
                // mode 1 rows, and binds as ?0 the current time minus the converted map value; any
                // other key is taken as a service provider and replaces the HQL with a query for
                // rows without a device, binding that cutoff as ?0 and the key as ?1. Rows whose
                // createTime is at or before the cutoff are collected, one query per entry.
                if (String.valueOf(0).equals(key.getKey())) {
                    hqlBuffer.append(" and deviceId is not null ");
                    Long time = System.currentTimeMillis()
                            - this.convertSecToMilliseconds(blackHoleTimeOutMap.get(key.getKey()));
                    param.put(0, time.toString());
                } else {
                    hqlBuffer = new StringBuffer(
                            "from DivertBlackhole where createTime <= ?0 and deviceId is null "
                                    + " and serviceProvider = ?1 ");
                    Long time = System.currentTimeMillis()
                            - this.convertSecToMilliseconds(key.getValue());
                    param.put(0, time.toString());
                    param.put(1, key.getKey());
                }
                List<DivertBlackhole> queryResult = (List<DivertBlackhole>) findByHql(hqlBuffer.toString(), param);
                if (null != queryResult) {
                    result.addAll(queryResult);
                }
            }
        } catch (RuntimeException e) {
            logger.error("get timeOut blackhole Policy error ");
        }
        return result;
    }

    /**
     * 查询同设备同vpn下已存在的分发引流策略.
     *
     * @param divertBlackhole
     * @return
     */
    public List<DivertBlackhole> isExist1(DivertBlackhole divertBlackhole) {
        String hql = "";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // 当nexthopIP没有下一跳ip,参数不同
        if (divertBlackhole.getNexthopIP() == null) {
            hql = "from DivertBlackhole where id != ?0 and deviceId = ?1 and vpn = ?2 and blackholeMode = ?3";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            // A null VPN is bound as "--", so it matches only rows whose vpn holds that value.
            param.put(2, divertBlackhole.getVpn() == null ? "--" : divertBlackhole.getVpn());
            param.put(3, divertBlackhole.getBlackholeMode().toString());
        } else {
            hql = "from DivertBlackhole where id != ?0 and deviceId = ?1 and vpn = ?2 and nexthopIP = ?3 and blackholeMode = ?4";
            param.put(0, divertBlackhole.getId() == null ? "-1" : divertBlackhole.getId().toString());
            param.put(1, divertBlackhole.getDeviceId().toString());
            param.put(2, divertBlackhole.getVpn() == null ? "--" : divertBlackhole.getVpn());
            param.put(3, divertBlackhole.getNexthopIP());
            param.put(4, divertBlackhole.getBlackholeMode().toString());
        }
        List<?> result = findByHql(hql, param);
        // A null query result becomes an empty list; otherwise the query's list is returned as is.
        if (null == result) {
            return new ArrayList<>();
        }
        return (List<DivertBlackhole>) result;
    }

    /**
     * Returns rows with mode 1, blackholeType 1 and blackholeMode 2, copied into a new list that
     * is empty when the query gives null.
     */
    public List<DivertBlackhole> getEnableDiversionList() {
        List<DivertBlackhole> result = new ArrayList<>();
        String hql = "from DivertBlackhole where mode = 1 and blackholeType = 1 and blackholeMode = 2 ";
        List<DivertBlackhole> queryResult = (List<DivertBlackhole>) findByHql(hql);
        if (null != queryResult) {
            result.addAll(queryResult);
        }
        return result;
    }

}
