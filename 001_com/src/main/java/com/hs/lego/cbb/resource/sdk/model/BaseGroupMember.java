/*
 * Holds a parent id and a child id as a pair that identifies a group membership, and compares
 * pairs by value over both ids. Equality and the cached hash both need the two ids to be non-null.
 * With either id null, equals is false and hashCode falls back to the identity hash.
 */
package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

public abstract class BaseGroupMember implements Serializable {
	private static final long serialVersionUID = 3734671378746074690L;
	/**
	 * Integer.MIN_VALUE marks the hash as not yet computed.
	 */
	private int hshCode = Integer.MIN_VALUE;

	private Long baseParentId;
	private Long childid;

	public BaseGroupMember() {
	}

	public BaseGroupMember(Long parentid ,Long childid) {
		this.baseParentId = parentid;
		this.childid = childid;
	}

	public Long getBaseParentId() {
		return baseParentId;
	}
	
	public void setBaseParentId(Long parentid) {
		this.baseParentId = parentid;
	}

	public Long getChildid() {
		return childid;
	}

	public void setChildid(Long childid) {
		this.childid = childid;
	}

	/**
	 * @return boolean
	 */
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		else {
			GroupMember mObj = (GroupMember) obj;
			if(null == this.getBaseParentId() || null == mObj.getBaseParentId())
				return false;
			if (!this.getBaseParentId().equals(mObj.getBaseParentId()))
				return false;
			if(null == this.getChildid() || null == mObj.getChildid())
				return false;
			if (!this.getChildid().equals(mObj.getChildid()))
				return false;
			else
				return true;
		}
	}

	/**
	 * @return int
	 */
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hshCode) {
			StringBuilder sb = new StringBuilder();
			if(null == this.getBaseParentId())
				return super.hashCode();
			// Builds parent hash, colon, child hash, colon, then hashes that string; e.g. ids 5
			// and 7 give "5:7:", whose String hash is stored in hshCode for later calls.
			sb.append(this.getBaseParentId().hashCode());
			sb.append(':');
			if(null == this.getChildid())
				return super.hashCode();
			sb.append(this.getChildid().hashCode());
			sb.append(':');
			this.hshCode = sb.toString().hashCode();
		}
		return this.hshCode;
	}
}
