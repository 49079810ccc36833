package calralia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Alarm severity level. The registered severities are kept in descending order of value, so the
 * first one in getSeverities is the highest. Names are the ones written to and read from XML.
 */
public final class AlarmSeverity implements Comparable<AlarmSeverity>
{
	/**
	 * Declared before the constants on purpose: static fields initialize in source order, so
	 * register would otherwise add to a still-null list.
	 */
	private static final List<AlarmSeverity> SEVERITIES = new ArrayList<AlarmSeverity>();

	public static final AlarmSeverity CRITICAL = register(500, "critical", "C", "#FF0000");
	public static final AlarmSeverity MAJOR = register(400, "major", "M", "#FFA500");
	public static final AlarmSeverity MINOR = register(300, "minor", "m", "#FFFF00");
	public static final AlarmSeverity WARNING = register(200, "warning", "W", "#00FFFF");
	public static final AlarmSeverity INDETERMINATE = register(100, "indeterminate", "N", "#C800FF");

	private final int value;
	private final String name;
	private final String nickName;
	private final String color;

	private AlarmSeverity(int value, String name, String nickName, String color)
	{
		this.value = value;
		this.name = name;
		this.nickName = nickName;
		this.color = color;
	}

	private static AlarmSeverity register(int value, String name, String nickName, String color)
	{
		AlarmSeverity severity = new AlarmSeverity(value, name, nickName, color);
		SEVERITIES.add(severity);
		// Re-sorting after each add keeps the list highest first at every moment, so the lookups
		// and getSeverities never see an unsorted list.
		Collections.sort(SEVERITIES, Collections.reverseOrder());
		return severity;
	}

	/** Returns all severities, highest first. The list cannot be modified. */
	public static List<AlarmSeverity> getSeverities()
	{
		return Collections.unmodifiableList(SEVERITIES);
	}

	/** Returns the severity with the given name, or null when there is none. */
	public static AlarmSeverity getByName(String name)
	{
		for (AlarmSeverity severity : SEVERITIES)
		{
			if (severity.name.equals(name))
			{
				return severity;
			}
		}
		return null;
	}

	/** Returns the severity with the given value, or null when there is none. */
	public static AlarmSeverity getByValue(int value)
	{
		for (AlarmSeverity severity : SEVERITIES)
		{
			if (severity.value == value)
			{
				return severity;
			}
		}
		return null;
	}

	public int getValue()
	{
		return value;
	}

	public String getName()
	{
		return name;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getColor()
	{
		return color;
	}

	@Override
	public int compareTo(AlarmSeverity other)
	{
		// Ordering is by value alone, e.g. CRITICAL (500) compares above MAJOR (400); equals stays
		// identity, which fits because only the registered instances exist.
		return Integer.compare(value, other.value);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
