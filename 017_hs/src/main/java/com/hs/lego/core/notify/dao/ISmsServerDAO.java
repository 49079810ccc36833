package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.SmsServer;

/**
 * Persists the SMS gateway settings as one row.
 */
public interface ISmsServerDAO {

	/**
	 * modifyQXTSpServer. <Br>
	 * @param newObj
	 * @return
	 */
	boolean modifyQXTSpServer(SmsServer newObj);

}
