/*
 * Reads and writes SysConfig rows, each a key sysVar with a value sysValue, through Hibernate HQL.
 * replaceSystemValue uses getSystemValue and updateSystemValue together as an insert-or-update
 * keyed on sysVar.
 */
package com.hs.atic.system.dao;

import com.hs.atic.system.model.SysConfig;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * DAO class to access system configurations.
 * 
 */
public class SysConfigDao extends HibernateDaoSupport {
	/**
	 * Get a system configuration value.
	 * 
	 * @param systemVar
	 * @return the value of the configuration
	 */
	public String getSystemValue(String systemVar) {
		String systemValue = null;
		// When several rows share the key, only the first row's value is used; when there is no
		// row, the result is null.
		List<SysConfig> result = (List<SysConfig>) getHibernateTemplate().find("from SysConfig where sysVar=?0", systemVar);
		if (!result.isEmpty()) {
			systemValue = result.get(0).getSysValue();
		}
		return systemValue;
	}
	public int updateSystemValue(String sysValue, String systemVar) {
		String hql = "update SysConfig set sysValue=?0 where sysVar=?1";
		// Updates every row with this key and returns how many changed, which is 0 when the key is
		// absent.
		return getHibernateTemplate().bulkUpdate(hql, sysValue, systemVar);
	}
	public  List<SysConfig> getSyslogReceiveConf() {
		// The four names bind to ?0 through ?3 by position; only existing rows come back, so there
		// can be fewer than four.
		Object[] systemVar={"enableTcpReceiveSyslog","tcpReceiveSyslogPort","enableUdpReceiveSyslog","udpReceiveSyslogPort"};
		List<SysConfig> result = (List<SysConfig>) getHibernateTemplate().find("from SysConfig where sysVar=?0 or sysVar=?1 or sysVar=?2 or sysVar=?3", systemVar);
		return result;
	}
	public void replaceSystemValue(String sysValue,String systemVar){
		// A null result saves a new row; any other value updates the existing rows.
		String value=getSystemValue(systemVar);
		if(null==value){
			SysConfig sysConfig=new SysConfig();
			sysConfig.setSysVar(systemVar);
			sysConfig.setSysValue(sysValue);
			getHibernateTemplate().save(sysConfig);
		}else{
			updateSystemValue(sysValue,systemVar);
		}
	}
}
