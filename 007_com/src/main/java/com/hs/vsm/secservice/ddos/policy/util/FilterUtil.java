/*
 * Static checks for DDoS filter fields: IPv4 and IPv6 addresses, masks, ports, lengths and
 * offsets, hex and non-Chinese text, and fingerprint expressions. Most range checks first reject
 * null, blank text or the word "null" through isNull, then match a whole-string regular
 * expression. checkFingerprint splits a fingerprint into offset/content parts and passes each
 * content token to validateContent. It turns the code string that comes back, or a failed offset
 * or depth check, into a LegoCheckedException. getNumber maps a filter key to a per-rule count
 * limit, and fillCellFilter pads spreadsheet rows read through jxl to two cells.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Cell;
import jxl.biff.EmptyCell;

/**
 * 过滤器工具类
 */
public final class FilterUtil {

    static final String REGEX = "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)";

    private static FilterUtil instance;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Guards getInstance only; none of the static validators take this lock.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private FilterUtil() {
    }

    /**
     * Under the class lock, returns instance if it is set and otherwise a new object made through
     * reflection; a reflection failure gives null rather than an exception.
     */
    public static FilterUtil getInstance() {
        lock.lock();
        try {
            return (instance == null) ? FilterUtil.class.newInstance() : instance;
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 关闭InputStream流
     */
    public static void closeInputStream(InputStream inputStream) {
        // A null stream is ignored, and an IOException while closing is only logged, so a caller
        // can use this in a finally block without losing an earlier exception.
        if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                logger.error("close inputStream error");
            }
        }
    }

    /**
     * 填充<code>Cell</code>到大小为2
     *
     * @param cell
     *            <code>Cell</code>数组
     * @return 返回的数组大小为2
     */
    public static Cell[] fillCellFilter(Cell[] cell) {
        // A two-cell row is returned unchanged; a shorter row is copied into a new two-cell array
        // with an EmptyCell at (0,0) in each missing slot, e.g. one cell gives [cell, EmptyCell].
        // A longer row makes arraycopy throw, and a null array throws on length.
        if (cell.length == 2) {
            return cell;
        } else {
            Cell[] cellToFill = new Cell[2];
            System.arraycopy(cell, 0, cellToFill, 0, cell.length);
            for (int i = cell.length; i < 2; i++) {
                cellToFill[i] = new EmptyCell(0, 0);
            }
            return cellToFill;
        }
    }

    /**
     * 判断字符串是不是ipv4
     */
    public static boolean isIpv4(String ip) {
        // Null throws IllegalArgumentException through checkNull; the pattern is compiled on every
        // call, and surrounding spaces make the match fail.
        checkNull(ip);
        Matcher m = Pattern.compile(REGEX).matcher(ip);
        return m.matches();
    }

    /**
     * 判断字符串是不是ipv6
     */
    public static boolean isIpv6(String ip) {
        checkNull(ip);
        // Compressed form is handled by splitting on "::" into a left and a right group list, e.g.
        // "fe80::1:2" gives ["fe80"] and ["1","2"], which is 3 groups (at most 7), all hex, so
        // true.
        int idx = ip.indexOf("::");
        String item = null;
        if (idx == -1) { // 如果不存在：:，则必须是8个字段
            // A leading colon, as in ":1:2:3:4:5:6:7", yields an empty first item, which isHex
            // rejects because its length is zero.
            String[] items = ip.split(":");
            if (items.length != 8) {
                return false;
            }
            // Each of the eight groups must be 1–4 hex digits, e.g. "2001:db8:0:0:0:0:0:1" passes.
            for (int i = 0; i < items.length; i++) {
                if (!isHex(items[i])) {
                    return false;
                }
            }
            return true;

        }
        // This also rejects three colons in a row, e.g. "1:::2" finds "::" first at index 1 and
        // last at index 2.
        if (idx != ip.lastIndexOf("::")) { // 存在两个以上的::
            return false;
        }
        // "::1" splits into ["", "1"], so the empty left part is skipped and items0 stays empty;
        // "1::" splits into just ["1"] because split drops trailing empty strings.
        String[] items = ip.split("::");
        int i = 0;
        String[] items0 = new String[0];
        String[] items1 = new String[0];
        for (; i < items.length; i++) {
            item = items[i];
            if (null == item || item.isEmpty()) {
                continue;
            }
            if (i == 0) {
                // Catches a lone colon before the left groups, e.g. ":1::2" gives left part ":1".
                if (item.startsWith(":")) {
                    return false;
                }
                items0 = item.split(":");
            } else if (i == 1) {
                // Likewise a right part ending in a colon rejects input such as "1::2:".
                if (item.endsWith(":")) {
                    return false;
                }
                items1 = item.split(":");
            }
        }
        // E.g. "1:2:3:4::5:6:7:8" has 4 + 4 = 8 explicit groups and is rejected.
        if (items0.length + items1.length > 7) { // :: 是占位符，不会被split掉
            return false;
        }
        for (i = 0; i < items0.length; i++) {
            if (!items0[i].isEmpty() && !isHex(items0[i])) {
                return false;
            }
        }
        for (i = 0; i < items1.length; i++) {
            if (!items1[i].isEmpty() && !isHex(items1[i])) {
                return false;
            }
        }
        return true;
    }

    // 测试一个字符串是否为16进制
    private static boolean isHex(String str) {
        // Trims first, so " ab " counts as hex; after trimming it needs 1–4 characters, all 0-9 or
        // a-f once lower-cased.
        checkNull(str);
        str = str.trim();
        if (str.length() == 0 || str.length() > 4) {
            return false;
        }
        str = str.toLowerCase(Locale.getDefault());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'f')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared guard of isIpv4, isIpv6 and isHex that turns null into an IllegalArgumentException
     * instead of a false result.
     */
    private static void checkNull(String str) {
        if (null == str) {
            throw new IllegalArgumentException("input parameter of str is null.");
        }
    }

    /**
     * 
     * 功能描述：判断String类型的字符串是否为空
     *
     */
    public static boolean isNull(String str) {
        // Null, whitespace-only text and "null" in any case count as empty; "null" is compared
        // untrimmed, so " null " does not count as empty.
        return str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
    }

    /**
     * 
     * 功能描述：通用内容验证 1~255
     *
     */
    public static boolean isCheckData1(String content1) {
        // Accepts 1–255 without leading zeros, e.g. "7", "42", "199" and "255"; "0" and "07" fail.
        // isNull runs first, so null never reaches matches().
        String regexStr = "^([1-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])$";
        return !isNull(content1) && content1.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：通用内容验证 0~255
     *
     */
    public static boolean isCheckData2(String content2) {
        // Same as isCheckData1, except that the single \d alternative also admits "0"; "00" still
        // fails.
        String regexStr = "^(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])$";
        return !isNull(content2) && content2.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：通用内容验证 0~63
     *
     */
    public static boolean isCheckData3(String content) {
        // Under matches() the whole string must be 0–63 without leading zeros, e.g. "63" passes
        // and "64" or "063" fail.
        String regexStr = "^([0-9]|[1-5][0-9]|6[0-3]$)";
        return !isNull(content) && content.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：ipv4 mask 验证
     * 
     */
    public static boolean isIpv4Mask(String content3) {
        // Under matches() the alternatives cover 8, 9 and 10–32, so "24" passes while "7" and "33"
        // fail.
        String regexStr = "^1[0-9]|2[0-9]|3[0-2]|[8-9]$";
        return !isNull(content3) && content3.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：ipv6 mask 验证
     * 
     */
    public static boolean isIpv6Mask(String content4) {
        // Accepts 8–128: 8 and 9, then 10–99, 100–119 and 120–128; "129" and "7" fail.
        String regexStr = "^[89]$|^[1-9][0-9]$|^1[01][0-9]$|^12[0-8]$";
        return !isNull(content4) && content4.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：packet-length验证
     * 
     */
    public static boolean isPacketLengthRange(String packetLength) {

        // Accepts 1–1500 without leading zeros: 1–999, 1000–1499, and 1500 alone.
        String regexStr = "^[1-9]\\d{0,2}$|^1[0-4]\\d{2}$|^1500$";
        return !isNull(packetLength) && packetLength.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：指纹过滤器数据包长度验证
     * 
     */
    public static boolean isFingerprintPacketLengthRange(String packetLength) {

        // Only the single character "0" passes.
        String regexStr = "^[0]$";
        return !isNull(packetLength) && packetLength.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：过滤器port取值范围
     * 
     */
    public static boolean isPortRange(String portRange) {
        // Accepts 0–65535, so "65536" fails; the first alternative also lets up to four digits
        // with leading zeros through, e.g. "0080".
        String regexStr = "(^[0-9]\\d{0,3}$)|(^[1-5]\\d{4}$)|(^6[0-4]\\d{3}$)|(^65[0-4]\\d{2}$)|(^655[0-2]\\d$)|(^6553[0-5]$)";
        return !isNull(portRange) && portRange.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：任意字符验证
     *
     */
    public static boolean isAnyCharacter(String content7) {
        // Needs 2–63 characters, none in U+4E00–U+9FA5; spaces and punctuation are allowed.
        String regexStr = "^[^\u4e00-\u9fa5]{2,63}$";
        return !isNull(content7) && content7.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：十六进制
     *
     */
    public static boolean isHexadecimal(String length) {
        // Needs 4–16 hex digits that are either all upper-case or all lower-case, so mixed case
        // such as "aB12" fails.
        String regexStr = "(^[0-9A-F]{4,16}$)|(^[0-9a-f]{4,16}$)";
        return !isNull(length) && length.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：字符偏移值范围
     *
     */
    public static boolean isOffsetRange(String offset) {
        // Accepts 0–1500; unlike isPacketLengthRange the first digit may be 0, so "0" and "00"
        // pass.
        String regexStr = "^[0-9]\\d{0,2}$|^1[0-4]\\d{2}$|^1500$";
        return !isNull(offset) && offset.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：字符串常量值验证
     *
     */
    public static boolean isStringContent(String content) {
        String regexStr = "^[\\S]{2,}$";
        // The result rests only on isNull, so any non-blank value other than "null" is accepted.
        return !isNull(content) ? true : false;
    }

    /**
     * 
     * 功能描述：会话频率阈值(flow-packets)过滤器port取值范围
     * 
     */
    public static boolean isFlowPacketLengthRange(String packetLength) {
        // Same 0–65535 pattern as isPortRange.
        String regexStr = "(^[0-9]\\d{0,3}$)|(^[1-5]\\d{4}$)|(^6[0-4]\\d{3}$)|(^65[0-4]\\d{2}$)|(^655[0-2]\\d$)|(^6553[0-5]$)";
        return !isNull(packetLength) && packetLength.matches(regexStr) ? true : false;
    }

    /**
     * 
     * 功能描述：字符串不是中文且合法
     *
     */
    public static boolean isLegalContent(String content) {
        // Rejects text holding any character from the blocks isChinese lists, then anything
        // isStringContent refuses; null throws inside isChineseChar before isNull is reached.
        if (isChineseChar(content) == true || isStringContent(content) == false) {
            return false;
        }
        return true;
    }

    /**
     * 根据UnicodeBlock方法判断中文标点符号
     */
    private static boolean isChinese(char c) {
        // Besides CJK ideographs, the general punctuation and halfwidth/fullwidth blocks also
        // count, so an em dash or a fullwidth comma makes a string fail isLegalContent.
        Character.UnicodeBlock uBlock = Character.UnicodeBlock.of(c);
        if (uBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || uBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || uBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || uBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION || uBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || uBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否有中文字符
     */
    public static boolean isChineseChar(String strName) {
        // Returns at the first matching character; an empty string gives false.
        char[] ch = strName.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * 功能描述：判断是否为十六进制字串
     * 
     */
    public static boolean isHexContent(String str) {
        // Scans every character without stopping early; an empty string gives true, and mixed case
        // is accepted, unlike isHexadecimal.
        boolean isHexFlg = true;
        int i = 0;
        for (i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!(c >= '0' && c <= '9') && !(c >= 'A' && c <= 'F') && !(c >= 'a' && c <= 'f')) {
                isHexFlg = false;
            }
        }
        return isHexFlg;
    }

    /**
     * 
     * 功能描述:判断content表示的值或范围是否与startRange到endRange的范围有交集
     */
    public static boolean isRangeExist(String content, int startRange, int endRange) {
    
        // content is a single number or "a~b", and the two closed intervals overlap when each
        // starts no later than the other ends, e.g. "10~20" against 15..30 gives 30 ≥ 10 and 20 ≥
        // 15, so true. More than two parts leaves start and end at 0; a non-number throws
        // NumberFormatException.
        String[] range = content.split("~");
        int start = 0;
        int end = 0;
        if (range.length == 1) {
            start = Integer.parseInt(range[0]);
            end = start;
        } else if (range.length == 2) {
            start = Integer.parseInt(range[0]);
            end = Integer.parseInt(range[1]);
        }
        if (endRange >= start && end >= startRange) {
            return true;
        }
        return false;
    }

    /**
     * Returns "ok" or one of the code strings "670717", "670724" or "670725". Content of length 1,
     * or not starting with \x, is plain (tag set) and is then held to 2–128 characters. Content
     * starting with \x is split on each literal \x, and each later piece is read as hex. A piece
     * of three or more characters, or one that fails to parse, also makes it plain; a value
     * outside ASCII digits and letters sets tag1.
     */
    public static String validateContent1(String content) {
        if (content != null && !"".equals(content)) {
            String reg1 = "/^[\\S]{2,}$/";
            Pattern p = Pattern.compile(reg1);
            boolean tag = false;
            boolean tag1 = false;
            if (content.length() > 1) {
                if (!content.startsWith("\\x")) {
                    tag = true;

                } else {
                    String[] arr = content.split("\\\\x");
                    if (arr.length > 1) {
                        for (int i = 1; i < arr.length; i++) {
                            if (arr[i].length() >= 3) {
                                tag = true;
                                break;
                            }
                            try {
                                Integer arr16 = Integer.parseInt(arr[i], 16);
                                // The bounds are ASCII 0-9, A-Z and a-z, e.g. "\x41" keeps the
                                // escape form, while "\x20" sets tag1 and later yields "670724".
                                if ((Integer.parseInt("30", 16) > arr16 || arr16 > Integer.parseInt("39", 16))
                                        && (Integer.parseInt("41", 16) > arr16 || arr16 > Integer.parseInt("5A", 16))
                                        && (Integer.parseInt("61", 16) > arr16 || arr16 > Integer.parseInt("7A", 16))) {
                                    tag1 = true;
                                } else {
                                    tag = false;
                                }
                            } catch (NumberFormatException e) {
                                tag = true;
                                break;
                            }
                        }
                    }
                }
            } else {
                tag = true;
            }
            Matcher m = p.matcher(content);
            if (tag && m.find()) {
                return "670717";
            } else if (tag && (content.length() < 2 || content.length() > 128)) {
                return "670725";
            } else if (!tag) {
                // Escape-only content: any escaped value outside digits and letters decides first;
                // otherwise fewer than 33 split pieces give "ok", e.g. "\x41\x42" splits into ["",
                // "41", "42"] and passes, while 32 escapes make 33 pieces and "670725".
                if (tag1) {
                    return "670724";
                } else {
                    String[] arr = content.split("\\\\x");
                    if (arr.length <= 0 || arr.length >= 33) {
                        return "670725";
                    } else {
                        return "ok";
                    }
                }
            } else {
                return "ok";
            }
        } else {
            return "670717";
        }
    }

    /**
     * Parts are separated by exactly eight spaces, and each part is split on single spaces into
     * offset and content, or offset, content and depth. Content goes through validateContent,
     * offset must pass isOffsetRange (0–1500) and depth must pass isPacketLengthRange (1–1500).
     * Any other token count, or any failed check, throws LegoCheckedException: "670725" maps to
     * 670737, everything else to 570505.
     */
    public static void checkFingerprint(String fingerPrint) {
        String[] fingers = fingerPrint.split("        ");

        for (int i = 0; i < fingers.length; i++) {
            String onePart = fingers[i];

            String[] fingerContentOne = onePart.split(" ");

            if (fingerContentOne.length == 2) {
                String offset = fingerContentOne[0];
                String content = fingerContentOne[1];
                String tag = FilterUtil.validateContent(content);
                if ("670717".equals(tag)) {
                    throw new LegoCheckedException(570505L);
                } else if ("670725".equals(tag)) {
                    throw new LegoCheckedException(670737L);
                } else if ("670724".equals(tag)) {
                    throw new LegoCheckedException(570505L);
                } else if (!FilterUtil.isOffsetRange(offset)) {
                    throw new LegoCheckedException(570505L);
                }
            } else if (fingerContentOne.length == 3) {
                String offset = fingerContentOne[0];
                String contentLength = fingerContentOne[1];
                String depth = fingerContentOne[2];
                String tag = FilterUtil.validateContent(contentLength);
                if ("670717".equals(tag)) {
                    throw new LegoCheckedException(570505L);
                } else if ("670725".equals(tag)) {
                    throw new LegoCheckedException(670737L);
                } else if ("670724".equals(tag)) {
                    throw new LegoCheckedException(570505L);
                } else if (!FilterUtil.isOffsetRange(offset) || !FilterUtil.isPacketLengthRange(depth)) {
                    throw new LegoCheckedException(570505L);
                }
            } else {
                throw new LegoCheckedException(570505L);
            }
        }
    }

    /**
     * 
     * 功能描述：判断content错误类型
     */
    public static String validateContent(String content) {
        // Content is split on each literal \x. Every escape must be followed by two hex digits
        // unless the piece before it ends in a backslash. Null, empty text and a malformed escape
        // give "670717". A lone two-digit escape such as "\x41", or a length outside 2–128, gives
        // "670725"; anything else gives "ok".
        if (content != null && !"".equals(content)) {
            String reg1 = "/^[\\S]{2,}$/";
            Pattern p = Pattern.compile(reg1);
            String[] arr = content.split("\\\\x");
            for (int i = 1; i < arr.length; i++) {
                // Checked on each pass, but it can only hold when the whole content is \x plus
                // exactly two characters.
                if (arr.length == 2 && arr[0].length() == 0 && arr[1].length() == 2) {
                    return "670725";
                }
                // Only the piece after a leading \x takes this branch; every later piece goes
                // through the backslash check below.
                if (i <= 1 && content.startsWith("\\x")) {
                    if (arr[i].length() < 2) {
                        return "670717";
                    }
                    String val1 = arr[i].substring(0, 1);
                    String val2 = arr[i].substring(1, 2);
                    try {
                        Integer.parseInt(val1, 16);
                        Integer.parseInt(val2, 16);
                    } catch (NumberFormatException e) {
                        return "670717";
                    }
                } else {
                    // A backslash just before this \x means the escape was itself escaped, so the
                    // following text is not checked as hex, e.g. the raw text a\\xzz splits into
                    // "a\" and "zz" and passes this step.
                    String last = arr[i - 1].substring(arr[i - 1].length() - 1, arr[i - 1].length());
                    if (!"\\".equals(last)) {
                        if (arr[i].length() < 2) {
                            return "670717";
                        }
                        String val1 = arr[i].substring(0, 1);
                        String val2 = arr[i].substring(1, 2);
                        try {
                            Integer.parseInt(val1, 16);
                            Integer.parseInt(val2, 16);
                        } catch (NumberFormatException e) {
                            return "670717";
                        }
                    }
                }
            }

            Matcher m = p.matcher(content);
            if (m.find()) {
                // Length counts escapes as written, so "\x41\x42" is eight characters and passes.
                return "670717";
            } else if (content.length() < 2 || content.length() > 128) {
                return "670725";
            } else {
                return "ok";
            }
        }
        return "670717";
    }

    /**
     * 根据filter名获取上限
     * 
     * @param filterKey
     *            filter名
     * @return 上限，未知的filter名返回0
     */
    public static int getNumber(String filterKey) {
        // Keys are matched case-sensitively with equals, so "Source-IP" falls through to 0; a null
        // key throws NullPointerException on the first comparison.
        if (filterKey.equals("source-ip")) { // 规则可包含的最大个数
            return 1000;
        } else if (filterKey.equals("destination-ip")) {
            return 100;
        } else if (filterKey.equals("packet-length")) {
            return 32;
        } else if (filterKey.equals("ttl")) {
            return 32;
        } else if (filterKey.equals("identification")) {
            return 32;
        } else if (filterKey.equals("fingerprint")) {
            return 10;
        } else if (filterKey.equals("protocol")) {
            return 32;
        } else if (filterKey.equals("dscp")) {
            return 32;
        } else if (filterKey.equals("tcp-flag")) {
            return 16;
        } else if (filterKey.equals("destination-port")) {
            return 32;
        } else if (filterKey.equals("source-port")) {
            return 32;
        } else if (filterKey.equals("host")) {
            return 512;
        } else if (filterKey.equals("cookie")) {
            return 512;
        } else if (filterKey.equals("referer")) {
            return 512;
        } else if (filterKey.equals("uri")) {
            return 512;
        } else if (filterKey.equals("user-agent")) {
            return 512;
        } else if (filterKey.equals("domain")) {
            return 512;
        } else if (filterKey.equals("type")) {
            return 10;
        } else if (filterKey.equals("caller")) {
            return 512;
        } else if (filterKey.equals("callee")) {
            return 512;
        } else if (filterKey.equals("fragment")) {
            return 5;
        } else if (filterKey.equals("qr")) {
            return 2;
        } else if (filterKey.equals("opcode")) {
            return 8;
        } else if (filterKey.equals("flow-packets")) {
            return 32;
        } else if (filterKey.equals("flow-octets")) {
            return 32;
        } else if (filterKey.equals("flow-average-octets")) {
            return 32;
        } else {
            return 0;
        }
    }
}
