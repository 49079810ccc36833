/*
 * Enumerates operation results with fixed integer codes from 0 to 3, which are read through
 * getValue.
 */
package com.hs.lego.core.system.syslog.sdk.service;

/**
 * <p>
 * 操作结果枚举，枚举值信息 失败:<b>0</b>,成功:
 * <b>1</b>,分段成功:<b>2</b>,成功-存在非法字符:<b>3</b>
 * </p>
 *
 */
public enum SysoplogResultLevel {
	failed(0), success(1), segsuccess(2), unlawful(3);
	private int value; // 从0开始，为属性赋值

	private SysoplogResultLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Looks the code up among the SysoplogLevel constants and returns normal when none matches,
	 * for example for 0 or 9.
	 */
	public static SysoplogLevel getTaskLevel(int level) {
		SysoplogLevel[] status = SysoplogLevel.values();
		for (SysoplogLevel iEnum : status) {
			if (level == iEnum.getValue()) {
				return iEnum;
			}
		}
		return SysoplogLevel.normal;
	}
}
