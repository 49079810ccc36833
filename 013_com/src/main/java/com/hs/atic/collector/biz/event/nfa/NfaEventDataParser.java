/*
 * Contract for one parsing stage: it reads its records from the shared stream into an IpSuitEvent,
 * using the header's log type and the record count.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;

public interface NfaEventDataParser {
	public void parseData(IpSuitEvent entity, UnsignedDataInputStream in, int logType, int logNum) throws IOException;
}
