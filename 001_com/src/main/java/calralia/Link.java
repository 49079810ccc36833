package calralia;

/**
 * Represents a link of two nodes.<br>
 * A link connects two nodes through two ends.
 */
public class Link extends Element {

	private Node fromNode = null;
	private Node toNode = null;

	/**
	 * Creates a Link with a random generated identifier.
	 */
	public Link() {
		this(null);
	}

	/**
	 * Creates a Link with an identifier.
	 * @param id the identifier for the link
	 */
	public Link(Object id) {
		this(id, null, null);
	}

	/**
	 * Creates a Link with a specified source <code>fromNode</code> and a specified destination <code>toNode</code>.
	 * @param fromNode the source node
	 * @param toNode the destination node
	 */
	public Link(Node fromNode, Node toNode) {
		this(null, fromNode, toNode);
	}

	/**
	 * Creates a Link with an identifier, a specified source <code>fromNode</code> and a specified destination <code>toNode</code>.
	 * @param id the identifier for the link
	 * @param fromNode the source node
	 * @param toNode the destination node
	 */
	public Link(Object id, Node fromNode, Node toNode) {
		super(id);
		// The setters are final, so construction always registers the link with both nodes through
		// this code.
		setFromNode(fromNode);
		setToNode(toNode);
		setStyle("select.distance", 2);
		this.setIcon("link_icon");
	}

	/**
	 * Returns the source node of the link.
	 * @return the source node of the link
	 */
	public Node getFromNode() {
		return fromNode;
	}

	/**
	 * Sets a source node of the link.
	 * @param value the source node of the link
	 */
	public final void setFromNode(Node value) {
		// Same node is a no-op with no event. Null detaches this end.
		if (fromNode == value) {
			return;
		}
		Node oldValue = fromNode;
		if (oldValue != null) {
			// The old node forgets the link before the new node records it, so each node's link
			// list matches this field.
			oldValue.removeFromLink(this);
		}
		fromNode = value;
		if (fromNode != null) {
			fromNode.addFromLink(this);
		}
		dispatchPropertyChangeEvent("fromNode", oldValue, value);
	}

	/**
	 * Returns the destination node of the link.
	 * @return the destination node of the link
	 */
	public Node getToNode() {
		return toNode;
	}

	/**
	 * Sets a destination node of the link.
	 * @param value the destination node of the link
	 */
	public final void setToNode(Node value) {
		if (toNode == value) {
			return;
		}
		Node oldValue = toNode;
		if (oldValue != null) {
			oldValue.removeToLink(this);
		}
		// Mirrors setFromNode for the destination end.
		toNode = value;
		if (toNode != null) {
			toNode.addToLink(this);
		}
		dispatchPropertyChangeEvent("toNode", oldValue, value);
	}

	/**
	 * Returns true if the source node of the link and the destination node of the link are the same.
	 * @return true if the source node of the link and the destination node of the link are the same
	 */
	public boolean isLooped() {
		// Both ends null does not count as looped.
		return fromNode == toNode && fromNode != null && toNode != null;
	}

	@Override
	public void serializeXML(XMLSerializer serializer, IData newInstance) {
		super.serializeXML(serializer, newInstance);
		// Both ends are written by property name.
		serializeProperty(serializer, "fromNode", newInstance);
		serializeProperty(serializer, "toNode", newInstance);
	}
}
