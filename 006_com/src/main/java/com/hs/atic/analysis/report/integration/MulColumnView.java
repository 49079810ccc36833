package com.hs.atic.analysis.report.integration;

/**
 * One row of a multi-column Top N view in the integrated report: the rank label and the two column texts.
 */
public class MulColumnView {

    /**
     * The rank is held as text and shown as is; no number check is done here.
     */
    private String topNum;

    private String firstColumn;

    private String secondColumn;

    public String getTopNum() {
        return topNum;
    }

    public void setTopNum(String topNum) {
        this.topNum = topNum;
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(String firstColumn) {
        this.firstColumn = firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public void setSecondColumn(String secondColumn) {
        this.secondColumn = secondColumn;
    }
}
