/*
 * Supplies display text and a drill-down URL for an entry of a flexible table header.
 */
package com.security.ireport.engine.dataset;

public interface IFlexTableData
{
    String getDisplayTxt();

    String getDataDrillUrl();
}
