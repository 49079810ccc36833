/*
 * Scheduled job that passes the "alarm_bk" storage type to a new StorageFactory and returns its
 * result string as the job's result link.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.sdk.job.StatefulJobBean;
import com.hs.lego.cbb.task.sdk.model.Task;

/**
 * <p>
 * 事件存储定时任务类
 * 
 */
public class EventStorageJob extends StatefulJobBean
{
    
    /**
     * 任务实现
     */
    public String executeJob(Task task)
    {
        
        StorageFactory storageFactory = new StorageFactory();
        return storageFactory.dateStorage("alarm_bk");
    }
    
}
