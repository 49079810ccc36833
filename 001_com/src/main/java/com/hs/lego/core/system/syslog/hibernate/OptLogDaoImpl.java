/*
 * Saves operation-log entities through the Hibernate template inherited from CommonDaoImpl and
 * answers two HQL queries over them: the row count and the time of the 10,000th oldest entry.
 */
package com.hs.lego.core.system.syslog.hibernate;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.system.syslog.dao.IOptLogDao;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;

/**
 * 功	能	描	述: 操作日志的DAO层接口实现
 */
public class OptLogDaoImpl extends CommonDaoImpl implements IOptLogDao {

	/**
	 *功                                能: 写一条操作日志到数据库表中
	 * .
	 * @param       oOptLog 要写入的操作日志
	 * @see com.hs.lego.core.system.syslog.dao.IOptLogDao#writeOptLog(com.hs.lego.core.system.syslog.sdk.model.OptLogMo)
	 */
	@Override
	public void writeOptLog(OptLogMo oOptLog) {
		getHibernateTemplate().save(oOptLog);
	}
	
	/**
     * 获取当前操作日志总量
     * 
     * @return          long    当前操作日志总量
     */
    @Override
    public long getCurrentOptLogTotal(){
		StringBuffer queryString = new StringBuffer(
		"SELECT count(*) FROM OptLogMo");
		
		// Counts every OptLogMo row, with no filter, through the inherited count helper.
		return super.getTotalCount(queryString.toString());
    }
    
    /**
     * 获取第10000条操作日志的操作时间
     * 
     * @return          long    第10000条操作日志的操作时间
     */
    @Override
    public long getTenThousandTime(){
		StringBuffer queryString = new StringBuffer(
						"SELECT optMo.opTime FROM OptLogMo as optMo ORDER BY optMo.opTime ASC");
		
		// Fetches all opTime values oldest first and takes index 9999, the 10,000th. With fewer
		// than 10,000 rows, get(9999) throws IndexOutOfBoundsException.
		return (Long)super.getHibernateTemplate().find(queryString.toString(), new Object[0]).get(9999);
    }
}
