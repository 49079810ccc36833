/*
 * Plain mutable holder with no equals or hashCode, so two pairs with the same id and name are
 * still different objects in sets and comparisons.
 */
package com.hs.vsm.secservice.ddos.model;

/**
 * One choice of the diversion action combo: action id and its display name.
 */
public class DiversionActionPair {
    private int actionId;
    private String actionName;

    /**
     * Leaves actionId at 0 and actionName null until the setters run.
     */
    public DiversionActionPair() {
    }

    public DiversionActionPair(int actionId, String actionName) {
        this.actionId = actionId;
        this.actionName = actionName;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
