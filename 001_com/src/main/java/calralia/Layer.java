package calralia;

/**
 * A basic layer to group sets of elements together.
 */
public class Layer extends Data implements ILayer {

	/**
	 * A new layer is visible, movable and editable.
	 */
	private boolean visible = true;
	private boolean movable = true;
	private boolean editable = true;

	/**
	 * Creates a layer instance with a specified identifier.
	 * @param id the identifier
	 */
	public Layer(Object id) {
		this(id, null);
	}

	/**
	 * Creates a layer instance with a specified identifier and a specified name.
	 * @param id the identifier
	 * @param name the name
	 */
	public Layer(Object id, String name) {
		super(id);
		setName(name);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		// Dispatches even when the value is unchanged, so listeners may get equal old and new
		// values. The same holds for movable and editable.
		boolean oldValue = this.visible;
		this.visible = visible;
		dispatchPropertyChangeEvent("visible", oldValue, visible);
	}

	@Override
	public boolean isMovable() {
		return movable;
	}

	@Override
	public void setMovable(boolean movable) {
		boolean oldValue = this.movable;
		this.movable = movable;
		dispatchPropertyChangeEvent("movable", oldValue, movable);
	}

	@Override
	public boolean isEditable() {
		return editable;
	}

	@Override
	public void setEditable(boolean editable) {
		boolean oldValue = this.editable;
		this.editable = editable;
		dispatchPropertyChangeEvent("editable",oldValue,editable);
	}
}
