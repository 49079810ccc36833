package com.hs.vsm.secservice.sdk.frame.model;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.exception.FrameException;

import java.util.List;

/**
 * One module of a task. It builds the feature list for a task id, processing type and device, and
 * reports how many steps the task will take. Then it runs the task against a progress bar. The
 * step count from calcStep should match the progress that doTask reports for the same context and
 * processing type, or the bar will not reach its end or will run past it.
 */
public interface IServiceModule
{
    /**
     * 
     * 根据taskID和服务实例ID初始化服务实例组关系
     * 
     * @param taskID
     *            对应的taskid
     * @param procType
     *            处理类型
     * @param ne 逻辑设备
     * @throws FrameException
     * 
     */
    public List<IFeature> initServiceData(Long taskID, String procType, LogicDev ne) throws FrameException;

    /**
     * 
     * 计算该模块对应的任务的执行步数
     * 
     */
    public int calcStep(Object context, String procType);

    /**
     * 获取 service module的名称
     */
    public String getServiceModuleName();

    /**
     * 设置 ServiceModule的名字
     * 
     * @param serviceModuleName
     *            ServiceModule的名字
     */
    public void setServiceModuleName(String serviceModuleName);

    /**
     * 
     * 执行task
     * 
     * @param context
     * @param progressBar
     * 
     */
    public void doTask(Object context, ProgressBar progressBar);
}
