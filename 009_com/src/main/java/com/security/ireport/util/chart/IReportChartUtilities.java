/*
 * Builds the HTML image map for a rendered JFreeChart image, using the library's standard tooltip
 * and URL fragment generators.
 */
package com.security.ireport.util.chart;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.imagemap.ImageMapUtilities;
import org.jfree.chart.imagemap.StandardToolTipTagFragmentGenerator;
import org.jfree.chart.imagemap.StandardURLTagFragmentGenerator;

/**
 * 图表工具：生成图表图片对应的HTML image map.
 */
public final class IReportChartUtilities {

    private IReportChartUtilities() {
    }

    /**
     * 根据图表绘制信息生成image map，tooltip与url均做HTML转义.
     *
     * @param name map名称
     * @param info 图表绘制信息
     * @return image map的HTML
     */
    public static String getImageMap(String name, ChartRenderingInfo info) {
        // The area entries come from the entities that info collected while the chart was drawn,
        // so info must be the object passed to that drawing call, and name must match the usemap
        // of the image element.
        return ImageMapUtilities.getImageMap(name, info, new StandardToolTipTagFragmentGenerator(),
                new StandardURLTagFragmentGenerator());
    }
}
