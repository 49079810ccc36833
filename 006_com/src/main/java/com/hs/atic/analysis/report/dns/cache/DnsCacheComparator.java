/*
 * Orders DnsCache records by PPS from highest to lowest.
 */
package com.hs.atic.analysis.report.dns.cache;

import java.io.Serializable;
import java.util.Comparator;

public class DnsCacheComparator implements Comparator<DnsCache>, Serializable {

    /**
     * 实现Serializable接口，支持序列化
     */
    private static final long serialVersionUID = -3099530361323768007L;

    // PPS降序排列
    @Override
    public int compare(DnsCache dc1, DnsCache dc2) {
        // The arguments are swapped for descending order. With pps values of 50 and 80 this
        // returns a positive number, so the 80 record sorts first.
        return Long.compare(dc2.getPps(), dc1.getPps());
    }

}
