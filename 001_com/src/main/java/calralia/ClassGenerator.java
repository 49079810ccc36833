package calralia;

/**
 * This interface declares a method for generating class coresponding to a name
 * and generating class name coresponding to a class.
 */
public interface ClassGenerator {

    /**
     * Generates the element's class according to the class name.
     *
     * @param className
     *            name of element's class
     * @return class
     */
    Class<?> generate(String className);

    /**
     * Generates the class name to save for the element's class.
     *
     * @param clazz
     *            the element's class
     * @return class name
     */
    String generate(Class<?> clazz);

}
