/*
 * A plain holder of seven independent references: an unsigned input stream, the IP suit, inbound
 * and discard events, and the maximum inbound, discard and forward events. No method reads or
 * links them. Each getter returns exactly what its setter stored, and null until it is set.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.UnsignedDataInputStream;

public class FlowEventParserParamBean {
	private UnsignedDataInputStream stream;

	private IpSuitEvent suit;

	private InFlowEvent inFlow;

	private DiscardFlowEvent discard;

	/**
	 * Shares its type with inFlow, as maxDiscard does with discard; nothing here compares the
	 * pairs or keeps them in step.
	 */
	private InFlowEvent maxInFlow;

	private DiscardFlowEvent maxDiscard;

	private ForwardFlowEvent maxForwardFlow;

	public UnsignedDataInputStream getStream() {
		return stream;
	}

	public void setStream(UnsignedDataInputStream stream) {
		this.stream = stream;
	}

	public IpSuitEvent getSuit() {
		return suit;
	}

	public void setSuit(IpSuitEvent suit) {
		this.suit = suit;
	}

	public InFlowEvent getInFlow() {
		return inFlow;
	}

	public void setInFlow(InFlowEvent inFlow) {
		this.inFlow = inFlow;
	}

	public DiscardFlowEvent getDiscard() {
		return discard;
	}

	public void setDiscard(DiscardFlowEvent discard) {
		this.discard = discard;
	}

	public InFlowEvent getMaxInFlow() {
		return maxInFlow;
	}

	public void setMaxInFlow(InFlowEvent maxInFlow) {
		this.maxInFlow = maxInFlow;
	}

	public DiscardFlowEvent getMaxDiscard() {
		return maxDiscard;
	}

	public void setMaxDiscard(DiscardFlowEvent maxDiscard) {
		this.maxDiscard = maxDiscard;
	}

	public ForwardFlowEvent getMaxForwardFlow() {
		return maxForwardFlow;
	}

	public void setMaxForwardFlow(ForwardFlowEvent maxForwardFlow) {
		this.maxForwardFlow = maxForwardFlow;
	}

}
