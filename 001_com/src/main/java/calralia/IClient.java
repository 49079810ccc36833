package calralia;

import java.util.Map;

/**
 * A interface declares the method for setting and getting user-defined properties.
 */
public interface IClient {

	/**
	 * Sets a user-defined property under <code>key</code>.
	 * @param key the identifier of the property
	 * @param value the value of the property
	 */
	public void setClient(String key, Object value);


	/**
	 * Returns the value of a user-defined property under <code>key</code>.
	 * @param key the identifier of the property
	 * @return the value of the property
	 */
	public Object getClient(String key);

	/**
	 * Returns the map containing all user-defined properties as identifier and value pair.
	 * @return the map containing all user-defined properties
	 */
	public Map<?, ?> getClientProperties();
}
