/*
 * Holds the string keys under which the task SDK stores a task entity and its two DAOs.
 */
package com.hs.lego.cbb.task.sdk;

/**
 * <p/>
 * <p/>
 * API定时任务服务sdk内部静态常量类。
 */
public class TaskConstants {
	/** holder存放sdk task实体类和jdbcDao的key */
	public final static String KEY_TASK = "task";
	public final static String KEY_DAO_TASK = "taskdao";
	public final static String KEY_DAO_TASKRESULT = "taskresultdao";
}
