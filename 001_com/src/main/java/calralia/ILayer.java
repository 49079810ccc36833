package calralia;

/**
 * An element names its layer by ID. LayerBox falls back to the default layer when that ID matches
 * no layer, so every element has one.
 */
public interface ILayer extends IData {

	/** Return true if the layer is visible and will be paint in the container. */
	public boolean isVisible();

	/** Set the layer visibility.<br>
	 * true will make the layer visible & the contents will be showed<br>
	 * false will make the layer invisible & the contents will be hidden<br>
	 */
	public void setVisible(boolean value);

	/**
	 * Returns true if the elements in this layer can be moved by end user.
	 * @return true if the elements in this layer can be moved by end user
	 */
	public boolean isMovable();

	/**
	 * Sets true if the elements in this layer can be moved by end user.
	 * @param value true if the elements in this layer can be moved by end user
	 */
	public void setMovable(boolean value);

	/**
	 * Returns true if the elements in this layer can be edited by end user.
	 * @return true if the elements in this layer can be edited by end user
	 */
	public boolean isEditable();

	/**
	 * Sets true if the elements in this layer can be edited by end user.
	 * @param value true if the elements in this layer can be edited by end user
	 */
	public void setEditable(boolean value);
}
