/*
 * Reads and deletes Vpn rows for a device moid and checks whether a VPN name exists on a device.
 * queryByPage builds one HQL filter from a condition map, counts matching rows with it, then
 * fetches one page with optional sorting, and returns the count and rows together in a Paging.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.Vpn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class VpnDao extends CommonDaoImpl {
    /**
     * 删除表项
     * 
     * @param moId
     *            设备ID
     * @return 删除结果
     */

    public int deleteByMoid(long moId) {
        String hql = "delete from Vpn where moid = ?0 ";
        return this.getHibernateTemplate().bulkUpdate(hql, new Object[] {moId});
    }

    /**
     * 根据MoId获取Vpn列表
     * 
     * @param moId 实例的ID
     * @return List<Vpn> 返回结果
     */
    public List<Vpn> getVpnListByMoId(long moId) {
        String hql = "from Vpn where moid = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, String.valueOf(moId));
        List<?> result = findByHql(hql, param);
        // A null result becomes an empty list here, so callers of this method need no null check.
        if (result == null) {
            return new ArrayList<Vpn>();
        }
        return (List<Vpn>) result;
    }

    /**
     * 根据设备ID、VPN名称分页查询VPN
     * 
     * @param conditionMap 查询条件map
     * @param start 起始位置
     * @param pageSize 每页显示数量
     * @return Paging 页对象
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();

        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // The always-true "(1=1)" lets each optional filter be added with the same " and ..."
        // prefix.
        String hql = "from Vpn where (1=1) ";
        // The count query is this prefix plus the filter text; it is joined before any order by is
        // added, so the count ignores sorting.
        String hql4Count = "select count(*) as rowCount ";

        // index holds the next placeholder number and is only raised after moId. With moId "5" and
        // vpnName "Ab", the filter becomes "moId = ?0 and lower(vpnName) like ?1" with map {0:"5",
        // 1:"%ab%"}; without moId, vpnName binds at ?0.
        int index = 0;

        // moid
        String moId = conditionMap.get("moId");
        if (!AticUtil.isNull(moId)) {
            hql += " and moId = ?" + index;
            queryMap.put(index++, moId);
        }

        // vpn名称
        String vpnName = conditionMap.get("vpnName");
        if (!AticUtil.isNullForVpn(vpnName)) {
            hql += " and lower(vpnName) like ?" + index;
            // The name is trimmed, lowercased with Locale.ENGLISH and wrapped in %, so it matches
            // any stored name that contains it, ignoring case.
            queryMap.put(index, "%" + vpnName.trim().toLowerCase(Locale.ENGLISH) + "%");
        }

        hql4Count += hql;

        // conditionMap must not be null, because get is called on it above.
        Long count = this.getTotalCount(hql4Count, queryMap);
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // sortName may hold only letters, digits, '|' and '_'. Sorting is added only when this
            // pattern matches and sortType, after trimming, equals asc or desc ignoring case;
            // otherwise the page is returned unsorted.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)
                    && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim()
                            .equalsIgnoreCase("asc"))) {

                hql += " order by " + sortName + " " + sortType;

            }
        }

        // The same queryMap binds both the count query and the page query, so both use the same
        // filter values.
        List<?> result = findPage(hql, start, pageSize, queryMap);

        page.setCount(count.intValue());
        page.setData(result);

        return page;
    }

    /**
     * 判断是否名为vpnName的VPN存在与设备deviceId下
     * 
     * @param deviceId 设备ID
     * @param vpnName VPN名称
     * @return boolean VPN是否存在。true:存在，false:不存在
     */
    public boolean isVpnExist(long deviceId, String vpnName) {
        // The name is compared with = rather than like, so only the exact stored name counts.
        String hql = "from Vpn where moid = ?0 and vpnName = ?1";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(deviceId));
        queryMap.put(1, vpnName);
        List<?> vpnList = findByHql(hql, queryMap);
        // A null or empty result gives false.
        return vpnList == null ? false : !vpnList.isEmpty();

    }

}
