/*
 * Binds BaseDao to DnsDomainDefendInfo entities with Long ids and adds no queries of its own.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsDomainDefendInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/***
 * 
 * 
 * Module: 域名防护的增删改查
 * 
 */
public class DnsDomainDefendDao extends BaseDao<DnsDomainDefendInfo, Long>
{
    public DnsDomainDefendDao()
    {
        super(DnsDomainDefendInfo.class);
    }
    
}
