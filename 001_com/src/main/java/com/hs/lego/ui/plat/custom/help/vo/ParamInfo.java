package com.hs.lego.ui.plat.custom.help.vo;

import java.io.Serializable;

/**
 * @see 类名：ParamInfo
 * @see 描述： 帮助页面参数-地址对配置类（参数地址对配置通常是为了解决同一个页面对应多个帮助页面的问题）
 */
public class ParamInfo implements Serializable {
	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = -4646787800039268611L;
	/**
	 * 配置参数参数
	 */
	private String[] params;
	/**
	 * 配置参数对应的帮助页面url
	 */
	private String helpUrl;

	/**
	 * 参数地址对配置对象的构建函数
	 * 
	 * @param params
	 *            配置参数
	 * @param helpUrl
	 *            配置参数对应的帮助页面url
	 */
	public ParamInfo(String[] params, String helpUrl) {
		if (params != null) {
			this.params = params.clone();
		} else {
			this.params = null;
		}
		this.helpUrl = helpUrl;
	}

	/**
	 * 判断传递进来的参数中是否存在所有配置参数
	 * 
	 * @param paramString
	 *            传递进来的参数
	 * @return 返回是否存在
	 */
	public String getHelpUrl(String paramString) {
		// Every configured param must appear as a substring of paramString, and null params would
		// throw here.
		for (String param : params) {
			if (paramString.indexOf(param) < 0) {
				return null;
			}
		}
		return helpUrl;
	}
}
