/*
 * Reads and updates FWDefenceAbnormalInfo records through HQL run by the inherited CommonDaoImpl
 * helpers (findByHql, findPage, getTotalCount, getHibernateTemplate). Single-record lookups bind
 * the id or device id as a string to positional parameter 0 and return the first match or null.
 * The paged query joins each record to its AticDevice by device id and filters by admin scope and
 * device name. It counts with the same clauses and parameters, then fetches the page. Other
 * methods list device ids whose deploy states are not all SUCCESS, bulk-set the filter error
 * message for a device, and list records by statistics feedback value.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.FWDefenceAbnormalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FWDefenceAbnormalDAO extends CommonDaoImpl {

    /**
     * A null id returns null without querying; if several rows match, only the first is returned.
     */
    public FWDefenceAbnormalInfo get(Long id) {
        if (id == null) {
            return null;
        }
        String hql = "from FWDefenceAbnormalInfo where id = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, id.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (FWDefenceAbnormalInfo) result.get(0);
        }
        return null;
    }

    /**
     * Nothing here enforces one record per device, so with duplicates only the first matching row
     * comes back.
     */
    public FWDefenceAbnormalInfo queryByDeviceId(Long deviceId) {
        if (deviceId == null) {
            return null;
        }
        String hql = "from FWDefenceAbnormalInfo where deviceId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (FWDefenceAbnormalInfo) result.get(0);
        }
        return null;
    }
    /**
     * @param deviceId
     * @return 定位开关关闭的记录，没有则为 null
     */
    public FWDefenceAbnormalInfo isNeedStart(Long deviceId) {
        // A null device id gives the same null result as "no matching record", so callers cannot
        // tell the two apart.
        if (deviceId == null) {
            return null;
        }
        String hql = "from FWDefenceAbnormalInfo where deviceId = ?0 and locationSwitch= 0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (FWDefenceAbnormalInfo) result.get(0);
        }
        return null;
    }
    /**
     * @param deviceId
     * @return 定位开关开启的记录，没有则为 null
     */
    public FWDefenceAbnormalInfo isNeedStop(Long deviceId) {
        if (deviceId == null) {
            return null;
        }
        String hql = "from FWDefenceAbnormalInfo where deviceId = ?0 and locationSwitch= 1";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, deviceId.toString());
        List<?> result = findByHql(hql, param);
        if (result != null && !result.isEmpty()) {
            return (FWDefenceAbnormalInfo) result.get(0);
        }
        return null;
    }
    /*
     * 查询所有分页数据
     * 
     */
    @SuppressWarnings({ "unchecked" })
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        String sortName;
        String sortType;
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = " from FWDefenceAbnormalInfo abnormalInfo, AticDevice device"
            + " where abnormalInfo.deviceId=device.moId ";
        String hql4Count = "select count(*) as rowCount ";
        String isAdmin = conditionMap.get("isAdmin");
        String userId = conditionMap.get("adminId");
        // 非 admin 用户只能查看其管理的设备
        if (!AticUtil.isNull(isAdmin) && isAdmin.equalsIgnoreCase("false") && !AticUtil.isNull(userId)) {
            // A non-numeric adminId makes parseLong throw NumberFormatException.
            long uid = Long.parseLong(userId.trim());
            hql += " and  abnormalInfo.deviceId in (" + CheckChildrenMoUtil.getInstanse().getHql(uid) + ")";
        }
        int index = 0;
        String devName = conditionMap.get("devName");
        if (!AticUtil.isNull(devName)) {
            // The index is still 0 here, so the pattern binds to ?0. For example, devName " Fw "
            // becomes "%fw%" and is matched against the lowercased device name.
            hql += " and lower(device.name) like ?" + index + " ";
            queryMap.put(index, "%" + devName.trim().toLowerCase(Locale.ENGLISH) + "%");
        }
        // 总数
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);
        // 排序，分页
        sortType = conditionMap.get("sortType");
        sortName = conditionMap.get("sortName");
        if (AticUtil.isNull(sortType) || AticUtil.isNull(sortName)) {
            // do nothing
        } else {
            // sortName is concatenated into the HQL, so it must consist only of letters, digits,
            // underscores or '|'. sortType must be asc or desc, ignoring case and surrounding
            // spaces. Otherwise no ordering is added.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)) {
                if (sortType.trim().equalsIgnoreCase("desc")
                    || (sortType.trim().equalsIgnoreCase("asc"))) {
                    hql += " order by " + sortName + " " + sortType;
                }
            }
        }
        // The "select abnormalInfo" prefix makes each page row the record alone rather than a
        // record-and-device pair.
        List<?> result = findPage("select abnormalInfo" + hql, start, pageSize, queryMap);
        // intValue truncates a count beyond the int range.
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /*
     * 查询需要下发的deviceId 筛选不需要下发的规则
     */
    @SuppressWarnings("unchecked")
    public List<Long> queryAllNeedDeployDeviceId() {
        StringBuffer hql = new StringBuffer();
        List<Long> deviceIdList = new ArrayList<Long>();
        hql.append(" from FWDefenceAbnormalInfo abnormalInfo, AticDevice device ");
        hql.append(" where abnormalInfo.deviceId=device.moId ");
        // A record is listed unless its deploy, bypass and blacklist states are all SUCCESS.
        hql.append(" and not (abnormalInfo.deployState='SUCCESS' ");
        hql.append(" and abnormalInfo.bypassDeployState='SUCCESS' ");
        hql.append(" and abnormalInfo.blistDeployState='SUCCESS') ");
        // Without a select clause the two-entity query yields an Object[] per row with the record
        // at index 0. A device id can appear more than once if several records share it.
        List<Object[]> result = (List<Object[]>) findByHql(hql.toString());
        if (null != result && !result.isEmpty()) {
            for (Object[] obj : result) {
                deviceIdList.add(((FWDefenceAbnormalInfo) obj[0]).getDeviceId());
            }
        }
        return deviceIdList;
    }

    /*
     * 设备下发状态，记录下发错误原因国际化
     */
    public void updateFilterErrorMsg(String errorCode, String filterErrorParam, Long deviceId) {
        String hql = "update FWDefenceAbnormalInfo  set filterErrorMsgKey = ?0 ,"
            + "filterErrorParam = ?1 where deviceId = ?2";
        // One statement updates every record with this device id; the affected-row count is
        // discarded.
        getHibernateTemplate().bulkUpdate(hql,
            new Object[]{errorCode, filterErrorParam, deviceId});
    }

    /**
     * 
     * 获取所有统计ipre入库反馈
     *
     */
    public List<FWDefenceAbnormalInfo> getAllDeviceByStatistics(int statistics) {
        // Only records with deployState SUCCESS and ipRepuationEnable 1 qualify; statistics is
        // bound as its decimal string.
        String hql = "from FWDefenceAbnormalInfo where deployState = 'SUCCESS' and ipRepuationEnable = 1 and statisticsFeedback = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(statistics));
        List<?> result = findByHql(hql, queryMap);
        if (null != result && !result.isEmpty()) {
            return (List<FWDefenceAbnormalInfo>) result;
        }
        // No match yields an empty list rather than null.
        return new ArrayList<FWDefenceAbnormalInfo>();
    }
}
