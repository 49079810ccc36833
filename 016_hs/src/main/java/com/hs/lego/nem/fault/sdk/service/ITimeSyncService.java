package com.hs.lego.nem.fault.sdk.service;

import java.util.Map;

/**
 * Schedule and manual trigger for time synchronisation; the cron string is minute and hour
 * followed by day, month and weekday fields.
 */
public interface ITimeSyncService
{
    /**
     * 查询定时设置<br>
     * 
     * @return 返回参数结构： <br>
     *         returnMap.get("enableState").toString() 表示定时开关状态，布尔值;<br>
     *         returnMap.get("syncCron").toString() 表示定时时间，字符类型，以逗号分隔
     */
    public Map<String, Object> querySyncTask();

    /**
     * 修改定时配置
     * 
     * @param enableState 开关状态，true：开启自动同步任务，false：关闭自动同步任务
     * @param syncCron 定时任务，格式为：分 时 * * *(每月中的某天) *(月) *(周几)
     */
    public void modifySyncTask(boolean enableState, String syncCron);

    /**
     * 执行手动同步
     */
    public void executeSyncTask();
}
