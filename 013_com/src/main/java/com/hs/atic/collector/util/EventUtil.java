/*
 * Static helpers for the event pipeline. Most of them split a list of events into a HashMap keyed
 * by Type objects built from each event (device, IP, zone, business or type and device style), so
 * which events share a group depends on how those key classes define equals and hashCode. Each
 * group list keeps the input order, while the order of the map is unspecified. createEvents uses
 * the type grouping to hand each group to the repository registered under the class name of its
 * first event, while createEventsIgnore sends the whole list to one repository. The remaining
 * helpers round timestamps down to a period boundary, format them, read event.conf, map protocol
 * codes to names and expose shared paths and separators.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.event.process.BizType;
import com.hs.atic.collector.biz.event.process.DeviceStyleType;
import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.biz.event.process.IpType;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.biz.event.process.ZoneType;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.Event;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 事件流程公共工具类
 * 
 * 
 */
public final class EventUtil
{
    /**
     * 拦截中心与Collector建立连接访问TCP
     */
    private static final int TCP = 1;
    
    /**
     * 拦截中心与Collector建立连接访问UDP
     */
    private static final int UDP = 2;
    
    /**
     * 拦截中心与Collector建立连接访问HTTP
     */
    private static final int HTTP = 3;
    
    /**
     * 表名分隔符
     */
    public static final char TABLENAME_SEPARATOR = '-';
    
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    
    /**
     * 事件配置文件路径
     */
    private static final String CONFIG_FILE = "conf" + File.separator + "event.conf";
    
    /**
     * Computed once at class initialisation from the collector install path.
     */
    public static final String EVENT_FILE_DIRECTORY =
        AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "temp";
    
    /**
     * The "error" subdirectory of the temp directory above, also fixed at class initialisation.
     */
    public static final String ERROR_EVENT_FILE_DIRECTORY = AticInstallUtil.getInstance()
        .getCollectorInstallPath()
        + File.separator
        + "temp"
        + File.separator
        + "error";
    
    /**
     * 数据存储至文件分隔符
     */
    public static final String DB_FILE_SEPARATOR = ";";
    
    public static final String XML_DIRECTORY =
        AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "xml";
    
    public static final String EVENT_FILE_POSTFIX = ".txt";
    
    public static final String PART_POSTFIX = ".part";
    
    /**
     * 工具类构造函数，屏蔽其被实例化
     */
    private EventUtil()
    {
        
    }
    
    /**
     * 从Condition中获取时间戳 ，统计即对表的创建只用一个时间戳
     * 
     * @param condition 包含时间戳
     * @return 时间戳
     */
    public static long getLogTimeFromCondition(Condition condition)
    {
        // Only a ConditionClause carries a time. Its value is taken as seconds and scaled to
        // milliseconds, so 1500 becomes 1500000; a value that is not a Long throws
        // ClassCastException. Any other condition falls back to the current time in milliseconds.
        if (condition instanceof ConditionClause)
        {
            ConditionClause calse = (ConditionClause) condition;
            
            return (Long) calse.getValue() * 1000;
        }
        else
        {
            return System.currentTimeMillis();
        }
    }
    
    /**
     * 对T类型事件进行分组后，组装并创建存储该类事件信息的数据库对象
     * 
     * @param <T> T extends Event
     * @param result 需要进行分类组装存储的流量信息
     */
    public static <T extends Event> void createEvents(List<T> result)
    {
        // An empty list does nothing.
        if (!result.isEmpty())
        {
            Map<Type, List<T>> groups = EventUtil.groupEventsByType(result);
            for (Map.Entry<Type, List<T>> entry : groups.entrySet())
            {
                List<T> group = entry.getValue();
                if (!group.isEmpty())
                {
                    T first = group.get(0);
                    // The repository is looked up by the runtime class name of the first event, so
                    // the whole group is passed to that one repository.
                    @SuppressWarnings("unchecked")
                    Repository<T> repository =
                        (Repository<T>) RepositoryFactory.getInstance().getRepository(
                            first.getClass().getName());
                    // A group with no registered repository is skipped without a log entry.
                    if (null != repository)
                    {
                        LOGGER.info("begin to create events , size is " + group.size()
                            + " repository type is " + repository.getClass().getSimpleName());
                        try
                        {
                            repository.createObjects(group);
                            LOGGER.info("end to create events , repository type is "
                                + repository.getClass().getSimpleName());
                        }
                        catch (Exception e)
                        {
                            // A failing group is logged, and the loop goes on to the next group.
                            LOGGER.error("create fail," + e.getMessage());
                        }
                        
                    }
                }
            }
            
        }
    }
    
    /**
     * 根据流量信息创建数据库对象
     * 
     * @param <T> T extends Event
     * @param result 需要进行分类组装存储的流量信息
     */
    public static <T extends Event> void createEventsIgnore(List<T> result)
    {
        if (!result.isEmpty())
        {
            // No grouping here: the whole list goes to the repository of the first element's
            // class, even if the list holds several event classes.
            T first = result.get(0);
            @SuppressWarnings("unchecked")
            Repository<T> repository =
                (Repository<T>) RepositoryFactory.getInstance().getRepository(
                    first.getClass().getName());
            if (null != repository)
            {
                LOGGER.info("begin to create events , size is " + result.size()
                    + " repository type is " + repository.getClass().getSimpleName());
                try
                {
                    repository.createObjects(result);
                    LOGGER.info("create completed");
                }
                catch (Exception e)
                {
                    LOGGER.error("create fail," + e.getMessage());
                }
            }
        }
    }
    
    /**
     * 获取event.conf的property
     * 
     * @param key
     * @return 相应的value
     */
    public static String getEventConfigProperty(String key)
    {
        Properties properties = CommonUtil.openPropertyFile(CONFIG_FILE);
        
        // A key absent from the file yields null.
        return properties.getProperty(key);
    }
    
    /**
     * 根据当前时间生成新的整体时间
     * 
     * @param peroid
     * @return 整体时间
     */
    public static long getIntegralTime(int peroid)
    {
        long time = System.currentTimeMillis();
        // Rounds down to a multiple of peroid: with time 1000123 and peroid 300000, 1000123 %
        // 300000 = 100123, giving 900000. A peroid of 0 throws ArithmeticException.
        time = time - (time % peroid);
        return time;
    }
  
    
    /**
     * 根据当前时间生成新的整体时间,默认采用流量里面的时间
     * 
     * @param time
     * @return 整体时间
     */
    public static long getIntegralTimeByDefaultPeriod(long time)
    {
        // The default of 300000 stays in force when the property is missing or is not a number,
        // because Long.parseLong of null or of bad text throws NumberFormatException, which is
        // caught below.
        long period = Long.valueOf("300000");
        try
        {
            period = Long.parseLong(getEventConfigProperty("FlowThreadPeriod"));
        }
        catch (RuntimeException e)
        {
            LOGGER.error("get event config value error");
        }
        // Same rounding as getIntegralTime, but on the given time: 1000123 with the default period
        // becomes 900000, and a configured period of 0 throws ArithmeticException.
        long result  = time - (time % period);
        return result;
    }
    
    public static String getTimeStamp (long time)
    {
        // A new SimpleDateFormat is built on each call because instances of that class must not be
        // shared between threads without locking; the output uses the JVM default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(time));
    }
  
    
    /**
     * 对事件信息进行按核标记分类
     * 
     * @param <T> T extends Event
     * @param eventsOfSameIp 同IP的统计事件
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Integer, List<T>> groupEventsByCpu(
        List<T> eventsOfSameIp)
    {
        Map<Integer, List<T>> map = new HashMap<Integer, List<T>>();
        for (T each : eventsOfSameIp)
        {
            // Groups by the core number the event reports.
            int cpu = each.getCpu();
            if (map.containsKey(cpu))
            {
                map.get(cpu).add(each);
            }
            else
            {
                List<T> group = new ArrayList<T>();
                group.add(each);
                map.put(cpu, group);
            }
        }
        return map;
    }
    
    /**
     * 对事件信息进行按检测设备IP分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByDeviceIp(
        List<T> events)
    {
        Map<Type, List<T>> groupsByDeviceIp = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // The key is built from the whole event, so grouping follows DeviceType's equality.
            DeviceType type = new DeviceType(event);
            if (groupsByDeviceIp.containsKey(type))
            {
                groupsByDeviceIp.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByDeviceIp.put(type, array);
            }
        }
        return groupsByDeviceIp;
    }
    
    /**
     * 对事件信息进行按保护对象IP分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIpIgnoreType(
        List<T> events)
    {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // Only the identifier is passed, unlike groupEventsByZoneIp, which also passes the
            // event type.
            IpType type = new IpType(event.getIdentifier());
            if (groupsByIp.containsKey(type))
            {
                groupsByIp.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }
        return groupsByIp;
    }
    
    /**
     * 对事件信息进行按保护对象IP忽略协议和业务分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的event信息，此处没有对traffic分类
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIpIgnoreTypeAndBiz(
        List<T> events)
    {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // Same as groupEventsByZoneIpIgnoreType, except that IpType receives a true flag ahead
            // of the identifier.
            IpType type = new IpType(true, event.getIdentifier());
            if (groupsByIp.containsKey(type))
            {
                groupsByIp.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }
        return groupsByIp;
    }
    
    /**
     * 对事件信息进行按照事件类型分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByType(
                                                                                   List<T> events)
    {
        Map<Type, List<T>> groupsByType = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // The key combines event type, device type and the max-event flag; createEvents relies
            // on this grouping to pick one repository per group.
            Type type =
                new DeviceStyleType(event.getType(), event.getDeviceType(),event.isIsMaxEvent());
            if (groupsByType.containsKey(type))
            {
                groupsByType.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByType.put(type, array);
            }
        }
        return groupsByType;
    }
    
    /**
     * 对事件信息进行按保护对象分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZone(
                                                                                   List<T> events, boolean ignoreWildIp)
    {
        Map<Type, List<T>> groupsByZone = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // With ignoreWildIp set, events in the default zone are dropped entirely; otherwise
            // they are grouped like any other event.
            if (ignoreWildIp && event.isDefaultZone())
            {
                continue;
            }
            // Keyed by the identifier only, whereas groupEventsByZoneAndType builds ZoneType from
            // the whole event.
            Type type = new ZoneType(event.getIdentifier());
            if (groupsByZone.containsKey(type))
            {
                groupsByZone.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByZone.put(type, array);
            }
        }
        return groupsByZone;
    }
    
    
    
    /**
     * 对事件信息进行按业务分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByBiz(
        List<T> events)
    {
        Map<Type, List<T>> groupsByBiz = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // The key is built from the identifier alone.
            Type type = new BizType((event.getIdentifier()));
            if (groupsByBiz.containsKey(type))
            {
                groupsByBiz.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByBiz.put(type, array);
            }
        }
        return groupsByBiz;
    }
    
    /**
     * 对事件信息进行按业务分类和流量类型分类
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByBizAndEventType(
        List<T> events)
    {
        Map<Type, List<T>> groupsByBiz = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // Built from the whole event with false as the second argument, unlike
            // groupEventsByBiz, which passes only the identifier.
            Type type = new BizType(event, false);
            if (groupsByBiz.containsKey(type))
            {
                groupsByBiz.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByBiz.put(type, array);
            }
        }
        return groupsByBiz;
    }
    
    /**
     * 根据事件信息里的保护对象和事件类型进行分类
     * 剔除保护对象为default的日志
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneAndType(
        List<T> events)
    {
        Map<Type, List<T>> groupsByZone = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // Default-zone events are always excluded here; the two-argument overload makes this
            // optional.
            if (!event.isDefaultZone())
            {
                Type type = new ZoneType(event);
                if (groupsByZone.containsKey(type))
                {
                    groupsByZone.get(type).add(event);
                }
                else
                {
                    List<T> array = new ArrayList<T>();
                    array.add(event);
                    groupsByZone.put(type, array);
                }
            }
            
        }
        return groupsByZone;
    }
    
    /**
     * Behaves like the one-argument version when ignoreWildIp is true; with false, default-zone
     * events are grouped as well.
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneAndType(
                                                                                      List<T> events, boolean ignoreWildIp)
    {
        Map<Type, List<T>> groupsByZone = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            if (ignoreWildIp && event.isDefaultZone())
            {
                continue;
            }
            Type type = new ZoneType(event);
            if (groupsByZone.containsKey(type))
            {
                groupsByZone.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByZone.put(type, array);
            }
            
            
        }
        return groupsByZone;
    }
   
    
    /**
     * 对事件信息按id和类型分类，id可以是ip或者ipport，由identifier定，类型由type定
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIp(
        List<T> events)
    {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // The key pairs the event type with the identifier.
            IpType type = new IpType(event.getType(), event.getIdentifier());
            if (groupsByIp.containsKey(type))
            {
                groupsByIp.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }
        return groupsByIp;
    }
    
    /**
     * 对事件信息按id和类型分类，id可以是ip或者ipport，由identifier定，类型由type定
     * 
     * @param <T> T extends Event
     * @param events 需要进行分类的事件信息
     * @return 返回进行分类之后的事件集合
     */
    public static <T extends Event> Map<Type, List<T>> groupEventsByZoneIpAndBizIdIgnoreZoneId(
        List<T> events)
    {
        Map<Type, List<T>> groupsByIp = new HashMap<Type, List<T>>();
        for (T event : events)
        {
            // Like groupEventsByZoneIp, but with a trailing false flag passed to IpType.
            IpType type =
                new IpType(event.getType(), event.getIdentifier(), false);
            if (groupsByIp.containsKey(type))
            {
                groupsByIp.get(type).add(event);
            }
            else
            {
                List<T> array = new ArrayList<T>();
                array.add(event);
                groupsByIp.put(type, array);
            }
        }
        return groupsByIp;
    }
    
    public static String getCustomProtocolStr(int protocol)
    {
        // Codes 1, 2 and 3 map to TCP, UDP and HTTP; any other code gives an empty string.
        switch (protocol)
        {
            case TCP:
                return "TCP";
            case UDP:
                return "UDP";
            case HTTP:
                return "HTTP";
            default:
                return "";
        }
    }
}
