/*
 * Integer codes for single versus periodic execution. getTaskExecuteType uses the code as an array
 * index into values(), so 2 yields period, while 3 or -1 yields illegal.
 */
package com.hs.lego.cbb.task.sdk.service;

public enum TaskExecuteType {
	illegal(0),
	single(1),
	period(2);
	
	private int value;
	
	private TaskExecuteType(int value){
		this.value = value;
	}
	
	public int getValue() {
        return value;
    }
	
	public static TaskExecuteType getTaskExecuteType(int category) {
		TaskExecuteType[] status = TaskExecuteType.values();
        if (category < status.length && category >= 0) {
            return status[category];
        } else {
        	return illegal;
        }
    }
}
