package com.hs.vsm.collector.util;

/**
 * @description 通用代码管理类
 */
public class CommonalityConstant {

	/**
	* 文件大小转换单位
	**/
	public static final int FILE_SIZE_TRANSFORM_UNIT = 1024;
}
