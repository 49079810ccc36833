/*
 * Masks personal data for display by keeping a few leading or trailing characters and replacing
 * the rest with fixed asterisk strings. The three static methods share the same masks and length
 * limits, keep no state, and can be called in any order. Input that is null or too short to keep
 * any characters becomes the full ten-asterisk mask.
 */
package com.hs.atic.util;

/**
 * 匿名化处理工具
 */
public final class AnonymousContentUtil {
    // 匿名化处理类型 PHONE EMAIL POST IDCARD ADDRESS，不能匿名化就统一写成**********
    public static final String ANONYMIZATION = "**********";

    /**
     * Short mask put between the kept parts of a phone, ID or email value.
     */
    public static final String SUB_ANONYMIZATION = "****";

    // 匿名化字符串常量 - 长度
    private static final int STRING_LENGTH = 7;

    // 匿名化字符串常量 - 起始下标
    private static final int START_INDEX = 0;

    // 匿名化字符串常量 - 头部下标
    private static final int HEAD_INDEX = 3;

    // 匿名化字符串常量 - 尾部长度
    private static final int TAIL_LEN = 4;

    /**
     * Values must be longer than this to keep their first two characters; this is also the number
     * of characters kept.
     */
    private static final int POST_ADDRESS_MIN_LEN = 2;

    /**
     * 匿名化显示： 手机号、身份证号、
     *
     * @param content String
     * @return String
     */
    public static String getAnonymousContent(String content) {
        String anonymousContent = "";
        // Strictly longer than 7 characters, so the 3 head and 4 tail characters never overlap; a
        // 7-character value gets the full mask.
        if ((null != content) && (content.length() > STRING_LENGTH)) {
            String head = content.substring(START_INDEX, HEAD_INDEX);
            String tail = content.substring(content.length() - TAIL_LEN, content.length());
            // Example: "13812345678" gives head "138" and tail "5678", so the result is
            // "138****5678".
            anonymousContent = head.concat(SUB_ANONYMIZATION).concat(tail);
        } else {
            anonymousContent = ANONYMIZATION;
        }
        return anonymousContent;
    }

    /**
     * 匿名化显示： 邮箱@前的用户名部分
     *
     * @param emailAddress String
     * @return String
     */
    public static String getAnonymousMailContent(String emailAddress) {
        String anonymousContent = "";
        if (null != emailAddress && emailAddress.length() > 0 && emailAddress.indexOf("@") >= 0) {
            String emailAddressLength = emailAddress.substring(0, emailAddress.indexOf("@"));
            if (emailAddressLength.length() >= 3) {
                anonymousContent = emailAddress.replace(emailAddress.substring(1, emailAddress.indexOf("@")), SUB_ANONYMIZATION);
            } else {
                anonymousContent = emailAddress.replace(emailAddress.substring(0, emailAddress.indexOf("@")), SUB_ANONYMIZATION);
            }
        } else {
            anonymousContent = ANONYMIZATION;
        }

        return anonymousContent;
    }

    /**
     * 匿名化显示： 邮编 、地址
     *
     * @param content String
     * @return String
     */
    public static String getAnonymousContentForPostOrAddress(String content) {
        String anonymousContent = "";

        if (null != content && content.length() > POST_ADDRESS_MIN_LEN) {
            // Example: "518000" becomes "51**********"; a value of two characters or fewer gets
            // only the full mask.
            anonymousContent = content.substring(START_INDEX, POST_ADDRESS_MIN_LEN).concat(ANONYMIZATION);
        } else {
            anonymousContent = ANONYMIZATION;
        }

        return anonymousContent;
    }
}
