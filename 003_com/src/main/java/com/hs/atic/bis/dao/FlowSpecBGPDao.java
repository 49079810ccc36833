/*
 * Reads and deletes FlowSpecBGP configuration rows through HQL on CommonDaoImpl; neither lookup
 * throws when nothing matches, but they differ in what they return.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.FlowSpecBGP;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowSpecBGPDao extends CommonDaoImpl{
	
	/**
	 * @param id :被删除元素id
	 */
	public void deleteById(long id) {
		
		String hql = "delete from FlowSpecBGP where id = ?0 ";
		super.updateByHql(hql, new Object[] { id });
		
	}
	
	/**
	 * 根据BGP配置id查询
	 * @param id :BGP配置id
	 * @return :当找到时返回BGP配置集合，找不到时返回空集合
	 */
	public List<FlowSpecBGP> findById(long id) {
		// Returns every row with the given id, or a new empty list instead of null when none
		// match.
		String hql = "from FlowSpecBGP where id = ?0 ";
		
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		
		List<?> gpPeerList = findByHql(hql, param);
		if (null == gpPeerList || gpPeerList.isEmpty()) {
			return new ArrayList<FlowSpecBGP>();
		}
		return (List<FlowSpecBGP>)gpPeerList;
	}
	
	/**
	 * 查询本地BGP配置
	 * @return :当找到时返回第一条BGP配置，找不到时返回null
	 */
	public FlowSpecBGP getFlowSpecBGP() {
		// Loads all rows without ordering and returns the first, or null when the table is empty.
		String hql = "from FlowSpecBGP ";

		List<?> gpPeerList = findByHql(hql);
		if (null == gpPeerList || gpPeerList.isEmpty()) {
			return null;
		}
		return (FlowSpecBGP)gpPeerList.get(0);
	}
}
