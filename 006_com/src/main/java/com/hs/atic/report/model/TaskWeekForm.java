package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * One entry of the week day list: the day number (1 Monday to 7 Sunday) and its display name.
 */
public class TaskWeekForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Days run from 1 (Monday) to 7 (Sunday), unlike Calendar.DAY_OF_WEEK where 1 is Sunday; any
     * int is accepted.
     */
    private int week;

    private String name;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
