package calralia;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/*** ShapeLink element is a kind of link which includes a list of points.
*/
public class ShapeLink extends Link {
    /**
     * Never null, because setPoints replaces null with an empty list.
     */
    protected List<Point2D> points = new ArrayList<Point2D>();

    /*** Constructs a new ShapeLink without an id object.
    */
    public ShapeLink() {
    }

    /*** Constructs a new ShapeLink.
    * @param id the unique object use as the element key to link from other elements.
    */
    public ShapeLink(Object id) {
        super(id);
    }

    /*** Constructs a new ShapeLink between two nodes.
    * @param fromNode the element at the start of the link.
    * @param toNode the element at the end of the link.
    */
    public ShapeLink(Node fromNode, Node toNode) {
        super(fromNode, toNode);
    }

    /*** Constructs a new ShapeLink between two nodes.
    * @param id the unique object use as the element key to link from other elements.
    * @param fromNode the element at the start of the link.
    * @param toNode the element at the end of the link.
    */
    public ShapeLink(Object id, Node fromNode, Node toNode) {
        super(id, fromNode, toNode);
    }

    public void dispatchPointsChangeEvent() {
        // The old value is null because the list is usually changed in place. Passing the same
        // list as old and new value would show no change.
        dispatchPropertyChangeEvent("points", null, points);
    }

    /*** Gets the points of this link.
    * @return the list of points of this link.
    */
    public List<Point2D> getPoints() {
        // Returns the stored list. Editing it directly fires no event, so call
        // dispatchPointsChangeEvent afterwards.
        return points;
    }

    /*** Sets the points of this link. The link will <b>fire PropertyChangeEvent</b>.
    * @param value the list of points; null is replaced by an empty list.
    */
    public void setPoints(List<Point2D> value) {
        // Passing the current list again fires no event, even if its contents have changed.
        if (points == value) {
            return;
        }
        if (value == null) {
            value = new ArrayList();
        }
        // Keeps the caller's list, so later add and remove calls change that same list.
        this.points = value;
        dispatchPointsChangeEvent();
    }

    /*** Add a point to this link. The link will <b>fire PropertyChangeEvent</b>.
    * @param point the point to be added.
    */
    public void addPoint(Point2D point) {
        points.add(point);
        dispatchPointsChangeEvent();
    }

    /*** Add a point to this link at a specified position. The link will <b>fire PropertyChangeEvent</b>.
    * @param point the point to be added.
    * @param index the index used to add the point.
    */
    public void addPointAt(Point2D point, int index) {
        // The index must be between 0 and size inclusive.
        points.add(index, point);
        dispatchPointsChangeEvent();
    }

    /*** Set a point to this link at a specified position. The link will <b>fire PropertyChangeEvent</b>.
    * @param point the point to be set.
    * @param index the index used to set the point.
    */
    public void setPointAt(Point2D point, int index) {
        points.set(index, point);
        dispatchPointsChangeEvent();
    }

    /*** Remove a point from this link. The link will <b>fire PropertyChangeEvent</b>.
    * @param point the point to be removed.
    */
    public void removePoint(Point2D point) {
        // An event fires only when the point was actually in the list.
        if(points.remove(point)) {
            dispatchPointsChangeEvent();
        }
    }

    /*** Remove a point from this link at a specified position. The link will <b>fire PropertyChangeEvent</b>.
    * @param index the index used to remove the point.
    */
    public void removePointAt(int index) {
        points.remove(index);
        dispatchPointsChangeEvent();
    }
    
    public void serializeXML(XMLSerializer serializer, IData newInstance) {
        super.serializeXML(serializer, newInstance);
        this.serializeProperty(serializer, "points", newInstance);
    }
}
