/*
 * Accepts a raw datagram only when its type byte equals 3, reading that byte at an offset chosen
 * by the version in the first byte.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.PacketTypeFilter;

/**
 * Description:for filter this pcap packet
 */
public class PcapPacketFilter implements PacketTypeFilter {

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

    /**
     * Versions 1 and 2 read the type at offset 24, versions 3 to 7 at 44, and version 8 at 46; any
     * other version keeps the default 24. Null, empty or too-short packets are rejected rather
     * than indexed out of bounds. Example: a packet starting with 8 whose byte 46 is 3 passes,
     * while one only 46 bytes long is rejected. The version is a signed byte, so values from 128
     * up read as negative and take the default.
     */
    @Override
    public boolean canProceed(byte[] packet) {
        int position = 24;
        if (packet == null || packet.length <= VERSION_POSITION) {
            return false;
        }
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
            default:
        }
        if (packet.length <= position) {
            return false;
        }
        byte type = packet[position];
        if (type == PCAP_TYPE) {
            return true;
        } else {
            return false;
        }
    }
}
