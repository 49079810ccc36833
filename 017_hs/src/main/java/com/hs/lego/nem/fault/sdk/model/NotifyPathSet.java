package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * NotifyPathSet.java
 *
 * @Description:通知配置内容
 */
public class NotifyPathSet implements Serializable
{
    
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 2932570222320943648L;

    //通知方式
    private long notifyMode;
    
    //通知路径
    private int notifyPath;

    /**
     * @return the notifyMode
     */
    public long getNotifyMode()
    {
        // Kept as long while NOTIFY_MODE_EMAIL and NOTIFY_MODE_SMS are int, so comparisons widen
        // the constants.
        return notifyMode;
    }

    /**
     * @param notifyMode the notifyMode to set
     */
    public void setNotifyMode(long notifyMode)
    {
        this.notifyMode = notifyMode;
    }

    /**
     * @return the notifyPath
     */
    public int getNotifyPath()
    {
        // If never set, this is 0, the same as FaultConstant.NOTIFY_PATH_SELF.
        return notifyPath;
    }

    /**
     * @param notifyPath the notifyPath to set
     */
    public void setNotifyPath(int notifyPath)
    {
        this.notifyPath = notifyPath;
    }
    
    

}
