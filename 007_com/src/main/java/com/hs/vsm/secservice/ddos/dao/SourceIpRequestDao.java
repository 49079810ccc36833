/*
 * Ties BaseDao to SourceIpRequestInfo with Long keys by passing the class to its constructor, and
 * adds no queries of its own.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.SourceIpRequestInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

public class SourceIpRequestDao extends BaseDao<SourceIpRequestInfo, Long>{
    
	
	/**
	 * 构造方法
	 */
	public SourceIpRequestDao() {
		super(SourceIpRequestInfo.class);
	}
}
