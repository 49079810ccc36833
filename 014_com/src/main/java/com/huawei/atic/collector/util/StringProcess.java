/*
 * Static helpers for text: splitting on fixed delimiters, joining int, short and String arrays
 * into comma-separated text, parsing comma lists into ints, checking characters, escaping XML,
 * wrapping long titles, packing and unpacking bit flags, and inserting breaks into long lists.
 * Null handling differs per method: the split helpers return null, the array join helpers return
 * "", and containInvalidCharactor, checkIfChinese, formatAltString and convertSymbo require a
 * non-null argument.
 */
package com.huawei.atic.collector.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 字符串类型处理公共类
 *
 */
public abstract class StringProcess {
    /**
     * 字符串类型为空或者null，则返回&nbsp; 否则返回字符串类型原值
     *
     * @param in 输入
     * @return 字符串或者&nbsp
     */
    public static String convertNullToBLANK(String in) {
        // Only null and "" map to &nbsp;; blank text such as "  " is returned unchanged.
        if (in != null && !in.equals("")) {
            return in;
        } else {
            return "&nbsp;";
        }
    }

    /**
     * 拆解多个值(用,分隔)为字符串数组
     *
     * @param in 字符串入参
     * @return 以,分隔的String列表
     */
    public static String[] getArrayStringForCom(String in) {
        String[] sa = null;
        if (in != null) {
            // String.split drops trailing empty strings, so "a,b,," gives [a, b].
            sa = in.split(",");
        }
        return sa;
    }

    /**
     * 拆解多个值(用;分隔)为字符串数组
     *
     * @param in 字符串入参
     * @return 以;分隔的String列表
     */
    public static String[] getArrayStringForSem(String in) {
        String[] sa = null;
        if (in != null) {
            sa = in.split(";");
        }
        return sa;
    }

    public static String[] getArrayStringForBR(String in) {
        String[] sa = null;
        if (in != null) {
            // "<br/>" contains no regex metacharacters, so the split is literal.
            sa = in.split("<br/>");
        }
        return sa;
    }

    /**
     * 拆解多个值(用.分隔)为字符串数组
     *
     * @param in 字符串入参
     * @return 以.分隔的String列表
     */
    public static String[] getArrayStringForPeriod(String in) {
        String[] sa = null;
        if (in != null) {
            // The dot is escaped because split takes a regex; a bare "." would match every
            // character.
            sa = in.split("\\.");
        }
        return sa;
    }

    /**
     * 拆解多个值(用/分隔)为字符串数组
     *
     * @param in 字符串入参
     * @return 以/分隔的String列表
     */
    public static String[] getArrayStringForFslash(String in) {
        String[] sa = null;
        if (in != null) {
            sa = in.split("/");
        }
        return sa;
    }

    /**
     * 把一个数组转换为字符串 如： 3,4,5,7
     *
     * @param ids 要转换的数字
     * @return 转换后的字符串: 3,4,5,7
     */
    public static String intArrToString(int[] ids) {
        String idsStr = "";
        if (ids != null && ids.length > 0) {
            // ArrayUtils.toString renders {3,4,5,7}; cutting the first and last characters leaves
            // 3,4,5,7.
            String temp = ArrayUtils.toString(ids);
            idsStr = temp.substring(1, temp.length() - 1);
        }
        return idsStr;
    }

    public static String shortArrToString(short[] shortArr) {
        String shortArrStr = "";
        if (shortArr != null && shortArr.length > 0) {
            String temp = ArrayUtils.toString(shortArr);
            shortArrStr = temp.substring(1, temp.length() - 1);
        }
        return shortArrStr;
    }

    public static String stringArrToString(String[] stringArr) {
        String stringArrStr = "";
        if (stringArr != null && stringArr.length > 0) {
            String temp = ArrayUtils.toString(stringArr);
            stringArrStr = temp.substring(1, temp.length() - 1);
        }
        return stringArrStr;
    }

    public static List<Integer> getListFromStr(String str) {
        List<Integer> result = new ArrayList<Integer>();
        // An empty string yields an empty list; an entry with spaces such as " 2" in "1, 2" makes
        // Integer.valueOf throw NumberFormatException.
        if (str != null && str.length() > 0) {
            String[] ids = str.split(",");
            for (String s : ids) {
                result.add(Integer.valueOf(s));
            }
        }
        return result;
    }

    public static int[] getArrayFromStr(String str) {
        int[] result = new int[0];
        // Unlike getListFromStr, an empty string is not skipped: "".split(",") gives one empty
        // entry, and parseInt throws on it.
        if (str != null) {
            String[] strAry = str.split(",");
            result = new int[strAry.length];
            for (int i = 0; i < strAry.length; i++) {
                result[i] = Integer.parseInt(strAry[i]);
            }
        }
        return result;
    }

    public static boolean isNull(String str) {
        // True for null, empty or whitespace-only text.
        return StringUtils.isBlank(str) || str == null;
    }

    /**
     * 检测字符串中的ASCII字符是否都属于合法字符集 合法字符集为字母、数字、“_”、“.”、“-”和空格 非ASCII字符不做检查
     *
     * @param str 输入的字符串，检测是否包含非法字符
     * @return 若包含非法字符则返回假，否则返回真
     */
    public static boolean containInvalidCharactor(String str) {
        // 当前合法字符集
        String strInvalid = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_.- ";
        // Returns false on the first ASCII character (0 to 127) outside the allowed set;
        // characters above 127 are skipped, so "名称_1" yields true.
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            // 该字符不在合法字符集中 且 为ASCII字符
            if (strInvalid.indexOf(ch) == -1 && ch <= 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否包含中文
     *
     * @param str 输入的字符串
     * @return 包含非ASCII字符时返回真，否则返回假
     */
    public static boolean checkIfChinese(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            // Any character above 127 counts, not only Chinese ones, so "é" also yields true.
            if (ch > 127) {
                return true;
            }
        }

        return false;
    }

    /****************
     * 主要转换为xml文件中的元素值(element中的text或Attribute中attValue) 只对特有字段起作用；
     * 如果修改有问题直接修改： & --> &amp;，< --> &lt;，> --> &gt; , ’ --> &#039; , “ --> &#034
     *
     ***************/
    public static String escapeXml(String stdStr) {
        String stdxml = "";
        // Null or blank input returns "" rather than the input; "a<b" becomes "a&lt;b".
        if (!isNull(stdStr)) {
            stdxml = stdStr.replace("&", "&amp;");// 必须要在最前面替换 因为其他特殊中字符中会包含“&”
            stdxml = stdxml.replace("<", "&lt;");
            stdxml = stdxml.replace(">", "&gt;");
            stdxml = stdxml.replace("'", "&#039;");
            stdxml = stdxml.replace("\"", "&#034;");
        }
        return stdxml;
    }

    /****************
     * 对title的长度限制 主要转换为属性值过长造成的错误；
     *
     ***************/
    public static String formatAltString(String str) {
        StringBuffer formatStr = new StringBuffer();
        // A space follows each full 80-character chunk: a 170-character string becomes 80 chars, a
        // space, 80 chars, a space, then 10 chars; exactly 80 characters gets no space.
        int maxLength = 80;
        while (str.length() > maxLength) {
            formatStr.append(str.substring(0, maxLength) + " ");
            str = str.substring(maxLength);
        }
        formatStr.append(str);
        return formatStr.toString();
    }

    public static String stringArrToStringByTILDE(String[] stringArr) {
        StringBuffer sb = new StringBuffer("");
        if (stringArr != null && stringArr.length > 0) {
            for (String subStr : stringArr) {
                // Every element, the last included, is followed by ~, so {a,b} gives "a~b~"; a
                // null element appends "null".
                sb.append(subStr).append("~");
            }
        }
        return sb.toString();
    }

    /**
     * 以逗号分隔的多组整数求或 string是以逗号分隔的多个数，如 1,2,4 表示数1,2,4 1,2,4 or-> 1|2|4 转换为int类型的时候也可以
     * 这样才可以如 1,2,4 需要读取3位信息的时候，只需要 取 5 = 4|1 位与4=100b 位与1=001b 即可读取出两组信息
     *
     * @param n 以逗号分隔的整数字符串
     * @return 各整数按位或的结果
     */
    public static int idsStr2Int(String n) {
        // Blank input gives 0; "1,4" gives 1|4 = 5. Entries must be plain integers without spaces.
        if (StringUtils.isBlank(n)) {
            return 0;
        }
        String[] nArr = n.split(",");
        int ret = 0;
        for (String i : nArr) {
            ret |= Integer.parseInt(i);
        }
        return ret;
    }

    public static String int2IdsStr(int v) {
        int iNT0BIT0LEN = 32;
        StringBuffer ret = new StringBuffer("");
        int j = 0;
        // Tests bits 0 through 30, lowest first, appending each set bit's value: 5 gives "1,4" and
        // 0 gives "".
        for (int i = 0; i < iNT0BIT0LEN - 1; i++) {
            j = 1 << i;
            if ((v & j) != 0) {
                ret.append(j).append(",");
            }
        }
        if (ret.length() > 0) {
            // Drops the trailing comma left by the last appended value.
            ret.deleteCharAt(ret.length() - 1);
        }
        return ret.toString();
    }

    /**
     * 每n个数换一行
     *
     * @param descOfIds 以逗号分隔的描述
     * @param numberOfLine 每行的个数
     * @param joinStr 换行时追加的字符串
     * @return 每numberOfLine个描述后追加joinStr的字符串
     */
    public static String descOfIdsWithNewline(String descOfIds, int numberOfLine, String joinStr) {
        // Blank text or a group size of 0 returns the input unchanged.
        if (StringUtils.isBlank(descOfIds) || numberOfLine == 0) {
            return descOfIds;
        }
        String[] descOfIdArr = descOfIds.split(",");
        StringBuffer result = new StringBuffer("");
        int i = 0;
        // With "a,b,c,d,e", 2 and "<br>" this builds "a,b,<br>c,d,<br>"; the loop stops before the
        // last element.
        for (; i < descOfIdArr.length - 1;) {
            result.append(descOfIdArr[i]).append(",");
            i++;
            if (i % numberOfLine == 0) {
                result.append(joinStr);
            }
        }
        // The last element gets neither a comma nor joinStr, even when it completes a group.
        result.append(descOfIdArr[i]);
        return result.toString();
    }

    public static String convertSymbo(String condition) {
        // Backslashes are doubled before quotes are escaped; the reverse order would double the
        // backslash added for each quote. a"b\ becomes a\"b\\.
        condition = condition.replace("\\", "\\\\");
        condition = condition.replace("\"", "\\\"");
        return condition;
    }

    /**
     * 链表拼接
     *
     * @param list 需要拼接的链表
     * @return 字符串
     */
    public static String listToString(List<String> list) {
        // Joins with | and removes the trailing separator: [a, b] gives "a|b", and a null or empty
        // list gives "".
        StringBuffer sb = new StringBuffer();
        if (null != list) {
            for (String s : list) {
                sb.append(s).append("|");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }
}
