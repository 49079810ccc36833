package com.hs.lego.core.sdk.util.tree;

import com.hs.lego.nem.topo.sdk.model.UIElement;

/**
 * 树数据节点 继承自UIElement
 */
public class DataElement extends UIElement {

	private static final long serialVersionUID = -3521488613436913712L;

	public DataElement() {

	}

	public DataElement(Long id) {
		super(id);
	}
}
