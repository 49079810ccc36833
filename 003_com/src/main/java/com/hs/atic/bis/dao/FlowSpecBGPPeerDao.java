/*
 * Manages FlowSpecBGPPeer rows through HQL: deletion by id, a paged listing, and lookups by id, by
 * peer IP or of all peers. For no match, the lookups hand back an empty object or an empty list,
 * so none of them returns null to callers.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowSpecBGPPeerDao extends CommonDaoImpl{
	
	/**
	 * @param id :被删除元素id
	 */
	public void deleteById(long id) {
		
		String hql = "delete from FlowSpecBGPPeer where id = ?0 ";
		super.updateByHql(hql, new Object[] { id });
		
	}
	
	/**
	 * 分页查询BGP peers
	 * @param pageSize :分页数量
	 * @param start :分页开始位置
	 * @return :分页的BGP peers列表，没有数据时返回空分页对象
	 */
	public Paging queryByPage(int pageSize, int start) {
		Paging page = new Paging();
		String hql = "from FlowSpecBGPPeer ";

		// The total comes from loading every peer and taking the list size, and a second query
		// then fetches the page. With no peers, an empty Paging is returned without its count or
		// data being set.
		List<?> bgpPeerList = findByHql(hql);
		if (null == bgpPeerList || bgpPeerList.isEmpty()) {
			return page;
		}

		int countTotal = bgpPeerList.size();
		List<?> tempList = this.findPage(hql, start, pageSize);
		
		page.setData(tempList);
		page.setCount(countTotal);

		return page;

	}
	
	/**
	 * 根据BGP peers tableID查询
	 * @param id :BGP peers peerId
	 * @return :当找到时返回BGP peer对象，找不到时返回空BGP peer对象
	 */
	public FlowSpecBGPPeer findByPeerId(long id) {
		// When nothing matches, a new empty FlowSpecBGPPeer is returned, so callers check its
		// fields rather than test for null.
		String hql = "from FlowSpecBGPPeer where id = ?0 ";
		
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		
		List<?> gpPeerList = findByHql(hql, param);
		if (null == gpPeerList || gpPeerList.isEmpty()) {
			return new FlowSpecBGPPeer();
		}
		return (FlowSpecBGPPeer)gpPeerList.get(0);
	}
	
	/**
	 * 通过peer ip地址查询
	 * @param ip :BGP peers peerIp
	 * @return :当找到时返回BGP peer对象集合，找不到时返回空的BGP peer对象集合
	 */
	public List<FlowSpecBGPPeer> findByPeerIp(String ip) {
		String hql = "from FlowSpecBGPPeer where peerIp = ?0";
		
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(ip));
		
		List<?> bgpPeerList = findByHql(hql, param);
		if (null == bgpPeerList || bgpPeerList.isEmpty()) {
			return new ArrayList<FlowSpecBGPPeer>();
		}
		return (List<FlowSpecBGPPeer>)bgpPeerList;
	}
	
	/**
	 *查询全部BGP peers
	 * @return :当找到时返回BGP peers对象，找不到时返回空BGPPeersList集合
	 */
	public List<FlowSpecBGPPeer> findAllPeer() {
		String hql = "from FlowSpecBGPPeer";
		List<?> bgpPeerList = findByHql(hql);
		if (null == bgpPeerList || bgpPeerList.isEmpty()) {
			return new ArrayList<FlowSpecBGPPeer>();
		}
		return (List<FlowSpecBGPPeer>)bgpPeerList;
	}
}
