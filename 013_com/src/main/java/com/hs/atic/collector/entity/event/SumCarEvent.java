/*
 * Folds a batch of CarEvent samples into two CarEvents built from one identifier. averagCar holds
 * their sum, which average later divides by a count, and peakCar holds the per-field maximum via
 * CarEvent.max.
 */
package com.hs.atic.collector.entity.event;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class SumCarEvent extends Event implements SumEvent<CarEvent> {
	private CarEvent averagCar;
	private CarEvent peakCar;

	public SumCarEvent(EventIdentifier identifer) {
		super(identifer);
		averagCar = new CarEvent(identifer);
		peakCar = new CarEvent(identifer);
	}

	@Override
	public void average(int number) {
		// Only the summed side is divided; peakCar keeps its maxima.
		averagCar.average(number);

	}

	public CarEvent getAveragCar() {
		return averagCar;
	}

	public CarEvent getPeakCar() {
		return peakCar;
	}

	@Override
	public List<String> getSysLogInfo() {
		return null;
	}

	/**
	 * A no-op: only sumElement changes the two parts.
	 */
	@Override
	public void merge(List<? extends Event> events) {
	}

	public void setAveragCar(CarEvent averagCar) {
		this.averagCar = averagCar;
	}

	public void setPeakCar(CarEvent peakCar) {
		this.peakCar = peakCar;
	}

	@Override
	public void sumElement(List<CarEvent> events) {
		// An empty batch leaves both parts unchanged. Otherwise every element is summed into
		// averagCar, then compared into peakCar.
		if(!events.isEmpty()) {
			refreshaverageFlow(events);
			refreshPeakFlow(events);
		}
		
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
				.append("average", averagCar).append("peak", peakCar).toString();
	}

	private void refreshaverageFlow(List<? extends Event> events) {
		averagCar.merge(events);

	}

	private void refreshPeakFlow(List<? extends Event> events) {
		for (Event event : events) {
			CarEvent  carEvent = (CarEvent) event;
			peakCar.max(carEvent);
		}
	}

}
