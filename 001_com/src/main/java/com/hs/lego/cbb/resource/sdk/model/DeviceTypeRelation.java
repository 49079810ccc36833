/*
 * Concrete device type relation with all state, equality and hashing inherited; the base equals
 * accepts only this type.
 */
package com.hs.lego.cbb.resource.sdk.model;

public class DeviceTypeRelation extends BaseDeviceTypeRelation {
	private static final long serialVersionUID = 1L;

	public DeviceTypeRelation () {
		super();
	}

	public DeviceTypeRelation (Long id) {
		super(id);
	}

	public String toString() {
		return super.toString();
	}
}
