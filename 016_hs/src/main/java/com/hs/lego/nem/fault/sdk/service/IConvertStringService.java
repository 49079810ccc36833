/*
 * Contract for a single formatting step from a source string to a string.
 */
package com.hs.lego.nem.fault.sdk.service;

public interface IConvertStringService {
	public String format(String source);
}
