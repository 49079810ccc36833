/*
 * Queries and deletes NFA policy records, selected by service, zone, direction or zone template.
 * Template lookups go through ZoneTemplateItemsInfo, whose childrenId holds a policy pkid. Device
 * lookups go through ZoneServiceInfo, whose pkid is the policy's serviceId. Every list query
 * returns null rather than an empty list when nothing matches, so callers have to test for null.
 * Deletes are HQL bulk statements with positional parameters.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NfaPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NfaPolicyDao extends BaseDao<NfaPolicyInfo, Long>{
    
    public NfaPolicyDao() {
        super(NfaPolicyInfo.class);
    }
    /**
     * 根据ServiceId查询
     * @param serviceId
     */
    public List<NfaPolicyInfo> queryByServiceId(Long serviceId) {
        Map<Integer,Object> condition = new HashMap<Integer,Object>();
        StringBuffer hql = new StringBuffer();
        hql.append("from ").append(persistentClass.getSimpleName())
        .append(" where serviceId = ?0 ");
        condition.put(0, serviceId);
        List<NfaPolicyInfo> list= queryByHql(hql.toString(), condition);
        // An empty or null result is returned as null.
        if(null != list && !list.isEmpty()){
            return list;
        }
        return null;
    }
	
	/**
	 * 根据模板id查询nfaPolicy 
	 * @param templateId
	 * @param deviceType
	 */
	public List<NfaPolicyInfo> queryListByTemplateId(Long templateId,String deviceType) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		// Policies are picked through template items whose childrenId equals the policy pkid. The
		// items are filtered by templateId and by type, and the type is filled from deviceType.
		String hql = "FROM NfaPolicyInfo WHERE pkid IN (SELECT t.childrenId FROM ZoneTemplateItemsInfo t WHERE t.templateId = ?0  and t.type= ?1 )"; 
		condition.put(0, templateId);
		condition.put(1, deviceType);
		List<NfaPolicyInfo> nfaPolicyInfos= queryByHql(hql, condition);
		if(null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()){
			return nfaPolicyInfos;
		}
		return null;
	}
	
	
	
	/**
	 * 根据serviceId查询nfaPolicy
	 * 
	 * @param serviceId
	 * @param direction
	 */
	public List<NfaPolicyInfo> queryListByServiceId(Long serviceId,int direction) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		// direction is bound as an int. queryNfaPolicyByServiceId applies the same two filters and
		// returns the same null-on-empty result.
		String hql = "FROM NfaPolicyInfo WHERE serviceId = ?0  and direction = ?1"; 
		condition.put(0, serviceId);
		condition.put(1, direction);
		List<NfaPolicyInfo> nfaPolicyInfos= queryByHql(hql, condition);
		if(null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()){
			return nfaPolicyInfos;
		}
		return null;
	}
	
	/**
	 * 根据serviceId查询nfaPolicy
	 * 
	 * @param serviceId
	 */
	public List<NfaPolicyInfo> queryListByServiceId(Long serviceId) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		// Without a direction filter, policies of every direction for the service are returned.
		String hql = "FROM NfaPolicyInfo WHERE serviceId = ?0"; 
		condition.put(0, serviceId);
		List<NfaPolicyInfo> nfaPolicyInfos= queryByHql(hql, condition);
		if(null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()){
			return nfaPolicyInfos;
		}
		return null;
	}
	
	/**
	 * 根据serviceId查询nfaPolicy
	 * 
	 * @param serviceId
	 * @param direction
	 */
	public List<NfaPolicyInfo> queryNfaPolicyByServiceId(Long serviceId,int direction) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		String hql = "FROM NfaPolicyInfo WHERE serviceId = ?0 and direction = ?1"; 
		condition.put(0, serviceId);
		condition.put(1, direction);
		List<NfaPolicyInfo> nfaPolicyInfos= queryByHql(hql, condition);
		if(null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()){
			return nfaPolicyInfos;
		}
		return null;
	}
	
	public void deleteNfaPolicy(long zoneId){
		// Removes every policy of the zone, whatever its service.
		String hql = "delete from NfaPolicyInfo where zoneId = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[] { zoneId });
	}
	public void deleteNfaPolicyTemplate(Long templateId){
	    // Deletes policies linked to the template through items of either of the two listed types.
	    // Only policies with no serviceId are deleted, so policies already bound to a service
	    // stay.
	    String hql = "delete from NfaPolicyInfo  where pkid in(SELECT childrenId FROM ZoneTemplateItemsInfo where templateId = ?0 and type in (?1, ?2)) and serviceId is null";
		this.getHibernateTemplate().bulkUpdate(hql, templateId, "NFA", "AntiDDoS1820-N");
	}
	
	public List<NfaPolicyInfo> queryByZoneId(Long zoneId) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(persistentClass.getSimpleName())
		.append(" where zoneId = ?0 ");
		condition.put(0, zoneId);
		List<NfaPolicyInfo> list= queryByHql(hql.toString(), condition);
		if(null != list && !list.isEmpty()){
			return list;
		}
		return null;
	}
	public List<NfaPolicyInfo> queryByZoneIdAndServiceId(Long zoneId,Long deviceId ) {
		Map<Integer,Object> condition = new HashMap<Integer,Object>();
		// The subquery is compared with =, so it expects at most one zone service for the device
		// in this zone. zoneId is bound twice: as ?0 for the policy and as ?2 for the service.
		String hql = "FROM NfaPolicyInfo WHERE zoneId = ?0 and serviceId = (SELECT t.pkid FROM ZoneServiceInfo t WHERE t.deviceId = ?1 and t.zoneId = ?2 ) "; 
		condition.put(0, zoneId);
		condition.put(1, deviceId);
		condition.put(2, zoneId);
		List<NfaPolicyInfo> nfaPolicyInfos= queryByHql(hql, condition);
		if(null != nfaPolicyInfos && !nfaPolicyInfos.isEmpty()){
			return nfaPolicyInfos;
		}
		return null;
	}

	public void deleteNfaDevice(long zoneId, long deviceId) {
		// Here the subquery uses in, so the policies of every zone service of the device in the
		// zone are removed; zoneId again fills both ?0 and ?2.
		String hql = "delete from NfaPolicyInfo where zoneId = ?0 AND serviceId in (SELECT t.pkid FROM ZoneServiceInfo t WHERE t.deviceId = ?1 and t.zoneId = ?2)";
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{zoneId,deviceId,zoneId});
		
	}
}
