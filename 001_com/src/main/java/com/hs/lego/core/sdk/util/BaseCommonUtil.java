/*
 * Validates a domain name in stages after a length gate of 2 to 63 characters. It rejects dotted
 * all-digit strings and labels that end in a hyphen. Finally it requires a lowercase pattern whose
 * last label starts with a letter.
 */
package com.hs.lego.core.sdk.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验工具类.
 * 
 */
public final class BaseCommonUtil {

    // 策略中的前最小值
    public static final int MIX_LENGTH = 2;
    public static final int MAX_LENGTH = 63;
    // 正则式
    private static final String REGEX = "^([a-z0-9][-a-z0-9]{0,62})?(\\.[a-z0-9][-a-z0-9]{0,62})*\\.[a-z][-a-z]{0,62}$";
    private static final String ANTI_REGEX = "^([0-9][-0-9]{0,62})?(\\.[0-9][-0-9]{0,62})+$";

    private BaseCommonUtil() {

    }

    /**
     * 域名校验.
     * 
     * @param domain domain
     * @return boolean
     */
    public static boolean isDomain(String domain) {
        if (isNullOrEmpty(domain) || domain.length() < MIX_LENGTH || domain.length() > MAX_LENGTH) {
            return false;
        }

        // 全部小写
        domain = domain.toLowerCase(Locale.ENGLISH);

        // 域名全数字的不符合要求
        Pattern pAntiDomain = Pattern.compile(ANTI_REGEX);
        Matcher mAntiDomain = pAntiDomain.matcher(domain);

        // Digit-only inputs such as 1.2.3 or 12.34 match this pattern and are refused here.
        if (mAntiDomain.matches()) {
            return false;
        }

        // A label ending in a hyphen, as in ab-.xy or abc-, is refused.
        if (domain.indexOf("-.") > -1 || domain.endsWith("-")) {
            return false;
        }

        // 合法校验
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(domain);

        // For example, a1.b-c.xy passes, with a1 and b-c as labels and .xy as the final alphabetic
        // label; at least one dot is required.
        return m.matches();
    }

    /**
     * 判断字符串是否为空.
     * 
     * @param str 输入字符串
     * @return 如果 null或者输入字符串为空，返回true, 反正false
     */
    public static boolean isNullOrEmpty(final String str) {
        return null == str || str.trim().isEmpty();
    }

}
