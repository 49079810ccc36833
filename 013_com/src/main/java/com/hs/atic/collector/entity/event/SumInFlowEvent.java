/*
 * Sums samples into InFlowEvent peak and average parts built from the identifier.
 */
package com.hs.atic.collector.entity.event;

public class SumInFlowEvent extends  SumFlowEvent{
	public SumInFlowEvent(EventIdentifier identifer) {
		super(identifer);
		setPeak(new InFlowEvent(identifer));
		setAverage(new InFlowEvent(identifer));
	}

}
