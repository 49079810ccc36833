/*
 * Value object that ties a zone, an optional filter and a device together with a direction and a
 * global-template flag, so pairs can be compared and used as keys in hash-based collections.
 * equals compares all five fields and treats null ids as matching only other nulls. The overloaded
 * constructors set a subset of the fields and leave the rest at null or 0.
 */
package com.hs.vsm.secservice.ddos.common;

/**
 * 描述：过滤deviceId和filterId相同的情况
 */
public class FilterDeviceZonePair {
  /**
   * Any of these ids may be null; the two-argument constructor leaves filterId null.
   */
  private Long zoneId, filterId, deviceId;
  // 方向
  private int direction;
  
  // 是否应用全局模板
  private int gloApplyFlag;

  public FilterDeviceZonePair(Long zoneId, Long deviceId) {
    this.zoneId = zoneId;
    this.deviceId = deviceId;
  }

  public FilterDeviceZonePair(Long zoneId, Long filterId, Long deviceId) {
    this.zoneId = zoneId;
    this.filterId = filterId;
    this.deviceId = deviceId;
  }
  
  public FilterDeviceZonePair(Long zoneId, Long filterId, Long deviceId, int direction, int gloApplyFlag) {
    this.zoneId = zoneId;
    this.filterId = filterId;
    this.deviceId = deviceId;
    this.direction = direction;
    this.gloApplyFlag = gloApplyFlag;
  }

  /**
   * Constructors that omit direction or gloApplyFlag leave them at 0, and equals compares that 0
   * like any other value.
   */
  public FilterDeviceZonePair(Long zoneId, Long filterId, Long deviceId, int direction) {
    this.zoneId = zoneId;
    this.filterId = filterId;
    this.deviceId = deviceId;
    this.direction = direction;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
    result = prime * result + ((filterId == null) ? 0 : filterId.hashCode());
    result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
    // This assignment replaces the value built from the three ids, so the hash depends only on
    // direction and gloApplyFlag. For example, direction 1 and flag 0 give 31 * 590 + 0 = 18290.
    // Equal objects still hash alike because equals checks both fields.
    result = 589 + direction;
    result = prime * result + gloApplyFlag;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Comparing with getClass means an instance of a subclass never equals a plain
    // FilterDeviceZonePair.
    if (getClass() != obj.getClass()) return false;
    FilterDeviceZonePair other = (FilterDeviceZonePair) obj;
    // Two null ids match each other, but a null id never matches a non-null one.
    if (deviceId == null) {
      if (other.deviceId != null) return false;
    } else if (!deviceId.equals(other.deviceId)) return false;
    if (filterId == null) {
      if (other.filterId != null) return false;
    } else if (!filterId.equals(other.filterId)) return false;
    if (zoneId == null) {
      if (other.zoneId != null) return false;
    } else if (!zoneId.equals(other.zoneId)) return false;
    if(direction!=(other.direction)) return false;
    if(gloApplyFlag!=(other.gloApplyFlag)) return false;
    return true;
  }

  @Override
  public String toString() {
    return "FilterDeviceZonePair [deviceId=" + deviceId + ", filterId=" + filterId + ", zoneId="
        + zoneId + ",direction=" + direction + ",gloApplyFlag=" + gloApplyFlag + "]";
  }

  public Long getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(Long deviceId) {
    this.deviceId = deviceId;
  }

  public Long getFilterId() {
    return filterId;
  }

  public void setFilterId(Long filterId) {
    this.filterId = filterId;
  }

  public Long getZoneId() {
    return zoneId;
  }

  public void setZoneId(Long zoneId) {
    this.zoneId = zoneId;
  }

  public int getDirection() {
    return direction;
  }

  public void setDirection(int direction) {
    this.direction = direction;
  }

  public int getGloApplyFlag() {
    return gloApplyFlag;
  }

  public void setGloApplyFlag(int gloApplyFlag) {
    this.gloApplyFlag = gloApplyFlag;
  }
  
  
}
