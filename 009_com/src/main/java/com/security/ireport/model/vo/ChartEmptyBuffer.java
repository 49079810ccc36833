/*
 * Holds two BufferedImage references, one of them named for Excel, as plain properties.
 * ChartBuffer extends this class, so one object can carry these images alongside a rendered chart.
 * References are stored and returned without copying and are null until set.
 */
package com.security.ireport.model.vo;

import java.awt.image.BufferedImage;

public class ChartEmptyBuffer {
	private BufferedImage emptySmallBufferedImage;
	private BufferedImage emptySmallExcelBufferedImage;
	
    public BufferedImage getEmptySmallBufferedImage() {
        return emptySmallBufferedImage;
    }
    public void setEmptySmallBufferedImage(BufferedImage emptySmallBufferedImage) {
        this.emptySmallBufferedImage = emptySmallBufferedImage;
    }
    public BufferedImage getEmptySmallExcelBufferedImage() {
        return emptySmallExcelBufferedImage;
    }
    public void setEmptySmallExcelBufferedImage(BufferedImage emptySmallExcelBufferedImage) {
        this.emptySmallExcelBufferedImage = emptySmallExcelBufferedImage;
    }
	
	
}
