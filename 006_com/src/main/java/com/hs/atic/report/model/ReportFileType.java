/*
 * Plain holder for one export type as a display name and a value string, both null until set and
 * returned exactly as stored.
 */
package com.hs.atic.report.model;

public class ReportFileType {

    private String  exportTypeName;

    private String  exportTypeValue;

    public String getExportTypeName() {
        return exportTypeName;
    }

    public void setExportTypeName(String exportTypeName) {
        this.exportTypeName = exportTypeName;
    }

    public String getExportTypeValue() {
        return exportTypeValue;
    }

    public void setExportTypeValue(String exportTypeValue) {
        this.exportTypeValue = exportTypeValue;
    }

}
