/*
 * Declares the operations callers apply to a scheduled task: start scheduling, stop, pause,
 * resume, and run once immediately.
 */
package com.hs.lego.cbb.task.manager;

import com.hs.lego.cbb.task.sdk.model.Task;

public interface ITaskManager {
    /**
     * 启动计划任务
     */
    public void start(Task task);
    /**
     * 停止计划任务
     */
    public void stop(Task task);
    /**
     * 暂停
     */
    public void pause(Task task);
    /**
     * 启动
     */
    public void resume(Task task);
    /**
     * 立即执行一次
     */
    public void runAtOnce(Task task);
}
