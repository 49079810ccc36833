package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * One entry of the task schedule list: the schedule code (1 day, 2 week, 3 month, 4 year) and its display name.
 */
public class TaskScheduleForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This holds the schedule code from the class comment (1 to 4); the setter accepts any int.
     */
    private int schedule;

    private String name;

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
