/*
 * Synchronizes one managed object, and reports support for a type and node ownership.
 */
package com.hs.lego.nem.fault.sdk.service;

import java.util.List;

public interface IAlarmSynchronize {
	List<?> synchronize(long moId);

	boolean isSupportSynchronize(long moType);
	
	boolean isMyNode(long cptId);
}
