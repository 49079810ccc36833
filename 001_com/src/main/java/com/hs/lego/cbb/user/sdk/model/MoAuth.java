package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

/**
 * 
 * @Title MoAuth.java
 * 
 * @Description 目标对象权限信息
 * 
 *              <PRE>
 * FIELD_NAME  说明
 * moActionType:    目标操作
 * moID:   目标对象ID
 * group:  是否为对象组
 *              </PRE>
 */

public class MoAuth implements Serializable
{
    
    /**
     * Fixed so instances serialized earlier still deserialize after field changes; changing it
     * breaks reading old data. A new object has action type 0, ID 0 and group false, and without
     * equals or hashCode it is compared by identity.
     */
    private static final long serialVersionUID = 3057757193160146800L;
    
    /**
     * 目标操作
     */
    private int moActionType = 0;
    
    /**
     * 目标对象ID
     */
    private int moID = 0;
    
    /**
     * 是否为对象组
     */
    private boolean group = false;
    
    /**
     * 获取是否为group
     */
    public boolean isGroup()
    {
        return group;
    }
    
    /**
     * 设置是否为group
     */
    public void setGroup(boolean bgroup)
    {
        group = bgroup;
    }
    
    /**
     * 获取目标操作
     */
    public int getMoActionType()
    {
        return moActionType;
    }
    
    /**
     * 设置目标操作
     */
    public void setMoActionType(int moactiontype)
    {
        moActionType = moactiontype;
    }
    
    /**
     * 获取目标对象
     */
    public int getMoID()
    {
        return moID;
    }
    
    /**
     * 设置目标对象
     */
    public void setMoID(int moid)
    {
        moID = moid;
    }
    
}
