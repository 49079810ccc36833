package calralia;

/**
 * SubNetwork is a follower that represents a sub network.
 */
public class SubNetwork extends Follower implements ISubNetwork {
    /**
     * Constructs a new SubNetwork without an id object.
     */
    public SubNetwork() {
        this(null);
    }

    /**
     * Constructs a new SubNetwork.
     * @param id the unique object use as the element key to link from other elements.
     */
    public SubNetwork(Object id) {
        super(id);
        setIcon("subnetwork_icon");
        // Width and height come from this image's size while they stay unset.
        setImage("subnetwork_image");
    }
}
