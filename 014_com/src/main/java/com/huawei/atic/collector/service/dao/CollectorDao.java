package com.huawei.atic.collector.service.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceType;
import com.hs.lego.cbb.resource.sdk.model.SubDeviceType;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.device.model.Collector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * CollectorDao class.
 *
 */
public class CollectorDao extends CommonDaoImpl {
    /**
     * @param id the id to find
     * @return the collector found
     */
    public Collector findById(final Long id) {
        String hql = "from Collector where moId = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The id is bound as a String even though moId is compared as an id. A null id throws
        // NullPointerException here.
        param.put(0, id.toString());
        List<?> result = this.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return null;
        } else {
            return (Collector) result.get(0);
        }
    }

    /**
     * @param collectorIp the collector ip to find
     * @return the collector found
     */
    public Collector findByIp(final String collectorIp) {
        String hql = "from Collector where ipAddress = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, collectorIp);
        List<?> result = this.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return null;
        } else {
            return (Collector) result.get(0);
        }
    }

    /**
     * get all Collector.
     *
     * @return the all collector which can't be null
     */
    public List<Collector> getAll() {
        return getAll(null);
    }

    /**
     * get all Collector.
     *
     * @param conditionMap Query Collector Condition.
     * @return the all collector which can't be null
     */
    public List<Collector> getAll(final Map<String, String> conditionMap) {
        String hql = "from Collector where (1=1) ";

        if (null != conditionMap) {
            // Both the user id and the admin flag must be present before any restriction applies.
            // A missing key, or any flag other than "false", returns every collector unfiltered.
            String userId = conditionMap.get("currentUserId");
            String isAdmin = conditionMap.get("currentUserIsAdmin");

            if (!AticUtil.isNull(userId) && !AticUtil.isNull(isAdmin)
                    && isAdmin.equalsIgnoreCase("false")) {
                // A user id that is not numeric throws NumberFormatException here.
                long uid = Long.parseLong(userId);
                CheckChildrenMoUtil cuc = CheckChildrenMoUtil.getInstanse();
                String authSql = cuc.getHql(uid);
                // restrict a non-admin user to the MOs granted to him
                hql += " and moId in (" + authSql + ") ";
            }
        }

        // The condition map adds only the authorisation clause; no other keys in it filter the
        // query.
        List<?> result = this.findByHql(hql);

        if (result != null) {
            return (List<Collector>) result;
        } else {
            return new ArrayList<Collector>();
        }
    }

    /**
     * @param id the id to exclude
     * @param collectorName the collector name to find
     * @return true is it exists
     */
    public boolean isNameExists(final Long id, final String collectorName) {
        String hql = "from Collector where moId <> ?0 and name = ?1";
        // A null id is replaced by -1, so a new collector that has no id yet is compared against
        // all existing rows.
        String moId = id == null ? "-1" : id.toString();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, moId);
        param.put(1, collectorName);
        List<?> result = this.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @param moId the id to delete
     */
    public void delById(final Long moId) {
        String hql = "delete from Collector where moId = ?0 ";
        // Bulk HQL delete: it bypasses cascades and any other collector-device relations, which
        // must be removed separately.
        this.getHibernateTemplate().bulkUpdate(hql, moId);
    }

    /**
     * @param id the id to exclude
     * @param ipAddress the collector ip to find
     * @return true is it exists
     */
    public boolean isIpExists(final Long id, final String ipAddress) {
        String hql = "from Collector where moId <> ?0 and ipAddress = ?1";
        String moId = id == null ? "-1" : id.toString();
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, moId);
        param.put(1, ipAddress);
        List<?> result = this.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return the all collector ips which can't be null
     */
    public String[] getAllCollectorIP() {
        int i = 0;
        List<Collector> list = getAll();
        // The array is sized from the same list it is filled from, so every slot is set. An entry
        // is null only where a collector's address is null.
        String[] arrIps = new String[list.size()];

        for (Collector collector : list) {
            arrIps[i++] = collector.getIpAddress();
        }

        return arrIps;
    }

    /**
     * @param ipAddress the ip address to find
     * @return the collector name found
     */
    public String getCollectorByIp(final String ipAddress) {
        String hql = "from Collector where ipAddress = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, ipAddress);
        List<?> result = this.findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return null;
        } else {
            return ((Collector) result.get(0)).getCollectorName();
        }
    }

    /**
     * @param ipAddress the ip address to find
     * @return the collector found by the ip address
     */
    public Collector getCollectorEntryByIp(final String ipAddress) {
        String hql = "from Collector where ipAddress = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, ipAddress);
        List<?> result = findByHql(hql, param);

        if (result == null || result.isEmpty()) {
            return null;
        } else {
            return (Collector) result.get(0);
        }
    }

    /**
     * process Collector MO.
     */
    public void processCollectorMO() {
        // check exist
        String mainType = "atic.portal.mainType.collector";
        String subType = "atic.portal.subType.ddosCollector";
        List<?> result = this.getHibernateTemplate().find(
                "from MainDeviceType where name = ?0 ", mainType);

        // Seeds the main type, the sub type and the relation between them only when the main type
        // is missing. If the main type exists but the others do not, they are not recreated.
        if (result.isEmpty()) {
            MainDeviceType mt = new MainDeviceType();
            mt.setName(mainType);
            this.getHibernateTemplate().save(mt);

            SubDeviceType st = new SubDeviceType();
            st.setName(subType);
            this.getHibernateTemplate().save(st);

            DeviceTypeRelation dtr = new DeviceTypeRelation();
            dtr.setParentType(mainType);
            dtr.setChildType(subType);
            this.getHibernateTemplate().save(dtr);
        }
    }

    /**
     * <update collector states>.
     * @param collector IN the collector which be updated
     */
    public void updateCollectorStates(final Collector collector) {
        Session session = null;
        try {
            session = this.currentSession();
            // Native SQL with the schema-qualified table name; column names must match the
            // physical table. Only status, CPU, memory and disk are written.
            String sql =
                    "update lego.t_atic_collector set collector_status=?0 "
                            + ",collector_cpuinfo=?1, collector_memoryinfo=?2, collector_diskinfo=?3 "
                            + "where moid = ?4";
            SQLQuery query = session.createSQLQuery(sql);
            // The values are unboxed as ints and a long, so a null status, CPU, memory or moId
            // throws NullPointerException before the update runs.
            query.setInteger(0, collector.getDdosCollectorStatus());
            query.setInteger(1, collector.getCollectorCpuinfo());
            query.setInteger(2, collector.getCollectorMemoryinfo());
            query.setString(3, collector.getCollectorDiskinfo());
            query.setLong(4, collector.getMoId());
            query.executeUpdate();
        } catch (HibernateException e) {
            logger.error("updateCollectorStates error");
            // The HibernateException is wrapped in a checked Lego exception with code 101, so
            // callers see a domain error rather than a persistence one.
            throw new LegoCheckedException(101L, e);
        }
    }
}
