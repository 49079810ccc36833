/*
 * Decides whether a received packet goes on to event processing. The byte at offset 0 selects
 * where the type byte sits, and a packet whose type byte equals PCAP_TYPE is logged and rejected.
 * Versions 1 and 2 read the type at offset 24, versions 3 to 7 at 44, and version 8 at 46. Any
 * other version value falls back to offset 44.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.PacketTypeFilter;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * filter out captured (pcap) packets
 */
public class EventPacketFilter implements PacketTypeFilter {
    /**
     * 被捕获的流量，此类流量是不用做事件统计的；在E8000*版本以及R1版本中type字段的偏移量为24，R2版本中对应的偏移量为44
     */
    private static final int PCAP_TYPE = 3;
    private static final int E8000E_VERSION = 1;
    private static final int R1_VERSION = 2;
    private static final int R2_VERSION = 3;
    private static final int R4_VERSION = 4;
    private static final int R5_VERSION = 5;
    private static final int R6_VERSION = 6;
    private static final int R7_VERSION = 7;
    private static final int R8_VERSION = 8;
    private static final int E8000E_TYPE_POSITION = 24;
    private static final int R1_TYPE_POSITION = 24;
    private static final int R2_TYPE_POSITION = 44;
    private static final int R3_TYPE_POSITION = 46;
    private static final int VERSION_POSITION = 0;
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    @Override
    public boolean canProceed(byte[] packet) {
        // Default offset for version bytes not listed in the switch.
        int position = R2_TYPE_POSITION;
        byte version = packet[VERSION_POSITION];

        switch (version) {
            case E8000E_VERSION:
                position = E8000E_TYPE_POSITION;
                break;
            case R1_VERSION:
                position = R1_TYPE_POSITION;
                break;
            case R2_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R4_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R5_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R6_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R7_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R8_VERSION:
                position = R3_TYPE_POSITION;
                break;
        }

        // Example: with packet[0] equal to 8 and packet[46] equal to 3, canProceed returns false;
        // if packet[46] is 5, it returns true.
        byte type = packet[position];
        if (type != PCAP_TYPE) {
            return true;
        }
        LOGGER.info("filter drop a packet ," + "type is : " + type);
        return false;
    }
}
