/*
 * Enumerates log risk levels with fixed integer codes from 1 to 4, and maps a code back to its
 * constant.
 */
package com.hs.lego.core.system.syslog.sdk.service;

/**
 * <p>
 * 日志等级枚举，枚举值信息 info:<b>1</b>,警告:
 * <b>2</b>,正常:<b>3</b>,风险:<b>4</b>
 * </p>
 *
 */
public enum SysoplogLevel {
    info(1), warning(2), normal(3) , risk(4) ;
    private int value;

    private SysoplogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order; an unknown code such as 7 falls back to status[0],
     * which is info.
     */
    public static SysoplogLevel getTaskLevel(int level) {
        SysoplogLevel[] status = SysoplogLevel.values();
        for (SysoplogLevel iEnum : status) {
            if (level == iEnum.getValue()) {
                return iEnum;
            }
        }
        return status[0];
    }
}
