package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;

/**
 * 用于指标数据获取功能类
 * 
 */
public class BaselineDataServiceImpl implements IBaselineDataService {

	/**
	 * Must be injected before use; every method dereferences it without a null check.
	 */
	private IBaselineDataService baselineDataRealService;

	/**
	 * 分页查询获取策略基线指标数据
	 * 
	 * @param queryMap
	 *            查询map
	 */
	@Override
	public List<BaselineMetaDataForm> queryByPage(Map<String, String> queryMap) {
		return baselineDataRealService.queryByPage(queryMap);
	}

	public IBaselineDataService getBaselineDataRealService() {
		return baselineDataRealService;
	}

	public void setBaselineDataRealService(IBaselineDataService baselineDataRealService) {
		this.baselineDataRealService = baselineDataRealService;
	}

	/**
	 * 获取基线数据
	 * 
	 * @param queryMap
	 *            查询map
	 * @return Map<Long,Long> 结果
	 * 
	 */
	@Override
	public Map<Long, Long> getBaselineMetaData(Map<String, String> queryMap) {
		return baselineDataRealService.getBaselineMetaData(queryMap);
	}

	/**
	 * @description: 根据域id修改任务状态
	 * @param zoneId
	 *            域id
	 * @param isStart
	 *            是否启动任务
	 * @return boolean
	 */
	@Override
	public boolean modifyBaseLineTask(Long zoneId, boolean isStart, String startTime, Integer cyc, Long strudyId) {
		// Returns the delegate's result unchanged; callers use it to decide whether to remove or
		// update the stored task record.
		return baselineDataRealService.modifyBaseLineTask(zoneId, isStart, startTime, cyc, strudyId);
	}

	/**
	 * @Title: getReadjustBaseLine
	 * @Function: 获取调整后的基线值
	 * @param policyItem
	 *            策略item
	 * @param baseline
	 *            基线
	 * @return 调整后的基线值
	 */
	@Override
	public long getReadjustBaseLine(String policyItem, long baseline) {
		return baselineDataRealService.getReadjustBaseLine(policyItem, baseline);
	}

	/**
	 * 比较基线建议值与阈值
	 * 
	 * @param policyItem
	 *            检测项
	 * @param suggestionValue
	 *            建议值
	 * @param aticDevice
	 *            设备
	 * @param serviceType
	 *            服务类型
	 * @return long类型
	 */
	@Override
	public long compareSuggestValueThreshold(String policyItem, long suggestionValue, AticDevice aticDevice,
			String serviceType) {
		// All arguments, including the device, are passed to the delegate unchanged.
		return baselineDataRealService.compareSuggestValueThreshold(policyItem, suggestionValue, aticDevice,
				serviceType);
	}

	/**
	 * 计算基线建议值
	 * 
	 * @param baseLineGetSuggestionValueQueryBean
	 *            查询条件
	 * @return
	 */
	@Override
	public long getSuggestionValue(BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean) {
		return baselineDataRealService.getSuggestionValue(baseLineGetSuggestionValueQueryBean);
	}

}
