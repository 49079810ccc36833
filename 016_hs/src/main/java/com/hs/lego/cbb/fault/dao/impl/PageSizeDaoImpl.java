/*
 * Reads and rewrites PageSizeConfig rows keyed by sysVar through Hibernate.
 */
package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.PageSizeDao;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class PageSizeDaoImpl extends HibernateDaoSupport implements PageSizeDao {

	@Override
	public List<PageSizeConfig> findSysValue(String sysVar) {
		String hql = "from PageSizeConfig where sysVar = ?0";
		List<PageSizeConfig> list = (List<PageSizeConfig>) this.getHibernateTemplate()
				.find(hql, new Object[] { sysVar });
		// Returns null rather than an empty list when no row has that sysVar, so callers must
		// check for null.
		if (!list.isEmpty()) {
			return list;
		} else {
			return null;
		}
	}

	@Override
	public int updateSysValue(String sysVar, String sysValue) {
		String hql = "update PageSizeConfig SET sysValue = ?0 WHERE sysVar = ?1";
		// Returns the number of rows changed, which is 0 for an unknown sysVar; no row is created.
		return this.getHibernateTemplate().bulkUpdate(hql,
				new Object[] { sysValue, sysVar });
	}

}
