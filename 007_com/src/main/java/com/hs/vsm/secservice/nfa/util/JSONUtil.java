/*
 * Converts objects to JSON text and back with Jackson, logging any failure instead of throwing it;
 * getInstance hands out one shared instance, and each call builds its own ObjectMapper, so no
 * mapper state carries between calls.
 */
package com.hs.vsm.secservice.nfa.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.StringWriter;

public class JSONUtil {
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private static JSONUtil instance = new JSONUtil();

	public static JSONUtil getInstance() {
		return instance;
	}

	public String toJSON(Object obj) {
		StringWriter sw = new StringWriter();
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.writeValue(sw, obj);
		} catch (Exception e) {
			logger.error("Change from object to JSON error." + e.getMessage());
			// On a write failure this returns null, whereas toJSONString returns whatever the
			// writer already holds.
			return null;
		}
		return sw.toString();
	}

	public String toJSONString(Object obj) {
		StringWriter sw = new StringWriter();
		try {
			ObjectMapper om = new ObjectMapper();
			om.writeValue(sw, obj);
		} catch (Exception e) {
			logger.error("Object toJSONString error." + e.getMessage());
		}
		// Reached even after a failed write, so an error can yield an empty or partial string
		// rather than null.
		return sw.toString();
	}

	public <T> T fromJSON(String jsonStr, Class<T> classz) {
		T value = null;
		try {
			ObjectMapper om = new ObjectMapper();
			// Keeps Jackson's default typing off, so type hints in the input do not pick the
			// classes that get created.
			om.disableDefaultTyping();
			value = om.readValue(jsonStr, classz);
		} catch (Exception e) {
			logger.error("Change from JSON to object error." + e.getMessage());
		}
		// Still null when parsing fails, because the exception skips the assignment.
		return value;
	}

}
