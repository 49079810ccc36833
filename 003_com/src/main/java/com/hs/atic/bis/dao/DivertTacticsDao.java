/*
 * Stores and looks up DivertTactics rows through HQL run by the inherited CommonDaoImpl helpers
 * (findByHql, findPage, getTotalCount and the Hibernate template). Most lookups bind positional
 * parameters as strings in a map keyed by placeholder index, and give back an empty list or null
 * when the helper returns nothing. IP arguments are first passed through
 * IPUtil4Atic.convert2CompleteIp, so every range test compares the completed form. Where a
 * LENGTH(startIp)=LENGTH(?n) clause appears, it limits matches to stored start IPs whose string
 * length equals the probe's. queryByPage builds its filters, counts with them, and then fetches
 * one page with the same parameter map.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.StartEndIp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DivertTacticsDao extends CommonDaoImpl {
    /**
     * 根据主键查询策略
     *
     * @param id：主键
     * @return 策略
     */
    public DivertTactics get(Long id) {
        // Looks up by primary key and returns the first row, or null when nothing matches.
        String hql = "from DivertTactics where id = ?0 ";
        Map<Integer, String> param = new HashMap<>();
        // A null id throws NullPointerException here, before any query runs.
        param.put(0, id.toString());
        List result = findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        } else {
            return (DivertTactics) result.get(0);
        }
    }

    /**
     * 根据nfaId查询策略
     *
     * @param nfaId nfaId
     * @return 策略
     */
    public DivertTactics getByNfaId(Long nfaId) {
        String hql = "from DivertTactics where nfaId = ?0 ";
        Map<Integer, String> param = new HashMap<>();
        param.put(0, nfaId.toString());
        List result = findByHql(hql, param);
        if (result == null || result.isEmpty()) {
            return null;
        } else {
            return (DivertTactics) result.get(0);
        }
    }

    /**
     * 根据主键删除
     */
    public void remove(Long id) {
        String hql = "delete from DivertTactics where id = ?0 ";
        // bulkUpdate runs the delete directly in the database without loading the entities. Unlike
        // the lookups, the id is bound as a Long.
        getHibernateTemplate().bulkUpdate(hql, new Object[]{id});
    }

    public void deleteAll() {
        String hql = "delete from DivertTactics";
        // An empty parameter array is passed because the statement has no placeholders; every
        // DivertTactics row is removed.
        getHibernateTemplate().bulkUpdate(hql, new Object[]{});
    }

    public List<Long> getDistinctDevIds() {
        String hql = "select distinct deviceId from DivertTactics";
        // Returns the raw result as List<Long> through an unchecked conversion. A null result
        // becomes an empty list.
        List result = findByHql(hql);
        if (result == null) {
            return new ArrayList<>();
        }
        return result;
    }

    /**
     * 判断规则是否已经存在。
     *
     * @return Boolean： true 存在， false 不存在。
     */
    public boolean isExist(DivertTactics divertTactics) {
        // 规则存在性用三个字段来判断：设备，起始IP，终止Ip.
        String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
        String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
        // Overlap test: an existing range [s, e] collides with the new range [S, E] when s <= E
        // and e >= S. For example, with A < B < C < D, an existing A–C and a new B–D match,
        // because A <= D and C >= B. The id<>?0 clause keeps the rule from matching itself when it
        // is edited.
        String hql = "from DivertTactics where (id<>?0) and (deviceId=?1) and " +
                "(LENGTH(startIp)=LENGTH(?2)) and (startIp<=?3 and endIp>=?4)";
        Map<Integer, String> param = new HashMap<>();
        boolean hasRepeat;
        // A rule with no id yet binds "-1", so it is compared against every stored row on the
        // device.
        param.put(0, divertTactics.getId() == null ? "-1" : divertTactics.getId().toString());
        // A null deviceId binds "-1", which matches only rows stored with that device value.
        param.put(1, divertTactics.getDeviceId() == null ? "-1" : divertTactics.getDeviceId().toString());
        param.put(2, startIp);
        param.put(3, endIp);
        param.put(4, startIp);
        List result = findByHql(hql, param);
        hasRepeat = result != null && result.size() > 0;

        return hasRepeat;
    }

    /**
     * @param divertTactics 要添加的策略
     * @Description 判断重复的规则 （只考虑 deviceId, startIp, endIp 的情况）
     */
    public DivertTactics getDivertWithSamePolicy(DivertTactics divertTactics) {
        String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
        String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
        // Unlike isExist, this needs the completed start and end to be exactly equal, and it does
        // not exclude the rule's own id. So an already saved rule finds itself.
        String hql = "from DivertTactics where deviceId=?0 and " +
                "(LENGTH(startIp)=LENGTH(?1)) and startIp=?2 and endIp=?3";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, divertTactics.getDeviceId() == null ? "-1" : divertTactics.getDeviceId().toString());
        param.put(1, startIp);
        param.put(2, startIp);
        param.put(3, endIp);
        List result = findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            return (DivertTactics) result.get(0);
        }

        return null;
    }

    /**
     * @param divertTactics 要添加的策略
     * @Description 判断和已有策略产生冲突的策略
     */
    public List<DivertTactics> getConflictDivert(DivertTactics divertTactics) {
        String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
        String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
        // Uses the same overlap condition as isExist but returns all colliding rows, and it does
        // not exclude the rule's own id.
        String hql = "from DivertTactics where (deviceId=?0) and " +
                "(LENGTH(startIp)=LENGTH(?1)) and (startIp<=?2 and endIp>=?3)";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, divertTactics.getDeviceId() == null ? "-1" : divertTactics.getDeviceId().toString());
        param.put(1, startIp);
        // The end IP goes to the startIp<= slot and the start IP to the endIp>= slot. This cross
        // binding is what makes the test an overlap and not a containment.
        param.put(2, endIp);
        param.put(3, startIp);
        List result = findByHql(hql, param);
        if (null != result) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * @param divertTactics 要添加的策略
     * @Description 判断和已有策略产生冲突的策略
     */
    public List<DivertTactics> getConflictDivert(DivertTactics divertTactics, int mask) {
        String startIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp());
        String endIp = IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp());
        // Same overlap query as the single-argument version, narrowed to rows whose mask equals
        // the given value, bound as a string.
        String hql = "from DivertTactics where (deviceId=?0) and " +
                "(LENGTH(startIp)=LENGTH(?1)) and (startIp<=?2 and endIp>=?3) and mask=?4";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, divertTactics.getDeviceId() == null ? "-1" : divertTactics.getDeviceId().toString());
        param.put(1, startIp);
        param.put(2, endIp);
        param.put(3, startIp);
        param.put(4, String.valueOf(mask));
        List result = findByHql(hql, param);
        if (null != result) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取自定义引流规则列表
     *
     * @param startZoneIp 区域起始IP
     * @param endZoneIp   区域终止IP
     */
    public List<DivertTactics> getAllDivertTacticsByZoneIp(String startZoneIp, String endZoneIp) {
        startZoneIp = IPUtil4Atic.convert2CompleteIp(startZoneIp);
        endZoneIp = IPUtil4Atic.convert2CompleteIp(endZoneIp);
        // Exact range match on the completed zone IPs across all devices, with no device filter.
        String hql = "from DivertTactics where (LENGTH(startIp)=LENGTH(?0)) and (startIp=?1 and endIp=?2)";

        Map<Integer, String> param = new HashMap<>();
        param.put(0, startZoneIp);
        param.put(1, startZoneIp);
        param.put(2, endZoneIp);
        List result = findByHql(hql, param);
        if (null != result) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取自定义引流规则列表
     *
     * @param ipList ip列表
     */
    public List<DivertTactics> getAllDivertTacticsByZoneIpList(List<StartEndIp> ipList) {
        // Builds one query that matches any listed range exactly. The shared LENGTH clause uses
        // only the first entry's start IP, so the length limit applies to every alternative.
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> param = new HashMap<>();
        if (null != ipList && !ipList.isEmpty()) {
            param.put(0, IPUtil4Atic.convert2CompleteIp(ipList.get(0).getStartIp()));
            param.put(1, IPUtil4Atic.convert2CompleteIp(ipList.get(0).getStartIp()));
            param.put(2, IPUtil4Atic.convert2CompleteIp(ipList.get(0).getEndIp()));
            hql.append("from DivertTactics where (LENGTH(startIp)=LENGTH(?0)) and ((startIp=?1 and endIp=?2)");
            if (ipList.size() > 1) {
                for (int i = 1; i < ipList.size(); i++) {
                    // Entry i takes placeholders 2i+1 and 2i+2, which follow the first entry's 0–2
                    // with no gap. With three entries the query reads ((startIp=?1 and endIp=?2)
                    // or (startIp=?3 and endIp=?4) or (startIp=?5 and endIp=?6) ).
                    int startIpIndex = 2 * i + 1;
                    int endIpIndex = 2 * i + 2;
                    String sql = " or (startIp=?" + startIpIndex + " and endIp=?" + endIpIndex + ")";
                    hql.append(sql);
                    param.put(startIpIndex, IPUtil4Atic.convert2CompleteIp(ipList.get(i).getStartIp()));
                    param.put(endIpIndex, IPUtil4Atic.convert2CompleteIp(ipList.get(i).getEndIp()));
                }
            }
            // Closes the parenthesis opened before the first (startIp=?1 ...) group, so the OR
            // chain stays grouped under the LENGTH condition.
            hql.append(" )");
        }
        List result = findByHql(hql.toString(), param);
        if (null != result) {
            return result;
        }

        return new ArrayList<>();
    }


    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        // Each filter takes the next value of index for its placeholder and its map key. Filters
        // can be left out in any combination and the numbers stay consecutive.
        Map<Integer, String> queryMap = new HashMap<>();

        String hql = "from DivertTactics where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        int index = 0;

        // 只有管理员可以查看全部设备的引流规则，其他用户只能查看自己的设备的引流规则
        String userId = conditionMap.get("currentUserId");
        String isAdmin = conditionMap.get("currentUserIsAdmin");
        // The ownership limit is added only when both user values are present and the admin flag
        // equals "false", ignoring case. A non-numeric userId makes Long.parseLong throw
        // NumberFormatException.
        if (!AticUtil.isNull(userId) && !AticUtil.isNull(isAdmin) && "false".equalsIgnoreCase(isAdmin)) {
            long uid = Long.parseLong(userId);
            String authSql = CheckChildrenMoUtil.getInstanse().getHql(uid);
            // The subquery text from CheckChildrenMoUtil is spliced in twice: once to restrict
            // deviceId, and once to restrict zoneId to zones whose moId it returns.
            hql += " and deviceId in (" + authSql + ") and zoneId in (select zoneId from ZoneInfo where moId in (" + authSql + "))";
        }

        String deviceId = conditionMap.get("deviceId");
        // A deviceId of "0" is treated like an absent one, so no device filter is added.
        if (!AticUtil.isNull(deviceId) && !"0".equals(deviceId)) {
            hql += " and deviceId = ?" + (index);
            queryMap.put(index++, deviceId.trim());
        }

        // 按区域查询
        String zoneId = conditionMap.get("zoneId");
        if (!AticUtil.isNull(zoneId)) {
            hql += " and zoneId = ?" + (index);
            queryMap.put(index++, zoneId.trim());
        }

        String divertIp = conditionMap.get("divertIp");
        if (!AticUtil.isNull(divertIp)) {
            // Finds rules whose range contains this single IP (startIp <= ip <= endIp). It uses
            // three placeholders for one value. The length check here is on endIp, not startIp.
            divertIp = IPUtil4Atic.convert2CompleteIp(divertIp);
            hql += " and startIp <= ?" + (index);
            queryMap.put(index++, divertIp);
            hql += " and endIp >= ?" + (index);
            queryMap.put(index++, divertIp);
            hql += " and LENGTH(endIp) = LENGTH(?" + (index) + ") ";
            queryMap.put(index++, divertIp);
        }

        // 查询时间段内的记录
        String startTime = conditionMap.get("startTime");
        // "0" or a missing value skips the lower time bound. The value is bound as a trimmed
        // string.
        if (!AticUtil.isNull(startTime) && !"0".equals(startTime)) {
            hql += " and createTime >= ?" + (index);
            queryMap.put(index++, startTime.trim());
        }

        String endTime = conditionMap.get("endTime");
        // Same rule as the lower bound: "0" or a missing value leaves the upper end open.
        if (!AticUtil.isNull(endTime) && !"0".equals(endTime)) {
            hql += " and createTime <= ?" + (index);
            queryMap.put(index++, endTime.trim());
        }

        // 查询组网方式
        String divertMode = conditionMap.get("divertMode");
        if (!AticUtil.isNull(divertMode)) {
            hql += " and divertMode = ?" + (index);
            queryMap.put(index++, divertMode.trim());
        }

        // 查询下发状态
        String divertStatus = conditionMap.get("divertStatus");
        if (!AticUtil.isNull(divertStatus)) {
            hql += " and divertStatus = ?" + (index);
            queryMap.put(index++, divertStatus.trim());
        }

        // 获取记录数
        hql4Count += hql;
        Long count = getTotalCount(hql4Count, queryMap);

        // 加入排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // 希望防止sql注入
            // sortName 为变量名称，因此不要包含特殊字符（因此去掉.）
            // 因为要拼接成的表达式，因此包含运算符，以及横线都去掉
            String regular = "^[A-Za-z0-9|_]+$"; //只允许数字、大小写字母、下划线和|
            // sortName must be non-empty and contain only letters, digits, underscore or the
            // literal '|' character. sortType must be asc or desc, ignoring case. If either check
            // fails, the page comes back unsorted and no error is raised.
            if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
                    || sortType.trim().equalsIgnoreCase("asc"))) {
                // sortType is appended untrimmed, even though it was trimmed for the check.
                hql += " order by " + sortName + " " + sortType;
            }
        }

        // start and pageSize go straight to findPage. The total from the count query is narrowed
        // to int for Paging.
        List result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);

        return page;
    }

    /**
     * 查询匿名引流规则。
     *
     * @param deviceId Firewall Id
     * @return 匹配的引流规则列表
     */
    public List<DivertTactics> getNoneStaticDivert(Long deviceId, Long zoneId, String divertIp) {
        // 规则存在性用两个字段来判断：设备，引流IP.
        String hql = "from DivertTactics where divertMode < 2 " + "and deviceId=?0 and (divertIp=?1 or divertIp=?2)";
        String completeIp = IPUtil4Atic.convert2CompleteIp(divertIp);
        Map<Integer, String> param = new HashMap<Integer, String>();
        // deviceId must not be null; toString throws before the query otherwise.
        param.put(0, deviceId.toString());
        param.put(1, divertIp);
        param.put(2, completeIp);
        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取当前所有已经下发的匿名引流策略
     *
     * @param deviceId Firewall Id
     */
    public List<DivertTactics> getNoneStaticStartedDivert(Long deviceId) {
        // Adds divertStatus = 1 to the non-static filter. deviceId must not be null.
        String hql = "from DivertTactics where divertMode < 2 and divertStatus = 1 and deviceId = ?0 ";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());

        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }


    /**
     * 查询匿名引流规则。
     *
     * @param deviceId  Firewall Id
     * @param startIp   ip地址起始值
     * @param zoneId    区域Id
     * @param zoneMask  区域掩码
     */
    public List<DivertTactics> getNoneStaticDivert(Long deviceId, Long zoneId, String startIp, Integer zoneMask) {
        // Matches on exact completed start IP and mask for the device. A null deviceId or zoneMask
        // throws NullPointerException on toString.
        String hql = "from DivertTactics where divertMode<2 " + "and deviceId=?0 and startIp=?1 and mask=?2";

        Map<Integer, String> param = new HashMap<Integer, String>();

        // 补全网络ip,防止查询不到已经存在的规则
        String completeStartIp = IPUtil4Atic.convert2CompleteIp(startIp);

        param.put(0, deviceId.toString());
        param.put(1, completeStartIp);
        param.put(2, zoneMask.toString());

        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }


    /**
     * 获取在指定IP段内引流策略
     *
     * @param startIp 区域起始IP
     * @param endIp   区域终止IP
     */
    public List<DivertTactics> getDivertByIp(String startIp, String endIp) {
        // A missing bound returns an empty list instead of querying.
        if (startIp == null || endIp == null) {
            return new ArrayList<>();
        }
        // Returns rules whose whole range lies inside [startIp, endIp], the reverse of
        // getDivertStatusByIp. There is no LENGTH clause here.
        String hql = "from DivertTactics where startIp >= ?0 and endIp <= ?1";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, IPUtil4Atic.convert2CompleteIp(startIp));
        param.put(1, IPUtil4Atic.convert2CompleteIp(endIp));

        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取包含指定IP段的引流策略
     *
     * @param startIp 区域起始IP
     * @param endIp   区域终止IP
     */
    public List<DivertTactics> getDivertStatusByIp(String startIp, String endIp) {
        if (startIp == null || endIp == null) {
            return new ArrayList<>();
        }
        // Returns rules whose range covers all of [startIp, endIp]. There is no LENGTH clause.
        String hql = "from DivertTactics where startIp <= ?0 and endIp >= ?1";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, IPUtil4Atic.convert2CompleteIp(startIp));
        param.put(1, IPUtil4Atic.convert2CompleteIp(endIp));

        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取自定义引流规则
     *
     * @param firewallId 防火墙Id
     * @param zoneId     区域Id
     * @param zoneIp     区域起始IP
     */
    public DivertTactics getDivertTacticsByZoneIp(Long firewallId, Long zoneId, String zoneIp) {
        // Any missing argument returns null without querying.
        if (AticUtil.isNull(zoneIp) || null == zoneId || null == firewallId) {
            return null;
        }
        // Both range placeholders get the same completed IP, so this finds a rule on the device
        // and zone whose range contains that single address. Only the first match is returned.
        String hql = "from DivertTactics where deviceId=?0 and zoneId=?1 and startIp <= ?2 and " +
                "endIp >= ?3";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, firewallId.toString());
        param.put(1, zoneId.toString());
        param.put(2, IPUtil4Atic.convert2CompleteIp(zoneIp));
        param.put(3, IPUtil4Atic.convert2CompleteIp(zoneIp));
        List result = findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            return (DivertTactics) result.get(0);
        }

        return null;
    }

    /**
     * 获取自定义引流规则
     *
     * @param zoneIp 区域起始IP
     */
    public DivertTactics getDivertTacticsByZoneIp(Long firewallId, String zoneIp) {
        if (AticUtil.isNull(zoneIp) || null == firewallId) {
            return null;
        }

        // The IP is completed once and bound to both placeholders. The containment test matches
        // getDivertTacticsByZoneIp with zoneId, minus the zone filter.
        zoneIp = IPUtil4Atic.convert2CompleteIp(zoneIp);
        String hql = "from DivertTactics where deviceId=?0 and startIp <= ?1 and " +
                "endIp >= ?2";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, firewallId.toString());
        param.put(1, zoneIp);
        param.put(2, zoneIp);
        List result = findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            return (DivertTactics) result.get(0);
        }

        return null;
    }


    /**
     * 获取自定义引流规则
     *
     * @param zoneId 区域Id
     */
    public List<DivertTactics> getDivertListByZoneId(Long zoneId) {
        // A null zone returns an empty list and no query is run.
        if (zoneId == null) {
            return new ArrayList<>();
        }
        String hql = "from DivertTactics where zoneId=?0";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneId.toString());
        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取自定义引流规则
     *
     * @param deviceId 防火墙Id
     */
    public List<DivertTactics> getDivertListByDeviceId(Long deviceId) {
        // A null device returns an empty list and no query is run.
        if (deviceId == null) {
            return new ArrayList<>();
        }
        String hql = "from DivertTactics where deviceId=?0";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取指定网络设备和区域下的静态引流规则
     */
    public List<DivertTactics> getStaticDivertByZoneIdAndFirewallId(Long zoneId, Long deviceId) {
        if (deviceId == null || zoneId == null) {
            return new ArrayList<>();
        }
        // divertMode=2 selects the static rules, the counterpart of the divertMode<2 queries.
        String hql = "from DivertTactics where deviceId=?0 and zoneId=?1 and divertMode=2";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        param.put(1, zoneId.toString());
        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    /**
     * 获取指定ZoneId和FirewallId的下的引流规则
     */
    public List<DivertTactics> getDivertByZoneIdAndNeId(Long zoneId, Long deviceId) {
        if (deviceId == null || zoneId == null) {
            return new ArrayList<>();
        }
        // Same device and zone filter as the static lookup, but with no divertMode limit.
        String hql = "from DivertTactics where deviceId=?0 and zoneId=?1";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        param.put(1, zoneId.toString());
        List result = findByHql(hql, param);
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

    public List<String> getVpnNameByDevId(Long deviceId) {
        if (deviceId == null) {
            return new ArrayList<>();
        }
        // Returns each distinct VPN name used on the device, skipping null and empty names. A null
        // result becomes an empty list.
        String hql = "select distinct vpnName from DivertTactics where deviceId=?0 and vpnName is not null and vpnName != ''";

        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        List result = findByHql(hql, param);
        if (result == null) {
            return new ArrayList<>();
        }
        return result;
    }
}
