/*
 * Orders DnsDefendLog rows by their numeric logTime when the sort field is "logTimeStr", in any
 * letter case. The order is ascending for "asc" in any case and descending for every other type,
 * including null. For any other field every pair compares as equal, so a stable sort such as
 * Collections.sort keeps the input order. Both rows need a non-null logTime, because the Long
 * values are unboxed to compare them.
 */
package com.hs.atic.analysis.report.dns.dnsdefend;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 比较器
 */
public class DnsDefendLogComparator implements Comparator<DnsDefendLog>, Serializable
{
    private static final long serialVersionUID = 5756000061933983550L;
    
    private String sortField = null;
    private String sortType = null;
    
    public DnsDefendLogComparator(String sortField, String sortType)
    {
        this.sortField = sortField;
        this.sortType = sortType;
    }
    
    public int compare(DnsDefendLog log1, DnsDefendLog log2)
    {
        if ("asc".equalsIgnoreCase(this.sortType))
        {
            return this.compareByAsc(log1, log2);
        }
        else
        {
            return this.compareByDesc(log1, log2);
        }
    }
    
    private int compareByAsc(DnsDefendLog log1, DnsDefendLog log2)
    {
        if ("logTimeStr".equalsIgnoreCase(this.sortField))
        {
            // For example, logTime 100 against 200 gives -1 here and 1 in the descending branch.
            if (log1.getLogTime() < log2.getLogTime())
            {
                return -1;
            }
            else if (log1.getLogTime() > log2.getLogTime())
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
        else
        {
            return 0;
        }
    }

    private int compareByDesc(DnsDefendLog log1, DnsDefendLog log2)
    {
        if ("logTimeStr".equalsIgnoreCase(this.sortField))
        {
            if (log1.getLogTime() < log2.getLogTime())
            {
                return 1;
            }
            else if (log1.getLogTime() > log2.getLogTime())
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
        else
        {
            return 0;
        }
    }
}
