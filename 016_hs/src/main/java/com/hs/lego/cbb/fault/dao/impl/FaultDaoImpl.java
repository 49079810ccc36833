/*
 * Stores and queries faults and their per-occurrence detail rows through Hibernate, and passes
 * raises, restores, clears and deletions by mo id on to a separate statistics DAO. Most query
 * methods start from getSql, which writes the opening of an HQL query with the user-visibility and
 * filter conditions and returns the positional parameters numbered to match. The callers then
 * append source and time filters, ordering and paging. createFault and restoreFault find an
 * existing fault by define id, source type, mo id and parameter hash. createFault writes a
 * FaultDetail whose createTime equals the fault's modTime, so later confirm and clear calls can
 * find the detail of the latest occurrence. createFault, restoreFault and clearAllFault share one
 * lock, and the statistics DAO must be injected before any method that calls it.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.Fault.FaultClearStatus;
import com.hs.lego.cbb.fault.sdk.model.Fault.FaultConfirmStatus;
import com.hs.lego.cbb.fault.sdk.model.FaultDetail;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.base.util.ConverterUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.HibernateCallback;

/**
 * Hibernate-backed FaultDao built on CommonDaoImpl, whose template and helpers (findPage,
 * updateByHql, getTotalCount) do the actual query work.
 */
public class FaultDaoImpl extends CommonDaoImpl implements FaultDao {
	/**
	 * 日志
	 */
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /*
    * 安全评估关联告警,用于过滤
    * */
    private static final Byte ALARM_DDOS_VALUE = 6;//安全接口机上报
    /**
     * getSql compares a requested sourceType with ALARM_OTHER_VALUE by their string forms, so a
     * Byte or an Integer -1 both match, and in that case it excludes ALARM_DDOS_VALUE rather than
     * filtering on a single type.
     */
    private static final Byte ALARM_OTHER_VALUE = -1;//其他告警类型

    /**
     * isCurrentOrHistoryFault compares condition.getFaultStatus() with these two values; any other
     * value falls back to plain confirm and clear status filters.
     */
    private final static int CURRENT_FAULT = 1;//查询当前告警数量
    private final static int HISTROY_FAULT = 2;//查询历史告警数量

    /**
     * Runs an HQL string without bound parameters inside a Hibernate session, either paged or
     * unpaged, for listTransferFault.
     */
    static class FaultHibernateCallback implements HibernateCallback {
        private int count = 0;
        private int index = 0;
        private String querySql = "";

        public FaultHibernateCallback(int all,int start,String sql) {
            count = all;
            index = start;
            querySql = sql;
        }

        @Override
        public Object doInHibernate(Session session) {
            List<Fault> result = null;
            // A count of zero or less returns every matching row and ignores the start index; for
            // example count 0 with start 40 still returns the full result.
            if ( count > 0 ) {
                result =session.createQuery(querySql).setFirstResult(index).setMaxResults(count).list();
            } else {
                result =session.createQuery(querySql).list();
            }
            return result;
        }
    }

    /**
     * Calls the currentFaultDump stored procedure with the number of rows to move, for
     * dumpCurrentAlarmToHistory.
     */
    static class DumpFaultHibernateCallback implements HibernateCallback {
        private Integer sum;

        public DumpFaultHibernateCallback(Integer dumpSum) {
            sum = dumpSum;
        }

        @Override
        public Object doInHibernate(Session session) {
            // The JDBC call escape is run through list() only to execute it; the result is
            // discarded and the callback returns null.
            SQLQuery query = session.createSQLQuery("{call lego.currentFaultDump(?0)}");
            query.setInteger(0, sum);
            query.list();
            return null;
        }
    }

    /**
     * Injected through the setter; createFault, restoreFault, clearFault, confirmAndClearFault,
     * clearAllFault and deleteAllAlarmsByMoIds dereference it without a null check.
     */
    private FaultStatisticDao faultStatisticDao;

    public FaultStatisticDao getFaultStatisticDao() {
        return faultStatisticDao;
    }

    public void setFaultStatisticDao(FaultStatisticDao faultStatisticDao) {
        this.faultStatisticDao = faultStatisticDao;
    }

    /**
     * Only createFault, restoreFault and clearAllFault synchronize on this monitor, so within one
     * DAO instance a lookup followed by an insert or update cannot interleave with another of
     * these calls.
     */
    private final Object lock = new Object();

    /**
     * Returns one page of faults plus the total match count, using the current session so that the
     * count and the page run in the caller's transaction.
     */
    @SuppressWarnings("unchecked")
	@Override
    public Paging listFault(FaultQueryCondition condition) {
        StringBuffer hql = new StringBuffer();
        // Placeholders are numbered from list.size() at the moment each one is appended, so the
        // index of each value in the list always equals its ?n number in the HQL.
        List<Object> list = getSql(condition, hql);
        // Source matching is case-insensitive LIKE; the trimmed text goes through
        // ConverterUtil.convertString before being bound.
        if(condition.getSource()!=null){
            hql.append(" and lower(fault.source) like lower(?"+list.size()+")");
            String source = ConverterUtil.getInstance().convertString(condition.getSource().trim(), true);
            list.add(source);
        }
        //加入startTime和endTime参数
        if(condition.getBeginTime() != null){
            // Both time bounds are inclusive here, unlike getTransferFaultCount, which excludes
            // the end time.
            hql.append(" and fault.modTime >= ?"+list.size());
            list.add(condition.getBeginTime());
        }
        if(condition.getEndTime() != null){
            hql.append(" and fault.modTime <= ?"+list.size());
            list.add(condition.getEndTime());
        }
        // The count query is cut from the HQL before any order by is appended, so it carries the
        // same filters and parameters without the ordering.
        String countHql = "select count(fault.id) "+hql.toString();;
        // With neither sort field nor sort type given, the newest modTime comes first; if only one
        // is given, or checkParams rejects them, no order by is added at all.
        if ( condition.getSortField() == null && condition.getSortType() == null ) {
            hql.append(" order by fault.modTime desc");
        } else if ( checkParams(condition.getSortField(), condition.getSortType()) ) {
            // The field name is inserted as text, which is why checkParams restricts it first;
            // fault.id desc is added as a tie-breaker unless the sort is already on id, so paging
            // stays stable among equal values.
            hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
            if ( !"ID".equals(condition.getSortField().toUpperCase(Locale.US)) ) {
                hql.append(", fault.id desc");
            }
        }
    	Paging paging = new Paging();
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        Query countQuery = session.createQuery(countHql);
        Query q = session.createQuery(hql.toString());
        // The same parameter list is bound to both queries because they share every placeholder.
        for ( int i = 0; i < list.size(); ++ i ) {
            countQuery.setParameter(i,list.get(i));
            q.setParameter(i,list.get(i));
        }
		Long total =(Long)countQuery.uniqueResult();
        // start is the row offset and pageSize the row limit passed straight to Hibernate.
        q.setFirstResult(condition.getStart());
        q.setMaxResults(condition.getPageSize());
        paging.setCount(total.intValue());
        List ls = q.list();
		paging.setData(ls);
        return paging;
    }

    /**
     * Accepts a sort field only if it consists of letters, digits, '|' or '_', and a sort type
     * only if, after trimming, it is asc or desc in any case; a null in either returns false.
     */
    private boolean checkParams(String name,String type)
    {
        if(null == name || null == type) return false;
        String regular = "^[A-Za-z0-9|_]+$";
        if(!Pattern.matches(regular,name)|| !(type.trim().equalsIgnoreCase("desc") || type.trim().equalsIgnoreCase("asc"))){
            return false;
        }
        return true;
    }

    /**
     * Writes "from Fault fault where ..." into hql and returns the parameter list; callers keep
     * appending conditions, numbering new placeholders from the returned list's size.
     */
    private List<Object> getSql(FaultQueryCondition condition, StringBuffer hql)
    {
        List<Object> params = new ArrayList<Object>();

        // User id 1 sees every fault; the where 1=1 lets every later condition start with "and".
        if (1 == condition.getUserID()) {
            hql.append("from Fault fault where 1=1 ");
        } else {
            hql.append("from Fault fault where fault.moId in ")
                    .append("(select id.moId from UserRelMoInfo where id.userId=?" + params.size());
            params.add(condition.getUserID());

            //用户只能看到其资源关联的扩展资源的故障
            hql.append(") and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?" + params.size());
            // Other users see a fault only if its moId is related to them, and its extendMoId is
            // either related to them, 0 or null; the user id is bound twice, as ?0 and ?1.
            params.add(condition.getUserID());
            hql.append(") or extendMoId = 0 or extendMoId is null)");
        }

        // An empty or null severity array adds no filter; one value uses equality, several use an
        // IN list.
        if (condition.getSeverity() != null && condition.getSeverity().length > 0) {
            if (condition.getSeverity().length == 1) {
                hql.append(" and fault.severity= ?" + params.size());
                params.add(condition.getSeverity()[0]);
            } else {
                // Each severity gets its own placeholder; for a restricted user with severities
                // {1, 3}, the two user ids take ?0 and ?1, so this writes "in ( ?2,?3)".
                hql.append(" and fault.severity in ( ?" + params.size());
                params.add(condition.getSeverity()[0]);
                for (int i = 1; i < condition.getSeverity().length; i++) {
                  hql.append(",?" + params.size());
                  params.add(condition.getSeverity()[i]);
                }

                hql.append(')');
            }
      }
      
        // A null or empty define id adds no filter.
        if ( null != condition.getFaultDefineId() && !condition.getFaultDefineId().isEmpty() ) {
            hql.append(" and fault.faultDefineId= ?" + params.size());
            params.add(condition.getFaultDefineId());
        }

        if ( condition.getSourceType() != null ) {
            // The "other" source type is written as an inequality with the constant inlined, so it
            // adds no parameter.
            if ( String.valueOf(ALARM_OTHER_VALUE).equals(String.valueOf(condition.getSourceType())) ) {
                hql.append(" and fault.sourceType <> ").append(ALARM_DDOS_VALUE);
            } else {
                hql.append(" and fault.sourceType= ?" + params.size());
                params.add(condition.getSourceType());
            }
        }

        // A zone id of 0 means no zone filter; otherwise faults are matched on moId equal to the
        // zone id.
        if ( condition.getZoneId() != 0L ) {
            hql.append(" and fault.moId= ?" + params.size());
            params.add(condition.getZoneId());
        }

        if ( condition.getConfirmStatus() != null ) {
            hql.append(" and fault.confirmStatus= ?" + params.size());
            params.add(condition.getConfirmStatus());
        }

        if ( condition.getClearStatus() != null ) {
            hql.append(" and fault.clearStatus= ?" + params.size());
            params.add(condition.getClearStatus());
        }
        return params;
    }

    /**
     * Fetches the faults with the given ids, newest modTime first.
     */
    @Override
    public List<Fault> listFault(Long[] ids, String sortField, String sortType) {

        StringBuilder hql = new StringBuilder("from Fault fault where fault.id in(");
        hql.append("?0");
        // One placeholder per id in array order, so three ids give "in(?0, ?1, ?2)" and the array
        // is passed as the matching varargs.
        for ( int i = 1; i < ids.length; ++ i ) {
            hql.append(", ?" + i);
        }
        hql.append(')');

        hql.append(" order by fault.modTime desc");

        return (List<Fault>) getHibernateTemplate().find(hql.toString(), ids);
    }

    /**
     * Same filters and ordering as the paged listFault, but returns every match without a count.
     */
    @Override
    public List<Fault> listAllFault(FaultQueryCondition condition) {
        StringBuffer hql = new StringBuffer();
        List<Object> list = getSql(condition, hql);
        // setSqlAndParams continues the placeholder numbering from where getSql stopped.
        setSqlAndParams(condition, hql, list);
        if ( condition.getSortField() == null && condition.getSortType() == null ) {
            hql.append(" order by fault.modTime desc");
        } else if ( checkParams(condition.getSortField(), condition.getSortType()) ) {
            hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
            if ( !"ID".equals(condition.getSortField().toUpperCase(Locale.US)) ) {
                hql.append(", fault.id desc");
            }
        }
		// With no parameters, the find overload without arguments is used.
		if(!list.isEmpty()){
			return (List<Fault>) getHibernateTemplate().find(hql.toString(),list.toArray());
		}else{
			return (List<Fault>) getHibernateTemplate().find(hql.toString());
		}
    }

    /**
     * Appends the source and time filters shared by listAllFault, deleteFault and
     * getAllFaultCount, adding values to list in placeholder order; nothing is appended when list
     * is null.
     */
    private void setSqlAndParams(FaultQueryCondition condition,StringBuffer hql,List<Object> list){
    	if(null != list){
            if(condition.getSource()!=null){
                hql.append(" and lower(fault.source) like lower(?"+list.size()+")");
                list.add(ConverterUtil.getInstance().convertString(condition.getSource().trim(), true));
            }
    		if(condition.getBeginTime() != null){
    			hql.append(" and fault.modTime >= ?"+list.size());
    			list.add(condition.getBeginTime());
    		}
    		if(condition.getEndTime() != null){
    			hql.append(" and fault.modTime <= ?"+list.size());
    			list.add(condition.getEndTime());
    		}
    	}
    }
    
    /**
     * Returns one page of detail rows for one fault, highest detail id first, plus the total
     * detail count.
     */
    @SuppressWarnings("unchecked")
	@Override
    public Paging listFaultDetail(Long faultID, int start, int length)
    {
    	Paging paging = new Paging();
		StringBuilder hql = new StringBuilder("from FaultDetail detail where detail.faultId=");
		
        StringBuilder countHql = new StringBuilder("select count(detail.id) from FaultDetail detail where detail.faultId=");

		// faultID is concatenated into both queries rather than bound, so the count and page
		// queries need no parameter setup.
		hql.append(faultID).append(" order by detail.id desc");
		countHql.append(faultID);
		Session session = null;

        session = getHibernateTemplate().getSessionFactory()
                .getCurrentSession();
		

    	Query q = session.createQuery(hql.toString());
    	// The count runs before the page query, in the same current session.
    	Long total =(Long)session.createQuery(countHql.toString()).uniqueResult();
        q.setFirstResult(start);
        q.setMaxResults(length);
        
    	paging.setCount(total.intValue());
    	
    	List ls = q.list();
		paging.setData(ls);
    	
    	return paging;
    }

    @Override
    public Fault getFault(Long id) {
        return getHibernateTemplate().get(Fault.class, id);
    }

    /**
     * Returns true and trims the table when the number of faults exceeds total; otherwise it
     * leaves the data and returns false.
     */
    @Override
    public boolean queryAndDeleteLog(int total, int limit) {
        String hql = "select count(* ) as rowCount from Fault";
        long count = getTotalCount(hql);
        // The check is strict, so exactly total rows does not trigger deletion.
        if ( count > total ) {
            deleteByTime(limit);
            return true;
        }
        return false;
    }

    /**
     * Uses the first fault returned by findPage over faults ordered oldest createTime first, and
     * deletes every fault, and its details, whose id is at or below that fault's id.
     */
    private void deleteByTime(int limit) {
        String hql = "from Fault where (1=1) order by createTime asc";
        // An empty or null result deletes nothing.
        List<Fault> list = findPage(hql, limit, 1);
        if(null != list && !list.isEmpty()) {

            // Details go first because they refer to faults by faultId; both deletes use the same
            // id cutoff.
            String delHql2 = "delete from FaultDetail where faultId <= ?0";
            updateByHql(delHql2,list.get(0).getId());

            String delHql = "delete from Fault where id <= ?0";
            updateByHql(delHql,list.get(0).getId());
        }
    }

    /**
     * Records one occurrence of a fault: inserts a new fault, or updates the matching one and
     * re-opens it, then writes a detail row for this occurrence and returns the fault id.
     */
    @Override
    public Long createFault(Fault fault) {
        // The match-then-insert sequence runs under the lock, so two reports of the same fault
        // through this instance cannot both miss the lookup and insert twice.
        synchronized (lock) {
            // A match needs equal define id, source type and mo id, plus equal parameter hash or
            // both hashes null.
            Fault entity = getFault(fault);
            Long faultID = null;
            // A new fault starts with count 1, and the generated id is written back into the
            // caller's object before the statistics DAO sees it.
            if ( entity == null ) {
                fault.setCount(1);
                faultID = (Long) getHibernateTemplate().save(fault);
                fault.setId(faultID);
                this.faultStatisticDao.addFault(fault);
            } else {
            	// A repeat takes the caller's location, parameters, hash, modTime and severity,
            	// and its occurrence count goes up by one.
            	faultID = entity.getId();
            	entity.setMoId(fault.getMoId());
            	entity.setSource(fault.getSource());
                entity.setExtendMoId(fault.getExtendMoId());
            	entity.setModTime(fault.getModTime());
            	entity.setFaultParam(fault.getFaultParam());
                entity.setParamShaCode(fault.getParamShaCode());
            	entity.setCount(entity.getCount() + 1);

            	entity.setSeverity(fault.getSeverity());
            	// The clear status is read before it is reset further down: a fault that was
            	// cleared is counted as newly added in the statistics, while one still open is
            	// only updated there.
            	if(Fault.FaultClearStatus.CLEARED.getValue().equals(entity.getClearStatus())) {
                    this.faultStatisticDao.addFault(entity);
            	} else {
                    this.faultStatisticDao.updateFault(entity);
            	}
            	
            	// Every repeat re-opens the fault, dropping any earlier confirm or clear state and
            	// who did it.
            	entity.setConfirmStatus(FaultConfirmStatus.UNCONFIRMED.getValue());
            	entity.setConfirmTime(null);
            	entity.setConfirmUser(null);
            	entity.setClearStatus(FaultClearStatus.UNCLEARED.getValue());
            	entity.setClearTime(null);
            	entity.setClearUser(null);
            	getHibernateTemplate().merge(entity);
                faultID = entity.getId();
            }

            // The detail's createTime is set to the fault's modTime when an id is known;
            // getFaultDetail later finds the detail by the fault's modTime, so the two values must
            // stay equal.
            FaultDetail detail = new FaultDetail();
            
            if (faultID == null) {
            	detail.setCreateTime(fault.getCreateTime());
            } else {
            	detail.setCreateTime(fault.getModTime());
            }
            
            detail.setFaultId(faultID);
            detail.setFaultParam(fault.getFaultParam());
            // The detail stores severity as a byte, narrowed from the fault's value.
            detail.setSeverity(fault.getSeverity().byteValue());
            getHibernateTemplate().save(detail);
            return faultID;
        }
    }

    /**
     * Returns the first fault with the same identity key, or null if none exists.
     */
    @SuppressWarnings("unchecked")
	private Fault getFault(Fault fault) {
    	List<Fault> list = null;
        // A null hash needs "is null" because "= ?" never matches a null column in HQL.
        if ( fault.getParamShaCode() == null ) {
            list = (List<Fault>) getHibernateTemplate().find(
                    "from Fault fault where fault.faultDefineId=?0 and fault.sourceType=?1 and fault.moId=?2 and fault.paramShaCode is null",
                    new Object[] { fault.getFaultDefineId(), fault.getSourceType(), fault.getMoId() });
        } else {
            list = (List<Fault>) getHibernateTemplate().find(
                    "from Fault fault where fault.faultDefineId=?0 and fault.sourceType=?1 and fault.moId=?2 and fault.paramShaCode=?3",
                    new Object[] { fault.getFaultDefineId(), fault.getSourceType(), fault.getMoId(), fault.getParamShaCode() });
        }
        
        if ( !list.isEmpty() ) {
            return list.get(0);
        }
        
        return null;
    }
    
    /**
     * Clears a raised fault on behalf of "system" and returns its id; returns null when no
     * matching fault exists or it is already cleared.
     */
    @Override
    public Long restoreFault(Fault fault) {
        synchronized (lock) {
	    	LOGGER.info("zone Alarm1 restoreFault "+ fault.toString());
            Fault entity = getFault(fault);
            // An already cleared fault is left untouched, so a repeated clear report does not
            // update the statistics twice.
            if ( entity != null && !FaultClearStatus.CLEARED.getValue().equals(entity.getClearStatus()) ) {
            	FaultDetail detail = getFaultDetail(entity.getId(), entity.getModTime());
                // If no detail matches the fault's current modTime, nothing is changed, yet the
                // fault's id is still returned.
                if (detail != null) {
                	detail.setClearStatus(FaultClearStatus.CLEARED.getValue());
                	detail.setClearTime(fault.getClearTime());
                	detail.setClearUser("system");
                    getHibernateTemplate().merge(detail);
                    
                    // The fault and its detail both get the caller's clear time, and the fault
                    // also takes the caller's parameters, location and severity before the
                    // statistics DAO is told it is cleared.
                    entity.setClearStatus(FaultClearStatus.CLEARED.getValue());
                    entity.setClearTime(fault.getClearTime());
                    entity.setClearUser("system");
                    entity.setFaultParam(fault.getFaultParam());
                	entity.setMoId(fault.getMoId());
                	entity.setSource(fault.getSource());
                    entity.setExtendMoId(fault.getExtendMoId());
                	entity.setSeverity(fault.getSeverity());
                    getHibernateTemplate().merge(entity);
                    this.faultStatisticDao.clearFault(entity);
                }
                return entity.getId();
            }
            return null;
        }
    }

    /**
     * Finds the detail of one occurrence by fault id and exact createTime; if several match, the
     * one with the highest id wins, and null means none.
     */
    @SuppressWarnings("unchecked")
	private FaultDetail getFaultDetail(Long id, Date createTime) {
        List<FaultDetail> details = (List<FaultDetail>) getHibernateTemplate().find(
                "from FaultDetail detail where detail.faultId=?0 and detail.createTime=?1 order by detail.id desc",
                new Object[] { id, createTime });
        if ( !details.isEmpty() ) {
            return details.get(0);
        }
        
        return null;
    }

    /**
     * Marks a fault and its latest detail as confirmed by confirmUser and returns the fault's
     * define id.
     */
    @Override
    public String confirmFault(Long id, String confirmUser) {
        Fault fault = getHibernateTemplate().get(Fault.class, id);
        if ( fault == null ) {
            // A missing fault and a missing detail raise different LegoCheckedException codes.
            throw new LegoCheckedException(1L);
        }
        
        // One timestamp is shared by the fault and the detail, so both record the same confirm
        // time.
        Timestamp time = new Timestamp(System.currentTimeMillis());
        
        fault.setConfirmStatus(FaultConfirmStatus.CONFIRMED.getValue());
        fault.setConfirmTime(time);
        fault.setConfirmUser(confirmUser);
        // The detail is located through the fault's modTime, which createFault copied into the
        // detail's createTime.
        FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
        if (detail == null) {
            throw new LegoCheckedException(603L);
        }
        detail.setConfirmStatus(FaultConfirmStatus.CONFIRMED.getValue());
        detail.setConfirmTime(time);
        detail.setConfirmUser(confirmUser);
        getHibernateTemplate().merge(detail);
        getHibernateTemplate().merge(fault);
        return fault.getFaultDefineId();
    }

    /**
     * Reverses confirmFault: both the fault and its latest detail go back to unconfirmed, with
     * confirm time and user removed.
     */
    @Override
    public String cancelConfirmFault(Long id) {
        Fault fault = getHibernateTemplate().get(Fault.class, id);
        if ( fault == null ) {
            throw new LegoCheckedException(1L);
        }
        
        fault.setConfirmStatus(FaultConfirmStatus.UNCONFIRMED.getValue());
        fault.setConfirmTime(null);
        fault.setConfirmUser(null);
        FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
        if (detail == null) {
            throw new LegoCheckedException(603L);
        }
        detail.setConfirmStatus(FaultConfirmStatus.UNCONFIRMED.getValue());
        detail.setConfirmTime(null);
        detail.setConfirmUser(null);
        getHibernateTemplate().merge(detail);
        getHibernateTemplate().merge(fault);
        return fault.getFaultDefineId();
    }

    /**
     * Marks a fault and its latest detail as cleared by clearUser, using one timestamp for both,
     * and returns the define id.
     */
    @Override
    public String clearFault(Long id, String clearUser) {
        Fault fault = getHibernateTemplate().get(Fault.class, id);
        if ( fault == null ) {
            throw new LegoCheckedException(1L);
        }
        
        Timestamp time = new Timestamp(System.currentTimeMillis());
        
        fault.setClearStatus(FaultClearStatus.CLEARED.getValue());
        fault.setClearTime(time);
        fault.setClearUser(clearUser);
        FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
        if (detail == null) {
            throw new LegoCheckedException(603L);
        }
        detail.setClearStatus(FaultClearStatus.CLEARED.getValue());
        detail.setClearTime(time);
        detail.setClearUser(clearUser);
        getHibernateTemplate().merge(detail);
        getHibernateTemplate().merge(fault);
        // The statistics DAO is told only when the fault is already confirmed; an unconfirmed
        // fault that is cleared stays in the statistics.
        if(fault.getConfirmStatus().equals(FaultConfirmStatus.CONFIRMED.getValue())) {
            this.faultStatisticDao.clearFault(fault);
        } 
        return fault.getFaultDefineId();
    }

    /**
     * Confirms and clears in one step; the detail records clearUser and the same timestamp as both
     * its confirm and its clear data.
     */
    @Override
    public String confirmAndClearFault(Long id, String clearUser) {
        Fault fault = getHibernateTemplate().get(Fault.class, id);
        if ( fault == null ) {
            throw new LegoCheckedException(1L);
        }
        
        Timestamp time = new Timestamp(System.currentTimeMillis());
        fault.setConfirmStatus(FaultConfirmStatus.CONFIRMED.getValue());
        fault.setClearStatus(FaultClearStatus.CLEARED.getValue());
        fault.setClearTime(time);
        fault.setClearUser(clearUser);
        FaultDetail detail = getFaultDetail(fault.getId(), fault.getModTime());
        if (detail == null) {
            throw new LegoCheckedException(603L);
        }
        detail.setConfirmStatus(FaultConfirmStatus.CONFIRMED.getValue());
        detail.setConfirmTime(time);
        detail.setConfirmUser(clearUser);
        detail.setClearStatus(FaultClearStatus.CLEARED.getValue());
        detail.setClearTime(time);
        detail.setClearUser(clearUser);
        getHibernateTemplate().merge(detail);
        getHibernateTemplate().merge(fault);
        // Unlike clearFault, the statistics DAO is told on every call, since the fault is now both
        // confirmed and cleared.
        this.faultStatisticDao.clearFault(fault);
        return fault.getFaultDefineId();
    }

    /**
     * Clears every open fault and detail in two bulk updates, then empties the statistics.
     */
    @Override
    public void clearAllFault(String clearUser) {
        synchronized (lock) {
            Timestamp time = new Timestamp(System.currentTimeMillis());
            // Only rows whose clearStatus is 0 are changed to 1, so faults cleared earlier keep
            // their original clear user and time.
            String hqlFault = "update Fault set clearStatus = 1, clearUser = ?0, clearTime = ?1 where clearStatus=0";
            String hqlFaultDetail = "update FaultDetail set clearStatus = 1, clearUser = ?0, clearTime = ?1 where clearStatus=0";
            getHibernateTemplate().bulkUpdate(hqlFault, clearUser, time);
            getHibernateTemplate().bulkUpdate(hqlFaultDetail, clearUser, time);
            this.faultStatisticDao.deleteAllFault();
        }
    }

    /**
     * Returns eight counts: entries 0 to 3 count severities 1 to 4 among faults either not cleared
     * or not confirmed, and entries 4 to 7 count the same severities among faults neither cleared
     * nor confirmed.
     */
    @Override
    public long[] getFaultStatistic() {
        long[] result = new long[8];
        
        // Each count query takes no parameters and yields exactly one row, so get(0) holds the
        // Long count.
        result[0] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=1", new Object[0]).get(0);
        result[1] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=2", new Object[0]).get(0);
        result[2] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=3", new Object[0]).get(0);
        result[3] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where (fault.clearStatus=0 or fault.confirmStatus=0) and fault.severity=4", new Object[0]).get(0);
        
        result[4] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=1", new Object[0]).get(0);
        result[5] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=2", new Object[0]).get(0);
        result[6] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=3", new Object[0]).get(0);
        result[7] = (Long) getHibernateTemplate().find(
                "select count(fault.id) from Fault fault where fault.clearStatus=0 and fault.confirmStatus=0 and fault.severity=4", new Object[0]).get(0);
        
        return result;
    }

    /**
     * Bulk-deletes faults with the same visibility, filter, source and time conditions used by the
     * listing methods.
     */
    @Override
    public void deleteFault(FaultQueryCondition condition) {
        // Starting the buffer with "delete " turns getSql's "from Fault fault where ..." into a
        // delete statement.
        StringBuffer hql = new StringBuffer("delete ");
        List<Object> list = getSql(condition, hql);
        setSqlAndParams(condition, hql, list);
		if(!list.isEmpty()){
			getHibernateTemplate().bulkUpdate(hql.toString(),list.toArray());
		}else{
			getHibernateTemplate().bulkUpdate(hql.toString());
		}
	}

	@Override
    public TopoObject getTopoObjectById(long moId){
        return getHibernateTemplate().get(TopoObject.class, moId);
    }

    /**
     * Deletes the faults whose moId or extendMoId is in the list, together with their details and
     * their statistics entries; a null or empty list only logs a message.
     */
    @Override
    public void deleteAllAlarmsByMoIds(List<Long> moIdList) {
        String moIds = "";

        if(null != moIdList && !moIdList.isEmpty()){
            //这里的查询条件应该同时将扩展资源对应的告警也删除
        	for (int i = 0;i< moIdList.size();i++){
        		// The ids are joined as quoted, comma-separated text, so [5, 7] becomes "'5','7'",
        		// and the same text is passed to the statistics DAO.
        		if(0 == i){
        			moIds = "'" + moIdList.get(i) + "'";
                }else {
        			moIds += ",'" + moIdList.get(i) + "'";
                }
            }

            // Details are deleted first because the subquery finds them through the faults that
            // are about to be deleted.
            String detailHql = "delete from FaultDetail where faultId in ( select id from Fault where (moId in ("
                    + moIds +
                    ")) or (extendMoId in (" + moIds + ")))";
            getHibernateTemplate().bulkUpdate(detailHql);

            faultStatisticDao.deleteAllAlarmsByMoIds(moIds);

            // Faults go last, after the statistics DAO has had its chance to act on the same mo
            // ids.
            String hql= "delete from Fault where (moId in (" + moIds + ")) or (extendMoId in (" + moIds + "))";
            getHibernateTemplate().bulkUpdate(hql);
        }
        else{
            logger.info("MO names is null or empty, no alarms need to be deleted.");
        }
    }

    /**
     * Returns the first fault on the given mo with the given define id whose clearStatus is '0',
     * or null; moId is concatenated and defineId is bound as ?0.
     */
    @Override
    public Fault getCloudCleanFault(Long moId, String defineId) {
    	String hql = "from Fault where moId = " + moId + " and faultDefineId = ?0 and clearStatus = '0'";
		List<?> list = getHibernateTemplate().find(hql, defineId);
    	if(null != list && !list.isEmpty()) {
    		return (Fault) list.get(0);
    	}
        return null;
    }

    /**
     * Counts the faults matching the same conditions as listAllFault without fetching them.
     */
    @Override
    public long getAllFaultCount(FaultQueryCondition condition) {
        StringBuffer hql = new StringBuffer();
        List<Object> list = getSql(condition, hql);
        // The count prefix is put in front of getSql's output, and the source and time filters are
        // then appended to that new buffer with numbering that continues from list.
        StringBuffer countSql = new StringBuffer("select count(*) "+hql.toString());
        setSqlAndParams(condition, countSql, list);

        if(list.size()>0){
            return (Long)getHibernateTemplate().find(countSql.toString(),list.toArray()).get(0);
        }else{
            return (Long)getHibernateTemplate().find(countSql.toString(),new Object[0]).get(0);
        }
    }

    /**
     * Returns one page of faults through findPage with every parameter bound as a string in an
     * index-keyed map.
     */
    @Override
    public List<Fault> queryFault(FaultQueryCondition condition, int start, int pageSize) {
        StringBuffer hql = new StringBuffer();
        List<Object> list = getSql(condition, hql);
        //从list开始遍历,没有参数时 应该从0开始遍历
        int listIndex = list.size();
        // The source and time placeholders continue from the number of getSql parameters, and
        // their values come back as strings in placeholder order.
        List<String> param = setSqlAndParamMap(condition, hql, listIndex);
        if ( condition.getSortField() == null && condition.getSortType() == null ) {
            hql.append(" order by fault.modTime desc");
        } else if ( checkParams(condition.getSortField(), condition.getSortType()) ) {
            hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
            if ( !"ID".equals(condition.getSortField().toUpperCase(Locale.US)) ) {
                hql.append(", fault.id desc");
            }
        }
        // Keys follow getSql's values first and then the appended ones, matching the ?n numbering;
        // for a restricted user with a source filter the map is {0: userId, 1: userId, 2: source}.
        Map<Integer,String> queryMap = new HashMap<>();
        int index = 0;
        for(Object object : list) {
            queryMap.put(index ++, String.valueOf(object));
        }
        for (String string : param) {
            queryMap.put(index ++, string);
        }
        // With no parameters, the findPage overload without a map is used.
        if(queryMap.size()>0){
            return findPage(hql.toString(),start,pageSize, queryMap);
        }else{
            return findPage(hql.toString(),start,pageSize);
        }
    }

    /**
     * Appends the source and time filters starting at placeholder listIndex and returns their
     * values as strings in the same order; dates are written as yyyy-MM-dd HH:mm:ss.
     */
    private List<String> setSqlAndParamMap(FaultQueryCondition condition,StringBuffer hql, int listIndex){
        List<String> list = new ArrayList<String>();
        if (listIndex >= 0) {
            if(condition.getSource()!=null){
                // "?"+listIndex++ writes the current index and then increments it, so consecutive
                // filters get consecutive numbers.
                hql.append(" and lower(fault.source) like lower(?"+listIndex+++")");
                list.add(ConverterUtil.getInstance().convertString(condition.getSource().trim(), true));
            }
            if(condition.getBeginTime() != null){
                hql.append(" and fault.modTime >= ?"+listIndex++);
                list.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(condition.getBeginTime()));
            }
            if(condition.getEndTime() != null){
                hql.append(" and fault.modTime <= ?"+listIndex++);
                list.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(condition.getEndTime()));
            }
        }
        return list;
    }



    /**
     * Counts faults matching getSql's conditions within a time window, returning 0 if the query
     * yields no row.
     */
    @Override
    public Integer getTransferFaultCount(FaultQueryCondition condition) {
        Integer count = 0;
        StringBuffer countSql = new StringBuffer();
        countSql.append("select count(*) ");
        List<Object> param = getSql(condition, countSql);
        if(condition.getBeginTime() != null){
            countSql.append(" and fault.modTime >= ?"+param.size());
            param.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(condition.getBeginTime()));
        }
        if(condition.getEndTime() != null){
            // The end time is exclusive here, while the begin time stays inclusive.
            countSql.append(" and fault.modTime < ?"+param.size());
            param.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(condition.getEndTime()));
        }
        // Parameters are bound by position on a query from the current session, using the
        // formatted date strings as values.
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        Query query = session.createQuery(countSql.toString());
        for (int i = 0; i < param.size(); i++) {
            query.setParameter(i, param.get(i));
        }
        List<Object> list = query.list();

        // The count is converted through its string form into an Integer.
        if (list.size() > 0) {
            count =  Integer.valueOf(list.get(0).toString());
        }
        return count;
    }

    /**
     * Appends the status condition for current, history or unspecified fault status; each fragment
     * starts with "and" directly, relying on the caller's where 1=1 ending in a space.
     */
    private void isCurrentOrHistoryFault(FaultQueryCondition condition,StringBuilder hql){

        // For current faults without a requested confirm status, a fault counts as current if it
        // is unconfirmed or uncleared, the same rule getCurrentAlarmTotalCount uses.
        if(condition.getFaultStatus()==CURRENT_FAULT){
            if(condition.getConfirmStatus()==null){
                hql.append("and (fault.confirmStatus ="+Fault.FaultConfirmStatus.UNCONFIRMED.getValue()+" or fault.clearStatus ="+ Fault.FaultClearStatus.UNCLEARED.getValue() + ")");
            }else {
                if(condition.getConfirmStatus().equals(Fault.FaultConfirmStatus.CONFIRMED.getValue())){
                    hql.append("and (fault.confirmStatus ="+condition.getConfirmStatus().byteValue()+" and fault.clearStatus ="+ Fault.FaultClearStatus.UNCLEARED.getValue() + ")");
                }else{
                    hql.append("and fault.confirmStatus ="+condition.getConfirmStatus().byteValue());
                }
            }
        }else if(condition.getFaultStatus()==HISTROY_FAULT){
            if(condition.getConfirmStatus()==null){
                // For history faults without a requested confirm status, a fault must be both
                // confirmed and cleared.
                hql.append("and fault.confirmStatus ="+ Fault.FaultConfirmStatus.CONFIRMED.getValue() + " and fault.clearStatus ="+ Fault.FaultClearStatus.CLEARED.getValue());
            }else {
                if(condition.getConfirmStatus().equals(Fault.FaultConfirmStatus.CONFIRMED.getValue())){
                    hql.append("and fault.confirmStatus ="+Fault.FaultConfirmStatus.CONFIRMED.getValue()+" and fault.clearStatus ="+ Fault.FaultClearStatus.CLEARED.getValue());
                }else{
                    hql.append("and fault.confirmStatus ="+(byte)5+" and fault.clearStatus ="+ Fault.FaultClearStatus.CLEARED.getValue());
                }
            }
        }else{
            // When the fault status is neither value, only the confirm and clear statuses that
            // were given are added.
            if(condition.getConfirmStatus()!=null){
                hql.append("and fault.confirmStatus ="+condition.getConfirmStatus().byteValue());
            }
            if(condition.getClearStatus()!=null){
                hql.append("and fault.clearStatus ="+condition.getClearStatus().byteValue());
            }
        }
    }

    /**
     * Same sort rules as the other listing methods, except that the default order is the highest
     * id first.
     */
    private void judgeSortFieldAndType(FaultQueryCondition condition,StringBuilder hql){

        if ( condition.getSortField() == null && condition.getSortType() == null ) {
            // With neither sort field nor sort type given, ordering falls back to fault.id desc; a
            // rejected pair leaves the query unordered.
            hql.append(" order by fault.id desc");
        } else if ( checkParams(condition.getSortField(), condition.getSortType()) ) {
            hql.append(" order by fault.").append(condition.getSortField()).append(' ').append(condition.getSortType());
            if(!"ID".equals(condition.getSortField().toUpperCase(Locale.US))){
                hql.append(", fault.id desc");
            }
        }

    }

    /**
     * Lists faults by status and time window for transfer, using condition.getFromIndex() as the
     * offset and condition.getQueryStep() as the page size.
     */
    @Override
    public List<Fault> listTransferFault(FaultQueryCondition condition) {
        StringBuilder hql = new StringBuilder("from Fault fault where 1=1 ");
        // The query starts with where 1=1 so the status fragment can begin with "and".
        isCurrentOrHistoryFault(condition,hql);
        if(condition.getBeginTime()!=null){
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatted = formater.format(condition.getBeginTime());
            // Dates are written into the HQL as quoted yyyy-MM-dd HH:mm:ss text; begin is
            // inclusive and end exclusive.
            hql.append(" and fault.modTime >= '"+formatted + "' ");
        }
        if(condition.getEndTime()!=null){
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatted = formater.format(condition.getEndTime());
            hql.append(" and fault.modTime"+" <'"+formatted + "' ");
        }
        judgeSortFieldAndType(condition, hql);
        String querySql = hql.toString();
        // A query step of zero or less makes the callback return every matching fault.
        int index=condition.getFromIndex();
        int count=condition.getQueryStep();
        @SuppressWarnings("unchecked")
		List<Fault> list = (List<Fault>) getHibernateTemplate().execute(new FaultHibernateCallback(count,index,querySql));
        return list;
    }

    /**
     * Runs the stored procedure through the template so it executes in a Hibernate session.
     */
    @Override
    public void dumpCurrentAlarmToHistory(int dumpSum) {
        getHibernateTemplate().execute(new DumpFaultHibernateCallback(dumpSum));
    }

    /**
     * Counts current faults, those either unconfirmed or uncleared, through the inherited
     * getTotalCount.
     */
    @Override
    public long getCurrentAlarmTotalCount() {
		String hql = "SELECT count(*) FROM Fault fault WHERE (fault.confirmStatus ="
				+ Fault.FaultConfirmStatus.UNCONFIRMED.getValue()
				+ " or fault.clearStatus ="
				+ Fault.FaultClearStatus.UNCLEARED.getValue() + ")";
		return super.getTotalCount(hql);
	}

}
