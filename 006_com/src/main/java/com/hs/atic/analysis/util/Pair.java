package com.hs.atic.analysis.util;

import java.io.Serializable;

/**
 * A key and value pair, such as a protocol code and its name.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class Pair<K, V> implements Serializable {

    /**
     * Changing this value stops pairs serialized under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A pair serializes only when both key and value are serializable or null.
     */
    private K key;

    private V value;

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
