/*
 * Converts between a parameter array and one string joined by "###", shared through a single
 * eagerly created instance.
 */
package com.hs.lego.nem.fault.sdk.util;

public class FaultSdkUtil {

	/**
	 * A null value gives a one-element array holding an empty string; split drops trailing empty
	 * strings, so "a###b###" gives {"a","b"}.
	 */
	public String[] convertParam(String paramValue) {
		if (null == paramValue) {
			return new String[] { "" };
		}
		return paramValue.split("###");
	}

	/**
	 * Each element is followed by the separator, so {"a","b"} becomes "a###b###"; null or empty
	 * input gives an empty string.
	 */
	public String convertParam(String[] paramArray) {
		if (null == paramArray || paramArray.length <= 0) {
			return "";
		}
		StringBuffer param = new StringBuffer();
		for (String p : paramArray) {
			param.append(p);
			param.append("###");
		}
		return param.toString();
	}

	private static FaultSdkUtil instance = new FaultSdkUtil();

	public static FaultSdkUtil getInstance() {
		return instance;
	}
}
