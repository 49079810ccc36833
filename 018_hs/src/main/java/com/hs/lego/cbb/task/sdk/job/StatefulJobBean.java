package com.hs.lego.cbb.task.sdk.job;

import org.quartz.StatefulJob;

/**
 * 有状态的任务基类
 */
public abstract class StatefulJobBean extends BaseJobBean implements
        StatefulJob {
}
