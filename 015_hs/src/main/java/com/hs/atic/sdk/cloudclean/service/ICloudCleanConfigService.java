package com.hs.atic.sdk.cloudclean.service;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.huawei.atic.parents.servcice.ICloudCleanConfigParentsService;

import java.util.List;
import java.util.Map;

/**
 * Inherits further configuration operations from ICloudCleanConfigParentsService.
 */
public interface ICloudCleanConfigService extends
		ICloudCleanConfigParentsService {

	/**
	 * @describe 配置保存 顺序1.调用script接口下发 2.保存流控配置 3.保存防护配置
	 * @param cloudCleanConfigForm
	 * @param isFirst
	 *            是否首次配置
	 *
	 */
	void saveCloudCleanConfig(CloudCleanConfigForm cloudCleanConfigForm,
			boolean isFirst);

	/**
	 * @describe 查询流控配置信息
	 * @return
	 *
	 */
	CloudCleanConfigForm findCloudCleanConfig();
	
	/**
	 * @describe 更新流控配置信息
	 *
	 */
	void updateCloudCleanConfig(CloudCleanConfigForm cloudCleanConfigForm);
	
	

	/**
	 * @describe 获取开启清洗时 需要的参数
	 * @param cloudCleanConfigForm
	 * @return
	 *
	 */
	Map<String, String> getStartCloudCleanParams(
			CloudCleanConfigForm cloudCleanConfigForm,CloudClean cloudClean,
			CloudCleanConfigDevFlow  dev);

	/**
	 * @describe CTTC不需要查询configDev  config下发参数
	 * @param cloudClean
	 * @return
	 *
	 */
	Map<String, String> getStartCTTCCloudCleanParams(CloudClean cloudClean,CloudCleanConfigDevFlow  dev);
	

	/**
	 * @describe 根据主键id获取流模型表
	 * @param id
	 * @return
	 *
	 */
	CloudCleanConfigDevFlow queryDevFlowById(String id);

	/**
	 * @describe 根据设备id删除策略
	 * @param deviceId
	 *
	 */
	void deletePolicyByDeviceId(List<Long> deviceId);
	
	/**
	 * @describe 流量接口组测试
	 * @param deviceIp
	 * @return
	 *
	 */
	public Map<String, String> testCloudCleanConfig(String deviceIp,String ipMask,
			StringBuffer failureStep, StringBuffer failureMessageAll,String configType);
	

	/**
	 * @describe CTTC是否可以故障切换
	 * @return
	 *
	 */
	 boolean isChangeFlowValue();
	
	/**
	 * @describe CTTC设备组里没有流接口
	 *
	 */
	 void changeFalseFlowValue();

}
