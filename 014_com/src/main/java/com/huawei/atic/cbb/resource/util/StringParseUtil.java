/*
 * Removes every carriage return and line feed from a string, and passes null through unchanged.
 */
package com.huawei.atic.cbb.resource.util;

public class StringParseUtil {
	public static String getSecureString(String value){
		String strTmp = value;
		if(null != strTmp){
			strTmp = strTmp.replace("\r", "").replace("\n", "");
		}
		return strTmp;
	}
}
