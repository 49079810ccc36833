/*
 * Root topology view that DataExchange converts to and from serialized strings; it adds only a
 * serialization ID.
 */
package com.hs.lego.core.sdk.util.tree;

import com.hs.lego.nem.topo.sdk.model.TopoView;

/**
 * 根拓扑视图对象 继承自TopoView
 */
public class RootDataElement extends TopoView {

	private static final long serialVersionUID = -6288454287094073180L;

}
