/*
 * Escapes the five HTML special characters in a string, one character at a time.
 */
package com.security.ireport.util;

/**
 * HTML转义工具.
 */
public final class EscapeUtil {

    private EscapeUtil() {
    }

    /**
     * 转义HTML文本或属性值中的特殊字符（&amp; &lt; &gt; &quot; &#39;）；null返回空串.
     *
     * @param value 原始值
     * @return 转义后的值
     */
    public static String escapeHtmlValue(String value) {
        if (null == value) {
            return "";
        }
        // Capacity starts at the input length and grows as entities are appended, e.g. "a<b & 'c'"
        // becomes "a&lt;b &amp; &#39;c&#39;".
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
            // Every '&' is escaped, so already escaped input such as "&lt;" turns into "&amp;lt;";
            // pass raw text only.
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(ch);
                break;
            }
        }
        return sb.toString();
    }
}
