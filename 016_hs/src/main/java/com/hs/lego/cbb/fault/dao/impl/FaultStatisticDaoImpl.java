/*
 * Keeps one FaultStatistic row per fault through Hibernate. addFault copies a fault's key fields
 * into a new row, updateFault and clearFault rewrite or delete that row by fault id, and
 * deleteAllFault followed by addAllFault rebuilds the table from uncleared faults. getStatistic
 * counts rows per severity, and deleteAllAlarmsByMoIds drops rows whose fault refers to given
 * objects. Every write except addFault is an HQL bulk statement, so it bypasses entities already
 * loaded in the session.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultStatistic;

import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class FaultStatisticDaoImpl extends HibernateDaoSupport implements FaultStatisticDao {

	@Override
	public void addFault(Fault fault) {
		FaultStatistic faultStatistic = new FaultStatistic();
		faultStatistic.setFaultDefineId( fault.getFaultDefineId() );
		faultStatistic.setFaultId( fault.getId() );
		faultStatistic.setMoId( fault.getMoId() );
		faultStatistic.setExtendMoId( fault.getExtendMoId() );
		faultStatistic.setSeverity( fault.getSeverity() );
		super.getHibernateTemplate().save( faultStatistic );
	}

	@Override
	public void updateFault(Fault fault) {
		// Parameters ?0 to ?4 bind in order to the array below; a fault without a statistic row
		// updates nothing and raises no error.
		String hql = "update FaultStatistic set faultDefineId = ?0, moId = ?1, extendMoId = ?2, severity = ?3 where faultId=?4";
		super.getHibernateTemplate().bulkUpdate( hql, 
				new Object[]{fault.getFaultDefineId(), fault.getMoId(), fault.getExtendMoId(), fault.getSeverity(), fault.getId()} );
	}

	@Override
	public void clearFault(Fault fault) {
		String hql = "delete from FaultStatistic where faultId = ?0";
		super.getHibernateTemplate().bulkUpdate( hql, new Object[]{ fault.getId() } );
	}

	@Override
	public long[] getStatistic(Long userid) {
		long[] faultData = new long[8];
		// User id 1 counts every row. Any other user counts only rows whose moId is linked to that
		// user in UserRelMoInfo and whose extendMoId is also linked, or is zero or null.
		if ( 1 == userid ) {
			faultData[0] = (Long)super.getHibernateTemplate().find( "select count(faultId) from FaultStatistic where severity=1" ).get(0);
			faultData[1] = (Long)super.getHibernateTemplate().find( "select count(faultId) from FaultStatistic where severity=2" ).get(0);
			faultData[2] = (Long)super.getHibernateTemplate().find( "select count(faultId) from FaultStatistic where severity=3" ).get(0);
			faultData[3] = (Long)super.getHibernateTemplate().find( "select count(faultId) from FaultStatistic where severity=4" ).get(0);
		} else {
			faultData[0] = (Long)super.getHibernateTemplate().find( ""
					+ "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?0)) "
							+ "and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?1)  or extendMoId = 0 or extendMoId is null) "
							+ "and (severity=1)", 
					new Object[]{ userid, userid } ).get(0);
			faultData[1] = (Long)super.getHibernateTemplate().find( ""
					+ "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?0)) "
							+ "and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?1)  or extendMoId = 0 or extendMoId is null) "
							+ "and (severity=2)", 
					new Object[]{ userid, userid } ).get(0);
			faultData[2] = (Long)super.getHibernateTemplate().find( ""
					+ "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?0)) "
							+ "and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?1)  or extendMoId = 0 or extendMoId is null) "
							+ "and (severity=3)", 
					new Object[]{ userid, userid } ).get(0);
			faultData[3] = (Long)super.getHibernateTemplate().find( ""
					+ "select count(faultId) from FaultStatistic where (moId in (select id.moId from UserRelMoInfo where id.userId=?0)) "
							+ "and (extendMoId in (select id.moId from UserRelMoInfo where id.userId=?1)  or extendMoId = 0 or extendMoId is null) "
							+ "and (severity=4)", 
					new Object[]{ userid, userid } ).get(0);
		}
		
		faultData[4] = faultData[0];
		faultData[5] = faultData[1];
		faultData[6] = faultData[2];
		faultData[7] = faultData[3];
		return faultData;
	}

	@Override
	public void deleteAllFault() {
		String hqlDelete = "delete from FaultStatistic";
		super.getHibernateTemplate().bulkUpdate(hqlDelete, new Object[] {});
	}

	@Override
	public void addAllFault() {
		// Copies only faults with clearStatus 0. Run deleteAllFault first, because this insert
		// does not skip fault ids that already have a row.
		String hqlSelect = "insert into FaultStatistic(faultId,faultDefineId,moId,extendMoId,severity) select id,faultDefineId,moId,extendMoId,severity from Fault where clearStatus=0";

		super.getHibernateTemplate().bulkUpdate(hqlSelect, new Object[] {});
	}

	/**
	 * Takes a comma-separated list of numeric ids. Each token goes through Long.valueOf, so a
	 * token with a space, or an empty token, throws NumberFormatException.
	 */
	public void deleteAllAlarmsByMoIds(String moIds) {
		String ids[] = null;
		StringBuffer sbBuffer = new StringBuffer();
		StringBuffer extendBuffer = new StringBuffer();

		List<Long> param = new ArrayList<Long>();
		
		if(null != moIds){
			ids = moIds.split(",");
			
			// Numbering continues across both loops, so each id is bound twice. For "5,7", param
			// becomes [5, 7, 5, 7], the moId list reads ?0,?1 and the extendMoId list reads ?2,?3.
			int paramIndex = 0;

			for(int i = 0;i<ids.length;i++){
				param.add(Long.valueOf(ids[i]));
				if(0==i){
					sbBuffer.append("?"+paramIndex);
				}else{
					sbBuffer.append(",?"+paramIndex);
				}
				paramIndex ++;
			}
			
			for(int i = 0;i<ids.length;i++){
				param.add(Long.valueOf(ids[i]));
				if(0==i){
					extendBuffer.append("?"+paramIndex);
				}else{
					extendBuffer.append(",?"+paramIndex);
				}
				paramIndex ++;
			}
		}
		
		// Removes statistic rows whose fault has its moId or its extendMoId among the ids; the
		// Fault rows themselves are left untouched.
		String faultStatisticHql = "delete from FaultStatistic where faultId in ( "
				+ "select id from Fault where (moId in ("+sbBuffer.toString()+")) "
				+ "or (extendMoId in ("+extendBuffer.toString()+")))";
		
		getHibernateTemplate().bulkUpdate(faultStatisticHql, param.toArray());

	}

}
