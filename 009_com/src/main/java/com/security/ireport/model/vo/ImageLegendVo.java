/*
 * Pairs a chart image, given as separate display and export paths plus pixel size, with the list
 * of legend entries drawn beside it.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图表图片及其图注信息.
 */
public class ImageLegendVo implements Serializable {

    private static final long serialVersionUID = 2731585998538976392L;

    /** 页面显示的图片路径 */
    private String imagePath;

    /** 导出用的图片路径 */
    private String exportImagePath;

    /** 图片宽度 */
    private int width;

    /** 图片高度 */
    private int height;

    /** 图注颜色 */
    private List<LegendColor> legendColorList = new ArrayList<LegendColor>();

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getExportImagePath() {
        return exportImagePath;
    }

    public void setExportImagePath(String exportImagePath) {
        this.exportImagePath = exportImagePath;
    }

    /**
     * width and height read 0 until set.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the live list, so adding LegendColor entries changes this object; contains and
     * remove match entries by legend text only, because LegendColor.equals compares nothing else.
     */
    public List<LegendColor> getLegendColorList() {
        return legendColorList;
    }

    /**
     * Replaces the empty list created with the object with whatever list is passed, including
     * null.
     */
    public void setLegendColorList(List<LegendColor> legendColorList) {
        this.legendColorList = legendColorList;
    }
}
