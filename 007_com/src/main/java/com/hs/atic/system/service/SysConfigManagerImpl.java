/*
 * Service facade for system configuration that forwards each call to the SysConfigDao injected
 * through setSysConfigDao.
 */
package com.hs.atic.system.service;

import com.hs.atic.system.SysConfigManager;
import com.hs.atic.system.dao.SysConfigDao;
import com.hs.atic.system.model.SysConfig;

import java.util.List;

/**
 * Service class to specify operations related to system configurations.
 * 
 */
public class SysConfigManagerImpl implements SysConfigManager {
	private SysConfigDao sysConfigDao;

	public SysConfigDao getSysConfigDao() {
		return sysConfigDao;
	}

	public void setSysConfigDao(SysConfigDao sysConfigDao) {
		this.sysConfigDao = sysConfigDao;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSystemValue(String systemVar) {
		// With no DAO injected, the read methods return null instead of querying.
		if (null != sysConfigDao) {
			return sysConfigDao.getSystemValue(systemVar);
		}
		return null;
	}

	public List<SysConfig> getSyslogReceiveConf() {
		if (null != sysConfigDao) {
			return sysConfigDao.getSyslogReceiveConf();			
		}
		return null;
	}

	public void replaceSystemValue(String sysValue,String systemVar) {
		// Passes both arguments straight to the DAO's insert-or-update.
		sysConfigDao.replaceSystemValue(sysValue,systemVar);	
	}

	
}
