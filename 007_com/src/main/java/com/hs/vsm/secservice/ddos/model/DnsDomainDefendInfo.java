/*
 * Serializable bean linking a domain and an alert rate to a DNS flood record through dnsFloodId.
 * hashCode mixes all four fields directly, while equals turns each object's field map into a CRC
 * value and compares only those two numbers, so the two methods reach their results by different
 * paths.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.Map;

public class DnsDomainDefendInfo implements Serializable {
	private static final long serialVersionUID = 2918427425225674269L;
	private Long id;
	private Long dnsFloodId;
	private String domain;
	private Integer alertRate;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getDnsFloodId() {
		return dnsFloodId;
	}
	public void setDnsFloodId(Long dnsFloodId) {
		this.dnsFloodId = dnsFloodId;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public Integer getAlertRate() {
		return alertRate;
	}
	public void setAlertRate(Integer alertRate) {
		this.alertRate = alertRate;
	}
	@Override
	public String toString() {
		// Only alertRate and domain are printed, so two records that differ only in id or
		// dnsFloodId produce the same text.
		return "DnsDomainDefendInfo [alertRate=" + alertRate + ", domain="
				+ domain + "]";
	}
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 31 and adds one field's hash, with null
		// adding 0; with every field null the result runs 1, 31, 961, 29791, then 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((alertRate == null) ? 0 : alertRate.hashCode());
		result = prime * result + ((dnsFloodId == null) ? 0 : dnsFloodId.hashCode());
		result = prime * result + ((domain == null) ? 0 : domain.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DnsDomainDefendInfo other = (DnsDomainDefendInfo) obj;
		// compare by CRC of all field values, ignoring serialVersionUID
		Map<String, String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
		thisObjParams.remove("serialVersionUID");
		Map<String, String> otherObjParams = VsmUtil.getInstance().getObjectFieldAndValues(other);
		otherObjParams.remove("serialVersionUID");
		// Each map's toString text is reduced to a long CRC, so equality rests on both maps
		// listing their entries in the same order for the same values.
		long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
		long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
		if(thisObjCrc==otherObjCrc){
			return true;
		}
		return false;
	}
	
	
}
