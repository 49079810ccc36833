/*
 * Serializable record of a drop-package count for one drop type and attack type at a log time,
 * forming one point of a trend. It carries data only through getters and setters.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 丢包趋势
 */
public class DropTrend implements Serializable{

    /**
     * Serialization ids are checked per class, so sharing this number with DropTrendUnique links
     * nothing between them.
     */
    private static final long serialVersionUID = 4995101412631688769L;

    // 丢包类型名字
    private String dropTypeName;

    // 攻击类型
    private int attackType;

    // 日志时间
    private Long dateTime;

    // 日志时间_分布
    private String disDateTime;

    // 丢包数
    private Long dropPackagePps;

    public String getDropTypeName() {
        return dropTypeName;
    }

    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    /**
     * Returns the boxed count, which is null if never set; unboxing it into a long would then
     * throw NullPointerException.
     */
    public Long getDropPackagePps() {
        return dropPackagePps;
    }

    public void setDropPackagePps(Long dropPackagePps) {
        this.dropPackagePps = dropPackagePps;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }
}
