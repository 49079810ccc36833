/*
 * Pairs each product name with the row margin and field height used for export layout, and maps a
 * product name string to one of the constants.
 */
package com.security.ireport.engine.definition;

public enum ProductExportType {
    ASG("ASG", 10, 15),
    VSM("VSM", 10, 15);

    private String name;
    private int rowMargin;
    private int fieldHeight;

    private ProductExportType(String name, int rowMargin, int fieldHeight) {
        this.name = name;
        this.rowMargin = rowMargin;
        this.fieldHeight = fieldHeight;
    }

    public int getRowMargin() {
        return this.rowMargin;
    }

    public int getFieldHeight() {
        return this.fieldHeight;
    }

    public String getName() {
        return this.name;
    }

    public static ProductExportType getProductExportType(String productName) {
        // Null or exactly "ASG" gives ASG and any other name gives VSM; the match is
        // case-sensitive, so "asg" gives VSM.
        return null != productName && !ASG.getName().equals(productName) ? VSM : ASG;
    }
}
