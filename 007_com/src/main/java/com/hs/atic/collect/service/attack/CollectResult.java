/*
 * Records what one collection produced: its classification, its target, a success flag and a
 * detail text, all set and read through plain accessors.
 */
package com.hs.atic.collect.service.attack;

import java.io.Serializable;

/**
 * The outcome of one attack defence collection.
 */
public class CollectResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An enum value, null until set, so readers must not assume a classification is always
     * present.
     */
    private EnumCollectClassification collectClassification;
    private String target;
    /**
     * A primitive boolean, so a result that is never marked reads as not successful.
     */
    private boolean success;
    private String detail;

    public EnumCollectClassification getCollectClassification() {
        return collectClassification;
    }

    public void setCollectClassification(EnumCollectClassification collectClassification) {
        this.collectClassification = collectClassification;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
