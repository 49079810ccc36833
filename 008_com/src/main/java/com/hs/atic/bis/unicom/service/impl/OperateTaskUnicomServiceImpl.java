/*
 * Service layer for task control commands, delegating saving and lookups to a DAO injected through
 * the setter and logging around each call. The paged lookup by task id takes the Paging object the
 * DAO returns, fills each entity's display execution time from its raw execution time with
 * FormatTimeUtil, and puts the result back into the same Paging. The DAO must be set before any
 * service method runs, because the setter is the only place in this class that assigns it.
 */
package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.OperateTaskUnicomDao;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.unicom.util.FormatTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class OperateTaskUnicomServiceImpl implements OperateTaskUnicomService
{
    
    
    /**
     * Stays null until setOperateTaskUnicomDao is called.
     */
    private OperateTaskUnicomDao operateTaskUnicomDao;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * 任务控制更新
     */
    @Override
    public void saveOperateTaskUnicom(TaskOperateUnicomEntity taskOperateUnicom)
    {
        logger.info("save or update OpreateTask start!");
        operateTaskUnicomDao.saveOrUpdate(taskOperateUnicom);
        logger.info("saveOrUpdate OperateTask :" + taskOperateUnicom.getTaskId());
    }
    
    /**
     * 获取任务控制命令
     */
    @Override
    public List<TaskOperateUnicomEntity> getOperateTaskUnicom(String command, String taskId)
    {
        logger.info("get OperateTask -> command : " + command + " taskId :" + taskId);
        return operateTaskUnicomDao.getOperateTaskUnicom(command, taskId);
    }
    
    @Override
    public Paging getOperateTaskUnicomByTaskId(String taskId, int pageIndex, int pageSize)
    {
        logger.info("getOperateTaskUnicomByTaskId...");
        Paging paging = operateTaskUnicomDao.getOperateTaskUnicomByTaskId(taskId, pageIndex, pageSize);
        // Unchecked cast: it assumes the DAO filled the page with TaskOperateUnicomEntity objects,
        // and any other element type fails with ClassCastException in the loop below.
        List<TaskOperateUnicomEntity> taskOperateList = (List<TaskOperateUnicomEntity>)paging.getData();
        // A null or empty page skips formatting, so the Paging goes back exactly as the DAO built
        // it.
        if (null != taskOperateList && !taskOperateList.isEmpty())
        {
            logger.info("data is not null, Formate date start !");
            List<TaskOperateUnicomEntity> taskOperates = new ArrayList<TaskOperateUnicomEntity>();
            for (TaskOperateUnicomEntity taskOperate : taskOperateList)
            {
                // Each entity is changed in place, so the new list holds the same objects in the
                // same order, now with their display time filled in.
                taskOperate.setShowExecutTime(FormatTimeUtil.formateTime(taskOperate.getExecutTime()));
                taskOperates.add(taskOperate);
            }
            // Replaces the page data with the list of formatted entities while keeping the DAO's
            // paging values.
            paging.setData(taskOperates);
        }
        return paging;
    }
    
    /**
     * @return 返回 operateTaskUnicomDao
     */
    public OperateTaskUnicomDao getOperateTaskUnicomDao()
    {
        return operateTaskUnicomDao;
    }
    
    /**
     * 对operateTaskUnicomDao进行赋值
     */
    public void setOperateTaskUnicomDao(OperateTaskUnicomDao opeateTaskUnicomDao)
    {
        this.operateTaskUnicomDao = opeateTaskUnicomDao;
    }
    
}
