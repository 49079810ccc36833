/*
 * Filter contract that states the PDU type it handles and filters one PDU.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.AlarmPDU;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

public interface IPDUFilter {
	FaultEnum.PDUType getPDUType();
	void doFilter(AlarmPDU pdu);
}
