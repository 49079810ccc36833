/*
 * Decodes a byte payload into DNS top-N records and attaches each record whose domain name is not
 * blank to the given IpSuitEvent. parseData acts only on type 9. It wraps the bytes in an unsigned
 * stream and calls parse `number` times. parse builds a ContentTopnEvent under the suit's
 * identifier and fills it through readDnsTopnEvent, which reads a 16-byte fixed header and then a
 * name whose length is given in that header. Any exception stops the remaining records and is
 * logged, and the stream is closed in finally.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Locale;

import org.apache.log4j.Logger;

public class ContentTopnEventParserV4 implements EventDataParser {
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	private static final int DNS_TOPN = 9;

	@Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
        // Any other type returns without reading, leaving the suit unchanged.
        if (type == DNS_TOPN) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                // Records are back to back with no separators, so each parse call must consume
                // exactly one record for the next one to start at the right byte.
                for (int i = 0; i < number; ++i) {
                    parse(stream, event);
                }
            } catch (Exception e) {
            	// Any read failure, such as running out of bytes when `number` exceeds the records
            	// present, ends the loop here. Records already added to the suit stay there.
            	LOGGER.error("when close stram error!" + e.getMessage());
            } finally {
                if (null != stream) {
                	stream.close();
                }
            }
        }
    }

    private void parse(UnsignedDataInputStream stream, IpSuitEvent suit) throws IOException {
        ContentTopnEvent contentTopnEvent = new ContentTopnEvent(suit.getIdentifier());
        readDnsTopnEvent(stream, contentTopnEvent);
        // readDnsTopnEvent always sets the name, so it is non-null. trim also removes NUL and
        // other control characters, so a name of only zero bytes or spaces is dropped.
        if (!contentTopnEvent.getDomianName().trim().equals("")) {
            suit.addDnsTopnEvent(contentTopnEvent);
        } else {
        	LOGGER.info("I drop a DnsTopnEvent.Domian name is empty. " + contentTopnEvent);
        }
    }

	private void readDnsTopnEvent(UnsignedDataInputStream stream, ContentTopnEvent contentTopnEvent) throws IOException {
        // Header layout: 2 skipped bytes, 2 more skipped, 4-byte pps, 4-byte kbps, 1-byte topn
        // type, 1 skipped byte, 2-byte name length. That is 16 bytes in total before the name.
        stream.readUnsignedShort();
        stream.readUnsignedShort();
        contentTopnEvent.setRequestPps(stream.readUnsignedInt());
        contentTopnEvent.setRequsetKbps(stream.readUnsignedInt());
        contentTopnEvent.setTopnType(stream.readUnsignedByte());
        stream.readUnsignedByte();
        int dnsLen = stream.readUnsignedShort();
        contentTopnEvent.setDnsLen(dnsLen);
        contentTopnEvent.setRequestType(0);
        byte[] name = new byte[dnsLen];
        // A short read is only logged. The unfilled tail of `name` stays zero and is appended as
        // NUL characters below.
        if (stream.read(name) != dnsLen) {
        	LOGGER.error("stream read error");
        }
        StringBuffer sb = new StringBuffer();

        for (byte b : name) {
            int unsignedByte = b & 0xff;
            Locale defaultLocale = Locale.getDefault();
            // Bytes 1 to 31 are escaped as \xHH. For example, 0x1F gives up "1" and low "F",
            // producing "\x1F". Byte 0 falls to the else branch.
            if (unsignedByte > 0 && unsignedByte < 32) {
                String up = Integer.toHexString((b & 0xf0) >> 4).toUpperCase(defaultLocale);
                String low = Integer.toHexString(b & 0x0f).toUpperCase(defaultLocale);
                sb.append("\\x" + up + low);
            } else {
                // No charset decoding happens. A byte of 0x80 or above is sign-extended by the
                // cast, so 0xC3 becomes char U+FFC3.
                sb.append((char) b);
            }
        }
        contentTopnEvent.setDomianName(sb.toString());
    }

}
