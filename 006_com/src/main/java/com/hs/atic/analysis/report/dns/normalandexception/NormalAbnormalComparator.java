/*
 * Provides comparators over NormalAbnormalForm fields for the chart and table data sets. A static
 * block registers one comparator for each of six field names in a map, and
 * getComparatorByFieldName looks one up, reversing it for any sort type other than asc. Each
 * comparator reads its own sortType field, which stays asc unless setSortType is called, so it
 * normally gives ascending order.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * DNS合规/异常数据的比较器
 *
 */
public class NormalAbnormalComparator {
    /**
     * Holds one shared ascending comparator per field name; descending order is obtained by
     * reversing it.
     */
    private static Map<String, AbstractComparator<NormalAbnormalForm>> normalAndExceptionSortMap = new HashMap<String, AbstractComparator<NormalAbnormalForm>>();
    
    /**
     * The class is not instantiable; only the static lookup is used.
     */
    private NormalAbnormalComparator() {
        
    }
    
    static {
        normalAndExceptionSortMap.put("logTime",
                new AbstractComparator<NormalAbnormalForm>() {
                    // Returns -1, 0 or 1; with sortType asc, the smaller log time sorts first.
                    public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                        if (o1.getLogTime() < o2.getLogTime()) {
                            return ("asc".equalsIgnoreCase(sortType)) ? -1 : 1;
                        } else if (o1.getLogTime() == o2.getLogTime()) {
                            return 0;
                        } else {
                            return ("asc".equalsIgnoreCase(sortType)) ? 1 : -1;
                        }
                    }
                });
        
        normalAndExceptionSortMap.put("large",
                new AbstractComparator<NormalAbnormalForm>() {
                    public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                        if (o1.getLarge() < o2.getLarge()) {
                            return ("asc".equalsIgnoreCase(sortType)) ? -1 : 1;
                        } else if (o1.getLarge().compareTo(o2.getLarge()) == 0) {
                            return 0;
                        } else {
                            return ("asc".equalsIgnoreCase(sortType)) ? 1 : -1;
                        }
                    }
                });
        
        normalAndExceptionSortMap.put("ilegal",
                new AbstractComparator<NormalAbnormalForm>() {
                    public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                        if (o1.getIlegal() < o2.getIlegal()) {
                            return ("asc".equalsIgnoreCase(sortType)) ? -1 : 1;
                        } else if (o1.getIlegal().compareTo(o2.getIlegal()) == 0) {
                            return 0;
                        } else {
                            return ("asc".equalsIgnoreCase(sortType)) ? 1 : -1;
                        }
                    }
                });
        
        normalAndExceptionSortMap.put("normal",
                new AbstractComparator<NormalAbnormalForm>() {
                    public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                        if (o1.getNormal() < o2.getNormal()) {
                            return ("asc".equalsIgnoreCase(sortType)) ? -1 : 1;
                        } else if (o1.getNormal().compareTo(o2.getNormal()) == 0) {
                            return 0;
                        } else {
                            return ("asc".equalsIgnoreCase(sortType)) ? 1 : -1;
                        }
                    }
                });
        
        normalAndExceptionSortMap.put("total",
                new AbstractComparator<NormalAbnormalForm>() {
                    public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                        if (o1.getTotal() < o2.getTotal()) {
                            return ("asc".equalsIgnoreCase(sortType)) ? -1 : 1;
                        } else if (o1.getTotal().compareTo(
                                o2.getTotal()) == 0) {
                            return 0;
                        } else {
                            return ("asc".equalsIgnoreCase(sortType)) ? 1 : -1;
                        }
                    }
                });
        
        normalAndExceptionSortMap.put("ttlDenied",
                new AbstractComparator<NormalAbnormalForm>() {
                    public int compare(NormalAbnormalForm o1, NormalAbnormalForm o2) {
                        if (o1.getTtlDenied() < o2.getTtlDenied()) {
                            return ("asc".equalsIgnoreCase(sortType)) ? -1 : 1;
                        } else if (o1.getTtlDenied().compareTo(
                                o2.getTtlDenied()) == 0) {
                            return 0;
                        } else {
                            return ("asc".equalsIgnoreCase(sortType)) ? 1 : -1;
                        }
                    }
                });
    }
    
    /**
     * The instances are shared through the static map, so calling setSortType on one changes the
     * order for every later caller of that field.
     */
    abstract static class AbstractComparator<T> implements Comparator<NormalAbnormalForm> {
        protected String sortType = "asc";

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }
    
    public static Comparator<NormalAbnormalForm> getComparatorByFieldName(
            String sortField, String sortType) {
        AbstractComparator<NormalAbnormalForm> comparator = normalAndExceptionSortMap
                .get(sortField);
        // The sort type is matched without regard to case, and anything other than asc, null
        // included, gives the reversed comparator. An unknown field throws NullPointerException on
        // both branches: from requireNonNull for asc and from the reversed call otherwise.
        return "asc".equalsIgnoreCase(sortType) ? Objects.requireNonNull(comparator) : comparator.reversed();
    }
}
