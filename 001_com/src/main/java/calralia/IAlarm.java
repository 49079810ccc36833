/*
 * Declares alarm data that points to an element by its identifier and has acknowledged, cleared
 * and severity state.
 */
package calralia;

public interface IAlarm extends IData {

	public Object getElementID();

	public boolean isAcked();

	public void setAcked(boolean v);

	public boolean isCleared();

	public void setCleared(boolean v);

	public AlarmSeverity getAlarmSeverity();

	public void setAlarmSeverity(AlarmSeverity p);

}
