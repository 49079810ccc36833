/*
 * Turns per-minute flow events into total-flow events along three dimensions: IP, zone and device.
 * debugEvents first drops forward flows and events whose identifier is an IP location or a
 * destination zone. handelEvents then runs the IP, zone and device passes in that order over the
 * same input and joins their results. Each pass groups events that need summing by a dimension key
 * and builds one total event per grouped event from a retyped identifier. It stores that list
 * through EventUtil.createEvents only if the pass's config flag, read once in the constructor, is
 * true.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DevTotalFlowEvent;
import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpTotalFlowEvent;
import com.hs.atic.collector.entity.event.ZoneTotalFlowEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SumMinFlowHandler<T extends Event > extends EventHandler<T,T>{
	/**
	 * Selectors passed to dividByType to choose which dimension test and key type it uses.
	 */
	private static final int IP=1;
	private static final int ZONE=2;
	private static final int DEVICE=3;
	/**
	 * Save switches for each pass. They stay false when the config read throws, and
	 * Boolean.valueOf yields false for a null or non-"true" value.
	 */
	private boolean isMinSumIpFlowSave=false;
	private boolean isMinSumZoneFlowSave=false;
	private boolean isMinSumDevFlowSave=false;
	public SumMinFlowHandler(){
		try {
			isMinSumIpFlowSave= Boolean.valueOf(EventUtil.getEventConfigProperty("isMinSumIpFlowSave"));
        }catch (Exception e) {
        	logger.error("read config error content error,key is isMinSumIpFlowSave");
        }
		
		try {
			isMinSumZoneFlowSave= Boolean.valueOf(EventUtil.getEventConfigProperty("isMinSumZoneFlowSave"));
        }catch (Exception e) {
        	logger.error("read config error content error,key is isMinSumZoneFlowSave");
        }
		
		try {
			isMinSumDevFlowSave= Boolean.valueOf(EventUtil.getEventConfigProperty("isMinSumDevFlowSave"));
        }catch (Exception e) {
        	logger.error("read config error content error,key is isMinSumDevFlowSave");
        }
	}
	
	/**
	 * Keeps only events that are not forward flows and whose identifier is neither an IP location
	 * nor a destination zone. The size is logged whenever the input was non-empty, even if every
	 * event was removed.
	 */
	@Override
	protected List<T> debugEvents(List<T> events) {
		List<T> result=new ArrayList<T>();
		for(T t:events){
			if(t.getIdentifier().isIpLocation()||t.getIdentifier().isDesZone()||t.isIsForwardFlow()) continue;
			result.add(t);
		}
		if(!events.isEmpty()) {
			logger.info("SumMinFlowHandler debugEvents after, result.size="+result.size());
		}
		return result;
	}
	

	/**
	 * A null or empty input yields an empty list. Otherwise the result holds IP totals, then zone
	 * totals, then device totals, so one input can produce several outputs; e.g. a zone event
	 * whose device type name is "NFA" yields both a zone total and a device total.
	 */
	@Override
	protected List<T> handelEvents(List<T> events) {
		List<T> allList=new ArrayList<T>();
		if(null!=events&&!events.isEmpty()){
			allList.addAll(sumByIp(events));
			allList.addAll(sumByZone(events));
			allList.addAll(sumByDevice(events));
		}	
		return allList;
	}
	
	
	/**
	 * The same list is handed to createEvents and returned, so what is stored and what goes
	 * downstream are the same events.
	 */
	private Collection<? extends T> sumByIp(List<T> events) {
		Map<Type,List<T>> ipGroup=dividByType(events,IP);
		List<T> ipList=processIpGroup(ipGroup);
		if(isMinSumIpFlowSave) EventUtil.createEvents(ipList);
		return ipList;
	}
	
	/**
	 * Groups only decide which events are converted. Each event becomes its own IpTotalFlowEvent,
	 * nothing is added up across a group, and group order follows HashMap iteration, so output
	 * order is unspecified.
	 */
	private List<T> processIpGroup(Map<Type,List<T>> ipGroup){
		List<T> totalList=new ArrayList<T>();
		for (Entry<Type, List<T>> entry : ipGroup.entrySet()) {
			List<T> eventList=entry.getValue();
			for(Event each:eventList){
				// Retyping is done on the value from getIdentifierCopy, not on the getIdentifier
				// value that dividByType used for the grouping key.
				EventIdentifier identifer=each.getIdentifierCopy();
				identifer.setZoneIpType();
				IpTotalFlowEvent ipTotal=null;
				// The drop flag is carried over as the constructor's second argument; the third
				// argument is always false here.
				if(each.isIsDropFlow()){
					ipTotal=new IpTotalFlowEvent(identifer,true, false);
				}else{
					ipTotal=new IpTotalFlowEvent(identifer,false, false);
				}
				ipTotal.setMinSumEvent(true);
				ipTotal.setMaxEvent(each.isIsMaxEvent());
				// Both checks run independently, so an event that is both an InFlowEvent and a
				// DiscardFlowEvent has both merged.
				if(each instanceof InFlowEvent){
					ipTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent){
					ipTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				// Unchecked cast so the total events can be returned under the element type T.
				totalList.add((T)ipTotal);
			}
		}
		return totalList;
	}
	
	
	/**
	 * Same flow as sumByIp, gated by isMinSumZoneFlowSave.
	 */
	private Collection<? extends T> sumByZone(List<T> events) {
		Map<Type,List<T>> zoneGroup=dividByType(events,ZONE);
		List<T> zoneList=processZoneGroup(zoneGroup);
		if(isMinSumZoneFlowSave) EventUtil.createEvents(zoneList);
		return zoneList;
	}

	/**
	 * Mirrors processIpGroup, but retypes with setZoneType and builds ZoneTotalFlowEvent.
	 */
	private List<T> processZoneGroup(Map<Type,List<T>> zoneGroup){
		List<T> totalList=new ArrayList<T>();
		for (Entry<Type, List<T>> entry : zoneGroup.entrySet()) {
			List<T> eventList=entry.getValue();
			for(Event each:eventList){
				EventIdentifier identifer=each.getIdentifierCopy();
				identifer.setZoneType();
				ZoneTotalFlowEvent zoneTotal=null;
				if(each.isIsDropFlow()){
					zoneTotal=new ZoneTotalFlowEvent(identifer,true, false);
				}else{
					zoneTotal=new ZoneTotalFlowEvent(identifer,false, false);
				}
				zoneTotal.setMinSumEvent(true);
				zoneTotal.setMaxEvent(each.isIsMaxEvent());
				if(each instanceof InFlowEvent){
					zoneTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent){
					zoneTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				totalList.add((T)zoneTotal);
			}
		}
		return totalList;
	}
	

	/**
	 * Same flow as sumByIp, gated by isMinSumDevFlowSave.
	 */
	private Collection<? extends T> sumByDevice(List<T> events) {
		Map<Type,List<T>> deviceGroup=dividByType(events,DEVICE);
		List<T> deviceList=processDeviceGroup(deviceGroup);
		if(isMinSumDevFlowSave) EventUtil.createEvents(deviceList);
		return deviceList;
	}

	/**
	 * Mirrors processIpGroup, but retypes with setDeviceType and builds DevTotalFlowEvent.
	 */
	private List<T> processDeviceGroup(Map<Type,List<T>> deviceGroup) {
		List<T> totalList=new ArrayList<T>();
		for (Entry<Type, List<T>> entry : deviceGroup.entrySet()) {
			List<T> eventList=entry.getValue();
			for(Event each:eventList){
				EventIdentifier identifer=each.getIdentifierCopy();
				identifer.setDeviceType();
				DevTotalFlowEvent devTotal=null;
				if(each.isIsDropFlow()){
					devTotal=new DevTotalFlowEvent(identifer, true, false);
				}else{
					devTotal=new DevTotalFlowEvent(identifer, false, false);
				}

				devTotal.setMinSumEvent(true);
				devTotal.setMaxEvent(each.isIsMaxEvent());
				if(each instanceof InFlowEvent){
					devTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent){
					devTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				totalList.add((T)devTotal);
			}
		}
		return totalList;
	}
	
	/**
	 * 对事件按照某一维度汇总分类
	 * @param events
	 * @param typeFlag
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Map<Type,List<T>> dividByType(List<T> events , int typeFlag){
		// Grouping relies on each Type's equals and hashCode, so events with equal keys share one
		// list and keep their input order within it.
		Map<Type,List<T>> map=new HashMap<Type, List<T>>();
		for (T e : events) {
			// Events not flagged as needing a sum are skipped silently, without the debug log
			// below.
			if(e.isNeedSum()){
				EventIdentifier header=e.getIdentifier();
				Type type=null;
				switch(typeFlag){
					case IP :
						if(e.isZoneIp()){
							type=new IpType(header,false,false,false);
						}
						break;
					case ZONE:
						if(e.isZoneEvent()){
							type=new ZoneType(header,false,false,false);
						}
						break;
					case DEVICE:
						// Device grouping also takes zone events whose device type name equals
						// "NFA". The literal is the receiver, so a null name simply fails the
						// test.
						if(e.isDeviceEvent()||(e.isZoneEvent()&& "NFA".equals(e.getDeviceTypeName()))){
							type=new DeviceType(header,false,false,false);
						}
						break;
				}
				
				// A flag outside the three constants, or an event failing the dimension test,
				// leaves type null; that event is only logged at debug level.
				if(type!=null){
					if(map.containsKey(type)){
						map.get(type).add(e);
					}else{
						List<T> thisType=new ArrayList<T>();
						thisType.add(e);
						map.put(type, thisType);
					}
				}
				else{
					logger.debug("no get type of typeFlag="+typeFlag + ", event="+e.toString());
				}
			}
		}
		
		return map;
	}
}
