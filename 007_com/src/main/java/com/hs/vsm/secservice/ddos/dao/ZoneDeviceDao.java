/*
 * Data access for the links between protected devices and zones, stored as ZoneDeviceInfo rows.
 * Lookups select by device, by zone, by both, or across all rows, and pass ids as strings to
 * CommonDaoImpl.findByHql. A lookup given a null id returns an empty list or null without
 * querying. Each list lookup also replaces a result that is not an ArrayList with an empty list.
 * Deletes and the device id reassignment go straight to HibernateTemplate.bulkUpdate with
 * positional parameters.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.cbb.user.sdk.service.CheckChildrenMoUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 保护对象和区域关联关系的Dao操作类
 */
@SuppressWarnings("rawtypes")
public class ZoneDeviceDao extends CommonDaoImpl {

	
	/**
	 * Returns the ids of every zone linked to the device; the query's own ArrayList is returned
	 * through a cast, not a copy.
	 */
	public List<Long> getByDevId(Long devId){
		if(devId == null){
			return new ArrayList<Long>();
		}
		String hql = "select zoneId from ZoneDeviceInfo where deviceId = ?0 ";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, devId.toString());
        List result = this.findByHql(hql, param);
        if(result == null){
        	return new ArrayList<Long>();
        }
        // A result of any other List implementation is replaced by an empty list rather than cast.
        if(result instanceof ArrayList){
	        return  (ArrayList<Long>)result;
        }else{
        	return new ArrayList<Long>();
        }
	}
	/**
	 * Joins to ZoneInfo and returns the first linked zone of type 1, or null when the id is null
	 * or no such link exists. If several type 1 zones match, the query's row order decides which
	 * one is returned.
	 */
	public Long getDefaultZoneIdByDevId(Long deviceId){
		if(deviceId == null){
			return null;
		}
		StringBuffer hql = new StringBuffer("select zi.zoneId from ZoneDeviceInfo zdi, ZoneInfo zi where zdi.zoneId=zi.zoneId and zi.zoneType=1 and zdi.deviceId=?0 ");
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, deviceId.toString());
        List result = this.findByHql(hql.toString(), param);
        if(result != null && !result.isEmpty()){
	        return  (Long)result.get(0);
        }else{
        	return null;
        }
	}

	/**
	 * Inverse of getByDevId: returns the ids of every device linked to the zone.
	 */
	public List<Long> getDeviceIdsByZoneId(Long zoneId) {
		if(zoneId == null){
			return new ArrayList<Long>();
		}
		String hql = "select deviceId from ZoneDeviceInfo where zoneId = ?0 ";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, zoneId.toString());
        List result = this.findByHql(hql, param);
        if(result == null){
        	return new ArrayList<Long>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<Long>) result;
        }else{
        	return new ArrayList<Long>();
        }
	}

	/**
	 * Passes the form object itself to the inherited saveOrUpdate.
	 */
	public void createOrUpdate(ZoneDeviceForm assoct) {
		this.saveOrUpdate(assoct);
	}

	public List<ZoneDeviceInfo> getByZoneId(Long zoneId){
		if(zoneId == null){
			return new ArrayList<ZoneDeviceInfo>();
		}
		String hql = "from ZoneDeviceInfo where zoneId = ?0";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, zoneId.toString());
        List result = this.findByHql(hql, param);
        if(result == null){
        	return new ArrayList<ZoneDeviceInfo>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<ZoneDeviceInfo>) result;
        }else{
        	return  new ArrayList<ZoneDeviceInfo>();
        }
	}
	
	/**
	 * Like getByZoneId(Long), except for a non-admin user whose id is above 1. For that user,
	 * device_id is further limited by a subquery that CheckChildrenMoUtil builds for the user id,
	 * concatenated directly into the statement.
	 */
	public List<ZoneDeviceInfo> getByZoneId(Long zoneId, long userId, boolean isAdmin){
		if(zoneId == null){
			return new ArrayList<ZoneDeviceInfo>();
		}
		StringBuffer hql = new StringBuffer("from ZoneDeviceInfo where zoneId = ?0");
		if (userId > 1 && !isAdmin) {
			hql.append(" and  device_id in ("+CheckChildrenMoUtil.getInstanse().getHql(userId)+")");
		}
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, zoneId.toString());
        List result = this.findByHql(hql.toString(), param);
        if(result == null){
        	return new ArrayList<ZoneDeviceInfo>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<ZoneDeviceInfo>) result;
        }else{
        	return  new ArrayList<ZoneDeviceInfo>();
        }
	}

	/**
	 * Returns every link row of one device, across all zones.
	 */
	public List<ZoneDeviceInfo> getByDeviceId(Long deviceId){
		if(deviceId == null){
			return new ArrayList<ZoneDeviceInfo>();
		}
		String hql = "from ZoneDeviceInfo where deviceId = ?0";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, deviceId.toString());
        List result = this.findByHql(hql, param);
        if(result == null){
        	return new ArrayList<ZoneDeviceInfo>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<ZoneDeviceInfo>) result;
        }else{
        	return  new ArrayList<ZoneDeviceInfo>();
        }
	}
	
	/**
	 * Returns the link rows for one zone and device pair; ?0 takes the zone id and ?1 the device
	 * id.
	 */
	public List<ZoneDeviceInfo> getByZoneIdAndDevId(Long zoneId,Long devId){
		if(zoneId == null || devId == null){
			return new ArrayList<ZoneDeviceInfo>();
		}
		String hql = "from ZoneDeviceInfo where zoneId = ?0 and deviceId = ?1";
        Map<Integer,String> param = new HashMap<Integer,String>();
        param.put(0, zoneId.toString());
        param.put(1, devId.toString());
        List result = this.findByHql(hql, param);
        if(result == null){
        	return new ArrayList<ZoneDeviceInfo>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<ZoneDeviceInfo>) result;
        }else{
        	return  new ArrayList<ZoneDeviceInfo>();
        }
	}
	
	
	/**
	 * 获取已经关联了区域的区域Id
	 * @return
	 */
	public List<Long> getZoneIdHaveDevice(){
		// distinct returns each linked zone id once.
		String hql = "select distinct zoneId from ZoneDeviceInfo";
        List result = this.findByHql(hql);
        if(result == null){
        	return new ArrayList<Long>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<Long>)result;
        }else{
        	return new ArrayList<Long>();
        }
	}

	/**
	 * Removes all zone links of one device in one bulk statement; null does nothing.
	 */
	public void deleteByDeviceId(Long deviceId) {
		if(deviceId == null){
			return;
		}
		String hql = "delete from ZoneDeviceInfo where deviceId = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, deviceId);
		
	}

	/**
	 * Removes all device links of one zone in one bulk statement; null does nothing.
	 */
	public void deleteByZoneId(Long zoneId) {
		if(zoneId == null){
			return;
		}
		String hql = "delete from ZoneDeviceInfo where zoneId = ?0 ";
		this.getHibernateTemplate().bulkUpdate(hql, zoneId);
		
	}

	/**
	 * 解除某个设备与某个区域的关联
	 * @param deviceId
	 * @param zoneId
	 */
	public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
		if(null == deviceId || null == zoneId){
			return;
		}
		
		// The array order matches the placeholders: deviceId fills ?0 and zoneId fills ?1.
		String hql = "delete from ZoneDeviceInfo where deviceId=?0 and zoneId=?1";
		Object[] param = new Object[2];
		param[0]=deviceId;
		param[1]=zoneId;
		this.getHibernateTemplate().bulkUpdate(hql, param);
	}

	/**
	 * Returns link row ids for one zone and a list of devices. A null zone, or a null or empty
	 * device list, returns an empty list without querying.
	 */
	public List<Long> findPkIdByZoneIdAndDeviceId(Long zoneId,List<Long> deviceIds) {
		if(null == zoneId || null == deviceIds || deviceIds.isEmpty()){
			return  new ArrayList<Long>();
		}
		StringBuffer hql = new StringBuffer();
        Map<Integer,String> param = new HashMap<Integer,String>();
		param.put(0,String.valueOf(zoneId));
		hql.append("select id from ZoneDeviceInfo where zoneId=?0 and deviceId in (");
		// Device placeholders start at ?1 because ?0 already holds the zone id.
		getHqlByFor(deviceIds,hql,param);
		hql.append(")");
        List result = this.findByHql(hql.toString(), param);
        if(result == null){
        	return new ArrayList<Long>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<Long>) result;
        }else{
        	return new ArrayList<Long>();
        }
	}

	/**
	 * Appends one placeholder per device id, numbered from 1, and records each value as a string.
	 * For ids [5, 9] it appends "?1,?2" and adds 1→"5" and 2→"9".
	 */
	private void getHqlByFor(List<Long> deviceIds, StringBuffer hql,
			Map<Integer, String> param) {
		for (int i = 0; i < deviceIds.size(); i++) {
			param.put(i + 1, String.valueOf(deviceIds.get(i)));
			if (0 == i) {
				hql.append("?" + (i + 1));
			} else {
				hql.append(",?" + (i + 1));
			}
		}
	}
	
	/**
	 * 根据区域id和设备id查询区域和设备的关联关系
	 * @return
	 */
	public ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId,Long deviceId){
		// Only the first matching row is copied into a new form, property by property through
		// VsmUtil. Null ids or no match give null.
		if(zoneId != null && deviceId != null){
			String hql = "from ZoneDeviceInfo where zoneId = ?0 and deviceId = ?1";
	        Map<Integer, String> param = new HashMap<Integer, String>();
	        param.put(0, zoneId.toString());
	        param.put(1, deviceId.toString());
	        List result = this.findByHql(hql, param);
	        if(result == null || result.isEmpty()){
	        	return null;
	        }
	        ZoneDeviceInfo zoneDeviceInfo = (ZoneDeviceInfo) result.get(0);
	        
	        ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
	        VsmUtil.getInstance().copyProperties(zoneDeviceInfo, zoneDeviceForm);
	        
	        return zoneDeviceForm;
		} else{
			return null;
		}
	}
	
	/**
	 * 此方法是为了满足删除保功对象的时候考虑到一个区域对应多个保护对象的时候，如果删除默认区域的关联关系中的设备Id，
	 * 同时要将设备Id更新为数据库中对应的另外一个保护对象Id
	 * @param zoneId
	 * @param lastTimeDeviceId
	 * @param deviceId
	 */
	public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId)
	{
		// objArr order follows the placeholders: the new deviceId fills ?0, zoneId ?1 and
		// lastTimeDeviceId ?2. Only the zone's rows for the old device are reassigned.
		String hql = "update ZoneDeviceInfo set deviceId = ?0 where zoneId = ?1 and deviceId = ?2";
		final Object[] objArr = {deviceId,zoneId,lastTimeDeviceId};
		this.getHibernateTemplate().bulkUpdate(hql, objArr);
	}
	
	/**
     * 查询有关联过区域的设备，每个设备仅取其中一个关联过的区域，其目的是为了找出默认区域
     * @return zoneDeviceInfoList 
     */
	public List<ZoneDeviceInfo> queryAllDeviceAssociatedZone(){
		// Grouping by deviceId returns one row per device that has any zone link.
		String hql = "from ZoneDeviceInfo GROUP BY deviceId";
        List result = this.findByHql(hql);
        if(result == null){
        	return new ArrayList<ZoneDeviceInfo>();
        }
        if(result instanceof ArrayList){
	        return  (ArrayList<ZoneDeviceInfo>) result;
        }else{
        	return new ArrayList<ZoneDeviceInfo>();
        }
        
    }
}
