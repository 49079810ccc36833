package com.huawei.atic.collector.service.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;
import com.huawei.atic.device.model.CollectorDevice;

import java.util.List;
import java.util.Map;

/**
 * Collector device base operation .
 */
public class CollectorDeviceDao extends BaseDao<CollectorDevice, Long> {
    /**
     * Creates the dao for CollectorDevice.
     */
    public CollectorDeviceDao() {
        super(CollectorDevice.class);
    }

    /**
     * save object.
     *
     * @see BaseDao#save(Object).
     */
    @Override
    public CollectorDevice save(CollectorDevice object) {
        return super.save(object);
    }

    /**
     * @param collectorId the collector id.
     * @param queryMap the query map.
     * @return the count.
     */
    public int getDevCountByCollectorId(final Long collectorId,
            final Map<String, String> queryMap) {

        StringBuffer hql = new StringBuffer();

        hql.append("select count(*) from CollectorDevice collectorDevice ");

        if (null != queryMap) {
            // String.valueOf turns a missing id into the text "null", which fails to parse.
            String id =
                    String.valueOf(queryMap.get("currentUserId"));
            Long currentUserId = null;
            try {
                currentUserId = Long.valueOf(id);
            } catch (NumberFormatException e) {
                // A missing or non-numeric user id falls back to user 1, so currentUserId is never
                // null after this point.
                currentUserId = 1L;
            } 
            String currentUserIsAdmin =
                    queryMap.get("currentUserIsAdmin");
            // With an absent or empty flag the user counts as admin and no grant filter is added.
            // Any value other than "true", ignoring case, counts as non-admin.
            Boolean currentUserIsAdminObj = true;

            if (null != currentUserIsAdmin && !"".equals(currentUserIsAdmin)) {
                currentUserIsAdminObj =
                        Boolean.parseBoolean(currentUserIsAdmin);
            }

            // if the rule is not tag 'true' , need to add grantHql on sql
            if (null != currentUserId && currentUserIsAdminObj.equals(false)) {
                // Adds a second entity to the from clause so that the grant clause appended below
                // can join against it.
                hql.append("," + CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
            }

            hql.append(" where collectorDevice.collectorId = ?0 ");

            // add grantHql on sql
            if (null != currentUserId
                    && currentUserIsAdminObj.equals(false)) {
               // The grant HQL is concatenated into the query rather than bound as a parameter;
               // only collectorId is bound, as ?0.
               hql.append(" and collectorDevice.deviceId = "
                        + CheckChildrenMoUtil.getInstanse().getGrantHql(
                                currentUserId));
            }
        } else {
            hql.append(" where collectorDevice.collectorId = ?0 ");
        }

        // A count query always returns exactly one row, so get(0) is safe. A total above the int
        // range would wrap when converted by intValue.
        Long devCount = (Long) super.getHibernateTemplate().find(hql.toString(), collectorId).get(0);
        return devCount.intValue();
    }

    /**
     * get device relations by CollectorId.
     *
     * @param collectorId .
     * @return the relations, or null if there are none
     */
    public List<CollectorDevice> getDeviceIdList(Long collectorId) {
        List<CollectorDevice> list =
                this.findByHql(this.basicHql() + " where collectorId = ?0 ", collectorId);
        // Returns null, not an empty list, when there are no relations, so callers must check for
        // null.
        return list.isEmpty() ? null : list;
    }
    
    /**
     * get all devide id list.
     * @return device ids
     */
    public List<Long> getDeviceIdList() {
        StringBuffer hql = new StringBuffer();
        // Null device ids are excluded and duplicates are collapsed, so each device appears once
        // even if several collectors hold it.
        hql.append("select distinct deviceId from CollectorDevice where deviceId is not null");
        @SuppressWarnings("unchecked")
        List<Long> list =  (List<Long>) super.getHibernateTemplate().find(hql.toString());
        return list;
    }

    /**
     * delete by CollectorId.
     *
     * @param collectorId .
     * @return 0: delete success; -1: delete fail
     */
    public int delByCollectorId(Long collectorId) {
        try {
            List<CollectorDevice> list =
                    this.findByHql(this.basicHql() + " where collectorId = ?0 ", collectorId);
            if (!list.isEmpty()) {
                for (CollectorDevice cd : list) {
                    // Each relation is removed one at a time by its own id rather than by a bulk
                    // delete.
                    this.remove(cd.getId());
                }
            }
            return 0;
        } catch (RuntimeException e) {
            // Any runtime failure is swallowed and reported as -1. Relations removed before the
            // failure stay removed unless an enclosing transaction rolls back.
            logger.error("delete collector device realation failed! collectorId:" + collectorId);
        }
        return -1;
    }

    /**
     * delete by device id.
     *
     * @param devId .
     */
    public void delByDevId(Long devId) {
        List<CollectorDevice> list =
                this.findByHql(this.basicHql() + " where deviceId = ?0 ", devId);
        if (!list.isEmpty()) {
            for (CollectorDevice cd : list) {
                this.remove(cd.getId());
            }
        }
    }
    
    /**
     * get collector id by device id.
     * @param devId device id
     * @return collector id
     */
    @SuppressWarnings("unchecked")
    public Long getCollectorIdByDevId(Long devId) {
        StringBuffer hql = new StringBuffer();
        hql.append("select collectorId from CollectorDevice where deviceId = ?0 ");
        List<Long> collectorIds = (List<Long>) super.getHibernateTemplate().find(hql.toString(), devId);
        if (collectorIds != null && !collectorIds.isEmpty()) {
            // If a device is linked to several collectors, only the first row returned is used,
            // and that order is unspecified.
            Long id = collectorIds.get(0);
            return id;
        } else {
            return null;
        }
    }

    /**
     * get collector device relations by collector id and device id.
     * @param devId device id
     * @param collectorId collector id
     * @return collector device relations
     */
    @SuppressWarnings("unchecked")
    public List<CollectorDevice> getByCollectorIdAndDevId(Long collectorId, Long devId) {
        List<CollectorDevice> collectorDevice = findByHql(
                this.basicHql() + " where deviceId = ?0 and collectorId = ?1 ", devId, collectorId);
        return collectorDevice;

    }
    
    
}
