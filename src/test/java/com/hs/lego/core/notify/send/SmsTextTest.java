package com.hs.lego.core.notify.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Text of a short message: a long alarm text cut into numbered pieces for the SMS gateway, and the
 * number and content encodings the modem send uses.
 */
public class SmsTextTest {

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            // This is set before configure reads the properties file, and it puts the test logs
            // under target.
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Test
    public void longMessageIsCutAtWordsIntoNumberedPieces() {
        // A text that fits in one piece still gets the "<1/1>" prefix.
        assertEquals(java.util.Collections.singletonList("<1/1>Alarm cleared"), SmsContentSplit.getMsgListBy("Alarm cleared"));

        String text = "Alarm name: device flow over threshold\nAlarm source: firewall-01(10.0.0.1)\n"
                + "Severity: major\nCreate time: 2026-12-12 10:00:00";
        List<String> pieces = SmsContentSplit.getMsgListBy(text);
        // The text is 123 chars, which would fit in two pieces of 65 if cut anywhere; cutting only
        // between words needs a third.
        assertEquals(3, pieces.size());
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < pieces.size(); i++) {
            // The prefix carries the total piece count, and the 65-char limit covers only the body
            // after it.
            String prefix = "<" + (i + 1) + "/3>";
            assertTrue(pieces.get(i), pieces.get(i).startsWith(prefix));
            String body = pieces.get(i).substring(prefix.length());
            assertTrue(body, body.length() <= 65);
            // The cut drops the whitespace at each break, so a space joins the bodies again; the
            // comparison then collapses runs of whitespace, newlines included.
            joined.append(body).append(' ');
        }
        // nothing is lost and no word is cut in two
        assertEquals(text.replaceAll("\\s+", " "), joined.toString().trim().replaceAll("\\s+", " "));
    }

    @Test
    public void wordLongerThanAPieceIsCutAtTheLimit() {
        String link = "https://security.example.net/alarm/detail?id=0123456789abcdef&device=firewall-01&zone=5";
        // a link alone, and a link after words that the first piece keeps
        for (String text : new String[] {link + link, "Alarm link: " + link + link}) {
            List<String> pieces = SmsContentSplit.getMsgListBy(text);
            // Both splitters must give the same pieces for the same text.
            assertEquals(pieces, new SmsParser().getMsgListBy(text));
            StringBuilder joined = new StringBuilder();
            for (String piece : pieces) {
                String body = piece.substring(piece.indexOf('>') + 1);
                assertTrue(body, body.length() <= 65);
                joined.append(body);
            }
            // The link is cut inside itself, so spaces are left out of both sides before
            // comparing.
            assertEquals(text.replace(" ", ""), joined.toString().replace(" ", ""));
        }
    }

    @Test
    public void chineseMessageIsCutEvery65Chars() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append('\u544a');
        }
        List<String> pieces = SmsContentSplit.getMsgListBy(text.toString());
        assertEquals(2, pieces.size());
        // The 5 is the length of "<1/2>". 100 chars give one piece of 65 and a second of 35.
        assertEquals(5 + 65, pieces.get(0).length());
        assertEquals("<2/2>" + text.substring(65), pieces.get(1));
    }

    @Test
    public void modemEncodingsOfNumberAndContent() {
        SmsParser parser = new SmsParser();
        // digits are swapped in pairs, an odd last digit is padded with F
        assertEquals("3108000000F0", parser.convertTelphoneNo("13800000000"));
        assertEquals("2143", parser.convertTelphoneNo("1234"));
        assertEquals("", parser.convertTelphoneNo(null));
        // content is UTF-16BE in hex
        assertEquals("0041004200430031", parser.parseMessageToUnicode("ABC1"));
        assertEquals("544a8b66", parser.parseMessageToUnicode("\u544a\u8b66"));
        // Each char becomes four lower-case hex digits, with leading zeros kept.
        assertEquals("00ff0010", parser.parseMessageToUnicode("\u00ff\u0010"));
        // the country code part carries the length of country code and number in hex
        assertEquals("0011000D91", parser.getCountryCodeFront("13800000000", "86"));
    }
}
