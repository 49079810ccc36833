/*
 * Reads, writes, soft-deletes and hard-deletes the blacklist records of a device. It works with
 * two entities: GloBlackListInfo entries, which carry blacklistIp, deployState and a startIp/endIp
 * range, and GloBlackListIpInfo records, which carry the mask fields. Deletion usually happens in
 * two steps. First deleteFlag is set to '1' and the row is kept. A later delete removes only rows
 * already carrying that flag, or rows whose deployState is not SUCCESS. Every query is HQL with
 * positional ?N placeholders. It is run through the inherited findByHql, findPage or
 * getTotalCount, with a Map<Integer, String> whose keys match the placeholder numbers.
 */
package com.hs.vsm.secservice.neglobal.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class GloBlackListDAO extends CommonDaoImpl {

	/** 查询条件的最大个数 */
	private int ipMaxSizeOneQuery = 1000;


	/**
	 * @param id
	 * @Title: remove
	 * @Description: 将全局黑名单标记为已删除
	 */
	public void remove(long id) {
		// Soft delete by pkid, with the same effect as updateFlag; the row stays until
		// deleteFlagData or another hard delete removes it.
		String hql = "update GloBlackListInfo set deleteFlag='1' where pkid = ?0 ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	/**
	 * @param id
	 * @Title: get
	 * @Description: 查询全局黑名单
	 */
	public GloBlackListInfo get(Long id) {
		// A null id returns null without running a query.
		if (id == null) {
			return null;
		}
		String hql = "from GloBlackListInfo where pkid = ?0 ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// Every parameter map holds Strings, so numeric ids are bound as their toString form.
		param.put(0, id.toString());
		List<?> blackList = findByHql(hql, param);
		// Only the first matching row is returned.
		if (null != blackList && false == blackList.isEmpty()) {
			return (GloBlackListInfo) blackList.get(0);
		}
		return null;
	}

	/**
	 * @param blacklistIp
	 * @param deviceId
	 * @return
	 * @Title: getByIp
	 * @Description: 查询某个IP下全局黑名单
	 */
	public List<GloBlackListInfo> getByIp(String blacklistIp, String deviceId) {
		// An empty IP gives an empty list, not null; past this check deviceId must be non-null
		// because contains is called on it.
		if (AticUtil.isNull(blacklistIp)) {
			return new ArrayList<GloBlackListInfo>();
		}

    // A comma-separated deviceId is cut to its first element, e.g. "7,9" queries device "7".
    if (deviceId.contains(",")) {
      String [] getDeviceId= deviceId.split(",");
      deviceId = getDeviceId[0];
    }

		Map<Integer, String> params = new HashMap<Integer, String>();
		// Matches the IP string exactly and skips rows already flagged as deleted.
		String hql = "from GloBlackListInfo where deviceId = ?0  and blacklistIp = ?1 and deleteFlag= '0' ";
		params.put(0, deviceId);
		params.put(1, blacklistIp);
		logger.info("query blacklist data,deviceId:" + deviceId + ",blacklistIp:" + blacklistIp);

		List<?> result = findByHql(hql, params);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return new ArrayList<GloBlackListInfo>();
	}


	/**
	 * 根据id 获取
	 *
	 * @Title: getByIds
	 * @param id
	 * @return
	 * @return List<GloBlackListInfo>
	 */
	public List<GloBlackListInfo> getByIds(String id) {
		if (AticUtil.isNull(id)) {
			return new ArrayList<GloBlackListInfo>();
		}
		// Each comma-separated id gets its own placeholder, numbered from 0 to match the map keys,
		// e.g. "3,5,8" gives "pkid in ( ?0,?1,?2)" with {0:"3",1:"5",2:"8"}; there is no
		// deleteFlag filter, so flagged rows come back too.
		String[] idStrings = id.split(",");

		StringBuffer hql = new StringBuffer();
		Map<Integer, String> pararms = new HashMap<Integer, String>();
		hql.append("from GloBlackListInfo where pkid in ( ");

		for (int i = 0; i < idStrings.length; i++) {
			pararms.put(i, idStrings[i]);
			if (0 == i) {
				hql.append("?" + i);
			} else {
				hql.append(",?" + i);
			}
		}
		hql.append(')');

		List<?> result = findByHql(hql.toString(), pararms);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return new ArrayList<GloBlackListInfo>();
	}

	/**
	 * @param glListInfos
	 * @Title: save
	 * @Description: 保存全局黑名单
	 */
	public void save(List<GloBlackListInfo> glListInfos) {
		// The caller's objects are changed in place: each blacklistIp is replaced by its
		// convert2CompleteIp form before it is persisted, one call per entry.
		for (GloBlackListInfo gloBlackListInfo : glListInfos) {
			gloBlackListInfo.setBlacklistIp(IPUtil4Atic.convert2CompleteIp(gloBlackListInfo.getBlacklistIp()));
			saveOrUpdate(gloBlackListInfo);
		}
	}

	/**
	 * @param conditionMap
	 * @param start
	 * @param pageSize
	 * @return
	 * @Title: queryByPage
	 * @Description: 分页查询
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();

		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String hql = "from GloBlackListInfo where (1=1) and deleteFlag='0'";
		String hql4Count = "select count(*) as rowCount ";

		int index = 0;
		String deviceId = conditionMap.get("deviceId");
		// A missing deviceId key returns null instead of an empty Paging.
		if (null == deviceId) {
			return null;
		}
    if (deviceId.contains(",")) {
      String [] getDeviceId= deviceId.split(",");
      deviceId = getDeviceId[0];
    }

		// If the cut value is empty, the device filter is dropped, e.g. ",5" splits to ["", "5"]
		// and every device is queried.
		if (null != deviceId && false == "".equals(deviceId)) {
			hql += " and deviceId = ?" + index;
			// index advances only when the device filter is added, so the IP placeholder is ?1
			// with a device and ?0 without one.
			queryMap.put(index++, deviceId);
		}

		String blacklistIp = conditionMap.get("blacklistIp");
		if (false == AticUtil.isNull(blacklistIp)) {
			hql += " and blacklistIp = ?" + index;
			// The IP is trimmed but not converted, so it must match the stored form exactly.
			queryMap.put(index, blacklistIp.trim());
		}

		// The count reuses the same WHERE clause and parameters, e.g. "select count(*) as rowCount
		// from GloBlackListInfo where ..."; it is built before ORDER BY is appended.
		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);

		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// sortName and sortType are concatenated into the HQL, so they are added only after
		// checkParams accepts them; otherwise the page is unsorted.
		if (checkParams(sortName, sortType)) {
			if (sortName.equalsIgnoreCase("blacklistIp")) {

				// Normalises any casing such as "BLACKLISTIP" to the property name blacklistIp.
				sortName = "blacklistIp";

			}
			hql += (" order by " + sortName + " " + sortType);
		}

		List<?> result = findPage(hql, start, pageSize, queryMap);

		// The Long count is narrowed to int for Paging.
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}

	/**
	 * 参数校验
	 *
	 * @Title: checkParams
	 * @param name
	 * @param type
	 * @return boolean
	 */
	private boolean checkParams(String name, String type) {
		// Both values must be non-empty by AticUtil.isNull, otherwise no sorting is applied.
		if (true == AticUtil.isNull(type) || true == AticUtil.isNull(name)) {
			return false;
		}
		// Inside the brackets '|' is a literal, so the name may contain letters, digits,
		// underscores and '|'; the type must be asc or desc in any case, after trimming.
		String regular = "^[A-Za-z0-9|_]+$";
		if (Pattern.matches(regular, name) && (type.trim().equalsIgnoreCase("desc")
				|| type.trim().equalsIgnoreCase("asc"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据ip和ID查询相关黑名单记录
	 *
	 * @Title: getByIpAndId
	 * @param blacklistIp
	 * @param id
	 * @return
	 * @return List<GloBlackListInfo>
	 */
	public List<GloBlackListInfo> getByIpAndId(String blacklistIp, Long id) {
		if (AticUtil.isNull(blacklistIp)) {
			return new ArrayList<GloBlackListInfo>();
		}
		// Finds rows other than the given pkid that carry the same IP, on any device and with any
		// deleteFlag; ?1 is one bound value, so a comma list is matched as a single literal
		// string.
		String hql = "from GloBlackListInfo where pkid<>?0 and blacklistIp in( ?1 )";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// String.valueOf turns a null id into "null".
		param.put(0, String.valueOf(id));
		param.put(1, blacklistIp);
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return new ArrayList<GloBlackListInfo>();
	}

	/**
	 * 根据设备id查询黑名单
	 *
	 * @param deviceId
	 * @return
	 * @Title: queryByDeviceId
	 */
	public List<GloBlackListInfo> queryByDeviceId(String deviceId) {
		// Returns null both for a null device and for no rows, so callers must null-check, unlike
		// getByIp.
		if (null == deviceId) {
			return null;
		}
		// Includes soft-deleted rows and orders them by the id property, not pkid.
		String hql = "from GloBlackListInfo where deviceId = ?0 order by id asc";
		logger.info("query need deploy blacklist ip,deviceId :" + deviceId);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return null;
	}

	/**
	 * 查询设备下deleteFlag = 1的黑名单
	 *
	 * @param deviceId
	 * @return List<GloBlackListInfo>
	 */
	public List<GloBlackListInfo> queryByDelDeviceId(String deviceId) {
		if (null == deviceId) {
			return null;
		}
		// Only rows already flagged as deleted, i.e. those waiting for a hard delete.
		String hql = "from GloBlackListInfo where deviceId = ?0 and deleteFlag ='1' ";
		logger.info("query need delete deleteflag = 1 blacklist ip and deviceId = " + deviceId);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return null;
	}


	public List<GloBlackListInfo> queryByDelDeviceIdAndDelFlag(String deviceId) {
		if (null == deviceId) {
			return null;
		}
		// Same lookup as above but for rows not flagged; returns null when none exist.
		String hql = "from GloBlackListInfo where deviceId = ?0 and deleteFlag ='0' ";
		logger.info("query need delete deleteflag = 0 blacklist ip and deviceId = " + deviceId);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return null;
	}

	public List<GloBlackListIpInfo> findByDelDeviceIdAndDelFlag(String deviceId) {
		if (null == deviceId) {
			return null;
		}
		// Same unflagged lookup against the IP-list entity.
		String hql = "from GloBlackListIpInfo where deviceId = ?0 and deleteFlag ='0' ";
		logger.info("query need delete deleteflag = 0 blacklist ip and deviceId = " + deviceId);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListIpInfo>) result;
		}
		return null;
	}


	/**
	 * 按pkid将黑名单的delete标识置为1
	 *
	 * @param id
	 * @return void
	 */
	public void updateFlag(long id) {
		String hql = "update GloBlackListInfo set deleteFlag = '1' where pkid = ?0  ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	/**
	 * 按id将黑名单的delete标识置为1
	 *
	 * @param id
	 * @return void
	 */
	public void updateNewFlag(long id) {
		// Keys on the id property rather than pkid.
		String hql = "update GloBlackListInfo set deleteFlag = '1' where id = ?0  ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	public void updateFlagByDeviceId(String deviceid) {
		// Flags only entries whose deployment succeeded; other entries on the device are left as
		// they are, and clearAllIpsubListData hard-deletes those.
		String hql = "update GloBlackListInfo set deleteFlag = '1' where deviceId = ?0 and deployState = 'SUCCESS' ";
		getHibernateTemplate().bulkUpdate(hql, deviceid);
	}

	public void updateIpListFlag(long id) {
		// Soft delete of one IP-list record by pkid.
		String hql = "update GloBlackListIpInfo set deleteFlag = '1' where pkid = ?0  ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	/**
	 * 按pkid删除delete标识为1的黑名单数据
	 *
	 * @param id
	 * @return void
	 */
	public void deleteFlagData(long id) {
		// Removes the row only if it was flagged first; an unflagged row with this pkid survives.
		String hql = "delete from GloBlackListInfo where pkid = ?0 and deleteFlag = '1' ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	/**
	 * 按id删除delete标识为1的黑名单数据
	 *
	 * @param id
	 * @return void
	 */
	public void deleteNewFlagData(long id) {
		// Same flagged-only hard delete, keyed by id.
		String hql = "delete from GloBlackListInfo where id = ?0 and deleteFlag = '1' ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	/**
	 * 查询黑名单是否存在，IP按批次分组查询
	 *
	 * @param blacklistIps 逗号分隔的IP
	 * @param deviceId
	 * @return List<GloBlackListInfo>
	 */
	public List<GloBlackListInfo> getByIps(String blacklistIps, String deviceId) {
		List<GloBlackListInfo> result = new ArrayList<GloBlackListInfo>();

		if (AticUtil.isNull(blacklistIps)) {
			return result;
		}
		String[] blacklistIp = blacklistIps.split(",");
		StringBuffer ipSet = new StringBuffer();
		// queryIndex holds the array position that closes the current batch, starting at 999.
		int queryIndex = ipMaxSizeOneQuery - 1;
		for (int i = 0; i < blacklistIp.length; i++) {
			if (0 == ipSet.length()) {
				ipSet.append(blacklistIp[i]);
			} else {
				ipSet.append("," + blacklistIp[i]);
			}
			// A batch is sent when it is full or at the last IP, e.g. 2500 IPs run three queries
			// at i=999, 1999 and 2499, with 1000, 1000 and 500 IPs.
			if (i == blacklistIp.length - 1 || i == queryIndex) {
				StringBuffer hql = new StringBuffer("from GloBlackListInfo where blacklistIp in (");
				Map<Integer, String> params = conHqlByParam(hql, ipSet.toString(), deviceId);
				// The batch holds n IPs in ?0..?n-1, so the device placeholder number is n, the
				// key under which conHqlByParam stored deviceId.
				int index = ipSet.toString().split(",").length;
				hql.append(") and deleteFlag <> 1 and deviceId = ?" + index);
				// Results of all batches are concatenated without removing duplicates; IPs are
				// bound as given, and deviceId is not cut at commas here.
				result.addAll((List<GloBlackListInfo>) findByHql(hql.toString(), params));
				ipSet = new StringBuffer();
				// Resets the buffer and moves the flush point one batch further.
				queryIndex += ipMaxSizeOneQuery;
			}
		}

		return result;
	}

	/**
	 * @Title: conHqlByParam
	 * @Description: 构造Hql语句
	 */
	private Map<Integer, String> conHqlByParam(StringBuffer hql, String ips, String deviceId) {
		// Appends placeholders ?0..?n-1 to the caller's buffer and returns a map with the IPs
		// under 0..n-1 and deviceId under n, e.g. "a,b" gives "?0,?1" and
		// {0:"a",1:"b",2:deviceId}.
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		String[] ipList = ips.split(",");

		for (int i = 0; i < ipList.length; i++) {
			if (0 == i) {
				hql.append("?" + i);
			} else {
				hql.append(",?" + i);
			}
			queryMap.put(i, ipList[i]);
		}
		queryMap.put(ipList.length, deviceId);
		return queryMap;
	}

	/**
	 * 查询设备下未删除的黑名单
	 */
	public List<GloBlackListInfo> queryAllBlacklists(String deviceId) {
		if (null == deviceId) {
			return null;
		}
		// Unflagged entries only, ordered by pkid; null for a null device or no rows.
		String hql = "from GloBlackListInfo where deviceId = ?0 and deleteFlag ='0' order by pkid asc";
		logger.info("query need deploy blacklist ip and deviceId = " + deviceId);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return null;
	}

	/**
	 * 统计数量
	 *
	 * @param deviceId
	 * @return
	 */
	public int queryAllBlackCount(String deviceId) {

		// A null device counts as 0 without a query.
		if (null == deviceId) {
			return 0;
		}
		String hql = "select count(*) as rowCount from GloBlackListInfo where deviceId = ?0 and deleteFlag ='0'";
		logger.info("query need deploy blacklist ip and deviceId = " + deviceId);
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId);
		Long count = getTotalCount(hql, param);
		return count.intValue();
	}


	/**
	 * @Title: queryByPageNew
	 * @Description: 分页查询
	 */
	public Paging queryByPageNew(Map<String, String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();

		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		// The second map numbers its placeholders on its own (index1), because hql2 is run as a
		// separate query.
		Map<Integer, String> queryMap2 = new HashMap<Integer, String>();

		String hql = "from GloBlackListIpInfo where (1=1) and deleteFlag='0'";
		// hql2 finds the entry whose startIp..endIp range contains the searched IP; the page
		// itself is read from GloBlackListIpInfo.
		String hql2 = "select id from GloBlackListInfo where (1=1) and deleteFlag = '0'";
		String hql4Count = "select count(*) as rowCount ";

		int index = 0;
		int index1 = 0;
		String deviceId = conditionMap.get("deviceId");
		if (null == deviceId) {
			return null;
		}
    if (deviceId.contains(",")) {
      String [] getDeviceId= deviceId.split(",");
      deviceId = getDeviceId[0];
    }


		if (null != deviceId && false == "".equals(deviceId)) {
			hql += " and deviceId = ?" + index;
			hql2 += " and deviceId = ?" + index1;
			queryMap.put(index++, deviceId);
			queryMap2.put(index1++, deviceId);
		}

		String blacklistIp = conditionMap.get("blacklistIp");
		if (false == AticUtil.isNull(blacklistIp)) {

			// The searched IP is converted with convert2CompleteIp before it is bound against
			// startIp and endIp.
			String newBlackIp = IPUtil4Atic.convert2CompleteIp(blacklistIp);

			// With a device filter the placeholders are deviceId ?0, startIp ?1 and endIp ?2.
			hql2 += " and startIp <=  ?" + index1;
			queryMap2.put(index1++, newBlackIp);
			hql2 += " and  endIp >= ?" + index1;
			queryMap2.put(index1++, newBlackIp);

			List<Long> ids = (List<Long>) findByHql(hql2, queryMap2);
			// Only the first matching id is used; with no match, -1 is bound, so the page holds
			// only a record whose pkid is -1.
			Long newId = -1L;
			if (null != ids && false == ids.isEmpty()) {
				newId = ids.get(0);
			}

			// The id found in GloBlackListInfo is matched against the pkid of GloBlackListIpInfo.
			hql += " and pkid = ?" + index;
			queryMap.put(index, newId.toString());
		}

		hql4Count += hql;
		Long count = getTotalCount(hql4Count, queryMap);

		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		// Same validation as checkParams, written inline; an invalid sort is ignored.
		if (false == AticUtil.isNull(sortType) && false == AticUtil.isNull(sortName)) {

			String regular = "^[A-Za-z0-9|_]+$";
			if (Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc")
					|| sortType.trim().equalsIgnoreCase("asc"))) {
				if (sortName.equalsIgnoreCase("blacklistIp")) {
					//根据前台传过来的参数确定查询条件
					sortName = "blacklistIp";

				}
				hql += (" order by " + sortName + " " + sortType);
			}
		}

		List<?> result = findPage(hql, start, pageSize, queryMap);

		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}


	public void clearIpListData(Long id) {
		// Hard delete by pkid whatever its deleteFlag.
		String hql = "delete from GloBlackListIpInfo where pkid =  ?0 ";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	public void clearAllIpListData(String deviceid) {
		String hql = "delete from GloBlackListIpInfo where deviceId = ?0 ";
		getHibernateTemplate().bulkUpdate(hql, deviceid);
	}

	public void clearAllListData(String deviceid) {
    // Removes every entry of the device, whatever its flag or deployState.
    String hql = "delete from GloBlackListInfo where deviceId = ?0";
    getHibernateTemplate().bulkUpdate(hql, deviceid);
  }

	public void clearIpsubListData(Long id) {
		// Removes the entry only while its deployState is not SUCCESS.
		String hql = "delete from GloBlackListInfo where id= ?0 and deployState != 'SUCCESS'";
		getHibernateTemplate().bulkUpdate(hql, id);
	}

	public void clearAllIpsubListData(String deviceid) {
		String hql = "delete from GloBlackListInfo where deviceId= ?0 and deployState != 'SUCCESS'";
		getHibernateTemplate().bulkUpdate(hql, deviceid);
	}

	public List<GloBlackListInfo> findUndeploy(Long id) {
		// No state filter is applied: every row with this id is returned, or null when there are
		// none; id must be non-null because toString is called on it.
		String hql = " from GloBlackListInfo where id = ?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListInfo>) result;
		}
		return null;
	}

	public List<GloBlackListIpInfo> getByIpLists(String id) {
		// Only null is checked; an empty string splits to [""] and binds "" to ?0.
		if (null == id) {
			return new ArrayList<GloBlackListIpInfo>();
		}

		String[] ids = id.split(",");
		StringBuffer hql = new StringBuffer();
		hql.append("from GloBlackListIpInfo where pkid in (");
		Map<Integer, String> params = new HashMap<Integer, String>();

		for (int i = 0; i < ids.length; i++) {
			params.put(i, ids[i]);
			if (0 == i) {
				hql.append("?" + i);
			} else {
				hql.append(",?" + i);
			}
		}
		hql.append(")");
		List<?> result = findByHql(hql.toString(), params);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListIpInfo>) result;
		}
		return new ArrayList<GloBlackListIpInfo>();
	}

	public List<GloBlackListIpInfo> queryAllIpList(Long deviceId) {
		if (null == deviceId) {
			return null;
		}

		// The deleteFlag value "0" is bound as a parameter instead of being written into the HQL.
		String hql = "from GloBlackListIpInfo where deviceId = ?0 and deleteFlag = ?1 order by pkid asc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		param.put(1, "0");
		List<?> result = findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			return (List<GloBlackListIpInfo>) result;
		}
		return null;
	}


	/**
	 * @param id
	 * @Title: getIpList
	 * @Description: 查询全局黑名单IP记录
	 */
	public GloBlackListIpInfo getIpList(Long id) {
		if (id == null) {
			return null;
		}
		String hql = "from GloBlackListIpInfo where pkid = ?0 ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<?> blackList = findByHql(hql, param);
		if (null != blackList && false == blackList.isEmpty()) {
			return (GloBlackListIpInfo) blackList.get(0);
		}
		return null;
	}

	/**
	 * 查询设备下的全部黑名单IP
	 *
	 * @param deviceId
	 * @return
	 * @Title: queryAllIp
	 */
	public List<GloBlackListIpForm> queryAllIp(Long deviceId) {
		// Includes flagged records, sorted by startIp, and copies five fields into each form;
		// returns null for a null device or when there are no rows.
		List<GloBlackListIpForm> gloListIpFormList = new ArrayList<GloBlackListIpForm>();
		if (null == deviceId) {
			return null;
		}
		String hql = "from GloBlackListIpInfo where deviceId = ?0 order by startIp asc";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, deviceId.toString());
		List<GloBlackListIpInfo> result = (List<GloBlackListIpInfo>) findByHql(hql, param);
		if (null != result && false == result.isEmpty()) {
			for (GloBlackListIpInfo gIpInfo : result) {
				GloBlackListIpForm gloIpForm = new GloBlackListIpForm();
				gloIpForm.setMaskType(gIpInfo.getMaskType());
				gloIpForm.setBlacklistIp(gIpInfo.getBlacklistIp());
				gloIpForm.setIntMask(gIpInfo.getIntMask());
				gloIpForm.setStartIp(gIpInfo.getStartIp());
				gloIpForm.setEndIp(gIpInfo.getEndIp());
				gloListIpFormList.add(gloIpForm);
			}
			return gloListIpFormList;
		}
		return null;
	}

}
