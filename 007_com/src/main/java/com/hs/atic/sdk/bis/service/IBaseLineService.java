package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 基线学习任务
 */
public interface IBaseLineService {

    /**
     * 启动基线学习任务
     * 
     * @param form
     * @return Long 任务ID
     */
    Long startBaselineTask(ZoneBaseLineStudyForm form);
    
    /**
     * 修改（创建）周期性学习任务
     * 
     * @param form void
     */
    void createOrUpdate(ZoneBaseLineStudyForm form);

    /**
     * 通过区域ID获取基线学习任务
     * 
     * @param zoneId
     * @return ZoneBaseLineStudyForm
     */
    ZoneBaseLineStudyForm queryByZoneId(long zoneId);
    /**
     * 停止基线学习task<br/>
     * @param form
     * @return ZoneBaseLineStudyForm
     */
    ZoneBaseLineStudyForm stopBaselineTask(ZoneBaseLineStudyForm form);

    /**
     * 删除基线学习任务
     * 
     * @param studyId void
     */
    void deleteBaseLineTask(Long studyId);
    
    /**
     * 停止基线学习任务
     * 根据区域id
     * @param zoneId
     */
    void stopBaseLineTaskByZoneId(Long zoneId);

    /**
     * 获取基线学习任务状态
     * 
     * @param zoneName
     * @return int
     */
    int getStartedBaseline(String zoneName);
    
    /**
     * 查询区域下的基线学习任务
     * 
     * @param zoneId
     * @return List<ZoneBaseLineStudyForm>
     */
    List<ZoneBaseLineStudyForm> queryBaselineTaskByZoneId(long zoneId);

    /**
     * 查询单个基线学习任务
     * 
     * @param zoneId
     * @param studyId
     * @return ZoneBaseLineStudyForm
     */
    ZoneBaseLineStudyForm querySingleBaselineTask(long zoneId, long studyId);

    /**
     * 按照查询条件查询基线学习任务
     * 
     * @param queryMap
     * @param pageno
     * @param pagesize
     * @return Paging
     */
    Paging queryByPage(Map<String, String> queryMap, int pageno, int pagesize);

    /**
     * 删除一个基线学习任务
     * 
     * @param zoneId 区域ID
     * @param studyId 任务ID
     */
    void deleteSingeBaselineTask(long zoneId, long studyId);

}
