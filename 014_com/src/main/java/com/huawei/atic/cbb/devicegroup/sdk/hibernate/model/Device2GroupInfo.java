/*
 * A serializable link between a group id and a moid string, whose equality depends only on id.
 * equals is true only when both objects have non-null, equal ids. hashCode is worked out once from
 * the class name and the id hash, then cached until setId changes the id.
 */
package com.huawei.atic.cbb.devicegroup.sdk.hibernate.model;

import java.io.Serializable;

public class Device2GroupInfo implements Serializable{
    private static final long serialVersionUID = -8541256754140460215L;
    
    private Long id;
    private Long devGroupId;
    private String moid;
    /**
     * Integer.MIN_VALUE marks "not yet computed"; hashCode fills this field in and setId puts the
     * marker back.
     */
    private int hashCode = Integer.MIN_VALUE;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
        // Resetting the cache makes the next hashCode call use the new id.
        this.hashCode = Integer.MIN_VALUE;
    }

    public Long getDevGroupId()
    {
        return devGroupId;
    }

    public void setDevGroupId(Long devGroupId)
    {
        this.devGroupId = devGroupId;
    }

    public String getMoid()
    {
        return moid;
    }

    public void setMoid(String moid)
    {
        this.moid = moid;
    }

    @Override
    public boolean equals(Object obj){
        if(null == obj){
            return false;
        }
        if(!(obj instanceof Device2GroupInfo)){
            return false;
        }
        else{
        	Device2GroupInfo inst = (Device2GroupInfo)obj;
            if(null != this.getId() && null != inst.getId()){
                return this.getId().equals(inst.getId());
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            if (null == this.getId()) {
                // While id is null the identity hash is returned without caching, so the value
                // changes once an id is set.
                return super.hashCode();
            } else {
                String hashStr = this.getClass().getName() + ":"
                        + this.getId().hashCode();
                this.hashCode = hashStr.hashCode();
            }
        }
        return this.hashCode;
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
