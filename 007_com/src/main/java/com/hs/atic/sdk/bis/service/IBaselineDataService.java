package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;

/**
 * 描述： 基线学习管理结果
 */
public interface IBaselineDataService {

    /**
     * 查询基线学习数据
     * 
     * @param params 查询条件
     * @return List<BaselineMetaDataForm>
     */
    List<BaselineMetaDataForm> queryByPage(Map<String, String> params);

    /**
     * 通过学习结果获取学习参数<br/>
     * 
     * @param params
     * @return Map<Long, Long>
     */
    Map<Long, Long> getBaselineMetaData(Map<String, String> params);

    /**
     * 修改基线学习任务<br/>
     * 
     * @param zoneId
     * @param autoInure
     * @param endDate
     * @param cycle
     * @param continued
     * @return boolean
     */
    boolean modifyBaseLineTask(Long zoneId, boolean autoInure, String endDate, Integer cycle, Long continued);

    /**
     * 根据联动事件找到学习任务获取基线<br/>
     * 
     * @param streamName
     * @param eventType
     * @return long
     */
    long getReadjustBaseLine(String streamName, long eventType);
    /**
     * 事件比较建议值，如果超过阈值则调整
     * 
     * @param id
     * @param kbs
     * @param event
     * @param mbps
     * @return long
     */
    long compareSuggestValueThreshold(String id, long kbs, AticDevice event, String mbps);
    
    /**
     * 获取建议值<br/>
     * @param queryBean
     * @return long
     */
    long getSuggestionValue(BaseLineGetSuggestionValueQueryBean queryBean);
    
}
