/*
 * Keeps the latest traffic counters for one dashboard query and returns them on request. The query
 * is defined by a device, zone, direction and max flag. A caller builds the task from a
 * DashboardQueryBean, then passes batches of events to merge. On the first matching event, merge
 * zeroes every counter, then adds each matching event's packet and kilobit rates into inbound,
 * outbound or forwarded buckets for each protocol. queryData copies those sums into a matching
 * bean and refreshes the last query time, which isValid compares against a shared five-minute
 * timeout. Equality and hashing use only the identity fields, so tasks for the same query are
 * equal whatever their counters hold.
 */
package com.hs.atic.collector.biz.report.homepage;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;

import java.util.List;

public class DashboradTask {
	/**
	 * Shared by every task: 5*60*1000 = 300000 ms, which is five minutes without a matching
	 * queryData call before isValid reports true.
	 */
	private static int timeout=5*60*1000;
	private String devIp;
	private int devType;
	private long zoneId;
	private String zoneIp;
	private boolean isMax;
	/**
	 * The default of 1 is always replaced by the constructor with the bean's direction.
	 */
	private int direction=1;
	
	/**
	 * Totals for each direction, summed from each matching event's getTotalPps and getTotalKbps;
	 * the protocol fields below break down the same traffic.
	 */
	private long inFlowPps;
	private long outFlowPps;
	private long inFlowKbps;
	private long outFlowKbps;
	private long forwardFlowKbps;
	private long forwardFlowPps;
	//tcp
	private long tcpInFlowPps;
	private long tcpInFlowKbps;
	private long tcpOutFlowPps;
	private long tcpOutFlowKbps;
	private long tcpForwardFlowPps;
	private long tcpForwardFlowKbps;
	//udp
	private long udpInFlowPps;
	private long udpInFlowKbps;
	private long udpOutFlowPps;
	private long udpOutFlowKbps;
	private long udpForwardFlowPps;
	private long udpForwardFlowKbps;
	//icmp
	private long icmpInFlowPps;
	private long icmpInFlowKbps;
	private long icmpOutFlowPps;
	private long icmpOutFlowKbps;
	private long icmpForwardFlowPps;
	private long icmpForwardFlowKbps;
	//other
	private long otherInFlowPps;
	private long otherInFlowKbps;
	private long otherOutFlowPps;
	private long otherOutFlowKbps;
	private long otherForwardFlowPps;
	private long otherForwardFlowKbps;
	
	/**
	 * Set at construction and on each matching queryData call; merge never touches it, so incoming
	 * events alone do not refresh the timeout.
	 */
	private long lastQueryTime;
	
	/**
	 * Fragment and TCP flag counters are filled only from FlowEvent breakdowns, never from the
	 * TCP, UDP or other business events.
	 */
	private long tcpFragInFlowKbps;
	private long tcpFragInFlowPps;
	private long tcpFragOutFlowPps;
	private long tcpFragOutFlowKbps;
	private long tcpFragForwardFlowPps;
	private long tcpFragForwardFlowKbps;
	
	private long udpFragInFlowKbps;
	private long udpFragInFlowPps;
	private long udpFragOutFlowKbps;
	private long udpFragOutFlowPps;
	private long udpFragForwardFlowKbps;
	private long udpFragForwardFlowPps;
	
	private long synInFlowPps;
	private long synOutFlowPps;
	private long synForwardFlowPps;
	
	private long synAckInFlowPps;
	private long synAckOutFlowPps;
	private long synAckForwardFlowPps;
	
	private long ackInFlowPps;
	private long ackOutFlowPps;
	private long ackForwardFlowPps;
	
	private long finRstInFlowPps;
	private long finRstOutFlowPps;
	private long finRstForwardFlowPps;
	
	/**
	 * Copies the identity fields used by every isMatch overload, equals and hashCode; all counters
	 * start at zero.
	 */
	public DashboradTask(DashboardQueryBean bean) {
		this.devIp=bean.getDevIp();
		this.devType=bean.getDevType();
		this.zoneId=bean.getZoneId();
		this.zoneIp=bean.getZoneIp();
		this.isMax=bean.isMax();
		this.direction=bean.getDirection();
		// Starting the clock here gives a new task the full timeout before its first query.
		lastQueryTime=System.currentTimeMillis();
	}
	
	// true once the task has not been queried within the timeout
	public boolean isValid(){
		// Example: a task created at time t and never queried still returns false at exactly t +
		// 300000 and returns true once the clock passes that.
		if((System.currentTimeMillis()-lastQueryTime)>timeout){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Resets every counter to zero but leaves the identity fields and lastQueryTime as they are.
	 */
	public void clearDashboradData(){
		this.inFlowPps=0;
		this.inFlowKbps=0;
		this.outFlowPps=0;
		this.outFlowKbps=0;
		this.forwardFlowKbps=0;
		this.forwardFlowPps=0;
		this.tcpInFlowPps=0;
		this.tcpInFlowKbps=0;
		this.tcpOutFlowPps=0;
		this.tcpOutFlowKbps=0;
		this.tcpForwardFlowPps=0;
		this.tcpForwardFlowKbps=0;
		this.udpInFlowPps=0;
		this.udpInFlowKbps=0;
		this.udpOutFlowPps=0;
		this.udpOutFlowKbps=0;
		this.udpForwardFlowPps=0;
		this.udpForwardFlowKbps=0;
		this.icmpInFlowPps=0;
		this.icmpInFlowKbps=0;
		this.icmpOutFlowPps=0;
		this.icmpOutFlowKbps=0;
		this.icmpForwardFlowPps=0;
		this.icmpForwardFlowKbps=0;
		this.otherInFlowPps=0;
		this.otherInFlowKbps=0;
		this.otherOutFlowPps=0;
		this.otherOutFlowKbps=0;
		this.otherForwardFlowPps=0;
		this.otherForwardFlowKbps=0;
		
		this.tcpFragInFlowKbps=0;
		this.tcpFragInFlowPps=0;
		this.tcpFragOutFlowKbps=0;
		this.tcpFragOutFlowPps=0;
		this.tcpFragForwardFlowKbps=0;
		this.tcpFragForwardFlowPps=0;
		this.udpFragInFlowKbps=0;
		this.udpFragInFlowPps=0;
		this.udpFragOutFlowKbps=0;
		this.udpFragOutFlowPps=0;
		this.udpFragForwardFlowKbps=0;
		this.udpFragForwardFlowPps=0;
		this.synInFlowPps=0;
		this.synOutFlowPps=0;
		this.synForwardFlowPps=0;
		this.synAckInFlowPps=0;
		this.synAckOutFlowPps=0;
		this.synAckForwardFlowPps=0;
		this.ackInFlowPps=0;
		this.ackOutFlowPps=0;
		this.ackForwardFlowPps=0;
		this.finRstInFlowPps=0;
		this.finRstOutFlowPps=0;
		this.finRstForwardFlowPps=0;
		
	}
	
	public void merge(List<Event> events){
		// Counters are cleared only when the first matching event arrives, so a batch with no
		// match keeps the previous batch's figures rather than showing zeros.
		boolean isCleared=false;
		// Example: a batch with two matching inbound FlowEvents whose totals are 100 and 50 pps
		// gives inFlowPps 150; the next batch with a match starts again from 0.
		for(Event e:events){
			if(this.isMatch(e)){
				if(!isCleared){
					this.clearDashboradData();
					isCleared=true;
				}
				if(e.isIsMaxEvent()){
					this.isMax=true;
				}else{
					this.isMax=false;
				}
				// Every event that passes isMatch must be a FirstPageEvent, or this cast throws
				// ClassCastException.
				FirstPageEvent event=(FirstPageEvent) e;
				// The drop flag is tested first, so an event flagged both dropped and forwarded
				// counts only as outbound.
				if(e.isIsDropFlow()){
					this.outFlowPps+=event.getTotalPps();
					this.outFlowKbps+=event.getTotalKbps();
					// A TCP, UDP or other business event adds its whole total to a single protocol
					// bucket. A FlowEvent instead spreads its own per-protocol figures across the
					// TCP, UDP, ICMP, other, fragment and TCP flag buckets.
					if(e instanceof TcpBizFlowEvent){
						this.tcpOutFlowPps+=event.getTotalPps();
						this.tcpOutFlowKbps+=event.getTotalKbps();	
					}
					
					if(e instanceof UdpBizFlowEvent){
						this.udpOutFlowPps+=event.getTotalPps();
						this.udpOutFlowKbps+=event.getTotalKbps();	
					}
					
					if(e instanceof OtherBizFlowEvent){
						this.otherOutFlowPps+=event.getTotalPps();
						this.otherOutFlowKbps+=event.getTotalKbps();
					}
					
					// The FlowEvent breakdown is added on top of the event's total already counted
					// above.
					if(e instanceof FlowEvent){
						FlowEvent temp=(FlowEvent)e;
						
						this.tcpOutFlowPps+=temp.getTcpPps();
						this.tcpOutFlowKbps+=temp.getTcpKbps();	
						
						this.udpOutFlowPps+=temp.getUdpPps();
						this.udpOutFlowKbps+=temp.getUdpKbps();
						
						this.icmpOutFlowPps+=temp.getIcmpPps();
						this.icmpOutFlowKbps+=temp.getIcmpKbps();
						
						this.otherOutFlowPps+=temp.getOtherPps();
						this.otherOutFlowKbps+=temp.getOtherKbps();
						
						this.tcpFragOutFlowKbps+=temp.getTcpFragKbps();
						this.tcpFragOutFlowPps+=temp.getTcpFragPps();
						this.udpFragOutFlowKbps+=temp.getUdpFragKbps();
						this.udpFragOutFlowPps+=temp.getUdpFragPps();
						
						this.synOutFlowPps+=temp.getSynPps();
						this.synAckOutFlowPps+=temp.getSynAckPps();
						this.ackOutFlowPps+=temp.getAckPps();
						this.finRstOutFlowPps+=temp.getFinRstPps();
						
					}
				}else if(e.isIsForwardFlow()){
					// Forwarded traffic that was not dropped follows the same bucket rules as the
					// outbound branch.
					this.forwardFlowPps+=event.getTotalPps();
					this.forwardFlowKbps+=event.getTotalKbps();
					if(e instanceof TcpBizFlowEvent){
						this.tcpForwardFlowPps+=event.getTotalPps();
						this.tcpForwardFlowKbps+=event.getTotalKbps();	
					}
					
					if(e instanceof UdpBizFlowEvent){
						this.udpForwardFlowPps+=event.getTotalPps();
						this.udpForwardFlowKbps+=event.getTotalKbps();	
					}
					
					if(e instanceof OtherBizFlowEvent){
						this.otherForwardFlowPps+=event.getTotalPps();
						this.otherForwardFlowKbps+=event.getTotalKbps();
					}
					if(e instanceof FlowEvent){
						FlowEvent temp=(FlowEvent)e;
						
						this.tcpForwardFlowPps+=temp.getTcpPps();
						this.tcpForwardFlowKbps+=temp.getTcpKbps();	
						
						this.udpForwardFlowPps+=temp.getUdpPps();
						this.udpForwardFlowKbps+=temp.getUdpKbps();
						
						this.icmpForwardFlowPps+=temp.getIcmpPps();
						this.icmpForwardFlowKbps+=temp.getIcmpKbps();
						
						this.otherForwardFlowPps+=temp.getOtherPps();
						this.otherForwardFlowKbps+=temp.getOtherKbps();
						
						this.tcpFragForwardFlowKbps+=temp.getTcpFragKbps();
						this.tcpFragForwardFlowPps+=temp.getTcpFragPps();
						this.udpFragForwardFlowKbps+=temp.getUdpFragKbps();
						this.udpFragForwardFlowPps+=temp.getUdpFragPps();
						
						this.synForwardFlowPps+=temp.getSynPps();
						this.synAckForwardFlowPps+=temp.getSynAckPps();
						this.ackForwardFlowPps+=temp.getAckPps();
						this.finRstForwardFlowPps+=temp.getFinRstPps();
					}
				}else{
					// Events that are neither dropped nor forwarded count as inbound.
					this.inFlowPps+=event.getTotalPps();
					this.inFlowKbps+=event.getTotalKbps();
					if(e instanceof TcpBizFlowEvent){
						this.tcpInFlowPps+=event.getTotalPps();
						this.tcpInFlowKbps+=event.getTotalKbps();	
					}
					
					if(e instanceof UdpBizFlowEvent){
						this.udpInFlowPps+=event.getTotalPps();
						this.udpInFlowKbps+=event.getTotalKbps();	
					}
					
					if(e instanceof OtherBizFlowEvent){
						this.otherInFlowPps+=event.getTotalPps();
						this.otherInFlowKbps+=event.getTotalKbps();
					}
					
					// Inbound ICMP, fragment and flag counters are filled only here, from
					// FlowEvent breakdowns.
					if(e instanceof FlowEvent){
						FlowEvent temp=(FlowEvent)e;
						
						this.tcpInFlowPps+=temp.getTcpPps();
						this.tcpInFlowKbps+=temp.getTcpKbps();	
						
						this.udpInFlowPps+=temp.getUdpPps();
						this.udpInFlowKbps+=temp.getUdpKbps();
						
						this.icmpInFlowPps+=temp.getIcmpPps();
						this.icmpInFlowKbps+=temp.getIcmpKbps();
						
						this.otherInFlowPps+=temp.getOtherPps();
						this.otherInFlowKbps+=temp.getOtherKbps();
						
						this.tcpFragInFlowKbps+=temp.getTcpFragKbps();
						this.tcpFragInFlowPps+=temp.getTcpFragPps();
						this.udpFragInFlowKbps+=temp.getUdpFragKbps();
						this.udpFragInFlowPps+=temp.getUdpFragPps();
						
						this.synInFlowPps+=temp.getSynPps();
						this.synAckInFlowPps+=temp.getSynAckPps();
						this.ackInFlowPps+=temp.getAckPps();
						this.finRstInFlowPps+=temp.getFinRstPps();
					}
				}
			}
		}
	}
	
	public void queryData(DashboardQueryBean bean){
		// Beans that do not match are left unchanged and do not refresh lastQueryTime.
		if(this.isMatch(bean)){
			bean.setInFlowPps(this.inFlowPps);
			bean.setInFlowKbps(this.inFlowKbps);
			bean.setOutFlowPps(this.outFlowPps);
			bean.setOutFlowKbps(this.outFlowKbps);
			bean.setForwardFlowKbps(this.forwardFlowKbps);
			bean.setForwardFlowPps(this.forwardFlowPps);
			bean.setTcpInFlowPps(this.tcpInFlowPps);
			bean.setTcpInFlowKbps(this.tcpInFlowKbps);
			bean.setTcpOutFlowPps(this.tcpOutFlowPps);
			bean.setTcpOutFlowKbps(this.tcpOutFlowKbps);
			bean.setTcpForwardFlowKbps(this.tcpForwardFlowKbps);
			bean.setTcpForwardFlowPps(this.tcpForwardFlowPps);
			bean.setUdpInFlowPps(this.udpInFlowPps);
			bean.setUdpInFlowKbps(this.udpInFlowKbps);
			bean.setUdpOutFlowPps(this.udpOutFlowPps);
			bean.setUdpOutFlowKbps(this.udpOutFlowKbps);
			bean.setUdpForwardFlowKbps(this.udpForwardFlowKbps);
			bean.setUdpForwardFlowPps(this.udpForwardFlowPps);
			bean.setIcmpInFlowPps(this.icmpInFlowPps);
			bean.setIcmpInFlowKbps(this.icmpInFlowKbps);
			bean.setIcmpOutFlowPps(this.icmpOutFlowPps);
			bean.setIcmpOutFlowKbps(this.icmpOutFlowKbps);
			bean.setIcmpForwardFlowKbps(this.icmpForwardFlowKbps);
			bean.setIcmpForwardFlowPps(this.icmpForwardFlowPps);
			bean.setOtherInFlowPps(this.otherInFlowPps);
			bean.setOtherInFlowKbps(this.otherInFlowKbps);
			bean.setOtherOutFlowPps(this.otherOutFlowPps);
			bean.setOtherOutFlowKbps(this.otherOutFlowKbps);
			bean.setOtherForwardFlowKbps(this.otherForwardFlowKbps);
			bean.setOtherForwardFlowPps(this.otherForwardFlowPps);

			bean.setTcpFragInFlowKbps(this.tcpFragInFlowKbps);
			bean.setTcpFragInFlowPps(this.tcpFragInFlowPps);
			bean.setTcpFragOutFlowKbps(this.tcpFragOutFlowKbps);
			bean.setTcpFragOutFlowPps(this.tcpFragOutFlowPps);
			bean.setTcpFragForwardFlowKbps(this.tcpFragForwardFlowKbps);
			bean.setTcpFragForwardFlowPps(this.tcpFragForwardFlowPps);
			
			bean.setUdpFragInFlowKbps(this.udpFragInFlowKbps);
			bean.setUdpFragInFlowPps(this.udpFragInFlowPps);
			bean.setUdpFragOutFlowKbps(this.udpFragOutFlowKbps);
			bean.setUdpFragOutFlowPps(this.udpFragOutFlowPps);
			bean.setUdpFragForwardFlowKbps(this.udpFragForwardFlowKbps);
			bean.setUdpFragForwardFlowPps(this.udpFragForwardFlowPps);
			
			bean.setSynInFlowPps(this.synInFlowPps);
			bean.setSynOutFlowPps(this.synOutFlowPps);
			bean.setSynForwardFlowPps(this.synForwardFlowPps);
			
			bean.setSynAckInFlowPps(this.synAckInFlowPps);
			bean.setSynAckOutFlowPps(this.synAckOutFlowPps);
			bean.setSynAckForwardFlowPps(this.synAckForwardFlowPps);
			
			bean.setAckInFlowPps(this.ackInFlowPps);
			bean.setAckOutFlowPps(this.ackOutFlowPps);
			bean.setAckForwardFlowPps(this.ackForwardFlowPps);
			
			bean.setFinRstInFlowPps(this.finRstInFlowPps);
			bean.setFinRstOutFlowPps(this.finRstOutFlowPps);
			bean.setFinRstForwardFlowPps(this.finRstForwardFlowPps);
			
			bean.setDevIp(bean.getDevIp());
			// Only this refresh keeps isValid false, so a task whose beans stop matching ages out
			// once the timeout passes.
			lastQueryTime=System.currentTimeMillis();
		}
	}
	
	/**
	 * Both zoneIp values must be null or equal strings; if one is null and the other set, they
	 * never match. A bean with a null devIp throws NullPointerException here.
	 */
	private boolean isMatch(DashboardQueryBean bean){
		if(bean.getDirection()==direction&&bean.getDevIp().equals(devIp)&&bean.getDevType()==devType
				&&bean.getZoneId()==zoneId&&bean.isMax()==isMax){
			if(bean.getZoneIp()!=null&&this.zoneIp!=null){
				return bean.getZoneIp().equals(this.zoneIp);
			}else if(bean.getZoneIp()==null&&this.zoneIp==null){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * Unlike the bean and task overloads, this zone check is not symmetric. A task with no zoneIp
	 * accepts only events whose isZoneEvent is true, while a task with a zoneIp accepts an event
	 * that has none.
	 */
	public boolean isMatch(Event e){
		if(e.getDirection()==direction&&e.getDeviceIp().equals(devIp)&&e.getDeviceType()==devType
				&&e.getZoneId()==zoneId&&e.isIsMaxEvent()==isMax){
			// Example: the task's zoneIp is set and the event's is null, so the second test fails
			// because this.zoneIp is not null and the final branch returns true.
			if(this.zoneIp!=null&&e.getZoneIp()!=null){
				return e.getZoneIp().equals(this.zoneIp);
			}else if(this.zoneIp==null){
				return e.isZoneEvent();
			}else{
				return true;
			}
		}else{
			return false;
		}
	}
	/**
	 * Uses the same both-null-or-equal zone rule as the bean overload, so equals gives the same
	 * answer in either direction.
	 */
	private boolean isMatch(DashboradTask task){
		if(task.direction==direction&&task.devIp.equals(devIp)&&task.devType==devType
				&&task.zoneId==zoneId&&task.isMax==isMax){
			if(task.zoneIp!=null&&this.zoneIp!=null){
				return task.zoneIp.equals(this.zoneIp);
			}else if(task.zoneIp==null&&this.zoneIp==null){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	
	/**
	 * The getters return the sums from the latest batch with a match, or zero before any such
	 * batch.
	 */
	public long getInFlowPps() {
		return inFlowPps;
	}

	public long getOutFlowPps() {
		return outFlowPps;
	}

	public long getInFlowKbps() {
		return inFlowKbps;
	}

	public long getOutFlowKbps() {
		return outFlowKbps;
	}

	public long getForwardFlowKbps() {
		return forwardFlowKbps;
	}

	public long getForwardFlowPps() {
		return forwardFlowPps;
	}

	public long getTcpInFlowPps() {
		return tcpInFlowPps;
	}

	public long getTcpInFlowKbps() {
		return tcpInFlowKbps;
	}

	public long getTcpOutFlowPps() {
		return tcpOutFlowPps;
	}

	public long getTcpOutFlowKbps() {
		return tcpOutFlowKbps;
	}

	public long getTcpForwardFlowPps() {
		return tcpForwardFlowPps;
	}

	public long getTcpForwardFlowKbps() {
		return tcpForwardFlowKbps;
	}

	public long getUdpInFlowPps() {
		return udpInFlowPps;
	}

	public long getUdpInFlowKbps() {
		return udpInFlowKbps;
	}

	public long getUdpOutFlowPps() {
		return udpOutFlowPps;
	}

	public long getUdpOutFlowKbps() {
		return udpOutFlowKbps;
	}

	public long getUdpForwardFlowPps() {
		return udpForwardFlowPps;
	}

	public long getUdpForwardFlowKbps() {
		return udpForwardFlowKbps;
	}

	public long getIcmpInFlowPps() {
		return icmpInFlowPps;
	}

	public long getIcmpInFlowKbps() {
		return icmpInFlowKbps;
	}

	public long getIcmpOutFlowPps() {
		return icmpOutFlowPps;
	}

	public long getIcmpOutFlowKbps() {
		return icmpOutFlowKbps;
	}

	public long getIcmpForwardFlowPps() {
		return icmpForwardFlowPps;
	}

	public long getIcmpForwardFlowKbps() {
		return icmpForwardFlowKbps;
	}

	public long getOtherInFlowPps() {
		return otherInFlowPps;
	}

	public long getOtherInFlowKbps() {
		return otherInFlowKbps;
	}

	public long getOtherOutFlowPps() {
		return otherOutFlowPps;
	}

	public long getOtherOutFlowKbps() {
		return otherOutFlowKbps;
	}

	public long getOtherForwardFlowPps() {
		return otherForwardFlowPps;
	}

	public long getOtherForwardFlowKbps() {
		return otherForwardFlowKbps;
	}

	public long getTcpFragInFlowKbps() {
		return tcpFragInFlowKbps;
	}

	public long getTcpFragInFlowPps() {
		return tcpFragInFlowPps;
	}

	public long getTcpFragOutFlowPps() {
		return tcpFragOutFlowPps;
	}

	public long getTcpFragOutFlowKbps() {
		return tcpFragOutFlowKbps;
	}

	public long getTcpFragForwardFlowPps() {
		return tcpFragForwardFlowPps;
	}

	public long getTcpFragForwardFlowKbps() {
		return tcpFragForwardFlowKbps;
	}

	public long getUdpFragInFlowKbps() {
		return udpFragInFlowKbps;
	}

	public long getUdpFragInFlowPps() {
		return udpFragInFlowPps;
	}

	public long getUdpFragOutFlowKbps() {
		return udpFragOutFlowKbps;
	}

	public long getUdpFragOutFlowPps() {
		return udpFragOutFlowPps;
	}

	public long getUdpFragForwardFlowKbps() {
		return udpFragForwardFlowKbps;
	}

	public long getUdpFragForwardFlowPps() {
		return udpFragForwardFlowPps;
	}

	public long getSynInFlowPps() {
		return synInFlowPps;
	}

	public long getSynOutFlowPps() {
		return synOutFlowPps;
	}

	public long getSynForwardFlowPps() {
		return synForwardFlowPps;
	}

	public long getSynAckInFlowPps() {
		return synAckInFlowPps;
	}

	public long getSynAckOutFlowPps() {
		return synAckOutFlowPps;
	}

	public long getSynAckForwardFlowPps() {
		return synAckForwardFlowPps;
	}

	public long getAckInFlowPps() {
		return ackInFlowPps;
	}

	public long getAckOutFlowPps() {
		return ackOutFlowPps;
	}

	public long getAckForwardFlowPps() {
		return ackForwardFlowPps;
	}

	public long getFinRstInFlowPps() {
		return finRstInFlowPps;
	}

	public long getFinRstOutFlowPps() {
		return finRstOutFlowPps;
	}

	public long getFinRstForwardFlowPps() {
		return finRstForwardFlowPps;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Compares the identity fields only; the counters and lastQueryTime do not affect
		// equality.
		if(obj instanceof DashboradTask){
			DashboradTask task=(DashboradTask)obj;
			return isMatch(task);
		}else{
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Sums the same fields that equals compares, so equal tasks always get equal hashes; a
		// null zoneIp adds nothing.
		int result=devIp.hashCode();
		result+=devType;
		// The long zoneId is added by compound assignment, which narrows the long sum back to int
		// and keeps only its low 32 bits.
		result+=zoneId;
		result+=direction;
		result+=Boolean.hashCode(isMax);
		if(null!=zoneIp){
			result+=zoneIp.hashCode();
		}
		return result;
	}

	@Override
	public String toString() {
		// Shows the identity fields and lastQueryTime but none of the counters.
		return "DashboradTask [devIp=" + devIp + ", devType=" + devType + ", lastQueryTime=" + lastQueryTime
				+ ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", direction=" + direction + ", isMax=" + isMax + "]";
	}
	
	
}
