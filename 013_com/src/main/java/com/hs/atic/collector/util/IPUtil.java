/*
 * Parses, validates and computes on IPv4 and IPv6 addresses held as text, for CIDR blocks,
 * inclusive address ranges and neighbouring addresses. Most work turns an address into a
 * fixed-width bit string (32 or 128 characters of '0' and '1') with ip2Binary, then compares, ANDs
 * or ORs those strings character by character. IPv6 text is expanded with convert2CompleteIpV6
 * before this and shortened again with compressIPv6 on the way out. Ranges travel as String[2]
 * pairs {first, last} and blocks as "address/prefix" strings. Bad input ends in
 * IllegalArgumentException, and comparing an IPv4 address with an IPv6 one throws. Only constants
 * and the logger are shared, so calls need no order.
 */
package com.hs.atic.collector.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public final class IPUtil {
    
    static final String REGEX =
        "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}"
            + "(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)";
    /**
     * Logs info after range validation passes, and an error when getDeepSplit finds a block
     * running past the end address.
     */
    private static final Logger LOGGER = LogManager.getInstance()
        .getSystemLog();
    /**
     * Type tags passed between helpers as the type argument; helpers test them with equals, so any
     * other string leaves their bit width at 0.
     */
    private static final String IPV4 = "ipv4";
    private static final String IPV6 = "ipv6";
    /**
     * Group counts per family; IPV6_SEGNUM / 2 = 4 also serves as the longest hex group isHex
     * accepts.
     */
    private static final int IPV4_SEGNUM = 4;
    private static final int IPV6_SEGNUM = 8;
    /**
     * Largest value of one group, used as the carry limit in computeCurrIpNextValue and the borrow
     * refill in computeCurrIpPreviousValue.
     */
    private static final int IPV4_MAX = 255;
    private static final int IPV6_MAX = 65535;
    
    private IPUtil() {
        
    }
    
    /**
     * Compiles REGEX on every call and requires a full match; null throws through checkNull.
     */
    public static boolean isIpv4(final String ip) {
        checkNull(ip);
        final Pattern pat = Pattern.compile(REGEX);
        final Matcher m = pat.matcher(ip);
        return m.matches();
    }
    
    public static boolean isIpv6(final String ip) {
        checkNull(ip);
        // Splits the check on whether a "::" compression is present.
        int idx = ip.indexOf("::");
        if (idx == -1) {
            // Without "::" the address must have exactly eight colon-separated groups, each 1–4
            // hex digits, as in "1:2:3:4:5:6:7:8".
            String[] items = ip.split(":");
            if (items.length != IPV6_SEGNUM)
                return false;
            for (int i = 0; i < items.length; i++) {
                if (!isHex(items[i]))
                    return false;
            }
        }
        else {
            // A second "::" is rejected; ":::" is rejected here too, because indexOf finds 0 and
            // lastIndexOf finds the overlapping match at 1.
            if (idx != ip.lastIndexOf("::"))
                return false;
            String item = null;
            // Splitting on "::" yields the groups before and after the gap; "::" alone gives an
            // empty array, and "::1" gives {"", "1"}, whose empty head is skipped below.
            final String[] items = ip.split("::");
            String[] items0 = new String[0];
            String[] items1 = new String[0];
            for (int i = 0; i < items.length; i++) {
                item = items[i];
                if (null != item && !item.isEmpty()) {
                    if (i == 0) {
                        // A head starting with ':' means a stray colon at the front of the
                        // address.
                        if (item.startsWith(":")) {
                            return false;
                        }
                        items0 = item.split(":");
                    }
                    else if (i == 1) {
                        // A tail ending with ':' means a stray colon at the end of the address.
                        if (item.endsWith(":")) {
                            return false;
                        }
                        items1 = item.split(":");
                    }
                }
            }
            // The "::" must stand for at least one zero group, so at most seven explicit groups
            // may remain; "fe80::1" has two.
            if ((items0.length + items1.length) > (IPV6_SEGNUM - 1))
                return false;
            for (int i = 0; i < items0.length; i++) {
                // Empty pieces left by the split are skipped; every other piece must be 1–4 hex
                // digits.
                if (!items0[i].isEmpty() && !isHex(items0[i]))
                    return false;
            }
            for (int i = 0; i < items1.length; i++) {
                if (!items1[i].isEmpty() && !isHex(items1[i]))
                    return false;
            }
        }
        return true;
    }
    
    /**
     * Accepts 1–4 hex digits after trimming, in either case; empty or longer strings fail.
     */
    private static boolean isHex(String str) {
        checkNull(str);
        final Locale defloc = Locale.getDefault();
        str = str.trim();
        if (str.length() == 0 || str.length() > IPV6_SEGNUM / 2) {
            return false;
        }
        // Lower-casing lets 'A'–'F' pass the single 'a'–'f' range check below.
        str = str.toLowerCase(defloc);
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch < '0' || ch > '9') {
                if (ch < 'a' || ch > 'f') {
                    return false;
                }
            }
        }
        return true;
    }
    
    public static String[] getSubnetRange(String ip, final int subnetmask) {
        checkNull(ip);
        String type = null;
        String hostBinary;
        if (isIpv4(ip)) {
            type = IPV4;
            hostBinary = ip2Binary(ip);
        }
        else if (isIpv6(ip)) {
            type = IPV6;
            // IPv6 is expanded first so that every group maps to a full 16-bit slice of the bit
            // string.
            ip = convert2CompleteIpV6(ip);
            hostBinary = ip2Binary(ip);
        }
        else {
            throw new IllegalArgumentException("unknown type , ip [" + ip + "]");
        }
        // Must run before getSubnetMaskBinary, whose padding loops need the prefix within
        // 0..width.
        checkMask(subnetmask, type);
        final String subMaskBinary = getSubnetMaskBinary(subnetmask, type);
        final String subnetAddr =
            getSubnetAddrByIPAndMask(hostBinary, subMaskBinary, type);
        final String broadCastAddr =
            getBroadCastAddrByIPAndMask(hostBinary, subMaskBinary, type);
        Integer ipSegment = 0;
        final int limit = IPV4.equals(type) ? 32 : 128;
        final StringBuilder firstIP = new StringBuilder(limit);
        final StringBuilder lastIP = new StringBuilder(limit);
        if (IPV4.equals(type)) {
            for (int i = 0; i < IPV4_SEGNUM; i++) {
                // Each 8-character slice is read as base 2 and written as a decimal octet, so
                // 01000000 becomes 64.
                ipSegment = Integer.parseInt(
                    subnetAddr.substring((8 * i), (8 * i) + 8), 2);
                firstIP.append(String.valueOf(ipSegment));
                if (i != (IPV4_SEGNUM - 1)) {
                    firstIP.append('.');
                }
            }
            ipSegment = 0;
            for (int i = 0; i < IPV4_SEGNUM; i++) {
                ipSegment = Integer.parseInt(
                    broadCastAddr.substring((8 * i), (8 * i) + 8), 2);
                lastIP.append(String.valueOf(ipSegment));
                if (i != (IPV4_SEGNUM - 1)) {
                    lastIP.append('.');
                }
            }
        }
        else if (IPV6.equals(type)) {
            ipSegment = 0;
            for (int i = 0; i < IPV6_SEGNUM; i++) {
                // Each 16-character slice becomes a hex group without leading zeros, so
                // 0000000000000001 becomes "1".
                final String c = subnetAddr.substring((16 * i),
                    (16 * i) + 16);
                ipSegment = Integer.valueOf(c, 2);
                firstIP.append(Integer.toHexString(ipSegment));
                if (i != (IPV6_SEGNUM - 1)) {
                    firstIP.append(':');
                }
            }
            for (int i = 0; i < IPV6_SEGNUM; i++) {
                final String c = broadCastAddr.substring((16 * i),
                    (16 * i) + 16);
                ipSegment = Integer.valueOf(c, 2);
                lastIP.append(Integer.toHexString(ipSegment));
                if (i != (IPV6_SEGNUM - 1)) {
                    lastIP.append(':');
                }
            }
        }
        final String[] result = new String[2];
        
        // Only IPv6 output is compressed; IPv4 text is returned as built.
        if (IPV6.equals(type)) {
            result[0] = compressIPv6(firstIP.toString());
            result[1] = compressIPv6(lastIP.toString());
        }
        else {
            result[0] = firstIP.toString();
            result[1] = lastIP.toString();
        }
        return result;
    }
    
    public static String[] getNetworkSegment(final String startip,
        final String endip) {
        checkIp(startip, endip);
        final List<String> list = new LinkedList<String>();
        final int mask = getSubnetMaskNumByIpRange(startip, endip);
        final String[] sr1 = getSubnetRange(startip, mask);
        // The network address is start AND mask, so it never exceeds start, and a is 0 or 1.
        final int a = compareTo(startip, sr1[0]);
        if (a == 0 || a == 1) {
            processHeadDeep(startip, endip, mask, list);
        }
        else {
            throw new IllegalArgumentException("error...");
        }
        return list.toArray(new String[list.size()]);
    }
    
    /**
     * Appends blocks to the shared list, starting at startip: it narrows the prefix until startip
     * begins a block, then either emits that block or narrows further, and recurses on what is
     * left of the range.
     */
    private static List<String> processHeadDeep(final String startip,
        final String endip, final int mask, final List<String> list) {
        int tmpMask = mask;
        boolean flg = true;
        while (flg) {
            final String[] sr = getSubnetRange(startip, tmpMask);
            // When startip is not the first address of the block, the prefix grows by one bit; at
            // /32 or /128 every address starts its own block, so this ends.
            final int a = compareTo(startip, sr[0]);
            if (a == 0) {
                // After alignment the loop body runs only this once; all further work is done by
                // recursion, which appends to the same list, so blocks come out in ascending
                // order.
                flg = false;
                final int b = compareTo(endip, sr[1]);
                // The aligned block ends exactly at endip, so it finishes the range.
                if (b == 0) {
                    list.add(compressIPv6(startip) + "/" + tmpMask);
                    break;
                }
                else if (b == -1) {
                    tmpMask += 1;
                    processHeadDeep(sr[0], endip, tmpMask, list);
                }
                else if (b == 1) {
                    list.add(compressIPv6(startip) + "/" + tmpMask);
                    processHeadDeep(ipNext(sr[1]), endip, mask, list);
                }
            }
            else {
                tmpMask += 1;
            }
        }
        return list;
    }
    
    public static boolean isInIpRange(final String[] ipRange, final String ip) {
        if (null == ipRange || ipRange.length != 2) {
            throw new IllegalArgumentException(
                "current arguments invalid. statrRange: "
                    + Arrays.toString(ipRange));
        }
        final String ssip = ipRange[0];
        final String seip = ipRange[1];
        // All three addresses must be IPv4 or all three IPv6.
        if (!(isIpv4(ssip) && isIpv4(seip) && isIpv4(ip))
            && !(isIpv6(ssip) && isIpv6(seip) && isIpv6(ip))) {
            throw new IllegalArgumentException(
                "the ip type of range is not unified: ipRange: "
                    + Arrays.toString(ipRange) + " ip: " + ip);
        }
        LOGGER.info("ip is correct");
        if (compareTo(ssip, seip) == 1) {
            throw new IllegalArgumentException(
                "the item of start range is value inversion: ipRange: "
                    + Arrays.toString(ipRange) + " ip: " + ip);
        }
        // b compares start with ip and c compares ip with end; ip is inside when it equals a bound
        // or lies strictly between them.
        final short b = compareTo(ssip, ip);
        final short c = compareTo(ip, seip);
        if (b == 0 || c == 0) {
            return true;
        }
        else if (b == -1 && c == -1) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public static List<String[]> getIpRangeExceptOther(
        final String[] statrRange, final String[] endRange) {
        if (null == statrRange || statrRange.length != 2 || null == endRange
            || endRange.length != 2) {
            throw new IllegalArgumentException(
                "current arguments invalid. statrRange: "
                    + Arrays.toString(statrRange) + "  --  endRange: "
                    + Arrays.toString(endRange));
        }
        final String ssip = statrRange[0];
        final String seip = statrRange[1];
        final String esip = endRange[0];
        final String eeip = endRange[1];
        // Each range on its own must be IPv4 at both ends or IPv6 at both ends; a mix across the
        // two ranges throws later in compareTo.
        if ((!isIpv4(ssip) || !isIpv4(seip))
            && (!isIpv6(ssip) || !isIpv6(seip))) {
            throw new IllegalArgumentException(
                "the ip type of range is not unified: statrRange: "
                    + Arrays.toString(statrRange));
        }
        LOGGER.info("ip is correct");
        if (compareTo(ssip, seip) == 1) {
            throw new IllegalArgumentException(
                "the item of start range is value inversion: statrRange: "
                    + Arrays.toString(statrRange));
        }
        if ((!isIpv4(esip) || !isIpv4(eeip))
            && (!isIpv6(esip) || !isIpv6(eeip))) {
            throw new IllegalArgumentException(
                "the ip type of end range is not unified: endRange: "
                    + Arrays.toString(endRange));
        }
        LOGGER.info("ip is correct");
        if (compareTo(esip, eeip) == 1) {
            throw new IllegalArgumentException(
                "the item of end range is value inversion: endRange: "
                    + Arrays.toString(endRange));
        }
        
        // a: start-low vs end-low; b: start-low vs end-high; c: start-high vs end-low; d:
        // start-high vs end-high; each is -1, 0 or 1.
        final int a = compareTo(ssip, esip);
        final int b = compareTo(ssip, eeip);
        final int c = compareTo(seip, esip);
        final int d = compareTo(seip, eeip);
        final List<String[]> list = new LinkedList<String[]>();
        // The start range begins after the other ends, so nothing overlaps and it is kept whole.
        if (b > 0) {
            list.add(statrRange);
        }
        else if (b == 0) {
            if (compareTo(ipNext(ssip), seip) < 1) {
                final String[] str = { ipNext(ssip), seip };
                list.add(str);
            }
        }
        else if (d > 0) {
            if (a >= 0) {
                if (compareTo(ipNext(eeip), seip) < 1) {
                    final String[] str = { ipNext(eeip), seip };
                    list.add(str);
                }
            }
            else {
                final String m = ipNext(eeip);
                if (compareTo(m, seip) < 1) {
                    final String[] str = { m, seip };
                    list.add(str);
                }
                final String n = ipPrevious(esip);
                if (compareTo(ssip, n) < 1) {
                    final String[] str1 = { ssip, n };
                    list.add(str1);
                }
            }
        }
        else if (d == 0) {
            if (a >= 0) {
                LOGGER.info("return nothing");
            }
            else {
                final String n = ipPrevious(esip);
                if (compareTo(ssip, n) < 1) {
                    final String[] str1 = { ssip, n };
                    list.add(str1);
                }
            }
        }
        else {
            if (a >= 0) {
                LOGGER.info("return nothing");
            }
            else if (c >= 0) {
                final String n = ipPrevious(esip);
                if (compareTo(ssip, n) < 1) {
                    final String[] str1 = { ssip, n };
                    list.add(str1);
                }
            }
            else {
                list.add(statrRange);
            }
        }
        // Pairs added directly are the caller's own arrays, so their IPv6 entries are rewritten in
        // place in compressed form.
        for (final String[] sa : list) {
            for (int i = 0; i < sa.length; i++) {
                sa[i] = compressIPv6(sa[i]);
            }
        }
        return list;
    }
    
    public static List<String[]> getMergeIpRange(final String[] statrRange,
        final String[] endRange) {
        if (null == statrRange || statrRange.length != 2 || null == endRange
            || endRange.length != 2) {
            throw new IllegalArgumentException(
                "current arguments invalid. statrRange: "
                    + Arrays.toString(statrRange) + "  --  endRange: "
                    + Arrays.toString(endRange));
        }
        final String ssip = statrRange[0];
        final String seip = statrRange[1];
        final String esip = endRange[0];
        final String eeip = endRange[1];
        if ((!isIpv4(ssip) || !isIpv4(seip))
            && (!isIpv6(ssip) || !isIpv6(seip))) {
            throw new IllegalArgumentException(
                "the ip type of range is not unified: statrRange: "
                    + Arrays.toString(statrRange));
        }
        LOGGER.info("ip is correct");
        if (compareTo(ssip, seip) == 1) {
            throw new IllegalArgumentException(
                "the item of start range is value inversion: statrRange: "
                    + Arrays.toString(statrRange));
        }
        if ((!isIpv4(esip) || !isIpv4(eeip))
            && (!isIpv6(esip) || !isIpv6(eeip))) {
            throw new IllegalArgumentException(
                "the ip type of end range is not unified: endRange: "
                    + Arrays.toString(endRange));
        }
        LOGGER.info("ip is correct");
        if (compareTo(esip, eeip) == 1) {
            throw new IllegalArgumentException(
                "the item of end range is value inversion: endRange: "
                    + Arrays.toString(endRange));
        }
        
        final int a = compareTo(ssip, esip);
        final int b = compareTo(ssip, eeip);
        final int c = compareTo(seip, esip);
        final int d = compareTo(seip, eeip);
        final List<String[]> list = new LinkedList<String[]>();
        // The start range lies wholly after the other, so there is no overlap and both are
        // returned, start range first.
        if (b > 0) {
            list.add(statrRange);
            list.add(endRange);
        }
        else if (b == 0) {
            final String[] str = { ssip, ssip };
            list.add(str);
        }
        else if (d >= 0) {
            if (a >= 0) {
                final String[] str = { ssip, eeip };
                list.add(str);
            }
            else {
                final String[] str = { esip, eeip };
                list.add(str);
            }
        }
        else {
            if (a >= 0) {
                final String[] str = { ssip, seip };
                list.add(str);
            }
            else if (c >= 0) {
                final String[] str1 = { esip, seip };
                list.add(str1);
            }
            else {
                list.add(statrRange);
                list.add(endRange);
            }
        }
        for (final String[] sa : list) {
            for (int i = 0; i < sa.length; i++) {
                sa[i] = compressIPv6(sa[i]);
            }
        }
        return list;
    }
    
    public static List<String> spiltNetworkSegmentByMask(
        final String ipAndMask, final int splitMask) {
        if (null == ipAndMask) {
            throw new IllegalArgumentException(
                new StringBuilder().append("arguments of this method is invalid,ipAndMask: ")
                    .append(ipAndMask)
                    .append(" splitMask: ")
                    .append(splitMask)
                    .toString());
        }
        // Exactly one '/' is needed; more or none throws.
        final String[] ipAndMaskArray = ipAndMask.split("/");
        if (ipAndMaskArray.length != 2) {
            throw new IllegalArgumentException(
                "arguments of this method is invalid,"
                    + "ipAndMask is composed of ip and mask, and the splitter is '/'");
        }
        final String ip = ipAndMaskArray[0];
        final String ipType = getIpType(ip);
        // Integer.parseInt throws NumberFormatException, itself an IllegalArgumentException, for a
        // non-numeric prefix.
        final int mask = Integer.parseInt(ipAndMaskArray[1]);
        checkMask(mask, ipType);
        final String[] ipRange = getSubnetRange(ip, mask);
        if (splitMask < mask) {
            throw new IllegalArgumentException("arguments of this method is invalid, "
                + "splitMask is must bigger than subnet mask splitMask: "
                + splitMask + " subnet mask: " + mask);
        }
        // The overload needs the range start strictly below its end, so a /32 or /128 block throws
        // there.
        return spiltNetworkSegmentByMask(ipRange, splitMask);
    }
    
    /**
     * Writes an IPv6 address in short form: leading zeros are dropped from each group and the
     * longest run of zero groups becomes "::". A run of a single zero group is also replaced, and
     * text that is not IPv6 is returned unchanged.
     */
    public static String compressIPv6(String ip) {
        checkNull(ip);
        if (!isIpv6(ip)) {
            return ip;
        }
        // Expanding first gives exactly eight groups to work on.
        ip = convert2CompleteIpV6(ip);
        int x = 0;
        String t = null;
        String[] ips = ip.split(":");
        StringBuffer sb = new StringBuffer(256);
        for (int i = 0; i < ips.length; i++) {
            // Parsing and re-printing each group strips its leading zeros, so "00ab" becomes "ab"
            // and "0000" becomes "0".
            x = Integer.parseInt(ips[i], 16);
            t = Integer.toHexString(x);
            ips[i] = t;
            sb.append(t);
            if (i != (ips.length - 1)) {
                sb.append(':');
            }
        }
        ip = sb.toString();
        // 记录每段连续0的起始位置及长度
        int pt = -1, cn = 0;
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        // A run's entry is created with length 0 when it opens and set to its real length when a
        // non-zero group or the last group closes it.
        for (int i = 0; i < ips.length; i++) {
            final String s = ips[i];
            if ("0".equals(s)) {
                if (cn == 0) {
                    pt = i;
                    map.put(pt, 0);
                }
                cn++;
            }
            else {
                if (cn > 0) {
                    map.put(pt, cn);
                }
                if (i != (ips.length - 1)) {
                    pt = -1;
                    cn = 0;
                }
            }
            // A run still open at the last group is closed here, which handles addresses ending in
            // zeros.
            if (i == (ips.length - 1)) {
                if (map.containsKey(pt)) {
                    map.put(pt, cn);
                }
            }
        }
        final Set<Entry<Integer, Integer>> set = map.entrySet();
        Entry<Integer, Integer>[] entries =
            (Entry<Integer, Integer>[])set.toArray(new Entry[set.size()]);
        // Sorting by run length, longest first, lets the loop below act on the first entry alone.
        Arrays.sort(entries, new Comparator<Entry<Integer, Integer>>() {
            @Override
            public int compare(final Entry<Integer, Integer> o1,
                final Entry<Integer, Integer> o2) {
                return o2.getValue().compareTo(o1.getValue());
            }
            
        });
        // 只压缩最长的一段连续0
        for (final Entry<Integer, Integer> e : entries) {
            final int key = e.getKey();
            final int value = e.getValue();
            int adx = 0;
            int bdx = 0;
            // adx becomes the character offset of the run's first group: each earlier group
            // contributes its length plus one for its colon.
            for (int i = 0; i < key; i++) {
                adx += ips[i].length();
                adx++;
            }
            // Every zero group is written as "0:", two characters, so bdx points just past the
            // run; for "1:0:0:5:0:0:0:8" the run at group 4 gives adx 8, bdx 14, and the result
            // "1:0:0:5::8".
            bdx = adx + (value * 2);
            // All eight groups are zero.
            if (((key + value) == IPV6_SEGNUM) && (key == 0)) {
                ip = "::";
            }
            else if (key == 0) {
                ip = "::" + ip.substring(bdx);
            }
            else if ((key + value) == IPV6_SEGNUM) {
                // The prefix already ends with ':', so one more colon forms the trailing "::".
                ip = ip.substring(0, adx) + ":";
            }
            else {
                // The prefix ends with ':', so the colon added here completes "::" before the
                // rest.
                final String a = ip.substring(0, adx);
                final String b = ip.substring(bdx);
                final StringBuilder sx = new StringBuilder();
                sx.append(a).append(':').append(b);
                ip = sx.toString();
            }
            break;
        }
        return ip;
    }
    
    /**
     * Splits an explicit range into blocks of prefix splitMask through getDeepSplit; the start
     * must be strictly below the end and of the same family.
     */
    public static List<String> spiltNetworkSegmentByMask(
        final String[] ipRange, final int splitMask) {
        if (ipRange == null) {
            throw new IllegalArgumentException(
                "arguments of this method is invalid,ipRange is null");
        }
        if (ipRange.length != 2
            || compareTo(ipRange[0], ipRange[1]) != (-1)) {
            throw new IllegalArgumentException(
                "arguments of this method is invalid,ipRange: "
                    + Arrays.toString(ipRange));
        }
        final String sip = ipRange[0];
        final String eip = ipRange[1];
        // splitMask may not be wider than the shared prefix of the two ends, checked below.
        final int mask = getSubnetMaskNumByIpRange(sip, eip);
        if (splitMask < mask) {
            throw new IllegalArgumentException("arguments of this method is invalid, "
                + "splitMask is must bigger than subnet mask splitMask: "
                + splitMask + " subnet mask: " + mask);
        }
        final List<String> list = new LinkedList<String>();
        getDeepSplit(sip, eip, splitMask, list);
        return list;
    }
    
    /**
     * Emits consecutive blocks of width splitMask from startip until one ends at or past endip. A
     * block ending past endip is logged and not added.
     */
    private static void getDeepSplit(String startip, final String endip,
        final int splitMask, final List<String> list) {
        int b = -1;
        while (b == -1) {
            final String[] range = getSubnetRange(startip, splitMask);
            b = compareTo(range[1], endip);
            if (b == 0) {
                // The entry is written with startip itself, compressed for IPv6, and not with
                // range[0].
                startip = compressIPv6(startip);
                list.add(startip + "/" + splitMask);
            }
            else if (b == -1) {
                startip = compressIPv6(startip);
                list.add(startip + "/" + splitMask);
                // The next block starts one address past the current broadcast address.
                startip = ipNext(range[1]);
            }
            else if (b == 1) {
                LOGGER.error("error: ");
            }
        }
    }
    
    /**
     * @param hostAddr 主机ip的二进制表示
     * @param subMaskBinary 子网掩码的二进制表示
     * @return 返回子网地址的二进制表示,同hostAddr长度相同
     */
    private static String getSubnetAddrByIPAndMask(final String hostAddr,
        final String subMaskBinary, final String type) {
        int i = 0;
        int limit = 0;
        if (IPV4.equals(type)) {
            limit = 32;
        }
        else if (IPV6.equals(type)) {
            limit = 128;
        }
        final StringBuilder subnetAddr = new StringBuilder(limit);
        // A result bit is '1' only where both host and mask bits are '1', which is a bitwise AND;
        // the last octet 01001101 (77) under a /26 mask octet 11000000 gives 01000000 (64).
        while (i != limit) {
            if ("1".equals(hostAddr.substring(i, i + 1))
                && hostAddr.substring(i, i + 1)
                    .equals(subMaskBinary.substring(i, i + 1))) {
                subnetAddr.append('1');
            }
            else {
                subnetAddr.append('0');
            }
            i++;
        }
        return subnetAddr.toString();
    }
    
    /**
     * @param hostAddr 主机ip的二进制表示
     * @param subMaskBinary 子网掩码的二进制表示
     * @return 返回广播地址(网段内最后一个地址，亦即网段内最大的那个数值，亦属于该网段，可用于广播)
     */
    private static String getBroadCastAddrByIPAndMask(final String hostAddr,
        final String subMaskBinary, final String type) {
        int i = 0;
        int limit = 0;
        if (IPV4.equals(type)) {
            limit = 32;
        }
        else if (IPV6.equals(type)) {
            limit = 128;
        }
        final StringBuilder broadCastAddr = new StringBuilder(limit);
        // Where the mask bit is '1' the host bit is kept, and where it is '0' the result is '1',
        // which is host OR inverted mask; 01001101 under 11000000 gives 01111111 (127).
        while (i != limit) {
            if (hostAddr.substring(i, i + 1)
                .equals(subMaskBinary.substring(i, i + 1))
                || "0".equals(subMaskBinary.substring(i, i + 1))) {
                broadCastAddr.append('1');
            }
            else {
                broadCastAddr.append('0');
            }
            i++;
        }
        return broadCastAddr.toString();
    }
    
    /**
     * @param num 子网掩码
     * @return 子网掩码的二进制表示
     */
    private static String getSubnetMaskBinary(final int num, final String type) {
        int limit = 0;
        if (IPV4.equals(type)) {
            limit = 32;
        }
        else if (IPV6.equals(type)) {
            limit = 128;
        }
        final StringBuilder mask = new StringBuilder(limit);
        // Writes num ones, then pads with zeros to the family width, so 26 for IPv4 gives 26 ones
        // and 6 zeros. num must lie within 0..width, which checkMask ensures before the call.
        while (mask.length() != num) {
            mask.append('1');
        }
        while (mask.length() != limit) {
            mask.append('0');
        }
        return mask.toString();
    }
    
    /**
     * @return 两个ip二进制表示中相同前缀的位数
     */
    private static int getSubnetMaskNumByIpRange(final String startip,
        final String endip) {
        checkNull(startip);
        checkNull(endip);
        String startipBinary = null;
        String endipBinary = null;
        String type = null;
        if (isIpv4(startip) && isIpv4(endip)) {
            type = IPV4;
            startipBinary = ip2Binary(startip);
            endipBinary = ip2Binary(endip);
        }
        else if (isIpv6(startip) && isIpv6(endip)) {
            type = IPV6;
            final String ip1 = convert2CompleteIpV6(startip);
            final String ip2 = convert2CompleteIpV6(endip);
            startipBinary = ip2Binary(ip1);
            endipBinary = ip2Binary(ip2);
        }
        else {
            throw new IllegalArgumentException(
                "unknown type , ip range [" + startip + " - " + endip + "]");
        }
        final int limit = getIPLength(type);
        int i = 0, returnResult = 0;
        while ((i != limit)
            && startipBinary.substring(i, i + 1)
                .equals(endipBinary.substring(i, i + 1))) {
            returnResult++;
            i++;
        }
        return returnResult;
    }
    
    /**
     * Replaces "::" with the missing zero groups so the result has eight groups; "fe80::1" becomes
     * "fe80:0:0:0:0:0:0:1". Non-IPv6 input throws.
     */
    public static String convert2CompleteIpV6(final String ip) {
        checkNull(ip);
        if (!isIpv6(ip)) {
            throw new IllegalArgumentException(
                "current ip is not ipv6 ip address.");
        }
        final Locale defloc = Locale.getDefault();
        
        String ipV6 = ip;
        int idx = ip.indexOf("::");
        // The "::" sits after a head; splitting on ':' and counting non-empty pieces gives the
        // explicit groups, and 8 minus that count zero groups are inserted.
        if (idx > 0) {
            final String[] s = ip.split(":");
            int len = 0;
            for (final String m : s) {
                if (null != m && !m.isEmpty()) {
                    len++;
                }
            }
            final int size = IPV6_SEGNUM - len;
            final StringBuilder tmp = new StringBuilder();
            for (int i = 0; i < size; i++) {
                tmp.append(":0");
            }
            // A closing ':' is needed unless "::" ends the string; "1::" becomes "1:0:0:0:0:0:0:0"
            // without one.
            if (ip.length() - 2 != idx) {
                tmp.append(':');
            }
            ipV6 = ip.replace("::", tmp.toString());
        }
        else if (idx == 0) {
            if (ip.length() == 2) {
                ipV6 = ip.replace("::", "0:0:0:0:0:0:0:0");
            }
            else {
                final String[] s = ip.split(":");
                int len = 0;
                for (final String m : s) {
                    if (null != m && !m.isEmpty()) {
                        len++;
                    }
                }
                final int size = IPV6_SEGNUM - len;
                final StringBuilder tmp = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    tmp.append("0:");
                }
                ipV6 = ip.replace("::", tmp.toString());
            }
        }
        // Only case is normalised; groups keep their own leading zeros, so "00AB" stays four
        // digits as "00ab".
        ipV6 = ipV6.toLowerCase(defloc);
        return ipV6;
    }
    
    /**
     * Expands as convert2CompleteIpV6 does, then pads every group to four hex digits; "fe80::1"
     * becomes "fe80:0000:0000:0000:0000:0000:0000:0001".
     */
    public static String convert2CompleteIpV6AllZero(final String ip) {
        String result = convert2CompleteIpV6(ip);
        final Locale defloc = Locale.getDefault();
        if (!isIpv6(result)) {
            throw new IllegalArgumentException(
                "current ip is not ipv6 ip address.");
        }
        final String[] ipArray = result.split(":");
        final StringBuilder tmp = new StringBuilder(128);
        for (int i = 0; i < ipArray.length; i++) {
            tmp.append(left0(ipArray[i], 4));
            if (i != (ipArray.length - 1)) {
                tmp.append(':');
            }
        }
        result = tmp.toString();
        result = result.toLowerCase(defloc);
        return result;
    }
    
    /**
     * @param ip 将ip地址转换可二进制字符串表示
     * @return ip的二进制表示
     */
    private static String ip2Binary(final String ip) {
        // Gives 8 bits per IPv4 octet and 16 per IPv6 group, so the result is 32 or 128 characters
        // long.
        checkNull(ip);
        final StringBuffer result = new StringBuffer();
        if (isIpv4(ip)) {
            // Octets are parsed as decimal, so "010" counts as 10, not as octal.
            final String[] ipArray = ip.split("[.]");
            for (int i = 0; i < ipArray.length; i++) {
                result.append(left0(Integer.toBinaryString(
                    Integer.parseInt(ipArray[i])), 8));
            }
        }
        else if (isIpv6(ip)) {
            final String s = convert2CompleteIpV6(ip);
            final String[] ipArray = s.split(":");
            Integer x = 0;
            for (int i = 0; i < ipArray.length; i++) {
                x = Integer.valueOf(ipArray[i], 16);
                result.append(left0(
                    Integer.toBinaryString(x), 16));
            }
        }
        else {
            throw new IllegalArgumentException(
                "unknown type , ip [" + ip + "]");
        }
        return result.toString();
    }
    
    /**
     * Prepends zeros until the length equals len; callers pass at most len characters (an 8-bit
     * octet, a 16-bit group or a 4-digit hex group), since a longer input would never match.
     */
    private static String left0(String num, final int len) {
        while (num.length() != len) {
            num = "0" + num;
        }
        return num;
    }
    
    /**
     * Width in bits of the given family: 32, 128, or 0 for any other tag.
     */
    private static int getIPLength(final String type) {
        int limit = 0;
        if (IPV4.equals(type)) {
            limit = 32;
        }
        else if (IPV6.equals(type)) {
            limit = 128;
        }
        return limit;
    }
    
    public static short compareTo(final String startip, final String endip) {
        checkNull(startip);
        checkNull(endip);
        String startipBinary = null;
        String endipBinary = null;
        String type = null;
        if (isIpv4(startip) && isIpv4(endip)) {
            type = IPV4;
            startipBinary = ip2Binary(startip);
            endipBinary = ip2Binary(endip);
        }
        else if (isIpv6(startip) && isIpv6(endip)) {
            type = IPV6;
            final String ip1 = convert2CompleteIpV6(startip);
            final String ip2 = convert2CompleteIpV6(endip);
            startipBinary = ip2Binary(ip1);
            endipBinary = ip2Binary(ip2);
        }
        else {
            throw new IllegalArgumentException(
                "unknown type , ip range [" + startip + " - " + endip + "]");
        }
        final int limit = getIPLength(type);
        int i = 0;
        while (i != limit) {
            final char a =
                startipBinary.substring(i, i + 1).toCharArray()[0];
            final char b =
                endipBinary.substring(i, i + 1).toCharArray()[0];
            if (a > b) {
                return 1;
            }
            else if (a < b) {
                return -1;
            }
            // All bits have matched, so the addresses are equal.
            if (i == (limit - 1) && a == b)
                return 0;
            i++;
        }
        return 0;
    }
    
    /**
     * @param ip 当前ip
     * @return 给定ip的下一个值
     */
    public static String ipNext(final String ip) {
        if (isIpv4(ip)) {
            final String[] array = ip.split("[.]");
            final int[] part = new int[IPV4_SEGNUM];
            for (int i = 0; i < array.length; i++) {
                part[i] = Integer.parseInt(array[i]);
            }
            // The string array supplies only the group count for zeroing lower groups.
            computeCurrIpNextValue(array, part, part.length - 1, IPV4);
            final StringBuilder rs = new StringBuilder();
            for (int i = 0; i < part.length; i++) {
                rs.append(part[i]);
                if (i != part.length - 1) {
                    rs.append('.');
                }
            }
            // IPv4 output is plain dotted decimal without leading zeros.
            return rs.toString();
        }
        else if (isIpv6(ip)) {
            final String s = convert2CompleteIpV6(ip);
            final String[] array = s.split(":");
            final int[] part = new int[IPV6_SEGNUM];
            for (int i = 0; i < array.length; i++) {
                part[i] = Integer.parseInt(array[i], 16);
            }
            computeCurrIpNextValue(array, part, part.length - 1, IPV6);
            final StringBuilder rs = new StringBuilder();
            for (int i = 0; i < part.length; i++) {
                rs.append(Integer.toHexString(part[i]));
                if (i != part.length - 1) {
                    rs.append(':');
                }
            }
            final String ipv6 = rs.toString();
            // IPv6 output is compressed, so it may differ in form from the input text.
            return compressIPv6(ipv6);
        }
        else {
            throw new IllegalArgumentException(
                "unknown type , ip [" + ip + "]");
        }
    }
    
    /**
     * @param ip 当前ip
     * @return 给定ip的上一个值
     */
    public static String ipPrevious(final String ip) {
        if (isIpv4(ip)) {
            final String[] array = ip.split("[.]");
            final int[] part = new int[IPV4_SEGNUM];
            for (int i = 0; i < array.length; i++) {
                part[i] = Integer.parseInt(array[i]);
            }
            computeCurrIpPreviousValue(part, part.length - 1, IPV4);
            final StringBuilder rs = new StringBuilder();
            for (int i = 0; i < part.length; i++) {
                rs.append(part[i]);
                if (i != part.length - 1) {
                    rs.append('.');
                }
            }
            return rs.toString();
        }
        else if (isIpv6(ip)) {
            final String s = convert2CompleteIpV6(ip);
            final String[] array = s.split(":");
            final int[] part = new int[IPV6_SEGNUM];
            for (int i = 0; i < array.length; i++) {
                part[i] = Integer.parseInt(array[i], 16);
            }
            computeCurrIpPreviousValue(part, part.length - 1, IPV6);
            final StringBuilder rs = new StringBuilder();
            for (int i = 0; i < part.length; i++) {
                rs.append(Integer.toHexString(part[i]));
                if (i != part.length - 1) {
                    rs.append(':');
                }
            }
            final String ipv6 = rs.toString();
            return compressIPv6(ipv6);
        }
        else {
            throw new IllegalArgumentException(
                "unknown type , ip [" + ip + "]");
        }
    }
    
    /**
     * 从第j段开始将ip各段减一，不够时向高位借位；已是最小值时保持不变
     */
    private static void computeCurrIpPreviousValue(final int[] part, int j,
        final String type) {
        int maxValue = 0;
        if (IPV4.equals(type)) {
            maxValue = IPV4_MAX;
        }
        else if (IPV6.equals(type)) {
            maxValue = IPV6_MAX;
        }
        // Decrements group j and refills every lower group with the maximum; [10,0,1,0] fails at
        // j=3, moves to j=2 and becomes [10,0,0,255].
        if (part[j] > 0) {
            part[j] -= 1;
            for (int i = j + 1; i < part.length; i++) {
                part[i] = maxValue;
            }
        }
        else {
            if (j == 0)
                return;
            j--;
            computeCurrIpPreviousValue(part, j, type);
        }
    }
    
    /**
     * 从第j段开始将ip各段加一，溢出时向高位进位；已是最大值时保持不变
     */
    private static void computeCurrIpNextValue(final String[] array,
        final int[] part, int j, final String type) {
        int maxValue = 0;
        if (IPV4.equals(type)) {
            maxValue = IPV4_MAX;
        }
        else if (IPV6.equals(type)) {
            maxValue = IPV6_MAX;
        }
        // Increments group j and zeroes every lower group; [10,0,0,255] is at the maximum for j=3,
        // so j=2 is raised, giving [10,0,1,0].
        if (part[j] < maxValue) {
            part[j] += 1;
            for (int i = j + 1; i < array.length; i++) {
                if (IPV4.equals(type)) {
                    part[i] = 0;
                }
                else if (IPV6.equals(type)) {
                    part[i] = 0;
                }
            }
        }
        else {
            if (j == 0)
                return;
            j--;
            computeCurrIpNextValue(array, part, j, type);
        }
    }
    
    /**
     * Rejects null with IllegalArgumentException so that callers fail before any string work.
     */
    private static void checkNull(final String str) {
        if (null == str)
            throw new IllegalArgumentException(
                "input parameter of str is null.");
    }
    
    /**
     * Passes only when both addresses are IPv4 or both are IPv6; a null address throws from
     * checkNull inside isIpv4.
     */
    private static void checkIp(final String startip, final String endip) {
        if (!(isIpv4(startip) && isIpv4(endip))
            && !(isIpv6(startip) && isIpv6(endip)))
            throw new IllegalArgumentException(
                "the parameters of startip and endip are different from type.");
        LOGGER.info("ip is correct");
    }
    
    /**
     * The decimal text of an int only fails the pattern when it is negative; bounds are inclusive,
     * 0–32 for IPv4 and 0–128 for IPv6, and any other type tag skips the range checks.
     */
    private static void checkMask(final int subnetmask, final String type) {
        final String numReg = "([0-9]\\d*)";
        final Pattern pat = Pattern.compile(numReg);
        final Matcher m = pat.matcher(String.valueOf(subnetmask));
        if (!m.matches())
            throw new IllegalArgumentException(
                "the subnetmask of ip is must number type.");
        if (IPV4.equals(type)
            && (subnetmask > IPV4_SEGNUM * 8 || subnetmask < 0)) {
            throw new IllegalArgumentException(
                "the subnetmask of ipv4 is must smaller than "
                    + (IPV4_SEGNUM * 8) + " and bigger than 0.");
        }
        if (IPV6.equals(type)
            && (subnetmask > IPV6_SEGNUM * 16 || subnetmask < 0)) {
            throw new IllegalArgumentException(
                "the subnetmask of ipv6 is must smaller than "
                    + (IPV6_SEGNUM * 16) + " and bigger than 0.");
        }
    }
    
    /**
     * Returns the IPV4 or IPV6 tag for the address, and throws when it is neither.
     */
    private static String getIpType(final String ip) {
        String type = null;
        if (isIpv4(ip))
            type = IPV4;
        else if (isIpv6(ip))
            type = IPV6;
        else
            throw new IllegalArgumentException(
                "unknown type , ip [" + ip + "]");
        return type;
    }
}
