/*
 * Builds, within a query window, the periods in which at least one device was working, from
 * per-device stop records that run from stopTime to the restart time startTime.
 * getDeviceWorkTimeList drives the work. It turns each device's stops into work periods with
 * getDeviceWorkList and seeds the result with one device's periods. It then fills the remaining
 * gaps with the next device's periods clipped by getWorkTimeList, and recomputes the gaps from the
 * growing result with getDeviceStopList. Both sorting helpers reorder the caller's lists in place.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceWrokTimeUtil {

	/**
	 * 统计出一段时间内所有的设备的开机时间
	 * @param stopMap
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<DeviceWorkTimeForm> getDeviceWorkTimeList(Map<String, List<DeviceStopTimeForm>> stopMap, Long startTime, Long endTime) {
		//最终结果集
		List<DeviceWorkTimeForm> allWorkList = new ArrayList<DeviceWorkTimeForm>();
		// Work periods per device, holding only devices that produced at least one; the base
		// device is removed from this map before the merge loop.
		Map<String, List<DeviceWorkTimeForm>> workMap = new HashMap<String, List<DeviceWorkTimeForm>>();
		// A null map gives an empty list; a device whose stop list is null gets null back and is
		// left out of workMap.
		if(null == stopMap) {
			return allWorkList;
		} else {
			for(Map.Entry<String, List<DeviceStopTimeForm>> stop : stopMap.entrySet()) {
				List<DeviceWorkTimeForm> workTimeForm = getDeviceWorkList(stop.getValue(), startTime, endTime);
				if(null != workTimeForm && !workTimeForm.isEmpty()) {
					workMap.put(stop.getKey(), workTimeForm);
				}
			}

		}

		// The base device's own stop intervals are the first set of gaps; after each merge step
		// the gaps are recomputed from the merged result instead.
		List<DeviceStopTimeForm> stopList = null;
		//先取第一个设备的开机时间段作为基础
		for(Map.Entry<String, List<DeviceWorkTimeForm>> workOne : workMap.entrySet()) {
			allWorkList.addAll(workOne.getValue());
			stopList = stopMap.get(workOne.getKey());
			// Only the first entry in HashMap iteration order becomes the base, so which device it
			// is depends on hashing; the removal is followed at once by break, so the iterator is
			// never advanced again.
			workMap.remove(workOne.getKey());
			break;
		}

		//开始差集运算
		for (Map.Entry<String, List<DeviceWorkTimeForm>> workTwo : workMap.entrySet()) {
			// No gaps left means the window is already covered, so the other devices cannot add
			// anything.
			if(null == stopList || stopList.isEmpty()){
				break;
			}
			List<DeviceWorkTimeForm> temp = getWorkTimeList(stopList, workTwo.getValue());
			if(!temp.isEmpty()){
				allWorkList.addAll(temp);
			}
			// Recomputing the gaps also sorts allWorkList by start time in place.
			stopList = getDeviceStopList(allWorkList, startTime, endTime);
		}

		return allWorkList;
	}

	/**
	 * 统计出单个设备的一段时间的开机时间段
	 * @param stopList
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<DeviceWorkTimeForm> getDeviceWorkList(List<DeviceStopTimeForm> stopList,Long startTime, Long endTime){

		// Returning null, not an empty list, is what makes the caller skip this device.
		if(null == stopList) {
			return null;
		}

		// Ordering by stop time makes each neighbouring pair of stops bound one work period; note
		// this reorders the list held in the caller's map.
		Collections.sort(stopList, new StopTimeComparator());

		DeviceWorkTimeForm work = null;
		List<DeviceWorkTimeForm> workTimeList = new ArrayList<DeviceWorkTimeForm>();
		DeviceStopTimeForm prior = stopList.get(0);
		// Example: window 0..100 with stops 20..30 and 60..70 gives 0..20 here, 30..60 in the loop
		// and 70..100 at the end; a stop starting exactly at the window start adds no leading
		// period.
		if (prior.getStopTime() > startTime){
			work = new DeviceWorkTimeForm();
			work.setDeviceIp(prior.getDeviceIp());
			work.setDeviceType(prior.getDeviceType());
			work.setCollectorIp(prior.getCollectorIp());
			work.setStartTime(startTime);
			work.setEndTime(prior.getStopTime());
			workTimeList.add(work);
		}

		for (int index = 1; index < stopList.size(); index++) {
			work = new DeviceWorkTimeForm();
			DeviceStopTimeForm next = stopList.get(index);
			// compareTo compares the Long values, where != would compare references; a restart
			// that coincides with the next stop leaves no period between them.
			if(prior.getStartTime().compareTo(next.getStopTime()) != 0){
				work.setDeviceIp(next.getDeviceIp());
				work.setDeviceType(next.getDeviceType());
				work.setCollectorIp(next.getCollectorIp());

				work.setStartTime(prior.getStartTime());
				work.setEndTime(next.getStopTime());
				workTimeList.add(work);
			}
			prior = next;
		}

		if(prior.getStartTime() < endTime){
			work = new DeviceWorkTimeForm();
			work.setDeviceIp(prior.getDeviceIp());
			work.setDeviceType(prior.getDeviceType());
			work.setCollectorIp(prior.getCollectorIp());

			work.setStartTime(prior.getStartTime());
			work.setEndTime(endTime);
	    	workTimeList.add(work);
		}

	    return workTimeList;
	}

	/**
	 * 求出各关机时间段与开机时间段的重叠部分
	 * @param stopList
	 * @param workList
	 * @return
	 */
	public List<DeviceWorkTimeForm> getWorkTimeList(List<DeviceStopTimeForm> stopList, List<DeviceWorkTimeForm> workList){
		List<DeviceWorkTimeForm> deviceWorkList = new ArrayList<DeviceWorkTimeForm>();
		if(null == stopList){
			return deviceWorkList;
		}

		Long startTime = null;
		Long endTime = null;
		// From here the locals describe the gap: startTime is its beginning (the stop time) and
		// endTime its end (the restart time).
		for (DeviceStopTimeForm stop : stopList) {
			startTime = stop.getStopTime();
			endTime = stop.getStartTime();
			for (DeviceWorkTimeForm work : workList) {
				// Work spans the whole gap, so the whole gap is kept: gap 10..20 with work 5..25
				// gives 10..20.
				if(work.getStartTime() <= startTime && work.getEndTime() >= endTime){
					DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
					tempWork.setDeviceIp(work.getDeviceIp());
					tempWork.setDeviceType(work.getDeviceType());
					tempWork.setCollectorIp(work.getCollectorIp());

					tempWork.setStartTime(startTime);
					tempWork.setEndTime(endTime);
	            	deviceWorkList.add(tempWork);
	            }else if(work.getStartTime() <= startTime && work.getEndTime() < endTime && work.getEndTime() > startTime){
	            	DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
	            	tempWork.setDeviceIp(work.getDeviceIp());
					tempWork.setDeviceType(work.getDeviceType());
					tempWork.setCollectorIp(work.getCollectorIp());

					tempWork.setStartTime(startTime);
	            	tempWork.setEndTime(work.getEndTime());
	            	deviceWorkList.add(tempWork);
	            }else if(work.getStartTime() > startTime && work.getStartTime() < endTime && work.getEndTime() >= endTime){
	            	DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
	            	tempWork.setDeviceIp(work.getDeviceIp());
					tempWork.setDeviceType(work.getDeviceType());
					tempWork.setCollectorIp(work.getCollectorIp());

					tempWork.setStartTime(work.getStartTime());
	            	tempWork.setEndTime(endTime);
	            	deviceWorkList.add(tempWork);
	            }else if(work.getStartTime() - startTime > 0
	            		&& work.getEndTime() - endTime < 0
	            		&& work.getStartTime() - work.getEndTime() != 0){
	            	// Work lies strictly inside the gap and is not zero-length, so it is kept
	            	// whole: work 12..18 gives 12..18; work wholly outside the gap matches no
	            	// branch.
	            	DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
	            	tempWork.setDeviceIp(work.getDeviceIp());
					tempWork.setDeviceType(work.getDeviceType());
					tempWork.setCollectorIp(work.getCollectorIp());

					tempWork.setStartTime(work.getStartTime());
	            	tempWork.setEndTime(work.getEndTime());
	            	deviceWorkList.add(tempWork);
	            }
			}
		}
		return deviceWorkList;
	}

	/**
	 * 设备关机时间叠加
	 * @param workList
	 * @param startTime 查询起始时间
	 * @param endTime 查询截止时间
	 * @return
	 */
	public List<DeviceStopTimeForm> getDeviceStopList(List<DeviceWorkTimeForm> workList, Long startTime, Long endTime){
	    List<DeviceStopTimeForm> stopTimeList = new ArrayList<DeviceStopTimeForm>();

	    if(null == workList){
	    	return stopTimeList;
	    }
	    // After sorting by start time, each gap runs from one period's end to the next one's
	    // start; the stop forms carry only times, no device fields.
	    Collections.sort(workList, new WrokTimeComparator());
	    DeviceStopTimeForm stop = null;
	    DeviceWorkTimeForm prior = workList.get(0);
	    // Example: window 0..100 with work 0..20, 30..60 and 70..100 gives gaps 20..30 and 60..70.
	    if(Long.valueOf(prior.getStartTime()) > startTime){
	    	stop = new DeviceStopTimeForm();
	    	stop.setStopTime(startTime);
	    	stop.setStartTime(prior.getStartTime());
	    	stopTimeList.add(stop);
	    }
	    for (int index = 1; index < workList.size(); index++) {
	    	stop = new DeviceStopTimeForm();
	    	DeviceWorkTimeForm next = workList.get(index);
	    	// Periods that touch end to start leave no gap between them.
	    	if(prior.getEndTime().compareTo(next.getStartTime()) != 0){
	    		stop.setStopTime(prior.getEndTime());
		    	stop.setStartTime(next.getStartTime());
		    	stopTimeList.add(stop);
	    	}
		    prior = next;
		}

	    if(prior.getEndTime() < endTime){
	    	stop = new DeviceStopTimeForm();
	    	stop.setStopTime(prior.getEndTime());
	    	stop.setStartTime(endTime);
	    	stopTimeList.add(stop);
	    }

	    return stopTimeList;
	}

	/**
	 * Returns a form with only IP and type taken from the first stop record whose have flag is 0,
	 * in the map's iteration order, or null when none matches.
	 */
	public DeviceWorkTimeForm getWorkForm(Map<String, List<DeviceStopTimeForm>> formMap){
        DeviceWorkTimeForm workForm = null;
		for (Map.Entry<String, List<DeviceStopTimeForm>> map : formMap.entrySet()) {
			for (DeviceStopTimeForm stopTime : map.getValue()) {
				if(stopTime.getHave() == 0){
					workForm = new DeviceWorkTimeForm();
					workForm.setDeviceIp(stopTime.getDeviceIp());
					workForm.setDeviceType(stopTime.getDeviceType());
					return workForm;
				}
			}
		}
		return workForm;
	}
}
