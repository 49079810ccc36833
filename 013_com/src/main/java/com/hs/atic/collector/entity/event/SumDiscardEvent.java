/*
 * Sums samples into DiscardFlowEvent peak and average parts built from the identifier.
 */
package com.hs.atic.collector.entity.event;

/**
 * 用于处理过滤流合并事件
 * 
 *
 */
public class SumDiscardEvent extends SumFlowEvent {
	public SumDiscardEvent(EventIdentifier identifer) {
		super(identifer);
		setPeak(new DiscardFlowEvent(identifer));
		setAverage(new DiscardFlowEvent(identifer));
	}

}
