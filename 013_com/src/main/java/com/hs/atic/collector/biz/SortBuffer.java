/*
 * Buffer that is compared and hashed by a long tag, for use in sorted or hashed collections.
 */
package com.hs.atic.collector.biz;

public class SortBuffer<T> extends Buffer<T> implements Comparable<Object> {
    private long tag;
    
    public long getTag() {
        return tag;
    }
    
    public void setTag(long tag) {
        this.tag = tag;
    }
    
    public boolean isEmpty() {
        lock.lock();
        try {
            return list.isEmpty();
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Returns 0 for equal tags, 1 for a larger tag, -1 otherwise, and 0 for an object of any other
     * type.
     */
    public int compareTo(Object o) {
        if (this.equals(o)) {
            return 0;
        } else if (o instanceof SortBuffer) {
            SortBuffer<T> buffer = (SortBuffer<T>) o;
            if (this.tag > buffer.getTag()) {
                return 1;
            }
            return -1;
        }
        return 0;
    }
    
    public boolean equals(Object obj) {
        if (obj instanceof SortBuffer) {
            SortBuffer<T> buffer = (SortBuffer<T>) obj;
            // Equality and hashing use only the tag cut to an int, so tags 1 and 4294967297 count
            // as equal.
            return hashCode() == buffer.hashCode();
        }
        return false;
    }
    
    public int hashCode() {
        return (int) getTag();
    }
}
