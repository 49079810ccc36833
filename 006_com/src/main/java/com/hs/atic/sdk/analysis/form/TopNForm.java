/*
 * Shared read view of pps and kbps, implemented here by ZoneTopNForm.
 */
package com.hs.atic.sdk.analysis.form;

/**
 * topN相关
 *
 */
public interface TopNForm {
    Long getPps() ;
    Long getKbps();
}
