/*
 * Declares storage for remote notification rules and for the resource and alarm items attached to
 * them. Rules are added, fetched by id or by name, modified, deleted and listed page by page.
 * Resource and alarm items are added as sets, fetched by numeric item id and removed one at a
 * time; resource items can also be removed as a batch.
 */
package com.hs.lego.cbb.fault.dao;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IRemoteNotifyRuleDao {

	/**
	 * 调用该接口为远程关联告警规则新增接口，返回该新增记录的ID
	 * 
	 * @param ruleBase
	 * @return
	 */
	public String addRule(RemoteNotifyRule ruleBase);

	/**
	 * 调用该接口为删除远程关联告警规则
	 * 
	 * @param ruleBase
	 * @return
	 */
	public boolean deleteRule(RemoteNotifyRule ruleBase);

	/**
	 * 调用该接口为远程关联根据规则ID查询
	 * 
	 * @param id
	 *            规则ID
	 * @return
	 */
	public RemoteNotifyRule getRuleByID(String id);
	
	/**
	 * 调用该接口为远程关联根据规则名称查询
	 * 
	 * @param ruleName
	 *            规则名称
	 * @return
	 */
	public RemoteNotifyRule getRuleByRuleName(String ruleName);

	/**
	 * Returns one page of rules selected by the condition map; start and pageSize pick the page,
	 * and sortField with isAsc sets the order.
	 */
	public Paging getRuleAndCountByCondition(Map<String, Object> condition, int start, int pageSize, String sortField,
			boolean isAsc);

	public boolean modifyBaseRule(RemoteNotifyRule ruleBase);

	public boolean addResource(Set<NotifyResItem> set);

	/**
	 * 查询资源，根据resItemID
	 * 
	 * @param resItemId
	 * @return
	 */
	public NotifyResItem getResourceItem(long resItemId);

	public boolean deleteResourceItem(NotifyResItem item);

	public boolean addAlarm(Set<NotifyAlarmItem> set);

	public NotifyAlarmItem getAlarmItem(long alarmItemId);

	public boolean deleteAlarmItem(NotifyAlarmItem item);

	/**
	 * Both overloads page through resource items by ip and name; this one narrows them by a list
	 * of string ids, the next by a single rule id.
	 */
	public Paging queryResourceItem(String ip, String name, int start, int pageSize, String sortField, boolean isAsc,
			List<String> lids);

	public Paging queryResourceItem(String ip, String name, int start, int pageSize, String sortField, boolean isAsc,
			long ruleId);

	public Paging queryAlarmItem(String ip, String name, int start, int pageSize, String sortField, boolean isAsc);

	/**
	 * 根据moId查询该对象的资源列表
	 * 
	 * @param moId
	 *            资源moId
	 * @return
	 */
	public List<NotifyResItem> getResourceItem(String moId);

	/**
	 * Takes the new address as a string but the old one as a long, and declares a plain Exception
	 * that callers must handle.
	 */
	public int updateResourceIp(String destIp, long sourceIpLong)throws Exception;

	/**
	 * 批量删除：用在删除moId的时候
	 * 
	 * @param itemList
	 * @return
	 */
	public boolean deleteResourceItems(List<NotifyResItem> itemList);

	/**
	 * 判断规则名称是否存在
	 * 
	 * @param ruleName
	 * @return
	 */
	public boolean isExistRuleName(String ruleName);
}
