package com.security.ireport.util;

/**
 * <p>
 * Title 数据库特殊字符处理公共类
 * </p>
 * <p>
 * Description 处理"_"在sql语句中的转义
 * </p>
 */

public final class DBSpecialCharHandleUtil {

	private static final String DEFALUT_ESCAPE_CHAR = "/";

	/**
	 * Append after a LIKE pattern built with changeSpecialCharByEscape so "/" works as the escape
	 * character.
	 */
	private static final String DEFAULT_ESCAPE = " ESCAPE '" + DEFALUT_ESCAPE_CHAR
			+ "' ";

	private DBSpecialCharHandleUtil() {
	}

	/**
	 * 获取Escape子句
	 * 
	 */
	public static String getEscape() {
		return DEFAULT_ESCAPE;
	}

	/**
	 * <p>
	 * Description:将 弹性查询名称中的_替换为/_ 若需要特殊字符处理 对传入的likeName进行处理并返回
	 * </p>
	 */
	public static String changeSpecialCharByEscape(String likeName) {
		if (null == likeName) {
			return likeName;
		}
		
		likeName = likeName.replaceAll("_", DEFALUT_ESCAPE_CHAR + "_");

		return likeName;
	}

}
