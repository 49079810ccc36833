package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;

import java.util.List;
import java.util.Map;

public interface IGloWhiteListService 
{
	/**
	 * 按分页条件查询
	 * 
	 * @param queryParam 查询条件
	 * @param firstResult 查询offset
	 * @param maxResults 查询条数
	 * @return
	 */
	public Paging queryByPage(Map<String, String> queryParam,int firstResult, int maxResults);

	/**
	 * 保存
	 * 
	 * @param form
	 */
	public void saveGloWhiteList(GloWhiteListForm form);

	/**
	 * 编辑保存
	 * 
	 * @param form
	 */
	public void editGloWhiteList(GloWhiteListForm form);

	/**
	 * 删除
	 * 
	 * @param id
	 */
	public void delById(Long id);

	/**
	 * 根据IP查询
	 * 
	 * @param ip
	 * @param ipRange
	 * @return
	 */
	public List<GloWhiteListForm> findExistIp(String ip, String ipRange);

	/**
	 * 修改IP查询
	 * 
	 * @param ip
	 * @param id
	 * @return
	 */
	public List<GloWhiteListForm> findEditExistIp(String ip, Long id);

	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	public List<GloWhiteListForm> getByIds(String id);

	/**
	 * 批量删除
	 * 
	 * @param operations
	 * @return
	 */
	BatchOperationResult batchDelGloWhiteList(List<BatchOperation> operations);
	
	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	public GloWhiteListForm findById(Long id);

	/**
	 * 下发任务
	 * 
	 * @param deviceId
	 */
	Map<Long, String> deployWhiteList(Long deviceId);

	/**
	 * 根据deviceId查询
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloWhiteListInfo> queryByDeviceId(Long deviceId);

	/**
	 * 根据deviceId查询删除标示
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloWhiteListInfo> queryDelFlag(Long deviceId);
	

	/**
	 * 更新部署状态
	 * 
	 * @param form
	 */
	void updateDeployStatus(GloWhiteListForm form);

	/**
	 * 删除未下发成功数据
	 * 
	 * @param keyForm
	 */
	void deleteUndoDeployData(GloWhiteListForm keyForm);

	/**
	 * 更新删除标记
	 * 
	 * @param id
	 */
	void updateFlag(Long id);

	/**
	 * 导入并保存白名单
	 * 
	 * @param operations
	 * @param deviceId
	 * @return
	 */
	BatchOperationResult saveWhiteList(List<BatchOperation> operations, String deviceId);

	/**
	 * 查询所有白名单组
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloWhiteListInfo> queryAllWhiteLists(Long deviceId);

	/**
	 * 查询所有白名单IP数量
	 * 
	 * @param deviceId
	 * @return
	 */
	int queryAllWhiteCount(Long deviceId);

	/**
	 * Gathers the forms that still need deploying for the device.
	 */
	List<GloWhiteListForm> initDeployData(Long deviceId);

	/**
	 * Returns the device's entries that carry the delete flag, i.e. entries waiting to be removed
	 * from the device.
	 */
	List<GloWhiteListInfo> queryByDeviceIdAndDelFlag(Long deviceId);
	
	/**
	 * 查询需要删除的Ip
	 * 
	 * @param deviceId
	 * @return
	 */
	List<GloWhiteListIpInfo> findByDeviceIdAndDelFlag(Long deviceId);
	
	/**
	 * 保存新ip
	 * 
	 * @param form
	 */
	void saveWhiteListIp(GloWhiteListIpForm form);
	
	/**
	 * 按分页条件查询 --新
	 * 
	 * @param queryParam 查询条件
	 * @param firstResult 查询offset
	 * @param maxResults 查询条数
	 * @return
	 */
	public Paging queryByPageNew(Map<String, String> queryParam,int firstResult, int maxResults);
	
	/**
	 * 删除白名单
	 * 
	 * @param id
	 */
	void deleteWhiteListIp(Long id);

	/**
	 * Newer IP-level batch delete, the counterpart of batchDelGloWhiteList for groups.
	 */
	BatchOperationResult batchDelGloWhiteList2(List<BatchOperation> operations);

	/**
	 * Takes the ids as a single string rather than a list of batch operations.
	 */
	BatchOperationResult batchDelAllGloWhiteList2(String id);
	
	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	public List<GloWhiteListIpForm> getByIdList(String id);

	/**
	 * deviceId is a String here, while the query methods take Long.
	 */
	BatchOperationResult importSaveNewWhiteList(List<BatchOperation> operations, String deviceId);

	/**
	 * Returns IP-level info, unlike queryAllWhiteLists, which returns groups.
	 */
	List<GloWhiteListIpInfo> queryAllWhitelist(Long deviceId);

	/**
	 * Deletes the data a failed deploy left behind, as deleteUndoDeployData does for the older
	 * group records.
	 */
	void deleteUndoData(GloWhiteListForm form);

	/**
	 * Looks up a single IP entry by the id of its list.
	 */
	GloWhiteListIpForm findByIpListId(Long ipListId);
	
	/**
	 * 根据设备删除白名单
	 * 
	 * @param deleteList
	 */
	void respondMsgDelDevice(List<Long> deleteList);
}
