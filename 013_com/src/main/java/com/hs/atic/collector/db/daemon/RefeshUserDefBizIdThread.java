/*
 * Runnable that writes a caller-supplied map from business entity to id into the database through
 * a user-defined business mapping repository in one call. If that write throws a RuntimeException,
 * a fixed message is logged and the run ends.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.UserDefBizMappingRepository;
import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RefeshUserDefBizIdThread implements
		Runnable {

	private static final Logger LOGGER = LogManager.getInstance()
			.getSystemLog();
	private UserDefBizMappingRepository userDefMapping = new UserDefBizMappingRepository();
	private Map<BizInfoEntity, Long> bizList = null;

	public RefeshUserDefBizIdThread(Map<BizInfoEntity, Long> bizList) {
		this.bizList = bizList;
	}

	public void run() {
		try {

			userDefMapping.insertMap2Db(this.bizList);

		} catch (RuntimeException e) {
			// Only a fixed message is logged; the exception detail is dropped and the map is not
			// written again by this object.
			LOGGER.error("RefeshUserDefBizIdThread insertMap2Db");
			return;
		}

	}

}
