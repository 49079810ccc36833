/*
 * Data access for SourceIpResponseInfo records, using only the operations inherited from BaseDao.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.SourceIpResponseInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

public class SourceIpResponseDao extends BaseDao<SourceIpResponseInfo, Long>
{

	public SourceIpResponseDao() {
		super(SourceIpResponseInfo.class);
	}
	
		
}
