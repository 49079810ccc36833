package calralia;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A style node to group elements. When a group is moved, its children will also move.
 */
public class Group extends Follower {
	/**
	 * Set while centering over children, so setLocation leaves the children where they are.
	 */
	private boolean isUpdateLocationFromChildren = false;
	/**
	 * Set while children are moved, blocking nested setLocation and re-centering until the move
	 * ends.
	 */
	private boolean isAdjusting = false;
	private boolean isExpanded = false;

	/**
	 * Creates a Group with a random generated identifier.
	 */
	public Group() {
		this(null);
	}

	/**
	 * Creates a Group with an identifier.
	 * @param id the identifier for the group
	 */
	public Group(Object id) {
		super(id);
		setIcon("group_icon");
		setImage("group_image");
	}

	@Override
	protected void onChildAdded(IData child, int index) {
		super.onChildAdded(child, index);
		updateLocationFromChildren();
	}

	@Override
	protected void onChildRemoved(IData child, int index) {
		super.onChildRemoved(child, index);
		updateLocationFromChildren();
	}

	/**
	 * Centers the group over the bounds of its node children.
	 */
	public void updateLocationFromChildren() {
		if (isAdjusting || Utils.isDeserializingXML()) {
			return;
		}
		// Union of Node children only. Children at (0,0,10,10) and (30,30,10,10) give center
		// (20,20), so a 20x10 group goes to (10,15). With no Node children the location is
		// unchanged.
		Rectangle2D rect = null;
		int size = getChildrenCount();
		for (int i = 0; i < size; i++) {
			IData child = getChildAt(i);
			if (child instanceof Node) {
				if (rect != null) {
					rect.add(((Node) child).getRect());
				} else {
					rect = ((Node) child).getRect();
				}
			}
		}
		if (rect != null) {
			isUpdateLocationFromChildren = true;
			setLocation(rect.getX() + rect.getWidth() / 2 - getWidth() / 2, rect.getY() + rect.getHeight() / 2 - getHeight() / 2);
			isUpdateLocationFromChildren = false;
		}
	}

	@Override
	public void setLocation(Point2D value) {
		if (isAdjusting) {
			return;
		}
		// A user move shifts every child by the same delta, except during deserialization or
		// centering.
		if (!Utils.isDeserializingXML() && !isUpdateLocationFromChildren) {
			isAdjusting = true;
			double dx = value.getX() - getX();
			double dy = value.getY() - getY();
			Utils.moveElements(getChildren(), dx, dy);
			isAdjusting = false;
		}
		super.setLocation(value);
	}

	/**  Reversal expanded status */
	public void reverseExpanded() {
		setExpanded(!isExpanded());
	}

	/** Return expanded status */
	public boolean isExpanded() {
		return isExpanded;
	}

	/** Set expanded status */
	public void setExpanded(boolean value) {
		// Unchanged value returns early, so no "expanded" event fires.
		if (isExpanded == value) {
			return;
		}
		boolean oldValue = isExpanded;
		isExpanded = value;
		dispatchPropertyChangeEvent("expanded", oldValue, value);
	}

	@Override
	public void serializeXML(XMLSerializer serializer, IData newInstance) {
		super.serializeXML(serializer, newInstance);
		serializeProperty(serializer, "expanded", newInstance);
	}
}
