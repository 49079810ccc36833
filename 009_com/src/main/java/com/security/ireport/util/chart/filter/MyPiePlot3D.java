/*
 * A 3D pie plot whose section labels are limited to a maximum length. Every label generator given
 * to the plot is first passed to MyPiePlot2D.SectionLabelLimiter.wrap together with that length,
 * and the generator in place after construction goes through the same wrap.
 */
package com.security.ireport.util.chart.filter;

import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.general.PieDataset;

/**
 * 3D饼图：分区标签中的分区名称超过最大长度时截断显示.
 */
public class MyPiePlot3D extends PiePlot3D {

    private static final long serialVersionUID = -4129672734281826463L;

    /** 分区名称的最大显示长度 */
    private final int sectionLabelMaxLen;

    public MyPiePlot3D(PieDataset dataset, int sectionLabelMaxLen) {
        super(dataset);
        // This must be assigned before the generator is set again below, because the overriding
        // setLabelGenerator reads it.
        this.sectionLabelMaxLen = sectionLabelMaxLen;
        // 父类构造时设置的默认标签生成器也按最大长度截断
        setLabelGenerator(getLabelGenerator());
    }

    public int getSectionLabelMaxLen() {
        return sectionLabelMaxLen;
    }

    @Override
    public void setLabelGenerator(PieSectionLabelGenerator generator) {
        super.setLabelGenerator(MyPiePlot2D.SectionLabelLimiter.wrap(generator, sectionLabelMaxLen));
    }
}
