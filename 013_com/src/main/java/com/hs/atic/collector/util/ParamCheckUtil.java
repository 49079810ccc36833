/*
 * Checks input strings and string lists against a maximum length and a regular expression, and
 * writes each rejection to the RMI log so callers only get a boolean. Each check has two forms: a
 * lenient one that accepts a string CommonUtil.isNull flags, and a strict NotNull one that rejects
 * it. The list checks first bound the list size, then run the matching single-string check on each
 * element. Overloads without a regex fall back to DEFAULT_REGEX, and the class holds no state
 * beyond static constants and the logger.
 */
package com.hs.atic.collector.util;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * 参数校验工具类
 */
public final class ParamCheckUtil {

    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    /**
     * 默认的字符串正则表达式,可用于校验除data/time等业务涉及具体格式内容外字符串，包括地址,名称,描述等
     */
    public static final String DEFAULT_REGEX = "^[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{|\\/|\\:| ]*$";
    /**
     * 数据包上传文件名可以是中文/英文/数字/符号!@#$%^+-_=}{][;.*:,/ 和空格
     */
    public static final String PACKET_FILE_NAME_REGEX = "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]"
            + "|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
    /**
     * 数据包上传文件名最大长度
     */
    public static final int PACKET_FILE_NAME_MAX_LENGTH = 256;

    /**
     * 列表的最大值,用于rmi接口的list型入参
     */
    public static final int MAX_LIST_SIZE = 10000;

    /**
     * 检查输入字符串是否满足诉求,支持包括地址,名称,描述等字符串的检查，如果需要对类似IP,邮箱等字段类型进行校验，需要另外再加正则表达式校验
     *
     * @param str    目标字符串
     * @param length 字符串合法的最大长度
     * @return 判断字符串是否合法的结果
     */
    public static boolean isValidString(String str, int length) {
        // Same as the three-argument form with DEFAULT_REGEX as the pattern.
        return isValidString(str, length, DEFAULT_REGEX);
    }

    /**
     * 检查输入字符串是否满足诉求,支持包括地址,名称,描述等合法字符串的检查，如果需要对类似IP,邮箱等字段类型进行校验，需要另外再校验
     *
     * @param str    目标字符串
     * @param length 字符串合法的最大长度
     * @param regex  正则表达式
     * @return 判断字符串是否合法的结果
     */
    public static boolean isValidString(String str, int length, String regex) {
        // In the lenient form a string flagged by CommonUtil.isNull counts as valid and nothing is
        // logged, so optional fields pass.
        if (CommonUtil.isNull(str)) {
            return true;
        }
        // Because of the short-circuit, the length is checked before the regex, so an over-long
        // string is never matched; for example, with length 5, "abcdef" (6 chars) fails at once.
        // Pattern.matches compiles the regex on every call and must match the whole string, not
        // just a part.
        if ((str.length() <= length) && Pattern.matches(regex, str)) {
            return true;
        } else {
            // The rejected value goes through LogUtil.getCleanedMessage, which swaps '\n' and '\r'
            // for '_', so the input cannot split the entry into several log lines.
            LOGGER.error("input str not invalid, str=" + LogUtil.getCleanedMessage(str) + ", length=" + length
                    + ", regex=" + regex);
            return false;
        }
    }

    /**
     * 检查输入字符串是否为非空且满足诉求,支持包括地址,名称,描述等字符串的检查，如果需要对类似IP,邮箱等字段类型进行校验，需要另外再加正则表达式校验
     *
     * @param str    目标字符串
     * @param length 字符串合法的最大长度
     * @return 判断字符串是否合法的结果
     */
    public static boolean isValidStringNotNull(String str, int length) {
        return isValidStringNotNull(str, length, DEFAULT_REGEX);
    }

    /**
     * 检查输入字符串是否为非空且满足诉求,支持包括地址,名称,描述等合法字符串的检查，如果需要对类似IP,邮箱等字段类型进行校验，需要另外再校验
     *
     * @param str    目标字符串
     * @param length 字符串合法的最大长度
     * @param regex  正则表达式
     * @return 判断字符串是否合法的结果
     */
    public static boolean isValidStringNotNull(String str, int length, String regex) {
        // The strict form rejects and logs a string flagged by CommonUtil.isNull instead of
        // letting it pass.
        if (CommonUtil.isNull(str)) {
            LOGGER.error("input str is null or empty");
            return false;
        }
        if ((str.length() <= length) && Pattern.matches(regex, str)) {
            return true;
        } else {
            LOGGER.error("input str not invalid, str=" + LogUtil.getCleanedMessage(str) + ", length=" + length
                    + ", regex=" + regex);
            return false;
        }
    }

    /**
     * 检查输入有效字符串列表是否满足诉求,列表可以为null或空
     *
     * @param list      目标字符串列表
     * @param listSize  字符串列表合法的最大长度
     * @param strLength 字符串合法的最大长度
     * @param regex     正则表达式
     * @return 判断字符串列表是否合法的结果
     */
    public static boolean isValidStringList(List<String> list, int listSize, int strLength, String regex) {
        // A null or empty list is valid here, and each element is checked with the lenient
        // isValidString, so null elements also pass.
        if ((null == list) || list.isEmpty()) {
            return true;
        } else if (list.size() > listSize) {
            // The size limit is inclusive: a list of exactly listSize elements is allowed.
            LOGGER.error("input list.size = " + list.size() + " is bigger than " + listSize);
            return false;
        } else {
            // Stops at the first bad element, so only that element is logged.
            for (String str : list) {
                if (!isValidString(str, strLength, regex)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 检查输入字符串列表是否满足诉求,支持包括地址,名称,描述等合法字符串的检查，如果需要对类似IP,邮箱等字段类型进行校验，需要另外再校验
     *
     * @param list      目标字符串列表
     * @param listSize  字符串列表合法的最大长度
     * @param strLength 字符串合法的最大长度
     * @return 判断字符串列表是否合法的结果
     */
    public static boolean isValidStringListNotNull(List<String> list, int listSize,
            int strLength) {
        return isValidStringListNotNull(list, listSize, strLength, DEFAULT_REGEX);
    }

    /**
     * 检查输入字符串列表是否满足诉求,支持包括地址,名称,描述等合法字符串的检查，如果需要对类似IP,邮箱等字段类型进行校验，需要另外再校验
     *
     * @param list      目标字符串列表
     * @param listSize  字符串列表合法的最大长度
     * @param strLength 字符串合法的最大长度
     * @param regex     正则式
     * @return 判断字符串列表是否合法的结果
     */
    public static boolean isValidStringListNotNull(List<String> list, int listSize,
            int strLength, String regex) {
        // The strict list form rejects a null or empty list before any element is looked at.
        if ((null == list) || list.isEmpty()) {
            LOGGER.error("input list is null or empty");
            return false;
        } else if (list.size() > listSize) {
            LOGGER.error("input list.size = " + list.size() + " is bigger than " + listSize);
            return false;
        } else {
            for (String str : list) {
                // Elements go through the strict check, so one null element makes the whole list
                // invalid.
                if (!isValidStringNotNull(str, strLength, regex)) {
                    return false;
                }
            }
            return true;
        }
    }
}
