/*
 * Value key made of log time, device type, zone id and device IP; its hashCode and equals let it
 * group records in hash-based maps or sets. Both methods use all four fields, so two keys match
 * only when every field is set and agrees.
 */
package com.hs.atic.homepage.keyobj;

public class OnlyZoneAndDevKey {
		private Long logTime;
		private Integer deviceType;
		private Long zoneId;
		private String deviceIp;
		
		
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


		public String getDeviceIp() {
			return deviceIp;
		}


		public void setDeviceIp(String deviceIp) {
			this.deviceIp = deviceIp;
		}


		/**
		 * Folds deviceIp, deviceType, logTime and zoneId in that order with multiplier 31, with
		 * null counting as 0; with only zoneId set to 5 the steps give 31, 961, 29791, then
		 * 29791*31+5 = 923526.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
			result = prime * result + ((deviceType == null) ? 0 : deviceType.hashCode());
			result = prime * result + ((logTime == null) ? 0 : logTime.hashCode());
			result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
			return result;
		}


		/**
		 * Returns false whenever any field of this key is null, so only fully set keys can match.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof OnlyZoneAndDevKey) {
				if (null != deviceIp && null != deviceType && null != logTime && null != zoneId) {
					OnlyZoneAndDevKey onlyZoneAndDevKey = (OnlyZoneAndDevKey) obj;
					return deviceIp.equals(onlyZoneAndDevKey.getDeviceIp())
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
