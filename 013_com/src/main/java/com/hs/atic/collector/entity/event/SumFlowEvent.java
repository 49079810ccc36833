/*
 * Splits flow samples into a peak part, kept as a per-field maximum, and an average part, kept as
 * a running sum that average divides. Both parts start null here and are set by subclasses. Each
 * method skips a null part.
 */
package com.hs.atic.collector.entity.event;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class SumFlowEvent extends Event implements SumEvent<FlowEvent> {
	private FlowEvent averageFlowEvent;
	private FlowEvent peak;

	public SumFlowEvent(EventIdentifier identifer) {
		super(identifer);
	}

	@Override
	public void average(int number) {
		if (null != averageFlowEvent) {
			averageFlowEvent.average(number);
		}
	}

	public FlowEvent getAverageFlow() {
		return averageFlowEvent;
	}

	public FlowEvent getPeakFlow() {
		return peak;
	}

	@Override
	public List<String> getSysLogInfo() {
		return null;
	}

	/**
	 * 将各合并事件的平均流和峰值流分别合并
	 */
	@Override
	public void merge(List<? extends Event> events) {
		for (Event each : events) {
			// Each event must be a SumFlowEvent. Its average and peak parts are both summed into
			// the matching parts here.
			SumFlowEvent event = (SumFlowEvent) each;
			if (null != averageFlowEvent) {
				averageFlowEvent.merge(event.getAverageFlow());
			}
			if (null != peak) {
				peak.merge(event.getPeakFlow());
			}
		}
	}

	public void setAverage(FlowEvent average) {
		this.averageFlowEvent = average;
	}

	public void setAverageFlow(FlowEvent averageFlow) {
		this.averageFlowEvent = averageFlow;
	}

	public void setPeak(FlowEvent peak) {
		this.peak = peak;
	}

	public void setPeakFlow(FlowEvent peakFlow) {
		this.peak = peakFlow;
	}

	@Override
	public void sumElement(List<FlowEvent>events) {
		for(Event event:events) {
			// Max-flagged events go to the peak. All others are added to the average, and so are
			// max events when there is no peak. E.g. two plain samples of 100 and 200 leave 300 in
			// the average sum.
			if (event.isIsMaxEvent() && null != peak) {
				peak.max(event);
			}else if(null != averageFlowEvent){
				averageFlowEvent.merge(event);
			}
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
				.append("average", averageFlowEvent).append("peak", peak).toString();
	}

	

}
