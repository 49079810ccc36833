/*
 * 2D pie plot whose section labels are shortened: every label generator set on the plot is wrapped
 * in SectionLabelLimiter, which cuts the section name inside the generated label to a maximum
 * length and appends an ellipsis. Because setLabelGenerator is overridden, generators set later
 * are wrapped as well, and the constructor re-sets the default generator so it gets wrapped too.
 */
package com.security.ireport.util.chart.filter;

import java.text.AttributedString;

import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;

/**
 * 2D饼图：分区标签中的分区名称超过最大长度时截断显示.
 */
public class MyPiePlot2D extends PiePlot {

    private static final long serialVersionUID = 2619417233585402571L;

    /** 分区名称的最大显示长度 */
    private final int sectionLabelMaxLen;

    public MyPiePlot2D(PieDataset dataset, int sectionLabelMaxLen) {
        super(dataset);
        // The limit must be assigned before the generator is set again: during super(dataset) the
        // final field still reads 0, and wrap returns a generator unchanged when the limit is 0 or
        // less.
        this.sectionLabelMaxLen = sectionLabelMaxLen;
        // 父类构造时设置的默认标签生成器也按最大长度截断
        setLabelGenerator(getLabelGenerator());
    }

    public int getSectionLabelMaxLen() {
        return sectionLabelMaxLen;
    }

    @Override
    public void setLabelGenerator(PieSectionLabelGenerator generator) {
        super.setLabelGenerator(SectionLabelLimiter.wrap(generator, sectionLabelMaxLen));
    }

    /**
     * 包装标签生成器：标签中的分区名称超过最大长度时截断为"前N个字符..."，其余内容（数值、百分比）不变.
     */
    static final class SectionLabelLimiter implements PieSectionLabelGenerator, java.io.Serializable {

        private static final long serialVersionUID = -6510914781297262032L;

        private static final String ELLIPSIS = "...";

        private final PieSectionLabelGenerator inner;

        private final int maxLen;

        private SectionLabelLimiter(PieSectionLabelGenerator inner, int maxLen) {
            this.inner = inner;
            this.maxLen = maxLen;
        }

        static PieSectionLabelGenerator wrap(PieSectionLabelGenerator generator, int maxLen) {
            // An existing SectionLabelLimiter is returned as is, which prevents double wrapping
            // when the result of getLabelGenerator is set again, and it keeps its own limit; a
            // limit of 0 or less turns truncation off.
            if (null == generator || maxLen <= 0 || generator instanceof SectionLabelLimiter) {
                return generator;
            }
            return new SectionLabelLimiter(generator, maxLen);
        }

        @Override
        public String generateSectionLabel(PieDataset dataset, @SuppressWarnings("rawtypes") Comparable key) {
            String label = inner.generateSectionLabel(dataset, key);
            if (null == label || null == key) {
                return label;
            }
            String name = key.toString();
            // A label whose name fits the limit, or whose format does not contain the name, is
            // returned untouched; otherwise every occurrence is replaced, e.g. key "Network
            // traffic" with limit 7 turns "Network traffic (40%)" into "Network... (40%)".
            if (name.length() <= maxLen || !label.contains(name)) {
                return label;
            }
            return label.replace(name, name.substring(0, maxLen) + ELLIPSIS);
        }

        @Override
        public AttributedString generateAttributedSectionLabel(PieDataset dataset,
                @SuppressWarnings("rawtypes") Comparable key) {
            // Attributed labels come straight from the inner generator, without truncation.
            return inner.generateAttributedSectionLabel(dataset, key);
        }
    }
}
