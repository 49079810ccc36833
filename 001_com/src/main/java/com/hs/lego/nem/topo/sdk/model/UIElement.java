/*
 * A node of the topology element tree that can also be a parent: it keeps its children in the
 * inherited set, links each child to itself on add, and can detach a whole subtree. It carries an
 * element type, a related MO id, main and sub types, route info and an alias name, plus the same
 * unsaved-element map and layout and visibility flags as TopoView. Equality is by non-null id;
 * clone copies the styles into new objects but shares the other references.
 */
package com.hs.lego.nem.topo.sdk.model;

import com.hs.lego.nem.topo.sdk.annotation.XmlProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * UI元素
 * 
 */
public class UIElement extends TopoElement implements ITreeElements, Cloneable {

	private static final long serialVersionUID = 8679645094836735000L;

	/**
	 * 图标类型
	 */
	@XmlProperty(Alias = "eleType")
	private Long eleType;

	/**
	 * 相关联的MO
	 */
	private String entityId;

	/**
	 * 设备类型
	 */
	@XmlProperty(Alias = "mainType")
	private String eleMainType;
	
	 /**
     * 子类型
     */
    @XmlProperty(Alias = "subType")
    private String eleSubType;	

	/**
	 * 路由信息，比如DN值
	 */
	@XmlProperty(Alias = "route")
	private String appendixInfo;
	
	private Map<String, UIElement> unStoredElements = new HashMap<String, UIElement>();
	
	/**
	 * 是否存在于布局中
	 */
	private boolean existInLayout = false;
	
	
	/**
	 * 根据后台返回过滤是否可见
	 */
	@XmlProperty(Alias = "visible")
	private boolean authVisible = true;
	
	/**
	 * 编辑拓扑图中别名名称
	 */
	private String aliasName;

	public UIElement() {

	}

	public UIElement(Long id) {
		super(id);
	}

	public UIElement getParentUIElement() {
		// Returns null when the parent is missing or is not a UIElement, for example a TopoView
		// passed to setParentUIElement.
		TopoElement parentEle = getParentElement();
		if (null != parentEle && parentEle instanceof UIElement) {
			return (UIElement) parentEle;
		}
		return null;
	}

	public void setParentUIElement(TopoElement topoEle) {
		setParentElement(topoEle);
	}

	public Set<UIElement> getChildUIElement() {
		return getChildElements();
	}

	@Override
	public void addUnStoredUIElement(String key, UIElement ele) {
		if (unStoredElements.get(key) != null) {
			unStoredElements.remove(key);
		}
		unStoredElements.put(key, ele);
	}

	@Override
	public void removeUnStoredUIElement(String key, UIElement ele) {
		unStoredElements.remove(key);
	}

	@Override
	public void restoreDefaultValues() {
		// Resets the subtree depth-first, then puts this element's unsaved map and flags back to
		// their field defaults: not in layout, visible.
		for (UIElement child : getChildElements()) {
			child.restoreDefaultValues();
		}
		unStoredElements.clear();
		existInLayout = false;
		authVisible = true;
	}

	@Override
	public Map<String, UIElement> getUnstoredUIElement() {
		return unStoredElements;
	}

	@Override
	public void addChildEle(UIElement ele) {
		// Takes ele out of its previous parent's child set first, so this method never leaves ele
		// listed under two parents; ele must not be null.
		if (ele.getParentElement() != null) {
			ele.getParentElement().getChildElements().remove(ele);
		}
		ele.setParentElement(this);
		getChildElements().add(ele);
	}

	/**
	 * 移除元素与子元素的关联，用于节点删除操作
	 * 
	 * @param ele
	 *            UI元素
	 */
	protected void removeChildEles(UIElement ele) {
		Set<UIElement> childs = ele.getChildElements();
		// Post-order: each child's subtree is cleared before ele, and ele's own set is cleared
		// only after the loop so the iteration is not disturbed.
		for (UIElement child : childs) {
			removeChildEles(child);
		}
		ele.setParentElement(null);
		ele.getChildElements().clear();
	}

	/**
	 * 移除元素与子元素的关联，用于节点删除操作
	 */
	public void removeChildEle() {
		// Clears this element's parent link and its whole subtree but leaves it in its former
		// parent's child set; TopoView.removeChildEleUI does that removal after calling this.
		removeChildEles(this);
	}

	@Override
	public String toString() {
		StringBuilder val = new StringBuilder();
		toString(this, val);
		return val.toString();
	}

	protected void toString(UIElement ele, StringBuilder val) {
		// Pre-order, one unindented line per element; e.g. root "r" with child "c" gives
		// "+----r----+\n+----c----+\n".
		val.append("+----").append(ele.getDisName()).append("----+\n");
		for (UIElement child : ele.getChildElements()) {
			toString(child, val);
		}
	}

	@Override
	public UIElement clone() throws CloneNotSupportedException {
		// Each style is rebuilt from its name and value into a new UIStyle, so the clone's styles
		// are separate objects. Other fields come from the shallow super.clone, so children,
		// parent and the unsaved map are shared.
		Map<String, UIStyle> styleSet = this.getStyleSet();
		Map<String, UIStyle> cloneStyles = new HashMap<String, UIStyle>();
		for (Map.Entry<String, UIStyle> entry : styleSet.entrySet()) {
			UIStyle style = entry.getValue();
			cloneStyles.put(entry.getKey(), new UIStyle(style.getStyleName(), style.getStyleValue()));
		}
		UIElement cloneEle = (UIElement) super.clone();
		cloneEle.setStyleSet(cloneStyles);
		return cloneEle;
	}

	@Override
	public Set<UIElement> getChildEleUI() {
		return getChildElements();
	}

	@Override
	public boolean isExistInLayout() {
		return existInLayout;
	}
	
	@Override
	public void setIsExistInLayout(boolean bExist) {
		this.existInLayout = bExist;
	}
	
	@Override
	public boolean isAuthVisible() {
		return authVisible;
	}

	@Override
	public void setAuthVisible(boolean bVisible) {
		this.authVisible = bVisible;
	}
	
	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getEleMainType() {
		return eleMainType;
	}

	public void setEleMainType(String eleMainType) {
		this.eleMainType = eleMainType;
	}

	public String getEleSubType() {
		return eleSubType;
	}

	public void setEleSubType(String eleSubType) {
		this.eleSubType = eleSubType;
	}

	public String getAppendixInfo() {
		return appendixInfo;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public void setAppendixInfo(String appendixInfo) {
		this.appendixInfo = appendixInfo;
	}

	public Long getEleType() {
		return eleType;
	}

	public void setEleType(Long eleType) {
		this.eleType = eleType;
	}

	@Override
	public boolean isChildEleUIExist(UIElement ele) {
		return getChildElements().contains(ele);
	}
	
	@Override
	public void removeChildEleUI(UIElement ele) {
		// Null is ignored. Otherwise the stored copy with ele's id and ele itself are removed and
		// ele's parent link is cleared, while ele's own children stay attached to it.
		if(null == ele) {
			return;
		}
		UIElement delEle = null;
		for (UIElement child : getChildElements()) {
			if (null != child && null != child.getId() && child.getId().equals(ele.getId())) {
				delEle = child;
			}
		}
		getChildElements().remove(delEle);
		getChildElements().remove(ele);
		ele.setParentElement(null);
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UIElement)) {
			return false;
		}
		UIElement eleUI = (UIElement) obj;
		// Equality of two distinct elements is by id only, and a null id on either side is never
		// equal.
		if (null != this.getId() && null != eleUI.getId()) {
			return this.getId().equals(eleUI.getId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	
}
