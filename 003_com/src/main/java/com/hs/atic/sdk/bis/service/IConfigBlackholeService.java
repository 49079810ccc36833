package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;

import java.util.List;
import java.util.Map;

/**
 * Service for blackhole vendor API configuration; the connection test takes username and password
 * as StringBuffer rather than String and reports its outcome as a string map.
 */
public interface IConfigBlackholeService {

	/**
	 * 获取黑洞配置
	 * @return ConfigBlackholeApiForm
	 */
	ConfigBlackholeApiForm getBlackHoleApiConfig();

	/**
	 * 保存API
	 * @param configBlackholeForm
	 */
	void saveApi(ConfigBlackholeApiForm configBlackholeForm);

	/**
	 * 根据黑洞类型查询API配置
	 * @param blackholeName
	 * @return ConfigBlackholeApiForm
	 */
	ConfigBlackholeApiForm getConfigApi(String blackholeName);

	/**
	 * 获取所有黑洞厂商清单
	 * @return List<ConfigBlackholeApiForm>
	 */
	List<ConfigBlackholeApiForm> getServiceProvider();

	/**
	 * 检测黑洞厂商设备可否连接成功
	 * @param blackholeName
	 * @param blackholeUrl
	 * @param username
	 * @param password
	 * @param token
	 * @return Map<String, String>
	 */
    Map<String, String> testBlackHoleApiConfig(String blackholeName, String blackholeUrl, StringBuffer username,
			StringBuffer password, String token);
}
