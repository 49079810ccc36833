package com.hs.lego.ui.plat.fault.webapp.vo;

import java.io.Serializable;

/**
 * 主界面告警统计VO
 */
public class StatisticVO implements Serializable {
    
    /** serialVersionUID */
    private static final long serialVersionUID = 1L;
    
    /** 信息告警总数 */
    private int infoCount = 0;
    
    /** 警告告警总数 */
    private int warnCount = 0;
    
    /** 重要告警总数 */
    private int majorCount = 0;
    
    /** 严重告警总数 */
    private int criticalCount = 0;
    
    /** 信息当前告警数 */
    private int unConfirmedInfo = 0;
    
    /** 警告当前告警数 */
    private int unConfirmedWarn = 0;
    
    /** 重要当前告警数 */
    private int unConfirmedMajor = 0;
    
    /** 严重当前告警数 */
    private int unConfirmedCritical = 0;
    
    /** 语音告警开关  true:开 false:关*/
    private boolean flag = false;
    
    /** 信息告警语音id*/
    private int infoSound = -1;
    
    /** 信息告警语音开关标志 true:开 false:关*/
    private boolean infoEnabled;
    
    /** 警告告警语音id*/
    private int warnSound = -1;
    
    /** 警告告警语音开关标志 true:开 false:关*/
    private boolean warnEnabled;
    
    /** 重要告警语音id*/
    private int majorSound = -1;
    
    /** 重要告警语音开关标志 true:开 false:关*/
    private boolean majorEnabled;
    
    /** 严重告警语音id*/
    private int criticalSound = -1;
    
    /** 严重告警语音开关标志 true:开 false:关*/
    private boolean criticalEnabled;
    
    /**
     * 构造方法
     * 
     * @param infoCount 信息告警总数
     * @param warnCount 警告告警总数
     * @param majorCount 重要告警总数
     * @param criticalCount 严重告警总数
     * @param unConfirmedInfo 信息当前告警数
     * @param unConfirmedWarn 警告当前告警数
     * @param unConfirmedMajor 重要当前告警数
     * @param unConfirmedCritical 严重当前告警数
     * @param flag 语音开关标志
     * @param infoEnabled 信息告警语音开关标志
     * @param warnEnabled 警告告警语音开关标志
     * @param majorEnabled 重要告警语音开关标志
     * @param criticalEnabled 严重告警语音开关标志
     * @param infoSound 信息告警语音id
     * @param warnSound 警告告警语音id
     * @param majorSound 重要告警语音id
     * @param criticalSound 严重告警语音id
     */
    
    public StatisticVO(int infoCount, int warnCount, int majorCount,
            int criticalCount, int unConfirmedInfo, int unConfirmedWarn,
            int unConfirmedMajor, int unConfirmedCritical, boolean flag, 
            boolean infoEnabled, boolean warnEnabled, boolean majorEnabled, 
            boolean criticalEnabled, int infoSound, int warnSound, 
            int majorSound, int criticalSound) {
        
        // The constructor takes the enabled flags before the sound ids, while the fields are
        // declared in the reverse order. Callers must pass the arguments in parameter order, not
        // field order.
        this.infoCount = infoCount;
        this.warnCount = warnCount;
        this.majorCount = majorCount;
        this.criticalCount = criticalCount;
        this.unConfirmedInfo = unConfirmedInfo;
        this.unConfirmedWarn = unConfirmedWarn;
        this.unConfirmedMajor = unConfirmedMajor;
        this.unConfirmedCritical = unConfirmedCritical;
        // flag is the overall voice alarm switch. The per-severity enabled flags are stored
        // separately, and this class does not combine them with it.
        this.flag = flag;
        // Sound ids default to -1 only on the field declarations. This constructor always
        // overwrites them with the caller's values.
        this.infoSound = infoSound;
        this.warnSound = warnSound;
        this.majorSound = majorSound;
        this.criticalSound = criticalSound;
        this.infoEnabled = infoEnabled;
        this.warnEnabled = warnEnabled;
        this.majorEnabled = majorEnabled;
        this.criticalEnabled = criticalEnabled;
    }
    
    /**
     * 获取信息告警总数
     * 
     * @return infoCount
     */
    
    public int getInfoCount() {
        // The total and current counts are independent values. Nothing here enforces that a
        // current count is at or below its total.
        return infoCount;
    }

    /**
     * 获取警告告警总数
     * 
     * @return warnCount
     */
    public int getWarnCount() {
        return warnCount;
    }
    
    /**
     * 获取重要告警总数
     * 
     * @return majorCount
     */
    
    public int getMajorCount() {
        return majorCount;
    }
    
    /**
     * 获取严重告警总数
     * 
     * @return criticalCount
     */
    
    public int getCriticalCount() {
        return criticalCount;
    }

    /**
     * 获取信息当前告警数
     * 
     * @return unConfirmedInfo
     */
    
    public int getUnConfirmedInfo() {
        return unConfirmedInfo;
    }
    
    /**
     * 获取警告当前告警数
     * 
     * @return unConfirmedWarn
     */
    
    public int getUnConfirmedWarn() {
        return unConfirmedWarn;
    }

    /**
     * 获取重要当前告警数
     * 
     * @return unConfirmedMajor
     */
    
    public int getUnConfirmedMajor() {
        return unConfirmedMajor;
    }

    /**
     * 获取严重当前告警数
     * 
     * @return unConfirmedCritical
     */
    
    public int getUnConfirmedCritical() {
        return unConfirmedCritical;
    }

    /**
     * 获取语音告警开关标志
     * 
     * @return flag
     */
    
    public boolean isFlag() {
        // isFlag returns the global switch only, so a consumer must check it together with the
        // matching per-severity flag.
        return flag;
    }

    /**
     * 获取信息告警语音id
     * 
     * @return infoSound
     */
    
    public int getInfoSound() {
        // Any int is accepted, including the -1 field default, so consumers must tolerate ids
        // outside the known sound set.
        return infoSound;
    }

    /**
     * 获取警告告警语音id
     * 
     * @return warnSound
     */
    
    public int getWarnSound() {
        return warnSound;
    }
    
    /** 获取重要告警语音id
     * 
     * @return majorSound
     */
    
    public int getMajorSound() {
        return majorSound;
    }

    /**
     * 获取严重告警语音id
     * 
     * @return criticalSound
     */
    
    public int getCriticalSound() {
        return criticalSound;
    }
    
    /**
     * 获取信息告警语音开关标志
     * 
     * @return infoEnabled
     */
    
    public boolean isInfoEnabled() {
        // The per-severity enabled fields have no initializer, so they are only meaningful as set
        // through the constructor.
        return infoEnabled;
    }
    
    /**
     * 获取警告告警语音开关标志
     * 
     * @return warnEnabled
     */
    
    public boolean isWarnEnabled() {
        return warnEnabled;
    }

    /**
     * 获取重要告警语音开关标志
     * 
     * @return majorEnabled
     */
    
    public boolean isMajorEnabled() {
        return majorEnabled;
    }
    
    /**
     * 获取严重告警语音开关标志
     * 
     * @return criticalEnabled
     */
    
    public boolean isCriticalEnabled() {
        return criticalEnabled;
    }

}
