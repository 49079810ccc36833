/*
 * Runnable that writes a caller-supplied map from zone name key to id into the database through
 * the default zone mapping repository in one call. A RuntimeException during the write is logged
 * without detail and ends the run.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DefaultZoneMappingRepository;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RefeshZoneIdThread implements
		Runnable {

	private static final Logger LOGGER = LogManager.getInstance()
			.getSystemLog();
	private DefaultZoneMappingRepository zoneMapping = new DefaultZoneMappingRepository();
	private Map<String, Long> allDefZoneIds = null;

	public RefeshZoneIdThread(Map<String, Long> allDefZoneIds) {
		this.allDefZoneIds = allDefZoneIds;
	}

	public void run() {
		try {

			zoneMapping.insertMap2Db(this.allDefZoneIds);

		} catch (RuntimeException e) {
			// The message names the repository rather than this class, and no retry follows a
			// failure.
			LOGGER.error("DefaultZoneMappingRepository insertMap2Db");
			return;
		}
	}
}
