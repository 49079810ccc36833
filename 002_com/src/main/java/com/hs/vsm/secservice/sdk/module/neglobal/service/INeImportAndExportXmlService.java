package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

/**
 * Title: 分区策略导入导出服务接口
 * Description: 定义全局防护模块的导入导出服务接口
 */
public interface INeImportAndExportXmlService {

    /**
     * 导入分区策略、全局防护配置
     * 
     * @param path 要导入的配置XML文件的路径
     * @return 导入的XML文件中的配置，转化成的ImportForm对象
     */
    public ImportForm importZoneXml(String path);

    /**
     * 导出全局防护中的分区策略、高级策略配置
     * 
     * @param importForm 包含需要导出的配置
     * @param conditionForm 包含需要导出的分区配置、全局防护配置的勾选
     * @param deviceId 设备id
     * @param zoneId
     * @param policyType
     */
    public void exportZoneXml(ImportForm importForm, ExportZoneConditionForm conditionForm, Long deviceId, Integer zoneId, Integer policyType);

    /**
     * Returns the status text of the last zone import or export for the device as a string.
     */
    public String getZoneProgressResult(Long deviceId);
}
