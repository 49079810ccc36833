/*
 * Picks the chart image height, used both on screen and for export, from the number of X-axis
 * items, in three fixed steps.
 */
package com.security.ireport.util.chart;

import com.security.ireport.util.chart.filter.IChartParaInvocator;

/**
 * 图表相关的一些处理
 * 
 */
public class ChartParaInvocatorImpl extends IChartParaInvocator {
    /**
     * 计算图片高度
     * 不同X轴项目数设置图片不同的高度；X轴项越多图片越高
     * @param returnImageRange 返回的图片范围
     * @param itemNum X轴上item的数量
     * @param resource 资源
     */
    @Override
    public void calculateImageHeight(ImageRange returnImageRange, final int itemNum, final Object resource) {

        // Example: 20 items fall into the middle band and give 450. A count of 15 or less gives
        // 300, and more than 30 gives 700.
        if (itemNum <= 15) {
            returnImageRange.setHeight(300);
            returnImageRange.setExportHeight(300);
        } else if (itemNum <= 30) {
            returnImageRange.setHeight(450);
            returnImageRange.setExportHeight(450);
        } else {
            returnImageRange.setHeight(700);
            returnImageRange.setExportHeight(700);
        }
    }

}
