/*
 * Works out the pixel sizes for a chart image from its report definition, leaving height changes
 * to subclasses. calculateImageRange copies the on-screen and export width and height into a new
 * ImageRange. For a horizontal bar chart outside a table cell, it then passes that ImageRange and
 * the values to calculateImageHeight to adjust. ImageRange's fields are package-private, so
 * classes in this package can also set them directly.
 */
package com.security.ireport.util.chart.filter;

import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.chart.ChartValue;

/**
 * IChartParaInvocator
 *
 */
public abstract class IChartParaInvocator {

    /**
     * Calculate image range.
     * @param reportChart the report chart
     * @param values the values
     * @return the image range
     */
    public ImageRange calculateImageRange(final IRChart reportChart, final ChartValue[] values) {
        ImageRange returnImageRange = new ImageRange();
        returnImageRange.height = reportChart.getHeight();
        returnImageRange.width = reportChart.getWidth();
        returnImageRange.exportHeight = reportChart.getExportHeight();
        returnImageRange.exportWidth = reportChart.getExportWidth();

        // The chart type match ignores case. values is read only in this branch: a null array
        // throws NullPointerException here, while other charts may pass null.
        if (!reportChart.isTableCell() && "HoriBarChart".equalsIgnoreCase(reportChart.getChartType())) {
            calculateImageHeight(returnImageRange, values.length, values);
        }

        return returnImageRange;
    }

    /**
     * Calculate image height.
     * @param info the info
     * @param valueCount the value count
     * @param values the values
     */
    public abstract void calculateImageHeight(ImageRange info, int valueCount, Object values);

    /**
     * ImageRange
     */
    public static class ImageRange {
        int width;
        int height;
        int exportWidth;
        int exportHeight;
        /**
         * Starts at 100 and has no setter, so outside this package it stays 100.
         */
        int exportSmallHeight = 100;

        public int getWidth() {
            return width;
        }

        public int getgetHeight() {
            return height;
        }

        public int getExportWidth() {
            return exportWidth;
        }

        public int getExportHeight() {
            return exportHeight;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setExportWidth(int exportWidth) {
            this.exportWidth = exportWidth;
        }

        public void setExportHeight(int exportHeight) {
            this.exportHeight = exportHeight;
        }

        public int getExportSmallHeight() {
            return exportSmallHeight;
        }
    }
}
