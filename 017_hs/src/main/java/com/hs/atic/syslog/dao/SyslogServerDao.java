/*
 * Reads and writes SyslogServerEntity rows with HQL through the CommonDaoImpl helpers. Queries are
 * built by appending clauses with numbered positional parameters (?0, ?1, ...). The same counter
 * numbers each placeholder and keys the parameter map, so the text and the map stay in step.
 * Single-row lookups return a new empty entity instead of null when nothing matches. The delete
 * writes its id list into the statement text only after checking it against a digits, commas and
 * whitespace pattern.
 */
package com.hs.atic.syslog.dao;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * SyslogServerDao.
 */
public class SyslogServerDao extends CommonDaoImpl {
    
	/**
	 * An id of 0 means create and any other id means update the stored row. The entity returned by
	 * AticUtil.copyProperties is what gets passed to saveOrUpdate.
	 */
	public boolean modifySyslogServer(SyslogServerEntity syslogServer) {

		if (null == syslogServer) {
			return false;
		}

		try {
			SyslogServerEntity server = null;
			if (0 == syslogServer.getId()) {
				server = new SyslogServerEntity();
			} else {
				// getSyslogServerById returns an empty entity, not null, for an unknown id, so
				// this branch never hands a null target to the copy.
				server = getSyslogServerById(syslogServer.getId());
			}
			server = AticUtil.copyProperties(syslogServer, server);

			super.getHibernateTemplate().saveOrUpdate(server);

			return true;
		} catch (Exception e) {
			throw new LegoCheckedException(1548L, e);
		}

	}
    
    /**
     * 查询Syslog服务器信息
     * @return List
     */
    public List<SyslogServerEntity> getSyslogServer() {
        String hql = "from SyslogServerEntity";
        List<?> result = findByHql(hql);
        if (null == result || result.isEmpty()) {
            // Returns an empty list rather than null, so callers can iterate without a check.
            return new ArrayList<>();
        }
        return (List<SyslogServerEntity>) result;
    }

    /**
     * queryPage for syslog server
     * @param conditionMap conditionMap
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        String hql = "from SyslogServerEntity where (1=1) ";
        String hql4Count = "select count(*) as rowCount " ;
        int index = 0;
        String filterName = conditionMap.get("serverIp");
        if (!AticUtil.isNull(filterName)) {
            // Example: serverIp " 10.0 " gives the clause "lower(serverIp) like ?0" with parameter
            // "%10.0%", which is a case-insensitive substring match.
            hql += " and lower(serverIp) like ?" + index + " ";
            queryMap.put(index++, "%" + filterName.trim().toLowerCase(Locale.ENGLISH) + "%");
        }
        // The count query reuses the filter text before any order by is appended, so it counts the
        // same rows the page is drawn from.
        hql4Count += hql;
        Long count = this.getTotalCount(hql4Count, queryMap);

        // Sort info, the column name must match the allowed pattern
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");

        if (!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)) {
            // sortName goes into the statement as text, so it must consist only of letters,
            // digits, '_' or '|', and sortType must be asc or desc, ignoring case and surrounding
            // spaces. If either check fails, the page is fetched without an order by and no error
            // is reported.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, sortName)
                    && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim()
                            .equalsIgnoreCase("asc"))) {
                hql += " order by " + sortName + " " + sortType;
            }
        }
        List<?> result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

    /**
     * 按ID查询Syslog服务器信息
     * @param id id
     * @return SyslogServerEntity
     */
    public SyslogServerEntity getSyslogServerById(int id) {
        String hql = "from SyslogServerEntity where id = ?0";
        List<?> result = findByHql(hql, new Object[] {id});
        if (null == result || result.isEmpty()) {
            return new SyslogServerEntity();
        }
        return (SyslogServerEntity) result.get(0);
    }
    
    /**
     * get syslog server
     * @param condition condition
     * @return SyslogServerEntity
     */
public SyslogServerEntity getSyslogServer(Map<String, String> condition) {
        Map<Integer, String> param = new HashMap<Integer, String>();
        int count = 0;
        String hql = "from SyslogServerEntity where ";

        String serverIp = condition.get("serverIp");
        if (null != serverIp) {
            // Example: with serverIp and id given but no serverPort, the text becomes "serverIp =
            // ?0 and id != ?1". The id clause excludes the row being edited, so a match is a
            // different row with that address.
            hql += "serverIp = ?" + count;
            param.put(count++, serverIp);
        }

        String serverPort = condition.get("serverPort");
        if (null != serverPort) {
            hql += " and serverPort = ?" + count;
            param.put(count++, serverPort);
        }

        String id = condition.get("id");
        if (null != id) {
            hql += " and id != ?" + count;
            param.put(count++, id);
        }

        List<?> result = findByHql(hql, param);
        if (null == result || result.isEmpty()) {
            // No match yields an empty entity rather than null.
            return new SyslogServerEntity();
        }
        return (SyslogServerEntity) result.get(0);
    }

    /**
     * delete syslog server
     * @param condition condition
     * @return boolean
     */
public boolean deleteSyslogServer(Map<String, String> condition) {
        String hql = "Delete from SyslogServerEntity where";
        String idInCondition = condition.get("idInCondition");
        if (null != idInCondition) {
            // the ids are put into the statement as text, so only a numeric id list is accepted
            if (!Pattern.matches("^[0-9,\\s]+$", idInCondition)) {
                logger.error("invalid id condition, syslog server not deleted.");
                return false;
            }
            // Example: "3,7" produces "Delete from SyslogServerEntity where id In (3,7)".
            hql += " id In (" + idInCondition + ")";
        }
        updateByHql(hql);
        logger.info("delete syslog server.");
        return true;
    }

    /**
     * 根据证书名查看是否有此证书存在
     * @param id id
     * @param certificateName certificateName
     * @return boolean
     */
public boolean isExist(String id, String certificateName) {
        Map<Integer, String> param = new HashMap<Integer, String>();
        // True when any row other than the given id already has this certificate name.
        String hql = "from SyslogServerEntity where id != ?0 and certificateName = ?1";
        param.put(0, id);
        param.put(1, certificateName);
        List<?> result = findByHql(hql, param);
        if (null != result && !result.isEmpty()) {
            return true;
        }
        return false;
    }
}
