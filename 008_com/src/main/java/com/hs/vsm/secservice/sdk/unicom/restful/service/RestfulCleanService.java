/*
 * Declares one operation for start and one for stop; each takes a task id, a user name and a
 * client IP and returns a Result.
 */
package com.hs.vsm.secservice.sdk.unicom.restful.service;

import com.huawei.atic.secservice.nfa.restful.model.Result;

public interface RestfulCleanService {
    Result restCleanTaskStartResult(String taskId, String userName, String clientIp);
    Result restCleanTaskStopResult(String taskId, String userName, String clientIp);
}
