package com.hs.lego.ui.plat.custom.help.vo;

import com.hs.lego.ui.plat.user.util.ArrayDeepClone;

/**
 * @see 类名：HelpInfo
 * @see 描述：帮助页面url信息配置对象
 */
public class HelpInfo {
	/**
	 * 帮助页面地址
	 */
	private String helpUrl;
	/**
	 * 参数-地址对配置信息
	 */
	private ParamInfo[] params;

	/**
	 * 获得帮助URL
	 * 
	 * @param paramString 被测试的参数
	 * @return 返回相应的帮助页面地址url
	 */
	public String getHelpUrl(String paramString) {
		// A null params array is turned into an empty one, so the loop below is safe when no
		// params were configured.
		if (params == null) {
			params = new ParamInfo[0];
		}
		if (paramString == null) {
			return helpUrl;
		}
		String tmp = null;
		// The query is wrapped in '&' so each '&'-wrapped config param can match its first and
		// last pair too.
		String testParamString = '&' + paramString + '&';
		// The first variant whose params are all present wins, so the order in the config file
		// matters.
		for (ParamInfo param : params) {
			tmp = param.getHelpUrl(testParamString);
			if (tmp != null) {
				return tmp;
			}
		}
		return helpUrl;
	}

	/**
	 * 设置帮助页面地址url
	 * 
	 * @param helpUrl
	 *            要设置的帮助页面url
	 */
	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}

	/**
	 * 设置参数配置
	 * 
	 * @param params
	 *            要设置的帮助参数配置对象数组
	 */
	public void setParams(ParamInfo[] params) {
		this.params = ArrayDeepClone.deepClone(params);
	}
}
