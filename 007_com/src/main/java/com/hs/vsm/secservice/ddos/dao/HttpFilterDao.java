/*
 * Reads HttpFilterInfo rows, the per-filter content entries, by filter, by pkid list, or by key
 * and content. One lookup goes through the inherited queryByHql with an index map; the rest use
 * HibernateTemplate.find with an Object array in ?N order.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpFilterDao extends BaseDao<HttpFilterInfo, Long> {

	public HttpFilterDao() {
		super(HttpFilterInfo.class);
	}

	/**
	 * Returns the list exactly as queryByHql gives it, with no conversion of a null result.
	 */
	public List<HttpFilterInfo> queryByFilterId(Long filterId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName()).append(" where filterId = ?0 ");

		condition.put(0, filterId);
		List<HttpFilterInfo> list = this.queryByHql(hql.toString(), condition);
		return list;
	}

	/**
	 * A null input returns an empty list without querying.
	 */
	public List<HttpFilterInfo> queryByFilterIds(String filterIds) {
		if (null == filterIds) {
			return new ArrayList<HttpFilterInfo>();
		}

		// The split pieces serve directly as the parameter array, bound as strings. For example,
		// "1,2" gives "pkid in ( ?0,?1)" with the values "1" and "2".
		Object[] idStrings = filterIds.split(",");
		StringBuffer hql = new StringBuffer();
		hql.append("from HttpFilterInfo where pkid in ( ");
		for (int i = 0; i < idStrings.length; i++) {
			if (0 == i) {
				hql.append("?" + i);
			}
			else {
				hql.append(",?" + i);
			}
		}
		hql.append(')');

		List<HttpFilterInfo> list = (List<HttpFilterInfo>) this.getHibernateTemplate().find(hql.toString(), idStrings);

		return list;
	}

	/**
	 * Only the column is lower-cased, so a filterContent argument containing upper-case letters
	 * can never match. filterId is bound as the given string.
	 */
	public HttpFilterInfo queryByFilterContent(String filterContent,String filterId) {

		String hql = "from HttpFilterInfo where lower(filterContent) = ?0 and  filterId = ?1 ";

		List<HttpFilterInfo> hiList = (List<HttpFilterInfo>) getHibernateTemplate().find(hql, new Object[] { filterContent, filterId });
		if ((null == hiList) || hiList.isEmpty()) {
			return null;
		}
		else {
			HttpFilterInfo httpFilterInfo = hiList.get(0);
			return httpFilterInfo;
		}
	}

	public List<HttpFilterInfo> queryFilterContent(String filterKey,String filterId) {

		String hql = "from HttpFilterInfo where filterKey = ?0 and filterId = ?1 ";

		// filterId arrives as a string and is converted with Long.valueOf, which throws
		// NumberFormatException for non-numeric text.
		List<HttpFilterInfo> list = (List<HttpFilterInfo>) getHibernateTemplate().find(hql, new Object[] {filterKey,Long.valueOf(filterId)});

		return list;
	
	}

	/**
	 * Finds rows that share the given entity's content, key and filter id.
	 */
	public List<HttpFilterInfo> queryDstIp(HttpFilterInfo httpFilterInfo) {
		String hql = "from HttpFilterInfo where filterContent = ?0 and filterKey = ?1 and filterId = ?2";

		List<HttpFilterInfo> list = (List<HttpFilterInfo>) getHibernateTemplate().find(
				hql,
				new Object[] { httpFilterInfo.getFilterContent(), httpFilterInfo.getFilterKey(),
						httpFilterInfo.getFilterId() });
		return list;
	}

	public List<HttpFilterInfo> queryByFilterIdAndFilterKey(long filterId, String filterKey) {
		
		String hql = "from HttpFilterInfo where filterKey = ?0 and filterId = ?1";

		List<HttpFilterInfo> list = (List<HttpFilterInfo>) getHibernateTemplate().find(hql, new Object[] {filterKey,filterId});
		
		return list;
	}

}
