package calralia;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * ShapeNode element is a kind of follower whose shape is given by a list of points.
 * Its location and size follow the bounds of the points, and moving or resizing the node moves or scales the points.
 */
public class ShapeNode extends Follower {
	/**
	 * The node's location and size follow the bounding rectangle of these points.
	 */
	protected List<Point2D> points = new ArrayList<Point2D>();
	// guards against recursion while the points and the bounds update each other
	private boolean isAdjusting = false;
	private List<?> segments = null;

	/**
	 * Constructs a new ShapeNode without an id object.
	 */
	public ShapeNode() {
		this(null);
	}

	/**
	 * Constructs a new ShapeNode.
	 * @param id the unique object use as the element key to link from other elements.
	 */
	public ShapeNode(Object id) {
		super(id);
		setIcon("shapenode_icon");
		setStyle("vector.fill", Boolean.FALSE);
		setStyle("vector.outline.width", 5);
	}

	public List<Point2D> getPoints() {
	    return points;
	}

	/**
	 * Sets a list of points of this ShapeNode.
	 * @param shapeValue a collection of <b>Point2D</b> objects.
	 */
	public void setPoints(List<Point2D> shapeValue) {
	    if (points == shapeValue) {
	        return;
	    }
	    if(shapeValue == null) {
	        shapeValue = new ArrayList<Point2D>();
	    }
		this.points = shapeValue;
		dispatchPointsChangeEvent();
	}

	/**
	 * Add a point to this ShapeNode.
	 * @param shapePoint the <b>Point2D</b> object.
	 */
	public void addPoint(Point2D shapePoint) {
		this.points.add(shapePoint);
		dispatchPointsChangeEvent();
	}

	/**
	 * Add a point to this ShapeNode at a specified position.
	 * @param point2d the <b>Point2D</b> object.
	 * @param index the index used to add the point.
	 */
	public void addPointAt(Point2D point2d, int index) {
		points.add(index, point2d);
		dispatchPointsChangeEvent();
	}

	/**
	 * Set a point to this ShapeNode at a specified position.
	 * @param point2d the <b>Point2D</b> object.
	 * @param index the index used to set the point.
	 */
	public void setPointAt(Point2D point2d, int index) {
		points.set(index, point2d);
		dispatchPointsChangeEvent();
	}

	/**
	 * Remove a point from this ShapeNode.
	 * @param point2d the <b>Point2D</b> object.
	 */
	public void removePoint(Point2D point2d) {
	    if(points.remove(point2d)) {
	        dispatchPointsChangeEvent();
	    }
	}

	/**
	 * Remove a point from this ShapeNode.
	 * @param pointIndex the index used to remove the point.
	 */
	public void removePointAt(int pointIndex) {
		points.remove(pointIndex);
        dispatchPointsChangeEvent();
	}

	public void setWidth(double value) {
		// Negative widths are ignored, so the width cannot be set back to unset through this
		// method.
		if (value < 0) {
			return;
		}
		// Scales x about the left edge: x' = left + (x - left) * new / old. For left 0 and width
		// 10 to 20, a point at 5 moves to 10. This is skipped for a zero width, while adjusting,
		// and during XML loading.
		if (!isAdjusting && !Utils.isDeserializingXML() && getWidth() != 0) {
			isAdjusting = true;
            
			int size = points.size();
			for (int i = 0; i < size; i++) {
				Point2D point = points.get(i);
				double x = (point.getX() - getX()) * value / getWidth() + getX();
				point.setLocation(x, point.getY());
			}
            
			dispatchPointsChangeEvent();
			isAdjusting = false;
		}
		// Called after scaling, because the scaling above needs the old width from getWidth().
		super.setWidth(value);
	}

	public void setHeight(double value) {
		if (value < 0) {
			return;
		}
		if (!isAdjusting && !Utils.isDeserializingXML() && getHeight() != 0) {
			isAdjusting = true;
            
			int size = points.size();
			for (int i = 0; i < size; i++) {
				Point2D point = points.get(i);
				double y = (point.getY() - getY()) * value / getHeight() + getY();
				point.setLocation(point.getX(), y);
			}
            
			dispatchPointsChangeEvent();
			isAdjusting = false;
		}
		super.setHeight(value);
	}

	public void setLocation(Point2D value) {
		if (!isAdjusting && !Utils.isDeserializingXML()) {
			// The offsets are measured from the current location, before super replaces it.
			double xoffset = value.getX() - getX();
			double yoffset = value.getY() - getY();
			// A zero move returns early and never reaches super.setLocation.
			if (xoffset == 0 && yoffset == 0) {
				return;
			}
			isAdjusting = true;
            
			int size = points.size();
			for (int i = 0; i < size; i++) {
				Point2D point = points.get(i);
				point.setLocation(point.getX() + xoffset, point.getY()
						+ yoffset);
			}
            
			dispatchPointsChangeEvent();
			isAdjusting = false;
		}
		super.setLocation(value);
	}

	public void dispatchPointsChangeEvent() {
		if (!isAdjusting && !Utils.isDeserializingXML()) {
			// Makes the bounds follow the points. When Utils.getRect gives null, the bounds stay
			// as they were.
			Rectangle2D rect = Utils.getRect(points);
            
			if (rect != null) {
				// isAdjusting stops setLocation, setWidth and setHeight from moving the points
				// back.
				isAdjusting = true;
				setLocation(rect.getX(), rect.getY());
				setWidth(rect.getWidth());
				setHeight(rect.getHeight());
				isAdjusting = false;
			}
		}
		// Fires even while adjusting or during XML loading.
		dispatchPropertyChangeEvent("points", null, points);
	}

    public List<?> getSegments() {
        return segments;
    }

    public void setSegments(List<?> value) {
        List<?> oldValue = segments;
        segments = value;
        dispatchPropertyChangeEvent("segments", oldValue, value);
    }
    
    public void serializeXML(XMLSerializer serializer, IData newInstance) {
        super.serializeXML(serializer, newInstance);
        this.serializeProperty(serializer, "points", newInstance);
        this.serializeProperty(serializer, "segments", newInstance);
    }
}
