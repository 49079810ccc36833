/*
 * Binds BaseDao to DnsDomainCacheInfo entities with Long ids and adds no queries of its own.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsDomainCacheInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/***
 * 
 * 
 * Module: 域名放行缓存的增删改查
 * 
 */
public class DnsDomainCacheDao extends BaseDao<DnsDomainCacheInfo, Long>
{
    public DnsDomainCacheDao()
    {
        super(DnsDomainCacheInfo.class);
    }
    
}
