/*
 * Declares the operations on protection configurations. They cover create, update, paged and
 * filtered queries, checks on whether an IP or backup IP is in use, moving configurations between
 * running and paused states, tracking DNS refresh state by group id, deletion, recovery and switch
 * history. Most calls take a DefenseConfigForm as both filter and payload. updateDefenseConfig is
 * overloaded: one form takes a whole form, the other takes a uuid, a flag, the operator id and a
 * company name and returns a String.
 */
package com.hs.atic.highdefense.domain.service;

import com.hs.atic.highdefense.domain.model.DefenseSwitchHistory;
import com.hs.atic.highdefense.domain.model.form.DefenseConfigForm;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;

public interface IDefenseConfigService {

    void saveDefenseConfig(DefenseConfigForm defenseConfigForm);

    void updateDefenseConfig(DefenseConfigForm defenseConfigForm);

    /**
     * Filters arrive as string key/value pairs; paging uses a page number and a page size.
     */
    Paging queryByPage(Map<String, String> params, int pageNum, int pageSize);

    DefenseConfigForm queryDefenseConfig(DefenseConfigForm defenseConfigForm);

    /**
     * The result groups devices under a Long key.
     */
    Map<Long, List<AticDevice>> queryDeviceByDomain(DefenseConfigForm defenseConfigForm);

    /** 查询IP是否被使用 */
    boolean queryIpExist(DefenseConfigForm defenseConfigForm);

    /** 查询备源IP是否被使用 */
    boolean queryBackupIpExist(DefenseConfigForm defenseConfigForm);

    /** 查询设备IP数量小于配置IP数量 */
    boolean queryIpCountWithDevice(DefenseConfigForm defenseConfigForm);

    /** 查询高防账户是否为独立账户 */
    boolean queryIpCountWithDefenseIndependAccount();

	/** ture运行状态,false暂停状态 */
	List<DefenseConfigForm> queryAllOnOrOffLine(boolean onOrOffLine);
	
	void updateDefenseState(DefenseConfigForm defenseConfigForm);
	
	List<DefenseConfigForm> getOnlineDenfenseState();
	
	/**暂停的配置列表*/
	Boolean switchToOffline(List<DefenseConfigForm> onlineList, int concurMax);
	
	/**
	 * Returns a String map, while switchToOffline returns a boxed Boolean that by its type may be
	 * null.
	 */
	Map<String, String> switchToOnline(DefenseConfigForm defenseConfigForm);

	/**
	 * 查询当前用户下运行状态的网站数是否已经达到指定数量，如果是，直接返回true，否则返回false
	 * @param newRecordId 记录id
	 * @return 已达到指定数量，返回true
	 */
	boolean concurOnlineDefenseCheck(long newRecordId);
	
	boolean concurOnlineDefenseCheckByDevIp(String deviceIp);

	/**
	 * The criteria arrive as a String map.
	 */
	List<DefenseConfigForm> queryDefenseConfigsByIp(Map<String, String> deleteMap);

	List<DefenseConfigForm> queryDefenseConfigsByZoneIp(String zoneIp);

	/**
	 * Here the operator id is an int, while the uuid-based updateDefenseConfig takes a long.
	 */
	String deleteDefenseConfig(String uuid, int curUserId);
	
    /**
     * 【功能概述】: 启用防护配置
     */
    public String updateDefenseConfig(String uuid,int flag,long curUserId,String companyName);
    
    /**
     * 【功能概述】: 自动切换回源和阻断
     */
    public void switchAutomaticAndBack(List<DefenseConfigForm> alreayDetectList);
    
    /**
     * 【功能概述】: 阻断切转配置，下次监测回源再强制切换回来
     */
    public void switchAutomaticAndBlock(DefenseConfigForm dfc);
    
    /**
     * 【功能概述】: 先避免不虚继续切转检测，校验当前高级IP的切转状态，和切转历史，如果在切转状态，并且切转历史，则不用再切转
     */
    public boolean checkAdvancedIpSwitchState(DefenseConfigForm dfc,DefenseSwitchHistory dh);
    
    /**
     * 【功能概述】: 恢复配置，把本防护配置再次生成新防护配置
     */
    void recoveryDefenseConfig(DefenseConfigForm form);

    /**
     * 【功能概述】: 按防护配置列表删除防护
     */
    public Map<String, Map<String, String>> deleteDefenseByDefenseConfig(List<DefenseConfigForm> deleteList);
    
    /**
     * 【功能概述】: 查询当前高防账户是否是独立账户,true是，false不是
     */
    public boolean isDefenseIndependentAccount();
    
    /**
     * 【功能概述】: 拦截生产者返回的code
     */
    public long interceptErrorCode(String producerId);
    
    /**
     * Sets the same state on configurations selected by group id rather than by id.
     */
    public void updateDefenseConfigStateByGroupId(String groupId,int state);
    
    public void getDnsManualRefreshResult();
    
    /**
     * 【功能概述】: 获取某个防护配置的dns实时刷新状态
     */
    public int getDnsManualRefreshResultByGroupId(long id,String groupId,int state);
    
    /**
     * 【功能概述】: 防护配置状态改成了待部署，此时先收到监听变更回调的部署完成，再收到DNS刷新的状态应该跳转到监听变更状态
     */
    public DefenseConfigForm getDefenseConfigStateByGroupId(String groupId);
    
    /**
     * 【功能概述】: 不传ip地址和ip的id，查询防护配置，主要查源站id
     */
    public DefenseConfigForm queryDefenseConfigForm(DefenseConfigForm form);

    /**
     * Takes a DefenseSwitchHistory directly rather than a form.
     */
    void saveSwitchHistory(DefenseSwitchHistory dh);

}
