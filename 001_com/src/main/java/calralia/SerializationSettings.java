/*
 * Keeps, for each property, style and client key, a type name and a flag saying whether its value
 * is written as CDATA. Static register methods fill synchronized global maps shared by the whole
 * process, and each instance starts its own six maps from Utils.clone of those globals when it is
 * constructed. Instance register methods then change only that instance's maps. Lookups go through
 * toString and toBoolean, so an unknown key gives a null type and a false flag.
 */
package calralia;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 序列化配置
 */
public class SerializationSettings {
    public static final boolean GLOBALDATABOXSERIALIZABLE = true;
    public static final boolean GLOBALLAYERBOXSERIALIZABLE = true;
    public static final boolean GLOBALSTYLESERIALIZABLE = true;
    public static final boolean GLOBALCLIENTSERIALIZABLE = true;
    public static final boolean DATABOXSERIALIZABLE = true;
    public static final boolean LAYERBOXSERIALIZABLE = true;
    public static final boolean STYLESERIALIZABLE = true;
    public static final boolean CLIENTSERIALIZABLE = true;

    /**
     * Each kind has two global maps: the first maps a key to its type string and the second maps
     * the key to a Boolean CDATA flag.
     */
    private static final Map GLOBALPROPERTYMAP = Collections.synchronizedMap(new HashMap());
    private static final Map GLOBALPROPERTYCDATA = Collections.synchronizedMap(new HashMap());
    private static final Map GLOBALSTYLEMAP = Collections.synchronizedMap(new HashMap());
    private static final Map GLOBALSTYLECDATA = Collections.synchronizedMap(new HashMap());
    private static final Map GLOBALCLIENTMAP = Collections.synchronizedMap(new HashMap());
    private static final Map GLOBALCLIENTCDATA = Collections.synchronizedMap(new HashMap());

    /**
     * Per-instance counterparts of the global maps, set once in the constructor.
     */
    private Map<String, Comparable> propertyMap = null;
    private Map<String, Comparable> propertyCdata = null;
    private Map<String, Comparable> styleMap = null;
    private Map<String, Comparable> styleCdata = null;
    private Map<String, Comparable> clientMap = null;
    private Map<String, Comparable> clientCdata = null;

    /**
     * Global registrations must come before construction for this instance to start with them.
     */
    public SerializationSettings() {
        propertyMap = Utils.clone(GLOBALPROPERTYMAP);
        propertyCdata = Utils.clone(GLOBALPROPERTYCDATA);
        styleMap = Utils.clone(GLOBALSTYLEMAP);
        styleCdata = Utils.clone(GLOBALSTYLECDATA);
        clientMap = Utils.clone(GLOBALCLIENTMAP);
        clientCdata = Utils.clone(GLOBALCLIENTCDATA);
    }

    public static String getGlobalPropertyType(String property) {
        // An unregistered key gives null because toString passes null through.
        return toString(GLOBALPROPERTYMAP.get(property));
    }

    public static void registerGlobalProperty(String property, String type) {
        // The short forms fill in defaults: CDATA false, then overriding an existing entry true.
        registerGlobalProperty(property, type, false);
    }

    public static void registerGlobalProperty(String property, String type, boolean cdata) {
        registerGlobalProperty(property, type, cdata, true);
    }

    public static void registerGlobalProperty(String property, String type, boolean cdata, boolean overrideExist) {
        // With overrideExist false, an existing key is left fully unchanged, e.g. registering "a"
        // with CDATA true keeps the earlier type and the earlier CDATA flag of "a".
        if (!overrideExist && GLOBALPROPERTYMAP.containsKey(property)) {
            return;
        }
        // The type and the flag go into two separate maps through two separate calls.
        GLOBALPROPERTYMAP.put(property, type);
        GLOBALPROPERTYCDATA.put(property, cdata);
    }

    public static String getGlobalStyleType(String styleProp) {
        return toString(GLOBALSTYLEMAP.get(styleProp));
    }

    public static void registerGlobalStyle(String styleProp, String type) {
        registerGlobalStyle(styleProp, type, false);
    }

    public static void registerGlobalStyle(String styleProp, String type, boolean cdata) {
        registerGlobalStyle(styleProp, type, cdata, true);
    }

    public static void registerGlobalStyle(String styleProp, String type, boolean cdata, boolean overrideExist) {
        if (!overrideExist && GLOBALSTYLEMAP.containsKey(styleProp)) {
            return;
        }
        GLOBALSTYLEMAP.put(styleProp, type);
        GLOBALSTYLECDATA.put(styleProp, cdata);
    }

    public static String getGlobalClientType(String clientProp) {
        return toString(GLOBALCLIENTMAP.get(clientProp));
    }

    public static void registerGlobalClient(String clientProp, String type) {
        registerGlobalClient(clientProp, type, false);
    }

    public static void registerGlobalClient(String clientProp, String type, boolean cdata) {
        registerGlobalClient(clientProp, type, cdata, true);
    }

    public static void registerGlobalClient(String clientProp, String type, boolean cdata, boolean overrideExist) {
        if (!overrideExist && GLOBALCLIENTMAP.containsKey(clientProp)) {
            return;
        }
        GLOBALCLIENTMAP.put(clientProp, type);
        GLOBALCLIENTCDATA.put(clientProp, cdata);
    }

    public static boolean isGlobalPropertyCdata(String property) {
        return toBoolean(GLOBALPROPERTYCDATA.get(property));
    }

    public static boolean isGlobalStyleCdata(String property) {
        return toBoolean(GLOBALSTYLECDATA.get(property));
    }

    public static boolean isGlobalClientCdata(String property) {
        return toBoolean(GLOBALCLIENTCDATA.get(property));
    }

    /**
     * Reads only this instance's map, so keys registered globally after this instance was built
     * are not seen here.
     */
    public String getPropertyType(String property) {
        return toString(this.propertyMap.get(property));
    }

    public void registerProperty(String property, String type) {
        registerProperty(property, type, false);
    }

    public void registerProperty(String property, String type, boolean cdata) {
        // Instance registration has no override check and always replaces the type and flag of the
        // key.
        this.propertyMap.put(property, type);
        this.propertyCdata.put(property, cdata);
    }

    public String getStyleType(String styleProp) {
        return toString(this.styleMap.get(styleProp));
    }

    public void registerStyle(String styleProp, String type) {
        registerStyle(styleProp, type, false);
    }

    public void registerStyle(String styleProp, String type, boolean cdata) {
        this.styleMap.put(styleProp, type);
        this.styleCdata.put(styleProp, cdata);
    }

    public String getClientType(String clientProp) {
        return toString(this.clientMap.get(clientProp));
    }

    public void registerClient(String clientProp, String type) {
        registerClient(clientProp, type, false);
    }

    public void registerClient(String clientProp, String type, boolean cdata) {
        this.clientMap.put(clientProp, type);
        this.clientCdata.put(clientProp, cdata);
    }

    public boolean isPropertyCdata(String property) {
        return toBoolean(this.propertyCdata.get(property));
    }

    public boolean isStyleCdata(String property) {
        return toBoolean(this.styleCdata.get(property));
    }

    public boolean isClientCdata(String property) {
        return toBoolean(this.clientCdata.get(property));
    }

    /**
     * Anything that is not a Boolean, including a missing entry, counts as false, so unregistered
     * keys are never CDATA.
     */
    public static boolean toBoolean(Object obj) {
        if (obj != null && obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    /**
     * Returns null for null, otherwise the object's own toString, which for the stored type
     * strings is the string itself.
     */
    public static String toString(Object obj) {
        if (obj == null) {
            return null;
        }
        return obj.toString();
    }
}
