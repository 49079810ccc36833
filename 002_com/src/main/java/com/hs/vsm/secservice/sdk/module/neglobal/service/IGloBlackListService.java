package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;

import java.util.List;
import java.util.Map;

/**
* Title: 黑名单组
* Description:
 */
public interface IGloBlackListService {
	
	/**
	 * 按分页条件查询
	 * 
	 * @param queryParam 查询参数
	 * @param firstResult 查询偏移量
	 * @param maxResults 查询条数
	 * @return
	 */
	Paging queryByPage(Map<String, String> queryParam, int firstResult, int maxResults);
	
	/**
	 * 保存黑名单组
	 * 
	 * @param form
	 */
	void saveGloBlackList(GloBlackListForm form);
	
	/**
	 * 修改黑名单组
	 * 
	 * @param form
	 */
	void editGloBlackList(GloBlackListForm form);
	
	/**
	 * 删除黑名单组
	 * 
	 * @param id
	 */
	void updateFlagById(Long id);
	
	/**
	 * 验证是否存在IP地址
	 * 
	 * @param ip
	 * @param ipRange
	 * @return
	 */
	List<GloBlackListForm> findExistIp(String ip, String ipRange);
	
	/**
	 * 验证编辑是否存在IP地址
	 * 
	 * @param ip
	 * @param id
	 * @return
	 */
	List<GloBlackListForm> findEditExistIp(String ip, Long id);
	
	/**
	 * 根据配置id查询   新
	 * 
	 * @param id
	 * @return
	 */
	List<GloBlackListForm> getByIds(String id);
	
	/**
	 * 批量删除黑名单组
	 * 
	 * @param operations
	 * @return
	 */
	BatchOperationResult batchDelGloBlackList(List<BatchOperation> operations);
	
	/**
	 * 根据配置id查询
	 * 
	 * @param id
	 * @return
	 */
	GloBlackListForm findById(Long id);
	
	/**
	 * 下发黑名单组
	 * 
	 * @param deviceId
	 */
	Map<Long, String> deployBlackList(Long deviceId);

	/**
	 * 根据deviceId查询黑名单列表
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloBlackListInfo> queryByDeviceId(Long deviceId);
	
	/**
	 * 根据deviceId查询已删除黑名单列表
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloBlackListInfo> queryDelFlag(Long deviceId);
	
	/**
	 * 更新下发状态
	 * 
	 * @param form
	 */
	void updateDeployStatus(GloBlackListForm form);
	
	/**
	 * 删除未下发成功数据
	 * 
	 * @param form
	 */
	void deleteUndoDeployData(GloBlackListForm form);
	
	/**
	 * 导入保存黑名单
	 * 
	 * @param operations
	 * @param createUser
	 * @return
	 */
	BatchOperationResult saveBlackList(List<BatchOperation> operations, String createUser);
	
	/**
	 * 查询所有黑名单组
	 * 
	 * @return
	 */
	List<GloBlackListInfo> queryAllBlacklists(Long deviceId);
	
	/**
	 * 查询所有黑名单IP数量
	 * 
	 * @param deviceId
	 * @return
	 */
	int queryAllBlackCount(Long deviceId);

	/**
	 * 初始化黑名单部署数据
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloBlackListForm> initDeployData(Long deviceId);
	
	/**
	 * 查询需要删除的id
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloBlackListInfo> queryByDelDeviceIdAndDelFlag(Long deviceId);
	
	/**
	 * 查询需要删除的Ip
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloBlackListIpInfo> findByDelDeviceIdAndDelFlag(Long deviceId);
	
	/**
	 * 保存修改黑名单列表
	 * 
	 * @param form
	 */
	void saveBlackListIp(GloBlackListIpForm form);
	
	/**
	 * 按分页条件查询 --新
	 * 
	 * @param queryParam
	 * @param firstResult
	 * @param maxResults
	 * @return
	 */
	Paging queryByPageNew(Map<String, String> queryParam, int firstResult, int maxResults);
	
	/**
	 * 删除黑名单
	 * 
	 * @param id
	 */
	void deleteBlackListIp(Long id);
	
	/**
	 * 批量删除黑名单组
	 * 
	 * @param operations
	 * @return
	 */
	BatchOperationResult batchDelGloBlackList2(List<BatchOperation> operations);

	/**
	 * Takes the ids as a single string, unlike the List<BatchOperation> overload above.
	 */
	BatchOperationResult batchDelAllGloBlackList2(String id);
	
	/**
	 * 根据配置id查询   新
	 * 
	 * @param id
	 * @return
	 */
	List<GloBlackListIpForm> getByIdList(String id);

	/**
	 * deviceId is passed as a String here, while most other methods in this interface take Long.
	 */
	BatchOperationResult importSaveNewBlackList(List<BatchOperation> operations, String deviceId);

	/**
	 * 查询新下发所有黑名单组
	 * 
	 * @return
	 */
	List<GloBlackListIpInfo> queryAllBlacklist(Long deviceId);

	/**
	 * 删除未下发成功数据
	 * 
	 * @param form
	 */
	void deleteUndoData(GloBlackListForm form);

	/**
	 * Looks up a single IP entry by the id of its list, whereas findById looks up a group.
	 */
	GloBlackListIpForm findByIpListId(Long ipListId);
	
	/**
	 * 根据设备删除黑名单
	 * 
	 * @param deleteList
	 */
	void respondMsgDelDevice(List<Long> deleteList);

}
