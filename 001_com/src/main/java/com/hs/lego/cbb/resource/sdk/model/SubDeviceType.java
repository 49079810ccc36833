/*
 * Concrete sub device type; both constructors delegate to BaseSubDeviceType.
 */
package com.hs.lego.cbb.resource.sdk.model;

public class SubDeviceType extends BaseSubDeviceType {
	private static final long serialVersionUID = 1L;

	public SubDeviceType () {
		super();
	}

	public SubDeviceType(String name) {
		super(name);
	}
}
