/*
 * Prepares outgoing SMS data. It swaps the characters of a phone number in pairs, writes text as
 * the hex of its UTF-16BE bytes, and builds a prefix string that holds the hex length of country
 * code plus number. It also splits long text into numbered pieces. getMsgListBy, getSplitMsgList
 * and processWordsSplit split text the same way SmsContentSplit does, with one difference: a colon
 * about to be appended also forces a cut at that position. Only static constants are shared, so
 * the methods need no call order.
 */
package com.hs.lego.core.notify.send;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * class name : SmsParser
 */
public class SmsParser
{

    /**
     * 中文最长支持长度
     */
    private static final int MAX_CHINESE_LEN = 65;

    /**
     * 英文最长支持长度
     */
    private static final int MAX_ENGLISH_LEN = 65;

    /**
     * getCountryCodeFront puts this before the hex length and COUNTRYCODEFRONT2 after it.
     */
    private static final String COUNTRYCODEFRONT1 = "0011000";

    private static final String COUNTRYCODEFRONT2 = "91";

    private static final String COUNTRYCODEBACK = "0008A7";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * 转换telphoneNo
     *
     * @param telphone 传入的号码
     * @return String
     */
    public String convertTelphoneNo(String telphone)
    {
        // A null number gives "". Otherwise each pair of characters is swapped, and an odd length
        // puts 'F' before the last character: "1234" becomes "2143", and "12345" becomes "2143F5".
        if (null == telphone) {
            return "";
        }

        int len = telphone.length();
        char[] pChar;
        boolean isOdd = false;
        if (len % 2 != 0)
        {
            pChar = new char[len + 1];
            isOdd = true;
        }
        else
        {
            pChar = new char[len];
        }

        for (int i = 0; i < len; i += 2)
        {
            if (i <= len - 2)
            {
                pChar[i] = telphone.charAt(i + 1);
                pChar[i + 1] = telphone.charAt(i);
            }

        }

        if (isOdd)
        {
            pChar[len - 1] = 'F';
            pChar[len] = telphone.charAt(len - 1);
        }

        return new String(pChar);
    }

    public String parseMessageToUnicode(String content)
    {
        StringBuffer sb = new StringBuffer();
        try
        {
            byte[] bt = content.getBytes("UTF-16BE");
            for (int i = 0; i < bt.length; i++)
            {
                String tmp = null;

                // Each byte becomes exactly two lowercase hex digits. Bytes 0x00 to 0x10 get a
                // leading zero; 0x10 first becomes "010" and is cut back below. A negative byte's
                // sign-extended hex, such as "ffffff80", keeps only its last two digits. So "A"
                // gives "0041".
                if (bt[i] < 0x11 && bt[i] >= 0)
                {
                    tmp = "0";
                    tmp += Integer.toHexString(bt[i]);
                }
                else if (bt[i] == (byte) 0xff)
                {
                    tmp = "ff";
                }
                else
                {
                    tmp = Integer.toHexString(bt[i]);
                }
                if (tmp.length() > 2)
                {
                    tmp = tmp
                            .substring(tmp.length() - 2, tmp.length());
                }

                sb.append(tmp);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // The exception is logged and whatever hex was built so far is returned. A null
            // content throws NullPointerException from getBytes instead.
            LOGGER.error("UnsupportedEncodingException: " + e.getMessage());
        }
        return sb.toString();
    }

    /**
     * 转换短信
     *
     * @param strMsg 传入的短信内容
     * @return 返回的list
     */
    public List<String> getMsgListBy(String strMsg)
    {
        List<String> aList = getSplitMsgList(strMsg);

        List<String> fList = new ArrayList<String>();
        int page = aList.size();
        int pageInd = 0;
        StringBuilder content = new StringBuilder();
        for (String one : aList)
        {
            content.delete(0, content.length());
            content.append('<');
            content.append(++pageInd);
            content.append('/');
            content.append(page);
            content.append('>');
            content.append(one);
            fList.add(content.toString());
        }

        return fList;
    }

    /**
     * 获取短信的list
     *
     * @param strMsg 传入的短信内容
     * @return List
     */
    private List<String> getSplitMsgList(String strMsg)
    {
        // Both limits are 65, so pieces hold at most 65 characters before the "<n/total>" prefix
        // that getMsgListBy adds.
        int maxLen = MAX_CHINESE_LEN;
        if (!isIncludeChineseChar(strMsg))
        {
            maxLen = MAX_ENGLISH_LEN;
        }

        int length = strMsg.length();
        List<String> aList = new ArrayList<String>();
        if (maxLen >= length)
        {
            aList.add(strMsg);
            return aList;
        }
        else
        {
            String split = ";#;";
            StringBuilder builder = new StringBuilder();
            char[] aChar = strMsg.toCharArray();
            int k = 0;
            int len = aChar.length;
            for (int i = 0; i < len; i++)
            {
                // 是否超过最大长度
                if (k == maxLen)
                {
                    // 满了就split
                    // 如果当前字符后没有空格,那么就向后split
                    k = processWordsSplit(split, builder, aChar, i);
                }

                builder.append(aChar[i]);
                k++;
            }

            String[] aArr = builder.toString().split(split);
            for (String one : aArr)
            {
                aList.add(one.trim());
            }

            return aList;
        }
    }

    /**
     * 处理split
     * 
     * @param split 分隔符
     * @param builder 已拼接的短信内容
     * @param aChar 短信内容的字符数组
     * @param i 当前字符位置
     * @return int 分割后新一段已有的字符数
     */
    private int processWordsSplit(String split, StringBuilder builder, char[] aChar, int i)
    {
        char nextChar = ' ';
        if (i != (aChar.length - 1))
        {
            nextChar = aChar[i];
        }

        char curChar = aChar[i];
        // nextChar is aChar[i], the character about to be appended, except at the last index,
        // where it stays a space. A code above 256, a space or a colon there cuts right at the
        // current position and starts the new piece empty.
        if ((curChar > 256) || (nextChar == ' ') || (nextChar == ':'))
        {
            builder.append(split);
            return 0;
        }
        else
        {
            int index = includeChineseChar(builder.toString());
            index++;
            // A colon right after the last Chinese character moves the cut past it, so the colon
            // stays with the earlier piece.
            if (index < builder.length() && builder.charAt(index) == ':')
            {
                index++;
            }

            int startIndex = ((builder.toString().lastIndexOf(" ") > builder.toString()
                    .lastIndexOf("\n")) ? builder.toString().lastIndexOf(" ") : builder.toString()
                    .lastIndexOf("\n"));
            // pieceStart is the first builder index of the current piece: just after the last
            // marker, or 0 before any marker.
            int pieceStart = builder.lastIndexOf(split);
            pieceStart = (pieceStart < 0) ? 0 : (pieceStart + split.length());
            // No space, newline or Chinese char in the current piece: cut here.
            if ((index <= pieceStart) && (startIndex <= pieceStart))
            {
                builder.append(split);
                return 0;
            }
            String oldStr = "";
            String trimStr = "";
            // The later of the two positions is used. Example: a first piece of 65 characters with
            // its last Chinese character at 40, no colon after it, and its last space at 20. index
            // becomes 41, which is greater than 20, so indices 0 to 40 stay and the 24 characters
            // from 41 to 64 move on, returning 24.
            if (index > startIndex)
            {
                oldStr = builder.toString().substring(0, index);
                trimStr = builder.toString().substring(index);
            }
            else
            {
                oldStr = builder.toString().substring(0, startIndex);
                trimStr = builder.toString().substring((startIndex + 1));
            }

            builder.delete(0, builder.length());
            builder.append(oldStr);
            builder.append(split);
            builder.append(trimStr);
            return trimStr.length();
        }
    }

    /**
     * 是否包含中文字符
     *
     * @param str 校验的短信内容
     * @return boolean
     */
    private static boolean isIncludeChineseChar(String str)
    {
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            // Type 5 is Character.OTHER_LETTER, which includes Chinese ideographs along with
            // caseless letters of other scripts.
            if (Character.isLetter(c) && Character.getType(c) == 5)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 最后一个中文字符的位置
     *
     * @param str 校验的短信内容
     * @return int
     */
    public int includeChineseChar(String str)
    {
        for (int i = str.length() - 1; i >= 0; i--)
        {
            char c = str.charAt(i);
            if (Character.isLetter(c) && Character.getType(c) == 5)
            {
                return i;
            }
        }

        return -1;
    }

    public String getCountryCodeFront(String telphoneNo, String countryCode)
    {
        // The uppercase hex length of countryCode + telphoneNo goes between the two constants,
        // without padding. A 2-character country code and an 11-character number give length 13,
        // so the result is "0011000" + "D" + "91".
        return COUNTRYCODEFRONT1
                + Integer.toHexString((countryCode + telphoneNo).length()).toUpperCase(
                        Locale.getDefault()) + COUNTRYCODEFRONT2;
    }

    public String getCountryCodeBack()
    {
        return COUNTRYCODEBACK;
    }
}
