/*
 * Value key made of log time, device type, zone id and zone IP for grouping records in hash-based
 * collections; the zone IP takes the place of the device IP in the device-keyed variant.
 */
package com.hs.atic.homepage.keyobj;

public class OnlyZoneAndZoneIpKey {
		private Long logTime;
		private Integer deviceType;
		private Long zoneId;
		private String zoneIp;
		
		
		public Long getLogTime() {
			return logTime;
		}


		public void setLogTime(Long logTime) {
			this.logTime = logTime;
		}


		public Integer getDeviceType() {
			return deviceType;
		}


		public void setDeviceType(Integer deviceType) {
			this.deviceType = deviceType;
		}


		public Long getZoneId() {
			return zoneId;
		}


		public void setZoneId(Long zoneId) {
			this.zoneId = zoneId;
		}


		public String getZoneIp() {
			return zoneIp;
		}


		public void setZoneIp(String zoneIp) {
			this.zoneIp = zoneIp;
		}


		/**
		 * Folds deviceType, logTime, zoneId and zoneIp in that order with multiplier 31 and treats
		 * a null field as 0, so keys that match under equals give equal hashes.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((deviceType == null) ? 0 : deviceType.hashCode());
			result = prime * result + ((logTime == null) ? 0 : logTime.hashCode());
			result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
			result = prime * result + ((zoneIp == null) ? 0 : zoneIp.hashCode());
			return result;
		}


		/**
		 * Only a key whose four fields are all non-null can equal another, and each field must
		 * then equal the other key's field of the same name.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof OnlyZoneAndZoneIpKey) {
				if (null != deviceType && null != logTime && null != zoneId && null != zoneIp) {
					OnlyZoneAndZoneIpKey onlyZoneAndDevKey = (OnlyZoneAndZoneIpKey) obj;
					return zoneIp.equals(onlyZoneAndDevKey.getZoneIp())
							&& deviceType.equals(onlyZoneAndDevKey.getDeviceType())
							&& logTime.equals(onlyZoneAndDevKey.getLogTime())
							&& zoneId.equals(onlyZoneAndDevKey.getZoneId());
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		
	}
