package com.hs.lego.cbb.task.sdk.job;

/**
 * 无状态的任务基类
 */
public abstract class StatelessJobBean extends BaseJobBean {
}
