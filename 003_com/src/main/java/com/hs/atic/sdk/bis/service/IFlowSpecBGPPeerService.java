/*
 * Declares storage calls for FlowSpecBGPPeer entities: save or update, delete by id, paged
 * listing, and lookups by id, by IP or over all peers.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * findByPeerIp returns a list, so several peers per IP fit the signature.
 */
public interface IFlowSpecBGPPeerService {
	/**
	 *新增、更新 flowSpecBGPPeer
	 */
	void saveOrUpdate(FlowSpecBGPPeer entity);
	/**
	 * 删除flowSpecBGPPeer listFlowSpecBGPPeer
	 */
	void deleteById(Long peerId);
	/**
	 * 分页显示flowSpecBGPPeer
	 */
	Paging queryByPage(int start, int pageSize);
	/**
	 * 根据peerId查询flowSpecBGPPeer实体
	 */
	FlowSpecBGPPeer findByPeerId(Long peerId);
	/**
	 * 根据peerIp查询flowSpecBGPPeer实体
	 */
	List<FlowSpecBGPPeer> findByPeerIp(String peerIp);
	/**
	 * 查询所有的flowSpecBGPPeer
	 */
	List<FlowSpecBGPPeer> findAllPeer();
}
