package calralia;

/**
 * Dummy is an Element implementation of IDummy.
 */
public class Dummy extends Element implements IDummy{
    /**
     * Delegates with a null id, leaving any id assignment to the Element and Data constructors.
     */
    public Dummy() {
        this(null);
    }

    public Dummy(Object id) {
        super(id);
    }
    
}
