/*
 * Declares storage for notify rules: paged listing by condition, lookup by id, the enabled rules,
 * add and update, and delete and status change, which both return a String.
 */
package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

public interface NotifyDao {

	Paging listNotifyRule(NotifyRuleQueryCondition notifyRuleQueryCondition);

	NotifyRule getNotifyRule(Long id);

	List<NotifyRule> getEnableNotifyRule();

	void addNotifyRule(NotifyRule notifyRule);

	void updateNotifyRule(NotifyRule notifyRule);

	String deleteNotifyRule(Long id);

	String updateStatus(Long id, Byte status);

}
