package calralia;

/**
 * A marked interface for the element which does not allow to directly add into the ElementBox.<br>
 * The detail of a dummy is that, when <code>calralia.Element</code> implements this interface,
 * we can not add the element into ElementBox directly, but it can be added into the ElementBox
 * as a child of some rhn (root host node which certainly has been in the ElementBox) or its descendant.
 */
public interface IDummy extends IElement {
}
