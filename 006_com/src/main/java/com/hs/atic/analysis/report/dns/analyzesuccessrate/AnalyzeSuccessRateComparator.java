/*
 * Builds comparators for AnalyzeSuccessRateForm rows by field name: logTime, requestPps, replyPps
 * or successRatePercent. One instance per field is made once in a static block and shared;
 * getComparatorByFieldName returns it for ascending order and its reversed() view for any other
 * sort type. The chart data set uses these for time order, redundancy picks and top-N selection.
 * The table data set uses them for user-chosen ordering.
 */
package com.hs.atic.analysis.report.dns.analyzesuccessrate;

import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AnalyzeSuccessRateComparator {

    /**
     * One shared ascending comparator is kept per field; descending order is obtained by reversing it.
     */
    private static Map<String, AbstractComparator<AnalyzeSuccessRateForm>> analyzeSortMap = new HashMap<>();

    static {
        analyzeSortMap.put("logTime", new AbstractComparator<AnalyzeSuccessRateForm>() {
            @Override
            public int compare(AnalyzeSuccessRateForm o1, AnalyzeSuccessRateForm o2) {
                // Compares with < and decides equality with compareTo, so equal values return 0
                // and the sort stays stable.
                if (o1.getLogTime() < o2.getLogTime()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getLogTime().compareTo(o2.getLogTime()) == 0) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        analyzeSortMap.put("requestPps", new AbstractComparator<AnalyzeSuccessRateForm>() {
            @Override
            public int compare(AnalyzeSuccessRateForm o1, AnalyzeSuccessRateForm o2) {
                if (o1.getRequestPps() < o2.getRequestPps()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getRequestPps().compareTo(o2.getRequestPps()) == 0) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        analyzeSortMap.put("replyPps", new AbstractComparator<AnalyzeSuccessRateForm>() {
            @Override
            public int compare(AnalyzeSuccessRateForm o1, AnalyzeSuccessRateForm o2) {
                if (o1.getReplyPps() < o2.getReplyPps()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getReplyPps().compareTo(o2.getReplyPps()) == 0) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });

        // Orders by the success rate despite the key name. A null rate on o1 sorts first in
        // ascending order, so under reversed() (descending) null rates go to the end.
        analyzeSortMap.put("successRatePercent", new AbstractComparator<AnalyzeSuccessRateForm>() {
            @Override
            public int compare(AnalyzeSuccessRateForm o1, AnalyzeSuccessRateForm o2) {
                if (null == o1.getSuccessRate()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                }

                if (null == o2.getSuccessRate()) {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }

                if (o1.getSuccessRate() < o2.getSuccessRate()) {
                    return "asc".equalsIgnoreCase(sortType) ? -1 : 1;
                } else if (o1.getSuccessRate().compareTo(o2.getSuccessRate()) == 0) {
                    return 0;
                } else {
                    return "asc".equalsIgnoreCase(sortType) ? 1 : -1;
                }
            }
        });
    }

    private AnalyzeSuccessRateComparator() {
    }

    abstract static class AbstractComparator<T> implements Comparator<AnalyzeSuccessRateForm> {
        /**
         * Each shared instance keeps "asc" unless setSortType is called; descending order comes
         * from reversed(), not from this field.
         */
        protected String sortType = "asc";

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

    }

    public static Comparator<AnalyzeSuccessRateForm> getComparatorByFieldName(String sortField, String sortType) {
        // A field name that is not in the map gives null here, so a NullPointerException
        // is thrown.
        AbstractComparator<AnalyzeSuccessRateForm> comparator = analyzeSortMap.get(sortField);
        // Only "asc", in any letter case, gives ascending order; any other value, including null,
        // gives the reversed view.
        return "asc".equalsIgnoreCase(sortType) ? Objects.requireNonNull(comparator) : comparator.reversed();
    }
}
