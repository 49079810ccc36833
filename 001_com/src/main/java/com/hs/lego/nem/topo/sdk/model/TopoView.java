/*
 * A topology view that keeps UI elements as its direct children, a keyed map of elements with
 * unsaved UI changes, and flags for layout presence and visibility. The view id is the inherited
 * id: getViewId copies it into viewId, setViewId writes both, and equals compares views by it.
 * Lookups by element id or by related MO id walk the whole element tree through the two recursive
 * getAllUIElements helpers, which descend through each element's getChildEleUI. clone is shallow,
 * so a cloned view shares its child set, style map and unsaved map with the original.
 */
package com.hs.lego.nem.topo.sdk.model;

import com.hs.lego.nem.topo.sdk.annotation.XmlProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopoView extends TopoElement implements ITreeElements, Cloneable {

	private static final long serialVersionUID = 3283233193319187322L;

	/**
	 * 拓扑视图ID
	 */
	@XmlProperty(Alias = "id")
	private Long viewId;

	/**
	 * 拓扑父节点ID
	 */
	private Long parentId;

	/**
	 * 拓扑视图描述
	 */
	@XmlProperty
	private String description;

	/**
	 * 拓扑视图布局
	 */
	@XmlProperty(Alias = "layout")
	private String layout = "";

	/**
	 * 拓扑 swf url
	 */
	@XmlProperty(Alias = "swfUrl")
	private String swfUrl = "";

	/**
	 * 拓扑视图类型，包括子类型
	 */
	@XmlProperty(Alias = "type")
	private String viewType;

	/**
	 * 拓扑图标
	 */
	@XmlProperty(Alias = "icon")
	private String viewIcon = "viewNode.png";

	private String opId;
	
	/**
	 * 关联的菜单项
	 */
	@XmlProperty(Alias = "refMenuItem")
	private String refMenuItem;

	/**
	 * UI未保存状态的UI元素
	 */
	private Map<String, UIElement> unStoredElements = new HashMap<String, UIElement>();
	
	/**
	 * 是否存在于布局中
	 */
	private boolean existInLayout = false;
	
	/**
	 * 根据后台返回过滤是否可见
	 */
	private boolean authVisible = true;

	
	public Long getViewId() {
		// Refreshes viewId from the inherited id on every read, so calling setId alone also
		// changes the view id.
		viewId = getId();
		return viewId;
	}

	public void setViewId(Long viewId) {
		setId(viewId);
		this.viewId = viewId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getViewIcon() {
		return viewIcon;
	}

	public void setViewIcon(String viewIcon) {
		this.viewIcon = viewIcon;
	}

	public String getOpId() {
		return opId;
	}

	public void setOpId(String opId) {
		this.opId = opId;
	}

	public String getRefMenuItem() {
		return refMenuItem;
	}

	public void setRefMenuItem(String refMenuItem) {
		this.refMenuItem = refMenuItem;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getSwfUrl() {
		return swfUrl;
	}

	public void setSwfUrl(String swfUrl) {
		this.swfUrl = swfUrl;
	}

	/**
	 * 从UI树上移除UI元素，并把UI元素添加到UI树的子节点
	 * 
	 * @param ele
	 *            UI元素
	 */
	public void updateEleUI(UIElement ele) {
		// Scanning by id finds a stored element with ele's id even when it is a different object.
		// The last match is removed, then ele itself, and then ele is added back, so ele takes the
		// place of the stale copy.
		UIElement staleEle = null;
		for (UIElement child : getChildElements()) {
			if (null != child && null != ele && null != child.getId() && child.getId().equals(ele.getId())) {
				staleEle = child;
			}
		}
		getChildElements().remove(staleEle);
		getChildElements().remove(ele);
		addChildEle(ele);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TopoView)) {
			return false;
		}
		TopoView topoView = (TopoView) obj;
		// Two distinct views are equal only when both have a non-null view id and the ids match.
		if (null != this.getViewId() && null != topoView.getViewId()) {
			return this.getViewId().equals(topoView.getViewId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	@Override
	public TopoView clone() throws CloneNotSupportedException {
		TopoView view = (TopoView) super.clone();
		return view;
	}

	@Override
	public void addUnStoredUIElement(String key, UIElement ele) {
		// A repeated key replaces the earlier element, so the map holds at most one element per
		// key.
		if (unStoredElements.get(key) != null) {
			unStoredElements.remove(key);
		}
		unStoredElements.put(key, ele);
	}

	@Override
	public void removeUnStoredUIElement(String key, UIElement ele) {
		// Only the key is used; ele is not consulted.
		unStoredElements.remove(key);
	}

	@Override
	public void restoreDefaultValues() {
		// Resets every direct child, each of which resets its own subtree, then clears this view's
		// unsaved map; the view's own layout and visibility flags are left as they are.
		for (UIElement child : getChildEleUI()) {
			child.restoreDefaultValues();
		}
		unStoredElements.clear();
	}

	@Override
	public Map<String, UIElement> getUnstoredUIElement() {
		return unStoredElements;
	}

	@Override
	public void addChildEle(UIElement ele) {
		// Unlike UIElement.addChildEle, this sets no parent link and does not remove the element
		// from a previous parent.
		getChildElements().add(ele);
	}

	@Override
	public boolean isChildEleUIExist(UIElement ele) {
		return getChildElements().contains(ele);
	}

	@Override
	public void removeChildEleUI(UIElement ele) {
		// Detaching first clears parent links and child sets throughout ele's subtree; the id scan
		// below then removes the stored copy and ele from this view.
		if (ele != null){
			ele.removeChildEle();
		}
		
		UIElement delEle = null;
		for (UIElement child : getChildElements()) {
			if (null != child && null != ele && null != child.getId() && child.getId().equals(ele.getId())) {
				delEle = child;
			}
		}
		getChildElements().remove(delEle);
		getChildElements().remove(ele);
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
		existInLayout = bExist;
	}

	@Override
	public boolean isAuthVisible() {
		return authVisible;
	}

	@Override
	public void setAuthVisible(boolean bVisible) {
		this.authVisible = bVisible;
	}
	
	/**
	 * 根据关联的MO ID获取图标集合，一个MO可以关联多个图标
	 * 
	 * @param moId
	 *            关联的MO ID
	 * @return 图标集合
	 */
	public List<UIElement> getUIElementByMo(long moId) {
		List<UIElement> eleList = new ArrayList<UIElement>();
		List<UIElement> allEleList = this.getChildList();
		for (UIElement ele : allEleList) {
			// Matches as text, so moId 42 matches entityId "42" but not "042"; a null entityId
			// never matches.
			if (String.valueOf(moId).equals(ele.getEntityId())) {
				eleList.add(ele);
			}
		}
		return eleList;
	}

	/**
	 * 根据图标ID获取图标对象
	 * 
	 * @param eleId
	 *            图标ID
	 * @return 图标对象
	 */
	public UIElement getUIElementById(long eleId) {
		// Builds the full id map on each call, so each lookup walks the whole tree; an unknown id
		// returns null.
		Map<Long, UIElement> allChilds = getAllChilds();
		return allChilds.get(eleId);
	}
	

	/**
	 * 获取该拓扑图中所有图标集合
	 */
	public Map<Long, UIElement> getAllChilds() {
		Map<Long, UIElement> allChilds = new HashMap<Long, UIElement>();
		getAllUIElements(this, allChilds);
		return allChilds;
	}

	/**
	 * 返回所有的子UI元素
	 * 
	 * @param parent
	 *            父元素
	 * @param eleList
	 *            所有UI元素
	 */
	private void getAllUIElements(ITreeElements parent, Map<Long, UIElement> eleList) {
		// Direct children are recorded first, then each child's subtree is visited. An element
		// with a null id is left out, but its descendants are still reached by the second loop.
		// When ids repeat, the element visited last keeps the map entry.
		for (UIElement ele : parent.getChildEleUI()) {
			if (null == ele.getId()) {
				continue;
			}
			eleList.put(ele.getId(), ele);
		}
		for (UIElement child : parent.getChildEleUI()) {
			getAllUIElements(child, eleList);
		}
	}
	
	/**
	 * 获取该拓扑图中所有图标集合
	 */
	public List<UIElement> getChildList() {
		List<UIElement> allEleList = new ArrayList<UIElement>();
		getAllUIElements(this, allEleList);
		return allEleList;
	}

	/**
	 * 返回所有的子UI元素
	 * 
	 * @param parent
	 *            父元素
	 * @param eleList
	 *            所有UI元素
	 */
	private void getAllUIElements(ITreeElements parent, List<UIElement> eleList) {
		// Same walk as the map version, but the list keeps every element that has an id, repeated
		// ids included.
		for (UIElement ele : parent.getChildEleUI()) {
			if (null == ele.getId()) {
				continue;
			}
			eleList.add(ele);
		}
		for (UIElement child : parent.getChildEleUI()) {
			getAllUIElements(child, eleList);
		}
	}
}
