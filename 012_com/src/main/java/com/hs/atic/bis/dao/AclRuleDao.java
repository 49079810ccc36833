/*
 * Loads AclRule rows through BaseDao; its one query returns every rule whose packetTaskId equals
 * the given id.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.AclRule;
import com.hs.atic.common.impl.BaseDao;

import java.util.List;

public class AclRuleDao extends BaseDao<AclRule, Long>{

	public AclRuleDao() {
		super(AclRule.class);
	}

	/**
	 * 根据数据包任务ID，查找对应的ACL规则
	 * @param pcapId
	 * @return
	 */
	public List<AclRule> findAclRuleByPcapId(Long pcapId) {
		return findByHql("from AclRule where packetTaskId = ?0 ", pcapId);
	}
}
