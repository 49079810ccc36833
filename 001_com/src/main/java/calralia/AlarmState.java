package calralia;

import java.util.HashMap;
import java.util.Map;

/**
 * Alarm counts of one element, kept per severity and split into new (not acknowledged) and
 * acknowledged alarms. Every count change dispatches an "alarmState" property-change event on the
 * element.
 */
public class AlarmState
{
	private final Element element;
	private final Map<AlarmSeverity, Integer> newAlarmCounts = new HashMap<AlarmSeverity, Integer>();
	private final Map<AlarmSeverity, Integer> acknowledgedAlarmCounts = new HashMap<AlarmSeverity, Integer>();

	public AlarmState(Element element)
	{
		this.element = element;
	}

	public Element getElement()
	{
		return element;
	}

	public int getNewAlarmCount(AlarmSeverity severity)
	{
		Integer count = newAlarmCounts.get(severity);
		return null == count ? 0 : count;
	}

	/** Sets the new-alarm count; a count of 0 or less removes the severity. */
	public void setNewAlarmCount(AlarmSeverity severity, int count)
	{
		setCount(newAlarmCounts, severity, count);
	}

	public int getAcknowledgedAlarmCount(AlarmSeverity severity)
	{
		Integer count = acknowledgedAlarmCounts.get(severity);
		return null == count ? 0 : count;
	}

	/** Sets the acknowledged-alarm count; a count of 0 or less removes the severity. */
	public void setAcknowledgedAlarmCount(AlarmSeverity severity, int count)
	{
		setCount(acknowledgedAlarmCounts, severity, count);
	}

	/** Returns the new plus acknowledged alarm count of a severity. */
	public int getAlarmCount(AlarmSeverity severity)
	{
		return getNewAlarmCount(severity) + getAcknowledgedAlarmCount(severity);
	}

	/** Returns the highest severity with a new alarm, or null when there is none. */
	public AlarmSeverity getHighestNewAlarmSeverity()
	{
		return highest(newAlarmCounts);
	}

	/** Returns the highest severity with an acknowledged alarm, or null when there is none. */
	public AlarmSeverity getHighestAcknowledgedAlarmSeverity()
	{
		return highest(acknowledgedAlarmCounts);
	}

	/**
	 * Returns the highest severity among the element's own alarms, new or acknowledged, or null when
	 * the element has none.
	 */
	public AlarmSeverity getHighestNativeAlarmSeverity()
	{
		AlarmSeverity newHighest = getHighestNewAlarmSeverity();
		AlarmSeverity ackHighest = getHighestAcknowledgedAlarmSeverity();
		if (null == newHighest)
		{
			return ackHighest;
		}
		if (null == ackHighest)
		{
			return newHighest;
		}
		// A tie means the same severity, so returning either one gives the same object.
		return newHighest.compareTo(ackHighest) >= 0 ? newHighest : ackHighest;
	}

	/** Removes all counts. */
	public void clear()
	{
		// Clearing already empty counts sends no event.
		if (newAlarmCounts.isEmpty() && acknowledgedAlarmCounts.isEmpty())
		{
			return;
		}
		newAlarmCounts.clear();
		acknowledgedAlarmCounts.clear();
		fireChange();
	}

	private void setCount(Map<AlarmSeverity, Integer> counts, AlarmSeverity severity, int count)
	{
		// A null severity is ignored and fires no event.
		if (null == severity)
		{
			return;
		}
		// Counts of 0 or less are removed rather than stored, so the maps hold only positive
		// counts and their key sets are exactly the severities present.
		Integer old = count > 0 ? counts.put(severity, count) : counts.remove(severity);
		int oldCount = null == old ? 0 : old;
		// Fires only on a real change: old 3 set to -2 removes it and compares 3 with 0, so it
		// fires; an absent severity set to 0 compares 0 with 0 and stays quiet.
		if (oldCount != Math.max(count, 0))
		{
			fireChange();
		}
	}

	private static AlarmSeverity highest(Map<AlarmSeverity, Integer> counts)
	{
		AlarmSeverity result = null;
		for (AlarmSeverity severity : counts.keySet())
		{
			if (null == result || severity.compareTo(result) > 0)
			{
				result = severity;
			}
		}
		return result;
	}

	private void fireChange()
	{
		// With no element the count still changes but no event is dispatched.
		if (null != element)
		{
			element.dispatchPropertyChangeEvent("alarmState", null, this);
		}
	}
}
