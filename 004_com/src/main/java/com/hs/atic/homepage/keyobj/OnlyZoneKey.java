/*
 * Value key made of log time, device type and zone id, with no IP part, for grouping records by
 * zone in hash-based collections.
 */
package com.hs.atic.homepage.keyobj;

public class OnlyZoneKey {
		private Long logTime;
		private Integer deviceType;
		private Long zoneId;
		
		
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


		/**
		 * Same 31-multiplier fold as the other keys, over deviceType, logTime and zoneId; with all
		 * three null the result is 1, 31, 961, then 29791.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((deviceType == null) ? 0 : deviceType.hashCode());
			result = prime * result + ((logTime == null) ? 0 : logTime.hashCode());
			result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
			return result;
		}


		/**
		 * False for any key with a null field; the fields are mutable, so keep them fixed while
		 * the key is stored in a map.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof OnlyZoneKey) {
				if (null != deviceType && null != logTime && null != zoneId ) {
					OnlyZoneKey onlyZoneAndDevKey = (OnlyZoneKey) obj;
					return deviceType.equals(onlyZoneAndDevKey.getDeviceType())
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
