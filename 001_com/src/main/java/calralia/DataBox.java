package calralia;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds every data in dataList and dataMap (keyed by ID), and the parentless ones again in
 * rootList and rootMap. rootList also gives the order among roots.
 */
public class DataBox implements IClient {

	private String name = null;

	private String toolTip = null;

	private String icon = "databox_icon";

	private java.util.List<IData> dataList;

	private Map<Object, IData> dataMap;

	private java.util.List<IData> rootList;

	private Map<Object, IData> rootMap;

	private Map<String, Object> clientMap;

	private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

	static {
		Styles.initStyleMap();
	}

	public DataBox() {
		this("DataBox");
	}

	public DataBox(String name) {
		this.name = name;

		dataList = new java.util.ArrayList<IData>();
		dataMap = new HashMap<Object, IData>();
		rootList = new java.util.ArrayList<IData>();
		rootMap = new HashMap<Object, IData>();
	}

	@Override
	public void setClient(String clientProp, Object newValue) {
		if (clientProp == null) {
			throw new NullPointerException("clientProp");
		}
		if (this.clientMap == null) {
			this.clientMap = new HashMap<String, Object>();
		}
		if (newValue == null) {
			this.clientMap.remove(clientProp);
		} else {
			this.clientMap.put(clientProp, newValue);
		}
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
		return this.clientMap;
	}

	public int getCount() {
		return dataList.size();
	}

	public boolean isEmpty() {
		return dataList.size() == 0;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getToolTip() {
		return toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @return a new list of the datas that have no parent
	 */
	public java.util.List<IData> getRoots() {
		int size = getCount();
		java.util.List<IData> list = new java.util.ArrayList<IData>();
		for (int i = 0; i < size; i++) {
			IData data = dataList.get(i);
			if (data.getParent() == null) {
				list.add(data);
			}
		}
		return list;
	}

	/**
	 * get the all brother/sister elements with the special data;<br>
	 * if the special data doesn't belong to this DataBox, an error will be logged;
	 * if no parent data of the special data, will be return the all root elements;<br>
	 * else will be return the all brother/sister elements; 获取元素的兄弟元素集合
	 * 
	 * @param data
	 *            要获取兄弟元素集合的元素对象
	 * @return the brother/sister elements
	 */
	public List<IData> getSiblings(IData data) {
		// Only logs when the data is not in this box and keeps going. A null data passes
		// contains() and then throws a NullPointerException on the next line.
		if (!contains(data)) {
			log.error(" dosen't belong to this dataBox");
		}
		IData parent = data.getParent();
		if (parent == null) {
			// Returns the live root list or the parent's live child list, not a copy.
			return rootList;
		} else {
			return parent.getChildren();
		}
	}

	/**
	 * 获取DataBox的数据集合
	 * 
	 * @return datas集合
	 */
	public java.util.List<?> getDatas() {
		return dataList;
	}

	/**
	 * 返回数据集合的一个副本. 可对副本进行容器遍历修改
	 * 
	 * @return datas集合
	 */
	public java.util.List<IData> toDatas() {
		return new java.util.ArrayList<IData>(dataList);
	}

	public void add(IData data) {
		// Passes -1, so the data is appended at the end.
		this.add(data, -1);
	}

	public void add(IData data, int index) {
		if (data == null) {
			throw new IllegalArgumentException("Data can not be null");
		}
		// IDs are unique within the box, so adding a second data with an existing ID throws.
		if (dataMap.containsKey(data.getID())) {
			throw new IllegalArgumentException("Data with ID '" + data.getID() + "' already exists");
		}
		dataMap.put(data.getID(), data);
		if (index >= 0 && index <= dataList.size()) {
			dataList.add(index, data);
		} else {
			dataList.add(data);
		}
		// Root status is taken from the parent at the moment of adding. Changing a parent later
		// does not update rootList or rootMap.
		if (data.getParent() == null) {
			rootMap.put(data.getID(), data);
			if (index >= 0 && index <= rootList.size()) {
				rootList.add(index, data);
			} else {
				rootList.add(data);
			}
		}
	}

	public void remove(IData data) {
		if (data != null) {
			removeByID(data.getID());
		}
	}

	/**
	 * Remove the Element and its descendants, links from the DataBox by the id
	 * 
	 * @param id
	 *            the Element's id which needed to remove
	 */
	public void removeByID(Object id) {
		IData data = getDataByID(id);
		if (data == null) {
			return;
		}

		// A link is detached from both end nodes before it leaves the box.
		if (data instanceof Link) {
			Link link = (Link) data;
			link.setFromNode(null);
			link.setToNode(null);
		}
		if (data instanceof Node) {
			Node node = (Node) data;
			java.util.List<?> links = node.getLinks();
			if (links != null) {
				// Copies the link list first, because removing a link changes the node's own list.
				links = new java.util.ArrayList<Object>(links);
				int size = links.size();
				for (int i = 0; i < size; i++) {
					Link link = (Link) links.get(i);
					// Removing a node also removes all of its links from the box.
					removeByID(link.getID());
				}
			}
			java.util.List<?> followers = node.getFollowers();
			if (followers != null) {
				followers = new java.util.ArrayList<Object>(followers);
				int size = followers.size();
				for (int i = 0; i < size; i++) {
					Follower follower = (Follower) followers.get(i);
					// Followers are only detached from this host; they stay in the box.
					follower.setHost(null);
				}
			}
		}

		if (data.hasChildren()) {
			// Removes children recursively from a copy, so the whole subtree leaves the box before
			// the node itself.
			java.util.List<?> children = data.toChildren();
			int size = children.size();
			for (int i = 0; i < size; i++) {
				IData child = (IData) children.get(i);
				removeByID(child.getID());
			}
		}

		// Detaching from the parent comes after the subtree is removed and before the node is
		// dropped from the maps.
		if (data.getParent() != null) {
			data.getParent().removeChild(data);
		}
		dataList.remove(data);
		dataMap.remove(data.getID());

		// rootMap gives a fast membership test, which avoids a scan of rootList for non-root data.
		if (rootMap.containsKey(data.getID())) {
			rootMap.remove(data.getID());
			rootList.remove(data);
		}
	}

	/**
	 * Get the Element's by id;
	 * 
	 * @param id
	 *            the Element's id which needed to search
	 * @return the element's object which has been found or null if dosen't exist this DataBox;
	 */
	public IData getDataByID(Object id) {
		return dataMap.get(id);
	}

	/**
	 * Remove all the Elements and Links from the DataBox
	 * 
	 */
	public void clear() {
		// Clearing only empties the four collections. Parent, child and link references between
		// the data objects are left as they are.
		if (dataList.size() == 0) {
			return;
		}
		dataList.clear();
		dataMap.clear();
		rootList.clear();
		rootMap.clear();
	}

	/**
	 * Test whether the element object if exists in the DataBox by the element's object;
	 * 
	 * @param data
	 *            the Element object which need to be found
	 * @return true if exists, else will be return false
	 */
	public boolean contains(IData data) {
		if (data == null) {
			return false;
		}
		// Compares by identity, so a different object that shares an ID is not counted as
		// contained.
		return data == dataMap.get(data.getID());
	}

	/**
	 * Test whether the element object is exists in the DataBox by the element's id;
	 * 
	 * @param id
	 *            the Element's id which need to be found
	 * @return true if exists, else will be return false
	 */
	public boolean containsByID(Object id) {
		return dataMap.containsKey(id);
	}

	/**
	 * 获取元素的兄弟姐妹集合中的索引临时编号
	 * 
	 * @param data
	 *            要获取编号的元素对象
	 * @return 元素在兄弟集合中的索引，未找到返回-1
	 */
	public int getSiblingIndex(IData data) {
		// For a root, the index comes from rootList, whose order moveTo controls.
		if (data.getParent() == null) {
			return rootList.indexOf(data);
		} else {
			return data.getParent().getChildren().indexOf(data);
		}
	}

	/**
	 * move the data at the bottom of the list.
	 * 
	 * @param data
	 *            the data that needed to move to the bottom position;
	 */
	public void moveToBottom(IData data) {
		if (data.getParent() == null) {
			// Passes the current size, the position just past the last sibling.
			moveTo(data, rootList.size());
		} else {
			moveTo(data, data.getParent().getChildrenCount());
		}
	}

	/**
	 * Move the data object to the specified index among its siblings
	 * 
	 * @param data
	 *            the data object that needed to move to the special position
	 * @param newIndex
	 *            newIndex which to be move to the position
	 */
	public void moveTo(IData data, int newIndex) {
		if (!contains(data)) {
			throw new IllegalArgumentException(data + " dosen't belong to this dataBox");
		}
		int oldIndex = getSiblingIndex(data);
		// A negative target or a data not found among its siblings leaves the order unchanged.
		if (oldIndex == newIndex || oldIndex < 0 || newIndex < 0) {
			return;
		}
		if (data.getParent() == null) {
			// Targets past the current size are ignored; a target equal to the size means the end.
			if (newIndex > rootList.size()) {
				return;
			}
			rootList.remove(data);
			// After the removal the list is one shorter. A target that is now past the end is
			// pulled back by one: with 4 roots, target 4 becomes 3, which is the last slot.
			if (newIndex > rootList.size()) {
				newIndex--;
			}
			rootList.add(newIndex, data);
		} else {
			if (newIndex > data.getParent().getChildrenCount()) {
				return;
			}
			// Works on the parent's live child list directly, so no "children" event fires and
			// onChildAdded/onChildRemoved are not called.
			data.getParent().getChildren().remove(data);
			if (newIndex > data.getParent().getChildrenCount()) {
				newIndex--;
			}
			data.getParent().getChildren().add(newIndex, data);
		}
	}

	private void serializeBoxXML(XMLSerializer xmlSerializer, DataBox newInstance) {
		if (clientMap != null) {
			for (Iterator<?> iter = clientMap.entrySet().iterator(); iter.hasNext();) {
				java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) iter.next();
				this.serializeClient(xmlSerializer, entry.getKey().toString(), newInstance);
			}
		}
		this.serializeProperty(xmlSerializer, "name", newInstance);
		this.serializeProperty(xmlSerializer, "icon", newInstance);
		this.serializeProperty(xmlSerializer, "toolTip", newInstance);
	}

	public void serializeXML(XMLSerializer serializer, DataBox newInstance) {

		this.serializeBoxXML(serializer, newInstance);
	}

	public void serializeCommonXML(XMLSerializer serializer, DataBox newInstance) {
		this.serializeBoxXML(serializer, newInstance);
	}

	protected void serializeProperty(XMLSerializer serializer, String property, DataBox newInstance) {
		serializer.serializeProperty(this, property, newInstance);
	}

	protected void serializeClient(XMLSerializer serializer, String clientPrope, DataBox newInstance) {
		serializer.serializeClient(this, clientPrope, newInstance);
	}

	public void deserializeXML(XMLSerializer serializer, String prefix, String prop, org.w3c.dom.Node pNode) {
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

	@Override
	public String toString() {
		// Falls back to Object.toString() when the name has been set to null.
		if (this.name != null) {
			return this.name;
		} else {
			return super.toString();
		}
	}

}
