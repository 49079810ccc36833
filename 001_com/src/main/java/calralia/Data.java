/*
 * Data is a tree node with a name, icon and tooltip, a parent link, an ordered list of children
 * indexed by ID, and a lazily created map of client properties. setParent and addChild/removeChild
 * call each other so that both sides of a parent-child link stay in step, and the
 * isAdjustingParent flag stops that mutual recursion. Each setter reports its change through
 * dispatchPropertyChangeEvent, which drops unchanged values and forwards the rest to the
 * onPropertyChanged hook for subclasses. XML serialization and deserialization hand each property
 * and client entry to an XMLSerializer.
 */
package calralia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Data implements IData {
	private Object id;
	private String name;
	private String icon = "node_icon";
	private String toolTip;

	private IData parent;
	private Map<String, Object> clientMap;

	/**
	 * childrenList keeps the order and childrenMap answers ID lookups and duplicate checks, so
	 * every change must update both together.
	 */
	private List<IData> childrenList = new ArrayList<IData>();
	private Map<Object, IData> childrenMap = new HashMap<Object, IData>();
	/**
	 * Set only while setParent drives the parent's removeChild/addChild, whose own calls back into
	 * setParent must then return at once.
	 */
	private boolean isAdjustingParent = false;

	public Data() {
		this(null);
	}

	public Data(Object id) {
		// Without an ID, the node falls back to whatever Utils.getIdentifier yields for this
		// instance.
		this.id = (id == null) ? Utils.getIdentifier(this) : id;
	}

	@Override
	public Object getID() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		String oldValue = this.name;
		this.name = name;
		this.dispatchPropertyChangeEvent("name", oldValue, name);
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public void setIcon(String icon) {
		String oldValue = this.icon;
		this.icon = icon;
		this.dispatchPropertyChangeEvent("icon", oldValue, icon);
	}

	@Override
	public String getToolTip() {
		return toolTip;
	}

	@Override
	public void setToolTip(String toolTip) {
		String oldValue = this.toolTip;
		this.toolTip = toolTip;
		this.dispatchPropertyChangeEvent("toolTip", oldValue, toolTip);
	}

	@Override
	public IData getParent() {
		return parent;
	}

	@Override
	public void setParent(IData newParent) {
		// The equal-parent check also ends the call back from addChild, because by then
		// this.parent already points at the new parent.
		if (isAdjustingParent || this.parent == newParent || this == newParent) {
			return;
		}
		// Rejects a parent that sits below this node, which would make a cycle.
		if (newParent != null && newParent.isDescendantOf(this)) {
			return;
		}
		// Refuses a new parent that already holds a different child with this node's ID, since its
		// addChild would reject this node.
		if (newParent != null && holdsOtherChildWithSameID(newParent)) {
			return;
		}
		IData oldValue = this.parent;
		// The parent is assigned before the calls below, so the new parent's addChild sees this
		// node already attached to it, and its removeChild call there does nothing because the ID
		// is not in its map yet.
		this.parent = newParent;

		isAdjustingParent = true;
		if (oldValue != null) {
			oldValue.removeChild(this);
		}
		if (newParent != null) {
			newParent.addChild(this);
		}
		isAdjustingParent = false;
		this.dispatchPropertyChangeEvent("parent", oldValue, newParent);
	}

	/**
	 * Compares IDs with equals, treating two null IDs as equal, and skips this node itself because
	 * addChild may already have listed it.
	 */
	private boolean holdsOtherChildWithSameID(IData newParent) {
		Object myID = this.getID();
		for (Object child : newParent.getChildren()) {
			IData other = (IData) child;
			if (other != this && (myID == null ? other.getID() == null : myID.equals(other.getID()))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean addChild(IData child) {
		return this.addChild(child, childrenList.size());
	}

	@Override
	public boolean addChild(IData child, int index) {
		if (child == null || child == this) {
			return false;
		}
		// A child whose ID is already present is refused, so adding the same child twice returns
		// false.
		if (childrenMap.containsKey(child.getID())) {
			return false;
		}
		if (isDescendantOf(child)) {
			return false;
		}

		// The old parent's removeChild clears the child's parent through setParent(null) before
		// this node takes it.
		if (child.getParent() != null) {
			child.getParent().removeChild(child);
		}

		// Out-of-range indexes append, so with 3 children both -1 and 7 insert at position 3.
		if (index < 0 || index > childrenList.size()) {
			index = childrenList.size();
		}
		childrenList.add(index, child);
		childrenMap.put(child.getID(), child);
		child.setParent(this);
		this.dispatchPropertyChangeEvent("children", null, child);
		// The hook runs only after the list, map, parent link and event are all updated.
		this.onChildAdded(child, index);
		return true;
	}

	protected void onChildAdded(IData child, int index) {

	}

	@Override
	public boolean removeChild(IData child) {
		if (child == null) {
			return false;
		}
		if (!childrenMap.containsKey(child.getID())) {
			return false;
		}
		// The index is taken before removal so onChildRemoved gets the child's former position.
		int index = childrenList.indexOf(child);
		childrenList.remove(child);
		childrenMap.remove(child.getID());
		// The child's setParent then calls back into removeChild, which returns false because the
		// ID has already left childrenMap.
		child.setParent(null);
		this.dispatchPropertyChangeEvent("children", child, null);
		this.onChildRemoved(child, index);
		return true;
	}

	protected void onChildRemoved(IData child, int index) {
	}

	@Override
	public boolean clearChildren() {
		if (this.childrenList.isEmpty()) {
			return false;
		}
		// Works on a copy because each removeChild shrinks childrenList.
		java.util.List<IData> list = this.toChildren();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IData child = list.get(i);
			removeChild(child);
		}
		return true;
	}

	@Override
	public IData getChildAt(int index) {
		return childrenList.get(index);
	}

	@Override
	public List<IData> getChildren() {
		// Returns the live list, so edits through it bypass childrenMap and the parent links.
		return childrenList;
	}

	@Override
	public java.util.List<IData> toChildren() {
		return new ArrayList<IData>(this.childrenList);
	}

	@Override
	public int getChildrenCount() {
		return childrenList.size();
	}

	@Override
	public boolean hasChildren() {
		return childrenList.size() > 0;
	}

	@Override
	public boolean isDescendantOf(IData data) {
		if (data == null) {
			return false;
		}
		// A node with no children cannot be anyone's ancestor, so the walk up the parent chain is
		// skipped.
		if (!data.hasChildren()) {
			return false;
		}
		for (IData tempParent = this.parent; tempParent != null; tempParent = tempParent.getParent()) {
			if (data == tempParent) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isParentOf(IData data) {
		if (data == null) {
			return false;
		}
		return this == data.getParent();
	}

	@Override
	public boolean isRelatedTo(IData data) {
		if (data == null) {
			return false;
		}
		// True only for an ancestor or descendant in either direction, so siblings are not
		// related.
		return this.isDescendantOf(data) || data.isDescendantOf(this);
	}

	public void setClient(String clientProp, int newValue) {
		this.setClient(clientProp, Integer.valueOf(newValue));
	}

	public void setClient(String clientProp, double newValue) {
		this.setClient(clientProp, Double.valueOf(newValue));
	}

	public void setClient(String clientProp, boolean newValue) {
		this.setClient(clientProp, Boolean.valueOf(newValue));
	}

	@Override
	public void setClient(String clientProp, Object newValue) {
		// A null value removes the key; the event name gets a "C:" prefix so client keys cannot
		// clash with the fixed property names.
		if (clientProp == null) {
			throw new NullPointerException("clientProp");
		}
		if (this.clientMap == null) {
			this.clientMap = new HashMap<String, Object>();
		}
		Object oldValue = this.clientMap.get(clientProp);
		if (newValue == null) {
			this.clientMap.remove(clientProp);
		} else {
			this.clientMap.put(clientProp, newValue);
		}
		this.dispatchPropertyChangeEvent("C:" + clientProp, oldValue, newValue);
	}

	@Override
	public Object getClient(String clientProp) {
		if (this.clientMap == null) {
			return null;
		}
		return this.clientMap.get(clientProp);
	}

	@Override
	public Map<String, Object> getClientProperties() {
		// Stays null until the first setClient call.
		return this.clientMap;
	}

	protected void onPropertyChanged(String property, Object oldValue, Object newValue) {
		// do nothing
	}

	@Override
	public boolean dispatchPropertyChangeEvent(String propertyName, Object oldValue, Object newValue) {
		// Values are compared by reference, so equal but distinct objects still fire an event,
		// while two nulls or the same instance do not.
		if (null == oldValue && null == newValue) {
			return false;
		} else if (oldValue == newValue) {
			return false;
		}
		this.onPropertyChanged(propertyName, oldValue, newValue);
		return true;
	}

	public boolean dispatchPropertyChangeEvent(String propertyName, boolean oldValue, boolean newValue) {
		return this.dispatchPropertyChangeEvent(propertyName, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
	}

	public boolean dispatchPropertyChangeEvent(String propertyName, double oldValue, double newValue) {
		return this.dispatchPropertyChangeEvent(propertyName, Double.valueOf(oldValue), Double.valueOf(newValue));
	}

	@Override
	public void serializeXML(XMLSerializer serializer, IData newInstance) {
		// Client entries are written first, then the four fixed properties, including the parent.
		if (clientMap != null) {
			for (Iterator<?> iter = clientMap.entrySet().iterator(); iter.hasNext();) {
				java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) iter.next();
				serializeClient(serializer, entry.getKey().toString(), newInstance);
			}
		}

		this.serializeProperty(serializer, "name", newInstance);
		this.serializeProperty(serializer, "icon", newInstance);
		this.serializeProperty(serializer, "toolTip", newInstance);
		this.serializeProperty(serializer, "parent", newInstance);

	}

	protected void serializeProperty(XMLSerializer serializer, String property, IData newInstance) {
		serializer.serializeProperty(this, property, newInstance);
	}

	protected void serializeClient(XMLSerializer serializer, String clientPrope, IData newInstance) {
		serializer.serializeClient(this, clientPrope, newInstance);
	}

	@Override
	public void deserializeXML(XMLSerializer serializer, String prefix, String prop, org.w3c.dom.Node pNode) {
		// Prefix "p" routes to a fixed property and "c" to a client entry, and any other prefix is
		// ignored.
		if (prefix.equals("p")) {
			// property
			deserializeProperty(serializer, prop, pNode);
		} else if (prefix.equals("c")) {
			// client property
			deserializeClient(serializer, prop, pNode);
		} else {
			// do nothing
		}
	}

	protected void deserializeClient(XMLSerializer serializer, String prop, org.w3c.dom.Node pNode) {
		serializer.deserializeClient(this, prop, pNode);
	}

	protected void deserializeProperty(XMLSerializer serializer, String prop, org.w3c.dom.Node pNode) {
		serializer.deserializeProperty(this, prop, pNode);

	}

}
