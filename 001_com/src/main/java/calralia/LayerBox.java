package calralia;

import java.util.List;

/**
 * Manage all layers in Network. You can get the instance from ElementBox.
 */
public class LayerBox extends DataBox {

	private final ElementBox elementBox;
	private final ILayer defaultLayer;

	/**
	 * Package-private, created for an ElementBox. The default layer is added here, so every box
	 * starts with it.
	 */
	LayerBox(ElementBox elementBox) {
		super();
		this.elementBox = elementBox;
		this.defaultLayer = new Layer(Defaults.LAYER_DEFAULT_ID, "default");
		this.add(defaultLayer);
	}

	/** Returns the ElementBox which the LayerBox belongs to. */
	public ElementBox getElementBox() {
		return elementBox;
	}

	/**
	 * Returns the default layer.
	 * @return the default layer
	 */
	public ILayer getDefaultLayer() {
		return defaultLayer;
	}

	/**
	 * Adds a layer into the LayerBox at <code>index</code>. Throw IllegalArgumentException if data is not <code>ILayer</code>.
	 * @param data the IData instance
	 * @param index the position of adding data
	 */
	@Override
	public void add(IData data, int index) {
		// Non-layers are rejected before reaching the box, so every entry can be cast to ILayer.
		if (!(data instanceof ILayer)) {
			throw new IllegalArgumentException("Only ILayer can be added into LayerBox");
		}
		super.add(data, index);
	}

	/**
	 * Removes the layer with the specified identifier. Throw IllegalArgumentException if it is the default layer.
	 * @param id the identifier of the data
	 */
	@Override
	public void removeByID(Object id) {
		// Equality check against the default layer's ID.
		if (id == defaultLayer.getID() || (id != null && id.equals(defaultLayer.getID()))) {
			throw new IllegalArgumentException("Can not remove default layer");
		}
		super.removeByID(id);
	}

	/**
	 * Returns the layer specified by identifier.
	 * @param layerID the identifier of the layer data
	 * @return the ILayer
	 */
	public ILayer getLayerByID(Object layerID) {
		Object obj = getDataByID(layerID);
		if (obj != null && obj instanceof ILayer) {
			return (ILayer) obj;
		}
		return null;
	}

	/**
	 * Returns the layer specified by the IElement.
	 * @param element the IElement
	 * @return the ILayer for the IElement
	 */
	public ILayer getLayerByElement(IElement element) {
		if (element == null) {
			return null;
		}
		// The cast holds because add accepts only ILayer. A null or unknown layer ID gives the
		// default layer.
		ILayer layer = (ILayer) getDataByID(element.getLayerID());
		if (layer == null) {
			return defaultLayer;
		} else {
			return layer;
		}
	}

	/** Remove all layers except the default layer. */
	@Override
	public void clear() {
		List<?> layers = toDatas();
		int size = layers.size();
		for (int i = 0; i < size; i++) {
			ILayer layer = (ILayer) layers.get(i);
			// Skipping the default layer keeps removeByID's guard from throwing partway through.
			if (layer != defaultLayer) {
				removeByID(layer.getID());
			}
		}
	}
}
