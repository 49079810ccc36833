package calralia;

import java.util.List;

/**
 * A data structure model interface with tree-like structure model.
 * All data must implement this interface or extend <code>calralia.Data</code> class.
 */
public interface IData extends IClient {

	/**
	 * Returns the identifier of the data. All IData instances must have their unique identifiers.
	 * @return the identifier of the data
	 */
	public Object getID();

	/**
	 * Sets the name of the data.
	 * @param value the name of the data
	 */
	public void setName(String value);

	/**
	 * Returns the name of the data.
	 * @return the name of the data
	 */
	public String getName();

	/**
	 * Sets the icon property of the data for rendering. The <code>value</code> parameter is an ImageIcon ID.
	 * @param value the ID of the ImageIcon resource
	 */
	public void setIcon(String value);

	/**
	 * Returns the icon property of the data for rendering. The result is an ImageIcon ID.
	 * @return the ID of the ImageIcon resource
	 */
	public String getIcon();

	/**
	 * Returns the tooltip text of the data.
	 * @return the tooltip text of the data
	 */
	public String getToolTip();

	/**
	 * Sets the tooltip text of the data.
	 * @param value the tooltip text of the data
	 */
	public void setToolTip(String value);

	/**
	 * Adds a child node to this data as its specified child node.<br>
	 * This data will be set this child's parent.<br>
	 * The call will be ignored if this data or <code>child</code> is null, this data exists in <code>child</code>'s ancestor, or this data has contained the <code>child</code>.<br>
	 * If <code>child</code> has a parent, this method will remove the <code>child</code> from the old parent automatically before adding it to new parent.
	 * @param child the child to be added
	 * @return true if a <code>child</code> is added
	 */
	public boolean addChild(IData child);

	/**
	 * Adds a child node to this data as its specified child node.<br>
	 * This data will be set this child's parent.<br>
	 * If <code>index</code> is less than or equal to 0 then the <code>child</code> will be inserted at the beginning of the child list;<br>
	 * if <code>index</code> is equal to or larger than the size of the child list then the <code>child</code> will be appended to the end of the child list.<br>
	 * The call will be ignored if this data or <code>child</code> is null, this data exists in <code>child</code>'s ancestor, or this data has contained the <code>child</code>.<br>
	 * If <code>child</code> has a parent, this method will remove the <code>child</code> from the old parent automatically before adding it to new parent.
	 * @param index the insertion position in the child list
	 * @param child the child to be added
	 * @return true if a <code>child</code> is added
	 */
	public boolean addChild(IData child, int index);

	public boolean removeChild(IData child);

	public boolean clearChildren();

	/**
	 * Returns the child node specified by the index.<br>
	 * Return null if the index is out of the children list range.
	 * @param index the index of the child node
	 * @return the child node specified by the index
	 */
	public IData getChildAt(int index);

	public List getChildren();

	public List toChildren();

	/**
	 * addChild sets this data as the child's parent.
	 */
	public void setParent(IData value);

	public IData getParent();

	/**
	 * Group loops getChildAt from 0 to this count minus one, so count and indexes must agree.
	 */
	public int getChildrenCount();

	public boolean hasChildren();

	public boolean isDescendantOf(IData value);

	public boolean isParentOf(IData value);

	public boolean isRelatedTo(IData value);

	/**
	 * Setters in this package call this after assigning the field, passing the property name with
	 * old and new values, e.g. "host", "expanded", "fromNode". They do not read the result.
	 */
	public boolean dispatchPropertyChangeEvent(String name, Object oldValue, Object newValue);

	/**
	 * Use in XML Serializing. You can implement this method to serialize user-defined properties with XMLSerializer.<br>
	 * A implementated example:<br>
	 * public void serializeXML(XMLSerializer serializer, IData newInstance){<br>
	 * super.serializeXML(serializer, newInstance);<br>
	 * serializeProperty(serializer, "yourDatabaseID", newInstance);<br>
	 * serializeProperty(serializer, "lineCount", newInstance);<br>
	 * }
	 * @param serializer the serializer writing the XML
	 * @param newInstance a new instance of the data
	 */
	public void serializeXML(XMLSerializer serializer, IData newInstance);

	/**
	 * Counterpart of serializeXML. Properties such as "host", "expanded", "fromNode" and "toNode"
	 * are written by name in this package.
	 */
	public void deserializeXML(XMLSerializer serializer, String name, String value, org.w3c.dom.Node node);

}
