/*
 * Holds one received UDP packet with its receive time and source address. The bytes are copied on
 * construction and on every getData call, so no caller shares the stored array.
 */
package com.hs.atic.collector.biz.event.process;

/**
 * 用于UDP探头的数据包存储，包括时间、源IP地址
 */
public class TimeDatagramPacket {

    private long time;

    private byte[] packet;

    private String address;

    public TimeDatagramPacket(byte[] packet, long time, String address) {
        if (packet != null) {
            // A null packet leaves the field null.
            this.packet = packet.clone();
        }
        this.time = time;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getData() {
        byte data[] = new byte[packet.length];
        System.arraycopy(packet, 0, data, 0, data.length);
        return data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
