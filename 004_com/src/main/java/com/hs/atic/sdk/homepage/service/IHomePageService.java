package com.hs.atic.sdk.homepage.service;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.IHomePageParentService;

import java.util.List;
import java.util.Map;

/**
 * Home page entity and portal operations, plus sending configuration to devices and reading
 * security-zone traffic.
 */
public interface IHomePageService extends IHomePageParentService{
	/**
	 * 保存
	 * Description: <br>
	 * @param homePagePtlForm <br>
	 */
	public Long saveHomePageEntity(HomePageEntityForm homePagePtlForm);
	
	/**
	 * Description: <br>
	 * 根据ID 删除
	 *
	 * @param id <br>
	 */
	public void delById(Long id, Long userId);

	/**
	 * Description: <br>
	 * 根据ID 批量删除
	 *
	 * @param ids <br>
	 */
	public void delById(List<Long> ids);
	
	/**
	 * @Description 批量删除，批量返回信息
	 */
	public BatchOperationResult batchDelHomePageEntity(List<BatchOperation> portalIds,Long userId);
	
	/**
	 * 分页获取首页实体
	 * @return
	 */
	public Paging getAllHomePageEntity(Map<String, String> map,int start,int limit);
	
	/**
	 * 根据流量类型获取首页实体
	 * @param flowType
	 * @return
	 */
	public List<HomePageEntityForm> getHomePageEntityByFlowType(int flowType);

	/** 
	* @Title: getAllPortal 
	* @param  param
	* @return List<HomePagePortalForm>
	*/
	public List<HomePagePortalForm> getAllPortal(Map<String, String> param);
	
	/**
	 * paramMap carries extra lookup settings besides the id.
	 */
	public HomePageEntityForm findById(Long id,Map<String, String> paramMap);
	
	/**
	 * 查询页面布局否存在
	 * @return
	 */
	public boolean isExists(HomePageEntityForm form);
	
	/**
	 * Takes the whole list of portal forms in one call.
	 */
	public void updataPortal(List<HomePagePortalForm> homePagePortalForm);
	
    /**
     * 封装下发配置的接口
     * @param aticDevice
     */
    public int deployCmd(AticDevice aticDevice, String config);	
    
    /** 
     * @Description 获取安全域流量信息 
     */
    public List<SecReportTrafficObject> getSecReportData(SecReportDataKey key);
    
    /**
     * Returns a count for the given priority.
     */
    public int getNum(int priority);
	
	
}
