/*
 * Reads a bean's own declared fields through reflection and collects each non-blank value as a
 * string under its field name. getInstance hands out one shared instance, which holds no state.
 * InnerClass makes each field accessible inside AccessController.doPrivileged before the field is
 * read.
 */
package com.huawei.atic.secservice.policyengine.commandutil;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

public final class Utils {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private static final Utils INSTANCE = new Utils();
    
    private Utils() {
    }
    
    public static Utils getInstance() {
        return INSTANCE;
    }
    
    private static class InnerClass implements PrivilegedAction<Object> {
        
        private Field field;
        
        public InnerClass(Field field) {
            this.field = field;
        }
        
        @Override
        public Object run() {
            field.setAccessible(true);
            return null;
        }
    }
    
    /**
     * 获取bean对象的字段名称和对应值
     * 
     * @param object
     * @return 封装字段名称和对应值的Map
     */
    public Map<String, String> getObjectFieldAndValues(Object object) {
        Map<String, String> map = new HashMap<String, String>();
        if (null != object) {
            // getDeclaredFields lists the fields of the object's own class, static ones included,
            // but not inherited ones.
            Field[] fields = object.getClass().getDeclaredFields();
            try {
                for (Field f : fields) {
                    AccessController.doPrivileged(new InnerClass(f));
                    String fieldName = f.getName();
                    // Fields whose value is null or whose toString is blank are skipped; the
                    // others are stored through String.valueOf.
                    if (f.get(object) != null && !("".equals(f.get(object).toString().trim()))) {
                        String fieldValue = String.valueOf(f.get(object));
                        map.put(fieldName, fieldValue);
                    }
                }
            } catch (IllegalArgumentException e) {
                LOGGER.error("getObjectFieldAndValues Parameter is not legitimate or not correct");
            } catch (IllegalAccessException e) {
                LOGGER.error("getObjectFieldAndValues cannot access the specified field");
            }
        }
        return map;
    }
}
