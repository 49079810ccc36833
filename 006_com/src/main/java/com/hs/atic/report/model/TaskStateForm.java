package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * One entry of the task state list: the state code and its display name.
 */
public class TaskStateForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private int state;

    private String name;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
