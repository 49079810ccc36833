/*
 * Holds a rendered chart image, its JFreeChart ChartRenderingInfo and a second image kept for
 * export. It also carries the two images inherited from ChartEmptyBuffer. Every setter stores the
 * given reference as-is, and every field stays null until it is set.
 */
package com.security.ireport.model.vo;

import java.awt.image.BufferedImage;

import org.jfree.chart.ChartRenderingInfo;

public class ChartBuffer extends ChartEmptyBuffer {
    private BufferedImage bufferedImage;
    private ChartRenderingInfo info;
    private BufferedImage exportBufferedImage;
    
    public BufferedImage getBufferedImage() {
        return bufferedImage;
    }
    public void setBufferedImage(BufferedImage bufferedImage) {
        this.bufferedImage = bufferedImage;
    }
    public ChartRenderingInfo getInfo() {
        return info;
    }
    public void setInfo(ChartRenderingInfo info) {
        this.info = info;
    }
    public BufferedImage getExportBufferedImage() {
        return exportBufferedImage;
    }
    public void setExportBufferedImage(BufferedImage exportBufferedImage) {
        this.exportBufferedImage = exportBufferedImage;
    }
    
    
}
