/*
 * Integer codes for a task's lifecycle state. getTaskState indexes values() by the code, so
 * inserting a constant out of order shifts every lookup; 5 maps to illegal.
 */
package com.hs.lego.cbb.task.sdk.service;

public enum TaskStatus {
	illegal(0),
	idle(1),
	suspend(2),
	running(3),
	finish(4);
	
	private int value;
	
	private TaskStatus(int value){
	    this.value = value;
	}
	
	public int getValue() {
        return value;
    }
	
	public static TaskStatus getTaskState(int state) {
		TaskStatus[] status = TaskStatus.values();
        if (state < status.length && state >= 0) {
            return status[state];
        } else {
        	return illegal;
        }
    }
}
