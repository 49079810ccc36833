/*
 * Links a group relation to a GroupMember key holding parent and child ids, plus a topology root
 * id, a child-group flag and a path. Equality and hashing rest only on that key: equals compares
 * keys by GroupMember equality, and hashCode caches a hash of the class name and the key's hash
 * until setId clears it.
 */
package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

public abstract class BaseGroupRelation implements Serializable {
	private static final long serialVersionUID = 7860393428422412074L;
	private Long toporootid;
	private GroupMember id;
	/**
	 * Integer.MIN_VALUE means no cached hash; setId and the constructors that take a key reset it.
	 */
	private int hshCode = Integer.MIN_VALUE;
	private boolean ischildgroup;
	private String path;

	public BaseGroupRelation() {
	}

	public BaseGroupRelation(GroupMember id) {
		this.id = id;
		hshCode = Integer.MIN_VALUE;
	}

	public BaseGroupRelation(GroupMember id, boolean ischildgroup) {
		this.id = id;
		hshCode = Integer.MIN_VALUE;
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
	 * @param id
	 *            The id to set.
	 */
	public void setId(GroupMember id) {
		this.id = id;
		hshCode = Integer.MIN_VALUE;
	}

	public boolean isIschildgroup() {
		return ischildgroup;
	}

	public void setIschildgroup(boolean ischildgroup) {
		this.ischildgroup = ischildgroup;
	}

	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path
	 *            The path to set.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (!(obj instanceof GroupRelation))
			return false;
		else {
			GroupRelation groupRelation = (GroupRelation) obj;
			if (null != this.getId() && null != groupRelation.getId()) {
				return (this.getId().equals(groupRelation.getId()));
			}
		}
		return false;
	}

	/**
	 * @return int
	 */
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hshCode) {
			if (null == this.getId())
				return super.hashCode();
			// For a GroupRelation whose key hashes to 42, the hashed string is
			// "com.hs.lego.cbb.resource.sdk.model.GroupRelation:42"; with a null key the identity
			// hash is returned and nothing is cached.
			String hashStr = this.getClass().getName() + ":"
					+ this.getId().hashCode();
			this.hshCode = hashStr.hashCode();
		}
		return this.hshCode;
	}

	public String toString() {
		return super.toString();
	}
}
