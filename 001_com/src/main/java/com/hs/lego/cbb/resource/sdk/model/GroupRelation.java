/*
 * Concrete group relation keyed by a GroupMember; all state is inherited, and the base equals
 * accepts only GroupRelation instances.
 */
package com.hs.lego.cbb.resource.sdk.model;

public class GroupRelation extends BaseGroupRelation {
	private static final long serialVersionUID = 1L;

	public GroupRelation() {
		super();
	}

	public GroupRelation(GroupMember id) {
		super(id);
	}

	public GroupRelation(GroupMember id, boolean ischildgroup) {
		super(id, ischildgroup);
	}

}
