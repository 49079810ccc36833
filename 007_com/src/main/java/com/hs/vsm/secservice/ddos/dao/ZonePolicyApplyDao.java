/*
 * Reads and updates the per-zone DDoS policy deployment records (ZonePolicyApplyInfo), often
 * joined with the zone table, through HQL run by the inherited CommonDaoImpl helpers or
 * HibernateTemplate. queryByPage turns a map of optional filters into one HQL body with numbered
 * positional parameters, counts the matches, then reuses the same body for an ordered page. The
 * remaining methods fetch, delete or bulk-update rows by zone id, some through small
 * HibernateCallback classes that bind named parameters. updateAbnormalState chains getByZoneId and
 * updateState, so a change to either affects it.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.HibernateTemplate;

public class ZonePolicyApplyDao extends CommonDaoImpl {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Returns a Paging whose count is the total number of matching rows, ignoring paging, and
     * whose data is the rows from start up to pageSize. Each filter applies only when its key is
     * present in conditionMap.
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {

        StringBuffer hql = new StringBuffer();
        // Next positional parameter number. Each appended "?n" must be followed by
        // queryMap.put(index++, value) so the numbers stay contiguous and match the map. For
        // example, with zoneAbnormalState and zoneType set, the abnormal state binds to ?0 and the
        // type to ?1.
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();

        hql.append(" from ZonePolicyApplyInfo policy, com.hs.atic.zone.model.ZoneInfo info ");

        // The grant object joins the FROM clause only for a non-admin caller; the same test
        // further down adds the matching predicate, so both must change together. A missing
        // isAdmin gives Boolean.valueOf(null), which is false, so the caller is treated as
        // non-admin.
        if (conditionMap.containsKey("adminId")  && !Boolean.valueOf(conditionMap.get("isAdmin"))) {
            hql.append(","+CheckChildrenMoUtil.getInstanse().getGrantHqlObj());
        }
        hql.append(" where policy.zoneId = info.zoneId ");

        if (conditionMap.containsKey("zoneDeployState")) {

            String zoneDepSta = conditionMap.get("zoneDeployState");

            if (zoneDepSta.equals("UNDEPLOY")) {	// 优先以 zone 下发状态为查询标准

                hql.append(" and policy.deployState = 'UNDEPLOY' ");

            } else if (zoneDepSta.equals("INCREAMENT_UNDEPLOY")) {

                // Matches a zone marked INCREAMENT_UNDEPLOY, or a zone deployed fully or partly
                // whose filter state is INCREAMENT_UNDEPLOY.
                hql.append(" and (policy.deployState = 'INCREAMENT_UNDEPLOY' or ("
                        + " policy.deployState = 'SUCCESS' and policy.filterState = 'INCREAMENT_UNDEPLOY' ) or"
                        + " ( policy.deployState = 'PART_SUCCESS' and policy.filterState = 'INCREAMENT_UNDEPLOY' )) ");

            } else if (zoneDepSta.equals("SUCCESS")) {
                // A zone counts as SUCCESS only when its filter state is also SUCCESS or was never
                // deployed (UNDEPLOY).
                hql.append(" and (policy.deployState = 'SUCCESS' and (policy.filterState = 'SUCCESS' or policy.filterState = 'UNDEPLOY')) ");

            } else if (zoneDepSta.equals("PART_SUCCESS")) {
                // PART_SUCCESS covers a full zone deployment with a partial filter, or a partial
                // zone deployment with any filter state except the incremental one.
                hql.append(" and ((policy.deployState = 'SUCCESS' and policy.filterState = 'PART_SUCCESS') or (policy.deployState = 'PART_SUCCESS' and (policy.filterState = 'UNDEPLOY' or policy.filterState = 'SUCCESS' or policy.filterState = 'PART_SUCCESS'))) ");

            } else {								// 无以上情况，以 zone 下发状态为查询标准

                // Any other value is compared directly against deployState as a bound parameter.
                hql.append(" and policy.deployState = ?" + (index));
                queryMap.put(index++, conditionMap.get("zoneDeployState"));

        	}
        }


        // zone and filter state
        if (conditionMap.containsKey("filterZoneDeployState")) {
            // Only the key's presence matters; its value is never read.
            hql.append(" and (policy.deployState = 'SUCCESS' or policy.deployState = 'INCREAMENT_UNDEPLOY')");
        }


        if (conditionMap.containsKey("zoneAbnormalState")) {
            hql.append(" and policy.abnormalState = ?" + (index));
            queryMap.put(index++, conditionMap.get("zoneAbnormalState"));
        }

        if (conditionMap.containsKey("adminId")  && !Boolean.valueOf(conditionMap.get("isAdmin"))) {
            // The grant subquery text is inlined rather than bound. adminId must parse as a long,
            // or Long.parseLong throws NumberFormatException.
            hql.append(" and info.moId = "+CheckChildrenMoUtil.getInstanse()
            		.getGrantHql(Long.parseLong(conditionMap.get("adminId"))));
        }

        if (conditionMap.containsKey("zoneName")) {
            // The text filter matches name or description as a case-insensitive substring, and the
            // parentheses keep the OR inside the surrounding ANDs. Input " web " becomes "%WEB%"
            // and is bound twice, once per index.
            hql.append(" and ( upper(info.zoneName) like ?" + (index));
            queryMap.put(index++, "%"
                    + conditionMap.get("zoneName").trim().toUpperCase(Locale.ENGLISH) + "%");
            hql.append(" or upper(info.zoneDesc) like ?" + (index));
            hql.append(')');
            queryMap.put(index++, "%"
                    + conditionMap.get("zoneName").trim().toUpperCase(Locale.ENGLISH) + "%");
        }
        if (conditionMap.containsKey("zoneType")) {
            hql.append(" and info.zoneType = ?" + (index));
            queryMap.put(index++, conditionMap.get("zoneType"));
        }
        if (conditionMap.containsKey("zoneIp")) {
            // The input is normalised to its complete form because the range check compares
            // strings. The two LENGTH conditions restrict matches to ranges stored with the same
            // length as the input. This block consumes four parameter numbers.
            String zoneIp = IPUtil4Atic.convert2CompleteIp(conditionMap.get("zoneIp"));
            int ipLength = zoneIp.length();
            hql.append(" and info.zoneId IN ( SELECT zoneId FROM com.hs.atic.zone.model.ZoneIpInfo WHERE startIp <= ?" + (index));
            queryMap.put(index++, zoneIp);
            hql.append(" and endIp >= ?" + (index));
            queryMap.put(index++, zoneIp);
            hql.append(" and LENGTH(startIp) = ?" + (index));
            // The length is bound as a String because queryMap only holds strings.
            queryMap.put(index++, String.valueOf(ipLength));
            hql.append(" AND LENGTH(endIp) = ?" + (index) + ")");
            queryMap.put(index++, String.valueOf(ipLength));
        }

        if (conditionMap.containsKey("exclude")) {
            String zoneIdString = conditionMap.get("exclude");
            // The exclusion list is comma-separated. "5,7" with index 2 gives "NOT IN (?2,?3)",
            // with "5" and "7" bound as strings.
            String[] zoneIds = zoneIdString.split(",");
            hql.append(" and info.zoneId NOT IN (");
            for (int i = 0; i < zoneIds.length; i++) {
                if (i  == 0) {
                    hql.append("?" + (index));
                } else {
                    hql.append(",?" + (index));
                }
                queryMap.put(index++, zoneIds[i]);
            }
            hql.append(")");
        }

        if (conditionMap.containsKey("divertState")) {
        	String value = conditionMap.get("divertState");
        	// divertState 0 keeps zones with no status-1 divert row. 1 keeps zones with status-1
        	// rows and none at status 0. 2 keeps zones with both. 3 keeps zones having a status-0
        	// row whose nfaId is not 1. Any other value adds no condition.
        	if(value.equals("0")) {
        		hql.append(" and info.zoneId NOT IN (SELECT zoneId from DivertTactics WHERE divertStatus = 1 ) ");
        	} else if(value.equals("1")) {
        		hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 1 ) ");
        		hql.append(" and info.zoneId NOT IN (SELECT zoneId from DivertTactics WHERE divertStatus = 0 ) ");
        	} else if(value.equals("2")) {

        		hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 1 ) ");
        		hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 0 ) ");
	    	} else if(value.equals("3")){
                hql.append(" and info.zoneId IN (SELECT zoneId from DivertTactics WHERE divertStatus = 0 AND nfaId<>1) ");
            }
        }

        // Baseline filter: 0 keeps zones with no active (status 1) baseline study, and 1 keeps
        // zones with one. Other values are ignored.
        if (conditionMap.containsKey("baselineState")) {
        	String value = conditionMap.get("baselineState");
        	if(value.equals("0")) {
        		hql.append(" and info.zoneId NOT IN (SELECT zoneId from ZoneBaseLineStudyInfo WHERE status = 1 ) ");
        	} else if(value.equals("1")) {
        		hql.append(" and info.zoneId IN (SELECT zoneId from ZoneBaseLineStudyInfo WHERE status = 1 ) ");
        	}
        }

        // Same pattern for service learning tasks, keyed on taskStatus = 1.
        if (conditionMap.containsKey("serviceState")) {
        	String value = conditionMap.get("serviceState");
        	if(value.equals("0")) {
        		hql.append(" and info.zoneId NOT IN (SELECT zoneId from ServiceLearningParamInfo WHERE taskStatus = 1 ) ");
        	} else if(value.equals("1")) {
        		hql.append(" and info.zoneId IN (SELECT zoneId from ServiceLearningParamInfo WHERE taskStatus = 1 ) ");
        	}
        }

        // The count is built from the body before ORDER BY and the select list are added. ORDER BY
        // must therefore be appended only afterwards, and the count stays independent of start and
        // pageSize.
        String hql4Count = "select count(*) as rowCount ";

        hql4Count += hql;

        Long count = getTotalCount(hql4Count, queryMap);

        // ATTACKED zones sort first, then ALERTED, then everything else, with ties ordered by
        // description ignoring case.
        hql.append(" order by case policy.abnormalState when 'ATTACKED' then 1 when 'ALERTED' then 2 else 3 end asc, lower(info.zoneDesc) asc");

        // Selecting two columns makes each result row an Object[] of {policy entity, zone
        // description}, which the loop below unpacks.
        hql = new StringBuffer("select policy,info.zoneDesc ").append(hql);

        logger.info("query zone policy ");
        List<Object[]> result = findPage(hql.toString(), start, pageSize, queryMap);
        List<ZonePolicyApplyInfo> applyInfoList = new ArrayList<ZonePolicyApplyInfo>();
        ZonePolicyApplyInfo applyInfo = null;
        // The description lives on ZoneInfo, so it is copied onto each policy entity before
        // returning.
        for (Object[] tempResult : result) {
            applyInfo = (ZonePolicyApplyInfo)tempResult[0];
            applyInfo.setZoneDesc((String)tempResult[1]);
            applyInfoList.add(applyInfo);
        }
        Paging page = new Paging();
        page.setCount(count.intValue());
        page.setData(applyInfoList);

        return page;
    }

    /**
     * Runs caller-supplied HQL with no bound parameters. The query must select the policy entity
     * first and a description string second, because the callback casts every row to Object[] and
     * reads indexes 0 and 1.
     */
    public List<ZonePolicyApplyInfo> queryPageByHql(String hql, int start,int pageSize) {
        PageQueryCallback pageQuery = new PageQueryCallback(hql, start, pageSize);
        return (List<ZonePolicyApplyInfo>)new HibernateTemplate(getSessionFactory()).execute(pageQuery);
    }

    private static class PageQueryCallback implements HibernateCallback {
        private String hql;
        private int start;
        private int pageSize;

        public PageQueryCallback(String hql, int start, int pageSize) {
            this.hql = hql;
            this.pageSize = pageSize;
            this.start = start;
        }
        public Object doInHibernate(Session session) {
            Query query = session.createQuery(hql);
            query.setFirstResult(start);
            // A pageSize of 0 means no row limit; only the offset applies.
            if (pageSize!= 0) {
                query.setMaxResults(pageSize);
            }
            List<ZonePolicyApplyInfo> applyInfoList = new ArrayList<ZonePolicyApplyInfo>();
            ZonePolicyApplyInfo applyInfo = null;
            List<Object[]> tempResultList = query.list();

            for (Object[] tempResult : tempResultList) {
                applyInfo = (ZonePolicyApplyInfo)tempResult[0];
                applyInfo.setZoneDesc((String)tempResult[1]);
                applyInfoList.add(applyInfo);
            }

            return applyInfoList;
        }
    }

    /**
     * Returns the first record for the zone, or a new empty ZonePolicyApplyInfo when none exists,
     * so callers never receive null. The id is bound as a string, and a null zoneId throws on
     * toString.
     */
    public ZonePolicyApplyInfo getByZoneId(Long zoneId) {
        String hql = "from ZonePolicyApplyInfo where zoneId = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, zoneId.toString());
        List<?> result = findByHql(hql, queryMap);
        if (null != result && !result.isEmpty()) {
            return (ZonePolicyApplyInfo)result.get(0);
        } else {
             return new ZonePolicyApplyInfo();
        }
    }

    /**
     * Removes the zone's device rows first and then its policy row, as two separate bulk deletes.
     */
    public void deleteByZoneId(Long zoneId) {
        String hql1 = "delete from ZoneDeviceInfo where zoneId = ?0 ";
        String hql2 = "delete from ZonePolicyApplyInfo where zoneId = ?0 ";
        getHibernateTemplate().bulkUpdate(hql1, new Object[]{zoneId});
        getHibernateTemplate().bulkUpdate(hql2, new Object[]{zoneId});
    }

    /**
     * Returns every policy record for the zone; a null result becomes an empty list.
     */
    public List<ZonePolicyApplyInfo> getListByZoneId(Long zoneId) {
        String hql = "from ZonePolicyApplyInfo where zoneId = ?0 ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, zoneId.toString());
        List<?> result = findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZonePolicyApplyInfo>();
        }
        return (List<ZonePolicyApplyInfo>)result;
    }

    /**
     * Sets the new state on the fetched record and hands it to updateState, which writes only
     * abnormalState through a bulk update keyed by the record's zoneId.
     */
    public void updateAbnormalState(Long zoneId, String abnormalState) {
       logger.info("enter updateAbnormalState function");
       logger.info("zoneId : " +zoneId);
       ZonePolicyApplyInfo zonePolicyApplyInfo = getByZoneId(zoneId);
       // The notified value is logged through getcleanedMessage so embedded CR or LF characters
       // cannot split the log entry.
       logger.info("collector notified abnormalState:" + getcleanedMessage(abnormalState));
       if(null != zonePolicyApplyInfo) {
           zonePolicyApplyInfo.setAbnormalState(abnormalState);
           logger.info("zoneId is " + zonePolicyApplyInfo.getZoneId());
           updateState(zonePolicyApplyInfo);
       } else {
          logger.error("zonePolicyApplyInfo is null");
       }
       logger.info("leave updateAbnormalState function");
   }

    /**
     * Replaces every newline and carriage return with '_'. Null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		} else {
			message = message.replace('\n', '_').replace('\r', '_');
		}
		return message;
	}

    /**
     * Writes only abnormalState, for all rows with the object's zoneId. Other fields changed on
     * the object are not persisted by this call.
     */
    public void updateState(ZonePolicyApplyInfo zonePolicyApplyInfo) {
        String hql = "update ZonePolicyApplyInfo set abnormalState = ?0 where zoneId = ?1 ";
        Object[] object = new Object[2];
        object[0] = zonePolicyApplyInfo.getAbnormalState();
        object[1] = zonePolicyApplyInfo.getZoneId();
        getHibernateTemplate().bulkUpdate(hql, object);
    }

    /**
     * Returns 1 only if the first ServiceLearningParamInfo row for the zone has taskStatus set,
     * and 0 when there is no row or the task is off. Later rows are not examined.
     */
    public int getServiceLearnState(long zoneId) {
        StringBuffer hql = new StringBuffer();
        hql.append(" from ServiceLearningParamInfo ");
        hql.append(" where zoneId = ?0");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(zoneId));
        try {
            List<?> result = findByHql(hql.toString(), queryMap);
            if(null == result || result.isEmpty()) {
                return 0;
            }
            ServiceLearningParamInfo serviceLearn = (ServiceLearningParamInfo)result.get(0);
            if(!serviceLearn.getTaskStatus()) {
                return 0;
            }
            return 1;
        } catch (HibernateException e) {
            // Hibernate failures are rethrown as the platform's exception type via
            // LegoExceptionTranslator.
            throw LegoExceptionTranslator.convert(e);
        }
    }

    /**
     * Unlike getServiceLearnState, this scans every baseline study row for the zone. It returns 1
     * as soon as any row has status 1, otherwise 0.
     */
    public int getBaseLineState(long zoneId) {
        StringBuffer hql = new StringBuffer();
        hql.append(" from ZoneBaseLineStudyInfo ");
        hql.append(" where zoneId =?0");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(zoneId));
        int baseLineState = 0;
        try {
            List<ZoneBaseLineStudyInfo> result = findByHql(hql.toString(), queryMap);
            if(null != result && !result.isEmpty()){
                for(ZoneBaseLineStudyInfo zoneBaseLineInfo : result){
                    if(zoneBaseLineInfo.getStatus().intValue() == 1){
                        baseLineState = 1;
                        break;
                    }
                }
            }
        } catch (HibernateException e) {
            throw LegoExceptionTranslator.convert(e);
        }
        return baseLineState;
    }

    /**
     * A null or empty list returns an empty result without querying, so no empty IN () is ever
     * built. Ids [3, 8] produce "in ( ?0,?1)" with "3" and "8" bound.
     */
    public List<ZonePolicyApplyInfo> queryByZoneIds(List<Long> zoneIds) {
        if(null == zoneIds || zoneIds.isEmpty()){
            return new ArrayList<ZonePolicyApplyInfo>();
        }
        StringBuffer hql = new StringBuffer();
        Map<Integer, String> param = new HashMap<Integer, String>();
        hql.append("from ZonePolicyApplyInfo policy where  zoneId in ( ");
        for (int i = 0; i< zoneIds.size(); i++) {
            param.put(i, String.valueOf(zoneIds.get(i)));
            if (0 == i) {
                hql.append("?"+i);
            } else {
                hql.append(",?"+i);
            }
        }
        hql.append(')');

        List<?> result = findByHql(hql.toString(), param);
        if(null != result && !result.isEmpty()) {
            return (List<ZonePolicyApplyInfo>) result;
        } else {
            return new ArrayList<ZonePolicyApplyInfo>();
        }
    }

    /**
     * Sets deployState for the zone's rows through a callback using named parameters, with the id
     * bound as a string.
     */
    public void updateDeployStateByZoneId(final Long zoneId, final String deployState) {
        getHibernateTemplate().execute(new UpdateDeployStateCallback(zoneId, deployState));
    }

    private static class UpdateDeployStateCallback implements HibernateCallback {
        private Long zoneId;
        private String deployState;

        public UpdateDeployStateCallback(Long zoneId, String deployState) {
            this.deployState = deployState;
            this.zoneId = zoneId;
        }

        public Object doInHibernate(Session session) {
            Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.deployState = :deployState where zpai.zoneId = :zoneId");
            q.setString("deployState", deployState);
            q.setString("zoneId", String.valueOf(zoneId));
            return q.executeUpdate();
        }
    }

    /**
     * Marks every policy row UNDEPLOY in one bulk update, with no zone filter.
     */
    public void updateAllZoneDeployState() {
        getHibernateTemplate().execute(new UpdateAllZoneDeployStateCallback());
    }

    private static class UpdateAllZoneDeployStateCallback implements HibernateCallback {
        public Object doInHibernate(Session session) {
            Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.deployState = 'UNDEPLOY' ");
            return q.executeUpdate();
        }
    }

	/**
	 * Same shape as updateDeployStateByZoneId, but writes filterState.
	 */
	public void updateFilterDeployStateByZoneId(final Long zoneId, final String filterDeployState) {
		getHibernateTemplate().execute(new UpdateFilterDeployStateCallback(zoneId, filterDeployState));
	}

	private static class UpdateFilterDeployStateCallback implements HibernateCallback {

		private Long zoneId;
		private String filterDeployState;

		public UpdateFilterDeployStateCallback(Long zoneId, String filterDeployState) {
			this.filterDeployState = filterDeployState;
			this.zoneId = zoneId;
		}

		public Object doInHibernate(Session session) {
			Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.filterState = :filterState where zpai.zoneId = :zoneId");
			q.setString("filterState", filterDeployState);
			q.setString("zoneId", String.valueOf(zoneId));
			return q.executeUpdate();
		}

	}

	/**
	 * Loads every policy entity, with no state filter, and returns only their zone ids. A null
	 * result yields an empty list.
	 */
	public List<Long> queryAllDeployZones() {
	    StringBuffer hql = new StringBuffer();
	    hql.append(" from ZonePolicyApplyInfo policy  ");
	    List<?> result = findByHql(hql.toString());
	    List<Long> list = new ArrayList<Long>();
	    if(null == result) {
	        return list;
	    }
	    for(Object zonePolicyApplyInfo : result){
	        list.add(((ZonePolicyApplyInfo)zonePolicyApplyInfo).getZoneId());
	    }
	    return list;
	}

	/**
	 * Same outcome as getByZoneId, including the empty-object fallback, but binds zoneId as a Long
	 * through HibernateTemplate.find rather than as a string.
	 */
	public ZonePolicyApplyInfo getBaseZonePolicyApplyInfoByZoneId(Long zoneId) {
		String hql = " from ZonePolicyApplyInfo where zoneId = ?0";
		List<ZonePolicyApplyInfo> zonePolicyApplyInfoList = (List<ZonePolicyApplyInfo>) getHibernateTemplate().find(hql,zoneId);

		if (zonePolicyApplyInfoList != null && !zonePolicyApplyInfoList.isEmpty()) {
			return zonePolicyApplyInfoList.get(0);
		} else {
			return new ZonePolicyApplyInfo();
		}
	}

	/**
	 * Sets abnormalState to NORMAL on every policy row in one bulk update.
	 */
	public void resetAllZoneState() {
		getHibernateTemplate().execute(new ResetAllZoneStateCallback());
	}

	private static class ResetAllZoneStateCallback implements HibernateCallback {
        public Object doInHibernate(Session session) {
            Query q = session.createQuery("update ZonePolicyApplyInfo zpai set zpai.abnormalState = :abnormalState");
            q.setString("abnormalState", "NORMAL");
            return q.executeUpdate();
        }
    }

	/**
	 * Returns ids of zones with a ZoneInfo row whose deployment is not complete. The excluded case
	 * is exactly the one queryByPage counts as SUCCESS: deployState SUCCESS with filterState
	 * SUCCESS or UNDEPLOY.
	 */
	public List<Long> queryAllNeedDeployZoneId(){
		StringBuffer hql=new StringBuffer();
		List<Long> zoneIdList = new ArrayList<Long>();
		hql.append(" from ZonePolicyApplyInfo policy, com.hs.atic.zone.model.ZoneInfo info ");
		hql.append(" where policy.zoneId = info.zoneId ");
		hql.append(" and  not (policy.deployState='SUCCESS' ");
		hql.append(" and  (policy.filterState='SUCCESS' ");
		hql.append(" or policy.filterState='UNDEPLOY')) ");
		List<Object[]> result = findByHql(hql.toString());
		if(result != null && !result.isEmpty()){
			for(Object[] obj : result){
				// Each row is {policy, info} from the two-entity FROM clause, so the policy entity
				// is at index 0.
				zoneIdList.add(((ZonePolicyApplyInfo)obj[0]).getZoneId());
			}
		}
		return zoneIdList;
	}
}
