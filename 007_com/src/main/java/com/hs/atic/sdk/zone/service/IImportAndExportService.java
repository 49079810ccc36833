package com.hs.atic.sdk.zone.service;

/**
 * Cancels an import or export task by task id.
 */
public interface IImportAndExportService {

    /**
     * 取消任务
     * @param taskId 任务ID
     */
    void cancelTask(Long taskId);

}
