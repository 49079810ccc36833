/*
 * Serializable row of the alarm sound settings list, with a plain getter and setter for each field
 * and no checks, so any int level or audio number is kept as given.
 */
package com.hs.lego.ui.plat.fault.webapp.vo;

import java.io.Serializable;

/**
 * 告警声音设置列表中的一行：告警级别、级别名称、声音文件编号及是否启用
 */
public class AudioListVO implements Serializable {
    
    /** serialVersionUID */
    private static final long serialVersionUID = 1L;
    
    /** 告警级别，4 严重、3 重要、2 次要、1 提示 */
    private int level;
    
    /** 级别名称 */
    private String levelName;
    
    /** 声音文件编号，-1 表示未设置 */
    private int audio = -1;
    
    /** 是否启用 */
    private boolean enabled;
    
    /**
     * Leaves audio at -1 (unset), level at 0 and enabled false.
     */
    public AudioListVO() {
    }
    
    /**
     * Sets all four fields; passing -1 as audio keeps the unset marker.
     */
    public AudioListVO(int level, String levelName, int audio, boolean enabled) {
        this.level = level;
        this.levelName = levelName;
        this.audio = audio;
        this.enabled = enabled;
    }
    
    public int getLevel() {
        return level;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public String getLevelName() {
        return levelName;
    }
    
    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
    
    public int getAudio() {
        return audio;
    }
    
    public void setAudio(int audio) {
        this.audio = audio;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
