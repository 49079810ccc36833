/*
 * Pairs a filter and a device with the http filter items for their destination ips, but only
 * filterId and deviceId take part in equals, hashCode and toString. Two pairs with the same filter
 * and device are therefore equal whatever their lists hold, so a HashSet keeps just the first one
 * added.
 */
package com.hs.vsm.secservice.ddos.common;

import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import java.io.Serializable;
import java.util.List;

/**
 * One filter on one device together with the http filter items that are deployed for its destination ips.
 */
public class FilterDstIpPair implements Serializable {
    private Long filterId;
    private Long deviceId;
    private List<HttpFilterInfo> httpFilterInfos;

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getHttpFilterInfos.
     */
    public FilterDstIpPair(Long filterId, Long deviceId, List<HttpFilterInfo> httpFilterInfos) {
        this.filterId = filterId;
        this.deviceId = deviceId;
        this.httpFilterInfos = httpFilterInfos;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public List<HttpFilterInfo> getHttpFilterInfos() {
        return httpFilterInfos;
    }

    /**
     * Replacing the list does not change hashCode. So this setter, unlike setFilterId and
     * setDeviceId, can be used while the pair is in a HashSet.
     */
    public void setHttpFilterInfos(List<HttpFilterInfo> httpFilterInfos) {
        this.httpFilterInfos = httpFilterInfos;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(filterId, deviceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterDstIpPair other = (FilterDstIpPair) obj;
        return java.util.Objects.equals(filterId, other.filterId)
            && java.util.Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public String toString() {
        return "FilterDstIpPair [filterId=" + filterId + ", deviceId=" + deviceId + "]";
    }

    private static final long serialVersionUID = 1L;
}
