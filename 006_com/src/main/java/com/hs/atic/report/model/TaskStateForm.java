package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * The task state chosen on the task list page.
 */
public class TaskStateForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive int, so a state never set reads as 0.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
