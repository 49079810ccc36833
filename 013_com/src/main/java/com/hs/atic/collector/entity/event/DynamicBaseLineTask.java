/*
 * Describes one dynamic baseline task for a zone: a start and end time, a cancelled flag, a saved
 * flag, and a DynamicBaseLineData accumulator that the constructor creates with the same task and
 * zone ids. getMaxValue folds incoming data into that accumulator. isShowTime and isCompleted
 * compare the system clock with the time window, and equality is based on the task id and zone id.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.entity.log.DynamicBaseLineData;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class DynamicBaseLineTask {
	public final static int CANCEL = 0;
	private long endTime;
	private long startTime;
	private long taskId;
	private long zoneId;
	private DynamicBaseLineData data;
	private boolean isCancel = false;
	private boolean isSaved;
	
	
	public DynamicBaseLineTask(long taskId,long zoneId){
		this.taskId = taskId;
		this.zoneId = zoneId;
		data = new DynamicBaseLineData();
		this.data.setTaskId(taskId);
		this.data.setZoneId(zoneId);
	}
	
	@Override
	public boolean equals(Object o){
		if(this == o){
			return true;
		}
		
		if(o instanceof DynamicBaseLineTask){
			DynamicBaseLineTask temp = (DynamicBaseLineTask)o;
			return temp.getTaskId() == this.taskId && this.zoneId == temp.getZoneId();
		}
		return false;
	}
	
	public DynamicBaseLineData getData() {
		return data;
	}
	
	public long getEndTime() {
		return endTime;
	}
	
	/**
	 * Changes the held data in place and returns that same object, so the caller receives the
	 * running maximum, not a snapshot.
	 */
	public DynamicBaseLineData getMaxValue(DynamicBaseLineData event){
		data.max(event);
		return data;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public long getTaskId(){
		return this.taskId;
	}
	
	public long getZoneId() {
		return zoneId;
	}
	
	@Override
	public int hashCode(){
		long result = 17;
		// For example, zone 1 and task 2 give 17+357+1 = 375, then 375+7875+2 = 8252. The long is
		// cast to int at the end.
		result += result * 21 + this.zoneId;
		result += result * 21 + this.taskId;
		return (int)result;
	}
	
	public boolean isIsCancel() {
		return isCancel;
	}
	
	public boolean isCompleted(){
		// A task counts as completed once the clock reaches endTime, whether or not it was
		// cancelled.
		return System.currentTimeMillis() >= endTime;
	}

	public boolean isIsSaved() {
		return isSaved;
	}
	
	public boolean isShowTime(){
		long currentTimeMillis = System.currentTimeMillis();
		// Both ends of the window are inclusive, and a cancelled task is never inside it.
		return currentTimeMillis >= startTime && currentTimeMillis <= endTime && !isCancel;
	}

	public void setCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}



	public void setData(DynamicBaseLineData data) {
		this.data = data;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setSaved(boolean isSaved) {
		this.isSaved = isSaved;
	}


	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Changing the task id does not update the id stored in data, and it changes equals and
	 * hashCode, so it must not be done while the task is held in a hash-based collection.
	 */
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	
	@Override
	public String toString(){
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
		.appendSuper(super.toString())
		.append("isCancel", this.isCancel)
		.append("isSaved", this.isSaved)
		.append("startTime",new Date(this.startTime))
		.append("endTime",new Date(this.endTime))
		.append("taskId", this.taskId)
		.append("zoenId",this.zoneId)
		.append("baseLineData", this.data)
		.toString();
	}
	

	
	
}
