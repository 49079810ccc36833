/*
 * Success or failure codes for a task result. getTaskResultState treats the code as a position in
 * values() and returns illegal for anything outside 0..2.
 */
package com.hs.lego.cbb.task.sdk.service;

public enum TaskResultState {
	illegal(0),
	sucess(1),
	fail(2);
	
	private int value;
	
	private TaskResultState(int value){
	    this.value = value;
	}
	
	public int getValue() {
        return value;
    }
	
	public static TaskResultState getTaskResultState(int state) {
		TaskResultState[] status = TaskResultState.values();
        if (state < status.length && state >= 0) {
            return status[state];
        } else {
        	return illegal;
        }
    }
}
