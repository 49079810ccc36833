package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;

import java.util.List;
import java.util.Set;

/**
 * 防护区域模板的服务接口，对模板的增删改查
 */
public interface IZoneTemplateService extends IDAOService<ZoneTemplateForm, Long>{
    /**
     * 校验模板名称是否存在
     *
     * @param zoneTemplateId 防护区域模板id
     * @param templateName 模板名称
     * @return 是否存在的模板
     */
    Boolean templateNameExsit(Long zoneTemplateId, String templateName);

    /**
     * 通过模板id，导入到当前区域的业务
     * return 成功下发该模板所生成的所有业务表单列表
     * @param zoneTemplateId 模板id
     * @param importToZoneIds 下发的区域ids
     * @param deviceId 设备id
     */
    List<ZoneServiceForm> importDefServiceByTemplate(Long zoneTemplateId, Set<Long> importToZoneIds, Long deviceId);
    /**
     * <p>
     * 通过指定的区域列表，选择模板，批量导入所有的默认业务（白名单）
     * </p>
     *
     * @param zoneIds 区域id
     * @param templateId 模板id
     */
     void importDefServicesByTemplate(List<Long> zoneIds,Long templateId);

    /**
     * 获取所有的默认模板
     *
     * @return
     */
    List<ZoneTemplateForm> queryAllDefaultTemplate();

    /**
     * 根据模板 名称查询
     *
     * @param templateName
     * @return
     */
    ZoneTemplateForm queryTemplateByName(String templateName);
    /**
     * 根据模板 流水号查询
     * @param templateId
     * @return
     */
    ZoneTemplateForm queryTemplateById(Long templateId);
}
