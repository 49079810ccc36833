/*
 * Topology link element; it adds no state and passes the id to UIElement.
 */
package com.hs.lego.nem.topo.sdk.model;

/**
 * 拓扑连线元素
 * 
 */
public class TopoLink extends UIElement {

	private static final long serialVersionUID = 2306316839417514521L;

	public TopoLink() {

	}

	public TopoLink(Long id) {
		super(id);
	}
}
