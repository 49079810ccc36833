/*
 * Manages CloudCleanProtectIp rows, the protected addresses: delete by id or by list,
 * insert-or-update, a paged listing with optional ordering, and lookups of all rows, of rows by id
 * and of the row count. It uses the same positional-parameter map and sort checks as the
 * cloud-clean address DAO.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanProtectIp;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 云清洗保护地址
 */
public class CloudCleanProtectIpDao extends CommonDaoImpl {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
	
	/**
	 * 根据Id删除保护地址
	 * @param id
	 */
	public void deleteById(Long id){
		String hql = "delete from CloudCleanProtectIp where id=?0";
		logger.info("deleteById,id is " +id);
		// bulkUpdate deletes in the database directly, so this call does not touch related device
		// links or CloudClean rows.
		getHibernateTemplate().bulkUpdate(hql, id);
	}
	
	/**
	 * 批量删除保护地址
	 * @param ipList
	 */
	public void batchDeteleProtectIp(List<CloudCleanProtectIp> ipList){
		this.getHibernateTemplate().deleteAll(ipList);
		StringBuffer sb = new StringBuffer();
		for(CloudCleanProtectIp ip : ipList){
			sb.append(ip.getId()).append(':').append(ip.getProtectIp()).append('/').append(ip.getMask()).append(';');
		}
		logger.info("batchDeteleProtectIpForm success! The delete ip is " + sb.toString());
	}
	

	/**
	 * 更新ProtectIp信息
	 */
	public void updateCloudCleanProtectIp(CloudCleanProtectIp ip){
		logger.info("update CloudCleanProtectIp, the ip is "+ip.getProtectIp()+"/"+ip.getMask());
		// saveOrUpdate inserts when the object has no identifier yet and updates otherwise, so the
		// same method serves both cases.
		this.getHibernateTemplate().saveOrUpdate(ip);
	}
	

	/**
	 * 
	 * @param start
	 * @param pageSize
	 * @param conditionMap 查询条件
	 * @return
	 */
	public Paging queryIpByPage(Map<String,String> conditionMap, int start, int pageSize){
		Paging page = new Paging();
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		
		String hql = "from CloudCleanProtectIp where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		hql4Count = hql4Count+hql;
		// The count comes from the unordered base query with no filters, so the total covers every
		// protected address.
		Long count = getTotalCount(hql4Count, queryMap);
		
		//排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)){
			String regular="^[A-Za-z0-9|_]+$";
			// Ordering is added only when sortName matches the letter, digit, '_' or '|' pattern
			// and sortType is asc or desc; anything else leaves the list unordered.
			if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))){
				hql = hql += " order by " + sortName +" "+sortType;	
			}
		}
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}

	public List<CloudCleanProtectIp> getAllProtectIpMask() {
		String hql = "from CloudCleanProtectIp";
		List<?> ipList = this.findByHql(hql);
		// A null result becomes an empty list, so callers can iterate without a check.
		if(ipList != null){
			return (List<CloudCleanProtectIp>)ipList;
		} else{
			return new ArrayList<CloudCleanProtectIp>();
		}
	}

	
	/**
	 * 按id查询protectIp
	 * @param id
	 * @return
	 */
	public List<CloudCleanProtectIp> getIpById(Long id){
		String hql = "from CloudCleanProtectIp where id=?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		logger.info("getIpById the id is "+id);
		return findByHql(hql, param);
	}
	
	
	public Integer getProtectIpNum(){
		String hql = "SELECT COUNT(*) FROM CloudCleanProtectIp";
		logger.info("getProtectIpNum");
		List<Long> countList = (List<Long>)findByHql(hql);
		if(null != countList && ! countList.isEmpty()){
			// The first row of the count query is returned; with no row the method returns null.
			for(Long count : countList){
				logger.info("getProtectIpNum: the count is "+count);
				return Integer.valueOf(String.valueOf(count));
			}
		}
		logger.info("getProtectIpNum: the count is "+0);
		return null;	
	}
}
