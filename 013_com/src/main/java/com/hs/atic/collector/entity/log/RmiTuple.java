/*
 * Pairs an objs value with a total value in one serializable holder. Its two final fields are set
 * once by the constructor and have getters but no setters.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * RMI元组传递
 */
public class RmiTuple<Objs, Total> implements Serializable {

    private static final long serialVersionUID = 2569534011438565397L;

    private final Objs objs;

    private final Total total;

    /**
     * Serializing the tuple also serializes both values, so each must itself be serializable or
     * writing fails.
     */
    public RmiTuple(Objs objs, Total total) {
        this.objs = objs;
        this.total = total;
    }

    public Objs getObjs() {
        return objs;
    }

    public Total getTotal() {
        return total;
    }

}
