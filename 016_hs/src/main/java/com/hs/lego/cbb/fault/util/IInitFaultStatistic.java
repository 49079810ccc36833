/*
 * Declares a single no-argument init method, implemented by InitFaultStatistic.
 */
package com.hs.lego.cbb.fault.util;

public interface IInitFaultStatistic {

	public abstract void init();

}
