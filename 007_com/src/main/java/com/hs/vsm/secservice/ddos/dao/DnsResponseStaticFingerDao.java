/*
 * Binds BaseDao to DnsResponseStaticFingerInfo entities with Long ids and adds no queries of its
 * own.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsResponseStaticFingerInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/***
 * 
 * 
 * Module: 静态-返回指纹表-操作类
 * 
 */
public class DnsResponseStaticFingerDao extends BaseDao<DnsResponseStaticFingerInfo, Long>
{
    public DnsResponseStaticFingerDao()
    {
        super(DnsResponseStaticFingerInfo.class);
    }
}
