package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;

import java.util.List;
import java.util.Map;

public interface IGloDomainWhiteListService 
{
	/**
	 * 按分页条件查询
	 * 
	 * @param queryParam
	 * @param firstResult
	 * @param maxResults
	 * @return
	 */
	public Paging queryByPage(Map<String, String> queryParam, int firstResult,int maxResults);

	/**
	 * 保存
	 * 
	 * @param form
	 */
	public void saveGloDomainWhite(GloDomainWhiteListForm form);
	
	/**
	 * 白名单保存
	 * 
	 * @param form
	 */
	public void saveGloDomainWhiteByWhite(GloDomainWhiteListForm form);

	/**
	 * 删除
	 * 
	 * @param id
	 */
	public void delById(Long id);

	/**
	 * 验证是否存在
	 * 
	 * @param domain
	 * @param domainIp
	 * @return
	 */
	public List<GloDomainWhiteListForm> findExist(String domain, String domainIp);

	/**
	 * 根据id查询
	 * 
	 * @param ids
	 * @return
	 */
	public List<GloDomainWhiteListForm> getByIds(String ids);

	/**
	 * 批量删除
	 * 
	 * @param whiteLists
	 */
	BatchOperationResult batchDelGloDomainWhiteList(List<BatchOperation> whiteLists);
	
	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	public GloDomainWhiteListForm findById(Long id);

	/**
	 * Takes one id, while deleteAllDomainWhite takes a list of device ids; the two are not
	 * interchangeable.
	 */
	void removeAllDomainWhite(Long id);

	void deleteAllDomainWhite(List<Long> deviceIds);

	/**
	 * Groups a device's domain whitelist entries into lists under string keys.
	 */
	Map<String, List<GloDomainWhiteListForm>> getdomainWhiteMap(Long deviceId);
	
	/**
	 * 根据deviceId查询
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloDomainWhiteListInfo> queryByDeviceId(Long deviceId);
	
	/**
	 * 更新下发状态
	 * 
	 * @param form
	 */
	void updateDeployStatus(GloDomainWhiteListForm form);

	/**
	 * 批量更新下发状态
	 * 
	 * @param deployData
	 * @param success
	 */
	void updateBatchDeployStatus(List<GloDomainWhiteListForm> deployData, String success);

	/**
	 * 批量删除未下发成功数据
	 * 
	 * @param deployData
	 */
	void deleteBatchUndoDeployData(List<GloDomainWhiteListForm> deployData);

	/**
	 * 删除未下发成功数据
	 * 
	 * @param keyForm
	 */
	void deleteUndoDeployData(GloDomainWhiteListForm keyForm);

	/**
	 * 更新flag
	 * 
	 * @param deviceId
	 * @param updateInfo
	 */
	void updateFlag(Long deviceId, GloDomainWhiteListForm updateInfo);

	/**
	 * 导入并保存白名单
	 * 
	 * @param operations
	 * @param deviceId 
	 * @return
	 */
	BatchOperationResult saveWhiteList(List<BatchOperation> operations, String deviceId);

	/**
	 * 查询所有白名单数量
	 * 
	 * @param deviceId
	 * @return
	 */
	int queryAllWhiteCount(Long deviceId);

	/**
	 * 查询部署数据
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloDomainWhiteListInfo> initDeployData(Long deviceId);

	/**
	 * 删除所有名单
	 * 
	 * @param ids
	 * @return
	 */
	BatchOperationResult delAllGloWhiteList(String ids);

	/**
	 * Returns forms, while queryByDeviceId and initDeployData return GloDomainWhiteListInfo
	 * models.
	 */
	List<GloDomainWhiteListForm> queryAllWhitelist(Long deviceId);
}
