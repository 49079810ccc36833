/*
 * Holds UDP business-flow counters (packet and kilobit rates, new and current connections, special
 * traffic and rebound traffic) and combines instances by summing, averaging or taking per-field
 * maxima. merge adds another event's counters into this one, average divides every counter by a
 * count through devideUp, and max keeps the larger value of each field. The event writes itself as
 * XML attributes and as syslog key=value lines; neither output includes the rebound counters. A
 * nested Type, made of the class name and the drop flag, separates events by kind and drop state.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.xml.ToXml;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.dom4j.Element;

public class UdpBizFlowEvent extends Event implements ToXml, FirstPageEvent {
	private static final String TIME = "LOG_TIME";
	private static final String TOTALPPS = "TOTAL_PPS";
	private static final String TOTALKBPS = "TOTAL_KBPS";
	private static final String INCREASE_CON_PPS = "INCREASE_CON";
	private static final String CUR_CON_PPS = "CUR_CON";
	private static final String SPECIAL_PPS = "SPECIAL_PPS";
	private static final String SPECIAL_KBPS = "SPECIAL_KBPS";
	private static final String TYPE = "TYPE";
	private static final String TYPE_VALUE = "UDP";
	private static final String BIZ_ID = "BIZ_ID";
	private static final String IS_DROP = "IS_DROP";
	/**
	 * Kept in step with the base drop flag by the setDropFlow override below.
	 */
	private UdpBizFlowType type = new UdpBizFlowType();
	private long totalPps;
	private long totalKbps;
	private long totalReboundPps;
	private long totalReboundKbps;
	private long increaseConPps;
	private long curConPps;
	private long specialPps;
	private long specialKbps;

	/**
	 * Two types are equal only when both the drop flag and the class name match; clazzName is set
	 * by the outer constructor before any comparison can happen.
	 */
	private static class UdpBizFlowType implements Type{
		boolean isDrop;
		private String clazzName;

		public String getClazzName() {
			return this.clazzName;
		}

		public void setClazzName(String clazzName) {
			this.clazzName = clazzName;
		}

		public boolean isIsDrop() {
			return isDrop;
		}

		public void setDrop(boolean isDrops) {
			this.isDrop = isDrops;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof UdpBizFlowType) {
				UdpBizFlowType type = (UdpBizFlowType) o;
				return isDrop == type.isIsDrop()
						&& clazzName.equals(type.getClazzName());
			}
			return false;
		}

		@Override
		public int hashCode() {

			// Hashing on the drop flag alone agrees with equals, because equal types always share
			// isDrop; all instances fall into two hash values, 0 for drop and 1 otherwise.
			return isDrop ? 0 : 1;
		}
	}

	public UdpBizFlowEvent(EventIdentifier identifer) {
		super(identifer);
		// Uses the runtime class, so an instance of a subclass gets a type that is not equal to
		// that of a plain UdpBizFlowEvent.
		type.setClazzName(this.getClass().getName());
	}

	@Override
	public void average(int size) {
		setTotalPps(devideUp(totalPps, size));
		setTotalKbps(devideUp(totalKbps, size));
		setIncreaseConPps(devideUp(increaseConPps, size));
		setCurConPps(devideUp(curConPps, size));
		setSpecialPps(devideUp(specialPps, size));
		setSpecialKbps(devideUp(specialKbps, size));
		setTotalReboundPps(devideUp(totalReboundPps, size));
		setTotalReboundKbps(devideUp(totalReboundKbps, size));
	}

	public long getCurConPps() {
		return curConPps;
	}

	public long getIncreaseConPps() {
		return increaseConPps;
	}

	public long getSpecialKbps() {
		return specialKbps;
	}

	public long getSpecialPps() {
		return specialPps;
	}

	public long getTotalKbps() {
		return totalKbps;
	}

	public long getTotalPps() {
		return totalPps;
	}

	@Override
	public boolean isLess(Event t) {
		if (t instanceof UdpBizFlowEvent) {
			UdpBizFlowEvent event = (UdpBizFlowEvent) t;
			return getTotalPps() < event.getTotalPps()
					|| getTotalKbps() < event.getTotalKbps()
					|| getIncreaseConPps() < event.getIncreaseConPps()
					|| getCurConPps() < event.getCurConPps()
					|| getSpecialPps() < event.getSpecialPps()
					|| getSpecialKbps() < event.getSpecialKbps();
		}

		return false;
	}

	/**
	 * Only the two total rates count; an event that has connection or special counts but zero
	 * totals is invalid.
	 */
	public boolean isValid() {
		return totalPps != 0 || totalKbps != 0;
	}

	/**
	 * A null or non-UDP argument is ignored. Each field is taken separately, so the result can mix
	 * values from both events: this (pps 10, kbps 3) against (pps 4, kbps 7) becomes (pps 10, kbps
	 * 7).
	 */
	public void max(Event e) {
		if (null != e && e instanceof UdpBizFlowEvent) {
			UdpBizFlowEvent event = (UdpBizFlowEvent) e;
			setTotalPps(getTotalPps() > event.getTotalPps() ? getTotalPps() : event.getTotalPps());
			setTotalKbps(getTotalKbps() > event.getTotalKbps() ? getTotalKbps() : event.getTotalKbps());
			setIncreaseConPps(getIncreaseConPps() > event.getIncreaseConPps() ? getIncreaseConPps() : event.getIncreaseConPps());
			setCurConPps(getCurConPps() > event.getCurConPps() ? getCurConPps() : event.getCurConPps());
			setSpecialPps(getSpecialPps() > event.getSpecialPps() ? getSpecialPps() : event.getSpecialPps());
			setSpecialKbps(getSpecialKbps() > event.getSpecialKbps() ? getSpecialKbps() : event.getSpecialKbps());
			setTotalReboundPps(totalReboundPps > event.totalReboundPps?totalReboundPps:event.totalReboundPps);
			setTotalReboundKbps(totalReboundKbps > event.totalReboundKbps?totalReboundKbps:event.totalReboundKbps);

		}
	}

	/**
	 * Casts without a check, so an event of another type throws ClassCastException; long sums wrap
	 * on overflow. Flags and the identifier are left as they are.
	 */
	protected void merge(Event e) {
		UdpBizFlowEvent event = (UdpBizFlowEvent) e;
		setTotalPps(totalPps + event.getTotalPps());
		setTotalKbps(totalKbps + event.getTotalKbps());
		setCurConPps(curConPps + event.getCurConPps());
		setIncreaseConPps(increaseConPps + event.getIncreaseConPps());
		setSpecialPps(specialPps + event.getSpecialPps());
		setSpecialKbps(specialKbps + event.getSpecialKbps());
		setTotalReboundPps(totalReboundPps + event.totalReboundPps);
		setTotalReboundKbps(totalReboundKbps + event.totalReboundKbps);

	}
	
	/**
	 * Adds every listed event into this one; an empty list leaves the counters unchanged.
	 */
	public void merge(List<? extends Event> events) {
		for(Event e : events) {
			merge(e);
		}
	}

	public void setCurConPps(long curConPps) {
		this.curConPps = curConPps;
	}
	
	/**
	 * Passes the flag on to type as well, so grouping by Type follows the drop state.
	 */
	@Override
	public void setDropFlow(boolean isDropFlow) {

		super.setDropFlow(isDropFlow);
		type.setDrop(isDropFlow);
	}

	public Type getType() {
		return type;
	}

	public void setIncreaseConPps(long increaseConPps) {
		this.increaseConPps = increaseConPps;
	}

	public void setSpecialKbps(long specialKbps) {
		this.specialKbps = specialKbps;
	}
	
	public void setSpecialPps(long specialPps) {
		this.specialPps = specialPps;
	}
	
	public void setTotalKbps(long totalKbps) {
		this.totalKbps = totalKbps;
	}

	public void setTotalPps(long totalPps) {
		this.totalPps = totalPps;
	}
	
	public long getTotalReboundPps() {
		return totalReboundPps;
	}

	public void setTotalReboundPps(long totalReboundPps) {
		this.totalReboundPps = totalReboundPps;
	}

	public long getTotalReboundKbps() {
		return totalReboundKbps;
	}

	public void setTotalReboundKbps(long totalReboundKbps) {
		this.totalReboundKbps = totalReboundKbps;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
		.appendSuper(super.toString())
		.append("is Dorp Flow: ", isIsDropFlow())
		.append("is hour event: ", isIsHourEvent())
		.append("is max event: ", isIsMaxEvent())
		.append("totalPps: " , totalPps)
		.append("totalKbps: " , totalKbps)
		.append("increaseConPps: " , increaseConPps)
		.append("curConPps: " , curConPps)
		.append("specialPps: " , specialPps)
		.append("specialKbps: " , specialKbps)
		.append("totalReboundPps: " , totalReboundPps)
		.append("totalReboundKbps: " , totalReboundKbps)
		.toString();
	}
	
	public void toXmlLoTime(Element element){
		element.addAttribute(UdpBizFlowEvent.TIME, EventUtil.getTimeStamp(getLogTime()));
	}
	
	private void toXmlType(Element element){
		element.addAttribute(UdpBizFlowEvent.TYPE, UdpBizFlowEvent.TYPE_VALUE);
	}
	
	public void toXmlEntity(Element element){
		// Writes the business id and drop flag, then six counters; the rebound counters are not
		// written.
		element.addAttribute(UdpBizFlowEvent.BIZ_ID, this.getIdentifier().getBizId() + "");
		element.addAttribute(UdpBizFlowEvent.IS_DROP, String.valueOf(this.isIsDropFlow()));
		element.addAttribute(UdpBizFlowEvent.TOTALPPS, this.getTotalPps() + "");
		element.addAttribute(UdpBizFlowEvent.TOTALKBPS, this.getTotalKbps()+"");
		element.addAttribute(UdpBizFlowEvent.INCREASE_CON_PPS, this.getIncreaseConPps()+"");
		element.addAttribute(UdpBizFlowEvent.CUR_CON_PPS, this.getCurConPps()+"");
		element.addAttribute(UdpBizFlowEvent.SPECIAL_PPS, this.getSpecialPps()+"");
		element.addAttribute(UdpBizFlowEvent.SPECIAL_KBPS,this.getSpecialKbps()+"");
	}

	@Override
	public void toXml(Element element) {
		toXmlLoTime(element);
		toXmlType(element);
		toXmlEntity(element);
	}
	
	@Override
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		// The log_type line comes first, followed by the base entries and then the UDP counters.
		info.add("log_type=udp_biz");
		info.addAll(getSysLogEntry());
		return info;
	}
	
	/**
	 * Kept apart from getSysLogInfo, so the entries can be had without the log_type line.
	 */
	public List<String> getSysLogEntry(){
		List<String> info = new ArrayList<String>();
		info.addAll(super.getSysLogInfo());
		info.add("is_drop=" + isIsDropFlow());
		info.add("total_pps=" + totalPps);
		info.add("total_kbps=" + totalKbps);
		info.add("increase_con=" + increaseConPps);
		info.add("cur_con=" + curConPps);
		info.add("special_pps=" + specialPps);
		info.add("special_kbps=" + specialKbps);
		return info;
	}

	/**
	 * getCurrConn and getNewConn return the same fields as getCurConPps and getIncreaseConPps.
	 */
	public long getCurrConn() {
		return curConPps;
	}

	public long getNewConn() {
		return increaseConPps;
	}
	
	@Override
	public UdpBizFlowEvent getCopyEvent(){		
		// Narrows the base copy's return type; the cast assumes the base method returns an
		// instance of this class.
		return (UdpBizFlowEvent) super.getCopyEvent();
	}
	
	@Override 
	public UdpBizFlowEvent getFlowCopyEvent(){
		// Starts from a new event with a copied identifier and the same flags, then merges this
		// event into it, so the copy's counters begin at zero and end equal to this event's;
		// setDropFlow also sets the copy's type.
		UdpBizFlowEvent copy = new UdpBizFlowEvent(this.getIdentifierCopy());
		copy.setDropFlow(this.isIsDropFlow());
		copy.setMaxEvent(this.isIsMaxEvent());
		copy.setHourEvent(this.isIsHourEvent());
		copy.setNeedSum(this.isNeedSum());
		copy.merge(this);
		return copy;
	}
	
}
