/*
 * Reads and bulk-deletes ZoneIpInfo rows, each of which ties a zone id to an IP, a mask and a
 * start/end address range. Range lookups first pass addresses through
 * IPUtil4Atic.convert2CompleteIp. They then compare the results as strings and keep only rows
 * whose stored start has the same string length. The list finders turn a null findByHql result
 * into an empty list, so callers can test isEmpty directly. isExistsIp and getZoneIdByIp reuse the
 * same range test, and deletes run as HQL bulk statements.
 */
package com.hs.atic.zone.dao;

import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Zone管理Dao类。
 */
public class ZoneIpDao extends CommonDaoImpl {


    /**
     * 根据zoneId字段，查询zone列表。
     * @param zoneId Zone识别串
     * @return Zone信息列表
     */
    public List<ZoneIpInfo> findIpByZoneId(Long zoneId) {
        // A null zone id returns an empty list without running a query.
        if (zoneId == null) {
            return new ArrayList<ZoneIpInfo>();
        }

        String hql = "from ZoneIpInfo where zoneId = ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The parameter map holds strings, so the numeric id is bound as its decimal text.
        param.put(0, zoneId.toString());
        List<?> result = this.findByHql(hql, param);

        //返回list列表
        if (result == null) {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>) result;
    }

    /**
     * 根据zoneId字段，查询不属于该zone的ip。
     * @param zoneId Zone识别串
     * @return IP信息列表
     */
    public List<ZoneIpInfo> findIpNotThisZoneId(Long zoneId) {

        String zoneIdString = "";

        // A null id is replaced with "-1", so the query then returns every row whose zone id is
        // not -1.
        if (zoneId == null) {
            zoneIdString = "-1";
        } else {
            zoneIdString = zoneId.toString();
        }

        String hql = "from ZoneIpInfo where zoneId <> ?0";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneIdString);
        List<?> result = this.findByHql(hql, param);

        //返回ip列表
        if (result == null) {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>) result;
    }

    /**
     * 根据zoneId字段，删除IP信息。
     * @param zoneId Zone识别串
     */
    public void deleteIpByZoneId(Long zoneId) {
        String hql = "delete from ZoneIpInfo where zoneId = ?0 ";

        // bulkUpdate runs the delete directly in the database; ZoneIpInfo objects already loaded
        // in the session are not changed by it.
        this.getHibernateTemplate().bulkUpdate(hql, zoneId);
    }

    /**
     * 根据zoneId及IP属性，删除IP信息。
     * @param zoneId ZoneId
     * @param ip IP
     * @param mask 子网掩码
     */
    public void deleteIpByIp(Long zoneId, final String ip, final int mask) {
        String hql = "delete from ZoneIpInfo where zoneId = ?0 and zoneIp = ?1 and mask = ?2 ";

        // The arguments bind in order to ?0, ?1 and ?2, so zoneId, ip and mask must keep this
        // order.
        this.getHibernateTemplate().bulkUpdate(hql, zoneId, ip, mask);
    }

    /**
     * 根据IP,删除IP信息。
     * @param ip IP
     */
    public void deleteIpByIp(final String ip) {
        String hql = "delete from ZoneIpInfo where zoneIp = ?0 ";

        this.getHibernateTemplate().bulkUpdate(hql, ip);
    }

    /**
     * 根据IP段，查询已存在的ZoneIpInfo信息。
     * 例如:12.12.12.0/24
     * 要求无重复IP段。12.12.12.0~12.12.12.3、12.12.12.1~12.12.12.2是重复的IP段
     * 12.12.12.0~12.12.12.3、12.12.12.4~12.12.12.5是非重复IP段
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return IP列表
     */
    public List<ZoneIpInfo> findExistZoneIpInfobyIp(final String startIp, final String endIp) {
        String covertStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String covertEndIp = IPUtil4Atic.convert2CompleteIp(endIp);

        String hql = "from ZoneIpInfo where startIp<=?0 and endIp>=?1 and LENGTH(startIp)=?2";

        Map<Integer, String> param = new HashMap<Integer, String>();
        // The values are crossed on purpose: ?0 (compared with startIp) takes the requested end,
        // and ?1 (compared with endIp) takes the requested start.
        param.put(0, covertEndIp);
        param.put(1, covertStartIp);
        // Only stored ranges whose start string has the same length as the completed request are
        // compared, because the comparison is done on strings.
        param.put(2, String.valueOf(covertStartIp.length()));

        List<?> result = this.findByHql(hql, param);

        if (result == null) {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>) result;
    }

    /**
     * 根据起始IP 及终止IP 查询非指定ZoneId 的内容。
     * @param zoneId Zone识别串
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return Zone列表
     */
    public List<ZoneIpInfo> findIpbyStartIpAndEndIpExceptZoneId(Long zoneId, final String startIp,
            final String endIp) {
        String covertStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String covertEndIp = IPUtil4Atic.convert2CompleteIp(endIp);

        // A null zone id defaults to "-1", as in findIpNotThisZoneId.
        String zoneIdString = "-1";
        if (zoneId != null) {
            zoneIdString = zoneId.toString();
        }

        // This is the same overlap test, limited to ranges owned by other zones. It can check a
        // zone's new range against every zone except its own.
        String hql = "from ZoneIpInfo where zoneId<>?0 and startIp<=?1 and endIp>=?2 and LENGTH(startIp)=?3";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneIdString);
        param.put(1, covertEndIp);
        param.put(2, covertStartIp);
        param.put(3, String.valueOf(covertStartIp.length()));
        List<?> result = this.findByHql(hql, param);

        if (result == null) {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>) result;
    }

    /**
     * 判断IP或者网段是否已存在。 
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return 是否存在重复
     */
    public boolean isExistsIp(String startIp, String endIp) {
        // Returns true if any stored range in any zone overlaps startIp~endIp.
        return !findExistZoneIpInfobyIp(startIp, endIp).isEmpty();
    }

    /**
     * 根据IP，获取Zoneid。
     * @param zoneIp IP
     * @return Zoneid
     */
    public long getZoneIdByIp(String zoneIp) {
        String covertZoneIp = IPUtil4Atic.convert2CompleteIp(zoneIp);

        // Binding the same address as both start and end turns the overlap test into a containment
        // test: the range must hold the IP.
        String hql = "from ZoneIpInfo where startIp<=?0 and endIp>=?1 and LENGTH(startIp)=?2";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, covertZoneIp);
        param.put(1, covertZoneIp);
        param.put(2, String.valueOf(covertZoneIp.length()));
        List<?> result = this.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            // When no range contains the IP, zone id 1 is returned instead of null or an error.
            return 1;
        }

        // If several ranges contain the IP, the first row returned wins; the HQL has no ORDER BY.
        return ((ZoneIpInfo) (result.get(0))).getZoneId();
    }

    /**
     * 根据IP-ZoneId,删除IP信息。
     * @param ip IP
     * @param zoneId Zone识别串
     */
    public void delZoneIpByIpAndZoneId(final String ip, final long zoneId) {
        String hql = "delete from ZoneIpInfo where zoneIp = ?0 and zoneId = ?1";

        this.getHibernateTemplate().bulkUpdate(hql, ip, zoneId);
    }

    /**
     * 根据ID删除ZoneIpInfo表中的Zone-Ip关系信息。
     * @param zoneIpForm IP Form
     */
    public void deleteZoneIpForm(ZoneIpForm zoneIpForm) {
        String hql = "delete from ZoneIpInfo where id = ?0";

        // Deletes by the form's id, so zoneIpForm must not be null.
        this.getHibernateTemplate().bulkUpdate(hql, zoneIpForm.getId());
    }

    
    /**
     * 根据起始IP 及终止IP 查询指定ZoneId 的内容。
     * @param zoneId Zone识别串
     * @param startIp 起始IP
     * @param endIp 结束IP
     * @return Zone列表
     */
    public List<ZoneIpInfo> findIpbyStartIpAndEndIpAndZoneId(Long zoneId, final String startIp,
            final String endIp) {
        String covertStartIp = IPUtil4Atic.convert2CompleteIp(startIp);
        String covertEndIp = IPUtil4Atic.convert2CompleteIp(endIp);

        String zoneIdString = "-1";
        if (zoneId != null) {
            zoneIdString = zoneId.toString();
        }

        // This is the same overlap test as findIpbyStartIpAndEndIpExceptZoneId, but it keeps only
        // ranges of the given zone.
        String hql = "from ZoneIpInfo where zoneId = ?0 and startIp<=?1 and endIp>=?2 and LENGTH(startIp)=?3";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, zoneIdString);
        param.put(1, covertEndIp);
        param.put(2, covertStartIp);
        param.put(3, String.valueOf(covertStartIp.length()));
        List<?> result = this.findByHql(hql, param);

        if (result == null) {
            return new ArrayList<ZoneIpInfo>();
        }
        return (List<ZoneIpInfo>) result;
    }
}
