package calralia;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/*** Represents a graph basic Node.
* <p>
* The node size is taken from the width and height properties when they are not negative;
* otherwise it is taken from the size of the node image, or 0 if the image size is unknown.
*/
public class Node extends Element {
    /**
     * Each link and follower list is null rather than empty when it has no entries, so the getters
     * return null and callers must check for it.
     */
    private List followers = null;
    private List fromLinks = null;
    private List toLinks = null;
    private List links = null;
    private List allLinks = null;
    private List loopedLinks = null;
    private String image = "node_image";

    /**
     * A negative value means unset. The getters then fall back to the image size, and a set value
     * of 0 is kept as a real width or height.
     */
    private double width = -1;
    private double height = -1;
    private Point2D location = new Point2D.Double();

    /*** Constructs a new Node without an id object.
    */
    public Node() {
        this((Object) null);
    }

    /*** Constructs a new Node with the specified id.
    * @param id the unique object use as the element key to link from other elements.
    */
    public Node(Object id) {
        super(id);
        setIcon("node_icon");
    }

    /*** Gets all associated looped links of this node.
    * @return the looped links, or null if there are none.
    */
    public List getLoopedLinks() {
        return loopedLinks;
    }

    /*** Gets the associated links of this node.
    * @return all connected links with duplicates filtered out, or null if there are none.
    */
    public List getLinks() {
        return links;
    }

    /*** Gets the associated followers of this node.
    * @return a list of these followers, or null if there are none.
    */
    public List getFollowers() {
        return followers;
    }

    /*** @param follower the follower to be added to the list managed in this node.
    */
    void addFollower(Follower follower) {
        if (followers == null) {
            followers = new ArrayList();
        }
        followers.add(follower);
    }

    /*** @param follower the follower to be removed off the list managed in this node.
    */
    void removeFollower(Follower follower) {
        // Only valid after addFollower has been called. The list is null once empty, so removing a
        // follower from a node that has none throws.
        followers.remove(follower);
        if (followers.size() == 0) {
            followers = null;
        }
    }

    /*** Gets the associated from links of this node.
    * @return all from links.
    */
    public List getFromLinks() {
        return fromLinks;
    }

    /*** Gets the associated to links of this node.
    * @return all to links.
    */
    public List getToLinks() {
        return toLinks;
    }

    /*** Adds a specified link with this node as a link source.
    * @param link the link to be added.
    */
    void addFromLink(Link link) {
        // A link added both as a from link and as a to link appears twice in allLinks.
        // resetLinkSet keeps it once in links.
        if (allLinks == null) {
            allLinks = new ArrayList();
        }
        if (fromLinks == null) {
            fromLinks = new ArrayList();
        }
        allLinks.add(link);
        fromLinks.add(link);
        resetLinkSet();
    }

    /*** Adds a specified link with this node as a link destination.
    * @param link the link to be added.
    */
    void addToLink(Link link) {
        if (allLinks == null) {
            allLinks = new ArrayList();
        }
        if (toLinks == null) {
            toLinks = new ArrayList();
        }
        allLinks.add(link);
        toLinks.add(link);
        resetLinkSet();
    }

    /*** Removes a specified link with this node as a link source.
    * @param link the link to be removed.
    */
    void removeFromLink(Link link) {
        // The link must have been added with addFromLink first, because both lists are assumed to
        // exist. Each list goes back to null when it empties.
        allLinks.remove(link);
        fromLinks.remove(link);
        if (allLinks.size() == 0) {
            allLinks = null;
        }
        if (fromLinks.size() == 0) {
            fromLinks = null;
        }
        resetLinkSet();
    }

    /*** Removes a specified link with this node as a link destination.
    * @param link the link to be removed.
    */
    void removeToLink(Link link) {
        allLinks.remove(link);
        toLinks.remove(link);
        if (allLinks.size() == 0) {
            allLinks = null;
        }
        if (toLinks.size() == 0) {
            toLinks = null;
        }
        resetLinkSet();
    }

    /*** Reevaluates the current links and the looped links among them.
    */
    void resetLinkSet() {
        // The looped links are rebuilt from scratch on every call, so a link that stops being
        // looped drops out.
        loopedLinks = null;
        if (allLinks == null || allLinks.size() == 0) {
            links = null;
            return;
        }
        links = Utils.filterDuplicate(allLinks);

        int size = links.size();
        for(int i=0;i<size;i++) {
            Link link = (Link) links.get(i);
            if (link.isLooped()) {
                if (loopedLinks == null) {
                    loopedLinks = new ArrayList();
                }
                loopedLinks.add(link);
            }
        }
    }

    /*** Gets the image name of this node.
    * @return a image of this node.
    */
    public String getImage() {
        return image;
    }

    /*** Sets the image name of this node.
    * @param value a image of this node.
    */
    public void setImage(String value) {
        // Width and height are read before the image changes, because while they are unset they
        // come from the image size. The width and height events then report the derived values.
        double oldWidth = getWidth();
        double oldHeight = getHeight();
        String oldValue = image;
        this.image = value;
        dispatchPropertyChangeEvent("image", oldValue, value);
        dispatchPropertyChangeEvent("width", oldWidth, getWidth());
        dispatchPropertyChangeEvent("height", oldHeight, getHeight());
    }

    /*** Gets the x location of this node. This is shortcut for <b>node.getLocation().getX()</b>.
    * @return the x location in the DataBox coordinate system.
    */
    public double getX() {
        return location.getX();
    }

    /*** Gets the y location of this node. This is shortcut for <b>node.getLocation().getY()</b>.
    * @return the y location in the DataBox coordinate system.
    */
    public double getY() {
        return location.getY();
    }

    /*** Gets the location of this node.
    * @return the location in the DataBox coordinate system.
    */
    public Point2D getLocation() {
        // Returns the stored point itself. Changing it directly skips the equality check and fires
        // no event.
        return location;
    }

    /*** Sets the location of this node. The node will <b>fire PropertyChangeEvent</b>.
    * @param value the new location in the DataBox coordinate system.
    */
    public void setLocation(Point2D value) {
        Point2D oldValue = this.location;
        // Setting an equal location fires no event.
        if (oldValue.equals(value)) {
            return;
        }
        location = value;
        dispatchPropertyChangeEvent("location", oldValue, this.location);
    }

    /*** Sets the location of this node. The node will <b>fire PropertyChangeEvent</b>.
    * @param x the new x location in the DataBox coordinate system.
    * @param y the new y location in the DataBox coordinate system.
    */
    public void setLocation(double x, double y) {
        setLocation(new Point2D.Double(x, y));
    }

    /*** Sets the center location of this node. The node will <b>fire PropertyChangeEvent</b>.
    * @param x the new center x location in the DataBox coordinate system.
    * @param y the new center y location in the DataBox coordinate system.
    */
    public void setCenterLocation(double x, double y) {
        // For example, a 40 x 20 node centred on (100, 50) gets its top-left corner at (80, 40).
        setLocation(new Point2D.Double(x - getWidth() / 2, y - getHeight() / 2));
    }

    /*** Gets the center location of this node. The node is based on the top-left location adding half <b>width</b> and half <b>height</b>.
    * @return the center location of this node in the DataBox coordinate system.
    */
    public Point2D getCenterLocation() {
        return new Point2D.Double(getX() + getWidth() / 2, getY() + getHeight() / 2);
    }

    /*** Sets the center location of this node. The node will <b>fire PropertyChangeEvent</b>.
    * @param value the center location of this node in the DataBox coordinate system.
    */
    public void setCenterLocation(Point2D value) {
        setLocation(new Point2D.Double(value.getX() - getWidth() / 2, value.getY() - getHeight() / 2));
    }

    /*** Translates the location of this node. The node will <b>fire PropertyChangeEvent</b>.
    * @param dx x offset in the DataBox coordinate system.
    * @param dy y offset in the DataBox coordinate system.
    */
    public void translate(double dx, double dy) {
        setLocation(new Point2D.Double(getX() + dx, getY() + dy));
    }

    /*** Gets the width of this node. If no width value is set, the image width is used; if the image size is unknown, it returns 0.
    */
    public double getWidth() {
        // The check is >= 0, so a width set to 0 is returned as 0 and does not fall back to the
        // image.
        if (width >= 0) {
            return width;
        }
        Dimension d = Utils.getImageSize(getImage());
        if (d != null) {
            return d.width;
        }
        return 0;
    }

    /*** Sets the width of this node.
    */
    public void setWidth(double value) {
        double oldValue = this.width;
        this.width = value;
        dispatchPropertyChangeEvent("width", oldValue, value);
    }

    /*** Gets the height of this node. If no height value is set, the image height is used; if the image size is unknown, it returns 0.
    */
    public double getHeight() {
        if (height >= 0) {
            return height;
        }
        Dimension d = Utils.getImageSize(getImage());
        if (d != null) {
            return d.height;
        }
        return 0;
    }

    /*** Sets the height of this node.
    */
    public void setHeight(double value) {
        double oldValue = this.height;
        this.height = value;
        dispatchPropertyChangeEvent("height", oldValue, value);
    }

    /*** Gets the size of this node, built from getWidth() and getHeight().
    */
    public Dimension getSize() {
        // The casts truncate, so a width of 10.7 gives 10.
        return new Dimension((int) getWidth(), (int) getHeight());
    }

    /*** Sets the size of this node.
    */
    public void setSize(Dimension value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }

    public void setSize(double width0, double height0) {
        setWidth(width0);
        setHeight(height0);
    }

    /*** Gets the rectangle of this node. It is a Rectangle2D.Double(location.getX(), location.getY(), getWidth(), getHeight()).
    */
    public Rectangle2D getRect() {
        return new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
    }

    protected void onStyleChanged(String styleProp, Object oldValue, Object newValue) {
        super.onStyleChanged(styleProp, oldValue, newValue);
            if (followers == null) {
                return;
            }

            int size = followers.size();
            for(int i=0;i<size;i++) {
                Follower follower = (Follower) followers.get(i);
                // Style names get the "S:" prefix so followers can tell style changes from
                // property changes of the same name.
                follower.updateFollowerImpl("S:" + styleProp, oldValue, newValue);
            }
    }

    protected void onPropertyChanged(String property, Object oldValue, Object newValue) {
        super.onPropertyChanged(property, oldValue, newValue);

        if (followers != null) {
            int size = followers.size();
            for(int i=0;i<size;i++) {
                Follower follower = (Follower) followers.get(i);
                follower.updateFollowerImpl(property, oldValue, newValue);
            }
        }
        IData parent = getParent();
        // A parent Group recomputes its bounds when a child's location or size changes.
        if(parent != null && parent instanceof Group) {
            if("location".equals(property) || "width".equals(property) || "height".equals(property)) {
                ((Group)parent).updateLocationFromChildren();
            }
        }
    }

    public void serializeXML(XMLSerializer serializer, IData newInstance) {
        super.serializeXML(serializer, newInstance);
        serializeProperty(serializer, "image", newInstance);
        serializeProperty(serializer, "location", newInstance);
        // This tests the effective width, which includes the image size while the width is unset.
        // A zero width is not written.
        if (this.getWidth() > 0) {
            serializeProperty(serializer, "width", newInstance);
        }
        if (this.getHeight() > 0) {
            serializeProperty(serializer, "height", newInstance);
        }
    }
}
