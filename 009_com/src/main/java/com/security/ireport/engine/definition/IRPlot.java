/*
 * Holds the shared drawing settings of a report chart: per-section colors, value-range color maps,
 * orientation, data-label generator, foreground opacity, custom legend colors and two legend/label
 * limits. Section colors are placed at the index each one carries, while color maps are simply
 * appended. getAllColorList merges both lists into one color list with no repeats. clone gives the
 * copy its own section, color-map and legend lists built from cloned entries, but the label
 * generator object stays shared between original and copy.
 */
package com.security.ireport.engine.definition;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.LegendColor;

import java.util.ArrayList;
import java.util.List;

/**
 * 图形公共属性
 */
public class IRPlot implements Cloneable {

    /** LOGGER 日志对象 */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    //分段着色列表
    private List<IRSeriesColor> sectionPaintList = new ArrayList<IRSeriesColor>();
    
    //值域着色列表
    private List<IRColorMap> colorMapList = new ArrayList<IRColorMap>();
    
    //图表方向
    private String orientation = "VERTICAL";
        
    //数据标签
    private IRLabelGenerator labelGenerator = new IRLabelGenerator();
    
    //透明度（默认1，不透明）
    private float foregroundAlpha = 1f;
    
    //自定义图例颜色
    private List<LegendColor> legendColorList = new ArrayList<LegendColor>();
    
    // 数据少于多少条隐藏图例数据
    private int showWhenLessNum = -1;
    
    // 分区标题的最大长度
    private int sectionLabelMaxLen = 8;
    
    /**
     * Replaces the current generator, including the default one, instead of adding a second one;
     * it has the same effect as setLabelGenerator.
     */
    public void addLabelGenerator(IRLabelGenerator lblGenerator) {
    	labelGenerator = lblGenerator;
    }
    
    public void addIRSeriesColor(IRSeriesColor seriesColor) {
    	try {
    		// The section number is used as the list index, so sections must arrive as 0, 1, 2 and
    		// so on. With two entries, section 2 appends and section 1 inserts and shifts the
    		// later entry. Section 5 throws IndexOutOfBoundsException, which is caught and logged,
    		// and the color is dropped.
    		sectionPaintList.add(seriesColor.getSection(), seriesColor);
    	}catch(Exception e) {
    		LOGGER.error("seriesColor is add not continue! " + e.getMessage());
    	}
       
    }
    
    public void addIRColorMap(IRColorMap colorMap) {
    	colorMapList.add(colorMap);
    }
    
    public float getForegroundAlpha() {
        return foregroundAlpha;
    }

 public void setForegroundAlpha(float foregroundAlpha) {
     // Both 0 and 1 are accepted. NaN compares above 1 and is rejected. A rejected value keeps the
     // previous alpha and is only logged.
     if(Float.compare(foregroundAlpha,0)>=0&& Float.compare(foregroundAlpha,1)<=0) {
         this.foregroundAlpha = foregroundAlpha;
     }else {
         LOGGER.error("foregroundAlpha="+foregroundAlpha+" not in value range (0-1)");
     }
    
 }
    
 
    /**
     * Returns the live list, so a caller's edits change this plot directly.
     */
    public List<IRSeriesColor> getSectionPaintList() {
        return sectionPaintList;
    }

    public void setSectionPaintList(List<IRSeriesColor> sectionPaintList) {
        this.sectionPaintList = sectionPaintList;
    }

    public List<IRColorMap> getColorMapList() {
        return colorMapList;
    }

    public void setColorMapList(List<IRColorMap> colorMapList) {
        this.colorMapList = colorMapList;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public IRLabelGenerator getLabelGenerator() {
        return labelGenerator;
    }

    public void setLabelGenerator(IRLabelGenerator labelGenerator) {
        this.labelGenerator = labelGenerator;
    }

    public List<LegendColor> getLegendColorList() {
        return legendColorList;
    }

    public void setLegendColorList(List<LegendColor> legendColorList) {
        this.legendColorList = legendColorList;
    }
    
    /**
     * Section colors come first in list order, then any color-map colors not yet present. For
     * example, sections red and blue plus map colors blue and green give red, blue, green. A null
     * or empty list is skipped.
     */
    public List<String> getAllColorList(){
        List<String> colorList = new ArrayList<String>();
        if(sectionPaintList != null && !sectionPaintList.isEmpty()) {
            for(IRSeriesColor item : sectionPaintList) {
                if(!colorList.contains(item.getColor())) {
                    colorList.add(item.getColor());
                }
            }
        }
        if(colorMapList != null && !colorMapList.isEmpty()) {
            for(IRColorMap item : colorMapList) {
                if(!colorList.contains(item.getColor())) {
                    colorList.add(item.getColor());
                }
            }
        }
        return colorList;
    }
 
    
    @Override
    protected IRPlot clone() throws CloneNotSupportedException{
        // super.clone copies fields shallowly, so orientation and labelGenerator stay shared with
        // the original. Only the three lists are rebuilt below.
        IRPlot newObj = (IRPlot)super.clone();
        
        newObj.sectionPaintList = new ArrayList<IRSeriesColor>();
        // Each list must be non-null here, unlike in getAllColorList, or cloning throws
        // NullPointerException.
        for(IRSeriesColor item : sectionPaintList) {
            newObj.sectionPaintList.add(item.clone());
        }
        
        newObj.colorMapList = new ArrayList<IRColorMap>();
        for(IRColorMap color : colorMapList) {
            newObj.colorMapList.add(color.clone());
        }
        
        newObj.legendColorList = new ArrayList<LegendColor>();
        for(LegendColor lcolor : legendColorList) {
            newObj.legendColorList.add(lcolor.clone());
        }
        return newObj;
    }

    public int getShowWhenLessNum() {
        return showWhenLessNum;
    }

    public void setShowWhenLessNum(int showWhenLessNum) {
        this.showWhenLessNum = showWhenLessNum;
    }

    public int getSectionLabelMaxLen() {
        return sectionLabelMaxLen;
    }

    public void setSectionLabelMaxLen(int sectionLabelMaxLen) {
        this.sectionLabelMaxLen = sectionLabelMaxLen;
    }
    
}
