package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.util.List;
import java.util.Map;

/**
 * 告警通知转发接口
 * 
 */
public interface IRemoteNotifyRuleService
{
	/**
	 * 开启或关闭规则
	 * @param isEnabled true 开启，false 关闭
	 * @return BatchOperationResult
	 */
    public BatchOperationResult setSwitchStatus(boolean isEnabled, List<BatchOperation> operList);

    /**
     * 添加一条规则
     * 
     * @param rule RemoteNotifyRule
     * @param resourceIds 资源ID
     * @param resourceTypes 资源类型
     * @param alarmIds 告警ID
     * @param alarmNames 告警名称
	 * @param reserve reserve
     * @return 规则ID
     */
    public String addRule(RemoteNotifyRule rule, String[] resourceIds, String[] resourceTypes, String[] alarmIds,
        String[] alarmNames, String[] reserve);

    /**
     * 检查规则结束时间
     * 
     * @param rule .RemoteNotifyRule 规则数据
     * @return 用户修改操作后是否当前时间早于结束时间，true：是，false：否
     */
    public boolean checkRuleEndTime(RemoteNotifyRule rule);

    /**
     * 判断规则名称是否已经存在
     * 
     * @param ruleName 规则名称
     * @return true 存在，false 不存在
     */
    public boolean isExistRuleName(String ruleName);

    /**
     * 删除规则
     * 
     * @param operList 删除数据
     * @return BatchOperationResult 删除结果
     */
    public BatchOperationResult deleteRules(List<BatchOperation> operList);

    /**
     * 分页查询规则列表及总数
     * 
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @param sortField 排序字段
     * @param sortDescend 是否降序
     * @return Paging 分页对象，包括规则列表及总数
     */
    public Paging getRulesAndAllCount(int pageNo, int pageSize, String sortField, boolean sortDescend);

    /**
     * 查询所有规则列表
     * @return 规则列表
     */
    public List<RemoteNotifyRule> getAllRules();

    /**
     * 按规则名称模糊查询分页及总数
     * 
     * @param param 查询条件，包括规则名称
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @param sortField 排序字段
     * @param sortDescend 是否降序
     * @return Paging 分页对象，包括规则列表及总数
     */
    public Paging getRuleAndCountByName(Map<String, Object> param, int pageNo, int pageSize, String sortField,
        boolean sortDescend);
    
    /**
     * 按资源名称模糊查询分页及总数
     * 
     * @param param 查询条件，包括资源名称
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @param sortField 排序字段
     * @param sortDescend 是否降序
     * @return Paging 分页对象，包括规则列表及总数
     */
    public Paging getRuleAndCountByResName(Map<String, Object> param, int pageNo, int pageSize, String sortField,
			boolean sortDescend);

    /**
     * 按条件分页查询规则列表及总数
     * 
     * @param condition 查询条件
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @param sortField 排序字段
     * @param sortDescend 是否降序
     * @return Paging 分页对象，包括规则列表及总数
     */
    public Paging getRulesAndAllCountByCondition(Map<String, Object> condition, int pageNo, int pageSize,
        String sortField, boolean sortDescend);

    /**
     * 按规则ID查询
     * 
     * @param ruleId 规则ID
     * @return RemoteNotifyRule 数据对象
     */
    public RemoteNotifyRule getRuleByID(String ruleId);

    /**
     * 按规则名称查询
     * 
     * @param ruleName 规则名称
     * @return RemoteNotifyRule 数据对象
     */
    public RemoteNotifyRule getRuleByName(String ruleName);

    /**
     * 修改基本信息
     * 
     * @param ruleId 规则ID
     * @param isEnabled 启用状态
     * @param name 规则名称
     * @param description 规则描述
	 * @param reserve reserve
     * @param param 其他参数
     * @return 是否修改成功，true：成功，false：否
     */
    public boolean modifyNotifyBaseInfo(String ruleId, boolean isEnabled, String name, String description, String param,
        int type, String reserve);

    /**
     * 修改转发关联对象（资源或告警）
     * 
     * @param ruleId 规则ID
     * @param type 资源（1）与告警（2），告警与资源互斥
     * @param relateIds 资源或告警ID列表
	 * @param reserve reserve
     * @return 是否修改成功，true：成功，false：否
     */
    public boolean modifyNotifyObj(String ruleId, int type, String[] relateIds, String[] reserve);

    /**
     * 添加资源
     * 
     * @param ruleId 规则ID
     * @param resourceIds 资源ID列表
     * @return 是否修改成功，true：成功，false：否
     */
    public boolean addResource(String ruleId, String[] resourceIds);

    /**
     * 添加告警
     * 
     * @param ruleId 规则ID
     * @param alarmIds 告警ID列表
     * @return 是否修改成功，true：成功，false：否
     */
    public boolean addAlarm(String ruleId, String[] alarmIds);

    /**
     * 删除指定资源
     * 
     * @param operList 操作数据
     * @return BatchOperationResult 删除执行结果
     */
    public BatchOperationResult deleteResourceItem(List<BatchOperation> operList);

    /**
     * 删除指定资源(本地NME直接删除，提供给前台)
     * 删除节点直接本地处理，不通过操作集合执行
     * @param itemIds 操作数据
     * @return true 删除成功，false 删除失败
     */
    public boolean deleteResourceItem(String itemIds);
    
    /**
     * 修改指定资源(非本地METE)
     * 修改节点直接本地处理，不通过操作集合执行
     * @param itemId 修改资源ID
     * @param name 修改名称
     * @param type 修改类型
     * @param ip 修改IP
     * @param reserve 修改描述
     * @return true 修改成功，false 修改失败
     */
    public boolean updateResourceItem(String itemId, String name, String type, String ip, String reserve);
    
    /**
     * 拓扑同步后，由本地IP修改为远端IP
     * @param oldIp 拓扑同步后IP
     * @return true 修改成功，false 修改失败
     */
    public boolean updateNotifyRuleSystemIp(String oldIp);
    
    /**
     * 删除指定告警
     * 
     * @param operList 操作数据
     * @return BatchOperationResult 删除执行结果
     */
    public BatchOperationResult deleteAlarmItem(List<BatchOperation> operList);

    /**
     * 查询资源列表
     * 
     * @param ruleId 规则ID
     * @param likeName nodeName
     * @param pageNo 当前页码
     * @param pageSize 页面大小
     * @param sortField 排序字段
     * @param sortDescend 降序标记
     * @param lastUpdate 最近更新时间
     * @return Paging 查询结果
     */
    public Paging queryResourceItem(String ruleId, String likeName, int pageNo, int pageSize, String sortField,
        boolean sortDescend, long lastUpdate);

    /**
     * 查询告警列表
     * 
     * @param ruleId 规则id
     * @param name 告警名称
     * @param pageNo 第几页
     * @param pageSize 分页大小
     * @param sortField 排序字段
     * @param sortDescend 降序标记
     * @return Paging 查询结果
     */
    public Paging queryAlarmItem(String ruleId, String name, int pageNo, int pageSize, String sortField,
        boolean sortDescend);
    
    /**
     * 刷新转发规则map
     */
    public void refreshNotifyRuleMap();
}
