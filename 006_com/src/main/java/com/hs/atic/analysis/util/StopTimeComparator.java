/*
 * Orders stop records by ascending stop time, the order getDeviceWorkList needs to pair
 * neighbouring stops.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;

import java.io.Serializable;
import java.util.Comparator;

public class StopTimeComparator implements Comparator<DeviceStopTimeForm>, Serializable {

	private static final long serialVersionUID = -5082039684565475523L;


	@Override
	public int compare(DeviceStopTimeForm one, DeviceStopTimeForm two) {

		// Both the < and the subtraction unbox the Long values.
		if(one.getStopTime() < two.getStopTime()) {
			return -1;
		} else if(one.getStopTime() - two.getStopTime() == 0) {
			return 0;
		} else {
			return 1;
		}
	}
}
