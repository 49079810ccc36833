/*
 * Adds a list of JFreeChart ChartRenderingInfo objects to the report output; it starts empty, the
 * getter returns the stored list itself, and the setter replaces it.
 */
package com.security.ireport.engine.output;

import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartRenderingInfo;

public class ChartEngineOutput extends ReportEngineOutput
{

    private static final long serialVersionUID = 7750377905684426027L;

    private List<ChartRenderingInfo> renderInfoList = new ArrayList<ChartRenderingInfo>();

    public List<ChartRenderingInfo> getRenderInfoList()
    {
        return renderInfoList;
    }

    public void setRenderInfoList(List<ChartRenderingInfo> renderInfoList)
    {
        this.renderInfoList = renderInfoList;
    }

}
