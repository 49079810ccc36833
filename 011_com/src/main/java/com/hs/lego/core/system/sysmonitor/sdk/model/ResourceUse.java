/*
 * A serializable snapshot of CPU or memory usage in which every figure is already formatted text.
 * Nothing here computes the figures or checks that used plus remain equals total, or that percent
 * matches them. All four fields are null until set.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 资源（CPU、内存）使用情况；容量为带单位的字符串，如"1024 MB"，使用率如"45.3%".
 */
public class ResourceUse implements Serializable {

    private static final long serialVersionUID = 629096773556658890L;

    /** 总量 */
    private String total;

    /** 已用 */
    private String used;

    /** 剩余 */
    private String remain;

    /** 使用率 */
    private String percent;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
