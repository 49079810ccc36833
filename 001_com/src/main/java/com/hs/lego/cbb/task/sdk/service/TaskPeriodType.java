/*
 * Integer codes for the repeat unit of a periodic task. getTaskPeriod indexes values() by the
 * code, so declaration order must match the values: 3 gives month, and 4 gives illegal.
 */
package com.hs.lego.cbb.task.sdk.service;

public enum TaskPeriodType {
	illegal(0),
	date(1),
	week(2),
	month(3);
	
	private int value;
	
	private TaskPeriodType(int value){
		this.value = value;
	}
	
	public int getValue() {
        return value;
    }
	
	public static TaskPeriodType getTaskPeriod(int category) {
		TaskPeriodType[] status = TaskPeriodType.values();
        if (category < status.length && category >= 0) {
            return status[category];
        } else {
        	return illegal;
        }
    }
}
