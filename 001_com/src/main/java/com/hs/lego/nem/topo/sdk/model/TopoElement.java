/*
 * Base topology object holding an id, a display name, a parent link, a set of child UI elements
 * and a map of styles keyed by style name. The id and name carry XmlProperty aliases for mapping
 * from XML. The child set and style map are handed out and replaced by reference, so subclasses
 * such as TopoView and UIElement change them in place.
 */
package com.hs.lego.nem.topo.sdk.model;

import com.hs.lego.nem.topo.sdk.annotation.XmlProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 拓扑对象模型支持ID、子类型、父类型、样式集合操作
 * 
 */
public class TopoElement implements Serializable {

	private static final long serialVersionUID = 6472875595666199033L;

	/**
	 * 拓扑对象ID
	 */
	@XmlProperty(Alias = "UIID")
	private Long id;
	
	/**
	 * 拓扑对象名称
	 */
	@XmlProperty(Alias = "name")
	private String disName;

	/**
	 * 拓扑父节点
	 */
	private TopoElement parentElement;

	/**
	 * 拓扑子节点
	 */
	private Set<UIElement> childElements = new HashSet<UIElement>();

	/**
	 * 对象风格合集
	 */
	private Map<String, UIStyle> styleSet = new HashMap<String, UIStyle>();

	public TopoElement() {

	}

	public TopoElement(Long id) {
		this.id = id;
	}

	/**
	 * 添加风格集合
	 * 
	 * @param style
	 *            风格
	 */
	public void addStyle(UIStyle style) {
		// A null style is ignored.
		if (null == style) {
			return;
		}
		// A style whose name is already present takes the old one's id before replacing it; e.g.
		// an existing "color" with id 7, replaced by a new "color", leaves the new style holding
		// id 7.
		if (styleSet.get(style.getStyleName()) != null) {
			UIStyle oldStyle = styleSet.get(style.getStyleName());
			style.setStyleId(oldStyle.getStyleId());
			styleSet.remove(style.getStyleName());
		}
		styleSet.put(style.getStyleName(), style);
	}

	/**
	 * 移除风格集合
	 * 
	 * @param styleName
	 *            风格名称
	 */
	public void removeStyle(String styleName) {
		if (styleSet.get(styleName) != null) {
			styleSet.remove(styleName);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDisName() {
		return disName;
	}

	public void setDisName(String disName) {
		this.disName = disName;
	}

	public TopoElement getParentElement() {
		return parentElement;
	}

	public void setParentElement(TopoElement parentElement) {
		this.parentElement = parentElement;
	}

	public Set<UIElement> getChildElements() {
		return childElements;
	}

	public void setChildElements(Set<UIElement> childElements) {
		this.childElements = childElements;
	}

	public Map<String, UIStyle> getStyleSet() {
		return styleSet;
	}

	public void setStyleSet(Map<String, UIStyle> styleSet) {
		this.styleSet = styleSet;
	}

}
