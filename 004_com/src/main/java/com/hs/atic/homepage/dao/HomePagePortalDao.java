/*
 * Data access for home-page panels, each linked to an observation entity by homePageEntityId and
 * owned by a user. Lookups pass their values as strings keyed by the position of each placeholder.
 * Single lookups return the first match or null, and the user query returns an empty list rather
 * than null.
 */
package com.hs.atic.homepage.dao;

import com.hs.atic.homepage.model.HomePagePortal;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页面板Dao
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class HomePagePortalDao extends CommonDaoImpl{
	
	/**
	 * 根据id获取数据
	 * @param id 
	 * @return HomePagePortal 
	 * @MethodName get
	 */
	public HomePagePortal get(Long id){
		String hql="from HomePagePortal where id = ?0 ";
		Map<Integer, String> param= new HashMap<Integer, String>();
		param.put(0, id.toString());
		List<HomePagePortal> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return result.get(0);
		}
		return null;
	}
	
	/**
	 * 根据观察对象id查询门户菜单
	 * @param homePageEntityId
	 * @return HomePagePortal 
	 * @MethodName getPortalByEntityId
	 */
	public  HomePagePortal getPortalByEntityId(Long homePageEntityId){
		String hql = "from HomePagePortal where homePageEntityId = ?0 ";
		Map<Integer, String> param= new HashMap<Integer, String>();
		// homePageEntityId must not be null; if several panels point to one entity, only the first
		// row is returned.
		param.put(0, homePageEntityId.toString());
		List<HomePagePortal> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return result.get(0);
		}
		return null;
	}
	
	/**
	 * 查询所有的用户id
	 * @return
	 */
	public List<Long> queryAllUserId(){
		// This is native SQL against the table and its user_id column, not HQL; the GROUP BY gives
		// each user once.
		String hql ="select user_id from t_atic_homepage_portal group by user_id";
		List<?> userIds = this.findBySql(hql);
		List<Long> returnUserIds=new ArrayList<Long>();
		if(null!=userIds&&!userIds.isEmpty()){
			for(Object user:userIds){
				// Each value goes through toString before parsing, so whatever numeric type the
				// driver returns becomes a Long; a non-numeric value would throw
				// NumberFormatException.
				Long userTemp=Long.parseLong(user.toString());
				returnUserIds.add(userTemp);
			}
		}
		return returnUserIds;
	}
	
	/**
	 * 根据userId查询
	 * @param userId
	 * @return List<HomePagePortal> 
	 * @MethodName queryByUserId
	 */
	public List<HomePagePortal> queryByUserId(Long userId){
		if (userId==null) {
			return new ArrayList<HomePagePortal>();
		}
		// Panels are sorted by x, then by y, so callers get them in a stable layout order.
		String hql="from HomePagePortal where userId = ?0 order by x,y";
		Map<Integer, String> param= new HashMap<Integer, String>();
		param.put(0, userId.toString());
		List<HomePagePortal> result = this.findByHql(hql, param);
		if(result != null && !result.isEmpty()){
			return result;
		}
		return new ArrayList<HomePagePortal>();
	}

	/**
	 * 根据entityId删除
	 * @param homePageEntityId
	 * @MethodName deleteByEntityId
	 */
	public void deleteByEntityId(long homePageEntityId){
		String hql = "delete from HomePagePortal where homePageEntityId = ?0 ";
		// Removes every panel linked to the entity in one bulk statement, without loading the
		// panels first.
		this.getHibernateTemplate().bulkUpdate(hql, new Object[]{homePageEntityId});
	}
}
