package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 描述： 记录全局部署状态
 */
public interface IGlobeDeployStatusService {

    /**
     * 按照查询条件查询GlobeDeployStatus<br/>
     * 
     * @param condp
     * @param pageNo
     * @param pageSize
     * @return Paging
     */
    Paging queryByPage(Map<String, String> condp, int pageNo, int pageSize);

    /**
     * 保存全局部署状态<br/>
     * 
     * @param globeDeployStatusForm
     * @return Long
     */
    Long saveGlobeDeployStatus(GlobeDeployStatusForm globeDeployStatusForm);

    /**
     * 删除全局部署状态<br/>
     * 
     * @param id
     */
    void delById(Long id);

    /**
     * 查询GlobeDeployStatus<br/>
     * 
     * @param id
     * @return List<GlobeDeployStatus>
     */
    List<GlobeDeployStatus> findById(Long id);
    
}
