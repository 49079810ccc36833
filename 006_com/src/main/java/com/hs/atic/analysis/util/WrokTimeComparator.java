/*
 * Orders work periods by ascending start time, the order getDeviceStopList needs to find the gaps
 * between neighbours.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;

import java.io.Serializable;
import java.util.Comparator;

public class WrokTimeComparator implements Comparator<DeviceWorkTimeForm>, Serializable {

	private static final long serialVersionUID = -3661834277067012725L;

	@Override
	public int compare(DeviceWorkTimeForm one, DeviceWorkTimeForm two) {
		// Both the < and the subtraction unbox the Long values.
		if(one.getStartTime() < two.getStartTime()) {
			return -1;
		} else if(one.getStartTime() - two.getStartTime() == 0) {
			return 0;
		} else {
			return 1;
		}
	}
}
