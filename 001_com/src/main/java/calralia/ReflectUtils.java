/*
 * Looks up JavaBean-style getter and setter methods by property name and calls them through
 * reflection, logging every failure instead of throwing it. Getter lookup tries a "get" name and
 * then an "is" name, and getObject calls the result on an object. Setter lookup matches a "set"
 * name whose first parameter accepts a given class, and writeValue calls it. The public methods of
 * each class are scanned once for setter lookups and then kept in a static map for reuse.
 */
package calralia;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *
 * 反射包装类
 */
public final class ReflectUtils {
    /**
     * Holds the public methods of each class looked at by getJavaBeanWriteMethod, keyed by class
     * and filled the first time that class is seen.
     */
    private static Map<Class<?>, Method[]> classMethod = new HashMap<Class<?>, Method[]>();
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private ReflectUtils() {
    };
    
    /**
     * 获取对象值
     * @param object
     * @param property
     * @return
     */
    public static Object getObject(Object object, String property) {
        // A null object yields null, the same result as a missing getter or a getter that throws,
        // so callers cannot tell these cases apart.
        if (object == null) {
            return null;
        }

        Method readMethod = getJavaBeanReadMethod(object.getClass(), property);
        if (readMethod != null) {
            try {
                // A getter failure is logged and the method falls through to return null.
                return readMethod.invoke(object);
            } catch (Exception ex) {
                log.error(ex.getMessage());
            }
        } else {
            log.error("can not find '" + property + "' read method in '" + object + "'");
        }
        return null;
    }
    
    /**
     * 获取get方法
     * @param objectClass
     * @param propertyName
     * @return
     */
    public static Method getJavaBeanReadMethod(Class<? extends Object> objectClass, String propertyName) {
        Method readMethod = null;
        // Null or empty names are rejected before substring, which would otherwise fail on an
        // empty string.
        if (propertyName == null || propertyName.equals("")) {
            log.error("Property Name of "+objectClass.getName() + " is Empty.");
            return readMethod;
        }
        // Only the first character is upper-cased, e.g. "visible" becomes "Visible", giving the
        // candidates getVisible and isVisible.
        String capitalizePropName = propertyName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propertyName.substring(1);
        try {
            readMethod = objectClass.getMethod("get" + capitalizePropName);
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }
        // getMethod throws instead of returning null when nothing matches, so a missing "get"
        // method has already been logged before the "is" form is tried.
        if (readMethod == null) {
            try {
                readMethod = objectClass.getMethod("is" + capitalizePropName);
            } catch (Exception ex) {
                log.error(ex.getMessage());
            }
        }
        return readMethod;
    }

    
    
    /**
     * 设置对象值
     * @param object
     * @param writeMethod
     * @param property
     * @param value
     */
    public static void writeValue(Object object, Method writeMethod, String property, Object value) {
        if (object == null || writeMethod == null) {
            return;
        }
        try {
            // A one-parameter setter receives just the value, while any other setter is called
            // with the property name and the value, e.g. set(String, Object).
            if (writeMethod.getParameterTypes().length == 1) {
                writeMethod.invoke(object, value);
            } else {
                writeMethod.invoke(object, property, value);
            }
        } catch (IllegalAccessException e) {
            log.error(e.getMessage());
        } catch (IllegalArgumentException e) {
            log.error(e.getMessage());
        } catch (InvocationTargetException e) {
            log.error(e.getMessage());
        }
    }
    
    
    /**
     * 获取writeMethod
     * @param objectClass
     * @param propertyName
     * @param propertyClass
     * @return
     */
    public static Method getWriteMethod(Class<?> objectClass, String propertyName, Class<?> propertyClass) {
        // Passes the lookup straight to getJavaBeanWriteMethod.
        Method writeMethod = getJavaBeanWriteMethod(objectClass, propertyName, propertyClass);
        return writeMethod;
    }
    
    /**
    
     * 获取writeMethod
     * @param objectClass
     * @param propertyName
     * @param propertyClass
     * @return
     */
    public static Method getJavaBeanWriteMethod(Class<?> objectClass, String propertyName, Class<?> propertyClass) {
        Method writeMethod = null;
        if (propertyName == null || propertyName.equals("")) {
            log.error("Property Name of "+objectClass.getName() + " is Empty.");
            return writeMethod;
        }
        String capitalizePropName = propertyName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propertyName.substring(1);
        try {
            // The method array comes from the cache when present, so getMethods runs once per
            // class.
            Method[] allMethds = classMethod.get(objectClass);
            if (allMethds == null) {
                allMethds = objectClass.getMethods();
                classMethod.put(objectClass, allMethds);
            }
            for (Method method : allMethds) {
                if (method.getName().equals("set" + capitalizePropName)) {
                    Class[] parameterTypes = method.getParameterTypes();
                    // The first method in array order whose first parameter type accepts
                    // propertyClass wins, e.g. for Integer both setX(Number) and setX(Object)
                    // qualify.
                    if (parameterTypes[0].isAssignableFrom(propertyClass)) {
                        return method;
                    }
                }
            }
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

        // Reached only when no setter matched or the scan failed, so the result is null.
        return writeMethod;
    }
    
}
