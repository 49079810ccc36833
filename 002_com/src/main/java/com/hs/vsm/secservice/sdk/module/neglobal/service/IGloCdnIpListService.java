package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;

import java.util.List;
import java.util.Map;

/**
* Title: CDN源站地址
* Description:
 */
public interface IGloCdnIpListService {

	/**
	 * 按分页条件查询
	 * 
	 * @param queryParam
	 * @param firstResult
	 * @param maxResults
	 * @return
	 */
	Paging queryByPage(Map<String, String> queryParam, int firstResult, int maxResults);

	/**
	 * 保存CND源站地址
	 * 
	 * @param form
	 */
	void saveGloCdnIpList(GloCdnIpListForm form);
	
	/**
	 * 验证是否存在IP地址
	 * 
	 * @param serverIp
	 * @param serverPort
	 * @return
	 */
	List<GloCdnIpListForm> findExistIp(String serverIp, String serverPort);
	
	/**
	 * 验证是否存在IP地址
	 * 
	 * @param serverIp
	 * @param serverPort
	 * @param weight
	 * @return
	 */
	List<GloCdnIpListForm> findExistIp(String serverIp, String serverPort, String weight);
	
	/**
	 * 根据设备id查询CDN源站地址数量
	 * 
	 * @param deviceId
	 * @return
	 */
	int queryCountCdnIpByDeviceId(Long deviceId);
	
	/**
	 * 批量删除CND源站地址
	 * 
	 * @param operations
	 */
	BatchOperationResult batchDelGloCdnIpList(List<BatchOperation> operations);
	
	/**
	 * 根据id查询数据
	 * 
	 * @param id
	 * @return
	 */
	GloCdnIpListForm findById(Long id);
	
	/**
	 * 删除数据
	 * 
	 * @param id
	 */
	void updateFlagById(Long id);

	/**
	 * 删除所有cdn源站地址
	 * 
	 * @param id
	 */
	BatchOperationResult delAllGloCdnIpList(String id);
	
	/**
	 * 导入保存数据
	 * 
	 * @param operations
	 * @param deviceId
	 * @return
	 */
	BatchOperationResult importSaveCdnIpList(List<BatchOperation> operations, String deviceId);
	
	/**
	 * 初始化部署数据
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloCdnIpListForm> initDeployData(Long deviceId);

	/**
	 * 查找需要删除的ip数据
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloCdnIpListForm> initUndoDeployData(Long deviceId);

	/**
	 * 更新状态
	 * 
	 * @param form
	 */
	void updateDeployStatus(GloCdnIpListForm form);

	/**
	 * 删除数据
	 * 
	 * @param form
	 */
	void deleteUndoDeployData(GloCdnIpListForm form);
	/**
	 * 根据设备id查询
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloCdnIpListInfo> queryByDeviceId(Long deviceId);

	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	List<GloCdnIpListForm> getByIdList(String id);
}
