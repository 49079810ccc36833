/*
 * Keeps a shape node's path axis-aligned. Before each points-change event, every point after the
 * first is snapped so that its segment from the previous point runs horizontally or vertically.
 */
package calralia;

import java.awt.geom.Point2D;

/**
 * Bus is similar to polyline node, but its segments will be fixed as vertical or horizontal.
 */
public class Bus extends ShapeNode {

    public Bus() {
        this(null);
    }

    public Bus(Object id) {
        super(id);
        setIcon("bus_icon");
        setStyle("vector.fill", Boolean.FALSE);
        setStyle("shapenode.closed", Boolean.FALSE);
    }

    @Override
    public void dispatchPointsChangeEvent() {
        int count = points.size();

        // Snapping is skipped while XML is being deserialized, so loaded points keep their values.
        // It is also skipped when there are fewer than two points, since there is no segment.
        if (!Utils.isDeserializingXML() && count >= 2) {
            Point2D lastPoint = points.get(0);
            for (int i = 1; i < count; i++) {
                Point2D point = points.get(i);
                // The larger offset decides the direction. From (0,0) to (5,2), dx 5 > dy 2, so
                // the point becomes (5,0). A tie snaps vertically.
                if (Math.abs(point.getX() - lastPoint.getX()) > Math.abs(point.getY() - lastPoint.getY())) {
                    point.setLocation(point.getX(), lastPoint.getY());
                } else {
                    point.setLocation(lastPoint.getX(), point.getY());
                }
                // The next point is compared with this already-snapped point.
                lastPoint = point;
            }
        }

        super.dispatchPointsChangeEvent();
    }

}
