package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * Entity base of a main device type, identified by its name.
 */
public abstract class BaseMainDeviceType implements Serializable {
	private static final long serialVersionUID = 4187405215730917345L;
	private String name;

	public BaseMainDeviceType() {
	}

	public BaseMainDeviceType(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Two device types are equal when they are of the same class and both names are non-null and
	 * equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || obj.getClass() != this.getClass())
			return false;
		BaseMainDeviceType other = (BaseMainDeviceType) obj;
		// An instance with a null name equals only itself, which matches hashCode falling back to
		// the identity hash.
		return null != this.name && this.name.equals(other.name);
	}

	@Override
	public int hashCode() {
		if (null == this.name)
			return super.hashCode();
		// The class name is part of the hash, in line with equals, which requires the same class
		// as well as the same name.
		return (this.getClass().getName() + ":" + this.name).hashCode();
	}

	@Override
	public String toString() {
		return "MainDeviceType [name=" + name + "]";
	}
}
