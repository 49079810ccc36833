package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;

import java.util.List;

/**
 * Service for blocked IPs linked to blackholes; entries are looked up, deleted and queried by IP
 * string, singly or as a list, and a threshold check decides whether a divert may add more blocked
 * IPs.
 */
public interface IBlackholeNpService {
	/**
	 * 批量保存ueba联动的阻断的Ip
	 * 
	 * @param blackholeNpForms
	 */
	void batchSaveNP(List<BlackholeNpForm> blackholeNpForms);

	/**
	 * 根据ip查询阻断的Ip
	 * 
	 * @param Ip
	 * @return BlackholeNpForm
	 */
	BlackholeNpForm getBlackholeNPFormByIp(String Ip);

	/**
	 * 根据ip删除阻断的Ip
	 * 
	 * @param Ip
	 * 
	 */
	void deleteBlackholeNpByIp(String Ip);

	/**
	 * 根据黑洞的状态
	 * 
	 * @return List<DivertBlackholeForm>
	 */
	List<DivertBlackholeForm> blackholeNpByEnableStatus();

	/**
	 * 根据singleBlackholeForm中的details开始黑洞迁移
	 * 
	 * @param singleBlackholeForm
	 */
	void startDivertBlackholeNp(BlackholeNpForm singleBlackholeForm);

	/**
	 * 判断Ip的数目在加上包括的阻断ip数目是否会大于接口获取到的数目阈值
	 * 
	 * @param divertBlackholeFormF
	 * @return boolean
	 */
	boolean isBlackholeThresholdTransfinite(DivertBlackholeForm divertBlackholeFormF);

	/**
	 * 根据IPs批量查询阻断的ip
	 * 
	 * @param ips
	 * @return List<BlackholeNpForm>
	 */
	List<BlackholeNpForm> queryBlackholeNPFormByIps(List<String> ips);

	/**
	 * 黑洞迁移失败后删除BlackholeNp表中信息
	 */
	void deleteCollectorFailedBlackholeNP();
	
	/**
	 * 自动同步黑洞
	 */
	void synchronizationBalckholeNP();
}
