/*
 * Orders collectors by ipAddress in three tiers. Nulls come first, then text made of four
 * dot-separated integers compared part by part as numbers, then any other text compared as
 * strings. "desc" in any case reverses the whole order.
 */
package com.huawei.atic.collector.util;

import com.huawei.atic.collector.entity.CollectorInfo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 采集器按IP地址排序
 * IPv4地址逐段按数值比较，其余按文本比较；排序方式为desc时倒序，其余为升序
 */
public class CollectorComparator4Ip implements Comparator<CollectorInfo>, Serializable {
    private static final long serialVersionUID = -6920313785318297645L;

    private static final String ORDER_DESC = "desc";

    private String sortType;

    public CollectorComparator4Ip(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public int compare(CollectorInfo first, CollectorInfo second) {
        int rs = compareIp(first.getIpAddress(), second.getIpAddress());
        // Negating the result flips all three tiers, so in desc order nulls come last.
        return ORDER_DESC.equalsIgnoreCase(sortType) ? -rs : rs;
    }

    private static int compareIp(String first, String second) {
        if (first == null || second == null) {
            // A null sorts before any address, and two nulls are equal.
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        long[] a = toNumbers(first);
        long[] b = toNumbers(second);
        if (a == null || b == null) {
            if (a != null || b != null) {
                return a == null ? 1 : -1;
            }
            return first.compareTo(second);
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static long[] toNumbers(String ip) {
        // split drops trailing empty strings, so "1.2.3." yields three parts and is rejected.
        // Long.parseLong accepts "-1" or "300", so such parts still count as numbers.
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return null;
        }
        long[] nums = new long[4];
        try {
            for (int i = 0; i < 4; i++) {
                nums[i] = Long.parseLong(parts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return nums;
    }
}
