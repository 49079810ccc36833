/*
 * Links a zone to one geographic location with its names, short name, and action and limit values,
 * and defines identity and ordering by locationId alone. equals, hashCode and compareTo all read
 * only locationId, so sorted and hashed collections treat two entries with the same locationId as
 * one.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class ZoneIpLocationInfo  implements Serializable,Comparable<ZoneIpLocationInfo> {
	private static final long serialVersionUID = -8626290232891856234L;
	private long id;
	private long zoneId;
	private long locationId;
	private String locationNameZh;
	private String locationNameEn;
	private String shortName;
	private Integer locationAction;
	private Integer locationLimit;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getZoneId() {
		return zoneId;
	}
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}
	public long getLocationId() {
		return locationId;
	}
	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}
	public String getLocationNameZh() {
		return locationNameZh;
	}
	public void setLocationNameZh(String locationNameZh) {
		this.locationNameZh = locationNameZh;
	}
	public String getLocationNameEn() {
		return locationNameEn;
	}
	public void setLocationNameEn(String locationNameEn) {
		this.locationNameEn = locationNameEn;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public Integer getLocationLimit() {
		return locationLimit;
	}
	public void setLocationLimit(Integer locationLimit) {
		this.locationLimit = locationLimit;
	}
	public void setLocationAction(Integer locationAction) {
		this.locationAction = locationAction;
	}
	public Integer getLocationAction() {
		return locationAction;
	}
	@Override
	public int compareTo(ZoneIpLocationInfo other) {
		// Sorts by locationId in descending order. For example, this=3 and other=5 gives 5-3>0, so
		// the result is 1 and 5 sorts ahead of 3.
		if(other.getLocationId()-getLocationId()>0){
			return 1;
		}
		if(other.getLocationId()-getLocationId()==0){
			return 0;
		}
		if(other.getLocationId()-getLocationId()<0){
			return -1;
		}
		return 0;
	}
	/**
	 * Ignores zoneId and every other field, so two entries for different zones that share a
	 * locationId are equal and a HashSet keeps only the first one added. compareTo returns 0 in
	 * the same case, so sorted and hashed collections agree.
	 */
	@Override
	public boolean equals(Object obj) {
		if(null == obj){
			return false;
		}
		if(!(obj instanceof ZoneIpLocationInfo)){
			return false;
		}
		ZoneIpLocationInfo t1 = (ZoneIpLocationInfo) obj;
		if( this.getLocationId()!=t1.getLocationId()){
			return false;
		}
		return true;
	}
	/**
	 * Hashes only locationId, matching equals. For locationId 3, Long.hashCode gives 3 and the
	 * result is 17 + 19 * 3 = 74.
	 */
	@Override
	public int hashCode() {
		return (17 + 19 * Long.valueOf(locationId).hashCode());
	}
}
