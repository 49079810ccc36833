/*
 * Filter types, each holding an int, with a lookup from int back to constant.
 */
package com.hs.lego.nem.topo.sdk.model;

/**
 * 定义过滤标签叶子树的类型
 */
public enum FilterType {
	/**
	 * 非法值
	 */
	ILLEGAL(-1),
	
	/**
	 * 冻结UI树之前
	 */
	BEAFORE_FREEZE(0),
	
	/**
	 * UI树解冻之后
	 */
	AFTER_DEFREEZE(1),
	
	/**
	 * 树对象
	 */
	TREE_DATA(2);

	private final int value;

	private FilterType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	public static FilterType getFilterType(int value) {
		// Depends on declaration order: 0 to 2 pick index value+1, so 1 gives AFTER_DEFREEZE;
		// others such as -1 or 3 give ILLEGAL.
		if(value > -1 && value < values().length - 1) {
			FilterType[] status = values();
			return status[value + 1];
		}
		return ILLEGAL;
	}

}
