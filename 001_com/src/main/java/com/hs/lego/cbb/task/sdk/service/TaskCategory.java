/*
 * Integer codes for task categories. getTaskState uses the code directly as an index into
 * values(), so each constant's value must equal its declaration position. Codes outside 0..2 fall
 * back to illegal.
 */
package com.hs.lego.cbb.task.sdk.service;

public enum TaskCategory {
	illegal(0),
	system(1),
	user(2);
	
	private int value;
	
	private TaskCategory(int value){
		this.value = value;
	}
	
	public int getValue() {
        return value;
    }
	
	public static TaskCategory getTaskState(int category) {
		TaskCategory[] status = TaskCategory.values();
        if (category < status.length && category >= 0) {
            return status[category];
        } else {
        	return illegal;
        }
    }
}
