/*
 * Serializable bean naming a DNS statistic item by name and type code under a DNS flood record.
 * Its hashCode folds the four fields in with the usual 31 multiplier, and its equals compares CRC
 * values computed from each object's field map.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.Map;

public class DnsStatisticItemInfo implements Serializable {
	private static final long serialVersionUID = 5366294534648405774L;
	private Long dnsFloodId;
	private Integer stasticTypeCode;
	private String dnsItemName;
	private Long id;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Integer getStasticTypeCode() {
		return stasticTypeCode;
	}
	public void setStasticTypeCode(Integer stasticTypeCode) {
		this.stasticTypeCode = stasticTypeCode;
	}
	public String getDnsItemName() {
		return dnsItemName;
	}
	public void setDnsItemName(String dnsItemName) {
		this.dnsItemName = dnsItemName;
	}
	public Long getDnsFloodId() {
		return dnsFloodId;
	}
	public void setDnsFloodId(Long dnsFloodId) {
		this.dnsFloodId = dnsFloodId;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are mixed in the order dnsFloodId, dnsItemName, id, stasticTypeCode; reordering
		// these lines changes every hash, and an all-null instance still hashes to 923521.
		result = prime * result + ((dnsFloodId == null) ? 0 : dnsFloodId.hashCode());
		result = prime * result + ((dnsItemName == null) ? 0 : dnsItemName.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((stasticTypeCode == null) ? 0 : stasticTypeCode.hashCode());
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
		// The class check above guarantees this cast succeeds, so subclasses never compare equal
		// to this type.
		DnsStatisticItemInfo other = (DnsStatisticItemInfo) obj;
		// compare by CRC of all field values, ignoring serialVersionUID
		Map<String, String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
		thisObjParams.remove("serialVersionUID");
		Map<String, String> otherObjParams = VsmUtil.getInstance().getObjectFieldAndValues(other);
		otherObjParams.remove("serialVersionUID");
		// Both maps are printed to text and reduced to a long CRC, and only the two CRC numbers
		// decide the result, not the fields one by one.
		long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
		long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
		if(thisObjCrc==otherObjCrc){
			return true;
		}
		return false;
	}
}
