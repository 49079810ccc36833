/*
 * Pairs a zone IP with a business ID; both fields make up its identity in equals and hashCode, so
 * it can serve as a map or set key, and a null zoneIp makes either method throw
 * NullPointerException.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

public class BizIpEntry implements Serializable {
	private static final long serialVersionUID = -7868998175175354573L;
	private String zoneIp;
	private long bizId;

	public BizIpEntry(String zoneIp, long bizId) {
		super();
		this.zoneIp = zoneIp;
		this.bizId = bizId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public long getBizId() {
		return bizId;
	}

	public void setBizId(long bizId) {
		this.bizId = bizId;
	}

	public boolean equals(Object o) {
		if (o instanceof BizIpEntry) {
			BizIpEntry entity = (BizIpEntry) o;
			return (zoneIp.equals(entity.zoneIp) && bizId == entity.bizId);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int result = 17;
		result += 19 * zoneIp.hashCode();
		// bizId is folded by XOR with itself shifted right 16 bits, then cut to its low 32 bits.
		result += 19 * (int) (bizId ^ (bizId >>> 16));
		return result;
	}

}
