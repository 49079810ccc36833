package calralia;

/**
 * Elements combine tree data with styles. Follower and Grid read all their layout settings through
 * getStyle.
 */
public interface IElement extends IData, IStyle {

	/** Return the alarm state of the element. */
	public AlarmState getAlarmState();

	/** Returns the layer ID of the element. */
	public Object getLayerID();

	/** Sets the layer ID of the element. */
	public void setLayerID(Object value);

	/** Returns true if the element is adjusted to bottom. */
	public boolean isAdjustedToBottom();

	public Class<?> getElementUIClass();

	@Override
	public Object getStyle(String key);

	public Object getStyle(String key, boolean isCheckCollective);

}
