package com.hs.atic.sdk.zone.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

/**
 * Imports and exports zones as XML, tracked by task id.
 */
public interface IZoneImportAndExportXmlService {

    /**
     * 导入防护组
     * @param url 防护组IP地址
     * @return ZonePolicyIOForm
     */
    ZonePolicyIOForm importZoneXml(String url);

    /**
     * 导出防护组
     * @param zonePolicyIOForm 防护组
     * @param conditionForm 防护组
     * @param taskId 任务ID
     * @param fileType 文件类型
     * @param exportType 导出类型
     */
    void exportZoneXml(ZonePolicyIOForm zonePolicyIOForm, ExportZoneConditionForm conditionForm, Long taskId,Integer fileType,Integer exportType);


    /**
     * 获取导出防护组进度结果
     * @param id 任务ID
     * @return 进度结果
     */
    String getZoneProgressResult(Long id);
}
