/*
 * Jackson-bound wrapper for the flow-bps reply: the JSON array under "flowList" fills reportData,
 * which HighFlowPreventionDataSet then appends to its records.
 */
package com.hs.atic.analysis.report.flux.highFlowPrevention;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DefenseReportResult {
    @JsonProperty("flowList")
    private List<HighFlowPreventionDistribute> reportData;

    public List<HighFlowPreventionDistribute> getReportData() {
        return reportData;
    }

    public void setReportData(List<HighFlowPreventionDistribute> reportData) {
        this.reportData = reportData;
    }
}
