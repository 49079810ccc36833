/*
 * Jackson-mapped pairing of a filter name (filter_name) with its list of destination IPs
 * (filter_ip).
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RestFilterDstIpInfo {

    @JsonProperty("filter_name")
    private String filterName;

    @JsonProperty("filter_ip")
    private List<String> filterDstIp;

    public RestFilterDstIpInfo() {
        super();
    }

    public String getFilterName() {

        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public List<String> getFilterDstIp() {
        return filterDstIp;
    }

    public void setFilterDstIp(List<String> filterDstIp) {
        this.filterDstIp = filterDstIp;
    }

    @Override
    public String toString() {
        return "RestFilterDstIpInfo [filterName=" + filterName + ", filterDstIp=" + filterDstIp + "]";
    }

}
