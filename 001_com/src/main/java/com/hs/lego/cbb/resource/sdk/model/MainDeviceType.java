/*
 * Concrete main device type; both constructors pass straight to BaseMainDeviceType.
 */
package com.hs.lego.cbb.resource.sdk.model;

public class MainDeviceType extends BaseMainDeviceType {
	private static final long serialVersionUID = 1L;

	public MainDeviceType () {
		super();
	}

	public MainDeviceType(String name) {
		super(name);
	}

}
