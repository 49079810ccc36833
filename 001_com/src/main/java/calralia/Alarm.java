/*
 * Alarm record built on Data that keeps a fixed element ID plus a mutable severity and
 * acknowledged and cleared flags. Each shorter constructor delegates to the next longer one, so
 * every path ends in the five-argument form with missing values left as null or false. Each setter
 * stores the new value and then reports the change through dispatchPropertyChangeEvent under a
 * fixed property name.
 */
package calralia;

public class Alarm extends Data implements IAlarm 
{
	private final Object elementID;
	private AlarmSeverity alarmSeverity = null;
	private boolean isAcked = false;
	private boolean isCleared = false;
	
	public Alarm() 
	{ 
		this(null); 
	}
	
	public Alarm(java.lang.Object id) 
	{
		this(id, null);
	}
	
	public Alarm(java.lang.Object id, java.lang.Object elementID) 
	{
		this(id, elementID, null);
	}
	
	public Alarm(java.lang.Object id, java.lang.Object elementID, calralia.AlarmSeverity alarmSeverity) 
	{
		this(id, elementID, alarmSeverity, false, false);
	}
	
	public Alarm(java.lang.Object id, java.lang.Object elementID, calralia.AlarmSeverity alarmSeverity, boolean isAcked) 
	{
		this(id, elementID, alarmSeverity, isAcked, false);
	}
	
	/**
	 * The only constructor that assigns fields; the id goes to Data, while elementID is set once
	 * here and has no setter.
	 */
	public Alarm(java.lang.Object id, java.lang.Object elementID, calralia.AlarmSeverity alarmSeverity, boolean isAcked, boolean isCleared)
	{
		super(id);
		this.elementID = elementID;
		this.alarmSeverity = alarmSeverity;
		this.isAcked = isAcked;
		this.isCleared = isCleared;
	}
	
	@Override
	public Object getElementID()
	{
		return elementID;
	}
	
	@Override
	public calralia.AlarmSeverity getAlarmSeverity() 
	{
		return alarmSeverity;
	}
	
	@Override
	public void setAlarmSeverity(calralia.AlarmSeverity alarmSeverity) 
	{
    	// The previous value is kept before it is overwritten, so the event carries both the old
    	// and the new severity.
    	calralia.AlarmSeverity oldValue = this.alarmSeverity;
		this.alarmSeverity = alarmSeverity;
		dispatchPropertyChangeEvent("alarmSeverity", oldValue, this.alarmSeverity);
	}
	
	@Override
	public boolean isAcked() 
	{
		return isAcked;
	}
	
	@Override
	public void setAcked(boolean acked)
	{
    	boolean oldValue = this.isAcked;
		this.isAcked = acked;
		dispatchPropertyChangeEvent("acked", oldValue, this.isAcked);
	}
	
	@Override
	public boolean isCleared()
	{
		return isCleared;
	}
	
	@Override
	public void setCleared(boolean cleared) 
	{
    	boolean oldValue = this.isCleared;
		this.isCleared = cleared;
		dispatchPropertyChangeEvent("cleared", oldValue, this.isCleared);
	}
}
