package com.hs.vsm.secservice.ddos.policy.beans;

import com.hs.vsm.secservice.ddos.policy.util.TimeSeriesReport;
import java.util.List;

/**
 * One series of a time chart: its name and its values.
 */
public class PrintBean {
    private String name;
    private List<TimeSeriesReport> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TimeSeriesReport> getValues() {
        return values;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this series.
     */
    public void setValues(List<TimeSeriesReport> values) {
        this.values = values;
    }
}
