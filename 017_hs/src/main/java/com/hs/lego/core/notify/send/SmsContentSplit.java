/*
 * Breaks an SMS text into pieces of at most 65 characters each and puts a page prefix such as
 * "<2/3>" before each piece. getMsgListBy gets the pieces from getSplitMsgList. That method copies
 * the text into one StringBuilder and calls processWordsSplit each time the current piece reaches
 * the limit, which inserts a ";#;" marker into the builder. The builder is then split on the
 * marker and each piece trimmed. processWordsSplit cuts either at the current position or back at
 * the last space, newline or OTHER_LETTER (for example Chinese) character of the piece. It returns
 * how many characters it carried into the new piece, so the caller's count stays right.
 */
package com.hs.lego.core.notify.send;

import java.util.ArrayList;
import java.util.List;

public abstract class SmsContentSplit {

    /**
     * 中文最长支持长度
     */
    private static final int MAX_CHINESE_LEN = 65;

    /**
     * 英文最长支持长度
     */
    private static final int MAX_ENGLISH_LEN = 65;

    /**
     * 根据短信内容获取发送的短信列表
     */
    public static List<String> getMsgListBy(String strMsg) {
        List<String> aList = getSplitMsgList(strMsg);
        List<String> fList = new ArrayList<String>();
        // page is the number of pieces and pageInd the 1-based number of the current one, so three
        // pieces come out as "<1/3>...", "<2/3>..." and "<3/3>...". A text that fits gives a
        // single "<1/1>" piece.
        int page = aList.size();
        int pageInd = 0;
        StringBuilder content = new StringBuilder();
        for (String one : aList) {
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
     * 对短信内容进行分割
     */
    private static List<String> getSplitMsgList(String strMsg) {
        // Both limits are 65, so maxLen is 65 whatever the check finds.
        int maxLen = MAX_CHINESE_LEN;
        if (!isIncludeChineseChar(strMsg)) {
            maxLen = MAX_ENGLISH_LEN;
        }

        int length = strMsg.length();
        List<String> aList = new ArrayList<String>();
        if (maxLen >= length) {
            aList.add(strMsg);
            return aList;

        } else {
            String split = ";#;";
            StringBuilder builder = new StringBuilder();
            char[] aChar = strMsg.toCharArray();
            int k = 0;
            int len = aChar.length;
            for (int i = 0; i < len; i++) {
                // This is checked before aChar[i] is appended, so a piece is cut once it holds 65
                // characters, or earlier when processWordsSplit moves the cut back.
                if (k == maxLen) {
                    // 是否超过最大长度,满了就split
                    // 如果当前字符后没有空格,那么就向后split
                    k = processWordsSplit(split, builder, aChar, i);
                }

                builder.append(aChar[i]);
                k++;
            }

            String[] aArr = builder.toString().split(split);
            for (String one : aArr) {
                aList.add(one.trim());
            }

            return aList;
        }
    }

    /**
     * 处理英文单词分割同时保证字符数满足要求
     */
    private static int processWordsSplit(String split, StringBuilder builder, char[] aChar, int i) {
        // nextChar ends up as aChar[i], the character about to be appended, or as a space at the
        // last index. A space there, or a char code above 256, puts the marker at the current
        // position and starts the new piece empty.
        char nextChar = ' ';
        if (i != (aChar.length - 1)) {
            nextChar = aChar[i];
        }

        char curChar = aChar[i];
        if ((curChar > 256) || (nextChar == ' ')) {
            builder.append(split);
            return 0;

        } else {
            int pieceStart = builder.lastIndexOf(split);
            pieceStart = (pieceStart < 0) ? 0 : (pieceStart + split.length());
            // This finds the last Chinese char in the whole builder, which holds every earlier
            // piece too. It is -1 if there is none, which makes index 0.
            int index = includeChineseChar(builder.toString());
            index++;
            if (index < builder.length() && builder.charAt(index) == ':') {
                index++;
            }

            int startIndex = ((builder.toString().lastIndexOf(" ") > builder.toString().lastIndexOf("\n"))
                    ? builder.toString().lastIndexOf(" ")
                    : builder.toString().lastIndexOf("\n"));
            // No space, newline or Chinese char in the current piece: cut here.
            if (index <= pieceStart && startIndex <= pieceStart) {
                builder.append(split);
                return 0;
            }
            String oldStr = "";
            String trimStr = "";
            // The later of the two candidate positions is used. Example: a first piece of 65 Latin
            // characters whose last space is at 59 gives index 0 and startIndex 59. Characters 0
            // to 58 stay, the space is dropped, and the 5 characters after it move to the new
            // piece, so 5 is returned.
            if (index > startIndex) {
                oldStr = builder.toString().substring(0, index);
                trimStr = builder.toString().substring(index);

            } else {
                oldStr = builder.toString().substring(0, startIndex);
                trimStr = builder.toString().substring((startIndex + 1));
            }

            // The builder is rebuilt with the marker at the cut. The caller sets k to the returned
            // length and then appends aChar[i].
            builder.delete(0, builder.length());
            builder.append(oldStr);
            builder.append(split);
            builder.append(trimStr);
            return trimStr.length();
        }
    }

    /**
     * 是否包含中文字符
     */
    private static boolean isIncludeChineseChar(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isLetter(c) && Character.getType(c) == 5) {
                return true;
            }
        }

        return false;
    }

    /**
     * 最后一个中文字符的位置
     */
    private static int includeChineseChar(String str) {
        for (int i = str.length() - 1; i >= 0; i--) {
            char c = str.charAt(i);
            if (Character.isLetter(c) && Character.getType(c) == 5) {
                return i;
            }
        }

        return -1;
    }
}
