/*
 * Abstract serializable base for a group membership record keyed by a GroupMember id. equals
 * accepts only GroupRelation instances and compares the two ids, so path, toporootid and
 * ischildgroup play no part in identity. hashCode is derived from the class name and the id's
 * hash, and it is cached in hshCode with Integer.MIN_VALUE as the "not computed" marker. Every
 * constructor and setId reset that marker, so the cache tracks the current id.
 */
package com.huawei.atic.resource.model;

import com.hs.lego.cbb.resource.sdk.model.GroupMember;
import com.hs.lego.cbb.resource.sdk.model.GroupRelation;

import java.io.Serializable;

public abstract class BaseGroupRelation implements Serializable{

    private static final long serialVersionUID = 7860393428422412074L;

    private GroupMember id;
    
    /**
     * Cached hash; Integer.MIN_VALUE means it must be recomputed from id.
     */
    private int hshCode;
    
    private String path;

    private Long toporootid;
    
    private boolean ischildgroup;
    public BaseGroupRelation() {
        this.hshCode = Integer.MIN_VALUE;
    }

    public BaseGroupRelation(GroupMember id) {
        this.id = id;
        this.hshCode = Integer.MIN_VALUE;
    }

    /**
     * Same as the one-argument form, but also records whether the member is a child group.
     */
    public BaseGroupRelation(GroupMember id, boolean ischildgroup) {
        this.id = id;
        this.hshCode = Integer.MIN_VALUE;
        this.ischildgroup = ischildgroup;
    }
    public Long getToporootid() {
        return toporootid;
    }

    public void setToporootid(Long toporootid) {
        this.toporootid = toporootid;
    }

    public GroupMember getId() {
        return id;
    }

    /**
     * Clears the cached hash, because the hash depends on id.
     */
    public void setId(GroupMember id) {
        this.id = id;
        this.hshCode = Integer.MIN_VALUE;
    }

    public boolean isIschildgroup() {
		return ischildgroup;
	}

	public void setIschildgroup(boolean ischildgroup) {
		this.ischildgroup = ischildgroup;
	}

	public String getPath() {
        return path;
    }

    /**
     * Changing path leaves the cached hash as it is, since path is not part of equality.
     */
    public void setPath(String path) {
        this.path = path;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        
        if(!(obj instanceof GroupRelation)) {
            return false;
        }
        
        GroupRelation groupRelation = (GroupRelation)obj;        
        // A null id on either side makes two distinct objects unequal, even if both ids are null.
        if ((null == this.getId()) || (null == groupRelation.getId())) {
            return false;
        }

        return (this.getId().equals(groupRelation.getId()));
    }

    @Override
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hshCode) {
            if (null == this.getId()) {
                // With no id the identity hash is used and nothing is cached, so the hash changes
                // once an id is assigned.
                return super.hashCode();
            }

            // Including the class name gives different hashes for the same member id held by
            // different concrete classes.
            String hashStr = this.getClass().getName() + ":"
                    + this.getId().hashCode();
            this.hshCode = hashStr.hashCode();
        }

        return this.hshCode;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
