/*
 * Aggregates a batch of flow events into four kinds of total events: per zone IP, per business
 * (inbound zone IP), per zone and per device. handelEvents drops desZone-level events before the
 * IP and business sums but passes the whole batch to the zone and device sums. Each sumBy method
 * first groups events with dividByType. A matching process method then builds one total per group
 * from a retyped copy of the first event's identifier, merging every member according to its
 * runtime class. EventUtil.createEvents is called on each result list. Zone totals are grouped a
 * second time through DesZoneEvent before they are emitted.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.BizTotalFlowEvent;
import com.hs.atic.collector.entity.event.DevTotalFlowEvent;
import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpTotalFlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.ZoneTotalFlowEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SumAllFlowHandler<T extends Event> extends EventHandler<T, T>{
	
	/**
	 * Grouping selectors passed to dividByType; each one picks a single branch of its switch.
	 */
	private static final int IP = 1;
	private static final int ZONE = 2;
	private static final int DEVICE = 3;
	private static final int BIZ = 4;

	/**
	 * 若是debug状态下筛选未聚合的类型
	 * @param events 外部队列中导出的事件
	 */
	@Override
	protected List<T> debugEvents(List<T> events) {
		// In debug mode only events whose identifier is not at IP location are kept.
		List<T> result = new ArrayList<T>();
		for(T t : events) {
			if(!t.getIdentifier().isIpLocation()){
				result.add(t);
			}
		}
		return result;
	}

	/**
	 * 处理累加事件
	 * @param events 未聚合事件
	 */
	@Override
	protected List<T> handelEvents(List<T> events) {
		//IP和业务维度的累加不包含desZone级别的事件，zone和设备维度使用所有事件
		List<T> list = new ArrayList<T>();
		// Only the IP and business sums use this filtered list.
		for(T t : events){
			if(!t.getIdentifier().isDesZone()){	//筛选掉desZone级别的事件
				list.add(t);
			}
		}
		// Output order is fixed: IP totals, then business totals, then zone totals, then device
		// totals.
		List<T> allList = new ArrayList<T>();
		allList.addAll(this.sumByIp(list));
		allList.addAll(this.sumByBiz(list));
		// Zone and device sums receive the unfiltered batch, so desZone-level events count toward
		// them.
		List<T> zoneList = this.sumByZone(events);
		allList.addAll(zoneList);
		allList.addAll(this.sumByDevice(events));
		return allList;
	}
	
	/**
	 * 处理单个IP维度的累加事件
	 * 
	 * @param events 外部队列中导出的事件
	 * @return 返回累加后的事件
	 */
	private List<T> sumByIp(List<T> events) {
		Map<Type, List<T>> ipGroup = this.dividByType(events, IP);
		
		List<T> ipList = this.processIpGroup(ipGroup);
		EventUtil.createEvents(ipList);
		return ipList;
	}

	/**
	 * 按照单个IP累加
	 * @param ipGroup 单个IP维度的分类
	 * @return 返回累加后的IP事件
	 */
	private List<T> processIpGroup(Map<Type, List<T>> ipGroup) {

		List<T> totalEventList = new ArrayList<T>();
		for(Map.Entry<Type, List<T>> entry:ipGroup.entrySet()) {
			List<T> eventList = entry.getValue();
			// dividByType only creates a list when it adds an event, so every group has at least
			// one element.
			T first = eventList.get(0);
			// The total takes its identifier from getIdentifierCopy and is then retyped with
			// setZoneIpType, rather than calling setZoneIpType on getIdentifier().
			EventIdentifier header = first.getIdentifierCopy();
			header.setZoneIpType();
			IpTotalFlowEvent ipTotal = null;
			// The drop flag is tested before the forward flag, so a first event with both flags
			// set yields a total marked drop only.
			if(first.isIsDropFlow()) {
				ipTotal = new IpTotalFlowEvent(header, true, false);
			}else if(first.isIsForwardFlow()) {
				ipTotal = new IpTotalFlowEvent(header, false, true);
			}else {
				ipTotal = new IpTotalFlowEvent(header, false, false);
			}
			ipTotal.setMaxEvent(first.isIsMaxEvent());
			// The instanceof tests are independent ifs rather than else-ifs, so an event that
			// matches several classes is merged once for each match.
			for(Event each : eventList) {
				if(each instanceof InFlowEvent) {
					ipTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof ForwardFlowEvent) {
					ipTotal.mergeForwardFlowEvent((ForwardFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent) {
					ipTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				if(each instanceof TcpBizFlowEvent) {
					ipTotal.mergeTcpBizFlowEvent((TcpBizFlowEvent)each);
				}
				if(each instanceof UdpBizFlowEvent) {
					ipTotal.mergeUdpBizFlowEvent((UdpBizFlowEvent)each);
				}
				if(each instanceof OtherBizFlowEvent) {
					ipTotal.mergeOtherBizFlowEvent((OtherBizFlowEvent)each);
				}
			}
			// Unchecked cast: the list holds IpTotalFlowEvent objects even though its element type
			// is T.
			T ipTotal2 = (T)ipTotal;
			totalEventList.add(ipTotal2);
		}
		return totalEventList;
	}

	/**
	 * 带有点dstzone的累加规则
	 * @param zoneGroup 带有点DesZone维度的分类
	 * @return 返回累加事件
	 */
	private List<T> processZoneGroupWithDesZone(Map<Type, List<T>> zoneGroup) {

		List<T> totalEventList = new ArrayList<T>();
		// Second-level groups: zone totals whose key from the retyped header and flags is equal
		// are collected into one DesZoneEvent.
		Map<Type, DesZoneEvent<ZoneTotalFlowEvent>> groups = new HashMap<Type, DesZoneEvent<ZoneTotalFlowEvent>>();
		for(Map.Entry<Type, List<T>> entry:zoneGroup.entrySet()) {
			List<T> eventList = entry.getValue();
			T first = eventList.get(0);
			EventIdentifier header = first.getIdentifierCopy();
			header.setZoneType();
			ZoneTotalFlowEvent zoneTotal =null;
			if(first.isIsDropFlow()) {
				zoneTotal = new ZoneTotalFlowEvent(header, true, false);
			}else if(first.isIsForwardFlow()) {
				zoneTotal = new ZoneTotalFlowEvent(header, false, true);
			}else {
				zoneTotal = new ZoneTotalFlowEvent(header, false, false);
			}
			zoneTotal.setMaxEvent(first.isIsMaxEvent());
			for(Event each : eventList) {
				if(each instanceof InFlowEvent) {
					zoneTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof ForwardFlowEvent) {
					zoneTotal.mergeForwardFlowEvent((ForwardFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent) {
					zoneTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				if(each instanceof TcpBizFlowEvent) {
					zoneTotal.mergeTcpBizFlowEvent((TcpBizFlowEvent)each);
				}
				if(each instanceof UdpBizFlowEvent) {
					zoneTotal.mergeUdpBizFlowEvent((UdpBizFlowEvent)each);
				}
				if(each instanceof OtherBizFlowEvent) {
					zoneTotal.mergeOtherBizFlowEvent((OtherBizFlowEvent)each);
				}
			}
			// The key is built from the header after setZoneType and from the total's own flags,
			// which it copied from the first event.
			Type type = new ZoneType(header, zoneTotal.isIsDropFlow(), zoneTotal.isIsMaxEvent(), zoneTotal.isIsForwardFlow());
			if(groups.containsKey(type)) {
				groups.get(type).add(zoneTotal);
			}else {
				groups.put(type, new DesZoneEvent<ZoneTotalFlowEvent>(zoneTotal));
			}
		}
		// Exactly one event per second-level key is emitted, produced by rpDesZone on the
		// collected zone totals.
		for(Map.Entry<Type, DesZoneEvent<ZoneTotalFlowEvent>> entry:groups.entrySet()) {
			totalEventList.add((T)entry.getValue().rpDesZone());
		}
		return totalEventList;
	}
	
	/**
	 * 业务流量的累加规则
	 * @param events 未累加的事件列表
	 * @return 累加后的事件列表
	 */
	private List<T> sumByBiz(List<T> events) {
		Map<Type, List<T>> bizGroup = this.dividByType(events, BIZ);
		
		List<T> bizList = this.processBizGroup(bizGroup);
		EventUtil.createEvents(bizList);
		return bizList;
	}

	/**
	 * 业务流量按照某个类型累加
	 * @param bizGroup 流量类型分组
	 * @return 返回累加后的事件列表
	 */
	private List<T> processBizGroup(Map<Type, List<T>> bizGroup) {

		List<T> totalEventList = new ArrayList<T>();
		for(Map.Entry<Type, List<T>> entry:bizGroup.entrySet()) {
			List<T> eventList = entry.getValue();
			T first = eventList.get(0);
			EventIdentifier header = first.getIdentifierCopy();
			header.setBizType();
			BizTotalFlowEvent bizTotal = null;
			// BizTotalFlowEvent's constructor takes only the drop flag, so the forward flag is set
			// afterwards, and only when drop is false.
			if(first.isIsDropFlow()) {
				bizTotal = new BizTotalFlowEvent(header, true);
			}else {
				bizTotal = new BizTotalFlowEvent(header, false);
				if(first.isIsForwardFlow()) {
					bizTotal.setForwardFlow(true);
				}
			}
			bizTotal.setMaxEvent(first.isIsMaxEvent());
			for(T each : eventList) {
				if(each instanceof InFlowEvent) {
					bizTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof ForwardFlowEvent) {
					bizTotal.mergeForwardFlowEvent((ForwardFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent) {
					bizTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				if(each instanceof TcpBizFlowEvent) {
					bizTotal.mergeTcpBizFlowEvent((TcpBizFlowEvent)each);
				}
				if(each instanceof UdpBizFlowEvent) {
					bizTotal.mergeUdpBizFlowEvent((UdpBizFlowEvent)each);
				}
				if(each instanceof OtherBizFlowEvent) {
					bizTotal.mergeOtherBizFlowEvent((OtherBizFlowEvent)each);
				}
			}
			// Business totals have no ZoneTotalFlowEvent branch, unlike device totals.
			totalEventList.add((T)bizTotal);
		}
		return totalEventList;
	}

	/**
	 * 按照带有点DstZone的方式进行累加
	 * @param events 未累加的事件
	 * @return 累加后的事件列表
	 */
	private List<T> sumByZone(List<T> events) {
		Map<Type, List<T>> zoneGroup = this.dividByType(events, ZONE);
		
		List<T> zoneList = this.processZoneGroupWithDesZone(zoneGroup);
		EventUtil.createEvents(zoneList);
		return zoneList;
	}

	/**
	 * 按照设备类型进行累加
	 * @param events 未累加的事件
	 * @return 累加后的事件列表
	 */
	private List<T> sumByDevice(List<T> events) {
		Map<Type, List<T>> devGroup = this.dividByType(events, DEVICE);
		
		List<T> devList = this.processDevGroup(devGroup);
		EventUtil.createEvents(devList);
		return devList;
	}

	/**
	 * 按照设备类型对事件进行累加
	 * @param devGroup 设备类型分类
	 * @return 累加后的设备类型事件
	 */
	private List<T> processDevGroup(Map<Type, List<T>> devGroup) {
		List<T> totalEventList = new ArrayList<T>();
		for(Map.Entry<Type, List<T>> entry:devGroup.entrySet()) {
			List<T> eventList = entry.getValue();
			T first = eventList.get(0);
			EventIdentifier header = first.getIdentifierCopy();
			header.setDeviceType();
			DevTotalFlowEvent devTotal = null;
			if(first.isIsDropFlow()) {
				devTotal = new DevTotalFlowEvent(header, true, false);
			}else if(first.isIsForwardFlow()){
				devTotal = new DevTotalFlowEvent(header, false, true);
			}else {
				devTotal = new DevTotalFlowEvent(header, false, false);
			}
			devTotal.setMaxEvent(first.isIsMaxEvent());
			for(Event each : eventList) {
				if(each instanceof InFlowEvent) {
					devTotal.mergeInFlowEvent((InFlowEvent)each);
				}
				if(each instanceof ForwardFlowEvent) {
					devTotal.mergeForwardFlowEvent((ForwardFlowEvent)each);
				}
				if(each instanceof DiscardFlowEvent) {
					devTotal.mergeDiscardFlowEvent((DiscardFlowEvent)each);
				}
				if(each instanceof TcpBizFlowEvent) {
					devTotal.mergeTcpBizFlowEvent((TcpBizFlowEvent)each);
				}
				if(each instanceof UdpBizFlowEvent) {
					devTotal.mergeUdpBizFlowEvent((UdpBizFlowEvent)each);
				}
				if(each instanceof OtherBizFlowEvent) {
					devTotal.mergeOtherBizFlowEvent((OtherBizFlowEvent)each);
				}
				// Only the device grouping merges ZoneTotalFlowEvent members.
				if(each instanceof ZoneTotalFlowEvent) {
					devTotal.mergeZoneTotalFlowEvent((ZoneTotalFlowEvent)each);
				}
			}
			totalEventList.add((T)devTotal);
		}
		return totalEventList;
	}
	
	/**
	 * 将需要累加的事件按照分组标记进行分组
	 * @param events 未分组的事件列表
	 * @param typeFlag 分组标记
	 * @return 返回分组后的事件列表
	 */
	private Map<Type, List<T>> dividByType(List<T> events, int typeFlag) {
		Map<Type, List<T>> map = new HashMap<Type, List<T>>();
		for(T e : events){
			// Events not flagged as needing a sum are skipped by every grouping.
			if(!e.isNeedSum()){
				continue;
			}
			EventIdentifier header = e.getIdentifier();
			Type type = null;
			// Admission by flag: IP takes zone-IP events; ZONE takes zone events; DEVICE takes
			// device events plus zone events whose device type name is "NFA"; BIZ takes zone-IP
			// events that are also inbound.
			switch(typeFlag){
				case IP:
					if(e.isZoneIp()){
						type = new IpType(header, e.isIsDropFlow(), e.isIsMaxEvent(), e.isIsForwardFlow());
					}
					break;
				case ZONE:
					if(e.isZoneEvent()){
						type = new ZoneType(header, e.isIsDropFlow(), e.isIsMaxEvent(), e.isIsForwardFlow());
					}
					break;
				case DEVICE:
					// The constant-first equals means a null device type name simply fails the
					// test.
					if(e.isDeviceEvent() || (e.isZoneEvent() && "NFA".equals(e.getDeviceTypeName()))){
						type = new DeviceType(header, e.isIsDropFlow(), e.isIsMaxEvent(), e.isIsForwardFlow());
					}
					break;
				case BIZ:
					// Business groups admit a subset of the IP grouping's events, because they
					// also require isInboundEvent.
					if(e.isZoneIp() && e.isInboundEvent()){
						type = new BizType(header, e.isIsDropFlow(), e.isIsMaxEvent(), e.isIsForwardFlow());
					}
					break;
			}//switch
			// An event that matches no branch leaves type null and is left out of every group.
			if(type != null){
				// Events land in the same list when their Type keys are equal under Type's equals
				// and hashCode.
				if(map.containsKey(type)){
					map.get(type).add(e);
				}else{
					List<T> thisType = new ArrayList<T>();
					thisType.add(e);
					map.put(type, thisType);
				}
			}//if
		}//for
		
		return map;
	}
}
