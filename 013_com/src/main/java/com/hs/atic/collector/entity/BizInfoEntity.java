/*
 * Holds one business service record: zone ID, protocol, port and device IP form its identity,
 * while service ID and name are extra data set after construction. equals and hashCode both use
 * only those four identity fields, so two records that differ only in service ID or name count as
 * the same key in a hash set or map.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * 数据采集中心的业务信息实体。
 */
public class BizInfoEntity implements Serializable {
	private static final long serialVersionUID = -4112687477409175963L;
	/**
	 * 级联ID。
	 */
	private long zoneId;
	/**
	 * 协议。
	 */
	private String protocol;
	/**
	 * 服务端口。
	 */
	private int port;
	/**
	 * 服务ID。
	 */
	private long serviceId;
	/**
	 * 服务名称。
	 */
	private String serviceName;
	/**
	 * IP地址。
	 */
	private String deviceIp;

	public BizInfoEntity(long zoneId, String protocol, int port, String deviceIp) {
		super();
		this.zoneId = zoneId;
		this.protocol = protocol;
		this.port = port;
		this.deviceIp = deviceIp;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof BizInfoEntity) {
			BizInfoEntity entity = (BizInfoEntity) o;
			// A null protocol or deviceIp on this object throws NullPointerException, while on the
			// other object it simply makes them unequal.
			return (zoneId == entity.zoneId && protocol.equals(entity.protocol) && port == entity.port && deviceIp
					.equals(entity.getDeviceIp()));
		} else {
			return false;
		}
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public int getPort() {
		return port;
	}

	public String getProtocol() {
		return protocol;
	}

	public long getServiceId() {
		return serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public long getZoneId() {
		return zoneId;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Each part adds 19 times its value to 17; the long is folded by XOR with itself shifted
		// right 16 bits and then cut to 32 bits, e.g. zoneId 65537 gives 65537 ^ 1 = 65536.
		result += 19 * (int) (zoneId ^ (zoneId >>> 16));
		result += 19 * protocol.hashCode();
		result += 19 * (port ^ (port >>> 16));
		result += 19 * deviceIp.hashCode();
		return result;
	}

	/**
	 * Changing zoneId, protocol, port or deviceIp while the object is a key in a hash-based
	 * collection changes its hash and leaves it unfindable there.
	 */
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setServiceId(long serviceId) {
		this.serviceId = serviceId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Labels and values are appended with no separator, so each label runs straight on from
		// the previous value.
		buffer.append("zone id: " + zoneId);
		buffer.append("service name: " + serviceName);
		buffer.append("service id: " + serviceId);
		buffer.append("protocol: " + protocol);
		buffer.append("port: " + port);
		buffer.append("deviceIp: " + deviceIp);
		return buffer.toString();
	}
}
