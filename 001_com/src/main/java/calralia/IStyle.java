package calralia;

import java.util.Map;

/**
 * A interface declares the method for setting and getting style properties.
 */
public interface IStyle {

	/**
	 * Sets the style value of <code>value</code> under specified <code>property</code>.
	 * @param property the identifier of the style
	 * @param value the value of the style
	 */
	public IStyle setStyle(String property, Object value);

	/**
	 * Returns the value of the specified style <code>property</code>.
	 * @param property the identifier of the style
	 * @return the value of the style
	 */
	public Object getStyle(String property);

	/**
	 * Returns a map containing all style properties of this IStyle.
	 */
	public Map<?, ?> getStyleProperties();
}
