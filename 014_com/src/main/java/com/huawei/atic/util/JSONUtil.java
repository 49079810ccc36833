package com.huawei.atic.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.StringWriter;

/**
 * JSONUtil.
 * 
 * Converts between objects and JSON text. Errors are logged and give null, so callers check
 * the result for null.
 */
public final class JSONUtil {
    
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    private static final JSONUtil INSTANCE = new JSONUtil();
    
    private JSONUtil() {
    }
    
    public static JSONUtil getInstance() {
        return INSTANCE;
    }
    
    /**
     * @param src the object
     * @return its JSON text, or null on error
     */
    public String toJSON(Object src) {
        StringWriter writer = new StringWriter();
        try {
            // A new ObjectMapper is created on each call, so no mapper state is shared between
            // calls.
            new ObjectMapper().writeValue(writer, src);
        } catch (Exception e) {
            LOGGER.error("Change from object to JSON error. " + e.getMessage());
            // If writing fails midway, null is returned, never partial text.
            return null;
        }
        return writer.toString();
    }
    
    /**
     * @param json the JSON text
     * @param clazz the class to read into
     * @param <T> the result type
     * @return the object, or null on error
     */
    public <T> T fromJSON(String json, Class<T> clazz) {
        try {
            // Any exception, including one from a null argument, gives null. A JSON "null" also
            // gives null, so the two cases look the same.
            return new ObjectMapper().readValue(json, clazz);
        } catch (Exception e) {
            LOGGER.error("Change from JSON to object error. " + e.getMessage());
            return null;
        }
    }
}
