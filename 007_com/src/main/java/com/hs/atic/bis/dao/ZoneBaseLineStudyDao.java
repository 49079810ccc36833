/*
 * Hibernate data access for baseline study tasks, each tied to a zone by zoneId and counted as
 * started when its status is '1'. Saves, updates and ad hoc HQL reads go through the inherited
 * HibernateTemplate. Paged reads and the zone-wide delete run as static callbacks on a new
 * HibernateTemplate built from the session factory. Other queries join zone-device, collector and
 * firewall records to find the started tasks for a device, or the collector IPs serving the other
 * devices of a zone. Positional parameters are written as ?0, ?1 and are bound in that order.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

public class ZoneBaseLineStudyDao extends BaseDao<ZoneBaseLineStudyInfo, Long> {
    /**
     * 构造函数
     */
    public ZoneBaseLineStudyDao() {
        super(ZoneBaseLineStudyInfo.class);
    }

    /**
     * 构造函数
     * @param persistentClass
     *            ZoneBaseLineStudyInfo
     */
    public ZoneBaseLineStudyDao(Class<ZoneBaseLineStudyInfo> persistentClass) {
        super(persistentClass);
    }

    /**
     * 覆写更新方法
     * @param  ZoneBaseLineStudyInfo
     *            object
     */
    @Override
    public void update(ZoneBaseLineStudyInfo object) {
        // Clearing the session first detaches every object it holds, so updating an instance whose
        // id is already loaded does not clash with that copy. Any unflushed changes to other
        // objects in the same session are dropped as well.
        getHibernateTemplate().clear();
        getHibernateTemplate().update(object);
    }

    /**
     * 创建对象
     * @param  ZoneBaseLineStudyInfo
     *            object
     * @return Serializable 返回
     */
    @Override
    public Serializable create(ZoneBaseLineStudyInfo object) {
        return getHibernateTemplate().save(object);
    }

    /**
     * 根据hql语句查询出集合
     * @param hql
     * @return List hql查询的泛型为<T>ClassT的集合
     */
    public List<ZoneBaseLineStudyInfo> queryByHql(String hql) {
        // Runs the HQL with no bound parameters; the cast is unchecked, so the query must select
        // ZoneBaseLineStudyInfo rows.
        return (List<ZoneBaseLineStudyInfo>) super.getHibernateTemplate().find(hql, new Object[] {});
    }

    /**
     * 根据hql语句 和 参数查询出集合
     * @param @param hql 语句
     * @param @param object 对象参数
     * @param @return
     * @return List hql查询的泛型为<T>ClassT的集合
     */
    public List<ZoneBaseLineStudyInfo> queryByHqlAndParam(String hql, Object object) {
        return (List<ZoneBaseLineStudyInfo>) super.getHibernateTemplate().find(hql, object);
    }

    /**
     * 根据hql返回分页集合
     * @param @param hql hql语句
     * @param @param start 从第几条记录开始
     * @param @param pageSize 每页有几条纪录
     * @param @return
     * @return List hql查询的泛型为<T>ClassT的集合
     */
    public List<ZoneBaseLineStudyInfo> queryPageByHql(String hql, int start, int pageSize) {
        // start is the zero-based first row and pageSize the maximum number of rows, with 0
        // meaning no limit; for example, start 20 and pageSize 10 return rows 21 to 30.
        return (List<ZoneBaseLineStudyInfo>) new HibernateTemplate(getSessionFactory())
                .execute(new InnerClassQuery(hql, start, pageSize));
    }

    /**
     * Static callback that holds the query text and paging values, so it keeps no reference to the
     * DAO.
     */
    private static class InnerClassQuery implements HibernateCallback {
        private String hql;

        private int start;

        private int pageSize;

        public InnerClassQuery(String hql, int start, int pageSize) {
            this.hql = hql;
            this.start = start;
            this.pageSize = pageSize;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query query = session.createQuery(hql);
            query.setFirstResult(start);

            if (pageSize != 0) {
                query.setMaxResults(pageSize);
            }

            List<?> list = query.list();

            return list;
        }
    }

    /**
     * 如果开始查询的公共部分，条件查询外层dao需要重写
     * @param queryMap 查询条件的参数
     * @param hql sql语句
     * @return 查询参数列表
     */
    protected List<Object> conditionHql(Map<String, String> queryMap, StringBuffer hql) {
        // Adds a where clause only for a non-empty zoneId and returns the values to bind in ?0
        // order. With no zoneId the HQL is left unchanged and the list is empty, and a non-numeric
        // zoneId makes Long.valueOf throw NumberFormatException.
        List<Object> param = new ArrayList<Object>();
        String zoneId = queryMap.get("zoneId");
        if (null != zoneId && !"".equals(zoneId)) {
            hql.append(" where zoneId = ?0 ");
            param.add(Long.valueOf(zoneId));
        }
        return param;
    }

    /**
     * 删除指定区域的全部基线识别任务
     * @param zoneId 区域id
     */
    public void deleteByZoneId(long zoneId) {
        // The bulk HQL delete runs directly in the database and bypasses entities already loaded
        // in a session; the row count returned by the callback is discarded here.
        new HibernateTemplate(getSessionFactory()).execute(new InnerClassDelete(zoneId));
    }

    private static class InnerClassDelete implements HibernateCallback {
        private long zoneId;

        public InnerClassDelete(long zoneId) {
            this.zoneId = zoneId;
        }

        @Override
        public Object doInHibernate(Session session) {
            Query q =
                session.createQuery("delete from ZoneBaseLineStudyInfo zblsi where zblsi.zoneId = :zoneId");
            q.setLong("zoneId", zoneId);
            return q.executeUpdate();
        }
    }

    //方法入参为设备id，查询设备所在区域开启并且有基线识别任务的数据
    public List<ZoneBaseLineStudyInfo> getBaseLineTaskByDevId(long devId) {
        // Returns the status '1' tasks of every zone that holds the device, so a device in several
        // zones yields the matching tasks of each zone.
        String hql =
            "SELECT baseline FROM ZoneDeviceInfo info,ZoneBaseLineStudyInfo baseline where info.zoneId =baseline.zoneId and baseline.status = '1' and info.deviceId = ?0 ";
        return (List<ZoneBaseLineStudyInfo>) getHibernateTemplate().find(hql, devId);
    }

    public List<String> getCollectorIpByZoneId(long zoneId, long deviceId) {
        // Returns the collector IPs of the zone's other devices; there is no distinct, so a
        // collector shared by several devices appears once per device.
        String hql =
            "SELECT c.ipAddress FROM ZoneDeviceInfo dev ,CollectorDevice cdev,Collector c where dev.deviceId = cdev.deviceId and cdev.collectorId = c.moId and dev.zoneId = ?0  and dev.deviceId <> ?1 ";
        return (List<String>) getHibernateTemplate().find(hql, zoneId, deviceId);
    }

    /**
     * 查询区域内其他防火墙设备所在采集器的IP
     */
    public List<String> getCollectorIpNoSigByZoneId(long zoneId, long deviceId) {
        // Same join as above, narrowed by the EXISTS subquery to devices that also have a Firewall
        // record with that moId.
        String hql =
            "SELECT c.ipAddress FROM ZoneDeviceInfo dev ,CollectorDevice cdev,Collector c where dev.deviceId = cdev.deviceId and EXISTS (SELECT moId FROM Firewall WHERE moId = dev.deviceId)  and cdev.collectorId = c.moId and dev.zoneId = ?0  and dev.deviceId <> ?1 ";
        return (List<String>) getHibernateTemplate().find(hql, zoneId, deviceId);
    }

    /**
     * 统计给定区域中已开启基线识别任务的数量
     * @param zoneIds 以逗号分隔的区域id
     */
    public int getStartedBaselineZoneNum(String zoneIds) {
        // Builds one positional placeholder per id: "3,5" gives in ( ?0,?1) with parameters 3L and
        // 5L. An empty string splits into one empty token, and ids with spaces such as "3, 5" also
        // fail; both throw NumberFormatException from Long.valueOf.
        String[] zoneIdList = zoneIds.split(",");
        List<Object> zoneIdArrayList = new ArrayList<Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("select count(*) From ZoneBaseLineStudyInfo baseline where baseline.status='1' and baseline.zoneId in ( ");
        for (int i = 0; i < zoneIdList.length; i++) {
            zoneIdArrayList.add(Long.valueOf(zoneIdList[i]));
            if (0 == i) {
                hql.append("?" + i);
            }
            else {
                hql.append(",?" + i);
            }
        }
        hql.append(')');
        return super.getRowCountByHsql(hql.toString(),zoneIdArrayList.toArray());
    }
    
    /**
     * 查询单个基线识别任务
     * @param zoneId
     * @return
     */
    public ZoneBaseLineStudyInfo querySingleTask(long studyId, long zoneId){
        String hql = "from ZoneBaseLineStudyInfo where studyId = ?0 and zoneId = ?1 ";
        // Returns the first match, or null when nothing matches.
        List<ZoneBaseLineStudyInfo> list =  (List<ZoneBaseLineStudyInfo>) getHibernateTemplate().find(hql, studyId, zoneId);
        if (null != list && !list.isEmpty() ){
            return list.get(0);
        }
        return null;
    }
    
    /**
     * 删除单个基线识别任务
     * @param zoneId
     */
    public void deleteSingleTask(long studyId, long zoneId){
        String hql = "delete from ZoneBaseLineStudyInfo where studyId = ?0 and zoneId = ?1 ";
        // bulkUpdate runs the delete directly against the table rather than through loaded
        // entities.
        getHibernateTemplate().bulkUpdate(hql, studyId, zoneId);
    }

}
