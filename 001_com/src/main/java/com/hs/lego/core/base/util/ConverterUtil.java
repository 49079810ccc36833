package com.hs.lego.core.base.util;

public class ConverterUtil {
    private static ConverterUtil instance = new ConverterUtil();

    /**
     * Convert the invalid characters to legal characters in the source string for sql query.
     *
     * @param sourceStr The source string which need convert.
     * @param isWild Whether to process wildcard character
     * @return The target string with all invalid characters changed to legal characters.
     */
    public String convertString(String sourceStr, boolean isWild) {
        // Get database type
        String dbType = LegoDBProperties.getDBType();

        // source string is null, directly return the wildcard
        if (sourceStr == null) {
            // A null source yields "%%", which matches every value in a LIKE, whether or not
            // isWild is set.
            return "%%";
        }

        // Define a string object to save the target string
        StringBuilder buffer = new StringBuilder();

        // Append a wildcard
        if (isWild) {
            buffer.append('%');
        }

        // Iterate the source string to convert all invalid character to legal character
        for (int i = 0; i < sourceStr.length(); i++) {
            char c = sourceStr.charAt(i);
            // The database type is read once before the loop and checked for each character.
            if (LegoDBProperties.SQLSERVER.equalsIgnoreCase(dbType)) {
                // SQL Server escapes by bracketing, for example "a_b" becomes "a[_]b".
                if (checkChar(c, '%', '_', '[')) {
                    buffer.append('[');
                    buffer.append(c);
                    buffer.append(']');
                } else {
                    buffer.append(c);
                }
            } else {
                // Other databases get a backslash escape, for example "50%" becomes "50\%"; the
                // backslash itself is doubled.
                if (checkChar(c, '%', '_', '\\')) {
                    buffer.append('\\');
                }

                buffer.append(c);
            }
        }
        if (isWild) {
            buffer.append('%');
        }

        return buffer.toString();
    }

    private boolean checkChar(char ch, char cha, char chb, char chc) {
        return ch == cha || ch == chb || ch == chc;
    }

    public static ConverterUtil getInstance() {
        return instance;
    }
}
