/*
 * Converts objects to JSON text and back with Jackson, and logs failures through the diversion
 * module logger instead of throwing them. getInstance hands out one shared instance, and each call
 * builds its own ObjectMapper, so calls share no mapper state.
 */
package com.hs.vsm.secservice.nfa.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.StringWriter;

public class JSONUtil {

    /**
     * DIVS logger
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

    private static JSONUtil instance = new JSONUtil();

    /**
     * getInstance
     * 
     * @return JSONUtil
     */
    public static JSONUtil getInstance() {
        return instance;
    }

    /**
     * toJSON
     * 
     * @param src
     * @return String
     */
    public String toJSON(Object src) {
        StringWriter writer = new StringWriter();
        try {
            // A fresh mapper on every call keeps calls independent, but it is rebuilt each time.
            ObjectMapper mapper = new ObjectMapper();
            mapper.writeValue(writer, src);
        }
        catch (Exception e) {
        	logger.error("Change from object to JSON error. "+e.getMessage());
            // Callers of toJSON must handle null, which signals any serialization failure.
            return null;
        }
        return writer.toString();
    }

    /**
     * JSONString
     * 
     * @param src
     * @return String
     */

    public String toJSONString(Object src) {
        StringWriter writer = new StringWriter();
        ObjectMapper mapper = new ObjectMapper();
        try {
            mapper.writeValue(writer, src);
        }
        catch (Exception e) {
            logger.error("Object toJSONString error."+e.getMessage());
        }
        // Unlike toJSON, a failure still returns the writer's contents, which may be empty, rather
        // than null.
        return writer.toString();
    }

    /**
     * fromJSON
     * 
     * @param json
     * @param clazz
     * @param <T>
     * @return the parsed object, or null on error
     */
    public <T> T fromJSON(String json, Class<T> clazz) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Default typing is turned off so type ids in the input are not used to choose
            // classes.
            mapper.disableDefaultTyping();
            return mapper.readValue(json, clazz);
        }
        catch (Exception e) {
        	logger.error("Change from JSON to object error."+e.getMessage());
            // Any parse or mapping failure yields null.
            return null;
        }
    }

}
