/*
 * One entry of the flow-bps list: two flow values, a utime and an IP list, filled from JSON
 * through these bean properties. fetchData sorts through BeanComparator by property name, so
 * renaming a getter changes which sort fields work. toString is what appears when
 * getPrepareParasMap logs the loaded list.
 */
package com.hs.atic.analysis.report.flux.highFlowPrevention;

import java.util.List;

public class HighFlowPreventionDistribute {

    private long inFlowKbps;
    private long attackFlowKbps;
    private long utime;
    private List<String> aadIpList;

    public long getInFlowKbps() {
        return inFlowKbps;
    }

    public void setInFlowKbps(long inFlowKbps) {
        this.inFlowKbps = inFlowKbps;
    }


    public long getAttackFlowKbps() {
        return attackFlowKbps;
    }

    public void setAttackFlowKbps(long attackFlowKbps) {
        this.attackFlowKbps = attackFlowKbps;
    }

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public List<String> getAadIpList() {
        return aadIpList;
    }

    public void setAadIpList(List<String> aadIpList) {
        this.aadIpList = aadIpList;
    }

    @Override
    public String toString() {
        return "HighFlowPreventionDistribute [inFlowKbps=" + inFlowKbps + ", attackFlowKbps=" + attackFlowKbps + ", utime="
                + utime + ", aadIpList=" + aadIpList + "]";
    }


}
