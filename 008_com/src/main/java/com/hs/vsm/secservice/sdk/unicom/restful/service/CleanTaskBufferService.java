/*
 * Declares a buffer of pending clean tasks that has separate channels for start and for stop. Each
 * offer method takes one task and returns a boolean, and each take method returns one task of the
 * matching type. The interface extends CleanTaskBufferParentService.
 */
package com.hs.vsm.secservice.sdk.unicom.restful.service;

import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.huawei.atic.parents.servcice.CleanTaskBufferParentService;

public interface CleanTaskBufferService extends CleanTaskBufferParentService {
	boolean offerCleanStartTask(RestCleanStartTaskInfo cleanTaskInfo);

	RestCleanStartTaskInfo takeCleanStartTask();

	boolean offerCleanStopTask(RestCleanStopTaskInfo cleanTaskInfo);

	RestCleanStopTaskInfo takeCleanStopTask();

}
