/*
 * Declares tackTask, which takes a session id and returns a boolean.
 */
package com.security.ireport.service;

public interface IReportBackTask {

	public boolean tackTask(long sessionId);
}
