package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.nem.fault.sdk.model.AlertExperience;

import java.util.List;

public interface IAlertExperienceService {
	/**
	 * 增加告警经验
	 * 
	 * @param experience
	 * @return id
	 */
	Long addAlertExperience(AlertExperience experience);

	/**
	 * 增加告警经验
	 * 
	 * @param alertId
	 *            告警ID
	 * @param content
	 *            经验内容
	 * @param userName
	 *            用户名
	 * @return id
	 */
	Long addAlertExperience(String alertId, String content, String userName);

	/**
	 * 更新告警经验
	 * 
	 * @param id
	 *            更新的id
	 * @param content
	 *            更新的内容
	 * @return 成功与否
	 */
	boolean modifyAlertExperience(long id, String content, String userName);

	/**
	 * 删除告警经验
	 * 
	 * @param id
	 *            删除ID
	 * @return 删除的元素
	 */
	AlertExperience deleteAlertExperience(long id);

	/**
	 * 批量删除告警经验
	 * 
	 * @param localeMap
	 *            批量删除操作
	 * @return 批量操作结果
	 */
	BatchOperationResult deleteAlertExperiences(List<BatchOperation> localeMap);

	/**
	 * Deletes by a string id and returns the removed entries as a list, unlike the long-id
	 * version.
	 */
	List<AlertExperience> deleteAlertExperiences(String id);

	/**
	 * 根据ID获取alert经验
	 * 
	 * @param id
	 *            获取的ID
	 * @return 返回的告警经验
	 */
	AlertExperience getAlertExperience(long id);

	/**
	 * 根据告警ID获取对应经验
	 * 
	 * @param sourceId
	 *            告警ID
	 * @return 告警经验列表
	 */
	List<AlertExperience> getAlertExperiences(String sourceId);

	/**
	 * 告警经验总数
	 * 
	 * @return 告警经验总数
	 */
	long getTotalCount();

	/**
	 * 根据告警ID获取告警经验总数
	 * 
	 * @param sourceId
	 *            告警ID
	 * @return 总数
	 */
	long getCountByAlertID(String sourceId);
}
