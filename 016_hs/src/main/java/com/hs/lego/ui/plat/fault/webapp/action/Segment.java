package com.hs.lego.ui.plat.fault.webapp.action;

import java.io.Serializable;

/**
 * One optional field of a notification, shown to the user by its display name.
 */
public class Segment implements Serializable {

    private static final long serialVersionUID = -1157092394521731548L;

    /**
     * 显示名称
     */
    private String name;

    /**
     * Lets a Segment be made empty and filled by setName; name stays null until then.
     */
    public Segment() {
    }

    public Segment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
