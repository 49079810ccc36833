package calralia;

/**
 * A marked interface for element that can be used as a host node which is the parent of another sub data network.
 */
public interface ISubNetwork extends IElement {
}
