/*
 * Base for aggregate flow events that fold the per-kind flow events into one total; subclasses
 * define the merge for each kind except zone totals.
 */
package com.hs.atic.collector.entity.event;

public abstract class TotalFlowEvent extends Event {

	public TotalFlowEvent(EventIdentifier identifer) {
		super(identifer);
	}

	public abstract void mergeInFlowEvent(InFlowEvent event);

	public abstract void mergeTcpBizFlowEvent(TcpBizFlowEvent event);

	public abstract void mergeUdpBizFlowEvent(UdpBizFlowEvent event);

	public abstract void mergeDiscardFlowEvent(DiscardFlowEvent event);
	
	public abstract void mergeOtherBizFlowEvent(OtherBizFlowEvent event);

	/**
	 * The default body does nothing, so a subclass that does not override it leaves zone totals
	 * out of its sums.
	 */
	public  void mergeZoneTotalFlowEvent(ZoneTotalFlowEvent event){
		
	}
}
