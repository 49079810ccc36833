/*
 * Collects items from many producer threads into one list guarded by a ReentrantLock, so that a
 * consumer can drain everything in a single swap. The add methods append under the lock. When the
 * buffer is built with a size, items that do not fit are counted in dropSize instead of being
 * stored. getPackets hands the whole list to the caller, puts a fresh list in its place, and logs
 * and resets the drop count. Items keep the order in which each add took the lock, so only the
 * order within one adding thread is fixed.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * buffer for transport packets.
 * 
 * use it when you don't care the order of add operation except within its own thread.
 */
public class Buffer<T> {
    protected static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    /**
     * Capacity, used only when limit is true; the no-argument constructor leaves it at 0 and limit
     * false, which makes the buffer unbounded.
     */
    protected int size;
    protected boolean limit = false;
    protected List<T> list;
    protected ReentrantLock lock = new ReentrantLock();
    /**
     * Number of items rejected since the last clear or getPackets; it is reset to 0 once logged.
     */
    protected int dropSize;
    
    public Buffer(int size) {
        this.size = size;
        this.limit = true;
        list = new ArrayList<T>(this.size);
    }
    
    public Buffer() {
        list = new ArrayList<T>();
    }
    
    public void addPacket(T t) {
        this.lock.lock();
        try {
            // The check uses >, so the list reaches size + 1 before drops start: with size 10, an
            // item is still accepted while 10 are held.
            if (limit && list.size() > size) {
                LOGGER.error("drop a packet cause limit and list.size " + list.size() + " > size "
                        + size);
                dropSize++;
            } else {
                list.add(t);
            }
        } finally {
            lock.unlock();
        }
    }
    
    public void addPacketList(List<T> pList) {
        this.lock.lock();
        try {
            // The batch is all-or-nothing and is checked only against the current count, so with
            // size 10 and 9 held, a batch of 50 is accepted whole, leaving 59.
            if (limit && list.size() >= size) {
                LOGGER.error("drop all packets cause limit and list.size " + list.size() + " > size "
                        + size);
                dropSize += pList.size();
            } else {
                list.addAll(pList);
            }
        } finally {
            lock.unlock();
        }
    }
    
    public void addBuffer(Buffer<T> buffer) {
        this.lock.lock();
        try {
            // Drains the other buffer through its getPackets, so that buffer ends up empty, and
            // appends everything without checking this buffer's limit.
            list.addAll(buffer.getPackets());
        } finally {
            lock.unlock();
        }
    }
    
    public void clear() {
        this.lock.lock();
        try {
            this.list.clear();
            if (limit && dropSize > 0) {
                LOGGER.warn("Drop size is " + dropSize);
                dropSize = 0;
            }
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * return the packets in buffer and clear buffer.
     * 
     * @return the packets that were in the buffer
     */
    public List<T> getPackets() {
        this.lock.lock();
        try {
            if (!list.isEmpty() && LOGGER.isDebugEnabled()) {
                LOGGER.debug("in buffer there are " + list.size() + " Packets");
            }
            ((ArrayList<T>) list).trimToSize();
            // The old list goes to the caller and is not touched again here, so the caller can use
            // it without holding the lock.
            List<T> result = list;
            if (limit) {
                list = new ArrayList<T>(size);
                if (dropSize > 0) {
                    LOGGER.warn("Drop size is " + dropSize);
                    dropSize = 0;
                }
            } else {
                list = new ArrayList<T>();
            }
            
            return result;
        } finally {
            this.lock.unlock();
        }
    }
    
    public int getPacketsNum() {
        this.lock.lock();
        
        try {
            if (null == list) {
                return 0;
            }
            return list.size();
        } finally {
            this.lock.unlock();
        }
    }
    
}
