/*
 * Ties BaseDao to SipSrcIpLimitInfo with Long keys by passing the class to its constructor, and
 * adds no queries.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.SipSrcIpLimitInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

public class SipSrcIpLimitDao extends BaseDao<SipSrcIpLimitInfo, Long>{

	
	/**
	 * 构造方法
	 */
	public SipSrcIpLimitDao() {
		super(SipSrcIpLimitInfo.class);
	}
}
