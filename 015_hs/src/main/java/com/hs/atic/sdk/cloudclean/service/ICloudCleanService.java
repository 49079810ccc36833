package com.hs.atic.sdk.cloudclean.service;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.form.DeviceIpTopN;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.diversion.third.service.ICloudCleanForDiversionService;

import java.util.List;
import java.util.Map;

/**
 * Also serves diversion through ICloudCleanForDiversionService.
 */
public interface ICloudCleanService extends ICloudCleanForDiversionService {

    /**
     * @describe 保存静态策略
     *
     * @param cloudCleanForm
     */
    void saveCloudClean(CloudCleanForm cloudCleanForm);

    /**
     * @describe 保存防护ip
     *
     * @param form
     */
    Long saveProtectIp(CloudCleanProtectIpForm form);

    /**
     * @describe 保存防护ip对应的本地设备
     *
     * @param cloudCleanProtectIpDeviceList
     */
    public void saveProtectIpDevice(List<CloudCleanProtectIpDeviceForm> cloudCleanProtectIpDeviceList);

    /**
     * @describe 根据id查cloudClean信息
     *
     * @param id
     */
    CloudCleanForm getById(Long id);

    /**
     * @describe 删除静态策略
     *
     * @param checkedRowAll 选中所有
     * @param checkedRowIds ids
     */
    void deteleByForm(List<CloudCleanForm> checkedRowAll, String[] checkedRowIds);

    /**
     * @describe 编辑静态策略
     *
     * @param cloudCleanForm
     */
    void updateCloudClean(CloudCleanForm cloudCleanForm);

    /**
     * @describe 修改防护ip
     *
     * @param form
     */
    void updateCloudCleanProtectIp(CloudCleanProtectIpForm form);

    /**
     * @describe 获取清洗配置下的TopN性能项
     *
     * @param configId
     * @return
     */
    List<DeviceIpTopN> getTopNIPFlow(Long configId, Map<String, String> param);

    /**
     * @describe 获取清洗配置信息
     * @return
     */
    CloudCleanConfigForm getCloudCleanConf();

    /**
     * @return
     * @describe 获取清洗配置下设备流信息
     */
    CloudCleanConfigDevFlowForm getCloudCleanConfDevByDeviceId(Long deviceId);

    /**
     * 查询动态静态生成的策略
     *
     * @return
     */
    List<CloudClean> queryNotStatic();

    /**
     * @param clearInfos CloudClean集合
     */
    void deteleByInfo(List<CloudClean> clearInfos);

    /**
     * @param cloudCleanForms CloudCleanForm集合
     */
    void enableCloudClean4HW(List<CloudCleanForm> cloudCleanForms);

    /**
     * @param cloudCleanForms CloudCleanForm集合
     */
    void disableCloudClean4HW(List<CloudCleanForm> cloudCleanForms);

    /**
     * 自动创建策略
     *
     * @param deviceId 设备ID
     * @return 动态策略
     */
    List<CloudClean> autoCreateCloudClean(Long deviceId);

    /**
     * 根据IP和类型查询策略(未新保留)
     *
     * @param ipMask
     * @param policyType
     * @return
     */
    CloudCleanForm getByIpMaskAndPolicyType(String ipMask, String policyType, String scriptId);

    /**
     * 根据ipMask查询
     *
     * @param protectIpMask
     * @return
     */
    CloudCleanProtectIpForm getByProtectIpMask(String protectIpMask);

    /**
     * @describe 根据id查protectip info
     *
     * @param id
     */
    CloudCleanProtectIpForm getIpById(Long id);

    /**
     * @describe 查询ip限制
     *
     * @param protectIp
     * @return
     */
    CloudCleanProtectIpForm getProtectIpByIp(String protectIp);

    /**
     * Deletes a batch of protect IP entries; canBeDeleted can check each one before.
     */
    void batchDeteleProtectIpForm(List<CloudCleanProtectIpForm> checkedRowAll);

    /**
     * 查询动态策略配置
     *
     * @param param
     * @return
     */
    Paging queryByPage(Map<String, String> param, int pageNo, int pageSize);

    /**
     * 查询防护ip列表
     *
     * @param param
     * @return
     */
    Paging queryIpByPage(Map<String, String> param, int pageNo, int pageSize);

    /**
     * 查询规则IP + type
     *
     * @param ipMask
     * @param policyType
     * @param deviceId
     * @return
     */
    CloudClean queryCloudClean(String ipMask, String policyType, Long deviceId);

    /**
     * 查询静态策略的个数
     *
     * @return
     */
    Integer getByStaticPolicy();

    /**
     * 查询防护ip个数
     *
     * @return
     */
    Integer getProtectIpNum();

    /**
     * 清洗下发300
     *
     * @param enableForm    CloudCleanForm集合（false和true的）
     * @param device        下发的设备(false的设备)
     * @param configChangTo enabled(true或false)
     * @return
     */
    Boolean deployDivert(CloudCleanForm enableForm, AticDevice device, String configChangTo);

    /**
     * 清洗undo 300
     *
     * @param enableForm    CloudCleanForm集合（false和true的）
     * @param device        下发的设备(false的设备)
     * @param configChangTo enabled(true或false)
     * @return
     */
    Boolean undoDeployDivert(CloudCleanForm enableForm, AticDevice device, String configChangTo);

    /**
     * 清洗undo 300
     *
     * @param cleannew CloudCleanForm
     */
    void undoDeployDivert300(CloudCleanForm cleannew);

    /**
     * 清洗undo 300
     *
     * @param cleannew      CloudCleanForm
     * @param checkedRowIds ids
     */
    void undoDeployDivert300(CloudCleanForm cleannew, String[] checkedRowIds);

    /**
     * 批量删除
     *
     * @param enableForm CloudCleanForm集合（false和true的）
     */
    void deleteGroupDeviceDivert(CloudCleanForm enableForm);

    /**
     * 防护ip是否可以删除
     *
     * @param id
     * @return boolean
     */
    Boolean canBeDeleted(Long id);

    /**
     * 删除防护ip信息
     *
     * @param protectIpId 防护ip的id
     */
    void deleteCloudCleanProtectIpDevice(Long protectIpId);
}
