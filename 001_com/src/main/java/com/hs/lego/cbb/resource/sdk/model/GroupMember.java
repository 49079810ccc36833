/*
 * Concrete parent-child id pair; equality and hashing come from BaseGroupMember.
 */
package com.hs.lego.cbb.resource.sdk.model;

public class GroupMember extends BaseGroupMember {
	private static final long serialVersionUID = 1L;

	public GroupMember() {
		super();
	}

	public GroupMember(Long parentid, Long childid) {
		super(parentid, childid);
	}

}
