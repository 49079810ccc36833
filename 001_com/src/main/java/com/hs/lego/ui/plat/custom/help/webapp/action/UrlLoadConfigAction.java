/*
 * Request action that strips the query from urlPara, looks up the serial number for the remaining
 * path through UrlConfigUtil and writes it with responseResult. With a null urlPara nothing is
 * written, and the method always returns null.
 */
package com.hs.lego.ui.plat.custom.help.webapp.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.custom.help.util.UrlConfigUtil;

/**
 * @see 类名：UrlLoadConfigAction
 * @see 描述： 页面跳转，用于获取当前页面
 */
public class UrlLoadConfigAction extends BaseAction {

	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = -2526771729769240709L;
	/**
	 * url
	 */
	private String urlPara;
	
	/**
	 * 根据url获取不同的实时采集引擎的编号，以此来获取界面的数据
	 */
	public String getUrlPageConf() {
		String httpURL = urlPara;
		String result = null;
		if (null != httpURL) {
			//过滤传递的参数
			if(httpURL.indexOf("?")>-1){
				// For example, "a/b.do?x=1" becomes "a/b.do", which matches how the configured
				// keys were stored.
				httpURL = httpURL.substring(0,httpURL.indexOf("?"));
			}
			result = UrlConfigUtil.getSerialnumberByUrl(httpURL);
			// The result is written even when it is null, that is, when no path matched.
			responseResult(result);
		}
		return null;
	}
	

	/**
	 * 获取参数
	 * 
	 * @return urlPara
	 */
	public String getUrlPara() {
		return urlPara;
	}

	/**
	 * 设置参数
	 * 
	 * @param urlPara 页面url
	 */
	public void setUrlPara(String urlPara) {
		this.urlPara = urlPara;
	}
}
