package com.hs.ha;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * HA log lines: the message with its values filled in, padded with dots so the result starts at
 * column 80 (a multi-byte character takes two columns).
 */
public class LogUtilTest {

    private static String dots(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append('.');
        }
        return b.toString();
    }

    @Test
    public void resultIsAlignedAtColumn80() {
        String line = LogUtil.getInfoMessage("register RMI services on {0}:{1}", LogUtil.MESSAGE_SUCCESS, "127.0.0.1", "11088");
        String message = "register RMI services on 127.0.0.1:11088";
        // The message is 40 characters and 40 columns, so 40 dots follow it and the result starts
        // at column 80.
        assertEquals(message + dots(80 - message.length()) + "success", line);
        assertEquals(80 + "success".length(), line.length());

        // four two-column characters take eight columns
        String wide = LogUtil.getInfoMessage("\u540c\u6b65\u6587\u4ef6 {0}", "ok", "a.txt");
        // The message is 10 characters but 14 columns (4 × 2 + 6), so it gets 66 dots, which is 80
        // - 4 - 10.
        assertEquals("\u540c\u6b65\u6587\u4ef6 a.txt" + dots(80 - 4 - 10) + "ok", wide);

        // a message wider than 80 columns gets no dots
        String longMsg = "x".repeat(90);
        assertEquals(longMsg + "failure", LogUtil.getInfoMessage(longMsg, "failure"));
    }
}
