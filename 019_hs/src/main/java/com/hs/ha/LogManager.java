/*
 * Singleton that loads log4j settings from config/log4j.properties under the working directory and
 * returns the shared "HA" logger.
 */
package com.hs.ha;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public final class LogManager {

	public static final String NEXT_LINE = System.getProperty("line.separator");

	private static final String HA = "HA";

	private static LogManager instance = new LogManager();

	private LogManager() {
		// Rereads the file every 5 seconds, so logging changes apply without a restart.
		PropertyConfigurator.configureAndWatch("config" + File.separator
				+ "log4j.properties", 1000 * 5);
	}

	public static LogManager getInstance() {
		return instance;
	}
	
	public Logger getHaLog() {
		return Logger.getLogger(HA);
	}
}
