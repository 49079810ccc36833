/*
 * Builds an hourly car row by letting a CarRepository format the average and the peak car events
 * and joining the two strings with a semicolon. The table is chosen by checking the device flag
 * first, then the zone flag, and otherwise the IP table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.CarEvent;
import com.hs.atic.collector.entity.event.SumCarEvent;

public class SumCarRepository extends EventFileRepository<SumCarEvent> {
	private static final String IP_PREFIX = "ATIC_IP_CAR_H";
	private static final String ZONE_PREFIX = "ATIC_ZONE_CAR_H";
	private static final String DEVICE_PREFIX = "ATIC_DEV_CAR_H";

	private EventFileRepository<CarEvent> reposity = new CarRepository();

	@Override
	protected String getDbString(SumCarEvent event) {
		String averageString = reposity.getDbString(event.getAveragCar());
		String peakString = reposity.getDbString(event.getPeakCar());
		return averageString + ";" + peakString;
	}

	@Override
	protected String getTableName(SumCarEvent event) {
		if (event.isDeviceEvent()) {
			return DEVICE_PREFIX;
		} else if (event.isZoneEvent()) {
			return ZONE_PREFIX;
		} else {
			return IP_PREFIX;
		}
	}
}
