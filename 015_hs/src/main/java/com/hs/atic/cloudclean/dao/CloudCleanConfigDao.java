/*
 * Gives BaseDao the CloudCleanConfig entity type with a String key, and adds no queries of its
 * own.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

/**
 * 云清洗配置接口
 */
public class CloudCleanConfigDao extends BaseDao<CloudCleanConfig,String> {
	
	public CloudCleanConfigDao(){
		super(CloudCleanConfig.class);
	}
}
