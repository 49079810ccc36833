/*
 * Declares storage calls for FlowSpecBGP: save or update, delete by id, and lookups by id or of a
 * single record.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.FlowSpecBGP;

import java.util.List;

public interface IFlowSpecBGPService {
	/**
	 * 新增、更新单个 flowSpecBGP
	 */
	void saveOrUpdate(FlowSpecBGP entity);
	/**
	 * 删除  listFlowSpecBGP
	 */
	void deleteById(Long bgpId);
	/**
	 * 查询 listFlowSpecBGP
	 */
	List<FlowSpecBGP> findById(final Long id);
	/**
	 * 获取唯一一条记录
	 */
	FlowSpecBGP getFlowSpecBGP();
}
