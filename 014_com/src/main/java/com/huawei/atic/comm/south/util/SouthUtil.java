/*
 * Reads text output from a device's command line. It can extract the last or second-to-last
 * non-blank line, or cut off a trailing partial line. It can also classify a final line as a
 * prompt (output finished), a password-expiry notice or neither, or test it against
 * caller-supplied prompt regexes. Lines are split on "\n" only and then trimmed, so a "\r" ending
 * or surrounding spaces do not change the result.
 */
package com.huawei.atic.comm.south.util;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 南向回显解析相关的工具方法
 * 
 */
public final class SouthUtil
{

    /**
     * 判断最后一行结果是否是结束标志
     * 
     * @param lastLine result的最后一行,不为null
     * @return int 结束标志、非结束标志或密码过期标志
     */
    public static int getEndTag(String lastLine)
    {
        // 判断是否结束字符
        boolean flag1 = (lastLine.startsWith(SouthConstant.USER_VIEW_START)
            && lastLine.endsWith(SouthConstant.USER_VIEW_END))
            || (lastLine.startsWith(SouthConstant.SYSTEM_VIEW_START)
                && lastLine.endsWith(SouthConstant.SYSTEM_VIEW_END))
            || lastLine.equalsIgnoreCase(SouthConstant.USER_NAME);
        boolean flag2 = lastLine.equalsIgnoreCase(SouthConstant.PASSKEY)
            || lastLine.equalsIgnoreCase(SouthConstant.ENTER_PASSKEY)
            || lastLine.equalsIgnoreCase(SouthConstant.CONFIRM_PASSKEY)
            || lastLine.equalsIgnoreCase(SouthConstant.SEND_MESSAGE);
        boolean flag3 = (lastLine.startsWith(SouthConstant.HRP_START_PROMPT)
            && lastLine.endsWith(SouthConstant.USER_VIEW_END))
            || (lastLine.startsWith(SouthConstant.HRP_START_PROMPT)
                && lastLine.endsWith(SouthConstant.SYSTEM_VIEW_END)) || lastLine.equalsIgnoreCase(SouthConstant.LOCKED);
        // The prompt shapes take priority: a line matching any of them returns IS_END_TAG (0),
        // even if it also contains the expiry text. For example, "<Dev>" and "[Dev-aaa]" end via
        // flag1, "PASSWORD:" in any case via flag2, and "HRP_M<Dev>" via flag3, since it does not
        // start with "<".
        if (flag1 || flag2 || flag3)
        {
            return SouthConstant.IS_END_TAG;
        }
        else
        {
            // Otherwise, a line containing "The password needs to be changed" anywhere gives
            // PASSWORD_IS_EXPIRE (2); any other line gives NOT_END_TAG (1), meaning more output is
            // expected.
            if (lastLine.contains(SouthConstant.PASSKEY_NEED_CHANGE))
            {
                return SouthConstant.PASSWORD_IS_EXPIRE;
            }
            else
            {
                return SouthConstant.NOT_END_TAG;
            }
        }
    }

    /**
     * <p>
     * 获取目的字符串中最后一个非空行
     * </p>
     * 
     * @param result
     * @return String 最后一行字符串
     */
    public static String getLastNotEmptyLine(String result)
    {

        String newResult = result;
        // The text is walked backwards one newline at a time, and each segment is trimmed. For
        // "a\nb\n  \n", the empty segment after index 6 and the blank "  " are dropped, and "b" is
        // returned.
        int lastLineBeginIndex = newResult.lastIndexOf("\n");
        int lastLineEndIndex = newResult.length();
        String lastLine = "";
        while (-1 != lastLineBeginIndex && lastLineBeginIndex < lastLineEndIndex)
        {
            lastLine = newResult.substring(lastLineBeginIndex + 1, lastLineEndIndex).trim();
            if (!lastLine.isEmpty())
            {
                break;
            }
            else
            {
                newResult = newResult.substring(0, lastLineBeginIndex);
                lastLineBeginIndex = newResult.lastIndexOf("\n");
                lastLineEndIndex = newResult.length();
            }
        }

        // Reached only when every segment after a newline was blank; falls back to the trimmed
        // text before the first newline, so "abc" with no newline returns "abc".
        if (lastLine.isEmpty() && -1 == lastLineBeginIndex)
        {
            lastLine = newResult.trim();
        }

        // Returns null, not "", when everything is blank, including empty input; result itself
        // must not be null.
        if (lastLine.isEmpty())
        {
            return null;
        }
        return lastLine;
    }

    /**
     * <p>
     * 获取目的字符串中倒数第二个非空行
     * </p>
     * 
     * @param result
     * @return String 倒数第二个非空行，不存在时返回空串
     */
    public static String getLastTwoLine(String result)
    {

        String newResult = result;
        int lineBeginIndex = newResult.lastIndexOf("\n");
        int lineEndIndex = newResult.length();
        String lastTwoLine = "";
        int count = 0;
        // Counts non-blank segments from the end and stops at the second one; for "x\ny\n\nz", "z"
        // counts 1, the blank segment is skipped and "y" is returned.
        while (-1 != lineBeginIndex && lineBeginIndex < lineEndIndex)
        {
            lastTwoLine = newResult.substring(lineBeginIndex + 1, lineEndIndex).trim();
            if (!lastTwoLine.isEmpty())
            {
                count++;
                if (2 == count)
                {
                    break;
                }
            }

            newResult = newResult.substring(0, lineBeginIndex);
            lineBeginIndex = newResult.lastIndexOf("\n");
            lineEndIndex = newResult.length();

        }

        // Text before the first newline is never examined, so "x\ny" gives only one count and
        // returns "".
        if (2 != count)
        {
            return "";
        }
        return lastTwoLine;
    }

    /**
     * 
     * <p>
     * 去掉最后一个换行符之后的内容
     * </p>
     * 
     * @param input
     * @return String
     */
    public static String cutLastLine(String input)
    {
        String ret;
        // Keeps everything up to and including the last newline: "abc\nde" becomes "abc\n", while
        // "abc\n" and "abc" come back unchanged.
        int index = input.lastIndexOf("\n");
        if (index != -1)
        {
            ret = input.substring(0, index + 1);
        }
        else
        {
            ret = input;
        }

        return ret;
    }

    /**
     * 判断正则表达式匹配情况
     * 
     * @param lastLine 行结果
     * @param cliPromptRegexs 待匹配的正则表达式列表
     * @return boolean
     */
    public static boolean isRegexMatched(String lastLine, List<String> cliPromptRegexs)
    {
        boolean isReturn = false;
        if (cliPromptRegexs != null)
        {
            if (!cliPromptRegexs.isEmpty())
            {
                Iterator<String> iterator = cliPromptRegexs.iterator();
                while (iterator.hasNext())
                {
                    String cliPromptRegex = iterator.next();
                    // Pattern.matches must match the whole line, so "<.*>" accepts "<Dev>" but not
                    // "<Dev>#". Null entries are skipped, a null or empty list gives false, and
                    // the first match ends the search.
                    if (null != cliPromptRegex && Pattern.matches(cliPromptRegex, lastLine))
                    {
                        isReturn = true;
                        break;
                    }
                }
            }
        }
        return isReturn;
    }

}
