/*
 * Serializable record linking an access-protocol implementation, identified by its fully qualified
 * class name, to the page URLs used to create and modify it. Every field starts null and changes
 * only through its setter.
 */
package com.huawei.atic.nem.discover.model;

import java.io.Serializable;

/**
 * 
 * 接口访问协议和url页面之间的数据类型
 * 
 */
public class ProtocolAndUrl implements Serializable
{
    private static final long serialVersionUID = 7081214372639780256L;

    /**
     * The class is held as text rather than as a Class reference, so building or serializing this
     * record never loads that class.
     */
    private String prococolFullClassName;

    private String createPageUrl;

    private String modifyPageUrl;

    public String getPrococolFullClassName()
    {
        return prococolFullClassName;
    }

    public void setPrococolFullClassName(String prococolFullClassName)
    {
        this.prococolFullClassName = prococolFullClassName;
    }

    public String getCreatePageUrl()
    {
        return createPageUrl;
    }

    public void setCreatePageUrl(String createPageUrl)
    {
        this.createPageUrl = createPageUrl;
    }

    public String getModifyPageUrl()
    {
        return modifyPageUrl;
    }

    public void setModifyPageUrl(String modifyPageUrl)
    {
        this.modifyPageUrl = modifyPageUrl;
    }

    @Override
    public String toString()
    {
        return "ProtocolAndUrl [createPageUrl=" + createPageUrl + ", modifyPageUrl=" + modifyPageUrl
            + ", prococolFullClassName=" + prococolFullClassName + "]";
    }

}
