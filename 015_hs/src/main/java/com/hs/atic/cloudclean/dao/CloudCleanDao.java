/*
 * Reads and removes CloudClean rows through HQL on the common DAO base: lookups by device,
 * protect-address id, status, IP mask, provider and policy type, a paged listing with optional
 * ordering, a count of static policies, and deletes by id, by list or by alarm. Map-based queries
 * key parameters by the positional index ?0, ?1, ?2 and convert each value to a String first.
 * Among the list lookups, only getByIdAndStatus and getCloudCleanByProtectId turn a null result
 * into an empty list.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudClean;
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

public class CloudCleanDao extends CommonDaoImpl {
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    /**
     * 根据Id删除
     * @param id
     */
    public void deleteById(Long id){
    	String hql = "delete from CloudClean where id=?0";
		logger.info("deleteById,id=" + id);
    	// bulkUpdate runs the delete straight in the database, so a CloudClean already loaded in
    	// the session is not removed from it.
    	getHibernateTemplate().bulkUpdate(hql, id);
    }


	/**
	 * 云清洗地址删除
	 * @param cloudCleanList
	 */
	public void batchDeteleCloudClean(List<CloudClean> cloudCleanList) {
		// The rows are deleted before the log line is built, and the log lists each removed ipMask
		// followed by ", ".
		this.getHibernateTemplate().deleteAll(cloudCleanList);
		StringBuffer sb = new StringBuffer();
		for(CloudClean cloudClean : cloudCleanList){
			sb.append(cloudClean.getIpMask()).append(", ");
		}
		logger.info("batchDeteleCloudClean success! The delete CloudClean is :" + sb.toString());
	}
	/**
	 * 按照设备Id查询云清洗地址
	 * @param id
	 * @return
	 */
	public List<CloudClean> queryByDeviceId(Long id){
		 String hql = "from CloudClean where deviceId= ?0 ";
		 Map<Integer,String> queryMap = new HashMap<Integer,String>();
	     // id.toString() throws NullPointerException when id is null.
	     queryMap.put(0, id.toString());
	     List<CloudClean> list = findByHql(hql, queryMap);
		 logger.info("queryByDeviceId,deviceId=" + id);
		 return list;
	}

	/**
	 *通过条件查询云清洗地址
	 * @param start
	 * @param pageSize
	 * @return
	 */
	public Paging queryByPage(Map<String,String> conditionMap, int start, int pageSize) {
		Paging page = new Paging();
		Map<Integer,String> queryMap = new HashMap<Integer,String>();
		
		// (1=1) is a neutral condition, and no filters from conditionMap are added, so both the
		// count and the page cover every row.
		String hql = "from CloudClean where (1=1) ";
		String hql4Count = "select count(*) as rowCount ";
		hql4Count = hql4Count+hql;
		// The count is taken before any order by is appended, since ordering cannot change the
		// number of rows.
		Long count = getTotalCount(hql4Count, queryMap);
		
		//排序
		String sortType = conditionMap.get("sortType");
		String sortName = conditionMap.get("sortName");
		if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)){
			// sortName may contain only letters, digits, '_' and '|', and sortType must be asc or
			// desc, ignoring case and outer spaces; otherwise no ordering is added. For example,
			// sortName ipMask with sortType " DESC" passes and appends " order by ipMask  DESC",
			// keeping the untrimmed type.
			String regular="^[A-Za-z0-9|_]+$";
			if(Pattern.matches(regular, sortName) && (sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc"))){
				hql = hql += " order by " + sortName +" "+sortType;	
			}
		}
		List<?> result = findPage(hql, start, pageSize, queryMap);
		page.setCount(count.intValue());
		page.setData(result);
		return page;
	}

	/**
	 * 根据ipMask、运营商和策略类型查询云清洗地址
	 * @param ipMask
	 * @param sp
	 * @param policyType
	 * @return
	 */
	public List<CloudClean> getByIpMaskAndPolicyType(String ipMask ,String sp, String policyType){
		String hql = "from CloudClean where ipMask=?0 and serviceProvider=?1 and policyType=?2";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, ipMask);
		param.put(1, sp);
		param.put(2, policyType);
		logger.info("getByIpMaskAndPolicyType,ipMask=" + ipMask + ",policyType=" + policyType);
		return findByHql(hql, param);
	}


	/**
	 * 根据云清洗保护地址ID 和 状态查询云清洗地址
	 * @param protectIpId 地址ID
	 * @param status 状态
	 * @return
	 */
	public List<CloudClean> getByIdAndStatus(Long protectIpId,String status){
		String hql = "from CloudClean where protectIpId=?0 and status=?1";
		Map<Integer, String> param = new HashMap<Integer, String>();
		// A null protectIpId becomes the string "null" here rather than failing.
		param.put(0, String.valueOf(protectIpId));
		param.put(1, status);
		logger.info("getCloudCleanByProtectIpIdAndStatus: protectIpId: " + protectIpId + ", status:" + status);
		List<CloudClean> cloudCleans = findByHql(hql, param);
		if(null == cloudCleans){
			return new ArrayList<>();
		}
		return cloudCleans;
	}

	/**
	 * 根据云清洗保护地址ID查询云清洗地址
	 * @param protectIpId 地址ID
	 * @return
	 */
	public List<CloudClean> getCloudCleanByProtectId(Long protectIpId){
		String hql = "from CloudClean where protectIpId=?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(protectIpId));
		logger.info("getCloudCleanByProtectId: protectIpId: " + protectIpId);
		List<CloudClean> cloudCleans = findByHql(hql, param);
		if(null == cloudCleans){
			return new ArrayList<>();
		}
		return cloudCleans;
	}

	/**
	 * 根据ipMask和deviceId查询云清洗地址
	 * @param ipMask
	 * @param sp
	 * @param deviceId
	 * @return
	 */
	public List<CloudClean> queryByIpMaskAndDeviceId(String ipMask ,String sp, Long deviceId){
		String hql = "from CloudClean where ipMask=?0 and serviceProvider=?1 and deviceId=?2";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, ipMask);
		param.put(1, sp);
		param.put(2, String.valueOf(deviceId));
		logger.info("queryByIpMaskAndDeviceId,ipMask=" + ipMask + ",deviceId=" + deviceId);
		return findByHql(hql, param);
	}
	
	/**
	 * 查询静态策略云清洗的数量
	 * @return
	 */
	public Integer getByStaticPolicy(){
		String hql = "SELECT COUNT(*) FROM CloudClean WHERE policyType='static'";
		logger.info("getByStaticPolicy,policyType=static");
		// The count query yields one row, and the loop returns its first element converted to
		// Integer.
		List<Long> countList = (List<Long>)findByHql(hql);
		if(null != countList && ! countList.isEmpty()){
			for(Long count : countList){
				return Integer.valueOf(String.valueOf(count));
			}
		}
		// Returns null, not zero, when no row comes back.
		return null;	
	}

    /**
     * 告警删流时，删除相关的云清洗
     * @param deviceId
     * @return
     */
    public List<CloudClean> deleteByAlarm(long deviceId){
		// The matching rows are read before the bulk delete because bulkUpdate returns no
		// entities. Both statements use the same filter, so static-policy and enabled rows for the
		// device stay.
		String selectHql = "from CloudClean where status = 'disable' and policyType != 'static' and deviceId=?0";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(deviceId));
		List<CloudClean> delCloudCleanList = findByHql(selectHql, param);
		String hql = "delete from CloudClean where status = 'disable' and policyType != 'static' and deviceId=?0";
		logger.info("deleteByAlarm,deviceId=" + deviceId);
        // Here deviceId is bound as a long, while the select above binds it as a String.
        getHibernateTemplate().bulkUpdate(hql, deviceId);
        return delCloudCleanList;
    }
}
