/*
 * A generic serializable key/value pair. Equality and hashing are null-safe and cover both parts.
 * Ordering compares the text forms of the parts, key first and value only when the keys tie.
 */
package com.security.logserver.module.condition.util;

import java.io.Serializable;

/**
 * 键值对，按键（键相同时按值）的字符串形式排序
 *
 * @param <K> 键类型
 * @param <V> 值类型
 */
public class Pair<K, V> implements Serializable, Comparable<Pair<K, V>> {

    private static final long serialVersionUID = 4306972465531170822L;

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

    @Override
    public int compareTo(Pair<K, V> other) {
        // String.valueOf turns null into "null", so a null key sorts like that word. Numbers
        // compare as text: for keys 10 and 9, "10" sorts before "9" because '1' is less than '9'.
        int result = String.valueOf(key).compareTo(String.valueOf(other.key));
        if (0 == result) {
            result = String.valueOf(value).compareTo(String.valueOf(other.value));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) obj;
        // Each part is compared with equals, and two null parts count as equal.
        return (null == key ? null == other.key : key.equals(other.key))
                && (null == value ? null == other.value : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // A null part counts as 0. For example, a key hash of 2 and a value hash of 3 give 31*2+3
        // = 65.
        return 31 * (null == key ? 0 : key.hashCode()) + (null == value ? 0 : value.hashCode());
    }
}
