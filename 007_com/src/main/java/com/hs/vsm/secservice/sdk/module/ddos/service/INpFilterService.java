package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterRuleForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：北向接口npFilter对外接口
 */

public interface INpFilterService {

    /**
     * 根据查询条件分页获取查询结果
     *
     * @param queryMap
     * @param page
     * @param pageSize
     * @return
     */
    public Paging queryByPage(Map<String, String> queryMap, int page, int pageSize);

    /**
     * 保存npfilter
     *
     * @param form
     */
    public void saveNpFilter(NPFilterForm form);

    /**
     * 部署指定npfilter到指定pts设备
     *
     * @param filterId
     * @param deviceId
     * @param progressBar
     * @param userId
     * @return
     */
    Map<Long, Set<Long>> deployNpFilter(Long filterId, Long deviceId, ProgressBar progressBar, Long userId);

    /**
     * 从指定设备取消部署npfilter
     *
     * @param filterIds
     * @param deviceId
     * @param progressBar
     * @param userId
     */
    void unDeployNpFilter(List<Long> filterIds, Long deviceId, ProgressBar progressBar, Long userId);

    /**
     * 保存部署npfilter的结果
     *
     * @param form
     * @return
     */
    boolean saveNpFilterStatus(NPFilterDeviceStatusForm form);

    /**
     * 根据filterid查询
     *
     * @param queryMap
     * @return
     */
    NPFilterForm queryById(Map<String, String> queryMap);

    /**
     * 根据id查询
     *
     * @return
     */
    public NPFilterForm getById(Long id);

    /**
     * 根据filterId查询过滤策略关联的设备
     *
     * @param filterId
     * @return
     */
    public List<NPFilterDeviceForm> getNPFilterDevicesByFilterId(Long filterId);

    /**
     * 生成过滤策略id
     *
     * @return
     */
    Integer calculationFilterId();

    /**
     * 根据过滤策略名称查询
     *
     * @param name filter 名称
     * @param id filter id
     * @return
     */
    public boolean queryByName(String name,Long id);

    /**
     * 查询所有过滤策略规则信息设备信息
     *
     * @return
     */
    public List<NPFilterRuleForm> queryAllNpFilterRule();

    /**
     * Checks whether the given user may deploy one more npfilter to the given device; the boolean
     * result is the only signal a caller gets.
     */
    public boolean checkNpFilterDeviceNumberLimit(Long userId,Long deviceId);

    /**
     * 检查npFilter 策略数目是否超过上限，超过时限制保存
     * @return
     */
    public boolean checkNpFilterNumberLimit();

    /**
     * Returns every npfilter except the one with the given filterId, for example so the filter
     * being edited can be compared against the others.
     */
    public List<NPFilterForm> queryAllNpFilterExcludeFilterId(Long filterId);

    /**
     * Each BatchOperation is handled separately and its outcome is reported in the
     * BatchOperationResult, so a failed entry does not stop the rest of the batch.
     */
    public BatchOperationResult deleteInBatch(List<BatchOperation> objects);

    /**
     * 根据npFilterId查询
     *
     * @param filterId
     * @return
     */
    NPFilterForm queryNPFilterFormByfilterId(long filterId);

    /**
     *
     * 查询所有npFilter策略
     *
     * @return
     */
    List<NPFilterForm> getAllNpFilter();

}
