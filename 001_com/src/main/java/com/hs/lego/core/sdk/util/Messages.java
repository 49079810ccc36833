/*
 * Wraps a table of message texts loaded once from a stream given to the constructor, which closes
 * any non-null stream. getMessage then looks texts up by the key constants declared here.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Messages {
	public static final String MANAGER_INTERFACE_NOT_MATCHED = "MANAGER_INTERFACE_NOT_MATCHED";
	public static final String MANAGER_CLASS_NOT_MATCHED = "MANAGER_CLASS_NOT_MATCHED";
	public static final String SERVICE_NOT_MATCHED = "SERVICE_NOT_MATCHED";
	public static final String SERVICE_NOT_FOUND = "SERVICE_NOT_FOUND";
	public static final String SERVICE_ENHANCER_NOT_FOUND = "SERVICE_ENHANCER_NOT_FOUND";
	public static final String MODEL_ATTRIBUTE_NOT_DEFINE = "MODEL_ATTRIBUTE_NOT_DEFINE";

	private Properties theMessages;
	private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

	/**
	 * constructor.
	 * 
	 * @param msgStream
	 *            -
	 */
	public Messages(InputStream msgStream) {
		if (null != msgStream) {
			theMessages = new Properties();
			try {
				// If load fails partway, the table stays non-null and holds the entries read
				// before the error.
				theMessages.load(msgStream);
			} catch (IOException e) {
			    log.error(e.getMessage());
			}
		} else {
			log.error("InputStream is null");
		}

		if (null != msgStream) {
			try {
				msgStream.close();
			} catch (IOException e) {
				log.error("IOException");
			}
		}
	}

	public String getMessage(String key) {
		// The empty string is returned only when the stream was null; a key missing from a loaded
		// table returns null.
		if (theMessages != null) {
			return theMessages.getProperty(key);
		} else {
			return "";
		}
	}
}
