package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

/**
 * Builds the ImportForm that the zone policy export serializes.
 */
public interface ICreateExportXmlFormService {


    /**
     * 创建分区策略导入导出表单数据，针对响应设备或全局概览
     * @param deviceId device id
     * @param zoneId
     * @param policyType
     * @return ImportForm
     */

    ImportForm createZonePolicyIoForm(Long deviceId, Integer zoneId, Integer policyType);
}
