/*
 * Sums samples into ForwardFlowEvent peak and average parts built from the identifier.
 */
package com.hs.atic.collector.entity.event;

/**
 * 用于处理转发流合并事件
 * 
 *
 */
public class SumForwardFlowEvent extends SumFlowEvent {
	public SumForwardFlowEvent(EventIdentifier identifer) {
		super(identifer);
		setPeak(new ForwardFlowEvent(identifer));
		setAverage(new ForwardFlowEvent(identifer));
	}

}
