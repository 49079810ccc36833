package calralia;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

/**
 * The root class for a node that hangs onto its host(which is also a node).
 * The follower's location will be updated automatically when the host's location has changed.
 * A node can act as a "follower" though a "host", and can act as a "host" in turn for another "followers".
 * A common practice is that the followers should not be contained in its host. We can add a
 * follower into the underlying Box directly.
 */
public class Follower extends Node {

	/**
	 * Host property names that make a follower on a Grid host recompute its cell bounds. Grid
	 * settings carry the "S:" prefix, while location and size names arrive bare.
	 */
	private static final String[] IS_INTERESTED_HOST_GRID_PROPERTY = {
		"location",
		"width",
		"height",
		"S:grid.row.count",
		"S:grid.column.count",
		"S:grid.row.percents",
		"S:grid.column.percents",
		"S:grid.border",
		"S:grid.border.left",
		"S:grid.border.right",
		"S:grid.border.top",
		"S:grid.border.bottom",
		"S:grid.padding",
		"S:grid.padding.left",
		"S:grid.padding.right",
		"S:grid.padding.top",
		"S:grid.padding.bottom"
	};

	/**
	 * The follower's own style keys that pick its cell, span and padding. A change to any of them
	 * re-lays it out when the host is a Grid.
	 */
	private static final String[] IS_INTERESTED_FOLLOWER_STYLE = {
		"follower.row.index",
		"follower.column.index",
		"follower.row.span",
		"follower.column.span",
		"follower.padding",
		"follower.padding.left",
		"follower.padding.right",
		"follower.padding.top",
		"follower.padding.bottom",
	};

	private Node host = null;
	/**
	 * Set while super.setLocation runs, so a nested setLocation on this follower is dropped.
	 */
	private boolean isUpdatingLocation = false;
	/**
	 * Set while updateFollowerImpl runs, so moves and resizes made there cannot start another
	 * update.
	 */
	private boolean isUpdatingFollower = false;

	/**
	 * Creates an Follower with a random generated identifier.
	 */
	public Follower() {
		this(null);
	}

	/**
	 * Creates an Follower with an identifier.
	 * @param id the identifier for the node
	 */
	public Follower(Object id) {
		super(id);
	}

	/**
	 * Returns the host of this follower.
	 * @return the host
	 */
	public Node getHost(){
		return host;
	}

	/**
	 * Sets the follower host.<br>
	 * The follower itself can not be its own host.
	 * @param value the new host of this follower
	 */
	public void setHost(Node value) {
		// Only direct self-hosting is rejected here. Re-setting the current host is a no-op and
		// fires no event.
		if (this == value || host == value) {
			return;
		}
		Node oldValue = host;
		if (oldValue != null) {
			// The old host drops this follower before the field changes.
			oldValue.removeFollower(this);
		}
		host = value;
		if (value != null) {
			value.addFollower(this);
		}
		dispatchPropertyChangeEvent("host", oldValue, value);
		// Runs after the event. A Grid host accepts "host" and places the follower in its cell at
		// once; other hosts ignore it.
		updateFollowerImpl("host", oldValue, value);
	}

	/**
	 * Returns true if the specified node is found in the host chain of this follower.
	 * @param node the node to look for in the host chain
	 * @return true if the node is found
	 */
	public boolean isHostOn(Node node) {
		if (node == null) {
			return false;
		}
		// Visited host IDs stop the walk on a cyclic chain. The walk also ends at a non-Follower
		// host or on coming back to this.
		Map<Object, Node> dic = new HashMap<Object, Node>();
		Node tmpHost = host;
		while (tmpHost != null && tmpHost != this && !dic.containsKey(tmpHost.getID())) {
			if (tmpHost == node) {
				return true;
			} else {
				dic.put(tmpHost.getID(), tmpHost);
				if (tmpHost instanceof Follower) {
					tmpHost = ((Follower) tmpHost).getHost();
				} else {
					tmpHost = null;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true if this follower and the specified follower each have the other in their host chain.
	 * @param follower the target follower
	 * @return true if the host chains form a loop
	 */
	public boolean isLoopedHostOn(Follower follower) {
		if (follower == null) {
			return false;
		}
		return isHostOn(follower) && follower.isHostOn(this);
	}

	@Override
	protected void onStyleChanged(String styleProp, Object oldValue, Object newValue) {
		super.onStyleChanged(styleProp, oldValue, newValue);
		updateFollowerImpl(styleProp, oldValue, newValue);
	}

	private boolean isInterestedFollowerStyle(String property) {
		for (int i = 0, len = IS_INTERESTED_FOLLOWER_STYLE.length; i < len; i++) {
			String value = IS_INTERESTED_FOLLOWER_STYLE[i];
			if (value.equals(property)) {
				return true;
			}
		}
		return false;
	}

	private boolean isInterestedHostGridProperty(String property) {
		for (int i = 0, len = IS_INTERESTED_HOST_GRID_PROPERTY.length; i < len; i++) {
			String value = IS_INTERESTED_HOST_GRID_PROPERTY[i];
			if (value.equals(property)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setLocation(Point2D location) {
		if (isUpdatingLocation) {
			return;
		}
		isUpdatingLocation = true;
		super.setLocation(location);
		isUpdatingLocation = false;
	}

	protected void updateFollowerImpl(String property, Object oldV, Object newV) {
		// Skipped during XML deserialization, so loaded positions and sizes stay as stored.
		if (isUpdatingFollower || Utils.isDeserializingXML()) {
			return;
		}
		isUpdatingFollower = true;
		Node h = getHost();
		if (!(h instanceof Grid)) {
			if (property.equals("location")) {
				Point2D oldLocation = (Point2D) oldV;
				Point2D newLocation = (Point2D) newV;
				Point2D location = getLocation();
				// Shifts by the host's move. A host moving from (10,10) to (15,20) takes a
				// follower at (100,50) to (105,60).
				setLocation(location.getX() + (newLocation.getX() - oldLocation.getX()), location.getY() + (newLocation.getY() - oldLocation.getY()));
			}
		} else {
			Grid grid = (Grid) h;
			if (isInterestedFollowerStyle(property) || isInterestedHostGridProperty(property) || property.equals("host")) {
				// Styles are read as text and truncated, so 1.9 selects index 1. Each style must
				// hold a number or numeric text.
				int rowIndex = (int) Double.parseDouble(getStyle("follower.row.index") + "");
				int columnIndex = (int) Double.parseDouble(getStyle("follower.column.index") + "");
				Rectangle2D rect = grid.getCellRect(rowIndex, columnIndex);
				if (rect == null) {
					// The flag must be cleared on this early return, or every later update would
					// be ignored.
					isUpdatingFollower = false;
					return;
				}
				int rowSpan = (int) Double.parseDouble(getStyle("follower.row.span") + "");
				int columnSpan = (int) Double.parseDouble(getStyle("follower.column.span") + "");
				if (!(rowSpan == 1 && columnSpan == 1)) {
					// Last cell covered by the span: row 1 with span 2 ends on row 2. If that cell
					// is outside the grid, only the first cell is used.
					Rectangle2D rect2 = grid.getCellRect(rowIndex + rowSpan - 1, columnIndex + columnSpan - 1);
					if (rect2 != null) {
						Rectangle2D.union(rect, rect2, rect);
					}
				}
				// Padding is applied after the union, so it insets the combined area.
				Utils.addPadding(rect, this, "follower.padding");
				setLocation(rect.getX(), rect.getY());
				setWidth(rect.getWidth());
				setHeight(rect.getHeight());
			}
		}
		isUpdatingFollower = false;
	}

	@Override
	public void serializeXML(XMLSerializer serializer, IData newInstance) {
		super.serializeXML(serializer, newInstance);
		serializeProperty(serializer, "host", newInstance);
	}
}
