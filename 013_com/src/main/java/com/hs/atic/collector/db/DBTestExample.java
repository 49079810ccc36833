/*
 * Final class whose only member is a private constructor, so it cannot be instantiated from
 * outside.
 */
package com.hs.atic.collector.db;

public final class DBTestExample {

    private DBTestExample() {
    }
}
