/*
 * Buffer of timed datagram packets that also keeps load figures for the collector. Packets
 * accepted through addPacket raise an item count, an estimated memory figure and a running total.
 * getPackets drains the list as Buffer does and zeroes the first two figures. At most once every
 * five seconds, it turns the running total into a packets-per-second rate.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

import java.util.ArrayList;
import java.util.List;

public class CounterBuffer<T extends TimeDatagramPacket> extends Buffer<T> {
    
    /**
     * Packets accepted since the last rate calculation; like the unresolved counters, it changes
     * only through addPacket, not through the inherited addPacketList or addBuffer.
     */
    private int totalCount;
    // the packet resolove rate of the collector.
    private int packetResolvedRate;
    
    /**
     * Milliseconds of the last rate calculation; it starts at 0, so the first drain divides by
     * seconds since the epoch, which gives 0 for any realistic count.
     */
    private long lastCounterTime;

    // the number of the unprocessed packet in the buffer
    private int unresolvedPacketCount;

    // the memory of the unprocessed packet in the buffer
    private long unresolvedPacketMemory;

    /**
     * constructor
     */
    public CounterBuffer() {
    }

    /**
     * Buffer with size.
     * 
     * @param size the buffer size.
     */
    public CounterBuffer(int size) {
        super(size);
    }

    @Override
    public void addPacket(T t) {
        lock.lock();
        try {
            // Same > check as in Buffer, but drops are only counted, with no log line per packet.
            if (limit && (list.size() > size)) {
                dropSize++;
            } else {
                list.add(t);
                unresolvedPacketCount += 1;
                // Estimated heap cost: a 1000-byte packet adds 1200.
                unresolvedPacketMemory += 200 + t.getData().length;// add 200 for heap memory used.
                totalCount++;
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public List<T> getPackets() {
        lock.lock();
        try {
            if (!list.isEmpty() && LOGGER.isDebugEnabled()) {
                LOGGER.debug("in buffer there are " +
                    list.size() + " Packets");
            }
            ((ArrayList<T>) list).trimToSize();
            List<T> result = list;
            if (limit) {
                list = new ArrayList<T>(size);
                if (dropSize > 0) {
                    LOGGER.error("Drop packets size is " + dropSize);
                    dropSize = 0;
                }
            } else {
                list = new ArrayList<T>();
            }
            unresolvedPacketCount = 0;
            unresolvedPacketMemory = 0;
            // The rate uses whole seconds: 3000 packets over 6000 ms give 3000 / 6 = 500, while
            // over 5999 ms the division is by 5, giving 600.
            if (System.currentTimeMillis() -
                lastCounterTime > 5000) {
                packetResolvedRate = (int) (totalCount / ((System.currentTimeMillis() -
                        lastCounterTime) / 1000));
                totalCount = 0;
                lastCounterTime = System.currentTimeMillis();
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    public int getUnresolvedPacketCount() {
        lock.lock();
        try {
            return unresolvedPacketCount;
        } finally {
            lock.unlock();
        }
    }

    public long getUnresolvedPacketMemory() {
        lock.lock();
        try {
            return unresolvedPacketMemory;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the value from the last calculation; it changes only inside getPackets.
     */
    public int getPacketResolvedRate() {
        return packetResolvedRate;
    }

}
