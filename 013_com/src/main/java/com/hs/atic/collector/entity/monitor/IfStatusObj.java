/*
 * Records one change in a port's status: the port name, the status before and after, and when the
 * change happened. It is a plain serializable bean with no checks, and it defines no equality or
 * hashing of its own, so two records are equal only when they are the same object.
 */
package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

public class IfStatusObj implements Serializable
{
    private static final long serialVersionUID = -8512106702204856373L;
    
    /** 端口名称*/
    private String ifName;

    /** 端口当前状态 */
    private int nowStatus;

    /** 端口之前状态 */
    private int preStatus;

    /** 端口状态变化时间 */
    private long changeTime;

    /**
     * <p>功能描述：获取ifName</p>
     * @return
     */
    
    public String getIfName()
    {
        return ifName;
    }

    /**
     * <p>功能描述：设置ifName</p>
     * @param ifName
     */
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * <p>功能描述：获取nowStatus</p>
     * @return
     */
    
    public int getNowStatus()
    {
        return nowStatus;
    }

    /**
     * <p>功能描述：设置nowStatus</p>
     * @param nowStatus
     */
    
    public void setNowStatus(int nowStatus)
    {
        this.nowStatus = nowStatus;
    }

    /**
     * <p>功能描述：获取preStatus</p>
     * @return
     */
    
    public int getPreStatus()
    {
        return preStatus;
    }

    /**
     * <p>功能描述：设置preStatus</p>
     * @param preStatus
     */
    
    public void setPreStatus(int preStatus)
    {
        this.preStatus = preStatus;
    }

    /**
     * <p>功能描述：获取changeTime</p>
     * @return
     */
    
    public long getChangeTime()
    {
        return changeTime;
    }

    /**
     * <p>功能描述：设置changeTime</p>
     * @param changeTime
     */
    
    public void setChangeTime(long changeTime)
    {
        this.changeTime = changeTime;
    }

    /**
     * toString
     *
     * @return
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Fields are joined with semicolons. A null ifName prints as null, and changeTime prints
        // as the raw long.
        String obj = "IfStatusObj [ "+
                "ifName:" + ifName + ";" +
                "nowStatus:" + nowStatus + ";" +
                "preStatus:" + preStatus + ";" + 
                "changeTime:" + changeTime 
                + "]";
        return obj;
    }
    
}
