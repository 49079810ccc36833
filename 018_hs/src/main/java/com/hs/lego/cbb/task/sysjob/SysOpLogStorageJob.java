/*
 * Scheduled job that runs the log_bk backup through a new StorageFactory on each execution and
 * returns the resulting link, so no state survives between runs.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.sdk.job.StatefulJobBean;
import com.hs.lego.cbb.task.sdk.model.Task;

/**
 * Backup the system operating log
 * 
 * 
 */
public class SysOpLogStorageJob extends StatefulJobBean {

    @SuppressWarnings("checkstyle:DesignForExtension")
    @Override
    public String executeJob(Task task) {
        StorageFactory storageFactory = new StorageFactory();
        return storageFactory.dateStorage("log_bk");
    }
    
    
}
