/*
 * Carries one row of a chart snapshot sub-dataset for export: an image id and file path given at
 * construction, plus an optional legend data source and a legend visibility flag read through the
 * getters.
 */
package com.security.ireport.engine.definition;

import net.sf.jasperreports.engine.data.JRTableModelDataSource;

/**
 * 导出时图表快照子数据集的一行：图片路径、图注数据源、是否显示图注.
 * 属性名与jasper模板中图表子数据集的字段（path、legendDs、showLegend）一致.
 */
public class ImageDS {

    /** 图片序号 */
    private String id;

    /** 图片文件路径 */
    private String path;

    /** 图注数据源 */
    private JRTableModelDataSource legendDs;

    /** 是否显示图注 */
    private Boolean showLegend = Boolean.TRUE;

    /**
     * legendDs starts null and showLegend starts TRUE, so a new row shows its legend unless
     * setShowLegend(FALSE) is called.
     */
    public ImageDS(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JRTableModelDataSource getLegendDs() {
        return legendDs;
    }

    public void setLegendDs(JRTableModelDataSource legendDs) {
        this.legendDs = legendDs;
    }

    public Boolean getShowLegend() {
        return showLegend;
    }

    public void setShowLegend(Boolean showLegend) {
        this.showLegend = showLegend;
    }
}
