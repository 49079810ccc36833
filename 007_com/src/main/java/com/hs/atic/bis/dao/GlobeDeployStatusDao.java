/*
 * Data access for the network-wide deploy status table, whose rows are keyed by an object id, an
 * object type and a target id. It deletes by object, by object and target, or by target alone; it
 * looks up a single status or all statuses for an object; and it serves paged queries filtered by
 * library id and type.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 全网下发 DAO <br>
 *
 */
public class GlobeDeployStatusDao extends CommonDaoImpl {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * 按对象删除下发状态
     * @param objectId
     * @param objectType
     */
	public void deleteLibFileByType(Long objectId, String objectType) {
		String delStatusHQL = "DELETE FROM GlobeDeployStatus WHERE objectId = ?0 and objectType= ?1 ";
		Object[] paramObj = new Object[] { objectId, objectType };
		// Removes the statuses of this object on every target, then logs the ids.
		getHibernateTemplate().bulkUpdate(delStatusHQL, paramObj);
		logger.info("delStatusHQL,objectId:" + objectId + ",objectType="
				+ objectType);
	}
	
	/**
     * getGlobeDeployStatus
     * @param objectId
     * @param objectType
     * @param targetId
     * @return
     */
    public GlobeDeployStatus getGlobeDeployStatus(Long objectId, String objectType,Long targetId) {
          // Ids are passed as strings through positional parameters, so objectId and targetId must
          // not be null.
          String getGlobeDeployStatus = "from GlobeDeployStatus where objectId = ?0 and objectType = ?1 and targetId = ?2 ";
          Map<Integer, String> param = new HashMap<Integer, String>();
          param.put(0, objectId.toString());
          param.put(1, objectType);
          param.put(2, targetId.toString());
          List<?> result = findByHql(getGlobeDeployStatus, param);
        if (null == result || result.isEmpty()) {
            return null;
        } else{
            // When several rows match, only the first returned is used.
            return (GlobeDeployStatus)result.get(0) ;
        }
    }
    
    /**
     * deleteGlobeDeployStatus
     * @param objectId
     * @param objectType
     * @param targetId
     */
    public void deleteGlobeDeployStatus(Long objectId, String objectType,Long targetId) {
          // Unlike deleteLibFileByType, this removes only the status for one object on one target,
          // and nothing is logged.
          String deleteGlobeDeployStatusHQL = "DELETE FROM GlobeDeployStatus WHERE objectId = ?0 and objectType = ?1 and targetId= ?2 ";
          Object[] paramObj = new Object[] { objectId, objectType,targetId };
          getHibernateTemplate().bulkUpdate(deleteGlobeDeployStatusHQL, paramObj);
             
    }
    
	public void deleteIpDeployStatus(Long targetId) {
		// Clears every status that points at this target, whatever the object.
		String hql = "DELETE FROM GlobeDeployStatus WHERE targetId = ?0 ";
		super.updateByHql(hql,new Object[] { targetId });
	}
	
	
	 /**
     * queryByIdStatus
     * @param objectId
     * @return
     */
    public List<?> queryByIdStatus(Long objectId) {
    	String hql = "FROM GlobeDeployStatus WHERE objectId = ?0 ";
    	Map<Integer, String> queryMap = new HashMap<Integer, String>();
    	queryMap.put(0, objectId.toString());
        // Returns the raw result of findByHql, with no null or empty handling.
        List<?> result =  findByHql(hql, queryMap);
        return result;
          
             
    }


    /**
     * 分页查询下发状态表
     * 
     * @param conditionMap
     * @param start
     * @param pageSize
     * @return
     */
    public Paging queryByPage(Map<String, String> conditionMap,
    		int start, int pageSize) {
        Paging page = new Paging();
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        // "(1=1)" lets each optional filter be appended with a plain " and ...".
        String hql = "from GlobeDeployStatus where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        // Counts the parameters bound so far, so each placeholder number matches its map key. For
        // example, when only libType is given, the filter becomes "objectType = ?0".
        int index = 0;
        String objectId = conditionMap.get("libId");
        String objectType = conditionMap.get("libType");
        if (!AticUtil.isNull(objectId)){
            hql = hql  + " and objectId = ?" + index;
            queryMap.put(index, objectId);
            index++;
        }
        
        if(!AticUtil.isNull(objectType)){
            hql = hql  + " and objectType = ?" + index;
            queryMap.put(index, objectType);
        }
        
        // The count query reuses the same filters, giving "select count(*) as rowCount from
        // GlobeDeployStatus where (1=1) ...", so the total matches the paged data.
        hql4Count = hql4Count + hql;
        Long count = getTotalCount(hql4Count, queryMap);

        // start and pageSize are handed unchanged to findPage; the total count is set separately,
        // so the page knows how many rows exist in all.
        List<?> result = findPage(hql, start, pageSize, queryMap);

        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }

	
}
