/*
 * Mutable holder of one key and one value of any types, with no equals or hashCode of its own.
 */
package com.huawei.atic.collector.util;

import java.io.Serializable;

/**
 * 键值对
 *
 * @param <K> 键类型
 * @param <V> 值类型
 */
public class Pair<K, V> implements Serializable {
    private static final long serialVersionUID = -2184570039867720433L;

    private K key;

    private V value;

    /**
     * Both fields stay null until set.
     */
    public Pair() {
    }

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
