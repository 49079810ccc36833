/*
 * Service layer for task records that passes saves and the lookups by id, by cleaning device IP,
 * or by both straight to a setter-injected DAO. The paged query is the only method that does more
 * than delegate. It takes the DAO's Paging for the given filter map, sets each task's display
 * creation time from its raw creation time with FormatTimeUtil, and stores the formatted list back
 * in the same Paging. Every method needs the DAO set first.
 */
package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.TaskUnicomDao;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.unicom.util.FormatTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskUnicomServiceImpl implements TaskUnicomService
{
    /**
     * Assigned only by setTaskUnicomDao and null before that call.
     */
    private TaskUnicomDao taskUnicomDao;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    @Override
    public void saveTaskUnicom(TaskUnicomEntity taskUnicomEntity)
    {
        logger.info("save or update task start!");
        taskUnicomDao.saveOrUpdate(taskUnicomEntity);
        logger.info("saveOrUpdate Task :" + taskUnicomEntity.getTaskId());
    }
    
    @Override
    public List<TaskUnicomEntity> getTaskUnicom()
    {
        return taskUnicomDao.getTaskUnicom();
    }
    
    @Override
    public TaskUnicomEntity getTaskUnicomById(String taskId)
    {
        return taskUnicomDao.getTaskUnicomById(taskId);
    }
    
    @Override
    public List<TaskUnicomEntity> getTaskByIdAndCleanEqIp(String taskId, String cleanEqIp)
    {
        return taskUnicomDao.getTaskByIdAndCleanEqIp(taskId, cleanEqIp);
    }
    
    @Override
    public List<TaskUnicomEntity> getTaskByCleanEqIp(String cleanEqIp)
    {
        return taskUnicomDao.getTaskByCleanEqIp(cleanEqIp);
    }
    
    /**
     * 联通查询任务列表
     */
    @Override
    public Paging getTaskByPage(Map<String, String> paramMap, int pageIndex, int pageSize)
    {
        Paging paging = taskUnicomDao.getTaskByPage(paramMap, pageIndex, pageSize);
        // Unchecked cast; elements that are not TaskUnicomEntity raise ClassCastException once the
        // loop reads them.
        List<TaskUnicomEntity> taskList = (List<TaskUnicomEntity>)paging.getData();
        // No formatting happens for a null or empty page, and the DAO's Paging is returned
        // unchanged.
        if (null != taskList && !taskList.isEmpty())
        {
            logger.info("taskList is not null, data");
            List<TaskUnicomEntity> entityList = new ArrayList<TaskUnicomEntity>();
            for (TaskUnicomEntity entity : taskList)
            {
                // Mutates the entity returned by the DAO rather than copying it.
                entity.setShowCreateTime(FormatTimeUtil.formateTime((entity.getCreateTime())));
                entityList.add(entity);
            }
            // Puts the same entities back in their original order, keeping the DAO's page index
            // and size.
            paging.setData(entityList);
        }
        return paging;
    }
    
    public TaskUnicomDao getTaskUnicomDao()
    {
        return taskUnicomDao;
    }
    
    public void setTaskUnicomDao(TaskUnicomDao taskUnicomDao)
    {
        this.taskUnicomDao = taskUnicomDao;
    }
    
}
